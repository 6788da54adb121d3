/*
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview), not the real library: only the
 * members this app calls. The pickers show as dialogs over android's NumberPicker and DatePicker and
 * report the choice when confirmed.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private float lineSpacingMultiplier = 1.6f;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Spacing between rows, as a multiple of the text height. */
    public OptionsPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        // Here the multiplier only sets padding above and below the whole picker, not the spacing
        // between rows as in the library.
        return new OptionsPickerView<>(context, listener, lineSpacingMultiplier);
    }
}
