/*
 * Builds a Swing panel that edits the two control-point swing angles (cp1 and cp2) of the turtle
 * owned by m_Shape. It has one vertical slider, two read-only CP1/CP2 text fields, and a combo box
 * that picks how the slider maps onto those two angles. Choosing an item makes the combo model
 * store an action code in m_kBezierAction.m_iAngleAction and bring the fields and angles into
 * line. Each later slider move makes CCPAngleSliderLsnr read that same code, write the angles and
 * fields, and repaint m_Canvas. The shape state is shared with the caller, and setUIValue lets
 * outside code push an angle into the slider and fields.
 */
import java.awt.Dimension;
import java.awt.Font;
import java.util.Hashtable;

import javax.swing.AbstractListModel;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

 /*
* The Bezier Panel for angle.
*/

public class CCPAnglePanel extends JPanel
  {
// these are the numbers that show the user what the angle is.
// they are not directly editable 
  JTextField m_kCP1AngleTextField = null;
  JTextField m_kCP2AngleTextField = null;

/* this this the combo box for the Angle Action.
*/
  JComboBox m_kAngleActionComboBox = null;  
 
  /**
   * Range is -180 to 180, and its int value is the source for every angle the listener writes.
   */
  JSlider m_kCPAngleSlider = null;
  /**
   * Maps tick positions to their text labels; the keys match the 45-degree major tick spacing, so
   * each major tick gets a label.
   */
  Hashtable m_cpLabelTable = null;

  Font sansSerifPlain = new Font("SansSerif", Font.PLAIN, 11);
  Font sansSerifBold = new Font("SansSerif", Font.BOLD, 11);

  
  /**
   * Shared with the caller; the panel reads and writes m_Turtle.cp1, m_Turtle.cp2 and
   * m_kBezierAction through it rather than keeping its own copy.
   */
  CShape m_Shape;
  CCanvasPanel m_Canvas;
  
  CCPAnglePanel(CShape kShape, CCanvasPanel kCanvas)
    {
      m_Shape = kShape;
      m_Canvas = kCanvas;
    this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    this.setBorder(new TitledBorder(new EtchedBorder()," CP Angles ", 
      TitledBorder.LEFT, TitledBorder.TOP, sansSerifBold ));
      
    JPanel kAngleActionJP = new JPanel();
    kAngleActionJP.setLayout(new BoxLayout(kAngleActionJP,
      BoxLayout.X_AXIS));
    kAngleActionJP.setMaximumSize(new Dimension(90,20));
    
    m_kAngleActionComboBox = new JComboBox(new AngleActionComboBoxModel());
    m_kAngleActionComboBox.setMaximumRowCount(5);
    m_kAngleActionComboBox.setFont(sansSerifPlain);
    m_kAngleActionComboBox.setMaximumSize(new Dimension(90,20));
    // Makes "Mirror" the initial choice, matching the model's initial selection field.
    m_kAngleActionComboBox.setSelectedItem("Mirror");    
    
    kAngleActionJP.add(m_kAngleActionComboBox);
    this.add(kAngleActionJP);
    this.add(Box.createVerticalStrut(5));
    
    JPanel cpAngleSliderPanel = new JPanel();
    cpAngleSliderPanel.setLayout(new BoxLayout(cpAngleSliderPanel, BoxLayout.X_AXIS));
    // A zero-width strut 380 pixels high; in this X_AXIS row it sets the row height so the
    // vertical slider has room for all nine labels.
    cpAngleSliderPanel.add(Box.createVerticalStrut(380));
    CCPAngleSliderLsnr cpaSL = new CCPAngleSliderLsnr();
    // intValue truncates toward zero, so 45.7 starts the slider at 45. The value must fall within
    // -180..180, because JSlider rejects an initial value outside its range.
    int iSliderVal = m_Shape.m_Turtle.cp1.fSwingAngle.intValue();    
    m_kCPAngleSlider = new JSlider(JSlider.VERTICAL, -180, 180, iSliderVal);
      m_kCPAngleSlider.addChangeListener(cpaSL);
  m_cpLabelTable = new Hashtable();
    m_cpLabelTable.put(new Integer(-180), new JLabel("-180"));
    m_cpLabelTable.put(new Integer(-135), new JLabel("-135"));
    m_cpLabelTable.put(new Integer(-90), new JLabel("-90"));
    m_cpLabelTable.put(new Integer(-45), new JLabel("-45"));
    m_cpLabelTable.put(new Integer(0), new JLabel("0"));
    m_cpLabelTable.put(new Integer(45), new JLabel("+45"));
    m_cpLabelTable.put(new Integer(90), new JLabel("+90"));
    m_cpLabelTable.put(new Integer(135), new JLabel("+135"));
    m_cpLabelTable.put(new Integer(180), new JLabel("+180"));
    m_kCPAngleSlider.setLabelTable(m_cpLabelTable);
    m_kCPAngleSlider.setPaintLabels(true);
    m_kCPAngleSlider.setMajorTickSpacing(45);
    m_kCPAngleSlider.setMinorTickSpacing(15);
    m_kCPAngleSlider.setPaintTicks(true);    
      cpAngleSliderPanel.add(m_kCPAngleSlider);
    cpAngleSliderPanel.add(Box.createHorizontalGlue());
    this.add(cpAngleSliderPanel);
    this.add(Box.createVerticalStrut(5));

    
    /*
 this is the CP1 angle, or CP1 swing angle section.
 It is just for output, you cannot enter a value directly in here.
 */
    
    JPanel kCP1AngleOutputJP = new JPanel();
    kCP1AngleOutputJP.setLayout(new BoxLayout(kCP1AngleOutputJP,
      BoxLayout.X_AXIS));
    JLabel cp1anglelabel = new JLabel("CP1:", SwingConstants.RIGHT);
    cp1anglelabel.setFont(sansSerifPlain);
    kCP1AngleOutputJP.add(cp1anglelabel);
    kCP1AngleOutputJP.add(Box.createHorizontalStrut(3));
    // The text starts as "-50.0" and is not read from the shape; it is replaced by the first
    // selection, slider or setUIValue update that writes CP1.
    m_kCP1AngleTextField = new JTextField("-50.0", 8);
    m_kCP1AngleTextField.setMaximumSize(new Dimension(73,16));
    m_kCP1AngleTextField.setFont(sansSerifPlain);
    m_kCP1AngleTextField.setEditable(false); // just for output
    m_kCP1AngleTextField.setOpaque(true);    
    kCP1AngleOutputJP.add(m_kCP1AngleTextField);
    this.add(kCP1AngleOutputJP);
    this.add(Box.createVerticalStrut(5));

/*
 this is the CP2 angle, or CP2 swing angle section.
 It is just for output, you cannot enter a value directly in here.
 */

    JPanel kCP2AngleOutputJP = new JPanel();
    kCP2AngleOutputJP.setLayout(new BoxLayout(kCP2AngleOutputJP,
      BoxLayout.X_AXIS));
    JLabel cp2anglelabel = new JLabel("CP2:", SwingConstants.RIGHT);
    cp2anglelabel.setFont(sansSerifPlain);
    kCP2AngleOutputJP.add(cp2anglelabel);
    kCP2AngleOutputJP.add(Box.createHorizontalStrut(3));
    m_kCP2AngleTextField = new JTextField("50.0", 8);
    m_kCP2AngleTextField.setMaximumSize(new Dimension(73,16));
    m_kCP2AngleTextField.setFont(sansSerifPlain);
    m_kCP2AngleTextField.setEditable(false); // just for output
    m_kCP2AngleTextField.setOpaque(true);
    kCP2AngleOutputJP.add(m_kCP2AngleTextField);
    this.add(kCP2AngleOutputJP);
    this.add(Box.createVerticalStrut(5));
    
  }/*
* End of constructor.
*/  

public void setUIValue(double fVal)
{
  // The (int) cast truncates, so 30.6 puts the slider at 30. Setting the slider can fire the
  // listener, which may write integer-based text into the fields; the two setText calls come after
  // it so the exact value wins. With 30.6, CP1 ends as "-30.6" and CP2 as "30.6".
  m_kCPAngleSlider.setValue((int)fVal);
  m_kCP1AngleTextField.setText(Double.toString(-fVal));
  m_kCP2AngleTextField.setText(Double.toString(fVal));

}

  /**
   * This is the ComboBoxModel for the angle action combo box.
   */
  class AngleActionComboBoxModel extends AbstractListModel
    implements ComboBoxModel
  {
    /**
     * Order sets the drop-down order. setSelectedItem compares these exact strings, so renaming
     * one here without changing its branch leaves that choice doing nothing.
     */
    String[] angleActionChoices = {"Twist", "Mirror", "CP1", "CP2", "Swap 1-2"};
    String selection = "Mirror";

    /**
     * Get the element at the given index.
     * @param index The index of the element requested.
     * @return The string version of the element.
     */
    public Object getElementAt(int index)
    {
      return angleActionChoices[index];
    }

    /**
     * Get the size of the list model.
     * @return The size of the list mode.
     */
    public int getSize()
    {
      return angleActionChoices.length;
    }

    /**
     * Set the selected item.
     * @param anItem The selectred item object.
     */
    public void setSelectedItem(Object anItem)
    {
      // The cast assumes the combo passes one of the strings above; an item that matches no branch
      // only updates selection.
      selection = (String) anItem;
      double fAngle = 0;
      double fMirrorAngle = 0;
      if (selection.equals("Mirror"))
      {
        m_Shape.m_Turtle.m_kBezierAction.m_iAngleAction = 0;
        fAngle = m_Shape.m_Turtle.cp1.fSwingAngle;
        if (fAngle < 0)
        {
          fMirrorAngle = (fAngle*(-1));
          m_kCP2AngleTextField.setText(Double.toString(fMirrorAngle));
        }
        else
        {
          // Both branches give fMirrorAngle = -fAngle. For example, fAngle = 30 gives 30 - 60 =
          // -30, and fAngle = -45 gives 45. CP2 always takes the negated CP1 angle.
          fMirrorAngle = fAngle - (fAngle * 2);
          m_kCP2AngleTextField.setText(Double.toString(fMirrorAngle));
        }
        m_Shape.m_Turtle.m_kBezierAction.m_iAngleAction =
            m_Shape.m_Turtle.m_kBezierAction.MIRROR_ANGLE_ACTION;
          m_Shape.m_Turtle.cp2.fSwingAngle = fMirrorAngle;   
          m_Canvas.repaint();  
        }
        else if (selection.equals("Twist"))
        {
          // Each branch first stores 0 and then its own action code. Any slider setValue in
          // between notifies the listener synchronously while the code is still 0.
          m_Shape.m_Turtle.m_kBezierAction.m_iAngleAction = 0;
        // Twist uses the slider's current position rather than cp1, so both angles snap to the
        // slider. For example, slider 40 sets cp1 and cp2 to 40.0.
        fAngle = m_kCPAngleSlider.getValue();
        m_kCP2AngleTextField.setText(Double.toString(fAngle));                
        m_Shape.m_Turtle.m_kBezierAction.m_iAngleAction =
            m_Shape.m_Turtle.m_kBezierAction.TWIST_ANGLE_ACTION;
          m_Shape.m_Turtle.cp1.fSwingAngle = fAngle;   
        m_Shape.m_Turtle.cp2.fSwingAngle = fAngle;    
          m_Canvas.repaint();  
        }
        else if (selection.equals("CP1"))
        {
          m_Shape.m_Turtle.m_kBezierAction.m_iAngleAction = 0;
        // Moves the slider to cp1 without changing any angle, so later slider moves start from
        // cp1's truncated value.
        m_kCPAngleSlider.setValue(m_Shape.m_Turtle.cp1.fSwingAngle.intValue());
        m_kCP1AngleTextField.setText(Double.toString(m_Shape.m_Turtle.cp1.fSwingAngle.doubleValue()));    
        m_Shape.m_Turtle.m_kBezierAction.m_iAngleAction =
            m_Shape.m_Turtle.m_kBezierAction.CP1_ANGLE_ACTION;
          m_Canvas.repaint();  
        }
        else if (selection.equals("CP2"))
        {
          m_Shape.m_Turtle.m_kBezierAction.m_iAngleAction = 0;
        m_kCPAngleSlider.setValue(m_Shape.m_Turtle.cp2.fSwingAngle.intValue());
        m_kCP2AngleTextField.setText(Double.toString(m_Shape.m_Turtle.cp2.fSwingAngle.doubleValue()));
          m_Shape.m_Turtle.m_kBezierAction.m_iAngleAction =
            m_Shape.m_Turtle.m_kBezierAction.CP2_ANGLE_ACTION;
          m_Canvas.repaint();  
        }
        else if (selection.equals("Swap 1-2"))
        {
          m_Shape.m_Turtle.m_kBezierAction.m_iAngleAction = 0;
        // Swap copies cp2 into cp1, so the two angles end up equal and cp2 keeps its value. The
        // slider is placed at cp2 to match.
        m_kCPAngleSlider.setValue(m_Shape.m_Turtle.cp2.fSwingAngle.intValue());
        m_Shape.m_Turtle.cp1.fSwingAngle = m_Shape.m_Turtle.cp2.fSwingAngle;
          m_kCP1AngleTextField.setText(Double.toString(m_Shape.m_Turtle.cp1.fSwingAngle.doubleValue()));
          m_kCP2AngleTextField.setText(Double.toString(m_Shape.m_Turtle.cp2.fSwingAngle.doubleValue()));
          m_Shape.m_Turtle.m_kBezierAction.m_iAngleAction =
            m_Shape.m_Turtle.m_kBezierAction.SWAP_1_2_ANGLE_ACTION;
          m_Canvas.repaint();   
        }
      }/* End of setSelectedItem method.*/

      /**
       * Get the currently selected item.
       * @return The currently selected item as an object.
       */
      public Object getSelectedItem()
      {
        // Returns the last string stored by setSelectedItem, even when that string matched no
        // branch.
        return selection;
      }
  }/*
* End of class AngleActionComboBoxModel.
*/

  class CCPAngleSliderLsnr implements ChangeListener
  {
    /**
     * Scratch values kept as fields, but each call overwrites them before use, so nothing carries
     * over between events.
     */
    double fAngle = 0;
    double fMirrorAngle = 0;
    public void stateChanged(ChangeEvent chngEvt)
    {      
      if (m_Shape.m_Turtle.m_kBezierAction.m_iAngleAction ==
      m_Shape.m_Turtle.m_kBezierAction.MIRROR_ANGLE_ACTION)
      {     
        fAngle = m_kCPAngleSlider.getValue();
        m_kCP1AngleTextField.setText(Double.toString(fAngle));
        // Same negation as the Mirror selection: slider -45 gives CP1 -45.0 and CP2 45.0.
        if (fAngle < 0)
        {
          fMirrorAngle = (fAngle*(-1));
          m_kCP2AngleTextField.setText(Double.toString(fMirrorAngle));
        }
        else
        {
          fMirrorAngle = fAngle - (fAngle * 2);
          m_kCP2AngleTextField.setText(Double.toString(fMirrorAngle));
        }
        // Both angles are written from the same slider value, which keeps cp2 equal to the
        // negative of cp1 on every move.
        m_Shape.m_Turtle.cp1.fSwingAngle = fAngle;   
        m_Shape.m_Turtle.cp2.fSwingAngle = fMirrorAngle;    
          m_Canvas.repaint();  
        return;
      }
      else if (m_Shape.m_Turtle.m_kBezierAction.m_iAngleAction ==
      m_Shape.m_Turtle.m_kBezierAction.TWIST_ANGLE_ACTION)
      {
        fAngle = m_kCPAngleSlider.getValue();
        m_kCP1AngleTextField.setText(Double.toString(fAngle));
        m_kCP2AngleTextField.setText(Double.toString(fAngle));
        m_Shape.m_Turtle.cp1.fSwingAngle = fAngle;   
        m_Shape.m_Turtle.cp2.fSwingAngle = fAngle;    
          m_Canvas.repaint(); 
        return; 
      }
      else if (m_Shape.m_Turtle.m_kBezierAction.m_iAngleAction ==
      m_Shape.m_Turtle.m_kBezierAction.CP1_ANGLE_ACTION)
      {
        // Only cp1 and its field change; cp2 keeps whatever it held, so the two angles can
        // diverge.
        fAngle = m_kCPAngleSlider.getValue();
        m_kCP1AngleTextField.setText(Double.toString(fAngle));
        m_Shape.m_Turtle.cp1.fSwingAngle = fAngle;   
          m_Canvas.repaint(); 
        return; 
      }
      else if (m_Shape.m_Turtle.m_kBezierAction.m_iAngleAction ==
      m_Shape.m_Turtle.m_kBezierAction.CP2_ANGLE_ACTION)
      {
        fAngle = m_kCPAngleSlider.getValue();
        m_kCP2AngleTextField.setText(Double.toString(fAngle));
        m_Shape.m_Turtle.cp2.fSwingAngle = fAngle;    
          m_Canvas.repaint(); 
        return; 
      }
      else if (m_Shape.m_Turtle.m_kBezierAction.m_iAngleAction ==
      m_Shape.m_Turtle.m_kBezierAction.SWAP_1_2_ANGLE_ACTION)
      {      
        // Sets cp2 from the slider, then copies it into cp1, so both end equal. Slider 60 leaves
        // both at 60.0 and both fields showing "60.0".
        fAngle = m_kCPAngleSlider.getValue();
        m_kCP2AngleTextField.setText(Double.toString(fAngle));
        m_Shape.m_Turtle.cp2.fSwingAngle = fAngle;    
        m_Shape.m_Turtle.cp1.fSwingAngle = m_Shape.m_Turtle.cp2.fSwingAngle;
        m_kCP1AngleTextField.setText(Double.toString(m_Shape.m_Turtle.cp1.fSwingAngle.doubleValue()));
        m_kCP2AngleTextField.setText(Double.toString(m_Shape.m_Turtle.cp2.fSwingAngle.doubleValue()));
          m_Canvas.repaint();
        return;   
      }
    }
  }
}/*
* End of CCPAnglePanel.
*/
