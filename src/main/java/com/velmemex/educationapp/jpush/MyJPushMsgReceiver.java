/*
 * Handles push-service broadcasts. Tag, alias, check-tag and mobile-number results go to the
 * TagAliasOperatorHelper singleton before the base class. An arriving notification posts a refresh
 * on the Messenger bus when its extras name this build's institution. Opening a notification
 * parses the extras into JPushResponse, picks the live room, message detail or splash screen, and
 * starts it directly when a process named after the package is running, or otherwise through a
 * back stack fired as a PendingIntent. Most other callbacks only call super and log.
 */
package com.velmemex.educationapp.jpush;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.educationapp.SplashActivity;
import com.velmemex.live.activity.LivePlayActivity2;
import com.velmemex.study.activity.MessageDetailActivity;

import java.util.List;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;

/**
 * 自己指定接收广播
 */
public class MyJPushMsgReceiver extends JPushMessageReceiver {

    private static final String TAG = "MyJPushMsgReceiver";

    /**
     * Matched against JPushResponse.getMessageType() in startDetailsActivity; type 4 and unknown
     * types both end at SplashActivity.
     */
    private static final int REMIND_MESSAGE_TYPE = 1;          //提醒消息
    private static final int LIVE_MESSAGE_TYPE = 2;            //直播消息
    private static final int SYSTEM_MESSAGE_TYPE = 3;           //系统消息
    private static final int LIVE_APPOINTMENT_MESSAGE_TYPE = 4;  //直播预约消息


    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onRegister(Context context, String registerId) {
        super.onRegister(context, registerId);
        KLog.e(TAG, "自带广播注册成功回调");
    }

    @Override
    public void onConnected(Context context, boolean b) {
        super.onConnected(context, b);
        KLog.e(TAG, "自带广播长连接状态回调[连接状态]:" + b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
        KLog.e(TAG, "自带广播注册失败回调");
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);

    }

    /**
     * 接受通知回调
     *
     * @param context 上下文
     * @param message 极光推送的消息体
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        KLog.e(TAG, "自带广播收到通知回调\n" + message.toString());
        String jPushResponse = message.notificationExtras;
        // Gson returns null for null or empty extras, and the null check below then skips the
        // refresh.
        JPushResponse mResponse = new GsonBuilder().create().fromJson(jPushResponse, JPushResponse.class);
        if (mResponse != null && mResponse.getTrainingInstitutionId() == BuildConfigHelper.getTrainingId()) {
            // Sends the value 3 under the token jpush_message_change_refresh to any subscribers;
            // nothing is sent when the institution ids differ, for example extras naming
            // institution 7 on a build whose training id is 5.
            Messenger.getDefault().send(3, "jpush_message_change_refresh");
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        // The tap is routed by the parsed extras before the log line is written; super is not
        // called here.
        startDetailsActivity(context, message);
        KLog.e(TAG, "自带广播点击通知回调");

    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        super.onNotifyMessageDismiss(context, message);
        KLog.e(TAG, "自带广播清除通知回调");
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        KLog.e(TAG, "自带广播收到自定义消息回调");
    }

    /**
     * 启动详情页面
     *
     * @param context 上下文
     * @param message 通知消息，通知内容，自定义内容
     */
    private void startDetailsActivity(Context context, NotificationMessage message) {
        // With no extras there is no type to route on, so no activity is started at all.
        if (message.notificationExtras == null) {
            KLog.e(TAG, "额外信息为空,返回");
            return;
        }
        Gson gson = new GsonBuilder().create();
        KLog.e(TAG, "extras:" + message.notificationExtras);
        JPushResponse jPushResponse = gson.fromJson(message.notificationExtras, JPushResponse.class);
        // Gson also yields null for empty extras or a JSON null.
        if (jPushResponse == null) {
            return;
        }
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        // NEW_TASK is needed because a receiver context has no task of its own; CLEAR_TOP removes
        // activities above an existing instance of the target.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        KLog.e(TAG, "messageType等于:" + jPushResponse.getMessageType());
        switch (jPushResponse.getMessageType()) {
            case LIVE_MESSAGE_TYPE:
                KLog.e(TAG, "直播消息推送");
                bundle.putInt("MessageId", jPushResponse.getMessageId());
                // For live pushes the message id doubles as the live room id.
                bundle.putInt("LiveId", jPushResponse.getMessageId());
                bundle.putBoolean("isFromJPush", true);
                // Tells the live screen whether AppManager already holds an instance of it.
                bundle.putBoolean("hasCreate", checkActivityHasCreate());
                bundle.putString("pushContent", jPushResponse.getObjectName());
                intent.setClass(context, LivePlayActivity2.class);
                intent.putExtras(bundle);
                break;
            case REMIND_MESSAGE_TYPE:
            // Reminder and system messages share one screen; MessageType travels along so the
            // detail page can tell them apart.
            case SYSTEM_MESSAGE_TYPE:
                KLog.e(TAG, "提醒或者系统消息推送");
                bundle.putInt("MessageId", jPushResponse.getMessageId());
                bundle.putInt("MessageType", jPushResponse.getMessageType());
                intent.setClass(context, MessageDetailActivity.class);
                intent.putExtras(bundle);
                break;
            case LIVE_APPOINTMENT_MESSAGE_TYPE:
                KLog.e(TAG, "预约消息推送");
                // No extras are attached, so the splash screen opens with no message data.
                intent.setClass(context, SplashActivity.class);
                break;

            default:
                intent.setClass(context, SplashActivity.class);
                break;
        }

        // The result decides between a direct start and the back-stack path below.
        if (isProcessRunning(context, context.getPackageName())) {
            KLog.e(TAG, "app存在,启动activity");
            context.startActivity(intent);
        } else {
            KLog.e(TAG, "app不存在,重新启动");
            // The back stack always comes from MessageDetailActivity's declared parents, whichever
            // screen the intent targets, and the intent goes on top of it.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            //添加返回栈
            stackBuilder.addParentStack(MessageDetailActivity.class);
            //添加Intent到栈顶
            stackBuilder.addNextIntent(intent);
            //获取PendingIntent
            PendingIntent pendingIntent = stackBuilder.getPendingIntent(0,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            //执行PendingIntent
            try {
                // Sending can fail if the PendingIntent was cancelled; the failure is only logged,
                // so nothing opens.
                pendingIntent.send();
            } catch (Exception e) {
                KLog.e("调起应用失败" + e.getMessage());
            }
        }
    }

    /**
     * 判断是否存在当前进程
     *
     * @param context     上下文
     * @param processName 进程名
     * @return 当前进程名是否相等
     */
    private static boolean isProcessRunning(Context context, String processName) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am
                .getRunningAppProcesses();
        // Needs an exact name match: a process named with a suffix such as package-name plus
        // ":remote" does not count, and the first match returns true.
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.processName.equals(processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查直播间页面是否有启动
     *
     * @return 是否创建
     */
    private boolean checkActivityHasCreate() {
        // Reads AppManager's record of created activities rather than the system task list.
        return AppManager.getAppManager().getActivity(LivePlayActivity2.class) != null;
    }
}
