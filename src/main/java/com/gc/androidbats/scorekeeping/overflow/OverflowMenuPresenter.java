package com.gc.androidbats.scorekeeping.overflow;

import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Stream;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;

/**
 * Turns overflow menu taps into actions. Most of them are forwarded to the attached
 * OverflowMenuView and silently dropped when no view is attached. Exit and game over also log an
 * app event, but only when a view is present. endHalf bypasses the view and posts an EndHalf event
 * straight to the scorekeeping view given at construction. The help action builds a text of game
 * and stream ids for the view to display.
 */
public class OverflowMenuPresenter extends BasePresenter<OverflowMenuView>
    implements OverflowMenuListener {

  private final ScorekeepingView eventSink;
  private final Game game;
  private final Stream stream;

  OverflowMenuPresenter(ScorekeepingView eventSink,
      Game game, Stream stream) {
    this.eventSink = eventSink;
    this.game = game;
    this.stream = stream;
  }

  /**
   * getView() is read once into a local, so the null check and the call use the same reference.
   */
  @Override
  public void exitGame() {
    OverflowMenuView view = getView();
    if(view != null){
      GameChangerApp.getAppDependencies().logExitScorekeeping();
      view.exitGame();
    }
  }

  @Override
  public void gameOver() {
    OverflowMenuView view = getView();
    if(view != null){
      GameChangerApp.getAppDependencies().logFinalizeGame();
      view.gameOver();
    }
  }

  @Override
  public void endHalf() {
    // There is no view check here: the event reaches eventSink even when this presenter's view is
    // detached.
    eventSink.addEvent(new BaseballEvent.EndHalf());
  }
  
  @Override
  public void swapSides() {
    if(isViewAttached()){
      getView().swapSides();
    }
  }

  @Override
  public void showManualOverrides() {
    if(isViewAttached()){
      getView().showManualOverrides();
    }
  }

  @Override
  public void showMessageFans() {
    if(isViewAttached()){
      getView().showMessageFans();
    }
  }

  @Override
  public void openSettings() {
    if(isViewAttached()){
      getView().openSettings();
    }
  }

  @Override
  public void showHelpAndFeedback() {
    // Example: game id g1 and stream id s1 give "GameId: g1\nStreamId: s1". With only a stream,
    // the text starts with a newline. With neither, it is the empty string.
    String helpInfo = "";
    if(game != null){
      helpInfo += "GameId: " + game.getId();
    }
    if(stream != null){
      helpInfo += "\nStreamId: " + stream.getId();
    }
    OverflowMenuView view = getView();
    if(view != null){
      view.showHelpInfo(helpInfo);
    }
  }
}
