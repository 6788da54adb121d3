package com.gardavex.KEUFWJUZKIO.ui.activity;

/**
 * The shop opened from the main page: shows the shop link it is given (extra "url") in the same
 * web view as WebViewActivity, whose binding it uses.
 */
public class ShopActivity extends WebViewActivity {
}
