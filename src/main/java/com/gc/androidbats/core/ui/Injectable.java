/*
 * Empty marker interface; it adds no methods to the types that implement it.
 */
package com.gc.androidbats.core.ui;

public interface Injectable {
}
