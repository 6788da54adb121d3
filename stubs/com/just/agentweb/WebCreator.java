/*
 * Stand-in for AgentWeb 4.0.x (com.just.agentweb), not the real library: only the members this app
 * calls, over android.webkit.WebView placed in the given parent ViewGroup.
 */
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
