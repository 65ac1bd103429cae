/*
 * Robolectric tests that open the user tab in MainActivity, either against a fresh stub backend or
 * after a login, and then drive it only by tapping visible text. Each test then checks the Intent
 * the tap started, the text that appears, the view model's fields, or what log out leaves in the
 * stored preferences and UserInfoUtils.
 */
package com.velmemex.user;

import android.content.Intent;

import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.educationapp.SplashActivity;
import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Screen;
import com.velmemex.main.activity.LoginActivity;
import com.velmemex.main.activity.MainActivity;
import com.velmemex.user.fragment.AboutUsFragment;
import com.velmemex.user.fragment.ChangePasswordFragment;
import com.velmemex.user.fragment.FeedbackFragment;
import com.velmemex.user.fragment.StudyStatisticsFragment;
import com.velmemex.user.fragment.SystemSettingFragment;
import com.velmemex.user.fragment.UserClassFragment;
import com.velmemex.user.fragment.UserInfoFragment;
import com.velmemex.user.viewmodel.UserViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.goldze.mvvmhabit.base.ContainerActivity;
import me.goldze.mvvmhabit.utils.SPUtils;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The "me" tab: log-in prompt, the user's summary, daily sign-in, its rows and log out. */
@RunWith(RobolectricTestRunner.class)
public class UserTabTest {

    @Test
    public void loggedOutTheTabOffersTheLogin() {
        Host.backend();
        MainActivity main = Me.tab();

        Me.assertShown(main, "登录后即可查看更多内容");
        // No account is logged in here, so the log-out row must be absent.
        assertFalse(Me.shows(main, "退出登录"));
        Me.click(main, "登录/注册");
        // The login button is checked through the component class of the Intent it started, not
        // through a visible screen.
        assertEquals(LoginActivity.class.getName(), Me.started().getComponent().getClassName());
    }

    @Test
    public void loggedInTheTabShowsTheUserAndSignsInOnceADay() {
        State.User user = Me.newUser("abc123");
        user.realName = "A Very Long Real Name";
        MainActivity main = Me.tab();
        // The tab's fragment is found by tag "3" so that its view model's fields can be read
        // directly.
        UserViewModel model = Host.viewModel(main.getSupportFragmentManager().findFragmentByTag("3"));

        // A new user's streak starts at 0; the text is awaited before the button is checked.
        Me.awaitShown(main, "已连续签到 0 天");
        Me.assertShown(main, "签到");
        assertEquals(UserInfoUtils.getPicUrl(), model.picUrl.get());

        Me.click(main, "签到");
        Me.awaitShown(main, "已连续签到 1 天");
        Me.assertShown(main, "已签到");
        // The tap must reach the stored user: exactly one sign-in day is recorded.
        assertEquals(1, user.signDays.size());
        // A second tap on the already signed-in button must not add a day; after an await whose
        // condition is already true, the count must still be 1.
        Me.click(main, "已签到");
        Host.await("nothing more", () -> true);
        assertEquals(Integer.valueOf(1), model.signDays.get());
    }

    @Test
    public void eachRowOpensItsScreen() {
        Host.logIn("13800000001", "123456");
        MainActivity main = Me.tab();
        // Each pair holds a row's visible text and the fragment class the row must pass in
        // ContainerActivity.FRAGMENT; the first row is found by the name shown for the logged-in
        // account.
        String[][] rows = {{"Zhang San", UserInfoFragment.class.getName()},
                {"我的班级", UserClassFragment.class.getName()},
                {"学习统计", StudyStatisticsFragment.class.getName()},
                {"关于我们", AboutUsFragment.class.getName()},
                {"意见反馈", FeedbackFragment.class.getName()},
                {"修改密码", ChangePasswordFragment.class.getName()},
                {"系统设置", SystemSettingFragment.class.getName()}};
        for (String[] row : rows) {
            Me.click(main, row[0]);
            // The row text is the failure message, so a broken row names itself.
            assertEquals(row[0], row[1], Me.started().getStringExtra(ContainerActivity.FRAGMENT));
        }
        // The orders row opens a web page instead, so only its H5Url extra is checked for the
        // order-list path.
        Me.click(main, "我的订单");
        Intent h5 = Me.started();
        assertTrue(h5.getStringExtra("H5Url"), h5.getStringExtra("H5Url").contains("myOrderList?instId="));
    }

    @Test
    public void logOutForgetsTheAccountAndRestarts() {
        Host.logIn("13800000001", "123456");
        MainActivity main = Me.tab();

        Me.click(main, "退出登录");
        // The first tap only asks for confirmation; the dialog's 确定 carries out the log out.
        Me.click(main, "确定");

        // The default is true, so a missing key also fails the check.
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN", true));
        assertEquals("-1", UserInfoUtils.getToken());
        assertEquals("", UserInfoUtils.getPhone());
        assertTrue(main.isFinishing());
        assertEquals(SplashActivity.class.getName(), Me.started().getComponent().getClassName());
    }
}
