package com.velderex.ConferenceApp;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velderex.ConferenceApp.Providers.PushNotificationProvider;
import com.velderex.ConferenceApp.Providers.StatisticProvider;

/**
 * Defaults that a build's Configuration overrides: no push or statistic provider, and Home tile
 * colours taken in turn from the content_item_background_colors resource.
 */
public abstract class DefaultConfiguration implements ConfigurationDefinition {
    @Nullable
    @Override
    public PushNotificationProvider getPushNotificationProvider(Context context) {
        return null;
    }

    @Nullable
    @Override
    public StatisticProvider getStatisticProvider(Context context) {
        return null;
    }

    @NonNull
    @Override
    public String getContentItemBackgroundColorForIndex(int index, Context context) {
        String[] colors = context.getResources().getStringArray(R.array.content_item_background_colors);
        return colors[index % colors.length];
    }
}
