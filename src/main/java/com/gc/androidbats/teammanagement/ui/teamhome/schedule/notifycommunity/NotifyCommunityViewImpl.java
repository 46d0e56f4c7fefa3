/*
 * Android view for the notify-community controls: a switch that shows or hides a layout of three
 * group checkboxes, each with a member count. Every user change, whether from the switch or a
 * RecipientSelector, is pushed into one PublishSubject that callers see read-only as eventStream.
 * The presenter drives the view back through setNotifyEnabled, setSelections and setCounts.
 * Initial states are set before the listeners are attached, so construction emits no events.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.notifycommunity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;

import com.gc.android.R;

import com.gc.androidbats.core.network.models.enums.Recipients;

import rx.subjects.PublishSubject;

import rx.Observable;
import rx.Observer;

public final class NotifyCommunityViewImpl implements NotifyCommunityView {
   private final View root;
   private final SwitchCompat notifySwitch;
   private final LinearLayout selectorsLayout;
   /**
    * Shared by the switch listener and all three selectors, so events arrive in one stream in the
    * order they happen.
    */
   private final PublishSubject<NotifyEvent> events;
   private final NotifyCommunityViewImpl.RecipientSelector familySelector;
   private final NotifyCommunityViewImpl.RecipientSelector playersSelector;
   private final NotifyCommunityViewImpl.RecipientSelector fansSelector;
   private final Observable<NotifyEvent> eventStream;

   public NotifyCommunityViewImpl(View root) {
      this.root = root;
      this.notifySwitch = (SwitchCompat)this.root.findViewById(R.id.add_edit_event_notify_community_switch);
      this.selectorsLayout = (LinearLayout)this.root.findViewById(R.id.notify_community_breakdown);
      this.events = PublishSubject.create();
      AppCompatCheckBox checkBox = (AppCompatCheckBox)this.root.findViewById(R.id.notify_community_family);
      TextView countView = (TextView)this.root.findViewById(R.id.notify_community_family_count);
      Recipients group = Recipients.FAMILY;
      PublishSubject<NotifyEvent> eventsSubject = this.events;
      this.familySelector = new NotifyCommunityViewImpl.RecipientSelector(checkBox, countView, group, eventsSubject);
      checkBox = (AppCompatCheckBox)this.root.findViewById(R.id.notify_community_players);
      countView = (TextView)this.root.findViewById(R.id.notify_community_players_count);
      group = Recipients.PLAYERS;
      eventsSubject = this.events;
      this.playersSelector = new NotifyCommunityViewImpl.RecipientSelector(checkBox, countView, group, eventsSubject);
      checkBox = (AppCompatCheckBox)this.root.findViewById(R.id.notify_community_fans);
      countView = (TextView)this.root.findViewById(R.id.notify_community_fans_count);
      group = Recipients.FANS;
      eventsSubject = this.events;
      this.fansSelector = new NotifyCommunityViewImpl.RecipientSelector(checkBox, countView, group, eventsSubject);
      this.root.setVisibility(View.VISIBLE);
      SwitchCompat switchView = this.notifySwitch;
      // Set before the listener below exists, so the starting off state emits nothing and the
      // selectors start hidden.
      switchView.setChecked(false);
      LinearLayout selectors = this.selectorsLayout;
      selectors.setVisibility(View.GONE);
      this.notifySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
            LinearLayout layout = NotifyCommunityViewImpl.access$getSelectorsLayout$p(NotifyCommunityViewImpl.this);
            // Runs on every switch change, including changes made by setNotifyEnabled or
            // setSelections, not only user taps.
            layout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            NotifyCommunityViewImpl.access$getEvents$p(NotifyCommunityViewImpl.this).onNext(new NotifyEvent.NotifyStateChanged(isChecked));
         }
      });
      // asObservable hides the subject, so subscribers cannot emit events themselves.
      this.eventStream = this.events.asObservable();
   }

   public Observable<NotifyEvent> getEventStream() {
      return this.eventStream;
   }

   /**
    * Null, meaning an unchecked group, becomes 0, which setCount hides.
    */
   public void setCounts(Integer players, Integer family, Integer fans) {
      this.familySelector.setCount(family != null ? family.intValue() : 0);
      this.playersSelector.setCount(players != null ? players.intValue() : 0);
      this.fansSelector.setCount(fans != null ? fans.intValue() : 0);
   }

   /**
    * Disabling also unchecks the switch. If it was on, its listener fires, hiding the selectors
    * and emitting NotifyStateChanged(false).
    */
   public void setNotifyEnabled(boolean enabled) {
      CompoundButton switchButton = this.notifySwitch;
      switchButton.setEnabled(enabled);
      if (!enabled) {
         SwitchCompat switchView = this.notifySwitch;
         switchView.setChecked(false);
      }

   }

   /**
    * A disabled switch is forced off and the checkboxes are left as they are. Changing a checkbox
    * here fires its listener, so the presenter gets a RecipientsGroupChanged for each box whose
    * state actually changes.
    */
   public void setSelections(boolean notify, boolean players, boolean family, boolean fans) {
      CompoundButton switchButton = this.notifySwitch;
      if (switchButton.isEnabled()) {
         SwitchCompat switchView = this.notifySwitch;
         switchView.setChecked(notify);
         this.playersSelector.setChecked(players);
         this.familySelector.setChecked(family);
         this.fansSelector.setChecked(fans);
      } else {
         SwitchCompat switchView = this.notifySwitch;
         switchView.setChecked(false);
      }

   }

   public static final LinearLayout access$getSelectorsLayout$p(NotifyCommunityViewImpl view) {
      return view.selectorsLayout;
   }

   public static final PublishSubject access$getEvents$p(NotifyCommunityViewImpl view) {
      return view.events;
   }

   /**
    * Pairs one group's checkbox with its count label and reports the checkbox's changes as
    * RecipientsGroupChanged events.
    */
   public static final class RecipientSelector {
      private final CheckBox checkBox;
      private final TextView countView;

      public final void setCount(int count) {
         this.countView.setText((CharSequence)String.valueOf(count));
         // The text is set even when hidden; for example, 0 hides the label and 3 shows "3".
         this.countView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
      }

      public final void setChecked(boolean checked) {
         // Skips the call when the box already matches, so no event is emitted for it.
         if (this.checkBox.isChecked() != checked) {
            this.checkBox.setChecked(checked);
         }

      }

      public RecipientSelector(CheckBox selector, TextView count, final Recipients group, final Observer<NotifyEvent> observer) {
         this.checkBox = selector;
         this.countView = count;
         // Reset before the listener is set, so construction emits no event.
         this.checkBox.setChecked(false);
         this.countView.setVisibility(View.GONE);
         this.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
               observer.onNext(new NotifyEvent.RecipientsGroupChanged(group, isChecked));
            }
         });
      }
   }
}
