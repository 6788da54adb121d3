/*
 * Base for request models: params stores a BaseReq for the subclass's execute, which reports
 * through a ResultCallback. setThread gives an IO-to-main-thread transformer.
 */
package com.gardavex.KEUFWJUZKIO.base;

import app.net.ResultCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

abstract public class BaseModel<T> {
    public BaseReq mParams;
    /**
     * Returns this so calls chain as params(req).execute(callback).
     */
    public BaseModel params(BaseReq params){
        this.mParams = params;
        return this;
    }



    public abstract void execute(ResultCallback<T> callback);


    public BaseModel params(BaseReq params,boolean isJson){
        this.mParams = params;
        return this;
    }

    public void requestGetAPI(String url,ResultCallback<T> callback){

    }

    public void requestPostAPI(String url,Map param,ResultCallback<T> callback){

    }


    /**
     * 切换线程
     */
    public <Z> ObservableTransformer<Z, Z> setThread() {
        return new ObservableTransformer<Z, Z>() {
            @Override
            public ObservableSource<Z> apply(Observable<Z> upstream) {
                // Subscribes on IO and observes on the main thread; Z is independent of the
                // model's T.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

}
