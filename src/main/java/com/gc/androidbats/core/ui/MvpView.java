/*
 * Empty base type for the views that a Presenter attaches and detaches.
 */
package com.gc.androidbats.core.ui;

public interface MvpView {
}
