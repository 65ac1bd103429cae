package com.velmemex.study;

import android.content.Intent;

import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Screen;
import com.velmemex.study.activity.MessageDetailActivity;
import com.velmemex.study.fragment.MessageFragment;
import com.velmemex.study.fragment.StudyFragment;
import com.velmemex.study.viewmodel.MessageDetailViewModel;
import com.velmemex.study.viewmodel.MessageItemViewModel;
import com.velmemex.study.viewmodel.MessageViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.goldze.mvvmhabit.base.ContainerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The message centre opened from the study tab, and a message's detail. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    @Before
    public void freshApp() {
        StudyScreens.freshApp();
    }

    @After
    public void quiet() {
        StudyScreens.quiet();
    }

    @Test
    public void openingAMessageShowsItAndMarksItsRowRead() {
        Host.logIn("13800000001", "123456");
        StudyFragment tab = StudyScreens.openStudyTab();
        Host.await("menu", () -> Screen.find(tab.getView(), "Messages") != null);
        StudyScreens.tap(tab.getView(), "Messages");
        ContainerActivity box = StudyScreens.start(ContainerActivity.class, StudyScreens.nextStarted());
        MessageFragment messages = (MessageFragment) box.getSupportFragmentManager().getFragments().get(0);
        MessageViewModel vm = Host.viewModel(messages);
        Host.await("reminders", () -> vm.observableTipList.size() == 2);
        MessageItemViewModel<?> row = (MessageItemViewModel<?>) vm.observableTipList.get(0);
        assertEquals("Live class today", row.messageInfo.getTitle());
        assertFalse(row.messageInfo.isHasRead());

        row.showDetailCommand.execute();
        StudyScreens.settle();
        Intent open = StudyScreens.nextStarted();
        assertEquals(MessageDetailActivity.class.getName(), open.getComponent().getClassName());
        MessageDetailActivity detail = StudyScreens.start(MessageDetailActivity.class, open);
        MessageDetailViewModel dvm = Host.viewModel(detail);
        Host.await("detail", () -> dvm.hasRead.get());
        StudyScreens.settle();
        assertTrue(Screen.describe(detail), Screen.texts(Screen.root(detail)).contains("The live class on test planning starts soon."));

        detail.onBackPressed();
        StudyScreens.settle();
        assertTrue(((MessageItemViewModel<?>) vm.observableTipList.get(0)).messageInfo.isHasRead());
    }
}
