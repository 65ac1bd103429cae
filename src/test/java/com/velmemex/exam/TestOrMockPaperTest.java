/*
 * Checks the paper list reached from the question bank by its tab title. The tests read the texts
 * on screen, the intent a paper tap starts, and TestOrMockPaperViewModel's items, paperType,
 * noDataVisible and requestSuccess. Course tabs switch which course's papers are listed. A
 * re-login message reloads the page. Pulls refresh the list or load more.
 */
package com.velmemex.exam;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velmemex.base.bean.ClassInfoBean;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Screen;
import com.velmemex.exam.activity.ExaminationActivity;
import com.velmemex.exam.databinding.FragmentTestOrMockPaperBinding;
import com.velmemex.exam.viewModel.TestOrMockPaperViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import me.goldze.mvvmhabit.bus.Messenger;

import static com.velmemex.exam.ExamScreens.click;
import static com.velmemex.exam.ExamScreens.next;
import static com.velmemex.exam.ExamScreens.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Mock and real papers of the class, one course tab at a time. */
@RunWith(RobolectricTestRunner.class)
public class TestOrMockPaperTest {

    @Test
    public void mockPapersPerCourseTabOpenOnTheExamPage() {
        Fragment page = ExamScreens.fromBank("模拟考试");
        View root = root(page.getActivity());
        Host.await("papers", () -> Screen.find(root, "Mock exam 1") != null);
        assertTrue(Screen.texts(root).contains("模拟考试"));
        // The "模拟考试" page lists only mock papers, so a paper from the other list must not show.
        assertNull(Screen.find(root, "Real exam 2023"));

        click(root, "Test Automation");
        Host.await("second course", () -> Screen.find(root, "Automation mock") != null);
        // Switching course tabs replaces the rows rather than adding the second course's papers to
        // the first.
        assertNull(Screen.find(root, "Mock exam 1"));

        // The result is discarded, so the next() after the tap reads the intent this paper
        // started.
        next();
        click(root, "Automation mock");
        Intent exam = next();
        assertEquals(ExaminationActivity.class.getName(), exam.getComponent().getClassName());
        // Paper 803 of course 202 with Type 1 is what the mock list passes to the exam page.
        assertEquals(803, exam.getIntExtra("PaperId", 0));
        assertEquals(202, exam.getIntExtra("CourseId", 0));
        assertEquals(1, exam.getIntExtra("Type", 0));
    }

    @Test
    public void aReloadWithoutCoursesKeepsTheShownTabsWorking() {
        Fragment page = ExamScreens.fromBank("模拟考试");
        TestOrMockPaperViewModel model = Host.viewModel(page);
        View root = root(page.getActivity());
        Host.await("papers", () -> Screen.find(root, "Mock exam 1") != null);
        // signed out (no class selected), then signed in again: the reload finds no courses
        UserClassInfoUtils.saveUserSelectClassInfo(new ClassInfoBean());
        Messenger.getDefault().sendNoMsg("RELOGIN_FRESH_VIEW_KEY");
        // The reload ends in the empty state. The tap below then shows that the course tabs
        // already drawn still switch papers.
        Host.await("no courses", () -> model.noDataVisible.get() == View.VISIBLE);

        click(root, "Test Automation");
        Host.await("second course", () -> Screen.find(root, "Automation mock") != null);
    }

    @Test
    public void refreshReplacesAndLoadMoreAtTheEndKeepsTheRows() {
        Fragment page = ExamScreens.fromBank("历年真题");
        TestOrMockPaperViewModel model = Host.viewModel(page);
        FragmentTestOrMockPaperBinding binding = Host.binding(page);
        Host.await("papers", () -> model.items.size() == 1);
        // The "历年真题" page works with paperType 2 and has one paper for this class.
        assertEquals(2, model.paperType);

        ExamScreens.pull(binding.fragmentTestOrMockRefreshLayout, 1500);
        // The same single row together with requestSuccess means the refresh replaced the row
        // instead of appending a second copy.
        Host.await("refreshed", () -> model.items.size() == 1 && model.requestSuccess);

        ExamScreens.pull(binding.fragmentTestOrMockRefreshLayout, -1500);
        // At the end, load-more answers with the "没有更多了" toast, keeps the one row, and leaves the
        // empty-state view hidden.
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, model.items.size());
        assertEquals(View.GONE, model.noDataVisible.get());
    }
}
