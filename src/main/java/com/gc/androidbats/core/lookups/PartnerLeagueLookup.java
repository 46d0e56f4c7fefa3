/*
 * Finds leagues of one program by the first three digits of a ZIP code. Each LeagueProgram picks
 * its own bundled database file. findLeaguesByZip runs a prefix LIKE query on that file's leagues
 * table and emits the matches, sorted by name, as one list.
 */
package com.gc.androidbats.core.lookups;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class PartnerLeagueLookup extends DatabaseLookup {
    public enum LeagueProgram {
        LITTLE_LEAGUE,
        BABE_RUTH_BASEBALL,
        BABE_RUTH_SOFTBALL,
        CAL_RIPKEN;

        /**
         * Maps each program to the asset database file its lookup opens.
         */
        String getDatabaseName() {
            switch (this) {
                case LITTLE_LEAGUE:
                    return "little_league_league.db";
                case BABE_RUTH_BASEBALL:
                    return "babe_ruth_baseball_league.db";
                case BABE_RUTH_SOFTBALL:
                    return "babe_ruth_softball_league.db";
                case CAL_RIPKEN:
                    return "cal_ripken_league.db";
            }
            // SHOULD NOT HAPPEN
            return null;
        }
    }

    public PartnerLeagueLookup(Context context, LeagueProgram leagueProgram) {
        super(context, leagueProgram.getDatabaseName());
    }

    public Observable<List<League>> findLeaguesByZip(String zipCode) {
        // Inputs shorter than three characters yield an Observable that completes without emitting
        // any list, not one that emits an empty list.
        if (zipCode.length() < 3) {
            return Observable.empty();
        }
        // For example "90210" becomes "902%", which matches every zip that starts with 902.
        final String prefix = zipCode.substring(0, 3) + "%";
        return openDatabase().map(new rx.functions.Func1<SQLiteDatabase, List<League>>() {
            @Override
            public List<League> call(SQLiteDatabase db) {
                String query = "SELECT id, name FROM leagues WHERE zip like ? ORDER by name";
                try (Cursor cursor = db.rawQuery(query, new String[]{prefix})) {
                    List<League> leagues = new ArrayList<>();
                    // The count check keeps the do-while from reading a row on an empty cursor;
                    // moveToFirst places it on the first row.
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        do {
                            String id = cursor.getString(cursor.getColumnIndex("id"));
                            String name = cursor.getString(cursor.getColumnIndex("name"));
                            leagues.add(new League(id, name));
                        } while (cursor.moveToNext());
                    }
                    return leagues;
                }
            }
        });
    }

    /**
     * Immutable id and name pair, also used as the row type by StateLeagueLookup and by the
     * Parcelable wrapper.
     */
    public static class League {
        public final String leagueId;
        public final String name;

        public League(String leagueId, String name) {
            this.leagueId = leagueId;
            this.name = name;
        }
    }
}
