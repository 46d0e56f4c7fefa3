/*
 * Adapts a Kotlin no-argument callback to the dialog's button callback: any click routed to it
 * runs the callback, ignoring which dialog and which button were pressed.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community;

final class ConfirmClickListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    ConfirmClickListener(kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm) {
        this.onConfirm = onConfirm;
    }

    final kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm;

    @Override
    public final void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction action) {
        onConfirm.invoke();
    }
}
