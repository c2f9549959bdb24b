/*
 * Holds the parameters of a polygon that is drawn several times, each copy turned about a common
 * start point, and draws it with the inherited turtle. initialiseTurtle resets the turtle to the
 * canvas centre and, when symmetry is off, moves the pen up to an offset start; draw then walks
 * the sides, turning by the exterior angle within a polygon and by the roll angle between copies,
 * and strokes the path. The panel's listeners change the fields between repaints, and terminate
 * restores the saved clip region.
 */
import java.awt.Graphics;

class CPolyRollShape extends CShape
{
	int m_iVertexQuantity = 5;
	
	int m_iSymmetryQuantity = 5;

	/**
	 * Mode tags are instance fields compared against m_iPolyMode by value.
	 */
	short CONVEX = 1;

	short STELLAR = 2;

	short m_iPolyMode = STELLAR; // 1 = CONVEX, 2 = STELLAR, modified by panel

	double m_fSideLength = 0;
	
	double m_fRollAngle = 0;
	
	double m_fExteriorAngle = 144;
	
	boolean m_bDoSymmetry = false; // set by panel
	
	CPolyRollShape()
	{		
		m_iVertexQuantity = 5;
		m_iSymmetryQuantity = 5;
	
		m_iPolyMode = STELLAR;
		
		// Initialise angle from mode
		if (m_iPolyMode == STELLAR)
		{
			m_fExteriorAngle = CMath.stellarAngle(m_iVertexQuantity);
		}
		else if (m_iPolyMode == CONVEX)
		{
			m_fExteriorAngle = CMath.convexAngle(m_iVertexQuantity);
		}
		
		// With the default five vertices this gives 72 degrees, so copies are turned 72 degrees
		// apart.
		m_fRollAngle = 360.0/m_iVertexQuantity;	
	
		m_fSideLength = 185;
		
		// Control-point swing angles are set to half the exterior angle, negative for cp1 and
		// positive for cp2.
		m_Turtle.cp1.fSwingAngle = -m_fExteriorAngle/2;
		m_Turtle.cp2.fSwingAngle = m_fExteriorAngle/2;
			
		m_bDoSymmetry = true; // show on startup
	}
	
	@Override
	void initialiseTurtle(Graphics g)
	{
		CDebug.trace("CPolyRollShape: initialiseTurtle");
		m_Turtle.clearDisplayFile();

		m_Turtle.newPath();
		
		m_Turtle.init();
		m_Turtle.setPos(fCenterX, fCenterY);

		// The offset applies only to a single polygon, so that it is placed around the centre
		// rather than starting at it.
		if( !m_bDoSymmetry)
		{
			double A,T,B,D,fLeftShift, StartTurn, fDownShift;
			// Worked example with exterior angle 144 and side 185: A = 36, T = 18, B = 72,
			// StartTurn = 18, D = 54, giving fLeftShift ≈ cos 72° × 185 ≈ 57.2 and fDownShift ≈
			// tan 54° × 57.2 ≈ 78.7.
			A = 180 - m_fExteriorAngle; 
			T = A/2;
			B = (180 - A)/2; 
			StartTurn = 90 - B;
			D = B - T;
	
			if (m_fExteriorAngle > 90)
			{
				fLeftShift =  Math.cos(B*CMath.DEG_TO_RAD)*m_fSideLength;
				fDownShift =  Math.tan(D*CMath.DEG_TO_RAD)*fLeftShift;
				m_Turtle.pen.up();
				m_Turtle.bk((int)fDownShift,g);
				m_Turtle.lt(); 
				m_Turtle.fd((int)fLeftShift,g);        
				m_Turtle.rt(); 
				m_Turtle.rt(StartTurn);
				m_Turtle.pen.down();
			}
			else
			{	
				// Worked example with exterior angle 60 and side 185: A = 60, B = 92.5, fLeftShift
				// ≈ tan 60° × 92.5 ≈ 160.2; the trace fires when that shift exceeds the half-width
				// fCenterX.
				A = (180 - m_fExteriorAngle)/2;
				T = 180 - (90 + A);
				B = m_fSideLength/2;
				fLeftShift =  Math.tan(A*CMath.DEG_TO_RAD)*B;

				if (fLeftShift > fCenterX)
					CDebug.trace("Shape is off the canvas. Reduce size to make it visible.");

			
				m_Turtle.pen.up();
				m_Turtle.lt();
				m_Turtle.fd((int)fLeftShift,g);
				m_Turtle.rt();
				m_Turtle.fd((int)B,g);       
				m_Turtle.rt(m_fExteriorAngle);				
				m_Turtle.pen.down();
			}
			
		}
		
		m_Turtle.m_iPathCount = 0;
	}// end of initialiseTurtle	
	
	@Override
	void draw(Graphics g)
	{
		CDebug.trace("CPolyRollShape: draw");
	
		double fInnerTurn = 0.0;
		double fCP1SwingAngle = m_Turtle.cp1.fSwingAngle;
		double fCP2SwingAngle = m_Turtle.cp2.fSwingAngle;
		// iCount1 caps the number of rolled copies at 40, and iCount2 caps the total number of
		// sides drawn; iCount2 is never reset per copy, so its limit of 2000 covers all copies
		// together.
		int iCount1 = 0; int iCount2 = 0;

		// draw the polygon once per roll step
		for (double fTurn = 0; CMath.remainder(fTurn,360) != 0; fTurn += m_fRollAngle) 
		{
			// Control-point lengths are reset to the side length at the start of each copy.
			m_Turtle.cp1.fLength= m_Turtle.cp2.fLength= m_fSideLength;
			fInnerTurn = 0;	
			if (++iCount1 > 40)
			{
				CDebug.trace("Error: iCount1 exceeded maximum symmetry of 40. Was m_fRollAngle initialised?");
				break;
			}
				
			while(CMath.remainder(fInnerTurn,360) != 0)
			{	
				m_Turtle.fd(m_fSideLength,g);
				m_Turtle.rt(m_fExteriorAngle);

				fInnerTurn += m_fExteriorAngle;
				
				if (++iCount2 > 2000)
				{
					CDebug.trace("Error: iCount2 exceeded maximum. Was m_fExteriorAngle initialised?");
					break;
				}
			} // end of while
				
			// Turns by the roll angle after each polygon so the next copy starts rotated.
			m_Turtle.rt(m_fRollAngle);
		}// end of for 
		
				m_Turtle.closePath();
				m_Turtle.strokePath(); 	
		
		// restore as drawn
		m_Turtle.cp1.fLength = m_Turtle.cp2.fLength = m_fSideLength;
		m_Turtle.cp1.fSwingAngle=fCP1SwingAngle;
		m_Turtle.cp2.fSwingAngle=fCP2SwingAngle;	
	}// end of draw method 	
	
	@Override
	void terminate(Graphics g)
	{
		// Puts back the clip region stored in oldClipBounds.
		g.setClip(oldClipBounds);
	}
	
}// end of CPolyRollShape
