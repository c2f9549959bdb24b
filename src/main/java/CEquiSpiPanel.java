/*
 * Builds the Swing panel for the equiangular spiral shape and keeps that shape's fields in step
 * with the panel's widgets. The constructor reads the current CEquiSpiShape values in m_Shape to
 * seed two turn-count spinners, a winding checkbox, angle and growth text fields, and start and
 * end step spinners, then fills the demo list. The inner listener classes write each edited value
 * straight into the shape, keep at least one turn count above zero, keep the start step below the
 * end step, and repaint m_Canvas. doDemo loads named presets by setting both the widgets and the
 * shape fields between matching disable and enable calls.
 */
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Every handler here casts m_Shape to CEquiSpiShape, so it relies on createShape below having put
 * that type in m_Shape; a different shape class there would fail with ClassCastException.
 */
public class CEquiSpiPanel extends CBasePanel {

	/**
	 * Holds the full spiral angle; CAngleInput halves it into the two control-point swing angles.
	 */
	JTextField m_kAngleTextField = null;
	/**
	 * Holds the growth value; CGrowthInput writes it to the shape unchanged.
	 */
	JTextField m_kGrowthTextField = null;
	JTextField m_kStartStepTextField = null;
	JTextField m_kEndStepTextField = null;
	JButton m_kSunflowerDemoButton = null;
	JButton m_kPineConeDemoButton = null;
	JButton m_kPineappleDemoButton = null;
	JRadioButton m_kMirrorBtn = null;
	/**
	 * Turn counts for the clockwise and anti-clockwise families, 0 to 36 each; CClockSpinnerLsnr
	 * never lets both be 0 at once.
	 */
	JSpinner m_kCWSpinner   = null;
	JSpinner m_kCCWSpinner  = null;
	/**
	 * Start step runs 0 to 15999 and end step 5 to 16000; CStepSpinnerLsnr keeps start strictly
	 * below end.
	 */
	JSpinner m_kStartStepSpinner   = null;
	JSpinner m_kEndStepSpinner   = null;
	/**
	 * Checked means the shape is told not to reverse its anti-clockwise spirals.
	 */
	JCheckBox m_kSynchWindingChkBtn = null;

	/**
	 * Initialise is called first because every later line reads m_Shape as a CEquiSpiShape and
	 * adds to m_shapeJP1, the control-point panels and the demo widgets.
	 */
	public CEquiSpiPanel() {
		super.Initialise();
		setName("EquiSpi");

		m_shapeJP1.setBorder(new TitledBorder(new EtchedBorder(), " Equiangular Spiral ", TitledBorder.LEFT,	TitledBorder.TOP, sansSerifBold));


		// Create the Shape panel.
		// -----------------------
		JPanel clockwiseJP = new JPanel();
		// Each row uses an X-axis BoxLayout: the leading horizontal glue pushes label and control
		// to the right edge, and 5-pixel struts separate them and pad the end. The rows below
		// repeat this pattern.
		clockwiseJP.setLayout(new BoxLayout(clockwiseJP, BoxLayout.X_AXIS));
		clockwiseJP.setMaximumSize(new Dimension(200, 30));

		JLabel cwlabel = new JLabel("Clockwise:", JLabel.RIGHT);
		cwlabel.setFont(sansSerifPlain);
		cwlabel.setMaximumSize(new Dimension(35, 16));

		// The spinner starts at the shape's current count rather than a fixed default, so the
		// panel shows whatever the shape already holds.
		int iCWTurns		= ((CEquiSpiShape)m_Shape).m_iCWDivisions;
		int iMinCWTurns	= 0;
		int iMaxCWTurns	= 36;
		int iCWStepVal	= 1;

		// SpinnerNumberModel throws IllegalArgumentException if the initial value lies outside
		// min..max, so the shape's count must already be between 0 and 36 here.
		SpinnerModel kCWModel =
			new SpinnerNumberModel(
					iCWTurns,				// initial value
					iMinCWTurns,		// min
					iMaxCWTurns,		// max
					iCWStepVal);			// step

		m_kCWSpinner = new JSpinner(kCWModel);
		m_kCWSpinner.setMaximumSize(new Dimension(60, 20));
		m_kCWSpinner.setFont(sansSerifPlain);
		// Both turn spinners get their own instance of the same listener class, which tells them
		// apart by event source.
		m_kCWSpinner.addChangeListener(new CClockSpinnerLsnr());

		clockwiseJP.add(Box.createHorizontalGlue());
		clockwiseJP.add(cwlabel);
		clockwiseJP.add(Box.createHorizontalStrut(5));
		clockwiseJP.add(m_kCWSpinner);
		clockwiseJP.add(Box.createHorizontalStrut(5));
		m_shapeJP1.add(clockwiseJP);
		m_shapeJP1.add(Box.createVerticalStrut(3));

		//--------------------------------------------
		
		JPanel anticlockwiseJP = new JPanel();
		anticlockwiseJP.setLayout(new BoxLayout(anticlockwiseJP, BoxLayout.X_AXIS));
		anticlockwiseJP.setMaximumSize(new Dimension(200, 30));

		JLabel ccwlabel = new JLabel("Anti-clockwise:", JLabel.RIGHT);
		ccwlabel.setFont(sansSerifPlain);
		ccwlabel.setMaximumSize(new Dimension(35, 16));

		// Same seeding and range rule as the clockwise spinner: the shape's anti-clockwise count
		// must be 0 to 36.
		int iCCWTurns		= ((CEquiSpiShape)m_Shape).m_iCCWDivisions;
		int iMinCCWTurns = 0;
		int iMaxCCWTurns = 36;
		int iCCWStepVal = 1;

		SpinnerModel kCCWModel =
			new SpinnerNumberModel(
					iCCWTurns,
					iMinCCWTurns,
					iMaxCCWTurns,
					iCCWStepVal);

		m_kCCWSpinner = new JSpinner(kCCWModel);
		m_kCCWSpinner.setMaximumSize(new Dimension(60, 20));
		m_kCCWSpinner.setFont(sansSerifPlain);
		m_kCCWSpinner.addChangeListener(new CClockSpinnerLsnr());

		anticlockwiseJP.add(Box.createHorizontalGlue());
		anticlockwiseJP.add(ccwlabel);
		anticlockwiseJP.add(Box.createHorizontalStrut(5));
		anticlockwiseJP.add(m_kCCWSpinner);
		anticlockwiseJP.add(Box.createHorizontalStrut(5));
		m_shapeJP1.add(anticlockwiseJP);
		m_shapeJP1.add(Box.createVerticalStrut(3));

		//-------------------------------------------
		
		JPanel checkBoxJP = new JPanel();
		checkBoxJP.setLayout(new BoxLayout(checkBoxJP, BoxLayout.X_AXIS));
		checkBoxJP.setMaximumSize(new Dimension(200, 30));

		checkBoxJP.add(Box.createHorizontalGlue());

		// Built already checked and before the listener is attached, so no item event fires for
		// this initial state.
		m_kSynchWindingChkBtn = new JCheckBox("Synch winding", true);
		m_kSynchWindingChkBtn.setFont(sansSerifPlain);
		m_kSynchWindingChkBtn.addItemListener(new SynchWindingLsnr());
		checkBoxJP.add(m_kSynchWindingChkBtn);
		checkBoxJP.add(Box.createHorizontalStrut(5));
		m_shapeJP1.add(checkBoxJP);
		m_shapeJP1.add(Box.createVerticalStrut(3));

		//-------------------------------------------
		
		JPanel angleDisplayJP = new JPanel();
		angleDisplayJP.setLayout(new BoxLayout(angleDisplayJP, BoxLayout.X_AXIS));
		angleDisplayJP.setMaximumSize(new Dimension(200, 30));

		double fAngle = ((CEquiSpiShape)m_Shape).m_fAngle;

		JLabel angleLabel = new JLabel("Angle:", JLabel.RIGHT);
		angleLabel.setFont(sansSerifPlain);

		// The angle panel is seeded with half the spiral angle, the same size CAngleInput gives
		// each swing angle; the length panel is seeded with one third.
		m_kCPAnglePanel.setUIValue(fAngle/2.0);
		m_kCPLengthPanel.setUIValue(1.0/3.0);

		// Text input window.
		m_kAngleTextField = new JTextField(Double.toString(fAngle),8);
		m_kAngleTextField.setMaximumSize(new Dimension(50, 16));
		m_kAngleTextField.setFont(sansSerifPlain);
		m_kAngleTextField.setEditable(true);
		m_kAngleTextField.setOpaque(true);
		m_kAngleTextField.addKeyListener(new CAngleInput());

		angleDisplayJP.add(Box.createHorizontalGlue());
		angleDisplayJP.add(angleLabel);
		angleDisplayJP.add(Box.createHorizontalStrut(5));

		angleDisplayJP.add(m_kAngleTextField);
		angleDisplayJP.add(Box.createHorizontalStrut(5));
		m_shapeJP1.add(angleDisplayJP);
		m_shapeJP1.add(Box.createVerticalStrut(3));

		//------------------------------

		double fGrowthVal = ((CEquiSpiShape)m_Shape).m_fGrowth;

		JPanel kGrowthPanelJP = new JPanel();
		kGrowthPanelJP.setLayout(new BoxLayout(kGrowthPanelJP, BoxLayout.X_AXIS));
		kGrowthPanelJP.setMaximumSize(new Dimension(200, 30));

		JLabel incLabel = new JLabel("Growth:", JLabel.RIGHT);
		incLabel.setFont(sansSerifPlain);

		// Text input window.
		m_kGrowthTextField = new JTextField(Double.toString(fGrowthVal),8);
		m_kGrowthTextField.setMaximumSize(new Dimension(50, 16));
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

		//------------------------------

		JPanel startStepJP = new JPanel();
		startStepJP.setLayout(new BoxLayout(startStepJP, BoxLayout.X_AXIS));
		startStepJP.setMaximumSize(new Dimension(200, 30));

		JLabel startStepLabel = new JLabel("Start step:", JLabel.RIGHT);
		startStepLabel.setFont(sansSerifPlain);
		startStepLabel.setMaximumSize(new Dimension(35, 16));

		int iStartStep		= ((CEquiSpiShape)m_Shape).m_iStartStep;
		int iMinStartStep	= 0;
		// The start maximum is one below the end maximum of 16000, so even the largest end step
		// leaves room for a smaller start.
		int iMaxStartStep	= 15999;
		int iStartStepVal	= 1;

		SpinnerModel kStartStepModel =
			new SpinnerNumberModel(
					iStartStep,
					iMinStartStep,
					iMaxStartStep,
					iStartStepVal);

		m_kStartStepSpinner = new JSpinner(kStartStepModel);
		m_kStartStepSpinner.setMaximumSize(new Dimension(60, 20));
		m_kStartStepSpinner.setFont(sansSerifPlain);
		// Start and end spinners share one listener class, which checks the event source before
		// writing the shape.
		m_kStartStepSpinner.addChangeListener(new CStepSpinnerLsnr());

		startStepJP.add(Box.createHorizontalGlue());
		startStepJP.add(startStepLabel);
		startStepJP.add(Box.createHorizontalStrut(5));
		startStepJP.add(m_kStartStepSpinner);
		startStepJP.add(Box.createHorizontalStrut(5));
		m_shapeJP1.add(startStepJP);
		m_shapeJP1.add(Box.createVerticalStrut(3));

		//-------------------------------------------
		
		JPanel endStepJP = new JPanel();
		endStepJP.setLayout(new BoxLayout(endStepJP, BoxLayout.X_AXIS));
		endStepJP.setMaximumSize(new Dimension(200, 30));

		JLabel endStepLabel = new JLabel("End step:", JLabel.RIGHT);
		endStepLabel.setFont(sansSerifPlain);
		endStepLabel.setMaximumSize(new Dimension(35, 16));

		int iEndStep		= ((CEquiSpiShape)m_Shape).m_iEndStep;
		// An end minimum of 5 keeps end minus one at 4 or more, inside the start spinner's
		// 0..15999 range when CStepSpinnerLsnr moves the start.
		int iMinEndStep	= 5;
		int iMaxEndStep	= 16000;
		int iEndStepVal	= 1;

		SpinnerModel kEndStepModel =
			new SpinnerNumberModel(
					iEndStep,
					iMinEndStep,
					iMaxEndStep,
					iEndStepVal);

		m_kEndStepSpinner = new JSpinner(kEndStepModel);
		m_kEndStepSpinner.setMaximumSize(new Dimension(60, 20));
		m_kEndStepSpinner.setFont(sansSerifPlain);
		m_kEndStepSpinner.addChangeListener(new CStepSpinnerLsnr());

		endStepJP.add(Box.createHorizontalGlue());
		endStepJP.add(endStepLabel);
		endStepJP.add(Box.createHorizontalStrut(5));
		endStepJP.add(m_kEndStepSpinner);
		endStepJP.add(Box.createHorizontalStrut(5));
		m_shapeJP1.add(endStepJP);
		m_shapeJP1.add(Box.createVerticalStrut(3));

		//------------------------------

		m_akDemoChoices.clear();
		m_akDemoChoices.addElement("Single");
		m_akDemoChoices.addElement("Multi");
		m_akDemoChoices.addElement("Floret");
		m_akDemoChoices.addElement("Twist");
		m_akDemoChoices.addElement("Swap 1-2");
		m_akDemoChoices.addElement("Pine cone");
		m_akDemoChoices.addElement("Pineapple");
		m_akDemoChoices.addElement("Sunflower");

		// Select the first demo and show the demos panel.
		m_kDemoComboBox.setSelectedIndex(0);
		m_kDemosJP.setVisible(true);

		// Turn the draw functions back on now
		// that the UI has been initialised.
		// -------------------------------------
		this.enableDraw();
	}

	@Override
	public void createShape() {
		m_Shape = new CEquiSpiShape();
	}

	/**
	 * Copies the changed turn spinner's value into the matching shape count and rejects the state
	 * where both counts are 0 by putting the edited one back to 1. Example: with anti-clockwise at
	 * 0, lowering clockwise from 1 to 0 shows the message and restores clockwise to 1.
	 */
	class CClockSpinnerLsnr implements ChangeListener {
		public void stateChanged(ChangeEvent evt) {
			// Both spinners share this listener, so match on the event source.
			JSpinner kSpinner = (JSpinner)evt.getSource();
			if (kSpinner == m_kCWSpinner) {
			  SpinnerNumberModel kModel = (SpinnerNumberModel)kSpinner.getModel();
				// Parse int from model.
				int iVal = kModel.getNumber().intValue();
				((CEquiSpiShape)m_Shape).m_iCWDivisions = iVal;
				if ((((CEquiSpiShape)m_Shape).m_iCCWDivisions == 0) &&
				    (((CEquiSpiShape)m_Shape).m_iCWDivisions == 0)) {
					showErrorMsg("At least one Clockwise or one Anti-clockwise spiral must be visible.\n");
					// This setValue fires the listener again with clockwise 1; the nested call
					// finds a non-zero count, writes 1 and repaints, so the reset cannot loop.
					m_kCWSpinner.setValue(1);
					((CEquiSpiShape)m_Shape).m_iCWDivisions = 1;
				}
				// Repaints after every change, including after a reset to 1.
				m_Canvas.repaint();
			} else if (kSpinner == m_kCCWSpinner) {
			  SpinnerNumberModel kModel = (SpinnerNumberModel)kSpinner.getModel();
				// Parse int from model.
				int iVal = kModel.getNumber().intValue();
				((CEquiSpiShape)m_Shape).m_iCCWDivisions = iVal;
				if ((((CEquiSpiShape)m_Shape).m_iCCWDivisions == 0) &&
				    (((CEquiSpiShape)m_Shape).m_iCWDivisions == 0)) {
					showErrorMsg("At least one Clockwise or one Anti-clockwise spiral must be visible.\n");
					// Mirrors the clockwise branch: the nested call for the value 1 passes the
					// check, so only one message is shown.
					m_kCCWSpinner.setValue(1);
					((CEquiSpiShape)m_Shape).m_iCCWDivisions = 1;
				}
				m_Canvas.repaint();
			}
		}; // stateChanged
	} // class

	/**
	 * Inverts the checkbox state on the way to the shape: checked passes false to
	 * setReverseAntiClockwise, unchecked passes true.
	 */
	class SynchWindingLsnr implements ItemListener {
		public void itemStateChanged(ItemEvent evt) {
			CDebug.trace("ReverseCurveLsnr.itemStateChanged was called.");
			boolean b = m_kSynchWindingChkBtn.isSelected();
			((CEquiSpiShape)m_Shape).setReverseAntiClockwise(!b);
			m_Canvas.repaint();
		}; // itemStateChanged
	} // class

	// Steps spinner handler
	class CStepSpinnerLsnr implements ChangeListener {
		public void stateChanged(ChangeEvent evt) {
			// Both step spinners share this listener, so match on the event source.
			JSpinner kSpinner = (JSpinner)evt.getSource();
			if (kSpinner == m_kStartStepSpinner) {
			  SpinnerNumberModel kModel = (SpinnerNumberModel)kSpinner.getModel();
				// Parse int from model.
				int iVal = kModel.getNumber().intValue();
				((CEquiSpiShape)m_Shape).m_iStartStep = iVal;
			} else if (kSpinner == m_kEndStepSpinner) {
			  SpinnerNumberModel kModel = (SpinnerNumberModel)kSpinner.getModel();
				// Parse int from model.
				int iVal = kModel.getNumber().intValue();
				((CEquiSpiShape)m_Shape).m_iEndStep = iVal;
			}
			// Example: with end 50, raising start to 50 gives start 49; lowering end to 30 while
			// start is 40 gives start 29. The end step is never moved here.
			if (((CEquiSpiShape)m_Shape).m_iStartStep >= ((CEquiSpiShape)m_Shape).m_iEndStep) {
				// Keep the start step below the end step.
				((CEquiSpiShape)m_Shape).m_iStartStep = ((CEquiSpiShape)m_Shape).m_iEndStep-1;
				// This setValue re-enters the listener with start equal to end minus one, which
				// passes the check and repaints before the message below is shown.
				m_kStartStepSpinner.setValue(((CEquiSpiShape)m_Shape).m_iStartStep);
				showErrorMsg("Start step must be less than End step!\n");
			}
			m_Canvas.repaint();
		}; // stateChanged
	} // class

	// Override the CBasePanel base class's doDemo function so that figure skeleton and
	// control points are not shown.
	@Override
	public void doDemo(String kDemoStr) {
		// Each branch applies one complete preset: checkbox, angle and length actions, growth,
		// angle, swing angles, length factors, steps and turn counts, writing both the widget and
		// the shape field. kDemoStr must not be null, since equals is called on it.
		CDebug.trace(kDemoStr);
		if (kDemoStr.equals("Single")) {
			// disableWarnings and disableDraw open every preset and enableWarnings, enableDraw and
			// a single repaint close it; a new preset should keep the same bracket.
			disableWarnings();
			disableDraw();
			setShowSkeleton(false);
			setShowControlPoints(false);
			// Both checkbox and shape are set: setSelected fires the item listener only when the
			// state actually changes, so the direct call keeps the shape right when the box was
			// already checked.
			m_kSynchWindingChkBtn.setSelected(true);				((CEquiSpiShape)m_Shape).setReverseAntiClockwise(false);
			m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
			m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");						
			double fGrowthVal = 1.0161803;
			((CEquiSpiShape)m_Shape).m_fGrowth = fGrowthVal;
			// setText fires no key events, so CGrowthInput and CAngleInput do not run; that is why
			// the shape fields and swing angles are assigned by hand around these calls.
			m_kGrowthTextField.setText(Double.toString(((CEquiSpiShape)m_Shape).m_fGrowth));
			double fAngleVal = 6.0;
			((CEquiSpiShape)m_Shape).m_fAngle = fAngleVal;
			m_kAngleTextField.setText(Double.toString(((CEquiSpiShape)m_Shape).m_fAngle));
			((CEquiSpiShape)m_Shape).m_Turtle.cp1.fSwingAngle = fAngleVal/2.0;
			((CEquiSpiShape)m_Shape).m_Turtle.cp2.fSwingAngle = -fAngleVal/2.0;
			// Same halving as CAngleInput: angle 6 gives swing angles 3 and -3, and the angle
			// panel shows -3.
			m_kCPAnglePanel.setUIValue(-fAngleVal/2.0);
			((CEquiSpiShape)m_Shape).m_Turtle.cp1.fLengthFactor = 1.0/3.0;
			((CEquiSpiShape)m_Shape).m_Turtle.cp2.fLengthFactor = 1.0/3.0;
			m_kCPLengthPanel.setUIValue(1.0/3.0);
			int iStartStep = 0;
			((CEquiSpiShape)m_Shape).m_iStartStep = iStartStep;
			// The shape field is written before setValue because SpinnerNumberModel fires
			// CStepSpinnerLsnr only when the value differs; the direct write covers the case where
			// it does not.
			m_kStartStepSpinner.setValue(iStartStep);
			int iEndStep = 354;
			((CEquiSpiShape)m_Shape).m_iEndStep = iEndStep;
			// Start 0 is below every end the spinner allows, so setting end afterwards cannot
			// trigger the start-below-end clamp.
			m_kEndStepSpinner.setValue(iEndStep);
			// The anti-clockwise count goes first, so the clockwise 0 never meets a 0 left by the
			// user and is not forced back to 1 by CClockSpinnerLsnr.
			m_kCCWSpinner.setValue(1);
			((CEquiSpiShape)m_Shape).m_iCCWDivisions = 1;
			m_kCWSpinner.setValue(0);
			((CEquiSpiShape)m_Shape).m_iCWDivisions = 0;
			enableWarnings();
			enableDraw();
			m_Canvas.repaint();
		} else if (kDemoStr.equals("Multi")) {
			disableWarnings();
			disableDraw();
			setShowSkeleton(false);
			setShowControlPoints(false);
			m_kSynchWindingChkBtn.setSelected(true);				((CEquiSpiShape)m_Shape).setReverseAntiClockwise(false);
			m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
			m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");
			double fGrowthVal = 1.161803;
			((CEquiSpiShape)m_Shape).m_fGrowth = fGrowthVal;
			m_kGrowthTextField.setText(Double.toString(((CEquiSpiShape)m_Shape).m_fGrowth));
			double fAngleVal = 36.0;
			((CEquiSpiShape)m_Shape).m_fAngle = fAngleVal;
			m_kAngleTextField.setText(Double.toString(((CEquiSpiShape)m_Shape).m_fAngle));
			((CEquiSpiShape)m_Shape).m_Turtle.cp1.fSwingAngle = fAngleVal/2.0;
			((CEquiSpiShape)m_Shape).m_Turtle.cp2.fSwingAngle = -fAngleVal/2.0;
			m_kCPAnglePanel.setUIValue(-fAngleVal/2.0);
			((CEquiSpiShape)m_Shape).m_Turtle.cp1.fLengthFactor = 1.0/3.0;
			((CEquiSpiShape)m_Shape).m_Turtle.cp2.fLengthFactor = 1.0/3.0;
			m_kCPLengthPanel.setUIValue(1.0/3.0);
			int iStartStep = 30;
			((CEquiSpiShape)m_Shape).m_iStartStep = iStartStep;
			m_kStartStepSpinner.setValue(iStartStep);
			int iEndStep = 50;
			((CEquiSpiShape)m_Shape).m_iEndStep = iEndStep;
			m_kEndStepSpinner.setValue(iEndStep);
			// As in Single, the anti-clockwise count goes first: coming from Twist's 12 and 12, it
			// becomes 6 before clockwise drops to 0, so both never reach 0 together.
			m_kCCWSpinner.setValue(6);
			((CEquiSpiShape)m_Shape).m_iCCWDivisions = 6;
			m_kCWSpinner.setValue(0);
			((CEquiSpiShape)m_Shape).m_iCWDivisions = 0;
			enableWarnings();
			enableDraw();
			m_Canvas.repaint();
		} else if (kDemoStr.equals("Floret")) {
			disableWarnings();
			disableDraw();
			setShowSkeleton(false);
			setShowControlPoints(false);
			m_kSynchWindingChkBtn.setSelected(true);				((CEquiSpiShape)m_Shape).setReverseAntiClockwise(false);
			m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
			m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");						
			double fGrowthVal = 1.161803;
			((CEquiSpiShape)m_Shape).m_fGrowth = fGrowthVal;
			m_kGrowthTextField.setText(Double.toString(((CEquiSpiShape)m_Shape).m_fGrowth));
			double fAngleVal = 45.0;
			((CEquiSpiShape)m_Shape).m_fAngle = fAngleVal;
			m_kAngleTextField.setText(Double.toString(((CEquiSpiShape)m_Shape).m_fAngle));
			((CEquiSpiShape)m_Shape).m_Turtle.cp1.fSwingAngle = 78.0;
			((CEquiSpiShape)m_Shape).m_Turtle.cp2.fSwingAngle = -78.0;
			// Floret sets swing angles of plus and minus 78 and length factor 0.6 directly rather
			// than from its 45 angle, which through CAngleInput would give 22.5.
			m_kCPAnglePanel.setUIValue(-78.0);
			((CEquiSpiShape)m_Shape).m_Turtle.cp1.fLengthFactor = 0.6;
			((CEquiSpiShape)m_Shape).m_Turtle.cp2.fLengthFactor = 0.6;
			m_kCPLengthPanel.setUIValue(0.6);
			int iStartStep = 0;
			((CEquiSpiShape)m_Shape).m_iStartStep = iStartStep;
			m_kStartStepSpinner.setValue(iStartStep);
			int iEndStep = 50;
			((CEquiSpiShape)m_Shape).m_iEndStep = iEndStep;
			m_kEndStepSpinner.setValue(iEndStep);
			// Anti-clockwise 5 goes before clockwise 0, the same order that keeps one count above
			// zero.
			m_kCCWSpinner.setValue(5);
			((CEquiSpiShape)m_Shape).m_iCCWDivisions = 5;
			m_kCWSpinner.setValue(0);
			((CEquiSpiShape)m_Shape).m_iCWDivisions = 0;
			enableWarnings();
			enableDraw();
			m_Canvas.repaint();
		} else if (kDemoStr.equals("Twist")) {
			disableWarnings();
			disableDraw();
			setShowSkeleton(false);
			setShowControlPoints(false);
			m_kSynchWindingChkBtn.setSelected(true);				((CEquiSpiShape)m_Shape).setReverseAntiClockwise(false);
			// Twist and Swap 1-2 are the only presets that choose an angle action other than
			// Mirror; all eight use Balance for length.
			m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Twist");
			m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");						
			double fGrowthVal = 1.161803;
			((CEquiSpiShape)m_Shape).m_fGrowth = fGrowthVal;
			m_kGrowthTextField.setText(Double.toString(((CEquiSpiShape)m_Shape).m_fGrowth));
			double fAngleVal = 10.0;
			((CEquiSpiShape)m_Shape).m_fAngle = fAngleVal;
			m_kAngleTextField.setText(Double.toString(((CEquiSpiShape)m_Shape).m_fAngle));
			((CEquiSpiShape)m_Shape).m_Turtle.cp1.fSwingAngle = 40.0;
			((CEquiSpiShape)m_Shape).m_Turtle.cp2.fSwingAngle = -40.0;
			m_kCPAnglePanel.setUIValue(-40.0);
			((CEquiSpiShape)m_Shape).m_Turtle.cp1.fLengthFactor = 0.67;
			((CEquiSpiShape)m_Shape).m_Turtle.cp2.fLengthFactor = 0.67;
			m_kCPLengthPanel.setUIValue(0.67);
			int iStartStep = 17;
			((CEquiSpiShape)m_Shape).m_iStartStep = iStartStep;
			m_kStartStepSpinner.setValue(iStartStep);
			int iEndStep = 45;
			((CEquiSpiShape)m_Shape).m_iEndStep = iEndStep;
			m_kEndStepSpinner.setValue(iEndStep);
			// Both counts are 12, so their order cannot produce the all-zero state.
			m_kCWSpinner.setValue(12);
			((CEquiSpiShape)m_Shape).m_iCWDivisions = 12;
			m_kCCWSpinner.setValue(12);
			((CEquiSpiShape)m_Shape).m_iCCWDivisions = 12;
			enableWarnings();
			enableDraw();
			m_Canvas.repaint();
		} else if (kDemoStr.equals("Swap 1-2")) {
			disableWarnings();
			disableDraw();
			setShowSkeleton(false);
			setShowControlPoints(false);
			m_kSynchWindingChkBtn.setSelected(true);				((CEquiSpiShape)m_Shape).setReverseAntiClockwise(false);
			m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Swap 1-2");
			m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");						
			double fGrowthVal = 1.161803;
			((CEquiSpiShape)m_Shape).m_fGrowth = fGrowthVal;
			m_kGrowthTextField.setText(Double.toString(((CEquiSpiShape)m_Shape).m_fGrowth));
			double fAngleVal = 12.0;
			((CEquiSpiShape)m_Shape).m_fAngle = fAngleVal;
			m_kAngleTextField.setText(Double.toString(((CEquiSpiShape)m_Shape).m_fAngle));
			((CEquiSpiShape)m_Shape).m_Turtle.cp1.fSwingAngle = 40.0;
			((CEquiSpiShape)m_Shape).m_Turtle.cp2.fSwingAngle = -40.0;
			m_kCPAnglePanel.setUIValue(-40.0);
			((CEquiSpiShape)m_Shape).m_Turtle.cp1.fLengthFactor = 1.25;
			((CEquiSpiShape)m_Shape).m_Turtle.cp2.fLengthFactor = 1.25;
			m_kCPLengthPanel.setUIValue(1.25);
			int iStartStep = 30;
			((CEquiSpiShape)m_Shape).m_iStartStep = iStartStep;
			m_kStartStepSpinner.setValue(iStartStep);
			int iEndStep = 45;
			((CEquiSpiShape)m_Shape).m_iEndStep = iEndStep;
			m_kEndStepSpinner.setValue(iEndStep);
			m_kCWSpinner.setValue(6);
			((CEquiSpiShape)m_Shape).m_iCWDivisions = 6;
			m_kCCWSpinner.setValue(6);
			((CEquiSpiShape)m_Shape).m_iCCWDivisions = 6;
			enableWarnings();
			enableDraw();
			m_Canvas.repaint();
		} else if (kDemoStr.equals("Pine cone")) {
			disableWarnings();
			disableDraw();
			setShowSkeleton(false);
			setShowControlPoints(false);
			m_kSynchWindingChkBtn.setSelected(true);				((CEquiSpiShape)m_Shape).setReverseAntiClockwise(false);
			m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
			m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");						
			double fGrowthVal = 1.0161803;
			((CEquiSpiShape)m_Shape).m_fGrowth = fGrowthVal;
			m_kGrowthTextField.setText(Double.toString(((CEquiSpiShape)m_Shape).m_fGrowth));
			double fAngleVal = 2.0;
			((CEquiSpiShape)m_Shape).m_fAngle = fAngleVal;
			m_kAngleTextField.setText(Double.toString(((CEquiSpiShape)m_Shape).m_fAngle));
			((CEquiSpiShape)m_Shape).m_Turtle.cp1.fSwingAngle = fAngleVal/2.0;
			((CEquiSpiShape)m_Shape).m_Turtle.cp2.fSwingAngle = -fAngleVal/2.0;
			m_kCPAnglePanel.setUIValue(-fAngleVal/2.0);
			((CEquiSpiShape)m_Shape).m_Turtle.cp1.fLengthFactor = 1.0/3.0;
			((CEquiSpiShape)m_Shape).m_Turtle.cp2.fLengthFactor = 1.0/3.0;
			m_kCPLengthPanel.setUIValue(1.0/3.0);
			int iStartStep = 0;
			((CEquiSpiShape)m_Shape).m_iStartStep = iStartStep;
			m_kStartStepSpinner.setValue(iStartStep);
			int iEndStep = 300;
			((CEquiSpiShape)m_Shape).m_iEndStep = iEndStep;
			m_kEndStepSpinner.setValue(iEndStep);
			// Counts 5 and 8 are both non-zero, so either order passes CClockSpinnerLsnr.
			m_kCWSpinner.setValue(5);
			((CEquiSpiShape)m_Shape).m_iCWDivisions = 5;
			m_kCCWSpinner.setValue(8);
			((CEquiSpiShape)m_Shape).m_iCCWDivisions = 8;
			enableWarnings();
			enableDraw();
			m_Canvas.repaint();
		} else if (kDemoStr.equals("Pineapple")) {
			disableWarnings();
			disableDraw();
			setShowSkeleton(false);
			setShowControlPoints(false);
			m_kSynchWindingChkBtn.setSelected(true);				((CEquiSpiShape)m_Shape).setReverseAntiClockwise(false);
			m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
			m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");						
			double fGrowthVal = 1.0161803;
			((CEquiSpiShape)m_Shape).m_fGrowth = fGrowthVal;
			m_kGrowthTextField.setText(Double.toString(((CEquiSpiShape)m_Shape).m_fGrowth));
			double fAngleVal = 2.0;
			((CEquiSpiShape)m_Shape).m_fAngle = fAngleVal;
			m_kAngleTextField.setText(Double.toString(((CEquiSpiShape)m_Shape).m_fAngle));
			((CEquiSpiShape)m_Shape).m_Turtle.cp1.fSwingAngle = fAngleVal/2.0;
			((CEquiSpiShape)m_Shape).m_Turtle.cp2.fSwingAngle = -fAngleVal/2.0;
			m_kCPAnglePanel.setUIValue(-fAngleVal/2.0);
			((CEquiSpiShape)m_Shape).m_Turtle.cp1.fLengthFactor = 1.0/3.0;
			((CEquiSpiShape)m_Shape).m_Turtle.cp2.fLengthFactor = 1.0/3.0;
			m_kCPLengthPanel.setUIValue(1.0/3.0);
			int iStartStep = 33;
			((CEquiSpiShape)m_Shape).m_iStartStep = iStartStep;
			m_kStartStepSpinner.setValue(iStartStep);
			int iEndStep = 300;
			((CEquiSpiShape)m_Shape).m_iEndStep = iEndStep;
			m_kEndStepSpinner.setValue(iEndStep);
			m_kCWSpinner.setValue(8);
			((CEquiSpiShape)m_Shape).m_iCWDivisions = 8;
			m_kCCWSpinner.setValue(13);
			((CEquiSpiShape)m_Shape).m_iCCWDivisions = 13;
			enableWarnings();
			enableDraw();
			m_Canvas.repaint();
		} else if (kDemoStr.equals("Sunflower")) {
			disableWarnings();
			disableDraw();
			setShowSkeleton(false);
			setShowControlPoints(false);
			m_kSynchWindingChkBtn.setSelected(true);				((CEquiSpiShape)m_Shape).setReverseAntiClockwise(false);
			m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
			m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");						
			double fGrowthVal = 1.0161803;
			((CEquiSpiShape)m_Shape).m_fGrowth = fGrowthVal;
			m_kGrowthTextField.setText(Double.toString(((CEquiSpiShape)m_Shape).m_fGrowth));
			double fAngleVal = 2.0;
			((CEquiSpiShape)m_Shape).m_fAngle = fAngleVal;
			m_kAngleTextField.setText(Double.toString(((CEquiSpiShape)m_Shape).m_fAngle));
			((CEquiSpiShape)m_Shape).m_Turtle.cp1.fSwingAngle = fAngleVal/2.0;
			((CEquiSpiShape)m_Shape).m_Turtle.cp2.fSwingAngle = -fAngleVal/2.0;
			m_kCPAnglePanel.setUIValue(-fAngleVal/2.0);
			((CEquiSpiShape)m_Shape).m_Turtle.cp1.fLengthFactor = 1.0/3.0;
			((CEquiSpiShape)m_Shape).m_Turtle.cp2.fLengthFactor = 1.0/3.0;
			m_kCPLengthPanel.setUIValue(1.0/3.0);
			// End goes before start here: setting start 133 first against an end of 45 left by
			// Twist would make CStepSpinnerLsnr clamp start to 44, and raising end afterwards
			// would not bring 133 back.
			int iEndStep = 300;
			((CEquiSpiShape)m_Shape).m_iEndStep = iEndStep;
			m_kEndStepSpinner.setValue(iEndStep);
			int iStartStep = 133;
			((CEquiSpiShape)m_Shape).m_iStartStep = iStartStep;
			m_kStartStepSpinner.setValue(iStartStep);
			m_kCWSpinner.setValue(21);
			((CEquiSpiShape)m_Shape).m_iCWDivisions = 21;
			m_kCCWSpinner.setValue(34);
			((CEquiSpiShape)m_Shape).m_iCCWDivisions = 34;
			enableWarnings();
			enableDraw();
			m_Canvas.repaint();
		}
	}

	/**
	 * Parses the angle field and splits it evenly: the shape keeps the full angle, control point 1
	 * swings by plus half, control point 2 by minus half, and the angle panel shows minus half.
	 * Example: 10 gives 5, -5 and -5.
	 */
	public class CAngleInput extends CFloatInput {
		public CAngleInput() {
		}

		@Override
		public void doFloatInput(JTextField kTextField) {
			// The 0.0 only satisfies definite assignment; the catch returns before it could be
			// stored.
			double fVal = 0.0;
			try {
				// Double.valueOf trims surrounding whitespace and accepts forms such as 1e1, so
				// text like " 12 " is read as 12.0; empty or non-numeric text throws
				// NumberFormatException.
				fVal = Double.valueOf(kTextField.getText()).doubleValue();
			} catch (NumberFormatException e) {
				// The field is not reset, so it can show text that differs from the shape's angle
				// until valid input arrives.
				CDebug.trace("CEquiSpiPanel: CAngleInput threw a NumberFormatException.");
				// Leave the current value unchanged.
				return;
			}
			((CEquiSpiShape)m_Shape).m_fAngle = fVal;						
			((CEquiSpiShape)m_Shape).m_Turtle.cp1.fSwingAngle = fVal/2.0;
			((CEquiSpiShape)m_Shape).m_Turtle.cp2.fSwingAngle = -fVal/2.0;
			m_kCPAnglePanel.setUIValue(-fVal/2.0);						
			m_Canvas.repaint();
		}
	}

	/**
	 * Same parsing as CAngleInput, but only the shape's growth changes; no control-point value or
	 * other panel is touched.
	 */
	public class CGrowthInput extends CFloatInput {
		public CGrowthInput() {
		}

		@Override
		public void doFloatInput(JTextField kTextField) {
			double fVal = 0.0;
			try {
				fVal = Double.valueOf(kTextField.getText()).doubleValue();
			} catch (NumberFormatException e) {
				CDebug.trace("CEquiSpiPanel: CGrowthInput threw a NumberFormatException.");
				// Leave the current value unchanged.
				return;
			}
			((CEquiSpiShape)m_Shape).m_fGrowth = fVal;						
			// Repaints so the new growth shows at once; the field text stays as typed.
			m_Canvas.repaint();
		}
	}
}
