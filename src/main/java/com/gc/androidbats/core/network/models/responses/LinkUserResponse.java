/*
 * Holds the user returned by a link request, with an optional Links block listing teams.
 */
package com.gc.androidbats.core.network.models.responses;

import com.gc.androidbats.core.network.models.entities.TeamEntity;
import com.gc.androidbats.core.network.models.entities.UserEntity;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class LinkUserResponse extends BaseResponse {

    public final UserEntity user;
    public final Links links;

    public LinkUserResponse(final UserEntity user, final Links links) {
        this.user = user;
        this.links = links;
    }

    /**
     * Only user is enforced. links, and the teams list inside it, may be null after validate().
     */
    @Override
    protected Object[] requiredFields() {
        return new Object[] {user};
    }


    /**
     * Wraps the teams list so it maps from a nested JSON object.
     */
    public static final class Links {
        public final List<TeamEntity> teams;

        public Links(final List<TeamEntity> teams) {
            this.teams = teams;
        }
    }

}
