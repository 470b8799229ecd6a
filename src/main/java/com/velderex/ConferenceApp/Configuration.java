/*
 * Supplies the app's concrete setup as a process-wide singleton on top of DefaultConfiguration:
 * providers for push notifications and statistics, and the ordered list of tabs with the content
 * each one shows. Every provider getter builds a fresh RemoteContentProvider pointed at the
 * api_base_url string resource, so no provider object is shared across calls. getTabDefinitions
 * creates one provider per call and hands it to every display mode and search source in that list.
 * The order of the returned tabs matters, because other screens address a tab by its position in
 * this list.
 */
package com.velderex.ConferenceApp;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velderex.ConferenceApp.ConfigurationDefinition.ContactDisplayMode;
import com.velderex.ConferenceApp.ConfigurationDefinition.LocationDisplayMode;
import com.velderex.ConferenceApp.ConfigurationDefinition.NewsDisplayMode;
import com.velderex.ConferenceApp.ConfigurationDefinition.SearchSource;
import com.velderex.ConferenceApp.ConfigurationDefinition.SettingsSource;
import com.velderex.ConferenceApp.ConfigurationDefinition.TabDefinition;
import com.velderex.ConferenceApp.Fragments.WebViewFragment;
import com.velderex.ConferenceApp.Models.Document;
import com.velderex.ConferenceApp.Providers.PushNotificationProvider;
import com.velderex.ConferenceApp.Providers.RemoteContentProvider;
import com.velderex.ConferenceApp.Providers.StatisticProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Only the three getters below are overridden; getContentItemBackgroundColorForIndex, which the
 * home screen calls, is inherited.
 */
public class Configuration extends DefaultConfiguration {
    /**
     * Created eagerly when the class loads, so getInstance can promise a non-null result without
     * any locking.
     */
    private static Configuration instance = new Configuration();

    @NonNull
    public static Configuration getInstance() {
        return instance;
    }

    /**
     * The same provider class also serves as the statistic provider below, but the two getters
     * return separate objects, each built on demand.
     */
    @Nullable
    @Override
    public PushNotificationProvider getPushNotificationProvider(Context context) {
        return new RemoteContentProvider(context, context.getResources().getString(R.string.api_base_url));
    }

    /**
     * A new instance is made on each call from the same base URL resource as the push provider.
     */
    @Nullable
    @Override
    public StatisticProvider getStatisticProvider(Context context) {
        return new RemoteContentProvider(context, context.getResources().getString(R.string.api_base_url));
    }

    /**
     * Rebuilds the whole tab list on every call, and HomeFragment calls it each time its view is
     * created. The list comes from Arrays.asList, so its size is fixed: entries can be replaced
     * but not added or removed.
     */
    @NonNull
    @Override
    public List<TabDefinition> getTabDefinitions(Context context) {
        // A single provider for this call, shared by all content items below so that they all use
        // the same base URL.
        RemoteContentProvider contentProvider = new RemoteContentProvider(context, context.getResources().getString(R.string.api_base_url));

        // Position is the tab index: Home is 0, Werkafspraken 1, through Instellingen at 9, and
        // home-screen tiles link to tabs by that number, so inserting or reordering entries shifts
        // every later index. The document keys "protocol" and "eerste_lijn" appear in both the
        // document display modes and the search document types with matching labels; keep the two
        // places matching when adding a group. The news tab mixes two feeds selected by the
        // category arrays with a push notification feed. The Info URL appends its path directly to
        // api_base_url.
        return Arrays.asList(
                new TabDefinition(
                        "Home",
                        "Home",
                        TabDefinition.ContentItem.homeContentItem()
                ),
                new TabDefinition(
                        "Werkafspraken",
                        "Protocols",
                        TabDefinition.ContentItem.documentsContentItem(
                                new ArrayList<Document.DisplayMode>(Arrays.asList(
                                        new Document.DisplayMode(
                                                "Transmuraal",
                                                "protocol",
                                                Document.DisplayMode.Order.CATEGORIZED,
                                                contentProvider
                                        ),
                                        new Document.DisplayMode(
                                                "Eerste lijn",
                                                "eerste_lijn",
                                                Document.DisplayMode.Order.CATEGORIZED,
                                                contentProvider
                                        )
                                ))
                        )
                ),
                new TabDefinition(
                        "Wie-is-wie",
                        "Contacts",
                        TabDefinition.ContentItem.contactsContentItem(
                                new ArrayList<ContactDisplayMode>(Arrays.asList(
                                        new ContactDisplayMode("Personen", ContactDisplayMode.ContactType.CONTACTS, ContactDisplayMode.Order.CATEGORIZED, contentProvider),
                                        new ContactDisplayMode("Organisaties", ContactDisplayMode.ContactType.ORGANIZATIONS, ContactDisplayMode.Order.CATEGORIZED, contentProvider)
                                ))
                        )
                ),
                new TabDefinition(
                        "Zorgkaart",
                        "Map",
                        TabDefinition.ContentItem.locationsContentItem(
                                new ArrayList<LocationDisplayMode>(Arrays.asList(
                                        new LocationDisplayMode("Locaties", LocationDisplayMode.LocationType.LOCATIONS, contentProvider)
                                ))
                        )
                ),
                new TabDefinition(
                        "Scholing",
                        "Shop",
                        TabDefinition.ContentItem.eventsContentItem(contentProvider)
                ),
                new TabDefinition(
                        "Mijn scholing",
                        "Schedule",
                        TabDefinition.ContentItem.programsContentItem(contentProvider)
                ),
                new TabDefinition(
                        "Nieuws",
                        "Notifications",
                        TabDefinition.ContentItem.newsContentItem(new ArrayList<NewsDisplayMode>(Arrays.asList(
                                NewsDisplayMode.newsItemDisplayMode("Nieuws", contentProvider, new String[]{"algemeen"}),
                                NewsDisplayMode.newsItemDisplayMode("Nieuwsbrieven", contentProvider, new String[]{"nieuwsbrieven"}),
                                NewsDisplayMode.pushNotificationDisplayMode("Pushberichten", contentProvider)
                        )))
                ),
                new TabDefinition(
                        "Zoeken",
                        "Search",
                        TabDefinition.ContentItem.searchContentItem(
                                new ArrayList<SearchSource>(Arrays.asList(
                                        new SearchSource(
                                                contentProvider,
                                                new ArrayList<SearchSource.ContentItem>(Arrays.asList(
                                                        SearchSource.ContentItem.documentsSearchSource(
                                                                new ArrayList<SearchSource.ContentItem.DocumentType>(Arrays.asList(
                                                                        new SearchSource.ContentItem.DocumentType("protocol", "Transmuraal"),
                                                                        new SearchSource.ContentItem.DocumentType("eerste_lijn", "Eerste lijn")
                                                                ))
                                                        ),
                                                        SearchSource.ContentItem.contactsSearchSource(),
                                                        SearchSource.ContentItem.organizationsSearchSource()
                                                ))
                                        )
                                ))
                        )
                ),
                new TabDefinition(
                        "Info",
                        "Contact",
                        TabDefinition.ContentItem.webContentItem(WebViewFragment.Content.showURLContent(context.getResources().getString(R.string.api_base_url) + "/api/static_contents/app_info.html", contentProvider))
                ),
                new TabDefinition(
                        "Instellingen",
                        "Settings",
                        TabDefinition.ContentItem.settingsContentItem(
                                new ArrayList<SettingsSource>(Arrays.asList(
                                        new SettingsSource("ZHN", contentProvider)
                                ))
                        )
                )
        );
    }
}
