/*
 * Feeds a sectioned RecyclerView with schedule events grouped into month sections. setEvents
 * stores the section lists, builds one title per section, picks the event to highlight and asks
 * the base adapter to rebuild its sections. The count, title and bind overrides answer the base
 * adapter from that stored state. Binding hands each event to an EventView and attaches the
 * registered game or practice click listener. computeSectionStarts tells the fragment where to
 * scroll.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule;

import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gc.androidbats.repository.models.basic.Practice;
import com.gc.androidbats.shared.ui.recyclerview.SectionedAdapter;
import com.gc.androidbats.teammanagement.ui.teamhome.EventView;

import app.holder.GameWithTeams;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class ScheduleAdapter extends SectionedAdapter<ScheduleAdapter.EventViewHolder> {
    private List<CharSequence> monthTitles = new ArrayList<>();
    private List<List<ScheduleEvent>> sections = new ArrayList<>();
    private ScheduleAdapter.GameClickListener gameClickListener;
    private ScheduleAdapter.PracticeClickListener practiceClickListener;
    /**
     * Id of the chosen upcoming event; a row whose event id equals it is drawn highlighted.
     */
    private String highlightedEventId;

    /**
     * Returns null when no listener is registered for the event's type, and the caller then skips
     * binding.
     */
    private View.OnClickListener createClickListener(final ScheduleEvent event) {
        if (event.getType() == ScheduleEvent.EventType.GAME && gameClickListener != null) {
            return view -> gameClickListener.onGameClick(event.getGame());
        } else if (event.getType() == ScheduleEvent.EventType.PRACTICE && practiceClickListener != null) {
            return view -> practiceClickListener.onPracticeClick(event.getPractice());
        }
        return null;
    }

    private ScheduleEvent getItem(SectionedAdapter.SectionPosition sp) {
        return sections.get(sp.section).get(sp.item);
    }

    /**
     * Scans sections in order and takes the first event that isUpcoming accepts and whose start is
     * after the current time. Games whose account status is not NEW are skipped even when dated
     * later. When nothing qualifies it returns without assigning.
     */
    private void updateHighlightedEvent(List<List<ScheduleEvent>> sections) {
        final long now = new Date().getTime();

        for (List<ScheduleEvent> section : sections) {
            for (ScheduleEvent event : section) {
                if (!event.isUpcoming()) {
                    continue;
                }
                long startTime = event.getStartDate().getTime();
                if (startTime > now) {
                    this.highlightedEventId = event.getEventId();
                    return;
                }
            }
        }
    }

    @Override
    public int getSectionItemCount(int s) {
        return sections.get(s).size();
    }

    @Override
    public ScheduleAdapter.EventViewHolder onCreateItemViewHolder(ViewGroup parent) {
        EventView view = new EventView(parent.getContext());
        return new ScheduleAdapter.EventViewHolder(view);
    }

    void setGameClickListener(GameClickListener gameClickListener) {
        this.gameClickListener = gameClickListener;
    }

    void setPracticeClickListener(PracticeClickListener practiceClickListener) {
        this.practiceClickListener = practiceClickListener;
    }

    @Override
    public void onBindItemViewHolder(ScheduleAdapter.EventViewHolder holder, SectionedAdapter.SectionPosition sp) {
        final ScheduleEvent event = getItem(sp);
        holder.bind(event, event.getEventId().equals(highlightedEventId));
        final View.OnClickListener clickListener = createClickListener(event);
        if (clickListener != null) {
            holder.bindClickListener(clickListener);
        }
    }

    /**
     * Each inner list needs at least one event, because its first event's start date names the
     * section. Titles are the full month name followed by the four-digit year.
     */
    void setEvents(List<List<ScheduleEvent>> events) {
        monthTitles.clear();
        sections = events;
        for (List<ScheduleEvent> events1 : events) {
            monthTitles.add(DateFormat.format("MMMM yyyy", events1.get(0).getStartDate()));
        }
        // The highlight id is set before the base adapter rebuilds, so rows bound afterwards
        // compare against the new value.
        updateHighlightedEvent(events);
        super.updateSections();
    }

    @Override
    public CharSequence getSectionTitle(int s) {
        return monthTitles.get(s);
    }

    @Override
    public int getSectionCount() {
        return monthTitles.size();
    }

    static class EventViewHolder extends RecyclerView.ViewHolder {
        private EventView eventView;

        EventViewHolder(EventView itemView) {
            super(itemView);
            // Resolves the theme's selectableItemBackground attribute into a drawable resource so
            // each row shows the platform touch feedback.
            TypedValue outValue = new TypedValue();
            itemView.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            itemView.setBackgroundResource(outValue.resourceId);
            eventView = itemView;
        }

        void bindClickListener(View.OnClickListener clickListener) {
            eventView.setOnClickListener(clickListener);
        }

        /**
         * Live games get the live styling, and NEW games get the upcoming styling only when
         * highlighted. Games with other statuses get neither. Practices always pass the highlight
         * flag to setUpcomingPractice. The RSVP glance is set for both kinds and may receive null.
         */
        void bind(ScheduleEvent event, boolean highlight) {
            if (event.getType() == ScheduleEvent.EventType.GAME) {
                GameWithTeams game = event.getGame();
                eventView.setGame(game);
                switch (game.getPlayStatus()) {
                    case LIVE:
                        eventView.setLiveGame(true);
                        break;
                    case NEW:
                        eventView.setUpcomingGame(highlight);
                        break;
                    default:
                        break;
                }
            } else if (event.getType() == ScheduleEvent.EventType.PRACTICE) {
                eventView.setPractice(event.getPractice());
                eventView.setUpcomingPractice(highlight);
            }
            eventView.setRSVPGlance(event.getRsvp());
        }
    }

    interface PracticeClickListener {
        void onPracticeClick(Practice practice);
    }

    /**
     * Walks the events in section order. It adds one for each event that started before now and
     * one more after each fully passed section. It returns the count when it reaches the first
     * event starting at or after now. Example: for sections [[past, past], [future]] the count
     * goes 1, 2, then 3 after the first section, and 3 is returned. When every event is past, the
     * result is the number of events plus the number of sections.
     */
    int computeSectionStarts() {
        final long timeNow = new Date().getTime();

        int position = 0;
        for (List<ScheduleEvent> section : sections) {
            for (ScheduleEvent event : section) {
                if (event.getStartDate().getTime() >= timeNow) {
                    return position;
                }
                position += 1;
            }
            position += 1;
        }
        return position;
    }

    interface GameClickListener {
        void onGameClick(GameWithTeams game);
    }
}
