package unnamed;

/** Hears a BaseScreen's keys and its being shown (attached) and hidden (detached). */
public interface ScreenListener {
    void handleKey(BaseScreen screen, int keyCode, int type);

    void onAttach(BaseScreen screen);

    void onDetach(BaseScreen screen);
}
