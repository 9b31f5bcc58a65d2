package Mine.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

import unnamed.ResourceCache;

public class ResourceCacheBoundTest {
    @Test
    public void pastItsMaximumTheCacheDropsTheLeastRecentlyUsed() throws Exception {
        Phone.start(Phone.freePort());
        ResourceCache cache = new ResourceCache();
        // Room for two of the 32x23 button images (32 * 23 * 4 + 30 bytes each), not three.
        Field max = ResourceCache.class.getDeclaredField("maxSize");
        max.setAccessible(true);
        max.setLong(cache, 2 * 2974 + 1000);

        Object a1 = cache.getResource("!Style/Button/a1.png");
        Object a2 = cache.getResource("!Style/Button/a2.png");
        assertSame(a1, cache.getResource("!Style/Button/a1.png"));
        cache.getResource("!Style/Button/a3.png");
        assertEquals(2, cache.getSize());
        assertEquals(1, cache.getRemoveCount());
        assertTrue(cache.getMemSize() <= cache.getMaxSize());
        assertSame(a1, cache.getResource("!Style/Button/a1.png"));
        assertNotSame(a2, cache.getResource("!Style/Button/a2.png"));
    }
}
