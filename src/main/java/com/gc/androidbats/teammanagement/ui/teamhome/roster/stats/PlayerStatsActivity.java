/*
 * Shows one player's stats from the team roster. It reads the team and player ids from the
 * launching intent, injects its presenter from the team home component, attaches itself as the
 * presenter's view and asks for stats. The presenter answers through the contract methods, and
 * each of them shows one of the stats area, the stat wall or the error view while hiding the
 * spinner and the other two. The edit menu item and the add-contact button both open the
 * manage-player screen, and the result of that screen decides whether the stats reload or this
 * screen closes.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.roster.stats;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.models.enums.AccessLevel;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.shared.ui.manageplayer.ManagePlayerActivity;
import com.gc.androidbats.shared.ui.stattable.ResponsiveNestedScrollView;
import com.gc.androidbats.shared.ui.stattable.StatTableModel;
import com.gc.androidbats.shared.ui.stattable.StatTableType;
import com.gc.androidbats.teammanagement.ui.teamhome.di.TeamHomeComponent;
import com.gc.androidbats.teammanagement.ui.teamhome.walls.StatWallView;

import app.injector.main.MainActivityInjector;

import app.stats.access.AccessDecider;
import f.d.a.h.z0.snowplow.SnowplowEvent;

import rx.Observable;

import java.util.Set;

public class PlayerStatsActivity extends BaseLoginActivity implements PlayerStatsContract
{

	private static final String TAG = PlayerStatsActivity.class.getSimpleName();

	private static final String TEAM_ID_EXTRA = TAG + ".EXTRA_TEAM_ID";
	private static final String PLAYER_ID_EXTRA = TAG + ".EXTRA_PLAYER_ID";

	Toolbar toolbar;
	ResponsiveNestedScrollView statScrollView;
	ViewGroup summaryView;
	PlayerStatsView statView;
	FrameLayout errorView;
	ViewGroup spinner;
	StatWallView statWallView;
	View addContactField;

	PlayerStatsPresenter presenter;

	private String teamId;
	private String playerId;
    /**
     * Set by setEditEnabled and read by onCreateOptionsMenu. It starts false, so there is no menu
     * until the presenter enables editing.
     */
    private boolean canEdit;

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
		// Returning false shows no options menu, so the edit item exists only while canEdit is
		// true.
		if (canEdit)
		{
			getMenuInflater().inflate(R.menu.menu_player_stats, menu);
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public void onDestroy()
	{
		// The presenter stays null if onCreate ended without a team home component, so it has to
		// be checked before detaching.
		if (presenter != null)
		{
			presenter.detachView();
		}
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player_stats);
		// Binding must happen before any use of the view fields below; ButterKnife fills them
		// through the generated binding class.
		ButterKnife.bind(this);

		Intent intent = getIntent();
		teamId = intent.getStringExtra(TEAM_ID_EXTRA);
		playerId = intent.getStringExtra(PLAYER_ID_EXTRA);

		setupToolbar();
		setupScrollListener();

		statView.setScrollListener(statScrollView);

		// A missing team home component is built from this screen's team id and then read again.
		// If that still yields nothing, the screen closes without a presenter.
		TeamHomeComponent component = GameChangerApp.getInstance(this).getTeamHomeComponent();
		if (component == null)
        {
			GameChangerApp.getInstance(this).initTeamHomeComponent(teamId);
			component = GameChangerApp.getInstance(this).getTeamHomeComponent();
        }
		if (component != null)
        {
        	component.inject(this);
        	// The view is attached before the request so that the presenter's callbacks have a
        	// view to reach.
        	presenter.attachView(this);
        	presenter.onStatsRequested(playerId);
        }
        else
        {
        	finish();
        }
	}

	@Override
	protected void onSessionReady(MainActivityInjector component)
	{
		// Injection through the main activity injector, separate from the team home injection done
		// in onCreate.
		component.inject(this);
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.item_player_stats_edit)
        {
            openEditPlayer();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupScrollListener()
	{
		statScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener()
		{
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
			{
				// For example, with a 200px summary, scrolling to y=250 lifts the toolbar and
				// flattens the summary, and scrolling back to y=150 reverses that. The
				// zero-elevation checks make each switch happen once rather than on every scroll
				// event.
				if (scrollY > summaryView.getHeight())
				{
					if (toolbar.getElevation() == 0)
					{
						toolbar.setElevation(getResources().getDimension(R.dimen.xsmall));
						summaryView.setElevation(0);
					}
				}
				else
				{
					if (summaryView.getElevation() == 0)
					{
						summaryView.setElevation(getResources().getDimension(R.dimen.xsmall));
						toolbar.setElevation(0);
					}
				}
			}
		});
	}

	private void setupToolbar()
	{
		setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
		setSupportActionBar(toolbar);
		toolbar.setNavigationOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		toolbar.setSubtitleTextAppearance(this, R.style.SubtitleTextAppearance);
	}

    private void openEditPlayer()
	{
        // Request code 10 must match the check in onActivityResult for the edit result to be
        // handled.
        startActivityForResult(ManagePlayerActivity.Companion.createIntent(this, teamId, playerId), 10);
	}

	public static Intent createIntent(Context context, String teamId, String playerId)
	{
		return new Intent(context, PlayerStatsActivity.class)
				.putExtra(TEAM_ID_EXTRA, teamId)
				.putExtra(PLAYER_ID_EXTRA, playerId);
	}

	private void updateSummary(StatTableModel statTableModel)
	{
		summaryView.removeAllViews();
		// With no model there is no category to read, so the category currently selected in the
		// stat view is used and every value shows "-".
		StatTableType category = statTableModel == null ? statView.getCurrentCategory() : statTableModel.getCategory();
		for (String testName: category.getSummaryColumns())
		{
			View v = View.inflate(this, R.layout.partial_player_summary_stat, null);
			((TextView)v.findViewById(R.id.player_summary_stat_value)).setText(statTableModel == null ? "-" : statTableModel.totalText(testName));
			((TextView)v.findViewById(R.id.player_summary_stat_name)).setText(testName);
			// Zero width with weight 1 gives every summary column an equal share of the row.
			v.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			summaryView.addView(v);
		}
	}

	@Override
	public void setEditEnabled(boolean state)
	{
		// Refresh state
		canEdit = state;
		// Makes the framework rebuild the options menu, so onCreateOptionsMenu runs again with the
		// new canEdit.
		invalidateOptionsMenu();
	}

	@Override
	public void showStats(StatTableModel statTableModel)
	{
		statScrollView.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        statWallView.setVisibility(View.GONE);
		updateSummary(statTableModel);
		statView.setStats(statTableModel);
	}

	@Override
	public void showPlayerInfo(String name, String position, Player.Hand battingHandedness, Player.Hand throwingHandedness, boolean showContact)
	{
        toolbar.setTitle(name);
		String playerInfo = "";
		// position must not be null. For example, position "SS" with both hands null gives the
		// subtitle "SS   /   Bats: -   /   Throws: -", and an empty position drops the first
		// segment.
		if (!position.isEmpty())
		{
			playerInfo += position + "   /   ";
		}
		playerInfo += "Bats: ";
		String bats = (battingHandedness == null) ? "-" : battingHandedness.shortDisplayValue();
		playerInfo += bats + "   /   ";
		playerInfo += "Throws: ";
		String throwing = (throwingHandedness == null) ? "-" : throwingHandedness.shortDisplayValue();
		playerInfo += throwing;
		final String playerInfoFinal = playerInfo;
        // The subtitle is applied later from the toolbar's message queue, not immediately.
        toolbar.post(new Runnable()
        {
			@Override
			public void run()
			{
				toolbar.setSubtitle(playerInfoFinal); 
			}
        });
		addContactField.setVisibility(showContact ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showStatWall(String teamName, Set<AccessDecider.AccessBadge> relationships, AccessLevel accessLevel)
	{
		statWallView.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.GONE);
        statScrollView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);

		// Each call replaces the refresh listener, and a refresh from the wall requests stats
		// again for the same player.
		statWallView.bindPlayer(teamName, relationships, accessLevel, playerId, getSupportFragmentManager());
		statWallView.setRefreshListener(new StatWallView.RefreshListener()
		{
			@Override
			public void onRefresh()
			{
				presenter.onStatsRequested(playerId);
			}
		});
	}

	@Override
	public void showError()
	{
		errorView.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.GONE);
        statScrollView.setVisibility(View.GONE);
        statWallView.setVisibility(View.GONE);
	}

	@Override
	public Observable<StatTableType> getCategoryChanges()
	{
		// The current category is emitted first so that a subscriber gets a value at once,
		// followed by each later selection.
		return statView.getSelectionSubject().startWith(statView.getCurrentCategory());
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == 10)
        {
            // Results 1 and 10 reload the stats, and 2 and 12 close this screen. Any other result,
            // or any other request code, is ignored.
            switch (resultCode)
            {
                case 1:
                    // Fall-through
                case 10:
                    presenter.onStatsRequested(playerId);
                    break;
                case 2:
                    finish();
                    break;
                case 12:
                    finish();
                default:
            }
        }
    }

	public void onAddContact()
	{
		openEditPlayer();
	}

	@Override
	protected SnowplowEvent getAnalyticsComponent()
	{
		return null;
	}
}
