package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

import calrarel.CalraRel;

/**
 * A directory entry whose children are listed from the file system on the first expand and then
 * kept.
 */
public final class FolderNode extends NamedNode implements Listener2 {
   private Vector children = null;
   private static FileConnection currentConnection;

   public final String toString() {
      return "CLASS{86}";
   }

   public FolderNode(Screen parent, String name) {
      super(parent, name);
      FolderNode self = this;
      // the folder name ends with the separator, which is left out of the label
      String folderName = this.name;
      // Removes the trailing separator, so "Docs/" is shown as "Docs"; the name must not be empty.
      this.setLabel("{!Ico/Folder.png}" + folderName.substring(0, folderName.length() - 1));
   }

   public final void onChanged(HtmlPage page, boolean expanded) {
      // The parent redraws first, collapsed, before this folder adds its own part.
      if (this.parent instanceof Listener2) {
         ((Listener2)this.parent).onChanged(page, false);
      }

      if (expanded) {
         FolderNode self = this;
         String folderName = this.name;
         page.addChild(new ResourceRef("{!Ico/Folder.png}" + folderName.substring(0, folderName.length() - 1)));
      } else {
         this.appendTo(page);
      }

   }

   public final void expand(HtmlPage page) {
      FolderNode self = this;
      if (this.children == null) {
         self.children = new Vector();

         try {
            try {
               // The directory is opened read-only (mode 1); entries that end with the separator
               // become subfolders.
               Enumeration entries = (currentConnection = (FileConnection)Connector.open(self.getUrl(), 1)).list();

               while(entries.hasMoreElements()) {
                  String entry;
                  if ((entry = entries.nextElement().toString()).endsWith(separator)) {
                     self.children.addElement(new FolderNode(self, entry));
                  } else {
                     self.children.addElement(new FileItem(self, entry));
                  }
               }
            } catch (IOException e) {
               IOException unused = e;
               e.printStackTrace();
            }
         } finally {
            try {
               if (currentConnection != null) {
                  currentConnection.close();
               }
            } catch (IOException e) {
               IOException unused = e;
               e.printStackTrace();
            }

         }
      }

      page.clearChildren();
      this.onChanged(page, true);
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
