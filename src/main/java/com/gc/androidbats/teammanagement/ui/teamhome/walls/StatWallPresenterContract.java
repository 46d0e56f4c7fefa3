/*
 * Empty interface that StatWallPresenter implements; it declares no methods.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.walls;

public interface StatWallPresenterContract {
}
