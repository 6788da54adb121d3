/*
 * Fetches a junior-list payload and reports it through a ResultCallback. execute sends
 * MyApplication.AUTH into request, and request passes it with the current mParams map to
 * getJuniorList. The BaseObserver it subscribes routes a successful response to onSuccess, a
 * failed status to onFailure, and an exception to onError. It then ends with onComplete. The
 * parameters are read when request runs.
 */
package app.model;

import app.net.ResultCallback;
import app.net.RetrofitClient;
import com.gardavex.KEUFWJUZKIO.base.BaseEntity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseObserver;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import com.gardavex.KEUFWJUZKIO.bean.JuniorListBean;
import io.reactivex.disposables.Disposable;

public class JuniorListModel extends BaseModel<JuniorListBean> {

    @Override
    public void execute(ResultCallback<JuniorListBean> callback) {
        request(MyApplication.AUTH, callback);
    }

    public void request(String auth, final ResultCallback callback) {
        RetrofitClient.getInstance().getApiService().getJuniorList(auth, mParams.getMap())
                .compose(setThread())
                .subscribe(new BaseObserver<JuniorListBean>() {
                    @Override
                    public void onRequestStart(Disposable d) {

                    }

                    @Override
                    public void onSuccees(BaseEntity<JuniorListBean> t) throws Exception {
                        // A response with isSuccess false is reported through onFailure with errno
                        // and errmsg, and its result is left unread.
                        if (t.isSuccess()) {
                            callback.onSuccess(t.getErrmsg(), t.getResult());
                        } else {
                            callback.onFailure(t.getErrno(), t.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        // Throwable.getMessage can be null, so the message handed to onError may
                        // be null.
                        callback.onError(t.getMessage(), isNetWorkError);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        callback.onComplete();
                    }
                });
    }
}
