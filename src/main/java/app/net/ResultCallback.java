/*
 * Callback for model requests, with separate paths for typed success, server failure, request
 * error and completion.
 */
package app.net;

public interface ResultCallback<T> {
        void onSuccess(String message, T data);

        void onFailure(String code, String message);

        void onError(String message, boolean isNetworkError);

        void onComplete();
    }
