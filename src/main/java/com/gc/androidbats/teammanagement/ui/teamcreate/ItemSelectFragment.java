/*
 * Hosts one selectable list and reports each pick to the hosting activity; the list's id, its
 * items and an optional footer arrive as arguments. onAttach requires the activity to implement
 * ItemSelectListener, and onCreate unpacks the arguments. onCreateView builds the adapter and then
 * restores any saved selection, which must come after setupRecyclerView creates the adapter. A
 * click on an enabled item marks it selected and calls the listener with the list id.
 * onSaveInstanceState stores the selected item so that a recreated view checks it again.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseFragment;
import com.gc.androidbats.shared.ui.recyclerview.DividerDecoration;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.ItemSelectItem;

import java.util.List;

public class ItemSelectFragment extends BaseFragment
{
    public static final String TAG = ItemSelectFragment.class.getSimpleName();

    private static final String ARG_ID = TAG + ".BUNDLE_ID";
    private static final String ARG_ITEMS = TAG + ".BUNDLE_ITEMS";
    private static final String ARG_SELECTED_ITEM = TAG + ".BUNDLE_SELECTED_ITEM";
    private static final String ARG_FOOTER = TAG + ".BUNDLE_FOOTER";

    RecyclerView itemSelectView;
    TextView footer;

    String listId;
    List<ItemSelectItem> items;
    String footerText;

    ItemSelectAdapter adapter;

    ItemSelectListener listener;

    public static ItemSelectFragment newInstance(String listId, List<? extends ItemSelectItem> itemSelectItems, String footerText)
    {
        ItemSelectFragment fragment = new ItemSelectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, listId);
        args.putParcelable(ARG_ITEMS, org.parceler.Parcels.wrap(itemSelectItems));
        // The footer is left out when null, so getString later returns null and onCreateView hides
        // the footer.
        if (footerText != null)
            args.putString(ARG_FOOTER, footerText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(final Context context)
    {
        super.onAttach(context);
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try
        {
            listener = (ItemSelectListener) context;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(context.toString() + " must implement OnitemSelectedListener");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        listId = args.getString(ARG_ID);
        // Parcels.unwrap reverses the wrap done in newInstance and gives back the item list.
        items = org.parceler.Parcels.unwrap(args.getParcelable(ARG_ITEMS));
        footerText = args.getString(ARG_FOOTER);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_item_select, container, false);
        ButterKnife.bind(this, v);

        setupRecyclerView();

        // selectItem matches the saved item against the list by equals; if nothing matches, no row
        // is checked.
        if (savedInstanceState != null)
        {
            Parcelable parcelable = savedInstanceState.getParcelable(ARG_SELECTED_ITEM);
            if (parcelable != null)
                adapter.selectItem(org.parceler.Parcels.unwrap(parcelable));
        }

        if (footerText != null)
        {
            footer.setVisibility(View.VISIBLE);
            footer.setText(footerText);
        }
        else
            footer.setVisibility(View.GONE);

        return v;
    }

    private void setupRecyclerView()
    {
        itemSelectView.setLayoutManager(new LinearLayoutManager(getContext()));
        itemSelectView.setNestedScrollingEnabled(false);
        Drawable divider = getContext().getDrawable(R.drawable.divider_recycler);
        DividerDecoration divideDecoration = new DividerDecoration(divider, true);
        divideDecoration.setIndented(true);
        itemSelectView.addItemDecoration(divideDecoration);
        adapter = new ItemSelectAdapter();
        // Disabled rows are ignored here, since the adapter only grays their text. The selection
        // is updated before the host is told about the pick.
        adapter.setOnItemClickListener((item, position) ->
        {
            if (item.enabled)
            {
                adapter.selectItem(item);
                listener.onItemSelected(listId, item);
            }
        });

        itemSelectView.setAdapter(adapter);
        adapter.setItems(items);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState)
    {
        ItemSelectItem item = adapter.getSelectedItem();
        // Nothing is stored when no row is selected, so a restored view starts with no row
        // checked.
        if (item != null)
            outState.putParcelable(ARG_SELECTED_ITEM, org.parceler.Parcels.wrap(item));
    }

    public interface ItemSelectListener
    {
        void onItemSelected(String listId, ItemSelectItem value);
    }
}
