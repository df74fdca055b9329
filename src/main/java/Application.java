/**
 * Builds the app's menu and message screens on a shared GUI object and turns the action codes they
 * emit back into navigation. Each screen method sets a title on AppHolder.instance._Gui and adds
 * items or a message, each tagged with a code. When one is picked, handleMenuAction gets that code
 * and opens the matching screen, starts the game screen or closes the application.
 */
public final class Application
{


    // Dispatches a menu action code chosen in the GUI
    public static void handleMenuAction(int code)
    {
        // Some codes share a target: 999 and 503 both open the main menu, and 9 and 504 both close
        // the application. Codes not listed do nothing.
        switch(code)
        {
        case 999:
            showMemoMenu();
            break;

        case 9:
            AppHolder.instance.CloseApplication();
            break;

        // An existing game screen is reset first, so a new round starts instead of the old one
        // resuming.
        case 1:
            if(AppHolder.instance._GameScreen != null)
                AppHolder.instance._GameScreen.reset();
            AppHolder.instance.ActivateGameScreen();
            break;

        case 202: 
            showTutorialScreen();
            break;

        case 203: 
            showControlsScreen();
            break;

        // Resumes the current round without a reset, unlike 502 below.
        case 501: 
            AppHolder.instance.ActivateGameScreen();
            break;

        case 502: 
            AppHolder.instance._GameScreen.reset();
            AppHolder.instance.ActivateGameScreen();
            break;

        case 503: 
            showMemoMenu();
            break;

        case 504: 
            AppHolder.instance.CloseApplication();
            break;

        case 102: 
            showHelpMenu();
            break;

        case 103: 
            showInfoScreen();
            break;
        }
    }

    /**
     * Builds the main menu; its items emit 1, 102, 103 and 9, which handleMenuAction handles.
     */
    public static void showMemoMenu()
    {
        String s = "Memo";
        // Already showing this screen
        if(AppHolder.instance._Gui.currentTitle == s)
            return;
        AppHolder.instance._Gui.setTitle(s);
        AppHolder.instance._Gui.setMenuSize(5);
        AppHolder.instance._Gui.addItem("Kick-off", 1);
        AppHolder.instance._Gui.addItem("Help", 102);
        AppHolder.instance._Gui.addItem("Info", 103);
        AppHolder.instance._Gui.addItem("Exit", 9);
    }

    private static void showHelpMenu()
    {
        String s = "Help";
        if(AppHolder.instance._Gui.currentTitle == s)
            return;
        AppHolder.instance._Gui.setTitle(s);
        AppHolder.instance._Gui.setMenuSize(4);
        // Back emits 999 and returns to the main menu; the Tutorial and Controls screens send 102,
        // which leads back here.
        AppHolder.instance._Gui.addItem("Tutorial", 202);
        AppHolder.instance._Gui.addItem("Controls", 203);
        AppHolder.instance._Gui.addItem("Back", 999);
    }

    private static void showTutorialScreen()
    {
        String s = "Tutorial";
        if(AppHolder.instance._Gui.currentTitle == s)
            return;
        AppHolder.instance._Gui.setTitle(s);
        // The button emits 102, so Back returns to the Help menu.
        AppHolder.instance._Gui.showMessage("Your main goal is to remove all cards from board by matching pairs of identical cards. Cards are removed after you open two identical cards. Use navigation keys or 2, 4, 6 and 8 to move selector. Use navigation key centre or 5 to open selected card.\nPress * or # during game to access the menu.", "Back", 102);
    }

    private static void showControlsScreen()
    {
        String s = "Controls";
        if(AppHolder.instance._Gui.currentTitle == s)
            return;
        AppHolder.instance._Gui.setTitle(s);
        AppHolder.instance._Gui.showMessage("2, Navigation key up - Move selector up\n4, Navigation key left - Move selector left\n6, Navigation key right - Move selector right\n8, Navigation key down - Move selector down\n5, Navigation key centre - Open selected card\n*, # - Access menu", "Back", 102);
    }

    private static void showInfoScreen()
    {
        String s = "Info";
        if(AppHolder.instance._Gui.currentTitle == s)
            return;
        AppHolder.instance._Gui.setTitle(s);
        // Back emits 999, which leads to the main menu rather than to Help.
        AppHolder.instance._Gui.showMessage("Info and support:\nwww.studio.example\nMemo - Sexy Football Stars\n(c) 2010 Example Studio Ltd.\nVersion 1.0.0", "Back", 999);
    }

    public static void showGameMenu()
    {
        String s = "Game Menu";
        // The title check here only skips the rebuild. The GUI is still activated below, so each
        // call shows the menu even when it is already built.
        if(AppHolder.instance._Gui.currentTitle != s)
        {
            AppHolder.instance._Gui.setTitle(s);
            AppHolder.instance._Gui.setMenuSize(4);
            AppHolder.instance._Gui.addItem("Return to Game", 501);
            AppHolder.instance._Gui.addItem("Restart", 502);
            AppHolder.instance._Gui.addItem("Main Menu", 503);
            AppHolder.instance._Gui.addItem("Exit", 504);
        }
        AppHolder.instance.ActivateGui();
    }
}
