// Stand-in for the Tencent IM SDK V2 API (com.tencent.imsdk.v2), which is not served.
// The IM cloud is not rebuilt: this in-process server holds who is online and the members of each
// group, and passes every group message to the other members. V2TIMManager.getInstance() is the
// app's client; newClient() makes another one (another user in the same group, e.g. in a test).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class V2TIMLocalServer {
    private static final Map<String, V2TIMManager> ONLINE = new HashMap<>();
    private static final Map<String, Set<V2TIMManager>> GROUPS = new HashMap<>();

    private V2TIMLocalServer() {
    }

    /** A further client, with the same API as V2TIMManager.getInstance(). */
    public static V2TIMManager newClient() {
        return new V2TIMManager();
    }

    /** Marks the user online on this client; returns the client it was online on before, if another. */
    static synchronized V2TIMManager login(String userID, V2TIMManager client) {
        V2TIMManager previous = ONLINE.put(userID, client);
        return previous == client ? null : previous;
    }

    static synchronized void logout(String userID, V2TIMManager client) {
        if (ONLINE.get(userID) == client) {
            ONLINE.remove(userID);
        }
    }

    /** Adds the client to the group (created on first join); returns the other members. */
    static synchronized List<V2TIMManager> join(String groupID, V2TIMManager client) {
        Set<V2TIMManager> members = GROUPS.get(groupID);
        if (members == null) {
            members = new LinkedHashSet<>();
            GROUPS.put(groupID, members);
        }
        List<V2TIMManager> others = new ArrayList<>(members);
        others.remove(client);
        return members.add(client) ? others : new ArrayList<V2TIMManager>();
    }

    /** Removes the client from the group; returns the remaining members, or null if it was no member. */
    static synchronized List<V2TIMManager> quit(String groupID, V2TIMManager client) {
        Set<V2TIMManager> members = GROUPS.get(groupID);
        if (members == null || !members.remove(client)) {
            return null;
        }
        return new ArrayList<>(members);
    }

    /** The members of the group, or null if the client is not one of them. */
    static synchronized List<V2TIMManager> membersSeenBy(String groupID, V2TIMManager client) {
        Set<V2TIMManager> members = GROUPS.get(groupID);
        if (members == null || !members.contains(client)) {
            return null;
        }
        return new ArrayList<>(members);
    }
}
