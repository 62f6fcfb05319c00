/**
 * Confirms an enhancement for the item under the owner screen's cursor. It looks up that item's
 * row in ItemTable.enhanceTable and, unless column 2 equals 1, shows a two-line message and stops.
 * Otherwise it opens the owner's shared dialog with a title line and two choices: the first runs
 * ItemScreen.checkEnhance, and the second only closes the dialog.
 */
public final class EnhanceConfirmAction implements MenuAction {

    public final ItemScreen owner;

    public EnhanceConfirmAction(ItemScreen itemScreen) {
        this.owner = itemScreen;
    }

    @Override
    public final void perform(MenuDialog dialog, ItemScreen screen) {
        dialog.dismissOnSelect = true;
        // Column 0 of the cursor's slot row is converted into the row index used for enhanceTable,
        // so the cursor must point at a filled slot.
        int itemId = ItemScreen.toItemId(this.owner.slots[this.owner.cursor][0]);
        if (ItemTable.enhanceTable[itemId][2] != 1) {
            String[] message = new String[2];
            message[0] = "V\u1eadt ph\u1ea9m n\u00e0y kh\u00f4ng th\u1ec3 c\u01b0\u1eddng h\u00f3a!";
            message[1] = "Tr\u1edf v\u1ec1";
            ItemScreen.showMessage(this.owner, message, 2, 0);
            return;
        }
        MenuAction[] actions = new MenuAction[2];
        actions[0] = new MenuAction() {
            @Override
            public final void perform(MenuDialog dialog2, ItemScreen screen2) {
                dialog2.dismissOnSelect = true;
                // Only a result of 1 from checkEnhance leads to a message here; any other value
                // closes the dialog silently.
                int result = ItemScreen.checkEnhance(EnhanceConfirmAction.this.owner);
                if (result == 1) {
                    String[] message = new String[2];
                    message[0] = "\u0110i\u1ec1u ki\u1ec7n c\u01b0\u1eddng h\u00f3a kh\u00f4ng \u0111\u01b0\u1ee3c \u0111\u00e1p \u1ee9ng, kh\u00f4ng th\u1ec3 c\u01b0\u1eddng h\u00f3a!";
                    message[1] = "Tr\u1edf v\u1ec1";
                    ItemScreen.showMessage(EnhanceConfirmAction.this.owner, message, 2, 0);
                }
            }
        };
        actions[1] = new MenuAction() {
            @Override
            public final void perform(MenuDialog dialog2, ItemScreen screen2) {
                dialog2.dismissOnSelect = true;
            }
        };
        // The dialog is created on first use and then reused by later actions on the same owner
        // screen.
        if (this.owner.dialog == null) {
            this.owner.dialog = new MenuDialog();
        }
        String upgradeTitle = ItemScreen.getUpgradeTitle(this.owner, this.owner.slots, this.owner.cursor);
        String[] items = {upgradeTitle, "X\u00e1c nh\u1eadn c\u01b0\u1eddng h\u00f3a", "H\u1ee7y b\u1ecf"};
        this.owner.dialog.show(1, -1, items, actions, screen);
    }
}
