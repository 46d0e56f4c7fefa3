/*
 * Abstract stats screen with a category toggle for batting, pitching and fielding and a
 * subcategory toggle, which together choose a StatTableType. Each choice updates the glossary,
 * stores the current type and emits it on a BehaviorSubject. Subclasses supply the content layout
 * placed into the stub, the batting and pitching types, and whether spray charts are offered.
 * Construction inflates the layout, binds the views and then selects standard batting.
 */
package com.gc.androidbats.shared.ui.stattable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.widget.SegmentedControl;
import com.gc.androidbats.util.featuretags.FeatureTag;

import rx.Observable;

import rx.subjects.BehaviorSubject;

public abstract class StatsViewContainer extends LinearLayout {
    SegmentedControl categoryToggle;

    SegmentedControl subcategoryToggle;

    StatGlossaryView glossary;

    /**
     * A BehaviorSubject replays its latest value, so code that subscribes after construction still
     * receives the initial batting selection.
     */
    private BehaviorSubject<StatTableType> selectionSubject;
    private StatTableType currentCategory;

    /**
     * These run from init inside the superclass constructor, before subclass fields are
     * initialized, so implementations must not rely on subclass instance state.
     */
    protected abstract int getContentLayoutRes();
    protected abstract StatTableType getStandardBattingCategory();
    protected abstract StatTableType getStandardPitchingCategory();
    protected abstract StatTableType getAdvancedBattingCategory();
    protected abstract boolean showSprayCharts();

    public StatsViewContainer(Context context) {
        super(context);
        init(context, null);
    }

    public StatsViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StatsViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public StatsViewContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        selectionSubject = BehaviorSubject.create();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StatsViewContainer);
        // Reads the first styleable attribute; with null attrs it defaults to false and the
        // non-scrolling layout is used.
        boolean nestedScrolling = a.getBoolean(0, false);

        int statViewLayout;

        if (nestedScrolling) {
            statViewLayout = R.layout.partial_stats_view_container_scrolling;
        } else {
            statViewLayout = R.layout.partial_stats_view_container;
        }

        inflate(getContext(), statViewLayout, this);

        ViewStub stub = findViewById(R.id.stub_stat_view_content);
        stub.setLayoutResource(getContentLayoutRes());
        // The subclass content must be inflated before binding, because the subclass binding
        // requires views from that layout.
        stub.inflate();

        // Binding must precede the toggle setup, since the toggles and glossary are null until
        // bound.
        ButterKnife.bind(this);

        setupCategoryToggle();
        setupBattingToggles();
    }

    private void selectCategory(StatTableType statType) {
        glossary.setCategory(statType);
        // currentCategory is set before onNext, so subscribers calling getCurrentCategory see the
        // new type.
        currentCategory = statType;
        selectionSubject.onNext(currentCategory);
    }

    public StatTableType getCurrentCategory() {
        return currentCategory;
    }

    public Observable<StatTableType> getSelectionSubject() {
        return selectionSubject;
    }

    private void setupBattingToggles() {
        String battingLowercase = getResources().getString(R.string.batting).toLowerCase();
        // Every switch to batting emits the standard type before the items are reset, and it
        // replaces the previous subcategory listener.
        selectCategory(getStandardBattingCategory());

        if (showSprayCharts()) {
            subcategoryToggle.setItems(R.string.standard, R.string.advanced, R.string.spray_charts);
        } else {
            subcategoryToggle.setItems(R.string.standard, R.string.advanced);
        }

        // Index 0 is standard and 1 is advanced; any other index means the spray chart, which is
        // only listed when showSprayCharts is true.
        subcategoryToggle.setOnSelectionChangeListener((subcategoryToggle, index) -> {
            StatTableType tableType;
            if (index == 0) {
                tableType = getStandardBattingCategory();
            } else if (index == 1) {
                tableType = getAdvancedBattingCategory();
            } else {
                // The season spray chart type is used whichever subclass is showing.
                tableType = StatTableType.BATTING_SEASON_SPRAY_CHART;
            }
            selectCategory(tableType);
        });
    }

    private void setupFieldingToggles() {
        String fieldingLowercase = getResources().getString(R.string.fielding).toLowerCase();
        selectCategory(StatTableType.FIELDING_STANDARD);
        subcategoryToggle.setItems(R.string.standard, R.string.catching);
        subcategoryToggle.setOnSelectionChangeListener((subcategoryToggle, index) -> {
            // Any index other than 0 selects catching.
            StatTableType tableType = index == 0 ? StatTableType.FIELDING_STANDARD
                    : StatTableType.FIELDING_CATCHING;
            selectCategory(tableType);
        });
    }

    private void setupPitchingToggles() {
        String pitchingLowercase = getResources().getString(R.string.pitching).toLowerCase();
        selectCategory(getStandardPitchingCategory());

        // The fourth item appears only when both the feature tag and the subclass allow spray
        // charts.
        if (FeatureTag.pitcherSprayCharts.isEnabled() && showSprayCharts()) {
            subcategoryToggle.setItems(R.string.standard, R.string.advanced, R.string.breakdown, R.string.spray_charts);
        } else {
            subcategoryToggle.setItems(R.string.standard, R.string.advanced, R.string.breakdown);
        }

        subcategoryToggle.setOnSelectionChangeListener((subcategoryToggle, index) -> {
            StatTableType tableType;
            if (index == 0) {
                tableType = getStandardPitchingCategory();
            } else if (index == 1) {
                tableType = StatTableType.PITCHING_ADVANCED;
            } else if (index == 2) {
                tableType = StatTableType.PITCHING_BREAKDOWN;
            } else {
                // Index 3 or higher maps to the pitching spray chart.
                tableType = StatTableType.PITCHING_SEASON_SPRAY_CHART;
            }

            selectCategory(tableType);
        });
    }

    private void setupCategoryToggle() {
        categoryToggle.setItems(R.string.batting, R.string.pitching, R.string.fielding);
        // Changing the top category rebuilds the subcategory items and listener and emits that
        // category's standard type; indexes outside 0 to 2 do nothing.
        categoryToggle.setOnSelectionChangeListener((categoryToggle, index) -> {
            if (index == 0) {
                setupBattingToggles();
            } else if (index == 1) {
                setupPitchingToggles();
            } else if (index == 2) {
                setupFieldingToggles();
            }
        });
        subcategoryToggle.setBorderless(true);
    }
}
