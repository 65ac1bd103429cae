/*
 * Drives the reset-password screen through its data binding against the stub backend that Host
 * provides. setUp navigates by the router path, takes the recorded start intent and builds the
 * activity from it, so the screen gets whatever extras the router added. Tests fill the phone,
 * code, new-password and confirm fields, click get-code or submit, and then check the toasts,
 * whether the screen finishes, a login with the new password, or the view model's fields.
 */
package com.velmemex.main;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.utils.EncryptUtils;
import com.velmemex.educationapp.host.Host;
import com.velmemex.main.activity.ResetPasswordActivity;
import com.velmemex.main.databinding.ActivityResetPasswordBinding;
import com.velmemex.main.viewmodel.ResetPasswordViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.goldze.mvvmhabit.utils.SPUtils;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Reset password (/main/ResetPassword): phone, SMS code, new password, submit. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
    private ResetPasswordActivity screen;
    private ActivityResetPasswordBinding binding;

    @Before
    public void setUp() {
        Steps.agreedBefore();
        // navigation only records a start on the application, so the activity is built below from
        // the captured intent.
        ARouter.getInstance().build("/main/ResetPassword").navigation();
        Intent intent = Steps.nextStarted();
        assertEquals(ResetPasswordActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        binding = Host.binding(screen);
    }

    private static String newUser() {
        State st = Host.backend().state();
        // The result is "136" plus eight digits taken from nanoTime. Adding 100,000,000 and taking
        // the remainder again makes a negative remainder non-negative: -42 becomes 99,999,958,
        // which gives "13699999958".
        String phone = String.format("136%08d", (System.nanoTime() % 100_000_000L + 100_000_000L) % 100_000_000L);
        // The state's monitor is held while the size is read and the user is inserted, so both
        // happen together for any other code that locks the same object.
        synchronized (st) {
            State.User u = new State.User();
            // With 3 users already present, the new id is 900003.
            u.userId = 900_000 + st.users.size();
            u.phone = phone;
            // The backend state keeps the MD5 string of the password, not the plain text.
            u.passwordMd5 = EncryptUtils.encryptMD5ToString("old123");
            u.institutionId = 1;
            st.users.put(u.userId, u);
        }
        return phone;
    }

    private void fill(String phone, String code, String password, String again) {
        binding.resetPasswordPhone.setText(phone);
        binding.resetPasswordCode.setText(code);
        binding.resetPasswordNew.setText(password);
        binding.resetPasswordSure.setText(again);
    }

    @Test
    public void theSmsCodeAndANewPasswordResetItAndTheNewOneLogsIn() {
        String phone = newUser();
        binding.resetPasswordPhone.setText(phone);
        binding.resetPasswordGetCode.performClick();
        // Waits until the backend has recorded a code for this phone; that recorded code is then
        // typed into the form.
        Host.await("the SMS code", () -> Host.backend().lastSmsCode(phone) != null);
        Steps.awaitToast(Steps.text(R.string.verification_code_has_send));

        fill(phone, Host.backend().lastSmsCode(phone), "new123", "new123");
        binding.resetPasswordSubmit.performClick();

        Steps.awaitToast(Steps.text(R.string.reset_password_success));
        // Steps.finishing idles the main looper first, so a finish posted by the success path is
        // counted.
        assertTrue(Steps.finishing(screen));
        Host.logIn(phone, "new123");
        assertTrue(SPUtils.getInstance().getBoolean("IS_LOGIN", false));
    }

    @Test
    public void theFormIsCheckedBeforeItIsSent() {
        // Each submit trips one rule in turn: an empty code, a code that was never requested, a
        // password of digits only, and then two passwords that differ. The screen stays open after
        // all of them.
        fill("13800000003", "", "abc123", "abc123");
        binding.resetPasswordSubmit.performClick();
        assertEquals(Steps.text(R.string.please_enter_the_verification_code), Steps.toast());

        fill("13800000003", "123456", "abc123", "abc123");
        binding.resetPasswordSubmit.performClick();
        assertEquals(Steps.text(R.string.please_get_the_verification_code), Steps.toast());

        // The code request here is what gets the next two submits past the "get the code first"
        // rule.
        fill("13800000003", "", "abc123", "abc123");
        binding.resetPasswordGetCode.performClick();
        Steps.awaitToast(Steps.text(R.string.verification_code_has_send));
        fill("13800000003", "123456", "123456", "123456");
        binding.resetPasswordSubmit.performClick();
        assertEquals(Steps.text(R.string.mine_change_password_error), Steps.toast());

        fill("13800000003", "123456", "abc123", "abc124");
        binding.resetPasswordSubmit.performClick();
        assertEquals(Steps.text(R.string.entered_passwords_differ), Steps.toast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aTooLongPasswordPastedIntoAnEmptyFieldIsRefusedWithoutACrash() {
        ResetPasswordViewModel model = Host.viewModel(screen);

        // The text is 21 characters long, and the model's fields stay "" after it is set.
        binding.resetPasswordNew.setText("abc123abc123abc123abc");
        binding.resetPasswordSure.setText("abc123abc123abc123abc");

        assertEquals("", model.newPassword.get());
        assertEquals("", model.confirmPassword.get());
    }

    @Test
    public void anUnregisteredPhoneGetsNoCodeAndTheButtonIsFreeAgain() {
        ResetPasswordViewModel model = Host.viewModel(screen);
        binding.resetPasswordPhone.setText("13999999999");

        binding.resetPasswordGetCode.performClick();

        Steps.awaitToast("This phone number is not registered");
        // After the refusal the countdown field is back to the "get again" text, so the button no
        // longer counts down.
        assertEquals(Steps.text(R.string.get_verification_code_again), model.codeCountDown.get());
    }
}
