/*
 * Drives the message centre through the study tab with Robolectric against the stub backend. Each
 * test logs in as one user, taps the Messages menu item and starts the container activity that the
 * tap recorded. It then reads the MessageFragment's view model, whose reminder list
 * (observableTipList) and system list (observableSystemList) are checked after read-all,
 * delete-all, row deletes, paging, push opening and the detail screen. Teardown clears that user's
 * read, deleted and confirmed message sets on the stub server and drops message ids of 950 and up,
 * so server-side changes do not carry into later tests.
 */
package com.velmemex.study;

import android.content.Intent;

import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Screen;
import com.velmemex.study.activity.MessageDetailActivity;
import com.velmemex.study.fragment.MessageFragment;
import com.velmemex.study.fragment.StudyFragment;
import com.velmemex.study.viewmodel.MessageDetailViewModel;
import com.velmemex.study.viewmodel.MessageItemViewModel;
import com.velmemex.study.viewmodel.MessageViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.goldze.mvvmhabit.base.ContainerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The message centre opened from the study tab, and a message's detail. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    /**
     * Resets the app's message bus and touches Host.backend() before any screen is built, so no
     * view model from an earlier test still receives messages.
     */
    @Before
    public void freshApp() {
        StudyScreens.freshApp();
    }

    @After
    public void quiet() {
        // Waits first until no HTTP call is still running, so a late answer cannot change the stub
        // state after it is cleared below.
        StudyScreens.quiet();
        stubserver.State st = Host.backend().state();
        // Mutations happen while holding the state object's monitor, as every other access to it
        // in these tests does, so they cannot interleave with another holder of that lock.
        synchronized (st) {
            stubserver.State.User u = st.userByPhone("13800000001");
            u.readMessages.clear();
            u.deletedMessages.clear();
            u.confirmedMessages.clear();
            // Ids 950 to 959 are the extra messages that loadMoreAppendsTheNextPage inserts;
            // removing every id of 950 or more drops them and keeps the lower ids the tests rely
            // on, such as 901, 902 and 903.
            st.messages.keySet().removeIf(id -> id >= 950);
        }
    }

    /**
     * Container activity of the current test's message centre; openMessagesOf sets it, and tests
     * use it to reach the edit button and the tab labels.
     */
    private ContainerActivity box;

    /**
     * The fragment hosted by box, kept so loadMoreAppendsTheNextPage can reach its data binding.
     */
    private MessageFragment messages;

    /**
     * Opens the centre expecting two reminder rows, the count that several tests check again after
     * their actions.
     */
    private MessageViewModel openMessages() {
        return openMessagesOf(2);
    }

    /**
     * Waiting for the given reminder count makes sure the first page has loaded before a test
     * acts; loadMoreAppendsTheNextPage passes 10 because its ten extra messages fill the first
     * page.
     */
    private MessageViewModel openMessagesOf(int reminders) {
        Host.logIn("13800000001", "123456");
        StudyFragment tab = StudyScreens.openStudyTab();
        // The menu fills asynchronously, so tapping before the label exists would fail tap's
        // not-null assertion.
        Host.await("menu", () -> Screen.find(tab.getView(), "Messages") != null);
        StudyScreens.tap(tab.getView(), "Messages");
        // Under Robolectric the tap only records the started intent; the activity has to be built
        // from it here.
        box = StudyScreens.start(ContainerActivity.class, StudyScreens.nextStarted());
        messages = (MessageFragment) box.getSupportFragmentManager().getFragments().get(0);
        MessageViewModel vm = Host.viewModel(messages);
        Host.await("reminders", () -> vm.observableTipList.size() == reminders);
        return vm;
    }

    /**
     * Like allMatch, this is true for an empty list; every row is cast to MessageItemViewModel, so
     * any other row type throws ClassCastException.
     */
    private static boolean allRead(java.util.List<?> rows) {
        return rows.stream().allMatch(r -> ((MessageItemViewModel<?>) r).messageInfo.isHasRead());
    }

    /**
     * In the edit pop-up, item 0 is read-all and asks for confirmation in a dialog before acting.
     */
    @Test
    public void readAllFromTheEditPopUpMarksEveryReminderRead() {
        MessageViewModel vm = openMessages();
        // Precondition: at least one reminder starts unread, otherwise the test would pass without
        // the action doing anything.
        assertFalse(allRead(vm.observableTipList));
        box.findViewById(R.id.edit).performClick();
        StudyScreens.settle();
        // The pop-up window is taken from Robolectric's shadow of the application because it is
        // not part of the activity's view tree.
        android.widget.PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView list = pop.getContentView().findViewById(R.id.class_pop_window_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        StudyScreens.settle();
        StudyScreens.tap(Screen.shownDialog().getWindow().getDecorView(), "确定");
        // Size must still be 2, so read-all marks the rows read without removing any of them.
        Host.await("all read", () -> vm.observableTipList.size() == 2 && allRead(vm.observableTipList));
    }

    @Test
    public void theSystemTabLoadsItsOwnRowsAndASwipeDeleteRemovesOne() {
        MessageViewModel vm = openMessages();
        // The system tab loads its own list; the last assertion checks that deleting from it
        // leaves the reminder list untouched.
        StudyScreens.tap(Screen.root(box), "系统消息");
        Host.await("system messages", () -> vm.observableSystemList.size() == 2);
        MessageItemViewModel<?> row = (MessageItemViewModel<?>) vm.observableSystemList.get(0);
        row.deleteCommand.execute();
        // The same row object must leave the list; a drop in the count alone would not prove the
        // right row went.
        Host.await("row gone", () -> vm.observableSystemList.size() == 1 && !vm.observableSystemList.contains(row));
        assertEquals(2, vm.observableTipList.size());
    }

    /**
     * Issues the second delete while the first delete's answer is already recorded by the server
     * but its handling on the main looper is still queued.
     */
    @Test
    public void twoDeletesInFlightRemoveBothRows() throws InterruptedException {
        MessageViewModel vm = openMessages();
        StudyScreens.settle();
        StudyScreens.tap(Screen.root(box), "系统消息");
        Host.await("system messages", () -> vm.observableSystemList.size() == 2);
        MessageItemViewModel<?> first = (MessageItemViewModel<?>) vm.observableSystemList.get(0);
        MessageItemViewModel<?> second = (MessageItemViewModel<?>) vm.observableSystemList.get(1);
        stubserver.State st = Host.backend().state();
        first.deleteCommand.execute();
        // Polls for up to 10 s of wall time until the stub has recorded the first delete and the
        // main looper still has unrun work; if the deadline passes, the loop just ends and the
        // second delete runs anyway.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) { // the first answer waits on the main looper
            synchronized (st) {
                if (st.userByPhone("13800000001").deletedMessages.contains(first.messageInfo.getMessageId())
                        && !org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).isIdle()) {
                    break;
                }
            }
            // The main looper is not advanced inside this loop, so the first answer stays queued
            // until Host.await runs below.
            Thread.sleep(20);
        }
        second.deleteCommand.execute();
        // Both rows must go, so the first answer arriving does not undo or block the second
        // delete.
        Host.await("both rows gone", () -> vm.observableSystemList.isEmpty());
        assertEquals(2, vm.observableTipList.size());
    }

    /**
     * Opening the first reminder starts MessageDetailActivity, whose view model reports hasRead
     * once it is loaded; after going back, the same list row must read as read without the test
     * reloading anything.
     */
    @Test
    public void openingAMessageShowsItAndMarksItsRowRead() {
        MessageViewModel vm = openMessages();
        MessageItemViewModel<?> row = (MessageItemViewModel<?>) vm.observableTipList.get(0);
        // The first reminder in the stub data is the unread live-class message, so the read flag
        // can be seen to change.
        assertEquals("Live class today", row.messageInfo.getTitle());
        assertFalse(row.messageInfo.isHasRead());

        row.showDetailCommand.execute();
        StudyScreens.settle();
        Intent open = StudyScreens.nextStarted();
        assertEquals(MessageDetailActivity.class.getName(), open.getComponent().getClassName());
        MessageDetailActivity detail = StudyScreens.start(MessageDetailActivity.class, open);
        MessageDetailViewModel dvm = Host.viewModel(detail);
        Host.await("detail", () -> dvm.hasRead.get());
        StudyScreens.settle();
        assertTrue(Screen.describe(detail), Screen.texts(Screen.root(detail)).contains("The live class on test planning starts soon."));

        detail.onBackPressed();
        StudyScreens.settle();
        assertTrue(((MessageItemViewModel<?>) vm.observableTipList.get(0)).messageInfo.isHasRead());
    }

    @Test
    public void anOpenedPushShowsItsSystemMessage() {
        Host.logIn("13800000001", "123456");
        cn.jpush.android.api.NotificationMessage push = new cn.jpush.android.api.NotificationMessage();
        // The extras are JSON built here for message 903 of type 3; the institution id is read
        // from BuildConfigHelper at run time rather than fixed in the test.
        push.notificationExtras = "{\"MessageId\":903,\"MessageType\":3,\"TrainingInstitutionId\":"
                + com.velmemex.base.utils.BuildConfigHelper.getTrainingId() + "}";

        // Calls the receiver's opened-notification callback directly, as the push library would
        // when the user taps the notification.
        new com.velmemex.educationapp.jpush.MyJPushMsgReceiver().onNotifyMessageOpened(org.robolectric.RuntimeEnvironment.getApplication(), push);

        StudyScreens.settle();
        Intent open = StudyScreens.nextStarted();
        // The receiver may start other activities first, so intents are drained until one names
        // MessageDetailActivity; if none does, open ends up null.
        while (open != null && !MessageDetailActivity.class.getName().equals(open.getComponent().getClassName())) {
            open = StudyScreens.nextStarted();
        }
        MessageDetailActivity detail = StudyScreens.start(MessageDetailActivity.class, open);
        MessageDetailViewModel dvm = Host.viewModel(detail);
        Host.await("shown", () -> "Which level tests a single unit?".equals(dvm.questionContent.get()));
        StudyScreens.settle();
        assertTrue(Screen.describe(detail), Screen.texts(Screen.root(detail)).contains("试题纠错反馈"));
    }

    /**
     * Item 1 of the edit pop-up is delete-all. Confirming it must empty only the reminder tab,
     * while the system tab still loads its 2 rows.
     */
    @Test
    public void deleteAllAsksWithTheLibraryStringsAndEmptiesTheTab() {
        MessageViewModel vm = openMessages();
        box.findViewById(R.id.edit).performClick();
        StudyScreens.settle();
        android.widget.PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView list = pop.getContentView().findViewById(R.id.class_pop_window_list);
        list.performItemClick(list.getChildAt(1), 1, 1);
        StudyScreens.settle();
        android.view.View dialog = Screen.shownDialog().getWindow().getDecorView();
        // containsAll ignores order and any extra texts; the failure message lists every text
        // found in the dialog.
        assertTrue(Screen.texts(dialog).toString(), Screen.texts(dialog).containsAll(java.util.Arrays.asList("确定删除全部消息吗？", "取消", "确定")));
        StudyScreens.tap(dialog, "确定");
        Host.await("all deleted", () -> vm.observableTipList.isEmpty());
        StudyScreens.tap(box.getWindow().getDecorView(), "系统消息");
        Host.await("system kept", () -> vm.observableSystemList.size() == 2);
    }

    /**
     * Ten copies of message 902, with ids 950 to 959, make 12 reminders in total: 10 on the first
     * page and 2 more after load-more.
     */
    @Test
    public void loadMoreAppendsTheNextPage() {
        stubserver.State st = Host.backend().state();
        synchronized (st) {
            for (int id = 950; id < 960; id++) {
                // The deep copy lets MessageId change without touching the stored message 902.
                com.google.gson.JsonObject m = st.messages.get(902).deepCopy();
                m.addProperty("MessageId", id);
                st.messages.put(id, m);
            }
        }
        MessageViewModel vm = openMessagesOf(10);
        com.scwang.smartrefresh.layout.SmartRefreshLayout fresh = ((com.velmemex.study.databinding.MessageFragmentBinding) Host.binding(messages)).messageFresh;
        // Invokes the SmartRefreshLayout's private loadMoreListener by reflection, the same
        // callback the layout reaches when the user pulls up.
        try { // the pull-up the list's layout reports to its listener
            java.lang.reflect.Field f = fresh.getClass().getDeclaredField("loadMoreListener");
            f.setAccessible(true);
            ((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) f.get(fresh)).onLoadMore(fresh);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure fails the test as an AssertionError instead of skipping the
            // page load.
            throw new AssertionError(e);
        }
        Host.await("page 2", () -> vm.observableTipList.size() == 12);
    }

    /**
     * For message 901, the detail button first shows message_receive and is enabled. Clicking it
     * confirms the message on the server and disables the button with message_has_received. A new
     * detail started from the same intent then offers message_join, whose click must start an
     * activity with LiveId 601.
     */
    @Test
    public void theReceiveButtonConfirmsThenOffersToJoinTheLive() {
        MessageViewModel vm = openMessages();
        ((MessageItemViewModel<?>) vm.observableTipList.get(0)).showDetailCommand.execute();
        StudyScreens.settle();
        Intent open = StudyScreens.nextStarted();
        MessageDetailActivity detail = StudyScreens.start(MessageDetailActivity.class, open);
        android.widget.TextView btn = detail.findViewById(R.id.activity_info_detail_submit_btn);
        // contentEquals compares the String resource with the button's CharSequence, which need
        // not be a String.
        Host.await("receive", () -> detail.getString(R.string.message_receive).contentEquals(btn.getText()) && btn.isEnabled());
        btn.performClick();
        Host.await("received", () -> detail.getString(R.string.message_has_received).contentEquals(btn.getText()) && !btn.isEnabled());
        // Checks the stub server's record as well as the button, so a button change alone without
        // the request would fail.
        assertTrue(Host.backend().state().userByPhone("13800000001").confirmedMessages.contains(901));

        // A fresh activity instance loads the detail again, now as an already confirmed message.
        MessageDetailActivity again = StudyScreens.start(MessageDetailActivity.class, open);
        android.widget.TextView join = again.findViewById(R.id.activity_info_detail_submit_btn);
        Host.await("join", () -> again.getString(R.string.message_join).contentEquals(join.getText()));
        join.performClick();
        StudyScreens.settle();
        Intent live = StudyScreens.nextStarted();
        // String.valueOf(live) puts either null or the intent into the failure message.
        assertTrue(String.valueOf(live), live != null && live.getIntExtra("LiveId", 0) == 601);
    }
}
