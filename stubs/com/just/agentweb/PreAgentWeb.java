/*
 * Stand-in for AgentWeb 4.0.x (com.just.agentweb), not the real library: only the members this app
 * calls, over android.webkit.WebView placed in the given parent ViewGroup.
 */
package com.just.agentweb;

public class PreAgentWeb {
    private final AgentWeb mAgentWeb;
    private boolean mIsReady;

    PreAgentWeb(AgentWeb agentWeb) {
        mAgentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        if (!mIsReady) {
            mAgentWeb.ready();
            mIsReady = true;
        }
        return this;
    }

    public AgentWeb go(String url) {
        ready();
        mAgentWeb.go(url);
        return mAgentWeb;
    }
}
