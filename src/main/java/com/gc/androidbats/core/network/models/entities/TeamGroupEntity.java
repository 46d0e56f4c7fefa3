/*
 * Gson model of a team group: a BaseEntity tagged "teamgroup" that carries only a name, used in
 * SearchedTeamEntity's teamGroups list.
 */
package com.gc.androidbats.core.network.models.entities;

import com.google.gson.annotations.SerializedName;

public class TeamGroupEntity extends BaseEntity {
    @SerializedName("name")
    public final String name;


    public TeamGroupEntity(String entityId, String referenceId, String saveDateString, String name) {
        super(entityId, referenceId, saveDateString);
        this.name = name;
    }

    @Override
    protected String objectType() {
        return "teamgroup";
    }
}
