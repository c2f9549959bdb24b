import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test helpers: run Swing work on the event thread, type into the panels' fields through their
 * own key listeners, and draw a panel's canvas into an image.
 */
class CSwingTestSupport
{
    interface CSwingWork
    {
        void run() throws Exception;
    }

    static void onEdt(CSwingWork kWork) throws Exception
    {
        Exception[] akFailure = new Exception[1];
        try
        {
            SwingUtilities.invokeAndWait(() -> {
                try
                {
                    kWork.run();
                }
                catch (Exception kEx)
                {
                    akFailure[0] = kEx;
                }
            });
        }
        catch (InvocationTargetException kEx)
        {
            throw new AssertionError(kEx.getCause());
        }
        if (akFailure[0] != null)
            throw akFailure[0];
    }

    /** Sends one KEY_TYPED event per character to the listeners the panel attached. */
    static void type(JTextField kField, String kText)
    {
        for (char c : kText.toCharArray())
        {
            KeyEvent kEvent = new KeyEvent(kField, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0,
                                           KeyEvent.VK_UNDEFINED, c);
            for (KeyListener kListener : kField.getKeyListeners())
                kListener.keyTyped(kEvent);
        }
    }

    /** Paints the panel's canvas at 800 x 800 and returns the pixels. */
    static int[] render(CBasePanel kPanel)
    {
        BufferedImage kImage = new BufferedImage(800, 800, BufferedImage.TYPE_INT_RGB);
        Graphics g = kImage.getGraphics();
        kPanel.m_Canvas.setSize(800, 800);
        kPanel.m_Canvas.paint(g);
        g.dispose();
        return kImage.getRGB(0, 0, 800, 800, null, 0, 800);
    }

    static boolean drawsIn(int[] aiPixels, Color kColor)
    {
        return Arrays.stream(aiPixels).anyMatch(i -> (i & 0xffffff) == (kColor.getRGB() & 0xffffff));
    }
}
