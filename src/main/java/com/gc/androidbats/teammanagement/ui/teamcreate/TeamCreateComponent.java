/*
 * Empty interface with no methods or constants.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

public interface TeamCreateComponent {
}
