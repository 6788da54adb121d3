/*
 * Requests a TaskExChangeBean from the API service and relays the outcome to a ResultCallback.
 * execute passes MyApplication.AUTH to loadTaskExchange. loadTaskExchange sends it with the
 * mParams map, applies BaseModel's setThread transformer and subscribes a BaseObserver whose hooks
 * each forward one kind of outcome to the callback.
 */
package app.model;

import com.gardavex.KEUFWJUZKIO.base.BaseEntity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseObserver;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import com.gardavex.KEUFWJUZKIO.bean.TaskExChangeBean;
import app.net.ResultCallback;
import app.net.RetrofitClient;
import io.reactivex.disposables.Disposable;

public class TaskExchangeModel extends BaseModel<TaskExChangeBean> {
    @Override
    public void execute(ResultCallback<TaskExChangeBean> callback) {
        // AUTH is read at call time, so a token set or cleared later affects only requests started
        // after that.
        loadTaskExchange(MyApplication.AUTH,callback);
    }

    public void loadTaskExchange(String auth, ResultCallback callback) {
        // mParams is read when the request is built, so parameters must be set on this model
        // before the call.
        RetrofitClient.getInstance().getApiService().getTaskExchange(auth,mParams.getMap())
                .compose(setThread())
                .subscribe(new BaseObserver<TaskExChangeBean>() {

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
                    public void onSuccees(BaseEntity<TaskExChangeBean> t) throws Exception {
                        if (t.isSuccess()) {
                            callback.onSuccess(t.getErrmsg(),t.getResult());
                        } else {
                            // A reply with isSuccess false goes to onFailure with errno and errmsg
                            // rather than onError.
                            callback.onFailure(t.getErrno(),t.getErrmsg());
                        }
                    }
                });

    }
}
