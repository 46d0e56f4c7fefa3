package com.gc.androidbats.teammanagement.ui.teamhome.community;

/**
 * Dialog positive-button callback that runs the supplied confirm action.
 */
final class ConfirmClickListener implements f.a.a.f_2.m_2 {
    ConfirmClickListener(j.f0.c.a<j.y> onConfirm) {
        this.onConfirm = onConfirm;
    }

    final j.f0.c.a<j.y> onConfirm;

    @Override
    public final void a(f.a.a.f_2 dialog, f.a.a.b action) {
        onConfirm.b();
    }
}
