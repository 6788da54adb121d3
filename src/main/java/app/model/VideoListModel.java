/*
 * Requests a VideoListBean from the API service and relays the outcome to a ResultCallback.
 * execute reads MyApplication.AUTH and passes it to loadVideoList. loadVideoList adds the mParams
 * map, applies BaseModel's setThread transformer and subscribes a BaseObserver whose completion,
 * failure and success hooks each forward to one callback method.
 */
package app.model;

import com.gardavex.KEUFWJUZKIO.base.BaseEntity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseObserver;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import com.gardavex.KEUFWJUZKIO.bean.VideoListBean;
import app.net.ResultCallback;
import app.net.RetrofitClient;
import io.reactivex.disposables.Disposable;

public class VideoListModel extends BaseModel<VideoListBean> {
    @Override
    public void execute(ResultCallback<VideoListBean> callback) {
        // AUTH is read at call time, so a token changed later affects only later requests.
        loadVideoList(MyApplication.AUTH,callback);
    }

    public void loadVideoList(String auth, ResultCallback callback) {
        RetrofitClient.getInstance().getApiService().getVideoList(auth,mParams.getMap())
                .compose(setThread())
                .subscribe(new BaseObserver<VideoListBean>() {

                    @Override
                    public void onRequestStart(Disposable disposable) {

                    }

                    @Override
                    public void onComplete() {
                        // BaseObserver's own completion handling runs first, then the callback's
                        // onComplete.
                        super.onComplete();
                        callback.onComplete();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        callback.onError(e.getMessage(),isNetWorkError);
                    }

                    @Override
                    public void onSuccees(BaseEntity<VideoListBean> t) throws Exception {
                        // isSuccess picks the route: true sends errmsg and the VideoListBean to
                        // onSuccess, false sends errno and errmsg to onFailure.
                        if (t.isSuccess()) {
                            callback.onSuccess(t.getErrmsg(), t.getResult());
                        } else {
                            callback.onFailure(t.getErrno(),t.getErrmsg());
                        }
                    }
                });

    }
}
