/*
 * Checks, under Robolectric with a logged-in StandIn rule, three things. WebViewActivity loads the
 * URL from its "url" extra, copies the page title into tvTitle once the page finishes, and
 * finishes on Back. ShopFragment and ShopActivity load their shop URLs. Every WebView is reached
 * as the first child of the first child of mLinearLayout.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.ui.fragment.ShopFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.StandIn;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Rule
    public final StandIn backend = new StandIn().loggedIn();

    @Test
    public void loadsALocalPageAndShowsItsTitle() {
        // The page URL is built from the rule's server URL, so the load goes to the server the
        // StandIn rule runs.
        String url = backend.server.url() + "page.html";
        ActivityController<WebViewActivity> c = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", url)).setup();
        WebViewActivity a = c.get();
        // The WebView is not found by id but by position, so a change to the nesting under
        // mLinearLayout breaks this cast.
        WebView web = (WebView) ((ViewGroup) a.mLinearLayout.getChildAt(0)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Robolectric does not finish page loads by itself, so the test calls the client's
        // onPageFinished by hand; only then is the title copied into tvTitle.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(web.getTitle(), a.tvTitle.getText().toString());

        // Back after a single loaded page must finish the activity rather than leave it open.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
        // Runs the rest of the lifecycle so the activity's teardown also runs in the test.
        c.pause().stop().destroy();
    }

    @Test
    public void shopsShowTheirLinks() {
        // ShopFragment is hosted in a bare FragmentActivity, so its loading must not depend on a
        // particular host activity.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ShopFragment()).commitNow();
        WebView shop = (WebView) ((ViewGroup) ((ViewGroup) host.findViewById(R.id.mLinearLayout)).getChildAt(0)).getChildAt(0);
        assertEquals("https://shop.example/", shadowOf(shop).getLastLoadedUrl());

        ShopActivity a = Robolectric.buildActivity(ShopActivity.class, new Intent().putExtra("url", "https://shop.example/a")).setup().get();
        WebView web = (WebView) ((ViewGroup) a.mLinearLayout.getChildAt(0)).getChildAt(0);
        assertEquals("https://shop.example/a", shadowOf(web).getLastLoadedUrl());
    }
}
