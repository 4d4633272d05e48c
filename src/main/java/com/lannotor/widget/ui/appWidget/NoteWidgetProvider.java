/*
 * Provider for widget type 5; this type number differs from its category number.
 */
package com.lannotor.widget.ui.appWidget;

/** 文字 (category 4), small. */
public class NoteWidgetProvider extends TextWidgetProvider {
    @Override
    public int getWidgetType() {
        return 5;
    }
}
