/*
 * Renders a view to a bitmap, measuring and laying it out first when it has no size yet.
 */
package com.lannotor.widget.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

public class WidgetBitmapUtils {
    /**
     * Draws the view into a bitmap. A view that was never laid out (inflated off-screen) is first
     * measured to its LayoutParams size, or to its content where none is given.
     */
    public static Bitmap toBitmap(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            view.measure(measureSpec(params == null ? 0 : params.width), measureSpec(params == null ? 0 : params.height));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // ARGB_8888 uses 4 bytes per pixel, so 640 by 320 px takes 819,200 bytes; a side that is
        // still 0 here makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int measureSpec(int size) {
        // Positive sizes become EXACTLY, while 0, MATCH_PARENT (-1) and WRAP_CONTENT (-2) all
        // become UNSPECIFIED, so the content decides. A 320 px width set by AppWidgetPinner.init
        // gives a bitmap 320 px wide.
        return size > 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
}
