/*
 * Shows the home screen as an HTML page in a WebView, rendered from the Home.mustache asset with
 * values from string resources and one tile per tab taken from Configuration. The WebView client
 * catches links that use the app's own URL scheme and turns them into tab switches on the hosting
 * DrawerActivity. Each tile carries the tab's position in the full configuration list, so a link
 * always names the same index that switchToTabWithIndex expects, even though some tabs get no
 * tile.
 */
package com.velderex.ConferenceApp.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.velderex.ConferenceApp.Activities.DrawerActivity;
import com.velderex.ConferenceApp.Configuration;
import com.velderex.ConferenceApp.ConfigurationDefinition;
import com.velderex.ConferenceApp.R;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment {
    WebView webView;

    public HomeFragment() {
        // The fragment object survives configuration changes such as rotation, but its view and
        // WebView are still rebuilt in onCreateView.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_home, container, false);

        FrameLayout frame = view.findViewById(R.id.main_view);

        webView = new WebView(getActivity());
        frame.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // A wide viewport with overview mode makes the page lay out at its own width and fit the
        // screen; pinch zoom stays available while the on-screen zoom buttons are hidden.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links of the form <url_scheme>://tab/<index> switch to that tab
                if (url.startsWith(getActivity().getResources().getString(R.string.url_scheme)+"://")) {
                    String path = url.replace(getResources().getString(R.string.url_scheme)+"://", "");
                    // Splitting at every separator keeps a query out of the index: "tab/3" and
                    // "tab/3?x=1" both give "3" as the second part.
                    String[] pathComponents = path.split("[/?&]");
                    if (pathComponents[0].equalsIgnoreCase("tab")) {
                        int tabIndex = Integer.parseInt(pathComponents[1]);
                        ((DrawerActivity) getActivity()).switchToTabWithIndex(tabIndex);
                    }
                    // Every URL in the app's scheme is consumed, including ones that are not tab
                    // links, so the WebView never tries to load them; other URLs return false and
                    // load normally.
                    return true;
                } else {
                    return false;
                }
            }
        });

        Map<String, Object> variables = new HashMap<String, Object>();
        variables.put("font_name", "sans-serif");
        variables.put("content_item_border_radius", this.getResources().getString(R.string.content_item_border_radius));
        variables.put("url_scheme", this.getActivity().getResources().getString(R.string.url_scheme));
        variables.put("home_text", this.getActivity().getResources().getString(R.string.home_text));
        variables.put("top_image", "Home-Logo.png");

        List<Map<String, Object>> contentItems = new ArrayList<Map<String, Object>>();

        List<ConfigurationDefinition.TabDefinition> tabDefinitions = Configuration.getInstance().getTabDefinitions(this.getActivity());
        // Counts every tab, including those that get no tile, so skipping one never shifts later
        // indices: with the current configuration Home (0) gets no tile and the Werkafspraken tile
        // carries 1.
        int tabIndex = 0;
        for (ConfigurationDefinition.TabDefinition tabDefinition : tabDefinitions) {
            if (tabDefinition.getContentItem().getContentType() != ConfigurationDefinition.TabDefinition.ContentItem.ContentType.HOME && !tabDefinition.getHideInHomeTab()) {
                Map<String, Object> contentItem = new HashMap<String, Object>();
                contentItem.put("label", tabDefinition.getTitle());
                contentItem.put("has-description", !tabDefinition.getDescription().isEmpty());
                contentItem.put("description", tabDefinition.getDescription());
                contentItem.put("image", "Home-"+tabDefinition.getImage()+".png");
                contentItem.put("tab-index", tabIndex);
                contentItems.add(contentItem);
            }
            tabIndex += 1;
        }

        variables.put("content_items", contentItems);

        // The template calls this lambda with a block that renders to a number. That text is
        // parsed and reduced by one, so a block producing "1" selects the colour for index 0.
        variables.put("content_item_background_color", new Mustache.Lambda() {
            @Override
            public void execute(Template.Fragment frag, Writer out) throws IOException {
                out.write(Configuration.getInstance().getContentItemBackgroundColorForIndex(Integer.parseInt(frag.execute()) - 1, getActivity()));
            }
        });

        // The column count is the item count clamped to 2..3, and the width subtracts half a
        // percent per column: 9 items give 3 columns and 100/3 - 1.5 ≈ 31.83 percent, while 1 item
        // still gives 2 columns and 49 percent.
        float numberOfColumns = Math.min(Math.max(2, contentItems.size()) , 3);
        variables.put("landscape_item_width_percentage", 100f / numberOfColumns - 0.5f * numberOfColumns);

        try {
            InputStream templateStream = this.getActivity().getAssets().open("Home.mustache");
            BufferedReader in = new BufferedReader(new InputStreamReader(templateStream, "UTF-8"));
            Template t = Mustache.compiler().compile(in);
            String htmlContent = t.execute(variables);
            in.close();

            // The asset base URL lets relative names such as Home-Logo.png and the
            // Home-<image>.png tile images resolve from the app's assets.
            webView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "utf-8", "");
        } catch (IOException e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Looks up main_view through the activity's view hierarchy rather than through this fragment's
     * inflated view.
     */
    @Override
    public View mainContentView() {
        return this.getActivity().findViewById(R.id.main_view);
    }
}
