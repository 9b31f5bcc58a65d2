package calrarel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import jimm.Jimm;
import unnamed.Command2;
import unnamed.NoOpHandler;

public class ClassManagerTest {
    @Test
    public void nameReachesTheClassThatCarriesIt() {
        ClassManager.cleanClass("dg");
        assertNull(Command2.factory);
        ClassManager.reinitClass("dg");
        assertNotNull(Command2.factory);
        Jimm.compactMenu = true;
        ClassManager.cleanClass("jimm.Jimm");
        assertFalse(Jimm.compactMenu);
    }

    @Test
    public void unknownNameDoesNothing() {
        NoOpHandler factory = Command2.factory;
        assertNotNull(factory);
        ClassManager.cleanClass("Command2");
        ClassManager.cleanClass("iv");
        assertSame(factory, Command2.factory);
    }
}
