/*
 * Runs the program as a MIDlet: startApp publishes the static instance, builds the Gui and opens
 * the main menu. Later calls switch the display between the Gui's latest screen and one
 * GameScreen, made on first request.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

// The MIDlet: holds the menus and the game screen
public class AppHolder extends MIDlet
{
    public static AppHolder instance;
    public Gui _Gui;
    public GameScreen _GameScreen;

    protected void startApp()
    {
        // This must come first, since the Gui and the main menu reach this MIDlet through
        // instance.
        instance = this;
        _Gui = new Gui();
        Application.showMemoMenu();
    }

    protected void pauseApp()
    {
    }

    protected void destroyApp(boolean unconditional)
    {
    }

    public void ActivateGui()
    {
        Display.getDisplay(this).setCurrent(_Gui._Screen);
    }

    public void ActivateGameScreen()
    {
        if(_GameScreen == null)
            _GameScreen = new GameScreen();
        Display.getDisplay(this).setCurrent(_GameScreen);
    }

    public void CloseApplication()
    {
        destroyApp(true);
        notifyDestroyed();
    }
}
