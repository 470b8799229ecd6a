/*
 * Tests HomeFragment through its WebView: the HTML it renders and how its WebViewClient handles
 * links. setUp idles the looper so the Home fragment is in content_frame, then reads the
 * fragment's webView field, which this package can access. The client is called directly with URLs
 * instead of loading pages.
 */
package com.velderex.ConferenceApp.Fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velderex.ConferenceApp.Activities.DrawerActivity;
import com.velderex.ConferenceApp.Configuration;
import com.velderex.ConferenceApp.ConfigurationDefinition.TabDefinition;
import com.velderex.ConferenceApp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private DrawerActivity activity;
    private HomeFragment home;
    private WebViewClient client;
    private String scheme;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // The cast holds because tab 0 is the Home tab.
        home = (HomeFragment) activity.getFragmentManager().findFragmentById(R.id.content_frame);
        client = shadowOf(home.webView).getWebViewClient();
        scheme = activity.getString(R.string.url_scheme);
    }

    @Test
    public void rendersATileForEveryOtherTabInOrder() {
        // The page was loaded as data with a base URL, so the HTML is read back from that call.
        String html = shadowOf(home.webView).getLastLoadDataWithBaseURL().data;
        List<TabDefinition> tabs = Configuration.getInstance().getTabDefinitions(activity);
        String[] colors = activity.getResources().getStringArray(R.array.content_item_background_colors);
        // Each match captures one tile's link, background colour, image source and title, in page
        // order.
        Matcher tile = Pattern.compile("href=\"([^\"]*)\" style=\"background-color: ([^\"]*)\"><img src=\"([^\"]*)\"><div>([^<]*)<").matcher(html);
        // Starts at 1 because the Home tab gets no tile. Tile i uses colour i-1 modulo the colour
        // count; with four colours, tab 5 would get colors[0].
        for (int i = 1; i < tabs.size(); i++) {
            assertTrue(tile.find());
            assertEquals(scheme + "://tab/" + i, tile.group(1));
            assertEquals(colors[(i - 1) % colors.length], tile.group(2));
            assertEquals("Home-" + tabs.get(i).getImage() + ".png", tile.group(3));
            assertEquals(tabs.get(i).getTitle(), tile.group(4));
        }
        // No tile appears beyond the last tab.
        assertFalse(tile.find());
        assertTrue(html.contains("width: 31.83"));
    }

    @Test
    public void theInfoTileOpensTheInfoTab() {
        // Returning true means the client handled the link itself; tab/8 opens tab index 8.
        assertTrue(client.shouldOverrideUrlLoading(home.webView, scheme + "://tab/8"));
        shadowOf(getMainLooper()).idle();

        assertEquals("Info", activity.getTitle());
        WebViewFragment info = (WebViewFragment) activity.getFragmentManager().findFragmentById(R.id.content_frame);
        assertEquals(activity.getString(R.string.api_base_url) + "/api/static_contents/app_info.html",
                shadowOf((WebView) info.mainContentView()).getLastLoadedUrl());
    }

    @Test
    public void otherAppLinksAreConsumedAndWebLinksLoadInPlace() {
        // Other app-scheme links are consumed and change nothing. A web link returns false, so the
        // WebView loads it in place.
        assertTrue(client.shouldOverrideUrlLoading(home.webView, scheme + "://about"));
        assertFalse(client.shouldOverrideUrlLoading(home.webView, "http://localhost/page.html"));
        shadowOf(getMainLooper()).idle();
        assertEquals("Home", activity.getTitle());
        assertSame(home, activity.getFragmentManager().findFragmentById(R.id.content_frame));

        // Text after the index is ignored. The title changes without idling because
        // switchToTabWithIndex calls setTitle directly.
        assertTrue(client.shouldOverrideUrlLoading(home.webView, scheme + "://tab/3?x=1"));
        assertEquals("Zorgkaart", activity.getTitle());
    }
}
