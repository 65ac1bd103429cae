/*
 * Drives the course tab through its view model under Robolectric. Before each test a user logs in
 * through Start, the course route opens in a container activity, and the test waits until chapter
 * rows and the teacher name have loaded. Tests then run row and model commands and check the row
 * layout, started intents, toasts and values served by the backend, reading rows by their fixed
 * positions in the first course's list.
 */
package com.velmemex.course;

import android.content.Intent;

import com.velmemex.course.activity.CoursePlayActivity;
import com.velmemex.base.activity.H5Activity;
import com.velmemex.course.databinding.FragmentCourseBinding;
import com.velmemex.course.fragment.CourseDetailFragment;
import com.velmemex.course.viewModel.MoreCourseItemViewModel;
import com.velmemex.course.viewModel.MoreCourseViewModel;
import com.velmemex.course.viewModel.CourseChapterViewModel;
import com.velmemex.course.viewModel.CourseNameViewModel;
import com.velmemex.course.viewModel.CourseSectionViewModel;
import com.velmemex.course.viewModel.CourseViewModel;
import com.velmemex.educationapp.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.ContainerActivity;
import me.goldze.mvvmhabit.base.MultiItemViewModel;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course tab: courses of the class, teacher card, chapters and sections. */
@RunWith(RobolectricTestRunner.class)
public class CourseTabTest {
    /**
     * Taken from the opened fragment; every test reads its observable lists and runs its commands.
     */
    private CourseViewModel model;
    private Object fragment;

    /**
     * Login comes first because asUser returns only after the main screen has selected a class;
     * the wait covers both rows and teacher name, so no test starts on a half-loaded tab.
     */
    @Before
    public void open() {
        Start.asUser("13800000001", "123456");
        fragment = Start.fragmentOf(Start.container("/CourseFragment/Course", null));
        model = Host.viewModel(fragment);
        Host.await("chapters", () -> model.observableCapterList.size() > 0 && !model.teacherName.get().isEmpty());
    }

    /**
     * Flattens the rows to their item types so one assertion checks the whole layout; with the
     * first chapter open it yields seven entries.
     */
    private List<Object> rowTypes() {
        List<Object> out = new ArrayList<>();
        for (MultiItemViewModel<?> row : model.observableCapterList) {
            out.add(row.getItemType());
        }
        return out;
    }

    @Test
    public void showsTheClassCoursesTeacherAndTheFirstChapterOpen() {
        // The rows are the first chapter, its three sections, the second chapter, then two
        // null_item rows while that chapter is closed; position 3 is the first chapter's last
        // section.
        assertEquals(2, model.observableNameList.size());
        assertEquals("Wang Wu", model.teacherName.get());
        assertEquals(List.of("capter_item", "section_item", "section_item", "section_item", "capter_item", "null_item", "null_item"), rowTypes());
        assertEquals("the ended live's recording", "Live: Review of chapter 1", ((CourseSectionViewModel<?>) model.observableCapterList.get(3)).chapterInfo.get().getSectionName());
    }

    @Test
    public void aChapterRowOpensAndClosesItsSections() {
        ((CourseChapterViewModel<?>) model.observableCapterList.get(4)).itemClick.execute();
        // Clicking the second chapter (position 4) puts its first section at position 5; a second
        // click on the same row closes it again.
        assertEquals("section_item", rowTypes().get(5));
        ((CourseChapterViewModel<?>) model.observableCapterList.get(4)).itemClick.execute();
        assertEquals("null_item", rowTypes().get(5));
    }

    @Test
    public void choosingAnotherCourseLoadsItsChapters() {
        ((CourseNameViewModel) model.observableNameList.get(1)).itemClick.execute();
        // Choosing the second course replaces the rows with its three and records its name as the
        // selected course.
        Host.await("chapters of Test Automation", () -> model.observableCapterList.size() == 3);
        assertEquals("Test Automation", com.velmemex.course.Utils.CourseUtils.getUserSelecCourseName());
    }

    @Test
    public void aSectionRowOpensThePlayerOnlyInWatchOrder() {
        ((CourseSectionViewModel<?>) model.observableCapterList.get(2)).startPlayCommand.execute();
        // Position 2 is the first chapter's second section; playing it before the first one starts
        // nothing and shows a toast.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull(ShadowToast.getTextOfLatestToast());

        ((CourseSectionViewModel<?>) model.observableCapterList.get(1)).lectureCommand.execute();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The first section's lecture opens the player with section 401 and page index 1 as
        // extras.
        assertEquals(CoursePlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(401, started.getIntExtra("KEY_SECTION_ID", 0));
        assertEquals(1, started.getIntExtra("KEY_COURSE_PAGE_INDEX", -1));
    }

    @Test
    public void theIntroCardOpensTheCourseDetail() {
        model.courseDetailCommand.execute();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The detail opens as a fragment inside ContainerActivity, named by canonical class name,
        // with the course info in the bundle.
        assertEquals(CourseDetailFragment.class.getCanonicalName(), started.getStringExtra(ContainerActivity.FRAGMENT));
        assertNotNull(started.getBundleExtra(ContainerActivity.BUNDLE).getParcelable("KEY_COURSE_INFO"));
    }
    @Test
    public void moreCoursesSwitchesTheCourseAndPullToRefreshAndKnowledgePointsWork() {
        model.moreCourseCommand.execute();
        ContainerActivity more = Start.started(ContainerActivity.class);
        MoreCourseViewModel list = Host.viewModel(Start.fragmentOf(more));
        ((MoreCourseItemViewModel) list.observableList.get(1)).chooseCourseCommand.execute();
        // Picking the second entry closes the list and reloads the tab with that course's three
        // rows.
        assertTrue(more.isFinishing());
        Host.await("chapters of Test Automation", () -> model.observableCapterList.size() == 3);

        ((CourseNameViewModel) model.observableNameList.get(0)).itemClick.execute();
        Host.await("chapters of the first course", () -> model.observableCapterList.size() == 7);
        CourseSectionViewModel<?> row = (CourseSectionViewModel<?>) model.observableCapterList.get(1);
        // Captured before the backend change so the wait below can tell the refreshed value from
        // the old one.
        String learned = row.chapterInfo.get().getLearnedHour();
        State st = Host.backend().state();
        // Backend state is changed under its own lock, as Start does for each access.
        synchronized (st) {
            st.progress(st.userByPhone("13800000001").userId, 401).lastStudyTime = 61;
        }
        Host.<FragmentCourseBinding>binding(fragment).courseFresh.autoRefresh();
        Host.await("refreshed study time", () -> !learned.equals(((CourseSectionViewModel<?>) model.observableCapterList.get(1)).chapterInfo.get().getLearnedHour()));

        ((CourseSectionViewModel<?>) model.observableCapterList.get(1)).knowledgeCommand.execute();
        Intent h5 = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        // The section's knowledge points open in the H5 screen, with the section id in the URL.
        assertTrue(h5.getStringExtra("H5Url").contains("sectionId=401"));
    }
}
