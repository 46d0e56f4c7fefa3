/*
 * Base for read-only lookups over a SQLite database shipped as an app asset. The constructor
 * builds an asset helper whose database version is the app's version code. Subclasses call
 * openDatabase and map their queries over the database it emits.
 */
package com.gc.androidbats.core.lookups;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.concurrent.Callable;

import rx.Observable;

public class DatabaseLookup {
    SQLiteAssetHelper databaseHelper;

    public DatabaseLookup(Context context, String databaseName) {
        int version = 0;
        try {
            // The version code becomes the database version, so each app update that raises it
            // counts as a new database version.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            timber.log.Timber.e(e);
        }
        databaseHelper = new SQLiteAssetHelper(context, databaseName, null, version);
        // With forced upgrade, a version increase makes the helper replace the stored database
        // with the bundled asset copy instead of running upgrade scripts.
        databaseHelper.setForcedUpgrade();
    }

    /**
     * Opening is deferred to subscription and run on the scheduler from Schedulers.computation(), not the
     * caller's thread.
     */
    Observable<SQLiteDatabase> openDatabase() {
        return Observable.fromCallable(new Callable<SQLiteDatabase>() {
            @Override
            public SQLiteDatabase call() {
                return databaseHelper.getReadableDatabase();
            }
        }).subscribeOn(rx.schedulers.Schedulers.computation());
    }
}
