/*
 * Calls editUser on the API service and relays the reply to a ResultCallback. execute hands off to
 * editUser, which applies BaseModel's setThread transformer and subscribes a BaseObserver. The
 * observer's completion, failure and success hooks each call one matching callback method; its
 * start hook does nothing.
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
 * Sends the profile edit with the current AUTH value; untyped, since BaseModel and BaseObserver are raw.
 * mParams is read when the request is built.
 */
public class FeedModel extends BaseModel {
    @Override
    public void execute(ResultCallback callback) {
        editUser(MyApplication.AUTH,callback);
    }

    public void editUser(String auth, ResultCallback callback) {
        RetrofitClient.getInstance().getApiService().editUser(auth,mParams.getMap())
                .compose(setThread())
                .subscribe(new BaseObserver() {

                    @Override
                    public void onRequestStart(Disposable disposable) {

                    }

                    @Override
                    public void onComplete() {
                        // BaseObserver's own completion handling runs before the caller is
                        // notified.
                        super.onComplete();
                        callback.onComplete();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Thrown errors arrive here; the message is null for an exception created
                        // without one, and isNetWorkError comes from BaseObserver.
                        callback.onError(e.getMessage(),isNetWorkError);
                    }

                    @Override
                    public void onSuccees(BaseEntity t) throws Exception {
                        if (t.isSuccess()) {
                            callback.onSuccess(t.getErrmsg(), "t.getResult()");
                        } else {
                            // A reply with isSuccess false is a server rejection, passed on with
                            // errno and errmsg.
                            callback.onFailure(t.getErrno(),t.getErrmsg());
                        }
                    }
                });

    }
}
