/*
 * Stand-in for AgentWeb 4.0.x (com.just.agentweb), not the real library: only the members this app
 * calls, over android.webkit.WebView placed in the given parent ViewGroup.
 */
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.net.URISyntaxException;

/**
 * AgentWeb's own client: http(s) pages load in the WebView; other schemes open another app as
 * OpenOtherPageWays says; every call is handed on to the app's WebViewClient. A failed main frame
 * shows the error page.
 */
public class DefaultWebClient extends android.webkit.WebViewClient {

    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }

    private final Activity mActivity;
    private final android.webkit.WebViewClient mDelegate;
    private final OpenOtherPageWays mWays;
    private final boolean mInterceptUnknownUrl;
    private final AgentWeb mAgentWeb;
    private boolean mMainFrameError;

    DefaultWebClient(Activity activity, android.webkit.WebViewClient delegate, OpenOtherPageWays ways,
                     boolean interceptUnknownUrl, AgentWeb agentWeb) {
        mActivity = activity;
        mDelegate = delegate != null ? delegate : new android.webkit.WebViewClient();
        mWays = ways != null ? ways : OpenOtherPageWays.ASK;
        mInterceptUnknownUrl = interceptUnknownUrl;
        mAgentWeb = agentWeb;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (isWebUrl(url)) {
            return false;
        }
        return openOther(url) || mInterceptUnknownUrl || mDelegate.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (isWebUrl(url)) {
            return false;
        }
        return openOther(url) || mInterceptUnknownUrl || mDelegate.shouldOverrideUrlLoading(view, url);
    }

    private static boolean isWebUrl(String url) {
        return url.startsWith("http:") || url.startsWith("https:");
    }

    /** Opens a non-web URL in the app that handles it; false when no app does. */
    private boolean openOther(String url) {
        final Intent intent;
        try {
            intent = url.startsWith("intent:")
                    ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } catch (URISyntaxException e) {
            return false;
        }
        if (mActivity == null || intent.resolveActivity(mActivity.getPackageManager()) == null) {
            return false;
        }
        // Every non-web scheme goes through OpenOtherPageWays here. The library opens tel:, sms:,
        // mailto: and geo: links directly, without asking.
        switch (mWays) {
            case DERECT:
                mActivity.startActivity(intent);
                break;
            case ASK:
                new AlertDialog.Builder(mActivity)
                        .setMessage("您需要离开当前应用打开其他应用吗？")
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mActivity.startActivity(intent);
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mMainFrameError = false;
        mDelegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        mAgentWeb.showErrorPage(mMainFrameError);
        mDelegate.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            mMainFrameError = true;
        }
        mDelegate.onReceivedError(view, request, error);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        mMainFrameError = true;
        mDelegate.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        mDelegate.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return mDelegate.shouldInterceptRequest(view, request);
    }
}
