/*
 * Adds a comment: execute passes the shared MyApplication.AUTH token to addComment, which sends it
 * together with mParams' parameter map. The reply flows through an untyped BaseObserver into the
 * ResultCallback. The model declares no bean type because no typed result is handed back.
 */
package app.model;

import com.gardavex.KEUFWJUZKIO.base.BaseEntity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseObserver;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import app.net.ResultCallback;
import app.net.RetrofitClient;
import io.reactivex.disposables.Disposable;

/**
 * Sends the add-comment request with the login token in MyApplication.AUTH and reports the outcome to a
 * ResultCallback.
 */
public class InfoModel extends BaseModel {

    public void addComment(String auth, final ResultCallback callback){
        RetrofitClient.getInstance().getApiService().addComment(auth,mParams.getMap())
                .compose(setThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onRequestStart(Disposable d) {

                    }

                    @Override
                    public void onSuccees(BaseEntity t)
                            throws Exception {
                        // The envelope's success flag decides the branch. A rejected comment
                        // reports errno and errmsg via onFailure.
                        if (t.isSuccess()) {
                            callback.onSuccess(t.getErrmsg(),"t.getResult()");
                        } else {
                            callback.onFailure(t.getErrno(), t.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError)
                            throws Exception {
                        // Errors reach the caller as their message and the isNetWorkError flag
                        // only.
                        callback.onError(e.getMessage(),isNetWorkError);
                    }

                    @Override
                    public void onComplete() {
                        // The base observer completes before the caller's onComplete fires.
                        super.onComplete();
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void execute(final ResultCallback callback) {
        addComment(MyApplication.AUTH, callback);
    }
}
