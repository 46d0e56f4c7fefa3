// Stand-in for Realm Java (io.realm.Realm): an in-memory object store with the Realm API this app
// calls. The real library needs its native core (Android-only librealm-jni.so). Data lives in the
// process, one store per configuration path (see InMemoryStore); instances are cached per thread
// and reference-counted like Realm's; writes need a write transaction, which takes a store-wide
// lock and can be cancelled (rows and field values are put back); change listeners of
// RealmResults.asObservable() run after each commit that changes rows of their query's class.
// An inMemory() configuration loses its data when its last instance closes, as in Realm; other
// configurations keep theirs for the process.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Realm implements Closeable {
    static Context applicationContext;

    private final RealmConfiguration configuration;
    final InMemoryStore store;
    private final Thread thread;
    private int references;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration, InMemoryStore store) {
        this.configuration = configuration;
        this.store = store;
        this.thread = Thread.currentThread();
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context application = context.getApplicationContext();
        applicationContext = application != null ? application : context;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        InMemoryStore store = InMemoryStore.forPath(configuration.getPath());
        synchronized (store) {
            Realm realm = store.instances.get(Thread.currentThread());
            if (realm == null) {
                realm = new Realm(configuration, store);
                store.instances.put(realm.thread, realm);
            }
            realm.references++;
            return realm;
        }
    }

    /** An in-memory store has no unused file space to give back; like Realm, it refuses while open. */
    public static boolean compactRealm(RealmConfiguration configuration) {
        InMemoryStore store = InMemoryStore.existing(configuration.getPath());
        if (store != null) {
            synchronized (store) {
                if (!store.instances.isEmpty()) {
                    throw new IllegalStateException("Cannot compact an open Realm");
                }
            }
        }
        return true;
    }

    /** Open references to this configuration on all threads. */
    public static int getGlobalInstanceCount(RealmConfiguration configuration) {
        InMemoryStore store = InMemoryStore.existing(configuration.getPath());
        int count = 0;
        if (store != null) {
            synchronized (store) {
                for (Realm realm : store.instances.values()) {
                    count += realm.references;
                }
            }
        }
        return count;
    }

    /** Open references to this configuration on the calling thread. */
    public static int getLocalInstanceCount(RealmConfiguration configuration) {
        InMemoryStore store = InMemoryStore.existing(configuration.getPath());
        if (store == null) {
            return 0;
        }
        synchronized (store) {
            Realm realm = store.instances.get(Thread.currentThread());
            return realm == null ? 0 : realm.references;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWrite();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return (E) store.upsert(object);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        if (objects != null) {
            for (E object : objects) {
                managed.add(copyToRealmOrUpdate(object));
            }
        }
        return managed;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        if (realmObject == null || InMemoryStore.storeOf(realmObject) != store) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        InMemoryStore.Schema schema = InMemoryStore.schema(realmObject.getClass());
        Object copy = schema.newObject();
        synchronized (store) {
            schema.copy(realmObject, copy);
        }
        return (E) copy;
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        if (realmObjects == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkWrite();
        return (E) store.create(clazz, primaryKeyValue);
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + getPath());
        }
        store.writeLock.lock();
        store.saveForRollback();
        store.writer = this;
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        Set<Class<?>> changed = store.changedSinceSave();
        store.dropRollback();
        endTransaction();
        store.notifyListeners(changed);
    }

    public void cancelTransaction() {
        checkInTransaction();
        store.rollback();
        endTransaction();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void deleteAll() {
        checkWrite();
        store.deleteAll();
    }

    /** Writes the stored rows as text (the stand-in has no Realm file format); the file must not exist. */
    public void writeCopyTo(File destination) {
        checkOpen();
        if (destination == null) {
            throw new IllegalArgumentException("The destination argument cannot be null");
        }
        if (destination.exists()) {
            throw new IllegalArgumentException("The destination file already exists: " + destination);
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(destination), StandardCharsets.UTF_8)) {
            writer.write(store.dump());
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + destination, e);
        }
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    /**
     * Any thread gets an answer here, and checkOpen, which is built on it, only looks at the
     * reference count. Realm instead throws IllegalStateException when an instance is used from a
     * thread other than the one that opened it, including when isClosed() is called.
     */
    public boolean isClosed() {
        synchronized (store) {
            return references == 0;
        }
    }

    @Override
    public void close() {
        if (thread != Thread.currentThread()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        synchronized (store) {
            if (references == 0 || --references > 0) {
                return;
            }
        }
        if (inTransaction) {
            cancelTransaction();
        }
        synchronized (store) {
            store.instances.remove(thread);
            for (InMemoryStore.Listener listener : store.listeners) {
                if (listener.owner == this) {
                    store.listeners.remove(listener);
                }
            }
            if (store.instances.isEmpty() && configuration.isInMemory()) {
                store.deleteAll();
            }
        }
    }

    /** Runs the action after every commit that changes the model class, until removed or this instance closes. */
    InMemoryStore.Listener addChangeListener(Class<?> type, Runnable action) {
        checkOpen();
        Looper looper = Looper.myLooper();
        // With no Looper on the calling thread, the listener is still registered, with a null
        // Handler. Realm refuses change listeners on a thread without a Looper and throws
        // IllegalStateException.
        InMemoryStore.Listener listener = new InMemoryStore.Listener(this, type, action, looper == null ? null : new Handler(looper));
        store.listeners.add(listener);
        return listener;
    }

    void removeChangeListener(InMemoryStore.Listener listener) {
        store.listeners.remove(listener);
    }

    void checkOpen() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkWrite() {
        checkOpen();
        checkWrite(store);
    }

    static void checkWrite(InMemoryStore store) {
        Realm writer = store.writer;
        if (writer == null || writer.thread != Thread.currentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private void endTransaction() {
        inTransaction = false;
        store.writer = null;
        store.writeLock.unlock();
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
