/*
 * Requests an AdCheckBean from the API service and hands the outcome to a ResultCallback. execute
 * passes the shared MyApplication.AUTH value to loadAdCheck. loadAdCheck sends it with the mParams
 * map, applies BaseModel's setThread transformer and subscribes a BaseObserver whose hooks each
 * forward one kind of outcome to the callback.
 */
package app.model;

import com.gardavex.KEUFWJUZKIO.base.BaseEntity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseObserver;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import com.gardavex.KEUFWJUZKIO.bean.AdCheckBean;
import app.net.ResultCallback;
import app.net.RetrofitClient;
import io.reactivex.disposables.Disposable;

public class AdCheckModel extends BaseModel<AdCheckBean> {
    @Override
    public void execute(ResultCallback<AdCheckBean> callback) {
        loadAdCheck(MyApplication.AUTH,callback);
    }

    public void loadAdCheck(String auth, ResultCallback callback) {
        // mParams is read here, when the request is built, so parameters must be set on this model
        // before execute or loadAdCheck is called.
        RetrofitClient.getInstance().getApiService().getAdCheck(auth,mParams.getMap())
                .compose(setThread())
                .subscribe(new BaseObserver<AdCheckBean>() {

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
                    public void onSuccees(BaseEntity<AdCheckBean> t) throws Exception {
                        // A reply with isSuccess false goes to onFailure with errno and errmsg,
                        // kept apart from onError, which carries thrown errors.
                        if (t.isSuccess()) {
                            callback.onSuccess(t.getErrmsg(),t.getResult());
                        } else {
                            callback.onFailure(t.getErrno(),t.getErrmsg());
                        }
                    }
                });

    }
}
