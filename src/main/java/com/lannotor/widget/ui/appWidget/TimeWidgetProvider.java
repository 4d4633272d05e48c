/*
 * Provider for widget type 3; everything else comes from TextWidgetProvider.
 */
package com.lannotor.widget.ui.appWidget;

/** 时间 (category 3), small. */
public class TimeWidgetProvider extends TextWidgetProvider {
    @Override
    public int getWidgetType() {
        return 3;
    }
}
