/*
 * Shows the logged-in user's shop page in an AgentWeb web view placed inside mLinearLayout.
 * initData takes the shop URL from the session and builds the web view with the custom settings,
 * client and permission interceptor. It loads the URL, then widens the viewport and extends the
 * user agent. The settings object routes downloads to downloadListener, which configures each
 * download as it starts, and the client logs how long each page took. The reload and back buttons
 * act on the same web view, and onDestroyView destroys it and clears its cache.
 */
package com.gardavex.KEUFWJUZKIO.ui.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseFragment;
import com.gardavex.KEUFWJUZKIO.ui.activity.ShopActivity;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.WebListenerManager;
import com.just.agentweb.WebViewClient;
import com.just.agentweb.download.DefaultDownloadImpl;
import com.just.agentweb.download.DownloadListener;
import com.just.agentweb.download.Extra;

import app.util.LogUtils;
import app.util.SessionManager;

import java.util.HashMap;

public class ShopFragment extends BaseFragment {

    /**
     * The log tag is taken from ShopActivity's simple name, so log lines carry that tag.
     */
    private static final String TAG = ShopActivity.class.getSimpleName();
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private AgentWeb agentWeb;
    private String url;

    @Override
    public int intiLayout() {
        return R.layout.fragment_shop;
    }

    @Override
    public void initData() {
        //获取url
        // 未登录时没有商城地址，页面留空
        url = SessionManager.isLoggedIn(getContext()) ? SessionManager.getUser(getContext()).getShop_url() : "";
        LogUtils.logS("murl==" + url);
        // The web view fills mLinearLayout. Links that would open elsewhere
        // ask the user first.
        agentWeb = AgentWeb.with(getActivity())
                .setAgentWebParent(mLinearLayout, -1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(-1, 3)
                .setAgentWebWebSettings(createWebSettings())
                .setWebViewClient(webViewClient)
                .setPermissionInterceptor(permissionInterceptor)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .additionalHttpHeader(url, "cookie", "YOUR_COOKIE_VALUE")
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);


        // Lays the page out at its own viewport width and zooms out to fit the screen.
        agentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        agentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        // Keeps the default user agent and appends the suffix instead of replacing it.
        String userAgentString = agentWeb.getWebCreator().getWebView().getSettings().getUserAgentString();
        agentWeb.getWebCreator().getWebView().getSettings().setUserAgentString(userAgentString + "/appSharIt");
    }

    @Override
    public void loadLazyData() {

    }

    /**
     * Settings whose downloader sends web downloads through downloadListener. setDownloader reads
     * the AgentWeb stored by bindAgentWebSupport, so it relies on that call having come first.
     */
    public IAgentWebSettings createWebSettings() {
        return new AbsAgentWebSettings() {
            private AgentWeb agentWeb;

            @Override
            public void bindAgentWebSupport(AgentWeb agentWeb) {
                this.agentWeb = agentWeb;
            }

            @Override
            public WebListenerManager setDownloader(WebView webView, android.webkit.DownloadListener downloadListener) {
                // The passed downloadListener is replaced. DefaultDownloadImpl gets this
                // fragment's listener and the interceptor, and the web view's context is cast to
                // Activity.
                return super.setDownloader(webView,
                        DefaultDownloadImpl.create((Activity) webView.getContext(),
                                webView, ShopFragment.this.downloadListener, agentWeb.getPermissionInterceptor()));
            }
        };

    }

    /**
     * Logs each permission request and returns false for every one, so none is stopped here.
     */
    PermissionInterceptor permissionInterceptor = new PermissionInterceptor() {
        @Override
        public boolean intercept(String url, String[] permissions, String action) {
            Log.i(TAG, "mUrl:" + url + "  permission:" + permissions.toString() + " action:" + action);
            return false;
        }

    };



    DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onProgress(String url, long downloaded, long length, long usedTime) {
            // Divides as float so that partial progress is not truncated to 0. For example, 512 of
            // 2048 bytes gives 25.
            int progress = (int) (downloaded / Float.valueOf(length) * 100);
            LogUtils.logI("onProgress:" + progress);
            super.onProgress(url, downloaded, length, usedTime);
        }

        @Override
        public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
            // Returns false for every result and takes no action of its own.
            return false;
        }

        @Override
        public boolean onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
            LogUtils.logI("onStart:" + url);
            // Each download resumes from a break point and allows 6000 ms to connect. It has 10 *
            // 60 * 1000 = 600000 ms as block time and no practical overall timeout. It runs in
            // parallel, shows an indicator, opens when done and is forced.
            extra.setBreakPointDownload(true)
                    .setConnectTimeOut(6000)
                    .setBlockMaxTime(10 * 60 * 1000)
                    .setDownloadTimeOut(Long.MAX_VALUE)
                    .setParallelDownload(true)
                    .setEnableIndicator(true)
                    .setAutoOpen(true)
                    .setForceDownload(true);
            return false;
        }
    };



    private WebViewClient webViewClient = new WebViewClient() {
        // Start time per URL, read in onPageFinished to log how long that page took.
        private HashMap<String, Long> startTimes = new HashMap<>();

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            Log.i(TAG, "mUrl:" + url + " onPageStarted  target:" + ShopFragment.this.url);
            startTimes.put(url, System.currentTimeMillis());
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
            LogUtils.logS("onPageFinished url==" + url);
            // A finish with no recorded start is skipped. A start at 1000 ms and a finish at 1450
            // ms logs 450.
            if (startTimes.get(url) != null) {
                long endTime = System.currentTimeMillis();
                Long startTime = startTimes.get(url);
                Log.i(TAG, "  page mUrl:" + url + "  used time:" + (endTime - startTime));
            }
        }

        // This override and the others below only delegate to the base client.
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

    };


    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the web view's life cycle along with the fragment view, then clears its cache.
        agentWeb.getWebLifeCycle().onDestroy();
        agentWeb.clearWebCache();
    }

    /**
     * Reload refreshes the current page. Back moves only when the web view has history; otherwise
     * the click does nothing.
     */
    @OnClick({R.id.reloadButton, R.id.backButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reloadButton:
                agentWeb.getWebCreator().getWebView().reload();

                break;
            case R.id.backButton:
                if (agentWeb.getWebCreator().getWebView().canGoBack()) {
                    agentWeb.getWebCreator().getWebView().goBack(); //返回上一页面
                }
                break;
        }
    }
}
