/*
 * Binds the fragment's list and footer views by id. ButterKnife.bind in onCreateView runs this
 * constructor, which fails if either view is missing; unbind clears nothing.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class ItemSelectFragment_ViewBinding implements Unbinder
{
    public ItemSelectFragment_ViewBinding(final ItemSelectFragment target, View source)
    {
        target.itemSelectView = Utils.findRequiredViewAsType(source, R.id.rv_item_select, "field 'itemSelectView'", RecyclerView.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.tv_item_select_footer, "field 'footer'", TextView.class);
    }

    @Override
    public void unbind()
    {
    }
}
