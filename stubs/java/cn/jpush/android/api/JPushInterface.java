// Stand-in for the JPush Android SDK (cn.jpush.android), which is not served.
// There is no push server: the state (registration id, alias, stopped flag) is kept in
// SharedPreferences and the results are delivered to the app's JPushMessageReceiver through a
// package-local broadcast (see JPushMessageReceiver for the intent format).
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import cn.jpush.android.service.JPushMessageReceiver;

import java.util.UUID;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static final String PREFS = "cn.jpush.android.standin";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_STOPPED = "push_stopped";

    private static boolean sDebugMode;
    private static boolean sInitialized;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    /** Registers the device (once) and reports the registration id and the connection state. */
    public static void init(Context context) {
        SharedPreferences sp = prefs(context);
        String registrationId = sp.getString(KEY_REGISTRATION_ID, null);
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            sp.edit().putString(KEY_REGISTRATION_ID, registrationId).apply();
        }
        sInitialized = true;
        log("init, registration id " + registrationId);
        Intent register = callbackIntent(context, JPushMessageReceiver.CALLBACK_REGISTER);
        register.putExtra(JPushMessageReceiver.EXTRA_REGISTRATION_ID, registrationId);
        context.sendBroadcast(register);
        sendConnected(context, !sp.getBoolean(KEY_STOPPED, false));
    }

    /** Stops receiving pushes until resumePush; the state survives restarts. */
    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, true).apply();
        log("stopPush");
        sendConnected(context, false);
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
        log("resumePush");
        if (sInitialized) {
            sendConnected(context, true);
        }
    }

    /**
     * Binds the device to an alias ("" clears it); the result arrives in
     * JPushMessageReceiver.onAliasOperatorResult with the same sequence.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        String value = alias == null ? "" : alias;
        prefs(context).edit().putString(KEY_ALIAS, value).apply();
        log("setAlias " + sequence + " '" + value + "'");
        JPushMessage result = new JPushMessage();
        result.setSequence(sequence);
        result.setAlias(value);
        result.setErrorCode(0);
        Intent intent = callbackIntent(context, JPushMessageReceiver.CALLBACK_ALIAS_OPERATOR_RESULT);
        intent.putExtra(JPushMessageReceiver.EXTRA_MESSAGE, result);
        context.sendBroadcast(intent);
    }

    private static void sendConnected(Context context, boolean connected) {
        Intent intent = callbackIntent(context, JPushMessageReceiver.CALLBACK_CONNECTED);
        intent.putExtra(JPushMessageReceiver.EXTRA_CONNECTED, connected);
        context.sendBroadcast(intent);
    }

    private static Intent callbackIntent(Context context, String callback) {
        Intent intent = new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(JPushMessageReceiver.EXTRA_CALLBACK, callback);
        return intent;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void log(String message) {
        if (sDebugMode) {
            Log.d(TAG, message);
        }
    }
}
