/*
 * Keeps a SignalR WebSocket open for online-presence checks and passes each server check to the
 * app as a broadcast. onStartCommand drives it: it records the main process id and the user's
 * phone from the intent, may drop a connection built for another phone, restarts a 5-second
 * watchdog and calls startOnlineSocket, which builds a connection only when none is held. An
 * "OnlineCheck" message stores the check id and popup type in fields that the handler later reads
 * to build the broadcast. The watchdog and the stop extra both end in close() and stopSelf(), and
 * both close methods share the synchronized hubConnection field.
 */
package com.velmemex.course.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.HubConnectionState;
import com.microsoft.signalr.TransportEnum;
import com.velmemex.base.utils.BuildConfigHelper;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import me.goldze.mvvmhabit.utils.KLog;

public class CourseWebSocketService extends Service {


    private final static String tag = CourseWebSocketService.class.getSimpleName();
    private HubConnection hubConnection;
    private int vodOnlineCheckId;
    private static final int MESSAGE_SHOW_SOCKET_WINDOW = 6;
    /**
     * Receives MESSAGE_SHOW_SOCKET_WINDOW from the hub callback and sends the
     * "WEB_SOCKET_BROADCAST_POP_WINDOW" broadcast from the handler's thread, carrying the last
     * stored checkId and Type.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MESSAGE_SHOW_SOCKET_WINDOW) {
                print("现在需要弹框");
                Intent intent = new Intent();
                intent.putExtra("checkId", vodOnlineCheckId);
                //弹窗类型
                intent.putExtra("Type", popStyle);
                intent.setAction("WEB_SOCKET_BROADCAST_POP_WINDOW");
                sendBroadcast(intent);
            }
        }
    };

    /**
     * 1000 * 5 = 5000 ms between checks that the main process is still alive.
     */
    private static final long CHECK_MAIN_PROCESS_INTERVAL = 1000 * 5;
    /**
     * Popup type sent as "Type"; it stays 1 until a check message includes a "Type" field, then
     * keeps the last value received.
     */
    private int popStyle = 1;

    /**
     * Watchdog: while a process with mainPid is still listed, it reposts itself every 5 s; once
     * that process is gone it closes the socket and stops the service. With mainPid still -1 the
     * lookup also returns -1, so the two match and polling goes on.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            int currentPid = getCurrentRunningPid();
            if (mainPid == currentPid) {
                handler.postDelayed(runnable, CHECK_MAIN_PROCESS_INTERVAL);
            } else {
                print("主进程已经不存在");
                close();
                stopSelf();
            }
        }
    };

    private int mainPid = -1;

    @Override
    public IBinder onBind(Intent intent) {
        print("onBind");
        return null;
    }

    @Override
    public void onCreate() {
        print("onCreate");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        print("onDestroy");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        print("onStartCommand");
        // On Android O and later the service is moved to the foreground with the built
        // notification before any other work, including the stop path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationBuilder builder=new NotificationBuilder(this);
            Notification notification=builder.buildNotification();
            startForeground(54880,notification);
        }


        //判断是否需要停止服务
        if(intent!=null&&intent.hasExtra("KEY_STOP_WEB_SOCKET")&&
                intent.getBooleanExtra("KEY_STOP_WEB_SOCKET",false)){
            // The watchdog is cancelled first so it cannot fire after the service stops, then the
            // connection is closed.
            handler.removeCallbacks(runnable);
            close();
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }


        if (intent == null) {
            // A sticky restart has no extras to work with.
            stopSelf();
            return START_NOT_STICKY;
        }
        // If the intent has no "MainId" extra, mainPid stays -1, which the watchdog treats as a
        // match.
        mainPid = intent.getIntExtra("MainId", -1);

        // Runs before startOnlineSocket, so a connection for a different phone is already closed
        // and the new one is built with the updated phone and training id.
        doSomethingIfNeedResetWebSocket(intent);
        print("主进程Id是:" + mainPid);
        // Removing before posting keeps a single pending watchdog, however many start commands
        // arrive.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, CHECK_MAIN_PROCESS_INTERVAL);
        startOnlineSocket();
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Phone and training id used in the connection URL; they change only through
     * doSomethingIfNeedResetWebSocket.
     */
    private String lastPhone = "";
    private int lastTrainingId = -1;

    /**
     * The first call only seeds the fields: an empty lastPhone or a lastTrainingId of -1 takes the
     * intent's value. A training id change with the same phone does not reset. Example: last phone
     * "A", intent phone "B" → close(), lastPhone becomes "B", and the following startOnlineSocket
     * builds a URL with phone=B.
     */
    private void doSomethingIfNeedResetWebSocket(Intent intent) {
        String phone="";
        int currentTrainingId=-1;
        if(intent.hasExtra("key_phone")){
            phone = intent.getStringExtra("key_phone");
        }
        if(intent.hasExtra("KEY_CURRENT_TRAINING_ID")){
            currentTrainingId = intent.getIntExtra("KEY_CURRENT_TRAINING_ID",-1);
        }
        print("用户手机是:" + phone);
        if(TextUtils.isEmpty(lastPhone)){
            lastPhone=phone;
        }
        if(lastTrainingId==-1){
            lastTrainingId=currentTrainingId;
        }
        if(!lastPhone.equals(phone)){
            print("检测到最后一次的手机和现在的不同,需要重置webSocket连接");
            close();
            lastPhone=phone;
            lastTrainingId=currentTrainingId;
        }
    }

    @Override
    public void onRebind(Intent intent) {
        print("onRebind");
        super.onRebind(intent);
    }


    /**
     * Returns mainPid if a running app process has that pid, otherwise -1; a null process list
     * also gives -1.
     */
    private int getCurrentRunningPid() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                if (info.pid == mainPid) return mainPid;
            }
        }
        return -1;

    }


    private void print(String content) {
        KLog.e(tag, content);
    }


    /**
     * Returns at once while a connection is held, so repeated start commands reuse it; a new
     * connection is built only after close() has cleared the field.
     */
    private void startOnlineSocket() {
        if (hubConnection != null) {
            return;
        }
        try {
            // The query carries lastTrainingId as schoolId and the phone, e.g. "<check
            // url>?schoolId=12&phone=A".
            String content = String.format("%s?schoolId=%s&phone=%s", BuildConfigHelper.getSubmitVodOnlineCheckUrl(),
                    lastTrainingId, lastPhone);
            print(content);
            // Negotiation is skipped and WebSockets are forced; the handshake waits up to 1000 *
            // 30 = 30000 ms.
            hubConnection = HubConnectionBuilder.create(
                    content)
                    .shouldSkipNegotiate(true)
                    .withTransport(TransportEnum.WEBSOCKETS)
                    .withHandshakeResponseTimeout(1000 * 30)
                    .build();
            // The callbacks capture this instance, so they act on the connection they were
            // registered with even after the field is replaced.
            final HubConnection connection = hubConnection;

            hubConnection.on("OnlineCheck", s -> {
                print("webSocket收到实时在线验证请求:" + s);
                JSONObject jsonObject = JSON.parseObject(s);
                // A message without "CheckId" is ignored, and the popup is requested only while
                // this connection is CONNECTED.
                if (jsonObject != null && jsonObject.containsKey("CheckId")) {
                    vodOnlineCheckId = jsonObject.getIntValue("CheckId");
                    if(jsonObject.containsKey("Type")){
                        popStyle=jsonObject.getIntValue("Type");
                    }
                    if(connection.getConnectionState()==HubConnectionState.CONNECTED){
                        handler.sendEmptyMessage(MESSAGE_SHOW_SOCKET_WINDOW);
                    }

                }
            }, String.class);

            //断开
            hubConnection.on("Disconnected", (value) -> {
                print("webSocket连接断开");
            }, String.class);

            //连接成功
            hubConnection.on("Connected", (value) -> {
                print("webSocket连接成功");
            }, String.class);



            //结束
            hubConnection.onClosed(error -> {
                print("webSocket连接关闭");
                // Clears the field only if it still holds this connection, so the next start
                // command builds a new one.
                close(connection);
            });

            if (hubConnection != null) {
                // Starts off the main thread; a failure is logged and the connection cleared so a
                // later start builds a new one.
                hubConnection.start().subscribeOn(Schedulers.io())
                        .subscribe(() -> print("webSocket启动成功"), e -> {
                            print("webSocket启动实时在线检查socket出错：" + e);
                            close(connection);
                        });
            }

        } catch (Exception e) {
            // Exceptions thrown while building or registering are only logged, not rethrown.
            print("webSocket启动实时在线检查socket出错：" + e);
        }
    }

    /**
     * Does nothing when no connection is held; otherwise it stops the connection and clears the
     * field so a later startOnlineSocket builds a fresh one.
     */
    private synchronized void close() {
        if (hubConnection != null) {
            hubConnection.stop();
            hubConnection = null;
        }
    }

    /**
     * Closes only while connection is still the held one, so a late callback of an old connection
     * leaves a newer one alone.
     */
    private synchronized void close(HubConnection connection) {
        if (hubConnection == connection) {
            close();
        }
    }

}
