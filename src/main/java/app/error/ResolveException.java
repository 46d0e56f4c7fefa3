/*
 * Checked exception type with no fields or constructors of its own, only the implicit no-argument
 * one.
 */
package app.error;

public class ResolveException extends Exception
{

}
