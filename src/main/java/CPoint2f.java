/**
 * Mutable 2D point with float coordinates, defaulting to the origin.
 */
public class CPoint2f {

    public float x;
    public float y;

    public CPoint2f() {
        x = 0.0f;
        y = 0.0f;
    }

    public CPoint2f(float fX, float fY) {x = fX; y = fY;}

}
