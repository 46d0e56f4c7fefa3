package common;

/**
 * Thrown where a value reaches a branch that does not handle it.
 */
public class UnhandledCaseException extends RuntimeException {
}
