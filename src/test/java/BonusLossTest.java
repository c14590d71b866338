import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BonusLossTest
{
    @Test
    public void noLiveLeftShowsTheShakingPictureAndEnds() throws Exception
    {
        Play.toBonusRound();
        // A hundred hits would take minutes: start from the last live.
        M.live = 1;
        Play.ended();
        assertEquals(Play.colour("/zab.gif"), Play.pixel(M.I, 88, 110));
    }
}
