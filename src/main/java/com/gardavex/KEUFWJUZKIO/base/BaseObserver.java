/*
 * RxJava observer for BaseEntity responses that turns stream events into request hooks.
 * Subscription passes the Disposable to onRequestStart, each response ends the request and goes to
 * onSuccees, and errors are classified into network or other failures for onFailure.
 */
package com.gardavex.KEUFWJUZKIO.base;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class BaseObserver<T> implements Observer<BaseEntity<T>> {

    public String TAG="ssss";
    public Context mContext;

    public BaseObserver(Context context) {
        this.mContext = context;
    }

    public BaseObserver() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        onRequestStart(d);
    }

    public abstract void onRequestStart(Disposable d);

    @Override
    public void onNext(BaseEntity<T> response) {
        // The request ends before onSuccees runs; if it throws, onError ends the request again and
        // reports the exception as a non-network failure.
        onRequestEnd();

        try {
            onSuccees(response);
        }catch (Exception e){
            e.printStackTrace();
            onError(e);
        }

    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "失败原因:==>" + e.toString());
        onRequestEnd();
        try {


            // Connect and timeout errors show a timeout toast, and NetworkErrorException and
            // UnknownHostException show a no-connection toast; all three pass true to onFailure,
            // and anything else passes false without a toast.
            if (e instanceof ConnectException
                    || e instanceof SocketTimeoutException) {
                Toast.makeText(MyApplication.getInstance(),"网络连接超时",Toast.LENGTH_SHORT).show();
                onFailure(e, true);

            } else if (e instanceof NetworkErrorException) {
                Toast.makeText(MyApplication.getInstance(),"没有网络连接",Toast.LENGTH_SHORT).show();
                onFailure(e, true);

            } else if (e instanceof UnknownHostException) {
                Toast.makeText(MyApplication.getInstance(),"没有网络连接",Toast.LENGTH_SHORT).show();
                onFailure(e, true);
            } else {
                onFailure(e, false);
            }


        } catch (Exception e1) {
            // Exceptions from onFailure are printed and swallowed, so they never reach the stream.
            e1.printStackTrace();

        }

    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccees(BaseEntity<T> t) throws Exception;
    public abstract void onFailure(Throwable e, boolean isNetWorkError) throws Exception;


    public void onCodeError(BaseEntity<T> response) throws Exception {
    }

    public void showProgressDialog(){

    }

    public void closeProgressDialog(){

    }

    /**
     * Subclasses override closeProgressDialog to hide UI; the default does nothing.
     */
    public void onRequestEnd(){
        closeProgressDialog();
    }
}
