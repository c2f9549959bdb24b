public class CControlPoint extends CPoint2d
{
    public Double  fSwingAngle     = 0.0; 	  		// -- angle CP swings around the end-point
    public Double  fLength         = 0.0;  			// the linear length of the CP
    /**
     * The default of 1/3 matches the Default length action and slider position 100.
     */
    public Double  fLengthFactor   = 1.0/3.0;
}
