/*
 * Builds one Retrofit ApiService over OkHttp and exposes it through a lazily created singleton.
 * The client uses 20-second connect, read and write timeouts, body-level logging, a lenient Gson
 * converter and RxJava2 call adapters.
 */
package app.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.ApiService;
import app.util.LogUtils;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例，持有接口服务
 */
public class RetrofitClient {

    /**
     * The JVM creates the holder's instance on first access to this class, so the first
     * getInstance call runs the constructor.
     */
    public static class SingletonHolder {
        public static final RetrofitClient instance = new RetrofitClient();

        public static RetrofitClient getInstance() {
            return instance;
        }
    }

    public static RetrofitClient getInstance() {
        return SingletonHolder.getInstance();
    }

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * Static, so every construction of RetrofitClient reassigns it, and getApiService returns the
     * most recently built service.
     */
    public static ApiService apiService;

    public RetrofitClient() {
        LogUtils.logS("RetrofitFactory11111111111111111111==" + ApiConfig.baseUrl);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);

        builder.addInterceptor(HttpClientFactory.createLoggingInterceptor());

        OkHttpClient client = builder.build();
        // Lenient parsing lets Gson accept slightly malformed JSON, such as unquoted names.
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();


        apiService = retrofit.create(ApiService.class);
    }
}
