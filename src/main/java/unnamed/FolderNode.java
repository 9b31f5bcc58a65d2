/*
 * Presents one directory of the device file system as a browsable node labelled with a folder
 * icon. expand lists the directory once through a read-only file connection and caches each entry
 * as a subfolder or file item. It then rebuilds the page as a path of ancestor buttons followed by
 * one entry per child. The connection handle is a static field shared by all instances.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

import calrarel.CalraRel;

public final class FolderNode extends NamedNode implements BrowsableEntry {
   /**
    * Null until the first expand; afterwards the cached list is reused, so later changes to the
    * directory are not shown and a failed listing is not retried.
    */
   private Vector children = null;
   private static FileConnection currentConnection;

   public final String toString() {
      return "CLASS{86}";
   }

   public FolderNode(Screen parent, String name) {
      super(parent, name);
      String folderName = this.name;
      // The label drops the last character of the name, so "Music/" is labelled "Music".
      this.setLabel("{!Ico/Folder.png}" + folderName.substring(0, folderName.length() - 1));
   }

   public final void appendPath(HtmlPage page, boolean current) {
      // The parent adds its part first, as a button, before this folder adds its own.
      if (this.parent instanceof BrowsableEntry) {
         ((BrowsableEntry)this.parent).appendPath(page, false);
      }

      if (current) {
         String folderName = this.name;
         page.addChild(new ResourceRef("{!Ico/Folder.png}" + folderName.substring(0, folderName.length() - 1)));
      } else {
         this.appendTo(page);
      }

   }

   public final void expand(HtmlPage page) {
      if (this.children == null) {
         this.children = new Vector();

         try {
            try {
               // The directory is opened read-only; entries that end with the separator become
               // subfolders.
               Enumeration entries = (currentConnection = (FileConnection)Connector.open(this.getUrl(), Connector.READ)).list();

               while(entries.hasMoreElements()) {
                  String entry;
                  if ((entry = entries.nextElement().toString()).endsWith(separator)) {
                     this.children.addElement(new FolderNode(this, entry));
                  } else {
                     this.children.addElement(new FileItem(this, entry));
                  }
               }
            } catch (IOException e) {
               e.printStackTrace();
            }
         } finally {
            try {
               if (currentConnection != null) {
                  currentConnection.close();
               }
            } catch (IOException e) {
               e.printStackTrace();
            }

         }
      }

      // The page is cleared and refilled on every call, even when the cached list is reused.
      page.clearChildren();
      // Passing true shows this folder as the plain last path entry.
      this.appendPath(page, true);
      Enumeration items = this.children.elements();

      while(items.hasMoreElements()) {
         ((Screen)items.nextElement()).appendTo(page);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("bn");
      currentConnection = null;
   }

   public static void staticSuperCleaningRoutine() {
      currentConnection = null;
   }

   static {
      staticClinitSuperClone();
   }
}
