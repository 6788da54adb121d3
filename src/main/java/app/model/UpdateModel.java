/*
 * Checks for an app update: execute calls requestUpdate, which sends only mParams' map to
 * checkUpdate, with no token. A BaseObserver relays the reply to a ResultCallback, delivering an
 * UpdataBean when the server reports success.
 */
package app.model;

import com.gardavex.KEUFWJUZKIO.base.BaseEntity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseObserver;
import com.gardavex.KEUFWJUZKIO.bean.UpdataBean;
import app.net.ResultCallback;
import app.net.RetrofitClient;
import io.reactivex.disposables.Disposable;

/**
 * UpdataBean, spelled as it stands, is the result type execute's callback receives.
 */
public class UpdateModel extends BaseModel<UpdataBean> {

    public void requestUpdate(String url, final ResultCallback callback){
        // Only the parameter map goes to checkUpdate.
        RetrofitClient.getInstance().getApiService().checkUpdate(mParams.getMap())
                .compose(setThread())
                .subscribe(new BaseObserver<UpdataBean>() {
                    @Override
                    public void onRequestStart(Disposable d) {

                    }

                    @Override
                    public void onSuccees(BaseEntity<UpdataBean> t) throws Exception {
                        // The UpdataBean reaches onSuccess only on a successful envelope.
                        // Otherwise errno and errmsg go to onFailure.
                        if (t.isSuccess()) {
                            callback.onSuccess(t.getErrmsg(),t.getResult());
                        } else {
                            callback.onFailure(t.getErrno(), t.getErrmsg());
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError)
                            throws Exception {
                        // Exceptions are forwarded as message text and the network-error flag.
                        callback.onError(e.getMessage(),isNetWorkError);
                    }

                    @Override
                    public void onComplete() {
                        // Base completion runs first, then the caller's onComplete.
                        super.onComplete();
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void execute(final ResultCallback<UpdataBean> callback) {
        requestUpdate("", callback);
    }
}
