/*
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview), not the real library: only the
 * members this app calls. The pickers show as dialogs over android's NumberPicker and DatePicker and
 * report the choice when confirmed.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final float lineSpacingMultiplier;
    private List<T> options;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, float lineSpacingMultiplier) {
        this.context = context;
        this.listener = listener;
        this.lineSpacingMultiplier = lineSpacingMultiplier;
    }

    public void setPicker(List<T> optionsItems) {
        this.options = optionsItems;
    }

    public void show() {
        final NumberPicker picker = new NumberPicker(context);
        // A null or empty list still gets one blank row so that the NumberPicker has a valid
        // range; confirming it reports nothing.
        String[] shown = new String[options == null || options.isEmpty() ? 1 : options.size()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = options == null || options.isEmpty() ? "" : String.valueOf(options.get(i));
        }
        picker.setMinValue(0);
        picker.setMaxValue(shown.length - 1);
        picker.setDisplayedValues(shown);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        int pad = (int) (8 * lineSpacingMultiplier * context.getResources().getDisplayMetrics().density);
        picker.setPadding(0, pad, 0, pad);
        new AlertDialog.Builder(context)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null && options != null && !options.isEmpty()) {
                            // The second and third options are always 0 and the view is null,
                            // unlike the library, which passes the picked sub-options and the
                            // clicked view.
                            listener.onOptionsSelect(picker.getValue(), 0, 0, null);
                        }
                    }
                })
                .show();
    }
}
