/*
 * Contract for managing a team's player and family associations: saving and removing association
 * requests, removing users, assigning roles, and inviting or coregistering emails. Writes return
 * Completable. getAssociations loads member state and getSnapshots replays it. refresh asks the
 * implementation to sync pending work.
 */
package app.team.membership;

import com.gc.androidbats.core.network.models.requests.CoregisterRequest;
import com.gc.androidbats.repository.models.basic.UserAssociationRequest;
import com.gc.androidbats.shared.ui.manageplayer.ManagePlayerContract.Contact;

import java.util.List;
import java.util.Map;

import rx.Completable;
import rx.Observable;

public interface TeamAssociationApi {
    /**
     * Selects between the player and family variant of each request type.
     */
    enum AssociationType {
        PLAYER, FAMILY
    }

    Completable addAssociation(UserAssociationRequest request);

    Completable removeContacts(AssociationType type, String playerId, List<Contact> contacts);

    Completable removeUser(String userId);

    /**
     * Assigns roles to users based on the provided players map.
     */
    Completable assignRoles(String forRole, Map<String, String> playersMap);

    Completable inviteEmails(List<String> emails);

    /**
     * Coregisters each of the given emails with the given role, then reloads the associations.
     */
    Completable coregisterEmails(List<String> emails, CoregisterRequest.Role role);

    Observable<TeamMembers> getAssociations(boolean forceUpdate);

    String getTeamId();

    Completable addContacts(AssociationType type, String playerId, List<Contact> contacts);

    boolean hasUser(String current);

    Observable<TeamMembers> getSnapshots();

    void refresh();
}
