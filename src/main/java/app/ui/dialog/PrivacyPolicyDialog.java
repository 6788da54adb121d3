/*
 * Privacy consent dialog that tapping outside cannot close. It shows a fixed notice in which both
 * agreement titles become colored, clickable spans that open AgreementActivity with type "1" or
 * "2". The agree button closes the dialog and reports onSelect(1).
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.span.ColorClickSpan;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.ui.activity.AgreementActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrivacyPolicyDialog extends BaseDialog implements View.OnClickListener {

    public TextView contentView;
    public Button agreeButton;
    public SelectCallback callback;
    public Context hostContext;

    public PrivacyPolicyDialog(Context context, SelectCallback callback) {
        super(context);
        this.callback = callback;
        this.hostContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_privacy_policy;
    }

    @Override
    public void initViews() {
        setCanceledOnTouchOutside(false);

        contentView = findViewById(R.id.content_et);
        agreeButton = findViewById(R.id.agree_btn);


        // Each bracketed title appears once in this text, so each link gets exactly one span.
        String info = "您可以在系统设置中关闭以上权限，请在使用APP前查看并同意完整的《服务协议》和《隐私政策》";

        setLinkText(contentView, info, "《服务协议》", "《隐私政策》", new View.OnClickListener() {
            public void onClick(View widget) {
                getContext().startActivity(new Intent(getContext(), AgreementActivity.class).putExtra("type", "1"));
            }
        }, new View.OnClickListener() {
            public void onClick(View widget) {
                getContext().startActivity(new Intent(getContext(), AgreementActivity.class).putExtra("type", "2"));
            }
        });

        agreeButton.setOnClickListener(this);
    }

    /**
     * Links every occurrence of link1 and link2 in text. Each is compiled as a regex, and each
     * match range gets a ColorClickSpan with the tab-selected color and the matching listener.
     * LinkMovementMethod is what lets the TextView pass taps on to those spans.
     */
    public void setLinkText(TextView textView, String text, String link1, String link2, final View.OnClickListener link1Listener, final View.OnClickListener link2Listener) {
        //设置TextView可点击
        textView.setClickable(true);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString spannableString = new SpannableString(text);

        // The link strings are used as regex patterns, not literal text; "《服务协议》" has no regex
        // metacharacters, so it matches only itself.
        Pattern pattern = Pattern.compile(link1);
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            final int start = matcher.start();
            final int end = matcher.end();
            spannableString.setSpan(new ColorClickSpan(hostContext.getResources().getColor(R.color.color_tab_selected), true, link1Listener), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        Pattern pattern1 = Pattern.compile(link2);
        Matcher matcher1 = pattern1.matcher(spannableString);
        while (matcher1.find()) {
            final int start = matcher1.start();
            final int end = matcher1.end();
            spannableString.setSpan(new ColorClickSpan(hostContext.getResources().getColor(R.color.color_tab_selected), true, link2Listener), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // dismiss runs before the callback, so the caller reacts with the dialog already closing;
        // 1 is the only code sent here.
        if (id == R.id.agree_btn) {
            dismiss();
            callback.onSelect(1);
        }
    }

}
