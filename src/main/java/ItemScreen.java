/*
 * Shows the gold and item slots, moves a cursor with UP and DOWN, and on FIRE opens a MenuDialog
 * for the slot under it. While that dialog is visible it takes every key and is painted on top.
 * The static helpers read or change the screen's slots, cursor, gold and dialog.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class ItemScreen extends Canvas {

    // One row a slot: the item code (item id in the low 8 bits, its level above them), then its
    // enhancement.
    public int[][] slots = {{1 << 8, 0}, {1 << 8 | 1, 3}, {1 << 8 | 2, 0}};
    public int cursor;
    public MenuDialog dialog;
    public int gold = 300;

    public static int toItemId(int code) {
        // Masks off the level, so code 1 << 8 | 2 gives item id 2.
        return code & 0xFF;
    }

    public static String getItemTitle(ItemScreen screen) {
        int code = screen.slots[screen.cursor][0];
        return ItemTable.names[toItemId(code)] + " c\u1ea5p " + (code >> 8);
    }

    public static String getUpgradeTitle(ItemScreen screen, int[][] slots, int cursor) {
        int itemId = toItemId(slots[cursor][0]);
        int plus = slots[cursor][1];
        // The cost is column 0 of the item's enhanceTable row, so item 1 at +3 reads "+3 -> +4:
        // 150".
        return ItemTable.names[itemId] + " +" + plus + " -> +" + (plus + 1) + ": " + ItemTable.enhanceTable[itemId][0] + " v\u00e0ng";
    }

    // Returns 1 and changes nothing at the highest enhancement or when the gold is short.
    public static int checkEnhance(ItemScreen screen) {
        int[] slot = screen.slots[screen.cursor];
        int[] row = ItemTable.enhanceTable[toItemId(slot[0])];
        // Item 1 at +3 meets its highest of 3 and is refused; item 0 with 99 gold is refused
        // against its cost of 100.
        if (slot[1] >= row[1] || screen.gold < row[0]) {
            return 1;
        }
        // Gold is taken only after both checks pass, so 300 - 100 leaves 200 for item 0.
        screen.gold -= row[0];
        slot[1]++;
        return 0;
    }

    public static void refresh(ItemScreen screen) {
        // Adds one to the level above the id bits and leaves the id as it was: 1 << 8 | 1 becomes
        // 2 << 8 | 1.
        screen.slots[screen.cursor][0] += 1 << 8;
        screen.repaint();
    }

    // The last of the count lines is the option that closes the message.
    public static void showMessage(ItemScreen screen, String[] message, int count, int selected) {
        screen.dialog.show(count - 1, selected, message, null, screen);
    }

    @Override
    protected final void paint(Graphics g) {
        int lineHeight = g.getFont().getHeight();
        g.setColor(0x000000);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0xFFFFFF);
        g.drawString("V\u00e0ng: " + this.gold, 2, 2, Graphics.TOP | Graphics.LEFT);
        for (int i = 0; i < this.slots.length; i++) {
            int code = this.slots[i][0];
            String line = (i == this.cursor ? "> " : "  ") + ItemTable.names[toItemId(code)] + " c\u1ea5p " + (code >> 8) + " +" + this.slots[i][1];
            g.drawString(line, 2, 2 + (i + 1) * lineHeight, Graphics.TOP | Graphics.LEFT);
        }
        if (this.dialog != null && this.dialog.visible) {
            this.dialog.paint(g, getWidth(), getHeight());
        }
    }

    @Override
    protected final void keyPressed(int keyCode) {
        int action = getGameAction(keyCode);
        // An open dialog takes the key.
        if (this.dialog != null && this.dialog.visible) {
            this.dialog.keyPressed(action);
        } else if (action == UP) {
            // Adding length - 1 wraps UP without a negative remainder: (0 + 3 - 1) % 3 = 2.
            this.cursor = (this.cursor + this.slots.length - 1) % this.slots.length;
        } else if (action == DOWN) {
            this.cursor = (this.cursor + 1) % this.slots.length;
        } else if (action == FIRE) {
            if (this.dialog == null) {
                this.dialog = new MenuDialog();
            }
            String[] items = {getItemTitle(this), "C\u01b0\u1eddng h\u00f3a", "Th\u0103ng c\u1ea5p", "Tr\u1edf v\u1ec1"};
            // Option k runs actions[k], and the null for the last option makes it close the
            // dialog.
            MenuAction[] actions = {new EnhanceConfirmAction(this), new UpgradeAction(this), null};
            this.dialog.show(1, -1, items, actions, this);
        }
        repaint();
    }
}
