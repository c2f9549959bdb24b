/*
 * Builds the Swing control panel for a rolled polygon and wires every control straight to the
 * fields of a CPolyRollShape held in m_Shape. The constructor reads the shape's current values to
 * seed the radio buttons, spinners, read-only text fields and side-length slider, so
 * super.Initialise() must leave m_Shape holding a CPolyRollShape before any of those casts run;
 * createShape is the override that builds it. Each inner listener writes one or two shape fields,
 * refreshes the matching read-only field where there is one, and then repaints m_Canvas so the
 * shape redraws from the new values.
 */
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CPolyRollPanel extends CBasePanel
{
	JSlider m_kSideLengthSlider = null;
	JRadioButton m_kConvexPolyRadBtn = null;
	JRadioButton m_kStellarPolyRadBtn = null;
	JSpinner m_kSymmetrySpinner = null;
	JSpinner  m_kVerticesSpinner  = null;
	/**
	 * Both text fields are made non-editable below, so their text comes only from the constructor
	 * and the listeners, which copy it from the shape's fields.
	 */
	JTextField m_kExteriorAngleTextField = null;
	JTextField m_kSideLengthTextField = null;
	
	public CPolyRollPanel()
	{
		// Must run first: every following step adds to m_shapeJP1 or casts m_Shape, and both are
		// used as already set up.
		super.Initialise();		
		setName("PolyRoll");
		 
		m_shapeJP1.setBorder(new TitledBorder(new EtchedBorder(), " " + "PolyRoll" + " ", TitledBorder.LEFT, TitledBorder.TOP, sansSerifBold));
		
		JPanel polyRadiosJP = new JPanel();  
		polyRadiosJP.setLayout(new BoxLayout(polyRadiosJP, BoxLayout.X_AXIS));
		polyRadiosJP.setMaximumSize(new Dimension(200,30));
		ButtonGroup polygonRadioBtnGroup = new ButtonGroup(); 
		PolyTypeRadioBtnLsnr PolyTypeListener = new PolyTypeRadioBtnLsnr();		
		// The initial radio choice mirrors the shape's mode, so with the shape's default STELLAR
		// mode the Stellar button starts selected; putting both buttons in one ButtonGroup keeps
		// only one selected at a time.
		boolean bIsStellar = ((CPolyRollShape)m_Shape).m_iPolyMode == ((CPolyRollShape)m_Shape).STELLAR;
		m_kConvexPolyRadBtn = new JRadioButton("Convex", !bIsStellar);
		m_kConvexPolyRadBtn.setFont(sansSerifPlain);
		m_kConvexPolyRadBtn.addActionListener(PolyTypeListener);
		polygonRadioBtnGroup.add(m_kConvexPolyRadBtn);
		m_kStellarPolyRadBtn = new JRadioButton("Stellar",  bIsStellar);
		m_kStellarPolyRadBtn.setFont(sansSerifPlain);
		m_kStellarPolyRadBtn.addActionListener(PolyTypeListener);
		polygonRadioBtnGroup.add(m_kStellarPolyRadBtn);
		polyRadiosJP.add(Box.createHorizontalGlue()); 
		polyRadiosJP.add(m_kConvexPolyRadBtn);
		polyRadiosJP.add(Box.createHorizontalGlue()); 
		polyRadiosJP.add(m_kStellarPolyRadBtn);
		polyRadiosJP.add(Box.createHorizontalGlue()); 
		m_shapeJP1.add(polyRadiosJP);
		m_shapeJP1.add(Box.createVerticalStrut(3));
		
		JPanel vertexJP = new JPanel(); 
		vertexJP.setLayout(new BoxLayout(vertexJP, BoxLayout.X_AXIS));
		vertexJP.setMaximumSize(new Dimension(200,30));
		 
		JLabel vertslabel = new JLabel("Vertices:", JLabel.RIGHT);
		vertslabel.setFont(sansSerifPlain);
		vertslabel.setMaximumSize(new Dimension(35,16));
		int iVQuantity = ((CPolyRollShape)m_Shape).m_iVertexQuantity;
		// Range 3 to 40 in steps of 1, seeded from the shape's vertex count (5 by default);
		// SpinnerNumberModel throws IllegalArgumentException if the seed lies outside that range.
		SpinnerModel kVerticesModel = new SpinnerNumberModel(iVQuantity, 3,  40, 1); 	
		m_kVerticesSpinner = new JSpinner(kVerticesModel);
		m_kVerticesSpinner.setMaximumSize(new Dimension(60, 20));	
		m_kVerticesSpinner.setFont(sansSerifPlain);
		m_kVerticesSpinner.addChangeListener(new CVertexSpinnerLsnr());
		vertexJP.add(Box.createHorizontalGlue());
		vertexJP.add(vertslabel);
		vertexJP.add(Box.createHorizontalStrut(5));
		vertexJP.add(m_kVerticesSpinner);
		vertexJP.add(Box.createHorizontalStrut(5));
		m_shapeJP1.add(vertexJP);
		m_shapeJP1.add(Box.createVerticalStrut(3));
		
		JPanel symmetryJP = new JPanel(); 
		symmetryJP.setLayout(new BoxLayout(symmetryJP, BoxLayout.X_AXIS));
		symmetryJP.setMaximumSize(new Dimension(200,30));
		 
		JLabel roll_label = new JLabel("Symmetry:",JLabel.RIGHT);
		roll_label.setFont(sansSerifPlain);
		roll_label.setMaximumSize(new Dimension(35,16));
	
		int iSymmetryQuantity = ((CPolyRollShape)m_Shape).m_iSymmetryQuantity;
		
		// A minimum of 1 keeps the 360/fVal division in CSymmetrySpinnerLsnr away from zero.
		SpinnerModel kSymmetryModel = new SpinnerNumberModel(iSymmetryQuantity, 1,  40, 1); // value, min, max, step 	
		m_kSymmetrySpinner = new JSpinner(kSymmetryModel);
		m_kSymmetrySpinner.setMaximumSize(new Dimension(60, 20));	
		m_kSymmetrySpinner.setFont(sansSerifPlain);
		
		m_kSymmetrySpinner.addChangeListener(new CSymmetrySpinnerLsnr());
		symmetryJP.add(Box.createHorizontalGlue());
		symmetryJP.add(roll_label);
		symmetryJP.add(Box.createHorizontalStrut(5));
		symmetryJP.add(m_kSymmetrySpinner);
		symmetryJP.add(Box.createHorizontalStrut(5));
		m_shapeJP1.add(symmetryJP);
		m_shapeJP1.add(Box.createVerticalStrut(3));
		JPanel angleDisplayJP = new JPanel();  
		angleDisplayJP.setLayout(new BoxLayout(angleDisplayJP, BoxLayout.X_AXIS));
		angleDisplayJP.setMaximumSize(new Dimension(200,30));
		double fAngle = ((CPolyRollShape)m_Shape).m_fExteriorAngle;
		
		JLabel angleLabel = new JLabel("Exterior angle:",JLabel.RIGHT);
		angleLabel.setFont(sansSerifPlain);
		// angle 
		m_kExteriorAngleTextField = new JTextField(Double.toString(fAngle), 8);
		m_kExteriorAngleTextField.setMaximumSize(new Dimension(60, 16));
		m_kExteriorAngleTextField.setFont(sansSerifPlain);
		
		m_kExteriorAngleTextField.setEditable(false);
		angleDisplayJP.add(Box.createHorizontalGlue());
		angleDisplayJP.add(angleLabel);
		angleDisplayJP.add(Box.createHorizontalStrut(5));
		angleDisplayJP.add(m_kExteriorAngleTextField);
		angleDisplayJP.add(Box.createHorizontalStrut(5));
		m_shapeJP1.add(angleDisplayJP);
		m_shapeJP1.add(Box.createVerticalStrut(3));
		// Truncated to int because the slider and this field hold whole numbers, so the default
		// side length 185.0 shows as "185".
		int iSideVal = (int) ((CPolyRollShape)m_Shape).m_fSideLength;
		
		JPanel sideLengthJP = new JPanel();  
		sideLengthJP.setLayout(new BoxLayout(sideLengthJP, BoxLayout.X_AXIS));
		sideLengthJP.setMaximumSize(new Dimension(200,30));
		
		
		JLabel sideLabel = new JLabel("Side length:",JLabel.RIGHT);
		sideLabel.setFont(sansSerifPlain);
		
		
		// side 
		m_kSideLengthTextField = new JTextField(Integer.toString(iSideVal), 8);
		m_kSideLengthTextField.setMaximumSize(new Dimension(60, 16));
		m_kSideLengthTextField.setFont(sansSerifPlain);
		
		
		m_kSideLengthTextField.setEditable(false);
		sideLengthJP.add(Box.createHorizontalGlue());
		sideLengthJP.add(sideLabel);
		sideLengthJP.add(Box.createHorizontalStrut(5));
		sideLengthJP.add(m_kSideLengthTextField);
		sideLengthJP.add(Box.createHorizontalStrut(5));
		m_shapeJP1.add(sideLengthJP);
		m_shapeJP1.add(Box.createVerticalStrut(3));
		//Create the slider
		JPanel sliderSideJP = new JPanel();
		sliderSideJP.setLayout(new BoxLayout(sliderSideJP, BoxLayout.X_AXIS));
		sliderSideJP.setMaximumSize(new Dimension(200,30));
		
		// Slider runs from 5 to 445; JSlider throws IllegalArgumentException if the seeded side
		// length falls outside that range.
		m_kSideLengthSlider = new JSlider(JSlider.HORIZONTAL, 5, 445, iSideVal);
		m_kSideLengthSlider.addChangeListener(new SizeSliderLsnr()); 
		sliderSideJP.add(Box.createHorizontalGlue());
		sliderSideJP.add(m_kSideLengthSlider);
		sliderSideJP.add(Box.createHorizontalStrut(5));
		m_shapeJP1.add(sliderSideJP);
		m_shapeJP1.add(Box.createVerticalStrut(3));
		
		m_kDemosJP.setVisible(false);
	
		enableDraw();
	}// end of constructor
	
	@Override
	public void createShape()
	{
		m_Shape = new CPolyRollShape();
	}
	
	/**
	 * Copies the slider's integer value into the shape's side length; because the text is rebuilt
	 * with Double.toString, a move to 200 shows "200.0" where the constructor showed "185".
	 * JSlider fires this on every step of a drag, so the canvas repaints continuously while
	 * dragging.
	 */
	class SizeSliderLsnr implements ChangeListener
	{
		public void stateChanged(ChangeEvent evt)
		{
			((CPolyRollShape)m_Shape).m_fSideLength = m_kSideLengthSlider.getValue();
			m_kSideLengthTextField.setText(Double.toString(((CPolyRollShape)m_Shape).m_fSideLength));
			m_Canvas.repaint();		
		}
	}
	
	class PolyTypeRadioBtnLsnr  implements ActionListener 
	{
		/**
		 * The vertex count is read from the spinner rather than the shape, then passed to
		 * CMath.convexAngle or CMath.stellarAngle depending on which button fired; the button is
		 * matched by identity against the two fields, and the canvas repaints either way.
		 */
		public void actionPerformed(ActionEvent  evt)
		{
			JRadioButton rButton = (JRadioButton) evt.getSource();
			SpinnerNumberModel kModel = (SpinnerNumberModel) m_kVerticesSpinner.getModel();
			int iVal = kModel.getNumber().intValue();
			
			if (rButton == m_kConvexPolyRadBtn)
			{
				((CPolyRollShape)m_Shape).m_iPolyMode = ((CPolyRollShape)m_Shape).CONVEX;
				((CPolyRollShape)m_Shape).m_fExteriorAngle = CMath.convexAngle(iVal); 
				m_kExteriorAngleTextField.setText(Double.toString(((CPolyRollShape)m_Shape).m_fExteriorAngle));
			}
			if (rButton == m_kStellarPolyRadBtn)
			{
				((CPolyRollShape)m_Shape).m_iPolyMode = ((CPolyRollShape)m_Shape).STELLAR;
				((CPolyRollShape)m_Shape).m_fExteriorAngle = CMath.stellarAngle(iVal); 
				m_kExteriorAngleTextField.setText(Double.toString(((CPolyRollShape)m_Shape).m_fExteriorAngle));
			}
			m_Canvas.repaint();		
		}
	}
	
	class CVertexSpinnerLsnr implements ChangeListener 
	{
	  /**
	   * Recomputes the exterior angle for the new vertex count using whichever formula the shape's
	   * current mode selects; if the mode matches neither constant, only the repaint happens.
	   */
	  public void stateChanged(ChangeEvent  evt)
	   {
		 JSpinner kSpinner = (JSpinner)evt.getSource();
		 SpinnerNumberModel kModel = (SpinnerNumberModel) kSpinner.getModel();
		 int iVal = kModel.getNumber().intValue();
		 
		 if (((CPolyRollShape)m_Shape).m_iPolyMode == ((CPolyRollShape)m_Shape).STELLAR)
		 {
			 ((CPolyRollShape)m_Shape).m_fExteriorAngle = CMath.stellarAngle(iVal);
			 m_kExteriorAngleTextField.setText(Double.toString(((CPolyRollShape)m_Shape).m_fExteriorAngle));
		 }
		 
		 if  (((CPolyRollShape)m_Shape).m_iPolyMode == ((CPolyRollShape)m_Shape).CONVEX)
		 {
			 ((CPolyRollShape)m_Shape).m_fExteriorAngle = CMath.convexAngle(iVal);
			 m_kExteriorAngleTextField.setText(Double.toString(((CPolyRollShape)m_Shape).m_fExteriorAngle));
		 }
		 
		 m_Canvas.repaint();		
	   }
	}
	
	class CSymmetrySpinnerLsnr implements ChangeListener 
	{
	  public void stateChanged(ChangeEvent  evt)
	   {
		 JSpinner kSpinner = (JSpinner)evt.getSource();
		 SpinnerNumberModel kModel = (SpinnerNumberModel) kSpinner.getModel();
		 double fVal = kModel.getNumber().doubleValue();
		 ((CPolyRollShape)m_Shape).m_fRollAngle = 360/fVal;
		if (fVal > 1)
			 ((CPolyRollShape)m_Shape).m_bDoSymmetry = true;
		else
			 ((CPolyRollShape)m_Shape).m_bDoSymmetry = false;
		m_Canvas.repaint();		
	   }
	}// end of symmetry spinner listener
}// end of CPolyRollPanel
