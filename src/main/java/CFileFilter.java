import java.io.File;
import java.util.Vector;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter: accepts folders and files whose extension, in any case, is one of those
 * added.
 */
public class CFileFilter extends FileFilter {

    Vector<String> m_kExtensions = new Vector<String>();
    String m_kDescription = "";

    public void addExtension(String kExtension) {
        m_kExtensions.addElement(kExtension.toLowerCase());
    }

    public void setDescription(String kDescription) {
        m_kDescription = kDescription;
    }

    @Override
    public String getDescription() {
        return m_kDescription;
    }

    @Override
    public boolean accept(File kFile) {
        if (kFile.isDirectory())
            return true;

        String kName = kFile.getName();
        int iDot = kName.lastIndexOf('.');
        // A name with no dot, or ending in one, has no extension.
        if (iDot < 0 || iDot == kName.length() - 1)
            return false;

        return m_kExtensions.contains(kName.substring(iDot + 1).toLowerCase());
    }

} /* end class CFileFilter */
