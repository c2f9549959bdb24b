/*
 * Builds a bordered Swing panel that edits the two control-point length factors on the shape's
 * turtle through one vertical slider, a mode combo box and two read-only text fields. The combo
 * box model's setSelectedItem picks a length mode, stores it in the bezier action's
 * m_iLengthAction and syncs the slider and fields. The slider listener then reads that shared mode
 * to decide which factors a slider move updates. Every change that alters the shape ends by
 * repainting the canvas.
 */
import java.awt.Dimension;
import java.awt.Font;
import java.util.Hashtable;

import javax.swing.AbstractListModel;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CCPLengthPanel extends JPanel
{
	/**
	 * Read-only displays of the CP1 and CP2 factors, rewritten by the combo model, the slider
	 * listener and setUIValue.
	 */
	JTextField      m_kCP1LengthTextField    = null;
	JTextField      m_kCP2LengthTextField    = null;
	JComboBox       m_kLengthActionComboBox  = null;
	/**
	 * Slider units are 300 per unit of length factor, so its range of 0 to 600 covers factors 0 to
	 * 2.
	 */
	JSlider         m_kCPLengthSlider        = null;
	Hashtable       m_cpLabelTable2          = null;
	Font            sansSerifPlain           = new Font("SansSerif", Font.PLAIN, 11);
	Font            sansSerifBold            = new Font("SansSerif", Font.BOLD,  11);
	                
	CShape          m_Shape         ;
	CCanvasPanel    m_Canvas        ;

	CCPLengthPanel(CShape kShape, CCanvasPanel kCanvas)
	{
		m_Shape   = kShape;
		m_Canvas  = kCanvas;

		setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
		setBorder(new TitledBorder(new EtchedBorder(), " CP Lengths ", TitledBorder.CENTER, TitledBorder.TOP, sansSerifBold));

			JPanel kLengthActionJP = new JPanel();
			kLengthActionJP.setLayout(new BoxLayout(kLengthActionJP,BoxLayout.X_AXIS));
			kLengthActionJP.setMaximumSize(new Dimension(90, 20));

				m_kLengthActionComboBox = new JComboBox(new LengthActionComboBoxModel());
				m_kLengthActionComboBox.setMaximumRowCount(4);
				m_kLengthActionComboBox.setFont(sansSerifPlain);
				m_kLengthActionComboBox.setMaximumSize(new Dimension(90, 20));
				// The model already starts with "Balance" as its selection, so this matches the
				// initial mode rather than switching to a new one.
				m_kLengthActionComboBox.setSelectedItem("Balance");
				kLengthActionJP.add(m_kLengthActionComboBox);

			add(kLengthActionJP);
			add(Box.createVerticalStrut(5));

			JPanel kCPLengthSliderJP = new JPanel();
				kCPLengthSliderJP.setLayout(new BoxLayout (kCPLengthSliderJP,BoxLayout.X_AXIS));
				// Vertical strut of 380 gives the row a fixed height for the tall slider.
				kCPLengthSliderJP.add(Box.createVerticalStrut(380));
				
				CCPLengthSliderLsnr  cpLSL = new CCPLengthSliderLsnr();
				// Factor 1/3 maps to 300 * 0.333… = 100 after truncation to int.
				int iSliderVal = (int)(300 * m_Shape.m_Turtle.cp1.fLengthFactor);
				m_kCPLengthSlider = new JSlider(JSlider.VERTICAL,0,600,iSliderVal); 
				m_kCPLengthSlider.addChangeListener(cpLSL);
				m_cpLabelTable2 = new Hashtable();
				// Labels every 75 units show the factor in steps of 0.25, e.g. 225 / 300 = 0.75.
				m_cpLabelTable2.put( new Integer( 0), new JLabel("0") );
				m_cpLabelTable2.put( new Integer( 75), new JLabel("0.25") );
				m_cpLabelTable2.put( new Integer( 150), new JLabel("0.5") );
				m_cpLabelTable2.put( new Integer( 225), new JLabel("0.75") );
				m_cpLabelTable2.put( new Integer( 300), new JLabel("1.0") );
				m_cpLabelTable2.put( new Integer( 375), new JLabel("1.25") );
				m_cpLabelTable2.put( new Integer( 450), new JLabel("1.5") );
				m_cpLabelTable2.put( new Integer( 525), new JLabel("1.75") );
				m_cpLabelTable2.put( new Integer( 600), new JLabel("2") );
				m_kCPLengthSlider.setLabelTable(m_cpLabelTable2);
				m_kCPLengthSlider.setPaintLabels(true);
				m_kCPLengthSlider.setMajorTickSpacing(75);
				// Minor ticks every 15 units are factor steps of 0.05.
				m_kCPLengthSlider.setMinorTickSpacing(15);
				m_kCPLengthSlider.setPaintTicks(true);
				kCPLengthSliderJP.add(m_kCPLengthSlider);
				kCPLengthSliderJP.add(Box.createHorizontalGlue());
				
			add(kCPLengthSliderJP);
			add(Box.createVerticalStrut(5));

			JPanel kCP1LengthOutputJP = new JPanel();
			kCP1LengthOutputJP.setLayout(new BoxLayout(kCP1LengthOutputJP,BoxLayout.X_AXIS));

				// Starts the same as the default length factor of 1/3, before any mode or slider
				// change rewrites it.
				String cp1val = "0.333333";
				JLabel cp1lengthlabel = new JLabel("CP1:",JLabel.RIGHT);
				cp1lengthlabel.setFont(sansSerifPlain);
				kCP1LengthOutputJP.add(cp1lengthlabel);
				kCP1LengthOutputJP.add(Box.createHorizontalStrut(3));
				m_kCP1LengthTextField = new JTextField(cp1val,8);
				m_kCP1LengthTextField.setMaximumSize(new Dimension(73, 16));
				m_kCP1LengthTextField.setFont(sansSerifPlain);
				m_kCP1LengthTextField.setEditable(false);
				m_kCP1LengthTextField.setOpaque(true);
					
				kCP1LengthOutputJP.add(m_kCP1LengthTextField);

			add(kCP1LengthOutputJP);
			add(Box.createVerticalStrut(5));

			JPanel kCP2LengthOutputJP = new JPanel();
			kCP2LengthOutputJP.setLayout(new BoxLayout(kCP2LengthOutputJP,BoxLayout.X_AXIS));

				String cp2val = "0.333333";
				JLabel cp2lengthlabel = new JLabel("CP2:",JLabel.RIGHT);
				cp2lengthlabel.setFont(sansSerifPlain);
				kCP2LengthOutputJP.add(cp2lengthlabel);
				kCP2LengthOutputJP.add(Box.createHorizontalStrut(3));
				m_kCP2LengthTextField = new JTextField(cp2val,8);
				m_kCP2LengthTextField.setMaximumSize(new Dimension(73, 16));
				m_kCP2LengthTextField.setFont(sansSerifPlain);
				m_kCP2LengthTextField.setEditable(false);
				m_kCP2LengthTextField.setOpaque(true);
					
				kCP2LengthOutputJP.add(m_kCP2LengthTextField);

			add(kCP2LengthOutputJP);

			add(Box.createVerticalStrut(5));
	};
	
	/**
	 * Sets the slider first, which may run the slider listener and store value / 300 as the
	 * factors, then overwrites both fields with the exact fVal. For example, fVal 0.334 gives
	 * slider 100, so in Balance mode the listener stores 0.3333… while the fields show 0.334.
	 */
	public void setUIValue(double fVal)
	{
		m_kCPLengthSlider.setValue((int)(300 * fVal));
		m_kCP1LengthTextField	.setText(Double.toString(fVal));
		m_kCP2LengthTextField	.setText(Double.toString(fVal));
	}

	/**
	 * Fixed list of four length modes whose selection drives the shape's length action.
	 */
	class LengthActionComboBoxModel extends AbstractListModel implements ComboBoxModel
	{
		String lenChoices[] = {
				"Default",
				"Balance",
				"CP1",
				"CP2"
		};
		String selection = "Balance";
		
		@Override
		public Object getElementAt(int index) { return lenChoices[index]; }

		@Override
		public int getSize() { return lenChoices.length; }

		/**
		 * Each branch clears m_iLengthAction to 0 before touching the slider and sets the chosen
		 * action afterwards. Provided 0 matches none of the action constants, slider changes made
		 * here therefore do not run the listener's update branches. An item matching none of the
		 * four labels changes only the stored selection.
		 */
		@Override
		public void setSelectedItem(Object anItem){
			selection = (String) anItem;
			double fSliderVal = 0;
			double fFactor = 0;

			if( selection == "Default" )
			{
				 m_Shape.m_Turtle.m_kBezierAction.m_iLengthAction = 0;

				 fFactor = 1.0/3.0;
				 
				 // 100 is 300 * 1/3, so the slider shows the default factor while disabled.
				 m_kCPLengthSlider	.setValue(100);
				 m_kCPLengthSlider	.setEnabled(false);
				 m_kCP1LengthTextField	.setText(Double.toString(fFactor));
				 m_kCP2LengthTextField	.setText(Double.toString(fFactor));

				 m_Shape.m_Turtle.m_kBezierAction.m_iLengthAction = m_Shape.m_Turtle.m_kBezierAction.DEFAULT_LENGTH_ACTION;
				 m_Shape.m_Turtle.cp1.fLengthFactor = fFactor;
		  		 m_Shape.m_Turtle.cp2.fLengthFactor = fFactor;
		  		 m_Canvas.repaint();

				 return;
			}

			if( selection == "Balance" )
			{
				 m_Shape.m_Turtle.m_kBezierAction.m_iLengthAction = 0;

				 m_kCPLengthSlider	.setEnabled(true);
				 // The current slider position becomes the shared factor for both control points,
				 // e.g. 150 gives 150 / 300 = 0.5.
				 fSliderVal = m_kCPLengthSlider	.getValue();
				 fFactor = fSliderVal/300;
				 m_kCP1LengthTextField	.setText(Double.toString(fFactor));
				 m_kCP2LengthTextField	.setText(Double.toString(fFactor));

				 m_Shape.m_Turtle.m_kBezierAction.m_iLengthAction = m_Shape.m_Turtle.m_kBezierAction.BALANCE_LENGTH_ACTION;
				 m_Shape.m_Turtle.cp1.fLengthFactor = fFactor;
		  		 m_Shape.m_Turtle.cp2.fLengthFactor = fFactor;
		  		 m_Canvas.repaint();

				 return;
			}

			if( selection == "CP1" )
			{
				 m_Shape.m_Turtle.m_kBezierAction.m_iLengthAction = 0;

				 m_kCPLengthSlider	.setEnabled(true);
				 // Moves the slider to CP1's stored factor so later drags continue from it; CP2's
				 // factor is left unchanged.
				 m_kCPLengthSlider	.setValue((int)(300 * m_Shape.m_Turtle.cp1.fLengthFactor));

				 m_Shape.m_Turtle.m_kBezierAction.m_iLengthAction = m_Shape.m_Turtle.m_kBezierAction.CP1_LENGTH_ACTION;
		  		 m_Canvas.repaint();
				 return;
			}

			if( selection == "CP2" )
			{
				 m_Shape.m_Turtle.m_kBezierAction.m_iLengthAction = 0;

				 m_kCPLengthSlider	.setEnabled(true);
				 // Same as CP1 mode, but for CP2's stored factor.
				 m_kCPLengthSlider	.setValue((int)(300 * m_Shape.m_Turtle.cp2.fLengthFactor));

				 m_Shape.m_Turtle.m_kBezierAction.m_iLengthAction = m_Shape.m_Turtle.m_kBezierAction.CP2_LENGTH_ACTION;
		  		 m_Canvas.repaint();
				 return;
			}
		}

		@Override
		public Object getSelectedItem(){ return selection; }
	}	

	/**
	 * Applies slider moves according to the current length mode. In Default mode, and any other
	 * mode, the slider changes nothing.
	 */
	class CCPLengthSliderLsnr implements ChangeListener
    {
    	public void stateChanged(ChangeEvent chngEvt)
    	{
			 int iSliderVal = 0;
			 double fFactor = 0;

			 if( m_Shape.m_Turtle.m_kBezierAction.m_iLengthAction == m_Shape.m_Turtle.m_kBezierAction.BALANCE_LENGTH_ACTION )
			 {
		    	 m_Shape.m_Turtle.m_kBezierAction.m_iLengthAction = 0;

		    	 iSliderVal = m_kCPLengthSlider	.getValue();
	    		 // Divides by 300.0 so the result is fractional, e.g. 450 gives 1.5.
	    		 fFactor = iSliderVal/300.0;
				 m_kCP1LengthTextField	.setText(Double.toString(fFactor));
				 m_kCP2LengthTextField	.setText(Double.toString(fFactor));

				 m_Shape.m_Turtle.m_kBezierAction.m_iLengthAction = m_Shape.m_Turtle.m_kBezierAction.BALANCE_LENGTH_ACTION;
				 m_Shape.m_Turtle.cp1.fLengthFactor = fFactor;
		  		 m_Shape.m_Turtle.cp2.fLengthFactor = fFactor;
		  		 m_Canvas.repaint();
		  		 return;
			}
			 if( m_Shape.m_Turtle.m_kBezierAction.m_iLengthAction == m_Shape.m_Turtle.m_kBezierAction.CP1_LENGTH_ACTION )
			{
		    	 // Only CP1's factor and field follow the slider in this mode.
		    	 iSliderVal = m_kCPLengthSlider	.getValue();
	    		 fFactor = iSliderVal/300.0;
				 m_kCP1LengthTextField	.setText(Double.toString(fFactor));

				 m_Shape.m_Turtle.cp1.fLengthFactor = fFactor;
		  		 m_Canvas.repaint();
		  		 return;
			}

			 if( m_Shape.m_Turtle.m_kBezierAction.m_iLengthAction == m_Shape.m_Turtle.m_kBezierAction.CP2_LENGTH_ACTION )
			{
		    	 // Only CP2's factor and field follow the slider in this mode.
		    	 iSliderVal = m_kCPLengthSlider	.getValue();
	    		 fFactor = iSliderVal/300.0;
				 m_kCP2LengthTextField	.setText(Double.toString(fFactor));

				 m_Shape.m_Turtle.cp2.fLengthFactor = fFactor;
		  		 m_Canvas.repaint();
		  		 return;
			}

    };
    }

}
