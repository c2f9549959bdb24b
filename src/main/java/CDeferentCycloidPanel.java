/*
 * Edits the parameters of the shape held in m_Shape: two circle radii, a pen radius factor, an
 * Epi/Hypo/Alt mode, a roll angle and a revolution count. Each edit is written into the
 * CDeferentCycloidShape fields, and m_Canvas is repainted afterwards. The constructor reads the
 * shape's current values into two titled groups of widgets, the inferior group in m_shapeJP1 and
 * the major group in m_shapeJP2. The inner listener classes share the panel's fields. For each
 * circle, the radius slider, radius field and circumference field stay tied by C = 2πr, and four
 * boolean flags stop one handler's widget updates from being undone by another. doDemo maps each
 * name listed in m_akDemoChoices to a preset that writes both the shape and the matching widgets.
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

//=============================================================================================
//=============================================================================================
public class CDeferentCycloidPanel extends CBasePanel
//=============================================================================================
//=============================================================================================
{
  //------------------------------------------
  JTextField m_kRollAngleTextField = null;
  /**
   * Shows m_fCycloidRadFactor, which has no slider or derived field, so this text field is the
   * only widget for it; its handler turns negative entries into 1.0 but lets zero through.
   */
  JTextField m_kRadFactorTextField = null;
  JSlider    m_kPitchCircleRadiusSlider = null;
  /**
   * Shows the inferior radius at full double precision, while the slider below can hold only the
   * whole part; typing here updates the shape radius, the circumference field and the slider
   * together.
   */
  JTextField m_kCycloidRadiusTextField = null;
  /**
   * Shows 2πr for the inferior radius; typing here works backwards to r = C / 2π and then moves
   * the radius field and slider to match.
   */
  JTextField m_kCycloidCircumTextField = null;
  /**
   * Pitch counterparts of the two inferior text fields above, driven by CPitchRadiusInput and
   * CPitchCircumInput with the same r and C relation.
   */
  JTextField m_kPitchRadiusTextField = null;
  JTextField m_kPitchCircumTextField = null;
  /**
   * Integer slider from 0 to 445 (5*89); dragging it writes its whole-number value into
   * m_fCycloidRadius, so a fractional radius typed earlier is replaced as soon as the slider
   * itself moves.
   */
  JSlider    m_kCycloidRadiusSlider = null;
  JSlider    m_kPitchRadiusSlider = null;
  /**
   * Drives m_iRevolutions through CRevSpinnerLsnr; its model limits the count to whole numbers
   * from 1 to 60000 in steps of 1.
   */
  JSpinner   m_kRevSpinner = null;

  /**
   * Only a user click sends the ActionEvent that changes m_iCycloidMode; doDemo calls setSelected,
   * which sends no ActionEvent, so each preset also writes the mode into the shape itself.
   */
  JRadioButton m_kEpicycloidRadBtn = null;
  JRadioButton m_kHypocycloidRadBtn = null;
  JRadioButton m_kAlternateRadBtn = null;

  /**
   * Each flag is raised by one text handler just before it pushes values into the other widgets of
   * its circle and lowered right after; while either flag of a circle is up, that circle's slider
   * listener returns at once.
   */
  boolean m_bUpdatingCycloidRadiusText = false; //prevent circular text field updates by using boolean protection
  boolean m_bUpdatingCycloidCircumText = false;
  /**
   * The same guard pair for the pitch circle, checked by PitchRadSliderLsnr and by the two pitch
   * text handlers against each other.
   */
  boolean m_bUpdatingPitchRadiusText = false;
  boolean m_bUpdatingPitchCircumText = false;

//=============================================================================================
public CDeferentCycloidPanel()
//=============================================================================================
{
  // Runs before any shape field is read; every cast below expects m_Shape to be the
  // CDeferentCycloidShape that createShape makes, and any other type would throw
  // ClassCastException here.
  super.Initialise();
  setName("Deferent Cycloid");

  //------------------------------------------
  m_shapeJP1.setBorder(new TitledBorder(new EtchedBorder(),
                       " Inferior Planet", TitledBorder.LEFT,
                       TitledBorder.TOP, sansSerifBold));

  // One starting radius feeds the slider (cut to int), the radius field and the circumference
  // computed further down, so all three agree when the panel first appears.
  double fCycloidRadVal = ((CDeferentCycloidShape)m_Shape).m_fCycloidRadius;
  //------------------------------------------
  JPanel kCycloidRadJP = new JPanel();
  kCycloidRadJP.setLayout(new BoxLayout(kCycloidRadJP, BoxLayout.X_AXIS));
  kCycloidRadJP.setMaximumSize(new Dimension(200,30));
  {//---------------------------------------
    //------------------------------------------
    JPanel cycloidRadSliderJP = new JPanel();
    cycloidRadSliderJP.setLayout(new BoxLayout(cycloidRadSliderJP, BoxLayout.X_AXIS));
    cycloidRadSliderJP.setMaximumSize(new Dimension(200,30));
    {//---------------------------------------
      // The start value is truncated, e.g. 20.9 starts the slider at 20. A starting radius outside
      // 0..445 makes the slider's range model reject the value with IllegalArgumentException.
      m_kCycloidRadiusSlider = new JSlider (JSlider.HORIZONTAL, 0, 5*89, (int)fCycloidRadVal);
      m_kCycloidRadiusSlider.addChangeListener (new CycloidRadSliderLsnr());
      cycloidRadSliderJP.add(Box.createHorizontalGlue());
      cycloidRadSliderJP.add(m_kCycloidRadiusSlider);
      cycloidRadSliderJP.add(Box.createHorizontalStrut(5));
    }//---------------------------------------
    // The slider row is added to m_shapeJP1 before the label row, so the slider sits above the
    // radius field in the vertical stack.
    m_shapeJP1.add(cycloidRadSliderJP);
    m_shapeJP1.add(Box.createVerticalStrut(3));

    //------------------------------------------
    kCycloidRadJP.add(Box.createHorizontalGlue());
    JLabel cycloidRadLabel = new JLabel("Orbit Radius:", SwingConstants.RIGHT);
    cycloidRadLabel.setFont(sansSerifPlain);
    kCycloidRadJP.add(cycloidRadLabel);
    kCycloidRadJP.add(Box.createHorizontalStrut(5));
    m_kCycloidRadiusTextField = new JTextField(Double.toString(fCycloidRadVal), 8);
    m_kCycloidRadiusTextField.setMaximumSize(new Dimension(50,16));
    m_kCycloidRadiusTextField.setFont(sansSerifPlain);
    m_kCycloidRadiusTextField.setEditable(true);
    // Attached as a key listener, so it reacts to typing only; setText calls made by the slider
    // listener or the circumference handler send no key events and do not reach it.
    m_kCycloidRadiusTextField.addKeyListener (new CCycloidRadiusInput()); //wait while user enters value
    kCycloidRadJP.add(m_kCycloidRadiusTextField);
    kCycloidRadJP.add(Box.createHorizontalStrut(5));
  }//---------------------------------------
  m_shapeJP1.add(kCycloidRadJP);
  m_shapeJP1.add(Box.createVerticalStrut(3));

  //------------------------------------------
  JPanel cycloidFactorJP = new JPanel();
  cycloidFactorJP.setLayout(new BoxLayout(cycloidFactorJP, BoxLayout.X_AXIS));
  cycloidFactorJP.setMaximumSize(new Dimension(200, 30));
  {//---------------------------------------
    // The factor is read once to fill the field; after that, only its key handler and the demo
    // presets write it in this panel.
    double fFactor = ((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor;
    //------------------------------------------
    JLabel factorLabel = new JLabel("Pen @ Radius *", SwingConstants.RIGHT);
    factorLabel.setFont(sansSerifPlain);
    //------------------------------------------
    m_kRadFactorTextField = new JTextField(Double.toString(fFactor), 8);
    m_kRadFactorTextField.setMaximumSize(new Dimension(50,16));
    m_kRadFactorTextField.setFont(sansSerifPlain);
    m_kRadFactorTextField.setEditable(true);
    m_kRadFactorTextField.addKeyListener (new CCycloidRadFactorInput()); //wait while user enters value
    //------------------------------------------
    cycloidFactorJP.add(Box.createHorizontalGlue());
    cycloidFactorJP.add(factorLabel);
    cycloidFactorJP.add(Box.createHorizontalStrut(5));
    cycloidFactorJP.add(m_kRadFactorTextField);
    cycloidFactorJP.add(Box.createHorizontalStrut(5));
  }//---------------------------------------
  m_shapeJP1.add(cycloidFactorJP);
  m_shapeJP1.add(Box.createVerticalStrut(3));

  //------------------------------------------
  double fCycloidCircumVal = 2.0 * fCycloidRadVal * Math.PI;
  // The circumference field starts at 2πr computed from the same radius; for example, a radius of
  // 20 shows about 125.66.
  JPanel kCycloidCircumJP = new JPanel();
  kCycloidCircumJP.setLayout(new BoxLayout(kCycloidCircumJP, BoxLayout.X_AXIS));
  kCycloidCircumJP.setMaximumSize(new Dimension(200,30));
  {//---------------------------------------
    JLabel cycloidCircumLabel = new JLabel("Circumference:", SwingConstants.RIGHT);
    cycloidCircumLabel.setFont(sansSerifPlain);
    m_kCycloidCircumTextField = new JTextField(Double.toString(fCycloidCircumVal), 8);
    m_kCycloidCircumTextField.setMaximumSize(new Dimension(50,16));
    m_kCycloidCircumTextField.setFont(sansSerifPlain);
    m_kCycloidCircumTextField.setEditable(true);
    // This field has no slider of its own; its handler derives r and then moves the inferior
    // radius slider and radius field itself.
    m_kCycloidCircumTextField.addKeyListener (new CCycloidCircumInput());
    //------------------------------------------
    kCycloidCircumJP.add(Box.createHorizontalGlue());
    kCycloidCircumJP.add(cycloidCircumLabel);
    kCycloidCircumJP.add(Box.createHorizontalStrut(5));
    kCycloidCircumJP.add(m_kCycloidCircumTextField);
    kCycloidCircumJP.add(Box.createHorizontalStrut(5));
  }//---------------------------------------
  m_shapeJP1.add(kCycloidCircumJP);
  m_shapeJP1.add(Box.createVerticalStrut(3));

  //------------------------------------------
  JPanel cycloidRadiosJP = new JPanel();
  cycloidRadiosJP.setLayout(new BoxLayout(cycloidRadiosJP, BoxLayout.X_AXIS));
  cycloidRadiosJP.setMaximumSize(new Dimension(200,30));
  {//---------------------------------------
    // The ButtonGroup keeps at most one of the three buttons selected, and the single shared
    // listener tells them apart by comparing the event source with each field.
    ButtonGroup cycloidRadioBtnGroup = new ButtonGroup();
    CycloidTypeRadioBtnLsnr kCycloidTypeListener = new CycloidTypeRadioBtnLsnr();
    boolean bIsEpicycloid = ((CDeferentCycloidShape)m_Shape).m_iCycloidMode ==
                            ((CDeferentCycloidShape)m_Shape).EPICYCLOID;
    //------------------------------------------
    m_kEpicycloidRadBtn = new JRadioButton("Epi", bIsEpicycloid);
    m_kEpicycloidRadBtn.setFont(sansSerifPlain);
    m_kEpicycloidRadBtn.addActionListener(kCycloidTypeListener);
    cycloidRadioBtnGroup.add(m_kEpicycloidRadBtn);
    //------------------------------------------
    m_kHypocycloidRadBtn = new JRadioButton("Hypo", !bIsEpicycloid);
    m_kHypocycloidRadBtn.setFont(sansSerifPlain);
    m_kHypocycloidRadBtn.addActionListener(kCycloidTypeListener);
    cycloidRadioBtnGroup.add(m_kHypocycloidRadBtn);
    //------------------------------------------
    m_kAlternateRadBtn = new JRadioButton("Alt", !bIsEpicycloid);
    m_kAlternateRadBtn.setFont(sansSerifPlain);
    m_kAlternateRadBtn.addActionListener(kCycloidTypeListener);
    cycloidRadioBtnGroup.add(m_kAlternateRadBtn);
    //------------------------------------------
    cycloidRadiosJP.add(Box.createHorizontalGlue());
    cycloidRadiosJP.add(m_kEpicycloidRadBtn);
    cycloidRadiosJP.add(Box.createHorizontalGlue());
    cycloidRadiosJP.add(m_kHypocycloidRadBtn);
    cycloidRadiosJP.add(Box.createHorizontalGlue());
    cycloidRadiosJP.add(m_kAlternateRadBtn);
    cycloidRadiosJP.add(Box.createHorizontalGlue());
  }//---------------------------------------
  m_shapeJP1.add(cycloidRadiosJP);
  m_shapeJP1.add(Box.createVerticalStrut(3));

  //------------------------------------------
  JPanel cycloidRollJP = new JPanel();
  cycloidRollJP.setLayout(new BoxLayout(cycloidRollJP, BoxLayout.X_AXIS));
  cycloidRollJP.setMaximumSize(new Dimension(200, 30));
  {//---------------------------------------
    // The field starts with the stored roll angle as is; the two control-point swing angles
    // derived from it are rewritten only when the user edits this field, not here.
    double fAngle = ((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle;
    //------------------------------------------
    JLabel angleLabel = new JLabel("Roll angle:", SwingConstants.RIGHT);
    angleLabel.setFont(sansSerifPlain);

    //------------------------------------------
    m_kRollAngleTextField = new JTextField(Double.toString(fAngle), 8);
    m_kRollAngleTextField.setMaximumSize(new Dimension(50,16));
    m_kRollAngleTextField.setFont(sansSerifPlain);
    m_kRollAngleTextField.setEditable(true);
    m_kRollAngleTextField.addKeyListener (new CCycloidRollAngleInput()); //wait while user enters value

    //------------------------------------------
    cycloidRollJP.add(Box.createHorizontalGlue());
    cycloidRollJP.add(angleLabel);
    cycloidRollJP.add(Box.createHorizontalStrut(5));
    cycloidRollJP.add(m_kRollAngleTextField);
    cycloidRollJP.add(Box.createHorizontalStrut(5));
  }//---------------------------------------
  m_shapeJP1.add(cycloidRollJP);
  m_shapeJP1.add(Box.createVerticalStrut(3));

  //------------------------------------------
  JPanel kRevJP = new JPanel();
  kRevJP.setLayout(new BoxLayout(kRevJP, BoxLayout.X_AXIS));
  kRevJP.setMaximumSize(new Dimension(200,30));
  {//---------------------------------------
    JLabel kRevLabel = new JLabel("Revolutions:", SwingConstants.RIGHT);
    kRevLabel.setFont(sansSerifPlain);
    kRevLabel.setMaximumSize(new Dimension(35,16));
    int iRev = ((CDeferentCycloidShape)m_Shape).m_iRevolutions;
    // The shape's starting revolution count must lie within 1..60000, or SpinnerNumberModel's
    // constructor throws IllegalArgumentException before the panel is built.
    SpinnerModel kRevModel = new SpinnerNumberModel(iRev, 1, 60000, 1);
    m_kRevSpinner = new JSpinner(kRevModel);
    m_kRevSpinner.setMaximumSize(new Dimension(60,20));
    m_kRevSpinner.setFont(sansSerifPlain);
    // Every change of the spinner value, whether typed, stepped or set by doDemo, reaches
    // CRevSpinnerLsnr and is copied into the shape.
    m_kRevSpinner.addChangeListener(new CRevSpinnerLsnr());
    kRevJP.add(Box.createHorizontalGlue());
    kRevJP.add(kRevLabel);
    kRevJP.add(Box.createHorizontalStrut(5));
    kRevJP.add(m_kRevSpinner);
    kRevJP.add(Box.createHorizontalStrut(5));
  }//---------------------------------------
  m_shapeJP1.add(kRevJP);
  m_shapeJP1.add(Box.createVerticalStrut(3));

  //------------------------------------------
  m_shapeJP2.setBorder(new TitledBorder(new EtchedBorder(),
                       " Major Planet ", TitledBorder.LEFT,
                       TitledBorder.TOP, sansSerifBold));

  // The pitch circle group is built the same way as the inferior one: slider row, radius row, then
  // circumference row, all seeded from this one value.
  double fPitchRadVal = ((CDeferentCycloidShape)m_Shape).m_fPitchRadius;
  //------------------------------------------
  JPanel kPitchRadJP = new JPanel();
  kPitchRadJP.setLayout(new BoxLayout(kPitchRadJP, BoxLayout.X_AXIS));
  kPitchRadJP.setMaximumSize(new Dimension(200,30));
  {//---------------------------------------
    //------------------------------------------
    JPanel PitchRadSliderJP = new JPanel();
    PitchRadSliderJP.setLayout(new BoxLayout(PitchRadSliderJP, BoxLayout.X_AXIS));
    PitchRadSliderJP.setMaximumSize(new Dimension(200,30));
    {//---------------------------------------
      // Same 0..445 range and truncation as the inferior slider, e.g. a pitch radius of 200.0
      // starts it at 200.
      m_kPitchRadiusSlider = new JSlider(JSlider.HORIZONTAL, 0, 5*89, (int)fPitchRadVal);
      m_kPitchRadiusSlider.addChangeListener(new PitchRadSliderLsnr());
      PitchRadSliderJP.add(Box.createHorizontalGlue());
      PitchRadSliderJP.add(m_kPitchRadiusSlider);
      PitchRadSliderJP.add(Box.createHorizontalStrut(5));
    }//---------------------------------------
    // The slider row goes into m_shapeJP2 ahead of the radius label row, so it sits on top of the
    // group.
    m_shapeJP2.add(PitchRadSliderJP);
    m_shapeJP2.add(Box.createVerticalStrut(3));

    //------------------------------------------
    JLabel PitchRadLabel = new JLabel("Orbit Radius:", SwingConstants.RIGHT);
    PitchRadLabel.setFont(sansSerifPlain);
    m_kPitchRadiusTextField = new JTextField(Double.toString(fPitchRadVal), 8);
    m_kPitchRadiusTextField.setMaximumSize(new Dimension(50,16));
    m_kPitchRadiusTextField.setFont(sansSerifPlain);
    m_kPitchRadiusTextField.setEditable(true);
    // Typing here changes m_fPitchRadius, the pitch circumference field and the pitch slider; like
    // the inferior field, it is reached only by key events.
    m_kPitchRadiusTextField.addKeyListener (new CPitchRadiusInput());
    //------------------------------------------
    kPitchRadJP.add(Box.createHorizontalGlue());
    kPitchRadJP.add(PitchRadLabel);
    kPitchRadJP.add(Box.createHorizontalStrut(5));
    kPitchRadJP.add(m_kPitchRadiusTextField);
    kPitchRadJP.add(Box.createHorizontalStrut(5));
    //------------------------------------------
  }//---------------------------------------
  m_shapeJP2.add(kPitchRadJP);
  m_shapeJP2.add(Box.createVerticalStrut(3));

  //------------------------------------------
  double fPitchCircumVal = 2.0 * fPitchRadVal * Math.PI;
  // The pitch circumference starts at 2πr; a pitch radius of 200 shows about 1256.64.
  JPanel kPitchCircumJP = new JPanel();
  kPitchCircumJP.setLayout(new BoxLayout(kPitchCircumJP, BoxLayout.X_AXIS));
  kPitchCircumJP.setMaximumSize(new Dimension(200,30));
  {//---------------------------------------
    //------------------------------------------
    JLabel PitchCircumLabel = new JLabel("Circumference:", SwingConstants.RIGHT);
    PitchCircumLabel.setFont(sansSerifPlain);
    m_kPitchCircumTextField = new JTextField(Double.toString(fPitchCircumVal), 8);
    m_kPitchCircumTextField.setMaximumSize(new Dimension(50,16));
    m_kPitchCircumTextField.setFont(sansSerifPlain);
    m_kPitchCircumTextField.setEditable(true);
    m_kPitchCircumTextField.addKeyListener (new CPitchCircumInput());
    //------------------------------------------
    kPitchCircumJP.add(Box.createHorizontalGlue());
    kPitchCircumJP.add(PitchCircumLabel);
    kPitchCircumJP.add(Box.createHorizontalStrut(5));
    kPitchCircumJP.add(m_kPitchCircumTextField);
    kPitchCircumJP.add(Box.createHorizontalStrut(5));
    //------------------------------------------
  }//---------------------------------------
  m_shapeJP2.add(kPitchCircumJP);
  m_shapeJP2.add(Box.createVerticalStrut(3));

  //------------------------------------------
  m_akDemoChoices.clear();
  // Each name must match a branch in doDemo character for character; a name added here with no
  // branch reaches only the trace call at the top of doDemo, and nothing else changes.
  m_akDemoChoices.addElement("Simple Epicycloid");
  m_akDemoChoices.addElement("Simple Hypocycloid");
  m_akDemoChoices.addElement("Simple Alternate");
  m_akDemoChoices.addElement("Toroidal Alternate");
  m_akDemoChoices.addElement("Stator Slots");
  m_akDemoChoices.addElement("Pentagram Bubbles");
  m_akDemoChoices.addElement("Septagonal Nematoblast");
  m_akDemoChoices.addElement("Vulva");
  m_akDemoChoices.addElement("Rose Window Border");
  m_akDemoChoices.addElement("Celtic Attractor");
  m_akDemoChoices.addElement("Spirograph 1");
  m_akDemoChoices.addElement("Spirograph 2");
  m_akDemoChoices.addElement("Spirograph 3");
  m_akDemoChoices.addElement("Three Phase");
  m_akDemoChoices.addElement("Rose Window");
  m_akDemoChoices.addElement("Eye of Horus");
  m_akDemoChoices.addElement("1 Revolution");
  //------------------------------------------
  m_kDemoComboBox.setSelectedIndex(0);
  // The list is cleared and refilled above, the first entry is selected, and then the demo area is
  // shown for this panel.
  m_kDemosJP.setVisible(true);

  // The show flags are changed between disableWarnings and enableWarnings, and enableDraw comes
  // last, the same sequence each doDemo branch uses around its changes.
  disableWarnings();
  setShowSkeleton(true);
  setShowBezier(false);
  enableWarnings();
  enableDraw();
}
//---------------------------------------
@Override
public void createShape()
//---------------------------------------
{
  // Builds the object that every cast in this panel expects; giving m_Shape any other type would
  // make the constructor and every listener throw ClassCastException.
  m_Shape = new CDeferentCycloidShape();
}

//=================================================================================
class CycloidTypeRadioBtnLsnr implements ActionListener
//=================================================================================
{
  /**
   * Three independent tests compare the source with each button and write the matching mode
   * constant; a source that is none of them leaves the mode unchanged but still triggers the
   * repaint.
   */
  public void actionPerformed (ActionEvent evt)
  {
    JRadioButton rButton = (JRadioButton) evt.getSource();
    if (rButton == m_kEpicycloidRadBtn)
      {((CDeferentCycloidShape)m_Shape).m_iCycloidMode = ((CDeferentCycloidShape)m_Shape).EPICYCLOID;}
    if (rButton == m_kHypocycloidRadBtn)
      {((CDeferentCycloidShape)m_Shape).m_iCycloidMode = ((CDeferentCycloidShape)m_Shape).HYPOCYCLOID;}
    if (rButton == m_kAlternateRadBtn)
      {((CDeferentCycloidShape)m_Shape).m_iCycloidMode = ((CDeferentCycloidShape)m_Shape).ALTERNATE;}
    m_Canvas.repaint();
  }
} //end of class CycloidTypeRadioBtnLsnr

//=================================================================================
class CycloidRadSliderLsnr implements ChangeListener
//=================================================================================
{
  public void stateChanged (ChangeEvent evt)
{
  // Either flag being up means this change came from setValue inside a text handler of this
  // circle. That handler has already set the shape radius and the other text field, so nothing
  // here may run.
  if (m_bUpdatingCycloidCircumText || m_bUpdatingCycloidRadiusText)
    return;
  // getValue returns an int in 0..445, so the radius stored here is a whole number. Dragging to 30
  // stores 30.0 and shows a circumference of about 188.50.
  double fRad = m_kCycloidRadiusSlider.getValue();
  //------------------------------------------
  ((CDeferentCycloidShape)m_Shape).m_fCycloidRadius = fRad;
  m_kCycloidRadiusTextField.setText(Double.toString(fRad));
  double fCircum = 2.0 * fRad * Math.PI;
  m_kCycloidCircumTextField.setText(Double.toString(fCircum));
  //------------------------------------------
  m_Canvas.repaint();
} //end of stateChanged
} //end of class CycloidRadSliderLsnr

//=================================================================================
class PitchRadSliderLsnr implements ChangeListener
//=================================================================================
{
  /**
   * Mirror of CycloidRadSliderLsnr for the pitch circle: it copies the slider integer into
   * m_fPitchRadius and rewrites both pitch text fields from it, unless a pitch text handler is
   * mid-update.
   */
  public void stateChanged (ChangeEvent evt)
{
  if (m_bUpdatingPitchCircumText || m_bUpdatingPitchRadiusText)
    return;
  // Whole-number pitch radius, e.g. 150 stores 150.0 and shows a circumference of about 942.48
  // before the repaint.
  double fRad = m_kPitchRadiusSlider.getValue();
  //------------------------------------------
  ((CDeferentCycloidShape)m_Shape).m_fPitchRadius = fRad;
  m_kPitchRadiusTextField.setText(Double.toString(fRad));
  double fCircum = 2.0 * fRad * Math.PI;
  m_kPitchCircumTextField.setText(Double.toString(fCircum));

  //------------------------------------------
  m_Canvas.repaint();
} //end of stateChanged
} //end of class PitchRadSliderLsnr

//=================================================================================
class CRevSpinnerLsnr implements ChangeListener
//=================================================================================
{
  /**
   * Reads the spinner's current number as an int and stores it as m_iRevolutions, then repaints.
   */
  public void stateChanged(ChangeEvent evt)
  {
    JSpinner kSpinner = (JSpinner)evt.getSource();
    // The source check ties the write to m_kRevSpinner alone, while the repaint below runs for any
    // spinner this listener might be attached to.
    if (kSpinner == m_kRevSpinner)
    {
      SpinnerNumberModel kModel = (SpinnerNumberModel)kSpinner.getModel();
      int iVal = kModel.getNumber().intValue();
      ((CDeferentCycloidShape)m_Shape).m_iRevolutions = iVal;
    }
    m_Canvas.repaint();
  }
} //end of class CRevSpinnerLsnr

//=================================================================================
public class CCycloidRollAngleInput extends CFloatInput //allows float entry by keyboard
//=================================================================================
{
  //--------------------------------------------
  @Override
  public void doFloatInput(JTextField kTextField)
  //--------------------------------------------
  {
    // Parses the field, raises values below 1 to 1.0, stores the roll angle, and derives the
    // opposite swing angles of the two turtle control points from it before repainting.
    double fVal = 0;
    try
      {fVal = Double.valueOf(kTextField.getText()).doubleValue();}
    catch (NumberFormatException e)
    {
      // An empty or malformed entry makes Double.valueOf throw; the handler then only traces and
      // returns, leaving the shape and the swing angles as they were.
      CDebug.trace("CCycloidPanel: CAngleInput threw a NumberFormatException.");
      return;
    }
    // The clamp runs before the swing angles are derived. cp1 gets -(180-(180-a)/2)/2 and cp2 the
    // same value positive, which simplifies to ∓(45 + a/4). For example, a = 2 gives -45.5 and
    // 45.5, the floor a = 1 gives ±45.25, and a = 180 gives ±90.
    if (fVal < 1)
      fVal = 1.0;
    //------------------------------------------
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle = fVal;
    ((CDeferentCycloidShape)m_Shape).m_Turtle.cp1.fSwingAngle = -(180.0-(180.0-fVal)/2.0)/2.0;
    ((CDeferentCycloidShape)m_Shape).m_Turtle.cp2.fSwingAngle =  (180.0-(180.0-fVal)/2.0)/2.0;
    //------------------------------------------
    m_Canvas.repaint();
  }//--------------------------------------------
} //end of class CCycloidRollAngleInput

//=================================================================================
public class CCycloidRadFactorInput extends CFloatInput //allows float entry by keyboard
//=================================================================================
{
  //--------------------------------------------
  @Override
  public void doFloatInput(JTextField kTextField)
  //--------------------------------------------
  {
    // Parses the field and stores it as the pen radius factor. A negative entry such as -0.5 is
    // stored as 1.0, while 0 passes the test and is stored as 0.
    double fVal = 0;
    try
      {fVal = Double.valueOf(kTextField.getText()).doubleValue();}
    catch (NumberFormatException e)
    {
      // An entry that does not parse only traces and returns, so the previous factor stays in the
      // shape.
      CDebug.trace("CCycloidPanel: CFactorInput threw a NumberFormatException.");
      return;
    }
    if (fVal < 0)
      fVal = 1.0;
    //------------------------------------------
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor = fVal;
    //------------------------------------------
    m_Canvas.repaint();
  }//--------------------------------------------
} //end of class CCycloidRadFactorInput

//=================================================================================
public class CCycloidRadiusInput extends CFloatInput //allows float entry by keyboard
//=================================================================================
{
  //--------------------------------------------
  @Override
  public void doFloatInput(JTextField kTextField)
  //--------------------------------------------
  {
    // Does nothing while the circumference handler of the same circle is updating these widgets,
    // so the two text handlers never feed into each other.
    if (m_bUpdatingCycloidCircumText)
      return;
    double fVal = 0;
    try
      {fVal = Double.valueOf(kTextField.getText()).doubleValue();}
    catch (NumberFormatException e)
    {
      CDebug.trace("CCycloidPanel: CCycloidRadiusInput threw a NumberFormatException.");
      return;
    }
    // Negative radii become 1.0 and zero is kept. No upper bound is applied, so 500 is stored in
    // the shape even though the slider below can only move to its maximum of 445.
    if (fVal < 0)
      fVal = 1.0;
    //------------------------------------------
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadius = fVal;
    //------------------------------------------
    double fC = fVal * 2.0 * Math.PI;
    // The flag goes up before the slider moves because setValue fires CycloidRadSliderLsnr.
    // Without it, a typed 12.7 would be overwritten with the slider's 12.0 and both fields
    // rewritten.
    m_bUpdatingCycloidRadiusText = true;
    m_kCycloidCircumTextField.setText(Double.toString(fC));
    // The cast truncates toward zero: 12.7 moves the slider to 12, while the shape keeps 12.7 and
    // the circumference field shows about 79.80.
    m_kCycloidRadiusSlider.setValue((int)fVal);
    // Lowered right after the two widget updates so that later user drags of the slider reach the
    // shape again.
    m_bUpdatingCycloidRadiusText = false;
    //------------------------------------------
    m_Canvas.repaint();
  }//--------------------------------------------
} //end of class CCycloidRadiusInput

//=================================================================================
public class CCycloidCircumInput extends CFloatInput //allows float entry by keyboard
//=================================================================================
{
  //--------------------------------------------
  @Override
  public void doFloatInput(JTextField kTextField)
  //--------------------------------------------
  {
    // Turns a typed circumference into r = C / 2π, stores r in the shape, and moves the slider and
    // radius field to match. For example, 100 gives r ≈ 15.915 and slider 15, and the radius field
    // shows the full double.
    if (m_bUpdatingCycloidRadiusText)
      return;
    double fVal = 0;
    try
      {fVal = Double.valueOf(kTextField.getText()).doubleValue();}
    catch (NumberFormatException e)
    {
      CDebug.trace("CCycloidPanel: CCycloidCircumInput threw a NumberFormatException.");
      return;
    }
    // Negative circumferences become 1, giving r = 1/2π ≈ 0.159, which moves the slider to 0 while
    // the shape keeps the fractional radius.
    if (fVal < 0)
      fVal = 1;
    //------------------------------------------
    double fR = fVal / Math.PI / 2.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadius = fR;
    //------------------------------------------
    m_bUpdatingCycloidCircumText = true;
    // With m_bUpdatingCycloidCircumText up, the change event from this setValue returns at once,
    // so the slider does not round the derived radius in the shape or rewrite the circumference
    // the user is typing.
    m_kCycloidRadiusSlider.setValue((int)fR);
    m_kCycloidRadiusTextField.setText(Double.toString(fR));
    m_bUpdatingCycloidCircumText = false;
    //------------------------------------------
    m_Canvas.repaint();
  }//--------------------------------------------
} //end of class CCycloidCircumInput

//=================================================================================
public class CPitchRadiusInput extends CFloatInput //allows float entry by keyboard
//=================================================================================
{
  //--------------------------------------------
  @Override
  public void doFloatInput(JTextField kTextField)
  //--------------------------------------------
  {
    // Pitch counterpart of CCycloidRadiusInput: it stores the typed value in m_fPitchRadius, then
    // rewrites the pitch circumference field and the pitch slider under the
    // m_bUpdatingPitchRadiusText guard.
    if (m_bUpdatingPitchCircumText)
      return;
    double fVal = 0;
    try
      {fVal  = Double.valueOf(kTextField.getText()).doubleValue();}
    catch (NumberFormatException e)
    {
      CDebug.trace("CCycloidPanel: CPitchRadiusInput threw a NumberFormatException.");
      return;
    }
    // Negative pitch radii become 1 and zero is kept; values above 445 are stored but leave the
    // slider at its maximum.
    if (fVal < 0.0)
      fVal = 1;
    //------------------------------------------
    ((CDeferentCycloidShape)m_Shape).m_fPitchRadius = fVal;
    //------------------------------------------
    double fC = fVal * 2.0 * Math.PI;
    // Raising this flag keeps PitchRadSliderLsnr from replacing the typed pitch radius with the
    // slider's whole number when setValue below fires its change event.
    m_bUpdatingPitchRadiusText = true;
    m_kPitchCircumTextField.setText(Double.toString(fC));
    m_kPitchRadiusSlider.setValue((int)fVal);
    m_bUpdatingPitchRadiusText = false;
    //------------------------------------------
    m_Canvas.repaint();
  }//--------------------------------------------
} //end of class CPitchRadiusInput

//=================================================================================
public class CPitchCircumInput extends CFloatInput //allows float entry by keyboard
//=================================================================================
{
  //--------------------------------------------
  @Override
  public void doFloatInput(JTextField kTextField)
  //--------------------------------------------
  {
    // Pitch counterpart of CCycloidCircumInput: r = C / 2π is stored in m_fPitchRadius. For
    // example, 1000 gives r ≈ 159.155, the slider moves to 159, and the radius field shows the
    // fraction.
    if (m_bUpdatingPitchRadiusText)
      return;
    double fVal = 0;
    try
      {fVal  = Double.valueOf(kTextField.getText()).doubleValue();}
    catch (NumberFormatException e)
    {
      CDebug.trace("CCycloidPanel: CPitchCircumInput threw a NumberFormatException.");
      return;
    }
    if (fVal < 0.0)
      fVal = 1;
    //------------------------------------------
    double fR = fVal / Math.PI / 2.0;
    ((CDeferentCycloidShape)m_Shape).m_fPitchRadius = fR;
    //------------------------------------------
    m_bUpdatingPitchCircumText = true;
    // The slider moves while m_bUpdatingPitchCircumText is up, so PitchRadSliderLsnr skips this
    // change and the fractional pitch radius survives in the shape.
    m_kPitchRadiusSlider.setValue((int)fR);
    m_kPitchRadiusTextField.setText(Double.toString(fR));
    m_bUpdatingPitchCircumText = false;
    //------------------------------------------
    m_Canvas.repaint();
  }//--------------------------------------------
} //end of class CPitchCircumInput

//=================================================================================
@Override
public void doDemo(String kDemoStr)
//=================================================================================
{
  // Every branch follows one pattern. It suspends warnings and drawing, sets the three show flags,
  // and selects the mode button while also writing m_iCycloidMode. It then writes each shape field
  // followed by its widget, re-enables warnings and drawing, repaints once and returns. A name
  // with no branch only reaches this trace.
  CDebug.trace(kDemoStr);

  //---------------------------------------------------------------------------
  if (kDemoStr.equals("Simple Epicycloid"))
  //---------------------------------------------------------------------------
  {
    // The same disableWarnings and disableDraw pair opens every branch, and the matching enable
    // calls close it just before the single repaint.
    disableWarnings();
    disableDraw();

    setShowSkeleton(true);
    setShowBezier(false);
    setShowControlPoints(false);

    // setSelected updates the button and its group but sends no ActionEvent to
    // CycloidTypeRadioBtnLsnr, so the mode is written into the shape directly on the next line.
    m_kEpicycloidRadBtn.setSelected(true);
    ((CDeferentCycloidShape)m_Shape).m_iCycloidMode = ((CDeferentCycloidShape)m_Shape).EPICYCLOID;
    // Both combo boxes are set by item text, so these strings must match entries that the angle
    // and length panels hold.
    m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
    m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

    double fCycloidRadius = 20.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadius = fCycloidRadius;
    // The shape field is written first; when the slider value actually changes,
    // CycloidRadSliderLsnr then stores the same whole number again and refreshes the radius and
    // circumference fields, here 20.0 and about 125.66.
    m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

    double fRadiusFactor = 1.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor = fRadiusFactor;
    // The field text is taken from the shape field just written rather than from the local, so it
    // shows exactly what was stored.
    m_kRadFactorTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor));

    double fRollAngle = 2.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle = fRollAngle;
    // Only the roll angle and its field are set; the swing angles that CCycloidRollAngleInput
    // would derive from 2.0 (±45.5) are not written in this branch.
    m_kRollAngleTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle));

    int iRevolutions = 10;
    ((CDeferentCycloidShape)m_Shape).m_iRevolutions = iRevolutions;
    // When the count changes, the spinner's change event reaches CRevSpinnerLsnr, which stores the
    // same 10 again and requests a repaint of its own.
    m_kRevSpinner.setValue(iRevolutions);

    double fPitchRadius = 200.0;
    ((CDeferentCycloidShape)m_Shape).m_fPitchRadius = fPitchRadius;
    // A change of the pitch slider runs PitchRadSliderLsnr, which stores 200.0 and shows a pitch
    // circumference of about 1256.64.
    m_kPitchRadiusSlider.setValue((int)fPitchRadius);

    enableWarnings();
    enableDraw();
    m_Canvas.repaint();
    // Each branch returns after its repaint, so at most one preset runs per call even if later
    // branches were to test overlapping names.
    return;
  }

  //---------------------------------------------------------------------------
  if (kDemoStr.equals("Simple Hypocycloid"))
  //---------------------------------------------------------------------------
  {
    disableWarnings();
    disableDraw();

    setShowSkeleton(true);
    setShowBezier(false);
    setShowControlPoints(false);

    // This preset differs from Simple Epicycloid only in the mode; radius 20, factor 1, roll angle
    // 2, 10 revolutions and pitch radius 200 are the same.
    m_kHypocycloidRadBtn.setSelected(true);
    ((CDeferentCycloidShape)m_Shape).m_iCycloidMode = ((CDeferentCycloidShape)m_Shape).HYPOCYCLOID;
    m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
    m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

    double fCycloidRadius = 20.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadius = fCycloidRadius;
    m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

    double fRadiusFactor = 1.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor = fRadiusFactor;
    m_kRadFactorTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor));

    double fRollAngle = 2.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle = fRollAngle;
    m_kRollAngleTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle));

    int iRevolutions = 10;
    ((CDeferentCycloidShape)m_Shape).m_iRevolutions = iRevolutions;
    m_kRevSpinner.setValue(iRevolutions);

    double fPitchRadius = 200.0;
    ((CDeferentCycloidShape)m_Shape).m_fPitchRadius = fPitchRadius;
    m_kPitchRadiusSlider.setValue((int)fPitchRadius);

    enableWarnings();
    enableDraw();
    m_Canvas.repaint();
    return;
  }

  //---------------------------------------------------------------------------
  if (kDemoStr.equals("Simple Alternate"))
  //---------------------------------------------------------------------------
  {
    disableWarnings();
    disableDraw();

    setShowSkeleton(true);
    setShowBezier(false);
    setShowControlPoints(false);

    // The same numbers as the two simple presets above, with the Alt button and the ALTERNATE
    // mode.
    m_kAlternateRadBtn.setSelected(true);
    ((CDeferentCycloidShape)m_Shape).m_iCycloidMode = ((CDeferentCycloidShape)m_Shape).ALTERNATE;
    m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
    m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

    double fCycloidRadius = 20.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadius = fCycloidRadius;
    m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

    double fRadiusFactor = 1.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor = fRadiusFactor;
    m_kRadFactorTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor));

    double fRollAngle = 2.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle = fRollAngle;
    m_kRollAngleTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle));

    int iRevolutions = 10;
    ((CDeferentCycloidShape)m_Shape).m_iRevolutions = iRevolutions;
    m_kRevSpinner.setValue(iRevolutions);

    double fPitchRadius = 200.0;
    ((CDeferentCycloidShape)m_Shape).m_fPitchRadius = fPitchRadius;
    m_kPitchRadiusSlider.setValue((int)fPitchRadius);

    enableWarnings();
    enableDraw();
    m_Canvas.repaint();
    return;
  }

  //---------------------------------------------------------------------------
  if (kDemoStr.equals("Toroidal Alternate"))
  //---------------------------------------------------------------------------
  {
    disableWarnings();
    disableDraw();

    setShowSkeleton(true);
    setShowBezier(false);
    setShowControlPoints(false);

    m_kAlternateRadBtn.setSelected(true);
    ((CDeferentCycloidShape)m_Shape).m_iCycloidMode = ((CDeferentCycloidShape)m_Shape).ALTERNATE;
    m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
    m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

    // Inferior radius 38 with 90 revolutions and pitch radius 180; Pentagram Bubbles, Septagonal
    // Nematoblast and Vulva also use radius 38 and vary only the revolutions and pitch radius.
    double fCycloidRadius = 38.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadius = fCycloidRadius;
    m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

    double fRadiusFactor = 1.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor = fRadiusFactor;
    m_kRadFactorTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor));

    double fRollAngle = 2.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle = fRollAngle;
    m_kRollAngleTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle));

    int iRevolutions = 90;
    ((CDeferentCycloidShape)m_Shape).m_iRevolutions = iRevolutions;
    m_kRevSpinner.setValue(iRevolutions);

    double fPitchRadius = 180.0;
    ((CDeferentCycloidShape)m_Shape).m_fPitchRadius = fPitchRadius;
    m_kPitchRadiusSlider.setValue((int)fPitchRadius);

    enableWarnings();
    enableDraw();
    m_Canvas.repaint();
    return;
  }

  //---------------------------------------------------------------------------
  if (kDemoStr.equals("Stator Slots"))
  //---------------------------------------------------------------------------
  {
    disableWarnings();
    disableDraw();

    setShowSkeleton(true);
    setShowBezier(false);
    setShowControlPoints(false);

    m_kAlternateRadBtn.setSelected(true);
    ((CDeferentCycloidShape)m_Shape).m_iCycloidMode = ((CDeferentCycloidShape)m_Shape).ALTERNATE;
    m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
    m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

    // Radius 51 with factor 0.7, the only preset factor below 1, together with 164 revolutions and
    // pitch radius 163.
    double fCycloidRadius = 51.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadius = fCycloidRadius;
    m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

    double fRadiusFactor = 0.7;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor = fRadiusFactor;
    m_kRadFactorTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor));

    double fRollAngle = 2.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle = fRollAngle;
    m_kRollAngleTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle));

    int iRevolutions = 164;
    ((CDeferentCycloidShape)m_Shape).m_iRevolutions = iRevolutions;
    m_kRevSpinner.setValue(iRevolutions);

    double fPitchRadius = 163.0;
    ((CDeferentCycloidShape)m_Shape).m_fPitchRadius = fPitchRadius;
    m_kPitchRadiusSlider.setValue((int)fPitchRadius);

    enableWarnings();
    enableDraw();
    m_Canvas.repaint();
    return;
  }

  //---------------------------------------------------------------------------
  if (kDemoStr.equals("Pentagram Bubbles"))
  //---------------------------------------------------------------------------
  {
    disableWarnings();
    disableDraw();

    setShowSkeleton(true);
    setShowBezier(false);
    setShowControlPoints(false);

    m_kAlternateRadBtn.setSelected(true);
    ((CDeferentCycloidShape)m_Shape).m_iCycloidMode = ((CDeferentCycloidShape)m_Shape).ALTERNATE;
    m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
    m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

    // Radius 38 with 10 revolutions and pitch radius 95, under the ALTERNATE mode.
    double fCycloidRadius = 38.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadius = fCycloidRadius;
    m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

    double fRadiusFactor = 1.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor = fRadiusFactor;
    m_kRadFactorTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor));

    double fRollAngle = 2.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle = fRollAngle;
    m_kRollAngleTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle));

    int iRevolutions = 10;
    ((CDeferentCycloidShape)m_Shape).m_iRevolutions = iRevolutions;
    m_kRevSpinner.setValue(iRevolutions);

    double fPitchRadius = 95.0;
    ((CDeferentCycloidShape)m_Shape).m_fPitchRadius = fPitchRadius;
    m_kPitchRadiusSlider.setValue((int)fPitchRadius);

    enableWarnings();
    enableDraw();
    m_Canvas.repaint();
    return;
  }

  //---------------------------------------------------------------------------
  if (kDemoStr.equals("Septagonal Nematoblast"))
  //---------------------------------------------------------------------------
  {
    disableWarnings();
    disableDraw();

    setShowSkeleton(true);
    setShowBezier(false);
    setShowControlPoints(false);

    m_kAlternateRadBtn.setSelected(true);
    ((CDeferentCycloidShape)m_Shape).m_iCycloidMode = ((CDeferentCycloidShape)m_Shape).ALTERNATE;
    m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
    m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

    // Radius 38 with 14 revolutions and pitch radius 133.
    double fCycloidRadius = 38.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadius = fCycloidRadius;
    m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

    double fRadiusFactor = 1.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor = fRadiusFactor;
    m_kRadFactorTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor));

    double fRollAngle = 2.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle = fRollAngle;
    m_kRollAngleTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle));

    int iRevolutions = 14;
    ((CDeferentCycloidShape)m_Shape).m_iRevolutions = iRevolutions;
    m_kRevSpinner.setValue(iRevolutions);

    double fPitchRadius = 133.0;
    ((CDeferentCycloidShape)m_Shape).m_fPitchRadius = fPitchRadius;
    m_kPitchRadiusSlider.setValue((int)fPitchRadius);

    enableWarnings();
    enableDraw();
    m_Canvas.repaint();
    return;
  }

  //---------------------------------------------------------------------------
  if (kDemoStr.equals("Vulva"))
  //---------------------------------------------------------------------------
  {
    disableWarnings();
    disableDraw();

    setShowSkeleton(true);
    setShowBezier(false);
    setShowControlPoints(false);

    m_kAlternateRadBtn.setSelected(true);
    ((CDeferentCycloidShape)m_Shape).m_iCycloidMode = ((CDeferentCycloidShape)m_Shape).ALTERNATE;
    m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
    m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

    // Radius 38 with 151 revolutions and a pitch radius of 151.
    double fCycloidRadius = 38.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadius = fCycloidRadius;
    m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

    double fRadiusFactor = 1.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor = fRadiusFactor;
    m_kRadFactorTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor));

    double fRollAngle = 2.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle = fRollAngle;
    m_kRollAngleTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle));

    int iRevolutions = 151;
    ((CDeferentCycloidShape)m_Shape).m_iRevolutions = iRevolutions;
    m_kRevSpinner.setValue(iRevolutions);

    double fPitchRadius = 151.0;
    ((CDeferentCycloidShape)m_Shape).m_fPitchRadius = fPitchRadius;
    m_kPitchRadiusSlider.setValue((int)fPitchRadius);

    enableWarnings();
    enableDraw();
    m_Canvas.repaint();
    return;
  }

  //---------------------------------------------------------------------------
  if (kDemoStr.equals("Rose Window Border"))
  //---------------------------------------------------------------------------
  {
    disableWarnings();
    disableDraw();

    // One of the two presets that hide the skeleton and show the bezier curve only; Three Phase is
    // the other.
    setShowSkeleton(false);
    setShowBezier(true);
    setShowControlPoints(false);

    m_kAlternateRadBtn.setSelected(true);
    ((CDeferentCycloidShape)m_Shape).m_iCycloidMode = ((CDeferentCycloidShape)m_Shape).ALTERNATE;
    m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
    m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

    // Radius 22 with roll angle 40, 38 revolutions and pitch radius 209; the swing angles are then
    // set explicitly below.
    double fCycloidRadius = 22.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadius = fCycloidRadius;
    m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

    double fRadiusFactor = 1.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor = fRadiusFactor;
    m_kRadFactorTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor));

    double fRollAngle = 40.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle = fRollAngle;
    m_kRollAngleTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle));

    int iRevolutions = 38;
    ((CDeferentCycloidShape)m_Shape).m_iRevolutions = iRevolutions;
    m_kRevSpinner.setValue(iRevolutions);

    double fPitchRadius = 209.0;
    ((CDeferentCycloidShape)m_Shape).m_fPitchRadius = fPitchRadius;
    m_kPitchRadiusSlider.setValue((int)fPitchRadius);

    ((CDeferentCycloidShape)m_Shape).m_Turtle.cp1.fSwingAngle = -86.0;
    ((CDeferentCycloidShape)m_Shape).m_Turtle.cp2.fSwingAngle =  86.0;
    // The swing angles are set as cp1 -86 and cp2 +86, and both length factors as 0.39. The angle
    // and length panels are then given -86 and 0.39 to display. These values replace the ±55 the
    // roll-angle handler would derive from 40.
    m_kCPAnglePanel.setUIValue(-86.0);
    ((CDeferentCycloidShape)m_Shape).m_Turtle.cp1.fLengthFactor = 0.39;
    ((CDeferentCycloidShape)m_Shape).m_Turtle.cp2.fLengthFactor = 0.39;
    m_kCPLengthPanel.setUIValue(0.39);

    enableWarnings();
    enableDraw();
    m_Canvas.repaint();
    return;
  }

  //---------------------------------------------------------------------------
  if (kDemoStr.equals("Celtic Attractor"))
  //---------------------------------------------------------------------------
  {
    disableWarnings();
    disableDraw();

    setShowSkeleton(true);
    setShowBezier(false);
    setShowControlPoints(false);

    m_kAlternateRadBtn.setSelected(true);
    ((CDeferentCycloidShape)m_Shape).m_iCycloidMode = ((CDeferentCycloidShape)m_Shape).ALTERNATE;
    m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
    m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

    // Radius 58 with 62 revolutions and pitch radius 93.
    double fCycloidRadius = 58.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadius = fCycloidRadius;
    m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

    double fRadiusFactor = 1.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor = fRadiusFactor;
    m_kRadFactorTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor));

    double fRollAngle = 2.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle = fRollAngle;
    m_kRollAngleTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle));

    int iRevolutions = 62;
    ((CDeferentCycloidShape)m_Shape).m_iRevolutions = iRevolutions;
    m_kRevSpinner.setValue(iRevolutions);

    double fPitchRadius = 93.0;
    ((CDeferentCycloidShape)m_Shape).m_fPitchRadius = fPitchRadius;
    m_kPitchRadiusSlider.setValue((int)fPitchRadius);

    enableWarnings();
    enableDraw();
    m_Canvas.repaint();
    return;
  }

  //---------------------------------------------------------------------------
  if (kDemoStr.equals("Spirograph 1"))
  //---------------------------------------------------------------------------
  {
    disableWarnings();
    disableDraw();

    setShowSkeleton(true);
    setShowBezier(false);
    setShowControlPoints(false);

    m_kHypocycloidRadBtn.setSelected(true);
    ((CDeferentCycloidShape)m_Shape).m_iCycloidMode = ((CDeferentCycloidShape)m_Shape).HYPOCYCLOID;
    m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
    m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

    // Hypo mode with radius 60, pen factor 1.9, 17 revolutions and pitch radius 170.
    double fCycloidRadius = 60.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadius = fCycloidRadius;
    m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

    double fRadiusFactor = 1.9;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor = fRadiusFactor;
    m_kRadFactorTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor));

    double fRollAngle = 2.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle = fRollAngle;
    m_kRollAngleTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle));

    int iRevolutions = 17;
    ((CDeferentCycloidShape)m_Shape).m_iRevolutions = iRevolutions;
    m_kRevSpinner.setValue(iRevolutions);

    double fPitchRadius = 170.0;
    ((CDeferentCycloidShape)m_Shape).m_fPitchRadius = fPitchRadius;
    m_kPitchRadiusSlider.setValue((int)fPitchRadius);

    enableWarnings();
    enableDraw();
    m_Canvas.repaint();
    return;
  }

  //---------------------------------------------------------------------------
  if (kDemoStr.equals("Spirograph 2"))
  //---------------------------------------------------------------------------
  {
    disableWarnings();
    disableDraw();

    setShowSkeleton(true);
    setShowBezier(false);
    setShowControlPoints(false);

    m_kHypocycloidRadBtn.setSelected(true);
    ((CDeferentCycloidShape)m_Shape).m_iCycloidMode = ((CDeferentCycloidShape)m_Shape).HYPOCYCLOID;
    m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
    m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

    // Radius 49, factor 1, 73 revolutions and pitch radius 243, the largest pitch radius among the
    // presets.
    double fCycloidRadius = 49.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadius = fCycloidRadius;
    m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

    double fRadiusFactor = 1.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor = fRadiusFactor;
    m_kRadFactorTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor));

    double fRollAngle = 2.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle = fRollAngle;
    m_kRollAngleTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle));

    int iRevolutions = 73;
    ((CDeferentCycloidShape)m_Shape).m_iRevolutions = iRevolutions;
    m_kRevSpinner.setValue(iRevolutions);

    double fPitchRadius = 243.0;
    ((CDeferentCycloidShape)m_Shape).m_fPitchRadius = fPitchRadius;
    m_kPitchRadiusSlider.setValue((int)fPitchRadius);

    enableWarnings();
    enableDraw();
    m_Canvas.repaint();
    return;
  }

  //---------------------------------------------------------------------------
  if (kDemoStr.equals("Spirograph 3"))
  //---------------------------------------------------------------------------
  {
    disableWarnings();
    disableDraw();

    setShowSkeleton(true);
    setShowBezier(true);
    setShowControlPoints(false);

    m_kHypocycloidRadBtn.setSelected(true);
    ((CDeferentCycloidShape)m_Shape).m_iCycloidMode = ((CDeferentCycloidShape)m_Shape).HYPOCYCLOID;
    m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
    m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

    // Radius 133 with factor 1.3, roll angle 36, 24 revolutions and pitch radius 200; the skeleton
    // and bezier curve are both shown.
    double fCycloidRadius = 133.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadius = fCycloidRadius;
    m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

    double fRadiusFactor = 1.3;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor = fRadiusFactor;
    m_kRadFactorTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor));

    double fRollAngle = 36.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle = fRollAngle;
    m_kRollAngleTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle));

    int iRevolutions = 24;
    ((CDeferentCycloidShape)m_Shape).m_iRevolutions = iRevolutions;
    m_kRevSpinner.setValue(iRevolutions);

    double fPitchRadius = 200.0;
    ((CDeferentCycloidShape)m_Shape).m_fPitchRadius = fPitchRadius;
    m_kPitchRadiusSlider.setValue((int)fPitchRadius);

    ((CDeferentCycloidShape)m_Shape).m_Turtle.cp1.fSwingAngle =  109.0;
    ((CDeferentCycloidShape)m_Shape).m_Turtle.cp2.fSwingAngle = -109.0;
    // Here cp1 is +109 and cp2 is -109, the reverse of the sign order the roll-angle handler uses;
    // the angle panel is given -109, the value of cp2.
    m_kCPAnglePanel.setUIValue(-109.0);
    ((CDeferentCycloidShape)m_Shape).m_Turtle.cp1.fLengthFactor = 0.8633333;
    ((CDeferentCycloidShape)m_Shape).m_Turtle.cp2.fLengthFactor = 0.8633333;
    // Both control points share the length factor 0.8633333, and the length panel is given the
    // same number.
    m_kCPLengthPanel.setUIValue(0.8633333);

    enableWarnings();
    enableDraw();
    m_Canvas.repaint();
    return;
  }

  //---------------------------------------------------------------------------
  if (kDemoStr.equals("Three Phase"))
  //---------------------------------------------------------------------------
  {
    disableWarnings();
    disableDraw();

    // Skeleton hidden and bezier shown, as in Rose Window Border.
    setShowSkeleton(false);
    setShowBezier(true);
    setShowControlPoints(false);

    m_kHypocycloidRadBtn.setSelected(true);
    ((CDeferentCycloidShape)m_Shape).m_iCycloidMode = ((CDeferentCycloidShape)m_Shape).HYPOCYCLOID;
    m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
    m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

    // Radius 68 with factor 2.0, roll angle 20, 30 revolutions and pitch radius 202.
    double fCycloidRadius = 68.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadius = fCycloidRadius;
    m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

    double fRadiusFactor = 2.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor = fRadiusFactor;
    m_kRadFactorTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor));

    double fRollAngle = 20.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle = fRollAngle;
    m_kRollAngleTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle));

    int iRevolutions = 30;
    ((CDeferentCycloidShape)m_Shape).m_iRevolutions = iRevolutions;
    m_kRevSpinner.setValue(iRevolutions);

    double fPitchRadius = 202.0;
    ((CDeferentCycloidShape)m_Shape).m_fPitchRadius = fPitchRadius;
    m_kPitchRadiusSlider.setValue((int)fPitchRadius);

    ((CDeferentCycloidShape)m_Shape).m_Turtle.cp1.fSwingAngle =  81.0;
    ((CDeferentCycloidShape)m_Shape).m_Turtle.cp2.fSwingAngle = -81.0;
    // The swing angles are set as cp1 +81 and cp2 -81, the angle panel shows -81, and both length
    // factors are 1.89, above 1 unlike the border preset's 0.39.
    m_kCPAnglePanel.setUIValue(-81.0);
    ((CDeferentCycloidShape)m_Shape).m_Turtle.cp1.fLengthFactor = 1.89;
    ((CDeferentCycloidShape)m_Shape).m_Turtle.cp2.fLengthFactor = 1.89;
    m_kCPLengthPanel.setUIValue(1.89);

    enableWarnings();
    enableDraw();
    m_Canvas.repaint();
    return;
  }

  //---------------------------------------------------------------------------
  if (kDemoStr.equals("Rose Window"))
  //---------------------------------------------------------------------------
  {
    disableWarnings();
    disableDraw();

    setShowSkeleton(true);
    setShowBezier(true);
    setShowControlPoints(false);

    m_kHypocycloidRadBtn.setSelected(true);
    ((CDeferentCycloidShape)m_Shape).m_iCycloidMode = ((CDeferentCycloidShape)m_Shape).HYPOCYCLOID;
    m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
    m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

    // Radius 25 with factor 3.0, the largest factor among the presets, roll angle 30, 24
    // revolutions and pitch radius 120.
    double fCycloidRadius = 25.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadius = fCycloidRadius;
    m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

    double fRadiusFactor = 3.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor = fRadiusFactor;
    m_kRadFactorTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor));

    double fRollAngle = 30.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle = fRollAngle;
    m_kRollAngleTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle));

    int iRevolutions = 24;
    ((CDeferentCycloidShape)m_Shape).m_iRevolutions = iRevolutions;
    m_kRevSpinner.setValue(iRevolutions);

    double fPitchRadius = 120.0;
    ((CDeferentCycloidShape)m_Shape).m_fPitchRadius = fPitchRadius;
    m_kPitchRadiusSlider.setValue((int)fPitchRadius);

    ((CDeferentCycloidShape)m_Shape).m_Turtle.cp1.fSwingAngle =  150.0;
    ((CDeferentCycloidShape)m_Shape).m_Turtle.cp2.fSwingAngle = -150.0;
    // The swing angles are set as cp1 +150 and cp2 -150, the angle panel shows -150, and both
    // length factors are 1.13.
    m_kCPAnglePanel.setUIValue(-150.0);
    ((CDeferentCycloidShape)m_Shape).m_Turtle.cp1.fLengthFactor = 1.13;
    ((CDeferentCycloidShape)m_Shape).m_Turtle.cp2.fLengthFactor = 1.13;
    m_kCPLengthPanel.setUIValue(1.13);

    enableWarnings();
    enableDraw();
    m_Canvas.repaint();
    return;
  }

  //---------------------------------------------------------------------------
  if (kDemoStr.equals("Eye of Horus"))
  //---------------------------------------------------------------------------
  {
    disableWarnings();
    disableDraw();

    setShowSkeleton(true);
    setShowBezier(true);
    setShowControlPoints(false);

    m_kHypocycloidRadBtn.setSelected(true);
    ((CDeferentCycloidShape)m_Shape).m_iCycloidMode = ((CDeferentCycloidShape)m_Shape).HYPOCYCLOID;
    m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
    m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

    // Radius 78 with factor 1, roll angle 36, 24 revolutions and pitch radius 144.
    double fCycloidRadius = 78.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadius = fCycloidRadius;
    m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

    double fRadiusFactor = 1.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor = fRadiusFactor;
    m_kRadFactorTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor));

    double fRollAngle = 36.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle = fRollAngle;
    m_kRollAngleTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle));

    int iRevolutions = 24;
    ((CDeferentCycloidShape)m_Shape).m_iRevolutions = iRevolutions;
    m_kRevSpinner.setValue(iRevolutions);

    double fPitchRadius = 144.0;
    ((CDeferentCycloidShape)m_Shape).m_fPitchRadius = fPitchRadius;
    m_kPitchRadiusSlider.setValue((int)fPitchRadius);

    ((CDeferentCycloidShape)m_Shape).m_Turtle.cp1.fSwingAngle =  89.0;
    ((CDeferentCycloidShape)m_Shape).m_Turtle.cp2.fSwingAngle = -89.0;
    // The swing angles are set as cp1 +89 and cp2 -89, the angle panel shows -89, and both length
    // factors are 0.6566667.
    m_kCPAnglePanel.setUIValue(-89.0);
    ((CDeferentCycloidShape)m_Shape).m_Turtle.cp1.fLengthFactor = 0.6566667;
    ((CDeferentCycloidShape)m_Shape).m_Turtle.cp2.fLengthFactor = 0.6566667;
    m_kCPLengthPanel.setUIValue(0.6566667);

    enableWarnings();
    enableDraw();
    m_Canvas.repaint();
    return;
  }

  //---------------------------------------------------------------------------
  if (kDemoStr.equals("1 Revolution"))
  //---------------------------------------------------------------------------
  {
    disableWarnings();
    disableDraw();

    setShowSkeleton(true);
    setShowBezier(true);
    // The only preset that turns control points on, alongside skeleton and bezier, so a single
    // pass can be inspected.
    setShowControlPoints(true);

    m_kEpicycloidRadBtn.setSelected(true);
    ((CDeferentCycloidShape)m_Shape).m_iCycloidMode = ((CDeferentCycloidShape)m_Shape).EPICYCLOID;
    m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
    m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

    double fCycloidRadius = 29.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadius = fCycloidRadius;
    m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

    double fRadiusFactor = 1.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor = fRadiusFactor;
    m_kRadFactorTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRadFactor));

    double fRollAngle = 30.0;
    ((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle = fRollAngle;
    m_kRollAngleTextField.setText(Double.toString(((CDeferentCycloidShape)m_Shape).m_fCycloidRollAngle));

    // One revolution, the spinner's minimum, with Epi mode, radius 29, roll angle 30 and pitch
    // radius 180.
    int iRevolutions = 1;
    ((CDeferentCycloidShape)m_Shape).m_iRevolutions = iRevolutions;
    m_kRevSpinner.setValue(iRevolutions);

    double fPitchRadius = 180.0;
    ((CDeferentCycloidShape)m_Shape).m_fPitchRadius = fPitchRadius;
    m_kPitchRadiusSlider.setValue((int)fPitchRadius);

    ((CDeferentCycloidShape)m_Shape).m_Turtle.cp1.fSwingAngle =  86.0;
    ((CDeferentCycloidShape)m_Shape).m_Turtle.cp2.fSwingAngle = -86.0;
    // The swing angles are set as cp1 +86 and cp2 -86, the angle panel shows -86, and the length
    // factor is 1.0 for both control points.
    m_kCPAnglePanel.setUIValue(-86.0);
    ((CDeferentCycloidShape)m_Shape).m_Turtle.cp1.fLengthFactor = 1.0;
    ((CDeferentCycloidShape)m_Shape).m_Turtle.cp2.fLengthFactor = 1.0;
    m_kCPLengthPanel.setUIValue(1.0);

    enableWarnings();
    enableDraw();
    m_Canvas.repaint();
    return;
  }
}

} //end of class CDeferentCycloidPanel
