package f.d.a.d.e.error;

/**
 * An exception for an API response whose HTTP code is 500 or above.
 */
public class HttpCodeException extends ApiException {
	/**
	 * The message embeds the status code, for example "HTTP Code 503".
	 */
	public HttpCodeException(int code) {
		super("HTTP Code " + code);
	}
}
