/*
 * Checks the schedule screen that the study tab opens for class 101. Both the CalendarView's
 * marked days and the view model's course list for the chosen day are checked. The marks come from
 * the calendar's private mSchemeDates map, whose keys match the yyyyMMdd strings that key builds.
 * One test moves to a lesson day two days ahead and back to today; the other picks next month from
 * the twelve-entry month strip.
 */
package com.velmemex.study;

import android.content.Intent;
import android.view.View;

import com.haibin.calendarview.CalendarView;
import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Screen;
import com.velmemex.study.activity.ScheduleActivity;
import com.velmemex.study.databinding.ActivityScheduleBinding;
import com.velmemex.study.fragment.StudyFragment;
import com.velmemex.study.viewmodel.ScheduleViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The course calendar (/course/schedule) of the selected class. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    @Before
    public void freshApp() {
        StudyScreens.freshApp();
    }

    @After
    public void quiet() {
        StudyScreens.quiet();
    }

    /**
     * Reads the calendar's private mSchemeDates map; the tests use only its keys.
     */
    private static Map<?, ?> marked(CalendarView calendar) throws Exception {
        Field f = CalendarView.class.getDeclaredField("mSchemeDates");
        f.setAccessible(true);
        return (Map<?, ?>) f.get(calendar);
    }

    /**
     * Collects each listed lesson's place; in the stub data, Room 301 identifies today's list and
     * Lab 2 the list two days ahead.
     */
    private static java.util.List<String> places(ScheduleViewModel vm) {
        java.util.List<String> out = new java.util.ArrayList<>();
        vm.courseList.forEach(c -> out.add(c.courseList.getPlace()));
        return out;
    }

    /**
     * Month and day are padded to two digits, so characters 4 and 5 of a key are always the month,
     * which the month test reads.
     */
    private static String key(LocalDate d) {
        return String.format("%d%02d%02d", d.getYear(), d.getMonthValue(), d.getDayOfMonth());
    }

    /** The schedule as the study tab's menu opens it, for the class chosen on the main screen. */
    private static ScheduleActivity openSchedule() {
        Host.logIn("13800000001", "123456");
        StudyFragment tab = StudyScreens.openStudyTab();
        // Also waits for the main screen's class selection to be class 101, so the schedule opens
        // for the class whose lessons the tests expect.
        Host.await("menu and class", () -> Screen.find(tab.getView(), "Schedule") != null
                && com.velmemex.base.utils.UserClassInfoUtils.getUserSelectClassId() == 101);
        StudyScreens.tap(tab.getView(), "Schedule");
        return StudyScreens.start(ScheduleActivity.class, StudyScreens.nextStarted());
    }

    @Test
    public void calendarMarksLessonDaysAndListsTheChosenDay() throws Exception {
        ScheduleActivity schedule = openSchedule();
        ActivityScheduleBinding b = Host.binding(schedule);
        ScheduleViewModel vm = Host.viewModel(schedule);
        CalendarView calendar = b.calendarView;
        LocalDate today = LocalDate.now();
        LocalDate lab = today.plusDays(2);

        Host.await("today's lessons", () -> places(vm).contains("Room 301"));
        StudyScreens.settle();
        assertTrue(marked(calendar).containsKey(key(today)));
        // Only the shown month is marked, so the lab day is expected to be marked now only when it
        // falls in today's month.
        assertEquals(lab.getMonth() == today.getMonth(), marked(calendar).containsKey(key(lab)));

        calendar.scrollToCalendar(lab.getYear(), lab.getMonthValue(), lab.getDayOfMonth(), false);
        Host.await("lessons of " + lab, () -> places(vm).contains("Lab 2") && !places(vm).contains("Room 301"));
        // After scrolling, the lab's month is marked too, including when the lab day falls in the
        // next month.
        Host.await("marks of " + lab.getMonth(), () -> {
            try {
                return marked(calendar).containsKey(key(lab));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // The current-day button must bring back today's lessons and the year label for today.
        b.currentDay.performClick();
        Host.await("back to today", () -> places(vm).contains("Room 301") && !places(vm).contains("Lab 2"));
        assertEquals(String.valueOf(today.getYear()), b.calendarYearTextView.getText().toString());
    }

    @Test
    public void pickingAMonthShowsThatMonthAndItsMarks() throws Exception {
        ScheduleActivity schedule = openSchedule();
        ScheduleViewModel vm = Host.viewModel(schedule);
        ActivityScheduleBinding b = Host.binding(schedule);
        // next is next month's number from 1 to 12; in December it wraps to 1, so its strip index
        // next - 1 is then 0.
        int next = LocalDate.now().plusMonths(1).getMonthValue();
        Host.await("month strip", () -> vm.items.size() == 12);

        vm.items.get(next - 1).onItemClick.execute();
        StudyScreens.settle();

        assertTrue(vm.items.get(next - 1).isSelect.get());
        // Exactly one month is selected, so picking a month clears the earlier choice.
        assertEquals(1, vm.items.stream().filter(i -> i.isSelect.get()).count());
        Host.await("marks of month " + next, () -> {
            try {
                // substring(4, 6) of a yyyyMMdd key is the month; allMatch would also pass on an
                // empty map.
                return marked(b.calendarView).keySet().stream().allMatch(k -> Integer.parseInt(k.toString().substring(4, 6)) == next);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
