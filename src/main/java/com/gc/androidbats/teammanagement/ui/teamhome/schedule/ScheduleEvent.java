/*
 * Wraps either a game or a practice, together with its RSVP group, so both kinds can be sorted and
 * listed together. The private constructor leaves creation to ofGame and ofPractice, which set the
 * type and leave the other payload null. fromGames and fromPractices map whole lists, looking up
 * each RSVP group by game or practice id.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule;

import com.gc.androidbats.core.services.rsvp.RsvpGroup;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Practice;

import app.holder.GameWithTeams;
import app.util.ListUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

class ScheduleEvent {

    enum EventType {
        GAME,
        PRACTICE
    }

    private EventType type;
    private Practice practice;
    private GameWithTeams game;
    private RsvpGroup rsvp;

    public GameWithTeams getGame() {
        return game;
    }

    public Practice getPractice() {
        return practice;
    }

    public ScheduleEvent.EventType getType() {
        return type;
    }

    public RsvpGroup getRsvp() {
        return rsvp;
    }

    /**
     * Dispatches on type so callers need not know which payload is set. The trailing null is
     * reached only if type is unset, and both factories always set it.
     */
    public String getEventId() {
        switch (type) {
            case GAME:
                return game.game.getId();
            case PRACTICE:
                return practice.getId();
        }
        return null;
    }

    public Date getStartDate() {
        switch (type) {
            case GAME:
                return game.game.getStartDate();
            case PRACTICE:
                return practice.getStartDate();
        }
        return null;
    }

    /**
     * Practices always count as upcoming. A game counts when it has no account or when the
     * account's effective status is NEW. The type check comes first, so a practice's null game
     * field is never read.
     */
    public boolean isUpcoming() {
        return type == EventType.PRACTICE
                || game.account == null
                || game.account.getEffectiveStatus() == Game.PlayStatus.NEW;
    }

    private ScheduleEvent() {
    }

    static ScheduleEvent ofPractice(Practice practice, RsvpGroup rsvpGroup) {
        ScheduleEvent event = new ScheduleEvent();
        event.type = EventType.PRACTICE;
        event.game = null;
        event.practice = practice;
        event.rsvp = rsvpGroup;
        return event;
    }

    static ScheduleEvent ofGame(GameWithTeams game, RsvpGroup rsvpGroup) {
        ScheduleEvent event = new ScheduleEvent();
        event.type = EventType.GAME;
        event.game = game;
        event.practice = null;
        event.rsvp = rsvpGroup;
        return event;
    }

    static List<ScheduleEvent> fromGames(List<GameWithTeams> games, final Map<String, RsvpGroup> rsvpsByGameId) {
        return ListUtils.map(games, new ListUtils.Mapper<GameWithTeams, ScheduleEvent>() {
            @Override
            public ScheduleEvent call(GameWithTeams gameWithTeams) {
                // A null map gives every game a null RSVP group, and so does a game id with no
                // entry.
                return ofGame(gameWithTeams, rsvpsByGameId != null ? rsvpsByGameId.get(gameWithTeams.game.getId()) : null);
            }
        });
    }

    static List<ScheduleEvent> fromPractices(List<Practice> practices, final Map<String, RsvpGroup> rsvpsByPracticeId) {
        return ListUtils.map(practices, new ListUtils.Mapper<Practice, ScheduleEvent>() {
            @Override
            public ScheduleEvent call(Practice practice) {
                return ofPractice(practice, rsvpsByPracticeId != null ? rsvpsByPracticeId.get(practice.getId()) : null);
            }
        });
    }
}
