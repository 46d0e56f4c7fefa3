/*
 * Builds a repository User from a network UserEntity, reading the id through its getter and the
 * other fields directly, and converting the access level via AccessLevelMapper.
 */
package app.convert;

import com.gc.androidbats.core.network.models.entities.UserEntity;
import com.gc.androidbats.repository.models.basic.User;

public class UserMapper {

    /**
     * A null userEntity throws NullPointerException at the first getter call.
     */
    public static User toUser(UserEntity userEntity) {
        return new User(
                userEntity.getId(),
                userEntity.email,
                userEntity.firstName,
                userEntity.lastName,
                AccessLevelMapper.toModelAccessLevel(userEntity.accessLevel)
        );
    }

}
