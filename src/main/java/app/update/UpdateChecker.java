/*
 * Checks for an app update in two stages. checkUpdate sends a signed request with the installed
 * version code and a timestamp through UpdateModel, and on success the returned UpdataBean goes to
 * showUpdateDialog. When the bean reports an update, XUpdate is started with a parser that builds
 * the update entity from the bean. The isUser flag decides whether no-update, failure and error
 * outcomes are shown as toasts or stay silent.
 */
package app.update;

import android.content.Context;

import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.bean.UpdataBean;
import com.xuexiang.xupdate.UpdateManager;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import app.model.UpdateModel;
import app.net.ModelUtils;
import app.net.ResultCallback;
import app.util.AppUtils;
import app.util.DisplayUtils;
import app.util.LogUtils;
import app.util.ToastUtil;

public class UpdateChecker {

    /**
     * 显示升级对话框
     *
     * @param context 上下文对象
     * @param needVersion 服务端返回的版本信息
     * @param isUser 无需更新时是否提示
     */
    public void showUpdateDialog(Context context, UpdataBean needVersion, boolean isUser) {
        // When no update is flagged, only a user-started check shows the up-to-date toast;
        // background checks end silently.
        if (needVersion.isUpdated()) {
            boolean forceUpdate = needVersion.isForce_update();
            // The entity's version code is the running app's own code, read via DisplayUtils, and
            // its version name is the fixed label 最新.
            int versionCode = DisplayUtils.getVersionCode(context);
            UpdateManager.Builder builder = XUpdate.newBuild(context);
            // 检查地址可由系统属性 update.url 指定（应答内容不读）
            builder.updateUrl(System.getProperty("update.url", "https://www.baidu.com/"));
            //设置自定义更新提示弹窗
            builder.updateParser(new UpdateEntityFactory(
                    forceUpdate,
                    versionCode,
                    "最新",
                    needVersion.getUpdated_info(),
                    needVersion.getApk_url()
            ));
            // update() starts XUpdate's check-and-prompt flow with the settings above. It must
            // come after updateParser so the custom parser is used.
            builder.update();
        } else if (isUser) {
            ToastUtil.showWithAppContext(context, "当前app为最新版本！");
        }
    }


    /**
     * Update parser that ignores its input and always reports an available update. The entity is
     * filled from the force flag, version, notes and APK URL captured at construction.
     */
    public static class UpdateEntityFactory implements IUpdateParser {

        public String updateInfo;
        public int versionCode;
        public String apkUrl;
        public String versionName;
        public boolean forceUpdate;

        public UpdateEntityFactory(boolean forceUpdate,
                                   int versionCode,
                                   String versionName,
                                   String updateInfo,
                                   String apkUrl
        ) {
            this.forceUpdate = forceUpdate;
            this.versionCode = versionCode;
            this.versionName = versionName;
            this.updateInfo = updateInfo;
            this.apkUrl = apkUrl;
        }

        @Override
        public UpdateEntity parseJson(String jsonObject) {
            UpdateEntity updateEntity = new UpdateEntity();
            updateEntity.setHasUpdate(true);
            updateEntity.setForce(forceUpdate);
            updateEntity.setVersionCode(versionCode);
            updateEntity.setVersionName(versionName);
            updateEntity.setUpdateContent(updateInfo);
            updateEntity.setDownloadUrl(apkUrl);

            return updateEntity;
        }
    }

    /**
     * 检测更新
     */
    public void checkUpdate(Context context, boolean isUser) { //true 用户自己检测更新，false后台检测更新
        BaseReq baseReq = new BaseReq();
        baseReq.setKey("version_code", AppUtils.getVersionCode(context) + "");
        baseReq.setKey("t", System.currentTimeMillis() + "");
        // getSign is called only after version_code and t are set, and its result is stored under
        // sign last.
        baseReq.setKey("sign", baseReq.getSign());
        LogUtils.logS("查看是否需要更新APP==" + baseReq.getString());
        BaseModel baseModel = new UpdateModel();
        ModelUtils.asModel(baseModel)
                .params(baseReq, true)
                .execute(new ResultCallback<UpdataBean>() {
                    @Override
                    public void onSuccess(String msg, UpdataBean response) {
                        showUpdateDialog(context, response, isUser);
                    }

                    // Server failures and request errors show the message only for user-initiated
                    // checks, and onComplete does nothing.
                    @Override
                    public void onFailure(String code, String msg) {
                        if (isUser) ToastUtil.showWithAppContext(context, msg);
                    }

                    @Override
                    public void onError(String msg, boolean isNetwork) {
                        if (isUser) ToastUtil.showWithAppContext(context, msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
