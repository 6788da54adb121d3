/*
 * Requests getGenericInfo from the API service without a typed result and passes the outcome to a
 * ResultCallback. execute supplies MyApplication.AUTH to loadGenericInfo. loadGenericInfo adds the
 * mParams map, applies BaseModel's setThread transformer and subscribes a raw BaseObserver that
 * maps completion, errors and server replies onto the callback.
 */
package app.model;

import com.gardavex.KEUFWJUZKIO.base.BaseEntity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseObserver;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import app.net.ResultCallback;
import app.net.RetrofitClient;
import io.reactivex.disposables.Disposable;

public class GenericInfoModel extends BaseModel {
    @Override
    public void execute(ResultCallback callback) {
        // AUTH is read at call time, so a token changed later affects only later requests.
        loadGenericInfo(MyApplication.AUTH,callback);
    }

    public void loadGenericInfo(String auth, ResultCallback callback) {
        RetrofitClient.getInstance().getApiService().getGenericInfo(auth,mParams.getMap())
                .compose(setThread())
                .subscribe(new BaseObserver() {

                    @Override
                    public void onRequestStart(Disposable disposable) {

                    }

                    @Override
                    public void onComplete() {
                        // BaseObserver's completion handling runs first, then the callback's
                        // onComplete.
                        super.onComplete();
                        callback.onComplete();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        callback.onError(e.getMessage(),isNetWorkError);
                    }

                    @Override
                    public void onSuccees(BaseEntity t) throws Exception {
                        if (t.isSuccess()) {
                            callback.onSuccess(t.getErrmsg(), "t.getResult()");
                        } else {
                            // Server replies with isSuccess false go to onFailure with errno and
                            // errmsg, distinct from the onError path.
                            callback.onFailure(t.getErrno(),t.getErrmsg());
                        }
                    }
                });

    }
}
