/*
 * Main window: a File and Debug menu bar on top, and a pane with tabs at the bottom holding one
 * panel per shape type. Two menu actions flip static switches, one for double-precision export and
 * one for trace output. Save PostScript finds the shown tab by its component name and asks the
 * matching panel to save. The tab listener keeps the shown tab disabled and re-enables the one
 * just left. Closing the window or choosing Exit ends the process with System.exit(0).
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class Griselda
        extends JFrame {
    /**
     * Static so that the save action can read the current selection. createTabs replaces it each
     * time it runs.
     */
    static JTabbedPane ms_kTabbedPane;

    // Create a Panel per shape
    CPolyRollPanel m_kPolyRollPanel;
    CPolySpiPanel m_kPolySpiPanel;
    CInSpiPanel m_kInSpiPanel;
    CStarPanel m_kStarPanel;
    CEquiSpiPanel m_kEquiSpiPanel;
    CCycloidPanel m_kCycloidPanel;

    /**
     * Used as the window title.
     */
    static String VERSION_STRING = "Griselda 1.8.4";

    public Griselda() {
        super(VERSION_STRING);

        // The menu bar is added as an ordinary component in the NORTH slot, not through
        // setJMenuBar, and the tabs fill CENTER.
        getContentPane().setLayout(new BorderLayout());
        createMenus();
        createTabs();

        this.addWindowListener(new WindowEventHandler());
        // On its own, DISPOSE_ON_CLOSE would only release this frame. The window listener's
        // System.exit(0) runs when closing starts and ends the whole process.
        this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        this.setSize(1024, 745);
        this.setVisible(true);
    }

    protected void createMenus() {
        JMenuItem kMenuItem;
        JMenuBar kMenuBar = new JMenuBar();
        kMenuBar.setBorder(new BevelBorder(BevelBorder.RAISED));
        kMenuBar.setBorderPainted(true);

        ///////
        //// File menu items /////////////////////////////////
        //
        JMenu kFileMenu = new JMenu("File", true);
        kMenuBar.add(kFileMenu);

        kMenuItem = kFileMenu.add(new JMenuItem("Save PostScript..."));
        kMenuItem.addActionListener(new SavePostScriptAction(this));
        kFileMenu.add(kMenuItem);

        // A check-box item: its action reads isSelected after the click, so each choice toggles
        // the export mode.
        kMenuItem = kFileMenu.add(new JCheckBoxMenuItem("Export double precision"));
        kMenuItem.addActionListener(new ExportDoubleAction(this));
        kFileMenu.add(kMenuItem);

        kFileMenu.addSeparator();

        kMenuItem = kFileMenu.add(new JMenuItem("Exit"));
        kMenuItem.addActionListener(new ExitAction(this));
        kFileMenu.add(kMenuItem);

        ///////
        //// Debug menu items
        //
        JMenu kDebugMenu = new JMenu("Debug", true);
        kMenuBar.add(kDebugMenu);

        kMenuItem = kDebugMenu.add(new JCheckBoxMenuItem("Trace"));
        kMenuItem.addActionListener(new DebugStrAction(this));
        kDebugMenu.add(kMenuItem);

        getContentPane().add(kMenuBar, BorderLayout.NORTH);
    }

    protected void createTabs() {
        ms_kTabbedPane = new JTabbedPane(JTabbedPane.BOTTOM);
        // The listener is registered before any tab exists. It therefore also sees the selection
        // made by the first addTab and disables that tab at start-up.
        ms_kTabbedPane.addChangeListener(new TabbedPaneListener());

        // Create a Panel per shape
        m_kPolyRollPanel = new CPolyRollPanel();
        m_kPolySpiPanel = new CPolySpiPanel();
        m_kInSpiPanel = new CInSpiPanel();
        m_kStarPanel = new CStarPanel();
        m_kEquiSpiPanel = new CEquiSpiPanel();
        m_kCycloidPanel = new CCycloidPanel();

        // Add them to the tabs
        ms_kTabbedPane.addTab(m_kPolyRollPanel.getName(), m_kPolyRollPanel);
        ms_kTabbedPane.addTab(m_kPolySpiPanel.getName(), m_kPolySpiPanel);
        ms_kTabbedPane.addTab(m_kEquiSpiPanel.getName(), m_kEquiSpiPanel);
        ms_kTabbedPane.addTab(m_kStarPanel.getName(), m_kStarPanel);
        ms_kTabbedPane.addTab(m_kCycloidPanel.getName(), m_kCycloidPanel);
        ms_kTabbedPane.addTab(m_kInSpiPanel.getName(), m_kInSpiPanel);

        getContentPane().add(ms_kTabbedPane, BorderLayout.CENTER);
    }


    /**
     * Keeps the selected tab disabled and re-enables the one just left. Example: going from tab 0
     * to tab 3 disables 3 and enables 0. The first event, with selectedIndex still -1, only
     * disables the new tab.
     */
    class TabbedPaneListener implements ChangeListener {
        int selectedIndex = -1;
        JTabbedPane tp;

        public void stateChanged(ChangeEvent ce) {
            tp = (JTabbedPane) ce.getSource();
            if (selectedIndex == -1 || selectedIndex != tp.getSelectedIndex()) {
                tp.setEnabledAt(tp.getSelectedIndex(), false); // Disable the new tab.
                if (selectedIndex != -1)
                    tp.setEnabledAt(selectedIndex, true); // Enable prev. tab.
            }
            selectedIndex = tp.getSelectedIndex();
            tp.repaint();
        }
    }

    ////////////////
    ///// Exits the application when the window is closed
    class WindowEventHandler
            extends WindowAdapter {
        @Override
        public void windowClosing(WindowEvent evt) {
            System.exit(0);
        }
    }

    class SavePostScriptAction
            extends AbstractAction {
        Griselda kGriseldaApp;

        protected SavePostScriptAction(Griselda kGriseldaApp) {
            super("SavePostScriptAction");
            this.kGriseldaApp = kGriseldaApp;
        }

        /**
         * Compares the selected tab's component name against each panel's name in turn and calls
         * saveFile on the first match. A negative index (no tab selected) or a null component
         * stops with a trace only. A name that matches no panel does nothing, and two panels
         * sharing a name would always save the first.
         */
        public void actionPerformed(ActionEvent e) {
            int iSelectedIndex = -1;
            iSelectedIndex = ms_kTabbedPane.getSelectedIndex();

            CDebug.trace("Tab index is: " + iSelectedIndex);

            if (iSelectedIndex < 0) {
                CDebug.trace("Failed to get tab: " + iSelectedIndex);
                return;
            }

            String kTabName = "";
            Component kTab = ms_kTabbedPane.getComponentAt(iSelectedIndex);
            if (kTab != null) {
                kTabName = kTab.getName();
                CDebug.trace("Tab name is: " + kTabName);

                if (kTabName.equals(m_kPolyRollPanel.getName())) {
                    m_kPolyRollPanel.saveFile(kGriseldaApp);
                }
                else if (kTabName.equals(m_kPolySpiPanel.getName())) {
                    m_kPolySpiPanel.saveFile(kGriseldaApp);
                }
                else if (kTabName.equals(m_kEquiSpiPanel.getName())) {
                    m_kEquiSpiPanel.saveFile(kGriseldaApp);
                }
                else if (kTabName.equals(m_kStarPanel.getName())) {
                   m_kStarPanel.saveFile(kGriseldaApp);
                }
                else if (kTabName.equals(m_kInSpiPanel.getName())) {
                    m_kInSpiPanel.saveFile(kGriseldaApp);
                }
                else if (kTabName.equals(m_kCycloidPanel.getName())) {
                    m_kCycloidPanel.saveFile(kGriseldaApp);
                }
            }
            else {
                CDebug.trace("kTab == null! Failed to save file");
            }

        }
    }

    class ExportDoubleAction
            extends AbstractAction {
        Griselda kGriseldaApp;

        protected ExportDoubleAction(Griselda kGriseldaApp) {
            super("ExportDoubleAction");
            this.kGriseldaApp = kGriseldaApp;
        }

        /**
         * Passes the check state to a static switch on CTurtle2d, so the setting is shared rather
         * than held per panel.
         */
        public void actionPerformed(ActionEvent e) {
            boolean status = ((JCheckBoxMenuItem) e.getSource()).isSelected();
            CTurtle2d.setExportDoublePrecision(status);
        }
    }

    class DebugStrAction
            extends AbstractAction {
        Griselda kGriseldaApp;

        protected DebugStrAction(Griselda kGriseldaApp) {
            super("DebugStrAction");
            this.kGriseldaApp = kGriseldaApp;
        }

        /**
         * Same pattern for trace output. main starts with tracing off, which matches the item
         * being unchecked at first.
         */
        public void actionPerformed(ActionEvent e) {
            boolean status = ((JCheckBoxMenuItem) e.getSource()).isSelected();
            CDebug.setTrace(status);
        }
    }

    class ExitAction
            extends AbstractAction {
        Griselda kGriseldaApp;

        protected ExitAction(Griselda kGriseldaApp) {
            super("ExitAction");
            this.kGriseldaApp = kGriseldaApp;
        }

        public void actionPerformed(ActionEvent e) {
            System.exit(0);
        }
    }


    /**
     * Tracing stays off until Debug > Trace is checked. Constructing the frame builds and shows
     * the whole interface.
     */
    public static void main(String[] args) {
        // Set tracing to true or false.
        CDebug.setTrace(false);
        // Create the application object
        new Griselda();
    }
}
