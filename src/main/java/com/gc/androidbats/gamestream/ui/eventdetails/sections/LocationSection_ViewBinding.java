/*
 * Fills LocationSection's three package-private view fields from the bound root by id. It uses
 * ButterKnife's required-view lookups, which fail with an error naming the field when a view is
 * absent. unbind does nothing, so the fields keep their views.
 */
package com.gc.androidbats.gamestream.ui.eventdetails.sections;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class LocationSection_ViewBinding implements Unbinder {
   public LocationSection_ViewBinding(LocationSection target, View source) {
      target.locationText = Utils.findRequiredViewAsType(source, R.id.location_text, "field 'locationText'", TextView.class);
      target.getDirectionsButton = Utils.findRequiredView(source, R.id.btn_get_directions, "field 'getDirectionsButton'");
      target.addLocation = Utils.findRequiredViewAsType(source, R.id.btn_add_location, "field 'addLocation'", Button.class);
   }

   public void unbind() {
   }
}
