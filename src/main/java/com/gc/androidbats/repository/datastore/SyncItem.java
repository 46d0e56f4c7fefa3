/*
 * Holds one item of any of six kinds in a single object, where type tells which public field
 * carries the payload. Each static factory sets type and exactly that one field, leaving the rest
 * null, so readers should switch on type and read only the matching field.
 */
package com.gc.androidbats.repository.datastore;

import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.NewSeasonLink;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.repository.models.basic.Practice;

import app.holder.StreamSchedule;
import app.holder.TeamLineups;

public class SyncItem {

    /**
     * Each constant pairs with one payload field: TEAM uses the team field holding TeamLineups,
     * and STREAM_AND_EVENTS uses streamAndEvents.
     */
    public enum ItemType { PLAYER, TEAM, NEW_SEASON_LINK, GAME, PRACTICE, STREAM_AND_EVENTS }

    public ItemType type;
    public Player player;
    public TeamLineups team;
    public NewSeasonLink newSeasonLink;
    public Game game;
    public Practice practice;
    public StreamSchedule streamAndEvents;

    /**
     * The factories are package-private, so items are built only inside this package. The fields
     * stay public and mutable after creation.
     */
    static SyncItem ofPlayer(Player player) {
        SyncItem item = new SyncItem();
        item.type = ItemType.PLAYER;
        item.player = player;
        return item;
    }

    static SyncItem ofTeam(TeamLineups team) {
        SyncItem item = new SyncItem();
        item.type = ItemType.TEAM;
        item.team = team;
        return item;
    }

    static SyncItem ofNewSeasonLink(NewSeasonLink newSeasonLink) {
        SyncItem item = new SyncItem();
        item.type = ItemType.NEW_SEASON_LINK;
        item.newSeasonLink = newSeasonLink;
        return item;
    }

    static SyncItem ofGame(Game game) {
        SyncItem item = new SyncItem();
        item.type = ItemType.GAME;
        item.game = game;
        return item;
    }

    static SyncItem ofPractice(Practice practice) {
        SyncItem item = new SyncItem();
        item.type = ItemType.PRACTICE;
        item.practice = practice;
        return item;
    }

    static SyncItem ofStreamAndEvents(StreamSchedule streamAndEvents) {
        SyncItem item = new SyncItem();
        item.type = ItemType.STREAM_AND_EVENTS;
        item.streamAndEvents = streamAndEvents;
        return item;
    }

}
