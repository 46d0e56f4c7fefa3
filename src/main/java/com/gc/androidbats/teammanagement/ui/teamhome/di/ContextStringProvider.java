/*
 * Implements StringProvider by passing each lookup to the wrapped Android Context, so callers can
 * resolve string resources by id without holding a Context.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.di;

import android.content.Context;

public final class ContextStringProvider implements StringProvider {
  private final Context context;

  public ContextStringProvider(Context context) {
    this.context = context;
  }

  @Override
  public String getString(int id) {
    return context.getString(id);
  }

  @Override
  public String getString(int id, Object... fmtArgs) {
    return context.getString(id, fmtArgs);
  }
}
