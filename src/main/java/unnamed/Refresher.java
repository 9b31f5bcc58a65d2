package unnamed;

import calrarel.FakeDisplay;

/** A task of the messenger run on its display's event thread (RefreshTask hands it there). */
public abstract class Refresher implements Runnable {
    FakeDisplay display;
}
