/*
 * Wraps a two-argument function as an Android checked-change listener, so a lambda can be set on a
 * CompoundButton; each toggle passes the button and its new checked state to the function.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class CheckedChangeListenerAdapter implements CompoundButton.OnCheckedChangeListener {
    private final Function2 function;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Object result = this.function.invoke(button, isChecked);
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
    }

    CheckedChangeListenerAdapter(Function2 function) {
        this.function = function;
    }
}
