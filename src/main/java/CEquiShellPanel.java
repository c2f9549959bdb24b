/*
 * Builds the Swing panel that edits an equiangular shell shape and keeps its controls and the
 * shape in step. The constructor calls super.Initialise() first. It then reads the current values
 * from m_Shape, cast to CEquiShellShape, to seed its controls: two division spinners, angle and
 * growth text fields, and a read-only steps field driven by a slider. It also places three demo
 * buttons in m_kDemosJP. Each listener writes its value straight into the shape's public fields
 * and then calls m_Canvas.repaint(), so the canvas redraws from whatever the shape holds at that
 * moment. createShape is what supplies the CEquiShellShape that every cast in the class relies on.
 */
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

//  =============================================================================
//	class CEquiShellPanel
//
//  A panel which displays and allows editing of the equiangular spiral 				
//  settings. It displays the controls for setting the defining parameters
//  on the left and a canvas area below which the user draws the shape.
//  ============================================================================= 
public class CEquiShellPanel extends CBasePanel
{
	//	Text components for the shape parameters...
	//
	JTextField	m_kAngleTextField = null;
	JTextField  m_kGrowthTextField = null;
	/**
	 * Sets the step count within 200..2000. Its listener is the only code that rewrites
	 * m_kStepsTextField, which is why that field can stay read-only.
	 */
	JSlider		m_kStepsSlider = null;
	JTextField	m_kStepsTextField = null;

	//	Demo buttons...
	//
	JButton m_kSunflowerDemoButton = null;
	/**
	 * All three demo buttons get their own listener class, and each listener compares the event
	 * source against its own button field.
	 */
	JButton m_kPineConeDemoButton = null;
	JButton m_kPineappleDemoButton = null;

	JRadioButton m_kMirrorBtn    = null;

	/**
	 * Sets how many copies of the spiral are drawn, each rotated by 360/n degrees. With 21
	 * divisions, for example, the arms start about 17.14 degrees apart.
	 */
	JSpinner m_kCWSpinner = null;
	JSpinner m_kCCWSpinner = null;

	//  =================================
	//  Constructor for an equi-spiral panel.
	//                
	//  This panel, currently, is a 2 part panel. The textual part is the left 
	//  hand column of fields holding the shape's parameters; the demo
	//  buttons are placed in the demos area.
	//  ================================= 
	public CEquiShellPanel()
	{
		//  Base-class (CBasePanel) initialisation.
		//
		super.Initialise();                                                  

		setName( "EquiShell" );

		//	All of the following code is concerned with sizing and placing
		//	the text fields (on the left). The demo buttons follow.
		//                    
		m_shapeJP1.setBorder(new TitledBorder(new EtchedBorder(),
				" Equiangular Shell or Horn ", TitledBorder.LEFT, 
				TitledBorder.TOP, sansSerifBold));
		
		//  The "Clockwise:" / x [spinbox] component...
		//
		JPanel clockwiseJP = new JPanel();
        clockwiseJP.setLayout(new BoxLayout(clockwiseJP,BoxLayout.X_AXIS));
		clockwiseJP.setMaximumSize(new Dimension(200,30));

		JLabel cwlabel = new JLabel("Clockwise:",SwingConstants.RIGHT);
		cwlabel.setFont(sansSerifPlain);
		cwlabel.setMaximumSize(new Dimension(35,16));

		// The spinner starts from the shape's current value so that it and the model agree before
		// any event fires. With the shape's defaults this is 0 clockwise and 1 anti-clockwise.
		int iCWTurns = ((CEquiShellShape)m_Shape).m_iCWDivisions;

		// SpinnerNumberModel throws IllegalArgumentException if the initial value lies outside
		// min..max, so the shape's division counts must be within 0..36 when the panel is built.
		SpinnerModel kCWModel =
			new SpinnerNumberModel(iCWTurns, //initial value
				0,   //min
				36,   //max
				1);                //step


		m_kCWSpinner = new JSpinner(kCWModel);
		m_kCWSpinner.setMaximumSize(new Dimension(60,20));
		m_kCWSpinner.setFont(sansSerifPlain);
		// Each spinner gets its own CSpinnerLsnr instance. The listener tells them apart by
		// comparing the event source with m_kCWSpinner and m_kCCWSpinner.
		m_kCWSpinner.addChangeListener(new CSpinnerLsnr());

		clockwiseJP.add(Box.createHorizontalGlue());
		clockwiseJP.add(cwlabel);
        clockwiseJP.add(Box.createHorizontalStrut(5));
        clockwiseJP.add(m_kCWSpinner);
        clockwiseJP.add(Box.createHorizontalStrut(5));
        m_shapeJP1.add(clockwiseJP);
		m_shapeJP1.add(Box.createVerticalStrut(3));

		//  The Anti-clockwise: / x [spinbox] component...
		//
		JPanel anticlockwiseJP = new JPanel();
        anticlockwiseJP.setLayout(new BoxLayout(anticlockwiseJP,BoxLayout.X_AXIS));
		anticlockwiseJP.setMaximumSize(new Dimension(200,30));

		JLabel ccwlabel = new JLabel("Anti-clockwise:",SwingConstants.RIGHT);
		ccwlabel.setFont(sansSerifPlain);
		ccwlabel.setMaximumSize(new Dimension(35,16));

		int iCCWTurns = ((CEquiShellShape)m_Shape).m_iCCWDivisions;

		SpinnerModel kCCWModel =
			new SpinnerNumberModel(iCCWTurns, //initial value
				0,   //min
				36,   //max
				1);                //step


		m_kCCWSpinner = new JSpinner(kCCWModel);
		m_kCCWSpinner.setMaximumSize(new Dimension(60,20));
		m_kCCWSpinner.setFont(sansSerifPlain);
		m_kCCWSpinner.addChangeListener(new CSpinnerLsnr());

		anticlockwiseJP.add(Box.createHorizontalGlue());
		anticlockwiseJP.add(ccwlabel);
        anticlockwiseJP.add(Box.createHorizontalStrut(5));
        anticlockwiseJP.add(m_kCCWSpinner);
        anticlockwiseJP.add(Box.createHorizontalStrut(5));
        m_shapeJP1.add(anticlockwiseJP);
		m_shapeJP1.add(Box.createVerticalStrut(3));
        
        //  Turn angle between successive segments...
		//  
		JPanel angleDisplayJP = new JPanel();
        angleDisplayJP.setLayout(new BoxLayout(angleDisplayJP,BoxLayout.X_AXIS));
		angleDisplayJP.setMaximumSize(new Dimension(200,30));
		double fAngle = ((CEquiShellShape)m_Shape).m_fAngle;

		JLabel angleLabel = new JLabel("Angle:",SwingConstants.RIGHT);
		angleLabel.setFont(sansSerifPlain);

		// Double.toString renders the shape's default 6.0 as "6.0". The field is built with 8
		// columns but is capped to 50 pixels wide by the next line.
		m_kAngleTextField = new JTextField(Double.toString(fAngle),8);
		m_kAngleTextField.setMaximumSize(new Dimension(50,16));
		m_kAngleTextField.setFont(sansSerifPlain);
		m_kAngleTextField.setEditable(true);
		m_kAngleTextField.setOpaque(true);
		// Edits reach the shape through a key listener, not an action listener.
		// CAngleInput.doFloatInput below parses the text and only stores it if it parses.
		m_kAngleTextField.addKeyListener(new CAngleInput());

		angleDisplayJP.add(Box.createHorizontalGlue());
		angleDisplayJP.add(angleLabel);
        angleDisplayJP.add(Box.createHorizontalStrut(5));
        angleDisplayJP.add(m_kAngleTextField);
        angleDisplayJP.add(Box.createHorizontalStrut(5));
        m_shapeJP1.add(angleDisplayJP);
		m_shapeJP1.add(Box.createVerticalStrut(3));

		//  Growth Rate "Growth:" / x [textfield] component...
		//
		double fGrowthVal = ((CEquiShellShape)m_Shape).m_fGrowth;
		JPanel kGrowthPanelJP = new JPanel();
        kGrowthPanelJP.setLayout(new BoxLayout(kGrowthPanelJP,BoxLayout.X_AXIS));
		kGrowthPanelJP.setMaximumSize(new Dimension(200,30));

		JLabel incLabel = new JLabel("Growth:",SwingConstants.RIGHT);
		incLabel.setFont(sansSerifPlain);

		m_kGrowthTextField = new JTextField(Double.toString(fGrowthVal),8);
		m_kGrowthTextField.setMaximumSize(new Dimension(50,16));
		m_kGrowthTextField.setFont(sansSerifPlain);
		m_kGrowthTextField.setEditable(true);
		m_kGrowthTextField.setOpaque(true);
		m_kGrowthTextField.addKeyListener(new CGrowthInput());

		kGrowthPanelJP.add(Box.createHorizontalGlue());
		kGrowthPanelJP.add(incLabel);
        kGrowthPanelJP.add(Box.createHorizontalStrut(5));
        kGrowthPanelJP.add(m_kGrowthTextField);
        kGrowthPanelJP.add(Box.createHorizontalStrut(5));
        m_shapeJP1.add(kGrowthPanelJP);
		m_shapeJP1.add(Box.createVerticalStrut(3));
        
  		//  Horizontal Area: "Steps:" / x [textfield] component...
		//
		int iStepsVal = ((CEquiShellShape)m_Shape).m_iSteps;
		JPanel stepsJP = new JPanel();
        stepsJP.setLayout(new BoxLayout(stepsJP,BoxLayout.X_AXIS));
		stepsJP.setMaximumSize(new Dimension(200,30));

		JLabel sideLabel = new JLabel("Steps:",SwingConstants.RIGHT);
		sideLabel.setFont(sansSerifPlain);

		m_kStepsTextField = new JTextField(Integer.toString(iStepsVal),8);
		m_kStepsTextField.setMaximumSize(new Dimension(50,16));
		m_kStepsTextField.setFont(sansSerifPlain);
		m_kStepsTextField.setOpaque(true);
		// The field is not editable; it only displays the slider's value through StepsSliderLsnr.
		m_kStepsTextField.setEditable(false);

		stepsJP.add(Box.createHorizontalGlue());
		stepsJP.add(sideLabel);
        stepsJP.add(Box.createHorizontalStrut(5));
        stepsJP.add(m_kStepsTextField);
        stepsJP.add(Box.createHorizontalStrut(5));
        m_shapeJP1.add(stepsJP);
		m_shapeJP1.add(Box.createVerticalStrut(3));
        
  		//  "Steps" Slider...
		//
		JPanel sliderStepsJP = new JPanel();
        sliderStepsJP.setLayout(new BoxLayout(sliderStepsJP,BoxLayout.X_AXIS));
		sliderStepsJP.setMaximumSize(new Dimension(200,30));
		
  		// The JSlider constructor rejects a starting value outside 200..2000, so the shape's
  		// m_iSteps must lie in that range. The default of 400 and the demos' 300 both do.
  		m_kStepsSlider = new JSlider (JSlider.HORIZONTAL, 200, 2000, iStepsVal);
		m_kStepsSlider.addChangeListener(new StepsSliderLsnr());
		
		sliderStepsJP.add(Box.createHorizontalGlue());
        sliderStepsJP.add(m_kStepsSlider);
        sliderStepsJP.add(Box.createHorizontalStrut(5));
        m_shapeJP1.add(sliderStepsJP);
		m_shapeJP1.add(Box.createVerticalStrut(3));

		//  Horizontal Area: Create demo Pine Cone button...
		//
        JPanel kDemoJP1 = new JPanel();
        kDemoJP1.setLayout(new BoxLayout(kDemoJP1,BoxLayout.X_AXIS));
        kDemoJP1.setMaximumSize(new Dimension(200,30)); 
 
        PineConeBtnLsnr kPineConeListener = new PineConeBtnLsnr();
        m_kPineConeDemoButton = new JButton("Pine Cone");
        m_kPineConeDemoButton.setFont(sansSerifPlain);
        m_kPineConeDemoButton.addActionListener(kPineConeListener);
                                          
		kDemoJP1.add(Box.createHorizontalGlue());
        kDemoJP1.add(m_kPineConeDemoButton);
        kDemoJP1.add(Box.createHorizontalStrut(5));

		//  Horizontal Area: Create demo Pineapple button...
		//
        JPanel kDemoJP2 = new JPanel();
        kDemoJP2.setLayout(new BoxLayout(kDemoJP2,BoxLayout.X_AXIS));
        kDemoJP2.setMaximumSize(new Dimension(200,30)); 
 
        PineappleBtnLsnr kPineappleListener = new PineappleBtnLsnr();
        m_kPineappleDemoButton = new JButton("Pineapple");
        m_kPineappleDemoButton.setFont(sansSerifPlain);
        m_kPineappleDemoButton.addActionListener(kPineappleListener);
                                          
		kDemoJP2.add(Box.createHorizontalGlue());
        kDemoJP2.add(m_kPineappleDemoButton);
        kDemoJP2.add(Box.createHorizontalStrut(5));

		//  Horizontal Area: Create demo Sunflower button...
		//
        JPanel kDemoJP3 = new JPanel();
        kDemoJP3.setLayout(new BoxLayout(kDemoJP3,BoxLayout.X_AXIS));
        kDemoJP3.setMaximumSize(new Dimension(200,30)); 
 
        SunflowerBtnLsnr kSunflowerListener = new SunflowerBtnLsnr();
        m_kSunflowerDemoButton = new JButton("Sunflower");
        m_kSunflowerDemoButton.setFont(sansSerifPlain);
        m_kSunflowerDemoButton.addActionListener(kSunflowerListener);
                                          
		kDemoJP3.add(Box.createHorizontalGlue());
        kDemoJP3.add(m_kSunflowerDemoButton);
        kDemoJP3.add(Box.createHorizontalStrut(5));

		//  DEMOS area 
		//
        m_kDemosJP.add(kDemoJP1);
		m_kDemosJP.add(Box.createVerticalStrut(3));

        m_kDemosJP.add(kDemoJP2);
		m_kDemosJP.add(Box.createVerticalStrut(3));

        m_kDemosJP.add(kDemoJP3);
		m_kDemosJP.add(Box.createVerticalStrut(3));
        
		m_kDemosJP.setVisible(true);
        
		//	Enable the current shapes drawing (the base class method...)
		//
		enableDraw();

	} // (Constructor)

    //  =================================
	//  Creates the shape this panel edits.
	//  ================================= 
	@Override
	public void createShape()
	{         	
    	// Every cast of m_Shape to CEquiShellShape in this class depends on this being the
    	// concrete type stored.
    	m_Shape = new CEquiShellShape();
	}

	//  =================================
	//  Listener for spinboxes...
	//
	//  ================================= 
	class CSpinnerLsnr implements ChangeListener
	{
		/**
		 * Copies the spinner that fired into the matching division count. It then refuses to
		 * repaint when both counts are zero, because the shape's draw loops would then produce no
		 * paths at all.
		 */
		public void stateChanged( ChangeEvent evt)
		{                                              		

            //  Which spinbox?
            //
            JSpinner kSpinner = (JSpinner) evt.getSource();

            if (kSpinner == m_kCWSpinner)
            {
            	// Reads the value back through the model as a Number, so the int stored in the
            	// shape is whatever the model currently holds.
            	SpinnerNumberModel kModel = (SpinnerNumberModel) kSpinner.getModel();
            	int iVal = kModel.getNumber().intValue();
            	((CEquiShellShape)m_Shape).m_iCWDivisions = iVal;
      		}
      		else if (kSpinner == m_kCCWSpinner)
      		{
            	SpinnerNumberModel kModel = (SpinnerNumberModel) kSpinner.getModel();
            	int iVal = kModel.getNumber().intValue();
            	((CEquiShellShape)m_Shape).m_iCCWDivisions = iVal;
      		}
                                  
            // The check runs after the new value has been stored. It tests both counts together,
            // so lowering either spinner to 0 is allowed while the other stays above 0.
            if (((CEquiShellShape)m_Shape).m_iCCWDivisions == 0 &&
                ((CEquiShellShape)m_Shape).m_iCWDivisions == 0)
            {
                // A null parent component lets JOptionPane choose its default frame. The zero
                // value has already been written to the shape, so later repaints triggered by
                // other controls draw no spiral arms until a spinner is raised.
                JOptionPane.showMessageDialog(null, "Both Clockwise and Anti-clockwise divisions are zero.\n", "alert", JOptionPane.ERROR_MESSAGE);    
				
				return;
            }
    
			// Reached only when at least one direction has a division count above zero.
			m_Canvas.repaint();       
            
		}
    }

	//  =================================
	//  Sets up a Sunflower shape to draw...
	//
	//  ================================= 
	class SunflowerBtnLsnr implements ActionListener
	{
		/**
		 * Loads the sunflower preset. Growth becomes 1.0161803, angle 2 degrees and steps 300,
		 * with 21 clockwise and 34 anti-clockwise arms. With 300 steps at 2 degrees each, every
		 * arm turns through 600 degrees, about 1.67 revolutions.
		 */
		public void actionPerformed(ActionEvent evt)
		{
			// Which button?
            
			JButton rButton = (JButton) evt.getSource();

			if ( rButton == m_kSunflowerDemoButton ) 
			{
                //  FillSet up sunflower growth rate...
				//
                double fGrowthVal = 1.0161803;
                ((CEquiShellShape)m_Shape).m_fGrowth = fGrowthVal;
                // The field shows the value read back from the shape. Setting text
                // programmatically does not go through the key listener, so it does not reparse
                // the value.
                m_kGrowthTextField.setText(Double.toString(((CEquiShellShape)m_Shape).m_fGrowth));

                //  FillSet up second shape angle, in degrees...
				//
                double fAngleVal = 2.0;
                ((CEquiShellShape)m_Shape).m_fAngle = fAngleVal;
                m_kAngleTextField.setText(Double.toString(((CEquiShellShape)m_Shape).m_fAngle));

				//  FillSet up total number of steps (nodes or dots in spiral)...
				//
                int iSteps = 300;
                ((CEquiShellShape)m_Shape).m_iSteps = iSteps;
                // The model is updated before the slider. If the slider was not already at 300,
                // setValue fires StepsSliderLsnr, which refreshes the steps text field and
                // repaints. If it was already at 300, no event fires and the field already reads
                // 300.
                m_kStepsSlider.setValue(iSteps);
				//
				//  FillSet up angular divisions...
				//
				m_kCWSpinner.setValue(21);
                ((CEquiShellShape)m_Shape).m_iCWDivisions = 21;

				// Each spinner setValue that changes the value fires CSpinnerLsnr, which also
				// stores the count and repaints. Clockwise is set first, to a nonzero value, so
				// the both-zero alert cannot appear partway through a preset.
				m_kCCWSpinner.setValue(34);
               	((CEquiShellShape)m_Shape).m_iCCWDivisions = 34;
			}
	    	// The repaint sits outside the source test, so it runs for every event this listener
	    	// receives.
	    	m_Canvas.repaint();
		}
    }

	//  =================================
	//  FillSets up a Pine Cone shape to draw... 
	//  =================================
	class PineConeBtnLsnr implements ActionListener
	{
		/**
		 * Loads the pine cone preset with the same growth, angle and step count as the sunflower.
		 * It uses 5 clockwise arms, 72 degrees apart, and 8 anti-clockwise arms, 45 degrees apart.
		 */
		public void actionPerformed(ActionEvent evt)
		{
 			// Which button?
			//
			JButton rButton = (JButton) evt.getSource();
			if ( rButton == m_kPineConeDemoButton ) 
			{                       
	            //  FillSet up growth rate...
            	//
            	double fGrowthVal = 1.0161803;
            	((CEquiShellShape)m_Shape).m_fGrowth = fGrowthVal;
            	m_kGrowthTextField.setText(Double.toString(((CEquiShellShape)m_Shape).m_fGrowth));

           		//  FillSet up second shape angle, in degrees...
       			//
            	double fAngleVal = 2.0;
       		 	((CEquiShellShape)m_Shape).m_fAngle = fAngleVal;
            	m_kAngleTextField.setText(Double.toString(((CEquiShellShape)m_Shape).m_fAngle));

				//  FillSet up total number of steps (nodes or dots in spiral)...
				//
            	int iSteps = 300;
            	((CEquiShellShape)m_Shape).m_iSteps = iSteps;
                // As in the sunflower preset, this fires the slider listener only when the
                // slider's value actually changes.
                m_kStepsSlider.setValue(iSteps);
				//
				//  FillSet up angular divisions...
				//
				m_kCWSpinner.setValue(5);
				((CEquiShellShape)m_Shape).m_iCWDivisions = 5;
				m_kCCWSpinner.setValue(8);
				((CEquiShellShape)m_Shape).m_iCCWDivisions = 8;
			}

			m_Canvas.repaint();
	    }
     }

	//  =================================
	//  FillSets up a Pineapple shape to draw... 
	//  ================================= 
	class PineappleBtnLsnr implements ActionListener
	{
		/**
		 * Loads the pineapple preset with the shared growth, angle and step count. It uses 8
		 * clockwise and 13 anti-clockwise arms.
		 */
		public void actionPerformed(ActionEvent evt)
		{
 			// Which button?
			//
			JButton rButton = (JButton) evt.getSource();
			if ( rButton == m_kPineappleDemoButton ) 
			{                       
	            //  FillSet up growth rate...
            	//
            	double fGrowthVal = 1.0161803;
            	((CEquiShellShape)m_Shape).m_fGrowth = fGrowthVal;
            	// With growth 1.0161803 and the shape's initial side of 0.1, the 300th segment is
            	// about 0.1 × 1.0161803^299. That is roughly 12 world units, about 120 times the
            	// first segment.
            	m_kGrowthTextField.setText(Double.toString(((CEquiShellShape)m_Shape).m_fGrowth));


           		//  FillSet up second shape angle, in degrees...
       			//
            	double fAngleVal = 2.0;
    		 	((CEquiShellShape)m_Shape).m_fAngle = fAngleVal;
            	m_kAngleTextField.setText(Double.toString(((CEquiShellShape)m_Shape).m_fAngle));

				//  FillSet up total number of steps (nodes or dots in spiral)...
				//
            	int iSteps = 300;
            	((CEquiShellShape)m_Shape).m_iSteps = iSteps;
                m_kStepsSlider.setValue(iSteps);
				//
				//  FillSet up angular divisions...
				//
				m_kCWSpinner.setValue(8);
				((CEquiShellShape)m_Shape).m_iCWDivisions = 8;
				m_kCCWSpinner.setValue(13);
				((CEquiShellShape)m_Shape).m_iCCWDivisions = 13;
			}

			m_Canvas.repaint();
	    }
    }

	//  =================================
	//  Listener for the steps slider.
	//  ================================= 
	class StepsSliderLsnr implements ChangeListener
	{
		/**
		 * Runs for every slider movement, including programmatic setValue calls from the demo
		 * listeners. Integer.valueOf boxes the int, which is then unboxed back into m_iSteps.
		 */
		public void stateChanged(ChangeEvent evt)
		{
		  	((CEquiShellShape)m_Shape).m_iSteps = Integer.valueOf(m_kStepsSlider.getValue());
        	// The text is rebuilt from the shape field rather than from the slider, so it always
        	// shows the value actually stored.
        	m_kStepsTextField.setText(Integer.toString(((CEquiShellShape)m_Shape).m_iSteps));
			m_Canvas.repaint();
	   }
	}

	//****************************************************************************
	//  public class CAngleInput extends CFloatInput 
	//                                            
	//  The listener for the angle parameter text field.                        
	//****************************************************************************
	public class CAngleInput extends CFloatInput 
	{ 
		/**
		 * Called from the CFloatInput base with the angle field. The parsed value becomes the turn
		 * in degrees after each segment when the shape is drawn.
		 */
		@Override
		public void doFloatInput(JTextField kTextField)
		{
			double fVal = 0.0;

			try 
			{ 
				// Inputs such as an empty field or a lone "-" throw NumberFormatException here.
				// The shape then keeps its previous angle until the text parses again.
				fVal = Double.valueOf(kTextField.getText()); 
			}
			catch (NumberFormatException e) 
			{  
                CDebug.trace("CEquiSpiPanel: CAngleInput threw a NumberFormatException.");
				// Returning before the assignment leaves both the shape and the canvas untouched,
				// so a half-typed entry never shows up in the drawing.
				return; 
			}

			((CEquiShellShape)m_Shape).m_fAngle = fVal;
			// Any parsed double is accepted, including zero or negative angles, and is drawn as
			// given.
			m_Canvas.repaint();
		}
	}

	//  The listener for the growth parameter text field.
    public class CGrowthInput extends CFloatInput 
	{ 
		/**
		 * Works like CAngleInput but stores the multiplier that is applied to the segment length
		 * after each step. A value above 1 widens the spiral, and a value below 1 shrinks it.
		 */
		@Override
		public void doFloatInput(JTextField kTextField)
		{
            double fVal = 0.0;

            try 
            { 
                // The parse failure is reported only through CDebug.trace. The text field keeps
                // showing the unparsable text while the shape keeps its old growth.
                fVal = Double.valueOf(kTextField.getText()); 
            }
            catch (NumberFormatException e) 
            {  
                CDebug.trace("CEquiSpiPanel: CGrowthInput threw a NumberFormatException.");
                return; 
            }

            ((CEquiShellShape)m_Shape).m_fGrowth = fVal;
            // Repaints only after a successful parse, so the drawing always matches the last valid
            // growth entry.
            m_Canvas.repaint();
		}
	}

} // (CEquiShellPanel.java)
