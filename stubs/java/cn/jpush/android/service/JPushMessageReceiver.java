// Stand-in for the JPush Android SDK (cn.jpush.android), which is not served.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Receives the SDK's events and hands them to the callbacks. The app declares its subclass in the
 * manifest with action {@link #ACTION_RECEIVE_MESSAGE}. An event is an intent with that action,
 * extra {@link #EXTRA_CALLBACK} naming the callback and, depending on it,
 * {@link #EXTRA_MESSAGE} (a NotificationMessage / CustomMessage / CmdMessage / JPushMessage),
 * {@link #EXTRA_REGISTRATION_ID}, {@link #EXTRA_CONNECTED} or {@link #EXTRA_INTENT}.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_CALLBACK = "cn.jpush.android.CALLBACK";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_CONNECTED = "cn.jpush.android.CONNECTION_CHANGE";
    public static final String EXTRA_INTENT = "cn.jpush.android.INTENT";

    public static final String CALLBACK_REGISTER = "register";
    public static final String CALLBACK_CONNECTED = "connected";
    public static final String CALLBACK_COMMAND_RESULT = "command_result";
    public static final String CALLBACK_MESSAGE = "message";
    public static final String CALLBACK_NOTIFY_ARRIVED = "notify_arrived";
    public static final String CALLBACK_NOTIFY_OPENED = "notify_opened";
    public static final String CALLBACK_NOTIFY_DISMISS = "notify_dismiss";
    public static final String CALLBACK_MULTI_ACTION_CLICKED = "multi_action_clicked";
    public static final String CALLBACK_TAG_OPERATOR_RESULT = "tag_operator_result";
    public static final String CALLBACK_CHECK_TAG_OPERATOR_RESULT = "check_tag_operator_result";
    public static final String CALLBACK_ALIAS_OPERATOR_RESULT = "alias_operator_result";
    public static final String CALLBACK_MOBILE_NUMBER_OPERATOR_RESULT = "mobile_number_operator_result";

    /**
     * In this stub, every callback is fed only by intents in the format listed above, which this
     * stub's JPushInterface broadcasts to the app's own package; the real SDK drives the receiver
     * from its own push service and connection.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        String callback = intent.getStringExtra(EXTRA_CALLBACK);
        if (callback == null) {
            return;
        }
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        switch (callback) {
            case CALLBACK_REGISTER:
                onRegister(context, intent.getStringExtra(EXTRA_REGISTRATION_ID));
                break;
            case CALLBACK_CONNECTED:
                onConnected(context, intent.getBooleanExtra(EXTRA_CONNECTED, false));
                break;
            case CALLBACK_COMMAND_RESULT:
                onCommandResult(context, (CmdMessage) message);
                break;
            case CALLBACK_MESSAGE:
                onMessage(context, (CustomMessage) message);
                break;
            case CALLBACK_NOTIFY_ARRIVED:
                onNotifyMessageArrived(context, (NotificationMessage) message);
                break;
            case CALLBACK_NOTIFY_OPENED:
                onNotifyMessageOpened(context, (NotificationMessage) message);
                break;
            case CALLBACK_NOTIFY_DISMISS:
                onNotifyMessageDismiss(context, (NotificationMessage) message);
                break;
            case CALLBACK_MULTI_ACTION_CLICKED:
                onMultiActionClicked(context, (Intent) intent.getParcelableExtra(EXTRA_INTENT));
                break;
            case CALLBACK_TAG_OPERATOR_RESULT:
                onTagOperatorResult(context, (JPushMessage) message);
                break;
            case CALLBACK_CHECK_TAG_OPERATOR_RESULT:
                onCheckTagOperatorResult(context, (JPushMessage) message);
                break;
            case CALLBACK_ALIAS_OPERATOR_RESULT:
                onAliasOperatorResult(context, (JPushMessage) message);
                break;
            case CALLBACK_MOBILE_NUMBER_OPERATOR_RESULT:
                onMobileNumberOperatorResult(context, (JPushMessage) message);
                break;
            default:
                break;
        }
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
