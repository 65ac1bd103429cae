/*
 * Loads, pages and updates two message lists, tips and system messages, for a screen that shows
 * one of them at a time as chosen by isTip. initData wires both lists to one adapter, fetches the
 * first tip page, and listens for tab switches and read notices. freshMessages either appends the
 * next page or clears a list and starts again from page one; getMessage sends the request and
 * appends the results. Delete-all and read-all act on the tab shown and then reload it. Per-type
 * page numbers and generation counters keep each list's paging separate and let stale responses be
 * dropped.
 */
package com.velmemex.study.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.velmemex.base.BR;
import com.velmemex.base.adapter.RvAdapter;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.utils.AdapterNotifyUtils;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.study.R;
import com.velmemex.study.bean.MessageFreshBean;
import com.velmemex.study.bean.MessageInfoBean;
import com.velmemex.study.request.MessageMenuCommonRequest;
import com.velmemex.study.request.MessageRequest;
import com.velmemex.study.service.StudyApiService;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class MessageViewModel extends BaseViewModel {

    /**
     * Type codes sent in requests; MessageItemViewModel puts the same values 1 and 2 into
     * MessageType. REMIND_TYPE has package access and is compared against mRemindType and read
     * notices.
     */
    static final int REMIND_TYPE = 1; // 提醒类型
    private static final int SYSTEM_TYPE = 2; // 系统类型
    private static final int PAGE_SIZE = 10;// 每页数量
    /**
     * Page last requested for each type; it is 1 after a reset and rises by one with each
     * load-more.
     */
    private int remindPageNum = 1; //消息页数
    private int systemPageNum = 1; //系统消息页数
    /**
     * Raised each time a list is cleared. getMessage remembers the value at request time and drops
     * a response that no longer matches: after a reset from 0 to 1, a page still in flight under 0
     * is ignored instead of being appended to the emptied list.
     */
    private int remindGeneration = 0; // 提醒列表清空次数
    private int systemGeneration = 0; // 系统列表清空次数
    /**
     * Every row, tip or system, binds to the messageItemViewModel variable of message_item.
     */
    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<ItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ItemViewModel item) {
            itemBinding.set(BR.messageItemViewModel, R.layout.message_item);
        }
    });
    /**
     * One adapter serves both lists; initData makes changes in either list notify it.
     */
    public RvAdapter<ItemViewModel> mMessageAdapter = new RvAdapter<>();
    public ObservableList<ItemViewModel> observableTipList = new ObservableArrayList<>();
    public ObservableList<ItemViewModel> observableSystemList = new ObservableArrayList<>();
    public ObservableBoolean isTip = new ObservableBoolean(true); // 当前是否是消息类型
    /**
     * Shown when the list of the tab shown is empty; starts as GONE.
     */
    public ObservableInt visible = new ObservableInt(View.GONE);
    /**
     * Holds the type of the last list request, not necessarily the tab shown. Row delete picks
     * the list to shrink by this type; delete-all/read-all send the type of the tab shown.
     */
    public int mRemindType = REMIND_TYPE;

    public MessageViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // The callbacks go on before the first fetch so its adds reach the adapter. initData
        // should run once; a second call would add a second set of callbacks and listeners.
        observableSystemList.addOnListChangedCallback(AdapterNotifyUtils.getListChangedCallback(mMessageAdapter));
        observableTipList.addOnListChangedCallback(AdapterNotifyUtils.getListChangedCallback(mMessageAdapter));
        getMessage(REMIND_TYPE, remindPageNum);

        isTip.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // On a tab switch, a list that already holds rows is only shown (visible becomes
                // GONE). An empty list gets a full reload of the new tab's type, which also covers
                // its first load.
                if (isTip.get()){
                    if (observableTipList.size() > 0){
                        visible.set(View.GONE);
                    }else {
                        freshMessages(false);
                    }
                }else{
                    if (observableSystemList.size() > 0){
                        visible.set(View.GONE);
                    }else {
                        freshMessages(false);
                    }
                }
            }
        });

        Messenger.getDefault().register(this, "key_message_read_fresh", MessageFreshBean.class, new BindingConsumer<MessageFreshBean>() {
            @Override
            public void call(MessageFreshBean messageFreshBean) {
                // A position outside the list of that type (a detail opened from a push) is left to
                // the reload in MessageFragment.onResume. Setting the same object back fires a
                // list change so the row re-binds with its read state.
                ObservableList<ItemViewModel> list = messageFreshBean.getCurrentType() == REMIND_TYPE ? observableTipList : observableSystemList;
                if (messageFreshBean.getPosition() < 0 || messageFreshBean.getPosition() >= list.size()) {
                    return;
                }
                if (messageFreshBean.getCurrentType() == REMIND_TYPE){
                    MessageItemViewModel messageItemViewModel = (MessageItemViewModel) observableTipList.get(messageFreshBean.getPosition());
                    messageItemViewModel.messageInfo.setHasRead(true);
                    observableTipList.set(messageFreshBean.getPosition(),messageItemViewModel);
                }else {
                    MessageItemViewModel messageItemViewModel = (MessageItemViewModel) observableSystemList.get(messageFreshBean.getPosition());
                    messageItemViewModel.messageInfo.setHasRead(true);
                    observableSystemList.set(messageFreshBean.getPosition(),messageItemViewModel);
                }
            }
        });
    }

    /**
     * 获取消息列表
     *
     * @param type 消息类型 1：提醒消息  2：系统消息
     */
    private void getMessage(int type, int mPageNum) {
        // Recorded before the request, so mRemindType names the last list requested even if that
        // response is later dropped or fails.
        mRemindType = type;
        // Generation of this type at send time, compared again in onSuccess.
        final int generation = type == REMIND_TYPE ? remindGeneration : systemGeneration;
        MessageRequest mMessageRequest = new MessageRequest(UserInfoUtils.getToken(), mPageNum, PAGE_SIZE, type,BuildConfigHelper.getTrainingId());
        RetrofitClient.getInstance().create(StudyApiService.class).getMessageList(mMessageRequest)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<MessageInfoBean>(this) {
                    @Override
                    public void onSuccess(MessageInfoBean messageInfoBean) {
                        if (generation != (type == REMIND_TYPE ? remindGeneration : systemGeneration)) {
                            return;
                        }
                        // An empty messages array returns before visible is touched, so visible
                        // keeps its last value.
                        if (messageInfoBean.getMessages().size() == 0){
                            return;
                        }
                        if (type == REMIND_TYPE) {
                            // Only the first entry of messages is read. Its messageList rows are
                            // appended after any rows already loaded, which is how later pages
                            // extend the list.
                            for (MessageInfoBean.Message message : messageInfoBean.getMessages().get(0).getMessageList()) {

                                MessageItemViewModel messageItemViewModel = new MessageItemViewModel(MessageViewModel.this, message);

                                observableTipList.add(messageItemViewModel);
                            }

                            // visible follows this list only while its tab is shown; a response
                            // for the hidden tab just fills its list.
                            if (isTip.get()) {
                                visible.set(observableTipList.size() == 0 ? View.VISIBLE : View.GONE);
                            }

                        } else {
                            for (MessageInfoBean.Message message : messageInfoBean.getMessages().get(0).getMessageList()) {
                                MessageItemViewModel messageItemViewModel = new MessageItemViewModel(MessageViewModel.this, message);
                                observableSystemList.add(messageItemViewModel);
                            }

                            if (!isTip.get()) {
                                visible.set(observableSystemList.size() == 0 ? View.VISIBLE : View.GONE);
                            }
                        }
                    }
                });
    }

    public void deleteAllMessage(){
        MessageMenuCommonRequest request = new MessageMenuCommonRequest();
        // The type comes from the tab shown, not from mRemindType.
        request.setType(isTip.get() ? REMIND_TYPE : SYSTEM_TYPE);
        request.setToken(UserInfoUtils.getToken());
        request.setTrainingId(BuildConfigHelper.getTrainingId());
        RetrofitClient.getInstance().create(StudyApiService.class).deleteAllMessage(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(this){
                    @Override
                    public void onSuccess(Object o) {
                        KLog.e("全部删除成功");
                        // The reload restarts the shown tab from page one and clears its rows
                        // first.
                        freshMessages(false);
                    }
                });
    }

    public void readAllMessage(){
        MessageMenuCommonRequest request = new MessageMenuCommonRequest();
        request.setTrainingId(BuildConfigHelper.getTrainingId());
        request.setToken(UserInfoUtils.getToken());
        request.setType(isTip.get() ? REMIND_TYPE : SYSTEM_TYPE);
        RetrofitClient.getInstance().create(StudyApiService.class).readAllMessage(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(this){
                    @Override
                    public void onSuccess(Object o) {
                        KLog.e("全部已读成功");
                        freshMessages(false);
                    }
                });
    }

    /**
     * When isMore is true, it asks for the next page of the shown tab, so remindPageNum 2 becomes
     * 3. When false, it resets the page to 1, bumps the generation and clears that list before
     * requesting. Only the shown tab's counters change.
     */
    public void freshMessages(boolean isMore) {
        if (isTip.get()) {
            if (isMore) {
                remindPageNum++;
            } else {
                remindPageNum = 1;
                remindGeneration++;
                observableTipList.clear();
            }
            getMessage(REMIND_TYPE, remindPageNum);

        } else {
            if (isMore) {
                systemPageNum++;
            } else {
                systemPageNum = 1;
                systemGeneration++;
                observableSystemList.clear();
            }
            getMessage(SYSTEM_TYPE, systemPageNum);
        }
    }
}
