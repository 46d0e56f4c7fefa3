/*
 * Hosts the opponent search screen and ties its two halves to the Android lifecycle: an
 * OpponentSearchPresenter built over the inflated layout and kept in resultsView, and an
 * OpponentSearchView supplied by the host through PresenterProvider and kept in presenter. The
 * host is looked up on attach and dropped on detach. On resume, resultsView's stashed state is
 * restored and then resultsView is bound to presenter; on pause, presenter is released and
 * resultsView's state is stashed in an in-memory Bundle. Saving instance state writes both halves
 * into the outgoing Bundle, and view restore reads both back.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import app.resources.ResourceIds;
import app.util.Releasable;

import com.gc.android.R;

import com.gc.androidbats.core.ui.BaseFragment;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpponentSearchFragment extends BaseFragment {
   /**
    * The one way shown here to build the fragment; create returns a fresh instance with no
    * arguments.
    */
   @NotNull
   public static final Factory Factory = new Factory((DefaultConstructorMarker)null);
   private OpponentSearchPresenter resultsView;
   private OpponentSearchView presenter;
   private HashMap _$_findViewCache;
   /**
    * Keeps resultsView's state across a pause and resume of this same instance; it lives only in
    * memory, unlike the Bundle given to onSaveInstanceState.
    */
   private Bundle state = new Bundle();

   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflated without attaching to container, because the framework adds the returned root
      // itself.
      View root = inflater.inflate(R.layout.fragment_opponent_search, container, false);
      RelativeLayout searchLayout = (RelativeLayout)root.findViewById(ResourceIds.opponent_search);
      Intrinsics.checkNotNullExpressionValue(searchLayout, "opponent_search");
      // A new resultsView is made for each created view, so earlier state reaches it only through
      // state or a restored Bundle.
      this.resultsView = new OpponentSearchPresenter(searchLayout);
      ImageButton backButton = (ImageButton)root.findViewById(ResourceIds.opponent_search_back);
      // The back button asks the host's view to close; it does nothing when no host was found on
      // attach, or after detach.
      backButton.setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            OpponentSearchView presenter = OpponentSearchFragment.getPresenter(OpponentSearchFragment.this);
            if (presenter != null) {
               presenter.close();
            }

         }
      }));
      return root;
   }

   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   public void onAttach(@NotNull Context context) {
      OpponentSearchView attached;
      resolved: {
         super.onAttach(context);
         // A host that doesn't implement PresenterProvider leaves presenter null; every later use
         // checks for null, so the screen still inflates but is never bound.
         Object candidate = context instanceof OpponentSearchFragment.PresenterProvider ? context : null;
         if (candidate != null) {
            OpponentSearchFragment.PresenterProvider provider = (OpponentSearchFragment.PresenterProvider)candidate;
            if (provider != null) {
               attached = provider.getPresenter();
               break resolved;
            }
         }

         attached = null;
      }

      this.presenter = attached;
   }

   public void onDetach() {
      super.onDetach();
      // Dropped so the fragment keeps no reference to the host after leaving it; a later onAttach
      // looks the host up again.
      this.presenter = (OpponentSearchView)null;
   }

   public void onPause() {
      super.onPause();
      // Pairs with bindPresenter in onResume, so each pause releases what the last resume bound.
      Releasable releasable = this.presenter;
      if (releasable != null) {
         releasable.release();
      }

      OpponentSearchPresenter resultsView = this.resultsView;
      if (resultsView != null) {
         resultsView.saveState(this.state);
      }

   }

   @Nullable
   public static OpponentSearchView getPresenter(OpponentSearchFragment fragment) {
      return fragment.presenter;
   }

   public void onResume() {
      super.onResume();
      // Nothing happens before a view exists; state is restored first so resultsView already holds
      // it when it is bound.
      OpponentSearchPresenter resultsView = this.resultsView;
      if (resultsView != null) {
         resultsView.restoreState(this.state);
         OpponentSearchView presenter = this.presenter;
         if (presenter != null) {
            presenter.bindPresenter(resultsView);
         }
      }

   }

   public void onSaveInstanceState(@NotNull Bundle outState) {
      Intrinsics.checkNotNullParameter(outState, "outState");
      super.onSaveInstanceState(outState);
      // Both halves write into the same Bundle, so their keys must not collide.
      OpponentSearchView presenter = this.presenter;
      if (presenter != null) {
         presenter.saveState(outState);
      }

      OpponentSearchPresenter resultsView = this.resultsView;
      if (resultsView != null) {
         resultsView.saveState(outState);
      }

   }

   public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
      super.onViewStateRestored(savedInstanceState);
      // A null Bundle means a fresh start with nothing to restore; this runs before onResume, so
      // restored values are in place before binding.
      if (savedInstanceState != null) {
         OpponentSearchView presenter = this.presenter;
         if (presenter != null) {
            presenter.restoreState(savedInstanceState);
         }

         OpponentSearchPresenter resultsView = this.resultsView;
         if (resultsView != null) {
            resultsView.restoreState(savedInstanceState);
         }

      }
   }

   public void clearViewCache() {
      if (this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   public static final class Factory {
      private Factory() {
      }

      @NotNull
      public final OpponentSearchFragment create() {
         return new OpponentSearchFragment();
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Implemented by a host context to supply the OpponentSearchView; returning null has the same
    * effect as having no provider.
    */
   public interface PresenterProvider {
      @Nullable
      OpponentSearchView getPresenter();
   }
}
