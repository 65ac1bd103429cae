/*
 * Runs the chat panel of a live session: it loads the group's earlier messages from the server,
 * then appends each message the view model reports to one shared list that a RecyclerView shows
 * with four row layouts. Every message string, whether from history, the view model or
 * refreshTextListView, is parsed as JSON into a MessageModel when it starts with "{", and is
 * otherwise treated as plain text from the host. Its type decides whether it becomes a chat row, a
 * mute or unmute change to the input bar, a pinned message at the top, or a status code passed to
 * the host. Outgoing text can carry face tokens typed from a paged emoji grid; handler turns such
 * tokens back into images for display. The host must set LiveId before initData runs, and a
 * broadcast receiver registered between onStart and onStop switches between the message area and
 * the no-live layout.
 */
package com.velmemex.live.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.KeyBoardUtil;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.live.BR;
import com.velmemex.live.R;
import com.velmemex.live.activity.LivePlayActivity2;
import com.velmemex.live.adapter.FaceGVAdapter;
import com.velmemex.live.adapter.FaceVPAdapter;
import com.velmemex.live.adapter.MultiItemCommonAdapter;
import com.velmemex.live.adapter.MultiItemTypeSupport;
import com.velmemex.live.adapter.ViewHolder;
import com.velmemex.live.databinding.LivePlayChatBinding;
import com.velmemex.live.entity.ChatEntity;
import com.velmemex.live.entity.MessageModel;
import com.velmemex.live.request.MoreRecordsRequest;
import com.velmemex.live.response.IMMessage;
import com.velmemex.live.response.MoreRecordsResponse;
import com.velmemex.live.service.LiveService;
import com.velmemex.live.viewmodel.LivePlayChatViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Binds the live_play_chat layout to LivePlayChatViewModel, which joins the IM group, sends
 * messages and reports each incoming message string.
 */
public class LiveChatFragment extends BaseFragment<LivePlayChatBinding, LivePlayChatViewModel> {
    public static final String TAG = "LiveChatFragment";
    public static final String ACTION_NAME = "MyLive";
    public static final String COPY_IMAGE = "EASEMOBIMG";
    /**
     * Values of the "Flag" int extra read by MyBroadcastReceiver: FLAG1 shows the message area,
     * FLAG2 the no-live layout, and FLAG3 does nothing.
     */
    public static final int FLAG1 = 20001;
    public static final int FLAG2 = 20002;
    public static final int FLAG3 = 20003;
    /**
     * Set only when the fragment is attached to a LivePlayActivity2; hasAttached records the same
     * fact and guards the calls back into the activity.
     */
    private LivePlayActivity2 liveActivity;
    /**
     * Rows shown by the adapter. The list is only cleared or appended to, never reassigned, and
     * the adapter is notified after each change.
     */
    private List<MessageModel> messageList = new ArrayList<>();
    private MultiItemCommonAdapter multiItemCommonAdapter;
    //当前用户
    private String userName, userPhone;
    //表情
    private List<String> staticFacesList;
    private List<View> views = new ArrayList<View>();
    /**
     * A face page is a 7 by 3 grid: 21 cells, of which 20 hold faces and the last holds the delete
     * icon.
     */
    private int columns = 7;
    private int rows = 3;
    /**
     * True while the emoji panel is open; setEmojiIconShow flips it on each call.
     */
    private boolean isShow;
    private InputMethodManager manager;
    /**
     * Group id for the IM session and the history request; it must be assigned before initData
     * runs.
     */
    public int LiveId;
    //广播
    private MyBroadcastReceiver myBroadcastReceiver;
    /**
     * True when the last row was fully visible at the moment scrolling last stopped. It starts
     * false, so new messages do not auto-scroll until the user has scrolled to the end once.
     */
    private boolean isBottom = false;
    public boolean hasAttached;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.live_play_chat;
    }

    @Override
    public int initVariableId() {
        return BR.livePlayChatViewModel;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host activity leaves liveActivity null, which turns off the activity callbacks
        // in initData and the input changes in setEditEnable.
        if (activity instanceof LivePlayActivity2) {
            hasAttached = true;
            liveActivity = (LivePlayActivity2) activity;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Asks the host activity to refresh the pinned message and the live status once this
        // fragment's views exist.
        if (liveActivity != null && hasAttached) {

            liveActivity.checkTopMsg();
            liveActivity.setLiveStatus();
        }

        myBroadcastReceiver = new MyBroadcastReceiver();
        manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The adapter must exist before lookMoreRecords, whose response handler notifies it, and
        // before any message arrives.
        getAdapter();
        // initStaticFaces must run first, because InitViewPager sizes its pages from
        // staticFacesList.
        initStaticFaces();
        InitViewPager();

        userName = UserInfoUtils.getNickName();
        userPhone = UserInfoUtils.getPhone();


        //点击发送
        binding.fragmentLiveChatSendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setEditEnable disables this button while the user is muted, so a click that
                // still arrives is ignored.
                if (!binding.fragmentLiveChatSendTv.isEnabled())
                    return;
                binding.more.setVisibility(View.GONE);
                // Sets the panel flag to closed directly, because more was hidden above without
                // going through setEmojiIconShow.
                isShow = false;
                getContent();
                hideKeyboard();
            }
        });
        // 点击表情
        binding.fragmentLiveChatPhizImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!binding.fragmentLiveChatPhizImg.isEnabled())
                    return;
                setEmojiIconShow();
            }
        });

        binding.fragmentLiveChatContentEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forces the flag to open so the toggle below always closes the emoji panel when
                // the user taps into the text field.
                isShow = true;
                setEmojiIconShow();
            }
        });

        binding.fragmentLiveCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.fragmentLiveTopRl.setVisibility(View.GONE);
            }
        });

        // The group id is the numeric LiveId turned into a string, e.g. 1024 becomes "1024";
        // initIM uses it to join the IM group, and onDestroyView quits it.
        viewModel.setGroupId("" + LiveId);
        viewModel.initIM();
        lookMoreRecords();
        viewModel.liveDataNewMessageInComing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Objects.requireNonNull(viewModel.liveDataNewMessageInComing.get());
                // An empty string is skipped, so the handler acts only on a non-empty incoming
                // message.
                if (!viewModel.liveDataNewMessageInComing.get().isEmpty()) {
                    Objects.requireNonNull(viewModel.liveDataNewMessageInComing.get());
                    String incoming = viewModel.liveDataNewMessageInComing.get();
                    // Plain text that is not JSON becomes a message whose nickname is the host
                    // label "主播" and whose body is the whole string.
                    MessageModel messageModel = incoming.startsWith("{") ? JSON.parseObject(incoming, MessageModel.class) : new MessageModel();
                    if (!incoming.startsWith("{")) { messageModel.setMessage(incoming); messageModel.setNickName("主播"); }

                    // Types "0" and "1" are chat rows, "2" and "3" are mute and unmute, and "4" is
                    // the pinned message. Any other type must be an integer string, and it is
                    // handed to the host as a live status code.
                    switch (messageModel.getType()) {
                        case "0":
                        case "1":
                            addListMember(messageModel);
                            break;
                        case "2":
                        case "3":
                            setEditStyle(messageModel);
                            break;
                        case "4":
                            // A type "4" message with an empty body clears the pinned bar instead
                            // of showing it.
                            if (messageModel.getMessage().isEmpty()) {
                                hideTopMessage();
                            } else {
                                showTopMessage(messageModel);
                            }
                            break;
                        default:
                            // Without a registered listener, status notices are dropped.
                            if (iLiveStatus != null)
                                iLiveStatus.onIMNoticeLiveStatusChange(Integer.parseInt(messageModel.getType()));
                            break;
                    }
                }
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaves the IM group that initData joined, so no messages are delivered after the view is
        // gone.
        viewModel.quitGroup();
    }

    public void setBaseOnlineNumber(int onlineNumber) {
        viewModel.onlineBaseMemberCount.set(onlineNumber);
    }

    /**
     * Fetches the group's message history starting at sequence 0 and replaces the whole list with
     * it. A loading dialog is shown on subscribe and dismissed on both success and error.
     */
    public void lookMoreRecords() {
        MoreRecordsRequest moreRecordsRequest = new MoreRecordsRequest();
        moreRecordsRequest.setToken(SPUtils.getInstance().getString("UserToken"));
        moreRecordsRequest.setGroupId(LiveId);
        //消息序列
        moreRecordsRequest.setReqMsgSeq(0);
        RetrofitClient.getInstance().create(LiveService.class)
                .MoreRecords(moreRecordsRequest)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribe(new Consumer<BaseResponse<MoreRecordsResponse>>() {
                               @Override
                               public void accept(BaseResponse<MoreRecordsResponse> response) throws Exception {
                                   if (response.isMsg() && response.getInfo() != null) {
                                       // Clearing first makes a repeated call replace the list
                                       // rather than append duplicates.
                                       messageList.clear();
                                       for (IMMessage iMMessage : response.getInfo().getIMMessageList()) {
                                           ChatEntity chatEntity = new ChatEntity();
                                           MessageModel model = new MessageModel();
                                           // Uses the same JSON-or-plain-text rule as live
                                           // messages, so history rows and live rows render the
                                           // same way.
                                           if (iMMessage.getMsgContent().startsWith("{")) {
                                               model = JSON.parseObject(iMMessage.getMsgContent(), MessageModel.class);
                                           } else {
                                               model.setMessage(iMMessage.getMsgContent());
                                               model.setNickName("主播");
                                           }
                                           chatEntity.setSenderName(model.getNickName());
                                           chatEntity.setMessageModel(model);
                                           chatEntity.setType(Integer.valueOf(model.getType()));
                                           messageList.add(model);
                                       }

                                       multiItemCommonAdapter.notifyDataSetChanged();
                                       // Jumps without animation to the newest message, at index
                                       // size - 1.
                                       binding.fragmentLiveChatMessageRlv.scrollToPosition(messageList.size() - 1);
                                   }
                                   dismissLoadingDialog();
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                dismissLoadingDialog();
                            }
                        });
    }

    private void getAdapter() {
        // convert delegates every row to setHolder, while multiItemTypeSupport chooses the layout
        // that setHolder then fills.
        multiItemCommonAdapter = new MultiItemCommonAdapter<MessageModel>(getActivity(), messageList, multiItemTypeSupport) {
            @Override
            public void convert(ViewHolder holder, MessageModel chatEntity) {
                setHolder(holder, chatEntity);
            }
        };

        // A one-column GridLayoutManager is a LinearLayoutManager subclass, so the cast in the
        // scroll listener below works.
        GridLayoutManager managerF = new GridLayoutManager(getActivity(), 1);
        binding.fragmentLiveChatMessageRlv.setLayoutManager(managerF);
        binding.fragmentLiveChatMessageRlv.setAdapter(multiItemCommonAdapter);
        binding.fragmentLiveChatMessageRlv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideKeyboard();
                // Returning false lets the touch go on to the RecyclerView, so the list still
                // scrolls while the keyboard closes.
                return false;
            }
        });
        binding.fragmentLiveChatMessageRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // isBottom is only updated once scrolling stops. For example, with 30 rows it
                // becomes true when row 29 is the last fully visible one.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                        isBottom = true;
                    } else {
                        isBottom = false;
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    /**
     * Toggles the emoji panel: opening shows both containers and hides the keyboard, and closing
     * hides both containers.
     */
    private void setEmojiIconShow() {

        if (isShow == false) {
            binding.more.setVisibility(View.VISIBLE);
            binding.llFaceContainer.setVisibility(View.VISIBLE);
            hideKeyboard();
            isShow = !isShow;
        } else {
            binding.llFaceContainer.setVisibility(View.GONE);
            binding.more.setVisibility(View.GONE);
            isShow = !isShow;
        }
    }

    public void hideKeyboard() {
        KeyBoardUtil.hideKeyboard(getActivity());
    }

    /**
     * Fills one row and follows the same branch order as getItemViewType: mute notice, unmute
     * notice, someone else's message, then the user's own message. The order matters because each
     * branch looks up view ids that exist only in the matching layout.
     */
    private void setHolder(ViewHolder holder, MessageModel messageModel) {
        String headImg = messageModel.getHeadImg();
        // These locals shadow the userName and userPhone fields. A missing nickname falls back to
        // the sender's phone, and a missing phone becomes "".
        String userName = messageModel.getNickName();
        String userPhone = messageModel.getForbidPhone();
        if (userPhone == null) userPhone = "";
        if (userName == null || userName.isEmpty()) userName = userPhone.length() > 0 ? userPhone : "";
        // This writes the field, not the local: if the current user has no nickname, the phone
        // becomes the sender name that sendMessage passes on.
        if (StringUtils.isEmpty(this.userName)) {
            this.userName = this.userPhone;
        }
        if (Integer.parseInt(messageModel.getType()) == 2) {//禁言
            TextView shut_up_tv = holder.getView(R.id.live_fragment_shutup_tv);
            shut_up_tv.setText(messageModel.getMessage());
        } else if (Integer.parseInt(messageModel.getType()) == 3) {//解禁
            TextView un_shutup_tv = holder.getView(R.id.live_fragment_unshutup_tv);
            un_shutup_tv.setText(messageModel.getMessage());
        } else if (!userPhone.equals(this.userPhone)) {//别人
            TextView user_title_tv = holder.getView(R.id.live_chat_user_title);
            TextView user_name_tv = holder.getView(R.id.item_fragment_live_user_name);
            // A name carrying a bracketed role is split after its fourth character. For example,
            // "【讲师】张三" gives the title "[讲师]" and the name "张三".
            if (userName.contains("【")) {//讲师或助教
                user_title_tv.setText(userName.substring(0, 4).replace("【", "[").replace("】", "]"));
                user_name_tv.setText(userName.substring(4));
            } else {
                user_title_tv.setText("");
                user_name_tv.setText(userName);
            }

            TextView chat_content = holder.getView(R.id.item_fragment_live_chat_left_content_tv);
            // handler converts face tokens in the body to inline images.
            chat_content.setText(handler(chat_content, messageModel.getMessage()));
            if (messageModel.getSenderType() != null && Integer.parseInt(messageModel.getSenderType()) == 2) {
                holder.setImageByUrlWithLoadAndError(R.id.item_fragment_live_chat_left_head_rimg,
                        headImg, R.mipmap.course_teacher_head);
            } else {
                holder.setImageByUrlWithLoadAndError(R.id.item_fragment_live_chat_left_head_rimg,
                        headImg, R.mipmap.course_teacher_head);
            }
        } else {//自己
            TextView myName = holder.getView(R.id.item_fragment_live_my_user_name);
            myName.setText(UserInfoUtils.getNickName());
            TextView content2 = holder.getView(R.id.item_fragment_live_chat_right_content_tv);
            content2.setText(handler(content2, messageModel.getMessage()));
            if (Integer.parseInt(messageModel.getSenderType()) == 2) {
                holder.setImageByUrlWithLoadAndError(R.id.item_fragment_live_chat_right_head_rimg,
                        headImg, R.mipmap.course_teacher_head);
            } else {
                holder.setImageByUrlWithLoadAndError(R.id.item_fragment_live_chat_right_head_rimg,
                        headImg, R.mipmap.course_teacher_head);
            }
        }
    }

    /**
     * Returns the content with an image span over each face token whose asset can be opened; the
     * text itself is unchanged.
     */
    private SpannableStringBuilder handler(final TextView gifTextView, String content) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        // This matches face tokens of the form #[huikaoba_, optionally with the face/png/ folder
        // before huikaoba_, followed by exactly three digits and
        // .png]#. The span covers the token and leaves its text in the string, so copied or sent
        // text still carries the token.
        String zhengze = "(\\#\\[(face/png/)?huikaoba_)\\d{3}(.png\\]\\#)";
        Pattern sinaPatten = Pattern.compile(zhengze);
        Matcher matcher = sinaPatten.matcher(content);
        while (matcher.find()) {
            String resourceAssets = matcher.group();
            // The asset path is the token with the face_before and face_ofter lengths cut from
            // its two ends, prefixed with png_path when it holds no folder. Those string resources
            // must match the token's real prefix and suffix, or the path is off.
            String resourceId = resourceAssets.substring(getActivity()
                    .getString(R.string.face_before).length(), resourceAssets.length() - getActivity().getString(R.string.face_ofter).length());
            if (!resourceId.contains("/")) resourceId = getActivity().getString(R.string.png_path) + resourceId;
            // If the asset cannot be opened, that token stays as plain text and the loop goes on
            // to the next match.
            try (InputStream faceStream = getActivity().getAssets().open(resourceId)) {
                spannableString.setSpan(new ImageSpan(getActivity(), BitmapFactory.decodeStream(faceStream)),
                        matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return spannableString;
    }

    /**
     * Resets the no-live layout to gone before making the requested area visible.
     */
    private void setMessageShow(boolean isShow) {
        setMessageAndNoLiveGone();
        if (isShow) {
            binding.fragmentLiveChatMessageRl.setVisibility(View.VISIBLE);
        } else {
            binding.fragmentLiveChatNoLiveLl.setVisibility(View.VISIBLE);
        }
    }

    private void setMessageAndNoLiveGone() {
        binding.fragmentLiveChatNoLiveLl.setVisibility(View.GONE);
        binding.fragmentLiveChatMessageRl.setVisibility(View.VISIBLE);
    }

    /**
     * Lists the asset folder face/png and removes the delete icon, which viewPagerItem adds back
     * as the last cell of every page. If listing fails, the list stays empty and the pager gets no
     * pages.
     */
    private void initStaticFaces() {
        try {
            staticFacesList = new ArrayList<String>();
            String[] faces = getContext().getAssets().list("face/png");
            for (int i = 0; i < faces.length; i++) {
                staticFacesList.add(faces[i]);
            }
            staticFacesList.remove("emotion_del_normal.png");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void InitViewPager() {
        views.clear();
        for (int i = 0; i < getPagerCount(); i++) {
            views.add(viewPagerItem(i));
        }
        FaceVPAdapter vpAdapter = new FaceVPAdapter(views);
        binding.vPager.setAdapter(vpAdapter);
    }

    /**
     * Ceiling division by 20 faces per page. For example, 45 faces give 45 / 20 = 2 with remainder
     * 5, so 3 pages; 40 faces give exactly 2; 0 faces give 0.
     */
    private int getPagerCount() {
        int count = staticFacesList.size();
        return count % (columns * rows - 1) == 0 ? count / (columns * rows - 1) : count
                / (columns * rows - 1) + 1;
    }

    @SuppressLint("InflateParams")
    private View viewPagerItem(int position) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.face_gridview, null);
        GridView gridview = (GridView) layout.findViewById(R.id.chart_face_gv);
        List<String> subList = new ArrayList<String>();
        // Takes faces from position * 20 up to the smaller of (position + 1) * 20 and the list
        // size. For example, page 2 of 45 faces takes indices 40 to 44, which are 5 faces.
        subList.addAll(staticFacesList
                .subList(position * (columns * rows - 1),
                        (columns * rows - 1) * (position + 1) > staticFacesList
                                .size() ? staticFacesList.size() : (columns * rows - 1)
                                * (position + 1)));

        subList.add("emotion_del_normal.png");
        FaceGVAdapter mGvAdapter = new FaceGVAdapter(subList, getActivity());
        gridview.setAdapter(mGvAdapter);
        gridview.setNumColumns(columns);

        // 单击表情执行的操作
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Relies on each grid cell being a LinearLayout whose second child is a
                    // TextView holding the face name. That text is used as the asset path in
                    // getFace and checked for the delete icon.
                    String png = ((TextView) ((LinearLayout) view).getChildAt(1))
                            .getText().toString();
                    if (!png.contains("emotion_del_normal")) { // 如果不是删除图标
                        insert(getFace(png));
                    } else {
                        delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return gridview;
    }

    private void addChatLayoutListener() {
        binding.fragmentBottomChatLl.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int height = binding.fragmentLiveTopRl.getHeight();
                if (bottom > oldBottom) {
                    binding.fragmentChatMemberLl.setVisibility(View.VISIBLE);
                    if (!binding.fragmentLiveTopContentTv.getText().toString().isEmpty() && keyBoardClosed) {
                        binding.fragmentLiveTopRl.setVisibility(View.VISIBLE);
                        keyBoardClosed = false;
                    }
                    Log.i(TAG, "onLayoutChange: close");
                } else if (bottom < oldBottom) {
                    binding.fragmentChatMemberLl.setVisibility(View.INVISIBLE);
                    if (bottom <= height) {
                        if (binding.fragmentLiveTopRl.getVisibility() == View.VISIBLE) {
                            keyBoardClosed = true;
                            binding.fragmentLiveTopRl.setVisibility(View.GONE);
                        }
                    }
                    binding.fragmentLiveChatMessageRlv.smoothScrollToPosition(messageList.size());
                    Log.i(TAG, "onLayoutChange: open");
                }
                Log.i(TAG, "onLayoutChange: " + bottom + "  " + oldBottom + "   " + height);
            }
        });
    }

    /**
     * Replaces any selected text with the face, then inserts it at the caret. The end is read
     * again after the replace because the selection collapses to its start; for example, a
     * selection from 2 to 5 leaves the caret at 2.
     */
    private void insert(CharSequence text) {
        int iCursorStart = Selection.getSelectionStart((binding.fragmentLiveChatContentEt
                .getText()));
        int iCursorEnd = Selection.getSelectionEnd((binding.fragmentLiveChatContentEt
                .getText()));
        if (iCursorStart != iCursorEnd) {
            binding.fragmentLiveChatContentEt
                    .getText().replace(iCursorStart, iCursorEnd, "");
        }
        iCursorEnd = Selection.getSelectionEnd((binding.fragmentLiveChatContentEt
                .getText()));
        binding.fragmentLiveChatContentEt.getText().insert(iCursorEnd, text);
    }

    private SpannableStringBuilder getFace(String png) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        try {
            Log.i(TAG, "getFace: " + png);
            // The inserted text is the token face_before + png + face_ofter, and the image span
            // covers exactly that token.
            String key = getString(R.string.face_before) + png + getString(R.string.face_ofter);
            sb.append(key);
            // The key is appended before the asset is opened, so a missing asset still returns the
            // token as plain text.
            try (InputStream faceStream = getActivity().getAssets().open(png)) {
                sb.setSpan(new ImageSpan(getActivity(), BitmapFactory.decodeStream(faceStream)), sb.length() - key.length(), sb.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {// 否则不转换
            e.printStackTrace();
        }
        return sb;
    }

    /**
     * Acts as backspace for the emoji panel. A selection is deleted whole; at a bare caret, a
     * complete face token just before it is removed at once, otherwise one character. Nothing
     * happens on empty text or with the caret at 0.
     */
    private void delete() {
        if (binding.fragmentLiveChatContentEt.getText().length() != 0) {

            int iCursorEnd = Selection.getSelectionEnd(binding.fragmentLiveChatContentEt
                    .getText());
            int iCursorStart = Selection.getSelectionStart(binding.fragmentLiveChatContentEt
                    .getText());
            if (iCursorEnd > 0) {
                if (iCursorEnd == iCursorStart) {
                    if (isDeletePng(iCursorEnd)) {
                        // Removes face_string.length() characters, the same length that
                        // isDeletePng checked.
                        String end = getString(R.string.face_string);
                        binding.fragmentLiveChatContentEt
                                .getText().delete(iCursorEnd - end.length(), iCursorEnd);
                    } else {
                        binding.fragmentLiveChatContentEt
                                .getText().delete(iCursorEnd - 1, iCursorEnd);
                    }
                } else {
                    binding.fragmentLiveChatContentEt
                            .getText().delete(iCursorStart, iCursorEnd);
                }
            }
        }
    }

    private boolean isDeletePng(int cursor) {
        // face_string sets the token length. Only the text just before the cursor, of exactly that
        // length, is tested, so a shorter text before the cursor can never match.
        String st = getString(R.string.face_string);
        String content = binding.fragmentLiveChatContentEt.getText()
                .toString().substring(0, cursor);
        if (content.length() >= st.length()) {
            String checkStr = content.substring(content.length()
                    - st.length(), content.length());
            // This pattern requires the face/png/ folder, which the one in handler only allows,
            // because tokens typed from the panel hold the asset path that getFace was given.
            String zhengze = "(\\#\\[face/png/huikaoba_)\\d{3}(.png\\]\\#)";
            Pattern p = Pattern.compile(zhengze);
            Matcher m = p.matcher(checkStr);
            return m.matches();
        }
        return false;
    }

    private void getContent() {
        String content = binding.fragmentLiveChatContentEt.getText()
                .toString();

        // Only an exactly empty string is rejected with a toast. Whitespace-only text is sent, and
        // the field is cleared only after a send.
        if (checkContent(content)) {
            sendMessage(content);
            binding.fragmentLiveChatContentEt.setText("");
        }
    }

    private boolean checkContent(String content) {
        boolean isSave = true;
        if (content.equals("")) {
            ToastUtils.showShort(getString(R.string.message_null));
            isSave = false;
        }
        return isSave;
    }

    private void sendMessage(String Message) {
        // Sends with the userName field, which may have been replaced by the phone in setHolder.
        viewModel.sendGroupMessage(Message, userName);
    }

    /**
     * Mute type 2 shows the shut-up hint, type 7 shows no hint, and any other type shows the
     * normal hint. The enable flag switches the text field, the face button and the send button,
     * with gray images while disabled.
     */
    public void setEditEnable(boolean enable, int type) {
        if (liveActivity != null && hasAttached) {
            binding.fragmentLiveChatContentEt.setEnabled(enable);
            if (type == 2)
                binding.fragmentLiveChatContentEt.setHint(R.string.message_hint_shut_up);
            else if (type == 7)
                binding.fragmentLiveChatContentEt.setHint("");
            else
                binding.fragmentLiveChatContentEt.setHint(R.string.message_hint);
            binding.fragmentLiveChatPhizImg.setEnabled(enable);
            binding.fragmentLiveChatPhizImg.setImageResource(enable ? R.mipmap.live_expression_button : R.drawable.icon_emotion_gray);
            binding.fragmentLiveChatSendTv.setEnabled(enable);
            binding.fragmentLiveChatSendTv.setBackgroundResource(enable ? R.drawable.start_study_btn_selector : R.drawable.fragment_send_gray);
        }
    }


    public void refreshTextListView(String context) {
        Log.i(TAG, "refreshTextListView: " + context);

        ChatEntity chatEntity = new ChatEntity();
        MessageModel messageModel;
        // Uses the same JSON-or-plain-text parsing as initData, then appends the model through
        // updateAdapter.
        if (context.startsWith("{")) {
            messageModel = JSON.parseObject(context, MessageModel.class);
        } else {
            messageModel = new MessageModel();
            messageModel.setMessage(context);
            messageModel.setNickName("主播");
        }
        chatEntity.setSenderName(messageModel.getNickName());
        chatEntity.setMessageModel(messageModel);
        messageList.add(chatEntity.getMessageModel());
        updateAdapter();
    }

    private void updateAdapter() {
        // Notifies only the newly appended last index, then scrolls to the end only if the user
        // was already at the bottom.
        if (multiItemCommonAdapter != null)
            multiItemCommonAdapter.notifyItemInserted(messageList.size() - 1);
        if (isBottom) {
            binding.fragmentLiveChatMessageRlv.smoothScrollToPosition(messageList.size());
        }
    }

    /**
     * 隐藏置顶信息
     */
    public void hideTopMessage() {
        binding.fragmentLiveTopRl.setVisibility(View.GONE);
        binding.fragmentLiveTopContentTv.setText("");
    }

    public void addListMember(MessageModel messageModel) {
        messageList.add(messageModel);
        updateAdapter();
    }

    public void showTopMessage(MessageModel messageModel) {
        // Returns when the fragment is detached, because the color lookup and the image load below
        // need a context.
        if (getContext() == null) return;
        binding.fragmentLiveTopRl.setVisibility(View.VISIBLE);
        // Face tokens in the pinned text are shown as images in the same way as in chat rows.
        SpannableStringBuilder topMessage = handler(binding.fragmentLiveTopContentTv, messageModel.getMessage());
        binding.fragmentLiveTopContentTv.setText(topMessage);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(messageModel.getNickName());
        // The first 4 characters of the nickname (the role prefix) are made black and bold.
        stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)),
                0, Math.min(4, stringBuilder.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, Math.min(4, stringBuilder.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.fragmentLiveUserName.setText(stringBuilder);
        Glide.with(LiveChatFragment.this).load(messageModel.getHeadImg()).placeholder(R.mipmap.course_teacher_head)
                .into(binding.fragmentLiveChatTopHeadRimg);
    }

    /**
     * Only a mute or unmute aimed at the current user's phone changes the input: type 3 enables it
     * and type 2 disables it with the mute hint.
     */
    public void setEditStyle(final MessageModel messageModel) {
        int type = Integer.parseInt(messageModel.getType());
        if (messageModel.getForbidPhone().equals(UserInfoUtils.getPhone())) {
            setEditEnable(type == 3, type);
        }

    }

    /**
     * Receives every incoming message type outside 0 to 4 as an integer status code; the host sets
     * it through setiLiveStatus.
     */
    public interface ILiveStatus {
        /**
         * IM通知直播状态数据更新用户界面
         *
         * @param status 状态
         */
        void onIMNoticeLiveStatusChange(int status);
    }


    private ILiveStatus iLiveStatus;

    public void setiLiveStatus(ILiveStatus iLiveStatus) {
        this.iLiveStatus = iLiveStatus;
    }

    /**
     * isLive true shows the no-live layout and hides the member row; false does the opposite.
     * Nothing happens when the fragment is not added.
     */
    public void setNoLiveShow(boolean isLive) {
        if (isAdded()) {
            binding.fragmentLiveChatNoLiveLl.setVisibility(isLive ? View.VISIBLE : View.GONE);
            binding.fragmentChatMemberLl.setVisibility(isLive ? View.GONE : View.VISIBLE);
        }
    }

    public void setEditFocus() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Requests focus only when the input method already treats the text field as active.
        if (imm.isActive(binding.fragmentLiveChatContentEt)) {
            binding.fragmentLiveChatContentEt.requestFocus();
        }
    }

    public void setMemberTv(long num) {
    }

    /**
     * Cycles the more panel. When hidden, it opens with the face container hidden and the keyboard
     * closed. When open, it hides the face container if that is visible, and otherwise closes the
     * more panel.
     */
    public void more(View view) {

        if (binding.more.getVisibility() == View.GONE) {
            hideKeyboard();
            binding.more.setVisibility(View.VISIBLE);
            binding.llFaceContainer.setVisibility(View.GONE);
        } else {
            if (binding.llFaceContainer.getVisibility() == View.VISIBLE) {
                binding.llFaceContainer.setVisibility(View.GONE);
            } else {
                binding.more.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_NAME);
        String applicationId = BuildConfigHelper.getApplicationId();
        // Only senders holding the application id + ".permission.custom.permission" permission can
        // reach the receiver. From API 26 the overload with the exported flag is used.
        if (android.os.Build.VERSION.SDK_INT >= 26) getActivity().registerReceiver(myBroadcastReceiver, intentFilter, applicationId + ".permission.custom.permission", null, Context.RECEIVER_EXPORTED);
        else getActivity().registerReceiver(myBroadcastReceiver, intentFilter, applicationId + ".permission.custom.permission", null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so the receiver is registered only while the
        // fragment is started.
        getActivity().unregisterReceiver(myBroadcastReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "Flag" extra reads as 0, which matches no case and is ignored.
            int flag = intent.getExtras().getInt("Flag");
            switch (flag) {
                case FLAG1:
                    setMessageShow(true);
                    break;
                case FLAG2:
                    setMessageShow(false);
                    break;
                case FLAG3:
                    break;
            }

        }
    }

    private boolean keyBoardClosed;
    /**
     * Set when the fragment is constructed, so it is ready when getAdapter passes it to the
     * adapter in initData.
     */
    private MultiItemTypeSupport multiItemTypeSupport = new MultiItemTypeSupport() {


        @Override
        public int getLayoutId(int itemType) {
            // View types 1000 to 1003 select the left, right, mute and unmute layouts; an unknown
            // type falls back to the left layout.
            switch (itemType) {

                case 1000:
                    return R.layout.item_fragment_live_chat_left;
                case 1001:
                    return R.layout.item_fragment_live_chat_right;
                case 1002:
                    return R.layout.item_fragment_live_chat_shutup;
                case 1003:
                    return R.layout.item_fragment_live_chat_unshutup;

            }
            return R.layout.item_fragment_live_chat_left;
        }

        @Override
        public int getItemViewType(int position, Object o) {
            MessageModel item = (MessageModel) o;
            // Notices come first and are checked by type alone. Only then is the sender's phone
            // compared with the current user's, to choose the right-hand layout for the user's own
            // messages.
            if (Integer.parseInt(item.getType()) == 2) {//禁言
                return 1002;
            } else if (Integer.parseInt(item.getType()) == 3) {//解禁
                return 1003;
            } else if (item.getForbidPhone() != null && item.getForbidPhone().equals(userPhone)) {//自己
                return 1001;
            } else {//别人
                return 1000;
            }
        }
    };

}
