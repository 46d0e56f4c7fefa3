/*
 * Queries the zip, partner-league and school lookups against the databases bundled as assets and
 * checks fixed answers. The class runs on a plain Application, so the app's own start-up does not
 * run. Each lookup is built on the test's application context and returns an Observable, which the
 * tests read with toBlocking().
 */
package com.gc.androidbats.core.lookups;

import android.app.Application;
import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The lookups read the databases the build makes into the app's assets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LookupsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void zipCodeGivesItsCityAndState() {
        // single() requires exactly one emission, which here is the whole result list.
        List<ZipCodeLookup.ZipCity> cities = new ZipCodeLookup(context).findCitiesByZip("60601").toBlocking().single();
        assertEquals(1, cities.size());
        assertEquals("Chicago", cities.get(0).city);
        assertEquals("IL", cities.get(0).state.stateCode);
    }

    @Test
    public void partnerLeaguesMatchTheZipPrefixInNameOrder() {
        PartnerLeagueLookup lookup = new PartnerLeagueLookup(context, PartnerLeagueLookup.LeagueProgram.values()[0]);
        List<PartnerLeagueLookup.League> leagues = lookup.findLeaguesByZip("10099").toBlocking().single();
        assertEquals(2, leagues.size());
        assertEquals("Midtown League", leagues.get(0).name);
        assertEquals("Riverside League", leagues.get(1).name);
        // toList() collects every emission, so an empty result means the two-digit prefix emits no
        // list at all, not an empty list; single() on the lookup itself would fail when nothing is
        // emitted.
        assertTrue(lookup.findLeaguesByZip("10").toList().toBlocking().single().isEmpty());
    }

    @Test
    public void schoolsInTheGivenStateComeFirst() {
        List<SchoolLookup.School> schools = new SchoolLookup(context).searchSchools("central", 10, null, "MA").toBlocking().single();
        assertEquals(2, schools.size());
        // The query matches two schools; the MA school comes first because MA is the state passed
        // in.
        assertEquals("MA", schools.get(0).state);
        assertEquals("mp-3", schools.get(0).mpId);
    }
}
