/*
 * Shows the current match's detail HTML, taken from the static GameDetailActivity.cricket, in a
 * WebView with JavaScript on, UTF-8 text and a default font size of 16. When that field is null
 * nothing is loaded. The view is made visible from the client's onPageFinished callback.
 */
package com.zalrelin.RanvijaySingh46.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalrelin.RanvijaySingh46.R;
import com.zalrelin.RanvijaySingh46.activities.GameDetailActivity;


public class PreviewFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preview, container, false);

        // The id is textView, but the view it finds is a WebView.
        WebView webView = view.findViewById(R.id.textView);
        webView.setFocusableInTouchMode(false);
        webView.setFocusable(false);

        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultFontSize(16);


        // The match is whatever the static field holds at view creation. A later change shows only
        // in a new view.
        if (GameDetailActivity.cricket != null) {
            // The HTML string is passed directly with no base URL or history URL. The charset
            // appears both in the mime type and as the encoding argument.
            webView.loadDataWithBaseURL(null, GameDetailActivity.cricket.getMatch_detail(), "text/html; charset=UTF-8", "utf-8", null);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Visibility is switched on only here, after a page has finished loading.
                webView.setVisibility(View.VISIBLE);
            }
        });

        return view;
    }
}
