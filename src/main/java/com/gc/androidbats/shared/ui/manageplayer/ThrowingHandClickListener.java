/*
 * Opens a hand picker when the throwing hand field is clicked and emits the chosen hand as a
 * ThrowHandChanged event. The event goes through the view holder's popup subject, which is merged
 * into the holder's event stream.
 */
package com.gc.androidbats.shared.ui.manageplayer;

import android.view.View;

import com.gc.androidbats.repository.models.basic.Player;
import com.rengwuxian.materialedittext.MaterialEditText;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.functions.Action1;

final class ThrowingHandClickListener implements View.OnClickListener {
    final MaterialEditText editText;
    final ManagePlayerViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkExpressionValueIsNotNull(this.editText, "this");
        // Throwing offers only RIGHT and LEFT, unlike batting, which also offers BOTH; the popup
        // is anchored to the clicked field.
        Observable popup = ManagePlayerViewHolder.buildHandPopupFor(this.viewHolder, this.editText, CollectionsKt.listOf(new Player.Hand[]{Player.Hand.RIGHT, Player.Hand.LEFT}));
        Action1<Player.Hand> onHandSelected = new Action1<Player.Hand>() {
            @Override
            public final void call(Player.Hand hand) {
                rx.subjects.PublishSubject subject = ManagePlayerViewHolder.getPopupSubject(ThrowingHandClickListener.this.viewHolder);
                Intrinsics.checkExpressionValueIsNotNull(hand, "it");
                // The event is pushed into the shared subject rather than emitted directly, so it
                // arrives on the same events stream as the text changes.
                subject.onNext(new ManagePlayerModel.Event.ThrowHandChanged(hand));
            }
        };
        popup.subscribe(onHandSelected);
    }

    ThrowingHandClickListener(MaterialEditText editText, ManagePlayerViewHolder viewHolder) {
        this.editText = editText;
        this.viewHolder = viewHolder;
    }
}
