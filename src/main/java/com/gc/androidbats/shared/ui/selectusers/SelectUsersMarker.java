/*
 * Declares no members, so implementing it adds no methods to provide.
 */
package com.gc.androidbats.shared.ui.selectusers;

public interface SelectUsersMarker {
}
