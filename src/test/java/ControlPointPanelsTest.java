/*
 * Drives the control-point controls of a freshly built PolyRoll panel on the Swing event thread
 * and reads back the panel's turtle. Each test changes a slider, combo box or check box, then
 * checks the turtle's control points or flags, the matching text fields and, for visibility, the
 * colours in a rendered canvas. The three tests share no state, because each builds its own panel.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.Test;

/**
 * The CP Angles and CP Lengths panels, and the Show Skeleton / Show Bezier / Show Control Points
 * boxes, as every tab has them.
 */
public class ControlPointPanelsTest
{
    /**
     * In Mirror mode the second control point takes the negated angle. After "Twist" is chosen,
     * both points take the same signed angle.
     */
    @Test
    public void angleSliderMirrorsOrTwistsTheControlPoints() throws Exception
    {
        CSwingTestSupport.onEdt(() -> {
            CPolyRollPanel kPanel = new CPolyRollPanel();
            CTurtle2d kTurtle = kPanel.m_Shape.m_Turtle;
            // The Mirror action is not selected here, so this case relies on the panel's starting
            // action.
            kPanel.m_kCPAnglePanel.m_kCPAngleSlider.setValue(40);
            assertEquals(40.0, kTurtle.cp1.fSwingAngle, 0);
            assertEquals(-40.0, kTurtle.cp2.fSwingAngle, 0);
            assertEquals("-40.0", kPanel.m_kCPAnglePanel.m_kCP2AngleTextField.getText());

            kPanel.m_kCPAnglePanel.m_kAngleActionComboBox.setSelectedItem("Twist");
            kPanel.m_kCPAnglePanel.m_kCPAngleSlider.setValue(25);
            assertEquals(25.0, kTurtle.cp1.fSwingAngle, 0);
            assertEquals(25.0, kTurtle.cp2.fSwingAngle, 0);
        });
    }

    /**
     * The slider is set to 240 before "Default" is chosen, so the test can see Default override
     * it.
     */
    @Test
    public void lengthActionsDefaultAndBalanceSetTheFactors() throws Exception
    {
        CSwingTestSupport.onEdt(() -> {
            CPolyRollPanel kPanel = new CPolyRollPanel();
            CTurtle2d kTurtle = kPanel.m_Shape.m_Turtle;
            CCPLengthPanel kLengths = kPanel.m_kCPLengthPanel;
            kLengths.m_kCPLengthSlider.setValue(240);
            // Default fixes both factors at one third, resets the slider to 100 and disables it,
            // so the slider can't move the factors.
            kLengths.m_kLengthActionComboBox.setSelectedItem("Default");
            assertEquals(1.0 / 3.0, kTurtle.cp1.fLengthFactor, 0);
            assertEquals(1.0 / 3.0, kTurtle.cp2.fLengthFactor, 0);
            assertEquals(100, kLengths.m_kCPLengthSlider.getValue());
            assertFalse(kLengths.m_kCPLengthSlider.isEnabled());

            // Balance enables the slider again, and the same value of 240 now gives a factor of
            // 0.8 on both points.
            kLengths.m_kLengthActionComboBox.setSelectedItem("Balance");
            assertTrue(kLengths.m_kCPLengthSlider.isEnabled());
            kLengths.m_kCPLengthSlider.setValue(240);
            assertEquals(0.8, kTurtle.cp1.fLengthFactor, 0);
            assertEquals(0.8, kTurtle.cp2.fLengthFactor, 0);
            assertEquals("0.8", kLengths.m_kCP2LengthTextField.getText());
        });
    }

    /**
     * The panel never lets the skeleton and the Bezier both be hidden. Hiding the Bezier also
     * hides the control points and disables their box.
     */
    @Test
    public void visibilityBoxesNeverHideBothSkeletonAndBezier() throws Exception
    {
        CSwingTestSupport.onEdt(() -> {
            CPolyRollPanel kPanel = new CPolyRollPanel();
            CTurtle2d kTurtle = kPanel.m_Shape.m_Turtle;
            kPanel.m_kBezierChkBtn.doClick();
            assertFalse(kTurtle.getShowBezier());
            assertTrue(kTurtle.getShowSkeleton() && kPanel.m_kSkeletonChkBtn.isSelected());
            assertFalse(kTurtle.getShowControlPoints());
            assertFalse(kPanel.m_kHandlesChkBtn.isEnabled());
            // In this state the render holds magenta and no red or gray. The second render below
            // shows the reverse.
            int[] aiPixels = CSwingTestSupport.render(kPanel);
            assertTrue(CSwingTestSupport.drawsIn(aiPixels, Color.magenta));
            assertFalse(CSwingTestSupport.drawsIn(aiPixels, Color.red));
            assertFalse(CSwingTestSupport.drawsIn(aiPixels, Color.gray));

            // Unchecking the skeleton while the Bezier is hidden turns the Bezier back on and
            // restores the control points.
            kPanel.m_kSkeletonChkBtn.doClick();
            assertFalse(kTurtle.getShowSkeleton());
            assertTrue(kTurtle.getShowBezier() && kPanel.m_kBezierChkBtn.isSelected());
            assertTrue(kTurtle.getShowControlPoints());
            aiPixels = CSwingTestSupport.render(kPanel);
            assertFalse(CSwingTestSupport.drawsIn(aiPixels, Color.magenta));
            assertTrue(CSwingTestSupport.drawsIn(aiPixels, Color.red));
            assertTrue(CSwingTestSupport.drawsIn(aiPixels, Color.gray));

            // Once the handles box is enabled again, it turns the control points off by itself.
            kPanel.m_kHandlesChkBtn.doClick();
            assertFalse(kTurtle.getShowControlPoints());
        });
    }
}
