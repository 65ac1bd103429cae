/*
 * Drives the app's push receiver the way the push SDK would, by broadcasting the SDK's receive
 * action to this app's package with a callback name and a NotificationMessage. deliver then idles
 * the main looper through Steps.nextStarted and returns the next activity the app started, or null
 * when none. An arrived push is checked through the Integers that setUp collects from the
 * "jpush_message_change_refresh" Messenger token. An opened push is checked through the screen it
 * starts, which depends on the MessageType in the extras JSON.
 */
package com.velmemex.main;

import android.content.Context;
import android.content.Intent;

import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.educationapp.SplashActivity;
import com.velmemex.live.activity.LivePlayActivity2;
import com.velmemex.study.activity.MessageDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Pushes delivered through the push SDK stand-in to the receiver the manifest declares. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * JUnit makes a new test instance for each test, so each test starts with an empty list.
     */
    private final List<Integer> refreshes = new ArrayList<>();

    @Before
    public void setUp() {
        // agreedBefore calls Messenger.reset, so the subscription is made only after it.
        Steps.agreedBefore();
        Messenger.getDefault().register(this, "jpush_message_change_refresh", Integer.class,
                (BindingConsumer<Integer>) refreshes::add);
    }

    private static Intent deliver(String callback, String extras) {
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = "title";
        message.notificationExtras = extras;
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits the broadcast to receivers inside this app's own package.
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_CALLBACK, callback)
                .putExtra(JPushMessageReceiver.EXTRA_MESSAGE, message));
        return Steps.nextStarted();
    }

    /**
     * For example, extras(1, 5) gives
     * {"MessageId":7,"TrainingInstitutionId":5,"MessageType":1,"ObjectName":"{}"}; ObjectName is
     * itself a JSON string. The fixed 7 is the id the opened-push test expects back.
     */
    private static String extras(int type, int institution) {
        return "{\"MessageId\":7,\"TrainingInstitutionId\":" + institution + ",\"MessageType\":" + type
                + ",\"ObjectName\":\"{}\"}";
    }

    @Test
    public void anArrivedPushOfThisSchoolRefreshesTheMessages() {
        // A push for this build's training id publishes 3 exactly once.
        deliver(JPushMessageReceiver.CALLBACK_NOTIFY_ARRIVED, extras(1, BuildConfigHelper.getTrainingId()));
        assertEquals(List.of(3), refreshes);

        // A push for another institution (the id plus one) and a push with empty extras publish
        // nothing, so the list is still [3].
        deliver(JPushMessageReceiver.CALLBACK_NOTIFY_ARRIVED, extras(1, BuildConfigHelper.getTrainingId() + 1));
        deliver(JPushMessageReceiver.CALLBACK_NOTIFY_ARRIVED, "");
        assertEquals(List.of(3), refreshes);
    }

    @Test
    public void anOpenedPushOpensTheScreenOfItsType() {
        // Types 1 and 3 open the message detail with MessageId and MessageType. Type 2 opens live
        // play with the message id as LiveId and isFromJPush set. Types 4 and 9 fall back to the
        // splash.
        Intent detail = opened(1);
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(7, detail.getIntExtra("MessageId", 0));
        assertEquals(1, detail.getIntExtra("MessageType", 0));
        assertEquals(MessageDetailActivity.class.getName(), opened(3).getComponent().getClassName());

        Intent live = opened(2);
        assertEquals(LivePlayActivity2.class.getName(), live.getComponent().getClassName());
        assertEquals(7, live.getIntExtra("LiveId", 0));
        assertTrue(live.getBooleanExtra("isFromJPush", false));

        assertEquals(SplashActivity.class.getName(), opened(4).getComponent().getClassName());
        assertEquals(SplashActivity.class.getName(), opened(9).getComponent().getClassName());
    }

    private static Intent opened(int type) {
        return deliver(JPushMessageReceiver.CALLBACK_NOTIFY_OPENED, extras(type, BuildConfigHelper.getTrainingId()));
    }
}
