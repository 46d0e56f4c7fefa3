package app.game.sync;

import m.a.c.a;

public class ProcessIdentity {

    // Seed the id generator with this process's id.
    static {
        // Runs once per class load, before any identity is built, so ids created in this process
        // carry its pid.
        a.a((short) android.os.Process.myPid());
    }

    /**
     * Returns a new id string on every call; callers should not expect the same value twice.
     */
    public static String getIdentity() {
        return new a().toString();
    }
}
