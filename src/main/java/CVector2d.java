/**
 * Vector class
 */
public class CVector2d  {
    public double x, y;

    public CVector2d() {
        x = 0.0;
        y = 0.0;
    }

    public CVector2d( double x, double y ) {
        this.x = x;
        this.y = y;
    }

    public CVector2d( CVector2d kV ) {
        x = kV.x;
        y = kV.y;
    }

    public double dot( CVector2d kV ) { return( x*kV.x + y*kV.y ); }
    public double length() { return Math.sqrt( x*x + y*y ); }

    /**
     * For a zero vector, 1/0 gives Infinity and 0*Infinity gives NaN, so both components become
     * NaN.
     */
    public void normalize() { double fN = 1.0/Math.sqrt( x*x + y*y ); x*=fN; y*=fN; }

    public double angleBetween( CVector2d kV ) {
        // The ratio is clamped to [-1, 1] because rounding can push it just past 1, where acos
        // returns NaN. A zero-length vector still yields NaN. The result is in radians.
        double dDot = dot( kV )/( length() * kV.length() );
        if ( dDot < -1.0 ) dDot = -1.0;
        if ( dDot > 1.0 ) dDot = 1.0;
        return Math.acos( dDot );
    }

}
