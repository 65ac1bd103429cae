// Stand-in for the Tencent IM SDK V2 API (com.tencent.imsdk.v2), which is not served. Only what the project uses.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The client's group conversations ("group_" + group id): one per joined group; a message sent
 * or received in it reports the conversation as changed.
 */
public class V2TIMConversationManager {
    private final V2TIMManager client;
    private volatile V2TIMConversationListener listener;

    V2TIMConversationManager(V2TIMManager client) {
        this.client = client;
    }

    public void setConversationListener(V2TIMConversationListener listener) {
        this.listener = listener;
    }

    /** The conversations among the given ids that this client has (those of the groups it joined). */
    public void getConversationList(List<String> conversationIDList,
                                    V2TIMValueCallback<List<V2TIMConversation>> callback) {
        if (client.getLoginUser() == null) {
            client.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (conversationIDList == null) {
            client.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "conversationIDList is null");
            return;
        }
        List<V2TIMConversation> result = new ArrayList<>();
        for (String id : conversationIDList) {
            if (id != null && id.startsWith("group_") && client.isJoined(id.substring("group_".length()))) {
                result.add(new V2TIMConversation(id.substring("group_".length())));
            }
        }
        client.succeed(callback, result);
    }

    void changed(String groupID) {
        final V2TIMConversation conversation = new V2TIMConversation(groupID);
        client.post(new Runnable() {
            @Override
            public void run() {
                V2TIMConversationListener l = listener;
                if (l != null) {
                    l.onConversationChanged(new ArrayList<>(Collections.singletonList(conversation)));
                }
            }
        });
    }
}
