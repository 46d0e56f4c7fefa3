package com.gc.androidbats.scorekeeping.injection;

import com.gc.androidbats.repository.models.basic.Stream;
import com.gc.androidbats.scorekeeping.model.PracticeScorekeepingFixture;

import rx.functions.Func1;

/**
 * Maps a loaded practice stream back to the fixture it was loaded for.
 */
public final class PracticeStreamMapper implements Func1<Stream, PracticeScorekeepingFixture> {
  private final PracticeScorekeepingFixture fixture;

  public PracticeStreamMapper(PracticeScorekeepingFixture fixture) {  
    this.fixture = fixture;
  }

  @Override
  public final PracticeScorekeepingFixture call(Stream stream) {  
    return fixture;
  }
}
