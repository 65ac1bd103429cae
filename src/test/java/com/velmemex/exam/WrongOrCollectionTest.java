/*
 * Opens the wrong-question bank and the collection from the question bank and checks the intents
 * their rows start. Practice-section rows and paper rows both go to ExaminationActivity, and the
 * ShowType and title extras differ between the two banks. In each bank the "模拟考试" tab switches to
 * a mock-paper list.
 */
package com.velmemex.exam;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Screen;
import com.velmemex.exam.activity.ExaminationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.velmemex.exam.ExamScreens.click;
import static com.velmemex.exam.ExamScreens.next;
import static com.velmemex.exam.ExamScreens.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Wrong-question bank and my collection: practice, mock and real pages. */
@RunWith(RobolectricTestRunner.class)
public class WrongOrCollectionTest {

    @Test
    public void wrongBankPracticeAndPaperPagesOpenTheirQuestions() {
        Fragment page = ExamScreens.fromBank("错题库");
        View root = root(page.getActivity());
        // question 3 (section 2.1) was answered wrong outside any paper
        Host.await("practice page", () -> Screen.find(root, "Testing Fundamentals") != null);
        // the first course opens a moment later
        ExamScreens.settle();
        // Drops any start still pending, so the next() after the tap reads this row's intent.
        next();
        click(root, "2.1 Equivalence classes");
        Intent practice = next();
        assertEquals(ExaminationActivity.class.getName(), practice.getComponent().getClassName());
        // A practice row passes a section id instead of a paper id; ShowType 2 and the "错题查看"
        // title mark the wrong bank.
        assertEquals(403, practice.getIntExtra("SectionId", 0));
        assertEquals(2, practice.getIntExtra("ShowType", 0));
        assertEquals("错题查看", practice.getStringExtra("title"));

        click(root, "模拟考试");
        Host.await("mock page", () -> Screen.find(root, "Mock exam 1") != null);
        click(root, "Mock exam 1");
        Intent paper = next();
        assertEquals(801, paper.getIntExtra("PaperId", 0));
        assertEquals(1, paper.getIntExtra("Type", 0));
        // A paper row in the wrong bank also gets ShowType 2, so the mode follows the bank and not
        // the kind of row.
        assertEquals(2, paper.getIntExtra("ShowType", 0));
    }

    @Test
    public void collectionOpensItsQuestionsInCollectionMode() {
        Fragment page = ExamScreens.fromBank("我的收藏");
        View root = root(page.getActivity());
        click(root, "模拟考试");
        // question 2 of paper 801 is collected
        Host.await("mock page", () -> Screen.find(root, "Mock exam 1") != null);
        // Drops any start still pending, so the tap's own intent is the one read.
        next();
        click(root, "Mock exam 1");
        Intent paper = next();
        // The collection sends ShowType 1 and no title, where the wrong bank sends 2 and "错题查看".
        assertEquals(1, paper.getIntExtra("ShowType", 0));
        assertNull(paper.getStringExtra("title"));
    }
}
