public class CMath {



    /** Static method to return the angles for 2D convex shape
     * @param n the number of sides
     * @return The turn angle for a convex shape with n sides
     */

    public static double convexAngle(int n) { return (360.0/n); }



    /** Static method which returns the angles for the interior points of
     * a stellar polygon with p vertices.
     * Force this value above 90 degrees.
     * @param p int number of vertices required
     * @return the turning angle between side of a stellar polygon with p vertices
     */

    public static double stellarAngle(int p) {

        // Requires p > 0: a negative p makes gh negative, and the loop never ends.
        double fp = p;
        double gh = 360.0/fp;

        double result = gh;

        // p = 5 stops at 144, and p = 8 stops at 135.
        while (result <= 90.0) {
            result += gh;
            CDebug.trace("CPolyTools.stellarAngle: In while loop");
        }
        // Exact turns of 180 and 120 are pushed one step further. For example, p = 6 goes 60, 120,
        // 180, and p = 3 goes 120, 240.
        if (result == 180.0) {
            result += gh;
            return result;
        } else if (result == 120.0) {
            result += gh;
            return result;
        }

        return result;

    }


    // Returns 1 when rfA is zero, otherwise the integer part of rfA % rfB.

    public static int remainder(double rfA, int rfB) {

        // Java's % keeps the sign of rfA, so (370.5, 360) gives 10 and (-370, 360) gives -10. An
        // rfB of 0 gives NaN, which casts to 0.
        if (rfA == 0)
            return 1;
       else
            return (int)(rfA % rfB);

    }
    

    /** Converts radians into degrees.
     * @param fA The angle in radians
     * @return The angle in degrees
     */
    
    public static double radToDeg(double fA) { return (fA * RAD_TO_DEG); }

    /** Converts degrees into radians.
     * @param fA The angle in degrees
     * @return The angle in radians
     */

    public static double degToRad(double fA) { return (fA * DEG_TO_RAD); }



    /** Converts radians into degrees. Used for floats.
     * @param fA The angle in radians
     * @return The angle in degrees
     */

    public static float radToDeg(float fA) { return fA * (float) RAD_TO_DEG; }

    /** Converts degrees into radians. Used for floats.
     * @param fA The angle in degrees
     * @return The angle in radians
     */

    public static float degToRad(float fA) { return fA * (float) DEG_TO_RAD; }




    /** Multiply radians by this constant to convert to degrees.
     * ie Angle in degrees = angle in radians * RAD_TO_DEG
     */
    
    public static final double RAD_TO_DEG = 180 / Math.PI;

    /** Multiply degrees by this constant to convert to radians.
     * ie Angle in radians = angle in degrees * DEG_TO_RAD
     */
    
    public static final double DEG_TO_RAD = Math.PI / 180;

} /* End CMath class */
