/*
 * Binds the player form's five fields to a view and exposes them as one event stream. Name and
 * number text changes are mapped to change events. The two hand fields are read-only and open a
 * picker when clicked, and the listener pushes the chosen hand into popupSubject. popupSubject is
 * merged with the text streams into events. showDetails writes a model's details back into the
 * fields.
 */
package com.gc.androidbats.shared.ui.manageplayer;

import android.view.View;
import android.widget.EditText;

import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.shared.ui.widget.MenuSelector;
import com.rengwuxian.materialedittext.MaterialEditText;

import app.resources.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

import java.util.Iterator;
import java.util.List;

public final class ManagePlayerViewHolder implements PlayerDetailsView {
    private final MaterialEditText firstNameField;
    private final MaterialEditText lastNameField;
    private final MaterialEditText numberField;
    private final MaterialEditText battingHandField;
    private final MaterialEditText throwingHandField;
    /**
     * Merged stream of text-change and hand-change events, fixed at construction.
     */
    private final Observable<ManagePlayerModel.Event> events;
    /**
     * Bridge from the hand click listeners into events; the listeners reach it through
     * getPopupSubject.
     */
    private final rx.subjects.PublishSubject<ManagePlayerModel.Event> popupSubject;

    /**
     * Builds a MenuSelector anchored to the view with one item per choice, labelled by
     * displayValue, in list order, and returns its selection stream.
     */
    private final Observable<Player.Hand> buildHandPopup(View view, List<? extends Player.Hand> choices) {
        MenuSelector<Player.Hand> selector = new MenuSelector<>(view);
        Iterator<? extends Player.Hand> iterator = choices.iterator();
        while (iterator.hasNext()) {
            Player.Hand hand = iterator.next();
            selector.addItem(hand.displayValue(), hand);
        }

        return selector.show();
    }

    @Override
    public void showDetails(ManagePlayerContract.PlayerDetails details) {
        Intrinsics.checkParameterIsNotNull(details, "details");
        EditText firstName = this.firstNameField;
        String text = details.getFirstName();
        // A missing name or number becomes empty text rather than null.
        if (text == null) {
            text = "";
        }

        firstName.setText(text);
        EditText lastName = this.lastNameField;
        text = details.getLastName();
        if (text == null) {
            text = "";
        }

        lastName.setText(text);
        EditText number = this.numberField;
        text = details.getNumber();
        if (text == null) {
            text = "";
        }

        number.setText(text);
        EditText battingHand = this.battingHandField;
        Player.Hand batHand = details.getBatHand();
        String handText;
        // A null hand is passed through as null text instead of being mapped to a display value.
        if (batHand != null) {
            handText = batHand.displayValue();
        } else {
            handText = null;
        }

        battingHand.setText(handText);
        EditText throwingHand = this.throwingHandField;
        Player.Hand throwHand = details.getThrowHand();
        if (throwHand != null) {
            handText = throwHand.displayValue();
        } else {
            handText = null;
        }

        throwingHand.setText(handText);
    }

    public final void focusFirstName() {
        this.firstNameField.requestFocus();
    }

    public final Observable<ManagePlayerModel.Event> getEvents() {
        return this.events;
    }

    public ManagePlayerViewHolder(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Created before the merge below, which reads this field and would otherwise get a null
        // source.
        this.popupSubject = rx.subjects.PublishSubject.create();
        this.firstNameField = (MaterialEditText) view.findViewById(ResourceIds.manage_player_first_name);
        this.lastNameField = (MaterialEditText) view.findViewById(ResourceIds.manage_player_last_name);
        this.numberField = (MaterialEditText) view.findViewById(ResourceIds.manage_player_number);
        MaterialEditText it = (MaterialEditText) view.findViewById(ResourceIds.manage_player_batting_hand);
        // With no key listener the field cannot be typed in, so it changes only through the hand
        // picker.
        it.setKeyListener(null);
        it.setOnClickListener(new BattingHandClickListener(it, this));
        this.battingHandField = it;
        it = (MaterialEditText) view.findViewById(ResourceIds.manage_player_throwing_hand);
        it.setKeyListener(null);
        it.setOnClickListener(new ThrowingHandClickListener(it, this));
        this.throwingHandField = it;
        // The order of the sources sets no priority; events arrive as each source emits them.
        Observable merged = Observable.merge(
                com.jakewharton.rxbinding.widget.RxTextView.textChanges(this.firstNameField).map(FirstNameMapper.INSTANCE),
                com.jakewharton.rxbinding.widget.RxTextView.textChanges(this.lastNameField).map(LastNameMapper.INSTANCE),
                com.jakewharton.rxbinding.widget.RxTextView.textChanges(this.numberField).map(NumberMapper.INSTANCE),
                this.popupSubject);
        Intrinsics.checkExpressionValueIsNotNull(merged, "Observable.merge(\n      \u2026        popupEvents\n    )");
        this.events = merged;
    }

    /**
     * Static access points that let the click listener classes reach the private popup builder and
     * the subject.
     */
    public static final Observable buildHandPopupFor(ManagePlayerViewHolder holder, View view, List choices) {
        return holder.buildHandPopup(view, choices);
    }

    public static final rx.subjects.PublishSubject getPopupSubject(ManagePlayerViewHolder holder) {
        return holder.popupSubject;
    }
}
