/*
 * Turns a stream of fielder taps into the Defender list for a play and marks which defender made
 * an error. When error checking is on and there are two or more defenders, a PositionChooser is
 * asked to pick among the distinct tapped positions, each labelled with its current fielder, and
 * DefenderErrorMapper marks that pick. When error checking is on and there are zero or one
 * defenders, all of them are marked without a prompt.
 */
package com.gc.androidbats.scorekeeping.ui.scoring;

import com.gc.androidbats.scorekeeping.model.PlayerReadStore;
import com.gc.androidbats.scorekeeping.ui.scoring.fielders.FielderLocation;
import com.gc.sabertooth.baseball.models.enums.Position;
import com.gc.sabertooth.baseball.models.event.Defender;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;

public class DefenderFactory {

    /**
     * Keeps first-seen order, so taps at A, B, A give [A, B] and each position is offered once.
     */
    private static List<Position> distinctPositions(final List<Defender> defenders) {
        final List<Position> positions = new ArrayList<>();
        for (final Defender defender : defenders) if (!positions.contains(defender.getPosition())) positions.add(defender.getPosition());
        return positions;
    }

    /**
     * Marks only the first defender at errorPosition and changes the list in place; with no match
     * the list comes back unchanged.
     */
    static List<Defender> markError(final List<Defender> defenders, final Position errorPosition) {
        for (final Defender defender : defenders) {
            if (defender.getPosition() == errorPosition) {
                defender.setError(true);
                break;
            }
        }
        return defenders;
    }

    /**
     * Builds one label per position at the same index, as the chooser's names parameter expects.
     * An empty position gives the bare position value; a filled one gives the player's
     * nameNumberFirstLast() text followed by the position value in parentheses.
     */
    private static List<String> buildFielderLabels(final List<Position> positions, final ScorekeepingState state, final PlayerReadStore store) {
        final List<String> labels = new ArrayList<>();
        for (final Position position : positions) {
            final String fielderId = state.currentFielder(position);
            labels.add(fielderId == null ? position.getValue() : store.getPlayer(fielderId).nameNumberFirstLast() + " (" + position.getValue() + ")");
        }
        return labels;
    }

    private static Single<List<Defender>> confirmErrors(final PositionChooser positionChooser, final ScorekeepingState state, final PlayerReadStore store, final List<Defender> defenders) {
        final List<Position> positions = distinctPositions(defenders);
        // toSingle needs the chooser to emit exactly one position and then complete; an empty or
        // multi-item answer becomes an error.
        return positionChooser.choosePosition(positions, buildFielderLabels(positions, state, store)).map(new DefenderErrorMapper(defenders)).toSingle();
    }

    /**
     * toList emits only when fielderTaps completes, so the Single waits for the whole tap stream;
     * no taps gives an empty list.
     */
    private static Single<List<Defender>> toDefenders(final Observable<FielderLocation> fielderTaps) {
        return fielderTaps.map(new Func1<FielderLocation, Defender>() {
            @Override public Defender call(final FielderLocation fielderLocation) {
                return new Defender(fielderLocation.position, false, fielderLocation.legacyX, fielderLocation.legacyY);
            }
        }).toList().toSingle();
    }

    public static Single<List<Defender>> createDefenders(final Observable<FielderLocation> fielderTaps,
                                                         final boolean checkErrors,
                                                         final PositionChooser positionChooser,
                                                         final ScorekeepingState state,
                                                         final PlayerReadStore store) {
        return toDefenders(fielderTaps).flatMap(new Func1<List<Defender>, Single<List<Defender>>>() {
            @Override public Single<List<Defender>> call(final List<Defender> defenders) {
                // Example: three taps with checkErrors true go to the prompt, one tap is marked
                // erring directly, and checkErrors false leaves every defender unmarked.
                if (checkErrors && defenders.size() > 1) {
                    return confirmErrors(positionChooser, state, store, defenders);
                } else {
                    if (checkErrors) {
                        for (final Defender defender : defenders) defender.setError(true);
                    }
                    return Single.just(defenders);
                }
            }
        });
    }

    /**
     * Receives positions and their labels index-matched; the emitted Position picks the defender
     * to mark.
     */
    public interface PositionChooser {
        Observable<Position> choosePosition(final List<Position> positions, final List<String> names);
    }
}
