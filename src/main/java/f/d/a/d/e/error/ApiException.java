package f.d.a.d.e.error;

/**
 * Represents a generic error making a request to the backend.
 */
public class ApiException extends NetworkException {
	/**
	 * Every ApiException is also a NetworkException and therefore an IOException.
	 */
	public ApiException() {
		super();
	}

	public ApiException(String message) {
		super(message);
	}

	public ApiException(Throwable t) {
		super(t);
	}
}
