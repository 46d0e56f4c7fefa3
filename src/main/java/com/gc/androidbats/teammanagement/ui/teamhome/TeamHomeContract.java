/*
 * Empty marker interface with no methods for the presenter to implement.
 */
package com.gc.androidbats.teammanagement.ui.teamhome;

public interface TeamHomeContract {
}
