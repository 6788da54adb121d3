/*
 * Fetches a PinkMeBean from the API service and delivers the outcome to a ResultCallback. execute
 * reads MyApplication.AUTH and passes it to loadPinkMe. loadPinkMe sends it with the mParams map,
 * applies BaseModel's setThread transformer and subscribes a BaseObserver whose hooks each forward
 * one outcome to the callback.
 */
package app.model;

import com.gardavex.KEUFWJUZKIO.base.BaseEntity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseObserver;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import com.gardavex.KEUFWJUZKIO.bean.PinkMeBean;
import app.net.ResultCallback;
import app.net.RetrofitClient;
import io.reactivex.disposables.Disposable;

public class PinkMeModel extends BaseModel<PinkMeBean> {
    @Override
    public void execute(ResultCallback<PinkMeBean> callback) {
        loadPinkMe(MyApplication.AUTH,callback);
    }

    /**
     * The callback is raw, so the PinkMeBean passed to onSuccess is not type-checked. mParams must
     * be filled first, since its map is read when the request is built.
     */
    public void loadPinkMe(String auth, ResultCallback callback) {
        RetrofitClient.getInstance().getApiService().getPinkMe(auth,mParams.getMap())
                .compose(setThread())
                .subscribe(new BaseObserver<PinkMeBean>() {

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
                    public void onSuccees(BaseEntity<PinkMeBean> t) throws Exception {
                        if (t.isSuccess()) {
                            callback.onSuccess(t.getErrmsg(),t.getResult());
                        } else {
                            // When isSuccess is false the server's errno and errmsg go to
                            // onFailure instead of onSuccess.
                            callback.onFailure(t.getErrno(),t.getErrmsg());
                        }
                    }
                });

    }
}
