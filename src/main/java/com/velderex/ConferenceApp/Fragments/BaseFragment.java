package com.velderex.ConferenceApp.Fragments;

import android.app.Fragment;
import android.view.View;

/**
 * Base of the tab screens that DrawerActivity shows.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * The view that holds the screen's content.
     */
    public abstract View mainContentView();
}
