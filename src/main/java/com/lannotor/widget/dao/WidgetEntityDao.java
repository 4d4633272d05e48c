/*
 * Room DAO over the widget_entity table: bulk insert, single update, and reads by id, by classes
 * value or by isUsed flag, with every list sorted by id.
 */
package com.lannotor.widget.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lannotor.widget.entitys.WidgetEntity;

import java.util.List;

/**
 * Room queries of the gallery widgets; call them off the main thread.
 */
@Dao
public interface WidgetEntityDao {
    /**
     * A row whose primary key already exists is replaced instead of making the insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<WidgetEntity> list);

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM widget_entity WHERE id = :id")
    WidgetEntity getById(int id);

    /**
     * Matches the row by primary key; if no row matches, nothing changes.
     */
    @Update
    void update(WidgetEntity entity);

    @Query("SELECT * FROM widget_entity ORDER BY id")
    List<WidgetEntity> getAll();

    @Query("SELECT * FROM widget_entity WHERE classes = :classes ORDER BY id")
    List<WidgetEntity> getByClasses(int classes);

    @Query("SELECT * FROM widget_entity WHERE isUsed = :isUsed ORDER BY id")
    List<WidgetEntity> getByUsed(int isUsed);
}
