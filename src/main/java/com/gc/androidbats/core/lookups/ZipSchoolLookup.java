/*
 * Joins ZipCodeLookup and SchoolLookup. findSchoolsByZip first resolves a zip code to its cities.
 * It then looks up the schools of each city by state code and city name, and collects one
 * ZipSchool per school into a single list. A city with no schools still adds one entry, so its
 * state stays visible.
 */
package com.gc.androidbats.core.lookups;

import android.content.Context;

import com.gc.androidbats.core.lookups.SchoolLookup.School;
import com.gc.androidbats.core.lookups.ZipCodeLookup.ZipCity;

import java.util.List;

import rx.Observable;

/**
 * Maps zip codes to school names.
 */
public class ZipSchoolLookup {
    private ZipCodeLookup zipLookup;
    private SchoolLookup schoolLookup;

    public ZipSchoolLookup(Context context) {
        schoolLookup = new SchoolLookup(context);
        zipLookup = new ZipCodeLookup(context);
    }

    public Observable<List<ZipSchool>> findSchoolsByZip(final String zipCode) {
        // toList emits only after every city's school lookup completes. flatMap merges those
        // lookups as they finish, and each runs on the computation scheduler, so entries from
        // different cities may arrive in any order. A zip with no cities yields an empty list.
        return zipLookup.findCitiesByZip(zipCode)
                .flatMap(new rx.functions.Func1<List<ZipCity>, Observable<ZipCity>>() {
                    @Override
                    public Observable<ZipCity> call(List<ZipCity> zipCities) {
                        return Observable.from(zipCities);
                    }
                }).flatMap(new rx.functions.Func1<ZipCity, Observable<ZipSchool>>() {
                    @Override
                    public Observable<ZipSchool> call(final ZipCity zipCity) {
                        // When a city has no schools, defaultIfEmpty emits one ZipSchool that
                        // keeps the state but has a null city and the empty placeholder school.
                        return schoolLookup.findSchools(zipCity.state.stateCode, zipCity.city)
                                .flatMap(new rx.functions.Func1<List<School>, Observable<School>>() {
                                    @Override
                                    public Observable<School> call(List<School> schools) {
                                        return Observable.from(schools);
                                    }
                                })
                                .map(new rx.functions.Func1<School, ZipSchool>() {
                                    @Override
                                    public ZipSchool call(School school) {
                                        return new ZipSchool(zipCity, school);
                                    }
                                })
                                .defaultIfEmpty(new ZipSchool(new ZipCity(zipCity.state.stateName,
                                        zipCity.state.stateCode, null), null));
                    }
                })
                .toList();
    }

    public static class ZipSchool {
        public final ZipCity zipCity;
        public final School school;

        public ZipSchool(ZipCity zipCity, School school) {
            this.zipCity = zipCity;
            // A null school is replaced by School(null, null), so school is never null, though its
            // fields may be.
            if (school == null) {
                this.school = new School(null, null);
            } else {
                this.school = school;
            }
        }
    }
}
