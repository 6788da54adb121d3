/*
 * Shows a dialog anchored to the bottom of the screen that fills seven text views from the task
 * record given to the constructor. initViews looks up the views, widens the window to the full
 * screen width, pins it to the bottom, then writes each value with a unit suffix. getLayoutId
 * supplies the layout these views belong to.
 */
package com.gardavex.KEUFWJUZKIO.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.bean.TaskExChangeBean;

import app.ui.dialog.BaseDialog;
import app.util.DisplayUtils;

public class BottomDialog extends BaseDialog {



    @BindView(R.id.tv_text1)
    public TextView tvText1;
    @BindView(R.id.tv_text2)
    public TextView tvText2;
    @BindView(R.id.tv_text3)
    public TextView tvText3;
    @BindView(R.id.tv_text4)
    public TextView tvText4;
    @BindView(R.id.tv_text5)
    public TextView tvText5;
    @BindView(R.id.tv_text6)
    public TextView tvText6;
    @BindView(R.id.tv_text7)
    public TextView tvText7;
    /**
     * Must not be null by the time initViews runs, because every setText call reads from it.
     */
    public TaskExChangeBean.DataBean data;

    public BottomDialog(Context context, TaskExChangeBean.DataBean data) {
        super(context);
        this.data = data;
    }




    @SuppressLint("SetTextI18n")
    @Override
    public void initViews() {
        tvText1 = findViewById(R.id.tv_text1);
        tvText2 = findViewById(R.id.tv_text2);
        tvText3 = findViewById(R.id.tv_text3);
        tvText4 = findViewById(R.id.tv_text4);
        tvText5 = findViewById(R.id.tv_text5);
        tvText6 = findViewById(R.id.tv_text6);
        tvText7 = findViewById(R.id.tv_text7);
        window = getWindow();
        //设置dialog宽度，底部弹出
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The base class's context must be an Activity here, or this cast throws
        // ClassCastException.
        layoutParams.width = DisplayUtils.getScreenWidth((Activity) context);
        window.setGravity(Gravity.BOTTOM);
        // The width and gravity take effect only once the changed attributes are written back to
        // the window.
        window.setAttributes(layoutParams);
        tvText1.setText(data.getTask_id()+"");

        tvText3.setText(data.getTask_total_balance()+"乡豆");
        tvText4.setText(data.getTask_energy()+"");
        tvText5.setText(data.getTask_own_number()+"个");
        tvText6.setText(data.getEnergy_period()+"天");
        tvText7.setText(data.getTask_period()+"天");
        // Only task types 1 and 2 label the price with 乡豆. Every other type, including unknown
        // ones, gets 乡米.
        if (data.getTask_type() == 1 || data.getTask_type() == 2)
            tvText2.setText(data.getTask_price()+"乡豆");
        else
            tvText2.setText(data.getTask_price()+"乡米");

    }






    @Override
    public int getLayoutId() {
        return R.layout.dialog_item_bottom;
    }


}
