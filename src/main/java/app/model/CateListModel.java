/*
 * Loads a List of CateBean, picking the endpoint from the shared MyApplication.AUTH value. execute
 * uses loadCategories when no token is held and loadCategoriesWithAuth otherwise. Both read the
 * mParams map when the request is built, apply BaseModel's setThread transformer and subscribe a
 * BaseObserver. That observer forwards each outcome to the same ResultCallback methods, so callers
 * handle both paths alike.
 */
package app.model;

import com.gardavex.KEUFWJUZKIO.base.BaseEntity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseObserver;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import com.gardavex.KEUFWJUZKIO.bean.CateBean;
import app.net.ResultCallback;
import app.net.RetrofitClient;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CateListModel extends BaseModel<List<CateBean>> {
    @Override
    public void execute(ResultCallback<List<CateBean>> callback) {
        // Null and empty both count as having no token: AUTH null or "" goes to loadCategories,
        // while a value such as "abc" goes to loadCategoriesWithAuth. The null test must come
        // first, or isEmpty would throw on null.
        if (MyApplication.AUTH == null || MyApplication.AUTH.isEmpty()) {
            loadCategories(callback);
        } else {
            loadCategoriesWithAuth(MyApplication.AUTH,callback);
        }
    }

    /**
     * The callback is raw here, so the List handed to onSuccess is not checked against the
     * caller's element type.
     */
    public void loadCategoriesWithAuth(String auth, ResultCallback callback) {
        RetrofitClient.getInstance().getApiService().getCategoriesWithAuth(auth,mParams.getMap())
                .compose(setThread())
                .subscribe(new BaseObserver<List<CateBean>>() {

                    @Override
                    public void onRequestStart(Disposable disposable) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        callback.onComplete();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        callback.onError(e.getMessage(),isNetWorkError);
                    }

                    @Override
                    public void onSuccees(BaseEntity<List<CateBean>> t) throws Exception {
                        // A server-level rejection (isSuccess false) goes to onFailure with errno
                        // and errmsg, apart from onError, which is used for thrown errors.
                        if (t.isSuccess()) {
                            callback.onSuccess(t.getErrmsg(),t.getResult());
                        } else {
                            callback.onFailure(t.getErrno(),t.getErrmsg());
                        }
                    }
                });

    }

    public void loadCategories(ResultCallback callback) {
        // The public endpoint takes only the mParams map, with no auth value.
        RetrofitClient.getInstance().getApiService().getCategories(mParams.getMap())
                .compose(setThread())
                .subscribe(new BaseObserver<List<CateBean>>() {

                    @Override
                    public void onRequestStart(Disposable disposable) {

                    }

                    @Override
                    public void onComplete() {
                        // As in the authenticated path, BaseObserver's completion handling runs
                        // before the caller hears the request ended.
                        super.onComplete();
                        callback.onComplete();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        callback.onError(e.getMessage(),isNetWorkError);
                    }

                    @Override
                    public void onSuccees(BaseEntity<List<CateBean>> t) throws Exception {
                        if (t.isSuccess()) {
                            callback.onSuccess(t.getErrmsg(),t.getResult());
                        } else {
                            callback.onFailure(t.getErrno(),t.getErrmsg());
                        }
                    }
                });

    }
}
