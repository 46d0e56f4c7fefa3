/*
 * Stateless marker; the presenter's own instance identifies the error footer row.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

public final class ErrorItem {
    ErrorItem() {}
}
