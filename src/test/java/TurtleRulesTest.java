/*
 * Checks the geometry that the figures rely on, without any panel: polygon angles, turtle moves
 * and turns, control-point placement, and the recorded display file. Each turtle is new and draws
 * into a small off-screen image, so only its positions and records are checked.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * The rules the figures rest on: polygon angles, the turtle's moves and turns, its control points
 * and its display file.
 */
public class TurtleRulesTest
{
    /**
     * A 10 × 10 image is enough, because only the turtle's coordinates are asserted and never the
     * pixels.
     */
    Graphics m_kGraphics = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).getGraphics();

    @Test
    public void polygonAnglesSkipStraightAndTriangularTurns()
    {
        // Pins exact results for a few vertex counts, including the small counts 3 and 4 and two
        // remainder cases.
        assertEquals(60.0, CMath.convexAngle(6), 0);
        assertEquals(144.0, CMath.stellarAngle(5), 0);
        assertEquals(135.0, CMath.stellarAngle(8), 0);
        assertEquals(270.0, CMath.stellarAngle(4), 0);
        assertEquals(240.0, CMath.stellarAngle(3), 0);
        assertEquals(1, CMath.remainder(0, 360));
        assertEquals(10, CMath.remainder(370.5, 360));
    }

    @Test
    public void turtleMovesAlongItsHeading()
    {
        CTurtle2d kTurtle = new CTurtle2d();
        // Heading 0 points toward negative y, so fd(10) ends at y = -10. After rt(90), fd(5)
        // reaches x = 5.
        kTurtle.fd(10, m_kGraphics);
        assertEquals(-10.0, kTurtle.getYPos(), 1e-9);
        kTurtle.rt(90);
        kTurtle.fd(5, m_kGraphics);
        assertEquals(5.0, kTurtle.getXPos(), 1e-9);
        // lt() with no argument brings the heading back to 0. bk(4) then moves from y = -10 back
        // to -6.
        kTurtle.lt();
        kTurtle.bk(4, m_kGraphics);
        assertEquals(-6.0, kTurtle.getYPos(), 1e-9);
        assertEquals(0.0, kTurtle.getHeading(), 0);
        // face turns the turtle toward (10, 10). A step of √2 from the origin then lands at (1,
        // 1).
        kTurtle.face(0, 0, 10, 10);
        kTurtle.setPos(0, 0);
        kTurtle.fd(Math.sqrt(2), m_kGraphics);
        assertEquals(1.0, kTurtle.getXPos(), 1e-9);
        assertEquals(1.0, kTurtle.getYPos(), 1e-9);
    }

    @Test
    public void controlPointsSwingFromEachEndAndSwapSides()
    {
        CTurtle2d kTurtle = new CTurtle2d();
        kTurtle.setHeading(90);
        kTurtle.cp1.fSwingAngle = 30.0;
        kTurtle.cp2.fSwingAngle = 30.0;
        // Length 10 times factor 0.5 gives a 5-unit arm. The expected 4.330127 and 2.5 are 5·cos
        // 30° and 5·sin 30°. The arm is measured from the start for cp1 and back from x = 10 for
        // cp2.
        kTurtle.cp1.fLength = kTurtle.cp2.fLength = 10.0;
        kTurtle.cp1.fLengthFactor = kTurtle.cp2.fLengthFactor = 0.5;
        kTurtle.fd(10, m_kGraphics);
        assertEquals(4.330127, kTurtle.cp1.x, 1e-6);
        assertEquals(-2.5, kTurtle.cp1.y, 1e-9);
        assertEquals(10 - 4.330127, kTurtle.cp2.x, 1e-6);
        assertEquals(2.5, kTurtle.cp2.y, 1e-9);

        // Swapping the Bezier side flips the sign of each point's y offset.
        kTurtle.setSwapBezierSide(true);
        kTurtle.setPos(0, 0);
        kTurtle.fd(10, m_kGraphics);
        assertEquals(2.5, kTurtle.cp1.y, 1e-9);
        assertEquals(-2.5, kTurtle.cp2.y, 1e-9);
    }

    @Test
    public void displayFileCollapsesMovesAndSkipsHiddenSkeleton()
    {
        // setPos(1, 2) and a pen-up fd(3) collapse into a single moveto at y = -1. The pen-down
        // fd(4) records a lineto at y = -5. The fd(5) made with the skeleton hidden adds a curve
        // but no line.
        CTurtle2d kTurtle = new CTurtle2d();
        kTurtle.setGenerateDisplayFile(true);
        kTurtle.newPath();
        kTurtle.setPos(1, 2);
        kTurtle.pen.up();
        kTurtle.fd(3, m_kGraphics);
        kTurtle.pen.down();
        kTurtle.fd(4, m_kGraphics);
        kTurtle.setShowSkeleton(false);
        kTurtle.fd(5, m_kGraphics);
        kTurtle.strokePath();

        // That gives 4 skeleton entries (newpath, moveto, lineto, stroke) and 5 Bezier entries,
        // with two curvetos.
        assertEquals(4, kTurtle.m_SkeletonDisplayFile.size());
        assertEquals(5, kTurtle.m_BezierDisplayFile.size());
        assertEquals("newpath\n1.0 -1.0 moveto\n1.0 -5.0 lineto\nstroke\n", print(kTurtle, true));
        assertTrue(print(kTurtle, false).matches("newpath\n1.0 -1.0 moveto\n(\\S+ ){6}curveto\n(\\S+ ){6}curveto\nstroke\n"));

        // Clearing has no effect while generation is off, and empties the lists once it is on
        // again.
        kTurtle.setGenerateDisplayFile(false);
        kTurtle.clearDisplayFile();
        assertEquals(4, kTurtle.m_SkeletonDisplayFile.size());
        kTurtle.setGenerateDisplayFile(true);
        kTurtle.clearDisplayFile();
        assertEquals(0, kTurtle.m_BezierDisplayFile.size());
    }

    static String print(CTurtle2d kTurtle, boolean bSkeleton)
    {
        ByteArrayOutputStream kOut = new ByteArrayOutputStream();
        PrintStream kStream = new PrintStream(kOut, true);
        if (bSkeleton)
            kTurtle.printSkeletonDisplayFile(kStream);
        else
            kTurtle.printBezierDisplayFile(kStream);
        return kOut.toString();
    }
}
