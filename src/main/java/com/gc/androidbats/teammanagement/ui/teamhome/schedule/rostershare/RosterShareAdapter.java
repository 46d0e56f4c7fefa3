/*
 * Drives the roster share list. RosterShareState holds the selected team, the roster and the
 * opponent pager, and answers count and item queries. getItemViewType turns each item's Java type
 * into a CellType ordinal, and onCreateViewHolder builds the matching row holder. Each view setter
 * changes the state and then calls notifyDataChanged. Add and back clicks and opponent row taps
 * all leave through one merged actions observable.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.rostershare;

import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.OpponentSearchContract;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import f.d.a.g.display.PlayerName;
import app.resources.ResourceIds;
import app.util.StringExtensionsKt;
import app.util.ViewExtensionsKt;

import com.gc.android.R;
import com.gc.androidbats.core.services.roster.RosterService;
import com.gc.androidbats.shared.ui.components.ListComponent;
import com.gc.androidbats.teammanagement.ui.teamhome.di.ContextStringProvider;
import com.gc.androidbats.teammanagement.ui.teamhome.di.StringProvider;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.OpponentSearchContract.Team;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.OpponentSearchContract.TeamIdentity;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.OpponentSearchPresenter;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.OpponentTeamViewHolder;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.SearchResults;

import kotlin.jvm.functions.Function1;

import rx.Observable;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

public final class RosterShareAdapter extends ListComponent implements RosterShareView {

  private final TextView titleView;
  private final TextView actionView;
  private final ImageButton backButton;

  /**
   * Receives the ShowTeamRosterAction values pushed by emitTeamSelection; it is merged into
   * actions, so subscribers see team selections alongside the button clicks.
   */
  private final com.jakewharton.rxrelay.PublishRelay<RosterShareAction> actionSubject = com.jakewharton.rxrelay.PublishRelay.create();
  /**
   * The same object passed to setDataSource; the setters mutate it, so the list reads their
   * changes on the next notifyDataChanged.
   */
  private final RosterShareState state;

  private Observable<RosterShareAction> actions;

  public RosterShareAdapter(View root) {
    // The list must reach the superclass constructor before any field is set, so it is looked up
    // through the static findList helper.
    super(findList(root));

    Context context = root.getContext();
    RosterShareState rostershareState = new RosterShareState(new ContextStringProvider(context));
    setDataSource(rostershareState);
    this.state = rostershareState;

    titleView = root.findViewById(ResourceIds.rostershare_title);

    actionView = root.findViewById((ResourceIds.rostershare_action));
    actionView.setVisibility(View.VISIBLE);
    actionView.setText(root.getContext().getString(R.string.add));

    backButton = root.findViewById(ResourceIds.rostershare_back_button);

    // Built once here and returned unchanged by getActions: action view clicks become AddAction,
    // back button clicks become BackAction, and the relay supplies team selections.
    actions = Observable.merge(
        com.jakewharton.rxbinding.view.RxView.clicks(actionView).map(new Func1<Void, RosterShareAction.AddAction>() {
          @Override public RosterShareAction.AddAction call(Void __) {
            return RosterShareAction.AddAction.INSTANCE;
          }
        }),
        com.jakewharton.rxbinding.view.RxView.clicks(backButton).map(new Func1<Void, RosterShareAction.BackAction>() {
          @Override public RosterShareAction.BackAction call(Void __) {
            return RosterShareAction.BackAction.INSTANCE;
          }
        }),
        actionSubject.asObservable()
    );

    setLoadingMore(false);
  }

  private static RecyclerView findList(View root) {
    return root.findViewById(ResourceIds.rostershare_list);
  }

  /**
   * Looks up the tapped index in the pager's current SearchResults and emits a
   * ShowTeamRosterAction for it. Nothing is emitted when no results are loaded or the lookup
   * yields null.
   */
  private void emitTeamSelection(int which) {

    SearchResults teams = state.getOpponentState().getTeams();
    if (teams != null) {
      OpponentSearchContract.Team team = teams.get(which);
      if (team != null) {
        actionSubject.call(new RosterShareAction.ShowTeamRosterAction(team));
      }
    }
  }

  /**
   * Each constant's ordinal is the view type number that getItemViewType returns and
   * onCreateViewHolder matches, so the two stay consistent if constants are reordered or added.
   */
  public enum CellType {
    SELECTED_TEAM, HEADER, PLAYER, EMPTY_ROSTER, OTHER_TEAM, DIVIDER, LOADING, ERROR;
  }

  /**
   * SelectedTeam maps to SELECTED_TEAM, either header String to HEADER, and a CellType marker to
   * itself. An Integer opponent index maps to OTHER_TEAM, and a PlayerModel to PLAYER.
   */
  @Override public int getItemViewType(Object element) {
    CellType cell;
    if (element instanceof SelectedTeam) {
      cell = CellType.SELECTED_TEAM;
    } else if (element instanceof String) {
      cell = CellType.HEADER;
    } else if (element instanceof CellType) {
      cell = (CellType) element;
    }else if (element instanceof Integer) {
      cell = CellType.OTHER_TEAM;
    }else if (element instanceof PlayerModel) {
      cell = CellType.PLAYER;
    } else {
      // Any other type fails fast; a null item would throw a NullPointerException here from
      // getClass instead.
      throw new IllegalStateException("Unknown cell type `" + element.getClass() + "`");
    }
    return cell.ordinal();
  }

  @Override public ViewHolder<?> onCreateViewHolder(int viewType, ViewGroup parent) {
    ViewHolder<?> holder = null;

    if (viewType == CellType.SELECTED_TEAM.ordinal()) {
      holder = SelectedTeamViewHolder.FACTORY.create(parent);
    } else if (viewType == CellType.HEADER.ordinal()) {
      holder =
          new HeaderViewHolder(ListComponent.ViewHolder.ViewHolderFactory.inflate(parent, R.layout.item_rostershare_header));
    } else if (viewType == CellType.PLAYER.ordinal()) {
      holder =
          new PlayerViewHolder(ListComponent.ViewHolder.ViewHolderFactory.inflate(parent, R.layout.item_rostershare_player));
    } else if (viewType == CellType.EMPTY_ROSTER.ordinal()) {
      holder = ListComponent.ViewHolder.ViewHolderFactory.create(parent, R.layout.item_rostershare_empty_roster, null);
    } else if (viewType == CellType.OTHER_TEAM.ordinal()) {
      // Opponent rows are built by OpponentTeamViewHolder with the shared pager, and its Integer
      // callback goes to emitTeamSelection. This holder is returned directly rather than through
      // the holder variable.
      return OpponentTeamViewHolder.Companion.create(
          parent, state.getOpponentState(), null, new Function1<Integer,
          kotlin.Unit>() {
            @Override public kotlin.Unit invoke(Integer it) {
              emitTeamSelection(it);
              return kotlin.Unit.INSTANCE;
            }
          });
    } else if (viewType == CellType.DIVIDER.ordinal()) {
      holder = ListComponent.ViewHolder.ViewHolderFactory.create(parent, R.layout.item_divider, null);
    } else if ( viewType == CellType.LOADING.ordinal()){
      holder = ListComponent.ViewHolder.ViewHolderFactory.create(parent, R.layout.item_search_spinner, null);
    } else if ( viewType == CellType.ERROR.ordinal()){
      // The connection error layout's error_view is made visible as soon as the holder is created.
      holder = ListComponent.ViewHolder.ViewHolderFactory.create(parent, R.layout.item_connection_error,
          new Function1<View,kotlin.Unit>(){

        @Override public kotlin.Unit invoke(View view) {
          FrameLayout errorView = (FrameLayout) view.findViewById(ResourceIds.error_view);
          errorView.setVisibility(View.VISIBLE);
          return kotlin.Unit.INSTANCE;
        }
      });
    }else{
      throw new IllegalStateException("Unknown cell id " + viewType);
    }
    return holder;
  }

  @Override public Observable<RosterShareAction> getActions() {
    return actions;
  }

  @Override public void setOpponents(SearchResults searchResults) {
    // The results go into the pager that getItem and the opponent row holders both read;
    // opponentRows treats a null teams value as still loading.
    state.getOpponentState().setTeams(searchResults);
    notifyDataChanged();
  }

  @Override public void setSelectedTeam(SelectedTeam selectedTeam) {
    state.setSelectedTeam(selectedTeam);
    // The screen title follows the team name, so selectedTeam must not be null.
    titleView.setText(selectedTeam.getName());
    notifyDataChanged();
  }

  @Override public void setPlayers(List<RosterService.Player> players) {
    // A null list means the roster is still loading, and showLoading clears players and the error
    // so the section shows one LOADING cell. An empty list gives one EMPTY_ROSTER cell.
    if (players != null) {
      ArrayList<PlayerModel> players1 = new ArrayList<>();
      for (RosterService.Player player : players) {
        // Each player's number, first name and last name become one display string; the row model
        // keeps only that string.
        String name = new PlayerName(player.getNumber(), player.getFirstName(),
            player.getLastName(), false).getDisplayName();
        players1.add(new PlayerModel((name)));
      }
      state.setPlayers(players1);
    } else {
      state.showLoading();
    }
    notifyDataChanged();
  }

  /**
   * Like the other setters this calls refresh, so the error row appears at once.
   */
  @Override public void showError() {
    state.showError();
    notifyDataChanged();
  }

  public static final class SelectedTeamViewHolder extends ViewHolder<SelectedTeam> {
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView sideView;

    public SelectedTeamViewHolder(View view) {
      super(view);
      titleView = (TextView) view.findViewById(ResourceIds.rostershare_selected_team_title);
      subtitleView = (TextView) view.findViewById(ResourceIds.rostershare_selected_team_subtitle);
      sideView = (TextView) view.findViewById(ResourceIds.rostershare_selected_team_side);
    }

    @Override public void bind(SelectedTeam selectedTeam) {
      titleView.setText(selectedTeam.getName());
      // Locality and subtitle joined, skipping the missing ones
      List<String> subtitleParts = new ArrayList<>();
      for (String part : new String[]{selectedTeam.getLocality(), selectedTeam.getSubtitle()}) {
        if (part != null && !part.trim().isEmpty()) {
          subtitleParts.add(part);
        }
      }
      // With locality "A" and subtitle "B" this gives "A - B". With only "A" it gives "A". With
      // neither, the empty join becomes null through nullIfBlank.
      ViewExtensionsKt.setOptionalText(subtitleView,
          StringExtensionsKt.nullIfBlank(TextUtils.join(" - ", subtitleParts)));
      ViewExtensionsKt.setOptionalText(sideView, selectedTeam.getLevel());
    }

    /**
     * Shared factory with a private constructor; the adapter uses it to inflate the selected team
     * layout.
     */
    public static final SelectedTeamFactory FACTORY = new SelectedTeamFactory();

    public static final class SelectedTeamFactory {
      private SelectedTeamFactory() {
      }

      public final SelectedTeamViewHolder create(ViewGroup parent) {
        return new SelectedTeamViewHolder(
            ListComponent.ViewHolder.ViewHolderFactory.inflate(parent, R.layout.item_rostershare_selected_team));
      }
    }
  }

  public static final class PlayerViewHolder extends ViewHolder<PlayerModel> {
    private final TextView titleView;

    public PlayerViewHolder(View view) {
      super(view);
      titleView = (TextView) view.findViewById(ResourceIds.rostershare_player_title);
    }

    @Override public void bind(PlayerModel item) {
      titleView.setText(item.getTitle());
    }
  }

  public static final class HeaderViewHolder extends ViewHolder<String> {
    private final TextView textView;

    public HeaderViewHolder(View view) {
      super(view);
      textView = (TextView) view.findViewById(ResourceIds.tv_item_text);
    }

    @Override public void bind(String item) {
      textView.setText(item);
    }
  }

  /**
   * Row model for one player; equality and hash use the display title alone, null-safely.
   */
  public static final class PlayerModel {
    private final String title;

    public PlayerModel(String title) {
      this.title = title;
    }

    public final String getTitle() {
      return title;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o instanceof PlayerModel) {
        PlayerModel other = (PlayerModel) o;
        return ((this.title == null) ? (other.title == null) : this.title.equals(other.title));
      } else {
        return false;
      }
    }

    @Override
    public int hashCode() {
      return (title == null) ? 0 : this.title.hashCode();
    }

    @Override
    public String toString() {
      return "PlayerModel(" + "title=" + title + ")";
    }
  }

  /**
   * Backs the list: the selected team row, the roster header, the roster rows, then the opponent
   * section. Positions are computed afresh from these fields on every call.
   */
  public static final class RosterShareState implements ListComponent.ItemListener {

    private final StringProvider stringResourceConverter;
    /**
     * Set only by showError and cleared by setPlayers and showLoading; while it is true, position
     * 2 shows the ERROR cell.
     */
    private boolean hasError;
    /**
     * Placeholder team with a PLACEHOLDER identity and empty name, locality and subtitle, so
     * position 0 and the other-teams header have a team before setSelectedTeam is first called.
     */
    private SelectedTeam selectedTeam = new SelectedTeam(
        new OpponentSearchContract.TeamIdentity(OpponentSearchContract.TeamIdentity.Type.PLACEHOLDER, null), "", "",
        "", null);
    /**
     * Null while loading or after an error; getPlayerCount still reserves one row for it.
     */
    private ArrayList<PlayerModel> players;
    private OpponentSearchPresenter.OpponentPager opponentState;

    /**
     * Returns the number of cells in the list
     *
     * Single element for current selected team
     *
     * Current roster header plus one cell per player on current roster, or a single cell for an
     * empty, error or loading state
     *
     * Header for "other teams" plus one cell per other team, or a header and a loading cell while
     * the teams load; no cells when there are no other teams
     */
    @Override
    public int getCount() {
      // Example: three players and five opponents give 1 + 3 + 1 + 6 = 11 rows; while teams are
      // not loaded, the opponent part is 2 rows.
      return 1 + getPlayerCount() + 1 + opponentRows();
    }

    /**
     * An empty result hides even the other-teams header, so the count then ends at the roster
     * rows.
     */
    private int opponentRows() {
      int rows = 0;
      if (opponentState.getTeams() == null) {
        rows = 2;
      } else {
        rows = opponentState.getTeamCount() == 0 ? 0 : opponentState.getTeamCount() + 1;
      }
      return rows;
    }

    @Override
    public Object getItem(int position) {
      // Trace with three players: playerRows is 3 and teamHeaderRow is 5. Positions 2 to 4 are
      // players 0 to 2, 5 is the other-teams header, and 6 onward give opponent indexes 0, 1 and
      // so on.
      int playerRows = getPlayerCount();
      int allPlayerRows = 1 + playerRows;
      int teamHeaderRow = 1 + allPlayerRows;
      Object item;
      if (position == 0) {
        item = selectedTeam;
      } else if (position == 1) {
        item = stringResourceConverter.getString(R.string.roster);
      } else if (hasError && position == 2) {
        item = CellType.ERROR;
      } else if (players == null && position == 2){
        item = CellType.LOADING;
      }else if ((players != null) && players.isEmpty() && position == 2) {
        item = CellType.EMPTY_ROSTER;
      } else if ((players != null) && !players.isEmpty() && position >= 2 && position < teamHeaderRow) {
        item = players.get(position - 2);
      } else if (position == teamHeaderRow) {
        item = stringResourceConverter.getString(R.string.other_teams, selectedTeam.getName());
      } else if (position == teamHeaderRow + 1 && opponentState.getTeams() == null) {
        item = CellType.LOADING;
      } else{
        // Index into the other teams
        item = position - teamHeaderRow - 1;
      }
      return item;
    }

    /**
     * At least 1: with no players, the single empty, loading or error cell fills the roster
     * section.
     */
    private int getPlayerCount() {
      int playerRows = players == null ? 0 : players.size();
      if (playerRows == 0) {
        playerRows = 1;
      }
      return playerRows;
    }

    public RosterShareState(StringProvider stringResourceConverter) {
      this.stringResourceConverter = stringResourceConverter;
      opponentState= new OpponentSearchPresenter.OpponentPager();

    }

    public final void setSelectedTeam(SelectedTeam selectedTeam) {
      this.selectedTeam = selectedTeam;
    }

    public final void setPlayers(ArrayList<PlayerModel> players) {
      this.players = players;
      hasError = false;
    }

    public final OpponentSearchPresenter.OpponentPager getOpponentState() {
      return opponentState;
    }

    /**
     * Clearing players keeps the roster section at one row, which getItem fills with ERROR.
     */
    public final void showError() {
      players = null;
      hasError = true;
    }

    /**
     * Returns the roster section to one LOADING cell by clearing both players and the error flag.
     */
    public final void showLoading() {
      players = null;
      hasError = false;
    }
  }
}
