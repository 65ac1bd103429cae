/*
 * Keeps one process-wide instance that, once init has registered a connectivity broadcast
 * receiver, turns each change of connection type into calls on annotated observer methods.
 * registerObserver scans an object's public methods once and caches those marked @Network that
 * take a single NetType. The receiver maps the new connection to a NetType, drops repeats of the
 * last seen type, and post invokes every cached method whose filter matches. Observers may
 * register before init, but nothing is dispatched until init has run.
 */
package com.velmemex.base.network;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Watches connectivity changes and calls the @Network methods of the registered observers.
 */
public class NetworkManager {
    private static volatile NetworkManager instance;
    private Application application;
    /**
     * Keyed by observer through equals/hashCode, each entry holding that observer's matching
     * methods; an observer stays referenced here until unRegisterObserver removes it.
     */
    private final Map<Object, List<Method>> observers = new HashMap<>();
    /**
     * Last type dispatched; it lets the receiver skip broadcasts that leave the type unchanged,
     * e.g. a reconnect to WIFI while already on WIFI.
     */
    private NetType lastType;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                NetType type = getNetType(context);
                if (type != lastType) {
                    lastType = type;
                    post(type);
                }
            }
        }
    };

    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        // Second and later calls are ignored, so the receiver is registered only once.
        if (this.application != null) {
            return;
        }
        this.application = application;
        lastType = getNetType(application);
        application.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static NetType getNetType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetType.WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NetType.MOBILE;
        }
        // Connected over a transport other than Wi-Fi or mobile; only methods filtered on AUTO
        // receive this type.
        return NetType.AUTO;
    }

    public synchronized void registerObserver(Object observer) {
        if (observer == null || observers.containsKey(observer)) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        for (Method method : observer.getClass().getMethods()) {
            Network network = method.getAnnotation(Network.class);
            Class<?>[] params = method.getParameterTypes();
            // Only public methods, inherited ones included since getMethods returns them, that
            // take exactly one NetType are kept; other annotated methods are silently skipped.
            if (network != null && params.length == 1 && params[0] == NetType.class) {
                methods.add(method);
            }
        }
        observers.put(observer, methods);
    }

    public synchronized void unRegisterObserver(Object observer) {
        observers.remove(observer);
    }

    private void post(NetType type) {
        Map<Object, List<Method>> copy;
        synchronized (this) {
            // The snapshot is taken under the lock and iterated outside it, so an observer can
            // register or unregister from inside its own callback without disturbing the loop.
            copy = new HashMap<>(observers);
        }
        for (Map.Entry<Object, List<Method>> entry : copy.entrySet()) {
            for (Method method : entry.getValue()) {
                NetType wanted = method.getAnnotation(Network.class).netType();
                // Example: a method annotated netType WIFI is skipped when the new type is MOBILE.
                if (wanted == NetType.AUTO || wanted == type) {
                    try {
                        method.invoke(entry.getKey(), type);
                    } catch (Exception e) {
                        // A failing observer is only logged, so the remaining methods still run.
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
