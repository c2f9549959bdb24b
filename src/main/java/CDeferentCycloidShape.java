import java.awt.Graphics;

class CDeferentCycloidShape extends CShape {

	double m_fPitchAngle;
	double m_fCycloidRollAngle;
	double m_fPitchRadius;
	double m_fArcLength;
	double m_fCycloidRadius;
	int		m_iRevolutions;
	double m_fCycloidRadFactor;

	short EPICYCLOID = 1;
	short HYPOCYCLOID = 2;
	short ALTERNATE = 3;

	short m_iCycloidMode = EPICYCLOID;

	// set default shape parameters
	CDeferentCycloidShape() {

		m_fArcLength = 0.0;
	    m_fCycloidRadius = 39.0;
		m_fCycloidRollAngle = 2.0;
		m_fCycloidRadFactor = 1.5;
		m_iCycloidMode = EPICYCLOID;
		m_fPitchRadius = 197.0;
		m_fPitchAngle = 1.0;
		m_iRevolutions = 57;
	    // Both control points start at half length.
	    m_Turtle.cp1.fLengthFactor = 0.5;
		m_Turtle.cp2.fLengthFactor = 0.5;
	}
	 
	// Initialise the CTurtle.
	@Override
	void initialiseTurtle(Graphics g) {
		CDebug.trace("CDeferentCycloidShape: initialiseTurtle");
		// The last and current points both start at the center, with the path count reset.
		m_Turtle.lastPoint.x = fCenterX;
		m_Turtle.lastPoint.y = fCenterY;
		m_Turtle.currentPoint.x = fCenterX;
		m_Turtle.currentPoint.y = fCenterY;
		m_Turtle.setHeading();
		m_Turtle.clearDisplayFile();
		m_Turtle.newPath();
		m_Turtle.m_iPathCount = 0;
	}

	/** CShape implementation methods */
	@Override
	void draw(Graphics g) {
		// Only modes 1 to 3 draw; any other value draws nothing.
		if(m_iCycloidMode == EPICYCLOID) drawEpicycloid(g);
		else if(m_iCycloidMode == HYPOCYCLOID) drawHypocycloid(g);
		else if(m_iCycloidMode == ALTERNATE) drawAlternate(g);
	}

	// Draw a deferent & epicycloid shape
	void drawEpicycloid(Graphics g) {
 
		int iRev = m_iRevolutions;
		// Arc rolled per step is cycloid radius times roll angle in radians; with defaults 39 *
		// 0.0349 = 1.361.
		m_fArcLength = m_fCycloidRadius * CMath.degToRad(m_fCycloidRollAngle);
		// Recomputed on every draw, so the constructor's pitch angle is never used here; with
		// defaults 1.361 / 197 rad = 0.396 degrees.
		m_fPitchAngle = CMath.radToDeg(m_fArcLength/m_fPitchRadius);
		// The loop overwrites the control-point lengths, so they are saved here and put back after
		// stroking.
		double fCP1SwingAngle = m_Turtle.cp1.fSwingAngle;
		double fCP2SwingAngle = m_Turtle.cp2.fSwingAngle;
		double fCPLength = m_Turtle.cp1.fLength;
 
		double fPA = m_fPitchAngle;
		double fCRA = m_fCycloidRollAngle;

	    m_Turtle.pen.up();
	    m_Turtle.setPos(fCenterX,fCenterY);
	    m_Turtle.setHeading();
		// Pen is up: this only places the first point at the phase-zero position, 236 out and 58.5
		// back (177.5 from the center, with defaults).
		m_Turtle.fd(m_fPitchRadius + m_fCycloidRadius, g);
		m_Turtle.rt(180.0);
		m_Turtle.fd(m_fCycloidRadius * m_fCycloidRadFactor, g);
		
		CVector2d kLastV = new CVector2d(m_Turtle.getXPos(), m_Turtle.getYPos());
		CVector2d kCurrentV = new CVector2d();
		CVector2d kDir = new CVector2d();
		CVector2d kUp = new CVector2d(0.0, 1.0);
		double fRadians = 0.0;
		double fHeading = 0.0;

		// for each revolution of deferent..
		while (iRev > 0)
		{
			// for each roll step of the cycloid..
			int iStep = (int)(360.0 / m_fCycloidRollAngle);
			while (iStep > 0)
			{ 
				// set deferent & cycloid angles
			    m_Turtle.pen.up();
			    // Each point is rebuilt from the center using the accumulated angles, so position
			    // errors do not build up across steps.
			    m_Turtle.setPos(fCenterX,fCenterY);
			    m_Turtle.setHeading();
			    m_Turtle.rt(fPA);
				m_Turtle.fd(m_fPitchRadius+m_fCycloidRadius, g);
			    m_Turtle.rt(180.0);
				m_Turtle.rt(fCRA);
				m_Turtle.fd(m_fCycloidRadius * m_fCycloidRadFactor, g);

				// update control point lengths & angles 
				kCurrentV.x = m_Turtle.getXPos();
				kCurrentV.y = m_Turtle.getYPos();
				// calculate length between last vector and new vector
				kDir.x = kCurrentV.x - kLastV.x;
				kDir.y = kCurrentV.y - kLastV.y;
				// Both control points take this segment's chord length.
				m_Turtle.cp1.fLength = m_Turtle.cp2.fLength = kDir.length();
				// normalize to calculate angle of new vector
				kDir.normalize();
				// angleBetween gives no side, so a move toward larger x is mirrored to 360 -
				// angle, letting the heading span the full turn.
				fRadians = kUp.angleBetween(kDir);
				fHeading = CMath.radToDeg(fRadians);
				if(kCurrentV.x > kLastV.x) fHeading = 360.0 - fHeading;
				// draw line
				m_Turtle.moveTo(kLastV.x, kLastV.y); 
				m_Turtle.pen.down();
				m_Turtle.setHeading(fHeading);
			    m_Turtle.lineTo(kCurrentV.x, kCurrentV.y, g);
				// set last vector
				kLastV.x = kCurrentV.x;
				kLastV.y = kCurrentV.y;
				// Never wrapped to 360. Per step the pitch angle grows 0.396 and the roll angle 2
				// degrees, so one 180-step turn moves the deferent 71.3 degrees, and 57 turns move
				// it about 4062 degrees.
				fPA+=m_fPitchAngle;
				fCRA+=m_fCycloidRollAngle;
				iStep--;
			} 
			iRev-- ;
		}	
		// stroke path at the end!
		m_Turtle.strokePath();
		// Restores the values saved on entry; both lengths take cp1's saved length.
		m_Turtle.cp1.fSwingAngle = fCP1SwingAngle;
		m_Turtle.cp2.fSwingAngle = fCP2SwingAngle;
		m_Turtle.cp1.fLength = m_Turtle.cp2.fLength = fCPLength;
   }

	// Draw a deferent & hypocycloid shape
	void drawHypocycloid(Graphics g) {

		int iRev = m_iRevolutions;
		m_fArcLength = m_fCycloidRadius * CMath.degToRad(m_fCycloidRollAngle);
		m_fPitchAngle = CMath.radToDeg(m_fArcLength/m_fPitchRadius);
		double fCP1SwingAngle = m_Turtle.cp1.fSwingAngle;
		double fCP2SwingAngle = m_Turtle.cp2.fSwingAngle;
		double fCPLength = m_Turtle.cp1.fLength;
 
		double fPA = m_fPitchAngle;
		double fCRA = m_fCycloidRollAngle;

	    m_Turtle.pen.up();
	    m_Turtle.setPos(fCenterX,fCenterY);
	    m_Turtle.setHeading();
		// No 180-degree turn. The inner circle center is 197 - 39 = 158 out, and the pen goes a
		// further 58.5, to 216.5.
		m_Turtle.fd(m_fPitchRadius - m_fCycloidRadius, g);
		m_Turtle.fd(m_fCycloidRadius * m_fCycloidRadFactor, g);
		
		CVector2d kLastV = new CVector2d(m_Turtle.getXPos(), m_Turtle.getYPos());
		CVector2d kCurrentV = new CVector2d();
		CVector2d kDir = new CVector2d();
		CVector2d kUp = new CVector2d(0.0, 1.0);
		double fRadians = 0.0;
		double fHeading = 0.0;

		// for each revolution of deferent..
		while (iRev > 0)
		{
			// for each roll step of the cycloid..
			int iStep = (int)(360.0 / m_fCycloidRollAngle);
			while (iStep > 0)
			{ 
				// set deferent & cycloid angles
			    m_Turtle.pen.up();
			    m_Turtle.setPos(fCenterX,fCenterY);
			    m_Turtle.setHeading();
			    m_Turtle.rt(fPA);
				m_Turtle.fd(m_fPitchRadius - m_fCycloidRadius, g);
				// Turning left instead of right makes the small circle roll the opposite way to
				// the epicycloid.
				m_Turtle.lt(fCRA);
				m_Turtle.fd(m_fCycloidRadius * m_fCycloidRadFactor, g);

				// update control point lengths & angles 
				kCurrentV.x = m_Turtle.getXPos();
				kCurrentV.y = m_Turtle.getYPos();
				// calculate length between last vector and new vector
				kDir.x = kCurrentV.x - kLastV.x;
				kDir.y = kCurrentV.y - kLastV.y;
				m_Turtle.cp1.fLength = m_Turtle.cp2.fLength = kDir.length();
				// normalize to calculate angle of new vector
				kDir.normalize();
				fRadians = kUp.angleBetween(kDir);
				fHeading = CMath.radToDeg(fRadians);
				if(kCurrentV.x > kLastV.x) fHeading = 360.0 - fHeading;
				// draw line
				m_Turtle.moveTo(kLastV.x, kLastV.y); 
				m_Turtle.pen.down();
				m_Turtle.setHeading(fHeading);
			    m_Turtle.lineTo(kCurrentV.x, kCurrentV.y, g);
				// set last vector
				kLastV.x = kCurrentV.x;
				kLastV.y = kCurrentV.y;
				fPA+=m_fPitchAngle;
				fCRA+=m_fCycloidRollAngle;
				iStep--;
			} 
			iRev-- ;
		}	
		// stroke path at the end!
		m_Turtle.strokePath();
		m_Turtle.cp1.fSwingAngle = fCP1SwingAngle;
		m_Turtle.cp2.fSwingAngle = fCP2SwingAngle;
		m_Turtle.cp1.fLength = m_Turtle.cp2.fLength = fCPLength;
	}

	// Draw alternating deferent, epicycloid & hypocycloid shape
	void drawAlternate(Graphics g) {
 
		int iRev = m_iRevolutions;
		m_fArcLength = m_fCycloidRadius * CMath.degToRad(m_fCycloidRollAngle);
		m_fPitchAngle = CMath.radToDeg(m_fArcLength/m_fPitchRadius);
		double fCP1SwingAngle = m_Turtle.cp1.fSwingAngle;
		double fCP2SwingAngle = m_Turtle.cp2.fSwingAngle;
		double fCPLength = m_Turtle.cp1.fLength;
 
		double fPA = m_fPitchAngle;
		double fCRA = m_fCycloidRollAngle;

	    m_Turtle.pen.up();
	    m_Turtle.setPos(fCenterX,fCenterY);
	    m_Turtle.setHeading();
		// Starts at the epicycloid position because the first revolution is always epicycloid.
		m_Turtle.fd(m_fPitchRadius + m_fCycloidRadius, g);
		m_Turtle.rt(180.0);
		m_Turtle.fd(m_fCycloidRadius * m_fCycloidRadFactor, g);
		
		CVector2d kLastV = new CVector2d(m_Turtle.getXPos(), m_Turtle.getYPos());
		CVector2d kCurrentV = new CVector2d();
		CVector2d kDir = new CVector2d();
		CVector2d kUp = new CVector2d(0.0, 1.0);
		double fRadians = 0.0;
		double fHeading = 0.0;

		// for each revolution of deferent..
		int iSwitch = 2;
		while (iRev > 0)
		{
		  if(iSwitch%2==0) {		// epicycloid
			// for each roll step of the cycloid..
			int iStep = (int)(360.0 / m_fCycloidRollAngle);
			while (iStep > 0)
			{ 
				// set deferent & cycloid angles
			    m_Turtle.pen.up();
			    m_Turtle.setPos(fCenterX,fCenterY);
			    m_Turtle.setHeading();
			    m_Turtle.rt(fPA);
				m_Turtle.fd(m_fPitchRadius+m_fCycloidRadius, g);
			    m_Turtle.rt(180.0);
				m_Turtle.rt(fCRA);
				m_Turtle.fd(m_fCycloidRadius * m_fCycloidRadFactor, g);

				// update control point lengths & angles 
				kCurrentV.x = m_Turtle.getXPos();
				kCurrentV.y = m_Turtle.getYPos();
				// calculate length between last vector and new vector
				kDir.x = kCurrentV.x - kLastV.x;
				kDir.y = kCurrentV.y - kLastV.y;
				m_Turtle.cp1.fLength = m_Turtle.cp2.fLength = kDir.length();
				// normalize to calculate angle of new vector
				kDir.normalize();
				fRadians = kUp.angleBetween(kDir);
				fHeading = CMath.radToDeg(fRadians);
				if(kCurrentV.x > kLastV.x) fHeading = 360.0 - fHeading;
				// draw line
				m_Turtle.moveTo(kLastV.x, kLastV.y); 
				m_Turtle.pen.down();
				m_Turtle.setHeading(fHeading);
			    m_Turtle.lineTo(kCurrentV.x, kCurrentV.y, g);
				// set last vector
				kLastV.x = kCurrentV.x;
				kLastV.y = kCurrentV.y;
				fPA+=m_fPitchAngle;
				fCRA+=m_fCycloidRollAngle;
				iStep--;
			} 
		  } else {			// hypocycloid
			// for each roll step of the cycloid..
			int iStep = (int)(360.0 / m_fCycloidRollAngle);
			while (iStep > 0)
			{ 
				// set deferent & cycloid angles
			    m_Turtle.pen.up();
			    m_Turtle.setPos(fCenterX,fCenterY);
			    m_Turtle.setHeading();
			    m_Turtle.rt(fPA);
				m_Turtle.fd(m_fPitchRadius - m_fCycloidRadius, g);
				m_Turtle.lt(fCRA);
				m_Turtle.fd(m_fCycloidRadius * m_fCycloidRadFactor, g);

				// update control point lengths & angles 
				kCurrentV.x = m_Turtle.getXPos();
				kCurrentV.y = m_Turtle.getYPos();
				// calculate length between last vector and new vector
				kDir.x = kCurrentV.x - kLastV.x;
				kDir.y = kCurrentV.y - kLastV.y;
				m_Turtle.cp1.fLength = m_Turtle.cp2.fLength = kDir.length();
				// normalize to calculate angle of new vector
				kDir.normalize();
				fRadians = kUp.angleBetween(kDir);
				fHeading = CMath.radToDeg(fRadians);
				if(kCurrentV.x > kLastV.x) fHeading = 360.0 - fHeading;
				// draw line
				m_Turtle.moveTo(kLastV.x, kLastV.y); 
				m_Turtle.pen.down();
				m_Turtle.setHeading(fHeading);
			    m_Turtle.lineTo(kCurrentV.x, kCurrentV.y, g);
				// set last vector
				kLastV.x = kCurrentV.x;
				kLastV.y = kCurrentV.y;
				fPA+=m_fPitchAngle;
				fCRA+=m_fCycloidRollAngle;
				iStep--;
			} 
		 }	
			iSwitch++;
			iRev--;
		}
		// stroke path at the end!
		m_Turtle.strokePath();
		m_Turtle.cp1.fSwingAngle = fCP1SwingAngle;
		m_Turtle.cp2.fSwingAngle = fCP2SwingAngle;
		m_Turtle.cp1.fLength = m_Turtle.cp2.fLength = fCPLength;
   }
	
	@Override
	void terminate(Graphics g) {
		// Puts back the clip held in oldClipBounds.
		g.setClip(oldClipBounds);
	}
}
