/*
 * Loads a page of the server into a WebView at Constant.SERVER_URL plus the page name the subclass
 * passes. The progress bar tracks loading, a main-frame error swaps the WebView for the error
 * view, and clickRefreshView swaps them back and reloads.
 */
package com.bj.buerteacher.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bj.buerteacher.R;
import com.bj.buerteacher.api.Constant;

/**
 * A page of the school server: the bar shows the loading progress, and when the page fails the
 * error view shows instead; tapping it loads the page again. The subclass's committed binding sets
 * the views.
 */
public abstract class WebPageActivity extends TitleBarActivity {
    WebView web_content;
    ProgressBar progressBar;
    LinearLayout llErrorContent;
    /**
     * Page name relative to SERVER_URL, for example "help.html" for the help screen.
     */
    private final String page;

    protected WebPageActivity(String title, String page) {
        super(R.layout.activity_web, title);
        this.page = page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        web_content.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides only at 100, so a load that stops below 100 keeps it showing.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        web_content.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors of sub-resources such as images are ignored; the error view shows only
                // when the page itself fails.
                if (request.isForMainFrame()) {
                    web_content.setVisibility(View.GONE);
                    llErrorContent.setVisibility(View.VISIBLE);
                }
            }
        });
        web_content.loadUrl(Constant.SERVER_URL + page);
    }

    public void clickRefreshView() {
        llErrorContent.setVisibility(View.GONE);
        web_content.setVisibility(View.VISIBLE);
        // reload repeats the last load, the same page address, rather than building it again.
        web_content.reload();
    }
}
