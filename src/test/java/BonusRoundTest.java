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
        int right = M.T.getKeyCode(Canvas.RIGHT);
        M.T.keyPressed(right);
        Play.bonusFrame();
        assertEquals(Play.bonusFrame() + 2, Play.bonusFrame());
        M.T.keyReleased(right);
        int left = M.T.getKeyCode(Canvas.LEFT);
        M.T.keyPressed(left);
        Play.bonusFrame();
        assertEquals(Play.bonusFrame() - 2, Play.bonusFrame());
        M.T.keyReleased(left);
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
