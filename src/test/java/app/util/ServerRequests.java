/*
 * Counts the requests the test server answered by listening to its java.util.logging output.
 * record() attaches a handler that keeps each formatted log line, count() scans those lines, and
 * stop() detaches the handler. Lines are never cleared, so a count covers everything logged since
 * record().
 */
package app.util;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/** Records the requests the back-end stand-in answered, from the lines its MockWebServer logs. */
public final class ServerRequests extends Handler {
    /**
     * Held in a static field so the logger, and the handler added to it, stay reachable.
     */
    private static final Logger LOG = Logger.getLogger("okhttp3.mockwebserver.MockWebServer");
    private final List<String> lines = new ArrayList<>();

    public static ServerRequests record() {
        ServerRequests requests = new ServerRequests();
        LOG.addHandler(requests);
        return requests;
    }

    public void stop() {
        LOG.removeHandler(this);
    }

    /** How many answered requests had this method and an API path ending in pathEnd. */
    public synchronized int count(String method, String pathEnd) {
        int count = 0;
        for (String line : lines) {
            // For example, count("GET", "schedule/t1") matches a line containing "received
            // request: GET /schedule/t1 HTTP/1.1 and responded". A query string after the path
            // would not match, because pathEnd must come directly before " HTTP/1.1".
            if (line.contains("received request: " + method + " ") && line.contains(pathEnd + " HTTP/1.1 and responded")) {
                count++;
            }
        }
        return count;
    }

    @Override
    public synchronized void publish(LogRecord record) {
        if (record.getParameters() != null) {
            // Fills in the {0}-style placeholders in the same way the logger's formatter does.
            lines.add(java.text.MessageFormat.format(record.getMessage(), record.getParameters()));
        } else {
            lines.add(record.getMessage());
        }
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
