/*
 * Declares the backend's endpoints for Retrofit to implement. Each method maps to one POST path
 * and returns a cold RxJava Observable: nothing is sent until it is subscribed, each subscription
 * sends its own request, and the parsed BaseEntity wrapper is emitted. Callers build a map of
 * String form fields and, for calls that need a login, pass the token first. Several paths are
 * declared twice, with and without the token parameter, so the same data can be fetched before and
 * after login. Paths have no leading slash, so they resolve under the base URL's own path, which
 * must end in '/'.
 */
package app;

import com.gardavex.KEUFWJUZKIO.base.BaseEntity;
import com.gardavex.KEUFWJUZKIO.bean.AdCheckBean;
import com.gardavex.KEUFWJUZKIO.bean.BalanceInfoBean;
import com.gardavex.KEUFWJUZKIO.bean.BalanceListBean;
import com.gardavex.KEUFWJUZKIO.bean.CateBean;
import com.gardavex.KEUFWJUZKIO.bean.CommentListBean;
import com.gardavex.KEUFWJUZKIO.bean.ConfigBean;
import com.gardavex.KEUFWJUZKIO.bean.EnergyListBean;
import com.gardavex.KEUFWJUZKIO.bean.FabulousBean;
import com.gardavex.KEUFWJUZKIO.bean.FaceCheckBean;
import com.gardavex.KEUFWJUZKIO.bean.FocusBean;
import com.gardavex.KEUFWJUZKIO.bean.FriendsBean;
import com.gardavex.KEUFWJUZKIO.bean.JuniorListBean;
import com.gardavex.KEUFWJUZKIO.bean.LevelBean;
import com.gardavex.KEUFWJUZKIO.bean.NoticeListBean;
import com.gardavex.KEUFWJUZKIO.bean.OcrParamBean;
import com.gardavex.KEUFWJUZKIO.bean.PerformDayTaskBean;
import com.gardavex.KEUFWJUZKIO.bean.PinkMeBean;
import com.gardavex.KEUFWJUZKIO.bean.RealInfoBean;
import com.gardavex.KEUFWJUZKIO.bean.SearchBean;
import com.gardavex.KEUFWJUZKIO.bean.TaskExChangeBean;
import com.gardavex.KEUFWJUZKIO.bean.TaskMineBean;
import com.gardavex.KEUFWJUZKIO.bean.TaskStatusBean;
import com.gardavex.KEUFWJUZKIO.bean.TokenBean;
import com.gardavex.KEUFWJUZKIO.bean.UpdataBean;
import com.gardavex.KEUFWJUZKIO.bean.UserAgreementBean;
import com.gardavex.KEUFWJUZKIO.bean.UserBean;
import com.gardavex.KEUFWJUZKIO.bean.VideoListBean;
import com.gardavex.KEUFWJUZKIO.bean.ZhifubaoBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The backend's calls. Every call posts its request map as form fields; the first String is the login token
 * (MyApplication.AUTH), sent as the "token" header and left out when null. Results whose data no caller reads are
 * {@code BaseEntity<Object>}.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("api/user/login")
    Observable<BaseEntity<TokenBean>> getToken(@FieldMap Map<String, String> map);

    /**
     * getUser and getUserByAuth post to the same path and return the same bean; they differ only
     * in whether a token can be sent.
     */
    @FormUrlEncoded
    @POST("api/user/info")
    Observable<BaseEntity<UserBean>> getUser(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/info")
    Observable<BaseEntity<UserBean>> getUserByAuth(@Header("token") String auth, @FieldMap Map<String, String> map);

    /**
     * Only the wrapper's status comes back from an edit, never the changed profile.
     */
    @FormUrlEncoded
    @POST("api/user/edit")
    Observable<BaseEntity<Object>> editUser(@Header("token") String auth, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/search")
    Observable<BaseEntity<SearchBean>> getSearch(@Header("token") String auth, @FieldMap Map<String, String> map);

    /**
     * follow returns no data. The follow lists each come back in their own bean: getFocus for
     * FocusAdapter, getFriends for FriendsAdapter, and getPinkMe for PinkMeAdapter and
     * LabelAdapter rows.
     */
    @FormUrlEncoded
    @POST("api/user/follow")
    Observable<BaseEntity<Object>> follow(@Header("token") String auth, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/focus")
    Observable<BaseEntity<FocusBean>> getFocus(@Header("token") String auth, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/friends")
    Observable<BaseEntity<FriendsBean>> getFriends(@Header("token") String auth, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/fans")
    Observable<BaseEntity<PinkMeBean>> getPinkMe(@Header("token") String auth, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/likes")
    Observable<BaseEntity<FabulousBean>> fabulous(@Header("token") String auth, @FieldMap Map<String, String> map);

    /**
     * Unlike most list calls, levels arrive as a bare List<LevelBean> inside the wrapper rather
     * than inside a bean with its own DataBean list, and LevelAdapter takes that list directly.
     */
    @FormUrlEncoded
    @POST("api/user/levels")
    Observable<BaseEntity<List<LevelBean>>> getLevelList(@Header("token") String auth, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/juniors")
    Observable<BaseEntity<JuniorListBean>> getJuniorList(@Header("token") String auth, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/sms/send")
    Observable<BaseEntity<Object>> sendSms(@Header("token") String auth, @FieldMap Map<String, String> map);

    /**
     * register and registerWithAuth post to the same path; the second can also carry a token.
     */
    @FormUrlEncoded
    @POST("api/user/register")
    Observable<BaseEntity<Object>> register(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/register")
    Observable<BaseEntity<Object>> registerWithAuth(@Header("token") String auth, @FieldMap Map<String, String> map);

    /**
     * Categories, like levels, are a bare list, and the with-token and without-token variants
     * share one path.
     */
    @FormUrlEncoded
    @POST("api/video/categories")
    Observable<BaseEntity<List<CateBean>>> getCategories(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/video/categories")
    Observable<BaseEntity<List<CateBean>>> getCategoriesWithAuth(@Header("token") String auth, @FieldMap Map<String, String> map);

    /**
     * api/video/list and api/video/cate both yield VideoListBean, so one renderer can take either
     * result; only the cate path has a variant without a token.
     */
    @FormUrlEncoded
    @POST("api/video/list")
    Observable<BaseEntity<VideoListBean>> getVideoList(@Header("token") String auth, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/video/cate")
    Observable<BaseEntity<VideoListBean>> getCateVideoList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/video/cate")
    Observable<BaseEntity<VideoListBean>> getCateVideoListByAuth(@Header("token") String auth, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/video/like")
    Observable<BaseEntity<Object>> likeVideo(@Header("token") String auth, @FieldMap Map<String, String> map);

    /**
     * Comment rows are drawn by app.client.core.adapter.CommentAdapter; addComment and likeComment
     * below return only the wrapper's status.
     */
    @FormUrlEncoded
    @POST("api/comment/list")
    Observable<BaseEntity<CommentListBean>> getCommentList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/comment/list")
    Observable<BaseEntity<CommentListBean>> getCommentListByAuth(@Header("token") String auth, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/comment/add")
    Observable<BaseEntity<Object>> addComment(@Header("token") String auth, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/comment/like")
    Observable<BaseEntity<Object>> likeComment(@Header("token") String auth, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/notice/list")
    Observable<BaseEntity<NoticeListBean>> getNoticeList(@Header("token") String auth, @FieldMap Map<String, String> map);

    /**
     * The task calls cover the status, performing the daily task, the user's own tasks
     * (TaskMineAdapter and TaskHistoricalAdapter rows), the tasks on offer (TaskExChangeAdapter
     * rows) and the exchange itself, which returns only the wrapper's status.
     */
    @FormUrlEncoded
    @POST("api/task/status")
    Observable<BaseEntity<TaskStatusBean>> getTaskStatus(@Header("token") String auth, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/task/perform")
    Observable<BaseEntity<PerformDayTaskBean>> performDayTask(@Header("token") String auth, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/task/mine")
    Observable<BaseEntity<TaskMineBean>> getTaskMine(@Header("token") String auth, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/task/exchange/list")
    Observable<BaseEntity<TaskExChangeBean>> getTaskExchange(@Header("token") String auth, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/task/exchange")
    Observable<BaseEntity<Object>> exchangeTask(@Header("token") String auth, @FieldMap Map<String, String> map);

    /**
     * Wallet calls: the balance info, the seed records shown by SeedDetailAdapter and the energy
     * records shown by EnergyAdapter.
     */
    @FormUrlEncoded
    @POST("api/wallet/info")
    Observable<BaseEntity<BalanceInfoBean>> getBalanceInfo(@Header("token") String auth, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/wallet/seeds")
    Observable<BaseEntity<BalanceListBean>> getBalanceList(@Header("token") String auth, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/wallet/energy")
    Observable<BaseEntity<EnergyListBean>> getEnergyList(@Header("token") String auth, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/app/config")
    Observable<BaseEntity<ConfigBean>> getConfig(@Header("token") String auth, @FieldMap Map<String, String> map);

    /**
     * The agreement and privacy texts come back in the same bean type, so one screen can show
     * either.
     */
    @FormUrlEncoded
    @POST("api/app/agreement")
    Observable<BaseEntity<UserAgreementBean>> getUserAgreement(@Header("token") String auth, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/app/privacy")
    Observable<BaseEntity<UserAgreementBean>> getPrivacyPolicy(@Header("token") String auth, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/app/ad")
    Observable<BaseEntity<AdCheckBean>> getAdCheck(@Header("token") String auth, @FieldMap Map<String, String> map);

    /**
     * checkUpdate has no token parameter at all, so it never carries the login token and can run
     * before login.
     */
    @FormUrlEncoded
    @POST("api/app/update")
    Observable<BaseEntity<UpdataBean>> checkUpdate(@FieldMap Map<String, String> map);

    /**
     * The api/real/ calls each have their own path and bean: info, pay (ZhifubaoBean), sms, OCR
     * parameters, face check and done; sms and done return only the wrapper's status.
     */
    @FormUrlEncoded
    @POST("api/real/info")
    Observable<BaseEntity<RealInfoBean>> getRealInfo(@Header("token") String auth, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/real/pay")
    Observable<BaseEntity<ZhifubaoBean>> zhifubao(@Header("token") String auth, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/real/sms")
    Observable<BaseEntity<Object>> getFallback(@Header("token") String auth, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/real/ocr")
    Observable<BaseEntity<OcrParamBean>> getOcrParam(@Header("token") String auth, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/real/face")
    Observable<BaseEntity<FaceCheckBean>> getFaceCheck(@Header("token") String auth, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/real/done")
    Observable<BaseEntity<Object>> getGenericInfo(@Header("token") String auth, @FieldMap Map<String, String> map);
}
