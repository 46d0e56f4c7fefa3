/*
 * Maps the network access level enum onto the model access level of the same name, passing null
 * through unchanged.
 */
package app.convert;

import com.gc.androidbats.core.models.enums.AccessLevel;

public class AccessLevelMapper {

	public static AccessLevel toModelAccessLevel(com.gc.androidbats.core.network.models.enums.AccessLevel network) {
		if (network == null) return null;
		switch (network) {
			case FREE:
				return AccessLevel.FREE;
			case PARTIAL:
				return AccessLevel.PARTIAL;
			case FULL:
				return AccessLevel.FULL;
		}

		// Reached only by a network constant that the switch does not list; such a value becomes
		// FREE, not null.
		return AccessLevel.FREE;
	}

}
