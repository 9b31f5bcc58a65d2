package unnamed;

import calrarel.CalraRel;

public final class FileIcon
	extends Fieldset
{
	static {
		CalraRel.classLoaded("q");
	}

public final String toString() { return "CLASS{61}"; }  

	/**
	 * The icon prefix is picked by path suffix. The match is case-sensitive, so ".JPG" gets the
	 * generic file icon.
	 */
	public FileIcon(Screen xsSource) {
		String extension;
		if ((extension = xsSource.getUrl()).endsWith(".jpg")) {
			appendText("{!Ico/Jpg.png}"+xsSource.getName());
		} else if (extension.endsWith(".png")) {
			appendText("{!Ico/Png.png}"+xsSource.getName());
		} else if (extension.endsWith(".txt")) {
			appendText("{!Ico/Txt.png}"
				+xsSource.getName());
		} else {
			appendText("{!Ico/File.png}"
				+xsSource.getName());
		}
	}
	public static void staticClinitSuperClone(){
		CalraRel.classLoaded("q");
	}
public static void staticSuperCleaningRoutine(){}
}
