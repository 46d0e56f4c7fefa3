/*
 * Padded text view that lists a team's non-zero extra stats, one line per stat column, with the
 * work done off the main thread. Categories, player names and the team id must be set before
 * setStats, because the mapping reads those fields when it runs. The keys of the player-name map
 * also decide which players are looked up.
 */
package com.gc.androidbats.gamestream.ui.boxscore;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.stattable.StatTableType;
import com.gc.sabertooth.baseball.models.state.stats.SabertoothStats;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class BoxScoreExtraStatsView extends FrameLayout {

    private StatTableType[] categories;
    private Map<String,String> playerNames;
    private TextView statsText;
    private String teamId;

    public BoxScoreExtraStatsView(Context context) {
        this(context, null);
    }

    public BoxScoreExtraStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int spadding = getResources().getDimensionPixelSize(R.dimen.small);
        setPadding(spadding, spadding, spadding, spadding);

        statsText = createText(context);
        addView(statsText);
    }

    private static TextView createText(Context context) {
        TextView text = new TextView(context);
        // getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX and is
        // not scaled a second time.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_small_body));
        text.setTextColor(ContextCompat.getColor(context, R.color.off_black));
        return text;

    }

    public void setCategories(StatTableType[] categories) {
        this.categories = categories;
    }

    public void setPlayerNames(Map<String,String> playerNames) {
        this.playerNames = playerNames;
    }

    /**
     * Builds the stats map and formats it on the computation scheduler, then sets the text on the
     * main thread. Any failure along the way, including a missing playerNames map, is logged
     * through Timber and leaves the previous text in place.
     */
    public void setStats(SabertoothStats fullStats) {
        Observable.just(fullStats)
                .map(stats -> ExtraStatsMap.buildStats(stats, categories, playerNames.keySet(), teamId))
                .map(statsMap -> ExtraStatsMap.formatStats(statsMap, playerNames))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(statsText::setText, Timber::e);

    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

}
