/*
 * Builds the Star tab, which has three labelled rows for the star's point count, outer radius and
 * inner radius. Each row pairs a read-only text field with a slider. The constructor reads each
 * starting value from the panel's CStarShape and attaches a listener to each slider. Each slider
 * move writes the new value into the shape, shows it in the row's field and repaints the canvas,
 * so the drawing follows the slider live. CNumPointsInput is a second, text-based way in that sets
 * only the point count.
 */
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CStarPanel extends CBasePanel {
    /**
     * The sliders and their fields are kept as fields because the listeners below read each slider
     * and update its field long after the constructor has returned.
     */
    JSlider m_kNumPointsSlider = null;
    JTextField m_kNumPointsTextField = null;
    JSlider m_kOuterRadSlider = null;
    JTextField m_kOuterRadTextField = null;
    JSlider m_kInnerRadSlider = null;
    JTextField m_kInnerRadTextField = null;

    public CStarPanel() {
        // Base set-up comes first because everything below reads m_Shape as a CStarShape and adds
        // rows into m_shapeJP1. The name set next is both the tab title and the key Griselda
        // compares when it sends Save PostScript to this panel.
        super.Initialise();
        ///////////////////////////////////////////
        // Go through and set up components for this panel.
        //
        this.setName("Star");
        m_shapeJP1.setBorder(new TitledBorder(new EtchedBorder(), " Star ",
                                              TitledBorder.LEFT,
                                              TitledBorder.TOP,
                                              sansSerifBold));
        // The starting count comes from the shape (27 by default), so the field and the slider
        // open on the value the shape will draw with.
        int iNumPointsVal = ((CStarShape) m_Shape).m_iNumPoints;
        JPanel numPointsJP = null;
        JLabel numPointsLabel = null;
        JPanel sliderNumPointsJP = null;
        numPointsJP = new JPanel();
        numPointsJP.setLayout(new BoxLayout(numPointsJP, BoxLayout.X_AXIS));
        // BoxLayout honours this maximum size, so the row cannot grow past 200 by 30 pixels. The
        // leading glue pushes the label and the field to the right.
        numPointsJP.setMaximumSize(new Dimension(200, 30));
        numPointsLabel = new JLabel("Points:", JLabel.RIGHT);
        numPointsLabel.setFont(sansSerifPlain);
        m_kNumPointsTextField = new JTextField(Integer.toString(iNumPointsVal), 8);
        m_kNumPointsTextField.setMaximumSize(new Dimension(60, 16));
        m_kNumPointsTextField.setFont(sansSerifPlain);
        // The field only mirrors the slider, so in this panel the count changes only by dragging.
        m_kNumPointsTextField.setEditable(false);
        numPointsJP.add(Box.createHorizontalGlue());
        numPointsJP.add(numPointsLabel);
        numPointsJP.add(Box.createHorizontalStrut(5));
        numPointsJP.add(m_kNumPointsTextField);
        numPointsJP.add(Box.createHorizontalStrut(5));
        m_shapeJP1.add(numPointsJP);
        m_shapeJP1.add(Box.createVerticalStrut(3));
        sliderNumPointsJP = new JPanel();
        sliderNumPointsJP.setLayout(new BoxLayout(sliderNumPointsJP, BoxLayout.X_AXIS));
        sliderNumPointsJP.setMaximumSize(new Dimension(200, 30));
        // The range is 3 to 300 points. JSlider throws IllegalArgumentException for a starting
        // value outside its range, so the shape's default must stay within it.
        m_kNumPointsSlider = new JSlider(JSlider.HORIZONTAL, 3, 300, iNumPointsVal);
        m_kNumPointsSlider.addChangeListener(new NumPointsSliderLsnr());
        sliderNumPointsJP.add(Box.createHorizontalGlue());
        sliderNumPointsJP.add(m_kNumPointsSlider);
        sliderNumPointsJP.add(Box.createHorizontalStrut(5));
        m_shapeJP1.add(sliderNumPointsJP);
        m_shapeJP1.add(Box.createVerticalStrut(3));
        //////
        //// Star Outer radius
        ///////////////////////////////////////////
        int iOuterRadVal = (int) ((CStarShape) m_Shape).m_fOuterRad;
        // The radius is a double in the shape. The int cast drops any fraction (209.0 becomes 209)
        // because the field text and the slider hold whole numbers.
        JPanel outerRadJP = null;
        JLabel outerRadLabel = null;
        JPanel sliderOuterRadJP = null;
        outerRadJP = new JPanel();
        outerRadJP.setLayout(new BoxLayout(outerRadJP, BoxLayout.X_AXIS));
        outerRadJP.setMaximumSize(new Dimension(200, 30));
        outerRadLabel = new JLabel("Outer radius:", JLabel.RIGHT);
        outerRadLabel.setFont(sansSerifPlain);
        m_kOuterRadTextField = new JTextField(Integer.toString(iOuterRadVal), 8);
        m_kOuterRadTextField.setMaximumSize(new Dimension(60, 16));
        m_kOuterRadTextField.setFont(sansSerifPlain);
        m_kOuterRadTextField.setEditable(false);
        outerRadJP.add(Box.createHorizontalGlue());
        outerRadJP.add(outerRadLabel);
        outerRadJP.add(Box.createHorizontalStrut(5));
        outerRadJP.add(m_kOuterRadTextField);
        outerRadJP.add(Box.createHorizontalStrut(5));
        m_shapeJP1.add(outerRadJP);
        m_shapeJP1.add(Box.createVerticalStrut(3));
        sliderOuterRadJP = new JPanel();
        sliderOuterRadJP.setLayout(new BoxLayout(sliderOuterRadJP, BoxLayout.X_AXIS));
        sliderOuterRadJP.setMaximumSize(new Dimension(200, 30));
        // Both radius sliders run from 1 to 445.
        m_kOuterRadSlider = new JSlider(JSlider.HORIZONTAL, 1, 445, iOuterRadVal);
        m_kOuterRadSlider.addChangeListener(new OuterRadSliderLsnr());
        sliderOuterRadJP.add(Box.createHorizontalGlue());
        sliderOuterRadJP.add(m_kOuterRadSlider);
        sliderOuterRadJP.add(Box.createHorizontalStrut(5));
        m_shapeJP1.add(sliderOuterRadJP);
        m_shapeJP1.add(Box.createVerticalStrut(3));
        //////
        //// Star Inner radius
        ///////////////////////////////////////////
        int iInnerRadVal = (int) ((CStarShape) m_Shape).m_fInnerRad;
        JPanel innerRadJP = null;
        JLabel innerRadLabel = null;
        JPanel sliderInnerRadJP = null;
        innerRadJP = new JPanel();
        innerRadJP.setLayout(new BoxLayout(innerRadJP, BoxLayout.X_AXIS));
        innerRadJP.setMaximumSize(new Dimension(200, 30));
        innerRadLabel = new JLabel("Inner radius:", JLabel.RIGHT);
        innerRadLabel.setFont(sansSerifPlain);
        m_kInnerRadTextField = new JTextField(Integer.toString(iInnerRadVal), 8);
        m_kInnerRadTextField.setMaximumSize(new Dimension(60, 16));
        m_kInnerRadTextField.setFont(sansSerifPlain);
        m_kInnerRadTextField.setEditable(false);
        innerRadJP.add(Box.createHorizontalGlue());
        innerRadJP.add(innerRadLabel);
        innerRadJP.add(Box.createHorizontalStrut(5));
        innerRadJP.add(m_kInnerRadTextField);
        innerRadJP.add(Box.createHorizontalStrut(5));
        m_shapeJP1.add(innerRadJP);
        m_shapeJP1.add(Box.createVerticalStrut(3));
        sliderInnerRadJP = new JPanel();
        sliderInnerRadJP.setLayout(new BoxLayout(sliderInnerRadJP, BoxLayout.X_AXIS));
        sliderInnerRadJP.setMaximumSize(new Dimension(200, 30));
        m_kInnerRadSlider = new JSlider(JSlider.HORIZONTAL, 1, 445, iInnerRadVal);
        m_kInnerRadSlider.addChangeListener(new InnerRadSliderLsnr());
        sliderInnerRadJP.add(Box.createHorizontalGlue());
        sliderInnerRadJP.add(m_kInnerRadSlider);
        sliderInnerRadJP.add(Box.createHorizontalStrut(5));
        m_shapeJP1.add(sliderInnerRadJP);
        m_shapeJP1.add(Box.createVerticalStrut(3));
        /////////////////////
        m_kDemosJP.setVisible(false);
        //////////////////////
        // Draw it
        enableDraw();

    }

    /**
     * Supplies this panel's shape: a fresh CStarShape with 27 points and radii 209 and 163, which
     * the constructor's casts and starting values depend on.
     */
    @Override
    public void createShape() {
        m_Shape = new CStarShape();
    }

    //// Number of points slider changed
    class NumPointsSliderLsnr implements ChangeListener {
        /**
         * Copies the slider value into the shape, shows it in the field and repaints. JSlider
         * fires while the knob is being dragged, so this runs on each step, not only on release.
         */
        public void stateChanged(ChangeEvent evt) {
            ((CStarShape) m_Shape).m_iNumPoints = m_kNumPointsSlider.getValue();
            m_kNumPointsTextField.setText(Integer.toString(((CStarShape) m_Shape).m_iNumPoints));
            m_Canvas.repaint();
        }
    }

    //// Outer radius slider changed
    class OuterRadSliderLsnr implements ChangeListener {
        public void stateChanged(ChangeEvent evt) {
            ((CStarShape) m_Shape).m_fOuterRad = m_kOuterRadSlider.getValue();
            // The int slider value widens to the double field, and Double.toString shows it with a
            // decimal, e.g. 120 appears as 120.0. The constructor wrote 209 without one.
            m_kOuterRadTextField.setText(Double.toString(((CStarShape) m_Shape).m_fOuterRad));
            m_Canvas.repaint();
        }
    }

    //// Inner radius slider changed
    class InnerRadSliderLsnr implements ChangeListener {
        /**
         * Same pattern for the inner radius. The shape takes the spike height as outer minus inner
         * radius, so this slider changes the spike length too.
         */
        public void stateChanged(ChangeEvent evt) {
            ((CStarShape) m_Shape).m_fInnerRad = m_kInnerRadSlider.getValue();
            m_kInnerRadTextField.setText(Double.toString(((CStarShape) m_Shape).m_fInnerRad));
            m_Canvas.repaint();
        }
    }

    ///////
    //// Number of points entered as text
    public class CNumPointsInput extends CIntInput {
        /**
         * Parses the field text as a decimal int. On input such as "12a" it only traces and
         * returns, leaving the shape unchanged. A parsed value is stored as given, without the
         * slider's 3 to 300 bounds, printed to standard output and then redrawn. The slider and
         * its field are left as they were.
         */
        @Override
        public void doIntInput(JTextField kTextField) {
            int iVal = 0;
            try {
                iVal = Integer.valueOf(kTextField.getText()).intValue();
            }
            catch (NumberFormatException e) {
                CDebug.trace("CStarShape: CNumPointsInput threw a NumberFormatException.");
                return;
            }
            ((CStarShape) m_Shape).m_iNumPoints = iVal;
            System.out.println(((CStarShape) m_Shape).m_iNumPoints);
            m_Canvas.repaint();
        }
    }

}
