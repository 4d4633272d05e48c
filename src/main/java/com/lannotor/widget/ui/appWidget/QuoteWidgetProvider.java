/*
 * Provider for widget type 4; everything else comes from TextWidgetProvider.
 */
package com.lannotor.widget.ui.appWidget;

/** 文字 (category 4), large. */
public class QuoteWidgetProvider extends TextWidgetProvider {
    @Override
    public int getWidgetType() {
        return 4;
    }
}
