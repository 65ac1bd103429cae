/*
 * Robolectric tests of LoginActivity covering password login, SMS registration, WeChat sign-in and
 * binding, form checks, and the screen's links and close button. open() navigates through ARouter,
 * takes the Intent that was started and builds the activity from it, then stores the activity,
 * binding and view model in fields. Each test drives those fields by setting text, ticking the
 * agreement box and clicking. Results are read from the SPUtils IS_LOGIN flag, UserInfoUtils,
 * toast text, the next started Intent, and the backend's recorded SMS codes and user records.
 * setUp runs Steps.agreedBefore before every test.
 */
package com.velmemex.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.velmemex.base.activity.H5Activity;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.wxapi.WXEntryActivity;
import com.velmemex.main.activity.LoginActivity;
import com.velmemex.main.activity.MainActivity;
import com.velmemex.main.activity.ResetPasswordActivity;
import com.velmemex.main.databinding.ActivityLoginBinding;
import com.velmemex.main.viewmodel.LoginViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import me.goldze.mvvmhabit.utils.SPUtils;
import stubserver.BackendServer;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen (/main/Login): log in, register with an SMS code, WeChat, its links. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * These fields are set only by open(), so every test calls it before touching them. A second
     * call replaces all three with a new screen.
     */
    private LoginActivity login;
    private ActivityLoginBinding binding;
    private LoginViewModel model;

    @Before
    public void setUp() {
        Steps.agreedBefore();
    }

    /** Opens the screen as ARouter does for /main/Login with these extras. */
    private void open(boolean register, boolean toLastPage) {
        // Going through ARouter checks that /main/Login resolves to LoginActivity with both
        // boolean extras. Robolectric only records the Intent, so it is built into an activity by
        // hand.
        ARouter.getInstance().build("/main/Login").withBoolean("enterRegisterPage", register)
                .withBoolean("toLastPage", toLastPage).navigation();
        Intent intent = Steps.nextStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        binding = Host.binding(login);
        model = Host.viewModel(login);
    }

    /**
     * Setting the agreement checkbox together with both fields lets a test change one input at a
     * time. agree=false is used to trip the agreement check first.
     */
    private void type(String phone, String password, boolean agree) {
        binding.activityLoginPhoneEdText.setText(phone);
        binding.activityLoginPasswordEdText.setText(password);
        binding.cb.setChecked(agree);
    }

    @Test
    public void loggingInWithPhoneAndPasswordStoresTheUserAndOpensTheMainScreen() {
        open(false, false);
        assertEquals(Steps.text(R.string.string_text_login), binding.button.getText().toString());
        type("13800000001", "123456", true);

        binding.button.performClick();

        // Login completes asynchronously, and the IS_LOGIN flag turning true in SPUtils is the
        // signal that it has finished.
        Host.await("login", () -> SPUtils.getInstance().getBoolean("IS_LOGIN", false));
        assertEquals(1001, UserInfoUtils.getUserId());
        assertEquals("13800000001", UserInfoUtils.getPhone());
        // The plain password 123456 must not appear among any values stored in the spUtils
        // preferences file.
        assertFalse(login.getSharedPreferences("spUtils", 0).getAll().containsValue("123456"));
        assertEquals(MainActivity.class.getName(), Steps.nextStarted().getComponent().getClassName());
        assertTrue(Steps.finishing(login));
    }

    @Test
    public void aCallerThatWantsItsPageBackGetsAResultInsteadOfTheMainScreen() {
        open(false, true);
        type("13800000002", "654321", true);

        binding.button.performClick();

        // With toLastPage set, the screen finishes with RESULT_OK and starts no other screen, so
        // nextStarted returns null.
        Host.await("login", () -> login.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertNull(Steps.nextStarted());
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() {
        open(false, false);
        type("13800000001", "123456", false);
        // The four clicks each trip one rule in turn: agreement unticked, empty phone, a
        // seven-digit phone (1380000), then empty password. Each gives its own toast, and IS_LOGIN
        // stays false throughout.
        binding.button.performClick();
        assertEquals(Steps.text(R.string.agreement_toast), Steps.toast());

        type("", "123456", true);
        binding.button.performClick();
        assertEquals(Steps.text(R.string.phone_number_can_not_be_empty), Steps.toast());

        type("1380000", "123456", true);
        binding.button.performClick();
        assertEquals(Steps.text(R.string.please_enter_the_correct_cell_phone_number), Steps.toast());

        type("13800000001", "", true);
        binding.button.performClick();
        assertEquals(Steps.text(R.string.password_number_can_not_be_empty), Steps.toast());
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN", false));
    }

    @Test
    public void aWrongPasswordShowsTheServersAnswerAndStaysLoggedOut() {
        open(false, false);
        type("13800000001", "000000", true);

        binding.button.performClick();

        Steps.awaitToast("Wrong phone number or password");
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN", false));
        assertFalse(login.isFinishing());
    }

    @Test
    public void registeringWithTheSmsCodeLogsTheNewUserIn() {
        // Builds a new eleven-digit number from 139 plus the last eight digits of nanoTime. Adding
        // 100_000_000 before the second modulo keeps the value non-negative: -5 gives (−5 +
        // 100000000) % 100000000 = 99999995, which formats as 13999999995.
        String phone = String.format("139%08d", (System.nanoTime() % 100_000_000L + 100_000_000L) % 100_000_000L);
        open(true, false);
        assertEquals(Steps.text(R.string.register), binding.button.getText().toString());
        type(phone, "abc123", true);

        model.getCodeClick.execute();
        // The code is read back from the backend's record for this phone, so the test needs no
        // real SMS.
        Host.await("the SMS code", () -> Host.backend().lastSmsCode(phone) != null);
        // the countdown ticks on its own thread as (test) time passes
        Host.await("the countdown", () -> {
            // Steps.pause inside the condition lets test time pass between checks, until the
            // button text ends with the 秒重新获取 suffix of a running countdown.
            Steps.pause();
            return String.valueOf(model.codeCountDown.get()).endsWith("秒重新获取");
        });
        binding.activityLoginCodeEdText.setText(Host.backend().lastSmsCode(phone));
        binding.button.performClick();

        Host.await("register and login", () -> SPUtils.getInstance().getBoolean("IS_LOGIN", false));
        assertEquals(phone, UserInfoUtils.getPhone());
        assertEquals(MainActivity.class.getName(), Steps.awaitStarted());
    }

    @Test
    public void registeringNeedsACodeAndASixToEighteenCharacterPassword() {
        open(true, false);
        // No code has been entered yet, so the code check fires before the password rule is
        // reached.
        type("13912345678", "abc123", true);
        binding.button.performClick();
        assertEquals(Steps.text(R.string.mine_input_code), Steps.toast());

        // "abc" has three characters, below the six minimum, so the password-rule toast appears
        // even though a code is now set.
        type("13912345678", "abc", true);
        binding.activityLoginCodeEdText.setText("123456");
        binding.button.performClick();
        assertEquals("密码应由6-18位数字、大小写英文组成", Steps.toast());

        type("13912345678", "abc123", true);
        binding.button.performClick();
        // No code was requested from the backend in this test, so 123456 is refused by the server.
        // The test waits only for the toast to change, then checks that the screen stays in
        // register mode and logged out.
        Host.await("the server's refusal", () -> !"密码应由6-18位数字、大小写英文组成".equals(Steps.toast()));
        assertTrue(model.register.get());
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN", false));
    }

    @Test
    public void aCodeForAnAlreadyRegisteredPhoneIsRefused() {
        open(true, false);
        // 13800000001 is the account that other tests log in with. Its code request is refused,
        // and the countdown text keeps its initial get-code string.
        type("13800000001", "", true);

        model.getCodeClick.execute();

        Steps.awaitToast("你已经注册，请使用统一账号登录");
        assertEquals(Steps.text(R.string.get_verification_code), model.codeCountDown.get());
    }

    @Test
    public void theWeChatButtonBindsTheSignedInWeChatAccountToAPhoneThenLogsItInStraightAway() {
        String phone = String.format("137%08d", (System.nanoTime() % 100_000_000L + 100_000_000L) % 100_000_000L);
        open(false, false);

        // The object returned by signInWithWeChat is expected to be finishing. The login screen
        // then switches to bind mode, with the button showing the bind title.
        assertTrue(Steps.signInWithWeChat(login).isFinishing());
        Host.await("bind mode", () -> model.weChatBind.get());
        assertEquals(Steps.text(R.string.title_bind), binding.button.getText().toString());

        binding.activityLoginPhoneEdText.setText(phone);
        binding.cb.setChecked(true);
        model.getCodeClick.execute();
        Host.await("the SMS code", () -> Host.backend().lastSmsCode(phone) != null);
        String code = Host.backend().lastSmsCode(phone);
        // Picks a code that is certain to differ from the real one: 111111 if the real code is
        // 000000, otherwise 000000. This makes the first attempt fail.
        binding.activityLoginCodeEdText.setText(code.equals("000000") ? "111111" : "000000");
        binding.button.performClick();
        Steps.awaitToast("Wrong or expired verification code");
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN", false));

        Steps.pause();
        binding.activityLoginCodeEdText.setText(code);
        binding.button.performClick();
        // after the bind the WeChat avatar and nickname are uploaded, then the main screen opens
        assertEquals(MainActivity.class.getName(), Steps.awaitStarted());
        assertTrue(Steps.finishing(login));
        assertEquals(phone, UserInfoUtils.getPhone());
        assertEquals("wx-open-2001", UserInfoUtils.getUserWxOpenId());
        assertEquals("wx-union-2001", UserInfoUtils.getUserWxUnionId());
        assertEquals("Little Wang", UserInfoUtils.getNickName());
        // The backend's own user record confirms that the nickname and the uploaded avatar reached
        // the server. The local picture URL must end with that server path.
        State.User user = Host.backend().state().users.get(UserInfoUtils.getUserId());
        assertEquals("Little Wang", user.nickName);
        assertFalse("the WeChat avatar was uploaded", user.picUrl.isEmpty());
        assertTrue(UserInfoUtils.getPicUrl(), UserInfoUtils.getPicUrl().endsWith(user.picUrl));

        // This second WeChat sign-in uses the now-bound account. It goes straight to the main
        // screen without bind mode and must get a token different from the one saved here.
        String token = UserInfoUtils.getToken();
        open(false, false);
        Steps.signInWithWeChat(login);
        assertEquals(MainActivity.class.getName(), Steps.awaitStarted());
        assertTrue(Steps.finishing(login));
        assertFalse(model.weChatBind.get());
        assertNotEquals(token, UserInfoUtils.getToken());
        assertEquals(phone, UserInfoUtils.getPhone());
    }

    @Test
    public void aWeChatAvatarThatFailsToLoadStillOpensTheMainScreenAfterTheBind() {
        // Loads the seed data and points every WeChat account's HeadImg at a missing path. It then
        // starts a separate backend on port 0, which picks any free port, and points the app's
        // base URL at it.
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                State.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement account : seed.getAsJsonObject("weChat").getAsJsonArray("Accounts")) {
            account.getAsJsonObject().addProperty("HeadImg", "missing/wx-head.png");
        }
        BackendServer server = BackendServer.start(0, State.load(seed));
        BuildConfigHelper.setBaseUrl(server.baseUrl());
        try {
            open(false, false);
            Steps.signInWithWeChat(login);
            Host.await("bind mode", () -> model.weChatBind.get());
            binding.activityLoginPhoneEdText.setText("13712345678");
            binding.cb.setChecked(true);
            model.getCodeClick.execute();
            Host.await("the SMS code", () -> server.lastSmsCode("13712345678") != null);
            binding.activityLoginCodeEdText.setText(server.lastSmsCode("13712345678"));
            binding.button.performClick();

            assertEquals(MainActivity.class.getName(), Steps.awaitStarted());
            assertTrue(Steps.finishing(login));
        } finally {
            // The finally block stops the extra server even when an assertion fails, then calls
            // Host.backend().
            server.stop();
            Host.backend();
        }
    }

    @Test
    public void aRefusedWeChatAnswerOrARefusedCodeLeavesTheLoginScreenAsItWas() {
        open(false, false);
        // the user refuses on WeChat's page: WeChat answers the entry activity without a code
        SendAuth.Resp refused = new SendAuth.Resp();
        refused.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        Bundle answer = new Bundle();
        // toBundle writes the response in the form that WXEntryActivity reads from its Intent
        // extras.
        refused.toBundle(answer);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(answer)).setup().get();
        assertTrue(entry.isFinishing());
        assertEquals(Steps.text(R.string.main_login_wechat_login_failed), Steps.toast());

        // Clearing recorded toasts makes the second failure toast a fresh one rather than a match
        // for the first.
        ShadowToast.reset();
        SendAuth.Resp unknownCode = new SendAuth.Resp();
        // This response carries a code that the backend has no record of. Its failure toast
        // arrives only after a server round trip, which is why the test awaits it.
        unknownCode.code = "not-a-code-from-wechat";
        answer = new Bundle();
        unknownCode.toBundle(answer);
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(answer)).setup();
        Steps.awaitToast(Steps.text(R.string.main_login_wechat_login_failed));

        assertFalse(model.weChatBind.get());
        assertFalse(login.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN", false));
    }

    @Test
    public void thePasswordIconShowsAndHidesThePassword() {
        open(false, false);
        binding.activityLoginPasswordEdText.setText("123456");

        binding.passwordIcon.performClick();
        // The first click reveals the text and the second restores the password masking.
        assertFalse(binding.activityLoginPasswordEdText.getTransformationMethod() instanceof PasswordTransformationMethod);
        Steps.pause();
        binding.passwordIcon.performClick();
        assertTrue(binding.activityLoginPasswordEdText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void theModeSwitchesForgotPasswordAgreementLinksAndClose() {
        open(false, false);
        model.toRegisterClick.execute();
        // Steps.idle lets the mode change reach the bound button text before it is read.
        Steps.idle();
        assertEquals(Steps.text(R.string.register), binding.button.getText().toString());
        model.directLoginClick.execute();
        Steps.idle();
        assertEquals(Steps.text(R.string.string_text_login), binding.button.getText().toString());

        model.forgetPassWordClick.execute();
        assertEquals(ResetPasswordActivity.class.getName(), Steps.nextStarted().getComponent().getClassName());

        binding.loginUserAgreement.performClick();
        Intent web = Steps.nextStarted();
        assertEquals(H5Activity.class.getName(), web.getComponent().getClassName());
        // The agreement link opens H5Activity with a URL that contains noNavbar=1. The privacy
        // link is only checked to start something.
        assertTrue(web.getStringExtra("H5Url").contains("noNavbar=1"));
        binding.loginPrivacyProtocol.performClick();
        assertNotNull(Steps.nextStarted());

        model.closeWindow.execute();
        assertTrue(Steps.finishing(login));
    }
}
