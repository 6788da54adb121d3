/*
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview), not the real library: only the
 * members this app calls. The pickers show as dialogs over android's NumberPicker and DatePicker and
 * report the choice when confirmed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
