/*
 * Shows one video of a list in a full-page player, with like, follow, comment and share actions.
 * onCreateView inflates and binds the view once, reads the bean, category id and intent type from
 * the arguments, and calls bindData to build the player and fill the counters. Playback starts in
 * onResume while currentMain is 0, or when a CurrentMainEvent or CateChangeEvent on RxBus names
 * this page's category; any other such event pauses it. In the default intent type a progress
 * listener posts ReadRecordEvents, at most one per second and a final one near the end, using
 * videoId and isResumed as set by those start paths. onDestroyView tears the player and bindings
 * down in a fixed order.
 */
package com.gardavex.KEUFWJUZKIO.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import com.gardavex.KEUFWJUZKIO.bean.VideoListBean;
import com.gardavex.KEUFWJUZKIO.dialog.CommentDialog;
import com.gardavex.KEUFWJUZKIO.dialog.ShareDialog;
import com.gardavex.KEUFWJUZKIO.ui.activity.LoginActivity;
import com.gardavex.KEUFWJUZKIO.wridge.CircleImageView;
import com.gardavex.KEUFWJUZKIO.wridge.IconFontTextView;
import com.gardavex.KEUFWJUZKIO.wridge.SampleCoverVideo;
import com.gardavex.KEUFWJUZKIO.wridge.autolinktextview.AutoLinkTextView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import app.core.common.Constants;
import app.core.common.event.CateChangeEvent;
import app.core.lib.event.CurrentMainEvent;
import app.core.lib.event.PageEvent;
import app.core.common.event.ReadRecordEvent;
import app.model.GenericModel;
import app.model.StatusModel;
import app.util.LogUtils;
import app.util.NumberFormatter;
import app.core.lib.util.PrefsUtil;
import app.util.RxBus;
import app.util.SessionManager;
import app.util.ToastUtil;
import app.image.ImageLoader;
import app.net.ModelUtils;
import app.net.ResultCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class VideoItemFragment extends Fragment {
    @BindView(R.id.framelayout)
    public FrameLayout framelayout;
    public Unbinder unbinder;
    /**
     * Cached so onCreateView inflates and binds only while this is null; onDestroyView clears it,
     * so the next view creation builds a fresh layout and player.
     */
    public View rootView;
    /**
     * Read from the "bean" argument in onCreateView and cleared in onDestroyView; like and follow
     * results are written back into it so later clicks see the new state.
     */
    public VideoListBean.DataBean videoBean;
    /**
     * Created per view in initVideoPlayer and set to null in onDestroyView; the bus handlers
     * return early on null, because a posted event can arrive after the view is gone.
     */
    public SampleCoverVideo videoPlayer;
    @BindView(R.id.autoLinkTextView)
    public AutoLinkTextView autoLinkTextView;
    @BindView(R.id.iv_head)
    public CircleImageView ivHead;
    /**
     * Gates the read-record posting in the progress listener: true after onResume or when an event
     * selects this page, false after onPause or when an event selects another page.
     */
    public boolean isResumed = false;
    /** The bus subscriptions of the current view, disposed in onDestroyView. */
    public final CompositeDisposable busSubscriptions = new CompositeDisposable();

    /**
     * The keys "bean", "cate_id" and "intentType" must match those read back in onCreateView;
     * intentType must be non-null because isDefaultIntentType calls equals on it.
     */
    public static VideoItemFragment newInstance(VideoListBean.DataBean data, String cateId, String intentType) {
        VideoItemFragment fragment = new VideoItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", data);
        bundle.putString("cate_id", cateId);
        bundle.putString("intentType", intentType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs videoBean set and framelayout bound, so it runs from bindData after ButterKnife.bind;
     * the player is added to framelayout here and only removed in onDestroyView.
     */
    public final void initVideoPlayer() {
        videoPlayer = new SampleCoverVideo(getContext());
        videoPlayer.setLooping(true);//循环播放
        videoPlayer.setNeedShowWifiTip(true);//是否显示wifi提示
        videoPlayer.setIsTouchWigetFull(false);
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.setIfCurrentIsFullscreen(true);
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);//设置显示模式
        videoPlayer.setBottomProgressBarDrawable(getResources().getDrawable(R.drawable.shape_width_line));
        videoPlayer.loadCoverImage(videoBean.getVideo_image(), 0);//设置播放器的占位图
        videoPlayer.setDismissControlTime(100000000);//设置取消显示控件的时间
        // Only the default intent type gets the listener, so other entry points never post read
        // records.
        if (isDefaultIntentType()) {
            videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
                @Override
                public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                    //currentPosition 是毫秒为单位
                    int currentS = currentPosition / 1000;
                    // Integer division truncates, so 12,999 ms becomes 12 s; currentS equals
                    // durationS once both fall in the same last second.
                    int durationS = duration / 1000;

                    if (isResumed) {
                        // Once the final record is sent, every later progress tick of this
                        // fragment instance returns here, even though the player loops.
                        if (isPlayComplete) return;
                        // A periodic record is sent while progress is at most 93 and the last
                        // second is not reached; e.g. progress 50, 30 s of 60 s. Progress 94, or
                        // currentS equal to durationS, takes the else branch and sends the final
                        // record instead.
                        if (progress <= 93 && currentS != durationS) {
                            //每秒最多发送一次观看记录
                            String lastTime = PrefsUtil.getInstance().getLastPlayTime();
                            if (!TextUtils.isEmpty(lastTime)) {
                                // Example: saved 10,000 and now 10,700 gives 700, so nothing is
                                // sent; at 11,050 the elapsed time is 1,050, so the time is saved
                                // and a record posted.
                                long elapsed = System.currentTimeMillis() - Long.parseLong(lastTime);
                                if (elapsed >= 1000) {
                                    PrefsUtil.getInstance().saveLastPlayTime("" + System.currentTimeMillis());
                                    RxBus.getInstance().post(new ReadRecordEvent(videoId, currentS, durationS, false));
                                }
                            } else {
                                // No saved time yet, so the first record is posted at once and
                                // starts the throttle.
                                PrefsUtil.getInstance().saveLastPlayTime("" + System.currentTimeMillis());
                                RxBus.getInstance().post(new ReadRecordEvent(videoId, currentS, durationS, false));
                            }
                        } else {
                            // Set before posting, so the next tick stops at the isPlayComplete
                            // check and the final record goes out once.
                            isPlayComplete = true;
                            //已经播放完毕,发送最后一条观看记录
                            RxBus.getInstance().post(new ReadRecordEvent(videoId, currentS, durationS, true));
                        }
                    }
                }
            });
        }
        framelayout.addView(videoPlayer);
    }

    public boolean isPlayComplete = false;
    /**
     * Last value from CurrentMainEvent; 0 lets onResume start playback by itself.
     */
    public int currentMain = 0;
    /**
     * cateId is this page's category from the arguments; cateChangeId holds the globally selected
     * category copied in the CurrentMainEvent handler.
     */
    public String cateId = "", cateChangeId = "";
    /**
     * Id carried by every ReadRecordEvent; empty until one of the start paths sets it.
     */
    public String videoId = "";
    public String intentType = Constants.DEFAULT_INTENT_TYPE;

    /**
     * Runs once per inflation from onCreateView, after binding; the player is built first so that
     * later steps and the bus handlers find it.
     */
    @SuppressLint("CheckResult")
    public final void bindData() {
        initVideoPlayer();
        tvLikecount.setText(NumberFormatter.formatCount(videoBean.getLike_count()));
        tvCommentcount.setText(NumberFormatter.formatCount(videoBean.getComment_count()));
        ImageLoader.loadCircle(getContext(), videoBean.getAvatar(), ivHead);
        tvDescribe.setText(videoBean.getVideo_describe());
        animationView.setAnimation("like.json");
        // like_status 0 draws the like icon white; any other value draws it in the highlight
        // color, matching the toggle in requestLike.
        if (videoBean.getLike_status() == 0) {
            ivLike.setTextColor(getResources().getColor(R.color.white));
        } else {
            ivLike.setTextColor(getResources().getColor(R.color.color_ff4e30));
        }
        // The follow button shows only while concern_status is 0; a successful requestFollow hides
        // it and sets the status to 1.
        if (videoBean.getConcern_status() == 0) {
            ivFocus.setVisibility(View.VISIBLE);
        } else {
            ivFocus.setVisibility(View.GONE);
        }
        // Only the default intent type listens to the bus, so in other types playback starts only
        // from onResume.
        if (isDefaultIntentType()) {
            this.subscribeEvents();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view kept from an earlier call is returned as is, without binding again or adding a
        // second player.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_video_item, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            Bundle bundle = getArguments();
            videoBean = (VideoListBean.DataBean) bundle.getSerializable("bean");
            cateId = bundle.getString("cate_id");
            intentType = bundle.getString("intentType");
            bindData();
        }
        return rootView;
    }

    /**
     * Order matters. Listeners are cleared before release, and views are removed before unbind
     * nulls every bound field. videoBean is still read by the log after unbind and is only cleared
     * afterwards. The bus subscriptions go with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.logS("onDestroyView==" + videoBean.getVideo_id());
        // clear, unlike dispose, cancels the current subscriptions but leaves the container
        // usable, so a recreated view can add new ones in subscribeEvents.
        busSubscriptions.clear();
        // The shared GSY manager is released only while this page's player holds it, so a
        // neighbour page going away leaves the page on screen playing.
        if (videoPlayer.isInPlayingState()) GSYVideoManager.releaseAllVideos();
        videoPlayer.setGSYVideoProgressListener(null);
        videoPlayer.setVideoAllCallBack(null);
        videoPlayer.release();
        videoPlayer = null;
        framelayout.removeAllViews();
        framelayout = null;
        unbinder.unbind();
        LogUtils.logS("onDestroy==" + videoBean.getVideo_id());
        if (videoBean != null) {
            videoBean = null;
        }
        if (rootView != null) {
            rootView = null;
        }
        System.gc();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.logS("onPause==" + videoBean.getVideo_id());
        // Cleared before pausing, so a progress tick that arrives meanwhile posts no record.
        isResumed = false;
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // Plays on resume only while currentMain is 0, its initial value. Otherwise it waits for a
        // CurrentMainEvent. videoId, set here or by the event that starts playback, is the id
        // carried by ReadRecordEvent.
        if (currentMain == 0) {
            videoId = videoBean.getVideo_id() + "";
            MyApplication.uid = videoBean.getId();
            LogUtils.logS("视频开始播放3333 cate_id==" + cateId + "=currentMain=" + currentMain);
            videoPlayer.setUp(videoBean.getVideo_file(), true, "");
            videoPlayer.startPlayLogic();
        }
        LogUtils.logS("onResume==" + videoBean.getVideo_id());
    }

    /**
     * iv_head moves to page 1 through PageEvent in the default intent type and otherwise closes
     * the activity. Like and follow need a login; without one LoginActivity opens and no request
     * is made.
     */
    @OnClick({R.id.iv_head, R.id.iv_focus, R.id.rl_like, R.id.iv_comment, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                if (isDefaultIntentType()) {
                    RxBus.getInstance().post(new PageEvent(1));
                } else {
                    getActivity().finish();
                }
                break;
            case R.id.rl_like:
                if (!SessionManager.isLoggedIn(getContext())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                requestLike();
                break;
            case R.id.iv_share:
                new ShareDialog().show(getChildFragmentManager(), "");
                break;
            case R.id.iv_comment:
                // The comment dialog is built once, holding the bean as it was then, and reused on
                // every later tap; the share dialog is new each time.
                if (commentDialog == null) {
                    commentDialog = new CommentDialog(videoBean);
                }
                commentDialog.show(getChildFragmentManager(), "");
                break;
            case R.id.iv_focus:
                if (!SessionManager.isLoggedIn(getContext())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                requestFollow();
                break;
        }
    }

    /**
     * Decides whether the progress listener and the bus subscriptions are set up; throws if
     * intentType is null.
     */
    public final boolean isDefaultIntentType() {
        return intentType.equals(Constants.DEFAULT_INTENT_TYPE);
    }

    /**
     * Each observer stores its Disposable from onSubscribe into busSubscriptions, so onDestroyView
     * cancels both. onError and onComplete do nothing.
     */
    public final void subscribeEvents() {
        RxBus.getInstance().observe(CurrentMainEvent.class).subscribe(new Observer<CurrentMainEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                busSubscriptions.add(d);
            }

            @Override
            public void onNext(CurrentMainEvent event) {
                // Stored before the player check, so a later onResume sees the latest value.
                currentMain = event.getCurrentMain();
                // Null after onDestroyView; currentMain is still kept for a later onResume.
                if (videoPlayer == null) {
                    return;
                }
                if (event.isResumed()) {
                    LogUtils.logS("视频开始播放111 cate_id==" + cateId + "=currentMain=" + currentMain);
                    LogUtils.logS("视频开始播放111 cateChanggeid==" + cateChangeId);
                    // The selected category comes from the global MyApplication field, not from
                    // the event. Example: it holds "3" and cateId is "3", so this page plays; with
                    // "5" it pauses.
                    cateChangeId = MyApplication.cateChanggeid;//标识分类的id
                    if (cateChangeId.equals(cateId)) {//当前的页面
                        isResumed = true;
                        videoId = videoBean.getVideo_id() + "";
                        MyApplication.uid = videoBean.getId();
                        videoPlayer.setUp(videoBean.getVideo_file(), true, "");
                        videoPlayer.startPlayLogic();
                    } else {
                        isResumed = false;
                        videoPlayer.onVideoPause();
                    }
                } else {
                    // An event that is not resumed pauses every subscribed page and stops its read
                    // records.
                    isResumed = false;
                    videoPlayer.onVideoPause();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }

        });
        RxBus.getInstance().observe(CateChangeEvent.class).subscribe(new Observer<CateChangeEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                busSubscriptions.add(d);
            }

            @Override
            public void onNext(CateChangeEvent event) {
                if (videoPlayer == null) {
                    return;
                }
                LogUtils.logS("CateChangeEvent==" + event.toString());
                LogUtils.logS("cate_id==" + cateId);
                // Here the category comes from the event itself; the matching page plays and every
                // other subscribed page pauses.
                if (event.getCateId().equals(cateId)) {//当前的页面
                    isResumed = true;
                    LogUtils.logS("视频开始播放222 cate_id==" + cateId + "=currentMain=" + currentMain);
                    videoId = videoBean.getVideo_id() + "";
                    MyApplication.uid = videoBean.getId();
                    videoPlayer.setUp(videoBean.getVideo_file(), true, "");
                    videoPlayer.startPlayLogic();
                } else {
                    isResumed = false;
                    videoPlayer.onVideoPause();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }

        });

    }

    /**
     * Always sends status "1" with the bean's id, a millisecond timestamp and the sign from
     * req.getSign(); the button is hidden after success, so this page has no unfollow path.
     */
    public void requestFollow() {
        BaseReq req = new BaseReq();
        req.setKey("id", videoBean.getId() + "");
        req.setKey("status", "1");
        req.setKey("t", System.currentTimeMillis() + "");
        req.setKey("sign", req.getSign());
        BaseModel model = new StatusModel();
        ModelUtils.asModel(model);
        model.params(req).execute(new ResultCallback<String>() {
            @Override
            public void onComplete() {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String message, String data) {
                // Only success hides the button and updates the bean. Errors and failures just
                // show a toast and leave the state unchanged. A page whose view went meanwhile
                // (unbound, videoBean cleared) is left alone.
                if (ivFocus == null) return;
                ToastUtil.showWithAppContext(getContext(), message);
                ivFocus.setVisibility(View.GONE);
                videoBean.setConcern_status(1);
            }

            @Override
            public void onError(String message, boolean isNetworkError) {
                ToastUtil.showWithAppContext(getContext(), message);
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtil.showWithAppContext(getContext(), message);
            }
        });
    }

    /**
     * Only logs the visibility change; playback follows the lifecycle and bus events instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//当前fragment是否可见
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.logS("视频播放也面==" + isVisibleToUser + "==video_id==" + videoId);
    }

    /**
     * The request carries only video_id, and the local state flips by the current like_status on
     * success. Example: status 0 and count 12 become 1 and 13 with the animation shown; the next
     * success gives 0 and 12 with it hidden.
     */
    public void requestLike() {
        BaseReq req = new BaseReq();
        req.setKey("video_id", videoBean.getVideo_id() + "");
        req.setKey("t", System.currentTimeMillis() + "");
        req.setKey("sign", req.getSign());
        BaseModel model = new GenericModel();
        ModelUtils.asModel(model);
        model.params(req).execute(new ResultCallback<String>() {
            @Override
            public void onComplete() {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String message, String data) {
                // The view was unbound while the request ran; the bean and counters stay as they
                // were.
                if (ivLike == null) return;
                ToastUtil.showWithAppContext(getContext(), message);
                if (videoBean.getLike_status() == 0) {
                    animationView.setVisibility(View.VISIBLE);
                    animationView.playAnimation();
                    ivLike.setTextColor(getResources().getColor(R.color.color_ff4e30));
                    videoBean.setLike_status(1);
                    videoBean.setLike_count(videoBean.getLike_count() + 1);
                } else {
                    animationView.setVisibility(View.INVISIBLE);
                    ivLike.setTextColor(getResources().getColor(R.color.white));
                    videoBean.setLike_status(0);
                    videoBean.setLike_count(videoBean.getLike_count() - 1);
                }
                tvLikecount.setText(NumberFormatter.formatCount(videoBean.getLike_count()));
            }

            @Override
            public void onError(String message, boolean isNetworkError) {
                ToastUtil.showWithAppContext(getContext(), message);
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtil.showWithAppContext(getContext(), message);
            }
        });
    }

    /**
     * Built lazily on the first comment tap and kept for this fragment instance.
     */
    public CommentDialog commentDialog = null;
    @BindView(R.id.iv_like)
    public IconFontTextView ivLike;
    @BindView(R.id.tv_describe)
    public TextView tvDescribe;
    @BindView(R.id.tv_likecount)
    public TextView tvLikecount;
    @BindView(R.id.tv_commentcount)
    public TextView tvCommentcount;
    @BindView(R.id.tv_sharecount)
    public TextView tvSharecount;
    @BindView(R.id.iv_head_anim)
    public CircleImageView ivHeadAnim;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    @BindView(R.id.rl_like)
    public RelativeLayout rlLike;
    @BindView(R.id.iv_record)
    public ImageView ivRecord;
    @BindView(R.id.iv_share)
    public IconFontTextView ivShare;
    @BindView(R.id.iv_comment)
    public IconFontTextView ivComment;
    @BindView(R.id.animation_view)
    public LottieAnimationView animationView;
    @BindView(R.id.iv_focus)
    public ImageView ivFocus;

}
