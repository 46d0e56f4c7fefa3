/*
 * Binds the row views of the item-select list. ButterKnife.bind finds this class by the holder's
 * binary name plus _ViewBinding, and the constructor looks up each required view by id, failing if
 * one is missing.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class ItemSelectAdapter$ItemSelectViewHolder_ViewBinding implements Unbinder
{
    public ItemSelectAdapter$ItemSelectViewHolder_ViewBinding(final ItemSelectAdapter.ItemSelectViewHolder target, View source)
    {
        target.text = Utils.findRequiredViewAsType(source, R.id.tv_tc_item_text, "field 'text'", TextView.class);
        target.checkImage = Utils.findRequiredViewAsType(source, R.id.iv_tc_item_check, "field 'checkImage'", ImageView.class);
    }

    @Override
    public void unbind()
    {
    }
}
