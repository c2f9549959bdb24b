/*
 * Key listener that limits a text field to unsigned digits. It builds the new text itself and
 * consumes the typed event so the field does not insert it again. It then calls the doIntInput
 * hook, which subclasses override to read the value. Any other key beeps and is dropped.
 */
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

public class CIntInput extends KeyAdapter {

    String validKeys = "1234567890";

    public void keyTyped(KeyEvent evt) {

        JTextField jtf = (JTextField)evt.getSource();
        String ts = jtf.getText();

        char c = evt.getKeyChar();

        if(c == KeyEvent.VK_BACK_SPACE || c == KeyEvent.VK_DELETE) {

            if (ts.length() > 0) {

                String kSel = jtf.getSelectedText();

                if (kSel == null) {

                    // Without a selection, backspace or delete drops the last character, wherever
                    // the caret is.
                    ts = ts.substring(0, ts.length()-1);
                    jtf.setText(ts);
                    doIntInput(jtf);

                } else if (kSel.length() > 0) {
                    CDebug.trace("Selection is: " + kSel);
                    jtf.replaceSelection("");
                    doIntInput(jtf);
                }
            }

        } else {


            if (validKeys.indexOf(c) == -1) {
                Toolkit.getDefaultToolkit().beep();
                evt.consume();
            } else {
                if (validKeys.indexOf(c) != -1) {

                    String kSel = jtf.getSelectedText();

                    if (kSel == null) {

                        // A digit is always appended at the end, not at the caret, and the caret
                        // is moved there.
                        jtf.setText(ts + c);
                        jtf.setCaretPosition(jtf.getText().length());
                        doIntInput(jtf);

                    } else if (kSel.length() > 0) {
                        CDebug.trace("Selection is: " + kSel);
                        jtf.replaceSelection(String.valueOf(c));

                        jtf.setCaretPosition(jtf.getText().length());
                        evt.consume();
                        doIntInput(jtf);
                        return;
                    }

                } /*end if integer valid key*/

                // Consuming stops the field from inserting the digit a second time after setText.
                evt.consume();

            } /*end if c not in mask string*/
        } /*end if backspace*/
    } /* end keyTyped() */


    public void keyPressed(KeyEvent evt) {
        evt.consume();
    }

    public void keyReleased(KeyEvent evt) {
        evt.consume();
    }


    /**
     * Empty hook, called after each accepted edit.
     */
    public void doIntInput(JTextField kTextField) {
    }


} /* end class CIntInput */
