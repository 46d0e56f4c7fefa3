/*
 * Opens a hand picker when the batting hand field is clicked and turns the chosen hand into a
 * BatHandChanged event. The choice comes from the view holder's popup and goes to this listener's
 * subscriber. That subscriber pushes it into the holder's popup subject, which is merged into the
 * holder's event stream.
 */
package com.gc.androidbats.shared.ui.manageplayer;

import android.view.View;

import com.gc.androidbats.repository.models.basic.Player;
import com.rengwuxian.materialedittext.MaterialEditText;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.functions.Action1;

final class BattingHandClickListener implements View.OnClickListener {
    final MaterialEditText editText;
    final ManagePlayerViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkExpressionValueIsNotNull(this.editText, "this");
        // Batting offers three choices, RIGHT, LEFT and BOTH, in that order, and the popup is
        // anchored to the clicked field.
        Observable popup = ManagePlayerViewHolder.buildHandPopupFor(this.viewHolder, this.editText, CollectionsKt.listOf(new Player.Hand[]{Player.Hand.RIGHT, Player.Hand.LEFT, Player.Hand.BOTH}));
        Action1<Player.Hand> onHandSelected = new Action1<Player.Hand>() {
            @Override
            public final void call(Player.Hand hand) {
                rx.subjects.PublishSubject subject = ManagePlayerViewHolder.getPopupSubject(BattingHandClickListener.this.viewHolder);
                Intrinsics.checkExpressionValueIsNotNull(hand, "it");
                subject.onNext(new ManagePlayerModel.Event.BatHandChanged(hand));
            }
        };
        popup.subscribe(onHandSelected);
    }

    BattingHandClickListener(MaterialEditText editText, ManagePlayerViewHolder viewHolder) {
        this.editText = editText;
        this.viewHolder = viewHolder;
    }
}
