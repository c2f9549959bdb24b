/**
 * Mutable 2D point with boxed Double coordinates, defaulting to the origin.
 */
public class CPoint2d {

    public Double x;
    public Double y;

    public CPoint2d() {
        x = 0.0;
        y = 0.0;
    }

    public CPoint2d(double fX, double fY) {x = fX; y = fY;}

}
