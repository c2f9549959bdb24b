class CBezierAction
	{
	/**
	 * The action codes are per-instance fields compared by value. Angle codes run 200-204 and
	 * length codes 100-104, so the two sets never overlap.
	 */
	public short TWIST_ANGLE_ACTION = 200;
	public short MIRROR_ANGLE_ACTION = 201;
	public short CP1_ANGLE_ACTION = 202;
	public short CP2_ANGLE_ACTION = 203;
	public short SWAP_1_2_ANGLE_ACTION = 204;
	
	// We only use one angle relationship at present, so save code
	// by defaulting to that case
	public short m_iAngleAction = MIRROR_ANGLE_ACTION;
	
	// Control length manipulators:

	public short DEFAULT_LENGTH_ACTION = 100;
	
	public short BALANCE_LENGTH_ACTION = 101;
	
	// Direct adjustment of 1st/2nd control point length
	public short CP1_LENGTH_ACTION = 102;
	public short CP2_LENGTH_ACTION = 103;
	
	// Swap over the two control point lengths
	public short SWAP_1_2_LENGTH_ACTION = 104;
	
	// We only use one length relationship at present, so save code
	// by defaulting to that case.
	public short m_iLengthAction = BALANCE_LENGTH_ACTION;
	
	// We use these to set our own lengths when we
	// change the other control point's length or angle
	private double m_fCP1Alpha = 0.0;
	/**
	 * Alpha values are angles in radians; Phi values are control point distances.
	 */
	private double m_fCP1Phi = 0.0;
	private double m_fCP2Alpha = 0.0;
	private double m_fCP2Phi = 0.0;
	
	private double m_fLengthFactor1 = 0.0;
	private double m_fLengthFactor2 = 0.0;
	
	CBezierAction( )
		{
		TWIST_ANGLE_ACTION = 200;
		}
		
	// Set the first control point orientation and length
	public void makeControlPoint1( CTurtle2d kTurtle )
		{
		// All four of these angle actions place the point the same way here.
		if ( m_iAngleAction == TWIST_ANGLE_ACTION ||
			 m_iAngleAction == MIRROR_ANGLE_ACTION ||
			 m_iAngleAction == CP1_ANGLE_ACTION ||
			 m_iAngleAction == CP2_ANGLE_ACTION )
			{
			// On the swapped side the swing angle is subtracted, mirroring the control point
			// across the heading.
			if ( kTurtle.getSwapBezierSide( ) )
				{
				m_fCP1Alpha =
					CMath.degToRad
						( kTurtle.m_fHeading - kTurtle.cp1.fSwingAngle.doubleValue( ) );
				}
			else
				{
				m_fCP1Alpha =
					CMath.degToRad
						( kTurtle.m_fHeading + kTurtle.cp1.fSwingAngle.doubleValue( ) );
				}
			// Worked example: heading 90, swing 30, side not swapped gives alpha 120 degrees. With
			// length 10 and factor 0.5, phi is 5, so cp1 sits at lastPoint plus (4.33, -2.5).
			m_fCP1Phi = kTurtle.cp1.fLength*kTurtle.cp1.fLengthFactor;
			// x takes the sine and y the cosine, so heading 0 points along +y and heading 90 along
			// +x.
			kTurtle.cp1.x = kTurtle.lastPoint.x + m_fCP1Phi*Math.sin( m_fCP1Alpha );
			kTurtle.cp1.y = kTurtle.lastPoint.y + m_fCP1Phi*Math.cos( m_fCP1Alpha );
			}
			
		else if ( m_iAngleAction == SWAP_1_2_ANGLE_ACTION )
			{
			// Rotate the other control point
			kTurtle.cp2.fSwingAngle = -kTurtle.cp2.fSwingAngle;
			// Both swing angles are negated here, and cp1 takes cp2's length factor. The old cp1
			// factor is kept in m_fLengthFactor1 for makeControlPoint2.
			kTurtle.cp1.fSwingAngle = -kTurtle.cp1.fSwingAngle;
			m_fLengthFactor1 = kTurtle.cp1.fLengthFactor;
			m_fLengthFactor2 = kTurtle.cp2.fLengthFactor;
			kTurtle.cp1.fLengthFactor = m_fLengthFactor2;

			if ( kTurtle.getSwapBezierSide( ) )
				{
				m_fCP1Alpha =
					CMath.degToRad
						( kTurtle.m_fHeading - kTurtle.cp1.fSwingAngle.doubleValue( ) );
				}
			else
				{
				m_fCP1Alpha =
					CMath.degToRad
						( kTurtle.m_fHeading + kTurtle.cp1.fSwingAngle.doubleValue( ) );
				}
			m_fCP1Phi = kTurtle.cp1.fLength*kTurtle.cp1.fLengthFactor;
			kTurtle.cp1.x = kTurtle.lastPoint.x + m_fCP1Phi*Math.sin( m_fCP1Alpha );
			kTurtle.cp1.y = kTurtle.lastPoint.y + m_fCP1Phi*Math.cos( m_fCP1Alpha );
			}
		else
			{
			// Unknown angle action
			System.out.println( "makeControlPoint1: unknown angle action" );
			}
		}
		
	// Set the second control point orientation and length
	public void makeControlPoint2( CTurtle2d kTurtle )
		{
		if ( m_iAngleAction == TWIST_ANGLE_ACTION ||
			 m_iAngleAction == MIRROR_ANGLE_ACTION ||
			 m_iAngleAction == CP1_ANGLE_ACTION ||
			 m_iAngleAction == CP2_ANGLE_ACTION )
			{
			if ( kTurtle.getSwapBezierSide( ) )
				{
				m_fCP2Alpha =
					CMath.degToRad
						( kTurtle.m_fHeading - kTurtle.cp2.fSwingAngle.doubleValue( ) );
				}
			else
				{
				m_fCP2Alpha =
					CMath.degToRad
						( kTurtle.m_fHeading + kTurtle.cp2.fSwingAngle.doubleValue( ) );
				}
			m_fCP2Phi = kTurtle.cp2.fLength*kTurtle.cp2.fLengthFactor;
			// cp2 is measured back from the end point, so a positive length puts it behind
			// currentPoint along the swung heading.
			kTurtle.cp2.x = kTurtle.currentPoint.x - m_fCP2Phi*Math.sin( m_fCP2Alpha );
			kTurtle.cp2.y = kTurtle.currentPoint.y - m_fCP2Phi*Math.cos( m_fCP2Alpha );
			}
		else if ( m_iAngleAction == SWAP_1_2_ANGLE_ACTION )
			{
			// Exchange the two swing angles
			double fCP1SwingAngle = kTurtle.cp1.fSwingAngle;
			kTurtle.cp1.fSwingAngle = kTurtle.cp2.fSwingAngle;
			kTurtle.cp2.fSwingAngle = fCP1SwingAngle;
			// In swap mode cp2 takes the length factor that makeControlPoint1 saved in
			// m_fLengthFactor1, so makeControlPoint1 must run first for the same segment.
			m_fLengthFactor2 = kTurtle.cp2.fLengthFactor;
			kTurtle.cp1.fLengthFactor = m_fLengthFactor2;
			kTurtle.cp2.fLengthFactor = m_fLengthFactor1;

			if ( kTurtle.getSwapBezierSide( ) )
				{
				m_fCP2Alpha =
					CMath.degToRad
						( kTurtle.m_fHeading - kTurtle.cp2.fSwingAngle.doubleValue( ) );
				}
			else
				{
				m_fCP2Alpha =
					CMath.degToRad
						( kTurtle.m_fHeading + kTurtle.cp2.fSwingAngle.doubleValue( ) );
				}
			m_fCP2Phi = kTurtle.cp2.fLength*kTurtle.cp2.fLengthFactor;
			kTurtle.cp2.x = kTurtle.currentPoint.x - m_fCP2Phi*Math.sin( m_fCP2Alpha );
			kTurtle.cp2.y = kTurtle.currentPoint.y - m_fCP2Phi*Math.cos( m_fCP2Alpha );
			}
		else
			{
			// Unknown angle action
			System.out.println( "makeControlPoint2: unknown angle action" );
			}
		}
	}
