/*
 * Checks the question bank opened from the study tab's menu. The first test waits for the summary
 * counts and compares the labels and counts in screen order. The second test reads the answer
 * count before any answer, submits two right answers on the exam page, pulls to refresh and
 * expects the count to rise by exactly two. Entries must stay at seven.
 */
package com.velmemex.exam;

import androidx.fragment.app.Fragment;

import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Screen;
import com.velmemex.exam.databinding.FragmentExamBankBinding;
import com.velmemex.exam.fragment.ExamBankFragment;
import com.velmemex.exam.viewModel.ExamBankViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.velmemex.exam.ExamScreens.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The question bank: summary of the selected class, its entries, refresh. */
@RunWith(RobolectricTestRunner.class)
public class ExamBankTest {

    @Test
    public void studyTabMenuOpensTheBankWithTheClassSummary() {
        Fragment bank = ExamScreens.bank();
        assertTrue(bank instanceof ExamBankFragment);
        ExamBankViewModel model = Host.viewModel(bank);
        // The second item's count stays an empty string until the summary arrives, so a non-empty
        // count means the data is in.
        Host.await("summary", () -> model.items.get(1).count.length() > 0);
        List<String> texts = Screen.texts(root(bank.getActivity()));
        // class 101: papers 801, 803 mock and 802 real; user 1001: 2 wrong, 1 collected
        String shown = String.join("|", texts);
        // Each count must follow its own label in screen order, for example "2套" right after
        // "模拟考试".
        assertTrue(shown, shown.contains("模拟考试|2套|历年真题|1套|错题库|2题|我的收藏|1题|每日一练|考试日历"));
        assertTrue(shown, shown.contains("章节练习"));
    }

    @Test
    public void pullToRefreshShowsAnswersGivenSince() throws Exception {
        Fragment bank = ExamScreens.bank();
        ExamBankViewModel model = Host.viewModel(bank);
        Host.await("summary", () -> model.items.get(1).count.length() > 0);
        // The count is held as a string, so it is parsed to give the baseline for the later check.
        int before = Integer.parseInt(model.answersCount.get());
        // two right answers on the exam page
        ExamScreens.answer("paperId=801&q1=A&q2=B");

        FragmentExamBankBinding binding = Host.binding(bank);
        ExamScreens.pull(binding.examBankRefreshLayout, 1500);
        Host.await("reloaded", () -> Integer.parseInt(model.answersCount.get()) == before + 2);
        // A refresh must reload the seven entries in place, not add to them.
        assertEquals(7, model.items.size());
        assertTrue(Screen.texts(root(bank.getActivity())).contains(String.valueOf(before + 2)));
    }
}
