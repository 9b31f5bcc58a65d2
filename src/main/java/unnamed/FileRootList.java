/*
 * Lists the file system roots as the top level of the file browser. The first expand fills
 * rootItems from FileSystemRegistry.listRoots and keeps them for later calls, then each expand
 * redraws the page with the header icon followed by each root's entry.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.file.FileSystemRegistry;

import calrarel.CalraRel;

public final class FileRootList extends Screen implements BrowsableEntry {
    /**
     * Built on the first expand and reused after; a root ending in the separator becomes a
     * FolderNode, any other a FileItem.
     */
    private Vector rootItems = null;

    static {
        CalraRel.classLoaded("s");
    }

    public final String getName() {
        return "file:///";
    }
    public final String toString() {
        return "CLASS{105}";
    }
    public FileRootList() {
        setLabel("{!Ico/Mobile.png}");
    }
    public final String getBasePath() {
        return "";
    }
    /**
     * With current true this adds the header icon to the page. With current false it appends this
     * entry as the first button of a folder's path.
     */
    public final void appendPath(HtmlPage content, boolean current) {
        if (current) {
            content.addChild(new ResourceRef("{!Ico/Mobile.png}"));
        } else {
            appendTo(content);
        }
    }
    public final void expand(HtmlPage content) {
        if (rootItems == null) {
            rootItems = new Vector();
            try {
                Enumeration rootsEnum = FileSystemRegistry.listRoots();
                while (rootsEnum.hasMoreElements()) {
                    final String path = rootsEnum.nextElement().toString();
                    if (path.endsWith(separator)) {
                        rootItems.addElement(new FolderNode(this, path));
                    } else {
                        rootItems.addElement(new FileItem(this, path));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Clearing first makes browsing back to the roots replace the shown folder contents.
        content.clearChildren();
        appendPath(content, true);
        Enumeration itemsEnum;
        for (itemsEnum = rootItems.elements(); itemsEnum.hasMoreElements();) {
            Screen item = (Screen)itemsEnum.nextElement();
            
            item.appendTo(content);
        }
    }
	public static void staticClinitSuperClone() {CalraRel.classLoaded("s");}
	public static void staticSuperCleaningRoutine() {}

}
