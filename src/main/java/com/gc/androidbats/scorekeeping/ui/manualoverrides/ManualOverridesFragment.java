/*
 * Hosts the screen for manually correcting a game's scores, inning, half and count. On attach it
 * registers a launch callback with the activity, and that callback injects the presenter once a
 * ScorekeepingComponent arrives. onCreateView builds a ManualOverridesViewHolder that wraps the
 * widgets and turns lost focus, dropdown picks and a confirmed reset into ManualOverrideEvent
 * values. The presenter is bound to that holder, with the fragment as ManualOverridesHost, on each
 * resume and released on each pause, so it acts only while the screen is in the foreground.
 */
package com.gc.androidbats.scorekeeping.ui.manualoverrides;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.resources.ResourceIds;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gc.androidbats.core.ui.BaseFragment;
import com.gc.androidbats.scorekeeping.LaunchCallbackHolder;
import com.gc.androidbats.scorekeeping.injection.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;
import com.gc.sabertooth.baseball.models.enums.InningHalf;

import com.jakewharton.rxrelay.PublishRelay;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import rx.Observable;

import java.util.HashMap;

public final class ManualOverridesFragment extends BaseFragment implements ManualOverridesHost {

  /**
   * Shared holder of the factory method; Companion's constructor is private, so this is its only
   * instance.
   */
  public static final ManualOverridesFragment.Companion Companion = new ManualOverridesFragment.Companion();
  /**
   * Set by the injector when the launch callback runs; it stays null until then and is cleared
   * again in onDetach, hence the null check before each use.
   */
  public ManualOverridesPresenter presenter;
  /**
   * Rebuilt in onCreateView for each inflated view; onResume hands it to the presenter, which
   * relies on onCreateView always running before onResume.
   */
  private ManualOverridesFragment.ManualOverridesViewHolder component;
  private HashMap viewCache;

  @Override
  public void finishWithResult() {
    // Does nothing when the fragment is not attached to an activity.
    Activity activity = this.getActivity();
    if(activity != null) {
      // Result code 10 goes to whichever activity started this one for a result, and then the
      // activity closes.
      activity.setResult(10);
      activity.finish();
    }

  }

  @Override
  public void close() {
    FragmentActivity activity = this.getActivity();
    if(activity != null) {
      // Goes through the activity's back handling rather than finishing outright, so whatever that
      // handling does for a back press applies here too.
      activity.onBackPressed();
    }

  }

  public void clearViewCache() {
    if(this.viewCache != null) {
      this.viewCache.clear();
    }

  }

  /**
   * Asks the bound presenter to submit the current overrides; this is a no-op before injection and
   * after detach.
   */
  public final void refreshPresenter() {
    ManualOverridesPresenter presenter = this.presenter;
    if(presenter != null) {
      presenter.submitOverrides();
    }

  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Only a context that implements LaunchCallbackHolder can supply the dependency graph; any
    // other context leaves the presenter uninjected.
    LaunchCallbackHolder holder = !(context instanceof LaunchCallbackHolder)?null:(LaunchCallbackHolder)context;
    if(holder != null) {
      // Injection happens when the holder invokes this callback, not here in onAttach; a null
      // graph skips it and leaves presenter null.
      holder.setLaunchCallback(new Function2<ScorekeepingComponent, ScorekeepingActivity.LaunchReason, Unit>() {
        @Override
        public Unit invoke(ScorekeepingComponent graph, ScorekeepingActivity.LaunchReason launchReason) {
          if(graph != null) {
            graph.inject(ManualOverridesFragment.this);
          }

          return Unit.INSTANCE;
        }
      });
    }

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework adds the returned view to the container
    // itself.
    View view = inflater.inflate(com.gc.android.R.layout.fragment_scorekeeping_manual_overrides, container, false);
    // A new holder for each view means new widget references and a new event relay each time the
    // view is recreated.
    this.component = new ManualOverridesFragment.ManualOverridesViewHolder(view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.clearViewCache();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Drops the presenter so a re-attached fragment waits for a fresh injection instead of reusing
    // this one.
    this.presenter = null;
  }

  @Override
  public void onPause() {
    super.onPause();
    ManualOverridesPresenter presenter = this.presenter;
    if(presenter != null) {
      // Pairs with the bind in onResume: every resume binds and every pause releases.
      presenter.release();
    }

  }

  @Override
  public void onResume() {
    super.onResume();
    ManualOverridesPresenter presenter = this.presenter;
    if(presenter != null) {
      ManualOverridesFragment.ManualOverridesViewHolder viewHolder = this.component;
      // The fragment passes itself as the ManualOverridesHost, so the presenter can call
      // finishWithResult or close.
      presenter.bind(viewHolder, this);
    }

  }

  /**
   * Exposes the inflated widgets through ManualOverridesView. All edit notifications go through
   * one PublishRelay, which hands each event only to observers subscribed at that moment and keeps
   * none for later subscribers.
   */
  public static final class ManualOverridesViewHolder implements ManualOverridesView {

    private final View root;
    private final PublishRelay<ManualOverrideEvent> relay;
    private final TextView team1ScoreTitleText;
    private final EditText team1ScoreText;
    private final TextView team2ScoreTitleText;
    private final EditText team2ScoreText;
    private final EditText inningText;
    private final Spinner inningHalfDropdown;
    private final EditText ballsText;
    private final EditText strikesText;
    private final EditText outsText;
    /**
     * A read-only view of the relay: asObservable hides it, so subscribers cannot push events into
     * it.
     */
    private final Observable<ManualOverrideEvent> events;

    public ManualOverridesViewHolder(View root) {
      this.root = root;
      this.relay = PublishRelay.create();
      // Each id must resolve in the inflated layout to a widget of the cast type, or construction
      // fails with a null or cast exception.
      View child = this.root.findViewById(ResourceIds.manual_overrides_team1_score_title_txt);
      this.team1ScoreTitleText = (TextView)child;
      child = this.root.findViewById(ResourceIds.manual_overrides_team1_score_txt);
      this.team1ScoreText = (EditText)child;
      child = this.root.findViewById(ResourceIds.manual_overrides_team2_score_title_txt);
      this.team2ScoreTitleText = (TextView)child;
      child = this.root.findViewById(ResourceIds.manual_overrides_team2_score_txt);
      this.team2ScoreText = (EditText)child;
      child = this.root.findViewById(ResourceIds.manual_overrides_inning_txt);
      EditText inning = (EditText)child;
      // The inning and count fields report an edit when they lose focus, not on each keystroke.
      // Typing 1 and then 2 in a field yields one event, once the user moves elsewhere.
      inning.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public final void onFocusChange(View view, boolean hasFocus) {
          if(!hasFocus) {
            PublishRelay<ManualOverrideEvent> eventRelay = ManualOverridesViewHolder.this.relay;
            eventRelay.call(ManualOverrideEvent.InningEdited.INSTANCE);
          }

        }
      });
      this.inningText = inning;
      child = this.root.findViewById(ResourceIds.manual_overrides_inning_side_dropdown);
      Spinner dropdown = (Spinner)child;
      // The order of the inning_sides array must match getInningHalf and setInningHalf, where
      // position 0 is TOP and position 1 is BOTTOM.
      dropdown.setAdapter(new ArrayAdapter(dropdown.getContext(), android.R.layout.simple_spinner_dropdown_item, dropdown.getResources().getStringArray(com.gc.android.R.array.inning_sides)));
      dropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          // The inning number and the half both report InningEdited, so a receiver cannot tell
          // which one changed and must read both through getInning and getInningHalf.
          PublishRelay<ManualOverrideEvent> eventRelay = ManualOverridesViewHolder.this.relay;
          eventRelay.call(ManualOverrideEvent.InningEdited.INSTANCE);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
      });
      this.inningHalfDropdown = dropdown;
      child = this.root.findViewById(ResourceIds.manual_overrides_balls_txt);
      EditText balls = (EditText)child;
      balls.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public final void onFocusChange(View view, boolean hasFocus) {
          if(!hasFocus) {
            PublishRelay<ManualOverrideEvent> eventRelay = ManualOverridesViewHolder.this.relay;
            eventRelay.call(ManualOverrideEvent.BallsEdited.INSTANCE);
          }

        }
      });
      this.ballsText = balls;
      child = this.root.findViewById(ResourceIds.manual_overrides_strikes_txt);
      EditText strikes = (EditText)child;
      strikes.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public final void onFocusChange(View view, boolean hasFocus) {
          if(!hasFocus) {
            PublishRelay<ManualOverrideEvent> eventRelay = ManualOverridesViewHolder.this.relay;
            eventRelay.call(ManualOverrideEvent.StrikesEdited.INSTANCE);
          }

        }
      });
      this.strikesText = strikes;
      child = this.root.findViewById(ResourceIds.manual_overrides_outs_txt);
      EditText outs = (EditText)child;
      outs.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public final void onFocusChange(View view, boolean hasFocus) {
          if(!hasFocus) {
            PublishRelay<ManualOverrideEvent> eventRelay = ManualOverridesViewHolder.this.relay;
            eventRelay.call(ManualOverrideEvent.OutsEdited.INSTANCE);
          }

        }
      });
      this.outsText = outs;
      // A reset needs confirmation, so the click opens a dialog instead of emitting an event
      // directly.
      Button resetGame = (Button)this.root.findViewById(ResourceIds.manual_overrides_reset_game);
      resetGame.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          ManualOverridesViewHolder.this.createResetDialog();
        }
      });
      Observable<ManualOverrideEvent> observable = this.relay.asObservable();
      this.events = observable;
    }

    // Builds and shows the confirmation dialog; confirming emits a ResetGame event.
    private final MaterialDialog createResetDialog() {
      MaterialDialog.Builder dialog = new MaterialDialog.Builder(this.root.getContext());
      dialog.title(com.gc.android.R.string.reset_game_title);
      dialog.content(com.gc.android.R.string.reset_game_content);
      dialog.negativeText(com.gc.android.R.string.dialog_action_cancel);
      dialog.negativeColorRes(com.gc.android.R.color.blue);
      dialog.positiveText(com.gc.android.R.string.reset_game);
      dialog.positiveColorRes(com.gc.android.R.color.red);
      // Only the positive button has a callback, so cancelling emits nothing.
      dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
        @Override
        public final void onClick(MaterialDialog materialDialog, DialogAction action) {
          PublishRelay<ManualOverrideEvent> eventRelay = ManualOverridesViewHolder.this.relay;
          eventRelay.call(ManualOverrideEvent.ResetGame.INSTANCE);
        }
      });
      return dialog.show();
    }

    @Override
    public Observable<ManualOverrideEvent> getEvents() {
      return this.events;
    }

    @Override
    public CharSequence getInning() {
      EditText inning = this.inningText;
      // Returns a String snapshot, so later typing does not change the returned value.
      return inning.getText().toString();
    }

    @Override
    public CharSequence getOuts() {
      EditText outs = this.outsText;
      return outs.getText().toString();
    }

    @Override
    public CharSequence getStrikes() {
      EditText strikes = this.strikesText;
      return strikes.getText().toString();
    }

    @Override
    public CharSequence getBalls() {
      EditText balls = this.ballsText;
      return balls.getText().toString();
    }

    @Override
    public CharSequence getTeam1Score() {
      EditText score = this.team1ScoreText;
      // Unlike the inning and count getters, this returns the field's Editable itself rather than
      // a String copy, so it reflects later typing unless the caller copies it.
      Editable text = score.getText();
      return text;
    }

    @Override
    public CharSequence getTeam2Score() {
      EditText score = this.team2ScoreText;
      Editable text = score.getText();
      return text;
    }

    // Dropdown position 0 is the top half, any other position the bottom half.
    @Override
    public InningHalf getInningHalf() {
      Spinner dropdown = this.inningHalfDropdown;
      // Nothing selected gives position -1, which also maps to BOTTOM.
      InningHalf half = dropdown.getSelectedItemPosition() == 0?InningHalf.TOP:InningHalf.BOTTOM;
      return half;
    }

    @Override
    public void setInning(CharSequence value) {
      EditText inning = this.inningText;
      // setText does not move focus, so none of these setters triggers an edit event through the
      // focus listeners.
      inning.setText(value);
    }

    @Override
    public void setOuts(CharSequence value) {
      EditText outs = this.outsText;
      outs.setText(value);
    }

    @Override
    public void setStrikes(CharSequence value) {
      EditText strikes = this.strikesText;
      strikes.setText(value);
    }

    @Override
    public void setBalls(CharSequence value) {
      EditText balls = this.ballsText;
      balls.setText(value);
    }

    @Override
    public void setTeam1ScoreTitle(CharSequence value) {
      TextView title = this.team1ScoreTitleText;
      // The value fills the format argument of the team_score string, so the title is that
      // template with the team name inserted.
      title.setText(this.root.getContext().getString(com.gc.android.R.string.team_score, new Object[]{value}));
    }

    @Override
    public void setTeam2ScoreTitle(CharSequence value) {
      TextView title = this.team2ScoreTitleText;
      title.setText(this.root.getContext().getString(com.gc.android.R.string.team_score, new Object[]{value}));
    }

    @Override
    public void setTeam1Score(CharSequence value) {
      EditText score = this.team1ScoreText;
      score.setText(value);
    }

    @Override
    public void setTeam2Score(CharSequence value) {
      EditText score = this.team2ScoreText;
      score.setText(value);
    }

    @Override
    public void setInningHalf(InningHalf value) {
      // Mirrors getInningHalf: TOP selects position 0 and BOTTOM selects position 1.
      int selection = 0;
      Spinner dropdown;
      switch(value) {
      case TOP:
        dropdown = this.inningHalfDropdown;
        selection = 0;
        break;
      case BOTTOM:
        dropdown = this.inningHalfDropdown;
        selection = 1;
        break;
      // Any other InningHalf constant leaves the selection unchanged; a null value throws
      // NullPointerException from the switch.
      default:
        return;
      }

      dropdown.setSelection(selection);
    }

    @Override
    public void showInvalidBalls() {
      // Each call opens its own dialog with a single OK button, so two rejections in a row stack
      // two dialogs.
      MaterialDialog.Builder dialog = new MaterialDialog.Builder(this.root.getContext());
      dialog.title(com.gc.android.R.string.invalid_balls);
      dialog.content(com.gc.android.R.string.invalid_balls_message);
      dialog.positiveText(com.gc.android.R.string.ok);
      dialog.show();
    }

    @Override
    public void showInvalidStrikes() {
      MaterialDialog.Builder dialog = new MaterialDialog.Builder(this.root.getContext());
      dialog.title(com.gc.android.R.string.invalid_strikes);
      dialog.content(com.gc.android.R.string.invalid_strikes_message);
      dialog.positiveText(com.gc.android.R.string.ok);
      dialog.show();
    }

    @Override
    public void showInvalidOuts() {
      MaterialDialog.Builder dialog = new MaterialDialog.Builder(this.root.getContext());
      dialog.title(com.gc.android.R.string.invalid_outs);
      dialog.content(com.gc.android.R.string.invalid_outs_message);
      dialog.positiveText(com.gc.android.R.string.ok);
      dialog.show();
    }

    @Override
    public void showInvalidInnings(int maxInnings) {
      MaterialDialog.Builder dialog = new MaterialDialog.Builder(this.root.getContext());
      dialog.title(com.gc.android.R.string.invalid_innings);
      // maxInnings fills the format argument of cannot_reverse_innings; for example, 7 is inserted
      // into that message.
      dialog.content(com.gc.android.R.string.cannot_reverse_innings, new Object[]{Integer.valueOf(maxInnings)});
      dialog.positiveText(com.gc.android.R.string.ok);
      dialog.show();
    }
  }

  public static final class Companion {
    /**
     * Creates the fragment with no arguments, since nothing is read from a Bundle.
     */
    public final ManualOverridesFragment newInstance() {
      return new ManualOverridesFragment();
    }

    private Companion() {
    }
  }
}
