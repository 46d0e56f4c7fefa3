/*
 * Adapter for a plain lineup list that shows each PlayerAndPosition as a row with the player's
 * name and an upper-cased accessory line. The accessory line is built from the position and
 * optional DP and flex labels. setPlayers wraps each UIPlayer with a null position before handing
 * the list to the generic adapter's item list.
 */
package com.gc.androidbats.shared.ui.lineup;

import android.content.Context;
import android.view.View;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.model.PlayerAndPosition;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.shared.ui.recyclerview.GenericAdapter;
import com.gc.androidbats.shared.ui.recyclerview.ItemViewHolder;

import app.util.ListUtils;
import app.util.StringUtils;

import java.util.List;

public class LineupPlayerAdapter extends GenericAdapter<PlayerAndPosition> {

    private Context context;

    public LineupPlayerAdapter(Context context) {
        this.context = context;
    }

    @Override public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The padding is read from resources and applied on every bind, so recycled rows always
        // get the same spacing.
        int horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.small);
        int verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.xsmall);
        holder.itemView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        PlayerAndPosition playerAndPosition = getItem(position);
        holder.setText(playerAndPosition.player.firstDotLastCommaNumber());
        String secondaryText = "";
        if (playerAndPosition.position != null) {
            secondaryText = playerAndPosition.positionString();
        }
        // The labels are prepended, so the flex label, added last, appears first. For a flex
        // player who is also DP and has a position, the line is the flex label, four tabs, the DP
        // label, four tabs, then the position.
        if (playerAndPosition.isDP) {
            secondaryText = context.getString(R.string.dp) + "\t\t\t\t" + secondaryText;
        }
        if (playerAndPosition.isFlex) {
            secondaryText = context.getString(R.string.flex) + "\t\t\t\t" + secondaryText;
        }
        // The accessory line is hidden when blank, so a recycled holder does not keep the
        // previous row's text.
        if(!StringUtils.isBlank(secondaryText)) {
            holder.setAccessoryText(secondaryText.toUpperCase());
        } else {
            holder.itemView.findViewById(R.id.tv_item_accessory).setVisibility(View.GONE);
        }
        super.onBindViewHolder(holder, position);
    }

    public void setPlayers(List<UIPlayer> players) {
        setItems(ListUtils.map(players, new ListUtils.Mapper<UIPlayer, PlayerAndPosition>() {
            @Override
            public PlayerAndPosition call(UIPlayer item) {
                // A null position adds no position text, so these rows show only whatever DP or
                // flex labels the constructed object carries.
                return new PlayerAndPosition(item, null);
            }
        }));
    }
}
