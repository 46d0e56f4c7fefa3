/*
 * Copies a game-account scorer's user id, names and email into a Scorer model, returning null for
 * a null scorer.
 */
package app.convert;

import com.gc.androidbats.core.network.models.records.GameAccountRecord;
import com.gc.androidbats.repository.models.basic.Scorer;

final class ScorerMapper {

    public static Scorer toScorer(GameAccountRecord.Scorer scorer) {
        return scorer != null
                ? new Scorer(scorer.userId, scorer.firstName, scorer.lastName, scorer.email)
                : null;
    }
}
