package unnamed;

public interface BrowsableEntry {
    /**
     * Adds this entry's part of the path above a listing: its header when it is the entry listed
     * (current), else a button that opens it again.
     */
    void appendPath(HtmlPage page, boolean current);
}
