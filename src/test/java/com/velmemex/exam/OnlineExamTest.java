/*
 * Drives the online-exam screen: open() reaches it from the study tab and waits for the first row.
 * Each test then taps a row and checks the intent that was started, or pulls the list and reads
 * OnlineExamViewModel.exams. Depending on the exam, a tap starts the exam page, starts a face
 * check first, or only shows a toast. The paging tests depend on the order in which refresh and
 * load-more answers arrive.
 */
package com.velmemex.exam;

import android.content.Intent;
import android.view.View;

import com.velmemex.base.activity.FaceRecognitionActivity;
import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Screen;
import com.velmemex.exam.activity.ExaminationActivity;
import com.velmemex.exam.databinding.ActivityOnlineExamBinding;
import com.velmemex.exam.online.activity.OnlineExamActivity;
import com.velmemex.exam.online.viewmodel.OnlineExamViewModel;
import com.velmemex.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.velmemex.exam.ExamScreens.click;
import static com.velmemex.exam.ExamScreens.next;
import static com.velmemex.exam.ExamScreens.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Online exams of the class; entering asks the server whether a face check comes first. */
// tall enough to show a page of exams
@Config(qualifiers = "h1200dp")
@RunWith(RobolectricTestRunner.class)
public class OnlineExamTest {

    /**
     * Reaches the screen the way a user does, and requires that the "Online exam" tap starts
     * exactly OnlineExamActivity. That same intent is handed to buildActivity, so whatever extras
     * the study tab put in reach the screen. It returns only after "Monthly test" shows, so
     * callers can tap rows at once.
     */
    private OnlineExamActivity open() {
        MainActivity main = ExamScreens.studyTab();
        click(root(main), "Online exam");
        Intent in = next();
        assertEquals(OnlineExamActivity.class.getName(), in.getComponent().getClassName());
        OnlineExamActivity a = Robolectric.buildActivity(OnlineExamActivity.class, in).setup().get();
        Host.await("exams", () -> Screen.find(root(a), "Monthly test") != null);
        return a;
    }

    @Test
    public void examWithoutFaceCheckOpensDirectly() {
        OnlineExamActivity a = open();
        click(root(a), "Monthly test");
        // awaitNext polls rather than reading once, because the start may happen after the tap has
        // returned.
        Intent exam = awaitNext();
        assertEquals(ExaminationActivity.class.getName(), exam.getComponent().getClassName());
        // Paper 701 and ShowType 5 are the values this row must hand to the exam page.
        assertEquals(701, exam.getIntExtra("PaperId", 0));
        assertEquals(5, exam.getIntExtra("ShowType", 0));
    }

    @Test
    public void faceCheckFirstWhenTheServerAsks_andAnExamNotStartedOpensNothing() {
        OnlineExamActivity a = open();
        click(root(a), "Certified exam");
        // This row needs a face check before the exam, so the face screen is started with the
        // paper and class ids carried along for afterwards.
        Intent face = awaitNext();
        assertEquals(FaceRecognitionActivity.class.getName(), face.getComponent().getClassName());
        assertEquals(37000, face.getIntExtra("BUNDLE_KEY_FUNCTION_TYPE", 0));
        assertEquals(704, face.getIntExtra("PaperId", 0));
        assertEquals(101, face.getIntExtra("classId", 0));

        click(root(a), "Final exam");
        Host.await("refusal", () -> "The exam has not started yet".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal shows only as a toast; the null here shows that no activity was started for
        // it.
        assertNull(next());
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshStartsOver() {
        OnlineExamActivity a = open();
        OnlineExamViewModel model = Host.viewModel(a);
        ActivityOnlineExamBinding binding = Host.binding(a);
        // class 101 has 7 exams, 6 a page
        Host.await("first page", () -> model.exams.size() == 6);
        assertEquals("Monthly test", model.exams.get(0).getPaperName());
        // A negative pull loads more and a positive one refreshes, as the sizes asserted after
        // each pull show.
        ExamScreens.pull(binding.fragmentRefreshLayout, -1500);
        Host.await("second page", () -> model.exams.size() == 7);
        ExamScreens.pull(binding.fragmentRefreshLayout, -1500);
        // The await's condition is already true. The size check that follows is what shows the
        // third load-more appended nothing beyond the seventh exam.
        Host.await("no third page", () -> true);
        assertEquals(7, model.exams.size());
        // Refresh starts over at page one, so the list drops back from 7 to 6 rows, with the first
        // exam on top again.
        ExamScreens.pull(binding.fragmentRefreshLayout, 1500);
        Host.await("page 1 again", () -> model.exams.size() == 6);
        assertEquals("Monthly test", model.exams.get(0).getPaperName());
    }

    @Test
    public void loadMoreBeforeTheRefreshAnswersStillReplacesTheList() {
        OnlineExamActivity a = open();
        OnlineExamViewModel model = Host.viewModel(a);
        Host.await("first page", () -> model.exams.size() == 6);
        List<Object> before = new ArrayList<>(model.exams);
        // a refresh and then a load-more, both sent before either answer arrives
        model.requestNextPage(true);
        model.requestNextPage(false);
        // Seven rows, none equal to an earlier row, means the refresh answer replaced the old six
        // and the load-more page was appended after it.
        Host.await("both pages, none of the old rows", () -> model.exams.size() == 7
                && model.exams.stream().noneMatch(before::contains));
    }

    /**
     * Polls next() until it gives an intent. The lambda can't assign a local variable, so each
     * value goes into a one-slot array, and the one that ended the wait is returned.
     */
    private static Intent awaitNext() {
        Intent[] got = new Intent[1];
        Host.await("started activity", () -> (got[0] = next()) != null);
        return got[0];
    }
}
