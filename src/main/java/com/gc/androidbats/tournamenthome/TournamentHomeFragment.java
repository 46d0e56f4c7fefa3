/*
 * Fragment hosting the tournament home screen: it inflates the layout and wraps it, together with
 * the activity's tab strip, in a TournamentHomeView2. When the host context implements
 * PresenterHost, it takes its presenter from there. On resume the presenter gets the view through
 * onPlayStatusSelected, and on pause it is released. The current pager page is saved under
 * "current_page", and on restore it is handed to the view as a pending page, so the next details
 * shown scroll back to it.
 */
package com.gc.androidbats.tournamenthome;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import app.util.Releasable;

import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseFragment;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class TournamentHomeFragment extends BaseFragment {
   private TournamentHomePresenter listener;
   private TournamentHomeView2 view;
   private HashMap viewCache;
   public static final TournamentHomeFragment.Companion companion = new TournamentHomeFragment.Companion(null);

   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   public final Integer getCurrentPage() {
      Integer page;
      if (this.view != null) {
         page = this.view.getCurrentPage();
      } else {
         page = null;
      }

      return page;
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      Context context = this.getContext();
      // A context that does not implement PresenterHost leaves listener null, and every later
      // presenter call is then skipped.
      if (!(context instanceof PresenterHost)) {
         context = null;
      }

      PresenterHost host = (PresenterHost)context;
      this.listener = host != null ? host.getPresenter() : null;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View root = inflater.inflate(R.layout.fragment_tournament_home, container, false);
      Activity activity = this.getActivity();
      // The tabs live in the activity's layout, not in this fragment's, so the activity must
      // already contain tournament_home_tabs before the view is built.
      TabLayout tabs = (TabLayout)activity.findViewById(R.id.tournament_home_tabs);
      FragmentManager fragmentManager = this.getFragmentManager();
      this.view = new TournamentHomeView2(root, tabs, fragmentManager);
      return root;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public void onDetach() {
      super.onDetach();
      // Drops the presenter so that a detached fragment keeps no reference to it.
      this.listener = null;
   }

   @Override
   public void onPause() {
      super.onPause();
      // The presenter is used as a Releasable here, and releasing it on pause pairs with handing
      // it the view again on resume.
      Releasable releasable = this.listener;
      if (releasable != null) {
         releasable.release();
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      if (this.listener != null) {
         TournamentHomePresenter presenter = this.listener;
         presenter.onPlayStatusSelected(this.view);
      }

   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // Relies on onCreateView having set view first.
      outState.putInt("current_page", this.view.getCurrentPage());
   }

   @Override
   public void onViewStateRestored(Bundle savedInstanceState) {
      super.onViewStateRestored(savedInstanceState);
      TournamentHomeView2 ui = this.view;
      Integer page;
      // Without saved state the pending page is null, so on its first load the view falls back to
      // the date nearest the current time.
      if (savedInstanceState != null) {
         // getInt returns 0 when the key is absent, which restores the first page.
         page = savedInstanceState.getInt("current_page");
      } else {
         page = null;
      }

      ui.setPendingPage(page);
   }

   public TournamentHomeFragment() {
   }

   public static final class Companion {
      public final TournamentHomeFragment newInstance() {
         return new TournamentHomeFragment();
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
