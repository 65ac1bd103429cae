/*
 * Exercises the four tabs of the live room that LiveRoomTest.playing() opens: ask, course info,
 * chat and PPT. Before each test the IM SDK is uninitialised, and after each test
 * LiveRoomTest.closeAll tears down every opened room, so group membership and viewing sessions do
 * not carry over. Private fragments and lists are read by reflection through LiveRoomTest.field.
 * The chat tests add a second client from V2TIMLocalServer that joins group "601", the room's live
 * id. That client sends messages into the room and records what the room sends.
 */
package com.velmemex.live;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMLocalServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Screen;
import com.velmemex.live.activity.LivePlayActivity2;
import com.velmemex.live.activity.SubmitAskDialogActivity;
import com.velmemex.live.databinding.ActivitySubmitAskDialogBinding;
import com.velmemex.live.databinding.LiveAskLayoutBinding;
import com.velmemex.live.databinding.LiveCourseLayoutBinding;
import com.velmemex.live.databinding.LivePlayChatBinding;
import com.velmemex.live.databinding.LivePptLayoutBinding;
import com.velmemex.live.entity.MessageModel;
import com.velmemex.live.fragment.LiveAskFragment;
import com.velmemex.live.fragment.LiveChatFragment;
import com.velmemex.live.fragment.LiveCourseFragment;
import com.velmemex.live.fragment.LivePPTFragment;
import com.velmemex.live.viewmodel.LiveAskViewModel;
import com.velmemex.live.viewmodel.SameAskItemViewModel;
import com.velmemex.live.viewmodel.SubmitAskDialogViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.velmemex.live.LiveRoomTest.field;
import static com.velmemex.live.LiveRoomTest.playing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tabs of the live room: ask, course info, chat, PPT. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTabsTest {

    @org.junit.Before
    public void freshImSession() {
        // Uninitialising first means the room's own login starts a new IM session instead of
        // reusing the previous test's.
        V2TIMManager.getInstance().unInitSDK();
    }

    @After
    public void leaveRooms() {
        LiveRoomTest.closeAll();
    }

    /**
     * Flattens each ask row to "content|count", so one contains check covers both text and
     * same-ask count, for example "How many test levels are there?|3".
     */
    private static List<String> askTexts(LiveAskViewModel model) {
        List<String> out = new ArrayList<>();
        for (SameAskItemViewModel item : model.items) {
            out.add(item.response.get().getContent() + "|" + item.response.get().getSameAskCount());
        }
        return out;
    }

    @Test
    public void theAskTabCountsASameQuestionOnceAndTheDialogSubmitsANewOne() {
        LivePlayActivity2 room = playing();
        // The room holds its tab fragments in private fields, so they are fetched by reflection
        // rather than from a fragment manager.
        LiveAskFragment ask = (LiveAskFragment) field(room, "mAskFragment");
        LiveAskViewModel model = Host.viewModel(ask);
        room.findViewById(R.id.activity_ask_table_tv).performClick();
        // The asks load after the tab is selected, so the expected row is awaited instead of
        // asserted straight away.
        Host.await("asks", () -> askTexts(model).contains("How many test levels are there?|3"));

        // askCommand is the same-question action on the first row. The await expects that row's
        // count to go from 3 to 4, and isCountAdded to be set afterwards.
        model.items.get(0).askCommand.execute();
        Host.await("+1", () -> askTexts(model).contains("How many test levels are there?|4"));
        assertTrue(model.items.get(0).response.get().isCountAdded());

        ((LiveAskLayoutBinding) Host.binding(ask)).askButton.performClick();
        // The ask dialog is started for result from the room, so its intent is taken from the
        // room's shadow and not from the application's.
        Intent write = shadowOf(room).getNextStartedActivityForResult().intent;
        ActivityController<SubmitAskDialogActivity> dialog = Robolectric.buildActivity(SubmitAskDialogActivity.class, write).setup();
        SubmitAskDialogViewModel dialogModel = Host.viewModel(dialog.get());
        ((ActivitySubmitAskDialogBinding) Host.binding(dialog.get())).questionContent.setText("Is there a break?");
        // "Is there a break?" is 17 characters, so the counter shows 17 against the 200 limit as
        // soon as the text is set.
        assertEquals("17/200", dialogModel.textSize.get());
        ((ActivitySubmitAskDialogBinding) Host.binding(dialog.get())).submitAskButton.performClick();
        Host.await("submitted", () -> dialog.get().isFinishing());  // toast on failure: 提交失败
        // The result code is read from the dialog's shadow, which is what the room would receive
        // in onActivityResult.
        assertEquals(1234, shadowOf(dialog.get()).getResultCode());

        // The fragment's pause and resume are called directly to make it reload. The new question
        // should then appear with a count of 1.
        ask.onPause();
        ask.onResume();
        Host.await("new question listed", () -> askTexts(model).contains("Is there a break?|1"));
    }

    @Test
    public void anEmptyQuestionIsNotSent() {
        Host.logIn("13800000001", "123456");
        ActivityController<SubmitAskDialogActivity> dialog = Robolectric.buildActivity(SubmitAskDialogActivity.class,
                new Intent().putExtra("sectionId", 601).putExtra("sectionName", "x")).setup();

        ((ActivitySubmitAskDialogBinding) Host.binding(dialog.get())).submitAskButton.performClick();
        // Idling the main looper lets any posted toast or finish run before the assertions.
        shadowOf(getMainLooper()).idle();

        assertFalse(dialog.get().isFinishing());
        assertEquals(dialog.get().getString(R.string.please_input_question_hint), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCourseTabShowsTheTeacherAndThePptTabLoadsTheLecture() {
        LivePlayActivity2 room = playing();
        LiveCourseFragment course = (LiveCourseFragment) field(room, "mLiveCourseFragment");
        LivePPTFragment ppt = (LivePPTFragment) field(room, "mLivePPTFragment");
        room.findViewById(R.id.activity_course_table_tv).performClick();
        LiveCourseLayoutBinding courseBinding = Host.binding(course);
        // The teacher text fills asynchronously. After that, webViewParent having a child shows
        // that a WebView was inserted for the course content.
        Host.await("teacher", () -> courseBinding.teacherIntro.getText().length() > 0);
        assertTrue(courseBinding.webViewParent.getChildCount() > 0);

        // The tab whose id names evaluation is the one that shows the PPT fragment in this room.
        room.findViewById(R.id.activity_message_evaluation_tv).performClick();
        shadowOf(getMainLooper()).idle();
        LivePptLayoutBinding pptBinding = Host.binding(ppt);
        assertEquals(View.VISIBLE, pptBinding.webViewParent.getVisibility());
        String url = pptBinding.examinationWebView.getUrl();
        // The lecture URL must carry the room's live id, 601. The url is passed as the assertion
        // message so a failure prints it.
        assertTrue(url, url.contains("h5/lecture?liveId=601"));
    }

    @Test
    public void theChatSendsAndReceivesThroughTheRoomGroupAndShowsThePinnedMessage() {
        LivePlayActivity2 room = playing();
        LiveChatFragment chat = (LiveChatFragment) field(room, "mLiveChatFragment");
        LivePlayChatBinding binding = Host.binding(chat);
        @SuppressWarnings("unchecked")
        List<MessageModel> shown = (List<MessageModel>) field(chat, "messageList");
        // A second client on the local IM server stands in for another member of the class group.
        // Its listener collects every group text message it receives.
        V2TIMManager other = V2TIMLocalServer.newClient();
        List<String> heard = new ArrayList<>();
        other.initSDK(room, BuildConfigHelper.getSdkAppId(), new V2TIMSDKConfig());
        other.login("13800000002", "sig", null);
        other.joinGroup("601", "", null);
        other.addSimpleMsgListener(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                heard.add(text);
            }
        });
        // Idling lets the second client's init, login and join complete before the room sends.
        shadowOf(getMainLooper()).idle();

        // Opening the face panel makes its first GridView available. Measuring and laying it out
        // creates the item views, so performItemClick on position 0 can insert the first face into
        // the input before the typed text.
        binding.fragmentLiveChatPhizImg.performClick();
        assertEquals(View.VISIBLE, binding.llFaceContainer.getVisibility());
        GridView faces = (GridView) ((List<?>) field(chat, "views")).get(0);
        faces.measure(0, 0);
        faces.layout(0, 0, 700, 300);
        faces.performItemClick(faces.getAdapter().getView(0, null, faces), 0, 0);
        binding.fragmentLiveChatContentEt.getText().append("Hello all");
        binding.fragmentLiveChatSendTv.performClick();
        // Exactly one message is expected, so the face and the text must go out together as a
        // single group message.
        Host.await("heard by the other member", () -> heard.size() == 1);
        assertTrue(heard.get(0), heard.get(0).contains("huikaoba_000.png") && heard.get(0).contains("Hello all"));
        // The input is cleared after sending. The local list's newest entry ends with the typed
        // text, because the face part comes first.
        assertEquals("", binding.fragmentLiveChatContentEt.getText().toString());
        assertTrue(shown.get(shown.size() - 1).getMessage().endsWith("Hello all"));

        // These three messages check how the room handles each form: JSON of type "1" is listed as
        // its message field, plain text is listed as sent, and type "4" goes to the pinned bar.
        other.sendGroupTextMessage("{\"type\":\"1\",\"message\":\"Hi from Bob\",\"nickName\":\"Bob\",\"forbidPhone\":\"13800000002\"}", "601", 2, null);
        other.sendGroupTextMessage("Class starts now", "601", 2, null);
        other.sendGroupTextMessage("{\"type\":\"4\",\"message\":\"Read chapter 2\",\"nickName\":\"Teacher Li\"}", "601", 2, null);
        // The pinned bar is set by the last of the three messages. Once it shows, the two earlier
        // messages are expected as the last two list entries.
        Host.await("received", () -> binding.fragmentLiveTopRl.getVisibility() == View.VISIBLE);
        assertEquals("Hi from Bob", shown.get(shown.size() - 2).getMessage());
        assertEquals("Class starts now", shown.get(shown.size() - 1).getMessage());
        assertTrue(binding.fragmentLiveTopContentTv.getText().toString().contains("Read chapter 2"));

        binding.fragmentLiveCloseImg.performClick();
        // The close button hides the pinned bar.
        assertEquals(View.GONE, binding.fragmentLiveTopRl.getVisibility());
        // The second client leaves and shuts down so its membership of group 601 does not reach
        // the next test.
        other.quitGroup("601", null);
        other.unInitSDK();
    }

    @Test
    public void theNoLiveBroadcastShowsTheNoLiveLayoutOverTheChat() {
        LivePlayActivity2 room = playing();
        LiveChatFragment chat = (LiveChatFragment) field(room, "mLiveChatFragment");
        LivePlayChatBinding binding = Host.binding(chat);
        assertEquals(View.GONE, binding.fragmentLiveChatNoLiveLl.getVisibility());

        // The broadcast is sent under the permission built from the application id. FLAG2 is the
        // flag this test expects to bring up the no-live layout.
        room.sendBroadcast(new Intent(LiveChatFragment.ACTION_NAME).putExtra("Flag", LiveChatFragment.FLAG2),
                BuildConfigHelper.getApplicationId() + ".permission.custom.permission");
        shadowOf(getMainLooper()).idle();

        assertEquals(View.VISIBLE, binding.fragmentLiveChatNoLiveLl.getVisibility());
        // The message area stays visible underneath the no-live layout.
        assertEquals(View.VISIBLE, binding.fragmentLiveChatMessageRl.getVisibility());
    }

    @Test
    public void aMuteAimedAtTheUserDisablesTheInputAndTheEndOfTheLiveStopsThePlayer() {
        LivePlayActivity2 room = playing();
        LiveChatFragment chat = (LiveChatFragment) field(room, "mLiveChatFragment");
        LivePlayChatBinding binding = Host.binding(chat);
        V2TIMManager teacher = V2TIMLocalServer.newClient();
        teacher.initSDK(room, BuildConfigHelper.getSdkAppId(), new V2TIMSDKConfig());
        teacher.login("teacher", "sig", null);
        teacher.joinGroup("601", "", null);
        shadowOf(getMainLooper()).idle();

        // A type "2" message whose forbidPhone equals the logged-in user's phone is expected to
        // disable both the input and the send button.
        teacher.sendGroupTextMessage("{\"type\":\"2\",\"message\":\"\",\"forbidPhone\":\"13800000001\"}", "601", 2, null);
        Host.await("muted", () -> !binding.fragmentLiveChatContentEt.isEnabled());
        assertFalse(binding.fragmentLiveChatSendTv.isEnabled());

        // A type "7" message is expected to release the player, so the txLivePlayer field becomes
        // null, and to show the no-video layout.
        teacher.sendGroupTextMessage("{\"type\":\"7\",\"message\":\"\"}", "601", 2, null);
        Host.await("ended", () -> LiveRoomTest.player(room) == null);
        assertEquals(View.VISIBLE, ((com.velmemex.live.databinding.LivePlay2LayoutBinding) Host.binding(room)).activityLiveNoVideoLL.getVisibility());
        teacher.quitGroup("601", null);
        teacher.unInitSDK();
    }
}
