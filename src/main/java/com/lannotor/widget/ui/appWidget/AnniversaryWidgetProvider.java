/*
 * Provider for widget type 1; everything else comes from TextWidgetProvider.
 */
package com.lannotor.widget.ui.appWidget;

/** 纪念日 (category 1), small. */
public class AnniversaryWidgetProvider extends TextWidgetProvider {
    @Override
    public int getWidgetType() {
        return 1;
    }
}
