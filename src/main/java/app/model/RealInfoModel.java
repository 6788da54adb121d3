/*
 * Loads a RealInfoBean from the API service and reports it through a ResultCallback. execute
 * passes the shared MyApplication.AUTH value to loadRealInfo. loadRealInfo sends it with the
 * mParams map, applies BaseModel's setThread transformer and subscribes a BaseObserver that maps
 * each outcome to one callback method.
 */
package app.model;

import com.gardavex.KEUFWJUZKIO.base.BaseEntity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseObserver;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import com.gardavex.KEUFWJUZKIO.bean.RealInfoBean;
import app.net.ResultCallback;
import app.net.RetrofitClient;
import io.reactivex.disposables.Disposable;

public class RealInfoModel extends BaseModel<RealInfoBean> {
    @Override
    public void execute(ResultCallback<RealInfoBean> callback) {
        loadRealInfo(MyApplication.AUTH,callback);
    }

    public void loadRealInfo(String auth, ResultCallback callback) {
        RetrofitClient.getInstance().getApiService().getRealInfo(auth,mParams.getMap())
                .compose(setThread())
                .subscribe(new BaseObserver<RealInfoBean>() {

                    @Override
                    public void onRequestStart(Disposable disposable) {

                    }

                    @Override
                    public void onComplete() {
                        // BaseObserver's own completion handling runs before the caller is told
                        // the request has ended.
                        super.onComplete();
                        callback.onComplete();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        callback.onError(e.getMessage(),isNetWorkError);
                    }

                    @Override
                    public void onSuccees(BaseEntity<RealInfoBean> t) throws Exception {
                        // isSuccess decides the route: true passes errmsg and the RealInfoBean to
                        // onSuccess, false passes errno and errmsg to onFailure.
                        if (t.isSuccess()) {
                            callback.onSuccess(t.getErrmsg(),t.getResult());
                        } else {
                            callback.onFailure(t.getErrno(),t.getErrmsg());
                        }
                    }
                });

    }
}
