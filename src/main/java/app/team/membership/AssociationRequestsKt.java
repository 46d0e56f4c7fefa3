/*
 * Maps an association kind (player or family) to the request type used for email-based or
 * user-id-based requests, and rewrites a pending email-based request into one addressed by user id
 * using a team members snapshot. The three public functions only delegate to private helpers.
 * TeamAssociationManager uses the type mappings when it builds requests from contacts, and the
 * email rewrite just before it commits pending requests.
 */
package app.team.membership;

import com.gc.androidbats.repository.models.basic.UserAssociationRequest;

import kotlin.NoWhenBranchMatchedException;

public final class AssociationRequestsKt {
    public static final UserAssociationRequest.Type toEmailRequestType(TeamAssociationApi.AssociationType type) {
        return mapEmailType(type);
    }

    public static final UserAssociationRequest.Type toUserIdRequestType(TeamAssociationApi.AssociationType type, boolean remove) {
        return mapUserIdType(type, remove);
    }

    public static final UserAssociationRequest resolveEmailRequest(UserAssociationRequest request, TeamMembers members) {
        return resolveEmailUser(request, members);
    }

    /**
     * Only add variants exist for email requests; a kind outside the two cases throws
     * NoWhenBranchMatchedException.
     */
    private static final UserAssociationRequest.Type mapEmailType(TeamAssociationApi.AssociationType $this$name) {
        UserAssociationRequest.Type type;
        switch ($this$name) {
            case PLAYER:
                type = UserAssociationRequest.Type.ADD_PLAYER_FROM_EMAIL;
                break;
            case FAMILY:
                type = UserAssociationRequest.Type.ADD_FAMILY_FROM_EMAIL;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return type;
    }

    private static final UserAssociationRequest.Type mapUserIdType(TeamAssociationApi.AssociationType $this$name, boolean remove) {
        UserAssociationRequest.Type type;
        switch ($this$name) {
            case PLAYER:
                // remove selects the REMOVE variant, e.g. PLAYER with remove=true gives
                // REMOVE_PLAYER_FROM_USER_ID.
                type = remove ? UserAssociationRequest.Type.REMOVE_PLAYER_FROM_USER_ID : UserAssociationRequest.Type.ADD_PLAYER_FROM_USER_ID;
                break;
            case FAMILY:
                type = remove ? UserAssociationRequest.Type.REMOVE_FAMILY_FROM_USER_ID : UserAssociationRequest.Type.ADD_FAMILY_FROM_USER_ID;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return type;
    }

    private static final UserAssociationRequest resolveEmailUser(UserAssociationRequest $this$name, TeamMembers members) {
        // Requests that are not email-based come back unchanged.
        UserAssociationRequest result = $this$name;

        if ($this$name.isEmailUser()) {
            String userId;
            String emailUser = $this$name.getEmailUser();

            // With no snapshot the email cannot be looked up, so null is returned and the caller
            // skips this request.
            if (members == null) {
                result = null;
            } else if ((userId = members.getUserIdByEmail(emailUser == null ? "" : emailUser)) != null) {
                // Keeps the original type and player id but puts the found user id where the email
                // was; an email with no match gives null.
                result = new UserAssociationRequest($this$name.getType(), userId, $this$name.getPlayerId());
            } else {
                result = null;
            }
        }

        return result;
    }
}
