/*
 * Shows a blocking consent dialog whose text links to the user agreement and the privacy policy,
 * and records acceptance. showAgreementDialog formats the text, turns two slices near its end into
 * clickable spans that call toWebView, and wires the buttons: disagree exits the app through
 * AppManager, agree saves a flag in SPUtils and then calls the AgreeClickListener. toWebView opens
 * H5Activity on the chosen page.
 */
package com.velmemex.main.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.velmemex.base.activity.H5Activity;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.main.R;

import java.util.Objects;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.utils.SPUtils;

public class AgreementNoticeManager {
    private Context mContext;

    public AgreementNoticeManager(Context context) {
        mContext = context;
    }

    private AgreeClickListener agreeClickListener;

    public AgreeClickListener getAgreeClickListener() {
        return agreeClickListener;
    }

    public void setAgreeClickListener(AgreeClickListener agreeClickListener) {
        this.agreeClickListener = agreeClickListener;
    }

    public void showAgreementDialog() {

        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(R.layout.agreement_notice_dialog_layout, false)
                .build();
        View dialogView = dialog.getCustomView();
        // When the layout gives no custom view, nothing is shown; the dialog built above is simply
        // dropped.
        if (dialogView == null || mContext == null) {
            return;
        }
        final String appName = mContext.getResources().getString(R.string.application_name);
        // The app name is formatted into the text, so its length varies; the span offsets below
        // count from the end, which keeps them valid for any name.
        String text = String.format(mContext.getResources().getString(R.string.agreement_dialog_start), appName);
        TextView contentTv = dialogView.findViewById(R.id.agreement_content);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        ForegroundColorSpan wangwangSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.main_theme_color));
        // Each link gets a theme-colored ForegroundColorSpan and a click span over the same range;
        // the first link opens page 1, the second page 2.
        NoLineClickSpan wangSpanClick = new NoLineClickSpan() {//继承自ClickableSpan

            @Override
            public void onClick(View widget) {
                toWebView(1, appName);
            }

        };
        ForegroundColorSpan jingdongSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.main_theme_color));
        NoLineClickSpan jingdongSpanClick = new NoLineClickSpan() {
            @Override
            public void onClick(View widget) {
                toWebView(2, appName);

            }
        };
        // Offsets assume the text ends with two six-character links, one character between them
        // and three after. For a 100-character text the first link covers indices 84 to 89 and the
        // second 91 to 96, end indices being exclusive.
        spannableStringBuilder.setSpan(wangwangSpan, text.length() - 16, text.length() - 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(jingdongSpan, text.length() - 9, text.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(wangSpanClick, text.length() - 16, text.length() - 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(jingdongSpanClick, text.length() - 9, text.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTv.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        TextView disagreeBtn = dialogView.findViewById(R.id.agreement_disagree);
        TextView agreeBtn = dialogView.findViewById(R.id.agreement_agree);
        disagreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the activities through AppManager and never writes the
                // agree_agreement flag.
                AppManager.getAppManager().AppExit();
                dialog.dismiss();
            }
        });
        agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before the callback runs; agree() is called with no null
                // check, so setAgreeClickListener must have been called before the user taps
                // agree.
                SPUtils.getInstance().put("agree_agreement", true);
                agreeClickListener.agree();
                dialog.dismiss();
            }
        });
        // Neither outside taps nor the back key dismiss the dialog, so the two buttons are the
        // only way out and the empty cancel listener has nothing to handle.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
    }

    /**
     * position 1 selects the agreement page; any other value, here 2 from the second link, selects
     * the privacy policy.
     */
    private void toWebView(int position, String appName) {
        String webViewUrl;
        if (position == 1) {
            webViewUrl = BuildConfigHelper.getAgreementUrl();
        } else {
            webViewUrl = BuildConfigHelper.getPrivacyPolicyUrl();
        }


        // Example: with page URL U, app name A and training id T this builds
        // U?fromApp=A&instId=T&noNavbar=1.
        String h5Url = String.format("%s?fromApp=%s&instId=%s&noNavbar=1", webViewUrl, appName, BuildConfigHelper.getTrainingId());
        Intent intent = new Intent();
        intent.setClass(mContext, H5Activity.class);
        intent.putExtra("H5Url", h5Url);
        mContext.startActivity(intent);
    }

    /**
     * Inner class, so each span belongs to a manager; updateDrawState keeps the paint's link color
     * and turns off the underline that ClickableSpan draws by default.
     */
    public abstract class NoLineClickSpan extends ClickableSpan {
        /**
         * 默認除去下划线
         */
        public void updateDrawState(TextPaint tp) {
            tp.setColor(tp.linkColor);
            tp.setUnderlineText(false);
        }

        //明確可以實現此方法
        public abstract void onClick(View view);
    }

    public interface AgreeClickListener {
        void agree();
    }
}
