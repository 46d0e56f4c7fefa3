/*
 * Ties a fragment to the presenter it exposes through getPresenter. Dependencies come in onAttach,
 * the view is handed over in onActivityCreated and taken back in onDetach. Subclasses must fill
 * their presenter in injectDependencies, or the other two steps do nothing.
 */
package com.gc.androidbats.userhome.ui;

import android.content.Context;
import android.os.Bundle;

import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.core.ui.MvpView;

import app.injector.main.MainActivityInjector;

/**
 * Base of the user home fragments: injects from the host's session when attached and keeps the
 * presenter attached to the fragment (which must be its MvpView) from onActivityCreated to onDetach. Without a session the
 * presenter stays null.
 */
public abstract class BaseFragment extends com.gc.androidbats.core.ui.BaseFragment {

    protected abstract void injectDependencies(MainActivityInjector mainActivityInjector);

    public abstract BasePresenter getPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts other than BaseLoginActivity get no injection.
        if (context instanceof BaseLoginActivity) {
            MainActivityInjector injector = ((BaseLoginActivity) context).getSessionHolder();
            if (injector != null) {
                injectDependencies(injector);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BasePresenter presenter = getPresenter();
        if (presenter != null) {
            // Casts this fragment; a subclass that is not an MvpView fails here with a
            // ClassCastException.
            presenter.attachView((MvpView) this);
        }
    }

    @Override
    public void onDetach() {
        BasePresenter presenter = getPresenter();
        // Detached before super.onDetach, while the fragment is still attached to its host.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDetach();
    }
}
