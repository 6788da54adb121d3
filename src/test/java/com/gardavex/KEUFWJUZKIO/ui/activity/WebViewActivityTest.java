package com.gardavex.KEUFWJUZKIO.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.gardavex.KEUFWJUZKIO.ui.WalletStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest extends WalletStandIn {

    @Test
    public void loadsALocalPageAndShowsItsTitle() {
        String url = server.url() + "page.html";
        ActivityController<WebViewActivity> c = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", url)).setup();
        WebViewActivity a = c.get();
        WebView web = (WebView) ((android.view.ViewGroup) a.mLinearLayout.getChildAt(0)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(web.getTitle(), a.tvTitle.getText().toString());

        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
    }
}
