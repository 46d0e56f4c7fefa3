package f.d.a.d.e.error;

/**
 * Thrown when the API responds with status code 486.
 */
public class MaintenanceException extends NetworkException {}
