/*
 * Shows the signed-in user's experience value and level name, with the list of levels fetched from
 * the server below them. initView reads the user from SessionManager; with no user it closes the
 * screen and logs out. Otherwise it fills the two text views and builds the adapter over list.
 * initData fetches the levels only when a user exists. Each successful fetch refills list in place
 * and hands it back to the adapter.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseActivity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.bean.LevelBean;
import com.gardavex.KEUFWJUZKIO.bean.UserBean;

import app.adapter.LevelAdapter;
import app.model.LevelListModel;
import app.util.SessionManager;
import app.net.ModelUtils;
import app.net.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/*
 * 等级
 */
public class LevelActivity extends BaseActivity {




    @BindView(R.id.tv_empirical_value)
    public TextView tvEmpiricalValue;
    @BindView(R.id.tv_level)
    public TextView tvLevel;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Read from SessionManager in initView and used for the two header values.
     */
    public UserBean user;
    /**
     * Created in initView and given to the adapter. requestLevels clears and refills this same
     * instance.
     */
    public List<LevelBean> list;
    public LevelAdapter adapter;

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_grade;
    }

    @Override
    public void initData() {
        // requestLevels uses list and adapter, which initView creates only when there is a user.
        if (user != null) {
            requestLevels();
        }
    }

    /*
     * 获取等级列表
     */
    public void requestLevels() {
        // The loading indicator starts here rather than in callers, and each result callback stops
        // it.
        showLoading();
        BaseReq req = new BaseReq();
        req.setKey("t", System.currentTimeMillis() + "");
        req.setKey("sign", req.getSign());
        BaseModel<List<LevelBean>> model = new LevelListModel();
        ModelUtils.asModel(model);
        model.params(req).execute(new ResultCallback<List<LevelBean>>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String infoMsg, List<LevelBean> dataBean) {
                hideLoading();
                // Clearing first means a repeated fetch replaces the rows instead of duplicating
                // them.
                list.clear();
                list.addAll(dataBean);
                adapter.setNewData(list);
            }

            @Override
            public void onError(String errorMsg, boolean isNetError) {
                // A failed fetch leaves any previous rows in place.
                hideLoading();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    public void initView() {
        user = SessionManager.getUser(getContext());
        // With no stored user the screen closes and the session is cleared. Returning early leaves
        // the text views unset and list and adapter null.
        if (user == null) {
            finish();
            SessionManager.logout(getContext());
            return;
        }

        // The value is turned into text before being set.
        tvEmpiricalValue.setText(user.getEmpirical_value() + "");
        // Shows the group name from its fourth character on. substring throws if the name is
        // shorter than three characters.
        tvLevel.setText(user.getGroup().getName().substring(3));

        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置为垂直布局。这也是默认的。
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        //设置Layoutmanager
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LevelAdapter(R.layout.item_grade, list);
        recyclerView.setAdapter(adapter);



    }

    /**
     * Bound to the btn_back view; closes the screen.
     */
    @OnClick({R.id.btn_back})
    public void onViewClicked() {
        finish();
    }

}
