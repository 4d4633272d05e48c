/*
 * Renderer shared by the gallery list, the editor preview and the providers. It only copies two
 * texts, so it needs neither init nor layoutViews.
 */
package com.lannotor.widget.ui.appWidget.renderer;

import com.lannotor.widget.databinding.WidgetContentBinding;
import com.lannotor.widget.entitys.WidgetEntity;

/**
 * Shows the entity's title and content in widget_content.
 */
public class TextWidgetRenderer extends WidgetRenderer {
    private final WidgetContentBinding binding;

    public TextWidgetRenderer(WidgetContentBinding binding) {
        this.binding = binding;
    }

    @Override
    public void setEntity(WidgetEntity entity) {
        // A null title or content shows as empty text.
        binding.tvTitle.setText(entity.getTitle());
        binding.tvContent.setText(entity.getContent());
    }
}
