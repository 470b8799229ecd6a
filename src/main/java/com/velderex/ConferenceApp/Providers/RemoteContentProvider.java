package com.velderex.ConferenceApp.Providers;

import android.content.Context;

/**
 * The app's content server at baseUrl; also its push notification and statistic provider.
 */
public class RemoteContentProvider implements PushNotificationProvider, StatisticProvider {
    final Context context;
    final String baseUrl;

    public RemoteContentProvider(Context context, String baseUrl) {
        this.context = context;
        this.baseUrl = baseUrl;
    }
}
