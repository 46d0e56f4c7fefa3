/*
 * Empty marker interface implemented by TeamSearchPresenter; it declares no methods.
 */
package com.gc.androidbats.teammanagement.ui.teamsearch;

public interface TeamSearchPresenterContract {
}
