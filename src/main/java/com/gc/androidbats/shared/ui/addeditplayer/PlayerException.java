/*
 * Checked exception that the player save pipeline swallows without logging.
 */
package com.gc.androidbats.shared.ui.addeditplayer;

public class PlayerException extends Exception {

}
