/*
 * Base fragment that inflates and binds its layout in onCreateView, registers on the default
 * EventBus and runs initData, then defers loadLazyData until the fragment is both visible and its
 * activity is created. Three flags gate this lazy load: isViewInitiated, set in onActivityCreated;
 * isVisibleToUser, from setUserVisibleHint; and isDataInitiated, set after the first load. Either
 * event can arrive first, so both call prepareFetchData. Teardown unbinds the views and
 * unregisters from EventBus.
 */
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
import butterknife.Unbinder;

import app.ui.dialog.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements BaseView {
    public static final int MOVE_UPDATA = 1;
    public static final int MOVE_LOADING = 2;
    public static Toast toast = null;
    public boolean isViewInitiated;
    public boolean isVisibleToUser;
    public boolean isDataInitiated = false;


    public View mContentView;
    public Unbinder unbinder;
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
        // Cached here, so subclasses keep this reference even when getActivity later returns null.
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mContentView = inflater.inflate(intiLayout(), container, false);
        unbinder = ButterKnife.bind(this, mContentView);
        init();
        initData();
        return mContentView;
    }

    private void init() {
        if (isBindEventBus()&& !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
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
        // If the hint arrives before onActivityCreated, prepareFetchData does nothing and the load
        // waits for onActivityCreated.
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
        // Loads once when visible and initiated. Example: a true hint first does nothing;
        // onActivityCreated then loads and sets isDataInitiated, and later visibility toggles skip
        // the load unless forceUpdate is true. isDataInitiated is never reset, so a recreated view
        // does not reload on its own.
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
        // Releases the ButterKnife bindings from onCreateView so fields no longer point at the
        // destroyed view.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Unregistration is skipped if isBindEventBus now returns false, so it must return the
        // same value as at registration.
        if ( isBindEventBus()&&EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mContentView = null;
        super.onDestroy();
    }


    /**
     * 切换线程
     */
    public <T> ObservableTransformer<T, T> setThread() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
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
        // A new Toast each call, so rapid messages queue rather than replace one another.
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
