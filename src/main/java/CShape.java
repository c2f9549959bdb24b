import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Base for turtle-drawn shapes. initialise sets the center, clip and background, then calls the
 * overridden initialiseTurtle.
 */
class CShape
{
  CTurtle2d m_Turtle = new CTurtle2d();  
  
  Rectangle oldClipBounds;       
  
  double fCenterX;
  double fCenterY;
    
  boolean bExportCenterPoint = true;  // export center point by default
  
 /**
  * Initialises the shape common data prior to drawing.
  */
  void initialise( Graphics g, Dimension dim )
  {
    // The turtle's home position is the center of the drawing area.
    int iMaxX = dim.width - 1;        
    int iMaxY = dim.height - 1;        

    // For example, a 400 x 300 area gives a center of (199.5, 149.5).
    fCenterX = iMaxX / 2.0;         
    fCenterY = iMaxY / 2.0;         
    
    m_Turtle.setCenter( fCenterX, fCenterY );

    // Saved so terminate can restore it.
    oldClipBounds = g.getClipBounds();
    g.setClip( oldClipBounds );
            
    g.setColor(Color.BLACK);
    g.fillRect( 0, 0, dim.width, dim.height );    // Clear display
    // Called last because subclasses position the turtle from the center set above.
    initialiseTurtle(g);
  }
  //  \ initialise

  void doDemo( int iNum )
  {
    System.out.println("DUMMY: Demo Number: "  + iNum);
  }

  /**
   * Initialises the Turtle ready to draw the shape.
   */
  void initialiseTurtle(Graphics g)
  {
    
  }
  // \ initialiseTurtle

  /**
   * This method instructs the Turtle to draw the desired shape.
   */
  void draw( Graphics g )
  {
    
  }
  //  \ draw
  
  boolean getExportCenterPoint()
  {
    return bExportCenterPoint;
  }
  
  void setExportCenterPoint( boolean bVal)
  {
    bExportCenterPoint = bVal;
  }
  
  /**
   * Terminates the drawing of the current shape
   */
  void terminate(Graphics g)
  {
    
  }
  // \ terminate
  
}
