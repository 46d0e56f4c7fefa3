/*
 * Shows a roster-sharing screen for one team. The factory packs a team and roster properties as
 * JSON into the arguments, and onActivityCreated parses them back with Gson type tokens. It then
 * injects the repository through the session when the host activity supports it, and builds a
 * RosterSharePresenter. The presenter is bound to the view holder on each resume and released on
 * each pause. The fragment is passed to the presenter as its navigator, and showRoster and close
 * forward to the host when it implements RosterShareListener.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.rostershare;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.gc.android.R;
import com.gc.androidbats.core.services.roster.RosterService;
import com.gc.androidbats.core.ui.BaseFragment;
import com.gc.androidbats.core.ui.SessionAware;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.OpponentSearchContract;

import com.google.gson.Gson;

import app.game.sync.TeamRepository;
import app.search.filter.TeamSearchSource;
import app.util.JsonUtilsKt;
import app.util.KeyboardUtilsKt;

import kotlin.Unit;

import java.util.HashMap;

public final class RosterShareFragment extends BaseFragment implements RosterShareNavigator {

    public static final RosterShareFragmentFactory FACTORY = new RosterShareFragmentFactory();

    public static final class RosterShareFragmentFactory {
        private RosterShareFragmentFactory() {
        }

        /**
         * Both values travel as JSON strings under the keys "team" and "properties", which
         * onActivityCreated reads back with matching type tokens; renaming a key on one side only
         * makes the screen throw.
         */
        public RosterShareFragment newInstance(OpponentSearchContract.Team team, RosterService.RosterProperties properties) {
            Bundle bundle = new Bundle();
            bundle.putString("team", JsonUtilsKt.toJson(team));
            bundle.putString("properties", JsonUtilsKt.toJson(properties));
            RosterShareFragment it = new RosterShareFragment();
            it.setArguments(bundle);
            return it;
        }
    }

    /**
     * Filled by RosterShareFragmentMembersInjector when the session component injects this
     * fragment; the presenter and the TeamSearchSource both receive it.
     */
    public TeamRepository repository;

    /**
     * Does nothing while viewCache is null.
     */
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arg = getArguments();
        if (arg != null) {
            String teamJson = arg.getString("team");
            // A missing key and JSON that parses to null both end in the exception below, so a
            // fragment built without the factory fails here rather than later in the presenter.
            OpponentSearchContract.Team team = teamJson == null ? null
                    : (OpponentSearchContract.Team) new Gson().fromJson(teamJson, new TeamTypeToken().getType());
            if (team == null) {
                throw new IllegalStateException("Roster sharing needs a team");
            }

            String propertiesJson = arg.getString("properties");
            RosterService.RosterProperties properties = propertiesJson == null ? null
                    : (RosterService.RosterProperties) new Gson().fromJson(propertiesJson, new RosterPropertiesTypeToken().getType());
            if (properties == null) {
                throw new IllegalStateException("Roster sharing needs properties");
            }

            // Only SessionAware hosts inject this fragment; other hosts skip injection, and
            // repository is passed on below as it stands.
            FragmentActivity hostActivity = getActivity();
            if (hostActivity instanceof SessionAware) {
                ((SessionAware) hostActivity).whenSessionAvailable(sessionComponent -> {
                    sessionComponent.inject(this);
                    return Unit.INSTANCE;
                });
            }

            Context context = getContext();
            if (context != null) {
                // Returning here skips the finish call below, so the activity is finished only
                // when arguments are absent or no context is attached.
                presenter = new RosterSharePresenter(this, repository, team, properties, new TeamSearchSource(repository, context));
                return;
            }
        }

        // Without arguments or a context there is nothing to show
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Object holder = context;
        // The listener is the attached context only when it implements RosterShareListener;
        // otherwise it is cleared, and showRoster and close then do nothing.
        if (!(holder instanceof RosterShareListener)) {
            holder = null;
        }

        listener = (RosterShareListener) holder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rostershare, container, false);
        viewHolder = new RosterShareAdapter(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        // With the presenter dropped, a later onResume skips binding until onActivityCreated
        // builds a new one.
        presenter = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            // Release pairs with bind in onResume, so the presenter is attached to the views only
            // while the fragment is resumed.
            presenter.release();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        RosterShareAdapter currentViewHolder = viewHolder;
        if (currentViewHolder != null && presenter != null) {
            presenter.bind(currentViewHolder);
        }

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Hides the keyboard, passing the list view when a view holder exists and null
            // otherwise.
            KeyboardUtilsKt.hideKeyboard(activity, viewHolder != null ? viewHolder.getRecyclerView() : null);
        }

    }

    @Override
    public void showRoster(RosterShareContract.Roster player) {
        RosterShareFragment.RosterShareListener listener = RosterShareFragment.this.listener;
        if (listener != null) {
            // Hands the chosen roster entry to the host; nothing happens if the host is not a
            // listener or the fragment is detached.
            listener.onRosterChosen(player);
        }

    }

    @Override
    public void close() {
        RosterShareFragment.RosterShareListener listener = RosterShareFragment.this.listener;
        if (listener != null) {
            listener.dismiss();
        }

    }

    private RosterShareFragment.RosterShareListener listener;

    private RosterSharePresenter presenter;

    private RosterShareAdapter viewHolder;

    private HashMap viewCache;

    public interface RosterShareListener {

        void dismiss();

        void onRosterChosen(RosterShareContract.Roster player);
    }

}
