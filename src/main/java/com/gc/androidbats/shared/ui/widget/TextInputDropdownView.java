/*
 * Material text field used as a read-only dropdown. The constructor adds a non-editable,
 * non-focusable edit text, with an optional down arrow and a hint taken from XML attributes. Every
 * bind method funnels into bindEntries. On each click it fetches the entries, builds a
 * MenuSelector, shows it, writes the picked label into the field and emits the picked value. The
 * other bind variants only adapt lists, Singles or item sources into Option lists, with labels
 * from toString.
 */
package com.gc.androidbats.shared.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.gc.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.util.ListUtils;
import app.util.RxUtils;

import java.util.List;

import rx.Observable;
import rx.Single;

public class TextInputDropdownView<T> extends TextInputLayout {

    public TextInputDropdownView(Context context) {
        this(context, null);
    }

    public TextInputDropdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextInputDropdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        EditText editText = new TextInputEditText(context);
        addView(editText);

        setHintTextAppearance(R.style.HintTextAppearance);
        // Without a key listener or focus no keyboard opens, so the field only reacts to clicks.
        editText.setKeyListener(null);
        editText.setFocusable(false);
        editText.setLongClickable(false);
        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_large_body));

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextInputDropdownView, 0, 0);
        String label = typedArray.getString(0);
        // Index 0 is the label and index 1 the arrow flag, which defaults to showing the arrow.
        boolean showArrow = typedArray.getBoolean(1, true);

        if (showArrow) {
            Drawable arrow = context.getResources().getDrawable(R.drawable.arrow_down, null);
            arrow.setTint(getResources().getColor(R.color.off_black));
            editText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrow, null);
        }

        if (label != null) {
            setHint(label);
        }
    }

    private List<Option<T>> toOptions(List<T> items) {
        // Labels come from toString, so a null item in the list throws a NullPointerException.
        return ListUtils.map(items, item -> new Option<>(item.toString(), item));
    }

    public Observable<T> bindEntries(EntriesSource<T> entriesSource) {
        // Each click subscribes to getEntries again, so a source can return fresh entries every
        // time the menu opens.
        return com.jakewharton.rxbinding.view.RxView.clicks(getEditText())
            .flatMap(v -> entriesSource.getEntries().toObservable())
            .map(options -> {
                MenuSelector<Option<T>> menu = new MenuSelector<>(getEditText());
                for (Option<T> o : options) {
                    menu.addItem(o.label, o);
                }
                return menu;
            })
            .compose(RxUtils.flatMapBounded(MenuSelector::show))
            .doOnNext(selected -> setText(selected.label))
            .doOnError(timber.log.Timber::e)
            .map(option -> option.value);
    }

    public Observable<T> bindOptions(Single<List<Option<T>>> values) {
        return this.bindEntries(new ConstantEntriesSource(values));
    }

    public Observable<T> bindOptionList(List<Option<T>> values) {
        // Single.just offers the same list on every click.
        return bindEntries(() -> Single.just(values));
    }

    public Observable<T> bindItemsSource(ItemsSource<T> source) {
        // getItems is called on each click, not once when binding.
        return bindEntries(() -> source.getItems().map(this::toOptions));
    }

    public Observable<T> bindObservable(Single<List<T>> values) {
        return bindOptions(values.map(this::toOptions));
    }

    public Observable<T> bindValues(List<T> values) {
        return bindOptionList(toOptions(values));
    }

    public void setText(int resId) {
        getEditText().setText(resId);
    }

    public void setText(CharSequence text) {
        getEditText().setText(text);
    }

    /**
     * Pairs the text shown in the menu and field with the value emitted when that entry is chosen.
     */
    public static class Option<T> {
        public final String label;
        public final T value;

        public Option(String label, T value) {
            this.label = label;
            this.value = value;
        }
    }

    public interface EntriesSource<T> {
        Single<List<Option<T>>> getEntries();
    }

    public interface ItemsSource<T> {
        Single<List<T>> getItems();
    }
}
