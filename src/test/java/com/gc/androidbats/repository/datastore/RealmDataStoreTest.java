package com.gc.androidbats.repository.datastore;

import com.gc.androidbats.repository.models.basic.Player;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The save modes that keep local edits and server copies apart (what the sync engine relies on). */
@RunWith(RobolectricTestRunner.class)
public class RealmDataStoreTest {
    private final RealmDataStore store = new RealmDataStore("save-mode-user");

    @After
    public void tearDown() {
        store.tearDown();
    }

    @Test
    public void serverCopiesNeverOverwriteAPendingLocalEdit() {
        save(new Player("p1", "t1", "7"), SaveMode.LOCAL);
        Long stamp = stored().getChangeTimestamp();
        assertNotNull(stamp);

        // A server read while the edit is pending is dropped.
        save(new Player("p1", "t1", "99"), SaveMode.SERVER_READ);
        assertEquals("7", stored().getJerseyNumber());

        // The ack of an older upload leaves the newer edit pending.
        Player staleAck = new Player("p1", "t1", "7");
        staleAck.setChangeTimestamp(stamp - 1);
        save(staleAck, SaveMode.SERVER_WRITE_ACK);
        assertEquals(stamp, stored().getChangeTimestamp());

        // The ack of this very edit marks it synced, and later reads apply again.
        Player ack = new Player("p1", "t1", "7");
        ack.setChangeTimestamp(stamp);
        save(ack, SaveMode.SERVER_WRITE_ACK);
        assertNull(stored().getChangeTimestamp());
        assertNotNull(stored().getSyncTimestamp());
        save(new Player("p1", "t1", "99"), SaveMode.SERVER_READ);
        assertEquals("99", stored().getJerseyNumber());
    }

    /** A write that fails reports its error to the subscriber instead of losing it on the store's thread. */
    @Test(expected = IllegalStateException.class)
    public void aFailedWriteReachesItsSubscriber() {
        store.runTransactionAsync(realm -> {
            throw new IllegalStateException("write failed");
        }).timeout(5, TimeUnit.SECONDS).toBlocking().lastOrDefault(null);
    }

    private void save(Player player, SaveMode mode) {
        store.savePlayer(player, mode).toBlocking().lastOrDefault(null);
    }

    private Player stored() {
        return store.getPlayer("p1").toBlocking().first();
    }
}
