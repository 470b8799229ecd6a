/*
 * Describes what a build's configuration supplies: providers, the ordered tab list and Home tile
 * colours. It also holds the value types that describe each tab. A TabDefinition pairs a title and
 * an image name with a ContentItem. The ContentItem couples a ContentType with an untyped payload
 * whose class depends on the type; private constructors and static factories keep the two
 * consistent. The display-mode and source classes bundle a title, options and a
 * RemoteContentProvider for each kind of content. DrawerActivity reads getContentType and casts
 * getContent to build a tab's screen.
 */
package com.velderex.ConferenceApp;

import android.content.Context;

import com.velderex.ConferenceApp.Fragments.WebViewFragment;
import com.velderex.ConferenceApp.Models.Document;
import com.velderex.ConferenceApp.Providers.PushNotificationProvider;
import com.velderex.ConferenceApp.Providers.RemoteContentProvider;
import com.velderex.ConferenceApp.Providers.StatisticProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * What a build's Configuration provides, and the types that describe its tabs.
 */
public interface ConfigurationDefinition {
    /**
     * DefaultConfiguration returns null here and from getStatisticProvider, so callers must allow
     * for having no provider.
     */
    PushNotificationProvider getPushNotificationProvider(Context context);

    StatisticProvider getStatisticProvider(Context context);

    /**
     * The list order is the drawer order. Index i here is the i passed to switchToTabWithIndex and
     * used in a Home tile's tab/i link.
     */
    List<TabDefinition> getTabDefinitions(Context context);

    /**
     * A CSS colour for the Home tile at the given 0-based index.
     */
    String getContentItemBackgroundColorForIndex(int index, Context context);

    /**
     * Immutable: every field is final and set only by the constructor.
     */
    class TabDefinition {
        private final String title;
        /**
         * A base name; Home tiles show it as the image "Home-" + image + ".png".
         */
        private final String image;
        private final ContentItem contentItem;

        public TabDefinition(String title, String image, ContentItem contentItem) {
            this.title = title;
            this.image = image;
            this.contentItem = contentItem;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        /**
         * No field backs this, so every tab returns an empty description.
         */
        public String getDescription() {
            return "";
        }

        /**
         * Constant false, so this flag hides no tab.
         */
        public boolean getHideInHomeTab() {
            return false;
        }

        public ContentItem getContentItem() {
            return contentItem;
        }

        /**
         * What a tab shows: its content type and what that type is built from.
         */
        public static class ContentItem {
            public enum ContentType {
                HOME, DOCUMENTS, CONTACTS, LOCATIONS, EVENTS, PROGRAMS, NEWS, SEARCH, WEB, SETTINGS
            }

            private final ContentType contentType;
            /**
             * The payload's class depends on contentType. It is null for HOME, the provider for
             * EVENTS and PROGRAMS, and a WebViewFragment.Content for WEB. The remaining types
             * carry an ArrayList of display modes or sources.
             */
            private final Object content;

            /**
             * Private, so an item can only come from the factories below, each pairing one type
             * with its matching payload class.
             */
            private ContentItem(ContentType contentType, Object content) {
                this.contentType = contentType;
                this.content = content;
            }

            public static ContentItem homeContentItem() {
                return new ContentItem(ContentType.HOME, null);
            }

            public static ContentItem documentsContentItem(ArrayList<Document.DisplayMode> displayModes) {
                return new ContentItem(ContentType.DOCUMENTS, displayModes);
            }

            public static ContentItem contactsContentItem(ArrayList<ContactDisplayMode> displayModes) {
                return new ContentItem(ContentType.CONTACTS, displayModes);
            }

            public static ContentItem locationsContentItem(ArrayList<LocationDisplayMode> displayModes) {
                return new ContentItem(ContentType.LOCATIONS, displayModes);
            }

            /**
             * Events and programs take only a provider, with no display modes.
             */
            public static ContentItem eventsContentItem(RemoteContentProvider provider) {
                return new ContentItem(ContentType.EVENTS, provider);
            }

            public static ContentItem programsContentItem(RemoteContentProvider provider) {
                return new ContentItem(ContentType.PROGRAMS, provider);
            }

            public static ContentItem newsContentItem(ArrayList<NewsDisplayMode> displayModes) {
                return new ContentItem(ContentType.NEWS, displayModes);
            }

            public static ContentItem searchContentItem(ArrayList<SearchSource> sources) {
                return new ContentItem(ContentType.SEARCH, sources);
            }

            public static ContentItem webContentItem(WebViewFragment.Content content) {
                return new ContentItem(ContentType.WEB, content);
            }

            public static ContentItem settingsContentItem(ArrayList<SettingsSource> sources) {
                return new ContentItem(ContentType.SETTINGS, sources);
            }

            public ContentType getContentType() {
                return contentType;
            }

            /**
             * What the item was built from; for WEB, the WebViewFragment.Content.
             */
            public Object getContent() {
                return content;
            }
        }
    }

    /**
     * One list of the contacts tab: its title, whether it lists contacts or organizations, its
     * order and the provider it is fetched from.
     */
    class ContactDisplayMode {
        public enum ContactType {CONTACTS, ORGANIZATIONS}

        public enum Order {CATEGORIZED}

        final String title;
        final ContactType type;
        final Order order;
        final RemoteContentProvider provider;

        public ContactDisplayMode(String title, ContactType type, Order order, RemoteContentProvider provider) {
            this.title = title;
            this.type = type;
            this.order = order;
            this.provider = provider;
        }
    }

    /**
     * One list of the locations tab, with its title, kind and provider.
     */
    class LocationDisplayMode {
        public enum LocationType {LOCATIONS}

        final String title;
        final LocationType type;
        final RemoteContentProvider provider;

        public LocationDisplayMode(String title, LocationType type, RemoteContentProvider provider) {
            this.title = title;
            this.type = type;
            this.provider = provider;
        }
    }

    class NewsDisplayMode {
        final String title;
        final RemoteContentProvider provider;
        // The news categories shown; null for push notifications.
        final String[] categories;

        /**
         * Private, so categories is null only when the item comes from
         * pushNotificationDisplayMode.
         */
        private NewsDisplayMode(String title, RemoteContentProvider provider, String[] categories) {
            this.title = title;
            this.provider = provider;
            this.categories = categories;
        }

        public static NewsDisplayMode newsItemDisplayMode(String title, RemoteContentProvider provider, String[] categories) {
            return new NewsDisplayMode(title, provider, categories);
        }

        public static NewsDisplayMode pushNotificationDisplayMode(String title, RemoteContentProvider provider) {
            return new NewsDisplayMode(title, provider, null);
        }
    }

    /**
     * One search backend: a provider plus the kinds of content searched there.
     */
    class SearchSource {
        final RemoteContentProvider provider;
        final ArrayList<ContentItem> contentItems;

        public SearchSource(RemoteContentProvider provider, ArrayList<ContentItem> contentItems) {
            this.provider = provider;
            this.contentItems = contentItems;
        }

        /**
         * Shares its simple name with TabDefinition.ContentItem, so code that uses both must
         * qualify one of them.
         */
        public static class ContentItem {
            enum Kind {DOCUMENTS, CONTACTS, ORGANIZATIONS}

            final Kind kind;
            /**
             * Only DOCUMENTS sources set this; the contacts and organizations factories leave it
             * null.
             */
            final ArrayList<DocumentType> documentTypes;

            private ContentItem(Kind kind, ArrayList<DocumentType> documentTypes) {
                this.kind = kind;
                this.documentTypes = documentTypes;
            }

            public static ContentItem documentsSearchSource(ArrayList<DocumentType> documentTypes) {
                return new ContentItem(Kind.DOCUMENTS, documentTypes);
            }

            public static ContentItem contactsSearchSource() {
                return new ContentItem(Kind.CONTACTS, null);
            }

            public static ContentItem organizationsSearchSource() {
                return new ContentItem(Kind.ORGANIZATIONS, null);
            }

            /**
             * One document type offered in search, as a type key and a display title.
             */
            public static class DocumentType {
                final String type;
                final String title;

                public DocumentType(String type, String title) {
                    this.type = type;
                    this.title = title;
                }
            }
        }
    }

    /**
     * One settings entry: a name and the provider it belongs to.
     */
    class SettingsSource {
        final String name;
        final RemoteContentProvider provider;

        public SettingsSource(String name, RemoteContentProvider provider) {
            this.name = name;
            this.provider = provider;
        }
    }
}
