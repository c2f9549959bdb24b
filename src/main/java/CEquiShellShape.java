import java.awt.Graphics;

//  =============================================================================
//  class CEquiShellShape
//
//  Equiangular spirals keep the same interior angles (between them and previous 
//  nodes) as they, the spirals, grow. Such spirals can describe the basic
//  shape and topology of the structures grown by plants.
//
//  An application of this is the even packing of seeds on the sunflower as it grows.
//  ============================================================================= 
class CEquiShellShape extends CShape
{
	//  m_fSideLength is the initial side length, in world coordinates of an 
	//	equiangular spiral. From there on the segment length grows by the growth 
	//	factor. 
	//
	double m_fSideLength;
	//
	//  This is the turn angle between successive segments.
	//
	double  m_fAngle;                                     
	//
	//  This is the growth factor of the spiral.
	//
	double  m_fGrowth;
	//
	//  This is the number of CounterClockwise divisions to be made on the
	//	current weave. 
	//
	int m_iCCWDivisions;

	//  This is the number of Clockwise divisions to be made on the
	//	current weave. 
	//
	int  m_iCWDivisions;
    
	boolean m_bDoMirror;
    
	int m_iSteps;

	//  Whether mirror symmetry is wanted; the drawing code does not use it.
	//
	boolean m_bDoSymmetry = false;
	
	//
	//  =======================================
	//
	CEquiShellShape()
	{
		m_fAngle 			= 6.0;
		m_fGrowth           = 1.0161803;
		m_fSideLength       = 0.1;
		m_iSteps			= 400;
		m_iCCWDivisions     = 1;
		m_iCWDivisions      = 0;
		m_bDoMirror         = false;

		// These are computed once from the default angle, giving -3 and +3 degrees. Nothing here
		// recomputes them when m_fAngle changes later.
		m_Turtle.cp1.fSwingAngle = -(m_fAngle / 2);
		m_Turtle.cp2.fSwingAngle = (m_fAngle / 2);

		m_Turtle.cp1.fLengthFactor = 1.0 / 3;
		m_Turtle.cp2.fLengthFactor = 1.0 / 3;

		m_bDoSymmetry = false;

	} // (CEquiShellShape() Constructor)

	//
	//  =======================================
	//
	@Override
	void initialiseTurtle(Graphics g)
	{
		CDebug.trace("CEquiSpiral: initialiseTurtle");

		// cf. Base-class Clear 
        //
		m_Turtle.clearDisplayFile();
		m_Turtle.m_iPathCount = 0;
	}

	//
	//  =======================================
	//
	@Override
	void draw(Graphics g)
	{
		m_Turtle.cp1.fLength = m_Turtle.cp2.fLength = m_fSideLength;

		double fCP1SwingAngle = m_Turtle.cp1.fSwingAngle;
		double fCP2SwingAngle = m_Turtle.cp2.fSwingAngle;

		//
		//  CCW draw roll...
		//
		int iCCWRollCount = m_iCCWDivisions;
		// With zero divisions this is Infinity rather than an exception, and the loop below never
		// runs. For example, 8 divisions start the spirals 45 degrees apart.
		double fRollAngle = 360.0 / iCCWRollCount;
		double fTurnAngle = 0;

		while (iCCWRollCount > 0) 
		{
			m_Turtle.newPath();
			// The heading is reset before each turn so the offsets are absolute: spiral k starts k
			// * fRollAngle from the base heading.
			m_Turtle.setHeading();
			m_Turtle.lt(fTurnAngle);
		
			//  In CounterClockwise mode...
			//
			DrawSpiral(fCenterX, fCenterY, true, g);

			fTurnAngle += fRollAngle;
			iCCWRollCount--;


		// Each spiral is stroked as its own path.
		m_Turtle.strokePath();
		}


		//
		//  CW draw roll...
		//
		int iCWRollCount = m_iCWDivisions;
		double fRollAngle1 = 360.0 / iCWRollCount;
		double fTurnAngle1 = 0;

		while (iCWRollCount > 0) 
		{
			m_Turtle.newPath();
			m_Turtle.setHeading();
			m_Turtle.lt(fTurnAngle1);
		
			//  In Clockwise mode ...
			//
			DrawSpiral(fCenterX,fCenterY, false,g);

			fTurnAngle1 += fRollAngle1;
			iCWRollCount--;
		m_Turtle.strokePath();
		}

        //
		//  Reset the turtle's settings...
		//
		m_Turtle.cp1.fLength = m_Turtle.cp2.fLength = m_fSideLength;
		// The swing angles are put back so the next draw starts from the same control-point
		// settings.
		m_Turtle.cp1.fSwingAngle = fCP1SwingAngle;
		m_Turtle.cp2.fSwingAngle = fCP2SwingAngle;


	} // (draw())

	//
	//  =======================================     
	void DrawSpiral(double fStartX, double fStartY, boolean bTurnLeft, Graphics g)
	{
		int iStep = m_iSteps;
		double fSideLength = m_fSideLength;

		m_Turtle.cp1.fLength = m_Turtle.cp2.fLength = fSideLength;
		double fAngle = m_fAngle;

		// Every spiral in both rolls starts from the same point.
		m_Turtle.setPos(fStartX,fStartY);

		while (iStep > 0) 
		{
		
			// The control-point lengths follow the current segment, so the curves scale with the
			// spiral.
			m_Turtle.cp1.fLength = m_Turtle.cp2.fLength = fSideLength;

			m_Turtle.fd(fSideLength,g);
		
			if (bTurnLeft)
				m_Turtle.lt(m_fAngle);
			else
				m_Turtle.rt(m_fAngle);

			// The growth is geometric: segment k is m_fSideLength * m_fGrowth^k. For example, 0.1
			// * 1.0161803^400 is about 61 for the last default step.
			fSideLength *= m_fGrowth;

			iStep--;
		}

	} // (DrawSpiral())
                                                                                     
	//  =======================================
	//
	@Override
	void terminate(Graphics g)
	{
        g.setClip(oldClipBounds);
	} // (terminate())

    /* --------------------- END CLASS --------------------- */

} // (class CEquiShellShape extends CShape)
