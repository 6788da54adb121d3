/*
 * Shows a web page, taken from the launching intent's url extra, inside an AgentWeb-managed
 * WebView, and routes downloads, permission requests and page events through hooks defined here.
 * initView builds the AgentWeb instance and starts loading, then widens the viewport and tags the
 * user agent. The lifecycle methods forward pause, resume and destroy to that instance, and
 * onKeyDown gives it the first chance at key events. The page title is copied into tvTitle each
 * time a page finishes, and page start times are kept so each load's duration can be logged.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseActivity;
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

import java.util.Arrays;
import java.util.HashMap;

public class WebViewActivity extends BaseActivity {
    private static final String TAG = WebViewActivity.class.getSimpleName();

    /**
     * Set in initView; onPause, onResume and onDestroy use it without a null check, so initView
     * must have run before them.
     */
    private AgentWeb agentWeb;

    private String url;

    @BindView(R.id.llt_web)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int intiLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initData() {

    }



    @Override
    public void initView() {
         // Requires an extras bundle holding a "url" string; with no extras at all, getExtras()
         // returns null and this call throws.
         url=getIntent().getExtras().getString("url");
        LogUtils.logS("murl=="+url);
        // The web view fills mLinearLayout in both width and height. The cookie header is keyed to
        // url.
        agentWeb = AgentWeb.with(this).setAgentWebParent(mLinearLayout

                , -1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))


                .useDefaultIndicator(-1, 3)

                .setAgentWebWebSettings(createAgentWebSettings())

                .setWebViewClient(webViewClient)



                .setPermissionInterceptor(permissionInterceptor)


                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)

                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .additionalHttpHeader(url, "cookie", "COOKIE_PLACEHOLDER")

                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)

                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);
        // These settings are changed after go(url) has already been called on the built instance.
        WebSettings webSettings= agentWeb.getAgentWebSettings().getWebSettings();
            webSettings.setUseWideViewPort(true);
        agentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        // The new user agent is the WebView's current one with "/appSharIt" appended, so a string
        // UA becomes UA/appSharIt.
        String userAgent= agentWeb.getWebCreator().getWebView().getSettings().getUserAgentString();
        agentWeb.getWebCreator().getWebView().getSettings().setUserAgentString(userAgent+"/appSharIt");
    }




    /**
     * Supplies AgentWeb settings whose downloader is replaced. setDownloader reads the permission
     * interceptor from the instance stored by bindAgentWebSupport, so that bind call must come
     * first.
     */
    protected IAgentWebSettings createAgentWebSettings() {
        return new AbsAgentWebSettings() {
            private AgentWeb mAgentWeb;
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }

            @Override
            public WebListenerManager setDownloader(WebView webView, android.webkit.DownloadListener downloadListener) {
                // The downloadListener argument goes unused; DefaultDownloadImpl is built with
                // mDownloadListener instead, and the WebView's context must be an Activity for the
                // cast to succeed.
                return super.setDownloader(webView,
                        DefaultDownloadImpl
                                .create((Activity) webView.getContext(),
                                        webView,
                                        mDownloadListener,
                                        mAgentWeb.getPermissionInterceptor()));


            }
        };
    }


    private DownloadListener mDownloadListener = new DownloadListener() {
        @Override
        public void onProgress(String url, long loaded, long length, long usedTime) {
            // Percentage as an int: loaded 512 of length 2048 gives 512/2048.0 = 0.25, times 100
            // is 25. A zero length makes the float division yield Infinity or NaN, which the cast
            // turns into Integer.MAX_VALUE or 0.
            int progress = (int) ((loaded) / Float.valueOf(length) * 100);
            LogUtils.logI("onProgress:" + progress);
            super.onProgress(url, loaded, length, usedTime);
        }

        @Override
        public boolean onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
            LogUtils.logI("onStart:" + url);


            // Each download is configured here before it starts: resumable, a 6000 ms connect
            // timeout, a block limit of 10 * 60 * 1000 = 600000 ms, no overall limit
            // (Long.MAX_VALUE), parallel, with indicator, auto-open and forced.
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

        @Override
        public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
            return false;
        }
    };






    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();


    }

    /**
     * AgentWeb gets the key first; only if it does not consume the event does the back key close
     * the activity. With agentWeb null, every key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (null != agentWeb) {
            if (agentWeb.handleKeyEvent(keyCode, event)) {
                return true;
            } else {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                    return true;
                }

            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();

        super.onPause();

    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();


    }

    private WebViewClient webViewClient = new WebViewClient() {
        // Maps a url to the time its load started; an entry is overwritten when the same url
        // starts again and is never removed.
        HashMap<String,Long> mPageStartTimes=new HashMap<>();

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);


            tvTitle.setText(view.getTitle());
            LogUtils.logS("onPageFinished url=="+url);


            // Timing is logged only for urls seen by onPageStarted; a start at 1000 ms and a
            // finish at 1350 ms logs used time:350.
            if (mPageStartTimes.get(url)!=null){
                long now=System.currentTimeMillis();
                Long startTime=mPageStartTimes.get(url);
                Log.i(TAG,"  page mUrl:"+url+"  used time:"+(now-startTime));
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);


        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }



        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i(TAG,"mUrl:"+url+" onPageStarted  target:"+WebViewActivity.this.url);

            mPageStartTimes.put(url,System.currentTimeMillis());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {


            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);


        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);

        }
    };


    /**
     * Logs each permission request with its url and action, and returns false for every one of
     * them.
     */
    private PermissionInterceptor permissionInterceptor = new PermissionInterceptor() {
        @Override
        public boolean intercept(String url, String[] permissions, String action) {
            Log.i(TAG, "mUrl:" + url + "  permission:" + Arrays.toString(permissions) + " action:" + action);



            return false;
        }
    };

}
