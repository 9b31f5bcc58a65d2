package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TweenerTest {
    @Test
    public void targetsAndJumpsKeepWithinTheBoundsGiven() {
        Tweener tweener = new DefaultBounds();
        tweener.setBounds(-100, -100, 50, 50);
        tweener.setTarget(30, 80);
        assertEquals(30, tweener.getTargetX());
        assertEquals(50, tweener.getTargetY());

        tweener.setBounds(10, 10, 100, 100);
        tweener.jumpTo(50, 5);
        assertEquals(50, tweener.getCurrentX());
        assertEquals(10, tweener.getCurrentY());
    }
}
