/*
 * Reads state and city names from the zipcodes table in the bundled zipcodes.db. Each method
 * queries the database emitted by openDatabase, title-cases the names read and emits one list.
 * ZipCity nests a State. State equality and hashing use only stateCode, so two States with the
 * same code are equal whatever their names.
 */
package com.gc.androidbats.core.lookups;

import android.content.Context;
import android.database.Cursor;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ZipCodeLookup extends DatabaseLookup {
    public ZipCodeLookup(Context context) {
        super(context, "zipcodes.db");
    }

    public Observable<List<ZipCity>> findZipCitiesByState(String stateCode) {
        return openDatabase().map(db -> {
            // DISTINCT across the three columns collapses the many zip rows of one city into one
            // entry per city.
            String query = "SELECT DISTINCT STATENAME, STATECODE, CITY FROM zipcodes where STATECODE = ? ORDER BY CITY";
            try (Cursor cursor = db.rawQuery(query, new String[]{stateCode})) {
                List<ZipCity> zipCities = new ArrayList<>();
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        String stateName = cursor.getString(cursor.getColumnIndex("STATENAME"));
                        String stateCode1 = cursor.getString(cursor.getColumnIndex("STATECODE"));
                        String city = cursor.getString(cursor.getColumnIndex("CITY"));
                        // Names are title-cased for display, while the state code is kept as
                        // stored so it still matches later queries and State equality.
                        zipCities.add(new ZipCity(StringUtils.toTitleCase(stateName), stateCode1, StringUtils.toTitleCase(city)));
                    } while (cursor.moveToNext());
                }
                return zipCities;
            }
        });
    }

    public Observable<List<State>> findStates() {
        return openDatabase().map(db -> {
            // Rows are distinct on name and code together and sorted by the raw state name.
            String query = "SELECT DISTINCT STATENAME, STATECODE FROM zipcodes ORDER BY STATENAME";
            try (Cursor cursor = db.rawQuery(query, null)) {
                List<State> states = new ArrayList<>();
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        String stateName = cursor.getString(cursor.getColumnIndex("STATENAME"));
                        String stateCode = cursor.getString(cursor.getColumnIndex("STATECODE"));
                        states.add(new State(StringUtils.toTitleCase(stateName), stateCode));
                    } while (cursor.moveToNext());
                }
                return states;
            }
        });
    }

    public Observable<List<ZipCity>> findCitiesByZip(String zipCode) {
        return openDatabase().map(db -> {
            // One zip code can map to several cities or states, so a list is returned, sorted by
            // state name.
            String query = "SELECT DISTINCT STATENAME, STATECODE, CITY FROM zipcodes where ZIPCODE = ?";
            query += " ORDER BY STATENAME";
            try (Cursor cursor = db.rawQuery(query, new String[]{zipCode})) {
                List<ZipCity> zipCities = new ArrayList<>();
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        String stateName = cursor.getString(cursor.getColumnIndex("STATENAME"));
                        String stateCode = cursor.getString(cursor.getColumnIndex("STATECODE"));
                        String city = cursor.getString(cursor.getColumnIndex("CITY"));
                        zipCities.add(new ZipCity(StringUtils.toTitleCase(stateName), stateCode, StringUtils.toTitleCase(city)));
                    } while (cursor.moveToNext());
                }
                return zipCities;
            }
        });
    }

    public static class State {
        public final String stateName;
        public final String stateCode;

        public State(String stateName, String stateCode) {
            this.stateName = stateName;
            this.stateCode = stateCode;
        }

        /**
         * Only stateCode is compared, so the display name plays no part in equality, and hashCode
         * follows the same rule.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof State) {
                State other = (State) o;
                return stateCode.equals(other.stateCode);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return stateCode.hashCode();
        }
    }

    public static class ZipCity {
        public final State state;
        public final String city;

        /**
         * Each ZipCity builds its own State, so cities in one state hold equal but separate State
         * objects.
         */
        public ZipCity(String stateName, String stateCode, String city) {
            this.state = new State(stateName, stateCode);
            this.city = city;
        }
    }
}
