// Stand-in for material-dialogs 0.9.6.0 (com.afollestad.materialdialogs.MaterialDialog): the Builder
// API the app calls, built on android.app.AlertDialog (the real library is pre-AndroidX and needs
// the support libraries). Title, content, custom view, input field or single-choice list, up to
// three buttons with their callbacks (buttons dismiss the dialog after the callback, as with
// autoDismiss), cancel behaviour, button colours, content/button gravity and stacking. The
// dialog's views exist once build() returns (it calls create()). getActionButton returns the
// AlertDialog's Button (the library returns its own MDButton, also a TextView).
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MaterialDialog extends AlertDialog {
    private final Builder builder;
    private EditText inputEditText;
    private int selectedIndex;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        this.selectedIndex = builder.selectedIndex;
        if (builder.title != null) {
            setTitle(builder.title);
        }
        if (builder.content != null) {
            setMessage(builder.content);
        }
        if (builder.customView != null) {
            setView(builder.customView);
        } else if (builder.inputCallback != null) {
            inputEditText = new EditText(builder.context);
            inputEditText.setHint(builder.inputHint);
            inputEditText.setText(builder.inputPrefill);
            if (builder.inputType != -1) {
                inputEditText.setInputType(builder.inputType);
            }
            setView(inputEditText);
        } else if (builder.items != null) {
            setView(createList());
        }
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        setOnCancelListener(builder.cancelListener);
        addButton(BUTTON_POSITIVE, builder.positiveText, DialogAction.POSITIVE);
        addButton(BUTTON_NEGATIVE, builder.negativeText, DialogAction.NEGATIVE);
        addButton(BUTTON_NEUTRAL, builder.neutralText, DialogAction.NEUTRAL);
    }

    private void addButton(int which, CharSequence text, final DialogAction action) {
        if (text != null) {
            setButton(which, text, (dialog, button) -> onButton(action));
        }
    }

    private ListView createList() {
        ListView list = new ListView(builder.context);
        list.setAdapter(new ArrayAdapter<>(builder.context, android.R.layout.simple_list_item_single_choice, builder.items));
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        if (selectedIndex >= 0) {
            list.setItemChecked(selectedIndex, true);
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            selectedIndex = position;
            if (builder.positiveText == null && sendSingleChoiceCallback(view)) {
                dismiss();
            }
        });
        return list;
    }

    private boolean sendSingleChoiceCallback(View view) {
        if (builder.listCallbackSingleChoice == null) {
            return true;
        }
        CharSequence text = selectedIndex >= 0 && selectedIndex < builder.items.size() ? builder.items.get(selectedIndex) : null;
        return builder.listCallbackSingleChoice.onSelection(this, view, selectedIndex, text);
    }

    private void onButton(DialogAction action) {
        if (action == DialogAction.POSITIVE) {
            if (builder.onPositiveCallback != null) {
                builder.onPositiveCallback.onClick(this, action);
            }
            if (builder.items != null && builder.listCallbackSingleChoice != null) {
                sendSingleChoiceCallback(null);
            }
            if (inputEditText != null && !builder.alwaysCallInputCallback) {
                builder.inputCallback.onInput(this, inputEditText.getText());
            }
        } else if (action == DialogAction.NEGATIVE && builder.onNegativeCallback != null) {
            builder.onNegativeCallback.onClick(this, action);
        }
    }

    /** Colours, gravity, stacking and input checks need the created views. */
    private void applyToViews() {
        color(BUTTON_POSITIVE, builder.positiveColor);
        color(BUTTON_NEGATIVE, builder.negativeColor);
        TextView message = findViewById(android.R.id.message);
        if (message != null && builder.contentGravity != null) {
            message.setGravity(builder.contentGravity.getGravityInt());
        }
        Button anyButton = getButton(BUTTON_POSITIVE) != null ? getButton(BUTTON_POSITIVE) : getButton(BUTTON_NEGATIVE);
        if (anyButton != null && anyButton.getParent() instanceof LinearLayout) {
            LinearLayout bar = (LinearLayout) anyButton.getParent();
            // Only ALWAYS stacks in this stub, so ADAPTIVE acts like NEVER and the buttons stay in
            // one row however wide they are, unlike the library, which stacks them under ADAPTIVE
            // when they do not fit side by side.
            boolean stacked = builder.stackingBehavior == StackingBehavior.ALWAYS;
            if (stacked) {
                bar.setOrientation(LinearLayout.VERTICAL);
            }
            GravityEnum gravity = stacked ? builder.btnStackedGravity : builder.buttonsGravity;
            if (gravity != null) {
                bar.setGravity(gravity.getGravityInt());
            }
        }
        if (inputEditText != null) {
            inputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    checkInput(s);
                    if (builder.alwaysCallInputCallback) {
                        builder.inputCallback.onInput(MaterialDialog.this, s);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            checkInput(inputEditText.getText());
        }
    }

    private void checkInput(CharSequence text) {
        Button positive = getButton(BUTTON_POSITIVE);
        if (positive != null && !builder.inputAllowEmpty) {
            positive.setEnabled(text.length() > 0);
        }
    }

    private void color(int which, Integer color) {
        Button button = getButton(which);
        if (button != null && color != null) {
            button.setTextColor(color);
        }
    }

    public final Button getActionButton(DialogAction which) {
        return getButton(which == DialogAction.POSITIVE ? BUTTON_POSITIVE
                : which == DialogAction.NEGATIVE ? BUTTON_NEGATIVE : BUTTON_NEUTRAL);
    }

    public final View getCustomView() {
        return builder.customView;
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected CharSequence neutralText;
        protected Integer positiveColor;
        protected Integer negativeColor;
        protected SingleButtonCallback onPositiveCallback;
        protected SingleButtonCallback onNegativeCallback;
        protected boolean cancelable = true;
        protected DialogInterface.OnCancelListener cancelListener;
        protected View customView;
        protected InputCallback inputCallback;
        protected CharSequence inputHint;
        protected CharSequence inputPrefill;
        protected boolean inputAllowEmpty;
        protected int inputType = -1;
        protected boolean alwaysCallInputCallback;
        protected List<CharSequence> items;
        protected int selectedIndex = -1;
        protected ListCallbackSingleChoice listCallbackSingleChoice;
        protected StackingBehavior stackingBehavior = StackingBehavior.ADAPTIVE;
        protected GravityEnum contentGravity;
        protected GravityEnum buttonsGravity;
        protected GravityEnum btnStackedGravity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder content(int contentRes, Object... formatArgs) {
            return content(context.getString(contentRes, formatArgs));
        }

        public Builder content(CharSequence content) {
            if (customView != null) {
                throw new IllegalStateException("You cannot set content() when you're using a custom view.");
            }
            this.content = content;
            return this;
        }

        public Builder contentGravity(GravityEnum gravity) {
            this.contentGravity = gravity;
            return this;
        }

        public Builder buttonsGravity(GravityEnum gravity) {
            this.buttonsGravity = gravity;
            return this;
        }

        public Builder btnStackedGravity(GravityEnum gravity) {
            this.btnStackedGravity = gravity;
            return this;
        }

        public Builder stackingBehavior(StackingBehavior behavior) {
            this.stackingBehavior = behavior;
            return this;
        }

        public Builder positiveText(int positiveRes) {
            return positiveText(context.getText(positiveRes));
        }

        public Builder positiveText(CharSequence message) {
            this.positiveText = message;
            return this;
        }

        public Builder positiveColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder positiveColorRes(int colorRes) {
            return positiveColor(context.getColor(colorRes));
        }

        public Builder negativeText(int negativeRes) {
            return negativeText(context.getText(negativeRes));
        }

        public Builder negativeText(CharSequence message) {
            this.negativeText = message;
            return this;
        }

        public Builder negativeColor(int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder negativeColorRes(int colorRes) {
            return negativeColor(context.getColor(colorRes));
        }

        public Builder neutralText(int neutralRes) {
            return neutralText(context.getText(neutralRes));
        }

        public Builder neutralText(CharSequence message) {
            this.neutralText = message;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositiveCallback = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegativeCallback = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder cancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            return customView(LayoutInflater.from(context).inflate(layoutRes, null), wrapInScrollView);
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            if (content != null) {
                throw new IllegalStateException("You cannot use customView() when you have content set.");
            } else if (inputCallback != null) {
                throw new IllegalStateException("You cannot use customView() with an input dialog");
            } else if (items != null) {
                throw new IllegalStateException("You cannot use customView() when you have items set.");
            }
            if (wrapInScrollView) {
                ScrollView scrollView = new ScrollView(context);
                scrollView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                this.customView = scrollView;
            } else {
                this.customView = view;
            }
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmptyInput, InputCallback callback) {
            if (customView != null) {
                throw new IllegalStateException("You cannot set content() when you're using a custom view.");
            }
            this.inputCallback = callback;
            this.inputHint = hint;
            this.inputPrefill = prefill;
            this.inputAllowEmpty = allowEmptyInput;
            return this;
        }

        public Builder input(int hint, int prefill, InputCallback callback) {
            return input(hint == 0 ? null : context.getText(hint), prefill == 0 ? null : context.getText(prefill), true, callback);
        }

        public Builder inputType(int type) {
            this.inputType = type;
            return this;
        }

        public Builder alwaysCallInputCallback() {
            this.alwaysCallInputCallback = true;
            return this;
        }

        public Builder items(Collection collection) {
            List<CharSequence> texts = new ArrayList<>();
            for (Object item : collection) {
                texts.add(item.toString());
            }
            this.items = texts;
            return this;
        }

        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            this.listCallbackSingleChoice = callback;
            return this;
        }

        public MaterialDialog build() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.create();
            dialog.applyToViews();
            return dialog;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
