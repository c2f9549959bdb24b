/*
 * Exercises the real main window, built once and shared by every test. The tests open menus,
 * answer modal dialogs from a worker thread, and check the PostScript files that get written. Menu
 * clicks that open a modal dialog are posted with invokeLater, so the test thread can poll for the
 * dialog and answer it. Any shared state a test changes, such as the selected tab or the
 * double-precision flag, is set back before it returns.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The main window as Griselda.main builds it: the tabs, File > Save PostScript..., File > Export
 * double precision and Debug > Trace.
 */
public class GriseldaTest
{
    /**
     * Built once before any test and disposed once after all of them. A test that changes it must
     * restore what the others expect.
     */
    static Griselda ms_kApp;

    @Rule
    public TemporaryFolder m_kFolder = new TemporaryFolder();

    @BeforeClass
    public static void openWindow() throws Exception
    {
        CSwingTestSupport.onEdt(() -> ms_kApp = new Griselda());
    }

    @AfterClass
    public static void closeWindow() throws Exception
    {
        CSwingTestSupport.onEdt(() -> ms_kApp.dispose());
    }

    /**
     * Searches every menu in the first menu bar under the content pane and returns the first item
     * whose text matches exactly. A missing item fails the test.
     */
    static JMenuItem menuItem(String kText)
    {
        JMenuBar kBar = (JMenuBar) find(ms_kApp.getContentPane(), JMenuBar.class).get(0);
        for (int i = 0; i < kBar.getMenuCount(); i++)
        {
            JMenu kMenu = kBar.getMenu(i);
            for (int j = 0; j < kMenu.getItemCount(); j++)
                if (kMenu.getItem(j) != null && kMenu.getItem(j).getText().equals(kText))
                    return kMenu.getItem(j);
        }
        throw new AssertionError("No menu item " + kText);
    }

    /**
     * Collects every component of the given type below the root, searching depth first through
     * nested containers. The root itself is not tested.
     */
    static List<Component> find(Container kRoot, Class<?> kType)
    {
        List<Component> akFound = new ArrayList<>();
        for (Component kChild : kRoot.getComponents())
        {
            if (kType.isInstance(kChild))
                akFound.add(kChild);
            if (kChild instanceof Container)
                akFound.addAll(find((Container) kChild, kType));
        }
        return akFound;
    }

    /** Waits for a shown modal dialog that holds a component of the given type. */
    static Component waitForDialogWith(Class<?> kType) throws Exception
    {
        // Polls up to 200 times at 50 ms, about 10 seconds in all. On each pass it checks every
        // showing JDialog.
        for (int i = 0; i < 200; i++)
        {
            for (Window kWindow : Window.getWindows())
                if (kWindow instanceof JDialog && kWindow.isShowing())
                {
                    List<Component> akFound = find(((JDialog) kWindow).getContentPane(), kType);
                    if (!akFound.isEmpty())
                        return akFound.get(0);
                }
            Thread.sleep(50);
        }
        throw new AssertionError("No dialog with a " + kType.getSimpleName());
    }

    /** Picks the file in the chooser that File > Save PostScript... opens. */
    static void saveThroughChooser(File kFile) throws Exception
    {
        // The click is posted rather than run with invokeAndWait. The modal chooser it opens would
        // otherwise hold this thread until the chooser closed.
        SwingUtilities.invokeLater(() -> menuItem("Save PostScript...").doClick());
        JFileChooser kChooser = (JFileChooser) waitForDialogWith(JFileChooser.class);
        CSwingTestSupport.onEdt(() -> {
            assertEquals("PS Files", kChooser.getFileFilter().getDescription());
            // The filter matches the extension in any case, so "a.PS" passes. A folder passes. A
            // name with no dot, such as "ps", fails.
            assertTrue(kChooser.getFileFilter().accept(new File(kFile.getParentFile(), "a.PS")));
            assertTrue(kChooser.getFileFilter().accept(kChooser.getCurrentDirectory()));
            assertFalse(kChooser.getFileFilter().accept(new File(kFile.getParentFile(), "a.txt")));
            assertFalse(kChooser.getFileFilter().accept(new File(kFile.getParentFile(), "ps")));
            kChooser.setSelectedFile(kFile);
            kChooser.approveSelection();
        });
    }

    /**
     * Checks that the message starts with the given text, then clicks every button in the pane
     * whose label matches.
     */
    static void answerDialog(String kMessageStart, String kButton) throws Exception
    {
        JOptionPane kPane = (JOptionPane) waitForDialogWith(JOptionPane.class);
        CSwingTestSupport.onEdt(() -> {
            assertTrue(String.valueOf(kPane.getMessage()).startsWith(kMessageStart));
            for (Component kButtonFound : find(kPane, JButton.class))
                if (((JButton) kButtonFound).getText().equals(kButton))
                    ((JButton) kButtonFound).doClick();
        });
    }

    @Test
    public void startShowsSixTabsAndDisablesTheSelectedOne() throws Exception
    {
        CSwingTestSupport.onEdt(() -> {
            // The selected tab is disabled and the tab that was selected before it is enabled
            // again. The test selects tab 0 again at the end, because the window is shared.
            assertEquals("Griselda 1.8.4", ms_kApp.getTitle());
            assertTrue(ms_kApp.isShowing());
            String[] akNames = {"PolyRoll", "PolySpi", "EquiSpi", "Star", "Cycloid", "InSpi"};
            assertEquals(akNames.length, Griselda.ms_kTabbedPane.getTabCount());
            for (int i = 0; i < akNames.length; i++)
                assertEquals(akNames[i], Griselda.ms_kTabbedPane.getTitleAt(i));

            Griselda.ms_kTabbedPane.setSelectedIndex(0);
            assertFalse(Griselda.ms_kTabbedPane.isEnabledAt(0));
            Griselda.ms_kTabbedPane.setSelectedIndex(3);
            assertFalse(Griselda.ms_kTabbedPane.isEnabledAt(3));
            assertTrue(Griselda.ms_kTabbedPane.isEnabledAt(0));
            Griselda.ms_kTabbedPane.setSelectedIndex(0);
        });
    }

    @Test
    public void savePostScriptMenuWritesTheChosenFileAndAsksBeforeOverwriting() throws Exception
    {
        // Covers four cases: a new file, an existing file with Cancel, an existing file with OK,
        // and a missing folder. The last must show an error and create nothing.
        File kFile = new File(m_kFolder.getRoot(), "figure.ps");
        saveThroughChooser(kFile);
        String kSaved = waitForSaveToEnd(kFile);
        assertTrue(kSaved.startsWith("%!PS-Adobe-3.0"));
        assertTrue(kSaved.contains(" lineto") && kSaved.contains(" curveto"));

        Files.writeString(kFile.toPath(), "old");
        saveThroughChooser(kFile);
        // Cancel must leave the "old" content in place.
        answerDialog("File exists Do you want to overwrite it?", "CANCEL");
        assertEquals("old", waitForSaveToEnd(kFile));

        saveThroughChooser(kFile);
        answerDialog("File exists Do you want to overwrite it?", "OK");
        assertTrue(waitForSaveToEnd(kFile).startsWith("%!PS-Adobe-3.0"));

        File kNoFolder = new File(new File(m_kFolder.getRoot(), "nodir"), "figure.ps");
        saveThroughChooser(kNoFolder);
        answerDialog("Could not save figure.ps", "OK");
        // Used here only to wait for the error dialog to close.
        waitForSaveToEnd(kFile);
        assertFalse(kNoFolder.exists());
    }

    /** Waits until no dialog is shown and the save action has returned; gives the file's text. */
    static String waitForSaveToEnd(File kFile) throws Exception
    {
        // Polls for up to about 10 seconds while any dialog is showing. The empty task that
        // follows runs after events already queued, so the save action has finished before the
        // file is read.
        for (int i = 0; i < 200 && Arrays.stream(Window.getWindows()).anyMatch(
                 kWindow -> kWindow instanceof JDialog && kWindow.isShowing()); i++)
            Thread.sleep(50);
        CSwingTestSupport.onEdt(() -> { });
        return Files.readString(kFile.toPath());
    }

    @Test
    public void savePostScriptWritesSkeletonBezierAndCrossAndExportsDoublesOnRequest() throws Exception
    {
        // Calls savePostScript directly, without any dialog, on whichever tab is selected.
        File kFloat = m_kFolder.newFile("float.ps");
        File kDouble = m_kFolder.newFile("double.ps");
        JMenuItem kExportDouble = menuItem("Export double precision");
        Pattern kLongNumber = Pattern.compile("\\d{11,}");
        CSwingTestSupport.onEdt(() -> {
            CBasePanel kPanel = (CBasePanel) Griselda.ms_kTabbedPane.getSelectedComponent();
            kPanel.savePostScript(kFloat);
            kExportDouble.doClick();
            try
            {
                assertTrue(CTurtle2d.getExportDoublePrecision());
                kPanel.savePostScript(kDouble);
            }
            finally
            {
                // Clicked again in finally, so the shared double-precision flag is turned off even
                // when an assertion fails.
                kExportDouble.doClick();
            }
            assertFalse(CTurtle2d.getExportDoublePrecision());
        });
        String kText = Files.readString(kFloat.toPath());
        assertTrue(kText.startsWith("%!PS-Adobe-3.0\n%%Creator:"));
        assertTrue(kText.contains("%%BoundingBox: 0 0 3000 3000"));
        // The three colour settings must appear in order: skeleton, then Bezier, then the black
        // cross. The skeleton section may hold only moves and lines, and the Bezier section must
        // hold curves.
        int iSkeleton = kText.indexOf("0.2 0.2 1 setrgbcolor");
        int iBezier = kText.indexOf("1 0.2 0.2 setrgbcolor");
        int iCross = kText.indexOf("0 0 0 setrgbcolor", iBezier);
        assertTrue(0 < iSkeleton && iSkeleton < iBezier && iBezier < iCross);
        String kSkeleton = kText.substring(iSkeleton, iBezier);
        assertTrue(kSkeleton.contains(" moveto") && kSkeleton.contains(" lineto"));
        assertFalse(kSkeleton.contains("curveto"));
        assertTrue(kText.substring(iBezier, iCross).contains(" curveto"));
        assertTrue(kText.substring(iCross).contains("newpath") && kText.trim().endsWith("grestore\nshowpage"));
        // Single precision never prints a run of 11 or more digits, and double precision does.
        assertFalse(kLongNumber.matcher(kText).find());
        assertTrue(kLongNumber.matcher(Files.readString(kDouble.toPath())).find());
    }

    @Test
    public void traceMenuTurnsTracingOnAndOff() throws Exception
    {
        JMenuItem kTrace = menuItem("Trace");
        // System.out is swapped for a buffer and restored in finally, so the output of later tests
        // is not lost.
        PrintStream kOldOut = System.out;
        ByteArrayOutputStream kOut = new ByteArrayOutputStream();
        try
        {
            System.setOut(new PrintStream(kOut, true));
            CSwingTestSupport.onEdt(() -> {
                // Only text traced while the menu item is on may appear in the buffer.
                kTrace.doClick();
                CDebug.trace("traced");
                kTrace.doClick();
                CDebug.trace("silent");
            });
        }
        finally
        {
            System.setOut(kOldOut);
        }
        assertTrue(kOut.toString().contains("traced"));
        assertFalse(kOut.toString().contains("silent"));
    }
}
