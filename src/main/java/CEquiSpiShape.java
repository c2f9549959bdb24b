/*
 * Draws one or more equiangular spirals with the shared turtle. Each spiral is a run of forward
 * moves whose length grows by a fixed factor while the heading turns by a fixed angle. draw
 * spreads m_iCCWDivisions left-turning spirals, then m_iCWDivisions right-turning ones, evenly
 * around the centre. It calls DrawSpiral once for each spiral, inside its own path. The turtle's
 * control point lengths change while drawing and are reset to m_fSideLength afterwards.
 */
import java.awt.Graphics;

class CEquiSpiShape extends CShape {

    CEquiSpiShape() {

        m_fAngle = 6.0;
        m_fGrowth = 1.0161803f;
        m_fSideLength = 0.1f;
        m_iStartStep = 0;
        // With the defaults the turtle turns 353 × 6 = 2118 degrees, almost six full turns, and
        // each side is about 1.6% longer than the one before, starting from 0.1.
        m_iEndStep = 353;

        m_iCCWDivisions = 1;
        m_iCWDivisions  = 0;

        m_bDoMirror = false;

//      Locate the bezier control points up and down.

        m_Turtle.cp1.fSwingAngle = -m_fAngle/2.0;
        // The control points swing half the turn angle either side, -3 and +3 degrees for the
        // default of 6.
        m_Turtle.cp2.fSwingAngle = m_fAngle/2.0;

        m_Turtle.cp1.fLengthFactor = 1.0/3.0;
        m_Turtle.cp2.fLengthFactor = 1.0/3.0;

        m_bDoSymmetry = false;
    }

    void initialiseTurtle(Graphics g) {
        CDebug.trace("CEquiSpiral: initialiseTurtle");

        m_Turtle.clearDisplayFile();
        m_Turtle.m_iPathCount = 0;
    }


    void draw(Graphics g) {

        m_Turtle.cp1.fLength = m_Turtle.cp2.fLength = m_fSideLength;

        double fCP1SwingAngle = m_Turtle.cp1.fSwingAngle;
        double fCP2SwingAngle = m_Turtle.cp2.fSwingAngle;

        int iCCWRollCount = m_iCCWDivisions;
        // Each spiral starts a further 360/n degrees round; with 3 divisions they start at 0, 120
        // and 240.
        double fRollAngle = 360.0 / iCCWRollCount;
        double fTurnAngle = 0.0;

        m_Turtle.setSwapBezierSide(m_bReverseAntiClockwise);
        while (iCCWRollCount > 0) {
            m_Turtle.newPath();
            m_Turtle.setHeading();
            m_Turtle.lt(fTurnAngle);
            DrawSpiral(fCenterX, fCenterY, true, g);
            fTurnAngle += fRollAngle;
            iCCWRollCount--;
            m_Turtle.strokePath();
        }


        int iCWRollCount = m_iCWDivisions;
        // With zero divisions this double division gives infinity rather than throwing, and the
        // loop below does not run.
        double fRollAngle1 = 360.0 / iCWRollCount;
        double fTurnAngle1 = 0.0;

        m_Turtle.setSwapBezierSide(true);
        while (iCWRollCount > 0) {
            m_Turtle.newPath();
            m_Turtle.setHeading();
            m_Turtle.lt(fTurnAngle1);
            DrawSpiral(fCenterX, fCenterY, false, g);
            fTurnAngle1 += fRollAngle1;
            iCWRollCount--;
            m_Turtle.strokePath();
        }


        // DrawSpiral leaves the control point lengths at the last grown side, so they are put back
        // here.
        m_Turtle.cp1.fLength = m_Turtle.cp2.fLength = m_fSideLength;
        m_Turtle.cp1.fSwingAngle = fCP1SwingAngle;
        m_Turtle.cp2.fSwingAngle = fCP2SwingAngle;

    }


    void DrawSpiral(double fStartX, double fStartY, boolean bTurnLeft, Graphics g) {

        int iCount = 0;
        int iEndStep = m_iEndStep;

        double fSideLength = m_fSideLength;
        m_Turtle.setPos(fStartX, fStartY);


        while (iEndStep > 0) {

            m_Turtle.cp1.fLength = m_Turtle.cp2.fLength = fSideLength;

            // Steps before m_iStartStep still move and turn the turtle, only with the pen up, so a
            // later start hides the inner turns without shifting the rest of the spiral.
            if (iCount < m_iStartStep) {
                if (m_Turtle.pen.isDown()) {m_Turtle.pen.up();}
            } else {
                if (!m_Turtle.pen.isDown()) {m_Turtle.pen.down();}
            }

            m_Turtle.fd(fSideLength, g);

            if (bTurnLeft) m_Turtle.lt(m_fAngle);
            else           m_Turtle.rt(m_fAngle);

            fSideLength *= m_fGrowth;
            iEndStep--;
            iCount++;
        }
    }


    void terminate(Graphics g) {
        g.setClip(oldClipBounds);
    }


    public void setReverseAntiClockwise(boolean bReverse) {m_bReverseAntiClockwise = bReverse;}
    public boolean getReverseAntiClockwise() {return m_bReverseAntiClockwise;}



    double m_fSideLength;
    double m_fAngle;      // Angle to turn at each link.
    double m_fGrowth;

    int m_iCCWDivisions;

    int m_iCWDivisions;

    boolean m_bDoMirror;

    // Swap the bezier side for the anti-clockwise spirals.
    boolean m_bReverseAntiClockwise = true;
    
    boolean m_bDoSymmetry = false;

    int m_iEndStep;               // Do a spiral out for this many steps

    int m_iStartStep;             // Steps before this one are drawn with the pen up.

}
