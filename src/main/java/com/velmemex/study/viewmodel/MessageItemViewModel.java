/*
 * Backs one row of the message list: it holds the message shown and two commands bound from its
 * layout. Opening a row starts MessageDetailActivity with the message id, a type code and the
 * row's index in the list of the tab shown. Deleting a row calls the tip or system delete
 * endpoint, chosen by the tab shown. On success it removes this item from the list picked by the
 * parent's mRemindType and refreshes the shared adapter. Both commands read the parent through
 * messageViewModel, which the constructor sets.
 */
package com.velmemex.study.viewmodel;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.study.activity.MessageDetailActivity;
import com.velmemex.study.bean.MessageInfoBean;
import com.velmemex.study.request.MessageDeleteRequest;
import com.velmemex.study.service.StudyApiService;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;

public class MessageItemViewModel<VM extends BaseViewModel> extends ItemViewModel<VM> {

    /**
     * Message this row renders and whose id both commands send; the constructor sets it once.
     */
    public MessageInfoBean.Message messageInfo = null;

    public BindingCommand showDetailCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();

            int position;

            // Type codes 1 and 2 match REMIND_TYPE and SYSTEM_TYPE in MessageViewModel. The
            // position is searched in the list of the tab shown, so a row that is not in that list
            // gets indexOf's -1.
            if (messageViewModel.isTip.get()) {
                position = messageViewModel.observableTipList.indexOf(MessageItemViewModel.this);
                bundle.putInt("MessageType", 1);
            } else {
                position = messageViewModel.observableSystemList.indexOf(MessageItemViewModel.this);
                bundle.putInt("MessageType", 2);
            }


            bundle.putInt("MessageId", messageInfo.getMessageId());
            bundle.putInt("MessagePosition", position);


            // The bundle carries three ints: MessageId, MessageType and MessagePosition.
            viewModel.startActivity(MessageDetailActivity.class, bundle);
        }
    });

    public BindingCommand deleteCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The success callback removes this row itself, not an index taken before the
            // request, so other rows removed in between do not change which row goes.
            MessageDeleteRequest mMessageRequest = new MessageDeleteRequest(UserInfoUtils.getToken(),messageInfo.getMessageId());

            // The endpoint follows the tab shown at click time, while the list shrunk on success
            // follows mRemindType at response time.
            if (messageViewModel.isTip.get()) {
                RetrofitClient.getInstance().create(StudyApiService.class).deleteMessage(mMessageRequest)
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new BaseObserver(viewModel) {
                            @Override
                            public void onSuccess(Object o) {
                                if (messageViewModel.mRemindType == 1){
                                    messageViewModel.observableTipList.remove(MessageItemViewModel.this);
                                    // When the last row goes, visible switches to View.VISIBLE;
                                    // nothing here sets it back to GONE.
                                    if (messageViewModel.observableTipList.size() == 0){
                                        messageViewModel.visible.set(View.VISIBLE);
                                    }
                                }else{
                                    messageViewModel.observableSystemList.remove(MessageItemViewModel.this);
                                    if (messageViewModel.observableSystemList.size() == 0){
                                        messageViewModel.visible.set(View.VISIBLE);
                                    }
                                }

                                // Runs after the list's own change callback registered in
                                // initData, then closes the row's open menu.
                                messageViewModel.mMessageAdapter.notifyDataSetChanged();
                                messageViewModel.mMessageAdapter.closeOpenMenu();
                            }
                        });
            } else {

                RetrofitClient.getInstance().create(StudyApiService.class).deleteSystemMessage(mMessageRequest)
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new BaseObserver(viewModel) {
                            @Override
                            public void onSuccess(Object o) {
                                if (messageViewModel.mRemindType == 1){
                                    messageViewModel.observableTipList.remove(MessageItemViewModel.this);
                                    if (messageViewModel.observableTipList.size() == 0){
                                        messageViewModel.visible.set(View.VISIBLE);
                                    }
                                }else {
                                    messageViewModel.observableSystemList.remove(MessageItemViewModel.this);
                                    if (messageViewModel.observableSystemList.size() == 0){
                                        messageViewModel.visible.set(View.VISIBLE);
                                    }
                                }

                                messageViewModel.mMessageAdapter.notifyDataSetChanged();
                                messageViewModel.mMessageAdapter.closeOpenMenu();
                            }
                        });
            }
        }
    });

    /**
     * Typed parent; the command bodies read it only when invoked, after the constructor has set
     * it.
     */
    private MessageViewModel messageViewModel = null;

    /**
     * 构造方法
     *
     * @param listVM 父ViewModel
     */
    public MessageItemViewModel(@NonNull VM listVM, MessageInfoBean.Message message) {
        // listVM must be a MessageViewModel; any other parent makes this cast throw
        // ClassCastException.
        super(listVM);
        messageInfo = message;
        messageViewModel = (MessageViewModel) listVM;
    }
}
