/*
 * Lets a view show a loading indicator that the presenter switches on and off.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.presenter;

public interface LoadingView {
    void showLoading(boolean loading);
}
