/*
 * Checks the daily practice screen, opened from the bank's "每日一练" entry. It waits for three days
 * from the model, then reads the screen as one joined string. An answer submitted for one day must
 * show its correct rate after a refresh. Loading more must add nothing and show a toast, and
 * tapping today's date starts the examination page for exam 1101.
 */
package com.velmemex.exam;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Screen;
import com.velmemex.exam.activity.ExaminationActivity;
import com.velmemex.exam.databinding.DailyPracticeFragmentBinding;
import com.velmemex.exam.viewModel.DailyPracticeViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.velmemex.exam.ExamScreens.click;
import static com.velmemex.exam.ExamScreens.next;
import static com.velmemex.exam.ExamScreens.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Daily practice: the days so far, refresh, load more, opening a day. */
@RunWith(RobolectricTestRunner.class)
public class DailyPracticeTest {

    @Test
    public void daysWithMyRateRefreshLoadMoreAndADayOpensItsPractice() throws Exception {
        Fragment page = ExamScreens.fromBank("每日一练");
        DailyPracticeViewModel model = Host.viewModel(page);
        View root = root(page.getActivity());
        // The three days come from the model, and the screen is checked only after they are there.
        Host.await("days", () -> model.items.size() == 3);
        // newest first: today's practice (exam 1101)
        String today = model.items.get(0).entity.getDate();
        String shown = String.join("|", Screen.texts(root));
        // Today's date followed by a separator proves it is drawn as its own text, and the
        // string's last text must be "未练习".
        assertTrue(shown, shown.contains(today + "|") && shown.endsWith("未练习"));

        // yesterday's practice (1102) answered right on the exam page
        ExamScreens.answer("examId=1102&q2=B");
        DailyPracticeFragmentBinding binding = Host.binding(page);
        ExamScreens.pull(binding.refreshlayout, 1500);
        // The 100% text must come right before the third item's date in screen order, which ties
        // the rate to the row just above that date.
        String rate = "正确率：100%|" + model.items.get(2).entity.getDate();
        Host.await("refreshed", () -> String.join("|", Screen.texts(root)).contains(rate));
        assertEquals(3, model.items.size());
        // A negative drag pulls up, which loads more, and since no older days exist the list stays
        // at three and the toast says "没有更多了".
        ExamScreens.pull(binding.refreshlayout, -1500);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        assertEquals(3, model.items.size());

        next();
        click(root, today);
        Intent exam = next();
        assertEquals(ExaminationActivity.class.getName(), exam.getComponent().getClassName());
        // The ExamId extra is the exam of today's item, which is the first one since the list is
        // newest first.
        assertEquals(1101, exam.getIntExtra("ExamId", 0));
    }
}
