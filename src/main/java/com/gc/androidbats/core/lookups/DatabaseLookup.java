package com.gc.androidbats.core.lookups;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import f.i.a.a;

import java.util.concurrent.Callable;

import o.g_2;

public class DatabaseLookup {
    a databaseHelper;

    /**
     * The app version code is the database version; if it cannot be read the version stays 0.
     */
    public DatabaseLookup(Context context, String databaseName) {
        int version = 0;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            p.a.a.b(e);
        }
        databaseHelper = new a(context, databaseName, null, version);
        databaseHelper.a();
    }

    /**
     * Opening is deferred to subscription and run on the scheduler from o.w.a.b(), not the
     * caller's thread.
     */
    g_2<SQLiteDatabase> openDatabase() {
        return g_2.fromCallable(new Callable<SQLiteDatabase>() {
            @Override
            public SQLiteDatabase call() {
                return databaseHelper.getReadableDatabase();
            }
        }).subscribeOn(o.w.a.b());
    }
}
