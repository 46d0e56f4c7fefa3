/*
 * Avatar widget that inflates item_schedule_avatar into this FrameLayout and exposes its initials,
 * caption and accessory children. Those children are resolved on first use through Lazy delegates.
 * Each delegate's factory looks up its child through _$_findCachedViewById, which stores
 * findViewById results by id. The public accessors only set text, drawables and visibility on the
 * resolved children.
 */
package com.gc.androidbats.shared.ui.community;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gc.android.R;

import app.resources.ResourceIds;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import java.util.HashMap;

public final class AvatarView extends FrameLayout {

    /**
     * Id-to-view cache built on first lookup. A null result is stored too, but get then returns
     * null, so that id is searched again on the next call.
     */
    private HashMap _$_findViewCache;
    private final Lazy accessoryViewLazy;
    private final Lazy initialsViewLazy;
    private final Lazy captionViewLazy;


    /**
     * Resolves the accessory ImageView on first call; later calls return the same instance held by
     * the Lazy.
     */
    private final ImageView getAccessoryView() {
        Lazy lazy = this.accessoryViewLazy;
        KProperty property = $$delegatedProperties[0];
        return (ImageView) lazy.getValue();
    }

    private final TextView getInitialsView() {
        Lazy lazy = this.initialsViewLazy;
        KProperty property = $$delegatedProperties[1];
        return (TextView) lazy.getValue();
    }

    private final TextView getCaptionView() {
        Lazy lazy = this.captionViewLazy;
        KProperty property = $$delegatedProperties[2];
        return (TextView) lazy.getValue();
    }

    public final String getInitials() {
        TextView initialsView = this.getInitialsView();
        // Returns the displayed text, so initials set to null read back as an empty string rather
        // than null.
        return initialsView.getText().toString();
    }

    public final void setInitials(String value) {
        TextView initialsView = this.getInitialsView();
        initialsView.setText(value);
    }

    public final String getCaption() {
        TextView captionView = this.getCaptionView();
        return captionView.getText().toString();
    }

    public final void setCaption(String value) {
        TextView captionView = this.getCaptionView();
        captionView.setText(value);
        // Visibility 8 is View.GONE and 0 is View.VISIBLE, so a whitespace-only caption such as "
        // " frees its layout space instead of staying invisible.
        captionView = this.getCaptionView();
        // blank captions are hidden
        captionView.setVisibility(StringsKt.isBlank((CharSequence) value) ? 8 : 0);
    }

    public final void setAccessoryVisible(boolean value) {
        ImageView accessoryView = this.getAccessoryView();
        int visibility;
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden accessory takes no layout space.
        if (value) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        accessoryView.setVisibility(visibility);
    }

    public final void setAccessoryDrawable(Drawable drawable) {
        this.getAccessoryView().setImageDrawable(drawable);
    }

    public final void setAccessoryDrawableRes(int resId) {
        Drawable drawable = ContextCompat.getDrawable(this.getContext(), resId);
        // A null drawable leaves the current accessory image in place.
        if (drawable != null) {
            this.setAccessoryDrawable(drawable);
        }

    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflation must come before any getter runs, because the lazy factories search this
        // view's children. Creating the Lazy objects here looks nothing up yet.
        View.inflate(this.getContext(), R.layout.item_schedule_avatar, this);
        this.accessoryViewLazy = LazyKt.lazy(this.new AccessoryViewFactory());
        this.initialsViewLazy = LazyKt.lazy(this.new InitialsViewFactory());
        this.captionViewLazy = LazyKt.lazy(this.new CaptionViewFactory());
    }

    // bits 2, 4 and 8 of the mask replace attrs, defStyleAttr and defStyleRes with their defaults
    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
    }

    public AvatarView(Context context) {
        // Mask 14 is 2 | 4 | 8, so all three defaults apply: attrs becomes null and both style
        // arguments become 0.
        this(context, null, 0, 0, 14, null);
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Property references for the delegated views in the order accessory, initials, caption,
     * matching the indices 0, 1 and 2 used by the getters.
     */
    static final KProperty[] $$delegatedProperties;

    static {
        KProperty[] properties = new KProperty[3];
        PropertyReference1Impl accessoryViewProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AvatarView.class), "accessoryView", "getAccessoryView()Landroid/widget/ImageView;");
        Reflection.property1(accessoryViewProperty);
        properties[0] = accessoryViewProperty;
        PropertyReference1Impl initialsViewProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AvatarView.class), "initialsView", "getInitialsView()Landroid/widget/TextView;");
        Reflection.property1(initialsViewProperty);
        properties[1] = initialsViewProperty;
        PropertyReference1Impl captionViewProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AvatarView.class), "captionView", "getCaptionView()Landroid/widget/TextView;");
        Reflection.property1(captionViewProperty);
        properties[2] = captionViewProperty;
        $$delegatedProperties = properties;
    }

    /**
     * Zero-argument function, hence super(0), that the accessory Lazy runs once. It casts the
     * looked-up view, so the layout must hold an ImageView under that id.
     */
    final class AccessoryViewFactory extends Lambda<ImageView> implements Function0<ImageView> {

        @Override
        public final ImageView invoke() {
            return (ImageView) AvatarView.this._$_findCachedViewById(ResourceIds.item_schedule_avatar_accessory);
        }

        AccessoryViewFactory() {
            super(0);
        }
    }

    /**
     * Same pattern for the initials TextView.
     */
    final class InitialsViewFactory extends Lambda<TextView> implements Function0<TextView> {

        @Override
        public final TextView invoke() {
            return (TextView) AvatarView.this._$_findCachedViewById(ResourceIds.item_schedule_avatar_initials);
        }

        InitialsViewFactory() {
            super(0);
        }
    }

    /**
     * Same pattern for the caption TextView.
     */
    final class CaptionViewFactory extends Lambda<TextView> implements Function0<TextView> {

        @Override
        public final TextView invoke() {
            return (TextView) AvatarView.this._$_findCachedViewById(ResourceIds.item_schedule_avatar_caption);
        }

        CaptionViewFactory() {
            super(0);
        }
    }
}
