/*
 * Builds a CheckableValue (a checkbox row) from a key, a title and a selected flag.
 * FilterSelectionAdapter.showValues calls it through the generic three-argument Function3
 * interface when the option allows several values.
 */
package com.gc.androidbats.shared.ui.filter;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

// Constructor reference to CheckableValue.
final class CheckValueFactory extends FunctionReference implements Function3 {

    public static final CheckValueFactory INSTANCE = new CheckValueFactory();

    CheckValueFactory() {
        super(3);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(FilterSelectionAdapter.SelectableValue.CheckableValue.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of the constructor it names: two String parameters and a boolean,
        // returning void.
        return "<init>(Ljava/lang/String;Ljava/lang/String;Z)V";
    }

    public final FilterSelectionAdapter.SelectableValue.CheckableValue create(String p1, String p2, boolean p3) {
        return new FilterSelectionAdapter.SelectableValue.CheckableValue(p1, p2, p3);
    }

    /**
     * Casts the untyped arguments and forwards them to create. The third argument must be a
     * Boolean, or the cast throws.
     */
    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return create((String) p1, (String) p2, ((Boolean) p3).booleanValue());
    }

}
