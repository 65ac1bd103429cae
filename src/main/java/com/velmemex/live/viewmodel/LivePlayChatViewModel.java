/*
 * Connects a live-play chat screen to the Tencent IM SDK through a chain of callbacks: initIM
 * registers an SDK listener, a successful connection triggers loginIM, a successful login triggers
 * joinGroup, and a successful join installs the group and message listeners and starts polling the
 * online member count every 20 seconds. Incoming group texts and locally sent messages are pushed
 * through one observable string that the view reads. The button commands only raise observable
 * flags for the view to act on. quitGroup stops polling and, once the quit succeeds,
 * un-initializes the SDK, while onCleared stops polling and removes the group listener.
 */
package com.velmemex.live.viewmodel;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.alibaba.fastjson.JSON;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.live.entity.MessageModel;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.StringUtils;

public class LivePlayChatViewModel extends BaseViewModel {
    /**
     * These flags are only ever set to true here, and ObservableBoolean notifies only when the
     * value changes, so a flag left at true will not fire again on the next tap.
     */
    public ObservableBoolean isSend = new ObservableBoolean(false);
    public ObservableBoolean isShowEmoji = new ObservableBoolean(false);
    public ObservableBoolean isShowEdit = new ObservableBoolean(false);
    public ObservableBoolean isCloseChat = new ObservableBoolean(false);

    /**
     * Delay between two member-count polls in milliseconds, so 20000 ms is 20 seconds.
     */
    private final int liveDuration = 20 * 1000;

    public LivePlayChatViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand sendCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            isSend.set(true);
        }
    });

    public BindingCommand showEmojiCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            isShowEmoji.set(true);
        }
    });

    public BindingCommand showEditCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            isShowEdit.set(true);
        }
    });

    public BindingCommand closeChatCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            isCloseChat.set(true);
        }
    });

    /**
     * Used by joinGroup, the member-count poll, sendGroupMessage and the incoming-message filter,
     * so setGroupId has to be called before initIM starts the login chain.
     */
    private String groupId = "";

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    //当前聊天室观看人数
    public ObservableInt groupOnlineMemberCount = new ObservableInt(1);

    //当前视频基础人数
    public ObservableInt onlineBaseMemberCount = new ObservableInt(0);

    /**
     * Carries one chat message at a time to the view; updateGroupMessage sets it and then empties
     * it again.
     */
    public ObservableField<String> liveDataNewMessageInComing = new ObservableField<>("");

    /**
     * Each successful join appends one conversation ID and nothing removes it, so repeated joins
     * make the list grow.
     */
    private final List<String> listConversation = new ArrayList<>();
    /**
     * Becomes true the first time a poll reports more than one member; after that, reports of one
     * or zero no longer lower the shown count.
     */
    private boolean isOnline = false;

    /**
     * Runs only after joinGroup has created the handler. Each completed query posts this runnable
     * again, which keeps the 20-second loop going.
     */
    Runnable peopleNumberRunnable = new Runnable() {
        @Override
        public void run() {
            if (liveStateHandler != null) {
                getGroupMember();
            }
        }
    };

    /**
     * Created in the join callback with the no-argument constructor, so it posts to the looper of
     * the thread that ran that callback.
     */
    private Handler liveStateHandler;

    /**
     * Each query captures this value, and stopGroupMemberPolling increments it, so a callback from
     * a stopped or replaced loop does not post the next poll.
     */
    private int pollGeneration = 0;

    /**
     * Shows the SDK count plus the base count. With a base of 100: a report of 0 is treated as 1
     * and shows 101 while isOnline is false; a report of 5 shows 105 and sets isOnline; a later
     * report of 1 is ignored and 105 stays.
     */
    private void getGroupMember() {
        final int generation = pollGeneration;
        V2TIMManager.getGroupManager().getGroupOnlineMemberCount(groupId, new V2TIMValueCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                printE("获取在线成员数量:" + integer);
                if (integer == 0) {
                    integer = 1;
                }
                if (integer > 1) {
                    groupOnlineMemberCount.set(onlineBaseMemberCount.get() + integer);
                    isOnline = true;
                } else if (!isOnline) {
                    groupOnlineMemberCount.set(onlineBaseMemberCount.get() + integer);
                }
                // The next poll is scheduled here and in onError, unless a newer loop has replaced
                // this one.
                if (generation == pollGeneration)
                    liveStateHandler.postDelayed(peopleNumberRunnable, liveDuration);
                KLog.e("getGroupMember   " + groupOnlineMemberCount.get() + "     onlineBaseMemberCount     " + onlineBaseMemberCount.get());
            }

            @Override
            public void onError(int i, String s) {
                printE("获取在线成员数量失败:" + "错误码:" + i + " , " + "错误:" + s);
                // A failed query also posts the next poll, so errors are retried every 20 seconds
                // instead of ending the loop.
                if (generation == pollGeneration)
                    liveStateHandler.postDelayed(peopleNumberRunnable, liveDuration);
            }
        });
    }

    //更新聊天内容
    private void updateGroupMessage(String comingMessage) {
        // ObservableField notifies only when the value changes, so emptying it right away lets the
        // same text notify again, for example two identical messages in a row. Observers get a
        // second notification carrying "" and have to read the value inside the first
        // notification.
        liveDataNewMessageInComing.set(comingMessage);
        liveDataNewMessageInComing.set("");
    }

    //初始化
    public void initIM() {
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(4);
        // The listener is added before initSDK so that it is in place when the SDK reports the
        // connection that starts the login.
        V2TIMManager.getInstance().addIMSDKListener(v2TIMSDKListener);
        V2TIMManager.getInstance().initSDK(getApplication(), BuildConfigHelper.getSdkAppId(), config);
    }


    //反初始化
    public void unInitIM() {
        // The message and SDK listeners stay registered until this runs; it is called from the
        // quit-success callback.
        V2TIMManager.getInstance().removeSimpleMsgListener(v2TIMSimpleMsgListener);
        V2TIMManager.getInstance().removeGroupListener(v2TIMGroupListener);
        V2TIMManager.getInstance().removeIMSDKListener(v2TIMSDKListener);
        V2TIMManager.getInstance().unInitSDK();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stopping the poll first means no pending runnable keeps running after the ViewModel is
        // cleared. Only the group listener is removed here.
        stopGroupMemberPolling();
        V2TIMManager.getInstance().removeGroupListener(v2TIMGroupListener);
    }

    private void stopGroupMemberPolling() {
        // Both steps are needed: removeCallbacks drops a post that is already queued, and the
        // generation bump stops a query still in flight from posting a new one when it returns.
        pollGeneration++;
        if (liveStateHandler != null)
            liveStateHandler.removeCallbacks(peopleNumberRunnable);
    }

    private final V2TIMSDKListener v2TIMSDKListener = new V2TIMSDKListener() {

        @Override
        public void onConnectSuccess() {
            super.onConnectSuccess();
            printE("连接IMSDK成功");
            //IM连接成功后登陆IM账号
            loginIM();
        }

        @Override
        public void onConnectFailed(int code, String error) {
            super.onConnectFailed(code, error);
            printE("连接IMSDK失败");
        }

        @Override
        public void onKickedOffline() {
            super.onKickedOffline();
            printE("IMSDK被踢下线");
        }

        @Override
        public void onUserSigExpired() {
            super.onUserSigExpired();
            printE("IMSDK用户凭证过期");
        }

        @Override
        public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
            super.onSelfInfoUpdated(info);
            printE("更新用户信息");
        }
    };


    //登陆IM
    public void loginIM() {
        // The user's phone number is the IM user ID, and the stored live signature is the
        // credential; success continues with joinGroup.
        V2TIMManager.getInstance().login(UserInfoUtils.getPhone(), UserInfoUtils.getTLiveSig(), v2TimLoginCallback);
    }

    //登陆回调
    private final V2TIMCallback v2TimLoginCallback = new V2TIMCallback() {
        @Override
        public void onSuccess() {
            printE("IM账号登入成功");
            joinGroup();
        }

        @Override
        public void onError(int i, String s) {
            printE("IM账号登入失败:" + "错误码:" + i + " , " + "错误:" + s);
        }
    };

    //登出IM
    public void logoutIM() {
        V2TIMManager.getInstance().logout(v2TimLogOutCallback);
    }

    //登出回调
    private final V2TIMCallback v2TimLogOutCallback = new V2TIMCallback() {
        @Override
        public void onSuccess() {
            printE("IM账号登出成功");

        }

        @Override
        public void onError(int i, String s) {
            printE("IM账号登出失败:" + "错误码:" + i + " , " + "错误:" + s);
        }
    };

    //加入群组
    public void joinGroup() {
        // Joins whatever groupId holds when it is called.
        V2TIMManager.getInstance().joinGroup(groupId, "", v2TIMJoinGroupCallback);
    }

    private final V2TIMCallback v2TIMJoinGroupCallback = new V2TIMCallback() {
        @Override
        public void onSuccess() {

            // The message listener is removed before it is added so that repeated joins keep a
            // single registration and each message is delivered only once.
            printE("IM加入群组成功");
            //监听群组信息变化
            V2TIMManager.getInstance().addGroupListener(v2TIMGroupListener);
            //移除之前的消息监听器
            V2TIMManager.getInstance().removeSimpleMsgListener(v2TIMSimpleMsgListener);
            //添加消息监听器
            V2TIMManager.getInstance().addSimpleMsgListener(v2TIMSimpleMsgListener);

            // The conversation ID for a group is "group_" followed by the group ID.
            listConversation.add(String.format("group_%s", groupId));

            // The result is only logged.
            V2TIMManager.getConversationManager().getConversationList(listConversation, v2TIMValueCallback);

            V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {
                @Override
                public void onConversationChanged(List<V2TIMConversation> conversationList) {
                    super.onConversationChanged(conversationList);
                    printE("群组会话改变");
                }
            });
            // The handler is created once and reused by later joins.
            if (liveStateHandler == null)
                liveStateHandler = new Handler();
            // Stopping before starting leaves exactly one polling loop, even when the join
            // succeeds more than once.
            stopGroupMemberPolling();
            getGroupMember();
        }

        @Override
        public void onError(int i, String s) {
            printE("IM加入群组失败:" + "错误码:" + i + " , " + "错误:" + s);
        }
    };

    private final V2TIMValueCallback<List<V2TIMConversation>> v2TIMValueCallback = new V2TIMValueCallback<List<V2TIMConversation>>() {
        @Override
        public void onSuccess(List<V2TIMConversation> v2TIMConversations) {
            printE("群组会话改变成功");
        }

        @Override
        public void onError(int i, String s) {

        }
    };

    private final V2TIMValueCallback<List<V2TIMGroupInfoResult>> v2TimGroupInfoCallback = new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
        @Override
        public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
            printE("获取群信息成功");
            for (V2TIMGroupInfoResult result : v2TIMGroupInfoResults) {
                printE("群组id:" + result.getGroupInfo().getGroupID() + " 当前群组id:" + groupId);
                if (result.getGroupInfo().getGroupID().equals(groupId)) {
                    printE("当前群组成员数量:" + result.getGroupInfo().getMemberCount());
                    int count = result.getGroupInfo().getMemberCount();
                    if (count == 0) {
                        count = 1;
                    }
                    groupOnlineMemberCount.set(count + onlineBaseMemberCount.get());
                }
            }
        }

        @Override
        public void onError(int i, String s) {
            printE("获取群消息失败:" + "错误码:" + i + " , " + "错误:" + s);
        }
    };

    private final V2TIMGroupListener v2TIMGroupListener = new V2TIMGroupListener() {
        @Override
        public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
            super.onMemberEnter(groupID, memberList);
            printE("有人加入了群组:" + groupID + ", memberList的大小是:" + memberList.size());
        }


        @Override
        public void onMemberLeave(String groupID,
                                  V2TIMGroupMemberInfo member) {
            super.onMemberLeave(groupID, member);
            printE("有人退出了群组:" + groupID + ",退出的成员id是: " + member.getUserID());
        }
    };

    //退出群组
    public void quitGroup() {
        // The member count is polled only while in the group; joinGroup starts it again.
        stopGroupMemberPolling();
        // On success the quit callback also un-initializes the SDK, so chatting again needs initIM
        // to run again.
        V2TIMManager.getInstance().quitGroup(groupId, v2TIMQuitGroupCallback);
    }

    private final V2TIMCallback v2TIMQuitGroupCallback = new V2TIMCallback() {
        @Override
        public void onSuccess() {
            printE("IM退出群组成功");
            // Ends the IM session: all listeners are removed and the SDK is un-initialized.
            unInitIM();
        }

        @Override
        public void onError(int i, String s) {
            printE("IM退出群组失败:" + "错误码:" + i + " , " + "错误:" + s);
        }
    };


    //发送群消息
    public void sendGroupMessage(String comingMessage, String nickName) {
        // Builds the outgoing JSON payload, sends it as a group text message, and echoes it to the
        // view right away, before the send result is known.
        MessageModel messageModel = new MessageModel();
        // Removes the "face/png/" path prefix from emoji references before sending.
        comingMessage = comingMessage.replace("face/png/", "");
        messageModel.setMessage(comingMessage);
        // Falls back to the phone number when no nickname is given.
        String SendNickName = StringUtils.isEmpty(nickName) ? UserInfoUtils.getPhone() : nickName;
        messageModel.setForbidPhone(UserInfoUtils.getPhone());
        messageModel.setNickName(SendNickName);
        messageModel.setHeadImg(UserInfoUtils.getPicUrl());
        messageModel.setType("1");
        messageModel.setSenderType("2");
        String message = JSON.toJSONString(messageModel);
        V2TIMManager.getInstance().sendGroupTextMessage(message, groupId, 2, v2SendMessageCallback);
        updateGroupMessage(message);
    }

    /**
     * Send progress, success and failure are only logged; the local echo is not withdrawn on
     * failure.
     */
    private final V2TIMValueCallback<V2TIMMessage> v2SendMessageCallback = new V2TIMSendCallback<V2TIMMessage>() {
        @Override
        public void onProgress(int i) {
            printE("消息正在发送中");
        }

        @Override
        public void onSuccess(V2TIMMessage v2TIMMessage) {
            printE("消息发送成功");
        }

        @Override
        public void onError(int i, String s) {
            printE("消息发送失败:" + "错误码:" + i + " ,错误: " + s);
        }


    };


    //群消息回调
    private final V2TIMSimpleMsgListener v2TIMSimpleMsgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            super.onRecvGroupTextMessage(msgID, groupID, sender, text);
            printE("接收到群消息:" + "群号:" + groupID + " " + "消息内容:" + text);
            // Only messages for the current group are shown. The text is passed on unparsed, so
            // messages sent through sendGroupMessage arrive as JSON.
            if (groupId.equals(groupID))
                updateGroupMessage(text);
        }
    };

    /**
     * The shared "Tracer:IM:" prefix lets all IM log lines be filtered together.
     */
    private void printE(String s) {
        KLog.e("Tracer:IM:" + s);
    }
}
