/*
 * Stands in for AppWidgetManager under Robolectric: a provider-wide update is recorded in a static
 * map keyed by the provider's class name, then passed to the id-based update for every widget id
 * the shadow holds for that provider.
 */
package com.chddpt.flztx;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.HashMap;
import java.util.Map;

/** Plays the home screen: an update by provider reaches each of its placed widgets, and is kept by provider name. */
@Implements(AppWidgetManager.class)
public class WidgetHost extends ShadowAppWidgetManager {
    /**
     * Holds only the latest views per provider, since a later update for the same class name
     * replaces the entry.
     */
    public static final Map<String, RemoteViews> shown = new HashMap<>();

    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        shown.put(provider.getClassName(), views);
        updateAppWidget(getAppWidgetIds(provider), views);
    }
}
