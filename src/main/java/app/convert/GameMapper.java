/*
 * Translates game data between the network entity and response types, the repository Game model
 * and its accounts, and the scoring library's enums. Each enum mapper returns null for null input
 * and for any constant its switch does not name. toGameModel builds the model's accounts through
 * toAccounts and toAccount, which in turn read scores, inning, half and bases from each account
 * record. toGameResponse goes the other way and wraps the entity in a GameResponse. Both
 * directions copy sync fields only after the object is built.
 */
package app.convert;

import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.core.network.models.entities.GameEntity;
import com.gc.androidbats.core.network.models.entities.TeamEntity;
import com.gc.androidbats.core.network.models.records.GameAccountRecord;
import com.gc.androidbats.core.network.models.responses.GameResponse;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.enums.InningHalf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class GameMapper {

	public static GameEntity.Sport toSportEntity (Sport sport) {
		if (sport == null) return null;
		switch (sport) {
			case BASEBALL: return GameEntity.Sport.BASEBALL;
			case SOFTBALL: return GameEntity.Sport.SOFTBALL;
		}

		return null;
	}

	/**
	 * The entity keeps categories as a list, so the one model category is wrapped in a
	 * single-element immutable list.
	 */
	public static List<GameEntity.Category> toCategoryEntity (Game.Category category) {
		if (category == null) return null;
		GameEntity.Category entityCategory;
		if (category == Game.Category.LEAGUE) {
			entityCategory = GameEntity.Category.LEAGUE;
		} else if (category == Game.Category.NON_LEAGUE) {
			entityCategory = GameEntity.Category.NON_LEAGUE;
		} else if (category == Game.Category.EXHIBITION) {
			entityCategory = GameEntity.Category.EXHIBITION;
		} else if (category == Game.Category.POSTSEASON) {
			entityCategory = GameEntity.Category.POSTSEASON;
		} else if (category == Game.Category.TOURNAMENT) {
			entityCategory = GameEntity.Category.TOURNAMENT;
		} else {
			return null;
		}

		return Collections.singletonList(entityCategory);
	}

	public static com.gc.androidbats.repository.models.basic.Game.Status toStatusModel (GameEntity.Status status) {
		if (status == null) return null;
		switch (status) {
			case ACTIVE: return Game.Status.ACTIVE;
			case DELETED: return Game.Status.DELETED;
		}

		return null;
	}

	public static GameEntity.PlayStatus toPlayStatusEntity (Game.PlayStatus status) {
		if (status == null) return null;
		switch (status) {
			case NEW: return GameEntity.PlayStatus.NEW;
			case LIVE: return GameEntity.PlayStatus.LIVE;
			case ABANDONED: return GameEntity.PlayStatus.ABANDONED;
			case COMPLETE: return GameEntity.PlayStatus.COMPLETE;
		}

		return null;
	}

	public static GameEntity.Status toStatusEntity (Game.Status status) {
		if (status == null) return null;
		switch (status) {
			case ACTIVE: return GameEntity.Status.ACTIVE;
			case DELETED: return GameEntity.Status.DELETED;
		}

		return null;
	}

	public static Sport toSportModel (GameEntity.Sport sport) {
		if (sport == null) return null;
		switch (sport) {
			case BASEBALL: return Sport.BASEBALL;
			case SOFTBALL: return Sport.SOFTBALL;
		}

		return null;
	}

	public static Game.Category toCategoryModel (List<GameEntity.Category> category) {
		// Only a list of exactly one category maps back. An empty list or one such as [LEAGUE,
		// TOURNAMENT] gives null.
		if (category == null || category.size() != 1) return null;
		GameEntity.Category entityCategory = category.get(0);
		if (entityCategory == null) return null;
		switch (entityCategory) {
			case LEAGUE: return Game.Category.LEAGUE;
			case NON_LEAGUE: return Game.Category.NON_LEAGUE;
			case EXHIBITION: return Game.Category.EXHIBITION;
			case POSTSEASON: return Game.Category.POSTSEASON;
			case TOURNAMENT: return Game.Category.TOURNAMENT;
		}

		return null;
	}

	public static Game.PlayStatus toPlayStatusModel (GameEntity.PlayStatus status) {
		if (status == null) return null;
		switch (status) {
			case NEW: return Game.PlayStatus.NEW;
			case LIVE: return Game.PlayStatus.LIVE;
			case ABANDONED: return Game.PlayStatus.ABANDONED;
			case COMPLETE: return Game.PlayStatus.COMPLETE;
		}

		return null;
	}

	public static Game.RecapStatus toRecapStatusModel (GameEntity.RecapStatus status) {
		if (status == null) return null;
		switch (status) {
			case NEW: return Game.RecapStatus.NEW;
			case COMPLETE: return Game.RecapStatus.COMPLETE;
			case ERROR: return Game.RecapStatus.ERROR;
			case INSUFFICIENT: return Game.RecapStatus.INSUFFICIENT;
			case INELIGIBLE: return Game.RecapStatus.INELIGIBLE;
		}

		return null;
	}

	public static InningHalf toInningHalf (int inningHalf) {
		// Only 0 means TOP; any other value, such as 1 or -1, maps to BOTTOM.
		if (inningHalf == 0) return InningHalf.TOP;
		else return InningHalf.BOTTOM;
	}

	public static String asString (Object object) {
		// instanceof is already false for null, so any non-String value, for example a number,
		// yields null.
		if (object != null && object instanceof String) return (String)object;
		return null;
	}

	public static List<Game.Account> toAccounts(List<GameAccountRecord> accounts, GameEntity game) {
		List<Game.Account> res = new ArrayList<>();
		// A null record list gives an empty list, so callers of toGameModel always get a non-null
		// accounts list.
		if (accounts == null) return res;

		for (GameAccountRecord a : accounts) {
			res.add(toAccount(a, game));
		}

		return res;
	}

	/**
	 * Narrows the long from PracticeMapper.getOffsetHours to int. toGameResponse stores it beside
	 * utcStartTime, using 0 when there is no start date.
	 */
	public static int toIntTimestamp (long millis) {
		return (int)PracticeMapper.getOffsetHours(millis);
	}

	public static GameResponse toGameResponse (Game model) {
		Game.NotifyRecipients recipients = model.getRecipients();
		Date startDate = model.getStartDate();
		// A missing team id, start date or recipients object becomes null or 0 here instead of
		// throwing; the literal nulls are positions this mapper leaves unset.
		GameEntity entity = new GameEntity(
			model.getId(),
				null,
			model.getSaveDateString(),
			toStatusEntity(model.getStatus()),
			toSportEntity(model.getSport()),
				(model.getAwayTeamId() != null ? new TeamEntity(model.getAwayTeamId()) : null),
				(model.getHomeTeamId() != null ? new TeamEntity(model.getHomeTeamId()) : null),
			model.getUtcStartTime(),
				(startDate != null ? toIntTimestamp(startDate.getTime()) : 0),
			model.getMinutesBefore(),
			model.getTournamentId(),
			model.getNote(),
			model.getLocation(),
			LocationMapper.toRecord(model.getGeocodedLocation()),
			toCategoryEntity(model.getCategory()),
			null,
			null,
			null,
			(recipients != null ? recipients.teamId : null),
				(recipients != null ? recipients.recipients : null)
		);

		// The sync fields must be copied onto the finished entity, because the constructor above
		// does not set them.
		SyncFieldMapper.copySyncToEntity(entity, model);

		return new GameResponse(entity);
	}

	public static Game toGameModel(GameEntity entity) {
		// The Game constructor takes the home team id before the away team id, the reverse of the
		// order the entity constructor uses in toGameResponse.
		Game model = new Game(
			entity.getId(),
			toStatusModel(entity.status),
			toSportModel(entity.sport),
			(entity.homeTeam == null ? null : entity.homeTeam.getId()),
			(entity.awayTeam == null ? null : entity.awayTeam.getId()),
			entity.utcStartTime,
			entity.minutesBefore,
			entity.note,
			entity.location,
			LocationMapper.toLocation(entity.geocodedLocation),
			toCategoryModel(entity.category),
			entity.saveDateString,
			toAccounts(entity.accounts, entity),
			toRecapStatusModel(entity.recapStatus),
			asString(entity.recapTitle),
			new Game.NotifyRecipients(entity.recipientsTeamId, entity.recipients),
			entity.tournamentId
		);

		SyncFieldMapper.copyEntityToSync(model, entity);

		return model;
	}

	public static com.gc.sabertooth.baseball.models.enums.Sport toSabertoothSport(Sport src) {
		if (src == null) return null;
		switch (src) {
			case BASEBALL: return com.gc.sabertooth.baseball.models.enums.Sport.BASEBALL;
			case SOFTBALL: return com.gc.sabertooth.baseball.models.enums.Sport.SOFTBALL;
		}

		return null;
	}

	/**
	 * The account record must not be null, since its fields are read directly. The game is passed
	 * only so that each score can be matched against the game's home and away team ids.
	 */
	public static Game.Account toAccount(GameAccountRecord account, GameEntity game) {
		String streamId = null;
		String resumeHash = null;
		// Without sources, the stream id, resume hash and major version all stay null.
		if (account.sources != null) {
			streamId = account.sources.streamId;
			resumeHash = account.sources.resumeHash;
		}


		return new Game.Account(
			ScorerMapper.toScorer(account.scorer),
			streamId,
			toPlayStatusModel(account.playStatus),
			scoreForHomeTeam(account, game),
			scoreForAwayTeam(account, game),
			getInning(account),
			getInningHalf(account),
			getBases(account),
			resumeHash,
			account.saveTs,
			getSabertoothMajorVersion(account)
		);
	}

	/**
	 * Returns an empty list when the record has no state or no bases. Otherwise each base value is
	 * converted through Base.get in record order.
	 */
	public static List<Base> getBases(GameAccountRecord account) {
		List<Base> bases = new ArrayList<>();
		if (account.state != null && account.state.bases != null) {
			for (GameAccountRecord.State.BaseState p : account.state.bases) {
				bases.add(Base.get(p.base));
			}
		}

		return bases;
	}

	public static int scoreForHomeTeam(GameAccountRecord account, GameEntity game) {
		// Gives 0 if the game has no home team entity; toAccounts calls this for every account.
		return scoreForTeam(account, game.homeTeam == null ? null : game.homeTeam.getId());
	}

	public static int scoreForAwayTeam(GameAccountRecord account, GameEntity game) {
		return scoreForTeam(account, game.awayTeam == null ? null : game.awayTeam.getId());
	}

	/**
	 * Returns the score of the first entry whose teamId equals id. For scores [{A,3},{B,5}] and id
	 * B this is 5. A null id never matches, so the result is 0. A null entry ends the search with
	 * 0, even when a later entry would match.
	 */
	public static int scoreForTeam(GameAccountRecord account, String id) {
		if (account.scores == null) return 0;
		for (GameAccountRecord.TeamScore team : account.scores) {
			if (team == null) return 0;
			if (team.teamId.equals(id)) return team.score;
		}

		return 0;
	}

	public static int getInning(GameAccountRecord account) {
		// A record without state is treated as inning 1.
		return (account.state == null ? 1 : account.state.inning);
	}

	public static InningHalf getInningHalf(GameAccountRecord account) {
		// A record without state is treated as the top half; otherwise the numeric half goes
		// through toInningHalf.
		return (account.state == null ? InningHalf.TOP : toInningHalf(account.state.half));
	}

	private static Integer getSabertoothMajorVersion(GameAccountRecord account) {
		if (account.sources == null) return null;
		return account.sources.sabertoothMajorVersion;
	}
}
