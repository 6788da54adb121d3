/*
 * Loads a TaskStatusBean from the API service and hands it to a ResultCallback. execute passes the
 * shared MyApplication.AUTH value to loadTaskStatus. loadTaskStatus sends it with the mParams map,
 * applies BaseModel's setThread transformer and subscribes a BaseObserver whose hooks each call
 * one callback method.
 */
package app.model;

import com.gardavex.KEUFWJUZKIO.base.BaseEntity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseObserver;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import com.gardavex.KEUFWJUZKIO.bean.TaskStatusBean;
import app.net.ResultCallback;
import app.net.RetrofitClient;
import io.reactivex.disposables.Disposable;

public class TaskStatusModel extends BaseModel<TaskStatusBean> {
    @Override
    public void execute(ResultCallback<TaskStatusBean> callback) {
        loadTaskStatus(MyApplication.AUTH,callback);
    }

    public void loadTaskStatus(String auth, ResultCallback callback) {
        // The mParams map is read here, when the request is built, so parameters must be set
        // before execute or loadTaskStatus is called.
        RetrofitClient.getInstance().getApiService().getTaskStatus(auth,mParams.getMap())
                .compose(setThread())
                .subscribe(new BaseObserver<TaskStatusBean>() {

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
                        // The message is taken from the Throwable and is null for an exception
                        // built without one; isNetWorkError comes from BaseObserver.
                        callback.onError(e.getMessage(),isNetWorkError);
                    }

                    @Override
                    public void onSuccees(BaseEntity<TaskStatusBean> t) throws Exception {
                        if (t.isSuccess()) {
                            callback.onSuccess(t.getErrmsg(), t.getResult());
                        } else {
                            // Server rejections (isSuccess false) are reported with errno and
                            // errmsg, apart from thrown errors.
                            callback.onFailure(t.getErrno(),t.getErrmsg());
                        }
                    }
                });

    }
}
