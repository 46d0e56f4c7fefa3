/*
 * Contract for presenters: attachView binds a view of type V, and detachView releases it.
 */
package com.gc.androidbats.core.ui;

public interface Presenter<V extends MvpView> {
    void attachView(V v);

    void detachView();
}
