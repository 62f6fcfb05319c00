/*
 * Starts MicroEmulator headless once for the class and checks that the MIDlet shows ItemScreen. It
 * then drives fresh ItemScreen objects with game-action keys and checks gold, slots and dialog
 * visibility. The sequences follow the menu built in ItemScreen.keyPressed: option 0 runs
 * EnhanceConfirmAction, option 1 runs UpgradeAction, and option 2 closes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class ItemScreenTest {

    @BeforeClass
    public static void startPhone() {
        Headless.main(new String[] {"GameMIDlet"});
    }

    /**
     * Turns each game action into a key code, which keyPressed maps back through getGameAction.
     */
    private static void press(ItemScreen screen, int... gameActions) {
        for (int gameAction : gameActions) {
            screen.keyPressed(screen.getKeyCode(gameAction));
        }
    }

    @Test
    public void startShowsItemScreen() throws InterruptedException {
        Display display = Display.getDisplay(MIDletBridge.getCurrentMIDlet());
        // The phone starts the MIDlet on its own thread, from its own class loader.
        for (int i = 0; i < 50 && display.getCurrent() == null; i++) {
            Thread.sleep(100);
        }
        // The name is compared because a class from another loader is a different type from this
        // test's ItemScreen.
        assertEquals("ItemScreen", display.getCurrent().getClass().getName());
    }

    @Test
    public void enhanceTakesGoldAndRaisesEnhancement() {
        ItemScreen screen = new ItemScreen();
        // FIRE opens the menu on item 0 and FIRE picks option 0; after the third FIRE, 300 - 100
        // gold leaves 200 and +0 becomes +1.
        press(screen, Canvas.FIRE, Canvas.FIRE, Canvas.FIRE);
        assertEquals(200, screen.gold);
        assertEquals(1, screen.slots[0][1]);
        assertFalse(screen.dialog.visible);
    }

    @Test
    public void enhanceRefusesItemThatCannotBeEnhanced() {
        ItemScreen screen = new ItemScreen();
        // The message's one option closes it; a confirm menu would have led to another message.
        press(screen, Canvas.UP, Canvas.FIRE, Canvas.FIRE, Canvas.FIRE);
        // UP wraps the cursor from 0 to 2, whose enhanceTable row has a highest of 0, so nothing
        // changes.
        assertFalse(screen.dialog.visible);
        assertEquals(0, screen.slots[2][1]);
        assertEquals(300, screen.gold);
    }

    @Test
    public void enhanceRefusesAtHighestOrWhenGoldIsShort() {
        ItemScreen screen = new ItemScreen();
        // DOWN picks item 1, already at its highest of +3, so the refusal leaves a message
        // showing.
        press(screen, Canvas.DOWN, Canvas.FIRE, Canvas.FIRE, Canvas.FIRE);
        assertTrue(screen.dialog.visible);
        assertEquals(3, screen.slots[1][1]);
        // FIRE closes that message and UP returns to item 0; 99 gold is one short of its cost.
        press(screen, Canvas.FIRE, Canvas.UP);
        screen.gold = 99;
        press(screen, Canvas.FIRE, Canvas.FIRE, Canvas.FIRE);
        assertTrue(screen.dialog.visible);
        assertEquals(0, screen.slots[0][1]);
        assertEquals(99, screen.gold);
    }

    @Test
    public void upgradeRaisesLevel() {
        ItemScreen screen = new ItemScreen();
        press(screen, Canvas.FIRE, Canvas.DOWN, Canvas.FIRE, Canvas.FIRE);
        assertEquals(2, screen.slots[0][0] >> 8);
        assertFalse(screen.dialog.visible);
    }
}
