/*
 * Base class for renderers that fill a widget layout. Only setEntity must be written, and it may
 * run many times as the same views are reused.
 */
package com.lannotor.widget.ui.appWidget.renderer;

import com.lannotor.widget.entitys.WidgetEntity;

/**
 * Fills a widget's content layout from its entity. init and layoutViews run once before the
 * first setEntity; a renderer needing no setup keeps them empty.
 */
public abstract class WidgetRenderer {
    public void init() {
    }

    public void layoutViews() {
    }

    public abstract void setEntity(WidgetEntity entity);
}
