/*
 * Root of these network errors; as an IOException it can be thrown from OkHttp interceptors and
 * calls.
 */
package f.d.a.d.e.error;

import java.io.IOException;

/**
 * Represents a network error.
 */
public class NetworkException extends IOException {
	public NetworkException() {

	}
	public NetworkException(String message) {
		super(message);
	}
	public NetworkException(Throwable t) {
		super(t);
	}
}
