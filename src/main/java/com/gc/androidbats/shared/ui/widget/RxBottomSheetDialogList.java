/*
 * A bottom-sheet dialog that lists text options, each tied to an enum value, and reports the value
 * the user picks through an Observable. Callers fill a Builder or call newInstance, and the
 * labels, the optional title and prompt, and the enum values are all stored in the fragment's
 * arguments. onCreateView reads them back and shows or hides the title and prompt. It then pairs
 * each value with its label for the OptionAdapter; tapping a row emits that value and dismisses
 * the sheet.
 */
package com.gc.androidbats.shared.ui.widget;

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

import app.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RxBottomSheetDialogList<T extends Enum> extends RxBottomSheetDialog<T> {
  public static final String TAG = RxBottomSheetDialogList.class.getSimpleName();
  private static final String EXTRA_TITLE = "EXTRA_TITLE";
  private static final String EXTRA_PROMPT = "EXTRA_PROMPT";
  /**
   * Prefix for one argument key per result value, numbered from zero: EXTRA_RESULT_0,
   * EXTRA_RESULT_1 and so on.
   */
  private static final String EXTRA_RESULT = "EXTRA_RESULT_";
  private static final String EXTRA_DISPLAY_OPTIONS = "EXTRA_DISPLAY_OPTIONS";

  TextView title;
  TextView prompt;
  RecyclerView recyclerView;

  /**
   * display and results are matched by index, so the label at position i belongs to the value at
   * position i.
   */
  public static <T extends Enum<T>> RxBottomSheetDialogList<T> newInstance(String title, String prompt, List<String> display, List<T> results) {
    RxBottomSheetDialogList<T> dialog = new RxBottomSheetDialogList<>();
    Bundle data = new Bundle();
    data.putString(EXTRA_TITLE, title);
    data.putString(EXTRA_PROMPT, prompt);
    data.putStringArrayList(EXTRA_DISPLAY_OPTIONS, new ArrayList<>(display));
    putResults(results, data);
    dialog.setArguments(data);
    return dialog;
  }

  /**
   * Enum constants are Serializable, so each value is stored under its own indexed key.
   */
  private static <T extends Enum<T>> void putResults(List<T> values, Bundle data) {
    for(int i = 0; i < values.size(); i++) {
      data.putSerializable(EXTRA_RESULT + i, values.get(i));
    }
  }

  /**
   * Reads keys EXTRA_RESULT_0, _1 and onward until the first missing or null one. With three
   * values stored it reads indexes 0 to 2, stops at 3 and returns three values. A null entry in
   * the original list ends the read early.
   */
  private static <T extends Enum> List<T> getResults(Bundle data) {
    List<T> instances = new ArrayList<>();

    int i = 0;
    T instance = null;
    while( (instance = (T) data.getSerializable(EXTRA_RESULT + i)) != null ) {
      instances.add(instance);
      i++;
    }
    return instances;
  }

  private void setupList(Bundle data) {
    OptionAdapter adapter = new OptionAdapter();
    List<String> display = data.getStringArrayList(EXTRA_DISPLAY_OPTIONS);
    // Each result is paired with the label at the same index, and each pair becomes one OptionItem
    // row.
    adapter.setItems(ListUtils.map(ListUtils.zip(getResults(data), display),
        (ListUtils.Mapper<ListUtils.Pair2<T, String>, OptionItem>) pair ->
            new OptionItem(pair.first, pair.second)));

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
  }

  /**
   * Shows the sheet under TAG; the picked value arrives on the returned Observable.
   */
  public Observable<T> show(androidx.fragment.app.FragmentManager fm) {
    return showAndObserve(fm, TAG);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View layout = inflater.inflate(R.layout.dialog_bottom_sheet_list, container, false);
    ButterKnife.bind(this, layout);

    String titleString = getArguments().getString(EXTRA_TITLE);
    // A null title or prompt hides its view instead of showing empty text.
    if(titleString == null) {
      this.title.setVisibility(View.GONE);
    } else {
      this.title.setVisibility(View.VISIBLE);
      this.title.setText(titleString);
    }

    String promptString = getArguments().getString(EXTRA_PROMPT);
    if(promptString == null) {
      this.prompt.setVisibility(View.GONE);
    } else {
      this.prompt.setVisibility(View.VISIBLE);
      this.prompt.setText(promptString);
    }

    setupList(getArguments());

    return layout;
  }

  private class OptionItem {
    T value;
    String label;
    public OptionItem(T value, String label) {
      this.value = value;
      this.label = label;
    }
  }

  private class OptionAdapter
      extends GenericAdapter<OptionItem> {
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
      OptionItem option = getItem(position);
      holder.setText(option.label);
      holder.setItemClickListener(v -> {
        // The chosen value is emitted before dismiss() runs.
        emitResult(option.value);
        dismiss();
      });
    }
  }

  /**
   * Collects labels and values in matching order; the prompt stays null, so sheets built here show
   * no prompt.
   */
  public static class Builder<T extends Enum<T>> {
    private String title = null;
    private String prompt = null;
    private List<String> options = new ArrayList<>();
    private List<T> values = new ArrayList<>();

    public Builder<T> setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder<T> addOption(String option, T result) {
      options.add(option);
      values.add(result);
      return this;
    }

    public RxBottomSheetDialogList<T> build() {
      return RxBottomSheetDialogList.newInstance(title, prompt, options, values);
    }
  }
}
