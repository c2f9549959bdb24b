/*
 * Key listener that limits a text field to a signed decimal number. It builds the new text itself
 * and consumes the typed event so the field does not insert the key again. It then calls the
 * doFloatInput hook, which subclasses override to read the value. Digits, one dot and a leading
 * minus are accepted; anything else beeps.
 */
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

public class CFloatInput extends KeyAdapter {

    String validKeys = "1234567890-.";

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
                    doFloatInput(jtf);

                } else if (kSel.length() > 0) {
                    CDebug.trace("Selection is: " + kSel);
                    jtf.replaceSelection("");
                    doFloatInput(jtf);
                }
            }

        } else {


            if (validKeys.indexOf(c) == -1) {
                Toolkit.getDefaultToolkit().beep();
                evt.consume();
            } else {
                if (validKeys.indexOf(c) != -1) {


                    // A minus is only allowed with the caret at the start, so it can only become
                    // the first character.
                    if (c == '-' && jtf.getCaretPosition() != 0) {
                        Toolkit.getDefaultToolkit().beep();
                        evt.consume();
                        return;
                    }

                    // Only one dot is allowed anywhere in the text.
                    if (c == '.' && ts.indexOf(".", 0) != -1) {
                        Toolkit.getDefaultToolkit().beep();
                        evt.consume();
                        return;
                    }


                    String kSel = jtf.getSelectedText();

                    if (kSel == null) {

                        // With no selection a minus goes in front, where the caret is. Any other
                        // character is appended at the end, whatever the caret position, and the
                        // caret moves to the end.
                        jtf.setText(c == '-' ? c + ts : ts + c);
                        jtf.setCaretPosition(jtf.getText().length());
                        doFloatInput(jtf);

                    } else if (kSel.length() > 0) {
                        CDebug.trace("Selection is: " + kSel);
                        // A key typed over a selection replaces it, and the caret then moves to
                        // the end.
                        jtf.replaceSelection(String.valueOf(c));

                        jtf.setCaretPosition(jtf.getText().length());
                        evt.consume();
                        doFloatInput(jtf);
                        return;
                    }

                } /*end if valid key*/

                // Consuming the event stops the field from inserting the character a second time
                // after setText.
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
     * Empty hook, called after each accepted edit with the field whose text changed.
     */
    public void doFloatInput(JTextField kTextField) {
    }


} /* end class CFloatInput */
