/*
 * Provider for widget type 2; everything else comes from TextWidgetProvider.
 */
package com.lannotor.widget.ui.appWidget;

/** 日历 (category 2), large. */
public class CalendarWidgetProvider extends TextWidgetProvider {
    @Override
    public int getWidgetType() {
        return 2;
    }
}
