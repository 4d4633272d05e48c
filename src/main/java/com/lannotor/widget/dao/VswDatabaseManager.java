/*
 * Lazily builds one Room database named vsw_widget.db and hands out its DAO.
 */
package com.lannotor.widget.dao;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds the one widget database of the process.
 */
public class VswDatabaseManager {
    private static VswDatabaseManager instance;
    private final VswDatabase database;

    private VswDatabaseManager(Context context) {
        // Using the application context keeps the database from holding on to an activity.
        database = Room.databaseBuilder(context.getApplicationContext(), VswDatabase.class, "vsw_widget.db").build();
    }

    /**
     * Synchronized so that two first calls cannot build two databases; after the first call the
     * context argument is ignored.
     */
    public static synchronized VswDatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new VswDatabaseManager(context);
        }
        return instance;
    }

    public WidgetEntityDao getWidgetEntityDao() {
        return database.widgetEntityDao();
    }
}
