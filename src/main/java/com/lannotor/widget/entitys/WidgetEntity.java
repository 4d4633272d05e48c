/*
 * Plain mutable bean whose private fields Room reads and writes through the getters and setters.
 * EditWidgetActivity changes title and content in place before saving the object back.
 */
package com.lannotor.widget.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One gallery widget: a database row (id = widgetType), an asset row, an Intent extra and the
 * JSON cached under "widgetType_<type>".
 */
@Entity(tableName = "widget_entity")
public class WidgetEntity implements Serializable {
    @PrimaryKey
    private int id;
    /**
     * The provider number, 1 to 5 for the shown providers. Through WidgetClassMapper it picks both
     * the provider class and the small or large size.
     */
    private int widgetType;
    /** Gallery category: 1 纪念日, 2 日历, 3 时间, 4 文字. */
    private int classes;
    /**
     * 1 marks a widget placed on the home screen; WidgetListPresenter lists those with
     * getByUsed(1).
     */
    private int isUsed;
    private String title;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWidgetType() {
        return widgetType;
    }

    public void setWidgetType(int widgetType) {
        this.widgetType = widgetType;
    }

    public int getClasses() {
        return classes;
    }

    public void setClasses(int classes) {
        this.classes = classes;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
