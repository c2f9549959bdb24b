import java.awt.Graphics;

/**
 * Draws a polyspiral. Each step draws a side, turns by the exterior angle and lengthens the next
 * side by m_fIncLength.
 */
class CPolySpiShape extends CShape
{
  // Basic shape data.  
  short CONVEX = 1;
  short STELLAR = 2;
  short m_iPolyMode = STELLAR;
  double m_fExteriorAngle;        // automatically calculated by default
  double m_fRollAngle;           // roll angle
  
  boolean m_bDoSymmetry = true;   // create shape with symmetry
  
  double m_fSideLength;       // length of the side of an individual polygon
  double m_fIncLength;        // increase one by length of Inc from one shape to the next
  double m_kINC_FACTOR;        // multiplier applied to the inc slider value
  double m_kDECAY_FACTOR;        // multiplier applied to the decay slider value
  int m_iSteps;               // number of steps out
  double m_fDecay;            // reduction in CP Angle by this much on each pass
  
  /**
   * creates new instance of shape
   */
  CPolySpiShape( )
  {
    // Defaults must fit the panel's slider ranges: side 1..200, inc 1..100, steps 1..300. Decay
    // 2.0 equals the decay slider's start, 200 * 0.01.
    m_fExteriorAngle = 240.0;
    m_fSideLength = 92.0;
    m_fIncLength = 2.0;
    m_kINC_FACTOR = 1.0;
    m_kDECAY_FACTOR = 0.01;
    m_iSteps = 92;
    m_fDecay = 2.0;

    m_Turtle.cp1.fSwingAngle = -50.0;    
    m_Turtle.cp2.fSwingAngle = 50.0;    

    m_Turtle.cp1.fLengthFactor = 0.75;    
    m_Turtle.cp2.fLengthFactor = 0.75;    

    // With this false, initialiseTurtle moves the start point before drawing.
    m_bDoSymmetry = false;
  }
  //  \ constructor

 /**
  * Initialises the Turtle ready to draw the shape.
  */
  @Override
  void initialiseTurtle(Graphics g)
  {
    double fAlpha,fTheta,fBeta,fDelta,fStartTurn;
    double fSideB;
    
    CDebug.trace("CPolySpiShape: initialiseTurtle");
    
    m_Turtle.clearDisplayFile();
    m_Turtle.newPath(); 
    m_Turtle.init();
  
    m_Turtle.setPos( fCenterX, fCenterY ); // start at canvas center
        
    if( m_bDoSymmetry == false )    // line up the start position before drawing
    {   
      // For the obtuse branch these reduce to fBeta = angle / 2, fStartTurn = 90 - angle / 2 and
      // fDelta = angle - 90. With the default 240, that gives beta 120, start turn -30 and delta
      // 150.
      fAlpha = 180.0 - m_fExteriorAngle;
      fTheta = fAlpha / 2.0;
      
      fBeta = ( 180.0 - fAlpha ) / 2.0;
      fStartTurn = 90.0 - fBeta;     // turn clockwise by this much 
      
      fDelta = fBeta - fTheta;       
      
      // With 240 and side 92, the left shift is cos 120° * 92 = -46 and the down shift is
      // tan 150° * -46 ≈ 26.6, moved as 26.
      if( m_fExteriorAngle > 90.0 )
      {  
        // Shape must be set-up differently for acute angle than for obtuse angles
        // acute angle - place shape with two opposite vertices on a diagonal axis
        // obtuse angle - place shape with vertical hand-rail edge to left
        
        double fLeftShift = Math.cos( fBeta * CMath.DEG_TO_RAD ) * m_fSideLength;      
        double fDownShift = Math.tan( fDelta * CMath.DEG_TO_RAD ) * fLeftShift;
        m_Turtle.pen.up();
        m_Turtle.bk( (int)fDownShift, g );
        m_Turtle.lt();
        m_Turtle.fd( (int)fLeftShift, g );
        m_Turtle.rt();
        m_Turtle.rt( fStartTurn );
        m_Turtle.pen.down();
      }           
      else    // exterior angle <= 90 degrees : acute
      {
        // set up for acute exterior angles - including an equilateral track
        // put Turtle on point of left vertex so that it can
        // half the front edge, and drop the heading 90 degrees
        // It is then set to draw the front edge of the first part of
        // the shape: a half edge, followed by turn of external angle,
        // then full edge and turn again.
      
        fAlpha = ( 180.0 - m_fExteriorAngle ) / 2.0;
        fTheta = 180.0 - ( 90.0 + fAlpha );
        fSideB = m_fSideLength / 2.0;          
      
        // For example, exterior 60 and side 92 give alpha 60, half side 46 and left shift tan 60°
        // * 46 ≈ 79.7, moved as 79. The check below only warns, and drawing continues.
        double fLeftShift = Math.tan( fAlpha * CMath.DEG_TO_RAD ) * fSideB;
      
        // Sanity check
        if( fLeftShift > fCenterX )
          System.out.println("Shape is off the canvas. Reduce size to make it visible.");
      
        m_Turtle.pen.up();
        m_Turtle.lt();     // drop head at angle alpha
        m_Turtle.fd( (int)fLeftShift, g );  // translate the pen to left vertex
        m_Turtle.rt();     // set head parallel with drawing direction
        m_Turtle.fd( (int)fSideB, g );  // move forward half the side
      
        m_Turtle.rt( m_fExteriorAngle );    // turn again to match for direction of exterior angle
        m_Turtle.pen.down();      
      }
   
    } // \ if doSymmetry
      
    // Reset after the pen-up positioning moves.
    m_Turtle.m_iPathCount = 0;      
  }
  // \ initialiseTurtle

  /**
   * This method instructs the Turtle to draw the desired shape.
   */
  @Override
  void draw( Graphics g )
  {
    // Create a local variable to store the initialised parms.
    // This is because this bit of code might have to adjust the
    // values to conform to any symmetry that needs to be applied.
    int iStep = m_iSteps;
    // Works on copies so the fields stay as the panel set them and each redraw starts from the
    // same values.
    double fSideLength = m_fSideLength;
    double fIncLength = m_fIncLength;
    double fCP1SwingAngle = m_Turtle.cp1.fSwingAngle;
    double fCP2SwingAngle = m_Turtle.cp2.fSwingAngle;
    
    m_Turtle.cp1.fLength = m_Turtle.cp2.fLength = fSideLength;    

    // No symmetry required so do conventional drawing.
        for( ; iStep > 0; iStep-- )
        {
          // A step count of zero or less draws nothing but still strokes the path.
          m_Turtle.fd( fSideLength, g );

          m_Turtle.rt( m_fExteriorAngle );

          // Sides grow linearly. With 92 steps, side 92 and inc 2, they run 92, 94, ... 274.
          fSideLength += fIncLength; 
          m_Turtle.cp1.fLength = fSideLength;
          m_Turtle.cp2.fLength = fSideLength;         

          // The swing angles drift apart by m_fDecay per step; at 2.0 over 92 steps, cp1 goes from
          // -50 to -234. Both are restored below.
          m_Turtle.cp1.fSwingAngle -= m_fDecay;
          m_Turtle.cp2.fSwingAngle += m_fDecay;
        } // \ for
        m_Turtle.strokePath( ); // draw the path drawn so far.

      // restore the saved values
      m_Turtle.cp1.fLength = m_Turtle.cp2.fLength = m_fSideLength;

      m_Turtle.cp1.fSwingAngle = fCP1SwingAngle;
      m_Turtle.cp2.fSwingAngle = fCP2SwingAngle;
  }
  //  \ draw

  /**
   * Terminates the drawing of the current shape
   */
  @Override
  void terminate(Graphics g)
  {
    g.setClip( oldClipBounds );
  }
  // \ terminate
  
}   // \ class CPolySpiShape
