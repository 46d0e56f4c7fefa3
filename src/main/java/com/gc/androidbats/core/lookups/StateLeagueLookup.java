/*
 * Lists leagues in a given state from the bundled asa_usa_league.db and reuses
 * PartnerLeagueLookup.League as the row type. findLeaguesByState queries the database emitted by
 * openDatabase and emits all matches as one list.
 */
package com.gc.androidbats.core.lookups;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class StateLeagueLookup extends DatabaseLookup {
    public StateLeagueLookup(Context context) {
        super(context, "asa_usa_league.db");
    }

    public Observable<List<PartnerLeagueLookup.League>> findLeaguesByState(final String state) {
        return openDatabase().map(new rx.functions.Func1<SQLiteDatabase, List<PartnerLeagueLookup.League>>() {
            @Override
            public List<PartnerLeagueLookup.League> call(SQLiteDatabase db) {
                // There is no ORDER BY, so the list follows whatever order SQLite returns the rows
                // in.
                String query = "SELECT id, name FROM leagues WHERE state = ?";
                try (Cursor cursor = db.rawQuery(query, new String[]{state})) {
                    List<PartnerLeagueLookup.League> leagues = new ArrayList<>();
                    // No match gives an emitted empty list, unlike the too-short zip case in
                    // PartnerLeagueLookup, which emits nothing.
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        do {
                            String id = cursor.getString(cursor.getColumnIndex("id"));
                            String name = cursor.getString(cursor.getColumnIndex("name"));
                            leagues.add(new PartnerLeagueLookup.League(id, name));
                        } while (cursor.moveToNext());
                    }
                    return leagues;
                }
            }
        });
    }
}
