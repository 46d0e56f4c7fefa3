/*
 * Event details tab that hosts a fixed set of sections and acts as one Bindable for all of them.
 * The constructor inflates the layout, wraps each section's container view in its section object
 * and keeps the sections in a list. set fans an EventDetails snapshot out to every section,
 * setRole reaches only sections that are RoleAware, and get merges every section's action stream
 * into one. setEvent is the usual entry point and applies the role before the data.
 */
package com.gc.androidbats.gamestream.ui.eventdetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.gc.android.R;
import com.gc.androidbats.gamestream.tabs.Tab;
import com.gc.androidbats.gamestream.ui.eventdetails.sections.AdminSection;
import com.gc.androidbats.gamestream.ui.eventdetails.sections.EventAttendeesSection;
import com.gc.androidbats.gamestream.ui.eventdetails.sections.LocationSection;
import com.gc.androidbats.gamestream.ui.eventdetails.sections.NotesSection;
import com.gc.androidbats.gamestream.ui.eventdetails.sections.RsvpSection;
import com.gc.androidbats.gamestream.ui.eventdetails.sections.ShareSection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import rx.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class EventDetailsView extends RelativeLayout implements Tab, Bindable<EventDetails, EventDetailsAction> {
   private final List<EventDetailsSection> sections;
   /**
    * Cache from view id to found view, created on first use by _$_findCachedViewById.
    */
   private HashMap _$_findViewCache;

   /**
    * Collects one action observable per section, in list order; the list is sized up front from
    * the section count.
    */
   private final List<Observable<EventDetailsAction>> allActionObservables() {
      Iterable<EventDetailsSection> receiver = this.sections;
      ArrayList<Observable<EventDetailsAction>> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(receiver, 10));
      Iterator<EventDetailsSection> iterator = receiver.iterator();

      while(iterator.hasNext()) {
         EventDetailsSection it = iterator.next();
         Observable<EventDetailsAction> observable = it.get();
         destination.add(observable);
      }

      return destination;
   }

   public View _$_findCachedViewById(int id) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      // A stored null counts as a miss, so an id that is not found is looked up again on every
      // call.
      View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
      if(view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   /**
    * The role goes first so that the data pass after it renders each section with the editing
    * rights already in place.
    */
   public final void setEvent(EventDetails event, boolean isAdmin) {
      this.setRole(isAdmin);
      this.set(event);
   }

   @Override
   public Observable<EventDetailsAction> get() {
      // Each call asks every section for fresh click observables, so subscribers get clicks from
      // all sections through one stream; an error from any one of them ends the merged stream.
      Observable<EventDetailsAction> merged = Observable.merge(this.allActionObservables());
      return merged;
   }

   @Override
   public CharSequence getTitle() {
      String title = this.getResources().getString(R.string.tab_event_details);
      return title;
   }

   @Override
   public View getView() {
      return this;
   }

   @Override
   public void set(EventDetails input) {
      Iterator<EventDetailsSection> iterator = this.sections.iterator();

      while(iterator.hasNext()) {
         EventDetailsSection section = iterator.next();
         section.set(input);
      }

   }

   public final void setRole(boolean canEdit) {
      for (EventDetailsSection section : this.sections) {
         // Sections that don't implement RoleAware ignore role changes.
         RoleAware roleAware = section instanceof RoleAware ? (RoleAware)section : null;
         if(roleAware != null) {
            roleAware.setRole(canEdit);
         }
      }
   }

   public EventDetailsView(Context context, AttributeSet attrs) {
      super(context, attrs);
      View.inflate(this.getContext(), R.layout.partial_event_details_game_stream, this);
      // Slot order fixes the order in which sections receive data and role updates and in which
      // their streams are merged.
      EventDetailsSection[] sectionArray = new EventDetailsSection[6];
      RelativeLayout adminLayout = (RelativeLayout)this._$_findCachedViewById(R.id.section_admin);
      sectionArray[0] = new AdminSection(adminLayout);
      FrameLayout rsvpLayout = (FrameLayout)this._$_findCachedViewById(R.id.section_rsvp);
      sectionArray[1] = new RsvpSection(rsvpLayout);
      LinearLayout attendeesLayout = (LinearLayout)this._$_findCachedViewById(R.id.section_attendees);
      sectionArray[2] = new EventAttendeesSection(attendeesLayout);
      LinearLayout notesLayout = (LinearLayout)this._$_findCachedViewById(R.id.section_notes);
      sectionArray[3] = new NotesSection(notesLayout);
      // The location section needs a FragmentManager for its map; without one its slot stays null
      LocationSection locationSection = null;
      FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity)context : null;
      if(activity != null) {
         FragmentManager fragmentManager = activity.getSupportFragmentManager();
         if(fragmentManager != null) {
            LinearLayout locationLayout = (LinearLayout)this._$_findCachedViewById(R.id.section_location);
            locationSection = new LocationSection(locationLayout, fragmentManager);
         }
      }
      sectionArray[4] = locationSection;
      LinearLayout shareLayout = (LinearLayout)this._$_findCachedViewById(R.id.section_share);
      sectionArray[5] = new ShareSection(shareLayout);
      // listOfNotNull drops a null location slot, so the list holds five or six sections and later
      // loops never see null.
      this.sections = CollectionsKt.listOfNotNull(sectionArray);
      // Starts in the non-admin state, which hides admin controls until setEvent or setRole grants
      // editing.
      this.setRole(false);
   }

   // Default-argument constructor: bit 2 of the mask replaces the AttributeSet with null
   public EventDetailsView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs);
   }

   public EventDetailsView(Context context) {
      // Mask 2 selects the default for attrs, so this is the same as passing a null AttributeSet.
      this(context, (AttributeSet)null, 2, (DefaultConstructorMarker)null);
   }
}
