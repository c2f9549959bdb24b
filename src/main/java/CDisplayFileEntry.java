/**
 * Holds one display-file entry as plain fields: a command character, a path character, a last
 * point, a current point and two control points.
 */
class CDisplayFileEntry
{
	CDisplayFileEntry() {
		 cmd = 'z';
		 path = 'z';
		 lastX = 0.0;
		 lastY = 0.0;
		 currentX = 0.0;
		 currentY = 0.0;
		 cntrlPoint1X = 0.0;
		 cntrlPoint1Y = 0.0;
		 cntrlPoint2X = 0.0;
		 cntrlPoint2Y = 0.0;
	}

	char cmd;
	char path;
	/**
	 * These are boxed Doubles, so they would default to null; the constructor sets each one to
	 * 0.0.
	 */
	Double lastX;
	Double lastY;
	Double currentX;
	Double currentY;
	Double cntrlPoint1X;
	Double cntrlPoint1Y;
	Double cntrlPoint2X;
	Double cntrlPoint2Y;
}
