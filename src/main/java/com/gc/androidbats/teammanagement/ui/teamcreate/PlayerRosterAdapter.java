/*
 * Shows a checklist of players in a RecyclerView. setPlayers copies the given elements into the
 * adapter's own list, and each PlayerViewHolder shows one UIPlayer's display name and selected
 * flag. Tapping a row toggles its check box and writes the result straight into that UIPlayer, so
 * the selection lives on the player objects the caller passed in. selectAll sets every flag at
 * once and redraws, and the constructor's callback runs when a tap clears a row.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;

import app.resources.ResourceIds;
import f.d.a.g.display.PlayerName;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PlayerRosterAdapter extends RecyclerView.Adapter<PlayerRosterAdapter.PlayerViewHolder> {

  /**
   * Runs only from a row tap that leaves the box unchecked; setPlayers and selectAll never run it.
   */
  private Function0<Unit> notifySelectionChanged;
  private final List<UIPlayer> players = new ArrayList<>();

  public PlayerRosterAdapter(Function0<Unit> notifySelectionChanged) {
    super();
    Intrinsics.checkParameterIsNotNull(notifySelectionChanged, "notifySelectionChanged");

    this.notifySelectionChanged = notifySelectionChanged;
  }

  @Override
  public void onBindViewHolder(PlayerViewHolder holder, int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    holder.bind(players.get(position));
  }

  /**
   * Only the elements are copied, so later changes to the caller's list do not affect the rows,
   * while the UIPlayer objects themselves are shared with the caller.
   */
  public final void setPlayers(List<? extends UIPlayer> players) {
    Intrinsics.checkParameterIsNotNull(players, "players");
    this.players.clear();
    this.players.addAll(players);
    notifyDataSetChanged();
  }

  public final void selectAll(boolean selected) {
    for (UIPlayer player : players) {
      player.selected = selected;
    }
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return players.size();
  }

  @Override
  public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");

    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.item_player, parent, false);
    Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026em_player, parent, false)");
    return new PlayerViewHolder(view);
  }

  public final class PlayerViewHolder extends RecyclerView.ViewHolder {

    private final TextView nameText;
    private final CheckBox checkBox;
    private UIPlayer player;

    public PlayerViewHolder(View view) {
      super(view);
      Intrinsics.checkParameterIsNotNull(view, "view");

      View findViewById = view.findViewById(ResourceIds.text_player_roster_import);
      Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.text_player_roster_import");
      nameText = (TextView) findViewById;

      findViewById = view.findViewById(ResourceIds.checkbox_player_roster_import);
      Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.checkbox_player_roster_import");
      checkBox = (CheckBox) findViewById;

      // The listener reads the holder's current player at click time, so a recycled holder acts on
      // the player it is bound to now.
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          checkBox.setChecked(!checkBox.isChecked());
          UIPlayer uiPlayer = getPlayer();
          if (uiPlayer != null) {
            uiPlayer.selected = checkBox.isChecked();
          }

          // Checking a row does not run the callback; only unchecking does.
          if (!checkBox.isChecked()) {
            notifySelectionChanged.invoke();
          }
        }
      });
    }

    public final UIPlayer getPlayer() {
      return player;
    }

    /**
     * A null player leaves the previous name and check state on screen but clears the stored
     * player, so a tap then toggles only the box.
     */
    public final void bind(UIPlayer player) {
      if (player != null) {
        nameText.setText(new PlayerName(player).getDisplayName());
        checkBox.setChecked(player.selected);
      }

      this.player = player;
    }
  }
}
