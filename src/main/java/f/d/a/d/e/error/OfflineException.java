/*
 * NetworkException subtype with no message or cause of its own.
 */
package f.d.a.d.e.error;

public class OfflineException extends NetworkException {}
