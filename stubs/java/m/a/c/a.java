// Stand-in for an unidentified id-generator library (obfuscated name m.a.c.a, kept because the app
// calls it so): written from its callers (app.game.sync.ProcessIdentity). Each new instance is a
// unique 12-byte id - seconds since the epoch, a random per-process machine part, the process id
// set with a(short), and a counter - printed as 24 hex digits, like a MongoDB ObjectId.
package m.a.c;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

public class a {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int MACHINE = RANDOM.nextInt() & 0xffffff;
    private static final AtomicInteger COUNTER = new AtomicInteger(RANDOM.nextInt());
    private static volatile short processId = (short) RANDOM.nextInt();

    private final int time;
    private final short process;
    private final int counter;

    public a() {
        time = (int) (System.currentTimeMillis() / 1000);
        process = processId;
        counter = COUNTER.getAndIncrement() & 0xffffff;
    }

    /** Sets the process part of all ids made from now on. */
    public static void a(short pid) {
        processId = pid;
    }

    @Override
    public String toString() {
        return String.format("%08x%06x%04x%06x", time, MACHINE, process & 0xffff, counter);
    }
}
