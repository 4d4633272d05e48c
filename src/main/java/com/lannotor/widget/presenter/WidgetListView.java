/*
 * Callbacks that a widget list screen implements; WidgetListPresenter calls showWidgetList on the
 * main thread.
 */
package com.lannotor.widget.presenter;

import com.lannotor.widget.entitys.WidgetEntity;

import java.util.List;

public interface WidgetListView {
    void showWidgetList(List<WidgetEntity> widgetEntities);

    void hideLoading();
}
