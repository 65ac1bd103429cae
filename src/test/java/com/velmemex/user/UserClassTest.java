/*
 * Covers the class rows of the "me" tab for a fresh account and for two seeded ones. A fresh
 * account is enrolled or given a collection by writing straight into its server record. Each
 * change made through the UI is then checked both on that record and on the screen.
 */
package com.velmemex.user;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.velmemex.base.activity.ClassIntroWithPlayerActivity;
import com.velmemex.educationapp.host.Host;
import com.velmemex.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My classes (enrolled / collected) and the study statistics. */
@RunWith(RobolectricTestRunner.class)
public class UserClassTest {

    private static FragmentActivity open(String row) {
        MainActivity main = Me.tab();
        Me.click(main, row);
        return Me.follow();
    }

    /** The names the backend's seed gives classes 101 and 102. */
    private static String className(int id) {
        // Any id other than 101 gets the second name; only 101 and 102 are used.
        return id == 101 ? "Software Testing Basics" : "Electrician Certificate";
    }

    @Test
    public void enrolledAndCollectedClassesAreListedRemovedAndOpened() {
        State.User user = Me.newUser("abc123");
        // An expiry thirty days ahead (30 × 86,400,000 ms) enrols the user in class 101, and class
        // 102 is added to the collection.
        user.classExpiry.put(101, System.currentTimeMillis() + 86_400_000L * 30);
        user.collections.add(102);
        FragmentActivity screen = open("我的班级");
        Me.awaitShown(screen, className(101));

        Me.click(screen, "已收藏");
        Me.awaitShown(screen, className(102));
        // Clicking a collected class opens its intro with the class id in the classId extra; the
        // intent is taken but not launched.
        Me.click(screen, className(102));
        Intent intro = Me.started();
        assertEquals(ClassIntroWithPlayerActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals(102, intro.getIntExtra("classId", 0));
        // Removing the collection empties it on the server, and the row then leaves the list.
        Me.click(screen, "取消收藏");
        Host.await("collection removed", () -> user.collections.isEmpty());
        Host.await("row gone", () -> !Me.shows(screen, className(102)));

        Me.click(screen, "已报名");
        Me.click(screen, className(101));
        // Picking an enrolled class makes it the user's selected class on the server and closes
        // the list.
        Host.await("class chosen", () -> user.selectedClassId == 101 && screen.isFinishing());
    }

    @Test
    public void statisticsShowTheUsersStudy() {
        // This seeded account has an enrolment, so the statistics show its name and not the empty
        // message.
        Host.logIn("13800000001", "123456");
        FragmentActivity stats = open("学习统计");
        Me.awaitShown(stats, "Zhang San");
        assertTrue(!Me.shows(stats, "暂无报名班级"));
    }

    @Test
    public void withoutAClassStatisticsOfferASignUp() {
        Host.logIn("13800000003", "111111");
        FragmentActivity none = open("学习统计");
        Me.awaitShown(none, "暂无报名班级");
        Me.click(none, "去报名");
        Intent h5 = Me.started();
        // With no class, the sign-up button opens a web page whose H5Url extra must hold the
        // class-list path checked here.
        assertTrue(h5.getStringExtra("H5Url"), h5.getStringExtra("H5Url").contains("lassWithCategory?instId="));
    }
}
