import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Positions are kept in a 130-unit space and drawn at unit * size / 130. For example, x = 45 on a
 * 240-pixel width lands at 83.
 */
public class M extends GameCanvas implements Runnable
{
    static public Random RNG;
    static public Image I;
    static public M T;
    static public Graphics G;
    static public int KC;
    static public int KP;
    static public int IC[];
    static public Image gost[];
    static public int asd;
    static public int cos;
    static public Image gg[];
    static public Image endi;
    static public Image enda;
    static public int gostn;
    static public int gostn2;
    static public int n;
    static public int live;
    static public int inkarta;
    static public int kcos;
    static public int levvel;
    static public int maxl;
    static public Image zem[];
    static public int xx;
    static public int prig;
    static public int poz;
    static public int poz2;
    static public int poz3;
    static public InputStream res;
    static public int q11;
    static public int q22;
    static public int xg;
    static public int viig;
    static public int yy;
    static public int y;
    static public int xyz[][];
    static public int yg;
    static public int yp;
    static public int yp2;
    static public int yp3;
    static public Image zab;
    static public int zemn;
    static public String zzz;

    public M()
    {
        // false keeps key events going to keyPressed and keyReleased, which feed KC and KP.
        super(false);
        setFullScreenMode(true);
    }

    public void paint(Graphics g)
    {
        // 0x14 is TOP | LEFT, the anchor used for every draw in this class.
        g.drawImage(I, 0, 0, 0x14);
    }

    public void run()
    {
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
        KC = keyCode;
        KP = keyCode;
    }

    public void keyReleased(int keyCode)
    {
        // Any release clears KP, even while another key is still held.
        KP = 0;
    }

    static public void load(int l) throws Exception
    {
        res = S.r((("/") + (l) + (".txt")));
        inkarta = 30;
        q22 = 1;
        while((2) >= q22)
        {
            q11 = 1;
            while((inkarta) >= q11)
            {
                // Each byte is a digit character, and subtracting 48 ('0') turns '2' into 2.
                // Values above 0 index gg[value - 1] in drawLevel(), so a cell must hold 0..5.
                xyz[(q22) - 1][(q11) - 1] = S.rb(res) - 48;
                q11++;
            }
            // Two bytes after each row of 30 are read and dropped. live is only a scratch target
            // here and is set to 100 below.
            live = S.rb(res);
            live = S.rb(res);
            q22++;
        }
        // kcos counts the cells holding 2 in both rows.
        kcos = 0;
        q22 = 1;
        while((2) >= q22)
        {
            q11 = 1;
            while((inkarta) >= q11)
            {
                if((xyz[(q22) - 1][(q11) - 1]) == (2))
                {
                    kcos++;
                }
                q11++;
            }
            q22++;
        }
        S.r(res);
        live = 100;
        cos = 0;
        viig = 0;
    }

    static public void loadBackgrounds() throws Exception
    {
        // Odd levels use the /z backgrounds and even ones use /x.
        if((((levvel) % (2))) == (1))
        {
            zem[(1) - 1] = Lib_canvas.resize_image(Image.createImage((("/z") + (1) + (".gif"))), (I.getWidth()), (I.getHeight()));
            zem[(2) - 1] = Lib_canvas.resize_image(Image.createImage((("/z") + (2) + (".gif"))), (I.getWidth()), (I.getHeight()));
            zem[(3) - 1] = Lib_canvas.resize_image(Image.createImage((("/z") + (3) + (".gif"))), (I.getWidth()), (I.getHeight()));
        }
        else
        {
            zem[(1) - 1] = Lib_canvas.resize_image(Image.createImage((("/x") + (1) + (".gif"))), (I.getWidth()), (I.getHeight()));
            zem[(2) - 1] = Lib_canvas.resize_image(Image.createImage((("/x") + (2) + (".gif"))), (I.getWidth()), (I.getHeight()));
            zem[(3) - 1] = Lib_canvas.resize_image(Image.createImage((("/x") + (3) + (".gif"))), (I.getWidth()), (I.getHeight()));
        }
    }

    static public void loadImages() throws Exception
    {
        xx = 0;
        zemn = 1;
        gostn = 1;
        n = 0;
        y = 30;
        xg = 1;
        yg = 2;
        // Sprites are 50/130 of the canvas in each axis, so a 240-pixel width gives 50 * 240 / 130
        // = 92 px. Multiplying first keeps the fraction from truncating to 0.
        gost[(1) - 1] = Lib_canvas.resize_image(Image.createImage((("/") + (1) + (".png"))), ((50) * (I.getWidth()) / (130)), ((50) * (I.getHeight()) / (130)));
        gost[(2) - 1] = Lib_canvas.resize_image(Image.createImage((("/") + (2) + (".png"))), ((50) * (I.getWidth()) / (130)), ((50) * (I.getHeight()) / (130)));
        gost[(3) - 1] = Lib_canvas.resize_image(Image.createImage((("/") + (11) + (".png"))), ((50) * (I.getWidth()) / (130)), ((50) * (I.getHeight()) / (130)));
        gost[(4) - 1] = Lib_canvas.resize_image(Image.createImage((("/") + (21) + (".png"))), ((50) * (I.getWidth()) / (130)), ((50) * (I.getHeight()) / (130)));
        gg[(1) - 1] = Lib_canvas.resize_image(Image.createImage((("/") + (6) + (".png"))), ((50) * (I.getWidth()) / (130)), ((50) * (I.getHeight()) / (130)));
        gg[(2) - 1] = Lib_canvas.resize_image(Image.createImage((("/") + (4) + (".png"))), ((50) * (I.getWidth()) / (130)), ((50) * (I.getHeight()) / (130)));
        gg[(3) - 1] = Lib_canvas.resize_image(Image.createImage((("/") + (3) + (".png"))), ((50) * (I.getWidth()) / (130)), ((50) * (I.getHeight()) / (130)));
        gg[(4) - 1] = Lib_canvas.resize_image(Image.createImage((("/") + (7) + (".png"))), ((50) * (I.getWidth()) / (130)), ((50) * (I.getHeight()) / (130)));
        gg[(5) - 1] = Lib_canvas.resize_image(Image.createImage((("/") + (8) + (".png"))), ((50) * (I.getWidth()) / (130)), ((50) * (I.getHeight()) / (130)));
        endi = Lib_canvas.resize_image(Image.createImage("/endi.gif"), (I.getWidth()), (I.getHeight()));
        enda = Lib_canvas.resize_image(Image.createImage("/enda.gif"), (I.getWidth()), (I.getHeight()));
        zab = Lib_canvas.resize_image(Image.createImage("/zab.gif"), (I.getWidth()), (I.getHeight()));
    }

    static public void drawHud() throws Exception
    {
        G.setColor(250, 100, 100);
        G.drawString("live", 5, 0, 0x14);
        G.drawString("cos", 5, 10, 0x14);
        G.fillRect(25, 5, (((30) * (live)) / (100)), 5);
        // Both bars are 30 px when full, so live = 50 draws 15 px. A level with no pick-ups (kcos
        // = 0) shows a full cos bar.
        G.fillRect(25, 15, ((kcos) == (0)) ? (30) : (((30) * (cos)) / (kcos)), 5);
        G.setColor(150, 0, 0);
        G.drawRect(25, 5, 30, 5);
        G.drawRect(25, 15, 30, 5);
    }

    static public void drawLevel() throws Exception
    {
        G.drawImage(zem[(zemn) - 1], 0, 0, 0x14);
        G.drawImage(gost[(gostn) - 1], (((45) * (I.getWidth())) / (130)), (((y) * (I.getHeight())) / (130)), 0x14);
        // xg is a 1-based column. Cell xg-1 draws at the left, xg in the middle and xg+1 at 80
        // units. The xg > 1 and xg < inkarta tests keep the neighbour indices inside 0..29.
        if(((xg) > (1)) && ((xyz[(2) - 1][(((xg) - 1)) - 1]) > (0)))
        {
            G.drawImage(gg[(xyz[(2) - 1][(((xg) - 1)) - 1]) - 1], 0, (((40) * (I.getHeight())) / (130)), 0x14);
        }
        if(((xg) > (1)) && ((xyz[(1) - 1][(((xg) - 1)) - 1]) > (0)))
        {
            G.drawImage(gg[(xyz[(1) - 1][(((xg) - 1)) - 1]) - 1], 0, 0, 0x14);
        }
        if(((xyz[(2) - 1][(xg) - 1]) > (0)))
        {
            G.drawImage(gg[(xyz[(2) - 1][(xg) - 1]) - 1], (((45) * (I.getWidth())) / (130)), (((35) * (I.getHeight())) / (130)), 0x14);
        }
        if(((xyz[(1) - 1][(xg) - 1]) > (0)))
        {
            G.drawImage(gg[(xyz[(1) - 1][(xg) - 1]) - 1], (((45) * (I.getWidth())) / (130)), (((-5) * (I.getHeight())) / (130)), 0x14);
        }
        if(((xg) < (inkarta)) && ((xyz[(2) - 1][((xg) + (1)) - 1]) > (0)))
        {
            G.drawImage(gg[(xyz[(2) - 1][((xg) + (1)) - 1]) - 1], (((80) * (I.getWidth())) / (130)), (((40) * (I.getHeight())) / (130)), 0x14);
        }
        if(((xg) < (inkarta)) && ((xyz[(1) - 1][((xg) + (1)) - 1]) > (0)))
        {
            G.drawImage(gg[(xyz[(1) - 1][((xg) + (1)) - 1]) - 1], (((80) * (I.getWidth())) / (130)), 0, 0x14);
        }
        drawHud();
        // serviceRepaints blocks until the pending paint has run, so the frame is on screen before
        // the caller sleeps.
        T.repaint();
        T.serviceRepaints();
    }

    static public void bonusPhysics() throws Exception
    {
        // The three objects fall 2, 1 and 3 units per frame.
        yp += 2;
        yp2 += 1;
        yp3 += 3;
        if((yp) > (I.getHeight()))
        {
            // & Integer.MAX_VALUE clears the sign bit so the remainder is never negative. The range
            // is 0 to 80 * 130 / width - 1, so width 240 gives 0..42.
            poz = (RNG.nextInt() & Integer.MAX_VALUE) % ((((80) * (130)) / (I.getWidth())));
            yp = 0;
        }
        if((yp2) > (I.getHeight()))
        {
            poz2 = (RNG.nextInt() & Integer.MAX_VALUE) % ((((80) * (130)) / (I.getWidth())));
            yp2 = 0;
        }
        if((yp3) > (I.getHeight()))
        {
            poz3 = (RNG.nextInt() & Integer.MAX_VALUE) % ((((80) * (130)) / (I.getWidth())));
            yp3 = 0;
        }
        G.setColor(255, 255, 255);
        G.drawString((("") + ((y) + (40)) + ("")), 0, 0, 0x14);
        G.drawString((("") + (yp) + ("")), 0, 20, 0x14);
        // A hit needs xg..xg+50 to overlap poz..poz+50, with yp strictly between y+40 and y+90.
        // With xg = 10, poz = 30 and y = 30, yp = 75 is a hit.
        if(((xg) < ((poz + 50))) & (((xg) + 50) > (poz)) & (((y) + 40) < (yp)) & (((y) + 90) > (yp)))
        {
            live--;
            // A hazard hit moves the object sideways but keeps yp, so it keeps falling. The bonus
            // below restarts from the top instead.
            poz = (RNG.nextInt() & Integer.MAX_VALUE) % ((((80) * (130)) / (I.getWidth())));
        }
        if(((xg) < ((poz2 + 50))) & (((xg) + 50) > (poz2)) & (((y) + 40) < (yp2)) & (((y) + 90) > (yp2)))
        {
            live--;
            poz2 = (RNG.nextInt() & Integer.MAX_VALUE) % ((((80) * (130)) / (I.getWidth())));
        }
        if(((xg) < ((poz3 + 50))) & (((xg) + 50) > (poz3)) & (((y) + 40) < (yp3)) & (((y) + 90) > (yp3)))
        {
            // cos must land exactly on 100 to end the bonus round.
            cos += 5;
            poz3 = (RNG.nextInt() & Integer.MAX_VALUE) % ((((80) * (130)) / (I.getWidth())));
            yp3 = 0;
        }
    }

    static public void drawBonusRound() throws Exception
    {
        G.setColor(0, 0, 0);
        G.fillRect(0, 0, I.getWidth(), I.getHeight());
        G.drawImage(gost[(gostn) - 1], (((xg) * (I.getWidth())) / (130)), (((((y) + (40)) * (I.getHeight())) / (130))), 0x14);
        G.drawImage(gg[(4) - 1], (((poz) * (I.getWidth())) / (130)), (((yp) * (I.getHeight())) / (130)), 0x14);
        G.drawImage(gg[(4) - 1], (((poz2) * (I.getWidth())) / (130)), (((yp2) * (I.getHeight())) / (130)), 0x14);
        G.drawImage(gg[(5) - 1], (((poz3) * (I.getWidth())) / (130)), (((yp3) * (I.getHeight())) / (130)), 0x14);
        bonusPhysics();
        drawHud();
        T.repaint();
        T.serviceRepaints();
    }

    static public void up() throws Exception
    {
        yy = 1;
    }

    static public void down() throws Exception
    {
        yy = -1;
    }

    static public void left() throws Exception
    {
        xx = -1;
        n = 2;
        xg--;
    }

    static public void right() throws Exception
    {
        xx = 1;
        n = 0;
        xg++;
    }

    static public void physics() throws Exception
    {
        // Jump cycle: y rises 2 units per frame while prig is 0 and yy is 1, falls 1 per frame
        // while prig is 1, and lands at y == 30. From y = 30 it takes 13 frames up to y = 4, then
        // 26 frames back down.
        if(((prig) == (1)) & ((y) < (30)))
        {
            y++;
        }
        if((y) == (30))
        {
            prig = 0;
            yg = 2;
        }
        if(((prig) == (0)) & ((yy) == (1)))
        {
            y -= 2;
            // yg is the row checked for cells: row 1 from the first rising frame until landing,
            // row 2 on the ground.
            yg = 1;
        }
        if(((y) < (5)) & ((prig) == (0)))
        {
            prig = 1;
            yy = 0;
        }
    }

    static public void stepBackground() throws Exception
    {
        zemn += xx;
        xx = 0;
        // zemn cycles 1..3. xx is cleared each frame, so one move steps the background once.
        if((zemn) == (4))
        {
            zemn = 1;
        }
        if((zemn) == (0))
        {
            zemn = 3;
        }
    }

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
        // kcos = 100 makes the cos bar full at cos == 100.
        kcos = 100;
        // The first x positions use the same range as the respawns in bonusPhysics().
        poz = (RNG.nextInt() & Integer.MAX_VALUE) % ((((80) * (130)) / (I.getWidth())));
        poz2 = (RNG.nextInt() & Integer.MAX_VALUE) % ((((80) * (130)) / (I.getWidth())));
        poz3 = (RNG.nextInt() & Integer.MAX_VALUE) % ((((80) * (130)) / (I.getWidth())));
        yp = 0;
        yp2 = 0;
        yp3 = 0;
        G.setColor(0, 0, 0);
        G.fillRect(0, 0, I.getWidth(), I.getHeight());
        G.setColor(0, 255, 0);
        G.drawString((("Недайте другу")), 0, 0, 0x14);
        T.repaint();
        T.serviceRepaints();
        Thread.sleep(200);
        G.drawString((("напоить Госта")), 0, 20, 0x14);
        T.repaint();
        T.serviceRepaints();
        Thread.sleep(200);
        G.drawString((("\"Чаем\" =)")), 0, 40, 0x14);
        T.repaint();
        T.serviceRepaints();
        Thread.sleep(200);
        G.setColor(255, 255, 0);
        G.drawString((("Кнопками 4 и 6")), 0, 60, 0x14);
        T.repaint();
        T.serviceRepaints();
        Thread.sleep(3000);
        G.setColor(0, 0, 0);
        G.fillRect(0, 0, I.getWidth(), I.getHeight());
        live = 100;
        cos = 0;
        viig = 0;
        do
        {
            // KP is read here without clearing, so the move repeats every frame until keyReleased
            // sets KP to 0.
            asd = KP;
            // Moves are 2 units per frame, and right stops once xg reaches 50 * width / 130.
            if((((((asd) != (0)) ? T.getGameAction(asd) : 0)) == (Canvas.LEFT)) & ((xg) > (1)))
            {
                xg -= 2;
                n = 2;
            }
            else if((((((asd) != (0)) ? T.getGameAction(asd) : 0)) == (Canvas.RIGHT)) & ((xg) < ((50) * (I.getWidth()) / (130))))
            {
                xg += 2;
                n = 0;
            }
            gostn2++;
            // gostn advances on every sixth frame.
            if((gostn2) > (5))
            {
                gostn++;
                gostn2 = 0;
            }
            // n picks the frame pair: n = 0 cycles gostn 1,2 and n = 2 cycles 3,4. Switching from
            // 0 to 2 leaves gostn at 1 or 2 until it climbs past them, because only values above n
            // + 2 wrap.
            if((gostn) > ((n) + (2)))
            {
               gostn = (n) + (1);
            }
            drawBonusRound();
            Thread.sleep(20);
        }
        // Two hazards can hit in one frame, so live can pass 0 (1 becomes -1).
        while(!(((((((asd) != (0)) ? T.getGameAction(asd) : 0)) == (Canvas.GAME_A)) | ((live) <= (0)) | ((cos) == (100)))));
        if((live) <= (0))
        {
            live = 1;
            while((50) >= live)
            {
                // Each axis is shifted by (0..3) - (0..3), a jitter of -3..3 px.
                G.drawImage(zab, (0) + (((RNG.nextInt() & Integer.MAX_VALUE) % ((4)))) - (((RNG.nextInt() & Integer.MAX_VALUE) % ((4)))), (0) + (((RNG.nextInt() & Integer.MAX_VALUE) % ((4)))) - (((RNG.nextInt() & Integer.MAX_VALUE) % ((4)))), 0x14);
                T.repaint();
                T.serviceRepaints();
                Thread.sleep(50);
                live++;
            }
            T.repaint();
            T.serviceRepaints();
            Thread.sleep(1000);
            FW.fw.destroyApp(true);
            // join on the current thread waits for this thread to end, so it never returns, and
            // the thread parks here after destroyApp.
            Thread.currentThread().join();
            Thread.sleep(1000);
        }
        if((cos) == (100))
        {
            G.setColor(0, 0, 0);
            G.fillRect(0, 0, I.getWidth(), I.getHeight());
            G.setColor(0, 150, 0);
            G.drawString((("Это не Конец...")), 5, ((I.getHeight()) / (2)) - (10), 0x14);
            T.repaint();
            T.serviceRepaints();
            Thread.sleep(1000);
            live = 1;
            while((700) >= live)
            {
                G.setColor(0, (((RNG.nextInt() & Integer.MAX_VALUE) % ((200)))), 0);
                // Character codes 0..599, drawn in green shades 0..199.
                G.drawString((("") + ((char) (((RNG.nextInt() & Integer.MAX_VALUE) % ((600))))) + ("")), (((RNG.nextInt() & Integer.MAX_VALUE) % ((I.getWidth())))), (((RNG.nextInt() & Integer.MAX_VALUE) % ((I.getHeight())))), 0x14);
                T.repaint();
                T.serviceRepaints();
                Thread.sleep(25);
                live++;
            }
            T.repaint();
            T.serviceRepaints();
            Thread.sleep(1000);
            FW.fw.destroyApp(true);
            Thread.currentThread().join();
            Thread.sleep(1000);
        }
    }

    static public void game() throws Exception
    {
        do
        {
            // levvel starts at 0, so the first pass loads level 1, and each win loads the next.
            if((levvel) < (maxl + 1))
            {
               xx = 0;
               zemn = 1;
               gostn = 1;
               n = 0;
               y = 30;
               xg = 1;
               yg = 2;
               levvel++;
               load(levvel);
               loadBackgrounds();
            }
            do
            {
                asd = KC;
                KC = 0;
                // KC was cleared above, so one press gives one move and holding a key does not
                // repeat.
                if(((((((asd) != (0)) ? T.getGameAction(asd) : 0)) == (Canvas.UP)))) up();
                else if((((((asd) != (0)) ? T.getGameAction(asd) : 0)) == (Canvas.LEFT)) & ((xg) > (1)))
                {
                    left();
                }
                else if((((((asd) != (0)) ? T.getGameAction(asd) : 0)) == (Canvas.RIGHT)) & ((xg) < (inkarta)))
                {
                    right();
                }
                if((xyz[(yg) - 1][(xg) - 1]) == (1))
                {
                    live -= 3;
                    // On the ground a hazard forces a 5-frame drop from y = 25. yg stays 2, so
                    // live keeps losing 3 per frame while xg stays on that cell.
                    if((prig) == (0))
                    {
                        prig = 1;
                        y = 25;
                    }
                }
                // Damage comes in steps of 3, so live can jump past zero (2 becomes -1). Clamping
                // it makes the live == 0 test in the loop condition end the level.
                if((live) < (0))
                {
                    live = 0;
                }
                // Clearing the cell makes each collectible count once toward cos. kcos from load()
                // is how many exist, so the cell holding 3 ends the level only after all are
                // taken.
                if((xyz[(yg) - 1][(xg) - 1]) == (2))
                {
                    xyz[(yg) - 1][(xg) - 1] = 0;
                    cos++;
                }
                if(((xyz[(yg) - 1][(xg) - 1]) == (3)) & ((cos) == (kcos)))
                {
                    viig = 1;
                }
                physics();
                stepBackground();
                gostn2++;
                if((gostn2) > (5))
                {
                    gostn++;
                    gostn2 = 0;
                }
                if((gostn) > ((n) + (2)))
                {
                   gostn = (n) + (1);
                }
                drawLevel();
                Thread.sleep(20);
            }
            while(!(((((((asd) != (0)) ? T.getGameAction(asd) : 0)) == (Canvas.GAME_A)) | ((live) == (0)) | ((viig) == (1)))));
            if((live) == (0))
            {
                live = 1;
                while((100) >= live)
                {
                    // x runs from -99 to 0, sliding the image in from the left.
                    G.drawImage(endi, (0) + (-100) + (live), 0, 0x14);
                    T.repaint();
                    T.serviceRepaints();
                    Thread.sleep(50);
                    live++;
                }
                cos = 0;
                viig = 0;
                T.repaint();
                T.serviceRepaints();
                Thread.sleep(1000);
                live = 0;
                levvel = 1;
            }
            if((viig) == (1))
            {
                live = 0;
                while((100) >= live)
                {
                    G.setColor(255, 255, 255);
                    G.drawRect(0 + (live), 0 + (live), I.getWidth() - (live), I.getHeight() - (live));
                    G.setColor(0, 0, 0);
                    G.drawString((("") + (("Level:") + (levvel)) + ("")), 0, 0, 0x14);
                    T.repaint();
                    T.serviceRepaints();
                    Thread.sleep(50);
                    viig = 0;
                    live++;
                }
                live = 100;
                // live is reused as a loop counter in these animations and ends at -1, and load()
                // sets it back to 100. The last pass, at 0, sets the clip to the whole canvas, so
                // later drawing is not cut off.
                while((0) <= live)
                {
                    G.setClip(0 + (live), 0 + (live), I.getWidth() - (live), I.getHeight() - (live));
                    drawLevel();
                    G.setColor(0, 0, 0);
                    G.drawString((("") + (("Level:") + (levvel)) + ("")), 0, 0, 0x14);
                    T.repaint();
                    T.serviceRepaints();
                    Thread.sleep(25);
                    live--;
                }
                T.repaint();
                T.serviceRepaints();
                Thread.sleep(1000);
            }
        }
        while(!(((((((asd) != (0)) ? T.getGameAction(asd) : 0)) == (Canvas.GAME_A)) | ((live) == (0)) | ((levvel) == (maxl)))));
        // Only a win of the last level leads on: a loss leaves live at 0, and GAME_A quits.
        if(((levvel) == (maxl)) & ((live) != (0)) & ((((asd) != (0)) ? T.getGameAction(asd) : 0) != (Canvas.GAME_A)))
        {
            live = 1;
            while((100) >= live)
            {
                // Both coordinates run from -99 to 0, so the image slides in diagonally.
                G.drawImage(enda, (0) + (-100) + (live), (0) + (-100) + (live), 0x14);
                T.repaint();
                T.serviceRepaints();
                Thread.sleep(25);
                live++;
            }
            T.repaint();
            T.serviceRepaints();
            Thread.sleep(2000);
            bonusRound();
        }
    }

    static public void R() throws Exception
    {
        RNG = new Random();
        IC = new int[(25)];
        KC = 0;
        KP = 0;
        zem = new Image[(3)];
        IC[(0)] = 0;
        do
        {
            // 1x1 placeholders keep every slot non-null until loadImages() or loadBackgrounds()
            // fills it, and IC[0] is the loop counter.
            zem[IC[(0)]] = Image.createImage(1, 1);
            IC[(0)]++;
        }
        while((IC[(0)]) <= (2));
        gost = new Image[(4)];
        IC[(0)] = 0;
        do
        {
            gost[IC[(0)]] = Image.createImage(1, 1);
            IC[(0)]++;
        }
        while((IC[(0)]) <= (3));
        asd = 0;
        zemn = 0;
        gostn = 0;
        gostn2 = 0;
        xx = 0;
        n = 0;
        yy = 0;
        prig = 0;
        y = 0;
        live = 0;
        cos = 0;
        res = null;
        // Two rows of 30. load() sets inkarta to 30, which must not exceed this width.
        xyz = new int[(2)][(30)];
        q11 = 0;
        q22 = 0;
        gg = new Image[(5)];
        IC[(0)] = 0;
        do
        {
           gg[IC[(0)]] = Image.createImage(1, 1);
           IC[(0)]++;
        }
        while((IC[(0)]) <= (4));
        endi = Image.createImage(1, 1);
        enda = Image.createImage(1, 1);
        zab = Image.createImage(1, 1);
        xg = 0;
        yg = 0;
        inkarta = 0;
        kcos = 0;
        viig = 0;
        levvel = 0;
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
        // The loop stops on the first missing file, one past the last, so files 1..3 give maxl = 4
        // and then 3.
        maxl -= 1;
        // With no level files the app is ended before any loading.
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
