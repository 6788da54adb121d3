/*
 * Fetches configuration: execute passes the shared MyApplication.AUTH token to requestConfig,
 * which sends it alongside mParams' parameter map. An anonymous BaseObserver then converts the
 * outcome into ResultCallback calls. A fresh request goes out on every execute, and the parameters
 * are read at that moment.
 */
package app.model;

import com.gardavex.KEUFWJUZKIO.base.BaseEntity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseObserver;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import com.gardavex.KEUFWJUZKIO.bean.ConfigBean;
import app.net.ResultCallback;
import app.net.RetrofitClient;
import io.reactivex.disposables.Disposable;

/**
 * Fetches configuration with the login token in MyApplication.AUTH and hands the ConfigBean result to
 * a ResultCallback.
 */
public class ConfigModel extends BaseModel<ConfigBean> {

    public void requestConfig(String auth, final ResultCallback callback){
        RetrofitClient.getInstance().getApiService().getConfig(auth,mParams.getMap())
                .compose(setThread())
                .subscribe(new BaseObserver<ConfigBean>() {
                    @Override
                    public void onRequestStart(Disposable d) {

                    }

                    @Override
                    public void onSuccees(BaseEntity<ConfigBean> t) throws Exception {
                        // A successful envelope delivers its ConfigBean to onSuccess. Any other
                        // reply sends errno and errmsg to onFailure.
                        if (t.isSuccess()) {
                            callback.onSuccess(t.getErrmsg(),t.getResult());
                        } else {
                            callback.onFailure(t.getErrno(), t.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Exceptions reach the caller reduced to their message and the
                        // network-error flag.
                        callback.onError(e.getMessage(),isNetWorkError);
                    }

                    @Override
                    public void onComplete() {
                        // super.onComplete() precedes the caller's onComplete.
                        super.onComplete();
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void execute(final ResultCallback<ConfigBean> callback) {
        requestConfig(MyApplication.AUTH, callback);
    }
}
