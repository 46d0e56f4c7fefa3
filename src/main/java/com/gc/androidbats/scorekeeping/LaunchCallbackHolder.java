/*
 * Declares one setter through which a host registers a callback that receives a
 * ScorekeepingComponent and a LaunchReason; its Unit result carries no value.
 */
package com.gc.androidbats.scorekeeping;

import androidx.annotation.NonNull;

import com.gc.androidbats.scorekeeping.injection.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity.LaunchReason;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface LaunchCallbackHolder {

    void setLaunchCallback(@NonNull Function2<? super ScorekeepingComponent, ? super LaunchReason,
            Unit> callback);
}
