/*
 * Loads the comment list by one of two endpoints. The choice rests on whether MyApplication.AUTH
 * holds a token. execute makes that choice: requestComments sends only mParams' map, and
 * requestCommentsWithAuth also sends the token. Both subscribe identical BaseObserver handlers,
 * which map the reply envelope, errors and completion onto the same ResultCallback calls. A
 * CommentListBean reaches the caller the same way whichever endpoint answered.
 */
package app.model;

import com.gardavex.KEUFWJUZKIO.base.BaseEntity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseObserver;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import com.gardavex.KEUFWJUZKIO.bean.CommentListBean;
import app.net.ResultCallback;
import app.net.RetrofitClient;
import io.reactivex.disposables.Disposable;

public class CommentListModel extends BaseModel<CommentListBean> {

    /**
     * Takes the plain endpoint, used when no login token is held. Only the parameter map is sent.
     */
    public void requestComments(final ResultCallback callback){
        RetrofitClient.getInstance().getApiService().getCommentList(mParams.getMap())
                .compose(setThread())
                .subscribe(new BaseObserver<CommentListBean>() {
                    @Override
                    public void onRequestStart(Disposable d) {

                    }

                    @Override
                    public void onSuccees(BaseEntity<CommentListBean> t)
                            throws Exception {
                        // Only a reply whose envelope reports success delivers the
                        // CommentListBean, with errmsg as the message. Otherwise errno and errmsg
                        // go to onFailure.
                        if (t.isSuccess()) {
                            callback.onSuccess(t.getErrmsg(),t.getResult());
                        } else {
                            callback.onFailure(t.getErrno(), t.getErrmsg());
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError)
                            throws Exception {
                        // Failures outside the envelope reach the caller only as message text and
                        // the isNetWorkError flag.
                        callback.onError(e.getMessage(),isNetWorkError);
                    }

                    @Override
                    public void onComplete() {
                        // The parent's completion logic runs before the callback is notified.
                        super.onComplete();
                        callback.onComplete();
                    }
                });
    }

    /**
     * auth is passed to getCommentListByAuth as its token header, alongside the same parameter
     * map.
     */
    public void requestCommentsWithAuth(String auth, final ResultCallback callback){
        RetrofitClient.getInstance().getApiService().getCommentListByAuth(auth,mParams.getMap())
                .compose(setThread())
                .subscribe(new BaseObserver<CommentListBean>() {
                    @Override
                    public void onRequestStart(Disposable d) {

                    }

                    @Override
                    public void onSuccees(BaseEntity<CommentListBean> t)
                            throws Exception {
                        // These handlers match requestComments, so callers need not know which
                        // endpoint was used.
                        if (t.isSuccess()) {
                            callback.onSuccess(t.getErrmsg(),t.getResult());
                        } else {
                            callback.onFailure(t.getErrno(), t.getErrmsg());
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError)
                            throws Exception {
                        callback.onError(e.getMessage(),isNetWorkError);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void execute(final ResultCallback<CommentListBean> callback) {
        // The null check comes first, and the || short-circuits, so isEmpty is never called on
        // null. For example, AUTH null or "" takes requestComments, while a stored token such as
        // "abc" takes requestCommentsWithAuth("abc", callback).
        if (MyApplication.AUTH == null || MyApplication.AUTH.isEmpty()){
            requestComments(callback);
        } else requestCommentsWithAuth(MyApplication.AUTH, callback);
    }
}
