/*
 * Draws a menu over ItemScreen and handles its keys. show loads title lines, options and their
 * actions, and keyPressed moves the selection or runs the chosen action. paint wraps each line
 * into a box centred vertically across the full width. An action that calls show replaces the
 * contents in place.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class MenuDialog {

    public boolean dismissOnSelect;
    public boolean visible;
    private int first;
    private int selected;
    private String[] items;
    private MenuAction[] actions;
    private ItemScreen screen;

    /**
     * The items before first are title lines; items[first + k] is option k and runs actions[k].
     */
    public final void show(int first, int selected, String[] items, MenuAction[] actions, ItemScreen screen) {
        this.first = first;
        this.selected = selected < 0 ? 0 : selected;
        this.items = items;
        this.actions = actions;
        this.screen = screen;
        // An action that shows another menu here clears the flag, so the dialog stays open.
        this.dismissOnSelect = false;
        this.visible = true;
    }

    public final void keyPressed(int gameAction) {
        // Options are the items after the title lines; ItemScreen's menu has 4 items with first 1,
        // which gives 3 options.
        int count = this.items.length - this.first;
        if (gameAction == Canvas.UP) {
            // Adding count - 1 rather than subtracting 1 keeps the result non-negative: from 0
            // with 3 options, (0 + 2) % 3 = 2.
            this.selected = (this.selected + count - 1) % count;
        } else if (gameAction == Canvas.DOWN) {
            this.selected = (this.selected + 1) % count;
        } else if (gameAction == Canvas.FIRE) {
            // A null actions array, which messages use, or a null entry closes the dialog without
            // running anything.
            MenuAction action = this.actions == null ? null : this.actions[this.selected];
            if (action == null) {
                this.visible = false;
                return;
            }
            action.perform(this, this.screen);
            // The flag is read only after perform returns, so it holds whatever the action left.
            if (this.dismissOnSelect) {
                this.visible = false;
            }
        }
    }

    public final void paint(Graphics g, int width, int height) {
        Font font = g.getFont();
        Vector lines = new Vector();
        for (int i = 0; i < this.items.length; i++) {
            String text = (i == this.first + this.selected ? "> " : "") + this.items[i];
            // A line wider than the box wraps, at a space where there is one.
            while (text.length() > 0) {
                int end = text.length();
                // Shortens the cut until the prefix fits width minus 8, a 4-pixel margin on each
                // side. end never drops below 1, so each pass consumes text and the loop ends.
                while (end > 1 && font.stringWidth(text.substring(0, end)) > width - 8) {
                    end--;
                }
                // A space found at index 0 is ignored, so a break never leaves a line holding only
                // that space; otherwise the line ends just after the space.
                if (end < text.length() && text.lastIndexOf(' ', end) > 0) {
                    end = text.lastIndexOf(' ', end) + 1;
                }
                lines.addElement(text.substring(0, end));
                text = text.substring(end);
            }
        }
        // Two pixels of padding go above the first line and two below the last.
        int boxHeight = lines.size() * font.getHeight() + 4;
        int top = (height - boxHeight) / 2;
        g.setColor(0x000080);
        g.fillRect(0, top, width, boxHeight);
        g.setColor(0xFFFFFF);
        g.drawRect(0, top, width - 1, boxHeight - 1);
        for (int i = 0; i < lines.size(); i++) {
            g.drawString((String) lines.elementAt(i), 4, top + 2 + i * font.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
    }
}
