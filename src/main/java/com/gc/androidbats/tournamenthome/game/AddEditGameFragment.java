/*
 * Hosts the add/edit game screen. It inflates the layout, wraps it in an AddEditGameScreen that
 * serves as the GameView, and takes a GamePresenter from the hosting context. The presenter is
 * linked to the view by dispatch on every resume and unlinked by release on every pause. The
 * presenter is looked up only in onActivityCreated and dropped in onDetach, so resume and pause do
 * nothing when no presenter was found.
 */
package com.gc.androidbats.tournamenthome.game;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseFragment;

import java.util.HashMap;

/**
 * Fragment that allows the adding or editing of a tournament game.
 */
public final class AddEditGameFragment extends BaseFragment {
    private GamePresenter controller;
    private GameView view;
    private HashMap viewCache;
    public static final Factory FACTORY = new Factory();

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Object obj;
        Context context = getContext();
        // A context that does not implement HasPresenter is treated as null, which leaves the
        // controller null.
        if (!(context instanceof HasPresenter)) {
            context = null;
        }
        HasPresenter hasPresenter = (HasPresenter) context;
        if (hasPresenter != null) {
            obj = hasPresenter.getPresenter();
        } else {
            obj = null;
        }
        // A presenter of any type other than GamePresenter makes this cast throw
        // ClassCastException.
        this.controller = (GamePresenter) obj;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View it = inflater.inflate(R.layout.fragment_addedit_tournament_game, container, false);
        this.view = new AddEditGameScreen(it);
        return it;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.controller = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        GamePresenter gamePresenter = this.controller;
        if (gamePresenter != null) {
            // Each release here pairs with the dispatch done in onResume.
            gamePresenter.release();
        }
    }

    @Override
    public void onResume() {
        GamePresenter gamePresenter;
        super.onResume();
        GameView gameView = this.view;
        // Both references are needed; the view exists only after onCreateView has run.
        if (gameView != null && (gamePresenter = this.controller) != null) {
            gamePresenter.dispatch(gameView);
        }
    }

    public static final class Factory {
        /**
         * The private constructor means instances come only through FACTORY.
         */
        private Factory() {
        }

        public final AddEditGameFragment create() {
            return new AddEditGameFragment();
        }
    }
}
