/*
 * Builds a TeamAnnouncement from a team news post record, taking the team id from the caller.
 */
package app.convert;

import com.gc.androidbats.core.network.models.records.TeamNewsPostRecord;
import com.gc.androidbats.repository.models.basic.TeamAnnouncement;

public class TeamAnnouncementMapper {

    public static TeamAnnouncement toTeamAnnouncement(TeamNewsPostRecord record, String teamId) {
        return new TeamAnnouncement(record.id, teamId, record.authorName, record.dateTimeStamp, record.message, record.title);
    }

}
