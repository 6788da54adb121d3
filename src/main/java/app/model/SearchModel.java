/*
 * Calls getSearch on the API service and hands the resulting SearchBean or error to a
 * ResultCallback. execute passes MyApplication.AUTH to loadSearchResults. loadSearchResults adds
 * the mParams map, applies BaseModel's setThread transformer and subscribes a BaseObserver whose
 * completion, failure and success hooks each call one callback method.
 */
package app.model;

import com.gardavex.KEUFWJUZKIO.base.BaseEntity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseObserver;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import com.gardavex.KEUFWJUZKIO.bean.SearchBean;
import app.net.ResultCallback;
import app.net.RetrofitClient;
import io.reactivex.disposables.Disposable;

public class SearchModel extends BaseModel<SearchBean> {
    @Override
    public void execute(ResultCallback<SearchBean> callback) {
        // Parameters travel in mParams, whose map is read when the request is built, so they must
        // be set before execute.
        loadSearchResults(MyApplication.AUTH,callback);
    }

    public void loadSearchResults(String auth, ResultCallback callback) {
        RetrofitClient.getInstance().getApiService().getSearch(auth,mParams.getMap())
                .compose(setThread())
                .subscribe(new BaseObserver<SearchBean>() {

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
                        // when none was set; the network flag comes from BaseObserver.
                        callback.onError(e.getMessage(),isNetWorkError);
                    }

                    @Override
                    public void onSuccees(BaseEntity<SearchBean> t) throws Exception {
                        if (t.isSuccess()) {
                            callback.onSuccess(t.getErrmsg(),t.getResult());
                        } else {
                            callback.onFailure(t.getErrno(),t.getErrmsg());
                        }
                    }
                });

    }
}
