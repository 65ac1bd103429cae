/*
 * Checks the settings rows under the "me" tab against the backend's state and the app's stored
 * settings. Each test logs in, opens a row from the main screen through Me, and then drives a view
 * model or clicks views. It checks the toast shown, the user's server record or what SettingUtils
 * and UserInfoUtils return. Me.started and Me.follow take the next recorded intent, so every
 * intent a click starts must be consumed in the order it was started.
 */
package com.velmemex.user;

import androidx.fragment.app.FragmentActivity;

import com.velmemex.base.utils.SettingUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.educationapp.SplashActivity;
import com.velmemex.educationapp.host.Host;
import com.velmemex.main.activity.MainActivity;
import com.velmemex.user.fragment.CancelAccountFragment;
import com.velmemex.user.viewmodel.ChangePasswordViewModel;
import com.velmemex.user.viewmodel.FeedbackViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.goldze.mvvmhabit.base.ContainerActivity;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Password, feedback, about us, system and play settings, cancelling the account. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Opens the main screen on the "me" tab, clicks the row with that label and builds the
     * activity the click started.
     */
    private static FragmentActivity open(String row) {
        MainActivity main = Me.tab();
        Me.click(main, row);
        return Me.follow();
    }

    private static String toastAfter(FragmentActivity screen, String button) {
        // Toasts are reset first, so a toast left from an earlier click cannot be taken as this
        // click's answer.
        ShadowToast.reset();
        Me.click(screen, button);
        Host.await("toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aNewPasswordMustFollowTheRulesAndIsSaved() {
        State.User user = Me.newUser("abc123");
        FragmentActivity screen = open("修改密码");
        ChangePasswordViewModel model = Host.viewModel(Me.fragment(screen));
        // Each row gives the old password, the new one, the confirmation and the toast expected.
        // The cases are an empty new password, a mismatched confirmation, a password with no digit
        // (abcdefg), one only five characters long (a1234) and a wrong old password.
        String[][] refused = {{"abc123", "", "", "请输入新密码"},
                {"abc123", "12345a", "12345b", "两次输入的密码不一致"},
                {"abc123", "abcdefg", "abcdefg", "密码应由6-18位数字和英文字母组成"},
                {"abc123", "a1234", "a1234", "密码应由6-18位数字和英文字母组成"},
                {"wrong1", "xyz789", "xyz789", "The old password is wrong"}};
        for (String[] c : refused) {
            model.oldPassword.set(c[0]);
            model.newPassword.set(c[1]);
            model.surePassword.set(c[2]);
            assertEquals(c[3], toastAfter(screen, "确定"));
        }
        // None of the refusals changed the server's hash, which is the upper-case hex MD5 of the
        // password.
        assertEquals(State.md5("abc123").toUpperCase(), user.passwordMd5);

        // Only the old password is reset; the new password and its confirmation are still xyz789
        // from the last refused row.
        model.oldPassword.set("abc123");
        Me.click(screen, "确定");
        Host.await("password changed", screen::isFinishing);
        assertEquals(State.md5("xyz789").toUpperCase(), user.passwordMd5);
        // Besides the server hash, the plain new password is kept locally.
        assertEquals("xyz789", UserInfoUtils.getOriPassword());
    }

    @Test
    public void feedbackReachesTheServer() {
        Host.logIn("13800000003", "111111");
        FragmentActivity screen = open("意见反馈");
        // An empty feedback is refused with a toast before anything is sent.
        assertEquals("请输入反馈内容", toastAfter(screen, "提交"));

        // nanoTime makes the text unique, so the contains check cannot match feedback sent by an
        // earlier run.
        String text = "Feedback " + System.nanoTime();
        FeedbackViewModel model = Host.viewModel(Me.fragment(screen));
        model.content.set(text);
        Me.click(screen, "提交");
        Host.await("feedback sent", screen::isFinishing);
        assertTrue(Host.backend().state().feedback.toString().contains(text));
    }

    @Test
    public void aboutUsUploadsTheLastWeeksLogs() throws Exception {
        Host.logIn("13800000003", "111111");
        // Log files live in a probe folder under the external files dir and are named by yyyyMMdd
        // day: one for today, one from ten days ago and one not named by a date.
        File probe = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "probe");
        probe.mkdirs();
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        File today = new File(probe, day.format(new Date()));
        File old = new File(probe, day.format(new Date(System.currentTimeMillis() - 10 * 86_400_000L)));
        File other = new File(probe, "crash.txt");
        for (File f : new File[]{today, old, other}) {
            Files.write(f.toPath(), "log line\n".getBytes());
        }
        // The upload count is taken first, so the wait below sees only the upload this click
        // causes.
        int uploads = Host.backend().state().uploads.size();
        FragmentActivity screen = open("关于我们");

        Me.click(screen, "上传日志");
        Host.await("log uploaded", () -> Host.backend().state().uploads.size() > uploads);
        assertTrue(Host.backend().state().uploads.toString().contains("13800000003"));
        // After the upload, today's log is kept, while the ten-day-old file and the one not named
        // by a date are gone.
        assertTrue(today.exists());
        assertFalse(old.exists());
        assertFalse(other.exists());
        // The wait ends when the folder is back to a single entry, today's log.
        Host.await("zip deleted", () -> probe.list().length == 1);
    }

    @Test
    public void systemAndPlaySettingsAreStored() {
        Host.logIn("13800000003", "111111");
        FragmentActivity settings = open("系统设置");
        // The current values are read first, so each toggle is checked to flip whatever state it
        // started in.
        boolean wifi = SettingUtils.getIsWifiDownload();
        boolean push = SettingUtils.getIsPushOn();
        Me.click(settings, "activity_setting_offiine_toggleBtn");
        Me.click(settings, "activity_setting_message_toggleBtn");
        assertNotEquals(wifi, SettingUtils.getIsWifiDownload());
        assertNotEquals(push, SettingUtils.getIsPushOn());

        Me.click(settings, "activity_setting_clear_rl");
        Me.click(settings, "确定");
        // The confirm dialog's answer comes after delays, so each poll first lets the main looper
        // run for 600 ms.
        Host.await("cache cleared", () -> {
            Me.settle();
            return "清除缓存成功".equals(ShadowToast.getTextOfLatestToast());
        });

        Me.click(settings, "注销账号");
        // The account-cancel row starts a ContainerActivity whose FRAGMENT extra names
        // CancelAccountFragment. Me.started takes that intent off the queue, so the next follow
        // opens the play settings instead.
        assertEquals(CancelAccountFragment.class.getName(), Me.started().getStringExtra(ContainerActivity.FRAGMENT));
        Me.click(settings, "播放设置");
        FragmentActivity play = Me.follow();
        boolean auto = SettingUtils.getIsAutoPlay();
        boolean skip = SettingUtils.getIsJumpHead();
        Me.click(play, "play_setting_auto_play_toggleBtn");
        Me.click(play, "play_setting_jump_head_toggleBtn");
        assertNotEquals(auto, SettingUtils.getIsAutoPlay());
        assertNotEquals(skip, SettingUtils.getIsJumpHead());

        Me.click(play, "play_setting_definition_rl");
        Me.awaitShown(play, "选择清晰度");
        // The other definition is chosen from the current one, so the stored value must change for
        // the assert to pass.
        String choice = "高清".equals(UserInfoUtils.getDefinition()) ? "标清" : "高清";
        Me.click(play, choice);
        assertEquals(choice, UserInfoUtils.getDefinition());
        Me.assertShown(play, choice);
    }

    @Test
    public void cancellingTheAccountNeedsTheAgreementAndClosesIt() {
        State.User user = Me.newUser("abc123");
        FragmentActivity settings = open("系统设置");
        Me.click(settings, "注销账号");
        FragmentActivity screen = Me.follow();

        // Applying before ticking the agreement checkbox is refused with a toast.
        assertEquals("请先阅读并同意注销须知", toastAfter(screen, "申请注销"));
        Me.click(screen, "cancel_account_checkbox");
        Me.click(screen, "申请注销");
        Me.click(screen, "确定注销");
        // The closing shows up on the server record, and locally the token is reset to "-1".
        Host.await("account closed", () -> user.closed);
        Host.await("token cleared", () -> "-1".equals(UserInfoUtils.getToken()));
        Me.settle();

        Me.click(screen, "注销成功，返回首页");
        // The final button sends the user back to SplashActivity.
        assertEquals(SplashActivity.class.getName(), Me.started().getComponent().getClassName());
    }
}
