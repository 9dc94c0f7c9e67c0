/*
 * Lazy singleton around the Room database file "Declutter"; callers reach it through
 * getAppDatabase().
 */
package com.ZalneRen.RoomDB;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds the one Room database of the app, built on first use.
 */
public class DatabaseClient {

    private static DatabaseClient mInstance;
    private final DecletterDataBase appDatabase;

    private DatabaseClient(Context context) {
        // The application context is kept instead of the caller's, so the singleton does not hold
        // an Activity alive.
        appDatabase = Room.databaseBuilder(context.getApplicationContext(), DecletterDataBase.class, "Declutter").build();
    }

    /**
     * synchronized so two threads calling first at once still build a single instance.
     */
    public static synchronized DatabaseClient getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DatabaseClient(context);
        }
        return mInstance;
    }

    public DecletterDataBase getAppDatabase() {
        return appDatabase;
    }
}
