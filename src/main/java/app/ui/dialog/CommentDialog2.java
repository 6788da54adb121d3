/*
 * Bottom-anchored dialog for posting a comment or reply on a video. The constructor inflates the
 * layout, shows the avatar and title text, spans the window across the screen and opens the
 * keyboard. Submit rejects blank input with a toast. Otherwise submitComment shows a LoadingDialog
 * and sends a signed request with the trimmed content, video id and comment id. On success it
 * toasts the server message and calls the CommentCallback with 0. Every result path dismisses the
 * loading dialog.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;
import app.model.InfoModel;
import app.net.ModelUtils;
import app.net.ResultCallback;
import app.util.DisplayUtils;
import app.util.LogUtils;
import app.util.ToastUtil;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;

public class CommentDialog2 extends Dialog {

    public EditText commentInput;
    public ImageView avatarView;
    public TextView titleView;
    public TextView submitView;
    public Context context;
    public String imageUrl;
    public String text;
    public String videoId;
    public String commentId;
    public View contentView;
    /**
     * Must be set through setCallback before a post can succeed, because the success handler calls
     * it directly.
     */
    public CommentCallback callback;


    public CommentDialog2(Context context, String imageUrl, String text, String videoId, String commentId) {
        super(context);
        this.imageUrl = imageUrl;
        this.text = text;
        this.videoId = videoId;
        this.commentId = commentId;
        // initView runs inside the constructor, so views are bound and the keyboard is requested
        // before show() is ever called.
        initView(context);
    }


    public void initView(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_comment, null);
        setContentView(contentView);

        commentInput = contentView.findViewById(R.id.comment_et);
        avatarView = contentView.findViewById(R.id.avatar_ic);
        titleView = contentView.findViewById(R.id.tv_top_title);
        submitView = contentView.findViewById(R.id.submit_tv);

        // Set the data
        ImageLoader.loadCircle(context, imageUrl, avatarView);
        LogUtils.logS("txt222==" + text);
        titleView.setText(text);

        Window window = getWindow();
        // Three settings together stretch the dialog edge to edge: zero decor padding,
        // MATCH_PARENT width, and a minimum width equal to the display width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.getDecorView().setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);

        window.getDecorView().setBackgroundColor(Color.GREEN);
        window.setGravity(Gravity.BOTTOM);

        // Casts the context to Activity, so this dialog must be created from an Activity.
        DisplayUtils.showKeyboard(((Activity) context), commentInput);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check trims first, so input made only of spaces is rejected; the same
                // trimmed text is what gets sent.
                if (commentInput.getText().toString().trim().isEmpty()) {
                    ToastUtil.showWithAppContext(context, "内容不能为空");
                    return;
                }
                submitComment();
            }
        });
    }

    public void setCallback(CommentCallback callback) {
        this.callback = callback;
    }

    public void submitComment() {

        //显示dialog
        LoadingDialog dialog = new LoadingDialog(getContext());
        dialog.show();

        BaseReq req = new BaseReq();
        req.setKey("content", commentInput.getText().toString().trim());
        req.setKey("video_id", videoId);
        req.setKey("comment_id", commentId);
        // t is the current time in milliseconds. sign is computed only after content, the ids and
        // t are all in place.
        req.setKey("t", "" + System.currentTimeMillis());
        req.setKey("sign", req.getSignUtf8());
        LogUtils.logS("发布评论==" + req.getString());
        BaseModel model = new InfoModel();
        ModelUtils.asModel(model);
        // Only onSuccess notifies the callback. This comment dialog itself is never dismissed here
        // on any path, so the caller decides when to close it.
        model.params(req).execute(new ResultCallback<String>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(String msg, String data) {
                dialog.dismiss();
                ToastUtil.showWithAppContext(getContext(), msg);
                callback.onCommentPosted(0);
            }

            @Override
            public void onError(String message, boolean isNetworkError) {
                dialog.dismiss();
                ToastUtil.showWithAppContext(getContext(), message);
            }

            @Override
            public void onFailure(String code, String msg) {
                dialog.dismiss();
                ToastUtil.showWithAppContext(getContext(), msg);
            }

            @Override
            public void onComplete() {
            }
        });


    }

    /**
     * state 0, on a successful post, is the only value this dialog sends.
     */
    public interface CommentCallback {
        /**
         * 0评论成功
         */
        void onCommentPosted(int state);
    }

}
