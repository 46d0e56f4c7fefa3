package com.gc.androidbats.core.lookups;

import android.content.Context;

import com.gc.androidbats.core.lookups.SchoolLookup.School;
import com.gc.androidbats.core.lookups.ZipCodeLookup.ZipCity;

import java.util.List;

import o.g_2;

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

    /**
     * One zip can map to several cities; each city adds its schools, and a city with none adds one
     * entry that keeps the state but has a null city and an empty School.
     */
    public g_2<List<ZipSchool>> findSchoolsByZip(final String zipCode) {
        return zipLookup.findCitiesByZip(zipCode)
                .flatMap(new o.r.o_2<List<ZipCity>, g_2<ZipCity>>() {
                    @Override
                    public g_2<ZipCity> call(List<ZipCity> zipCities) {
                        return g_2.from(zipCities);
                    }
                }).flatMap(new o.r.o_2<ZipCity, g_2<ZipSchool>>() {
                    @Override
                    public g_2<ZipSchool> call(final ZipCity zipCity) {
                        return schoolLookup.findSchools(zipCity.state.stateCode, zipCity.city)
                                .flatMap(new o.r.o_2<List<School>, g_2<School>>() {
                                    @Override
                                    public g_2<School> call(List<School> schools) {
                                        return g_2.from(schools);
                                    }
                                })
                                .map(new o.r.o_2<School, ZipSchool>() {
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

        /**
         * A null school is replaced by a School with null fields so callers can read school
         * without a null check.
         */
        public ZipSchool(ZipCity zipCity, School school) {
            this.zipCity = zipCity;
            if (school == null) {
                this.school = new School(null, null);
            } else {
                this.school = school;
            }
        }
    }
}
