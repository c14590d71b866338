/*
 * Runs a two-row side-scrolling platform game and a closing bonus round on a full-screen MIDP
 * canvas, with all state in static fields shared by static methods. R() fills image slots with
 * placeholders, counts the level resources, loads images and calls game(), which for each level
 * calls load() and loadBackgrounds() and then loops every 20 ms: read one key, apply the cell
 * under the player, physics(), stepBackground(), advance the sprite frame, drawLevel(). Drawing
 * goes into graphics, the pen of the off-screen image screen, and repaint plus serviceRepaints
 * make paint() copy that image out. screen, graphics and canvas are never assigned here, so they
 * must be set before run() starts.
 */
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * The instance is both the displayed canvas and, through run(), the body of the game thread. Key
 * callbacks run on the UI thread and talk to the game loop only through pressedKey and heldKey.
 */
public class M extends GameCanvas implements Runnable
{
    /**
     * Every draw from it is masked with Integer.MAX_VALUE before %, so positions and offsets are
     * never negative.
     */
    static public Random RNG;
    /**
     * Game coordinates use a 130-unit space scaled by this image's size: a unit x maps to x *
     * width / 130 pixels.
     */
    static public Image screen;
    static public M canvas;
    static public Graphics graphics;
    /**
     * Set by keyPressed and cleared by game() once per frame, so each press gives one action
     * there.
     */
    static public int pressedKey;
    /**
     * Stays set until any key is released. bonusRound() reads it each frame without clearing it,
     * which gives continuous movement.
     */
    static public int heldKey;
    /**
     * Only element 0 is used, as the loop counter in R().
     */
    static public int counters[];
    /**
     * Four sprite frames. gostFrame 1 and 2 are shown after moving right, 3 and 4 after moving
     * left.
     */
    static public Image gost[];
    static public int key;
    /**
     * In game() the number of collected cells, counted against maxCos. In bonusRound() it rises in
     * steps of 5 toward 100.
     */
    static public int cos;
    static public Image tiles[];
    static public Image endi;
    static public Image enda;
    /**
     * 1-based index into gost, kept inside frameOffset + 1 .. frameOffset + 2 by the wrap tests in
     * game() and bonusRound().
     */
    static public int gostFrame;
    static public int gostFrameTicks;
    /**
     * 0 after a move right and 2 after a move left. It is added to gostFrame's base to pick the
     * frame pair.
     */
    static public int frameOffset;
    /**
     * Health from 0 to 100. The end animations in game() and bonusRound() also use it as their
     * loop counter.
     */
    static public int live;
    /**
     * Row width used by load() and by the bounds tests in drawLevel() and game(). It must not
     * exceed the 30 columns of cells.
     */
    static public int columns;
    /**
     * How many collectible cells the current level holds, or 100 during the bonus round.
     */
    static public int maxCos;
    static public int level;
    /**
     * Number of levels found by R(). game() stops after the level with this number is won.
     */
    static public int maxl;
    static public Image backgrounds[];
    /**
     * Background step requested this frame: -1 from left(), 1 from right(), 0 otherwise.
     */
    static public int xx;
    /**
     * 0 while standing or rising, 1 while dropping back toward y = 30.
     */
    static public int falling;
    /**
     * x positions of the three falling items in the bonus round, in 130-unit coordinates.
     */
    static public int poz;
    static public int poz2;
    static public int poz3;
    static public InputStream res;
    static public int column;
    static public int row;
    /**
     * In game() a 1-based column of cells from 1 to columns. In bonusRound() a horizontal position
     * in 130-unit coordinates that moves by 2 per frame.
     */
    static public int xg;
    static public int won;
    /**
     * A value of 1 asks physics() to start or continue a rise. physics() clears it once the top is
     * reached.
     */
    static public int yy;
    /**
     * Vertical position in 130-unit coordinates: 30 is standing and smaller values are higher.
     */
    static public int y;
    /**
     * Level grid [row][column]. Row index 1 is the lower row the player stands on, row index 0 the
     * upper row reached while rising. 1 hurts, 2 is collected, 3 ends the level, 0 is empty.
     */
    static public int cells[][];
    /**
     * 1-based row of cells the player occupies: 2 on the ground, 1 from the start of a rise until
     * landing.
     */
    static public int yg;
    /**
     * Falling heights of the three bonus items. They grow by 2, 1 and 3 per frame and restart at 0
     * once past the screen height.
     */
    static public int yp;
    static public int yp2;
    static public int yp3;
    static public Image zab;
    /**
     * 1-based index into backgrounds, cycled through 1..3 by stepBackground().
     */
    static public int background;
    static public String zzz;

    public M()
    {
        // false keeps key events going to keyPressed and keyReleased, which feed pressedKey and
        // heldKey.
        super(false);
        setFullScreenMode(true);
    }

    public void paint(Graphics g)
    {
        // 0x14 is Graphics.TOP | Graphics.LEFT, so the image's top-left corner sits at (0, 0).
        // Every drawImage and drawString here uses the same anchor.
        g.drawImage(screen, 0, 0, 0x14);
    }

    public void run()
    {
        // R() only returns after game() has finished, so this try covers the whole life of the
        // game thread.
        try
        {
           R();
        }

        catch(Exception e)
        {
            // An exception from R() is printed and ends the MIDlet.
            e.printStackTrace();
            FW.fw.destroyApp(true);
        }
    }

    public void keyPressed(int keyCode)
    {
        // pressedKey gives a single move in game(), while heldKey keeps repeating moves in
        // bonusRound().
        pressedKey = keyCode;
        heldKey = keyCode;
    }

    public void keyReleased(int keyCode)
    {
        // Any release clears heldKey, even while another key is still held.
        heldKey = 0;
    }

    /**
     * Reads level l into cells and resets the per-level counters. The resource holds two rows,
     * each of columns digit bytes followed by two more bytes.
     */
    static public void load(int l) throws Exception
    {
        res = S.r((("/") + (l) + (".txt")));
        columns = 30;
        row = 1;
        while((2) >= row)
        {
            column = 1;
            while((columns) >= column)
            {
                // Each byte is a digit character, and subtracting 48 ('0') turns '2' into 2.
                // Values above 0 index tiles[value - 1] in drawLevel(), so a cell must hold 0..5.
                cells[(row) - 1][(column) - 1] = S.rb(res) - 48;
                column++;
            }
            // These two reads skip the two bytes after each row. Their values are lost because
            // live is set to 100 below.
            live = S.rb(res);
            live = S.rb(res);
            row++;
        }
        // maxCos counts the cells holding 2 in both rows.
        maxCos = 0;
        row = 1;
        while((2) >= row)
        {
            column = 1;
            while((columns) >= column)
            {
                if((cells[(row) - 1][(column) - 1]) == (2))
                {
                    maxCos++;
                }
                column++;
            }
            row++;
        }
        S.r(res);
        // A new level always starts with full health, nothing collected and won cleared, so a win
        // or loss never carries over.
        live = 100;
        cos = 0;
        won = 0;
    }

    /**
     * Odd levels use the z1..z3 images and even levels the x1..x3 images, each stretched to the
     * screen size. For example, level 3 gets the z set and level 4 the x set.
     */
    static public void loadBackgrounds() throws Exception
    {
        if((((level) % (2))) == (1))
        {
            backgrounds[(1) - 1] = Lib_canvas.resize_image(Image.createImage((("/z") + (1) + (".gif"))), (screen.getWidth()), (screen.getHeight()));
            backgrounds[(2) - 1] = Lib_canvas.resize_image(Image.createImage((("/z") + (2) + (".gif"))), (screen.getWidth()), (screen.getHeight()));
            backgrounds[(3) - 1] = Lib_canvas.resize_image(Image.createImage((("/z") + (3) + (".gif"))), (screen.getWidth()), (screen.getHeight()));
        }
        else
        {
            backgrounds[(1) - 1] = Lib_canvas.resize_image(Image.createImage((("/x") + (1) + (".gif"))), (screen.getWidth()), (screen.getHeight()));
            backgrounds[(2) - 1] = Lib_canvas.resize_image(Image.createImage((("/x") + (2) + (".gif"))), (screen.getWidth()), (screen.getHeight()));
            backgrounds[(3) - 1] = Lib_canvas.resize_image(Image.createImage((("/x") + (3) + (".gif"))), (screen.getWidth()), (screen.getHeight()));
        }
    }

    /**
     * Resets the player's position and frame state and loads the sprites and tiles at 50/130 of
     * the screen in each direction. On a 240x320 screen that is 50 * 240 / 130 = 92 by 50 * 320 /
     * 130 = 123 pixels. The end screens are loaded at full screen size.
     */
    static public void loadImages() throws Exception
    {
        xx = 0;
        background = 1;
        gostFrame = 1;
        frameOffset = 0;
        y = 30;
        xg = 1;
        yg = 2;
        // gost slots 3 and 4, and the tiles slots, take resources whose numbers differ from their
        // slot index. The drawing code depends only on the slot.
        gost[(1) - 1] = Lib_canvas.resize_image(Image.createImage((("/") + (1) + (".png"))), ((50) * (screen.getWidth()) / (130)), ((50) * (screen.getHeight()) / (130)));
        gost[(2) - 1] = Lib_canvas.resize_image(Image.createImage((("/") + (2) + (".png"))), ((50) * (screen.getWidth()) / (130)), ((50) * (screen.getHeight()) / (130)));
        gost[(3) - 1] = Lib_canvas.resize_image(Image.createImage((("/") + (11) + (".png"))), ((50) * (screen.getWidth()) / (130)), ((50) * (screen.getHeight()) / (130)));
        gost[(4) - 1] = Lib_canvas.resize_image(Image.createImage((("/") + (21) + (".png"))), ((50) * (screen.getWidth()) / (130)), ((50) * (screen.getHeight()) / (130)));
        tiles[(1) - 1] = Lib_canvas.resize_image(Image.createImage((("/") + (6) + (".png"))), ((50) * (screen.getWidth()) / (130)), ((50) * (screen.getHeight()) / (130)));
        tiles[(2) - 1] = Lib_canvas.resize_image(Image.createImage((("/") + (4) + (".png"))), ((50) * (screen.getWidth()) / (130)), ((50) * (screen.getHeight()) / (130)));
        tiles[(3) - 1] = Lib_canvas.resize_image(Image.createImage((("/") + (3) + (".png"))), ((50) * (screen.getWidth()) / (130)), ((50) * (screen.getHeight()) / (130)));
        tiles[(4) - 1] = Lib_canvas.resize_image(Image.createImage((("/") + (7) + (".png"))), ((50) * (screen.getWidth()) / (130)), ((50) * (screen.getHeight()) / (130)));
        tiles[(5) - 1] = Lib_canvas.resize_image(Image.createImage((("/") + (8) + (".png"))), ((50) * (screen.getWidth()) / (130)), ((50) * (screen.getHeight()) / (130)));
        endi = Lib_canvas.resize_image(Image.createImage("/endi.gif"), (screen.getWidth()), (screen.getHeight()));
        enda = Lib_canvas.resize_image(Image.createImage("/enda.gif"), (screen.getWidth()), (screen.getHeight()));
        zab = Lib_canvas.resize_image(Image.createImage("/zab.gif"), (screen.getWidth()), (screen.getHeight()));
    }

    /**
     * Draws the live and cos bars on top of whatever frame is in screen, so it must be called
     * after the scene has been drawn.
     */
    static public void drawHud() throws Exception
    {
        graphics.setColor(250, 100, 100);
        graphics.drawString("live", 5, 0, 0x14);
        graphics.drawString("cos", 5, 10, 0x14);
        graphics.fillRect(25, 5, (((30) * (live)) / (100)), 5);
        // Both bars are 30 px when full, so live = 50 draws 15 px. A level with no pick-ups (maxCos
        // = 0) shows a full cos bar.
        graphics.fillRect(25, 15, ((maxCos) == (0)) ? (30) : (((30) * (cos)) / (maxCos)), 5);
        graphics.setColor(150, 0, 0);
        graphics.drawRect(25, 5, 30, 5);
        graphics.drawRect(25, 15, 30, 5);
    }

    /**
     * Draws one game frame: the current background, the player at 45 units across, and up to three
     * columns of both rows around xg. Those columns are drawn at 0, 45 and 80 units. It finishes
     * by pushing the image to the display.
     */
    static public void drawLevel() throws Exception
    {
        graphics.drawImage(backgrounds[(background) - 1], 0, 0, 0x14);
        graphics.drawImage(gost[(gostFrame) - 1], (((45) * (screen.getWidth())) / (130)), (((y) * (screen.getHeight())) / (130)), 0x14);
        // xg is a 1-based column. Cell xg-1 draws at the left, xg in the middle and xg+1 at 80
        // units. The xg > 1 and xg < columns tests keep the neighbour indices inside 0..29.
        if(((xg) > (1)) && ((cells[(2) - 1][(((xg) - 1)) - 1]) > (0)))
        {
            graphics.drawImage(tiles[(cells[(2) - 1][(((xg) - 1)) - 1]) - 1], 0, (((40) * (screen.getHeight())) / (130)), 0x14);
        }
        // Upper-row tiles are drawn at height 0, or -5 in the middle column, and lower-row tiles
        // at 35 to 40 units, matching yg 1 and 2.
        if(((xg) > (1)) && ((cells[(1) - 1][(((xg) - 1)) - 1]) > (0)))
        {
            graphics.drawImage(tiles[(cells[(1) - 1][(((xg) - 1)) - 1]) - 1], 0, 0, 0x14);
        }
        if(((cells[(2) - 1][(xg) - 1]) > (0)))
        {
            graphics.drawImage(tiles[(cells[(2) - 1][(xg) - 1]) - 1], (((45) * (screen.getWidth())) / (130)), (((35) * (screen.getHeight())) / (130)), 0x14);
        }
        if(((cells[(1) - 1][(xg) - 1]) > (0)))
        {
            graphics.drawImage(tiles[(cells[(1) - 1][(xg) - 1]) - 1], (((45) * (screen.getWidth())) / (130)), (((-5) * (screen.getHeight())) / (130)), 0x14);
        }
        if(((xg) < (columns)) && ((cells[(2) - 1][((xg) + (1)) - 1]) > (0)))
        {
            graphics.drawImage(tiles[(cells[(2) - 1][((xg) + (1)) - 1]) - 1], (((80) * (screen.getWidth())) / (130)), (((40) * (screen.getHeight())) / (130)), 0x14);
        }
        if(((xg) < (columns)) && ((cells[(1) - 1][((xg) + (1)) - 1]) > (0)))
        {
            graphics.drawImage(tiles[(cells[(1) - 1][((xg) + (1)) - 1]) - 1], (((80) * (screen.getWidth())) / (130)), 0, 0x14);
        }
        drawHud();
        canvas.repaint();
        canvas.serviceRepaints();
    }

    /**
     * Moves the three bonus items down, respawns any that left the screen at a new random x, and
     * checks each one against the player. Items 1 and 2 cost one live each on contact and item 3
     * adds 5 to cos. A hit must be within 50 units of xg and have its height between y + 40 and y
     * + 90. With y = 30 that is heights 71 to 119.
     */
    static public void bonusPhysics() throws Exception
    {
        yp += 2;
        yp2 += 1;
        yp3 += 3;
        if((yp) > (screen.getHeight()))
        {
            // & Integer.MAX_VALUE clears the sign bit so the remainder is never negative. The range
            // is 0 to 80 * 130 / width - 1, so width 240 gives 0..42.
            poz = (RNG.nextInt() & Integer.MAX_VALUE) % ((((80) * (130)) / (screen.getWidth())));
            yp = 0;
        }
        if((yp2) > (screen.getHeight()))
        {
            poz2 = (RNG.nextInt() & Integer.MAX_VALUE) % ((((80) * (130)) / (screen.getWidth())));
            yp2 = 0;
        }
        if((yp3) > (screen.getHeight()))
        {
            poz3 = (RNG.nextInt() & Integer.MAX_VALUE) % ((((80) * (130)) / (screen.getWidth())));
            yp3 = 0;
        }
        graphics.setColor(255, 255, 255);
        // Draws the player's height and the first item's height as plain numbers in the top-left
        // corner.
        graphics.drawString((("") + ((y) + (40)) + ("")), 0, 0, 0x14);
        graphics.drawString((("") + (yp) + ("")), 0, 20, 0x14);
        if(((xg) < ((poz + 50))) & (((xg) + 50) > (poz)) & (((y) + 40) < (yp)) & (((y) + 90) > (yp)))
        {
            live--;
            // A hazard that hits jumps to a new x but keeps its height, so it goes on falling. The
            // point item also restarts from the top.
            poz = (RNG.nextInt() & Integer.MAX_VALUE) % ((((80) * (130)) / (screen.getWidth())));
        }
        if(((xg) < ((poz2 + 50))) & (((xg) + 50) > (poz2)) & (((y) + 40) < (yp2)) & (((y) + 90) > (yp2)))
        {
            live--;
            poz2 = (RNG.nextInt() & Integer.MAX_VALUE) % ((((80) * (130)) / (screen.getWidth())));
        }
        if(((xg) < ((poz3 + 50))) & (((xg) + 50) > (poz3)) & (((y) + 40) < (yp3)) & (((y) + 90) > (yp3)))
        {
            // cos must land exactly on 100 to end the bonus round.
            cos += 5;
            poz3 = (RNG.nextInt() & Integer.MAX_VALUE) % ((((80) * (130)) / (screen.getWidth())));
            yp3 = 0;
        }
    }

    /**
     * Draws one bonus-round frame from scratch on black: the player at (xg, y + 40), the two
     * hazard items with tiles[3] and the point item with tiles[4]. bonusPhysics() then moves the
     * items and tests for hits before the HUD is drawn and the frame is shown.
     */
    static public void drawBonusRound() throws Exception
    {
        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 0, screen.getWidth(), screen.getHeight());
        graphics.drawImage(gost[(gostFrame) - 1], (((xg) * (screen.getWidth())) / (130)), (((((y) + (40)) * (screen.getHeight())) / (130))), 0x14);
        graphics.drawImage(tiles[(4) - 1], (((poz) * (screen.getWidth())) / (130)), (((yp) * (screen.getHeight())) / (130)), 0x14);
        graphics.drawImage(tiles[(4) - 1], (((poz2) * (screen.getWidth())) / (130)), (((yp2) * (screen.getHeight())) / (130)), 0x14);
        graphics.drawImage(tiles[(5) - 1], (((poz3) * (screen.getWidth())) / (130)), (((yp3) * (screen.getHeight())) / (130)), 0x14);
        bonusPhysics();
        drawHud();
        canvas.repaint();
        canvas.serviceRepaints();
    }

    static public void up() throws Exception
    {
        // Only a request: physics() starts the rise on the next call and clears yy at the top.
        yy = 1;
    }

    static public void down() throws Exception
    {
        yy = -1;
    }

    /**
     * game() calls this only while xg > 1, so xg stays at 1 or above. xx makes stepBackground()
     * step the background back once.
     */
    static public void left() throws Exception
    {
        xx = -1;
        frameOffset = 2;
        xg--;
    }

    /**
     * game() calls this only while xg < columns, so xg never passes the last column.
     */
    static public void right() throws Exception
    {
        xx = 1;
        frameOffset = 0;
        xg++;
    }

    static public void physics() throws Exception
    {
        // Jump cycle: y rises 2 units per frame while falling is 0 and yy is 1, falls 1 per frame
        // while falling is 1, and lands at y == 30. From y = 30 it takes 13 frames up to y = 4,
        // then 26 frames back down.
        if(((falling) == (1)) & ((y) < (30)))
        {
            y++;
        }
        // Landing also puts yg back on row 2, so the cell checks in game() test the lower row
        // again.
        if((y) == (30))
        {
            falling = 0;
            yg = 2;
        }
        // This test comes after the landing test, so a rise can start on the same frame the player
        // lands.
        if(((falling) == (0)) & ((yy) == (1)))
        {
            y -= 2;
            yg = 1;
        }
        if(((y) < (5)) & ((falling) == (0)))
        {
            falling = 1;
            yy = 0;
        }
    }

    static public void stepBackground() throws Exception
    {
        background += xx;
        xx = 0;
        // background cycles 1..3. xx is cleared each frame, so one move steps the background once.
        if((background) == (4))
        {
            background = 1;
        }
        if((background) == (0))
        {
            background = 3;
        }
    }

    /**
     * Final stage: shows an intro text line by line, then runs a 20 ms loop driven by heldKey
     * until GAME_A, live at 0 or cos at exactly 100. That ending picks a shake animation or a
     * random-character animation.
     */
    static public void bonusRound() throws Exception
    {
        if((P.a("/3.mid", "audio/midi")) != (-1))
        {
            maxl = 0;
        }
        if((P.a(-1)) != (-1))
        {
            maxl = 0;
        }
        if((P.a()) != (-1))
        {
            maxl = 0;
        }
        // maxCos = 100 makes the cos bar full at cos == 100.
        maxCos = 100;
        // The first x positions use the same range as the respawns in bonusPhysics().
        poz = (RNG.nextInt() & Integer.MAX_VALUE) % ((((80) * (130)) / (screen.getWidth())));
        poz2 = (RNG.nextInt() & Integer.MAX_VALUE) % ((((80) * (130)) / (screen.getWidth())));
        poz3 = (RNG.nextInt() & Integer.MAX_VALUE) % ((((80) * (130)) / (screen.getWidth())));
        yp = 0;
        yp2 = 0;
        yp3 = 0;
        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 0, screen.getWidth(), screen.getHeight());
        graphics.setColor(0, 255, 0);
        graphics.drawString((("Недайте другу")), 0, 0, 0x14);
        canvas.repaint();
        canvas.serviceRepaints();
        // Each line of text is pushed to the display before the pause, so the lines appear one at
        // a time. The last pause of 3000 ms gives time to read.
        Thread.sleep(200);
        graphics.drawString((("напоить Госта")), 0, 20, 0x14);
        canvas.repaint();
        canvas.serviceRepaints();
        Thread.sleep(200);
        graphics.drawString((("\"Чаем\" =)")), 0, 40, 0x14);
        canvas.repaint();
        canvas.serviceRepaints();
        Thread.sleep(200);
        graphics.setColor(255, 255, 0);
        graphics.drawString((("Кнопками 4 и 6")), 0, 60, 0x14);
        canvas.repaint();
        canvas.serviceRepaints();
        Thread.sleep(3000);
        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 0, screen.getWidth(), screen.getHeight());
        // Health and progress restart here, so the state left by the last level does not carry
        // into this round.
        live = 100;
        cos = 0;
        won = 0;
        do
        {
            // heldKey is read here without clearing, so the move repeats every frame until
            // keyReleased sets heldKey to 0.
            key = heldKey;
            if((((((key) != (0)) ? canvas.getGameAction(key) : 0)) == (Canvas.LEFT)) & ((xg) > (1)))
            {
                xg -= 2;
                frameOffset = 2;
            }
            else if((((((key) != (0)) ? canvas.getGameAction(key) : 0)) == (Canvas.RIGHT)) & ((xg) < ((50) * (screen.getWidth()) / (130))))
            {
                xg += 2;
                frameOffset = 0;
            }
            gostFrameTicks++;
            // gostFrame advances on every sixth frame.
            if((gostFrameTicks) > (5))
            {
                gostFrame++;
                gostFrameTicks = 0;
            }
            // frameOffset picks the frame pair: 0 cycles gostFrame 1,2 and 2 cycles 3,4. Switching
            // from 0 to 2 leaves gostFrame at 1 or 2 until it climbs past them, because only values
            // above frameOffset + 2 wrap.
            if((gostFrame) > ((frameOffset) + (2)))
            {
               gostFrame = (frameOffset) + (1);
            }
            drawBonusRound();
            Thread.sleep(20);
        }
        // Two hazards can hit in one frame, so live can pass 0 (1 becomes -1).
        while(!(((((((key) != (0)) ? canvas.getGameAction(key) : 0)) == (Canvas.GAME_A)) | ((live) <= (0)) | ((cos) == (100)))));
        if((live) <= (0))
        {
            live = 1;
            while((50) >= live)
            {
                // Each offset is the difference of two draws in 0..3, so the image shakes by -3..3
                // pixels in each direction for 50 frames of 50 ms.
                graphics.drawImage(zab, (0) + (((RNG.nextInt() & Integer.MAX_VALUE) % ((4)))) - (((RNG.nextInt() & Integer.MAX_VALUE) % ((4)))), (0) + (((RNG.nextInt() & Integer.MAX_VALUE) % ((4)))) - (((RNG.nextInt() & Integer.MAX_VALUE) % ((4)))), 0x14);
                canvas.repaint();
                canvas.serviceRepaints();
                Thread.sleep(50);
                live++;
            }
            canvas.repaint();
            canvas.serviceRepaints();
            Thread.sleep(1000);
            FW.fw.destroyApp(true);
            Thread.currentThread().join();
            Thread.sleep(1000);
        }
        if((cos) == (100))
        {
            graphics.setColor(0, 0, 0);
            graphics.fillRect(0, 0, screen.getWidth(), screen.getHeight());
            graphics.setColor(0, 150, 0);
            graphics.drawString((("Это не Конец...")), 5, ((screen.getHeight()) / (2)) - (10), 0x14);
            canvas.repaint();
            canvas.serviceRepaints();
            Thread.sleep(1000);
            live = 1;
            while((700) >= live)
            {
                graphics.setColor(0, (((RNG.nextInt() & Integer.MAX_VALUE) % ((200)))), 0);
                // Each pass draws one character with a code from 0 to 599, at a random spot and in
                // a random green shade. 700 passes take at least 17.5 s.
                graphics.drawString((("") + ((char) (((RNG.nextInt() & Integer.MAX_VALUE) % ((600))))) + ("")), (((RNG.nextInt() & Integer.MAX_VALUE) % ((screen.getWidth())))), (((RNG.nextInt() & Integer.MAX_VALUE) % ((screen.getHeight())))), 0x14);
                canvas.repaint();
                canvas.serviceRepaints();
                Thread.sleep(25);
                live++;
            }
            canvas.repaint();
            canvas.serviceRepaints();
            Thread.sleep(1000);
            FW.fw.destroyApp(true);
            Thread.currentThread().join();
            Thread.sleep(1000);
        }
    }

    /**
     * Runs levels in order. The outer loop loads each level and plays any end animation. The inner
     * loop is the 20 ms frame loop, which ends on GAME_A, live at 0 or won at 1. The outer loop
     * ends on GAME_A, a loss or winning level maxl. Only that last case goes on to bonusRound().
     */
    static public void game() throws Exception
    {
        do
        {
            // level starts at 0, so the first pass loads level 1, and each win loads the next.
            if((level) < (maxl + 1))
            {
               xx = 0;
               background = 1;
               gostFrame = 1;
               frameOffset = 0;
               y = 30;
               xg = 1;
               yg = 2;
               level++;
               load(level);
               loadBackgrounds();
            }
            do
            {
                key = pressedKey;
                pressedKey = 0;
                // pressedKey was cleared above, so one press gives one move and holding a key does
                // not repeat.
                if(((((((key) != (0)) ? canvas.getGameAction(key) : 0)) == (Canvas.UP)))) up();
                else if((((((key) != (0)) ? canvas.getGameAction(key) : 0)) == (Canvas.LEFT)) & ((xg) > (1)))
                {
                    left();
                }
                else if((((((key) != (0)) ? canvas.getGameAction(key) : 0)) == (Canvas.RIGHT)) & ((xg) < (columns)))
                {
                    right();
                }
                // Cell effects use the cell at the player's row yg and column xg, after this
                // frame's move but before physics() changes yg.
                if((cells[(yg) - 1][(xg) - 1]) == (1))
                {
                    live -= 3;
                    // Only a standing or rising player is put into a fall from y = 25. The fall
                    // then takes 5 frames back to y = 30, during which this cell is not tested
                    // again.
                    if((falling) == (0))
                    {
                        falling = 1;
                        y = 25;
                    }
                }
                // A hit of 3 can pass 0 (2 becomes -1). Clamping makes live exactly 0, which the
                // == 0 tests below rely on.
                if((live) < (0))
                {
                    live = 0;
                }
                // Clearing the cell makes each collectible count once toward cos. maxCos from
                // load() is how many exist, so the cell holding 3 ends the level only after all are
                // taken.
                if((cells[(yg) - 1][(xg) - 1]) == (2))
                {
                    cells[(yg) - 1][(xg) - 1] = 0;
                    cos++;
                }
                if(((cells[(yg) - 1][(xg) - 1]) == (3)) & ((cos) == (maxCos)))
                {
                    won = 1;
                }
                physics();
                stepBackground();
                gostFrameTicks++;
                if((gostFrameTicks) > (5))
                {
                    gostFrame++;
                    gostFrameTicks = 0;
                }
                if((gostFrame) > ((frameOffset) + (2)))
                {
                   gostFrame = (frameOffset) + (1);
                }
                drawLevel();
                Thread.sleep(20);
            }
            while(!(((((((key) != (0)) ? canvas.getGameAction(key) : 0)) == (Canvas.GAME_A)) | ((live) == (0)) | ((won) == (1)))));
            // A loss slides endi in from the left, x going from -99 to 0 in 50 ms steps. live is
            // then left at 0, so the outer loop ends and game() returns.
            if((live) == (0))
            {
                live = 1;
                while((100) >= live)
                {
                    graphics.drawImage(endi, (0) + (-100) + (live), 0, 0x14);
                    canvas.repaint();
                    canvas.serviceRepaints();
                    Thread.sleep(50);
                    live++;
                }
                cos = 0;
                won = 0;
                canvas.repaint();
                canvas.serviceRepaints();
                Thread.sleep(1000);
                live = 0;
                level = 1;
            }
            // A win draws 101 white frames closing in from the corners, then redraws the level
            // through a clip that widens as live counts from 100 down to 0.
            if((won) == (1))
            {
                live = 0;
                while((100) >= live)
                {
                    graphics.setColor(255, 255, 255);
                    graphics.drawRect(0 + (live), 0 + (live), screen.getWidth() - (live), screen.getHeight() - (live));
                    graphics.setColor(0, 0, 0);
                    graphics.drawString((("") + (("Level:") + (level)) + ("")), 0, 0, 0x14);
                    canvas.repaint();
                    canvas.serviceRepaints();
                    Thread.sleep(50);
                    won = 0;
                    live++;
                }
                live = 100;
                while((0) <= live)
                {
                    // The last pass uses live 0, so the clip ends up covering the whole screen for
                    // later drawing.
                    graphics.setClip(0 + (live), 0 + (live), screen.getWidth() - (live), screen.getHeight() - (live));
                    drawLevel();
                    graphics.setColor(0, 0, 0);
                    graphics.drawString((("") + (("Level:") + (level)) + ("")), 0, 0, 0x14);
                    canvas.repaint();
                    canvas.serviceRepaints();
                    Thread.sleep(25);
                    live--;
                }
                canvas.repaint();
                canvas.serviceRepaints();
                Thread.sleep(1000);
            }
        }
        while(!(((((((key) != (0)) ? canvas.getGameAction(key) : 0)) == (Canvas.GAME_A)) | ((live) == (0)) | ((level) == (maxl)))));
        // Only a win of the last level leads on: a loss leaves live at 0, and GAME_A quits.
        if(((level) == (maxl)) & ((live) != (0)) & ((((key) != (0)) ? canvas.getGameAction(key) : 0) != (Canvas.GAME_A)))
        {
            live = 1;
            while((100) >= live)
            {
                graphics.drawImage(enda, (0) + (-100) + (live), (0) + (-100) + (live), 0x14);
                canvas.repaint();
                canvas.serviceRepaints();
                Thread.sleep(25);
                live++;
            }
            canvas.repaint();
            canvas.serviceRepaints();
            Thread.sleep(2000);
            bonusRound();
        }
    }

    /**
     * Sets up all shared state, counts the level resources, loads the images and runs game().
     * Placeholders and zero values keep the fields in a known state before loading.
     */
    static public void R() throws Exception
    {
        RNG = new Random();
        counters = new int[(25)];
        pressedKey = 0;
        heldKey = 0;
        backgrounds = new Image[(3)];
        counters[(0)] = 0;
        do
        {
            // 1x1 placeholders keep every slot non-null until loadImages() or loadBackgrounds()
            // fills it, and counters[0] is the loop counter.
            backgrounds[counters[(0)]] = Image.createImage(1, 1);
            counters[(0)]++;
        }
        while((counters[(0)]) <= (2));
        gost = new Image[(4)];
        counters[(0)] = 0;
        do
        {
            gost[counters[(0)]] = Image.createImage(1, 1);
            counters[(0)]++;
        }
        while((counters[(0)]) <= (3));
        key = 0;
        background = 0;
        gostFrame = 0;
        gostFrameTicks = 0;
        xx = 0;
        frameOffset = 0;
        yy = 0;
        falling = 0;
        y = 0;
        live = 0;
        cos = 0;
        res = null;
        // Two rows of 30. load() sets columns to 30, which must not exceed this width.
        cells = new int[(2)][(30)];
        column = 0;
        row = 0;
        tiles = new Image[(5)];
        counters[(0)] = 0;
        do
        {
           tiles[counters[(0)]] = Image.createImage(1, 1);
           counters[(0)]++;
        }
        while((counters[(0)]) <= (4));
        endi = Image.createImage(1, 1);
        enda = Image.createImage(1, 1);
        zab = Image.createImage(1, 1);
        xg = 0;
        yg = 0;
        columns = 0;
        maxCos = 0;
        won = 0;
        level = 0;
        maxl = 0;
        zzz = new String();
        poz = 0;
        poz2 = 0;
        poz3 = 0;
        yp = 0;
        yp2 = 0;
        yp3 = 0;
        if((P.a("/2.mid", "audio/midi")) != (-1))
        {
            maxl = 0;
        }
        if((P.a(-1)) != (-1))
        {
            maxl = 0;
        }
        if((P.a()) != (-1))
        {
            maxl = 0;
        }
        // The loop stops when S.r returns null for "/" + maxl + ".txt". If /1.txt and /2.txt give
        // non-null and /3.txt gives null, maxl leaves the loop as 3 and becomes 2 below.
        maxl = 0;
        // count the level files /1.txt, /2.txt, ... that exist
        do
        {
            // Each level file found is closed again.
            if((res) != (null))
            {
                S.r(res);
            }
            maxl++;
        }
        while((res = S.r((("/") + (maxl) + (".txt")))) != (null));
        maxl -= 1;
        // With no level resource found, game() is never reached.
        if((maxl) == (0))
        {
            FW.fw.destroyApp(true);
            Thread.currentThread().join();
            Thread.sleep(1000);
        }
        loadImages();
        game();
        FW.fw.destroyApp(true);
    }
}
