/*
 * Shared base of the five gallery providers. It fixes the layout to widget_content, builds a
 * TextWidgetRenderer on that binding, and derives the widget size from the subclass's type.
 */
package com.lannotor.widget.ui.appWidget;

import androidx.databinding.ViewDataBinding;

import com.lannotor.widget.R;
import com.lannotor.widget.config.WidgetClassMapper;
import com.lannotor.widget.databinding.WidgetContentBinding;
import com.lannotor.widget.ui.appWidget.renderer.TextWidgetRenderer;

/**
 * Gallery widgets drawn from widget_content by the text renderer; a subclass gives only its type.
 */
public abstract class TextWidgetProvider extends BaseWidgetProvider<TextWidgetRenderer> {
    @Override
    public int getLayoutRes() {
        return R.layout.widget_content;
    }

    @Override
    public TextWidgetRenderer createRenderer(ViewDataBinding binding) {
        // The cast requires the binding to come from getLayoutRes's layout, widget_content.
        return new TextWidgetRenderer((WidgetContentBinding) binding);
    }

    @Override
    public boolean isSmallLayout() {
        return WidgetClassMapper.isSmall(getWidgetType());
    }
}
