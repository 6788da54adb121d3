/*
 * Requests a token and reports it through a ResultCallback. Unlike the other models, it sends only
 * mParams.getMap() to getToken, without MyApplication.AUTH. execute is the only way in, because
 * request is private. The subscribed BaseObserver sends a successful response to onSuccess, a
 * failed status to onFailure, and an exception to onError, then calls onComplete.
 */
package app.model;

import app.net.ResultCallback;
import app.net.RetrofitClient;
import com.gardavex.KEUFWJUZKIO.base.BaseEntity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseObserver;
import com.gardavex.KEUFWJUZKIO.bean.TokenBean;
import io.reactivex.disposables.Disposable;

public class TokenModel extends BaseModel<TokenBean> {

    @Override
    public void execute(ResultCallback<TokenBean> callback) {
        request(callback);
    }

    /**
     * The parameter map is read at call time, so it must be filled before execute runs.
     */
    private void request( final ResultCallback callback) {
        RetrofitClient.getInstance().getApiService().getToken( mParams.getMap())
                .compose(setThread())
                .subscribe(new BaseObserver<TokenBean>() {
                    @Override
                    public void onRequestStart(Disposable d) {

                    }

                    @Override
                    public void onSuccees(BaseEntity<TokenBean> t) throws Exception {
                        if (t.isSuccess()) {
                            // Only a successful status forwards the TokenBean; otherwise errno and
                            // errmsg go to onFailure.
                            callback.onSuccess(t.getErrmsg(), t.getResult());
                        } else {
                            callback.onFailure(t.getErrno(), t.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        callback.onError(t.getMessage(), isNetWorkError);
                    }

                    @Override
                    public void onComplete() {
                        // super.onComplete runs before the caller's onComplete.
                        super.onComplete();
                        callback.onComplete();
                    }
                });
    }
}
