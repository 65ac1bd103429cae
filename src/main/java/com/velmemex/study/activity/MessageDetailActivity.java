/*
 * Shows one message's detail. It reads the message id, list position and type from the launching
 * intent, asks the view model to load the detail, and redraws whenever the view model's observable
 * detail fields change. Type 1 messages fill the title and content and decide whether the submit
 * button confirms receipt, joins a live session or stays hidden. Any other type is drawn as an
 * HTML error-correction feedback page in the web view, with the button hidden. A push refresh on
 * the Messenger bus reloads with a new id, and back navigation can post a read-refresh event.
 */
package com.velmemex.study.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.app.NavUtils;
import androidx.databinding.Observable;

import com.gyf.immersionbar.ImmersionBar;
import com.velmemex.base.utils.NoInfoUtil;
import com.velmemex.study.BR;
import com.velmemex.study.R;
import com.velmemex.study.bean.MessageDetailInfoBean;
import com.velmemex.study.bean.MessageFreshBean;
import com.velmemex.study.bean.SystemMessageDetailInfoBean;
import com.velmemex.study.databinding.MessageDetailActivityBinding;
import com.velmemex.study.viewmodel.MessageDetailViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;

/**
 * 消息详情
 */
public class MessageDetailActivity extends BaseActivity<MessageDetailActivityBinding, MessageDetailViewModel> {

    /**
     * Extras of the launching intent, captured in initParam and read in initData; when the intent
     * had none this stays null and no detail load is started.
     */
    private Bundle mBundle;
    /**
     * Activity-side copy of the message type, -1 when the extra is absent; it picks the branch in
     * setInfoShow and gates the read-refresh event in onBackPressed.
     */
    private int mCurrentType;

    @Override
    public int initVariableId() {
        return BR.messageDetailViewModel;
    }

    @Override
    public MessageDetailViewModel initViewModel() {
        return super.initViewModel();
    }

    @Override
    public void initParam() {
        super.initParam();
        mBundle = getIntent().getExtras();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.message_detail_activity;
    }

    @Override
    public void initData() {
        super.initData();
        if (mBundle != null) {
            // Missing extras fall back to the literal defaults given in these calls.
            viewModel.mCurrentMessageId.set(mBundle.getInt("MessageId", 3));
            viewModel.mCurrentPosition.set(mBundle.getInt("MessagePosition", -1));
            mCurrentType = mBundle.getInt("MessageType", -1);
            viewModel.mCurrentType.set(mCurrentType);
            viewModel.getMessageDetail();
        }

        // A push refresh carries only a new message id; the type and position from launch are
        // kept, so setInfoShow still renders with the original type.
        Messenger.getDefault().register(this, "jpush_message_new_refresh", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer messageId) {
                viewModel.mIsJpushMessage.set(true);
                viewModel.mCurrentMessageId.set(messageId);
                viewModel.getMessageDetail();
            }
        });

        //监听详情信息变化
        viewModel.mMessageDetailInfo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Both detail fields lead to setInfoShow, which picks the field matching
                // mCurrentType, so a change to the other field returns early there.
                setInfoShow();
            }
        });

        //监听错题反馈详情信息变化
        viewModel.sMessageDetailInfo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                setInfoShow();
            }
        });

        //监听没有数据样式的切换
        viewModel.noInfoType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Forwards the new no-data style to NoInfoUtil together with the retry listener.
                setNoInfoView(viewModel.noInfoType.get());
            }
        });

        //监听阅读和签收按钮
        viewModel.isConfirmBtnClick.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only a change to false is acted on: the button is disabled and given the
                // confirmed look; a change to true is ignored here.
                if (!viewModel.isConfirmBtnClick.get()) {
                    binding.activityInfoDetailSubmitBtn.setEnabled(false);
                    setSubmitText(true);
                }
            }
        });

        // Lets ImmersionBar size the status_bar_view placeholder for the status bar.
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).init();
    }

    //判断内容显示
    private void setInfoShow() {
        MessageDetailInfoBean bean = viewModel.mMessageDetailInfo.get();

        SystemMessageDetailInfoBean systemBean = viewModel.sMessageDetailInfo.get();
        // Guard keyed on type: type 1 needs the message bean, every other type (including -1)
        // needs the system bean. For example, with type 2, a callback fired while only
        // mMessageDetailInfo is set returns without drawing.
        if (mCurrentType == 1 ? bean == null : systemBean == null) return;

        if (mCurrentType == 1) {
            viewModel.title.set(bean.getTitle());
            viewModel.content.set(bean.getContent());
        } else {
            viewModel.title.set("试题纠错反馈");
            viewModel.questionContent.set(systemBean.getQuestionContent());

            // The generated page is loaded from a string with no base URL. The button is hidden
            // because feedback has no action, and the early return keeps the confirm and live
            // logic below for type 1 only.
            binding.infoDetail.loadDataWithBaseURL(null, getHtmlData(systemBean), "text/html", "utf-8", null);
            binding.activityInfoDetailSubmitBtn.setVisibility(View.GONE);
            return;
        }

        // Type 1 has three outcomes: a receive button when the bean allows confirmation, a join
        // button for live messages, or no button.
        if (bean.isCanShowConfirmBtn()) {
            binding.activityInfoDetailSubmitBtn.setText(R.string.message_receive);
            binding.activityInfoDetailSubmitBtn.setVisibility(View.VISIBLE);
            setSubmitText(bean.isConfirmed());
        } else {
            if (bean.isHasLiveType()) {
                viewModel.isLiveMsgType.set(true);
                binding.activityInfoDetailSubmitBtn.setText(R.string.message_join);
                // Only live status values 0 and 1 show the join button; any other status hides it.
                if (bean.getLiveInfo().getLiveStatus() == 0 || bean.getLiveInfo().getLiveStatus() == 1) {
                    binding.activityInfoDetailSubmitBtn.setVisibility(View.VISIBLE);
                } else {
                    binding.activityInfoDetailSubmitBtn.setVisibility(View.GONE);
                }
            } else {
                binding.activityInfoDetailSubmitBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Confirmed gives a selected button with the "received" text, divider-colour background and
     * disabled state. Unconfirmed gives the opposite, with the theme colour, and leaves the button
     * enabled.
     */
    private void setSubmitText(boolean isConfirmed) {
        if (isConfirmed) {
            binding.activityInfoDetailSubmitBtn.setSelected(true);
            binding.activityInfoDetailSubmitBtn.setText(R.string.message_has_received);
            binding.activityInfoDetailSubmitBtn.setBackgroundColor(getResources().getColor(R.color.main_divider_color));
        } else {
            binding.activityInfoDetailSubmitBtn.setSelected(false);
            binding.activityInfoDetailSubmitBtn.setText(R.string.message_receive);
            binding.activityInfoDetailSubmitBtn.setBackgroundColor(getResources().getColor(R.color.main_theme_color));
        }
        binding.activityInfoDetailSubmitBtn.setEnabled(!isConfirmed);
    }

    /**
     * Builds four label/value rows. Source, question type and correction content pass through
     * htmlText, while the question content is inserted without escaping, so any markup it holds is
     * rendered by the web view.
     */
    private String getHtmlData(SystemMessageDetailInfoBean info) {
        String bodyHTML = "<div class=\"message-box\">\n" +
                "    <div class=\"message-row\">\n" +
                "      <div class=\"message-tip\">错题来源：</div>\n" +
                "      <div class=\"content\">" + htmlText(info.getSource()) + "</div>\n" +
                "    </div>\n" +
                "    <div class=\"message-row\">\n" +
                "      <div class=\"message-tip\">题型：</div>\n" +
                "      <div class=\"content\">" + htmlText(info.getQuestionType()) + "</div>\n" +
                "    </div>\n" +
                "    <div class=\"message-row\">\n" +
                "      <div class=\"message-tip\">题目：</div>\n" +
                "      <div class=\"content\">" + info.getQuestionContent() + "</div>\n" +
                "    </div>\n" +
                "    <div class=\"message-row\">\n" +
                "      <div class=\"message-tip\">纠错内容：</div>\n" +
                "      <div class=\"content\">" + htmlText(info.getContent()) + "</div>\n" +
                "    </div>\n" +
                "  </div>";
        // Wraps the body in a page with the viewport fixed to device width and zoom off. Images
        // are capped at container width, and each row is a flex line with a 73px right-aligned
        // label column.
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1, user-scalable=no\"> <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">" +
                " <style>  img{max-width: 100%; width:auto; height:auto!important;} a{word-wrap:break-word;} body{font-size:13px; color:#4B515E;}  .message-row {display: flex; margin-top: 15px;}" +
                " .message-tip {width: 73px; text-align: right;} .content {flex: 1; max-width: 100%; margin-left: 10px;}</style></head>" +
                "<body style=\"margin: 0;\">" + bodyHTML + "</body>" +
                "</html>";
        return html;
    }

    /**
     * String.valueOf turns a null field into the text "null" before escaping; htmlEncode then
     * escapes markup characters, so "a<b" becomes "a&lt;b".
     */
    private static String htmlText(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * 没有数据显示的View展示
     */
    private void setNoInfoView(int type) {
        //设置noInfo的状态显示
        NoInfoUtil.setNoInfoViewShow(binding.messageDetailSl, binding.activityInfoDetailNoinfoview,
                type, resetClick);
    }

    /**
     * Retry action for the no-data view; it reloads using whatever id the view model currently
     * holds.
     */
    private View.OnClickListener resetClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            viewModel.getMessageDetail();
        }
    };

    @Override
    public void onBackPressed() {
        // When this activity is alone in its task, back navigates up to the parent activity
        // instead of just finishing.
        if (isTaskRoot()) NavUtils.navigateUpFromSameTask(this); else finish();
        // The event goes out only when the view model reports the message as read and a type was
        // supplied; the position is the one from the launch extras, -1 if none was given.
        if (viewModel.hasRead.get() && mCurrentType != -1) {
            MessageFreshBean bean = new MessageFreshBean(viewModel.mCurrentPosition.get(), mCurrentType);
            Messenger.getDefault().send(bean, "key_message_read_fresh");
        }
    }

    @Override
    public void onDestroy() {
        // Teardown hides the web view and detaches it from its parent, then stops loading,
        // disables JavaScript, clears history and child views before destroy. A failure in destroy
        // is logged rather than thrown, so super.onDestroy still runs.
        if (binding.infoDetail != null) {
            binding.infoDetail.setVisibility(View.GONE);
            ViewParent parent = binding.infoDetail.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(binding.infoDetail);
            }
            binding.infoDetail.stopLoading();
            binding.infoDetail.getSettings().setJavaScriptEnabled(false);
            binding.infoDetail.clearHistory();
            binding.infoDetail.removeAllViews();
            try {
                binding.infoDetail.destroy();
            } catch (Throwable ex) {
                Log.e("webView销毁失败！", ex.toString());
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // JavaScript is switched on at every resume and off again in onStop, so it stays enabled
        // between onPause and onStop.
        binding.infoDetail.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void onStop() {
        binding.infoDetail.getSettings().setJavaScriptEnabled(false);
        super.onStop();
    }
}
