/*
 * Changes each profile field through its screen and checks both the user's server record and the
 * local values in UserInfoUtils. Each edit test makes a new account and opens its profile with
 * Me.profile. It then clicks a row, follows the screen it starts, fills the view model and saves,
 * and waits for the server record to change. The ID-card test instead calls IDCardValidate
 * directly.
 */
package com.velmemex.user;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.NumberPicker;

import androidx.fragment.app.FragmentActivity;

import com.velmemex.base.utils.IDCardValidate;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Screen;
import com.velmemex.user.activity.ChoosePicActivity;
import com.velmemex.user.viewmodel.ChangeIdViewModel;
import com.velmemex.user.viewmodel.ChangePhoneViewModel;
import com.velmemex.user.viewmodel.ChoosePicViewModel;
import com.velmemex.user.viewmodel.UserInfoViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.goldze.mvvmhabit.bus.Messenger;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen: each field is changed on the server and shown. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    @Test
    public void sexAndBirthdayAreSavedAndShown() {
        // A new account is used, so these edits leave the seeded accounts untouched.
        State.User user = Me.newUser("abc123");
        FragmentActivity info = Me.profile(user);
        // A new account has no real name, so the profile shows the phone number.
        Me.assertShown(info, user.phone);

        Me.click(info, "性别");
        Me.click(info, "女");
        Me.click(info, "确定");
        // Choosing the option and confirming stores the sex on the server as "1".
        Host.await("sex saved", () -> "1".equals(user.sex));
        Me.awaitShown(info, "女");

        Me.click(info, "年龄");
        // The birthday picker is a dialog, so its year, month and day pickers are set directly
        // before confirming.
        Dialog picker = Screen.shownDialog();
        ((NumberPicker) picker.findViewById(R.id.dp_year)).setValue(2000);
        ((NumberPicker) picker.findViewById(R.id.dp_month)).setValue(5);
        ((NumberPicker) picker.findViewById(R.id.dp_day)).setValue(6);
        picker.findViewById(R.id.dp_confirm).performClick();
        // The server gets the date zero-padded, so month 5 and day 6 become 2000-05-06.
        Host.await("birthday saved", () -> "2000-05-06".equals(user.birthday));
        // The shown age is expected to be the current year minus 2000, with month and day not
        // taken into account.
        String age = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 2000);
        Me.awaitShown(info, age);
        assertEquals("2000-05-06", UserInfoUtils.getBirthday());
    }

    @Test
    public void aPhotoBecomesTheAvatar() {
        State.User user = Me.newUser("abc123");
        FragmentActivity info = Me.profile(user);
        Me.click(info, "头像");
        FragmentActivity choose = Me.follow();
        assertTrue(choose instanceof ChoosePicActivity);

        Me.click(choose, "拍照");
        // The test grants the camera permission and answers the permission request itself. That
        // answer is what makes the app start the capture intent.
        shadowOf(choose.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        choose.onRequestPermissionsResult(ChoosePicViewModel.REQUEST_CAMERA_PERMISSION,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent camera = Me.started();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The result carries a 320 × 240 bitmap in the data extra, the form a capture intent
        // returns without an output file.
        shadowOf(choose).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)));

        Host.await("avatar uploaded", () -> !user.picUrl.isEmpty() && choose.isFinishing());
        // The local avatar URL must end with the server's path, so it may carry a prefix in front
        // of that path.
        assertTrue(UserInfoUtils.getPicUrl().endsWith(user.picUrl));
        UserInfoViewModel model = Host.viewModel(Me.fragment(info));
        assertEquals(UserInfoUtils.getPicUrl(), model.picUrl.get());
    }

    @Test
    public void aNewPhoneNeedsItsSmsCode() {
        State.User user = Me.newUser("abc123");
        FragmentActivity info = Me.profile(user);
        Me.click(info, "手机号");
        FragmentActivity change = Me.follow();
        ChangePhoneViewModel model = Host.viewModel(Me.fragment(change));
        // The new number starts with 137 and ends in the user id, so it differs from the account's
        // own number, which starts with 139.
        String phone = String.format("137%08d", user.userId);

        model.phone.set(phone);
        Me.click(change, "获取验证码");
        Host.await("sms code", () -> Host.backend().lastSmsCode(phone) != null);
        // Prefixing the real code with x makes it wrong, so the change is refused and the server
        // phone still starts with 139.
        model.code.set("x" + Host.backend().lastSmsCode(phone));
        Me.click(change, "确定");
        Host.await("refused", () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(user.phone.startsWith("139"));

        model.code.set(Host.backend().lastSmsCode(phone));
        Me.click(change, "确定");
        Host.await("phone changed", () -> phone.equals(user.phone) && change.isFinishing());
        assertEquals(phone, UserInfoUtils.getPhone());
        Me.awaitShown(info, phone);
    }

    @Test
    public void realNameNicknameAndIdCardAreSaved() {
        State.User user = Me.newUser("abc123");
        FragmentActivity info = Me.profile(user);
        List<String> namesAtRefresh = new ArrayList<>();
        // The listener records the locally stored real name each time a refresh message is sent.
        // This lets the test check that the name was saved before the first refresh.
        Messenger.getDefault().register(this, "token_userviewmodel_refresh", () -> namesAtRefresh.add(UserInfoUtils.getRealName()));
        // Every field is edited through the same view model's cardNo field. The first ID number
        // has an invalid last digit; the second is valid and ends in X.
        String[][] edits = {{"姓名", "Li Si"}, {"昵称", "lisi"}, {"身份证号", "110105194912310021"}, {"身份证号", "11010519491231002X"}};
        for (String[] edit : edits) {
            Me.click(info, edit[0]);
            FragmentActivity change = Me.follow();
            ChangeIdViewModel model = Host.viewModel(Me.fragment(change));
            model.cardNo.set(edit[1]);
            Me.click(change, "保存");
            // The invalid card is the only edit ending in 21; it is refused with a toast, and the
            // server cardNo stays empty.
            if (edit[1].endsWith("21")) {
                assertEquals("身份证无效，不是合法的身份证号码", ShadowToast.getTextOfLatestToast());
                assertEquals("", user.cardNo);
                continue;
            }
            Host.await(edit[0] + " saved", change::isFinishing);
        }
        assertEquals("Li Si", user.realName);
        assertEquals("lisi", user.nickName);
        // The number saved with X is stored on the server with a lower-case x.
        assertEquals("11010519491231002x", user.cardNo);
        assertEquals("Li Si", UserInfoUtils.getRealName());
        assertEquals("Li Si", namesAtRefresh.get(0));
        Me.awaitShown(info, "11010519491231002x");
    }

    @Test
    public void idCardNumbersAreChecked() {
        // A valid number is returned unchanged, with the case of the last letter kept; otherwise a
        // message is returned. The refusals cover a 16-digit number, a letter before the last
        // place, region code 000105, month 13 and year 2999.
        assertEquals("11010519491231002X", IDCardValidate.validate_effective("11010519491231002X", false));
        assertEquals("11010519491231002x", IDCardValidate.validate_effective("11010519491231002x", false));
        assertEquals("身份证号码长度应该为18位", IDCardValidate.validate_effective("1101051949123100", false));
        assertEquals("身份证号码除最后一位外都应为数字", IDCardValidate.validate_effective("1101051949123A002X", false));
        assertEquals("身份证地区编码错误", IDCardValidate.validate_effective("00010519491231002X", false));
        assertEquals("身份证生日无效", IDCardValidate.validate_effective("110105194913310021", false));
        assertEquals("身份证生日不在有效范围", IDCardValidate.validate_effective("110105299912310021", false));
    }
}
