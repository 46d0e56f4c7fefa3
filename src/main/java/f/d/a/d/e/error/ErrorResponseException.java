/*
 * Wraps a server error, keeping its message both as the exception message and in the public
 * errorMessage field.
 */
package f.d.a.d.e.error;

import com.gc.androidbats.core.network.models.responses.ErrorResponse;

/**
 * Represents an error response from the server.
 */
public class ErrorResponseException extends ApiException {
	public final String errorMessage;

	public ErrorResponseException(ErrorResponse.ErrorType type, String errorMessage) {
		super(errorMessage);
		this.errorMessage = errorMessage;
	}
}
