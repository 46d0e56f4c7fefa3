/*
 * Map from a string key to a list of integers, adding no behavior.
 */
package com.gc.sabertooth.baseball.models.state.stats;

import java.util.HashMap;
import java.util.List;

public class Linescore extends HashMap<String, List<Integer>> {

}
