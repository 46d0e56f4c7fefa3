package com.gc.sabertooth.baseball.models.state.radio;

/**
 * This is a set of speech strings for broadcast-able announcements
 */

public class Announcements {

    /**
     * Each field holds one speech string and may be null when that announcement does not apply.
     */
    public String gameIntro;
    public String inningIntro;
    public String count;
    public String score;
    public String gameState;
    public String situation;
    public String inningEnd;
    public String gameEnd;
    public String batterIntro;
}
