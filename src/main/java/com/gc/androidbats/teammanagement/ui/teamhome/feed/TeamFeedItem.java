/*
 * Models a feed row as either a finished game or an announcement, each supplying a headline and a
 * date used for sorting and display. fromGames keeps only COMPLETE or ABANDONED games. A game
 * without a recap title gets a generated headline from GameHeadline, which picks a win, loss or
 * tie phrase from the scores and which side is the user's team.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.feed;

import android.content.Context;

import com.gc.android.R;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.TeamAnnouncement;

import app.holder.GameWithTeams;
import app.util.ListUtils;
import app.util.StringUtils;

import java.util.Date;
import java.util.List;

abstract class TeamFeedItem {

    static class GameFeedItem extends TeamFeedItem {

        private GameWithTeams game;
        GameFeedItem(GameWithTeams game) {
            this.game = game;
        }

        @Override
        public CharSequence getHeadline(Context context) {
            // A blank recap title falls back to a generated headline, which throws
            // IllegalArgumentException if the game has no account.
            if (!StringUtils.isBlank(game.game.getRecapTitle())) {
                return game.game.getRecapTitle();
            } else {
                return GameHeadline.buildHeadline(context, game);
            }
        }

        @Override
        public Date getDate() {
            return game.game.getStartDate();
        }

        public GameWithTeams getGame() {
            return game;
        }
    }

    static class AnnouncementFeedItem extends TeamFeedItem {

        private TeamAnnouncement announcement;
        AnnouncementFeedItem(TeamAnnouncement announcement) {
            this.announcement = announcement;
        }

        @Override
        public CharSequence getHeadline(Context context) {
            return announcement.getTitle();
        }

        @Override
        public Date getDate() {
            return announcement.getDate();
        }

        public TeamAnnouncement getAnnouncement() {
            return announcement;
        }
    }

    abstract CharSequence getHeadline(Context context);

    abstract Date getDate();


    static List<TeamFeedItem> fromAnnouncements(List<TeamAnnouncement> announcements) {
        return ListUtils.map(announcements, TeamFeedItem::announcementItem);
    }

    private static TeamFeedItem announcementItem(TeamAnnouncement announcement) {
        return new AnnouncementFeedItem(announcement);
    }

    static List<TeamFeedItem> fromGames(List<GameWithTeams> games) {
        // Only COMPLETE and ABANDONED games pass. For items built here, a generated headline
        // therefore sees one of those two statuses, and ABANDONED gets the LOSING, WINNING or TIED
        // wording.
        List<GameWithTeams> finishedGames = ListUtils.filter(games, game -> {
            Game.PlayStatus status = game.getPlayStatus();
            return status == Game.PlayStatus.ABANDONED || status == Game.PlayStatus.COMPLETE;
        });
        return ListUtils.map(finishedGames, TeamFeedItem::gameItem);
    }

    private static TeamFeedItem gameItem(GameWithTeams game) {
        return new GameFeedItem(game);
    }

    /**
     * Each constant holds a format string id that is filled with the leader score, the trailer
     * score and the opponent name. The first three constants are used when the status is not
     * COMPLETE, the last three when it is COMPLETE.
     */
    private enum GameHeadline {

        LOSING(R.string.feed_losing_to),
        WINNING(R.string.feed_lead_over),
        TIED(R.string.feed_tied_with),
        WIN(R.string.feed_victory_over),
        LOSS(R.string.feed_loss_to),
        TIE(R.string.feed_tie_with);

        int stringResId;

        GameHeadline(int stringResId) {
            this.stringResId = stringResId;
        }

        private static GameHeadline pickOutcome(int homeScore,
                                                int awayScore,
                                                boolean myTeamHome,
                                                Game.PlayStatus status) {
            if (homeScore == awayScore) {
                return status == Game.PlayStatus.COMPLETE ? TIE : TIED;
            }
            // Which side the higher score counts for depends on whether my team is home.
            boolean hasLoss = (homeScore > awayScore) ^ myTeamHome;
            // Example with home 5, away 3: if my team is home, true ^ true is false, giving a WIN;
            // if my team is away, true ^ false is true, giving a LOSS.
            if (hasLoss) {
                return status == Game.PlayStatus.COMPLETE ? LOSS : LOSING;
            } else {
                return status == Game.PlayStatus.COMPLETE ? WIN : WINNING;
            }
        }

        public static CharSequence buildHeadline(Context context, GameWithTeams game) {
            Game.Account account = game.account;
            if (account == null) {
                throw new IllegalArgumentException("Cannot generate headline for game with no accounts");
            }
            int homeScore = account.homeScore;
            int awayScore = account.awayScore;
            GameHeadline headline = pickOutcome(homeScore,
                    awayScore,
                    game.isMyTeamHome(),
                    game.getPlayStatus());
            // The higher score always comes first whatever side leads. So away 5, home 3 with my
            // team at home gives a LOSS with leader 5 and trailer 3.
            int leaderScore = Math.max(homeScore, awayScore);
            int trailerScore = Math.min(homeScore, awayScore);
            String opponentName = game.getOpponent().getName();
            return context.getString(headline.stringResId, leaderScore, trailerScore, opponentName);
        }
    }
}
