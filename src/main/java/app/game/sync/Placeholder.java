/*
 * Declares an empty public class with no members.
 */
package app.game.sync;

public class Placeholder {
}
