/*
 * Checks the EquiSpi and Cycloid panels on the Swing event thread. Each test builds its own panel,
 * then drives spinners, radio buttons, demo picks and typed text. It then checks that the shape's
 * fields and the panel's other controls agree. Typed text goes through the fields' key listeners,
 * so each field is emptied first and the characters arrive one at a time.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The EquiSpi and Cycloid tabs, which also carry a Demos list.
 */
public class DemoPanelsTest
{
    /**
     * Choosing "Sunflower" sets five shape values at once. The panel must echo each of them into
     * its spinners and growth field.
     */
    @Test
    public void equiSpiDemoSetsShapeAndControls() throws Exception
    {
        CSwingTestSupport.onEdt(() -> {
            CEquiSpiPanel kPanel = new CEquiSpiPanel();
            CEquiSpiShape kShape = (CEquiSpiShape) kPanel.m_Shape;
            kPanel.m_kDemoComboBox.setSelectedItem("Sunflower");
            assertEquals(21, kShape.m_iCWDivisions);
            assertEquals(34, kShape.m_iCCWDivisions);
            assertEquals(133, kShape.m_iStartStep);
            assertEquals(300, kShape.m_iEndStep);
            assertEquals(1.0161803, kShape.m_fGrowth, 0);
            assertEquals(21, kPanel.m_kCWSpinner.getValue());
            assertEquals(34, kPanel.m_kCCWSpinner.getValue());
            assertEquals(133, kPanel.m_kStartStepSpinner.getValue());
            assertEquals(300, kPanel.m_kEndStepSpinner.getValue());
            assertEquals("1.0161803", kPanel.m_kGrowthTextField.getText());
        });
    }

    /**
     * Bad values are not rejected; the panel corrects them. Zero spirals in both directions is
     * refused, and the start step is kept below the end step.
     */
    @Test
    public void equiSpiRefusesNoSpiralsAndAStartStepAtTheEnd() throws Exception
    {
        CSwingTestSupport.onEdt(() -> {
            CEquiSpiPanel kPanel = new CEquiSpiPanel();
            CEquiSpiShape kShape = (CEquiSpiShape) kPanel.m_Shape;
            // Warnings are turned off before each refused input is sent.
            kPanel.disableWarnings();
            kPanel.m_kCWSpinner.setValue(0);
            kPanel.m_kCCWSpinner.setValue(0);
            // Only the spinner changed second is raised to 1; the clockwise count stays 0.
            assertEquals(1, kShape.m_iCCWDivisions);
            assertEquals(1, kPanel.m_kCCWSpinner.getValue());
            assertEquals(0, kShape.m_iCWDivisions);
            kPanel.m_kCWSpinner.setValue(3);
            kPanel.m_kCCWSpinner.setValue(0);
            // The demo may set a direction to zero, as long as the other direction still has
            // spirals.
            kPanel.m_kDemoComboBox.setSelectedItem("Multi");
            assertEquals(0, kShape.m_iCWDivisions);
            assertEquals(0, kPanel.m_kCWSpinner.getValue());
            assertEquals(6, kPanel.m_kCCWSpinner.getValue());
            kPanel.disableWarnings();

            kPanel.m_kEndStepSpinner.setValue(50);
            // A start step equal to the end step of 50 is pulled back to 49.
            kPanel.m_kStartStepSpinner.setValue(50);
            assertEquals(49, kShape.m_iStartStep);
            assertEquals(49, kPanel.m_kStartStepSpinner.getValue());
            // Lowering the end step to 20 drags the start step down to 19, one below it.
            kPanel.m_kEndStepSpinner.setValue(20);
            assertEquals(19, kShape.m_iStartStep);
        });
    }

    /**
     * A typed angle of 8 sets the shape's angle and a control-point swing of half that, 4. The
     * second point's swing is the negation of the first.
     */
    @Test
    public void equiSpiTypedAngleSetsAngleAndControlPointSwing() throws Exception
    {
        CSwingTestSupport.onEdt(() -> {
            CEquiSpiPanel kPanel = new CEquiSpiPanel();
            CEquiSpiShape kShape = (CEquiSpiShape) kPanel.m_Shape;
            kPanel.m_kAngleTextField.setText("");
            CSwingTestSupport.type(kPanel.m_kAngleTextField, "8");
            assertEquals(8.0, kShape.m_fAngle, 0);
            assertEquals(4.0, Math.abs(kShape.m_Turtle.cp1.fSwingAngle), 0);
            assertEquals(-kShape.m_Turtle.cp1.fSwingAngle, kShape.m_Turtle.cp2.fSwingAngle, 0);

            kPanel.m_kGrowthTextField.setText("");
            CSwingTestSupport.type(kPanel.m_kGrowthTextField, "1.2");
            assertEquals(1.2, kShape.m_fGrowth, 0);
        });
    }

    /**
     * Checks the three cycloid modes, then the linked radius and circumference fields, then a demo
     * pick.
     */
    @Test
    public void cycloidModesRadiusCircumferenceAndDemo() throws Exception
    {
        CSwingTestSupport.onEdt(() -> {
            CCycloidPanel kPanel = new CCycloidPanel();
            CCycloidShape kShape = (CCycloidShape) kPanel.m_Shape;
            kPanel.m_kHypocycloidRadBtn.doClick();
            assertEquals(kShape.HYPOCYCLOID, kShape.m_iCycloidMode);
            kPanel.m_kAlternateRadBtn.doClick();
            assertEquals(kShape.ALTERNATE, kShape.m_iCycloidMode);
            kPanel.m_kEpicycloidRadBtn.doClick();
            assertEquals(kShape.EPICYCLOID, kShape.m_iCycloidMode);

            kPanel.m_kCycloidRadiusTextField.setText("");
            // A radius of 30.5 gives a circumference of 2·π·30.5 = 61π. The slider shows only the
            // whole part, 30.
            CSwingTestSupport.type(kPanel.m_kCycloidRadiusTextField, "30.5");
            assertEquals(30.5, kShape.m_fCycloidRadius, 0);
            assertEquals(61 * Math.PI, Double.parseDouble(kPanel.m_kCycloidCircumTextField.getText()), 1e-9);
            assertEquals(30, kPanel.m_kCycloidRadiusSlider.getValue());

            kPanel.m_kPitchCircumTextField.setText("");
            // A pitch circumference of 100 gives a radius of 100 / 2π = 50/π ≈ 15.92, and the
            // slider shows 15.
            CSwingTestSupport.type(kPanel.m_kPitchCircumTextField, "100");
            assertEquals(50 / Math.PI, kShape.m_fPitchRadius, 1e-9);
            assertEquals(50 / Math.PI, Double.parseDouble(kPanel.m_kPitchRadiusTextField.getText()), 1e-9);
            assertEquals(15, kPanel.m_kPitchRadiusSlider.getValue());

            // The demo must also select the matching radio button and refresh the pitch radius
            // text.
            kPanel.m_kDemoComboBox.setSelectedItem("Simple Hypocycloid");
            assertEquals(kShape.HYPOCYCLOID, kShape.m_iCycloidMode);
            assertTrue(kPanel.m_kHypocycloidRadBtn.isSelected());
            assertEquals(20.0, kShape.m_fCycloidRadius, 0);
            assertEquals(200.0, kShape.m_fPitchRadius, 0);
            assertEquals(10, kShape.m_iRevolutions);
            assertEquals("200.0", kPanel.m_kPitchRadiusTextField.getText());
        });
    }

    /**
     * A typed roll angle of 0 is raised to 1. Typing "2" after it replaces that value with 2
     * rather than appending. That angle then sets mirrored swings of -45.5 and 45.5.
     */
    @Test
    public void cycloidRollAngleSetsMirroredSwingAndIsRaisedToOne() throws Exception
    {
        CSwingTestSupport.onEdt(() -> {
            CCycloidPanel kPanel = new CCycloidPanel();
            CCycloidShape kShape = (CCycloidShape) kPanel.m_Shape;
            kPanel.m_kRollAngleTextField.setText("");
            CSwingTestSupport.type(kPanel.m_kRollAngleTextField, "0");
            assertEquals(1.0, kShape.m_fCycloidRollAngle, 0);
            CSwingTestSupport.type(kPanel.m_kRollAngleTextField, "2");
            assertEquals(2.0, kShape.m_fCycloidRollAngle, 0);
            assertEquals(-45.5, kShape.m_Turtle.cp1.fSwingAngle, 0);
            assertEquals(45.5, kShape.m_Turtle.cp2.fSwingAngle, 0);
        });
    }
}
