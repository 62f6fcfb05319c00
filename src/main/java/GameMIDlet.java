/*
 * Starts the game by showing a new ItemScreen whenever the platform calls startApp; pausing and
 * destroying do nothing.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class GameMIDlet extends MIDlet {

    @Override
    protected final void startApp() {
        Display.getDisplay(this).setCurrent(new ItemScreen());
    }

    @Override
    protected final void pauseApp() {
    }

    @Override
    protected final void destroyApp(boolean unconditional) {
    }
}
