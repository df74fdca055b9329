/*
 * Plays a memory game on a 4 x 4 grid. reset shuffles eight pairs into _Cards, and keyPressed
 * moves a wrapping selector and opens up to two cards, settling them on the following key press.
 * paint draws the board from that shared state, while star or pound hands control to the game menu
 * without touching the board.
 */
import java.util.Random;
import javax.microedition.lcdui.*;

// The game: a 4 x 4 board of face-down cards in pairs
public class GameScreen extends Canvas
{
    // Pair of each card, -1 once removed
    public int[] _Cards = new int[16];
    public int _Selected;
    // Open cards, -1 for none; a pair is settled on the next key press
    public int _First;
    public int _Second;
    private Random _Random = new Random();

    public GameScreen()
    {
        reset();
    }

    public void reset()
    {
        for(int i = 0; i < 16; i++)
        {
            // This is an inside-out shuffle: slot i takes the value at a random j in 0..i, and j
            // gets pair i / 2, so each pair 0..7 lands twice and every old value, -1 included, is
            // overwritten.
            int j = _Random.nextInt(i + 1);
            _Cards[i] = _Cards[j];
            _Cards[j] = i / 2;
        }
        _Selected = 0;
        _First = _Second = -1;
    }

    protected void keyPressed(int key)
    {
        if(key == KEY_STAR || key == KEY_POUND)
        {
            Application.showGameMenu();
            return;
        }
        // Settling waits for the next key so both cards stay visible meanwhile, and this same
        // press still moves or opens as well.
        if(_Second >= 0)
        {
            if(_Cards[_First] == _Cards[_Second])
                _Cards[_First] = _Cards[_Second] = -1;
            _First = _Second = -1;
        }
        int action = getGameAction(key);
        int row = _Selected / 4, col = _Selected % 4;
        // Adding 3 and then taking mod 4 below steps back with wrap-around: from cell 0, UP makes
        // row 3, so the selector lands on 12.
        if(key == KEY_NUM2 || action == UP)
            row += 3;
        else if(key == KEY_NUM8 || action == DOWN)
            row++;
        else if(key == KEY_NUM4 || action == LEFT)
            col += 3;
        else if(key == KEY_NUM6 || action == RIGHT)
            col++;
        else if((key == KEY_NUM5 || action == FIRE) && _Cards[_Selected] >= 0 && _Selected != _First)
        {
            if(_First < 0)
                _First = _Selected;
            else
                _Second = _Selected;
        }
        _Selected = row % 4 * 4 + col % 4;
        repaint();
    }

    protected void paint(Graphics g)
    {
        int w = getWidth() / 4, h = getHeight() / 4;
        g.setColor(0x207020);
        g.fillRect(0, 0, getWidth(), getHeight());
        for(int i = 0; i < 16; i++)
        {
            int x = i % 4 * w, y = i / 4 * h;
            boolean open = i == _First || i == _Second;
            if(i == _Selected)
            {
                g.setColor(0xFFFF00);
                // Because the card is drawn inset by 3 pixels, this fill shows as a border, and a
                // removed card leaves only the fill or the green background.
                g.fillRect(x, y, w, h);
            }
            if(_Cards[i] >= 0)
            {
                g.setColor(open ? 0xFFFFFF : 0x2040A0);
                g.fillRect(x + 3, y + 3, w - 6, h - 6);
                g.setColor(0);
                if(open)
                    g.drawString("" + (_Cards[i] + 1), x + w / 2, y + h / 3, Graphics.TOP | Graphics.HCENTER);
            }
        }
    }
}
