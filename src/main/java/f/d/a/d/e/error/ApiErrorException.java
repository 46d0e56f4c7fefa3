/*
 * ApiException subtype whose three constructors pass their argument straight up.
 */
package f.d.a.d.e.error;

public class ApiErrorException extends ApiException {
	public ApiErrorException() {
		super();
	}

	public ApiErrorException(String message) {
		super(message);
	}

	public ApiErrorException(Throwable t) {
		super(t);
	}
}
