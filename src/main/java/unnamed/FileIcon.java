/*
 * Builds a file entry whose text is an icon marker, picked by the end of the file's URL, followed
 * by the file's name.
 */
package unnamed;

import calrarel.CalraRel;

public final class FileIcon
	extends Fieldset
{
	static {
		CalraRel.classLoaded("q");
	}

public final String toString() { return "CLASS{61}"; }  

	public FileIcon(Screen entry) {
		String url;
		// The match is case sensitive, so ".JPG" gets the generic File icon.
		if ((url = entry.getUrl()).endsWith(".jpg")) {
			appendText("{!Ico/Jpg.png}"+entry.getName());
		} else if (url.endsWith(".png")) {
			appendText("{!Ico/Png.png}"+entry.getName());
		} else if (url.endsWith(".txt")) {
			appendText("{!Ico/Txt.png}"
				+entry.getName());
		} else {
			appendText("{!Ico/File.png}"
				+entry.getName());
		}
	}
	public static void staticClinitSuperClone(){
		CalraRel.classLoaded("q");
	}
public static void staticSuperCleaningRoutine(){}
}
