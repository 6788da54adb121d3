package com.gardavex.KEUFWJUZKIO.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import app.ui.dialog.LoadingDialog;

import g.a.l;
import g.a.q;
import g.a.r;
import g.a.x.b.a_2;

import k.a.a.c_2;

public abstract class BaseFragment extends Fragment implements BaseView {
    public static final int MOVE_UPDATA = 1;
    public static final int MOVE_LOADING = 2;
    public static Toast toast = null;
    public boolean isViewInitiated;
    public boolean isVisibleToUser;
    public boolean isDataInitiated = false;


    public View mContentView;
    public LoadingDialog loadingDialog;

    public abstract int intiLayout();

    public abstract void initData();

    public abstract void loadLazyData();

    /**
     * 是否绑定eventbus
     */
    public abstract boolean isBindEventBus();
    public FragmentActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //启用Fragment的OptionsMenu
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(intiLayout(), container, false);
        ButterKnife.bind(this, mContentView);
        init();
        initData();
        return mContentView;
    }

    private void init() {
        if (isBindEventBus()&& !c_2.c().j(this)) {
            c_2.c().p(this);
        }
        loadingDialog = new LoadingDialog(getActivity());
    }

    public View getContentView() {
        return mContentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            prepareFetchData();
        }
    }

    /**
     * 可见且视图已初始化时懒加载数据
     *
     * @param forceUpdate 为true时即使已加载过也重新加载
     */
    public void prepareFetchData(boolean forceUpdate) {
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            loadLazyData();
            isDataInitiated = true;
        }
    }

    public void prepareFetchData() {
        prepareFetchData(false);
    }

    public void checkActivityAttached() {
        if (getActivity() == null) {
            throw new ActivityNotAttachedException();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.bind(getActivity()).unbind();
    }

    @Override
    public void onDestroy() {
        if ( isBindEventBus()&&c_2.c().j(this)) {
            c_2.c().s(this);
        }
        mContentView = null;
        super.onDestroy();
    }


    /**
     * 切换线程
     */
    public <T> r<T, T> setThread() {
        return new r<T, T>() {
            @Override
            public q<T> apply(l<T> upstream) {
                return upstream.subscribeOn(g.a.f0.a_2.b()).observeOn(a_2.a());
            }
        };
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }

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
    public void showErr() {

    }


    @Override
    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public boolean isAttachedContext() {
        return getActivity() != null;
    }

    public static class ActivityNotAttachedException extends RuntimeException {
        public ActivityNotAttachedException() {
            super("Fragment has disconnected from Activity ! - -.");
        }
    }

}
