/*
 * Fetches a TaskMineBean through the API service and reports the outcome to a ResultCallback.
 * execute reads MyApplication.AUTH and hands it to loadTaskMine. loadTaskMine adds the mParams
 * map, applies BaseModel's setThread transformer and subscribes a BaseObserver mapping completion,
 * errors and server replies onto the callback.
 */
package app.model;

import com.gardavex.KEUFWJUZKIO.base.BaseEntity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseObserver;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import com.gardavex.KEUFWJUZKIO.bean.TaskMineBean;
import app.net.ResultCallback;
import app.net.RetrofitClient;
import io.reactivex.disposables.Disposable;

public class TaskMineModel extends BaseModel<TaskMineBean> {
    @Override
    public void execute(ResultCallback<TaskMineBean> callback) {
        loadTaskMine(MyApplication.AUTH,callback);
    }

    /**
     * The callback is raw, so the TaskMineBean passed to onSuccess is not checked against the
     * caller's expected type.
     */
    public void loadTaskMine(String auth, ResultCallback callback) {
        RetrofitClient.getInstance().getApiService().getTaskMine(auth,mParams.getMap())
                .compose(setThread())
                .subscribe(new BaseObserver<TaskMineBean>() {

                    @Override
                    public void onRequestStart(Disposable disposable) {

                    }

                    @Override
                    public void onComplete() {
                        // BaseObserver's completion handling runs before the caller is told the
                        // request has ended.
                        super.onComplete();
                        callback.onComplete();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        callback.onError(e.getMessage(),isNetWorkError);
                    }

                    @Override
                    public void onSuccees(BaseEntity<TaskMineBean> t) throws Exception {
                        if (t.isSuccess()) {
                            // On success errmsg is passed as the message together with the decoded
                            // TaskMineBean.
                            callback.onSuccess(t.getErrmsg(), t.getResult());
                        } else {
                            callback.onFailure(t.getErrno(),t.getErrmsg());
                        }
                    }
                });

    }
}
