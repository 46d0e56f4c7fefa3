/*
 * Base presenter that holds one MvpView between attachView and detachView, plus a
 * CompositeSubscription for work tied to that attachment. attachView replaces both the view and
 * the set. detachView clears the set and drops the view, after which checkViewAttached throws
 * ViewNotAttachedException.
 */
package com.gc.androidbats.core.ui;

import rx.subscriptions.CompositeSubscription;

public class BasePresenter<T extends MvpView> implements Presenter<T> {
    protected CompositeSubscription compositeSubscription;
    private T view;

    public static class ViewNotAttachedException extends RuntimeException {
        public ViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before requesting data to the Presenter");
        }
    }

    @Override
    public void attachView(T mvpView) {
        this.view = mvpView;
        this.compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        if (this.compositeSubscription != null) {
            // clear() empties the set; attachView then makes a new one.
            this.compositeSubscription.clear();
        }
        if (this.view != null) {
            // After this, getView returns null until the next attachView.
            this.view = null;
        }
    }

    public void checkViewAttached() {
        if (!isViewAttached()) {
            throw new ViewNotAttachedException();
        }
    }

    public T getView() {
        return this.view;
    }

    public boolean isViewAttached() {
        return this.view != null;
    }
}
