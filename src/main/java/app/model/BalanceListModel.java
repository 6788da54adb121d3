/*
 * Fetches a BalanceListBean through the API service and relays the outcome to a ResultCallback.
 * execute passes MyApplication.AUTH to loadBalanceList. loadBalanceList adds the mParams map,
 * applies BaseModel's setThread transformer and subscribes a BaseObserver whose completion,
 * failure and success hooks each call one matching callback method.
 */
package app.model;

import com.gardavex.KEUFWJUZKIO.base.BaseEntity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseObserver;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import com.gardavex.KEUFWJUZKIO.bean.BalanceListBean;
import app.net.ResultCallback;
import app.net.RetrofitClient;
import io.reactivex.disposables.Disposable;

public class BalanceListModel extends BaseModel<BalanceListBean> {
    @Override
    public void execute(ResultCallback<BalanceListBean> callback) {
        loadBalanceList(MyApplication.AUTH,callback);
    }

    /**
     * The callback parameter is raw, so the BalanceListBean given to onSuccess is not type-checked
     * against what the caller's callback expects.
     */
    public void loadBalanceList(String auth, ResultCallback callback) {
        RetrofitClient.getInstance().getApiService().getBalanceList(auth,mParams.getMap())
                .compose(setThread())
                .subscribe(new BaseObserver<BalanceListBean>() {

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
                        // The message comes from the Throwable and is null for an exception built
                        // without one; isNetWorkError is the flag supplied by BaseObserver.
                        callback.onError(e.getMessage(),isNetWorkError);
                    }

                    @Override
                    public void onSuccees(BaseEntity<BalanceListBean> t) throws Exception {
                        if (t.isSuccess()) {
                            callback.onSuccess(t.getErrmsg(),t.getResult());
                        } else {
                            callback.onFailure(t.getErrno(),t.getErrmsg());
                        }
                    }
                });

    }
}
