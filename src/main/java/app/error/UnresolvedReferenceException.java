/*
 * Checked exception reporting that one resource points at another that could not be resolved,
 * keeping the underlying cause.
 */
package app.error;

public class UnresolvedReferenceException extends Exception
{
    public UnresolvedReferenceException(String resourceType, String resourceId, String unresolvedType, String unresolvedId, Throwable throwable)
    {
        // For resource team/t1 referring to player/p9, the message reads "team/t1 has unresolved
        // reference to player/p9".
        super(resourceType + "/" + resourceId + " has unresolved reference to "+unresolvedType+"/"+unresolvedId, throwable);
    }
}
