import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class BonusRoundTest
{
    @Test
    public void finaleThenBonusRoundWonAtCos100() throws Exception
    {
        Play.toBonusRound();
        assertEquals(0, M.cos);
        assertEquals(2, Play.heldStep(Canvas.RIGHT));
        assertEquals(-2, Play.heldStep(Canvas.LEFT));
        Play.until(() -> M.cos > 0);
        assertEquals(5, M.cos);
        Play.until(() -> M.live < 100);
        // The hazards would end the round long before twenty bonuses: go on from cos 95 and full
        // live.
        M.cos = 95;
        M.live = 100;
        Play.ended();
        assertEquals(100, M.cos);
    }
}
