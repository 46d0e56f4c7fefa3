/*
 * Pairs each audio cue with a sound file base name and a fixed playback volume, from which a
 * relative asset path is built.
 */
package com.gc.androidbats.gamestream.pitch;

/**
 * Enum representing the various types of audio cues that can be played.
 */
public enum AudioCue {

  /**
   * Volumes in this table run from 0.15 for CROWD up to 1.0 for contact sounds, and getVolume
   * returns them unchanged.
   */
  CROWD("crowd", 0.15f),
  THROW("throw", 0.4f),
  CATCH("glove-catch", 1.0f),
  SWING("bat-swing", 0.4f),
  HARD_HIT("hard-hit", 1.0f),
  SOFT_HIT("soft-hit", 1.0f),
  BALL_BOUNCE("ball-bounce", 1.0f),
  HIT_BY_PITCH("hit-by-pitch", 0.4f),
  CHEERS_SHORT("cheers-short", 0.3f),
  SLIDE("slide", 0.4f),
  BALL_ONE("umpire-ball-1", 0.4f),
  BALL_TWO("umpire-ball-2", 0.4f),
  BALL_THREE("umpire-ball-3", 0.4f),
  BALL_FOUR("umpire-ball-4", 0.4f),
  STRIKE_ONE("umpire-strike-1", 0.4f),
  STRIKE_TWO("umpire-strike-2", 0.4f),
  STRIKE_THREE("umpire-strike-3", 0.4f),
  FOUL_ALT("umpire-foul-alt", 0.3f),
  OUT("umpire-out", 0.4f),
  OUT_ALT("umpire-out-alt", 0.4f),
  SAFE("umpire-safe", 0.4f),
  TAKE_A_BASE("umpire-take-a-base", 0.4f);

  private final String fileName;
  private final float volume;

  AudioCue(String fileName, float volume) {
    this.fileName = fileName;
    this.volume = volume;
  }

  public String getFileName() {
    return fileName;
  }

  /**
   * Builds the path from the base name with no checks, so CATCH gives "audio/glove-catch.wav".
   */
  public String getPath() {
    return "audio/" + fileName + ".wav";
  }

  public float getVolume() {
    return volume;
  }

}
