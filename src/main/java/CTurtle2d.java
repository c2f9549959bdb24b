/*
 * Implements a turtle that draws on an AWT Graphics in pixel coordinates and can also record what
 * it drew as two display files, which it prints as PostScript. Each pen-down step through fd, bk
 * or lineTo first moves currentPoint into lastPoint. It then draws a magenta straight skeleton
 * line, calls the Bezier action's control point makers with this turtle, and traces a red cubic
 * Bezier between the two points. While display file generation is on, moves, lines, curves and
 * path markers are appended to a skeleton list and a Bezier list, which printSkeletonDisplayFile
 * and printBezierDisplayFile write out. Heading is kept internally as 180 minus the caller's
 * angle, so turning and stepping share that convention.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.io.PrintStream;
import java.util.Vector;

public class CTurtle2d {
    /**
     * Position after the latest move; every move method copies this into lastPoint before
     * overwriting it, so drawing and display file code can treat the pair as one segment.
     */
    public CPoint2d currentPoint = new CPoint2d();
    public CPoint2d lastPoint = new CPoint2d();
    public CPoint2d centerPoint = new CPoint2d();

    /**
     * Internal heading in degrees, stored as 180 minus the public angle; the default 180 means
     * public heading 0, and fd steps by (sin, cos) of this value, so 180 steps toward smaller y.
     */
    public double m_fHeading = 180.0;

    public CPen pen = new CPen();

    /**
     * Handed this turtle on each pen-down segment before myBezierLine reads cp1 and cp2.
     */
    public CBezierAction m_kBezierAction = new CBezierAction();

    /**
     * Running extents kept by updateBoundingBox; all four start at 0, so the box always contains
     * the origin, and top holds the largest y while bottom holds the smallest.
     */
    public double fBounding_Box_Top = 0;
    public double fBounding_Box_Left = 0;
    public double fBounding_Box_Bottom = 0;
    public double fBounding_Box_Right = 0;

    /**
     * Control points of the current curve, read by myBezierLine and copied into each 'c' Bezier
     * display file entry.
     */
    public CControlPoint cp1 = new CControlPoint();
    public CControlPoint cp2 = new CControlPoint();

    /**
     * Incremented once per pen-down segment by fd, bk and lineTo; nothing here resets it.
     */
    public int m_iPathCount = 0;

    /**
     * These flags only gate drawing, except m_bDrawSkeleton, which also gates skeleton display
     * file entries in fd, bk and lineTo.
     */
    protected boolean m_bDrawControlPoints = true;
    protected boolean m_bDrawSkeleton = true;
    protected boolean m_bDrawBezier = true;

    // My Bezier Line member variables
    private Double m_fOldX = 0.0;
    private Double m_fOldY = 0.0;
    private Double fR = 0.0;
    private Double m_fT = 0.0;
    private Double m_fOneMinusT = 0.0;
    private Double m_fNewX = 0.0;
    private Double m_fNewY = 0.0;
    /**
     * Parameter step for tracing a curve, giving roughly 300 line pieces from t = 0 to t = 1.
     */
    private double m_fBezierResolution = 1.0 / 300.0;

    private double m_fCP1Alpha = 0;
    private double m_fCP1Phi = 0;
    private double m_fCP2Alpha = 0;
    private double m_fCP2Phi = 0;

    private boolean m_bSwapBezierSide = false;
    /**
     * Checked by the callers before each display file update; the update methods themselves append
     * regardless, so calling them directly records entries even while this is false.
     */
    private boolean m_bGenerateDisplayFile = false;

    /**
     * Static, so one setting governs the number format of every turtle's printed display files:
     * double strings when true, float strings when false.
     */
    public static boolean ms_bExportDoublePrecision = false;

    // Integer pixel co-ordinates used for drawing
    private Long m_lastX;
    private Long m_lastY;
    private Long m_currX;
    private Long m_currY;

    private Long m_cp1X;
    private Long m_cp1Y;
    private Long m_cp2X;
    private Long m_cp2Y;

    private Long m_oldX;
    private Long m_oldY;
    private Long m_newX;
    private Long m_newY;

    // Skeleton and Bezier Display File
    Vector<CDisplayFileEntry> m_BezierDisplayFile = null;
    /**
     * Points at the most recently created or inspected Bezier entry; checkBezierDisplayFileMove
     * repoints it at the last list element even when that element is not a move.
     */
    CDisplayFileEntry m_BezierDisplayFileEntry = null;

    /**
     * Straight-line record holding 'm' and 'l' entries plus path markers, written out by
     * printSkeletonDisplayFile.
     */
    Vector<CDisplayFileEntry> m_SkeletonDisplayFile = null;
    CDisplayFileEntry m_SkeletonDisplayFileEntry = null;

    // Constructor
    public CTurtle2d() {
        // Vector capacity starts at 10 and grows by one element whenever it is exceeded.
        m_SkeletonDisplayFile = new Vector<CDisplayFileEntry>(10, 1);
        m_BezierDisplayFile = new Vector<CDisplayFileEntry>(10, 1);

        // Runs while generation is still off, so resetting to (0,0) and heading 180 records no
        // display file entries.
        init();
    }

    public void setGenerateDisplayFile(boolean b) {
        CDebug.trace("CTurtle: setGenerateDisplayFile " + b);
        m_bGenerateDisplayFile = b;
    }

    public boolean getGenerateDisplayFile() {
        return m_bGenerateDisplayFile;
    }

    public void clearDisplayFile() {
        // Clearing is skipped while generation is off, so entries recorded earlier survive a clear
        // issued after generation was switched off.
        if (this.m_bGenerateDisplayFile) {
            m_SkeletonDisplayFile.removeAllElements();
            m_BezierDisplayFile.removeAllElements();
        }
    }

    // Initializes Turtle.
    public void init() {
        // initialize turtle's position
        home();

        // initialize turtle's heading
        setHeading();
    }

    /*
     * Set the Center Point.
     */
    public void setCenter(double x, double y) {
        centerPoint.x = x;
        centerPoint.y = y;
    }

    // Move turtle to absolute point (0,0)
    public void home() {
        // set turtle's position to absolute point (0,0)
        setPos(0, 0);
    }

    // Set absolute position of turtle.
    public void setPos(double x, double y) {
        // Copying before overwriting keeps lastPoint as the start of the segment that a display
        // file entry records.
        lastPoint.x = currentPoint.x;
        lastPoint.y = currentPoint.y;
        currentPoint.x = x;
        currentPoint.y = y;

        if (m_bGenerateDisplayFile) {
            // A run of moves collapses into one 'm' entry per list, e.g. setPos(10,10) then
            // moveTo(20,20) leaves a single move with last (10,10) and current (20,20).
            updateSkeletonDisplayFile('m');
            updateBezierDisplayFile('m');
        }
    }

    // Move to new point without drawing
    public void moveTo(double x, double y) {
        // Same effect as setPos, including the display file update.
        lastPoint.x = currentPoint.x;
        lastPoint.y = currentPoint.y;
        currentPoint.x = x;
        currentPoint.y = y;

        if (m_bGenerateDisplayFile) {
            updateSkeletonDisplayFile('m');
            updateBezierDisplayFile('m');
        }
    }

    // Get turtle's absolute position
    public String getPos() {
        // Joins the two Double values with a comma, e.g. "0.0,0.0" right after home().
        return (currentPoint.x + "," + currentPoint.y);
    } // getPos()

    // Get position X
    double getXPos() {
        return currentPoint.x;
    } // getXPos()

    // Get position Y
    double getYPos() {
        return currentPoint.y;
    } // getYPos()

    // Set turtle's heading to default heading
    public void setHeading() {
        // initialize turtle's heading to default heading (0.0)
        m_fHeading = 180.0;
    } // setHeading()

    // Set turtle's heading
    public void setHeading(double rfDegree) {
        // The internal heading is stored as 180 minus the given angle
        m_fHeading = 180.0 - rfDegree;
    } // setHeading()

    // Get turtle's heading
    public double getHeading() {
        // The internal heading is stored as 180 minus the given angle
        return 180.0 - m_fHeading;
    } // getHeading()

    // Turn left.
    public void left(double rfDegree) {
        // Adding to the internal value lowers the public heading: from public 0 (internal 180),
        // left(30) gives internal 210, so getHeading returns -30.
        m_fHeading += rfDegree;
    } // left()

    // Turn left.
    public void lt(double rfDegree) {
        m_fHeading += rfDegree;
    } // left()

    // Turn right.
    public void right(double rfDegree) {
        // Subtracting raises the public heading; right(90) from public 0 gives internal 90, and fd
        // then steps toward larger x.
        m_fHeading -= rfDegree;
    } // right()

    // Turn right.
    public void rt(double rfDegree) {
        m_fHeading -= rfDegree;
    } // right()

    // Turn left.
    public void left() {
        m_fHeading += 90.0;
    } // left()

    // Turn left.
    public void lt() {
        m_fHeading += 90.0;
    } // left()

    // Turn right.
    public void right() {
        m_fHeading -= 90.0;
    } // right()

    // Turn right.
    public void rt() {
        m_fHeading -= 90.0;
    } // right()

    /*
     * Turns the turtle at (x1,y1) to face toward the coordinates (x2,y2).
     */
    public void face(double x1, double y1, double x2, double y2) {
        // Each diagonal branch takes atan of the y difference over the x difference as an acute
        // angle and offsets it from a horizontal internal heading (90 toward larger x, -90 toward
        // smaller x). Example: (0,0) to (10,10) takes the first quadrant branch, atan(1) is 45
        // degrees, internal 90 - 45 = 45, so fd heads to the target and getHeading reports 135.
        // Identical points match no branch and leave the heading unchanged.
        if (x2 < x1 && y1 > y2) // Third Quadrant
        {
            double fA = x1 - x2;
            double fB = y1 - y2;
            // fA is positive in every diagonal branch, so the division never divides by zero;
            // equal x values fall through to the axis cases below.
            double fRad = Math.atan(fB / fA);
            double fDegrees = CMath.radToDeg(fRad);
            setHeading(270);
            m_fHeading -= fDegrees;
            return;
        } else if (x2 > x1 && y1 < y2) // First Quadrant
        {
            double fA = x2 - x1;
            double fB = y2 - y1;
            double fRad = Math.atan(fB / fA);
            double fDegrees = CMath.radToDeg(fRad);
            setHeading(90);
            m_fHeading -= fDegrees;
            return;
        } else if (x2 > x1 && y1 > y2) // Second Quadrant
        {
            double fA = x2 - x1;
            double fB = y1 - y2;
            double fRad = Math.atan(fB / fA);
            double fDegrees = CMath.radToDeg(fRad);
            setHeading(90);
            m_fHeading += fDegrees;
            return;
        } else if (x1 > x2 && y2 > y1) // Fourth Quadrant
        {
            double fA = x1 - x2;
            double fB = y2 - y1;
            double fRad = Math.atan(fB / fA);
            double fDegrees = CMath.radToDeg(fRad);
            setHeading(270);
            m_fHeading += fDegrees;
            return;
        } else if (x1 == x2 && y1 < y2) // Same x, greater y
        {
            // Public 180 is internal 0, and fd then steps by (sin 0, cos 0) = (0, 1), straight
            // toward greater y.
            setHeading(180);
            return;
        } else if (x1 == x2 && y1 > y2) // Same x, smaller y
        {
            setHeading(0);
            return;
        } else if (y1 == y2 && x2 > x1) // Directly right horizontally
        {
            setHeading(90);
            return;
        } else if (y1 == y2 && x2 < x1) // Directly left horizontally
        {
            setHeading(270);
            return;
        }
    }

    public void setShowSkeleton(boolean show) {
        this.m_bDrawSkeleton = show;
    }

    public boolean getShowSkeleton() {
        return this.m_bDrawSkeleton;
    }

    public void setShowControlPoints(boolean show) {
        this.m_bDrawControlPoints = show;
    }

    public boolean getShowControlPoints() {
        return this.m_bDrawControlPoints;
    }

    public void setShowBezier(boolean show) {
        this.m_bDrawBezier = show;
    }

    public boolean getShowBezier() {
        return this.m_bDrawBezier;
    }

    // We use lineTo() together with fd() and bk()
    public void lineTo(double fX, double fY, Graphics g) {
        // Unlike fd and bk, the target point is given directly and the heading is left untouched.
        lastPoint.x = currentPoint.x;
        lastPoint.y = currentPoint.y;
        currentPoint.x = fX;
        currentPoint.y = fY;
        // Pixel positions come from truncating toward zero, so 2.9 becomes 2 and -0.7 becomes 0.
        m_lastX = lastPoint.x.longValue();
        m_lastY = lastPoint.y.longValue();
        m_currX = currentPoint.x.longValue();
        m_currY = currentPoint.y.longValue();
        // The skeleton display file only gets entries while the skeleton is shown, whereas the
        // Bezier display file below is updated whatever the show flags say.
        if (m_bDrawSkeleton) {
            if (pen.isDown()) {
                g.setColor(Color.magenta);
                g.drawLine(m_lastX.intValue(), m_lastY.intValue(), m_currX.intValue(), m_currY.intValue());

                if (m_bGenerateDisplayFile)
                    updateSkeletonDisplayFile('l');
            } else {
                if (m_bGenerateDisplayFile)
                    updateSkeletonDisplayFile('m');
            }
        }

        if (pen.isDown()) {
            m_iPathCount++;

            // Both control point calls run before myBezierLine, which reads cp1 and cp2 for the
            // drawing, as does the 'c' entry recorded afterwards.
            m_kBezierAction.makeControlPoint1(this);
            m_kBezierAction.makeControlPoint2(this);

            myBezierLine(g);

            if (m_bGenerateDisplayFile)
                updateBezierDisplayFile('c');
        } else {
            if (m_bGenerateDisplayFile)
                updateBezierDisplayFile('m');
        }
    }

    // Move turtle forward rfDistance units in its current direction.
    public void fd(double fDistance, Graphics g) {
        lastPoint.x = currentPoint.x;
        lastPoint.y = currentPoint.y;
        // Steps along (sin h, cos h) of the internal heading h. At the default h = 180, fd(10)
        // from (0,0) gives y = -10 and an x of about 1e-15 from sine rounding, which truncates to
        // pixel 0.
        currentPoint.x += (fDistance * Math.sin(CMath.degToRad(m_fHeading)));
        currentPoint.y += (fDistance * Math.cos(CMath.degToRad(m_fHeading)));
        m_lastX = lastPoint.x.longValue();
        m_lastY = lastPoint.y.longValue();
        m_currX = currentPoint.x.longValue();
        m_currY = currentPoint.y.longValue();
        if (m_bDrawSkeleton) {
            if (pen.isDown()) {
                g.setColor(Color.magenta);
                g.drawLine(m_lastX.intValue(), m_lastY.intValue(), m_currX.intValue(), m_currY.intValue());

                if (m_bGenerateDisplayFile)
                    updateSkeletonDisplayFile('l');
            } else {
                if (m_bGenerateDisplayFile)
                    updateSkeletonDisplayFile('m');
            }
        }

        // Same pen-down sequence as lineTo: count the segment, build control points, trace the
        // curve, then record it.
        if (pen.isDown()) {
            m_iPathCount++;

            m_kBezierAction.makeControlPoint1(this);
            m_kBezierAction.makeControlPoint2(this);
            myBezierLine(g);

            if (m_bGenerateDisplayFile)
                updateBezierDisplayFile('c');
        } else {
            if (m_bGenerateDisplayFile)
                updateBezierDisplayFile('m');
        }
    }

    // Move turtle backward rfDistance units in its current direction.
    public void bk(double fDistance, Graphics g) {
        lastPoint.x = currentPoint.x;
        lastPoint.y = currentPoint.y;
        // Subtracts the vector fd adds, so bk(d) after fd(d) returns to the start, up to rounding,
        // without changing the heading.
        currentPoint.x -= (fDistance * Math.sin(CMath.degToRad(m_fHeading)));
        currentPoint.y -= (fDistance * Math.cos(CMath.degToRad(m_fHeading)));
        m_lastX = lastPoint.x.longValue();
        m_lastY = lastPoint.y.longValue();
        m_currX = currentPoint.x.longValue();
        m_currY = currentPoint.y.longValue();
        if (m_bDrawSkeleton) {
            if (pen.isDown()) {
                g.setColor(Color.magenta);
                g.drawLine(m_lastX.intValue(), m_lastY.intValue(), m_currX.intValue(), m_currY.intValue());

                if (m_bGenerateDisplayFile)
                    updateSkeletonDisplayFile('l');
            } else {
                if (m_bGenerateDisplayFile)
                    updateSkeletonDisplayFile('m');
            }
        }

        if (pen.isDown()) {
            m_iPathCount++;

            m_kBezierAction.makeControlPoint1(this);
            m_kBezierAction.makeControlPoint2(this);

            myBezierLine(g);

            if (m_bGenerateDisplayFile)
                updateBezierDisplayFile('c');
        } else {
            if (m_bGenerateDisplayFile)
                updateBezierDisplayFile('m');
        }
    }

    protected void myBezierLine(Graphics g) {

        // The previous sample starts at the segment's start point, and at t = 0 the curve equals
        // that point, so the first drawLine has zero length and later pieces join the start.
        m_fOldX = lastPoint.x;
        m_fOldY = lastPoint.y;
        // These fields persist between calls, so t must be reset to 0 for each new curve.
        m_fT = m_fOneMinusT = m_fNewY = m_fNewX = 0.0;

        m_lastX = lastPoint.x.longValue();
        m_lastY = lastPoint.y.longValue();
        m_currX = currentPoint.x.longValue();
        m_currY = currentPoint.y.longValue();

        m_cp1X = cp1.x.longValue();
        m_cp1Y = cp1.y.longValue();
        m_cp2X = cp2.x.longValue();
        m_cp2Y = cp2.y.longValue();

        // Draw Control Points Control Lines
        if (m_bDrawControlPoints) {
            // Draw control lines for each control point
            g.setColor(Color.gray);
            // Gray lines tie cp1 to the start point and cp2 to the end point; each 4 by 4 oval has
            // its corner 2 pixels up and left so that it centres on the control point.
            g.drawLine(m_lastX.intValue(), m_lastY.intValue(), m_cp1X.intValue(), m_cp1Y.intValue());
            // Draw marker at each control point (2 pixels around centre)
            g.fillOval(m_cp1X.intValue() - 2, m_cp1Y.intValue() - 2, 4, 4);

            g.drawLine(m_currX.intValue(), m_currY.intValue(), m_cp2X.intValue(), m_cp2Y.intValue());
            // Draw marker at each control point (2 pixels around centre)
            g.fillOval(m_cp2X.intValue() - 2, m_cp2Y.intValue() - 2, 4, 4);
        }

        if (m_bDrawBezier) {
            g.setColor(Color.red);
            // The loop runs while accumulated t is at most 1.0. t grows by repeated addition of
            // 1/300, so whether a sample lands exactly on t = 1 depends on floating-point rounding
            // of the sum.
            while (m_fT <= 1.0) {
                m_fOneMinusT = 1.0 - m_fT;
                // Cubic Bernstein form with start lastPoint, controls cp1 and cp2, and end
                // currentPoint; at t = 0.5 the weights are 0.125, 0.375, 0.375 and 0.125.
                m_fNewX = (m_fOneMinusT * m_fOneMinusT * m_fOneMinusT * lastPoint.x)
                        + (3 * m_fT * m_fOneMinusT * m_fOneMinusT * cp1.x)
                        + (3 * m_fT * m_fT * m_fOneMinusT * cp2.x) + (m_fT * m_fT * m_fT * currentPoint.x);
                m_fNewY = (m_fOneMinusT * m_fOneMinusT * m_fOneMinusT * lastPoint.y)
                        + (3 * m_fT * m_fOneMinusT * m_fOneMinusT * cp1.y)
                        + (3 * m_fT * m_fT * m_fOneMinusT * cp2.y) + (m_fT * m_fT * m_fT * currentPoint.y);

                m_newX = m_fNewX.longValue();
                m_newY = m_fNewY.longValue();
                m_oldX = m_fOldX.longValue();
                m_oldY = m_fOldY.longValue();
                g.drawLine(m_oldX.intValue(), m_oldY.intValue(), m_newX.intValue(), m_newY.intValue());

                // Carrying the new sample forward makes the next drawLine start where this one
                // ended, giving a connected polyline.
                m_fOldX = m_fNewX;
                m_fOldY = m_fNewY;
                m_fT += m_fBezierResolution;
            }
        }
    }

    // Display File functions
    public void newPath() {
        if (m_bGenerateDisplayFile) {
            // Markers go into both lists, so the two printed files keep the same path structure.
            char cmd = 'n';

            updateSkeletonDisplayFile(cmd);
            updateBezierDisplayFile(cmd);
        }
    }

    public void closePath() {
        if (m_bGenerateDisplayFile) {
            char cmd = 'e';

            updateSkeletonDisplayFile(cmd);
            updateBezierDisplayFile(cmd);
        }
    }

    public void strokePath() {
        if (m_bGenerateDisplayFile) {
            char cmd = 's';

            updateSkeletonDisplayFile(cmd);
            updateBezierDisplayFile(cmd);
        }
    }

    public void fillPath() {
        if (m_bGenerateDisplayFile) {
            char cmd = 'f';

            updateSkeletonDisplayFile(cmd);
            updateBezierDisplayFile(cmd);
        }
    }

    public void updateSkeletonDisplayFile(char cmd) {
        CDebug.trace("CTurtle: updateSkeletonDisplayFile " + cmd);

        // If the new cmd is 'm' and the last cmd is 'm' then all we want to do is
        // update the current x and y co-ords of the last entry
        if (cmd == 'm') {
            // Returns early only when the last entry is already a move, which has just been
            // overwritten with the new coordinates; otherwise a fresh 'm' entry is appended below.
            if (checkSkeletonDisplayFileMove())
                return;
        } else if (cmd == 'n') // new Path
        {
            m_SkeletonDisplayFileEntry = new CDisplayFileEntry();
            // Marker entries set only path and carry no coordinates; the printers turn n, e, s and
            // f into newpath, closepath, stroke and fill.
            m_SkeletonDisplayFileEntry.path = cmd;

            m_SkeletonDisplayFile.addElement(m_SkeletonDisplayFileEntry);

            return;
        } else if (cmd == 'e') // Close Path
        {
            m_SkeletonDisplayFileEntry = new CDisplayFileEntry();
            m_SkeletonDisplayFileEntry.path = cmd;

            m_SkeletonDisplayFile.addElement(m_SkeletonDisplayFileEntry);

            return;
        } else if (cmd == 's') // Stroke Path
        {
            m_SkeletonDisplayFileEntry = new CDisplayFileEntry();
            m_SkeletonDisplayFileEntry.path = cmd;

            m_SkeletonDisplayFile.addElement(m_SkeletonDisplayFileEntry);

            return;
        } else if (cmd == 'f') // Fill Path
        {
            m_SkeletonDisplayFileEntry = new CDisplayFileEntry();
            m_SkeletonDisplayFileEntry.path = cmd;

            m_SkeletonDisplayFile.addElement(m_SkeletonDisplayFileEntry);

            return;
        }

        // Add the actual line or a new move to the display file
        m_SkeletonDisplayFileEntry = new CDisplayFileEntry();
        // Only cmd is set here, not path; the printers emit moveto or lineto only for entries
        // whose path is 'z'.
        m_SkeletonDisplayFileEntry.cmd = cmd;
        m_SkeletonDisplayFileEntry.lastX = this.lastPoint.x;
        m_SkeletonDisplayFileEntry.lastY = this.lastPoint.y;
        m_SkeletonDisplayFileEntry.currentX = this.currentPoint.x;
        m_SkeletonDisplayFileEntry.currentY = this.currentPoint.y;

        m_SkeletonDisplayFile.addElement(m_SkeletonDisplayFileEntry);
    }

    public void updateBezierDisplayFile(char cmd) {
        CDebug.trace("CTurtle: updateBezierDisplayFile " + cmd);

        // If the new cmd is 'm' and the last cmd is 'm' then all we want to do is
        // update the current x and y co-ords of the last entry
        if (cmd == 'm') {
            // Consecutive moves merge here exactly as in the skeleton list.
            if (checkBezierDisplayFileMove())
                return;
        } else if (cmd == 'n') // New Path
        {
            m_BezierDisplayFileEntry = new CDisplayFileEntry();
            m_BezierDisplayFileEntry.path = cmd;

            m_BezierDisplayFile.addElement(m_BezierDisplayFileEntry);

            return;
        } else if (cmd == 'e') // Close Path
        {
            m_BezierDisplayFileEntry = new CDisplayFileEntry();
            m_BezierDisplayFileEntry.path = cmd;

            m_BezierDisplayFile.addElement(m_BezierDisplayFileEntry);

            return;
        } else if (cmd == 's') // Stroke Path
        {
            m_BezierDisplayFileEntry = new CDisplayFileEntry();
            m_BezierDisplayFileEntry.path = cmd;

            m_BezierDisplayFile.addElement(m_BezierDisplayFileEntry);

            return;
        } else if (cmd == 'f') // Fill Path
        {
            m_BezierDisplayFileEntry = new CDisplayFileEntry();
            m_BezierDisplayFileEntry.path = cmd;

            m_BezierDisplayFile.addElement(m_BezierDisplayFileEntry);

            return;
        }

        // Add the actual curve or a new move to the display file
        m_BezierDisplayFileEntry = new CDisplayFileEntry();
        // Both control points are stored with the end point because a PostScript curveto needs all
        // three; the curve's start is the previous entry's end.
        m_BezierDisplayFileEntry.cmd = cmd;
        m_BezierDisplayFileEntry.lastX = this.lastPoint.x;
        m_BezierDisplayFileEntry.lastY = this.lastPoint.y;
        m_BezierDisplayFileEntry.currentX = this.currentPoint.x;
        m_BezierDisplayFileEntry.currentY = this.currentPoint.y;
        m_BezierDisplayFileEntry.cntrlPoint1X = this.cp1.x;
        m_BezierDisplayFileEntry.cntrlPoint1Y = this.cp1.y;
        m_BezierDisplayFileEntry.cntrlPoint2X = this.cp2.x;
        m_BezierDisplayFileEntry.cntrlPoint2Y = this.cp2.y;

        m_BezierDisplayFile.addElement(m_BezierDisplayFileEntry);
    }

    public void updateBoundingBox(double x, double y) {

        CDebug.trace("CTurtle: updateBoundingBox x = " + x + ", y = " + y);
        // The else branches lose nothing: left stays at or below 0 and right at or above 0, so an
        // x below left can't also exceed right. Example: (5,-3) then (-2,4) leaves right 5, bottom
        // -3, left -2 and top 4.
        if (x < fBounding_Box_Left)
            fBounding_Box_Left = x;
        else if (x > fBounding_Box_Right)
            fBounding_Box_Right = x;

        if (y > fBounding_Box_Top)
            fBounding_Box_Top = y;
        else if (y < fBounding_Box_Bottom)
            fBounding_Box_Bottom = y;

        CDebug.trace("BOUNDING_BOX_TOP = " + fBounding_Box_Top);
        CDebug.trace("BOUNDING_BOX_LEFT = " + fBounding_Box_Left);
        CDebug.trace("BOUNDING_BOX_BOTTOM = " + fBounding_Box_Bottom);
        CDebug.trace("BOUNDING_BOX_RIGHT = " + fBounding_Box_Right);
    }

    //////////////////////////////////////////////////////////////////////////////
    // Protected Section //
    //////////////////////////////////////////////////////////////////////////////

    protected boolean checkBezierDisplayFileMove() {
        boolean bMoveExists = false;
        int iLastEntry = -1;

        // An empty list gives -1, so the guard below skips the lookup and reports no move.
        iLastEntry = m_BezierDisplayFile.size() - 1;

        if (iLastEntry > -1) {
            // The shared entry field is repointed at the last element whether or not it is a move.
            m_BezierDisplayFileEntry = m_BezierDisplayFile.elementAt(iLastEntry);

            if (m_BezierDisplayFileEntry.cmd == 'm') {
                // Update the X and Y co-ordinates of this Move command
                m_BezierDisplayFileEntry.lastX = this.lastPoint.x;
                m_BezierDisplayFileEntry.lastY = this.lastPoint.y;
                m_BezierDisplayFileEntry.currentX = this.currentPoint.x;
                m_BezierDisplayFileEntry.currentY = this.currentPoint.y;

                bMoveExists = true;
                CDebug.trace("CTurtle: checkBezierDisplayFileMove 'm' command updated with new co-ordinates");
            }
        }

        return bMoveExists;
    }

    /**
     * Mirror of checkBezierDisplayFileMove for the skeleton list, which has no control points to
     * carry.
     */
    protected boolean checkSkeletonDisplayFileMove() {
        boolean bMoveExists = false;
        int iLastEntry = -1;

        iLastEntry = m_SkeletonDisplayFile.size() - 1;

        if (iLastEntry > -1) {
            m_SkeletonDisplayFileEntry = m_SkeletonDisplayFile.elementAt(iLastEntry);

            if (m_SkeletonDisplayFileEntry.cmd == 'm') {
                // Update the X and Y co-ordinates of this Move command
                m_SkeletonDisplayFileEntry.lastX = this.lastPoint.x;
                m_SkeletonDisplayFileEntry.lastY = this.lastPoint.y;
                m_SkeletonDisplayFileEntry.currentX = this.currentPoint.x;
                m_SkeletonDisplayFileEntry.currentY = this.currentPoint.y;

                bMoveExists = true;

                CDebug.trace("CTurtle: checkSkeletonDisplayFileMove 'm' command updated with new co-ordinates");
            }
        }

        return bMoveExists;
    }

    public void printSkeletonDisplayFile(PrintStream kOut) {
        CDisplayFileEntry kEntry;

        int numLines = this.m_SkeletonDisplayFile.size();

        for (int i = 0; i < numLines; i++) {
            kEntry = this.m_SkeletonDisplayFile.elementAt(i);

            // Entries whose path is not 'z' are markers and print one PostScript operator each; a
            // path value outside n, s, e and f prints nothing.
            if (kEntry.path != 'z') {
                switch (kEntry.path) {
                case 'n':
                    kOut.println("newpath");
                    break;

                case 's':
                    kOut.println("stroke");
                    break;

                case 'e':
                    kOut.println("closepath");
                    break;

                case 'f':
                    kOut.println("fill");
                    break;
                }
            } else {
                // Only currentX and currentY are written, because PostScript lineto draws from the
                // current point that the previous moveto or lineto already set.
                if (CTurtle2d.ms_bExportDoublePrecision) {
                    if (kEntry.cmd == 'm')
                        kOut.println(kEntry.currentX + " " + kEntry.currentY + " moveto");
                    else if (kEntry.cmd == 'l')
                        kOut.println(kEntry.currentX + " " + kEntry.currentY + " lineto");
                } else {
                    // floatValue shortens the text; a stored 0.1 + 0.2 prints as 0.3 instead of
                    // 0.30000000000000004.
                    if (kEntry.cmd == 'm')
                        kOut.println(kEntry.currentX.floatValue() + " " + kEntry.currentY.floatValue() + " moveto");
                    else if (kEntry.cmd == 'l')
                        kOut.println(kEntry.currentX.floatValue() + " " + kEntry.currentY.floatValue() + " lineto");
                }
            }
        }
    }

    /**
     * Same layout as the skeleton printer, but curves print as curveto and entries with cmd 'l'
     * print nothing.
     */
    public void printBezierDisplayFile(PrintStream kOut) {
        CDebug.trace("CTurtle: printBezierDisplayFile");

        int numLines = this.m_BezierDisplayFile.size();
        for (int i = 0; i < numLines; i++) {
            CDisplayFileEntry kEntry = this.m_BezierDisplayFile.elementAt(i);

            if (kEntry.path != 'z') {
                switch (kEntry.path) {
                case 'n':
                    kOut.println("newpath");
                    break;

                case 's':
                    kOut.println("stroke");
                    break;

                case 'e':
                    kOut.println("closepath");
                    break;

                case 'f':
                    kOut.println("fill");
                    break;
                }
            } else {
                if (CTurtle2d.ms_bExportDoublePrecision) {
                    if (kEntry.cmd == 'm') {
                        kOut.println(kEntry.currentX + " " + kEntry.currentY + " moveto");
                    } else if (kEntry.cmd == 'c') {
                        // curveto takes cp1, cp2 and the end point and starts from the PostScript
                        // current point, which is the end of the previous moveto or curveto entry.
                        kOut.println(kEntry.cntrlPoint1X + " " + kEntry.cntrlPoint1Y + " " + kEntry.cntrlPoint2X + " "
                                + kEntry.cntrlPoint2Y + " " + kEntry.currentX + " " + kEntry.currentY + " curveto");
                    }
                } else {
                    if (kEntry.cmd == 'm') {
                        kOut.println(kEntry.currentX.floatValue() + " " + kEntry.currentY.floatValue() + " moveto");
                    } else if (kEntry.cmd == 'c') {
                        kOut.println(kEntry.cntrlPoint1X.floatValue() + " " + kEntry.cntrlPoint1Y.floatValue() + " "
                                + kEntry.cntrlPoint2X.floatValue() + " " + kEntry.cntrlPoint2Y.floatValue() + " "
                                + kEntry.currentX.floatValue() + " " + kEntry.currentY.floatValue() + " curveto");
                    }
                }
            }
        }
    }

    // Draws crosshairs centred on (dX, dY)
    public void printCrossHairs(PrintStream kOut, float dX, float dY, int iLen) {
        // Draws four arms out from the centre, each starting with its own moveto; e.g. dX = 100,
        // dY = 50 and iLen = 5 end the arms at (105,50), (95,50), (100,55) and (100,45).
        kOut.println("newpath");

        // Horizontal, towards greater x
        kOut.println(dX + " " + dY + " moveto");
        // float plus int is computed in float, so the printed values use float formatting such as
        // 105.0.
        kOut.println((dX + iLen) + " " + dY + " lineto");

        // Horizontal, towards smaller x
        kOut.println(dX + " " + dY + " moveto");
        kOut.println((dX - iLen) + " " + dY + " lineto");

        // Vertical, towards greater y
        kOut.println(dX + " " + dY + " moveto");
        kOut.println(dX + " " + (dY + iLen) + " lineto");

        // Vertical, towards smaller y
        kOut.println(dX + " " + dY + " moveto");
        kOut.println(dX + " " + (dY - iLen) + " lineto");

        kOut.println("stroke");
    }

    public CPoint2d getSkeletonBoundingBox() {
        // Only the largest x and y of the line entries are tracked
        CPoint2d kPoint = new CPoint2d(0.0, 0.0);
        CDisplayFileEntry kEntry;
        for (int i = 0; i < this.m_SkeletonDisplayFile.size(); i++) {
            kEntry = this.m_SkeletonDisplayFile.elementAt(i);

            // Only line end points count, so move targets and line start points are ignored; with
            // no lines, or no positive coordinates, the result stays (0,0).
            if (kEntry.cmd == 'l') {
                if (kEntry.currentX > kPoint.x)
                    kPoint.x = kEntry.currentX;

                if (kEntry.currentY > kPoint.y)
                    kPoint.y = kEntry.currentY;
            }
        }

        return kPoint;
    }

    public void setSwapBezierSide(boolean bVal) {
        m_bSwapBezierSide = bVal;
    }

    public boolean getSwapBezierSide() {
        return m_bSwapBezierSide;
    }

    public static void setExportDoublePrecision(boolean bVal) {
        CTurtle2d.ms_bExportDoublePrecision = bVal;
    }

    public static boolean getExportDoublePrecision() {
        return CTurtle2d.ms_bExportDoublePrecision;
    }
}
