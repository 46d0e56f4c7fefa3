package app.game.sync;

import app.util.DateTimeUtils;
import app.util.ListUtils;
import app.util.LoggedException;

import com.gc.androidbats.repository.datastore.errors.EntityNotFoundException;
import com.gc.androidbats.repository.models.basic.Event;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Scorer;
import com.gc.androidbats.repository.models.basic.Stream;
import com.gc.androidbats.repository.models.basic.StreamState;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.repository.models.basic.User;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * Handles conflicts in data between streams + games structure.
 */
public class StreamSyncer {
	/**
	 * The store operations the syncer needs, kept narrow so tests can supply their own
	 * implementation.
	 */
	interface SyncRepository {
		Observable<StreamState> getStreamState(String streamId);

		Observable<List<Stream>> getStreams(String gameId);

		Observable<Game> getGame(String gameId);

		Observable<Void> saveStream(Stream stream, List<Event> events);

		Observable<List<Event>> getEvents(String streamId);
	}
	private StreamSyncer.SyncRepository repository;
	private String scoringDeviceId;
	private User user;

	public StreamSyncer(SyncRepository repository, String scoringDeviceId, User user) {
		this.repository = repository;
		this.scoringDeviceId = scoringDeviceId;
		this.user = user;
	}

	// accounts with streams go first, then later innings, then the newest ones.
	private static Comparator<Game.Account> accountComparator = new Comparator<Game.Account>() {
		// Order: accounts with a stream before those without, then later half-innings first, then
		// the larger savedAtSecondsSince1970 first.
		@Override
		public int compare (Game.Account a1, Game.Account a2) {
			// accounts with streams are earlier, than accounts without (sort nils last)
			if (a1.streamId == null && a2.streamId != null) return 1;
			else if (a1.streamId != null && a2.streamId == null) return -1;

			// otherwise later innings go first.
			int inningDiff = a1.getHalfInning().compareTo(a2.getHalfInning());
			// Negated so the comparison is descending; inningDiff is never Integer.MIN_VALUE from
			// compareTo in practice, since it returns a small sign value for ordinary comparables.
			if (inningDiff != 0) return inningDiff * -1;

			// if same inning, we want newer accounts first
			return Double.compare(a1.savedAtSecondsSince1970, a2.savedAtSecondsSince1970) * -1;
		}
	};

	/**
	 * returns the accounts of a game, merged with the accounts built from its streams.
	 */
	public Observable<List<Game.Account>> loadAccounts(String gameId) {
		// given a gameId, load the game for the given id
		Observable<List<Game.Account>> asyncAccounts = getAccountsForGame(gameId).cache();
		// Cached because the streams are read by both buildAccountsFromStreams and
		// archivedStreamIds; without it the repository would be queried twice.
		Observable<List<Stream>> asyncStreams = repository.getStreams(gameId).cache();

		// given a list of accounts and streams, build the accounts that describe the streams.
		Observable<List<Game.Account>> asyncAccountFromStreams = buildAccountsFromStreams(
				asyncStreams, asyncAccounts);

		// zip them together, so we can merge them, leaving out the accounts of archived streams.
		Observable<List<Game.Account>> asyncMergedAccounts = Observable.zip(asyncAccounts,
				asyncAccountFromStreams, archivedStreamIds(asyncStreams),
				(list1, list2, ids) -> mergeAccounts(withoutStreamIds(list1, ids), withoutStreamIds(list2, ids)));

		// Emits once, after the game accounts, the stream accounts and the archived ids have each
		// emitted; if any of them completes empty, nothing is emitted.
		return asyncMergedAccounts;
	}

	/**
	 * Accounts with a null streamId are kept unless the set contains null, which archivedStreamIds
	 * does not add for streams with an id.
	 */
	private static List<Game.Account> withoutStreamIds(List<Game.Account> accounts, Set<String> streamIds) {
		return ListUtils.filter(accounts, a -> !streamIds.contains(a.streamId));
	}

	private static Observable<Set<String>> archivedStreamIds(Observable<List<Stream>> streams) {
		return streams.flatMap(Observable::from).filter(Stream::isArchived)
			.collect(HashSet::new, (set, s) -> set.add(s.getId()));
	}

	//-------------------------------------------------------------------------
	// fetching all information from the store
	//-------------------------------------------------------------------------
	/**
	 * r: the list of accounts for a game.
	 * TODO: handle not found.
	 */
	private Observable<List<Game.Account>> getAccountsForGame (String gameId) {
		return repository
			.getGame(gameId)
			.map(Game::getAccounts);
	}

	//-------------------------------------------------------------------------
	// building scores from streams
	//-------------------------------------------------------------------------
	/**
	 * builds an account for each stream that has a state. the given accounts are searched for the scorer
	 * of streams that were scored by another user.
	 *
	 * r: the accounts built from the streams.
	 */
	private Observable<List<Game.Account>> buildAccountsFromStreams(
		Observable<List<Stream>> asyncStreams, Observable<List<Game.Account>> asyncAccounts)
	{
		Scorer scorer = Scorer.fromUser(user);
		// we observe items from the `streams` observable twice, so we have to `.cache` it. Otherwise, the
		// streams would be requested twice.
		Observable<Stream> asyncStream = asyncStreams.concatMap(Observable::from).cache();
		// Zip pairs the nth stream with the nth state, so the state stream must emit exactly one
		// item per stream; getStreamState maps not-found to null to keep that count.
		Observable<Game.Account> asyncAccountFromStreams =
				Observable.zip(
					// 1. we want an Observable<Stream>
					asyncStream,
					// 2. the state of each stream, taken from the *same* Observable<Stream>
					asyncStream.<StreamState>concatMap(s -> getStreamState(s.getId())),
					// 3. the list of all accounts, repeated for every stream (we need to search across them, too)
					asyncAccounts.repeat(),
					// 4. a way to combine the above
					(stream, state, accounts) -> buildAccountForStream(stream, state, accounts, scorer))
				// streams without a state give no account.
				.filter(acc -> acc != null);
		// Emits an empty list when the game has no streams or none has a state.
		return asyncAccountFromStreams.toList();
	}

	//-------------------------------------------------------------------------
	// merging accounts & streams
	//-------------------------------------------------------------------------
	/**
	 * Builds the account that reflects the state in the stream, or null if the stream has no state.
	 */
	private Game.Account buildAccountForStream(Stream stream, StreamState streamState, List<Game.Account> accounts, Scorer scorer) {
		// Null comes from getStreamState when the state entity was not found.
		if (streamState == null) return null;
		// make sure that the scorer that's on the stream actually matches the scorer we have.
		if (!scorer.getUserId().equals(stream.getScorerId())) {
			// For a stream scored by someone else, the scorer is taken from the game's account for
			// that stream; with no such account it stays null.
			Timber.e("Found a local stream who's scorer isn't the current user: " + stream.getId());
			Game.Account existingAccount = findAccountByStreamId(accounts, stream.getId());
			if (existingAccount != null) {
				scorer = existingAccount.scorer;
			} else {
				scorer = null;
			}
		}
		Game.Account account = buildAccount(stream, scorer, streamState);
		// set whether the stream belongs to this specific device, so that we can use timestamps
		// to make sure we're using the right accounts.
		if (scoringDeviceId.equals(stream.getScoringDeviceId())) {
			// Only local-stream accounts may win in pickPreferredAccount on a newer save time
			// alone.
			account.setFromLocalStream(true);
		}
		return account;
	}

	public static List<Game.Account> sortAccounts(List<Game.Account> accounts) {
		return ListUtils.sorted(accounts, accountComparator);
	}

	public static Game.Account selectLatestAccount(List<Game.Account> accounts) {
		// Null or empty input gives null rather than an exception.
		if (accounts == null || accounts.size() == 0) return null;
		List<Game.Account> sorted = sortAccounts(accounts);
		return sorted.get(0);
	}

	private Observable<Stream> forkStream(Stream stream) {
		// Only reported, not stopped: the fork still proceeds for a non-sabertooth stream.
		if (!stream.isSabertoothStream()) {
			LoggedException.report("Tried to branch a non sabertooth stream - this is probably a bug");
		}
		// when we fork a stream, we append a resume record to the end.

		return appendResumeLogItem(stream)
			.map(new Func1<List<Stream.ResumeLogItem>, Stream>() {
				@Override
				public Stream call(List<Stream.ResumeLogItem> resumeLog) {
					Timber.d("Forking stream with resume log items: " + (new Gson()).toJson(resumeLog));
					// The fork gets a new id and the current device and user, so
					// resumeOrForkStream will resume it, not fork it again, on this device.
					return new Stream(
							ProcessIdentity.getIdentity(),
							// legacy event json:
							"",
							stream.getEffectivePlayStatus(),
							stream.getGameId(),
							stream.getSport(),
							stream.getSabertoothMajorVersion(),
							scoringDeviceId,
							user.getId(),
							resumeLog,
							stream.getArchiveLog(),
							stream.getHomeTeamId(),
							stream.getAwayTeamId(),
							null,
							stream.getGameClock()
					);
				}
			})
			.flatMap(new Func1<Stream, Observable<Stream>>() {
				@Override
				public Observable<Stream> call(final Stream forked) {
					Timber.d("Storing forked stream");
					// when persisting, we need to copy all of our events.
					return repository.getEvents(stream.getId())
							.map(new Func1<List<Event>, List<Event>>() {
								@Override
								public List<Event> call(List<Event> events) {
									// Events are rebound to the forked stream id; their device id
									// and sequence numbers are kept.
									return StreamSyncer.copyEventsToStream(events, forked.getId());
								}
							})
							.flatMap(new Func1<List<Event>, Observable<Void>>() {
								@Override
								public Observable<Void> call(List<Event> events) {
									return repository.saveStream(forked, events);
								}
							})
							.defaultIfEmpty(null)
							.map(new Func1<Void, Stream>() {
								@Override
								public Stream call(Void aVoid) {
									return forked;
								}
							});
				}
			});
	}

	public static List<Event> copyEventsToStream(List<Event> events, String streamId) {
		List<Event> forkedEvents = new ArrayList<>();
		for (Event e : events) {
			forkedEvents.add(copyEventToStream(e, streamId));
		}

		return forkedEvents;
	}

	private static Event copyEventToStream(Event event, String streamId) {
		// Each copy gets a fresh id and the current time as its creation timestamp, not the
		// original's.
		return new Event(
				ProcessIdentity.getIdentity(),
				streamId,
				DateTimeUtils.currentTimeMillis(),
				event.getDeviceId(),
				event.getSequenceNumber(),
				event.getEventDataJson()
		);
	}

	private Observable<Stream.ResumeLogItem> buildResumeLogItem(Stream stream) {
		return repository.getGame(stream.getGameId()).map(new Func1<Game, Stream.ResumeLogItem>() {
			@Override
			public Stream.ResumeLogItem call(Game game) {
				return createResumeLogItem(stream, game, user);
			}
		});
	}

	private Observable<List<Stream.ResumeLogItem>> appendResumeLogItem(Stream stream) {
		// Copied so the source stream's resume log is not changed by the add below.
		final List<Stream.ResumeLogItem> resumeLog = new ArrayList<>(stream.getResumeLog());

		return buildResumeLogItem(stream).map(new Func1<Stream.ResumeLogItem, List<Stream.ResumeLogItem>>() {
			@Override
			public List<Stream.ResumeLogItem> call(Stream.ResumeLogItem resumeLogItem) {
				resumeLog.add(resumeLogItem);
				return resumeLog;
			}
		});
	}

	public Stream.ResumeLogItem createResumeLogItem(Stream stream, Game game, User user) {
		// The stream id is passed both as the first and the third argument.
		return new Stream.ResumeLogItem(
				stream.getId(),
				user.getEmail(),
				stream.getId(),
				game.resumeHashForStream(stream.getId()),
				DateTimeUtils.currentSeconds()
		);
	}

	//-------------------------------------------------------------------------
	// private helpers
	//-------------------------------------------------------------------------
	private Game.Account findAccountByStreamId(final List<Game.Account> accounts, final String streamId) {
		for (Game.Account account : accounts) {
			if (streamId.equals(account.streamId)) return account;
		}
		return null;
	}

	public static List<Game.Account> sabertoothAccounts(List<Game.Account> accounts) {
		return ListUtils.filter(accounts, Game.Account::isSabertoothStream);
	}

	public static Game.Account buildAccount(Stream stream, Scorer scorer, StreamState state) {
		return new Game.Account(scorer, stream.getId(), stream.getPlayStatus(),
				state.getHomeScore(), state.getAwayScore(), state.getInning(),
				state.getInningHalf(), state.getOccupiedBases(), null,
				stream.getClientOrServerChangeTimestamp() / 1000, stream.getSabertoothMajorVersion());
	}

	private Observable<StreamState> getStreamState(String streamId) {
		return repository.getStreamState(streamId).onErrorResumeNext(new Func1<Throwable, Observable<? extends StreamState>>() {
			@Override
			public Observable<? extends StreamState> call(Throwable throwable) {
				if (throwable instanceof EntityNotFoundException) {
					return Observable.just((StreamState)null);
				}
				return Observable.error(throwable);
			}
		});
	}

	private Game.Account pickPreferredAccount(Game.Account a1, Game.Account a2) {
		// A newer local account wins first, even if it is NEW; otherwise a NEW account loses; a
		// tie on save time goes to a2.
		if (a2.isFromLocalStream() && a2.savedAtSecondsSince1970 > a1.savedAtSecondsSince1970) {
			// a local stream that was saved later wins.
			return a2;
		} else if (a1.playStatus == Game.PlayStatus.NEW) {
			// an account whose play hasn't begun yet loses to the other one.
			return a2;
		} else if (a2.playStatus == Game.PlayStatus.NEW) {
			return a1;
		}

		// otherwise the account that was saved later wins.
		if (a1.savedAtSecondsSince1970 > a2.savedAtSecondsSince1970) {
			return a1;
		} else {
			return a2;
		}
	}

	/**
	 * Helper function that combines two lists of accounts.
	 *
	 * Accounts of both lists that describe the same stream are merged into one; all others are kept.
	 * @param remoteAccounts Accounts stored with the game.
	 * @param localAccounts Accounts built from local streams.
	 * @return A merged list of accounts.
	 */
	List<Game.Account> mergeAccounts(List<Game.Account> remoteAccounts,
									 List<Game.Account> localAccounts) {
		List<Game.Account> localLeftover = new ArrayList<>(localAccounts);
		List<Game.Account> result = new ArrayList<>();

		// first, deal with everything that we collected remotely.
		for (Game.Account remote : remoteAccounts) {
			// Matching assumes local accounts have a non-null streamId; a null one would throw
			// here.
			boolean foundLocal = false;
			for (Game.Account local : localLeftover) {
				if (local.streamId.equals(remote.streamId)) {
					// Safe only because the loop breaks right after removing; continuing would
					// throw ConcurrentModificationException.
					localLeftover.remove(local);
					foundLocal = true;
					result.add(pickPreferredAccount(remote, local));
					break;
				}
			}

			// if no local account describes the same stream, the remote account is kept as it is.
			if (!foundLocal) {
				result.add(remote);
			}
		}

		// second, add the local accounts that matched no remote account.
		for (Game.Account a : localLeftover) {
			result.add(a);
		}

		// Order: remote accounts (or their merged replacements) in their order, then unmatched
		// local ones.
		return result;
	}

	Observable<String> getStreamEventsJson(final Stream stream) {
		if (!stream.isSabertoothStream()) {
			return Observable.just(stream.getLegacyEventsJson());
		}
		return repository.getEvents(stream.getId())
				.map(new Func1<List<Event>, String>() {
					@Override
					public String call(List<Event> events) {
						// Builds a JSON array by joining the stored event JSON strings; no events
						// gives "[]".
						StringBuilder sb = new StringBuilder("[");
						for (Event event : events) {
							if (sb.length() > 1) {
								sb.append(',');
							}
							sb.append(event.getEventDataJson());
						}
						sb.append(']');
						return sb.toString();
					}
				});
	}

	public Stream createStream(Team homeTeam, Game game) {
		return new Stream(
				ProcessIdentity.getIdentity(),
				null, Game.PlayStatus.NEW, game.getId(), homeTeam.getSport(),
				4, scoringDeviceId,
				user.getId(), null, null, game.getHomeTeamId(),
				game.getAwayTeamId(), null, null
		);
	}

	/**
	 * Resumes the stream if this device and user own it, otherwise scores on a fork of it.
	 */
	public Observable<Stream> resumeOrForkStream(Stream stream) {
		// Resume only when both user and device match; either differing forks.
		if (user.getId().equals(stream.getScorerId()) && scoringDeviceId.equals(stream.getScoringDeviceId())) {
			Timber.d("Resuming scoring stream owned by this device & user");
			return Observable.just(stream);
		}
		Timber.d("Forking stream; owned by different device or user");
		return forkStream(stream);
	}

}
