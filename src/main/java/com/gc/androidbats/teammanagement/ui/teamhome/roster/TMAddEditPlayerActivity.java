/*
 * Hosts the shared add/edit player screen for team management and supplies its presenter by
 * injection from the team home component. The base activity hands postWhenReady the work that
 * needs the presenter, and that work runs only after injection has filled the presenter field.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.roster;

import android.os.Bundle;

import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.shared.ui.addeditplayer.BaseAddEditPlayerActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.di.TeamHomeComponent;

import f.d.a.h.z0.snowplow.SnowplowEvent;

public class TMAddEditPlayerActivity extends BaseAddEditPlayerActivity
{

	TMAddEditPlayerPresenter presenter;

	@Override
	public TMAddEditPlayerPresenter getPresenter()
	{
		return presenter;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public void postWhenReady(ReadyCallback callback)
	{
		TeamHomeComponent component = GameChangerApp.getInstance(this).getTeamHomeComponent();
		// Without a team home component there is no presenter, so the callback never runs and the
		// screen closes instead.
		if (component != null)
		{
			component.inject(this);
			callback.run();
		}
        else
        {
        	timber.log.Timber.e("Team home component not initialized for activity "+TMAddEditPlayerActivity.class.getSimpleName());
        	finish();
        }
	}

	@Override
	protected SnowplowEvent getAnalyticsComponent()
	{
		return null;
	}
}
