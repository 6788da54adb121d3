/*
 * Stand-in for AgentWeb 4.0.x (com.just.agentweb), not the real library: only the members this app
 * calls, over android.webkit.WebView placed in the given parent ViewGroup.
 */
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.HashMap;
import java.util.Map;

public final class AgentWeb {

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final Activity mActivity;
    private final FrameLayout mFrame;
    private final WebView mWebView;
    private final ProgressBar mIndicator;
    private final IAgentWebSettings mAgentWebSettings;
    private final PermissionInterceptor mPermissionInterceptor;
    private final Map<String, Map<String, String>> mHttpHeaders;
    private final int mErrorLayout;
    private final int mReloadViewId;
    private final DefaultWebClient mWebClient;
    private View mErrorView;
    private boolean mDestroyed;

    private AgentWeb(CommonBuilder b) {
        mActivity = b.activity;
        mAgentWebSettings = b.settings != null ? b.settings : new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }
        };
        mPermissionInterceptor = b.permissionInterceptor;
        mHttpHeaders = b.headers;
        mErrorLayout = b.errorLayout;
        mReloadViewId = b.reloadViewId;

        mFrame = new FrameLayout(mActivity);
        mWebView = new WebView(mActivity);
        mFrame.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
        if (b.indicatorHeightDp > 0) {
            mIndicator = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
            mIndicator.setMax(100);
            mIndicator.setIndeterminate(false);
            int color = b.indicatorColor == -1 ? Color.parseColor("#1aad19") : b.indicatorColor;
            mIndicator.setProgressTintList(ColorStateList.valueOf(color));
            int height = (int) (b.indicatorHeightDp * mActivity.getResources().getDisplayMetrics().density + 0.5f);
            mFrame.addView(mIndicator, new FrameLayout.LayoutParams(-1, height));
            mIndicator.setVisibility(View.GONE);
        } else {
            mIndicator = null;
        }
        if (b.layoutParams != null) {
            b.parent.addView(mFrame, b.index, b.layoutParams);
        } else {
            b.parent.addView(mFrame, b.index);
        }
        mWebClient = new DefaultWebClient(mActivity, b.webViewClient, b.openOtherPageWays, b.interceptUnknownUrl, this);
    }

    public static AgentBuilder with(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("activity can not be null .");
        }
        return new AgentBuilder(activity);
    }

    void ready() {
        mAgentWebSettings.toSetting(mWebView);
        if (mAgentWebSettings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) mAgentWebSettings).bindAgentWeb(this);
        }
        if (mAgentWebSettings instanceof WebListenerManager) {
            ((WebListenerManager) mAgentWebSettings).setDownloader(mWebView, null);
        }
        mWebView.setWebViewClient(mWebClient);
        // Only loading progress is handled here. The library's own chrome client also serves page
        // file choosers, geolocation prompts and full-screen video, and this stub provides none of
        // these.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mIndicator != null) {
                    mIndicator.setProgress(newProgress);
                    mIndicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    void go(String url) {
        Map<String, String> headers = mHttpHeaders.get(url);
        if (headers != null) {
            mWebView.loadUrl(url, headers);
        } else {
            mWebView.loadUrl(url);
        }
    }

    /** Shows or hides the app's error page over the web view after a main-frame load. */
    void showErrorPage(boolean show) {
        if (!show) {
            if (mErrorView != null) {
                mErrorView.setVisibility(View.GONE);
            }
            return;
        }
        if (mErrorLayout == -1 || mErrorLayout == 0) {
            return;
        }
        if (mErrorView == null) {
            mErrorView = LayoutInflater.from(mActivity).inflate(mErrorLayout, mFrame, false);
            View reload = mReloadViewId == -1 ? mErrorView : mErrorView.findViewById(mReloadViewId);
            if (reload != null) {
                reload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mWebView.reload();
                    }
                });
            }
            mFrame.addView(mErrorView);
        }
        mErrorView.setVisibility(View.VISIBLE);
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return mWebView;
            }
        };
    }

    public IAgentWebSettings getAgentWebSettings() {
        return mAgentWebSettings;
    }

    /**
     * The interceptor is only stored and handed back. In the library it is asked before a page's
     * permission requests, such as location or camera, go ahead. This stub never calls it.
     */
    public PermissionInterceptor getPermissionInterceptor() {
        return mPermissionInterceptor;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !mDestroyed && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                if (!mDestroyed) {
                    mWebView.onResume();
                    mWebView.resumeTimers();
                }
            }

            @Override
            public void onPause() {
                if (!mDestroyed) {
                    mWebView.onPause();
                    mWebView.pauseTimers();
                }
            }

            @Override
            public void onDestroy() {
                if (mDestroyed) {
                    return;
                }
                mDestroyed = true;
                mWebView.stopLoading();
                ViewGroup parent = (ViewGroup) mFrame.getParent();
                if (parent != null) {
                    parent.removeView(mFrame);
                }
                mFrame.removeView(mWebView);
                mWebView.removeAllViews();
                mWebView.destroy();
            }
        };
    }

    public AgentWeb clearWebCache() {
        if (!mDestroyed) {
            mWebView.clearCache(true);
        }
        return this;
    }

    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams lp) {
            return new IndicatorBuilder(new CommonBuilder(activity, parent, index, lp));
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            builder.indicatorColor = color;
            builder.indicatorHeightDp = heightDp;
            return builder;
        }
    }

    public static final class CommonBuilder {
        final Activity activity;
        final ViewGroup parent;
        final int index;
        final ViewGroup.LayoutParams layoutParams;
        int indicatorColor = -1;
        int indicatorHeightDp;
        IAgentWebSettings settings;
        android.webkit.WebViewClient webViewClient;
        PermissionInterceptor permissionInterceptor;
        SecurityType securityType = SecurityType.DEFAULT_CHECK;
        int errorLayout = -1;
        int reloadViewId = -1;
        final Map<String, Map<String, String>> headers = new HashMap<>();
        DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        boolean interceptUnknownUrl;

        CommonBuilder(Activity activity, ViewGroup parent, int index, ViewGroup.LayoutParams lp) {
            this.activity = activity;
            this.parent = parent;
            this.index = index;
            this.layoutParams = lp;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings agentWebSettings) {
            this.settings = agentWebSettings;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setPermissionInterceptor(PermissionInterceptor permissionInterceptor) {
            this.permissionInterceptor = permissionInterceptor;
            return this;
        }

        /** Kept for the real API: the strict check only concerns JavaScript interfaces, and none is added. */
        public CommonBuilder setSecurityType(SecurityType type) {
            this.securityType = type;
            return this;
        }

        public CommonBuilder setMainFrameErrorView(int errorLayout, int clickViewId) {
            this.errorLayout = errorLayout;
            this.reloadViewId = clickViewId;
            return this;
        }

        public CommonBuilder additionalHttpHeader(String url, String k, String v) {
            Map<String, String> map = headers.get(url);
            if (map == null) {
                map = new HashMap<>();
                headers.put(url, map);
            }
            map.put(k, v);
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            this.openOtherPageWays = openOtherPageWays;
            return this;
        }

        public CommonBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            if (parent == null) {
                throw new NullPointerException("ViewGroup is null,Please check your parameters .");
            }
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
