/*
 * Handles app installs and ad gating. checkAd sends a signed request, and the reply decides the
 * next step: open an ad web page, launch the ad app, or offer to download it. Only when there is
 * no ad does it report back through AdCheckCallback, so the caller's action runs only in that
 * case. A download started from the dialog goes through downloadApk, which passes the finished
 * file straight to installApk.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.bean.AdCheckBean;
import com.gardavex.KEUFWJUZKIO.ui.activity.WebViewActivity;

import app.device.DeviceUtils;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.ConfirmDialog;
import app.model.AdCheckModel;
import app.net.ModelUtils;
import app.net.ResultCallback;
import app.update.ProgressDialogHelper;

import download.Downloader;
import download.listener.DownloadListener2;

import java.io.File;

public class AppHelper {

    /**
     * An unknown package throws NameNotFoundException, which is logged and leaves packageInfo
     * null, so the result is false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }


    public static void downloadApk(Activity context, String downloadUrl) {
        // A null or empty URL only shows a toast. Otherwise the download callbacks drive the
        // progress dialog: it is shown on start, updated while running, and dismissed on error or
        // on finish.
        if (downloadUrl == null || downloadUrl.isEmpty()) {
            ToastUtil.showWithAppContext(context, "下载地址错误");
            return;
        }
        Downloader.with(context).build().download(downloadUrl, new DownloadListener2() {
            @Override
            public void onStart() {
                ProgressDialogHelper.showProgressDialog(context, "下载进度", false);
            }

            @Override
            public void onError(Throwable t) {
                LogUtils.logS("apk下载失败，文件路径：" + t.getMessage());
                ProgressDialogHelper.dismissProgressDialog();
            }

            @Override
            public boolean onFinish(File file) {
                ProgressDialogHelper.dismissProgressDialog();
                LogUtils.logS("apk下载完毕，文件路径：" + file.getPath());
                installApk(context, file.getPath());
                return false;
            }

            @Override
            public void onProgress(float progress, long downloadSpeed) {
                // progress is a fraction, so 0.456 is shown as 46.
                ProgressDialogHelper.updateProgress(Math.round(progress * 100));
            }
        });
    }

    /**
     * Network errors and failures only toast the message and never reach the callback. Each ad
     * branch also leaves the callback uncalled.
     */
    public static void checkAd(Activity context, String situation, AdCheckCallback callback) {
        BaseReq baseReq = new BaseReq();
        String imei = DeviceUtils.getImei(context);
        // A missing IMEI is sent as an empty string, not null.
        baseReq.setKey("imei", imei == null ? "" : imei);
        baseReq.setKey("scene", situation);
        baseReq.setKey("t", System.currentTimeMillis() + "");
        // getSign is called only after imei, scene and t are set.
        baseReq.setKey("sign", baseReq.getSign());
        LogUtils.logS( "广告==" + baseReq.getMap().toString());
        BaseModel<AdCheckBean> adCheckModel = new AdCheckModel();
        ModelUtils.asModel(adCheckModel);
        adCheckModel.params(baseReq).execute(new ResultCallback<AdCheckBean>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(String m, AdCheckBean adCheckBean) {
                if (adCheckBean.isHas_ad()) {
                    // type 1: the ad is a web page; otherwise target_url is the package name of the ad app
                    if (adCheckBean.getType() == 1) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("url", adCheckBean.getTarget_url());
                        context.startActivity(intent);
                    } else {
                        if (isAppInstalled(context, adCheckBean.getTarget_url())) {
                            ToastUtil.showWithAppContext(context, "观看广告后才可操作");
                            // getLaunchIntentForPackage can return null for a package with no
                            // launcher entry, and then nothing is started.
                            Intent intent = context.getPackageManager().getLaunchIntentForPackage(adCheckBean.getTarget_url());
                            if (intent != null) {
                                String imei = DeviceUtils.getImei(context);
                                intent.putExtra("imei", imei == null ? "" : imei);
                                intent.putExtra("scene", situation);
                                intent.putExtra("user_code", adCheckBean.getUser_code());
                                intent.putExtra("nonce_str", adCheckBean.getNonce_str());
                                intent.putExtra("api_base", adCheckBean.getApi_base());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        } else {
                            new ConfirmDialog(context, "下载APP观看广告后才可操作！", new BaseDialog.SelectCallback() {
                                @Override
                                public void onSelect(int action) {
                                    if (action == 0) {
                                        // Only action 0 starts the download. Any other value does
                                        // nothing here.
                                        downloadApk(context, adCheckBean.getApk_url());
                                    }
                                }
                            }).show();
                        }

                    }
                } else {
                    // 1 is the only code this method ever passes.
                    callback.onResult(1);
                }
            }

            @Override
            public void onError(String message, boolean isNetworkError) {

                ToastUtil.showWithAppContext(context, message);
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtil.showWithAppContext(context, message);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public static void installApk(Activity context, String filePath) {
        File file = new File(filePath);
        // A missing file returns without any message.
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // setFlags replaces flags, so this branch carries only the read grant and no NEW_TASK.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public interface AdCheckCallback {
        void onResult(int code);
    }
}
