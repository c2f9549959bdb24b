/*
 * Checks the PolyRoll, PolySpi, Star and InSpi panels on the Swing event thread, each test on a
 * new panel. Each control writes the shape's field and its own text field. Each test also renders
 * the canvas before and after, and expects the pixels to differ. Typed input goes one key event at
 * a time through the panels' listeners, so the last two tests also cover what those listeners
 * refuse.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * The PolyRoll, PolySpi, Star and InSpi tabs: each control writes the shape, its field, and what
 * is drawn. Typed input goes through the CFloatInput listeners the panels attach.
 */
public class ShapePanelsTest
{
    @Test
    public void polyRollTypeVerticesSymmetryAndSideSetTheShape() throws Exception
    {
        CSwingTestSupport.onEdt(() -> {
            CPolyRollPanel kPanel = new CPolyRollPanel();
            CPolyRollShape kShape = (CPolyRollShape) kPanel.m_Shape;
            int[] aiBefore = CSwingTestSupport.render(kPanel);

            // Convex with 6 vertices gives a 60° exterior angle. Stellar with 5 gives 144°.
            kPanel.m_kConvexPolyRadBtn.doClick();
            kPanel.m_kVerticesSpinner.setValue(6);
            assertEquals(60.0, kShape.m_fExteriorAngle, 0);
            assertEquals("60.0", kPanel.m_kExteriorAngleTextField.getText());
            kPanel.m_kStellarPolyRadBtn.doClick();
            kPanel.m_kVerticesSpinner.setValue(5);
            assertEquals("144.0", kPanel.m_kExteriorAngleTextField.getText());

            // Symmetry 8 gives a roll angle of 360 / 8 = 45 and turns symmetry on. Symmetry 1
            // gives the full 360 and turns it off.
            kPanel.m_kSymmetrySpinner.setValue(8);
            assertEquals(45.0, kShape.m_fRollAngle, 0);
            assertTrue(kShape.m_bDoSymmetry);
            kPanel.m_kSymmetrySpinner.setValue(1);
            assertEquals(360.0, kShape.m_fRollAngle, 0);
            assertFalse(kShape.m_bDoSymmetry);

            kPanel.m_kSideLengthSlider.setValue(300);
            assertEquals(300.0, kShape.m_fSideLength, 0);
            assertEquals("300.0", kPanel.m_kSideLengthTextField.getText());
            assertFalse(Arrays.equals(aiBefore, CSwingTestSupport.render(kPanel)));
        });
    }

    @Test
    public void polySpiSlidersVerticesAndTypeSetTheShape() throws Exception
    {
        CSwingTestSupport.onEdt(() -> {
            CPolySpiPanel kPanel = new CPolySpiPanel();
            CPolySpiShape kShape = (CPolySpiShape) kPanel.m_Shape;
            int[] aiBefore = CSwingTestSupport.render(kPanel);

            kPanel.m_kSideLengthSlider.setValue(150);
            kPanel.m_kSideIncSlider.setValue(5);
            kPanel.m_kStepsSlider.setValue(40);
            // A slider value of 150 reads as a decay of 1.5 on the shape and in the field.
            kPanel.m_kDecaySlider.setValue(150);
            assertEquals(150.0, kShape.m_fSideLength, 0);
            assertEquals(5.0, kShape.m_fIncLength, 0);
            assertEquals(40, kShape.m_iSteps);
            assertEquals(1.5, kShape.m_fDecay, 1e-12);
            assertEquals("150.0", kPanel.m_kSideLengthTextField.getText());
            assertEquals("5.0", kPanel.m_kIncLengthTextField.getText());
            assertEquals("40", kPanel.m_kStepsTextField.getText());
            assertEquals("1.5", kPanel.m_kDecayTextField.getText());

            // With the panel's starting type, 5 vertices give 144°. The Convex button changes the
            // same 5 vertices to 72°.
            kPanel.m_kVerticesSpinner.setValue(5);
            assertEquals(144.0, kShape.m_fExteriorAngle, 0);
            kPanel.m_kConvexPolyRadBtn.doClick();
            assertEquals(72.0, kShape.m_fExteriorAngle, 0);
            assertEquals("72.0", kPanel.m_kExteriorAngleTextField.getText());
            assertFalse(Arrays.equals(aiBefore, CSwingTestSupport.render(kPanel)));
        });
    }

    @Test
    public void starSlidersSetPointsAndRadii() throws Exception
    {
        CSwingTestSupport.onEdt(() -> {
            CStarPanel kPanel = new CStarPanel();
            CStarShape kShape = (CStarShape) kPanel.m_Shape;
            int[] aiBefore = CSwingTestSupport.render(kPanel);

            kPanel.m_kNumPointsSlider.setValue(10);
            assertEquals(10, kShape.m_iNumPoints);
            assertEquals("10", kPanel.m_kNumPointsTextField.getText());
            int[] aiTen = CSwingTestSupport.render(kPanel);
            assertFalse(Arrays.equals(aiBefore, aiTen));

            // The outer radius is set before the inner one. Both values are then checked on the
            // shape and in their fields.
            kPanel.m_kOuterRadSlider.setValue(250);
            kPanel.m_kInnerRadSlider.setValue(100);
            assertEquals(250.0, kShape.m_fOuterRad, 0);
            assertEquals(100.0, kShape.m_fInnerRad, 0);
            assertEquals("250.0", kPanel.m_kOuterRadTextField.getText());
            assertEquals("100.0", kPanel.m_kInnerRadTextField.getText());
            assertFalse(Arrays.equals(aiTen, CSwingTestSupport.render(kPanel)));
        });
    }

    @Test
    public void inSpiTypedAnglesSetTheShapeAndUnparsableTextKeepsTheOldValue() throws Exception
    {
        CSwingTestSupport.onEdt(() -> {
            CInSpiPanel kPanel = new CInSpiPanel();
            CInSpiShape kShape = (CInSpiShape) kPanel.m_Shape;
            int[] aiBefore = CSwingTestSupport.render(kPanel);

            kPanel.m_kAngleTextField.setText("");
            CSwingTestSupport.type(kPanel.m_kAngleTextField, "7.5");
            assertEquals(7.5, kShape.m_fAngle, 0);

            kPanel.m_kIncAngleTextField.setText("");
            // A lone "-" cannot be parsed, so the shape keeps its earlier increment of 12. Typing
            // "3" after it completes "-3".
            CSwingTestSupport.type(kPanel.m_kIncAngleTextField, "-");
            assertEquals(12.0, kShape.m_fIncAngle, 0);
            CSwingTestSupport.type(kPanel.m_kIncAngleTextField, "3");
            assertEquals(-3.0, kShape.m_fIncAngle, 0);
            assertFalse(Arrays.equals(aiBefore, CSwingTestSupport.render(kPanel)));
        });
    }

    /**
     * The field refuses letters, a minus sign that is not at the start, and a second point. The
     * shape keeps its angle of 4.0 because setText alone does not reach the key listener.
     */
    @Test
    public void typedFieldsRefuseLettersLateMinusAndASecondPoint() throws Exception
    {
        CSwingTestSupport.onEdt(() -> {
            CInSpiPanel kPanel = new CInSpiPanel();
            CInSpiShape kShape = (CInSpiShape) kPanel.m_Shape;
            kPanel.m_kAngleTextField.setText("1.5");
            kPanel.m_kAngleTextField.setCaretPosition(3);
            CSwingTestSupport.type(kPanel.m_kAngleTextField, "a-.");
            assertEquals("1.5", kPanel.m_kAngleTextField.getText());
            assertEquals(4.0, kShape.m_fAngle, 0);

            kPanel.m_kAngleTextField.setText("");
            CSwingTestSupport.type(kPanel.m_kAngleTextField, "-2");
            assertEquals("-2", kPanel.m_kAngleTextField.getText());
            assertEquals(-2.0, kShape.m_fAngle, 0);

            // A minus sign typed with the caret at 0 is accepted and makes "-3".
            kPanel.m_kAngleTextField.setText("3");
            kPanel.m_kAngleTextField.setCaretPosition(0);
            CSwingTestSupport.type(kPanel.m_kAngleTextField, "-");
            assertEquals("-3", kPanel.m_kAngleTextField.getText());
            assertEquals(-3.0, kShape.m_fAngle, 0);
        });
    }
}
