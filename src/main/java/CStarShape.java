/*
 * Works out and draws an n-pointed star with a turtle. initialiseTurtle derives the side length
 * and the two turn angles from the point count and the two radii, and draw traces n spikes using
 * the values last computed there.
 */
import java.awt.Graphics;

class CStarShape extends CShape {
    int m_iNumPoints = 27;
    double m_fOuterRad = 209.0;
    double m_fInnerRad = 163.0;
    double m_fOuterTurn = 40.0;
    double m_fInnerTurn = 60.0;
    double m_fSideLength = 150.0;
    double m_fCenterAngle;
    double m_fAlpha;
    double m_fA;
    double m_fR = 0.0;

    CStarShape() {
    }

    @Override
    void initialiseTurtle(Graphics g) {
        CDebug.trace("CStarShape: initialiseTurtle");

        m_Turtle.clearDisplayFile();
        m_Turtle.newPath();
        m_Turtle.init();
        m_Turtle.setPos(fCenterX, fCenterY);

        // This is the spike height beyond the inner circle. fA is the distance from the centre to
        // the midpoint of a chord, fQ is the gap from that midpoint to the circle, and fF is half
        // the chord between neighbouring inner vertices, so fB places each tip at the outer
        // radius.
        double fOuterRad = m_fOuterRad - m_fInnerRad;
        m_fCenterAngle = 360.0 / m_iNumPoints;
        m_fAlpha = m_fCenterAngle / 2.0;
        double fA = Math.cos(CMath.degToRad(m_fAlpha)) * m_fInnerRad;
        double fQ = m_fInnerRad - fA;
        double fF = Math.tan(CMath.degToRad(m_fAlpha)) * fA;
        double fW = CMath.radToDeg(Math.atan((fOuterRad + fQ) / fF));
        double fZ = 2.0 * (180.0 - (90.0 + fW));
        m_fOuterTurn = (180.0 - fZ);
        double fB = fOuterRad + fQ;
        m_fSideLength = Math.sqrt((fF * fF) + (fB * fB));
        double fM = (180.0 - (m_fCenterAngle)) / 2.0;
        double fL = fM - (fZ / 2.0);
        m_fR = 180.0 - (fL + fL);

        // With the defaults (27, 209, 163), the apex angle fZ is about 43.76°, the outer turn
        // about 136.24°, the side about 50.76, m_fR about 57.1° and the inner turn about 122.9°.
        // Their difference equals the centre angle, 13.33°, so 27 spikes turn a full 360°.
        m_fInnerTurn = 180.0 - m_fR;
        // The turtle moves undrawn from the centre to an inner vertex, then turns half of m_fR to
        // face the first tip.
        m_Turtle.pen.up();
        m_Turtle.fd(m_fInnerRad, g);
        m_Turtle.rt(m_fR / 2.0);
        m_Turtle.pen.down();

        m_Turtle.m_iPathCount = 2;
    }

    @Override
    void draw(Graphics g) {
        double fSideLength = m_fSideLength;
        m_Turtle.cp1.fLength = m_Turtle.cp2.fLength = fSideLength;
        double fCP1SwingAngle = m_Turtle.cp1.fSwingAngle;
        double fCP2SwingAngle = m_Turtle.cp2.fSwingAngle;

        // One spike per pass: out to the tip, turn right, back to the next inner vertex, turn
        // left.
        for (int iPoints = 0; iPoints < m_iNumPoints; iPoints++) {
            m_Turtle.fd(m_fSideLength, g);
            m_Turtle.rt(m_fOuterTurn);

            m_Turtle.fd(m_fSideLength, g);

            m_Turtle.lt(m_fInnerTurn);
        }
        m_Turtle.closePath();
        m_Turtle.strokePath();
        m_Turtle.cp1.fLength = m_Turtle.cp2.fLength = fSideLength;
        m_Turtle.cp1.fSwingAngle = fCP1SwingAngle;
        m_Turtle.cp2.fSwingAngle = fCP2SwingAngle;

    }

    @Override
    void terminate(Graphics g) {
        // Reset the clipping region.
        g.setClip(oldClipBounds);
    }

}
