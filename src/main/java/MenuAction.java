/**
 * Work run when a MenuDialog option is chosen, given that dialog and its screen.
 */
public interface MenuAction {

    void perform(MenuDialog dialog, ItemScreen screen);
}
