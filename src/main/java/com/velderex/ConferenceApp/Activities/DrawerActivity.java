/*
 * Shows a side list of every configured tab's title and fills the content frame with the chosen
 * tab's fragment. onCreate reads the tab definitions, builds the list from their titles and wires
 * row clicks to switchToTabWithIndex. It then opens the saved tab, or tab 0 on a fresh start.
 * tabIndex is the one piece of state kept across recreation: it is written on each switch and
 * saved in onSaveInstanceState. The action bar's home button toggles the list, and every switch
 * hides it again.
 */
package com.velderex.ConferenceApp.Activities;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.velderex.ConferenceApp.Configuration;
import com.velderex.ConferenceApp.ConfigurationDefinition.TabDefinition;
import com.velderex.ConferenceApp.Fragments.HomeFragment;
import com.velderex.ConferenceApp.Fragments.WebViewFragment;
import com.velderex.ConferenceApp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start: a drawer with every tab's title over the content area, which shows the chosen
 * tab's screen.
 */
public class DrawerActivity extends Activity {
    /**
     * Bundle key under which tabIndex is saved and read back.
     */
    private static final String TAB_INDEX = "tab_index";

    private List<TabDefinition> tabDefinitions;
    private ListView drawerList;
    /**
     * Index of the tab on screen; only switchToTabWithIndex writes it.
     */
    private int tabIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);

        // Row positions equal list indexes, so a clicked position can be passed straight to
        // switchToTabWithIndex.
        tabDefinitions = Configuration.getInstance().getTabDefinitions(this);
        List<String> titles = new ArrayList<String>();
        for (TabDefinition tabDefinition : tabDefinitions) {
            titles.add(tabDefinition.getTitle());
        }

        drawerList = findViewById(R.id.drawer_list);
        drawerList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_activated_1, titles));
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switchToTabWithIndex(position);
            }
        });

        // Shows the home button that onOptionsItemSelected uses as the drawer toggle.
        getActionBar().setDisplayHomeAsUpEnabled(true);

        // On recreation this brings back the saved tab and replaces any fragment the system
        // restored into content_frame.
        switchToTabWithIndex(savedInstanceState == null ? 0 : savedInstanceState.getInt(TAB_INDEX));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(TAB_INDEX, tabIndex);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home button opens and closes the drawer.
        if (item.getItemId() == android.R.id.home) {
            drawerList.setVisibility(drawerList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the tab at index, its position in getTabDefinitions.
     */
    public void switchToTabWithIndex(int index) {
        // Runs first, so an out-of-range index throws before any state or view changes.
        TabDefinition tabDefinition = tabDefinitions.get(index);
        tabIndex = index;
        setTitle(tabDefinition.getTitle());
        drawerList.setItemChecked(index, true);
        drawerList.setVisibility(View.GONE);

        // Stays null for every content type except HOME and WEB.
        Fragment fragment = null;
        switch (tabDefinition.getContentItem().getContentType()) {
            case HOME:
                fragment = new HomeFragment();
                break;
            case WEB:
                // The cast holds because webContentItem is the only factory that makes WEB items,
                // and it stores a WebViewFragment.Content.
                fragment = WebViewFragment.newInstance((WebViewFragment.Content) tabDefinition.getContentItem().getContent());
                break;
        }

        // Tabs of the other content types have no screen yet: their content area stays empty.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Fragment current = getFragmentManager().findFragmentById(R.id.content_frame);
        if (current != null) {
            transaction.remove(current);
        }
        if (fragment != null) {
            transaction.add(R.id.content_frame, fragment);
        }
        // commit is asynchronous, so the new fragment is in place only after the main looper runs;
        // the tests idle it before looking.
        transaction.commit();
    }
}
