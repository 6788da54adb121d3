package app.model;

import com.gardavex.KEUFWJUZKIO.base.BaseEntity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseObserver;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import app.net.ResultCallback;
import app.net.RetrofitClient;
import io.reactivex.disposables.Disposable;

/**
 * Fetches the feed with the current AUTH value; untyped, since BaseModel and BaseObserver are raw.
 * mParams is read when the request is built.
 */
public class FeedModel extends BaseModel {
    @Override
    public void execute(ResultCallback callback) {
        loadFeed(MyApplication.AUTH,callback);
    }

    public void loadFeed(String auth, ResultCallback callback) {
        RetrofitClient.getInstance().getApiService().getFeed(auth,mParams.getMap())
                .compose(setThread())
                .subscribe(new BaseObserver() {

                    // The Disposable is dropped, so the request cannot be cancelled from here.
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
                        // getMessage() can be null.
                        callback.onError(e.getMessage(),isNetWorkError);
                    }

                    @Override
                    public void onSuccees(BaseEntity t) throws Exception {
                        // The server's own flag picks onSuccess or onFailure with errno.
                        if (t.isSuccess()) {
                            callback.onSuccess(t.getErrmsg(), "t.getResult()");
                        } else {
                            callback.onFailure(t.getErrno(),t.getErrmsg());
                        }
                    }
                });

    }
}
