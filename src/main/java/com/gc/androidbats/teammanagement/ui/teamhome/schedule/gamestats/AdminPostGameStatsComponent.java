/*
 * Injects the activity and exposes the module's Scope for this screen.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats;

import app.lifecycle.Scope;

public interface AdminPostGameStatsComponent {

  void inject(AdminPostGameStatsActivity activity);

  Scope<AdminPostGameStatsModule> moduleProvider();
}
