/*
 * Both request methods build their call on the API service, apply BaseModel's setThread
 * transformer and subscribe a raw BaseObserver. That observer's completion, failure and success
 * hooks each forward to one ResultCallback method, so a caller handles either path the same way.
 * execute is the entry point that decides between the two from the shared MyApplication.AUTH
 * value.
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
 * Registers the user, choosing the public endpoint when no login token is held and the
 * authenticated one otherwise. Both read mParams when the request is built.
 */
public class SessionCheckModel extends BaseModel {
    @Override
    public void execute(ResultCallback callback) {
        // Null and empty both count as no token: AUTH null or "" calls register, while a value
        // such as "abc" calls registerWithAuth. The null test must come first, or isEmpty would
        // throw.
        if (MyApplication.AUTH == null || MyApplication.AUTH.isEmpty()) {
            register(callback);
        } else {
            registerWithAuth(MyApplication.AUTH, callback);
        }
    }

    public void registerWithAuth(String auth,ResultCallback callback) {
        // The auth value is sent alongside the mParams map; callers may also call this directly
        // with a token other than AUTH.
        RetrofitClient.getInstance().getApiService().registerWithAuth(auth,mParams.getMap())
                .compose(setThread())
                .subscribe(new BaseObserver() {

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
                        // Thrown errors reach onError with the exception's message, which is null
                        // when none was set; isNetWorkError is supplied by BaseObserver.
                        callback.onError(e.getMessage(),isNetWorkError);
                    }

                    @Override
                    public void onSuccees(BaseEntity t) throws Exception {
                        if (t.isSuccess()) {
                            callback.onSuccess(t.getErrmsg(), "t.getResult()");
                        } else {
                            // A reply with isSuccess false is passed on as a server rejection
                            // through onFailure with errno and errmsg.
                            callback.onFailure(t.getErrno(),t.getErrmsg());
                        }
                    }
                });

    }

    public void register(ResultCallback callback) {
        // Same handling as registerWithAuth, but no auth value is sent.
        RetrofitClient.getInstance().getApiService().register(mParams.getMap())
                .compose(setThread())
                .subscribe(new BaseObserver() {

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
                    public void onSuccees(BaseEntity t) throws Exception {
                        if (t.isSuccess()) {
                            callback.onSuccess(t.getErrmsg(), "t.getResult()");
                        } else {
                            callback.onFailure(t.getErrno(),t.getErrmsg());
                        }
                    }
                });

    }
}
