/*
 * Maps a widget type number to its provider class and to a size class. Both methods are pure
 * switches on that number.
 */
package com.lannotor.widget.config;

import com.lannotor.widget.ui.appWidget.AnniversaryWidgetProvider;
import com.lannotor.widget.ui.appWidget.CalendarWidgetProvider;
import com.lannotor.widget.ui.appWidget.NoteWidgetProvider;
import com.lannotor.widget.ui.appWidget.QuoteWidgetProvider;
import com.lannotor.widget.ui.appWidget.TimeWidgetProvider;

/**
 * Widget type (the row id in default_widgets.json) to its provider and size.
 */
public class WidgetClassMapper {
    public static Class<?> getWidgetClass(int widgetType) {
        switch (widgetType) {
            case 1:
                return AnniversaryWidgetProvider.class;
            case 2:
                return CalendarWidgetProvider.class;
            case 3:
                return TimeWidgetProvider.class;
            case 4:
                return QuoteWidgetProvider.class;
            case 5:
                return NoteWidgetProvider.class;
            default:
                // Types outside 1-5 return null, so callers must check before using the class.
                return null;
        }
    }

    /** Small widgets take 2x2 cells, the others (日历, 文字 quote) 4x2. */
    public static boolean isSmall(int widgetType) {
        // For example, type 3 gives true and type 4 gives false; any unknown type, such as 0, also
        // counts as small.
        return widgetType != 2 && widgetType != 4;
    }
}
