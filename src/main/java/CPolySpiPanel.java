/*
 * Builds the Swing controls for a PolySpi shape and keeps a CPolySpiShape's fields in step with
 * them. The controls are a Convex/Stellar radio pair, a vertex-count spinner, read-only fields for
 * exterior angle, side length, increment, steps and decay, and sliders for the last four. Each
 * listener writes its new value straight into the shared m_Shape, echoes it into the matching text
 * field and asks m_Canvas to repaint. The radio buttons and the spinner both feed the exterior
 * angle: the poly mode picks CMath.convexAngle or CMath.stellarAngle, and the spinner supplies the
 * vertex count. The constructor reads the shape's starting values to seed the widgets, so m_Shape
 * must already hold a CPolySpiShape when it runs.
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
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Relies on inherited members such as m_Shape, m_shapeJP1, m_Canvas and the fonts. Every access to
 * m_Shape casts it to CPolySpiShape, so any other shape type there would throw ClassCastException.
 */
public class CPolySpiPanel extends CBasePanel
{
   /**
    * Sliders for side length (1 to 200), increment (1 to 100), step count (1 to 300) and decay (0
    * to 200). Their integer positions are scaled, where needed, by the listeners before reaching
    * the shape.
    */
   JSlider m_kSideLengthSlider = null;
   JSlider m_kSideIncSlider = null;
   JSlider m_kStepsSlider = null;
   JSlider m_kDecaySlider = null;
   /**
    * Both buttons share one ButtonGroup, so selecting one clears the other; the selection decides
    * the shape's m_iPolyMode.
    */
   JRadioButton m_kConvexPolyRadBtn = null; 
   JRadioButton m_kStellarPolyRadBtn = null;
   /**
    * Vertex count for the exterior-angle formulas, held by its model between 3 and 40 in steps of
    * 1.
    */
   JSpinner m_kVerticesSpinner = null;
   /**
    * All five fields are display-only; after construction only the listeners and
    * calculateExteriorAngle rewrite them.
    */
   JTextField m_kExteriorAngleTextField = null;
   JTextField m_kSideLengthTextField = null;
   JTextField m_kIncLengthTextField = null;
   JTextField m_kStepsTextField = null;
   JTextField m_kDecayTextField = null;

  /**
   * Builds the PolySpi controls.
   */
  public CPolySpiPanel()
  {
    // Base panel setup runs first, because every later line uses inherited members and the casts
    // below throw unless m_Shape already holds a CPolySpiShape.
    super.Initialise();
    
    setName("PolySpi");
    
    m_shapeJP1.setBorder( new TitledBorder( new EtchedBorder() , " PolySpi " , TitledBorder.LEFT, TitledBorder.TOP, sansSerifBold ) );

    JPanel polyRadiosJP = new JPanel( );
    polyRadiosJP.setLayout( new BoxLayout( polyRadiosJP , BoxLayout.X_AXIS  ) );
    // Each row is a horizontal BoxLayout capped at 200 by 30 so it cannot grow past that size
    // inside m_shapeJP1; every row below uses the same cap, and leading glue pushes its contents
    // to the right.
    polyRadiosJP.setMaximumSize( new Dimension( 200 , 30 ) );
    ButtonGroup polygonRadioBtnGroup = new ButtonGroup();
    // One listener instance serves both buttons and tells them apart by the event source.
    PolyTypeRadioBtnLsnr PolyTypeListener = new PolyTypeRadioBtnLsnr(); // class defined below    
    m_kConvexPolyRadBtn = new JRadioButton( "Convex", false );
    m_kConvexPolyRadBtn.setFont( sansSerifPlain );
    m_kConvexPolyRadBtn.addActionListener( PolyTypeListener );
    polygonRadioBtnGroup.add(m_kConvexPolyRadBtn);
    // add stellar radio button
    m_kStellarPolyRadBtn = new JRadioButton( "Stellar", true );
    m_kStellarPolyRadBtn.setFont( sansSerifPlain );
    m_kStellarPolyRadBtn.addActionListener( PolyTypeListener );
    // Stellar is created selected, matching the shape's default m_iPolyMode of STELLAR, so the UI
    // and the model agree at start without any listener firing.
    polygonRadioBtnGroup.add(m_kStellarPolyRadBtn);
    // selected Stellar
    polyRadiosJP.add( Box.createHorizontalGlue() );
    polyRadiosJP.add( m_kConvexPolyRadBtn );
    polyRadiosJP.add( Box.createHorizontalGlue() );
    polyRadiosJP.add( m_kStellarPolyRadBtn );
    polyRadiosJP.add( Box.createHorizontalGlue() );
    m_shapeJP1.add( polyRadiosJP );
    m_shapeJP1.add( Box.createVerticalStrut(3) );

    // add vertices spinner
    JPanel vertexJP = new JPanel( );
    vertexJP.setLayout( new BoxLayout( vertexJP , BoxLayout.X_AXIS  ) );
    vertexJP.setMaximumSize( new Dimension( 200 , 30 ) );
    JLabel vertslabel = new JLabel("Vertices:", SwingConstants.RIGHT);
    vertslabel.setFont(sansSerifPlain);
    vertslabel.setMaximumSize( new Dimension( 35 , 16 ) );
    SpinnerModel kVerticesModel = new SpinnerNumberModel(3, 3, 40, 1);     
    m_kVerticesSpinner = new JSpinner(kVerticesModel);
    m_kVerticesSpinner.setMaximumSize( new Dimension( 60 , 20  ) );
    m_kVerticesSpinner.setFont(sansSerifPlain);
    // Any change of vertex count recomputes the exterior angle for the current mode through
    // CSpinnerLsnr.
    m_kVerticesSpinner.addChangeListener( new CSpinnerLsnr() );
    // add the vertices spinner to vertex JPanel
    vertexJP.add( Box.createHorizontalGlue() );
    vertexJP.add( vertslabel );
    vertexJP.add( Box.createHorizontalStrut(5) );
    vertexJP.add( m_kVerticesSpinner );
    vertexJP.add( Box.createHorizontalStrut(5) );
    m_shapeJP1.add( vertexJP );
    m_shapeJP1.add( Box.createVerticalStrut(3) );    
      
    JPanel symmetryJP = new JPanel( );
    symmetryJP.setLayout( new BoxLayout( symmetryJP , BoxLayout.X_AXIS  ) );
    symmetryJP.setMaximumSize( new Dimension( 200 , 30 ) ); // width, height

    // create exterior angle JPanel
    JPanel angleDisplayJP = new JPanel();
    angleDisplayJP.setLayout( new BoxLayout( angleDisplayJP , BoxLayout.X_AXIS  ) );
    angleDisplayJP.setMaximumSize( new Dimension( 200 , 30 ) );
    // No angle is computed from the spinner's starting value of 3; the field shows the shape's
    // stored 240.0 until the spinner or a radio button changes.
    double fAngle = ((CPolySpiShape)(m_Shape)).m_fExteriorAngle;
    JLabel angleLabel = new JLabel("Exterior angle:", SwingConstants.RIGHT);
    angleLabel.setFont( sansSerifPlain );
    m_kExteriorAngleTextField = new JTextField(Double.toString(fAngle), 8); 
    m_kExteriorAngleTextField.setMaximumSize( new Dimension( 60 , 16 ) );
    m_kExteriorAngleTextField.setFont( sansSerifPlain );
    m_kExteriorAngleTextField.setOpaque(true);
    m_kExteriorAngleTextField.setEditable( false);
    // add the exterior angle label and textfield to angleDisplayJP 
    angleDisplayJP.add( Box.createHorizontalGlue()  );
    angleDisplayJP.add( angleLabel );
    angleDisplayJP.add( Box.createHorizontalStrut(5) );
    angleDisplayJP.add( m_kExteriorAngleTextField  );    
    angleDisplayJP.add( Box.createHorizontalStrut(5) );
    m_shapeJP1.add( angleDisplayJP );
    m_shapeJP1.add( Box.createVerticalStrut(3) );

    // add side length JPanel
    int iSideVal = (int)((CPolySpiShape)m_Shape).m_fSideLength;
    JPanel sideLengthJP = new JPanel( );
    sideLengthJP.setLayout( new BoxLayout( sideLengthJP , BoxLayout.X_AXIS  ) );
    sideLengthJP.setMaximumSize( new Dimension( 200 , 30 ) ); 
    JLabel sideLabel = new JLabel("Side length:", SwingConstants.RIGHT);
    sideLabel.setFont(sansSerifPlain);
    // The side length is truncated to int for both this text and the slider start, so the default
    // 92.0 shows as 92. After any slider move, SizeSliderLsnr writes the double form, 92.0.
    m_kSideLengthTextField = new JTextField(Integer.toString(iSideVal), 8); 
    m_kSideLengthTextField.setMaximumSize( new Dimension( 60 , 16 ) );
    m_kSideLengthTextField.setFont( sansSerifPlain );
    m_kSideLengthTextField.setOpaque(true);
    m_kSideLengthTextField.setEditable( false);
    // add the side length label and textfield to sideLengthJP 
    sideLengthJP.add( Box.createHorizontalGlue() );
    sideLengthJP.add( sideLabel );
    sideLengthJP.add( Box.createHorizontalStrut(5) );
    sideLengthJP.add( m_kSideLengthTextField  );    
    sideLengthJP.add( Box.createHorizontalStrut(5) );
    m_shapeJP1.add( sideLengthJP );
    m_shapeJP1.add( Box.createVerticalStrut(3) );

    // add side size slider    
    JPanel sliderSideJP = new JPanel( );
    sliderSideJP.setLayout( new BoxLayout( sliderSideJP , BoxLayout.X_AXIS  ) );
    sliderSideJP.setMaximumSize( new Dimension( 200 , 30 ) ); // width, height    
    // create the slider to control side length.
    m_kSideLengthSlider = new JSlider(JSlider.HORIZONTAL, 1, 200, iSideVal);  //Orientation, min, max, value 
    // Each move sets m_fSideLength to the raw slider position with no scaling.
    m_kSideLengthSlider.addChangeListener(new SizeSliderLsnr());
    // add the side length slider to sliderSideJP
    sliderSideJP.add( Box.createHorizontalGlue() );
    sliderSideJP.add( m_kSideLengthSlider  );
    sliderSideJP.add( Box.createHorizontalStrut(5) );
    m_shapeJP1.add( sliderSideJP );

    m_shapeJP1.add( Box.createVerticalStrut(3) );         

    // add Inc length JPanel
    int iIncVal = (int)((CPolySpiShape)m_Shape).m_fIncLength;
    JPanel incLengthJP = new JPanel( );
    incLengthJP.setLayout( new BoxLayout( incLengthJP , BoxLayout.X_AXIS  ) );
    incLengthJP.setMaximumSize( new Dimension( 200 , 30 ) ); 
    JLabel incLabel = new JLabel("Inc length:", SwingConstants.RIGHT);
    incLabel.setFont(sansSerifPlain);
    // iIncVal is an int widened back to double, so the default shows as 2.0; a fractional
    // increment would lose its fraction both here and in the slider start.
    m_kIncLengthTextField = new JTextField(Double.toString(iIncVal), 8); 
    m_kIncLengthTextField.setMaximumSize( new Dimension( 60 , 16 ) );
    m_kIncLengthTextField.setFont( sansSerifPlain );
    m_kIncLengthTextField.setOpaque(true);
    m_kIncLengthTextField.setEditable( false);
    // add the Inc length label and textfield to incLengthJP 
    incLengthJP.add( Box.createHorizontalGlue() );
    incLengthJP.add( incLabel );
    incLengthJP.add( Box.createHorizontalStrut(5) );
    incLengthJP.add( m_kIncLengthTextField  );    
    incLengthJP.add( Box.createHorizontalStrut(5) );
    m_shapeJP1.add( incLengthJP );
    m_shapeJP1.add( Box.createVerticalStrut(3) );

    // add Inc size slider    
    JPanel sliderIncJP = new JPanel( );
    sliderIncJP.setLayout( new BoxLayout( sliderIncJP , BoxLayout.X_AXIS  ) );
    sliderIncJP.setMaximumSize( new Dimension( 200 , 30 ) ); // width, height    
    // create the slider to control Inc length.
    m_kSideIncSlider = new JSlider(JSlider.HORIZONTAL, 1, 100, iIncVal);  //Orientation, min, max, value 
    // The listener multiplies the position by m_kINC_FACTOR, 1.0 by default, so position 2 gives
    // an increment of 2.0.
    m_kSideIncSlider.addChangeListener(new IncSliderLsnr());
    // add the Inc length slider to sliderIncJP
    sliderIncJP.add( Box.createHorizontalGlue() );
    sliderIncJP.add( m_kSideIncSlider  );
    sliderIncJP.add( Box.createHorizontalStrut(5) );
    m_shapeJP1.add( sliderIncJP );

    m_shapeJP1.add( Box.createVerticalStrut(3) );         

    // add Steps JPanel
    int iStepVal = ((CPolySpiShape)m_Shape).m_iSteps;
    JPanel incStepsJP = new JPanel( );
    incStepsJP.setLayout( new BoxLayout( incStepsJP , BoxLayout.X_AXIS  ) );
    incStepsJP.setMaximumSize( new Dimension( 200 , 30 ) ); 
    JLabel stepsLabel = new JLabel("Steps:", SwingConstants.RIGHT);
    stepsLabel.setFont(sansSerifPlain);
    // Steps is already an int, so nothing is truncated; it shows 92 by default.
    m_kStepsTextField = new JTextField(Integer.toString(iStepVal), 8); 
    m_kStepsTextField.setMaximumSize( new Dimension( 60 , 16 ) );
    m_kStepsTextField.setFont( sansSerifPlain );
    m_kStepsTextField.setOpaque(true);
    m_kStepsTextField.setEditable( false);
    // add the Steps label and textfield to incStepsJP 
    incStepsJP.add( Box.createHorizontalGlue() );
    incStepsJP.add( stepsLabel );
    incStepsJP.add( Box.createHorizontalStrut(5) );
    incStepsJP.add( m_kStepsTextField  );    
    incStepsJP.add( Box.createHorizontalStrut(5) );
    m_shapeJP1.add( incStepsJP );
    m_shapeJP1.add( Box.createVerticalStrut(3) );

    // add Steps slider    
    JPanel sliderStepsJP = new JPanel( );
    sliderStepsJP.setLayout( new BoxLayout( sliderStepsJP , BoxLayout.X_AXIS  ) );
    sliderStepsJP.setMaximumSize( new Dimension( 200 , 30 ) ); // width, height    
    // create the slider to control the number of steps.
    m_kStepsSlider = new JSlider(JSlider.HORIZONTAL, 1, 300, iStepVal);  //Orientation, min, max, value 
    // The shape's draw loops once per step: it draws a side, turns by the exterior angle and
    // lengthens the next side by the increment. With the defaults (92 steps, side 92, increment 2)
    // the last side is 92 + 91 × 2 = 274.
    m_kStepsSlider.addChangeListener(new StepsSliderLsnr());
    // add the steps slider to sliderStepsJP
    sliderStepsJP.add( Box.createHorizontalGlue() );
    sliderStepsJP.add( m_kStepsSlider  );
    sliderStepsJP.add( Box.createHorizontalStrut(5) );
    m_shapeJP1.add( sliderStepsJP );

    m_shapeJP1.add( Box.createVerticalStrut(3) );         

    // add Decay JPanel
    JPanel decayStepsJP = new JPanel( );
    decayStepsJP.setLayout( new BoxLayout( decayStepsJP , BoxLayout.X_AXIS  ) );
    decayStepsJP.setMaximumSize( new Dimension( 200 , 30 ) ); 
    JLabel decayLabel = new JLabel("CP Angle Decay:", SwingConstants.RIGHT);
    decayLabel.setFont(sansSerifPlain);
    // The decay text is fixed at 2.0 rather than read from the shape; it matches the shape's
    // default m_fDecay of 2.0 and the slider start below.
    m_kDecayTextField = new JTextField("2.0", 8); 
    m_kDecayTextField.setMaximumSize( new Dimension( 60 , 16 ) );
    m_kDecayTextField.setFont( sansSerifPlain );
    m_kDecayTextField.setOpaque(true);
    m_kDecayTextField.setEditable( false);
    // add the Decay label and textfield to decayStepsJP 
    decayStepsJP.add( Box.createHorizontalGlue() );
    decayStepsJP.add( decayLabel );
    decayStepsJP.add( Box.createHorizontalStrut(5) );
    decayStepsJP.add( m_kDecayTextField  );    
    decayStepsJP.add( Box.createHorizontalStrut(5) );
    m_shapeJP1.add( decayStepsJP );
    m_shapeJP1.add( Box.createVerticalStrut(3) );

    // add Decay slider    
    JPanel sliderDecayJP = new JPanel( );
    sliderDecayJP.setLayout( new BoxLayout( sliderDecayJP , BoxLayout.X_AXIS  ) );
    sliderDecayJP.setMaximumSize( new Dimension( 200 , 30 ) ); // width, height    
    // create the slider to control Decay.
    m_kDecaySlider = new JSlider(JSlider.HORIZONTAL, 0, 200, 200);  //Orientation, min, max, value 
    // Starts at 200. The listener scales by m_kDECAY_FACTOR of 0.01, so 200 gives 2.0, and 0 stops
    // the control-point swing angles from changing between steps.
    m_kDecaySlider.addChangeListener(new DecaySliderLsnr());
    // add the Decay slider to sliderDecayJP
    sliderDecayJP.add( Box.createHorizontalGlue() );
    sliderDecayJP.add( m_kDecaySlider  );
    sliderDecayJP.add( Box.createHorizontalStrut(5) );
    m_shapeJP1.add( sliderDecayJP );

    m_shapeJP1.add( Box.createVerticalStrut(3) );         

    // The base panel's demo controls are hidden for this shape.
    m_kDemosJP.setVisible(false);
    enableDraw( );
  }

  /**
   * Creates an instance of the shape for this panel.
   */
  @Override
  public void createShape()
  {
    // The new shape carries its defaults: exterior angle 240, side 92, increment 2, 92 steps and
    // decay 2. The constructor reads these back from m_Shape to seed its widgets.
    m_Shape = new CPolySpiShape();
  }
  // \ createShape

  
  /**
   * Recalculates the exterior angle for the current polygon mode.
   * @param iV number of vertices
   */
  public void calculateExteriorAngle( int iV )
  {

    // Two separate checks rather than if/else. This panel only ever sets m_iPolyMode to CONVEX or
    // STELLAR, so one branch runs; for any other mode the angle and the text stay as they were,
    // yet the canvas still repaints. The stored angle later decides the start placement in the
    // shape's initialiseTurtle, which uses the obtuse set-up above 90 degrees and the acute one at
    // 90 or less.
    if( ((CPolySpiShape)m_Shape).m_iPolyMode == ((CPolySpiShape) m_Shape).STELLAR )
    {
      ((CPolySpiShape)m_Shape).m_fExteriorAngle = CMath.stellarAngle( iV );
      m_kExteriorAngleTextField.setText( Double.toString(((CPolySpiShape)m_Shape).m_fExteriorAngle) );
    }
    if( ((CPolySpiShape)m_Shape).m_iPolyMode == ((CPolySpiShape) m_Shape).CONVEX )
    {
      ((CPolySpiShape)m_Shape).m_fExteriorAngle = CMath.convexAngle( iV );
      m_kExteriorAngleTextField.setText( Double.toString(((CPolySpiShape)m_Shape).m_fExteriorAngle) );
    }    
    m_Canvas.repaint();
  }
  
  public void setExteriorAngle()
  {
  }
  // \ setExteriorAngle
  
  class SizeSliderLsnr implements ChangeListener
  {
    /**
     * The slider's integer goes into m_fSideLength unscaled. The shape's draw also uses this field
     * to reset both control-point lengths after each pass.
     */
    public void stateChanged( ChangeEvent evt )
    {
      ((CPolySpiShape)m_Shape).m_fSideLength = m_kSideLengthSlider.getValue( );
      m_kSideLengthTextField.setText( Double.toString(((CPolySpiShape)m_Shape).m_fSideLength) );
      m_Canvas.repaint();
    }
  }

  class IncSliderLsnr implements ChangeListener
  {
    public void stateChanged( ChangeEvent evt )
    {
      ((CPolySpiShape)m_Shape).m_fIncLength  = ((CPolySpiShape)m_Shape).m_kINC_FACTOR * m_kSideIncSlider.getValue( );
      m_kIncLengthTextField.setText( Double.toString(((CPolySpiShape)m_Shape).m_fIncLength) );
      m_Canvas.repaint();
    }
  }

  class StepsSliderLsnr implements ChangeListener
  {
    /**
     * Steps need no scaling; the integer goes straight into m_iSteps and is shown as an integer.
     */
    public void stateChanged( ChangeEvent evt )
    {
      ((CPolySpiShape)m_Shape).m_iSteps = m_kStepsSlider.getValue( );
      m_kStepsTextField.setText( Integer.toString(((CPolySpiShape)m_Shape).m_iSteps) );
      m_Canvas.repaint();
    }
  }

  class DecaySliderLsnr implements ChangeListener
  {
    /**
     * Each step of the shape's draw subtracts m_fDecay from the first control point's swing angle
     * and adds it to the second's, then restores both at the end. With the defaults of −50 and 50
     * and a decay of 2, the 92nd step begins at −232 and 232.
     */
    public void stateChanged( ChangeEvent evt )
    {
      ((CPolySpiShape)m_Shape).m_fDecay  = ((CPolySpiShape)m_Shape).m_kDECAY_FACTOR * m_kDecaySlider.getValue( );
      m_kDecayTextField.setText( Double.toString( ((CPolySpiShape)m_Shape).m_fDecay ) );
      m_Canvas.repaint();
    }
  }

  /**
   * User has selected to use either Convex or Stellar shapes.
   *
   */
  class PolyTypeRadioBtnLsnr implements ActionListener
  {
    /**
     * Reads the current vertex count so that switching modes recomputes the angle for the same
     * polygon. Clicking the already-selected button also fires this and simply recomputes the same
     * value.
     */
    public void actionPerformed( ActionEvent evt )
    {
      JRadioButton rButton = (JRadioButton)(evt.getSource());
      
      // The cast holds because the constructor built the spinner on a SpinnerNumberModel.
      SpinnerNumberModel kModel = (SpinnerNumberModel)(m_kVerticesSpinner.getModel());
      int iVal = kModel.getNumber().intValue();

      // Each branch repeats the work of calculateExteriorAngle but sets m_iPolyMode first, since
      // that method picks its formula from the mode.
      if( rButton == m_kConvexPolyRadBtn )
      {
        ((CPolySpiShape)m_Shape).m_iPolyMode = ((CPolySpiShape) m_Shape).CONVEX;     
        ((CPolySpiShape)m_Shape).m_fExteriorAngle = CMath.convexAngle( iVal );
        m_kExteriorAngleTextField.setText( Double.toString(((CPolySpiShape)m_Shape).m_fExteriorAngle) ); 
      }

      if( rButton == m_kStellarPolyRadBtn )
      {
        ((CPolySpiShape)m_Shape).m_iPolyMode = ((CPolySpiShape) m_Shape).STELLAR;
        ((CPolySpiShape)m_Shape).m_fExteriorAngle = CMath.stellarAngle( iVal );
        m_kExteriorAngleTextField.setText( Double.toString(((CPolySpiShape)m_Shape).m_fExteriorAngle) ); 
      }
      
      m_Canvas.repaint();
    }
  }  // \ polyTypeRadioBtnLsnr

  /**
   * Recalculates the exterior angle when the vertex count changes.
   */
  class CSpinnerLsnr implements ChangeListener
  {
    public void stateChanged( ChangeEvent evt )
    {
      JSpinner kSpinner = (JSpinner)(evt.getSource());       
      // The source check makes this listener ignore any spinner other than the vertices spinner.
      if( kSpinner == m_kVerticesSpinner )
      {
        SpinnerNumberModel kModel = (SpinnerNumberModel)(kSpinner.getModel());
        int iVal = kModel.getNumber().intValue();
        // calculateExteriorAngle already repaints, so the next line requests a second repaint of
        // the same canvas.
        calculateExteriorAngle( iVal );
        m_Canvas.repaint();
      }
    }
  }
  // \ spinnerLsnr

}
// \ class CPolySpiPanel
