/*
 * Builds geo: view intents for a Location and can open them through an app chooser. A location
 * with coordinates is shown at those coordinates with its summary. A location without coordinates
 * becomes a text search on its summary.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.gc.androidbats.repository.models.location.CoordsProvider;
import com.gc.androidbats.repository.models.location.Location;
import com.gc.androidbats.repository.models.location.LocationTextKt;
import com.gc.androidbats.repository.models.location.PinnedLocation;

import java.util.Locale;

@SuppressWarnings("WeakerAccess")
public class MapIntents {
    private static Intent viewIntent(Uri data) {
        return new Intent(Intent.ACTION_VIEW, data);
    }

    private static Uri toMapUri(Location location) {
        CoordsProvider coordsProvider = location.getCoords();
        Location.Coords coords = coordsProvider == null ? null : coordsProvider.getCoords();
        if (coords == null) {
            return searchUri(LocationTextKt.getLocationSummary(location));
        }

        // A PinnedLocation uses the q=lat,lon(label) form with zoom 16, which asks the maps app
        // for a pin labelled with the summary. Other locations center on the coordinates and
        // search for the summary.
        if (location instanceof PinnedLocation) {
            // Locale.ENGLISH keeps a dot as the decimal separator, and %f prints six decimals,
            // e.g. 40.7 becomes 40.700000.
            return Uri.parse(String.format(
                    Locale.ENGLISH,
                    "geo:?q=%f,%f(%s)&z=16",
                    coords.getLat(),
                    coords.getLon(),
                    Uri.encode(LocationTextKt.getLocationSummary(location))
            ));
        } else {
            return Uri.parse(String.format(
                    Locale.ENGLISH,
                    "geo:%f,%f?q=%s",
                    coords.getLat(),
                    coords.getLon(),
                    Uri.encode(LocationTextKt.getLocationSummary(location))
            ));
        }
    }

    private static Uri searchUri(final String query) {
        // Uri.encode percent-encodes characters such as spaces and ampersands, so the summary
        // stays inside the q parameter.
        return Uri.parse(String.format(
                Locale.ENGLISH,
                "geo:?q=%s",
                Uri.encode(query)
        ));
    }

    public static void openInMaps(Context context, Location location) {
        // The chooser lets the user pick a maps app each time.
        context.startActivity(Intent.createChooser(mapIntent(location), "Select your maps app"));
    }

    public static Intent mapIntent(Location location) {
        return viewIntent(toMapUri(location));
    }
}
