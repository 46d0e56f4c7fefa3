/*
 * Marker view type for login screens; it adds nothing to MvpView.
 */
package com.gc.androidbats.core.ui;

public interface LoginView extends MvpView {
}
