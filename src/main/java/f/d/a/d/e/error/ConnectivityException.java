package f.d.a.d.e.error;

/**
 * Represents an error communicating with the API.
 */
public class ConnectivityException extends NetworkException {

	/**
	 * Always wraps the underlying low-level failure as the cause.
	 */
	public ConnectivityException(Throwable t) {
		super(t);
	}
}
