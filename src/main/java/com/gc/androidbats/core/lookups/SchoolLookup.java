/*
 * Queries the mp_schools table in the bundled mp_school.db for states, for cities within a state,
 * for schools in a city, and for a free-text school search. Each query runs on the database
 * emitted by openDatabase, walks the cursor row by row and emits one list. searchSchools builds
 * its SQL at run time. buildPriorityClause adds a priority column that scores rows matching the
 * given city and state, and each name term becomes an AND-ed LIKE filter. Its argument list must
 * follow the order of the ? placeholders in the SQL text.
 */
package com.gc.androidbats.core.lookups;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.util.ListUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class SchoolLookup extends DatabaseLookup {
    public SchoolLookup(Context context) {
        super(context, "mp_school.db");
    }

    /**
     * Returns null when name or mp_id is null, and searchSchools skips such rows.
     */
    private School readSchool(Cursor cursor) {
        String name = cursor.getString(cursor.getColumnIndex("name"));
        String mpId = cursor.getString(cursor.getColumnIndex("mp_id"));
        if (name != null && mpId != null) {
            String fullName = cursor.getString(cursor.getColumnIndex("full_name"));
            String city = cursor.getString(cursor.getColumnIndex("city"));
            String state = cursor.getString(cursor.getColumnIndex("state"));
            return new School(name, mpId, fullName, city, state);
        } else {
            return null;
        }
    }

    /**
     * Appends one CASE term for each non-null city or state, joined by '+', so priority is 0, 1 or
     * 2, and adds the lowercased values to args in placeholder order. For city "Austin" and state
     * "TX" the result is the two CASE terms joined by '+', plus " AS priority", with args
     * ["austin", "tx"]. A row in Austin, TX then scores 2.
     */
    private String buildPriorityClause(String city, String state, List<String> args) {
        StringBuilder priorityClause = new StringBuilder();
        if (city != null) {
            priorityClause.append(matchExpression("city"));
            args.add(city.toLowerCase());
        }
        if (state != null) {
            if (priorityClause.length() > 0) {
                priorityClause.append('+');
            }
            priorityClause.append(matchExpression("state"));
            args.add(state.toLowerCase());
        }
        // With neither filter, a constant 0 keeps the priority column present, because the ORDER
        // BY in searchSchools refers to it.
        if (priorityClause.length() == 0) {
            priorityClause.append('0');
        }
        priorityClause.append(" AS priority");
        return priorityClause.toString();
    }

    private String matchExpression(String field) {
        // Lowercasing the column and, in buildPriorityClause, the argument makes this a
        // case-insensitive equality test.
        return "CASE LOWER(" + field + ") WHEN ? THEN 1 ELSE 0 END";
    }

    private String likePattern(String nameTerm) {
        // Surrounds the term with wildcards so LIKE matches it anywhere in the column.
        return "%" + nameTerm + "%";
    }

    public Observable<List<String>> findCities(final String state) {
        return openDatabase().map(new rx.functions.Func1<SQLiteDatabase, List<String>>() {
            @Override
            public List<String> call(SQLiteDatabase db) {
                // Blank city values are dropped below, so the list holds only non-blank names for
                // the given state.
                String query = "SELECT DISTINCT city FROM mp_schools WHERE state = ? ORDER BY city";
                try (Cursor cursor = db.rawQuery(query, new String[]{state})) {
                    List<String> cities = new ArrayList<>();
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        do {
                            String city = cursor.getString(cursor.getColumnIndex("city"));
                            if (!StringUtils.isBlank(city)) {
                                cities.add(city);
                            }
                        } while (cursor.moveToNext());
                    }
                    return cities;
                }
            }
        });
    }

    public Observable<List<School>> searchSchools(final String name, final int limit,
                                           final String city,
                                           final String state) {
        return openDatabase().map(new rx.functions.Func1<SQLiteDatabase, List<School>>() {
            @Override
            public List<School> call(SQLiteDatabase db) {
                // The name is split on runs of whitespace, and each piece becomes a substring LIKE
                // pattern.
                List<String> nameTerms = ListUtils.map(name.split("\\s+"),
                        new ListUtils.Mapper<String, String>() {
                            @Override
                            public String call(String value) {
                                return likePattern(value);
                            }
                        });
                nameTerms = ListUtils.filter(nameTerms, new ListUtils.Predicate<String>() {
                    @Override
                    public boolean test(String nameTerm) {
                        return !nameTerm.isEmpty();
                    }
                });
                List<String> priorityArgs = new ArrayList<>();
                String priorityClause = buildPriorityClause(city, state, priorityArgs);
                StringBuilder query = new StringBuilder("SELECT ")
                        .append("name, full_name, city, state, mp_id");
                if (!priorityClause.isEmpty()) {
                    query.append(", ").append(priorityClause);
                }
                query.append(" FROM mp_schools WHERE ")
                        .append("full_name LIKE ?");
                // The first LIKE is already appended, so the loop adds one more for each further
                // term and every term must appear in full_name.
                for (int i = 1, n = nameTerms.size(); i < n; i++) {
                    query.append(" AND ").append("full_name LIKE ?");
                }
                // Rows matching both city and state come first, then one, then none, and within
                // each group they are alphabetical by full_name. At most limit rows are returned.
                query.append(" ESCAPE '^' ")
                        .append("ORDER BY priority DESC, full_name LIMIT ?");
                // When no terms remain, a match-all pattern still fills the single LIKE
                // placeholder.
                if (nameTerms.size() == 0) {
                    nameTerms.add(likePattern(""));
                }
                nameTerms.add(String.valueOf(limit));
                // Priority values go first because their placeholders sit in the SELECT list,
                // ahead of the LIKE ones and the LIMIT. For name "lincoln high", city "Omaha" and
                // no state, the args are ["omaha", "%lincoln%", "%high%", limit].
                nameTerms.addAll(0, priorityArgs);
                try (Cursor cursor = db.rawQuery(query.toString(),
                        nameTerms.toArray(new String[nameTerms.size()]))) {
                    List<School> schools = new ArrayList<>();
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        do {
                            School school = readSchool(cursor);
                            if (school != null) {
                                schools.add(school);
                            }
                        } while (cursor.moveToNext());
                    }
                    return schools;
                }
            }
        });
    }

    public Observable<List<School>> findSchools(final String state, final String city) {
        return openDatabase().map(new rx.functions.Func1<SQLiteDatabase, List<School>>() {
            @Override
            public List<School> call(SQLiteDatabase db) {
                // The city is matched with LIKE, so a caller may pass a pattern; only name and
                // mp_id are kept for each row.
                String query = "SELECT name, full_name, city, state, mp_id "
                        + "FROM mp_schools "
                        + "WHERE state = ? and city like ? "
                        + "ORDER BY full_name";
                try (Cursor cursor = db.rawQuery(query, new String[] { state, city })) {
                    List<School> schools = new ArrayList<>();
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        do {
                            String name = cursor.getString(cursor.getColumnIndex("name"));
                            String mpId = cursor.getString(cursor.getColumnIndex("mp_id"));
                            schools.add(new School(name, mpId));
                        } while (cursor.moveToNext());
                    }
                    return schools;
                }
            }
        });
    }

    public Observable<List<String>> findStates() {
        return openDatabase().map(new rx.functions.Func1<SQLiteDatabase, List<String>>() {
            @Override
            public List<String> call(SQLiteDatabase db) {
                // Emits every distinct state value in the table in sorted order.
                String query = "SELECT DISTINCT state FROM mp_schools ORDER BY state";
                try (Cursor cursor = db.rawQuery(query, null)) {
                    List<String> states = new ArrayList<>();
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        do {
                            states.add(cursor.getString(cursor.getColumnIndex("state")));
                        } while (cursor.moveToNext());
                    }
                    return states;
                }
            }
        });
    }

    /**
     * Search results carry location fields. The two-argument constructor leaves city and state
     * null, as used by findSchools and as the empty placeholder in ZipSchoolLookup.
     */
    public static class School {
        public final String name;
        public final String mpId;
        public final String city;
        public final String state;

        public School(String name, String mpId) {
            this(name, mpId, null, null, null);
        }

        public School(String name, String mpId, String fullName, String city,
                      String state) {
            this.name = name;
            this.mpId = mpId;
            this.city = city;
            this.state = state;
        }
    }
}
