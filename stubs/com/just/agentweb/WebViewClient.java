/*
 * Stand-in for AgentWeb 4.0.x (com.just.agentweb), not the real library: only the members this app
 * calls, over android.webkit.WebView placed in the given parent ViewGroup.
 */
package com.just.agentweb;

/** The app's page callbacks; AgentWeb's DefaultWebClient hands each call on to it. */
public class WebViewClient extends android.webkit.WebViewClient {
}
