/*
 * Drives the live list, replay list and course evaluation screens under Robolectric. Each test
 * logs in through Host, navigates an ARouter route, takes the Intent the application recorded as
 * started, and builds that activity from it by hand. It then polls with Host.await until the view
 * model has filled from the backend before clicking through. Screens opened by a click, such as
 * the room, the player and the evaluation dialog, are read from the same started-intent queue and
 * built the same way.
 */
package com.velmemex.live;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.educationapp.host.Host;
import com.velmemex.live.activity.EvalutationDialogActivity;
import com.velmemex.live.activity.LiveListActivity;
import com.velmemex.live.activity.LivePlayActivity2;
import com.velmemex.live.activity.LiveReviewListActivity;
import com.velmemex.live.databinding.EvalutationDialogFragmentBinding;
import com.velmemex.live.databinding.LivePlayEavBinding;
import com.velmemex.live.fragment.EvaluationFragment;
import com.velmemex.live.viewmodel.AuditionLiveListViewModel;
import com.velmemex.live.viewmodel.EvaluationItemViewModel;
import com.velmemex.live.viewmodel.EvaluationTitleItemViewModel;
import com.velmemex.live.viewmodel.ItemAuditionLiveListViewModel;
import com.velmemex.live.viewmodel.LivePlayEavViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import me.goldze.mvvmhabit.base.ContainerActivity;
import me.goldze.mvvmhabit.base.MultiItemViewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live list screens and the course evaluations (list and dialog). */
@RunWith(RobolectricTestRunner.class)
public class LiveListsAndEvaluationTest {

    /**
     * Pops the next intent recorded by the application's shadow. Each call consumes one entry, so
     * calling it again after a single navigation gives the following intent or null.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theAuditionListRouteListsOpenClassesAndARowOpensTheRoom() {
        Host.logIn("13800000003", "111111");
        // Type 0 selects the audition list. Navigation only records the intent, which is why the
        // activity is built from it on the next lines.
        ARouter.getInstance().build("/live/LiveList").withInt("Type", 0).navigation();
        Intent intent = started();
        assertEquals(LiveListActivity.class.getName(), intent.getComponent().getClassName());
        LiveListActivity list = Robolectric.buildActivity(LiveListActivity.class, intent).setup().get();
        AuditionLiveListViewModel model = Host.viewModel(list);
        // Rows arrive asynchronously from the backend, so the test waits for at least one before
        // reading index 0.
        Host.await("audition lives", () -> model.items.size() > 0);

        ItemAuditionLiveListViewModel row = (ItemAuditionLiveListViewModel) model.items.get(0);
        assertEquals(604, row.field.get().getSectionId());
        row.onItemClick.execute();

        Intent room = started();
        assertEquals(LivePlayActivity2.class.getName(), room.getComponent().getClassName());
        assertEquals(604, room.getIntExtra("LiveId", 0));
        // The default is true, so this assertion fails if the row omits the extra; it only passes
        // when isBuy was explicitly sent as false.
        assertFalse(room.getBooleanExtra("isBuy", true));
    }

    @Test
    public void theReplayListRouteListsEndedLivesAndABoughtOneOpensTheCoursePlayer() {
        Host.logIn("13800000001", "123456");
        ARouter.getInstance().build("/live/LiveReviewList").navigation();
        Intent intent = started();
        LiveReviewListActivity list = Robolectric.buildActivity(LiveReviewListActivity.class, intent).setup().get();
        AuditionLiveListViewModel model = Host.viewModel(list);
        Host.await("replays", () -> model.liveReviews.size() > 0);

        assertEquals(603, model.liveReviews.get(0).getSectionId());
        // The RecyclerView has no view holders until it is measured and laid out. Exact 1080x1920
        // specs give it room to bind position 0, so findViewHolderForAdapterPosition does not
        // return null.
        androidx.recyclerview.widget.RecyclerView rows = ((com.velmemex.live.databinding.ActivityLiveReviewListBinding) Host.binding(list)).liveReviewListRecycleView;
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent player = started();
        assertNotNull(player);
        // String.valueOf turns a missing extra into the text "null", so the check fails instead of
        // throwing a NullPointerException.
        assertTrue(String.valueOf(player.getStringExtra(ContainerActivity.FRAGMENT)).endsWith("CoursePlayFragment"));
    }

    @Test
    public void theEvaluationListOpensTheDialogWhoseRatingIsSubmittedAndListed() {
        Host.logIn("13800000001", "123456");
        Bundle args = new Bundle();
        args.putInt("CourseId", 201);
        args.putBoolean("showTitle", true);
        // The route returns a fragment instance, but only its class name is used.
        // ContainerActivity creates the fragment itself from that name and the BUNDLE arguments.
        Object eva = ARouter.getInstance().build("/LiveFragment/Eva").navigation();
        ActivityController<ContainerActivity> page = Robolectric.buildActivity(ContainerActivity.class, new Intent()
                .putExtra(ContainerActivity.FRAGMENT, eva.getClass().getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, args)).setup();
        EvaluationFragment fragment = (EvaluationFragment) page.get().getSupportFragmentManager().getFragments().get(0);
        LivePlayEavViewModel model = Host.viewModel(fragment);
        // More than one item is awaited because index 0 is expected to be the title row, with
        // evaluations after it.
        Host.await("evaluations", () -> model.observableList.size() > 1);
        assertTrue(model.observableList.get(0) instanceof EvaluationTitleItemViewModel);

        ((LivePlayEavBinding) Host.binding(fragment)).evaSubmit.performClick();
        Intent dialogIntent = started();
        assertEquals(EvalutationDialogActivity.class.getName(), dialogIntent.getComponent().getClassName());
        // The dialog is built from the recorded intent, so it gets whatever extras the list
        // passed, such as the course id.
        EvalutationDialogActivity dialog = Robolectric.buildActivity(EvalutationDialogActivity.class, dialogIntent).setup().get();
        EvalutationDialogFragmentBinding binding = Host.binding(dialog);
        binding.evaluationRating.setRating(4);
        binding.evaluationContent.setText("Good pace this time.");
        binding.evaluationSubmit.performClick();
        // The dialog finishing is taken as the sign that the rating of 4 and the comment were
        // accepted.
        Host.await("submitted", dialog::isFinishing);

        // The pause/resume cycle is relied on to reload the list, and the await then scans every
        // row for the submitted comment text.
        page.pause().resume();
        Host.await("listed", () -> {
            for (MultiItemViewModel item : model.observableList) {
                if (item instanceof EvaluationItemViewModel
                        && "Good pace this time.".equals(((EvaluationItemViewModel) item).info.getContent())) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void aDialogWithoutACommentSendsNothing() {
        Host.logIn("13800000001", "123456");
        // The dialog is built directly with only CourseId, because this test only checks the
        // empty-comment path.
        EvalutationDialogActivity dialog = Robolectric.buildActivity(EvalutationDialogActivity.class,
                new Intent().putExtra("CourseId", 201)).setup().get();
        EvalutationDialogFragmentBinding binding = Host.binding(dialog);

        binding.evaluationSubmit.performClick();
        // The toast may be posted after the click returns, so the test waits until one exists
        // before comparing its text.
        Host.await("toast", () -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);

        assertEquals("请输入评价内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A rejected submit leaves the dialog open.
        assertFalse(dialog.isFinishing());
    }
}
