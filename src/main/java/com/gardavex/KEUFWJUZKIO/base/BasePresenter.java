/*
 * MVP presenter base that holds its view between attachView and detachView and drives a loading
 * dialog and a shared toast through that view's context.
 */
package com.gardavex.KEUFWJUZKIO.base;

import android.widget.Toast;

import app.ui.dialog.LoadingDialog;

public class BasePresenter<V extends BaseView> {
    public static final int MOVE_UPDATA = 1;
    public static final int MOVE_LOADING = 2;


    public V mvpView;
    public LoadingDialog loadingDialog;
    public static Toast toast=null;


    public void attachView(V view){
        this.mvpView =view;
    }

    public void detachView(){
        this.mvpView=null;
    }

    /** 判断View是否完成关联 */
    public boolean isViewAttached() {
        return mvpView !=null;
   }

    public V getView() {
        return mvpView;
    }


    /**
     * 显示加载对话框
     */
    public void showLoading() {
        if (loadingDialog==null){
            // The dialog is built from the attached view's context, so a view must be attached the
            // first time showLoading or hideLoading runs.
            loadingDialog = new LoadingDialog(getView().getContext());
        }
        loadingDialog.show();
    }

    public void showLoading(String text) {
        if (loadingDialog==null){
            loadingDialog = new LoadingDialog(getView().getContext());
        }
        loadingDialog.show();
    }


    /**
     *  隐藏加载对话框
     */
    public void hideLoading() {
        if (loadingDialog==null){
            loadingDialog = new LoadingDialog(getView().getContext());
        }
       loadingDialog.dismiss();
    }


    /**
     *  Toast提示
     */
    public void showToast(String msg){
        if (toast==null){
            // Built on the application context and kept static, so all presenters share it and
            // later calls only change its text.
            toast=Toast.makeText(mvpView.getContext().getApplicationContext(), msg, Toast.LENGTH_SHORT);
        }else {
            toast.setText(msg);
        }
        toast.show();
    }

}
