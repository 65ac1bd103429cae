// Stand-in for the Tencent IM SDK V2 API (com.tencent.imsdk.v2), which is not served. Only what the project uses.
// A client of the in-process V2TIMLocalServer; every callback and listener call runs on the main looper.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_SVR_GROUP_NOT_MEMBER = 10007;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMSimpleMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    private final Set<String> joinedGroups = Collections.synchronizedSet(new LinkedHashSet<String>());
    private final V2TIMGroupManager groupManager = new V2TIMGroupManager(this);
    private final V2TIMConversationManager conversationManager = new V2TIMConversationManager(this);
    private volatile boolean initialized;
    private volatile String loginUser;

    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return INSTANCE.groupManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return INSTANCE.conversationManager;
    }

    /** Connects to the (in-process) service; listeners get onConnectSuccess. False for an invalid app id. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        // Only a non-positive app id is rejected; the context and config are never read in this
        // stub, whereas the Tencent IM SDK uses them to set itself up.
        if (sdkAppID <= 0) {
            return false;
        }
        if (!initialized) {
            initialized = true;
            post(new Runnable() {
                @Override
                public void run() {
                    for (V2TIMSDKListener listener : sdkListeners) {
                        listener.onConnectSuccess();
                    }
                }
            });
        }
        return true;
    }

    public void unInitSDK() {
        signOut();
        initialized = false;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !msgListeners.contains(listener)) {
            msgListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        msgListeners.remove(listener);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !groupListeners.contains(listener)) {
            groupListeners.add(listener);
        }
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    /** Signs in; a client where the same user was signed in is kicked offline. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not init");
            return;
        }
        // The signature is only checked for being non-empty, so any non-empty userSig signs in
        // here; the Tencent IM SDK has its server verify it.
        if (isEmpty(userID) || isEmpty(userSig)) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        if (!userID.equals(loginUser)) {
            signOut();
            loginUser = userID;
            final V2TIMManager kicked = V2TIMLocalServer.login(userID, this);
            if (kicked != null) {
                kicked.kickOffline();
            }
        }
        succeed(callback);
    }

    public void logout(V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        signOut();
        succeed(callback);
    }

    /** Joins the group (an empty one is created); the other members get onMemberEnter. */
    public void joinGroup(final String groupID, String message, V2TIMCallback callback) {
        if (!checkLoggedIn(callback, groupID)) {
            return;
        }
        // The join message is ignored and a missing group is simply created, whereas the Tencent
        // IM SDK sends the message with the join request and fails for a group that does not
        // exist.
        joinedGroups.add(groupID);
        final V2TIMGroupMemberInfo me = new V2TIMGroupMemberInfo(loginUser);
        for (final V2TIMManager other : V2TIMLocalServer.join(groupID, this)) {
            other.post(new Runnable() {
                @Override
                public void run() {
                    for (V2TIMGroupListener listener : other.groupListeners) {
                        listener.onMemberEnter(groupID, new ArrayList<>(Collections.singletonList(me)));
                    }
                }
            });
        }
        succeed(callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        if (!checkLoggedIn(callback, groupID)) {
            return;
        }
        if (!leave(groupID)) {
            fail(callback, ERR_SVR_GROUP_NOT_MEMBER, "not a member of group " + groupID);
            return;
        }
        succeed(callback);
    }

    /** Sends a text to the group; the other members get onRecvGroupTextMessage. Returns the message id. */
    public String sendGroupTextMessage(String text, String groupID, int priority,
                                       V2TIMValueCallback<V2TIMMessage> callback) {
        // The priority is ignored here and in sendGroupCustomMessage; the Tencent IM SDK uses it
        // to rank the delivery of the message.
        if (text == null) {
            fail(callback, ERR_INVALID_PARAMETERS, "text is null");
            return null;
        }
        return send(text, null, groupID, callback);
    }

    /** Sends custom data to the group; the other members get onRecvGroupCustomMessage. Returns the message id. */
    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority,
                                         V2TIMValueCallback<V2TIMMessage> callback) {
        if (customData == null) {
            fail(callback, ERR_INVALID_PARAMETERS, "customData is null");
            return null;
        }
        return send(null, customData, groupID, callback);
    }

    private String send(String text, byte[] customData, String groupID,
                        final V2TIMValueCallback<V2TIMMessage> callback) {
        if (!checkLoggedIn(callback, groupID)) {
            return null;
        }
        List<V2TIMManager> members = V2TIMLocalServer.membersSeenBy(groupID, this);
        if (members == null) {
            fail(callback, ERR_SVR_GROUP_NOT_MEMBER, "not a member of group " + groupID);
            return null;
        }
        final V2TIMMessage message = new V2TIMMessage(UUID.randomUUID().toString(), loginUser, groupID, text, customData);
        for (V2TIMManager member : members) {
            if (member != this) {
                member.receive(message);
            }
        }
        conversationManager.changed(groupID);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }
        });
        return message.getMsgID();
    }

    private void receive(final V2TIMMessage message) {
        final V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo(message.getSender());
        post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMSimpleMsgListener listener : msgListeners) {
                    if (message.text != null) {
                        listener.onRecvGroupTextMessage(message.getMsgID(), message.getGroupID(), sender, message.text);
                    } else {
                        listener.onRecvGroupCustomMessage(message.getMsgID(), message.getGroupID(), sender,
                                message.customData.clone());
                    }
                }
            }
        });
        conversationManager.changed(message.getGroupID());
    }

    private void kickOffline() {
        signOut();
        post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMSDKListener listener : sdkListeners) {
                    listener.onKickedOffline();
                }
            }
        });
    }

    /** Leaves every group and goes offline. */
    private void signOut() {
        String user = loginUser;
        if (user == null) {
            return;
        }
        List<String> groups;
        synchronized (joinedGroups) {
            groups = new ArrayList<>(joinedGroups);
        }
        for (String groupID : groups) {
            leave(groupID);
        }
        V2TIMLocalServer.logout(user, this);
        loginUser = null;
    }

    private boolean leave(final String groupID) {
        joinedGroups.remove(groupID);
        List<V2TIMManager> others = V2TIMLocalServer.quit(groupID, this);
        if (others == null) {
            return false;
        }
        final V2TIMGroupMemberInfo me = new V2TIMGroupMemberInfo(loginUser);
        for (final V2TIMManager other : others) {
            other.post(new Runnable() {
                @Override
                public void run() {
                    for (V2TIMGroupListener listener : other.groupListeners) {
                        listener.onMemberLeave(groupID, me);
                    }
                }
            });
        }
        return true;
    }

    String getLoginUser() {
        return loginUser;
    }

    boolean isJoined(String groupID) {
        return joinedGroups.contains(groupID);
    }

    boolean checkLoggedIn(Object callback, String groupID) {
        if (loginUser == null) {
            fail(callback, initialized ? ERR_SDK_NOT_LOGGED_IN : ERR_SDK_NOT_INITIALIZED, "not logged in");
            return false;
        }
        if (isEmpty(groupID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
            return false;
        }
        return true;
    }

    void post(Runnable runnable) {
        main.post(runnable);
    }

    <T> void succeed(final V2TIMValueCallback<T> callback, final T value) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(value);
                }
            }
        });
    }

    private void succeed(final V2TIMCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    void fail(final Object callback, final int code, final String desc) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback instanceof V2TIMCallback) {
                    ((V2TIMCallback) callback).onError(code, desc);
                } else if (callback instanceof V2TIMValueCallback) {
                    ((V2TIMValueCallback<?>) callback).onError(code, desc);
                }
            }
        });
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
