/*
 * Holds only two enums, Type and Sport, and no fields; Sport's wire values BASEB and SOFTB match
 * the codes in MaxPrepsSport.
 */
package com.gc.androidbats.core.network.models.requests;

import com.google.gson.annotations.SerializedName;

public class UserRoleRequest {

    public enum Type {
        @SerializedName("team")
        TEAM,
        @SerializedName("tournament")
        TOURNAMENT,
        @SerializedName("player")
        PLAYER
    }

    public enum Sport {
        @SerializedName("BASEB")
        BASEBALL,
        @SerializedName("SOFTB")
        SOFTBALL
    }

}
