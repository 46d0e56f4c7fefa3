/*
 * Compound layout that inflates the old spray chart partial into itself, then binds its
 * empty-state view, field view and hit location view through ButterKnife. Binding has to follow
 * inflation, because the bound views are looked up among the children that inflate just added.
 */
package com.gc.androidbats.shared.ui.spraycharts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.scorekeeping.ui.scoring.field.BaseballFieldView;

public class OldSprayChartView extends RelativeLayout {
    View emptyState;
    BaseballFieldView fieldView;
    HitLocationView hitLocationView;

    public OldSprayChartView(Context context) {
        this(context, null);
    }

    public OldSprayChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.partial_old_spray_charts, this);
        ButterKnife.bind(this);
    }

    private void setSport(Sport sport) {
        this.fieldView.setSport(sport);
    }
}
