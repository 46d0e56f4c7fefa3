/*
 * Dialog and string operations that the manage-player flow calls on its host: errors, contact
 * picking, option prompts and confirmations, with ConfirmAction naming the save, delete and cancel
 * choices.
 */
package com.gc.androidbats.shared.ui.manageplayer;

import com.gc.androidbats.teammanagement.ui.teamhome.di.StringProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ManagePlayerDialogs extends StringProvider {
    public abstract void showError(String message);

    public abstract void selectContact(int requestCode, Integer selected);

    void showOptionDialog(String message, Function0<Unit> onSelect);

    void handleAction(ManagePlayerDialogs.ConfirmAction onConfirm);

    void showPrompt(String message, Function0<Unit> onConfirm);

    void showConfirmDialog(String message, Function0<Unit> onConfirm);

    public static final class DefaultImpls {
        /**
         * Default-argument bridge: a set 2 bit in mask means selected was omitted, so it becomes
         * null, and a non-null superCall is rejected.
         */
        public static void selectContact(ManagePlayerDialogs dialogs, int requestCode, Integer selected, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: selectContact");
            } else {
                // For example, mask 2 with selected 5 still calls selectContact(requestCode,
                // null).
                if ((mask & 2) != 0) {
                    selected = null;
                }

                dialogs.selectContact(requestCode, selected);
            }
        }

    }

    public static enum ConfirmAction {
        SAVE,
        DELETE,
        CANCEL
    }
}
