/*
 * Shows a Content's URL in a WebView. newInstance puts the Content in a field rather than in
 * fragment arguments. Because the instance is retained, the same object and its content live on
 * across configuration changes. Each onCreateView builds a new WebView and loads content.url, and
 * mainContentView returns that view.
 */
package com.velderex.ConferenceApp.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velderex.ConferenceApp.Providers.RemoteContentProvider;

/**
 * A tab that shows its Content in a WebView.
 */
public class WebViewFragment extends BaseFragment {
    /**
     * Set only by newInstance; it must be set before onCreateView, which reads content.url.
     */
    Content content;
    WebView webView;

    public WebViewFragment() {
        // Keeps the content across configuration changes.
        setRetainInstance(true);
    }

    public static WebViewFragment newInstance(Content content) {
        WebViewFragment fragment = new WebViewFragment();
        fragment.content = content;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new WebView is built on each view creation, so the page reloads after every rebuild.
        webView = new WebView(getActivity());
        // Links on the page load in this WebView too.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(content.url);
        return webView;
    }

    @Override
    public View mainContentView() {
        return webView;
    }

    /**
     * What a WebViewFragment shows.
     */
    public static class Content {
        final String url;
        final RemoteContentProvider provider;

        private Content(String url, RemoteContentProvider provider) {
            this.url = url;
            this.provider = provider;
        }

        /**
         * The only way to build a Content, since the constructor is private.
         */
        public static Content showURLContent(String url, RemoteContentProvider provider) {
            return new Content(url, provider);
        }
    }
}
