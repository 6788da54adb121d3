/*
 * Sends the fabulous request: execute forwards MyApplication.AUTH to requestFabulous, which sends
 * it with the mParams map. A BaseObserver turns the reply into ResultCallback calls. The reply
 * carries a FabulousBean, which callers receive through onSuccess when the server reports success.
 */
package app.model;

import com.gardavex.KEUFWJUZKIO.base.BaseEntity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseObserver;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import com.gardavex.KEUFWJUZKIO.bean.FabulousBean;
import app.net.ResultCallback;
import app.net.RetrofitClient;
import io.reactivex.disposables.Disposable;

/**
 * Sends the fabulous request with the login token in MyApplication.AUTH and hands the FabulousBean
 * result to a ResultCallback.
 */
public class FabulousModel extends BaseModel<FabulousBean> {

    public void requestFabulous(String auth, final ResultCallback callback){
        RetrofitClient.getInstance().getApiService().fabulous(auth,mParams.getMap())
                .compose(setThread())
                .subscribe(new BaseObserver<FabulousBean>() {
                    @Override
                    public void onRequestStart(Disposable d) {

                    }

                    @Override
                    public void onSuccees(BaseEntity<FabulousBean> t) throws Exception {
                        // A successful envelope passes its FabulousBean on. A failed one reports
                        // errno and errmsg through onFailure.
                        if (t.isSuccess()) {
                            callback.onSuccess(t.getErrmsg(),t.getResult());
                        } else {
                            callback.onFailure(t.getErrno(), t.getErrmsg());
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // The Throwable itself is not passed on; only its message and the
                        // network-error flag are.
                        callback.onError(e.getMessage(),isNetWorkError);
                    }

                    @Override
                    public void onComplete() {
                        // super.onComplete() runs before the caller is notified.
                        super.onComplete();
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void execute(ResultCallback<FabulousBean> callback) {
        requestFabulous(MyApplication.AUTH, callback);
    }

}
