/*
 * Immutable team value, made of an optional id and a required name. equals and hashCode use both
 * fields, so two teams without ids are equal when their names match.
 */
package com.gc.androidbats.tournamenthome.game;

import kotlin.jvm.internal.Intrinsics;

/**
 * Model of a team.
 */
public final class Team2 {

    private final String id;
    private final String name;

    public Team2(String id, String name) {

        // Only name is checked, so id may be null.
        Intrinsics.checkParameterIsNotNull(name, "name");

        this.id = id;
        this.name = name;
    }


    public final String getId() {
        return this.id;
    }


    public final String getName() {
        return this.name;
    }


    /**
     * Both fields must match. Intrinsics.areEqual treats two null ids as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Team2) {
                Team2 team2 = (Team2) obj;
                if (Intrinsics.areEqual((Object) this.id, (Object) team2.id) && Intrinsics.areEqual((Object) this.name, (Object) team2.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


    /**
     * Computes id hash * 31 + name hash, counting a null as 0.
     */
    @Override
    public int hashCode() {
        String str = this.id;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.name;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }


    @Override
    public String toString() {
        // The printed label is "Team", not the class name.
        return "Team(id=" + this.id + ", name=" + this.name + ")";
    }
}
