package unnamed;

public interface Listener2 {
    /**
     * Called with the page and the new boolean value.
     */
    void onChanged(HtmlPage page, boolean value);
}
