/*
 * Binds stat access reads and writes to one team id fixed at construction. observeStatAccess maps
 * the repository's cached team to its access level and delivers the values on the main thread.
 * setStatAccess hands the repository a change that sets the new level on the team.
 */
package com.gc.androidbats.teammanagement.ui.teaminfo;

import com.gc.androidbats.repository.models.basic.Team;

import app.game.sync.TeamRepository;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Reads and changes who may see the team's stats (the team's stat access level).
 */
public class StatSettingsPresenter {
    private final String teamId;
    private final TeamRepository repository;

    public StatSettingsPresenter(String teamId, TeamRepository repository) {
        this.teamId = teamId;
        this.repository = repository;
    }

    /**
     * The team's current stat access, then every later change, on the main thread.
     */
    public Observable<Team.StatAccess> observeStatAccess() {
        return repository.getTeamCached(teamId)
            .map(Team::getStatAccess)
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Saves the team with the new stat access.
     */
    public Observable<Void> setStatAccess(Team.StatAccess statAccess) {
        // The lambda changes only the stat access of the team the repository passes in.
        return repository.saveTeamWithListener(teamId, team -> team.setStatAccess(statAccess));
    }
}
