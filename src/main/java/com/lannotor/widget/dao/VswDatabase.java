/*
 * Room database holding the single WidgetEntity table at schema version 1, with no schema file
 * exported; widgetEntityDao returns the DAO.
 */
package com.lannotor.widget.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.lannotor.widget.entitys.WidgetEntity;

@Database(entities = {WidgetEntity.class}, version = 1, exportSchema = false)
public abstract class VswDatabase extends RoomDatabase {
    public abstract WidgetEntityDao widgetEntityDao();
}
