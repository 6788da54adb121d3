/*
 * Shows the signed-in user's profile and lets the user edit nickname, signature, gender and
 * birthday. initData takes the cached user from SessionManager, or fetches it with loadUser(1)
 * when none is cached, and bindProfile copies that user into the text views. Each editor in
 * onViewClicked sets its label at once, then calls updateProfile with only its own field filled. A
 * successful update reloads the user with loadUser(2), which re-caches it and posts a
 * TaskRefreshEvent.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseActivity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.bean.UserBean;

import app.model.FeedModel;
import app.model.UserModel;
import app.net.ModelUtils;
import app.net.ResultCallback;
import app.image.ImageLoader;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.InputDialog;
import app.util.LogUtils;
import app.util.RxBus;
import app.util.SessionManager;
import app.util.TimeUtil;
import app.util.ToastUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.core.common.event.TaskRefreshEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EditActiivity extends BaseActivity {

    @BindView(R.id.img_thumb)
    public ImageView imgThumb;
    @BindView(R.id.tv_id)
    public TextView tvId;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.tv_autograph)
    public TextView tvAutograph;
    @BindView(R.id.tv_sex)
    public TextView tvSex;
    @BindView(R.id.tv_birthday)
    public TextView tvBirthday;
    /**
     * Profile shown on screen. It is null until initData reads the session cache and is replaced
     * only on a status 1 success, so a status 2 reload refreshes the cache but not this field.
     */
    public UserBean user;


    @Override
    public int intiLayout() {
        return R.layout.activity_edit;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The cache is read first, and only a missing user triggers a request.
        user = SessionManager.getUser(this);
        if (user != null) {
            bindProfile();
        } else {
            loadUser(1);
        }

    }

    //加载用户信息,status 1 第一次加载并显示 2 重新加载后发送刷新事件
    public void loadUser(int status) {
        BaseReq req = new BaseReq();
        // The request carries only a millisecond timestamp and a sign, and the sign is taken after
        // t is in place.
        req.setKey("t", "" + System.currentTimeMillis());
        req.setKey("sign", req.getSign());
        BaseModel<UserBean> model = new UserModel();
        ModelUtils.asModel(model);
        model.params(req).execute(new ResultCallback<UserBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String message, UserBean bean) {
                // The loading indicator is hidden on every outcome; for status 2 it was shown by
                // updateProfile and stays up through the reload.
                hideLoading();
                LogUtils.logS("登录==" + bean.toString());
                // The fresh user is cached before either branch runs, so any status, including
                // values other than 1 and 2, updates the session copy.
                SessionManager.saveUser(EditActiivity.this, bean);
                if (status == 1) {
                    // Re-read from the session rather than taken from bean, so the screen shows
                    // what was cached.
                    user = SessionManager.getUser(EditActiivity.this);
                    bindProfile();
                } else if (status == 2) {
                    RxBus.getInstance().post(new TaskRefreshEvent(true, 1));
                }
            }

            @Override
            public void onError(String msg, boolean isNetError) {
                hideLoading();
            }

            @Override
            public void onFailure(String code, String msg) {
                hideLoading();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //修改用户信息
    public void updateProfile(String avatar, String nickname, String bio, String gender, String birthday) {
        showLoading();
        BaseReq req = new BaseReq();
        // Each field goes into the request only when non-empty, so callers pass empty strings for
        // fields they leave unchanged; a null argument would throw on isEmpty. The nickname
        // editor, for example, fills only the second of the five arguments.
        if (!avatar.isEmpty()) {
            req.setKey("avatar", avatar);
        }
        if (!nickname.isEmpty()) {
            req.setKey("nickname", nickname);
        }
        if (!bio.isEmpty()) {
            req.setKey("bio", bio);
        }
        if (!gender.isEmpty()) {
            req.setKey("gender", gender);
        }
        if (!birthday.isEmpty()) {
            req.setKey("birthday", birthday);
        }
        req.setKey("t", "" + System.currentTimeMillis());
        // The sign uses getSignUtf8 and is taken last, after every profile key and the timestamp
        // are set.
        req.setKey("sign", req.getSignUtf8());
        BaseModel model = new FeedModel();
        ModelUtils.asModel(model);
        model.params(req).execute(new ResultCallback<String>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String message, String bean) {
                // Loading stays visible here; loadUser(2) hides it when the reload ends.
                ToastUtil.showWithAppContext(getContext(), message);
                loadUser(2);
            }

            @Override
            public void onError(String msg, boolean isNetError) {
                // On error or failure only the indicator is hidden and the message shown; labels
                // the editors already changed keep their new text.
                hideLoading();
                ToastUtil.showWithAppContext(getContext(), msg);
            }

            @Override
            public void onFailure(String code, String msg) {
                hideLoading();
                ToastUtil.showWithAppContext(getContext(), msg);
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * Needs a non-null user with non-null bio and birthday, since isEmpty is called on both.
     */
    public final void bindProfile() {
        ImageLoader.loadCircle(getContext(), user.getAvatar(), imgThumb);
        tvNickname.setText(user.getNickname());
        tvId.setText(user.getNumber());
        if (user.getBio().isEmpty()) {
            tvAutograph.setText("添加个性签名");
        } else {
            tvAutograph.setText(user.getBio());
        }
        // Gender 0 shows 女 and any other value shows 男, matching the picker below, where index 0
        // is 女.
        if (user.getGender() == 0) {
            tvSex.setText("女");
        } else {
            tvSex.setText("男");
        }
        if (user.getBirthday().isEmpty()) {
            tvBirthday.setText("请选择");
        } else {
            tvBirthday.setText(user.getBirthday());
        }
    }


    @OnClick({R.id.back_button, R.id.avatar_layout, R.id.nickname_layout, R.id.signature_layout, R.id.sex_layout, R.id.birthday_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.avatar_layout:
                break;
            case R.id.nickname_layout:
                InputDialog nicknameDialog = new InputDialog(this, "请输入昵称", new BaseDialog.InputCallback() {
                    @Override
                    public void onInput(String input, int what) {
                        tvNickname.setText(input);
                        // The label is set before the request, so the new nickname shows at once.
                        updateProfile("", input, "", "", "");
                    }
                });
                nicknameDialog.show();
                break;
            case R.id.signature_layout:
                InputDialog signatureDialog = new InputDialog(this, "请输入签名", new BaseDialog.InputCallback() {
                    @Override
                    public void onInput(String input, int what) {
                        tvAutograph.setText(input);
                        updateProfile("", "", input, "", "");
                    }
                });
                signatureDialog.show();
                break;
            case R.id.sex_layout:
                // The list order fixes the gender codes: the selected index options1 is sent as
                // the gender, so 女 sends "0" and 男 sends "1".
                List<String> sexes = new ArrayList();
                sexes.add("女");
                sexes.add("男");
                OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvSex.setText(sexes.get(options1));
                        updateProfile("", "", "", options1 + "", "");
                    }
                });
                optionsPickerBuilder.setLineSpacingMultiplier(1.8f);
                OptionsPickerView pvOptions = optionsPickerBuilder.build();
                pvOptions.setPicker(sexes);
                pvOptions.show();
                break;
            case R.id.birthday_layout:
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy ");
                Date date = new Date(System.currentTimeMillis());
                // Each pattern ends in a space, which Double.parseDouble skips as whitespace; a
                // month formatted as "07 ", for example, parses to 7.0 and casts to 7.
                int y = (int) Double.parseDouble(sdf.format(date));
                sdf = new SimpleDateFormat("MM ");
                int m = (int) Double.parseDouble(sdf.format(date));
                sdf = new SimpleDateFormat("dd ");
                int d = (int) Double.parseDouble(sdf.format(date));

                Calendar startDate = Calendar.getInstance();
                // Calendar months are zero-based; the earliest selectable date is 1 January 1960.
                startDate.set(1960, Calendar.JANUARY, 1);
                Calendar endDate = Calendar.getInstance();
                // The 1-based month from the format becomes Calendar's index, so 7 becomes 6, and
                // the latest selectable day is today.
                endDate.set(y, m - 1, d);
                TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        LogUtils.logS("时间==" + TimeUtil.formatDate(date, "yyyy-MM-dd"));
                        tvBirthday.setText(TimeUtil.formatDate(date, "yyyy-MM-dd"));
                        // Sends the label's text, which was just set to the yyyy-MM-dd form of the
                        // chosen date.
                        updateProfile("", "", "", "", tvBirthday.getText().toString());
                    }
                });
                // Only the year, month and day columns are shown, so the hour, minute and second
                // labels below go unused.
                timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                timePickerBuilder.setRangDate(startDate, endDate);
                timePickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
                timePickerBuilder.isCenterLabel(false);
                timePickerBuilder.isCyclic(false);
                timePickerBuilder.build().show();
                break;
        }
    }


}
