/*
 * A post screen with a text field, an image-select button and a submit button. Both submit and
 * select only show a toast. onActivityResult reacts only to request code 66 with RESULT_OK. It
 * resolves the picked item's Uri to a file path through the content resolver and hands the path to
 * uploadVideo. uploadVideo sends the file with an Uploader and only logs progress, the final
 * result and the start code.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseActivity;
import com.gardavex.KEUFWJUZKIO.wridge.CircleWaterWaveView;

import app.util.LogUtils;
import app.download.DownloadListener2;
import app.download.DownloadRequest;
import app.download.DownloadResult;
import app.client.core.util.upload.Uploader;

public class PostActivity extends BaseActivity {

    @BindView(R.id.waveview)
    public CircleWaterWaveView waveview;
    @BindView(R.id.ed_text)
    public EditText edText;
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.img_select)
    public ImageView imgSelect;
    @BindView(R.id.rly_loading)
    public RelativeLayout rlyLoading;

    @Override
    public int intiLayout() {
        return R.layout.activity_post;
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

    }


    @OnClick({R.id.img_back, R.id.btn_submit, R.id.img_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_submit:
                // Submit and select take the same branch body, so neither starts a picker or an
                // upload from here.
                showToast("暂时无法发布");
                break;
            case R.id.img_select:
                showToast("暂时无法发布");
                break;
        }
    }

    /**
     * Builds an Uploader on the application context and attaches a listener that only logs. It
     * then submits a DownloadRequest carrying a fixed name and the given path. The int that upload
     * returns is only logged.
     */
    public void uploadVideo(String path) {
        Uploader uploader = new Uploader(getApplicationContext(), "independence_android");
        uploader.setListener(new DownloadListener2() {


            @Override
            public void onProgress(long uploadBytes, long totalBytes) {
                // Progress is logged as two separate lines, one for bytes sent and one for the
                // total.
                LogUtils.logS("uploadBytes==" + uploadBytes);
                LogUtils.logS("totalBytes==" + totalBytes);
            }

            @Override
            public void onFinished(DownloadResult result) {
                // A result code of 0 logs result.data; any other code logs result.message instead.
                LogUtils.logS("onPublishComplete==" + result.code + " Msg:" + (result.code == 0 ? (result.data) : result.message));
            }

        });

        DownloadRequest request = new DownloadRequest();
        request.name = "xxx";
        request.path = path;
        int uploadCode = uploader.upload(request);
        LogUtils.logS("publishCode==" + uploadCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold. Other results, or a null Intent, go only to super.
        if (requestCode == 66 && resultCode == RESULT_OK && null != data) {
            Uri selectedVideo = data.getData(); //选中视频的Uri
            // The query asks the provider for just this one column, named by the
            // MediaStore.Images.Media.DATA constant.
            String[] filePathColumn = {MediaStore.Images.Media.DATA}; //定义数组类型，为选中视频的路径到该资源文件
            Cursor cursor = getContentResolver().query(selectedVideo, filePathColumn, null, null, null); //从数据表中查找
            cursor.moveToFirst();
            String videoPath = cursor.getString(cursor.getColumnIndex(filePathColumn[0])); //读取选中视频的路径名
            LogUtils.logS("视频路径==" + videoPath);
            uploadVideo(videoPath);
            // The cursor is closed only after uploadVideo returns, which is after upload has been
            // called and its code logged.
            cursor.close();
        }
    }
}
