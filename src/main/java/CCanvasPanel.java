/*
 * Paints the shared CShape on an opaque Swing panel, calling initialise with the panel size, then
 * draw, then terminate on each repaint. Drawing can be switched off with disableDraw, and the
 * antialiasing flag selects the rendering hint applied before painting.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

class CCanvasPanel extends JPanel
{

	CShape  m_Shape;
	public boolean m_doAntialiasing;
	protected boolean m_bDoDraw = true;

	CCanvasPanel(CShape kShape)
	{
		m_Shape = kShape;

		setOpaque(true);
		m_doAntialiasing	= false;
	}

	public void disableDraw()
	{
		m_bDoDraw = false;
	}
	
	public void enableDraw()
	{
		m_bDoDraw = true;
	}
	
	@Override
	public void paintComponent(Graphics g)
	{
		// While drawing is disabled, nothing is painted, not even the background; the call is only
		// traced.
		if( m_bDoDraw )
		{
			// Enable AntiAliasing if required
			if( m_doAntialiasing )
			{
				((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			}

			// Disable AntiAliasing
			else if( !m_doAntialiasing )
			{
				((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
			}

			// Clears the background before the shape draws over it, using the hint already set
			// above.
			super.paintComponent(g);
			Dimension dim = getSize();
			// initialise must come before draw and terminate after it, using the panel's current
			// size.
			m_Shape.initialise(g,dim);
			m_Shape.draw(g);
			m_Shape.terminate(g);
		}
		else
		{
			CDebug.trace("CCanvasPanel:m_bDoDraw is false!");
		}
	}

	public void setAntialiasing(boolean b)
	{
		m_doAntialiasing	= b;
	}

	public boolean getAntialiasing(){ return m_doAntialiasing; }

	@Override
	public Dimension getPreferredSize()
	{	return new Dimension(2000,2000);  }

	@Override
	public Dimension getMinimumSize()
	{	return new Dimension(600,600);  }

	@Override
	public Dimension getMaximumSize()
	{	return new Dimension(4000,4000);  }
}
