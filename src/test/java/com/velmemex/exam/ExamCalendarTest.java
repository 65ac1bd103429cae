/*
 * Checks the exam calendar reached from the study tab's link. The "与我相关" tab shows only exams of
 * the user's classes, and the "全部" tab adds the rest. Switching back must drop the extra exam
 * again. The model's two lists are checked after each switch.
 */
package com.velmemex.exam;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Screen;
import com.velmemex.exam.viewModel.ExamCalendarViewModel;
import com.velmemex.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.velmemex.exam.ExamScreens.click;
import static com.velmemex.exam.ExamScreens.next;
import static com.velmemex.exam.ExamScreens.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The exam calendar: exams of my classes first, all exams on the second tab. */
@RunWith(RobolectricTestRunner.class)
public class ExamCalendarTest {

    @Test
    public void relatedToMeFirstThenAll() {
        // the study tab's "exam calendar" link goes through /ExamFragment/calendar
        MainActivity main = ExamScreens.studyTab();
        // The link is tapped by its view's id name, since Screen.tap matches either text or id
        // name.
        click(root(main), "exam_calendar");
        // The tap's intent is started in the container activity, which shows the calendar
        // fragment.
        Fragment page = ExamScreens.open(next());
        ExamCalendarViewModel model = Host.viewModel(page);
        View root = root(page.getActivity());
        Host.await("my exams", () -> Screen.find(root, "National software tester exam") != null);
        assertNotNull(Screen.find(root, "Electrician certificate exam"));
        // This exam belongs to no class of the user, so it must be missing from the related tab.
        assertNull(Screen.find(root, "Teacher qualification exam"));

        click(root, "全部");
        Host.await("all exams", () -> Screen.find(root, "Teacher qualification exam") != null);
        // The full list holds all three exams, the two related ones and the other one.
        assertEquals(3, model.allCalendar.size());

        click(root, "与我相关");
        Host.await("mine again", () -> Screen.find(root, "Teacher qualification exam") == null);
        assertEquals(2, model.relatedToMeCalendar.size());
    }
}
