// Stand-in for AgentWeb (com.just.agentweb): not the library, only what the app calls.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView (JavaScript on, links opened in place) added to a parent view, built by
 * with(activity).setAgentWebParent(..)[.useDefaultIndicator()][.additionalHttpHeader(..)]
 * .createAgentWeb().ready().go(url).
 */
public class AgentWeb {

    private final FrameLayout mFrame;
    private final WebView mWebView;
    private final Map<String, String> mHeaders;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private AgentWeb(Builder builder) {
        mHeaders = builder.mHeaders;
        mFrame = new FrameLayout(builder.mActivity);
        mWebView = new WebView(builder.mActivity);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mFrame.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.mIndicator) {
            // A thin progress bar along the top, hidden once the page has loaded.
            final ProgressBar bar = new ProgressBar(builder.mActivity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            mFrame.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (3 * builder.mActivity.getResources().getDisplayMetrics().density), Gravity.TOP));
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    bar.setProgress(newProgress);
                    bar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            });
        }
        builder.mParent.addView(mFrame, builder.mLayoutParams);
    }

    public AgentWeb ready() {
        return this;
    }

    /** Loads the url, with the additional headers if any were given. */
    public AgentWeb go(String url) {
        if (mHeaders.isEmpty()) {
            mWebView.loadUrl(url);
        } else {
            mWebView.loadUrl(url, mHeaders);
        }
        return this;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    public AgentWebSettings getAgentWebSettings() {
        return new AgentWebSettings();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace();
    }

    /** Goes back in the WebView's history on BACK when it can; true when the key was used. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public static class Builder {
        private final Activity mActivity;
        private final Map<String, String> mHeaders = new HashMap<>();
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private boolean mIndicator;

        Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mParent = parent;
            mLayoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator() {
            mIndicator = true;
            return this;
        }

        public Builder additionalHttpHeader(String name, String value) {
            mHeaders.put(name, value);
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }

    /** Adds Java objects that the page's JavaScript can call. */
    public class JsInterfaceHolder {
        @SuppressLint("JavascriptInterface")
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            mWebView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public class AgentWebSettings {
        public WebSettings getWebSettings() {
            return mWebView.getSettings();
        }
    }

    /** Passes the activity's lifecycle on to the WebView. */
    public class WebLifeCycle {
        public void onPause() {
            mWebView.onPause();
        }

        public void onResume() {
            mWebView.onResume();
        }

        public void onDestroy() {
            ((ViewGroup) mFrame.getParent()).removeView(mFrame);
            mWebView.destroy();
        }
    }

    /** Calls the page's JavaScript. */
    public class JsAccessEntrace {
        /** Calls the page's global function of this name with no arguments. */
        public void quickCallJs(String method) {
            mWebView.evaluateJavascript(method + "()", null);
        }
    }
}
