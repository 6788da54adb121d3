/*
 * Shows a bottom sheet with the share layout. Its only behaviour is closing when rly_click is
 * tapped. onCreateView inflates and binds the layout, then calls init, which does nothing.
 */
package com.gardavex.KEUFWJUZKIO.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardavex.KEUFWJUZKIO.R;

import app.ui.dialog.BaseBottomSheetFragment;

public class ShareDialog extends BaseBottomSheetFragment {

    public View rootView;

    /**
     * The peek height is the screen height in pixels minus 60.
     */
    @Override
    public int getPeekHeight() {
        return getResources().getDisplayMetrics().heightPixels - 60;
    }

    public final void init() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_share_item_bottom, container);
        // Binding wires the rly_click listener. No view fields are injected.
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }


    @OnClick(R.id.rly_click)
    public void onViewClicked() {
        dismiss();
    }
}
