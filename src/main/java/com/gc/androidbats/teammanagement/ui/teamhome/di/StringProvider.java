/*
 * Abstraction for resolving string resources by id, with or without format arguments.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.di;

public interface StringProvider {
  String getString(int id);
  String getString(int id, Object... fmtArgs);
}
