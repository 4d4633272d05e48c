/*
 * Query contract for a widget list screen; WidgetListPresenter answers it through WidgetListView.
 */
package com.lannotor.widget.presenter;

public interface WidgetListBasePresenter {
    /**
     * used: only widgets placed on the home screen; otherwise classes -1 gives all, else that
     * category.
     */
    void loadWidgets(boolean used, int classes);
}
