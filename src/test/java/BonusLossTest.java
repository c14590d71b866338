import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BonusLossTest
{
    @Test
    public void noLiveLeftShowsTheShakingPictureAndEnds() throws Exception
    {
        Play.toBonusRound();
        // A hundred hits would take minutes: start from the last live, with both hazards over the
        // hero in the hit window, so that one frame can take two.
        M.poz = M.xg;
        M.poz2 = M.xg;
        M.yp = 80;
        M.yp2 = 80;
        M.live = 1;
        Play.ended();
        assertEquals(Play.colour("/zab.gif"), Play.pixel(M.screen, 88, 110));
    }
}
