/*
 * Screen contract presenters use for a context, loading dialogs, errors and toasts.
 */
package com.gardavex.KEUFWJUZKIO.base;

import android.content.Context;

public interface BaseView {

    Context getContext();

    void hideLoading();

    void showLoading();

    void showErr();

    void showToast(String msg);

}
