/*
 * Builds the control panel for the InSpi shape: editable angle and increment fields, and a slider
 * for the side length with a read-only field that echoes it. Each control writes straight into the
 * CInSpiShape held in m_Shape and repaints m_Canvas, so the drawing follows every accepted
 * keystroke or slider move. The text fields use CFloatInput subclasses, which filter keys and then
 * call doFloatInput to parse and store the value.
 */
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CInSpiPanel extends CBasePanel {

    public CInSpiPanel () {

        super.Initialise();

//      Create all the InSpi GUI elements 

        setName("InSpi");


        m_shapeJP1.setBorder(new TitledBorder(new EtchedBorder(), " InSpi ", TitledBorder.LEFT, TitledBorder.TOP, sansSerifBold));

        JPanel angleDisplayJP = new JPanel();
        angleDisplayJP.setLayout(new BoxLayout(angleDisplayJP, BoxLayout.X_AXIS));
        angleDisplayJP.setMaximumSize(new Dimension(200, 30));

        // Fields start from the shape's current values, so the panel matches what is drawn; with
        // the defaults the angle field shows 4.0.
        double fAngle = ((CInSpiShape)m_Shape).m_fAngle;

        JLabel angleLabel = new JLabel("Angle:", SwingConstants.RIGHT);
        angleLabel.setFont(sansSerifPlain);

        m_kAngleTextField = new JTextField(Double.toString(fAngle), 8);
        m_kAngleTextField.setMaximumSize(new Dimension(60,16));
        m_kAngleTextField.setFont(sansSerifPlain);
        m_kAngleTextField.setEditable(true);
        // Each typed key goes through CAngleInput, which updates the shape's angle when the text
        // parses.
        m_kAngleTextField.addKeyListener(new CAngleInput());

        angleDisplayJP.add(Box.createHorizontalGlue());
        angleDisplayJP.add(angleLabel);
        angleDisplayJP.add(Box.createHorizontalStrut(5));
        angleDisplayJP.add(m_kAngleTextField);
        angleDisplayJP.add(Box.createHorizontalStrut(5));

        m_shapeJP1.add(angleDisplayJP);
        m_shapeJP1.add(Box.createVerticalStrut(3));


        // The increment is truncated to an int and then widened back for Double.toString, so 12.0
        // shows as 12.0 and 12.7 would also show as 12.0.
        int iIncVal = (int) ((CInSpiShape)m_Shape).m_fIncAngle;

        JPanel kIncPanelJP = new JPanel();
        kIncPanelJP.setLayout(new BoxLayout(kIncPanelJP, BoxLayout.X_AXIS));
        kIncPanelJP.setMaximumSize(new Dimension(200, 30));

        JLabel incLabel = new JLabel("Inc angle:", SwingConstants.RIGHT);
        incLabel.setFont(sansSerifPlain);

        m_kIncAngleTextField = new JTextField(Double.toString(iIncVal), 8);
        m_kIncAngleTextField.setMaximumSize(new Dimension(60,16));
        m_kIncAngleTextField.setFont(sansSerifPlain);
        m_kIncAngleTextField.setEditable(true);
        m_kIncAngleTextField.addKeyListener(new CIncAngleInput());


        kIncPanelJP.add(Box.createHorizontalGlue());
        kIncPanelJP.add(incLabel);
        kIncPanelJP.add(Box.createHorizontalStrut(5));
        kIncPanelJP.add(m_kIncAngleTextField);
        kIncPanelJP.add(Box.createHorizontalStrut(5));

        m_shapeJP1.add(kIncPanelJP);
        m_shapeJP1.add(Box.createVerticalStrut(3));


        // Truncated for both the slider and the field; the default 40.0 becomes 40 and shows as
        // 40.
        int iSideVal = (int) ((CInSpiShape)m_Shape).m_fSideLength;

        JPanel sideLengthJP = new JPanel();
        sideLengthJP.setLayout(new BoxLayout(sideLengthJP, BoxLayout.X_AXIS));
        sideLengthJP.setMaximumSize(new Dimension(200, 30));

        JLabel sideLabel = new JLabel("Side length:", SwingConstants.RIGHT);
        sideLabel.setFont(sansSerifPlain);

        m_kSideLengthTextField = new JTextField(Integer.toString(iSideVal), 8);
        m_kSideLengthTextField.setMaximumSize(new Dimension(60,16));
        m_kSideLengthTextField.setFont(sansSerifPlain);
        // Read-only: the side length changes only through the slider.
        m_kSideLengthTextField.setEditable(false);

        sideLengthJP.add(Box.createHorizontalGlue());
        sideLengthJP.add(sideLabel);
        sideLengthJP.add(Box.createHorizontalStrut(5));
        sideLengthJP.add(m_kSideLengthTextField);
        sideLengthJP.add(Box.createHorizontalStrut(5));


        m_shapeJP1.add(sideLengthJP);
        m_shapeJP1.add(Box.createVerticalStrut(3));


        JPanel sliderSideJP = new JPanel();
        sliderSideJP.setLayout(new BoxLayout(sliderSideJP, BoxLayout.X_AXIS));
        sliderSideJP.setMaximumSize(new Dimension(200, 30));

        // The slider covers side lengths 5 to 445 and starts at the truncated current value.
        m_kSideLengthSlider = new JSlider(JSlider.HORIZONTAL, 5, 445, iSideVal);
        m_kSideLengthSlider.addChangeListener(new SizeSliderLsnr());

        sliderSideJP.add(Box.createHorizontalGlue());
        sliderSideJP.add(m_kSideLengthSlider);
        sliderSideJP.add(Box.createHorizontalStrut(5));

        m_shapeJP1.add(sliderSideJP);
        m_shapeJP1.add(Box.createVerticalStrut(3));


        // The demos panel is hidden for this shape.
        m_kDemosJP.setVisible(false);


         enableDraw();
    }


    /**
     * Supplies the shape this panel edits; the casts throughout the class expect a CInSpiShape.
     */
    public void createShape() {
        m_Shape = new CInSpiShape();
    }


    /** Listen for changes in the slider controlling the size of the spiral's side lengths */
    class SizeSliderLsnr implements ChangeListener {

        public void stateChanged(ChangeEvent evt) {
            ((CInSpiShape)m_Shape).m_fSideLength = m_kSideLengthSlider.getValue();
            m_kSideLengthTextField.setText(Double.toString(((CInSpiShape)m_Shape).m_fSideLength));
            m_Canvas.repaint();
        } 
    } 



    public class CAngleInput extends CFloatInput {

        public void doFloatInput(JTextField kTextField) {

            // Can throw NumberFormatException
            double fVal = 0.0;
            try {
                // Text such as an empty string, a lone minus or a lone dot fails to parse; the
                // angle then keeps its old value and nothing is repainted.
                fVal = (Double.valueOf (kTextField.getText())).doubleValue();
            } catch (NumberFormatException e) {
                CDebug.trace("CInSpiPanel: CAngleInput threw a NumberFormatException.");
                return;
            }

            ((CInSpiShape)m_Shape).m_fAngle = fVal;
            m_Canvas.repaint();
        }
    }


    public class CIncAngleInput extends CFloatInput {

        public void doFloatInput(JTextField kTextField) {

            // Can throw NumberFormatException
            double fVal = 0.0;
            try {
                // Same parsing as the angle field; a partly typed value leaves the increment
                // unchanged.
                fVal = (Double.valueOf (kTextField.getText())).doubleValue();
            } catch (NumberFormatException e) {
                CDebug.trace("CInSpiPanel: CIncAngleInput threw a NumberFormatException.");
                return;
            }

            ((CInSpiShape)m_Shape).m_fIncAngle = fVal;
            m_Canvas.repaint();
        }
    }



    /**
     * Kept as fields so the listener classes can reach them.
     */
    JTextField m_kAngleTextField = null;
    JTextField m_kIncAngleTextField = null;
    JSlider m_kSideLengthSlider  = null;
    JTextField m_kSideLengthTextField = null;
}
