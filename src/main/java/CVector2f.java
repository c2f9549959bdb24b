/**
 * Vector class
 */
public class CVector2f  {
    public float x, y;

    public CVector2f() {
        x = 0.0F;
        y = 0.0F;
    }

    public CVector2f( float x, float y ) {
        this.x = x;
        this.y = y;
    }

    public CVector2f( CVector2f kV ) {
        x = kV.x;
        y = kV.y;
    }

    public float dot( CVector2f kV ) { return( x*kV.x + y*kV.y ); }
    public float length() { return (float)Math.sqrt( x*x + y*y ); }

    /**
     * The root is taken in double and cast back, so the scale is rounded to float. A zero vector
     * turns both components into NaN.
     */
    public void normalize() { float fN = (float)( 1.0/Math.sqrt( x*x + y*y ) ); x*=fN; y*=fN; }

    public float angleBetween( CVector2f kV ) {
        // The float dot product is widened to double and then clamped, so rounding past ±1 cannot
        // make acos return NaN. The result is in radians, 0 to π.
        double dDot = dot( kV )/( length() * kV.length() );
        if ( dDot < -1.0 ) dDot = -1.0;
        if ( dDot > 1.0 ) dDot = 1.0;
        return (float)Math.acos( dDot );
    }

}
