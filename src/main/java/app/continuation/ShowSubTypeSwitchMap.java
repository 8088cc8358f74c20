/*
 * Maps each ShowSubType ordinal to a case number for switches: TV_SHOW gets 1, SERIES gets 2, and
 * any other constant stays 0.
 */
package app.continuation;

import app1001.common.domain.model.ShowSubType;

public abstract class ShowSubTypeSwitchMap {
  public static final int[] $SwitchMap$app1001$common$domain$model$ShowSubType;

  static {
    int[] map = new int[ShowSubType.values().length];
    // Each store sits in its own try, so a constant missing at run time leaves only that slot at
    // 0.
    try {
      map[ShowSubType.TV_SHOW.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[ShowSubType.SERIES.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$app1001$common$domain$model$ShowSubType = map;
  }
}
