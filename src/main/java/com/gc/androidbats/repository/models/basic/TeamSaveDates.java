/*
 * Stores, per team, the server save date strings as they were given, without parsing them. Each
 * part has its own setter, so storing one part updates only its date and leaves the others as they
 * are.
 */
package com.gc.androidbats.repository.models.basic;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model with the server save dates of the parts of one team (the id is the team id) that
 * were stored locally; a null date means that part was never stored.
 */
public class TeamSaveDates extends RealmObject {
    /**
     * There is no setter for the id. It comes only from the full constructor and identifies the
     * team's row as the primary key.
     */
    @PrimaryKey
    private String id;
    private String schedule;
    private String calendar;
    private String teamNews;
    private String rsvps;

    /**
     * Realm needs this no-argument constructor to create managed instances.
     */
    public TeamSaveDates() {
    }

    public TeamSaveDates(String id, String schedule, String calendar, String teamNews, String rsvps) {
        this.id = id;
        this.schedule = schedule;
        this.calendar = calendar;
        this.teamNews = teamNews;
        this.rsvps = rsvps;
    }

    public String getId() {
        return id;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public String getTeamNews() {
        return teamNews;
    }

    public void setTeamNews(String teamNews) {
        this.teamNews = teamNews;
    }

    public String getRsvps() {
        return rsvps;
    }

    public void setRsvps(String rsvps) {
        this.rsvps = rsvps;
    }
}
