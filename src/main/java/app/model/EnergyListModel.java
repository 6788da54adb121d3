/*
 * Requests the energy list: execute takes the token from the shared MyApplication.AUTH and calls
 * requestEnergyList. requestEnergyList sends the token with mParams' map and subscribes a
 * BaseObserver. The observer maps the reply envelope and any failure onto ResultCallback. Each
 * execute starts a new request using whatever parameters mParams holds then.
 */
package app.model;

import com.gardavex.KEUFWJUZKIO.base.BaseEntity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseObserver;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import com.gardavex.KEUFWJUZKIO.bean.EnergyListBean;
import app.net.ResultCallback;
import app.net.RetrofitClient;
import io.reactivex.disposables.Disposable;

/**
 * Loads the energy list with the login token in MyApplication.AUTH and reports an EnergyListBean
 * through a ResultCallback.
 */
public class EnergyListModel extends BaseModel<EnergyListBean> {

    public void requestEnergyList(String auth, final ResultCallback callback){
        // auth goes to getEnergyList as its token header, alongside the parameter map.
        RetrofitClient.getInstance().getApiService().getEnergyList(auth,mParams.getMap())
                .compose(setThread())
                .subscribe(new BaseObserver<EnergyListBean>() {
                    @Override
                    public void onRequestStart(Disposable d) {

                    }

                    @Override
                    public void onSuccees(BaseEntity<EnergyListBean> t)
                            throws Exception {
                        // Only on a successful envelope does the EnergyListBean reach onSuccess.
                        // Otherwise onFailure receives errno and errmsg.
                        if (t.isSuccess()) {
                            callback.onSuccess(t.getErrmsg(),t.getResult());
                        } else {
                            callback.onFailure(t.getErrno(), t.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError)
                            throws Exception {
                        // Transport or parse errors are forwarded as message text plus whether
                        // they were network errors.
                        callback.onError(e.getMessage(),isNetWorkError);
                    }

                    @Override
                    public void onComplete() {
                        // Parent completion logic runs first, then the caller's onComplete.
                        super.onComplete();
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void execute(final ResultCallback<EnergyListBean> callback) {
        requestEnergyList(MyApplication.AUTH, callback);
    }
}
