/*
 * Robolectric tests that drive DrawerActivity with the real Configuration. They check the drawer
 * titles and the start state, picking the Info tab, a tab that has no screen, and the configured
 * providers. setUp runs the activity through its full start, so tab 0 is being shown. content()
 * idles the main looper first, because fragment transactions commit asynchronously.
 */
package com.velderex.ConferenceApp.Activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.velderex.ConferenceApp.Configuration;
import com.velderex.ConferenceApp.Fragments.HomeFragment;
import com.velderex.ConferenceApp.Fragments.WebViewFragment;
import com.velderex.ConferenceApp.Providers.PushNotificationProvider;
import com.velderex.ConferenceApp.Providers.RemoteContentProvider;
import com.velderex.ConferenceApp.Providers.StatisticProvider;
import com.velderex.ConferenceApp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerActivityTest {
    private DrawerActivity activity;
    private ListView drawer;

    @Before
    public void setUp() {
        // setup() runs create, start and resume with no saved state, so the activity opens tab 0.
        activity = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        drawer = activity.findViewById(R.id.drawer_list);
    }

    private Fragment content() {
        // Runs the pending fragment transaction so that the lookup sees the current fragment.
        shadowOf(getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void startsOnHomeWithEveryTabTitleInTheDrawer() {
        // The expected titles in configuration order; position 8 is Info and position 2 is
        // Wie-is-wie.
        String[] titles = {"Home", "Werkafspraken", "Wie-is-wie", "Zorgkaart", "Scholing", "Mijn scholing",
                "Nieuws", "Zoeken", "Info", "Instellingen"};
        // Comparing counts also catches extra tabs, not only wrong titles.
        assertEquals(titles.length, drawer.getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], drawer.getItemAtPosition(i));
        }
        assertEquals("Home", activity.getTitle());
        assertEquals(0, drawer.getCheckedItemPosition());
        assertTrue(content() instanceof HomeFragment);
    }

    @Test
    public void pickingInfoInTheDrawerShowsTheAppInfoPage() {
        // The drawer starts hidden because the first switch sets it to GONE, so this toggle makes
        // it visible.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        shadowOf(drawer).performItemClick(8);

        assertEquals("Info", activity.getTitle());
        assertEquals(8, drawer.getCheckedItemPosition());
        // Picking a row hides the drawer again through switchToTabWithIndex.
        assertEquals(View.GONE, drawer.getVisibility());
        WebView webView = (WebView) ((WebViewFragment) content()).mainContentView();
        // The Info page's URL is the api_base_url resource followed by this path.
        assertEquals(activity.getString(R.string.api_base_url) + "/api/static_contents/app_info.html",
                shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aTabWithoutAScreenLeavesTheContentEmpty() {
        shadowOf(drawer).performItemClick(2);
        assertEquals("Wie-is-wie", activity.getTitle());
        // The Home fragment was removed and nothing was added, so tab 2's content type is neither
        // HOME nor WEB.
        assertNull(content());
    }

    @Test
    public void pushAndStatisticProvidersAreNewRemoteContentProvidersOnEachCall() {
        Configuration configuration = Configuration.getInstance();
        PushNotificationProvider push = configuration.getPushNotificationProvider(activity);
        StatisticProvider statistics = configuration.getStatisticProvider(activity);
        // Each provider getter returns a RemoteContentProvider. The three assertNotSame checks
        // show that each call builds a new one, even across the two getters.
        assertTrue(push instanceof RemoteContentProvider);
        assertTrue(statistics instanceof RemoteContentProvider);
        assertNotSame(push, statistics);
        assertNotSame(push, configuration.getPushNotificationProvider(activity));
        assertNotSame(statistics, configuration.getStatisticProvider(activity));
    }
}
