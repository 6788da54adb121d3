/*
 * Base screen that sets the subclass layout, binds views, optionally makes the status bar
 * transparent, registers on the default EventBus, then calls initView and initData. It implements
 * BaseView with a loading dialog and one toast shared by all activities. It adds slide transitions
 * to every start and finish, and hides the soft keyboard when a touch lands outside the focused
 * text field.
 */
package com.gardavex.KEUFWJUZKIO.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gardavex.KEUFWJUZKIO.R;

import app.ui.dialog.LoadingDialog;
import app.client.common.util.AppConfig;
import app.client.common.util.StatusBarUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    public static final int MOVE_UPDATA = 1;
    public static final int MOVE_LOADING = 2;

    public LoadingDialog loadingDialog;
    /**
     * Static, so every activity writes into the same Toast; reusing it replaces the text of a
     * visible toast instead of queuing another.
     */
    public static Toast toast = null;


    public abstract int intiLayout();

    public abstract void initView();


    public abstract void initData();


    /**
     * 是否绑定eventbus
     */
    public abstract boolean isBindEventBus();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks views up in it.
        setContentView(intiLayout());

        ButterKnife.bind(this);

        //使状态栏透明
        if(AppConfig.isImmersive()){
            StatusBarUtil.setStatusBarColor(this, 0,null);
            StatusBarUtil.setStatusBarTransparent(this);
        }

        // init runs first so loadingDialog and the EventBus registration exist when initView and
        // initData run.
        init();
        initView();
        initData();
    }

    private void init() {
        loadingDialog = new LoadingDialog(getContext());
        if (isBindEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 跳转页面特效
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Slides the new screen in from the right while this one slides left; finish plays the
        // reverse.
        overridePendingTransition(R.anim.slide_right_in,
                R.anim.slide_left_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        overridePendingTransition(R.anim.slide_right_in,
                R.anim.slide_left_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_right_in,
                R.anim.slide_left_out);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hold,
                R.anim.slide_right_out);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on to super, so the tapped
        // view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    // 判断点击位置是否在获取焦点的输入框之外
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // True only when the focused view is an EditText and the touch falls strictly outside its
        // window rectangle. Example: a field at (100,200) sized 300x50 spans x 100 to 400 and y
        // 200 to 250; a touch at (50,220) gives true, (150,220) gives false, and a point exactly
        // on an edge counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void hideSoftInput(IBinder token) {
        // A view not attached to a window has no token, so the keyboard is left alone then.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        hideLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            // This clears every sticky event on the default bus, not only ones this activity used.
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().unregister(this);
        }

        // Dropping the shared toast makes the next showToast build a fresh one from a live
        // activity.
        if (toast != null) {
            toast = null;
        }
    }


    @Override
    public void showErr() {
        showToast("出错了");
    }


    /**
     * 显示加载对话框
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }

        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }


    /**
     * 隐藏加载对话框
     */
    @Override
    public void hideLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }

        loadingDialog.dismiss();
    }


    @Override
    @SuppressLint("ShowToast")
    public void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }

        toast.show();
    }

    /**
     * 切换线程
     */
    public <T> ObservableTransformer<T, T> setThread() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Pass to compose: upstream work runs on the IO scheduler and observers get
                // results on the main thread.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    @Override
    public Context getContext() {
        return this;
    }

}
