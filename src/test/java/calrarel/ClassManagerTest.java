package calrarel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import jimm.Jimm;
import unnamed.GameCommand;
import unnamed.NoOpHandler;

public class ClassManagerTest {
    @Test
    public void nameReachesTheClassThatCarriesIt() {
        ClassManager.cleanClass("dg");
        assertNull(GameCommand.factory);
        ClassManager.reinitClass("dg");
        assertNotNull(GameCommand.factory);
        Jimm.compactMenu = true;
        ClassManager.cleanClass("jimm.Jimm");
        assertFalse(Jimm.compactMenu);
    }

    @Test
    public void unknownNameDoesNothing() {
        NoOpHandler factory = GameCommand.factory;
        assertNotNull(factory);
        ClassManager.cleanClass("GameCommand");
        ClassManager.cleanClass("iv");
        assertSame(factory, GameCommand.factory);
    }
}
