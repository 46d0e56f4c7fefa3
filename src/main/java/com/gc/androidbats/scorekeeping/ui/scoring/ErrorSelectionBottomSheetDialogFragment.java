/*
 * Bottom sheet listing fielders so the user can pick who committed an error. newInstance packs two
 * parallel lists, positions and their descriptions, into the arguments, and onCreate restores
 * them. onCreateView binds the views, sets a fixed title and prompt, and fills the list.
 * createOptions pairs the lists into FielderOption rows, and tapping a row emits that row's
 * Position as the dialog result and dismisses the sheet.
 */
package com.gc.androidbats.scorekeeping.ui.scoring;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.recyclerview.GenericAdapter;
import com.gc.androidbats.shared.ui.recyclerview.ItemViewHolder;
import com.gc.androidbats.shared.ui.widget.RxBottomSheetDialog;
import com.gc.sabertooth.baseball.models.enums.Position;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import f.d.a.h.z0.snowplow.SnowplowTracker;

public class ErrorSelectionBottomSheetDialogFragment extends RxBottomSheetDialog<Position> {

    public static final String TAG = ErrorSelectionBottomSheetDialogFragment.class.getSimpleName();

    TextView title;

    TextView prompt;

    RecyclerView recyclerView;

    /**
     * Rebuilt in setUpList on each onCreateView.
     */
    ErrorSelectionAdapter adapter;

    private static final String ARG_FIELDER_IDS = "ARG_FIELDER_IDS";
    private static final String ARG_FIELDER_DESCRIPTIONS = "ARG_FIELDER_DESCRIPTIONS";
    private List<Position> fielderIds;
    private List<String> fielderDescriptions;

    /**
     * One row: a Position together with the text shown for it.
     */
    static class FielderOption {
        Position position;
        String description;

        public FielderOption(Position position, String description) {
            this.position = position;
            this.description = description;
        }
    }

    /**
     * ids and descriptions are matched by index, so they must be given in the same order.
     */
    public static ErrorSelectionBottomSheetDialogFragment newInstance(List<Position> ids, List<String> descriptions) {
        ErrorSelectionBottomSheetDialogFragment dialog = new ErrorSelectionBottomSheetDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_FIELDER_IDS, Parcels.wrap(ids));
        args.putParcelable(ARG_FIELDER_DESCRIPTIONS, Parcels.wrap(descriptions));
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Walks fielderIds, so descriptions needs at least as many entries; extra descriptions are
     * ignored. For example, two ids and two descriptions give two rows, the first id paired with
     * the first description.
     */
    private List<FielderOption> createOptions() {
        List<FielderOption> result = new ArrayList<>();
        for (int i = 0; i < fielderIds.size(); i++) {
            result.add(new FielderOption(fielderIds.get(i), fielderDescriptions.get(i)));
        }
        return result;
    }

    private void bindHeader() {
        // Title and prompt are fixed strings, independent of the arguments.
        title.setText(R.string.error);
        prompt.setText(R.string.who_committed_error);
    }

    private void setUpList() {
        adapter = new ErrorSelectionAdapter();
        adapter.setItems(createOptions());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Protected so a subclass can supply the event that onCreate passes to the tracker; this class
     * returns none.
     */
    protected SnowplowEvent buildComponent() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parcels.unwrap reverses the wrap done in newInstance for both lists.
        fielderIds = Parcels.unwrap(getArguments().getParcelable(ARG_FIELDER_IDS));
        fielderDescriptions = Parcels.unwrap(getArguments().getParcelable(ARG_FIELDER_DESCRIPTIONS));
        SnowplowTracker.fromContext(getContext()).track(buildComponent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before bindHeader and setUpList, which use the bound views.
        View root = inflater.inflate(R.layout.dialog_bottom_sheet_list, container, false);
        ButterKnife.bind(this, root);
        bindHeader();
        setUpList();
        return root;
    }

    /**
     * Gives each row its description and a click that completes the dialog.
     */
    class ErrorSelectionAdapter extends GenericAdapter<FielderOption> {
        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            FielderOption option = getItem(position);
            holder.setText(option.description);
            holder.setItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The choice is emitted before the sheet is dismissed.
                    emitResult(option.position);
                    dismiss();
                }
            });
        }
    }

}
