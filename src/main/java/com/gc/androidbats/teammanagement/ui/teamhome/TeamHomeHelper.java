package com.gc.androidbats.teammanagement.ui.teamhome;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import com.gc.android.R;

import app.game.sync.TeamRepository;
import app.holder.GameWithTeams;
import app.common.core.util.EmailIntents;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Static helpers for the team home screens: urls, email, and toasts.
 */
public class TeamHomeHelper {

    /**
     * Returns the Android intent for this url.
     *
     * @return Intent with Action.View and the uri for this url.
     */
    private static Intent buildWebIntent(final String url) {
        // Only the "http:" prefix is upgraded, so "https:" urls are left as they are.
        final String updatedUrl = url.replace("http:", "https:");
        final Uri uri = Uri.parse(updatedUrl);
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * Returns the {@link ActivityInfo} for an external application that can handle
     * this {@link Intent} or null if none is available.
     *
     * @param intent  the intent to test
     * @param context the current context
     * @return return the {@link ActivityInfo} for the app that can handle this {@link Intent}
     */
    private static ActivityInfo findExternalActivity(final Intent intent,
                                                     final Context context,
                                                     final String currentPackageName) {
        final List<ResolveInfo> activities = context.getPackageManager()
            .queryIntentActivities(intent, 0);
        for (final ResolveInfo activity : activities) {
            // Prefix match, so any package whose name starts with this app's package counts as
            // internal and is skipped.
            if (!activity.activityInfo.packageName.startsWith(currentPackageName)) {
                return activity.activityInfo;
            }
        }
        // Null means no outside app can open the intent.
        return null;
    }

    /**
     * Returns a completable that fetches the url and passes it to the callback;
     * errors are logged and reported to the callback.
     */
    public static Completable openUrlCompletable(final TeamRepository repository,
                                                 final GameWithTeams game,
                                                 final ActionCallback callback) {

        // Results and errors reach the callback on the main thread; an error is logged before
        // onFailure is called.
        return fetchUrl(repository, game)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(callback::onUrlReady)
            .doOnError(throwable -> {
                timber.log.Timber.e(throwable);
                callback.onFailure();
            })
            .toCompletable();
    }

    /**
     * Fetches an edit url (for create/edit stats)
     *
     * @param game game to update
     * @return observable with url
     */
    public static Observable<String> fetchUrl(TeamRepository repository, final GameWithTeams game) {
        // Request uses the game id together with the viewer's own team id.
        return repository.getEditStatsUrl(game.game.getId(), game.myTeamId);
    }

    /**
     * Shows the no network toast
     */
    public static void showNoNetworkToast(Context context) {
        Toast.makeText(context, R.string.toast_no_network, Toast.LENGTH_SHORT).show();
    }

    public static void sendEmail(Context context, GameWithTeams game) {
        // The subject takes both team names; the body also takes the game id.
        final String homeTeamName = game.homeTeam.getName();
        final String awayTeamName = game.awayTeam.getName();
        final String subject = context.getString(R.string.email_subject,
            homeTeamName, awayTeamName);
        final String body = context.getString(R.string.email_body,
            homeTeamName, awayTeamName, game.game.getId());

        EmailIntents.send(context, subject, body);
    }

    /**
     * Opens the url (switched to https) in the first app outside this one that can handle it
     */
    public static void openUrl(final Context context,
                               final String url) {
        Intent intent = TeamHomeHelper.buildWebIntent(url);
        // If no outside app matches, nothing opens and the user is not told.
        ActivityInfo info = findExternalActivity(intent, context, "com.gc.android");

        if (info != null) {
            startExternalActivity(intent, info, context);
        }
    }

    private static void startExternalActivity(Intent intent, ActivityInfo info, Context context) {
        // Pins the intent to the chosen app, so the chooser and this app's own handlers are
        // bypassed.
        intent.setComponent(new ComponentName(info.applicationInfo.packageName, info.name));
        context.startActivity(intent);
    }


    public interface ActionCallback {

        void onUrlReady(String url);

        void onFailure();
    }



}
