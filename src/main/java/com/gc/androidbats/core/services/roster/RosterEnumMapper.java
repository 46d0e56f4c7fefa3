/*
 * Converts the roster service's level, season and sport enums into the MaxPreps enums that a
 * MaxPreps roster request needs, and rejects values that name no single MaxPreps value. Each
 * public method delegates to a private switch, and unmatched input ends in an exception rather
 * than a default value.
 */
package com.gc.androidbats.core.services.roster;

import com.gc.androidbats.core.network.models.enums.MaxPrepsLevel;
import com.gc.androidbats.core.network.models.enums.MaxPrepsSeason;
import com.gc.androidbats.core.network.models.enums.MaxPrepsSport;

import kotlin.NoWhenBranchMatchedException;

public final class RosterEnumMapper {
    public static final MaxPrepsLevel toMaxPrepsLevel(RosterService.Level $this$toMaxPrepsLevel) {
        return mapLevel($this$toMaxPrepsLevel);
    }

    public static final MaxPrepsSeason toMaxPrepsSeason(RosterService.Season $this$toMaxPrepsSeason) {
        return mapSeason($this$toMaxPrepsSeason);
    }

    public static final MaxPrepsSport toMaxPrepsSport(RosterService.Sport $this$toMaxPrepsSport) {
        return mapSport($this$toMaxPrepsSport);
    }

    /**
     * Names match one to one except JUNIOR, which becomes JUNIOR_VARSITY.
     */
    private static final MaxPrepsLevel mapLevel(RosterService.Level $this$mapLevel) {
        switch ($this$mapLevel) {
            case VARSITY:
                return MaxPrepsLevel.VARSITY;
            case JUNIOR:
                return MaxPrepsLevel.JUNIOR_VARSITY;
            case FRESHMAN:
                return MaxPrepsLevel.FRESHMAN;
            case INTRAMURAL:
                return MaxPrepsLevel.INTRAMURAL;
            // ANY is rejected because a MaxPreps request needs one concrete level, so callers must
            // narrow it first.
            case ANY: {
                String message = "Max preps require a specific level".toString();
                throw new IllegalStateException(message);
            }
            // Reached only by a Level constant not named above, so adding a constant without a
            // case fails here at run time.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private static final MaxPrepsSeason mapSeason(RosterService.Season $this$mapSeason) {
        switch ($this$mapSeason) {
            case WINTER:
                return MaxPrepsSeason.WINTER;
            case SPRING:
                return MaxPrepsSeason.SPRING;
            case FALL:
                return MaxPrepsSeason.FALL;
            case SUMMER:
                return MaxPrepsSeason.SUMMER;
            // As with levels, ANY throws IllegalStateException instead of picking a season.
            case ANY: {
                String message = "Max preps require a specific season".toString();
                throw new IllegalStateException(message);
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private static final MaxPrepsSport mapSport(RosterService.Sport $this$mapSport) {
        switch ($this$mapSport) {
            case BASEBALL:
                return MaxPrepsSport.BASEBALL;
            case SOFTBALL:
                return MaxPrepsSport.SOFTBALL;
            // Unlike level and season, this default catches every sport other than BASEBALL and
            // SOFTBALL with IllegalStateException, not just one catch-all value.
            default: {
                String message = "Max preps require a specific sport".toString();
                throw new IllegalStateException(message);
            }
        }
    }
}
