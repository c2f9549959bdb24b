/*
 * Draws an inspiral. The turtle moves forward by a fixed side length and turns right by an angle
 * that grows by m_fIncAngle after every step. All the steps go into a single stroked path, which
 * initialiseTurtle starts at the centre.
 */
import java.awt.Graphics;

class CInSpiShape extends CShape {

    CInSpiShape() {

        m_fAngle = 4.0;
        m_fIncAngle = 12.0;
        m_fSideLength = 40.0;
        m_iSteps = 200;

//      Locate the bezier control points up and down.

        m_Turtle.cp1.fSwingAngle = -m_fAngle/2.0;
        m_Turtle.cp2.fSwingAngle = m_fAngle/2.0;

        m_Turtle.cp1.fLengthFactor = 0.75;
        m_Turtle.cp2.fLengthFactor = 0.75;

        m_bDoSymmetry = false;

    }

    void initialiseTurtle(Graphics g) {
        CDebug.trace("CInSpiShape: initialiseTurtle");

        m_Turtle.clearDisplayFile();
        m_Turtle.newPath();
        m_Turtle.init();
        m_Turtle.setPos(fCenterX, fCenterY);
        m_Turtle.m_iPathCount = 0;
    }


    void draw(Graphics g) {

        int iStep = m_iSteps;

        double fSideLength = m_fSideLength;
        double fIncAngle = m_fIncAngle;

        m_Turtle.cp1.fLength = m_Turtle.cp2.fLength = fSideLength;


        double fAngle = m_fAngle;

        while (iStep > 0) {

            m_Turtle.fd(fSideLength, g);

            m_Turtle.rt(fAngle);

            // With the defaults the turns are 4, 16, 28 … degrees, so step n turns 4 + 12n.
            fAngle += fIncAngle;
            iStep--;
        }

        m_Turtle.strokePath();
    }


    
    void terminate(Graphics g) {
        g.setClip(oldClipBounds);
    }
    

    double m_fSideLength;
    double m_fAngle;      // Angle to turn at each link.
    double m_fIncAngle;

    int m_iSteps;               // Do a spiral out for this many steps

    /**
     * Field initialisers run before the constructor body, which then sets this to false.
     */
    boolean m_bDoSymmetry = true;

}
