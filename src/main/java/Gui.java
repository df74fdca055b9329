/*
 * Shows one screen at a time, either a List menu or a Form message, and keeps _Codes parallel to
 * it so commandAction can turn a choice into an action code for Application. setTitle must come
 * before setMenuSize or showMessage, which read currentTitle.
 */
import javax.microedition.lcdui.*;

// Menus and messages; a choice hands its code to Application
public class Gui implements CommandListener
{
    public String currentTitle;
    public Screen _Screen;
    private int[] _Codes;

    public void setTitle(String s)
    {
        currentTitle = s;
    }

    public void setMenuSize(int n)
    {
        _Codes = new int[n];
        show(new List(currentTitle, List.IMPLICIT));
    }

    public void addItem(String s, int code)
    {
        // append returns the new item's index, so the code array needs at least as many slots as
        // items added.
        _Codes[((List) _Screen).append(s, null)] = code;
    }

    public void showMessage(String text, String button, int code)
    {
        Form form = new Form(currentTitle);
        form.append(text);
        form.addCommand(new Command(button, Command.BACK, 1));
        _Codes = new int[] {code};
        show(form);
    }

    private void show(Screen screen)
    {
        _Screen = screen;
        _Screen.setCommandListener(this);
        AppHolder.instance.ActivateGui();
    }

    public void commandAction(Command c, Displayable d)
    {
        Application.handleMenuAction(_Codes[d instanceof List ? ((List) d).getSelectedIndex() : 0]);
    }
}
