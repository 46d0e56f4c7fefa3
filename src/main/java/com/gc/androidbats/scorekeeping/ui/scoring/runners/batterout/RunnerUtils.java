package com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout;

import com.gc.androidbats.scorekeeping.ui.scoring.runners.Runner;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.bridge.SabertoothEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RunnerUtils {

  /**
   * Get a reversed mapping of bases, where the id is the key and the base is the value,
   * ordered from the highest base down.
   *
   * @param baseMap The bases
   * @return Return a map where the key is the id, and the base is the value
   */
  static Map<String, Base> reverseBaseMap(Map<Base, String> baseMap) {

    // The entries are copied into a list because a map's entry set cannot be sorted in place.
    List<Map.Entry<Base, String>> list =
        new ArrayList<Map.Entry<Base, String>>(baseMap.entrySet());

    Collections.sort(list, new Comparator<Map.Entry<Base, String>>() {
      @Override
      public int compare(Map.Entry<Base, String> lhs, Map.Entry<Base, String> rhs) {

        // Descending by base number, so higher bases come first; for example toInt values 3, 1 and
        // 2 sort to 3, 2, 1.
        return rhs.getKey().toInt() - lhs.getKey().toInt();
      }
    });

    // LinkedHashMap keeps the sorted order when the map is iterated; a repeated id keeps its first
    // position but takes the last base written.
    Map<String, Base> resultMap = new LinkedHashMap<String, Base>();
    for (Map.Entry<Base, String> entry : list) {
      resultMap.put(entry.getValue(), entry.getKey());
    }

    return resultMap;
  }

  /**
   * Mark runners {@link Runner.RunnerStatus#PENDING}, except {@code runnerId} and
   * runners waiting to score.
   *
   * @param runners   The map of runners
   * @param runnerId  The id of the runner that shouldn't update
   * @param outsDelta The out delta of the provided event
   */
  static void markPendingExcept(Map<String, Runner> runners, String runnerId, int outsDelta) {

    // Only a play that adds outs changes any status; a delta of zero or less leaves every runner
    // as it was.
    if (outsDelta > 0) {

      for (Runner runner : runners.values()) {

        // Skip the excluded runner
        if (runnerId != null && runner.id.equalsIgnoreCase(runnerId)) {
          continue;
        }

        // Runners waiting to score keep that status, so a pending mark does not cancel a run.
        if (runner.getStatus() != Runner.RunnerStatus.WAITING_TO_SCORE) {
          runner.setStatus(Runner.RunnerStatus.PENDING);
        }
      }
    }
  }

  /**
   * Get the appropriate base for {@code id} by checking {@code map}, otherwise return {@code defaultBase}.
   *
   * @param map         The map of ids and bases
   * @param id          The id to test
   * @param defaultBase The default base
   * @return Return the corresponding base if present, otherwise the default
   */
  static Base baseFor(Map<String, Base> map, String id, Base defaultBase) {
    // The map is checked with containsKey, so an id mapped to null returns null instead of the
    // default.
    if (map.containsKey(id)) {
      return map.get(id);
    }
    return defaultBase;
  }

  public static Boolean isRunnerEvent(SabertoothEvent event) {
    return (event instanceof BaseballEvent.BallInPlay)
        || (event instanceof BaseballEvent.DroppedThirdStrike);
  }

  /**
   * When {@code takeOut} covers every runner but one, mark all pending and waiting runners OUT.
   *
   * @param runnersMap      The map of runners
   * @param takeOut         The number of runners to take out
   * @return Returns a List of runners who have been taken out, or null if none were
   */
  public static List<Runner> takeOutRunners(Map<String, Runner> runnersMap, int takeOut) {

    List<Runner> outList = null;
    // For example, with 3 runners and takeOut 2, 2 >= 3 - 1 holds; takeOut 1 returns null and
    // changes nothing.
    if (takeOut > 0 && takeOut >= runnersMap.size() - 1) {

      outList = new ArrayList<>();

      Collection<Runner> runners = runnersMap.values();
      for (Runner runner : runners) {

        // Mark pending and waiting runners as OUT
        Runner.RunnerStatus status = runner.getStatus();
        // Only PENDING and WAITING_TO_SCORE runners are marked out; runners with other statuses
        // stay as they are.
        if (status == Runner.RunnerStatus.PENDING
            || status == Runner.RunnerStatus.WAITING_TO_SCORE) {

          runner.setStatus(Runner.RunnerStatus.OUT);
          outList.add(runner);
        }
      }
    }

    return outList;
  }

  /**
   * Record the runner as {@link Base#HOME} and {@link Runner.RunnerStatus#OUT}.
   * @param runner The runner to out
   * @param base The base that the runner was out at
   */
  public static void markOutAt(Runner runner, Base base) {
    if (runner != null) {
      runner.setStatus(Runner.RunnerStatus.OUT);
      // The current base becomes HOME whatever base is passed in; the base where the out happened
      // is kept in setBase.
      runner.setCurrentBase(Base.HOME);
      runner.setBase(base);
    }
  }
}
