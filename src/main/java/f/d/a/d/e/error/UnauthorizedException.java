package f.d.a.d.e.error;

/**
 * Represents a 401 response from the server.
 */
public class UnauthorizedException extends ApiException {}
