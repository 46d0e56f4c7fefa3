/*
 * Empty marker interface, implemented by ScorekeepingPresenter alongside ScorekeepingPresenterTag.
 */
package com.gc.androidbats.scorekeeping;

public interface ScorekeepingTag {
}
