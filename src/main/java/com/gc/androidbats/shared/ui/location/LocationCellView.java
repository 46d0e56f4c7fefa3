/*
 * Renders one location row: a title and subtitle derived from a Location, with words matching the
 * current query highlighted, an optional leading icon and a checkmark. Each setter stores its
 * value and then rebuilds every child view through updateViews, so the row always reflects all
 * five inputs together. Child views are found through an id-keyed cache so repeated renders don't
 * search the view tree each time.
 */
package com.gc.androidbats.shared.ui.location;

import android.content.Context;
import android.content.res.Resources;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gc.android.R;
import com.gc.androidbats.repository.models.location.Location;
import com.gc.androidbats.repository.models.location.LocationTextKt;
import com.gc.androidbats.repository.models.location.LocationTitleSubtitle;

import app.resources.ResourceIds;
import app.util.SpanHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class LocationCellView extends RelativeLayout {
    private HashMap viewCache;

    /**
     * Chooses the leading icon; NONE carries no drawable, which makes updateViews hide the icon
     * view rather than show an empty one.
     */
    public enum IconType {
        NONE(null),
        HOUR_GLASS(R.drawable.search_recent),
        MAGNIFYING_GLASS(R.drawable.ic_search);
        private final Integer iconRes;

        IconType(Integer num) {
            this.iconRes = num;
        }

        public final Integer getIconRes() {
            return this.iconRes;
        }
    }

    private boolean checked;
    private CharacterStyle highlightStyle;
    private Location location;
    private String query;

    public LocationCellView(Context context) {
        // Routes through the marker constructor with mask 2, which marks the attribute set as
        // defaulted, so this ends up as (context, null).
        this(context, null, 2, null);
    }

    public LocationCellView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The layout must be inflated before updateViews runs, because it looks up the title,
        // address, icon and checkmark views inside it.
        View.inflate(getContext(), R.layout.partial_location_cell, this);
        updateViews();
    }

    public LocationCellView(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker marker) {
        // Bit 2 of the mask says the caller omitted the attribute set; for example, mask 2 passes
        // null and mask 0 passes the given value.
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    private IconType icon = IconType.NONE;

    /**
     * Rebuilds the whole row from the stored fields, and the title and subtitle use the same query
     * terms and highlight style.
     */
    private final void updateViews() {
        LocationTitleSubtitle label = LocationTextKt.toLocationLabel(location);
        String title = label.getTitle();
        String subtitle = label.getSubtitle();
        List<String> queryTerms = SpanHelper.toQueryTerms(this.query);
        TextView title_view = (TextView) findView(ResourceIds.location_title);
        Intrinsics.checkExpressionValueIsNotNull(title_view, "location_title");
        title_view.setText(SpanHelper.highlight(title, queryTerms, this.highlightStyle));
        TextView address_view = (TextView) findView(ResourceIds.location_address);
        Intrinsics.checkExpressionValueIsNotNull(address_view, "location_address");
        address_view.setText(SpanHelper.highlight(subtitle, queryTerms, this.highlightStyle));
        Integer iconRes = this.icon.getIconRes();
        // A non-null drawable id makes the icon view visible and loads the drawable with the
        // context's theme; a null id hides the view with GONE (8), so it takes no space.
        if (iconRes != null) {
            int intValue = iconRes.intValue();
            ImageView icon_view = (ImageView) findView(ResourceIds.location_icon);
            Intrinsics.checkExpressionValueIsNotNull(icon_view, "location_icon");
            icon_view.setVisibility(0);
            ImageView icon_view2 = (ImageView) findView(ResourceIds.location_icon);
            Resources resources = getResources();
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            icon_view2.setImageDrawable(resources.getDrawable(intValue, context.getTheme()));
        } else {
            ImageView icon_view3 = (ImageView) findView(ResourceIds.location_icon);
            Intrinsics.checkExpressionValueIsNotNull(icon_view3, "location_icon");
            icon_view3.setVisibility(8);
        }
        ImageView checkmark_view = (ImageView) findView(ResourceIds.location_checkmark);
        Intrinsics.checkExpressionValueIsNotNull(checkmark_view, "location_checkmark");
        // Visibility 0 is VISIBLE and 8 is GONE, so an unchecked row leaves no gap where the
        // checkmark would be.
        checkmark_view.setVisibility(this.checked ? 0 : 8);
    }

    /**
     * Memoizes findViewById per id; a lookup that returned null is stored as null, which reads as
     * a miss, so that id is searched again on the next call.
     */
    public View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final CharacterStyle getHighlightStyle() {
        return this.highlightStyle;
    }

    public final IconType getIcon() {
        return this.icon;
    }

    public final Location getLocation() {
        return this.location;
    }

    public final String getQuery() {
        return this.query;
    }

    /**
     * Every setter re-renders the full row, so changing several properties costs one rebuild per
     * call.
     */
    public final void setChecked(boolean z) {
        this.checked = z;
        updateViews();
    }

    public final void setHighlightStyle(CharacterStyle characterStyle) {
        this.highlightStyle = characterStyle;
        updateViews();
    }

    public final void setIcon(IconType iconType) {
        Intrinsics.checkParameterIsNotNull(iconType, "value");
        this.icon = iconType;
        updateViews();
    }

    public final void setLocation(Location location2) {
        this.location = location2;
        updateViews();
    }

    public final void setQuery(String str) {
        this.query = str;
        updateViews();
    }
}
