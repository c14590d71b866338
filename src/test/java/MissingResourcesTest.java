/*
 * Hides music or level resources from a fresh emulator: without music, level 1 still starts at
 * full live; without level files, the MIDlet ends.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MissingResourcesTest
{
    @Test
    public void withoutMusicTheGameStillStarts() throws Exception
    {
        // Reflection is needed, since this loader's M is not the test's M.
        Class<?> m = Play.startHiding("\\d+\\.mid").loadClass("M");
        Play.until(() -> m.getField("level").getInt(null) == 1 && m.getField("live").getInt(null) == 100);
    }

    @Test
    public void withoutLevelFilesTheMidletEnds() throws Exception
    {
        ClassLoader game = Play.startHiding("\\d+\\.txt");
        Play.ended(game);
        assertEquals(0, game.loadClass("M").getField("maxl").getInt(null));
    }
}
