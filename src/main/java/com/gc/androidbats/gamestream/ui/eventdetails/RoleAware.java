/*
 * Component whose visible controls depend on whether the user may edit.
 */
package com.gc.androidbats.gamestream.ui.eventdetails;

public interface RoleAware {
   void setRole(boolean canEdit);
}
