package com.gc.sabertooth.baseball.models.event;

import f.f.d.x.c_2;

/**
 * A flavor qualifies a BaseRunningPlayType and says nothing on its own.
 */
public enum BaseRunningPlayFlavor {
    @c_2("tagged_up") TAGGED_UP,
    @c_2("caught_tagging") CAUGHT_TAGGING,
    @c_2("caught_backtracking") CAUGHT_BACKTRACKING,
    @c_2("did_not_tag") DID_NOT_TAG,
    @c_2("doubled_off") DOUBLED_OFF,
    @c_2("caught_running") CAUGHT_RUNNING,
    @c_2("on_the_throw") ON_THE_THROW
}
