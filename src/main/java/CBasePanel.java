import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class CBasePanel extends JPanel
	{
	/**
	 * Starts at the working directory. After a confirmed save it becomes that file's parent
	 * folder.
	 */
	File kSaveDirectory = new File( "." );
	Font sansSerifPlain = new Font( "SansSerif", Font.PLAIN, 11 );
	Font sansSerifBold = new Font( "SansSerif", Font.BOLD, 11 );

	CShape m_Shape;			// The shape drawn by this panel
	CCanvasPanel m_Canvas;	// The canvas to draw on
	Box m_kMorpherBox = null;
	CCPAnglePanel m_kCPAnglePanel = null;
	CCPLengthPanel m_kCPLengthPanel = null;

	JPanel m_shapeJP1 = null;		// Panel for general parameter sliders
	JPanel m_shapeJP2 = null;		// Panel for overriding default parameters

	JPanel m_kControlsBox = null;
	Box m_kSettingsBox = null;

	JPanel m_kDemosJP = null;
	JComboBox m_kDemoComboBox = null;
	Vector m_akDemoChoices;

	// Checkbox for drawing the skeleton
	JCheckBox m_kSkeletonChkBtn = null;

	// Checkbox for drawing the bezier curve
	JCheckBox m_kBezierChkBtn = null;

	// Checkbox for drawing the Bezier control point handles
	JCheckBox m_kHandlesChkBtn = null;

	/**
	 * While false, showErrorMsg shows no dialog.
	 */
	protected boolean m_bDoWarning = true;


	// Build the panel: canvas, control panels and checkboxes
	void Initialise( )
		{
		// createShape runs next and must set m_Shape. The canvas and both control point panels are
		// handed m_Shape, so it has to exist before they are built.
		setLayout( new BorderLayout( ) );

		// Create the shape in derived classes
		// by overriding this method
		createShape( );

		// Create the animation canvas
		m_Canvas = new CCanvasPanel( m_Shape );
		m_Canvas.setBorder( new BevelBorder( BevelBorder.LOWERED ) );

		// Create a scroll pane to contain the canvas
		JScrollPane kScroller = new JScrollPane( );
		kScroller.getViewport( ).add( m_Canvas );
		// The viewport opens scrolled to (700, 700) on the canvas, not at its top-left corner.
		Point kPoint = new Point( 700, 700 );
		kScroller.getViewport( ).setViewPosition( kPoint );

		// Add the scrolling canvas to the layout
		add( kScroller, BorderLayout.CENTER );

		// The morpher panel
		m_kMorpherBox = Box.createHorizontalBox( );
		// Both panels hold the shape and the canvas, so they can change the control points and
		// redraw.
		m_kCPAnglePanel = new CCPAnglePanel( m_Shape, m_Canvas );
		m_kMorpherBox.add( m_kCPAnglePanel );
		m_kCPLengthPanel = new CCPLengthPanel( m_Shape, m_Canvas );
		m_kMorpherBox.add( m_kCPLengthPanel );

		m_shapeJP1 = new JPanel( );
		m_shapeJP1.setLayout( new BoxLayout( m_shapeJP1, BoxLayout.Y_AXIS ) );

		m_shapeJP2 = new JPanel( );
		m_shapeJP2.setLayout( new BoxLayout( m_shapeJP2, BoxLayout.Y_AXIS ) );

		// Enclose the whole control set in a box
		m_kControlsBox = new JPanel( );
		m_kSettingsBox = Box.createVerticalBox( );

		// The demo chooser
		m_kDemosJP = new JPanel( );
		m_kDemosJP.setLayout( new BoxLayout( m_kDemosJP, BoxLayout.Y_AXIS ) );
		m_kDemosJP.setBorder
			( new TitledBorder
				( new EtchedBorder( ), " Demos ",
				  TitledBorder.LEFT, TitledBorder.TOP, sansSerifBold ) );
		// Maximum sizes stop BoxLayout from stretching the demo controls to fill the column.
		m_kDemosJP.setMaximumSize( new Dimension( 250, 50 ) );
		// Create the demo choices and their combo box
		m_akDemoChoices = new Vector( );
		// The vector is seeded before the model is built, because the model reads it through
		// getSize and getElementAt.
		m_akDemoChoices.addElement( "No demo" );
		// Selecting index 0 below goes through the model's setSelectedItem, so doDemo("No demo")
		// runs during construction.
		m_kDemoComboBox = new JComboBox( new CDemoComboBoxModel( ) );
		m_kDemoComboBox.setMaximumRowCount( 6 );
		m_kDemoComboBox.setFont( sansSerifPlain );
		m_kDemoComboBox.setMaximumSize( new Dimension( 230, 20 ) );
		// Make the default demo non-existant
		m_kDemoComboBox.setSelectedIndex( 0 );
		// Add them to the settings box
		// Create a wide row
		JPanel kSlotJP = new JPanel( );
		kSlotJP.setLayout( new BoxLayout( kSlotJP, BoxLayout.X_AXIS ) );
		kSlotJP.setMaximumSize( new Dimension( 250, 30 ) );
		// Throw in a centering glue
		kSlotJP.add( Box.createHorizontalGlue( ) );
		kSlotJP.add( m_kDemoComboBox );
		// And some insurance
		kSlotJP.add( Box.createHorizontalStrut( 5 ) );
		m_kDemosJP.add( Box.createVerticalStrut( 0 ) );
		m_kDemosJP.add( kSlotJP );
		m_kDemosJP.add( Box.createVerticalStrut( 3 ) );
		m_kDemosJP.add( Box.createVerticalGlue( ) );

		// Assemble settings elements
		m_kSettingsBox.add( Box.createVerticalStrut( 0 ) );
		m_kSettingsBox.add( m_shapeJP1 );
		m_kSettingsBox.add( Box.createVerticalStrut( 3 ) );
		m_kSettingsBox.add( m_shapeJP2 );
		m_kSettingsBox.add( Box.createVerticalStrut( 3 ) );
		m_kSettingsBox.add( m_kDemosJP );
		m_kSettingsBox.add( Box.createVerticalStrut( 3 ) );
		m_kSettingsBox.add( Box.createVerticalGlue( ) );

		// Angle, length and settings panels sit side by side in one row.
		m_kMorpherBox.add( m_kSettingsBox );

		m_kControlsBox.add( m_kMorpherBox );

		// Add to the application window
		add( m_kControlsBox, BorderLayout.EAST );

		// The skeleton, bezier, and handle visibility checkboxes
		createVisibilityCheckBoxes( );
		}

	// The derived classes create the shape
	void createShape( )
		{
		}


	// Turn error message dialogs off or on
	public void disableWarnings( )
		{
		m_bDoWarning = false;
		}
	public void enableWarnings( )
		{
		m_bDoWarning = true;
		}
	/**
	 * Needs m_Canvas, so only valid after Initialise.
	 */
	public void disableDraw( )
		{
		// Stop the redrawing of the canvas panel
		m_Canvas.disableDraw( );
		}

	public void enableDraw( )
		{
		// Allow redrawing of the canvas panel
		m_Canvas.enableDraw( );
		}

	/**
	 * Shows a modal error dialog only while warnings are enabled.
	 */
	public void showErrorMsg( String kStr )
		{
		if ( m_bDoWarning )
			{
			// Bring up a dialog
			CDebug.trace( getName( ) );
			JOptionPane.showMessageDialog
				( this, kStr, "Error", JOptionPane.ERROR_MESSAGE );
			}
		}

	// Turn the skeleton display on or off
	public void setShowSkeleton( boolean bShow )
		{
		// setSelected fires the item listener only when the state changes, so the checkbox call
		// can re-enter these setters once. Re-entry stops because the state is already set.
		m_Shape.m_Turtle.setShowSkeleton( bShow );
		m_kSkeletonChkBtn.setSelected( bShow );
		// Hiding the skeleton forces the Bezier display on, so these setters never leave both
		// hidden.
		if ( !bShow )
			{
			// If not showing skeleton, enable the bezier checkbox
			m_kBezierChkBtn.setEnabled( true );
			m_kBezierChkBtn.setSelected( true );
			m_Shape.m_Turtle.setShowBezier( true );
			// And the control point sliders and fields
			m_kCPAnglePanel.m_kCPAngleSlider.setEnabled( true );
			m_kCPLengthPanel.m_kCPLengthSlider.setEnabled( true );
			m_kCPAnglePanel.m_kCP1AngleTextField.setEnabled( true );
			m_kCPAnglePanel.m_kCP2AngleTextField.setEnabled( true );
			m_kCPLengthPanel.m_kCP1LengthTextField.setEnabled( true );
			m_kCPLengthPanel.m_kCP2LengthTextField.setEnabled( true );
			// And the handles checkbox
			m_kHandlesChkBtn.setEnabled( true );
			m_Shape.m_Turtle.setShowControlPoints
				( m_kHandlesChkBtn.isSelected( ) );
			}
		// With the default length action the length slider stays disabled, even if it was just
		// enabled above.
		if ( m_Shape.m_Turtle.m_kBezierAction.m_iLengthAction ==
			 m_Shape.m_Turtle.m_kBezierAction.DEFAULT_LENGTH_ACTION )
			{
			m_kCPLengthPanel.m_kCPLengthSlider.setEnabled( false );
			}
		// Force a redraw
		m_Canvas.repaint( );
		}

	// Turn the Bezier polygon display on or off
	public void setShowBezier( boolean bShow )
		{
		m_Shape.m_Turtle.setShowBezier( bShow );
		m_kBezierChkBtn.setSelected( bShow );
		// Hiding the Bezier forces the skeleton back on and hides the control points.
		if ( !bShow )
			{
			// If not showing Bezier, enable the skeleton checkbox
			m_kSkeletonChkBtn.setEnabled( true );
			m_kSkeletonChkBtn.setSelected( true );
			m_Shape.m_Turtle.setShowSkeleton( true );
			// Also, turn off the control points
			m_Shape.m_Turtle.setShowControlPoints( false );
			}
		// Enable/disable the control point sliders and fields
		// appropriately
		m_kCPAnglePanel.m_kCPAngleSlider.setEnabled( bShow );
		m_kCPLengthPanel.m_kCPLengthSlider.setEnabled( bShow );
		m_kCPAnglePanel.m_kCP1AngleTextField.setEnabled( bShow );
		m_kCPAnglePanel.m_kCP2AngleTextField.setEnabled( bShow );
		m_kCPLengthPanel.m_kCP1LengthTextField.setEnabled( bShow );
		m_kCPLengthPanel.m_kCP2LengthTextField.setEnabled( bShow );
		// And the handles checkbox
		m_kHandlesChkBtn.setEnabled( bShow );

		m_kCPAnglePanel.m_kAngleActionComboBox.setEnabled( bShow );
		m_kCPLengthPanel.m_kLengthActionComboBox.setEnabled( bShow );
		// On re-show, the default length action again keeps the length slider disabled, and
		// control points return only if their box is checked.
		if ( bShow )
			{
			if ( m_Shape.m_Turtle.m_kBezierAction.m_iLengthAction ==
				 m_Shape.m_Turtle.m_kBezierAction.DEFAULT_LENGTH_ACTION )
				{
				m_kCPLengthPanel.m_kCPLengthSlider.setEnabled( false );
				}
			// Draw control points, but only if that option is checked
			if ( m_kHandlesChkBtn.isSelected( ) )
				m_Shape.m_Turtle.setShowControlPoints( true );
			}

		// Force a redraw
		m_Canvas.repaint( );
		}

	// Turn the Bezier control points display on or off
	// ( The handles checkbox is only enabled while the Bezier
	// curve is shown )
	public void setShowControlPoints( boolean bShow )
		{
		m_Shape.m_Turtle.setShowControlPoints( bShow );
		m_kHandlesChkBtn.setSelected( bShow );
		// Force a redraw
		m_Canvas.repaint( );
		}

	// Create checkboxes for controlling the visibility of the skeleton,
	// the Bezier curve and its control points
	public void createVisibilityCheckBoxes( )
		{
		// Put the display controls in a row
		JPanel displayControlsJP = new JPanel( );
		displayControlsJP.setLayout
			( new BoxLayout( displayControlsJP, BoxLayout.X_AXIS ) );
		displayControlsJP.add( Box.createHorizontalStrut( 10 ) );

		// Add a copyright notice
		JLabel copyright_label = new JLabel
			( "Copyright (c) Alex Example 1996-2014",
			  SwingConstants.RIGHT );
		copyright_label.setFont( sansSerifPlain );
		displayControlsJP.add( copyright_label );

		displayControlsJP.add( Box.createHorizontalGlue( ) );

		// Put the checkboxes in another panel, and keep them together
		JPanel checkBoxPanel = new JPanel( );
		checkBoxPanel.setLayout
			( new BoxLayout( checkBoxPanel, BoxLayout.X_AXIS ) );
		checkBoxPanel.add( Box.createHorizontalStrut( 5 ) );

		// Add the checkbox for showing the skeleton
		m_kSkeletonChkBtn = new JCheckBox( "Show Skeleton", true );
		m_kSkeletonChkBtn.setFont( sansSerifPlain );
		// The checkbox starts selected and the listener is added afterwards, so no event fires at
		// startup.
		m_kSkeletonChkBtn.addItemListener( new ShowSkeletonLsnr( ) );
		checkBoxPanel.add( m_kSkeletonChkBtn );
		checkBoxPanel.add( Box.createHorizontalStrut( 5 ) );

		// Likewise for the bezier curve
		m_kBezierChkBtn = new JCheckBox( "Show Bezier", true );
		m_kBezierChkBtn.setFont( sansSerifPlain );
		m_kBezierChkBtn.addItemListener( new ShowBezierLsner( ) );
		checkBoxPanel.add( m_kBezierChkBtn );
		checkBoxPanel.add( Box.createHorizontalStrut( 5 ) );

		// And for the Bezier control points handles
		m_kHandlesChkBtn = new JCheckBox( "Show Control Points", true );
		m_kHandlesChkBtn.setFont( sansSerifPlain );
		m_kHandlesChkBtn.addItemListener( new ShowHandlesLsnr( ) );
		checkBoxPanel.add( m_kHandlesChkBtn );

		// Add the checkbox panel to the display controls panel
		displayControlsJP.add( checkBoxPanel );

		// Add the panels to the bottom of the application window
		add( displayControlsJP, BorderLayout.SOUTH );
		}

	// Method for a DemoComboBoxLsnr to call when it's time to load a demo
	public void doDemo( String kDemoStr )
		{
		CDebug.trace( "Demo " + kDemoStr + " was called from the base class!" );
		}

	/**
	 * Combo box model; every non-null selection, even a repeat of the current one, runs doDemo.
	 */
	class CDemoComboBoxModel extends AbstractListModel
		implements ComboBoxModel
		{
		String kDemoStr = "No demo";

		// Implement the ListModel interface
		public Object getElementAt( int index )
			{
			// An index past the end gives null instead of throwing.
			if ( m_akDemoChoices.size( ) > index )
				return m_akDemoChoices.elementAt( index );
			else
				return null;
			}
		public int getSize( )
			{
			return m_akDemoChoices.size( );
			}
		// Implement the ComboBoxModel interface
		public void setSelectedItem( Object anItem )
			{
			// A null selection is ignored and the previous demo string is kept.
			if ( anItem != null )
				{
				// The choices are strings, so the cast holds for items taken from the list.
				kDemoStr = (String )anItem;
				// Load the new demo
				doDemo( kDemoStr );
				}
			}
		public Object getSelectedItem( )
			{
			return kDemoStr;
			}
		}

	class ShowBezierLsner implements ItemListener
		{
		public void itemStateChanged(ItemEvent evt)
			{
			CDebug.trace( "ShowBezierLsner.itemStateChanged was called." );
			boolean b = m_kBezierChkBtn.isSelected();
			setShowBezier( b );
			}
		}

	class ShowHandlesLsnr implements ItemListener
		{
		public void itemStateChanged(ItemEvent evt)
			{
			CDebug.trace( "ShowHandlesLsnr.itemStateChanged was called." );
			boolean b = m_kHandlesChkBtn.isSelected();
			setShowControlPoints( b );
			}
		}

	class ShowSkeletonLsnr implements ItemListener
		{
		public void itemStateChanged(ItemEvent evt)
			{
			CDebug.trace( "ShowSkeletonLsnr.itemStateChanged was called." );
			boolean b = m_kSkeletonChkBtn.isSelected();
			setShowSkeleton( b );
			}
		}
	// Let the user choose the PostScript file to save to
	public void saveFile( Griselda kApp )
	{
	JFileChooser chooser = new JFileChooser( );

	// Create a file filter
	CFileFilter filter = new CFileFilter( );
	filter.addExtension( "ps" );
	filter.setDescription( "PS Files" );
	chooser.setFileFilter( filter );
	chooser.setDialogType( JFileChooser.SAVE_DIALOG );
	chooser.setFileSelectionMode( JFileChooser.FILES_ONLY );

	// Default to last save directory
	chooser.setCurrentDirectory( kSaveDirectory );

	// Anything other than approval leaves the file and kSaveDirectory unchanged.
	int returnVal = chooser.showSaveDialog( kApp );
	if( returnVal == JFileChooser.APPROVE_OPTION )
		{
		File kFile = chooser.getSelectedFile( );

		// We have a file
		CDebug.trace
			( "You chose to save this file: " + kFile.getName( ) );

		// Check for overwrites
		if ( kFile.exists( ) )
			{
			// Ask user for permission to overwrite
			Object[] options =
				{ "OK", "CANCEL" };
			// With DEFAULT_OPTION and custom options the dialog returns the chosen index. "OK" is
			// 0, which equals OK_OPTION; "CANCEL" gives 1 and closing the dialog gives -1. Only
			// "OK" goes on to overwrite.
			returnVal =
				JOptionPane.showOptionDialog
					( null, "File exists Do you want to overwrite it?",
					  "Warning",
					  JOptionPane.DEFAULT_OPTION,
					  JOptionPane.WARNING_MESSAGE,
					  null, options, options[0] );

			if ( returnVal != JOptionPane.OK_OPTION )
				{
				// Debug
				CDebug.trace( "File save operation cancelled" );
				// Get out of here
				return;
				}
			// Otherwise, we have permission to write the new file
			// So let it continue below
			}
		// Remember the folder for the next save
		if( kFile.getParentFile() != null )
			kSaveDirectory = kFile.getParentFile();

		savePostScript( kFile );
		}
	}

	public void savePostScript( File kFile )
		{
		try
			{
			// The file is opened (created or truncated) before anything is drawn. If opening
			// fails, the turtle's display-file flag is left untouched.
			PrintStream kOut
				= 
				new PrintStream
					( new BufferedOutputStream
						( new FileOutputStream
							( kFile ) ) );

			CDebug.trace( "CPolyRoll - Saving PostScript..." );

			// Set the turtle to generate a display file
			m_Shape.m_Turtle.setGenerateDisplayFile( true );

			// Draw the shape to force generation of display list

			// Get the canvas graphics for drawing
			Graphics g = m_Canvas.getGraphics( );

			// Get the current size of the canvas for initialisation
			Dimension dim = m_Canvas.getSize( );

			// (Re-) initialise the shape
			m_Shape.initialise( g, dim );
			// The shape must be initialised, drawn and terminated while display-file generation is
			// on. The print calls below read what this drawing recorded.
			m_Shape.draw( g );

			m_Shape.terminate( g );

			kOut.println( "%!PS-Adobe-3.0" );
			kOut.println( "%%Creator: Griselda 1.8.2 Copyright (c) Alex Example 1992-2014" );
			kOut.println( "%%Pages: 1" );
			kOut.println( "%%Orientation: Portrait" );
			// The page is declared as 3000 by 3000 points.
			kOut.println( "%%BoundingBox: 0 0 3000 3000" );
			kOut.println( "%%HiResBoundingBox: 0 0 3000 3000" );
			kOut.println( "%%EndComments" );

			kOut.println( "%%Page: 1 1" );
			// Display-file coordinates are offset by 500 in both axes, so a point at (0, 0) lands
			// at (500, 500) on the page.
			kOut.println( "500 500 translate" );
			// Paired with the grestore at the end of the page.
			kOut.println( "gsave [1 0 0 1 0 0] concat" );
			kOut.println( "0 0 0 setrgbcolor" );
			kOut.println( "[] 0 setdash" );
			kOut.println( "1 setlinewidth" );
			kOut.println( "1 setlinejoin" );
			kOut.println( "1 setlinecap" );

			// Layers are written skeleton first, then Bezier, then the centre cross, so later ones
			// print on top.
			if ( m_Shape.m_Turtle.getShowSkeleton( ) )
				{
				kOut.println( "0.3 setlinewidth" );
				kOut.println( "0.2 0.2 1 setrgbcolor" );
				m_Shape.m_Turtle.printSkeletonDisplayFile( kOut );
				}

			if ( m_Shape.m_Turtle.getShowBezier( ) )
				{
				kOut.println( "0.3 setlinewidth" );
				kOut.println( "1 0.2 0.2 setrgbcolor" );
				m_Shape.m_Turtle.printBezierDisplayFile( kOut );
				}

			if ( m_Shape.getExportCenterPoint( ) )
				{
				kOut.println( "0.3 setlinewidth" );
				kOut.println( "0 0 0 setrgbcolor" );
				// Cross hairs of size 5 centred on the shape's centre point.
				m_Shape.m_Turtle.printCrossHairs
					( kOut, (float)m_Shape.fCenterX, (float)m_Shape.fCenterY, 5 );
				}

			kOut.println( "grestore" );
			kOut.println( "showpage" );

			// Close the output stream here
			kOut.close( );

			// Set turtle to stop writing the display file
			m_Shape.m_Turtle.setGenerateDisplayFile( false );
			}
		catch ( IOException kEx )
			{
			// Only failures that throw reach here; PrintStream reports write errors through
			// checkError instead of throwing.
			showErrorMsg( "Could not save " + kFile.getName( ) + ":\n" + kEx.getMessage( ) );
			}
		}


	// Read the PostScript header file from "./Resources/PS_Header.txt"
	// Return its contents as a string
	public String ReadPSHeader( )
		{
		// Returns an empty string if the file is missing or unreadable.
		String s2 = new String( );
		try
			{
			// The relative path resolves against the working directory.
			BufferedReader in =
				new BufferedReader( new FileReader( "./Resources/PS_Header.txt" ) );
			String s;
			while ((s = in.readLine()) != null)
				{
				// Each line gets "\n" whatever line endings the file used.
				s2 = s2 + s + "\n";
				}
			in.close( );
			}
		catch ( FileNotFoundException kFNFEx )
			{
			System.out.println( "PS Header File not found." );
			}
		catch ( IOException kEx )
			{
			System.out.println( "IO Exception." );
			}
		return s2;
		}

	public String ReadPSTrailer( )
		{
		// Same as ReadPSHeader: empty on failure, and every line ends in "\n".
		String s2 = new String( );
		try
			{
			BufferedReader in =
				new BufferedReader
					( new FileReader( "./Resources/PS_Trailer.txt" ) );
			String s;
			while ( ( s = in.readLine( ) ) != null )
				{
				s2 = s2 + s + "\n";
				}
			in.close( );
			}
		catch ( FileNotFoundException kFNFEx )
			{
			System.out.println( "PS Trailer File not found." );
			}
		catch ( IOException kEx )
			{
			System.out.println( "IO Exception." );
			}
		return s2;
		}

	}
