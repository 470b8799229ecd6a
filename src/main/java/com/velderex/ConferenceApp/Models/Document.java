package com.velderex.ConferenceApp.Models;

import com.velderex.ConferenceApp.Providers.RemoteContentProvider;

/**
 * A document of the documents tab.
 */
public class Document {
    /**
     * One list of the documents tab: the documents of one type, fetched from its provider.
     */
    public static class DisplayMode {
        public enum Order {CATEGORIZED}

        final String title;
        final String type;
        final Order order;
        final RemoteContentProvider provider;

        public DisplayMode(String title, String type, Order order, RemoteContentProvider provider) {
            this.title = title;
            this.type = type;
            this.order = order;
            this.provider = provider;
        }
    }
}
