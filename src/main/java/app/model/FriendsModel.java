/*
 * Fetches a friends payload and hands it to a ResultCallback. execute calls request with the
 * stored MyApplication.AUTH value. request posts that value and the current mParams map to
 * getFriends, then subscribes a BaseObserver that maps the response envelope to onSuccess,
 * onFailure or onError, followed by onComplete. Set the parameters before calling execute, because
 * the map is read at request time.
 */
package app.model;

import app.net.ResultCallback;
import app.net.RetrofitClient;
import com.gardavex.KEUFWJUZKIO.base.BaseEntity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseObserver;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import com.gardavex.KEUFWJUZKIO.bean.FriendsBean;
import io.reactivex.disposables.Disposable;

public class FriendsModel extends BaseModel<FriendsBean> {

    @Override
    public void execute(ResultCallback<FriendsBean> callback) {
        request(MyApplication.AUTH, callback);
    }

    public void request(String auth, final ResultCallback callback) {
        RetrofitClient.getInstance().getApiService().getFriends(auth, mParams.getMap())
                .compose(setThread())
                .subscribe(new BaseObserver<FriendsBean>() {
                    @Override
                    public void onRequestStart(Disposable d) {

                    }

                    @Override
                    public void onSuccees(BaseEntity<FriendsBean> t) throws Exception {
                        // Only a successful status delivers the result, and errmsg travels with it
                        // as the message.
                        if (t.isSuccess()) {
                            callback.onSuccess(t.getErrmsg(), t.getResult());
                        } else {
                            callback.onFailure(t.getErrno(), t.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        // The isNetWorkError flag is passed through so the caller can tell network
                        // errors from other exceptions.
                        callback.onError(t.getMessage(), isNetWorkError);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        callback.onComplete();
                    }
                });
    }
}
