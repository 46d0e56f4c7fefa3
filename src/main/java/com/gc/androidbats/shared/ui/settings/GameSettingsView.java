/*
 * Compound view with dropdown pickers for innings, short fielder type, game clock and two
 * pitch-count alert limits. bind takes a published GameSettings stream; each picker branch first
 * writes the stored value into its picker's text and, once that stream completes, switches to the
 * values the user picks. combineLatest joins the latest value from every branch into a new
 * GameSettings, so each edit emits a complete settings object. The pitch-limit pickers are only
 * wired up when the pitchCountAlert feature tag is enabled; otherwise the stored limits pass
 * straight through. Callers must subscribe to bind's result before connecting the published
 * stream.
 */
package com.gc.androidbats.shared.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.repository.models.basic.Team.ShortFielderType;
import com.gc.androidbats.shared.ui.settings.GameSettings.GameClockSetting;
import com.gc.androidbats.shared.ui.widget.TextInputDropdownView;
import com.gc.androidbats.util.featuretags.FeatureTag;

import app.util.ListUtils;
import app.util.MathUtils;

import java.util.List;

import rx.Observable;
import rx.observables.ConnectableObservable;

public class GameSettingsView extends LinearLayout {

    TextInputDropdownView<Integer> inningsPerGamePicker;

    TextInputDropdownView<ShortFielderType> shortFielderTypePicker;

    View scorekeeperSeparator;

    ViewGroup scorekeeperGroup;

    TextInputDropdownView<GameClockSetting> gameClockPicker;

    TextInputDropdownView<Integer> pitchLimit1Picker;

    TextInputDropdownView<Integer> pitchLimit2Picker;

    View pitchCountDivider;

    ViewGroup pitchCountGroup;

    /**
     * Label for limit value 0, which stands for "no alert"; it is read once in the constructor.
     */
    private String noPitchAlertText;

    public GameSettingsView(Context context) {
        this(context, null);
    }

    public GameSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children are inflated into this view before ButterKnife binds, so the bound ids resolve
        // against them.
        inflate(getContext(), R.layout.partial_game_settings, this);
        setOrientation(LinearLayout.VERTICAL);

        ButterKnife.bind(this);

        // With pitch count alerts off, the section is hidden. bind() then passes both stored limits
        // through unchanged.
        if (FeatureTag.pitchCountAlert.isDisabled()) {
            pitchCountDivider.setVisibility(View.GONE);
            pitchCountGroup.setVisibility(View.GONE);
        }

        noPitchAlertText = context.getString(R.string.no_pitch_alert);
    }

    /**
     * One option per GameClockSetting, in enum order, labelled from that setting's string
     * resource.
     */
    private List<TextInputDropdownView.Option<GameClockSetting>> gameClockOptions() {
        return ListUtils.map(GameClockSetting.values(),
                (GameClockSetting input) -> {
                    String text = getResources().getString(input.getLabelResId());
                    GameClockSetting value = input;
                    return new TextInputDropdownView.Option<GameClockSetting>(text, value);
                }
        );
    }


    /**
     * Any ShortFielderType other than the three handled here throws, which makes
     * shortFielderOptions fail because it maps every enum value.
     */
    private static int shortFielderLabel(ShortFielderType type) {
        switch (type) {
            case DISABLED:
                return R.string.disabled;
            case ROVER:
                return R.string.rover;
            case LR_CENTER:
                return R.string.lr_center;
            default:
                throw new IllegalArgumentException("Short fielder type not recognized");
        }
    }


    private List<TextInputDropdownView.Option<ShortFielderType>> shortFielderOptions() {
        return ListUtils.map(ShortFielderType.values(),
                (ShortFielderType input) -> shortFielderOption(input)
        );
    }

    private TextInputDropdownView.Option<ShortFielderType> shortFielderOption(ShortFielderType type) {
        String text = getResources().getString(shortFielderLabel(type));
        return new TextInputDropdownView.Option<ShortFielderType>(text, type);
    }

    private static List<Integer> inningsPerGameOptions() {
        return MathUtils.range(5, 10);
    }

    private List<TextInputDropdownView.Option<Integer>> pitchLimitOptions() {
        // Step-5 limits are followed by 0 inserted at index 0 with the no-alert label, so "no
        // alert" is always the first choice.
        List<TextInputDropdownView.Option<Integer>> options = ListUtils.map(MathUtils.rangeWithStep(5, 205, 5),
                input -> new TextInputDropdownView.Option<>(input.toString(), input));
        options.add(0, new TextInputDropdownView.Option<Integer>(noPitchAlertText, 0));

        return options;
    }


    public Observable<GameSettings> bind(ConnectableObservable<GameSettings> publishedSettings) {
        // After the stored innings value is shown, the branch switches to picker selections
        // through concatWith, which only happens after the published stream completes.
        Observable<Integer> connectableSettings = publishedSettings.map(GameSettings::getInningsPerGame)
                .doOnNext(integer -> inningsPerGamePicker.setText(String.valueOf(integer)))
                .doOnError(timber.log.Timber::e)
                .concatWith(inningsPerGamePicker.bindValues(inningsPerGameOptions()));

        // The tag is read once per bind call, so changing it later does not reshape an already
        // bound stream.
        boolean pitchCountAlertEnabled = FeatureTag.pitchCountAlert.isEnabled();

        // When the tag is disabled this branch just emits the stored limit; combineLatest keeps
        // that last value for every later emission.
        Observable<Integer> connectablePickerPitchAlertLimits1 =
                pitchCountAlertEnabled ?
                        publishedSettings.map(GameSettings::getPitchLimit1)
                                .doOnNext(integer -> {
                                    // Null and 0 are both shown as "no alert".
                                    if (integer == null || integer == 0) {
                                        pitchLimit1Picker.setText(noPitchAlertText);
                                    } else {
                                        pitchLimit1Picker.setText(String.valueOf(integer));
                                    }

                                })
                                .doOnError(timber.log.Timber::e)
                                .concatWith(pitchLimit1Picker.bindOptionList(pitchLimitOptions()))
                                .doOnNext(integer -> {
                                    // Runs after the concat, so it applies to the stored value and
                                    // to every pick: a limit-1 of 0 greys out the second picker
                                    // and sets its label to "no alert". The second branch's own
                                    // last value still goes into the combined settings unchanged.
                                    if (integer == null || integer == 0) {
                                        pitchLimit2Picker.setText(noPitchAlertText);
                                        pitchLimit2Picker.setEnabled(false);
                                    } else {
                                        // Any non-zero first limit re-enables the second picker
                                        // without changing its text.
                                        pitchLimit2Picker.setEnabled(true);
                                    }
                                })
                        : publishedSettings.map(GameSettings::getPitchLimit1);

        // Reads the tag again separately from pitchCountAlertEnabled; the stored second limit is
        // shown, then picker choices follow.
        Observable<Integer> connectablePickerPitchAlertLimits2 =
                FeatureTag.pitchCountAlert.isEnabled() ?
                        publishedSettings
                                .map(GameSettings::getPitchLimit2)
                                .doOnNext(integer -> {
                                    if (integer == null || integer == 0) {
                                        pitchLimit2Picker.setText(noPitchAlertText);
                                    } else {
                                        pitchLimit2Picker.setText(String.valueOf(integer));
                                    }
                                })
                                .doOnError(timber.log.Timber::e)
                                .concatWith(pitchLimit2Picker.bindOptionList(pitchLimitOptions()))
                        : publishedSettings.map(GameSettings::getPitchLimit2);


        // A stored type that shortFielderLabel does not handle throws inside doOnNext; the error
        // is logged and passed on to the combined stream.
        Observable<ShortFielderType> connectableShortFielder =
                publishedSettings.map(GameSettings::getShortFielderType)
                        .doOnNext(shortFielderType -> shortFielderTypePicker.setText(shortFielderLabel(shortFielderType)))
                        .doOnError(timber.log.Timber::e)
                        .concatWith(shortFielderTypePicker.bindOptionList(shortFielderOptions()));

        Observable<GameClockSetting> connectableGameClockSetting =
                publishedSettings.map(GameSettings::getGameClockSetting)
                        .doOnNext(GameSettingsView.this::setGameClockValue)
                        .doOnError(timber.log.Timber::e)
                        .concatWith(gameClockPicker.bindOptionList(gameClockOptions()));

        // combineLatest emits only after all five branches have emitted once, so its first value
        // reproduces the stored settings and each later value follows one picker change. Arguments
        // reach GameSettings.create in this order: innings, first limit, second limit, short
        // fielder type, game clock.
        return Observable.combineLatest(
                connectableSettings,
                connectablePickerPitchAlertLimits1,
                connectablePickerPitchAlertLimits2,
                connectableShortFielder,
                connectableGameClockSetting,
                GameSettings::create);
    }

    public void setGameClockValue(GameClockSetting setting) {
        // Also used from outside to show a game clock value again, for example after a clock reset
        // is declined.
        gameClockPicker.setText(setting.getLabelResId());
    }
}
