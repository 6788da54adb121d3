/*
 * Sends the user-agreement request in one pass: execute takes the token from the shared
 * MyApplication.AUTH and calls requestAgreement. requestAgreement pairs that token with mParams'
 * map and subscribes a BaseObserver. The observer translates the server envelope and any error
 * into ResultCallback calls. Nothing is cached here, so each execute issues a fresh request built
 * from the current mParams.
 */
package app.model;

import com.gardavex.KEUFWJUZKIO.base.BaseEntity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseObserver;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import com.gardavex.KEUFWJUZKIO.bean.UserAgreementBean;
import app.net.ResultCallback;
import app.net.RetrofitClient;
import io.reactivex.disposables.Disposable;

/**
 * Fetches the user agreement with the login token in MyApplication.AUTH and reports a
 * UserAgreementBean through a ResultCallback.
 */
public class AgreementModel extends BaseModel<UserAgreementBean> {

    public void requestAgreement(String auth, final ResultCallback callback){
        // auth goes to getUserAgreement as its token header, alongside the parameter map.
        RetrofitClient.getInstance().getApiService().getUserAgreement(auth,mParams.getMap())
                .compose(setThread())
                .subscribe(new BaseObserver<UserAgreementBean>() {
                    @Override
                    public void onRequestStart(Disposable d) {

                    }

                    @Override
                    public void onSuccees(BaseEntity<UserAgreementBean> t)
                            throws Exception {
                        // isSuccess splits replies. The result bean reaches onSuccess only on
                        // success, and a failed reply reports errno and errmsg through onFailure
                        // instead.
                        if (t.isSuccess()) {
                            callback.onSuccess(t.getErrmsg(),t.getResult());
                        } else {
                            callback.onFailure(t.getErrno(), t.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError)
                            throws Exception {
                        // Transport or parsing errors reach the caller as a message plus whether
                        // the observer judged it a network error.
                        callback.onError(e.getMessage(),isNetWorkError);
                    }

                    @Override
                    public void onComplete() {
                        // The parent handler runs before the caller's onComplete.
                        super.onComplete();
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void execute(final ResultCallback<UserAgreementBean> callback) {
        requestAgreement(MyApplication.AUTH, callback);
    }
}
