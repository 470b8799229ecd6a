package com.velderex.ConferenceApp.Providers;

/**
 * Delivers push notifications.
 */
public interface PushNotificationProvider {
}
