package com.gardavex.KEUFWJUZKIO.base;

import app.net.ResultCallback;

import g.a.l;
import g.a.q;
import g.a.r;
import g.a.x.b.a_2;

import java.util.Map;

abstract public class BaseModel<T> {
    public BaseReq mParams;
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
    public <Z> r<Z, Z> setThread() {
        return new r<Z, Z>() {
            @Override
            public q<Z> apply(l<Z> upstream) {
                return upstream.subscribeOn(g.a.f0.a_2.b()).observeOn(a_2.a());
            }
        };
    }

}
