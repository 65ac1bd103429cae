/*
 * Robolectric tests of the class introduction page, driven the way the page's script drives it.
 * openClass103 routes to the page and builds the Activity from the intent the router started. Page
 * messages are then posted through H5ActivityTest.post, and main-looper time is advanced to play
 * the audition. Collect clicks are checked against the collections set read from the server state.
 * The second test follows the register flow reached from the audition end.
 */
package com.velmemex.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.activity.ClassIntroWithPlayerActivity;
import com.velmemex.base.databinding.ActivityClassIntroWithPlayerBinding;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.viewModel.ClassIntroWithPlayerViewModel;
import com.velmemex.educationapp.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Set;

import stubserver.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The class introduction page: detail from the page, audition playback and its end, collect. */
@RunWith(RobolectricTestRunner.class)
public class ClassIntroTest {

    /**
     * Advances main-looper time by the given seconds and returns true, so it can run inside an
     * await condition ahead of &&.
     */
    private static boolean playFor(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return true;
    }

    /** The class intro page of class 103, opened by its route. */
    private static ClassIntroWithPlayerActivity openClass103() {
        ARouter.getInstance().build("/base/ClassIntro").withInt("classId", 103).withString("className", "Teacher")
                .withString("H5Url", BuildConfigHelper.getClassDetailUrl() + "?classId=103").navigation();
        // next() takes the intent the router just started; the page is built from it so it
        // receives the route's extras.
        return Robolectric.buildActivity(ClassIntroWithPlayerActivity.class, H5ActivityTest.next()).setup().get();
    }

    /** The page's script asks for a one-minute audition of the 120 s video. */
    private static void playAudition(ActivityClassIntroWithPlayerBinding binding) {
        H5ActivityTest.post(binding.webView, "playVideo", "{\"Status\":1,\"AuditionTime\":1,\"VideoList\":[{\"URL\":\""
                + BuildConfigHelper.getBaseUrl() + "media/9401.mp4\"}]}");
    }

    @Test
    public void auditionEndsWithTheOrderTipAndCollectTogglesOnTheServer() {
        BackendServer server = Host.backend();
        Host.logIn("13800000001", "123456");
        // The live set from the server state, so the later contains checks see each collect or
        // uncollect as it lands.
        Set<Integer> collections = server.state().userByPhone("13800000001").collections;
        ClassIntroWithPlayerActivity page = openClass103();
        ActivityClassIntroWithPlayerBinding binding = Host.binding(page);
        ClassIntroWithPlayerViewModel model = Host.viewModel(page);

        // The page reports the class as already collected, so the first click uncollects.
        H5ActivityTest.post(binding.webView, "classDetail", "{\"IsCollection\":true,\"ShareUrl\":\"http://s\",\"IsBuy\":false}");
        assertTrue(model.hasCollect.get());
        binding.classIntroCollection.performClick();
        Host.await("uncollect", () -> !model.hasCollect.get());
        assertFalse(collections.contains(103));
        binding.classIntroCollection.performClick();
        Host.await("collect", () -> model.hasCollect.get());
        assertTrue(collections.contains(103));

        playAudition(binding);
        // A max of 120 means the 120-second video was opened, not just the one-minute audition.
        Host.await("playing", () -> playFor(1) && binding.activityDemandSeekbar.getMax() == 120);
        assertFalse(model.liveDataAuditionFinished.get());
        // the player's clock runs on; the page shows progress at most twice a second of real time
        Host.await("audition end", () -> playFor(1) && model.liveDataAuditionFinished.get());
        // The audition ended after at least 60 seconds of progress, matching the one-minute limit.
        assertTrue(binding.activityDemandSeekbar.getProgress() >= 60);
        // The logged-in user sees the order label at the audition end.
        assertEquals(page.getString(R.string.order), model.liveDataButtonText.get());
    }

    @Test
    public void scrollingThePageAfterRegisteringFromTheAuditionEndKeepsThePageOpen() {
        // No login here, so the audition end shows the register label instead of the order label.
        Host.backend();
        ClassIntroWithPlayerActivity page = openClass103();
        ActivityClassIntroWithPlayerBinding binding = Host.binding(page);
        ClassIntroWithPlayerViewModel model = Host.viewModel(page);

        playAudition(binding);
        Host.await("audition end", () -> playFor(1) && model.liveDataAuditionFinished.get());
        assertEquals(page.getString(R.string.register), model.liveDataButtonText.get());
        model.registerOrOrder.execute();
        // The intent registerOrOrder started; it is handed back as the result after logging in, as
        // if registration succeeded.
        Intent register = H5ActivityTest.next();
        Host.logIn("13800000001", "123456");
        shadowOf(page).receiveResult(register, Activity.RESULT_OK, null);

        // After the register result, scrolling must neither close the page nor bring up the
        // floating player.
        binding.webView.scrollTo(0, 300);
        assertFalse(page.isFinishing());
        assertEquals(View.GONE, binding.floatPlayLayout.getVisibility());
    }
}
