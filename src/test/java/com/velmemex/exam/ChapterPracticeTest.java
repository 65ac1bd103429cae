/*
 * Checks the chapter practice screen, reached from the question bank's "章节练习" entry. Only the
 * first chapter opens, and each section shows how many of its questions are answered. An answer
 * submitted on the H5 exam page must show up after a pull to refresh. Tapping a section starts the
 * examination page for that section and course, and the second course tab swaps in its own
 * chapters.
 */
package com.velmemex.exam;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Screen;
import com.velmemex.exam.activity.ExaminationActivity;
import com.velmemex.exam.databinding.ChapterPracticeFragmentBinding;
import com.velmemex.exam.viewModel.ChapterPracticeViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.velmemex.exam.ExamScreens.click;
import static com.velmemex.exam.ExamScreens.next;
import static com.velmemex.exam.ExamScreens.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Chapter practice: course tabs, chapters with their sections' progress, starting a practice. */
@RunWith(RobolectricTestRunner.class)
public class ChapterPracticeTest {

    @Test
    public void firstChapterOpenProgressAfterRefreshAndASectionStartsItsPractice() throws Exception {
        Fragment page = ExamScreens.fromBank("章节练习");
        ChapterPracticeViewModel model = Host.viewModel(page);
        View root = root(page.getActivity());
        // Section 1.1 only shows once chapter 1 is expanded, so finding it means the chapters have
        // loaded with the first one open.
        Host.await("chapters", () -> Screen.find(root, "1.1 Why we test") != null);
        // the second chapter stays closed
        assertNotNull(Screen.find(root, "Chapter 2 Test design"));
        assertNull(Screen.find(root, "2.1 Equivalence classes"));

        // both questions of 1.1 answered on the exam page; 1.2 has none
        ExamScreens.answer("sectionId=401&q1=A&q2=B");
        // A downward drag of 1500 pixels counts as a refresh in ExamScreens.pull, so the fragment
        // fetches progress again.
        ExamScreens.pull(((ChapterPracticeFragmentBinding) Host.binding(page)).fragmentTestOrMockRefreshLayout, 1500);
        String progress = "1.1 Why we test|已做：2/2|重新练习|1.2 Test levels|已做：0/0|开始练习";
        // The joined texts must hold this run in screen order, so each count and button label is
        // tied to its own section: 1.1 with 2/2, and 1.2 with 0/0.
        Host.await("progress", () -> String.join("|", Screen.texts(root)).contains(progress));

        // Takes the oldest pending started intent off the queue, so the next call returns the one
        // the section tap starts.
        next();
        click(root, "1.1 Why we test");
        Intent exam = next();
        assertEquals(ExaminationActivity.class.getName(), exam.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check.
        assertEquals(401, exam.getIntExtra("SectionId", 0));
        assertEquals(201, exam.getIntExtra("CourseId", 0));

        // Selecting the second course tab replaces the chapter list, so chapter 1 of the first
        // course must be gone.
        click(root, "Test Automation");
        Host.await("second course", () -> Screen.find(root, "1.2 First script") != null);
        assertNull(Screen.find(root, "Chapter 1 Introduction"));
        assertEquals(2, model.observableNameList.size());
    }
}
