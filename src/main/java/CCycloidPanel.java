/*
 * Builds the Swing controls that edit a CCycloidShape and keeps those controls, the shape's fields
 * and the canvas in step. The constructor lays out two bordered groups: one for the rolling wheel,
 * whose controls include the pen factor, mode, roll angle and revolutions, and one for the pitch
 * wheel. It then fills the demo list. Each inner listener writes its edited value straight into
 * the shared m_Shape and asks m_Canvas to repaint. For each wheel, the radius text, circumference
 * text and slider are three views of one value, so their handlers rewrite each other and use four
 * boolean flags to stop a slider echo from undoing a typed value. doDemo loads named presets by
 * setting shape fields and control values in a fixed order.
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
*
* <p>
* A UI Panel to control and display a Cycloid shape.
* </p>
*
* <b><i> CCycloidPanel extends CBasePanel </i></b>
*
*/

public class  CCycloidPanel extends CBasePanel
{


    /**
     * Raw text for the roll angle.
     */
    JTextField  m_kRollAngleTextField = null;

    /**
     * Raw text for the pen radius factor.
     */
    JTextField  m_kRadFactorTextField = null;

    /**
     * Slider to adjust circle radius.
     */
    JSlider     m_kPitchCircleRadiusSlider = null;

    /**
     * Raw text for cycloid radius.
     */
    JTextField  m_kCycloidRadiusTextField = null;

    /**
     * Raw text for cycloid circumference.
     */
    JTextField  m_kCycloidCircumTextField = null;

    /**
     * Raw text for pitch radius.
     */
    JTextField  m_kPitchRadiusTextField = null;

    /**
     * Raw text for pitch circumference.
     */
    JTextField  m_kPitchCircumTextField = null;

    /**
     * Slider to adjust cycloid radius.
     */
    JSlider     m_kCycloidRadiusSlider = null;

    /**
     * Slider to adjust pitch radius.
     */
    JSlider     m_kPitchRadiusSlider = null;

    /**
     * Spinner for revolutions.
     */
    JSpinner    m_kRevSpinner = null;

    /**
     * EpicycloidRad radio button.
     */
    JRadioButton m_kEpicycloidRadBtn = null;

    /**
     * HypocycloidRad radio button.
     */
    JRadioButton m_kHypocycloidRadBtn = null;

    /**
     * Alternate radio button.
     */
    JRadioButton m_kAlternateRadBtn = null;

    /**
     * Guards against feedback between the linked radius, circumference and slider updates.
     */
    boolean       m_bUpdatingCycloidRadiusText = false;
    /**
     * Set by CCycloidCircumInput while it pushes its derived radius into the slider and radius
     * field. Read by the cycloid slider listener and by CCycloidRadiusInput, which both return
     * early while it is true.
     */
    boolean       m_bUpdatingCycloidCircumText = false;
    /**
     * Set by CPitchRadiusInput around its slider and circumference updates. The pitch slider
     * listener and CPitchCircumInput skip their work while it is true.
     */
    boolean       m_bUpdatingPitchRadiusText   = false;
    /**
     * Set by CPitchCircumInput while it moves the pitch slider and radius field. Checked by the
     * pitch slider listener and CPitchRadiusInput.
     */
    boolean       m_bUpdatingPitchCircumText   = false;


    /**
     * Seeds every control from the values already in m_Shape, so the widgets start out agreeing
     * with the shape. Every cast below relies on m_Shape holding a CCycloidShape once Initialise
     * has returned; createShape is the override that creates one.
     */
    public CCycloidPanel()
    {
        // Must run first. The code below adds into m_shapeJP1, m_shapeJP2 and m_akDemoChoices and
        // reads m_Shape and the fonts, none of which this constructor assigns itself.
        super.Initialise();

        setName("Cycloid");

        // The first group collects the rolling wheel's controls in the order they are added:
        // slider, radius, pen factor, circumference, mode buttons, roll angle and revolutions.
        m_shapeJP1.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(),
                                                                 " Cycloid Wheel",
                                                                 javax.swing.border.TitledBorder.LEFT,
                                                                 javax.swing.border.TitledBorder.TOP,
                                                                 sansSerifBold));

        // Read once to seed the slider, the radius text and the circumference text. After this,
        // values flow the other way, from the controls into the shape.
        double fCycloidRadVal = ((CCycloidShape) m_Shape).m_fCycloidRadius;

        JPanel       kCycloidRadJP  = new JPanel();

        // Each row is a horizontal box capped at 200 by 30, so it cannot grow past that inside its
        // parent. The leading glue takes up spare width on the left, pushing the label and field
        // toward the right.
        kCycloidRadJP.setLayout(new BoxLayout(kCycloidRadJP, BoxLayout.X_AXIS));
        kCycloidRadJP.setMaximumSize(new Dimension(200,30));

        JPanel cycloidRadSliderJP = new JPanel();

        cycloidRadSliderJP.setLayout(new BoxLayout(cycloidRadSliderJP, BoxLayout.X_AXIS));
        cycloidRadSliderJP.setMaximumSize(new Dimension(200,30));

        // The range is 5 to 445, and the start value is the radius truncated to int, so 20.7
        // starts the slider at 20. A starting radius outside 5..445 makes the JSlider constructor
        // throw IllegalArgumentException, so the shape's default radius must lie in that range.
        m_kCycloidRadiusSlider = new JSlider(JSlider.HORIZONTAL, 5, 445, (int) fCycloidRadVal);
        // Fires on every slider movement. That includes the setValue calls made by the text
        // handlers and by doDemo; CycloidRadSliderLsnr decides which of those to ignore.
        m_kCycloidRadiusSlider.addChangeListener(new CycloidRadSliderLsnr());

        cycloidRadSliderJP.add(Box.createHorizontalGlue());
        cycloidRadSliderJP.add(m_kCycloidRadiusSlider);
        cycloidRadSliderJP.add(Box.createHorizontalStrut(5));

        m_shapeJP1.add(cycloidRadSliderJP);
        m_shapeJP1.add(Box.createVerticalStrut(3));

        JLabel cycloidRadLabel = new JLabel("Radius:", SwingConstants.RIGHT);
        cycloidRadLabel.setFont(sansSerifPlain);

        // Shows the full double, while the slider holds only the integer part, so a fractional
        // radius is visible only here.
        m_kCycloidRadiusTextField = new JTextField(Double.toString(fCycloidRadVal), 8);
        m_kCycloidRadiusTextField.setMaximumSize(new Dimension(50,16));
        m_kCycloidRadiusTextField.setFont(sansSerifPlain);
        m_kCycloidRadiusTextField.setEditable(true);
        // A key listener drives the update, so setText calls made by other handlers and by doDemo
        // never run this handler.
        m_kCycloidRadiusTextField.addKeyListener(new CCycloidRadiusInput());

        kCycloidRadJP.add(Box.createHorizontalGlue());
        kCycloidRadJP.add(cycloidRadLabel);
        kCycloidRadJP.add(Box.createHorizontalStrut(5));
        kCycloidRadJP.add(m_kCycloidRadiusTextField);
        kCycloidRadJP.add(Box.createHorizontalStrut(5));

        m_shapeJP1.add(kCycloidRadJP);

        m_shapeJP1.add(Box.createVerticalStrut(3));

        JPanel cycloidFactorJP = new JPanel();

        cycloidFactorJP.setLayout(new BoxLayout(cycloidFactorJP, BoxLayout.X_AXIS));
        cycloidFactorJP.setMaximumSize(new Dimension(200,30));

        // Seeded from m_fCycloidRadFactor. The handler keeps zero and replaces any negative value
        // with 1.
        double fFactor = ((CCycloidShape) m_Shape).m_fCycloidRadFactor;

        JLabel factorLabel = new JLabel("Pen @ Radius *", SwingConstants.RIGHT);
        factorLabel.setFont(sansSerifPlain);

        m_kRadFactorTextField = new JTextField(Double.toString(fFactor), 8);
        m_kRadFactorTextField.setMaximumSize(new Dimension(50,16));
        m_kRadFactorTextField.setFont(sansSerifPlain);
        m_kRadFactorTextField.setEditable(true);
        m_kRadFactorTextField.addKeyListener(new CCycloidRadFactorInput());

        cycloidFactorJP.add(Box.createHorizontalGlue());
        cycloidFactorJP.add(factorLabel);
        cycloidFactorJP.add(Box.createHorizontalStrut(5));
        cycloidFactorJP.add(m_kRadFactorTextField);
        cycloidFactorJP.add(Box.createHorizontalStrut(5));

        m_shapeJP1.add(cycloidFactorJP);

        m_shapeJP1.add(Box.createVerticalStrut(3));

        // Derived here and not stored in the shape: C = 2πr, so radius 20 gives about 125.66. The
        // circumference handler inverts this to get a radius back.
        double fCycloidCircumVal =  2 * fCycloidRadVal * Math.PI;

        JPanel       kCycloidCircumJP  = new JPanel();

        kCycloidCircumJP.setLayout(new BoxLayout(kCycloidCircumJP, BoxLayout.X_AXIS));
        kCycloidCircumJP.setMaximumSize(new Dimension(200,30));


        JLabel cycloidCircumLabel = new JLabel("Circumference:", SwingConstants.RIGHT);
        cycloidCircumLabel.setFont(sansSerifPlain);

        m_kCycloidCircumTextField = new JTextField(Double.toString(fCycloidCircumVal), 8);
        m_kCycloidCircumTextField.setMaximumSize(new Dimension(50,16));
        m_kCycloidCircumTextField.setFont(sansSerifPlain);
        m_kCycloidCircumTextField.setEditable(true);
        // Typing here recomputes and stores the radius. No circumference value is kept anywhere
        // except as this field's text.
        m_kCycloidCircumTextField.addKeyListener(new CCycloidCircumInput());

        kCycloidCircumJP.add(Box.createHorizontalGlue());
        kCycloidCircumJP.add(cycloidCircumLabel);
        kCycloidCircumJP.add(Box.createHorizontalStrut(5));
        kCycloidCircumJP.add(m_kCycloidCircumTextField);
        kCycloidCircumJP.add(Box.createHorizontalStrut(5));


        m_shapeJP1.add(kCycloidCircumJP);

        m_shapeJP1.add(Box.createVerticalStrut(3));

        JPanel cycloidRadiosJP = new JPanel();

        cycloidRadiosJP.setLayout(new BoxLayout(cycloidRadiosJP, BoxLayout.X_AXIS));
        cycloidRadiosJP.setMaximumSize(new Dimension(200,30));

        //Group the radio buttons.
        ButtonGroup cycloidRadioBtnGroup = new ButtonGroup();

        // A single listener serves all three mode buttons and tells them apart by comparing the
        // event source with the three button fields.
        CycloidTypeRadioBtnLsnr kCycloidTypeListener = new CycloidTypeRadioBtnLsnr();

        // Each flag compares the shape's current mode with one constant. If m_iCycloidMode matches
        // none of the three constants, every button starts unselected.
        boolean       bIsEpicycloid = (((CCycloidShape) m_Shape).m_iCycloidMode == ((CCycloidShape) m_Shape).EPICYCLOID);
        boolean       bIsHypocycloid = (((CCycloidShape) m_Shape).m_iCycloidMode == ((CCycloidShape) m_Shape).HYPOCYCLOID);
        boolean       bIsAlternate = (((CCycloidShape) m_Shape).m_iCycloidMode == ((CCycloidShape) m_Shape).ALTERNATE);

        m_kEpicycloidRadBtn = new JRadioButton("Epi", bIsEpicycloid);
        m_kEpicycloidRadBtn.setFont(sansSerifPlain);
        m_kEpicycloidRadBtn.addActionListener(kCycloidTypeListener);
        // The group keeps at most one of the three buttons selected. Selecting one, by click or by
        // setSelected, clears the others.
        cycloidRadioBtnGroup.add(m_kEpicycloidRadBtn);


        m_kHypocycloidRadBtn = new JRadioButton("Hypo",bIsHypocycloid);
        m_kHypocycloidRadBtn.setFont(sansSerifPlain);
        m_kHypocycloidRadBtn.addActionListener(kCycloidTypeListener);
        cycloidRadioBtnGroup.add(m_kHypocycloidRadBtn);

        m_kAlternateRadBtn = new JRadioButton("Alt",bIsAlternate);
        m_kAlternateRadBtn.setFont(sansSerifPlain);
        m_kAlternateRadBtn.addActionListener(kCycloidTypeListener);
        cycloidRadioBtnGroup.add(m_kAlternateRadBtn);

        // Glue before, between and after the buttons spreads any spare width evenly around them.
        cycloidRadiosJP.add(Box.createHorizontalGlue());
        cycloidRadiosJP.add(m_kEpicycloidRadBtn);
        cycloidRadiosJP.add(Box.createHorizontalGlue());
        cycloidRadiosJP.add(m_kHypocycloidRadBtn);
        cycloidRadiosJP.add(Box.createHorizontalGlue());
        cycloidRadiosJP.add(m_kAlternateRadBtn);
        cycloidRadiosJP.add(Box.createHorizontalGlue());

        m_shapeJP1.add(cycloidRadiosJP);
        m_shapeJP1.add(Box.createVerticalStrut(3));

        JPanel       cycloidRollJP = new JPanel();

        cycloidRollJP.setLayout(new BoxLayout(cycloidRollJP, BoxLayout.X_AXIS));
        cycloidRollJP.setMaximumSize(new Dimension(200,30));

        // Seeds the field only. The turtle's control-point swing angles are not derived from this
        // value at startup; that happens only when the user types a new angle.
        double fAngle = ((CCycloidShape) m_Shape).m_fCycloidRollAngle;

        JLabel angleLabel = new JLabel("Roll angle:", SwingConstants.RIGHT);
        angleLabel.setFont(sansSerifPlain);

        m_kRollAngleTextField = new JTextField(Double.toString(fAngle), 8);
        m_kRollAngleTextField.setMaximumSize(new Dimension(50,16));
        m_kRollAngleTextField.setFont(sansSerifPlain);
        m_kRollAngleTextField.setEditable(true);
        // Like the other fields, this one updates on key events. A value placed here by setText is
        // shown but not applied to the swing angles.
        m_kRollAngleTextField.addKeyListener(new CCycloidRollAngleInput());

        cycloidRollJP.add(Box.createHorizontalGlue());
        cycloidRollJP.add(angleLabel);
        cycloidRollJP.add(Box.createHorizontalStrut(5));
        cycloidRollJP.add(m_kRollAngleTextField);
        cycloidRollJP.add(Box.createHorizontalStrut(5));


        m_shapeJP1.add(cycloidRollJP);

        m_shapeJP1.add(Box.createVerticalStrut(3));

        JPanel kRevJP = new JPanel();

        kRevJP.setLayout(new BoxLayout(kRevJP, BoxLayout.X_AXIS));
        kRevJP.setMaximumSize(new Dimension(200,30));

        JLabel kRevLabel = new JLabel("Revolutions:",SwingConstants.RIGHT);
        kRevLabel.setFont(sansSerifPlain);
        kRevLabel.setMaximumSize(new Dimension(35,16));

        int iRev = ((CCycloidShape) m_Shape).m_iRevolutions;
        // Bounds are 1 to 60000 in steps of 1. SpinnerNumberModel throws IllegalArgumentException
        // if the shape's starting m_iRevolutions lies outside those bounds.
        SpinnerModel kRevModel = new SpinnerNumberModel(iRev,  //initial value
                                            1,     //min
                                            60000,     //max
                                            1); //step

        m_kRevSpinner = new JSpinner(kRevModel);
        m_kRevSpinner.setMaximumSize(new Dimension(60,20));
        m_kRevSpinner.setFont(sansSerifPlain);
        // Also fires when doDemo calls setValue on the spinner, not only when the user edits it.
        m_kRevSpinner.addChangeListener(new CRevSpinnerLsnr());

        kRevJP.add(Box.createHorizontalGlue());
        kRevJP.add(kRevLabel);
        kRevJP.add(Box.createHorizontalStrut(5));
        kRevJP.add(m_kRevSpinner);
        kRevJP.add(Box.createHorizontalStrut(5));

        m_shapeJP1.add(kRevJP);


        m_shapeJP1.add(Box.createVerticalStrut(3));

        // The second group holds the pitch wheel's slider, radius and circumference, built the
        // same way as the first group.
        m_shapeJP2.setBorder(new TitledBorder(new EtchedBorder(), " Pitch Wheel ",
                                              TitledBorder.LEFT, TitledBorder.TOP,sansSerifBold));

        // Read once to seed the pitch controls. Like the cycloid radius, it must lie in 5..445 for
        // the slider constructor below to succeed.
        double fPitchRadVal = ((CCycloidShape) m_Shape).m_fPitchRadius;

        JPanel       kPitchRadJP  = new JPanel();

        kPitchRadJP.setLayout(new BoxLayout(kPitchRadJP, BoxLayout.X_AXIS));
        kPitchRadJP.setMaximumSize(new Dimension(200,30));

        JPanel PitchRadSliderJP = new JPanel();

        PitchRadSliderJP.setLayout(new BoxLayout(PitchRadSliderJP, BoxLayout.X_AXIS));
        PitchRadSliderJP.setMaximumSize(new Dimension(200,30));

        // Uses the same 5..445 range and int truncation as the cycloid slider. For example, a
        // pitch radius of 200.0 starts the slider at 200.
        m_kPitchRadiusSlider = new JSlider(JSlider.HORIZONTAL, 5, 445, (int) fPitchRadVal);
        m_kPitchRadiusSlider.addChangeListener(new PitchRadSliderLsnr());

        PitchRadSliderJP.add(Box.createHorizontalGlue());
        PitchRadSliderJP.add(m_kPitchRadiusSlider);
        PitchRadSliderJP.add(Box.createHorizontalStrut(5));

        m_shapeJP2.add(PitchRadSliderJP);

        m_shapeJP2.add(Box.createVerticalStrut(3));

        JLabel PitchRadLabel = new JLabel("Radius:", SwingConstants.RIGHT);
        PitchRadLabel.setFont(sansSerifPlain);

        // Holds the exact pitch radius, including any fraction the slider drops.
        m_kPitchRadiusTextField = new JTextField(Double.toString(fPitchRadVal), 8);
        m_kPitchRadiusTextField.setMaximumSize(new Dimension(50,16));
        m_kPitchRadiusTextField.setFont(sansSerifPlain);
        m_kPitchRadiusTextField.setEditable(true);
        // Applied on key events only, so text written by the slider listener or the circumference
        // handler does not come back here.
        m_kPitchRadiusTextField.addKeyListener(new CPitchRadiusInput());

        kPitchRadJP.add(Box.createHorizontalGlue());
        kPitchRadJP.add(PitchRadLabel);
        kPitchRadJP.add(Box.createHorizontalStrut(5));
        kPitchRadJP.add(m_kPitchRadiusTextField);
        kPitchRadJP.add(Box.createHorizontalStrut(5));

        m_shapeJP2.add(kPitchRadJP);

        m_shapeJP2.add(Box.createVerticalStrut(3));

        // Derived as 2πr, so a pitch radius of 200 shows about 1256.64.
        double fPitchCircumVal =  2 * fPitchRadVal * Math.PI;

        JPanel       kPitchCircumJP  = new JPanel();

        kPitchCircumJP.setLayout(new BoxLayout(kPitchCircumJP, BoxLayout.X_AXIS));
        kPitchCircumJP.setMaximumSize(new Dimension(200,30));


        JLabel PitchCircumLabel = new JLabel("Circumference:", SwingConstants.RIGHT);
        PitchCircumLabel.setFont(sansSerifPlain);

        m_kPitchCircumTextField = new JTextField(Double.toString(fPitchCircumVal), 8);
        m_kPitchCircumTextField.setMaximumSize(new Dimension(50,16));
        m_kPitchCircumTextField.setFont(sansSerifPlain);
        m_kPitchCircumTextField.setEditable(true);
        // Typing a circumference here sets the pitch radius to C/2π.
        m_kPitchCircumTextField.addKeyListener(new CPitchCircumInput());

        kPitchCircumJP.add(Box.createHorizontalGlue());
        kPitchCircumJP.add(PitchCircumLabel);
        kPitchCircumJP.add(Box.createHorizontalStrut(5));
        kPitchCircumJP.add(m_kPitchCircumTextField);
        kPitchCircumJP.add(Box.createHorizontalStrut(5));

        m_shapeJP2.add(kPitchCircumJP);

        m_shapeJP2.add(Box.createVerticalStrut(3));



        // Replaces the base panel's list with exactly seventeen names. Each name is a key that
        // doDemo compares with equals, one branch per name, so a name changed here must change
        // there too, character for character.
        m_akDemoChoices.clear();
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
        // Puts the first name, "Simple Epicycloid", in the combo box.
        m_kDemoComboBox.setSelectedIndex(0);

        m_kDemosJP.setVisible(true);

        // Display toggles are changed between disableWarnings and enableWarnings. Drawing is
        // enabled only once the whole panel has been built.
        disableWarnings();

        setShowSkeleton(true);
        setShowBezier(false);

        enableWarnings();

        // Called last, after every control and display setting is in place.
        enableDraw();
    }

    /**
     * The only place in this class where a CCycloidShape is created. Every cast of m_Shape in this
     * class depends on it.
     */
    @Override
    public void createShape()
    {
        m_Shape = new CCycloidShape();
    }

    /**
     * Handles user clicks. JRadioButton.setSelected fires no action event, which is why doDemo
     * writes m_iCycloidMode itself next to each setSelected call.
     */
    class CycloidTypeRadioBtnLsnr implements ActionListener
    {
        public void actionPerformed(ActionEvent evt)
        {
            // The cast holds because this listener is added only to the three radio buttons in the
            // constructor.
            JRadioButton rButton = (JRadioButton) evt.getSource();

            // These are three independent tests rather than an else-if chain. The source is a
            // single button object, so at most one assignment runs.
            if(rButton == m_kEpicycloidRadBtn)
            ((CCycloidShape) m_Shape).m_iCycloidMode = ((CCycloidShape) m_Shape).EPICYCLOID;

            if(rButton == m_kHypocycloidRadBtn)
            ((CCycloidShape) m_Shape).m_iCycloidMode = ((CCycloidShape) m_Shape).HYPOCYCLOID;

            if(rButton == m_kAlternateRadBtn)
            ((CCycloidShape) m_Shape).m_iCycloidMode = ((CCycloidShape) m_Shape).ALTERNATE;

            // Repaints even when the clicked button was already selected and the mode did not
            // change.
            m_Canvas.repaint();
        }
    }



    /**
     * Copies the integer slider value into m_fCycloidRadius, rewrites the radius and circumference
     * fields, and repaints. It ignores the events caused by the text handlers moving the slider.
     */
    class CycloidRadSliderLsnr implements ChangeListener
    {
        public void stateChanged(ChangeEvent evt)
        {
            // Without this guard, typing 20.5 in the radius field would call setValue(20), arrive
            // here, and reset both the shape radius and the field to 20.0. The guard lets the
            // handler's more precise value stand.
            if(m_bUpdatingCycloidCircumText || m_bUpdatingCycloidRadiusText)
                return;

            // On this path the radius is always a whole number from 5 to 445, because it comes
            // from the slider.
            double fRad = m_kCycloidRadiusSlider.getValue();
            ((CCycloidShape) m_Shape).m_fCycloidRadius = fRad;
            // setText raises no key event, so neither the radius handler nor the circumference
            // handler runs again from here.
            m_kCycloidRadiusTextField.setText(Double.toString(fRad));
            // For example, a slider value of 20 writes 125.66370614359172 into the circumference
            // field.
            double fCircum = 2 * fRad * Math.PI;
            m_kCycloidCircumTextField.setText(Double.toString(fCircum));

            m_Canvas.repaint();
        }
    }


    /**
     * Does the same job as the cycloid slider listener, for m_fPitchRadius and the two pitch
     * fields. It is guarded by the two pitch flags.
     */
    class PitchRadSliderLsnr implements ChangeListener
    {
        public void stateChanged(ChangeEvent evt)
        {
            if(m_bUpdatingPitchCircumText || m_bUpdatingPitchRadiusText)
                return;

            double fRad = m_kPitchRadiusSlider.getValue();
            ((CCycloidShape) m_Shape).m_fPitchRadius = fRad;
            m_kPitchRadiusTextField.setText(Double.toString(fRad));
            // For example, a pitch slider value of 200 gives about 1256.64.
            double fCircum = 2 * fRad * Math.PI;
            m_kPitchCircumTextField.setText(Double.toString(fCircum));

            m_Canvas.repaint();
        }
    }


    /**
     * Copies the spinner's number into m_iRevolutions. It runs for user edits and also for
     * doDemo's setValue, where it writes the same value doDemo has just stored.
     */
    class CRevSpinnerLsnr implements ChangeListener
    {
        public void stateChanged(ChangeEvent evt)
        {
            // The cast assumes this listener is attached only to spinners, as it is in the
            // constructor.
            JSpinner kSpinner =(JSpinner)evt.getSource();

            if(kSpinner == m_kRevSpinner)
            {
                // The constructor built a SpinnerNumberModel for this spinner, and that is what
                // this cast relies on.
                SpinnerNumberModel kModel = (SpinnerNumberModel) kSpinner.getModel();

                // With a step of 1 and integer bounds, the value is already whole, and intValue
                // loses nothing.
                int iVal = kModel.getNumber().intValue();
                ((CCycloidShape) m_Shape).m_iRevolutions = iVal;
            }

            // Repaints whatever the source was, even one that failed the identity test.
            m_Canvas.repaint();
        }
    }



    /**
     * Parses the roll angle from text, raises anything below 1 to 1, and stores it. It then
     * derives both turtle control-point swing angles from it as a pair of equal size and opposite
     * sign.
     */
    public class CCycloidRollAngleInput extends CFloatInput
    {
        @Override
        public void doFloatInput(JTextField kTextField)
        {

        // Zero is only a placeholder. The method returns before using fVal unless parsing
        // succeeds.
        double fVal = 0;
        boolean bParseOK = true;

        // Unparseable text, including an empty field partway through an edit, is traced and leaves
        // the shape and canvas untouched. Double.valueOf does accept forms such as "1e2" and
        // surrounding spaces.
        try
            {fVal = Double.valueOf(kTextField.getText()).doubleValue();}
        catch (NumberFormatException e)
            {CDebug.trace("CCycloidPanel: CAngleInput threw a NumberFormatException."); bParseOK = false;}

        if (!bParseOK) return;

        // Values below 1 become 1, so both 0 and -30 store 1, and there is no upper bound. The
        // swing size computed next is (180 - (180 - a)/2)/2. For a = 2 that is 45.5, so cp1 gets
        // -45.5 and cp2 gets 45.5; for a = 180 it is 90.
        if(fVal < 1)
            fVal = 1;

        ((CCycloidShape) m_Shape).m_fCycloidRollAngle = fVal;

        ((CCycloidShape) m_Shape).m_Turtle.cp1.fSwingAngle = -((180 - (180-fVal)/2)/2);
        ((CCycloidShape) m_Shape).m_Turtle.cp2.fSwingAngle =  ((180 - (180-fVal)/2)/2);

        // Requested only after a successful parse, once the angle and both swing angles have been
        // written.
        m_Canvas.repaint();

        }
    }



    /**
     * Stores the pen radius factor. Zero is kept and any negative value becomes 1, so -0.5 stores
     * 1 while 0 stores 0. No other control mirrors this value, so no guard flag is involved.
     */
    public class CCycloidRadFactorInput extends  CFloatInput
    {
        @Override
        public void  doFloatInput(JTextField kTextField)
        {
            double fVal = 0;
            boolean bParseOK = true;

            // A parse failure is traced, and the method returns with the stored factor unchanged.
            try
                {fVal = Double.valueOf(kTextField.getText()).doubleValue();}
            catch (NumberFormatException e)
                {CDebug.trace("CCycloidPanel: CFactorInput threw a NumberFormatException."); bParseOK = false;}

            if (!bParseOK) return;

            if(fVal < 0)
                fVal = 1;

            ((CCycloidShape) m_Shape).m_fCycloidRadFactor = fVal;
            // The factor has no visible derived value in this panel, so only the canvas changes.
            m_Canvas.repaint();

        }
    }



    /**
     * Stores the typed radius exactly, then pushes the derived circumference into its field and
     * the truncated radius into the slider. It does this under m_bUpdatingCycloidRadiusText, so
     * the slider's echo is ignored.
     */
    public class CCycloidRadiusInput extends  CFloatInput
    {
        @Override
        public void doFloatInput(JTextField kTextField)
        {
            // Skips all work while the circumference handler holds its flag, so the two text
            // handlers cannot feed each other.
            if(m_bUpdatingCycloidCircumText)
                return;

            double fVal = 0;
            boolean bParseOK = true;

            // Text that does not parse returns with the shape, slider and circumference untouched.
            try
                {fVal = Double.valueOf(kTextField.getText()).doubleValue();}
            catch (NumberFormatException e)
                {CDebug.trace("CCycloidPanel: CCycloidRadiusInput threw a NumberFormatException."); bParseOK = false;}

            if (!bParseOK) return;

            // A negative radius becomes 1. Zero is kept, giving circumference 0 while the slider,
            // which cannot go below 5, is clamped to 5.
            if(fVal < 0)
                fVal = 1;

            ((CCycloidShape) m_Shape).m_fCycloidRadius = fVal;

            // For example, a radius of 20.5 gives about 128.81.
            double fC = fVal * 2 * Math.PI;

            // The flag must be set before setValue, because the slider listener checks it and
            // returns. Otherwise the listener would replace 20.5 with 20.0 in the shape and the
            // field. Clearing it right after lets later drags work. A radius above 445 stays in
            // the shape while the slider stops at 445.
            m_bUpdatingCycloidRadiusText = true;
            m_kCycloidCircumTextField.setText(Double.toString(fC));
            m_kCycloidRadiusSlider.setValue((int)fVal);
            m_bUpdatingCycloidRadiusText = false;

            m_Canvas.repaint();
        }
    }


    /**
     * Works the radius handler in reverse. It derives the radius from a typed circumference,
     * stores it, and updates the slider and the radius field under m_bUpdatingCycloidCircumText.
     */
    public class CCycloidCircumInput extends  CFloatInput
    {
        @Override
        public void doFloatInput(JTextField kTextField)
        {
            // Returns while the radius handler is pushing its derived circumference, which keeps
            // the pair from looping.
            if(m_bUpdatingCycloidRadiusText)
                return;

            double fVal = 0;
            boolean bParseOK = true;

            // A circumference that does not parse leaves the radius and the other controls as they
            // were.
            try
                {fVal = Double.valueOf(kTextField.getText()).doubleValue();}
            catch (NumberFormatException e)
                {CDebug.trace("CCycloidPanel: CCycloidCircumInput threw a NumberFormatException."); bParseOK = false;}

            if (!bParseOK) return;

            // A negative circumference becomes 1, which gives a radius of 1/2π, about 0.159, not
            // 1. The slider then clamps to 5.
            if(fVal < 0)
                fVal = 1;

            // r = C/π/2, so 100 gives about 15.915. The slider gets 15 and the radius field shows
            // the full value.
            double fR = fVal/Math.PI/2;
            ((CCycloidShape) m_Shape).m_fCycloidRadius = fR;

            // Set so that the slider listener, reached through setValue, does not overwrite the
            // fractional radius with the truncated slider value.
            m_bUpdatingCycloidCircumText = true;
            m_kCycloidRadiusSlider.setValue((int)(fR));
            m_kCycloidRadiusTextField.setText(Double.toString(fR));
            m_bUpdatingCycloidCircumText = false;

            m_Canvas.repaint();

        }
    }



    /**
     * Does the same job as CCycloidRadiusInput for the pitch wheel. It stores the typed pitch
     * radius, then updates the pitch circumference and slider under m_bUpdatingPitchRadiusText.
     */
    public class CPitchRadiusInput extends  CFloatInput
    {
        @Override
        public void doFloatInput(JTextField kTextField)
        {
            // Skips work while CPitchCircumInput is writing the pitch radius field.
            if(m_bUpdatingPitchCircumText)
                return;

            double fVal = 0;
            boolean bParseOK = true;

            // An unparseable pitch radius is traced and ignored.
            try
                {fVal = Double.valueOf(kTextField.getText()).doubleValue();}
            catch (NumberFormatException e)
                {CDebug.trace("CCycloidPanel: CPitchRadiusInput threw a NumberFormatException."); bParseOK = false;}

            if (!bParseOK) return;

            // Negative values become 1 and zero is kept; the pitch slider still cannot show
            // anything below 5.
            if(fVal < 0)
                fVal = 1;

            ((CCycloidShape) m_Shape).m_fPitchRadius = fVal;

            // For example, a pitch radius of 200 gives about 1256.64.
            double fC = fVal * 2 * Math.PI;

            // The flag makes the pitch slider listener return, so a typed 150.75 is not cut to
            // 150.0 in the shape.
            m_bUpdatingPitchRadiusText = true;
            m_kPitchCircumTextField.setText(Double.toString(fC));
            m_kPitchRadiusSlider.setValue((int)fVal);
            m_bUpdatingPitchRadiusText = false;

            m_Canvas.repaint();
        }
    }


    /**
     * Derives the pitch radius from a typed circumference and pushes it into the pitch slider and
     * radius field under m_bUpdatingPitchCircumText.
     */
    public class CPitchCircumInput extends  CFloatInput
    {
        @Override
        public void doFloatInput(JTextField kTextField)
        {
            // Returns while CPitchRadiusInput is updating the circumference field.
            if(m_bUpdatingPitchRadiusText)
                return;

            double fVal = 0;
            boolean bParseOK = true;

            // Text that fails to parse leaves the pitch radius unchanged.
            try
                {fVal = Double.valueOf(kTextField.getText()).doubleValue();}
            catch (NumberFormatException e)
                {CDebug.trace("CCycloidPanel: CPitchCircumInput threw a NumberFormatException."); bParseOK = false;}

            if (!bParseOK) return;

            // A negative circumference is replaced with 1, which gives a pitch radius of about
            // 0.159.
            if(fVal < 0)
                fVal = 1;

            // For example, a circumference of 1000 gives about 159.15; the slider shows 159.
            double fR = fVal/Math.PI/2;
            ((CCycloidShape) m_Shape).m_fPitchRadius = fR;

            // Set around the slider update so the slider listener does not write the truncated
            // value back into the shape.
            m_bUpdatingPitchCircumText = true;
            m_kPitchRadiusSlider.setValue((int)(fR));
            m_kPitchRadiusTextField.setText(Double.toString(fR));
            m_bUpdatingPitchCircumText = false;

            m_Canvas.repaint();

        }
    }



    /**
     * Loads one named preset. Every branch first suspends warnings and drawing, then sets display
     * toggles, mode and control-point actions. Next come radius, pen factor, roll angle,
     * revolutions and pitch radius, with explicit swing angles and length factors in some
     * branches. Each branch ends by re-enabling warnings and drawing and repainting. A name that
     * matches no branch does nothing beyond the trace.
     */
    @Override
    public void doDemo(String kDemoStr)
    {
        // Assigned in every branch before use. These only carry each preset's numbers to both the
        // shape and the matching control.
        double fCycloidRadius;
        int    iRevolutions;
        double fPitchRadius;

        // Traced before matching, so a name that matches no branch still appears in the trace.
        CDebug.trace(kDemoStr);

        if(kDemoStr.equals("Simple Epicycloid"))
        {
            // Drawing stays off until every field below is set; enableDraw comes last in each
            // branch, just before the final repaint.
            disableWarnings();

            disableDraw();

            setShowSkeleton(true);
            setShowBezier(false);
            setShowControlPoints(false);

            // setSelected moves the radio button without firing its action listener, so the mode
            // is written to the shape directly on the next line.
            m_kEpicycloidRadBtn.setSelected(true);
            ((CCycloidShape) m_Shape).m_iCycloidMode = ((CCycloidShape) m_Shape).EPICYCLOID;

            // Chosen by item text. If either string is absent from its combo box, which is not
            // editable, the selection stays as it was.
            m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
            m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

            // The shape field is written first, then the slider. The radius and circumference text
            // fields are refreshed by the slider's change event, which fires only when the slider
            // value actually changes.
            fCycloidRadius = 20;
            ((CCycloidShape) m_Shape).m_fCycloidRadius = fCycloidRadius;
            m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

            // The text is taken from the shape field just written. setText raises no key event, so
            // the factor handler and its clamp do not run.
            double fRadiusFactor = 1;
            ((CCycloidShape) m_Shape).m_fCycloidRadFactor = fRadiusFactor;
            m_kRadFactorTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRadFactor));

            // Setting this text does not run the roll angle handler. The turtle swing angles
            // therefore keep their current values unless a branch sets them explicitly.
            double fRollAngle = 2;
            ((CCycloidShape) m_Shape).m_fCycloidRollAngle = fRollAngle;
            m_kRollAngleTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRollAngle));


            // The spinner's listener also fires and writes the same value to m_iRevolutions again.
            iRevolutions = 10;
            ((CCycloidShape) m_Shape).m_iRevolutions = iRevolutions;
            m_kRevSpinner.setValue(iRevolutions);

            // Refreshed the same slider-driven way as the cycloid radius, this time for the pitch
            // fields.
            fPitchRadius = 200;
            ((CCycloidShape) m_Shape).m_fPitchRadius = fPitchRadius;
            m_kPitchRadiusSlider.setValue((int)fPitchRadius);

            enableWarnings();

            enableDraw();

            m_Canvas.repaint();
        }
        else

        if(kDemoStr.equals("Simple Hypocycloid"))
        {
            disableWarnings();

            disableDraw();

            setShowSkeleton(true);
            setShowBezier(false);
            setShowControlPoints(false);

            // Same numbers as Simple Epicycloid; only the mode differs.
            m_kHypocycloidRadBtn.setSelected(true);
            ((CCycloidShape) m_Shape).m_iCycloidMode = ((CCycloidShape) m_Shape).HYPOCYCLOID;

            m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
            m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

            fCycloidRadius = 20;
            ((CCycloidShape) m_Shape).m_fCycloidRadius = fCycloidRadius;
            m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

            double fRadiusFactor = 1;
            ((CCycloidShape) m_Shape).m_fCycloidRadFactor = fRadiusFactor;
            m_kRadFactorTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRadFactor));

            double fRollAngle = 2;
            ((CCycloidShape) m_Shape).m_fCycloidRollAngle = fRollAngle;
            m_kRollAngleTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRollAngle));


            iRevolutions = 10;
            ((CCycloidShape) m_Shape).m_iRevolutions = iRevolutions;
            m_kRevSpinner.setValue(iRevolutions);

            fPitchRadius = 200;
            ((CCycloidShape) m_Shape).m_fPitchRadius = fPitchRadius;
            m_kPitchRadiusSlider.setValue((int)fPitchRadius);



            enableWarnings();

            enableDraw();

            m_Canvas.repaint();
        }
        else

        if(kDemoStr.equals("Simple Alternate"))
        {
            disableWarnings();

            disableDraw();

            setShowSkeleton(true);
            setShowBezier(false);
            setShowControlPoints(false);

            // Alternate mode with the same sizes and counts as the two simple presets.
            m_kAlternateRadBtn.setSelected(true);
            ((CCycloidShape) m_Shape).m_iCycloidMode = ((CCycloidShape) m_Shape).ALTERNATE;

            m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
            m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

            fCycloidRadius = 20;
            ((CCycloidShape) m_Shape).m_fCycloidRadius = fCycloidRadius;
            m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

            double fRadiusFactor = 1;
            ((CCycloidShape) m_Shape).m_fCycloidRadFactor = fRadiusFactor;
            m_kRadFactorTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRadFactor));

            double fRollAngle = 2;
            ((CCycloidShape) m_Shape).m_fCycloidRollAngle = fRollAngle;
            m_kRollAngleTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRollAngle));


            iRevolutions = 10;
            ((CCycloidShape) m_Shape).m_iRevolutions = iRevolutions;
            m_kRevSpinner.setValue(iRevolutions);

            fPitchRadius = 200;
            ((CCycloidShape) m_Shape).m_fPitchRadius = fPitchRadius;
            m_kPitchRadiusSlider.setValue((int)fPitchRadius);



            enableWarnings();

            enableDraw();

            m_Canvas.repaint();
        }
        else

        if(kDemoStr.equals("Toroidal Alternate"))
        {
            disableWarnings();

            disableDraw();

            setShowSkeleton(true);
            setShowBezier(false);
            setShowControlPoints(false);

            m_kAlternateRadBtn.setSelected(true);
            ((CCycloidShape) m_Shape).m_iCycloidMode = ((CCycloidShape) m_Shape).ALTERNATE;

            m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
            m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

            // A larger rolling radius of 38 against a pitch radius of 180, drawn over 90
            // revolutions.
            fCycloidRadius = 38;
            ((CCycloidShape) m_Shape).m_fCycloidRadius = fCycloidRadius;
            m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

            double fRadiusFactor = 1;
            ((CCycloidShape) m_Shape).m_fCycloidRadFactor = fRadiusFactor;
            m_kRadFactorTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRadFactor));

            double fRollAngle = 2;
            ((CCycloidShape) m_Shape).m_fCycloidRollAngle = fRollAngle;
            m_kRollAngleTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRollAngle));


            iRevolutions = 90;
            ((CCycloidShape) m_Shape).m_iRevolutions = iRevolutions;
            m_kRevSpinner.setValue(iRevolutions);

            fPitchRadius = 180;
            ((CCycloidShape) m_Shape).m_fPitchRadius = fPitchRadius;
            m_kPitchRadiusSlider.setValue((int)fPitchRadius);



            enableWarnings();

            enableDraw();

            m_Canvas.repaint();
        }
        else

        if(kDemoStr.equals("Stator Slots"))
        {
            disableWarnings();

            disableDraw();

            setShowSkeleton(true);
            setShowBezier(false);
            setShowControlPoints(false);

            m_kAlternateRadBtn.setSelected(true);
            ((CCycloidShape) m_Shape).m_iCycloidMode = ((CCycloidShape) m_Shape).ALTERNATE;

            m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
            m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

            fCycloidRadius = 51;
            ((CCycloidShape) m_Shape).m_fCycloidRadius = fCycloidRadius;
            m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

            // 0.7 is the only factor below 1 among these presets.
            double fRadiusFactor = 0.7;
            ((CCycloidShape) m_Shape).m_fCycloidRadFactor = fRadiusFactor;
            m_kRadFactorTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRadFactor));

            double fRollAngle = 2;
            ((CCycloidShape) m_Shape).m_fCycloidRollAngle = fRollAngle;
            m_kRollAngleTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRollAngle));


            // 164 revolutions against a pitch radius of 163 and a rolling radius of 51.
            iRevolutions = 164;
            ((CCycloidShape) m_Shape).m_iRevolutions = iRevolutions;
            m_kRevSpinner.setValue(iRevolutions);

            fPitchRadius = 163;
            ((CCycloidShape) m_Shape).m_fPitchRadius = fPitchRadius;
            m_kPitchRadiusSlider.setValue((int)fPitchRadius);



            enableWarnings();

            enableDraw();

            m_Canvas.repaint();
        }
        else

        if(kDemoStr.equals("Pentagram Bubbles"))
        {
            disableWarnings();

            disableDraw();

            setShowSkeleton(true);
            setShowBezier(false);
            setShowControlPoints(false);

            m_kAlternateRadBtn.setSelected(true);
            ((CCycloidShape) m_Shape).m_iCycloidMode = ((CCycloidShape) m_Shape).ALTERNATE;

            m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
            m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

            fCycloidRadius = 38;
            ((CCycloidShape) m_Shape).m_fCycloidRadius = fCycloidRadius;
            m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

            double fRadiusFactor = 1;
            ((CCycloidShape) m_Shape).m_fCycloidRadFactor = fRadiusFactor;
            m_kRadFactorTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRadFactor));

            double fRollAngle = 2;
            ((CCycloidShape) m_Shape).m_fCycloidRollAngle = fRollAngle;
            m_kRollAngleTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRollAngle));


            iRevolutions = 10;
            ((CCycloidShape) m_Shape).m_iRevolutions = iRevolutions;
            m_kRevSpinner.setValue(iRevolutions);

            // Pitch radius 95 with the same rolling radius of 38 as the toroidal preset, over 10
            // revolutions.
            fPitchRadius = 95;
            ((CCycloidShape) m_Shape).m_fPitchRadius = fPitchRadius;
            m_kPitchRadiusSlider.setValue((int)fPitchRadius);



            enableWarnings();

            enableDraw();

            m_Canvas.repaint();
        }
        else

        if(kDemoStr.equals("Septagonal Nematoblast"))
        {
            disableWarnings();

            disableDraw();

            setShowSkeleton(true);
            setShowBezier(false);
            setShowControlPoints(false);

            m_kAlternateRadBtn.setSelected(true);
            ((CCycloidShape) m_Shape).m_iCycloidMode = ((CCycloidShape) m_Shape).ALTERNATE;

            m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
            m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

            fCycloidRadius = 38;
            ((CCycloidShape) m_Shape).m_fCycloidRadius = fCycloidRadius;
            m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

            double fRadiusFactor = 1;
            ((CCycloidShape) m_Shape).m_fCycloidRadFactor = fRadiusFactor;
            m_kRadFactorTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRadFactor));

            double fRollAngle = 2;
            ((CCycloidShape) m_Shape).m_fCycloidRollAngle = fRollAngle;
            m_kRollAngleTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRollAngle));


            iRevolutions = 14;
            ((CCycloidShape) m_Shape).m_iRevolutions = iRevolutions;
            m_kRevSpinner.setValue(iRevolutions);

            // Pitch radius 133 over 14 revolutions.
            fPitchRadius = 133;
            ((CCycloidShape) m_Shape).m_fPitchRadius = fPitchRadius;
            m_kPitchRadiusSlider.setValue((int)fPitchRadius);



            enableWarnings();

            enableDraw();

            m_Canvas.repaint();
        }
        else

        if(kDemoStr.equals("Vulva"))
        {
            disableWarnings();

            disableDraw();

            setShowSkeleton(true);
            setShowBezier(false);
            setShowControlPoints(false);

            m_kAlternateRadBtn.setSelected(true);
            ((CCycloidShape) m_Shape).m_iCycloidMode = ((CCycloidShape) m_Shape).ALTERNATE;

            m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
            m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

            fCycloidRadius = 38;
            ((CCycloidShape) m_Shape).m_fCycloidRadius = fCycloidRadius;
            m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

            double fRadiusFactor = 1;
            ((CCycloidShape) m_Shape).m_fCycloidRadFactor = fRadiusFactor;
            m_kRadFactorTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRadFactor));

            double fRollAngle = 2;
            ((CCycloidShape) m_Shape).m_fCycloidRollAngle = fRollAngle;
            m_kRollAngleTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRollAngle));


            iRevolutions = 151;
            ((CCycloidShape) m_Shape).m_iRevolutions = iRevolutions;
            m_kRevSpinner.setValue(iRevolutions);

            // Revolutions and pitch radius are both 151 here.
            fPitchRadius = 151;
            ((CCycloidShape) m_Shape).m_fPitchRadius = fPitchRadius;
            m_kPitchRadiusSlider.setValue((int)fPitchRadius);



            enableWarnings();

            enableDraw();

            m_Canvas.repaint();
        }
        else

        if(kDemoStr.equals("Rose Window Border"))
        {
            disableWarnings();

            disableDraw();

            // Shows the Bézier curve in place of the skeleton. Only this preset and Three Phase
            // hide the skeleton.
            setShowSkeleton(false);
            setShowBezier(true);
            setShowControlPoints(false);

            m_kAlternateRadBtn.setSelected(true);
            ((CCycloidShape) m_Shape).m_iCycloidMode = ((CCycloidShape) m_Shape).ALTERNATE;

            m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
            m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

            fCycloidRadius = 22;
            ((CCycloidShape) m_Shape).m_fCycloidRadius = fCycloidRadius;
            m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

            double fRadiusFactor = 1;
            ((CCycloidShape) m_Shape).m_fCycloidRadFactor = fRadiusFactor;
            m_kRadFactorTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRadFactor));

            // Through the roll angle handler, 40 would give swing angles of ±55. That handler does
            // not run here, so the explicit ±86 set below is what the turtle keeps.
            double fRollAngle = 40;
            ((CCycloidShape) m_Shape).m_fCycloidRollAngle = fRollAngle;
            m_kRollAngleTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRollAngle));


            iRevolutions = 38;
            ((CCycloidShape) m_Shape).m_iRevolutions = iRevolutions;
            m_kRevSpinner.setValue(iRevolutions);

            fPitchRadius = 209;
            ((CCycloidShape) m_Shape).m_fPitchRadius = fPitchRadius;
            m_kPitchRadiusSlider.setValue((int)fPitchRadius);

            ((CCycloidShape) m_Shape).m_Turtle.cp1.fSwingAngle = -86.0;
            ((CCycloidShape) m_Shape).m_Turtle.cp2.fSwingAngle = 86.0;

            // The angle panel gets -86, the negative member of the pair, as in every branch here
            // that sets swing angles. In this branch cp1 holds the negative value; in the later
            // branches cp2 does.
            m_kCPAnglePanel.setUIValue(-86.0);

            ((CCycloidShape) m_Shape).m_Turtle.cp1.fLengthFactor = 0.39;
            ((CCycloidShape) m_Shape).m_Turtle.cp2.fLengthFactor = 0.39;

            // Both length factors are equal, and the panel shows that shared value.
            m_kCPLengthPanel.setUIValue(0.39);


            enableWarnings();

            enableDraw();

            m_Canvas.repaint();
        }
        else

        if(kDemoStr.equals("Celtic Attractor"))
        {
            disableWarnings();

            disableDraw();

            setShowSkeleton(true);
            setShowBezier(false);
            setShowControlPoints(false);

            m_kAlternateRadBtn.setSelected(true);
            ((CCycloidShape) m_Shape).m_iCycloidMode = ((CCycloidShape) m_Shape).ALTERNATE;

            m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
            m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

            // Rolling radius 58 against pitch radius 93 over 62 revolutions.
            fCycloidRadius = 58;
            ((CCycloidShape) m_Shape).m_fCycloidRadius = fCycloidRadius;
            m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

            double fRadiusFactor = 1;
            ((CCycloidShape) m_Shape).m_fCycloidRadFactor = fRadiusFactor;
            m_kRadFactorTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRadFactor));

            double fRollAngle = 2;
            ((CCycloidShape) m_Shape).m_fCycloidRollAngle = fRollAngle;
            m_kRollAngleTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRollAngle));


            iRevolutions = 62;
            ((CCycloidShape) m_Shape).m_iRevolutions = iRevolutions;
            m_kRevSpinner.setValue(iRevolutions);

            fPitchRadius = 93;
            ((CCycloidShape) m_Shape).m_fPitchRadius = fPitchRadius;
            m_kPitchRadiusSlider.setValue((int)fPitchRadius);



            enableWarnings();

            enableDraw();

            m_Canvas.repaint();
        }
        else

        if(kDemoStr.equals("Spirograph 1"))
        {
            disableWarnings();

            disableDraw();

            setShowSkeleton(true);
            setShowBezier(false);
            setShowControlPoints(false);

            m_kHypocycloidRadBtn.setSelected(true);
            ((CCycloidShape) m_Shape).m_iCycloidMode = ((CCycloidShape) m_Shape).HYPOCYCLOID;

            m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
            m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

            fCycloidRadius = 60;
            ((CCycloidShape) m_Shape).m_fCycloidRadius = fCycloidRadius;
            m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

            // Pen factor 1.9 with hypocycloid mode.
            double fRadiusFactor = 1.9;
            ((CCycloidShape) m_Shape).m_fCycloidRadFactor = fRadiusFactor;
            m_kRadFactorTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRadFactor));

            double fRollAngle = 2;
            ((CCycloidShape) m_Shape).m_fCycloidRollAngle = fRollAngle;
            m_kRollAngleTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRollAngle));


            iRevolutions = 17;
            ((CCycloidShape) m_Shape).m_iRevolutions = iRevolutions;
            m_kRevSpinner.setValue(iRevolutions);

            fPitchRadius = 170;
            ((CCycloidShape) m_Shape).m_fPitchRadius = fPitchRadius;
            m_kPitchRadiusSlider.setValue((int)fPitchRadius);



            enableWarnings();

            enableDraw();

            m_Canvas.repaint();
        }
        else

        if(kDemoStr.equals("Spirograph 2"))
        {
            disableWarnings();

            disableDraw();

            setShowSkeleton(true);
            setShowBezier(false);
            setShowControlPoints(false);

            m_kHypocycloidRadBtn.setSelected(true);
            ((CCycloidShape) m_Shape).m_iCycloidMode = ((CCycloidShape) m_Shape).HYPOCYCLOID;

            m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
            m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

            fCycloidRadius = 49;
            ((CCycloidShape) m_Shape).m_fCycloidRadius = fCycloidRadius;
            // Rolling radius 49 against pitch radius 243 over 73 revolutions.
            m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

            double fRadiusFactor = 1;
            ((CCycloidShape) m_Shape).m_fCycloidRadFactor = fRadiusFactor;
            m_kRadFactorTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRadFactor));

            double fRollAngle = 2;
            ((CCycloidShape) m_Shape).m_fCycloidRollAngle = fRollAngle;
            m_kRollAngleTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRollAngle));


            iRevolutions = 73;
            ((CCycloidShape) m_Shape).m_iRevolutions = iRevolutions;
            m_kRevSpinner.setValue(iRevolutions);

            fPitchRadius = 243;
            ((CCycloidShape) m_Shape).m_fPitchRadius = fPitchRadius;
            m_kPitchRadiusSlider.setValue((int)fPitchRadius);



            enableWarnings();

            enableDraw();

            m_Canvas.repaint();
        }
        else

        if(kDemoStr.equals("Spirograph 3"))
        {
            disableWarnings();

            disableDraw();

            setShowSkeleton(true);
            // Shows both the skeleton and the Bézier curve.
            setShowBezier(true);
            setShowControlPoints(false);

            m_kHypocycloidRadBtn.setSelected(true);
            ((CCycloidShape) m_Shape).m_iCycloidMode = ((CCycloidShape) m_Shape).HYPOCYCLOID;

            m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
            m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

            fCycloidRadius = 133;
            ((CCycloidShape) m_Shape).m_fCycloidRadius = fCycloidRadius;
            m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

            double fRadiusFactor = 1.3;
            ((CCycloidShape) m_Shape).m_fCycloidRadFactor = fRadiusFactor;
            m_kRadFactorTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRadFactor));

            // The handler formula would give ±54 for 36, but the explicit ±109 set below is what
            // applies.
            double fRollAngle = 36;
            ((CCycloidShape) m_Shape).m_fCycloidRollAngle = fRollAngle;
            m_kRollAngleTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRollAngle));


            iRevolutions = 24;
            ((CCycloidShape) m_Shape).m_iRevolutions = iRevolutions;
            m_kRevSpinner.setValue(iRevolutions);

            fPitchRadius = 200;
            ((CCycloidShape) m_Shape).m_fPitchRadius = fPitchRadius;
            m_kPitchRadiusSlider.setValue((int)fPitchRadius);

            ((CCycloidShape) m_Shape).m_Turtle.cp1.fSwingAngle = 109.0;
            ((CCycloidShape) m_Shape).m_Turtle.cp2.fSwingAngle = -109.0;

            // The panel shows -109, which here is cp2's value.
            m_kCPAnglePanel.setUIValue(-109.0);

            ((CCycloidShape) m_Shape).m_Turtle.cp1.fLengthFactor = 0.8633333;
            ((CCycloidShape) m_Shape).m_Turtle.cp2.fLengthFactor = 0.8633333;

            // Both control points share the same length factor, which the length panel then shows.
            m_kCPLengthPanel.setUIValue(0.8633333);


            enableWarnings();

            enableDraw();

            m_Canvas.repaint();
        }
        else

        if(kDemoStr.equals("Three Phase"))
        {
            disableWarnings();

            disableDraw();

            // Bézier only, with skeleton and control points hidden.
            setShowSkeleton(false);
            setShowBezier(true);
            setShowControlPoints(false);

            m_kHypocycloidRadBtn.setSelected(true);
            ((CCycloidShape) m_Shape).m_iCycloidMode = ((CCycloidShape) m_Shape).HYPOCYCLOID;

            m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
            m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

            fCycloidRadius = 68;
            ((CCycloidShape) m_Shape).m_fCycloidRadius = fCycloidRadius;
            m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

            double fRadiusFactor = 2.0;
            ((CCycloidShape) m_Shape).m_fCycloidRadFactor = fRadiusFactor;
            m_kRadFactorTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRadFactor));

            // Roll angle 20 would give ±50 through the handler; the explicit ±81 below replaces
            // that.
            double fRollAngle = 20;
            ((CCycloidShape) m_Shape).m_fCycloidRollAngle = fRollAngle;
            m_kRollAngleTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRollAngle));


            iRevolutions = 30;
            ((CCycloidShape) m_Shape).m_iRevolutions = iRevolutions;
            m_kRevSpinner.setValue(iRevolutions);

            fPitchRadius = 202;
            ((CCycloidShape) m_Shape).m_fPitchRadius = fPitchRadius;
            m_kPitchRadiusSlider.setValue((int)fPitchRadius);

            ((CCycloidShape) m_Shape).m_Turtle.cp1.fSwingAngle = 81.0;
            ((CCycloidShape) m_Shape).m_Turtle.cp2.fSwingAngle = -81.0;

            // The panel shows the negative angle, which belongs to cp2 here.
            m_kCPAnglePanel.setUIValue(-81.0);

            ((CCycloidShape) m_Shape).m_Turtle.cp1.fLengthFactor = 1.89;
            ((CCycloidShape) m_Shape).m_Turtle.cp2.fLengthFactor = 1.89;

            // Shared length factor of 1.89 for both control points.
            m_kCPLengthPanel.setUIValue(1.89);


            enableWarnings();

            enableDraw();

            m_Canvas.repaint();
        }
        else

        if(kDemoStr.equals("Rose Window"))
        {
            disableWarnings();

            disableDraw();

            // Skeleton and Bézier curve together, with pen factor 3.0, the largest among these
            // presets.
            setShowSkeleton(true);
            setShowBezier(true);
            setShowControlPoints(false);

            m_kHypocycloidRadBtn.setSelected(true);
            ((CCycloidShape) m_Shape).m_iCycloidMode = ((CCycloidShape) m_Shape).HYPOCYCLOID;

            m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
            m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

            fCycloidRadius = 25;
            ((CCycloidShape) m_Shape).m_fCycloidRadius = fCycloidRadius;
            m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

            double fRadiusFactor = 3.0;
            ((CCycloidShape) m_Shape).m_fCycloidRadFactor = fRadiusFactor;
            m_kRadFactorTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRadFactor));

            // Through the handler, 30 would give ±52.5. The explicit ±150 below is what the turtle
            // uses.
            double fRollAngle = 30;
            ((CCycloidShape) m_Shape).m_fCycloidRollAngle = fRollAngle;
            m_kRollAngleTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRollAngle));


            iRevolutions = 24;
            ((CCycloidShape) m_Shape).m_iRevolutions = iRevolutions;
            m_kRevSpinner.setValue(iRevolutions);

            fPitchRadius = 120;
            ((CCycloidShape) m_Shape).m_fPitchRadius = fPitchRadius;
            m_kPitchRadiusSlider.setValue((int)fPitchRadius);

            ((CCycloidShape) m_Shape).m_Turtle.cp1.fSwingAngle = 150.0;
            ((CCycloidShape) m_Shape).m_Turtle.cp2.fSwingAngle = -150.0;

            // The angle panel gets -150, cp2's value.
            m_kCPAnglePanel.setUIValue(-150.0);

            ((CCycloidShape) m_Shape).m_Turtle.cp1.fLengthFactor = 1.13;
            ((CCycloidShape) m_Shape).m_Turtle.cp2.fLengthFactor = 1.13;

            m_kCPLengthPanel.setUIValue(1.13);


            enableWarnings();

            enableDraw();

            m_Canvas.repaint();
        }
        else

        if(kDemoStr.equals("Eye of Horus"))
        {
            disableWarnings();

            disableDraw();

            // Skeleton and Bézier curve shown, with control points hidden.
            setShowSkeleton(true);
            setShowBezier(true);
            setShowControlPoints(false);

            m_kHypocycloidRadBtn.setSelected(true);
            ((CCycloidShape) m_Shape).m_iCycloidMode = ((CCycloidShape) m_Shape).HYPOCYCLOID;

            m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
            m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

            fCycloidRadius = 78;
            ((CCycloidShape) m_Shape).m_fCycloidRadius = fCycloidRadius;
            m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

            double fRadiusFactor = 1;
            ((CCycloidShape) m_Shape).m_fCycloidRadFactor = fRadiusFactor;
            m_kRadFactorTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRadFactor));

            // Roll angle 36 is shown in the field; the swing angles come from the explicit ±89 set
            // below.
            double fRollAngle = 36;
            ((CCycloidShape) m_Shape).m_fCycloidRollAngle = fRollAngle;
            m_kRollAngleTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRollAngle));


            iRevolutions = 24;
            ((CCycloidShape) m_Shape).m_iRevolutions = iRevolutions;
            m_kRevSpinner.setValue(iRevolutions);

            fPitchRadius = 144;
            ((CCycloidShape) m_Shape).m_fPitchRadius = fPitchRadius;
            m_kPitchRadiusSlider.setValue((int)fPitchRadius);

            ((CCycloidShape) m_Shape).m_Turtle.cp1.fSwingAngle = 89.0;
            ((CCycloidShape) m_Shape).m_Turtle.cp2.fSwingAngle = -89.0;

            m_kCPAnglePanel.setUIValue(-89.0);

            ((CCycloidShape) m_Shape).m_Turtle.cp1.fLengthFactor = 0.6566667;
            ((CCycloidShape) m_Shape).m_Turtle.cp2.fLengthFactor = 0.6566667;

            m_kCPLengthPanel.setUIValue(0.6566667);


            enableWarnings();

            enableDraw();

            m_Canvas.repaint();
        }
        else

        if(kDemoStr.equals("1 Revolution"))
        {
            // The only preset that turns on control-point display, alongside the skeleton and the
            // Bézier curve.
            disableWarnings();

            disableDraw();

            setShowSkeleton(true);
            setShowBezier(true);
            setShowControlPoints(true);

            m_kEpicycloidRadBtn.setSelected(true);
            ((CCycloidShape) m_Shape).m_iCycloidMode = ((CCycloidShape) m_Shape).EPICYCLOID;

            m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Mirror");
            m_kCPLengthPanel.m_kLengthActionComboBox.setSelectedItem("Balance");

            fCycloidRadius = 29;
            ((CCycloidShape) m_Shape).m_fCycloidRadius = fCycloidRadius;
            m_kCycloidRadiusSlider.setValue((int)fCycloidRadius);

            double fRadiusFactor = 1;
            ((CCycloidShape) m_Shape).m_fCycloidRadFactor = fRadiusFactor;
            m_kRadFactorTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRadFactor));

            double fRollAngle = 30;
            ((CCycloidShape) m_Shape).m_fCycloidRollAngle = fRollAngle;
            m_kRollAngleTextField.setText(Double.toString(((CCycloidShape) m_Shape).m_fCycloidRollAngle));


            // A single revolution, which is the spinner model's minimum and so lies within its
            // bounds.
            iRevolutions = 1;
            ((CCycloidShape) m_Shape).m_iRevolutions = iRevolutions;
            m_kRevSpinner.setValue(iRevolutions);

            fPitchRadius = 180;
            ((CCycloidShape) m_Shape).m_fPitchRadius = fPitchRadius;
            m_kPitchRadiusSlider.setValue((int)fPitchRadius);

            ((CCycloidShape) m_Shape).m_Turtle.cp1.fSwingAngle = 86.0;
            ((CCycloidShape) m_Shape).m_Turtle.cp2.fSwingAngle = -86.0;

            // The angle panel shows -86, which belongs to cp2 in this branch.
            m_kCPAnglePanel.setUIValue(-86.0);

            ((CCycloidShape) m_Shape).m_Turtle.cp1.fLengthFactor = 1.0;
            ((CCycloidShape) m_Shape).m_Turtle.cp2.fLengthFactor = 1.0;

            // Both length factors are 1.0, and the panel shows that value.
            m_kCPLengthPanel.setUIValue(1.0);


            enableWarnings();

            enableDraw();

            // Repaints after every preset value and display toggle in this branch has been set.
            m_Canvas.repaint();
        }
    }

}
