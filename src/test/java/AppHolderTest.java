/*
 * Drives the whole program through MicroEmulator's headless runner. The app starts once for the
 * class, and the helpers select list items, send keys and poll the display, so each test sees the
 * screens and board left by the one before.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.*;
import org.junit.*;
import org.junit.runners.MethodSorters;

/**
 * Name order matters: the tests share one running MIDlet, and zExitClosesTheApplication has to run
 * last because it shuts that MIDlet down.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AppHolderTest
{
    static final String MEMO = "Memo,Kick-off,Help,Info,Exit";
    static Gui _Gui;
    static GameScreen _Game;

    @BeforeClass
    public static void start() throws Exception
    {
        org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "AppHolder"});
        _Gui = AppHolder.instance._Gui;
        assertEquals(MEMO, gui());
    }

    static void shown(Displayable d) throws Exception
    {
        // Polls up to 99 times at 20 ms, about two seconds, for the display to switch before
        // asserting.
        for(int i = 0; i < 99 && Display.getDisplay(AppHolder.instance).getCurrent() != d; i++)
            Thread.sleep(20);
        assertSame(d, Display.getDisplay(AppHolder.instance).getCurrent());
    }

    static String gui() throws Exception
    {
        Screen d = _Gui._Screen;
        shown(d);
        String s = d.getTitle();
        // Renders the screen as its title plus ':' and the message text for a Form, or plus ','
        // and each item for a List.
        if(d instanceof Form)
            s += ":" + ((StringItem) ((Form) d).get(0)).getText();
        for(int i = 0; d instanceof List && i < ((List) d).size(); i++)
            s += "," + ((List) d).getString(i);
        return s;
    }

    static String choose(int... items) throws Exception
    {
        for(int i : items)
        {
            // A Form has no selection, so the index is ignored and commandAction sends its single
            // code.
            if(_Gui._Screen instanceof List)
                ((List) _Gui._Screen).setSelectedIndex(i, true);
            _Gui.commandAction(List.SELECT_COMMAND, _Gui._Screen);
        }
        return gui();
    }

    static void play(int code) throws Exception
    {
        Application.handleMenuAction(code);
        _Game = AppHolder.instance._GameScreen;
        shown(_Game);
    }

    static void open(int card)
    {
        // Steps right until the column matches, then down, with both wrapping; the first key sent
        // also settles any pair left open.
        while(_Game._Selected != card)
            _Game.keyPressed(_Game._Selected % 4 == card % 4 ? Canvas.KEY_NUM8 : Canvas.KEY_NUM6);
        _Game.keyPressed(Canvas.KEY_NUM5);
    }

    @Test
    public void helpAndInfoScreens() throws Exception
    {
        Application.showGameMenu();
        // From the game menu, item 2 (Main Menu) then item 1 (Help); later Back presses return to
        // Help (102) or to the main menu (999).
        assertEquals("Help,Tutorial,Controls,Back", choose(2, 1));
        assertTrue(choose(0).startsWith("Tutorial:Your main"));
        assertTrue(choose(0, 1).startsWith("Controls:2, Navigation"));
        assertTrue(choose(0, 2, 2).startsWith("Info:Info and"));
        assertEquals(MEMO, choose(0));
    }

    @Test
    public void gameMenuReturnsToTheBoardOrRestarts() throws Exception
    {
        play(1);
        open(6);
        int[] cards = _Game._Cards.clone();
        _Game.keyPressed(Canvas.KEY_POUND);
        assertEquals("Game Menu,Return to Game,Restart,Main Menu,Exit", gui());
        play(501);
        assertEquals(6, _Game._First);
        assertArrayEquals(cards, _Game._Cards);
        play(502);
        // Restart reshuffles, so the layout is expected to differ and the open card to be closed.
        assertFalse(java.util.Arrays.equals(cards, _Game._Cards));
        assertEquals(-1, _Game._First);
    }

    @Test
    public void matchedPairsAreRemovedUntilTheBoardIsClear() throws Exception
    {
        play(1);
        for(int a = 0; a < 16; a++)
            for(int b = a + 1; b < 16; b++)
                if(_Game._Cards[a] >= 0 && _Game._Cards[a] == _Game._Cards[b])
                {
                    open(a);
                    open(b);
                }
        // One more key settles the last opened pair.
        _Game.keyPressed(Canvas.KEY_NUM6);
        for(int card : _Game._Cards)
            assertEquals(-1, card);
    }

    @Test
    public void mismatchedPairTurnsBack() throws Exception
    {
        play(1);
        while(_Game._Cards[0] == _Game._Cards[15])
            _Game.reset();
        open(0);
        // From cell 0, left wraps to 3, and UP, sent as a game action, wraps to 15.
        _Game.keyPressed(Canvas.KEY_NUM4);
        _Game.keyPressed(_Game.getKeyCode(Canvas.UP));
        _Game.keyPressed(Canvas.KEY_NUM5);
        assertEquals(15, _Game._Second);
        // This press settles the mismatch, so both cards stay on the board and close.
        _Game.keyPressed(Canvas.KEY_NUM2);
        assertTrue(_Game._Cards[0] >= 0 && _Game._Cards[15] >= 0);
        assertEquals(-1, _Game._First);
    }

    @Test
    public void zExitClosesTheApplication() throws Exception
    {
        Application.handleMenuAction(9);
        assertNotSame(AppHolder.instance, org.microemu.MIDletBridge.getCurrentMIDlet());
    }
}
