/*
 * Draws a cycloid-style curve with the inherited turtle. draw picks one of three routines by
 * m_iCycloidMode. Each step starts with the pen up at the centre, turns by a running pitch angle,
 * walks to the centre of the rolling circle, turns by a running roll angle and walks out a tracing
 * arm. A pen-down line then joins the previous point to the new one. The turtle's control-point
 * lengths are overwritten for each segment, so every routine saves them first and restores them
 * after the single strokePath.
 */
import java.awt.Graphics;

class CCycloidShape extends CShape
{

    /**
     * Mode codes compared by draw; m_iCycloidMode must hold one of them.
     */
    short EPICYCLOID = 1;
    short HYPOCYCLOID = 2;
    short ALTERNATE = 3;

    /**
     * Any value other than 1, 2 or 3 makes draw do nothing.
     */
    short m_iCycloidMode;

    /**
     * Recomputed at the start of each draw routine as degrees of pitch travel per roll step.
     */
    double m_fPitchAngle;
    double m_fCycloidRollAngle;
    double m_fPitchRadius;
    /**
     * Distance the rolling circle covers per roll step, also recomputed before each drawing.
     */
    double m_fArcLength;
    double m_fCycloidRadius;
    int m_iRevolutions;
    /**
     * Sets the tracing arm as a multiple of m_fCycloidRadius; with the defaults the arm is 39 *
     * 1.5 = 58.5, longer than the circle's radius.
     */
    double m_fCycloidRadFactor;

    /**
     * With these defaults each revolution takes (int)(360 / 2) = 180 steps, so 57 revolutions draw
     * 10260 segments.
     */
    CCycloidShape()
    {
        m_fArcLength = 0.0;

        m_fCycloidRadius = 39;
        m_fCycloidRollAngle = 2;
        m_fCycloidRadFactor = 1.5;

        m_iCycloidMode = EPICYCLOID;
        m_fPitchRadius = 197;
        m_fPitchAngle = 1;
        m_iRevolutions = 57;
        m_Turtle.cp1.fLengthFactor = 0.5;
        m_Turtle.cp2.fLengthFactor = 0.5;

    }

    /**
     * Moves both the last and current turtle points to the centre, then empties the display file
     * and starts a new path with the path count at zero.
     */
    void initialiseTurtle(Graphics g)
    {
         CDebug.trace("CCycloidShape: initialiseTurtle");
       // Turtle graphics values
        m_Turtle.lastPoint.x = fCenterX;
        m_Turtle.lastPoint.y = fCenterY;
        m_Turtle.currentPoint.x = fCenterX;
        m_Turtle.currentPoint.y = fCenterY;
        m_Turtle.setHeading(); // default heading: north
        m_Turtle.clearDisplayFile();
        m_Turtle.newPath();
        m_Turtle.m_iPathCount = 0;
   }

    void draw(Graphics g)
    {
       if (m_iCycloidMode == EPICYCLOID)
        	drawEpicycloid(g);
        else if (m_iCycloidMode == HYPOCYCLOID)
       	 	drawHypocycloid(g);
        else if (m_iCycloidMode == ALTERNATE)
       	 	drawAlternate(g);
    }

    /**
     * Rolls the circle around the outside of the pitch circle, at distance m_fPitchRadius +
     * m_fCycloidRadius from the centre.
     */
    void drawEpicycloid(Graphics g)
    {
    	// A local copy keeps m_iRevolutions unchanged for the next draw.
    	int iRev = m_iRevolutions;

    	m_fArcLength = m_fCycloidRadius * CMath.degToRad(m_fCycloidRollAngle);
    	// This reduces to roll * cycloidRadius / pitchRadius degrees; with the defaults 2 * 39 /
    	// 197 ≈ 0.396 degrees per step, so 10260 steps sweep about 4062 degrees, roughly 11.3
    	// turns of the pitch circle.
    	m_fPitchAngle = CMath.radToDeg(m_fArcLength / m_fPitchRadius);

    	// Saved because the step loop writes segment lengths into both control points.
    	double 	fCP1SwingAngle = m_Turtle.cp1.fSwingAngle;
    	double 	fCP2SwingAngle = m_Turtle.cp2.fSwingAngle;
    	double 	fCPLength = m_Turtle.cp1.fLength;

    	// The running angles start one increment ahead, so the first loop step already lies beyond
    	// the zero-angle start point.
    	double fPitchAngle = m_fPitchAngle;
    	double fCycloidRollAngle = m_fCycloidRollAngle;
    	int iStep;

    	// Finds the zero-angle start point without drawing: 197 + 39 north, turn about, then 58.5
    	// back, which ends 177.5 north of the centre.
    	m_Turtle.pen.up();
    	m_Turtle.setPos(fCenterX , fCenterY);
    	m_Turtle.setHeading(); // due north
    	m_Turtle.fd(m_fPitchRadius + m_fCycloidRadius,g);
    	m_Turtle.rt(180);	// about face
    	m_Turtle.fd(m_fCycloidRadius * m_fCycloidRadFactor, g);
    	CVector2d 	kLastV = new CVector2d(m_Turtle.getXPos(),m_Turtle.getYPos());
    	CVector2d 	kCurrentV = new CVector2d();
    	CVector2d 	kDir = new CVector2d();
    	CVector2d 	kUp = new CVector2d(0.0, 1.0);
    	double fRadians = 0.0;
    	double fHeading = 0.0;

    	while (iRev > 0)
    	{
    		// gone once round the full 360 degs of the cycloid
    		for (iStep = (int)(360.0 / m_fCycloidRollAngle); iStep > 0; iStep--)
    		{
    			m_Turtle.pen.up();
    			m_Turtle.setPos(fCenterX , fCenterY);
    			m_Turtle.setHeading(); // due north
    			// Each step rebuilds its position from the centre with absolute angles, so turning
    			// errors do not build up from step to step.
    			m_Turtle.rt(fPitchAngle);
    			m_Turtle.fd(m_fPitchRadius + m_fCycloidRadius,g);
    			// in new pitch position about face and roll rotate
    			m_Turtle.rt(180);	// about face
    			// After the about-face, the circle's roll is applied as a further right turn
    			// before walking out the tracing arm.
    			m_Turtle.rt(fCycloidRollAngle);
    			m_Turtle.fd(m_fCycloidRadius * m_fCycloidRadFactor, g);
    		    kCurrentV.x = m_Turtle.getXPos();
    		    kCurrentV.y = m_Turtle.getYPos();
    		    kDir.x = kCurrentV.x - kLastV.x;
    		    kDir.y = kCurrentV.y - kLastV.y;
    		    // Each segment's control-point length equals the distance between its endpoints.
    		    m_Turtle.cp1.fLength = m_Turtle.cp2.fLength = kDir.length();
    		    kDir.normalize();
    		    // The angle from the up vector is turned into a heading. When the step moves
    		    // toward larger x it becomes 360 minus that angle, so a 90 degree move to the
    		    // right gives a heading of 270.
    		    fRadians = kUp.angleBetween(kDir);
    		    fHeading = CMath.radToDeg(fRadians);
    		    if ( kCurrentV.x > kLastV.x)
    		    	fHeading = 360 - fHeading;
    		    // The turtle jumps to the previous point before the pen goes down, so only the
    		    // chord from the last point to the current one is drawn.
    		    m_Turtle.moveTo(kLastV.x,kLastV.y);
    			m_Turtle.pen.down();
    			m_Turtle.setHeading(fHeading);

    			m_Turtle.lineTo(kCurrentV.x, kCurrentV.y, g);

    			kLastV.x = kCurrentV.x;
    			kLastV.y = kCurrentV.y;

    			fPitchAngle += m_fPitchAngle;
    			fCycloidRollAngle += m_fCycloidRollAngle;
    		}
    		iRev--;
    	}
    	// The whole curve is stroked once, after all revolutions.
    	m_Turtle.strokePath();

    	// Puts back the control-point values saved before the loop.
    	m_Turtle.cp1.fSwingAngle = fCP1SwingAngle;
    	m_Turtle.cp2.fSwingAngle = fCP2SwingAngle;
    	m_Turtle.cp1.fLength = m_Turtle.cp2.fLength = fCPLength;
    }

    /**
     * Same stepping as the epicycloid, but the circle's centre sits at m_fPitchRadius -
     * m_fCycloidRadius and the roll turns left with no about-face.
     */
    void drawHypocycloid(Graphics g)
    {
    	int iRev = m_iRevolutions;

    	m_fArcLength = m_fCycloidRadius * CMath.degToRad(m_fCycloidRollAngle);
    	m_fPitchAngle = CMath.radToDeg(m_fArcLength / m_fPitchRadius);

    	double 	fCP1SwingAngle = m_Turtle.cp1.fSwingAngle;
    	double 	fCP2SwingAngle = m_Turtle.cp2.fSwingAngle;
    	double 	fCPLength = m_Turtle.cp1.fLength;

    	double fPitchAngle = m_fPitchAngle;
    	double fCycloidRollAngle = m_fCycloidRollAngle;
    	int iStep;

    	m_Turtle.pen.up();
    	m_Turtle.setPos(fCenterX , fCenterY);
    	m_Turtle.setHeading(); // due north
    	// Both moves head north, so the start point is 197 - 39 + 58.5 = 216.5 from the centre.
    	m_Turtle.fd(m_fPitchRadius - m_fCycloidRadius,g);
    	m_Turtle.fd(m_fCycloidRadius * m_fCycloidRadFactor, g);
    	CVector2d 	kLastV = new CVector2d(m_Turtle.getXPos(),m_Turtle.getYPos());
    	CVector2d 	kCurrentV = new CVector2d();
    	CVector2d 	kDir = new CVector2d();
    	CVector2d 	kUp = new CVector2d(0.0, 1.0);
    	double fRadians = 0.0;
    	double fHeading = 0.0;

    	while (iRev > 0)
    	{
    		// gone once round the full 360 degs of the cycloid
    		for (iStep = (int)(360.0 / m_fCycloidRollAngle); iStep > 0; iStep--)
    		{
    			m_Turtle.pen.up();
    			m_Turtle.setPos(fCenterX , fCenterY);
    			m_Turtle.setHeading(); // due north
    			m_Turtle.rt(fPitchAngle);	// into position
    			m_Turtle.fd(m_fPitchRadius - m_fCycloidRadius,g);
    			m_Turtle.lt(fCycloidRollAngle);
    			m_Turtle.fd(m_fCycloidRadius * m_fCycloidRadFactor, g);
    		    kCurrentV.x = m_Turtle.getXPos();
    		    kCurrentV.y = m_Turtle.getYPos();
    		    kDir.x = kCurrentV.x - kLastV.x;
    		    kDir.y = kCurrentV.y - kLastV.y;
    		    m_Turtle.cp1.fLength = m_Turtle.cp2.fLength = kDir.length();
    		    kDir.normalize();
    		    fRadians = kUp.angleBetween(kDir);
    		    fHeading = CMath.radToDeg(fRadians);
    		    if ( kCurrentV.x > kLastV.x)
    		    	fHeading = 360 - fHeading;
    		    m_Turtle.moveTo(kLastV.x,kLastV.y);
    			m_Turtle.pen.down();
    			m_Turtle.setHeading(fHeading);

    			m_Turtle.lineTo(kCurrentV.x, kCurrentV.y, g);

    			kLastV.x = kCurrentV.x;
    			kLastV.y = kCurrentV.y;

    			fPitchAngle += m_fPitchAngle;
    			fCycloidRollAngle += m_fCycloidRollAngle;
    		}
    		iRev--;
    	}
    	m_Turtle.strokePath();

    	m_Turtle.cp1.fSwingAngle = fCP1SwingAngle;
    	m_Turtle.cp2.fSwingAngle = fCP2SwingAngle;
    	m_Turtle.cp1.fLength = m_Turtle.cp2.fLength = fCPLength;
    }

    /**
     * Switches between the outside and inside rolls once per revolution, carrying the running
     * angles and the last point across each switch.
     */
    void drawAlternate(Graphics g)
    {

    	int iRev = m_iRevolutions;
    	// Starts even, so the first revolution uses the outside roll.
    	int iSwitch = 2;

    	// The pitch increment is shared by both halves, so the inside revolutions keep the same
    	// angular speed as the outside ones.
    	m_fArcLength = m_fCycloidRadius * CMath.degToRad(m_fCycloidRollAngle);
    	m_fPitchAngle = CMath.radToDeg(m_fArcLength / m_fPitchRadius);

    	double 	fCP1SwingAngle = m_Turtle.cp1.fSwingAngle;
    	double 	fCP2SwingAngle = m_Turtle.cp2.fSwingAngle;
    	double 	fCPLength = m_Turtle.cp1.fLength;

    	double fPitchAngle = m_fPitchAngle;
    	double fCycloidRollAngle = m_fCycloidRollAngle;
    	int iStep;

    	m_Turtle.pen.up();
    	m_Turtle.setPos(fCenterX , fCenterY);
    	m_Turtle.setHeading(); // due north
    	m_Turtle.fd(m_fPitchRadius + m_fCycloidRadius,g);
    	m_Turtle.rt(180);	// about face
    	m_Turtle.fd(m_fCycloidRadius * m_fCycloidRadFactor, g);
    	// The start point comes from the outside geometry, so the first chord begins there even on
    	// the outside pass.
    	CVector2d 	kLastV = new CVector2d(m_Turtle.getXPos(),m_Turtle.getYPos());
    	CVector2d 	kCurrentV = new CVector2d();
    	CVector2d 	kDir = new CVector2d();
    	CVector2d 	kUp = new CVector2d(0.0, 1.0);
    	double fRadians = 0.0;
    	double fHeading = 0.0;

    	while (iRev > 0)
    	{
    		// Even counts draw an outside revolution and odd counts draw an inside one.
    		if (   (iSwitch % 2) == 0)
    		{
    		// gone once round the full 360 degs of the cycloid
    			for (iStep = (int)(360.0 / m_fCycloidRollAngle); iStep > 0; iStep--)
    			{
    				m_Turtle.pen.up();
    				m_Turtle.setPos(fCenterX , fCenterY);
    				m_Turtle.setHeading(); // due north
    				m_Turtle.rt(fPitchAngle);
    				m_Turtle.fd(m_fPitchRadius + m_fCycloidRadius,g);
    				m_Turtle.rt(180);
    				m_Turtle.rt(fCycloidRollAngle);
    				m_Turtle.fd(m_fCycloidRadius * m_fCycloidRadFactor, g);
    			    kCurrentV.x = m_Turtle.getXPos();
    			    kCurrentV.y = m_Turtle.getYPos();
    			    kDir.x = kCurrentV.x - kLastV.x;
    			    kDir.y = kCurrentV.y - kLastV.y;
    			    m_Turtle.cp1.fLength = m_Turtle.cp2.fLength = kDir.length();
    			    kDir.normalize();
    			    fRadians = kUp.angleBetween(kDir);
    			    fHeading = CMath.radToDeg(fRadians);
    			    if ( kCurrentV.x > kLastV.x)
    			    	fHeading = 360 - fHeading;
    			    m_Turtle.moveTo(kLastV.x,kLastV.y);
    				m_Turtle.pen.down();
    				m_Turtle.setHeading(fHeading);

    				m_Turtle.lineTo(kCurrentV.x, kCurrentV.y, g);

    				kLastV.x = kCurrentV.x;
    				kLastV.y = kCurrentV.y;

    				fPitchAngle += m_fPitchAngle;
    			 	fCycloidRollAngle += m_fCycloidRollAngle;
    			}
    		}
    		else
    		{
    			// gone once round the full 360 degs of the cycloid
    			for (iStep = (int)(360.0 / m_fCycloidRollAngle); iStep > 0; iStep--)
    			{
    				m_Turtle.pen.up();
    				m_Turtle.setPos(fCenterX , fCenterY);
    				m_Turtle.setHeading(); // due north
    				m_Turtle.rt(fPitchAngle);	// into position
    				// Uses the inside radius, so the first chord after each switch jumps between
    				// the two curves.
    				m_Turtle.fd(m_fPitchRadius - m_fCycloidRadius,g);
    				m_Turtle.lt(fCycloidRollAngle);
    				m_Turtle.fd(m_fCycloidRadius * m_fCycloidRadFactor, g);
    			    kCurrentV.x = m_Turtle.getXPos();
    			    kCurrentV.y = m_Turtle.getYPos();
    			    kDir.x = kCurrentV.x - kLastV.x;
    			    kDir.y = kCurrentV.y - kLastV.y;
    			    m_Turtle.cp1.fLength = m_Turtle.cp2.fLength = kDir.length();
    			    kDir.normalize();
    			    fRadians = kUp.angleBetween(kDir);
    			    fHeading = CMath.radToDeg(fRadians);
    			    if ( kCurrentV.x > kLastV.x)
    			    	fHeading = 360 - fHeading;
    			    m_Turtle.moveTo(kLastV.x,kLastV.y);
    				m_Turtle.pen.down();
    				m_Turtle.setHeading(fHeading);

    				m_Turtle.lineTo(kCurrentV.x, kCurrentV.y, g);

    				kLastV.x = kCurrentV.x;
    				kLastV.y = kCurrentV.y;

    				fPitchAngle += m_fPitchAngle;
    				fCycloidRollAngle += m_fCycloidRollAngle;
    			}

    		}
    		// Flips the parity that chooses the next revolution's geometry.
    		iSwitch += 1;
    		iRev--;
    	}
    	m_Turtle.strokePath();

    	m_Turtle.cp1.fSwingAngle = fCP1SwingAngle;
    	m_Turtle.cp2.fSwingAngle = fCP2SwingAngle;
    	m_Turtle.cp1.fLength = m_Turtle.cp2.fLength = fCPLength;
    }

    /**
     * Restores the clip region kept in oldClipBounds on the Graphics used for drawing.
     */
    void terminate(Graphics g)
    {
    	g.setClip(this.oldClipBounds);
    }
}
