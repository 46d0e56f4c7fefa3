/*
 * Saves, deletes and loads players for the team management add/edit screen through the team
 * repository's Rx observables. Saving updates the stored player or creates a new one, and loading
 * pushes the found player to the attached view.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.roster;

import com.gc.androidbats.repository.datastore.errors.EntityNotFoundException;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.shared.ui.addeditplayer.AddEditPlayerPresenter;
import com.gc.androidbats.shared.ui.addeditplayer.AddEditPlayerView;

import app.game.sync.TeamRepository;

import rx.Subscriber;

import rx.Observable;
import rx.functions.Func1;

public class TMAddEditPlayerPresenter extends AddEditPlayerPresenter
{

	TeamRepository repository;

	TMAddEditPlayerPresenter(TeamRepository repository)
	{
		this.repository = repository;
	}

	@Override
	protected Observable<Void> persist(final UIPlayer player)
	{
		// The stored player is looked up first so that update merges the UI values into it rather
		// than replacing it.
		return repository.getPlayer(player.id).flatMap(new Func1<Player, Observable<Void>>()
		{
			@Override
			public Observable<Void> call(Player player1)
			{
				return repository.savePlayer(player.update(player1));
			}
		}).onErrorResumeNext(new Func1<Throwable, Observable<? extends Void>>()
		{
			@Override
			public Observable<? extends Void> call(Throwable throwable)
			{
				// A missing player means an add, so a new model built from the UI player is saved.
				// This handler also sees errors from the save in the update branch, so an
				// EntityNotFoundException there also leads to a create. Other errors reach the
				// subscriber unchanged.
				if (throwable instanceof EntityNotFoundException)
				{
					return repository.savePlayer(player.createModel());
				}
				else
				{
					return Observable.error(throwable);
				}
			}
		});
	}

	@Override
	protected Observable<Void> fetchPlayer(String id)
	{
		return repository.getPlayer(id).flatMap(new Func1<Player, Observable<Void>>()
        {
			@Override
            public Observable<Void> call(Player player)
            {
				// The found player is flagged DELETED and saved back, and only completion is
				// emitted.
				player.setStatus(Player.Status.DELETED);
				return repository.savePlayer(player);
            }
        });
	}

	@Override
	public void setLookupId(String id)
	{
		super.setLookupId(id);
		// Results are delivered on the scheduler from AndroidSchedulers.mainThread() before touching the view.
		repository.getPlayer(id).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<Player>()
		{
			@Override
			public void onNext(Player player)
			{
				AddEditPlayerView pv = getView();
				// The view may have been detached before the lookup finished, and then the result
				// is dropped.
				if (pv == null) return;
				UIPlayer p = new UIPlayer(player);
				setPlayer(p);
				pv.showPlayer(p);
			}

			@Override
			public void onCompleted()
			{}

			@Override
			public void onError(Throwable throwable)
			{
				timber.log.Timber.e(throwable);
			}

		});
	}


}
