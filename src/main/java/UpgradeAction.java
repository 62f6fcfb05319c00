/**
 * Opens the owner screen's shared dialog with a title from ItemScreen.getItemTitle and two
 * choices. The first choice calls ItemScreen.refresh on the owner, and the second only closes the
 * dialog. Each action, the outer one included, sets dismissOnSelect so that its dialog closes
 * after a choice.
 */
public final class UpgradeAction implements MenuAction {

    public final ItemScreen owner;

    public UpgradeAction(ItemScreen itemScreen) {
        this.owner = itemScreen;
    }

    @Override
    public final void perform(MenuDialog dialog, ItemScreen screen) {
        dialog.dismissOnSelect = true;
        MenuAction[] actions = new MenuAction[2];
        actions[0] = new MenuAction() {
            @Override
            public final void perform(MenuDialog dialog2, ItemScreen screen2) {
                dialog2.dismissOnSelect = true;
                ItemScreen.refresh(UpgradeAction.this.owner);
            }
        };
        actions[1] = new MenuAction() {
            @Override
            public final void perform(MenuDialog dialog2, ItemScreen screen2) {
                dialog2.dismissOnSelect = true;
            }
        };
        // The dialog is created on first use and shared with other actions of the same owner
        // screen.
        if (this.owner.dialog == null) {
            this.owner.dialog = new MenuDialog();
        }
        String itemTitle = ItemScreen.getItemTitle(this.owner);
        String[] items = {itemTitle, "Th\u0103ng C\u1ea5p ", "Tr\u1edf V\u1ec1"};
        this.owner.dialog.show(1, -1, items, actions, screen);
    }
}
