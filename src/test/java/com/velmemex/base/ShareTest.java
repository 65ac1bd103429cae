/*
 * Opens ShareActivity with a link, a title and a text, then checks that its grid offers four
 * targets. It clicks the first target and reads the intent started for a result, which must
 * address the WeChat app's package and carry the link in EXTRA_TEXT. Sending RESULT_OK back must
 * show the success toast and finish the sheet.
 */
package com.velmemex.base;

import android.app.Activity;
import android.content.Intent;

import com.velmemex.base.databinding.OpenShareWindowBinding;
import com.velmemex.base.share.ShareActivity;
import com.velmemex.educationapp.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The share sheet hands the link to the chosen platform's app (Umeng stand-in) and closes on its answer. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void weChatShareGoesToTheWeChatAppAndTheSheetClosesOnItsAnswer() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("ShareLink", "http://share/101").putExtra("ShareTitle", "App").putExtra("ShareContent", "Class 101");
        ShareActivity sheet = Robolectric.buildActivity(ShareActivity.class, open).setup().get();
        OpenShareWindowBinding binding = Host.binding(sheet);
        assertEquals(4, binding.gridView1.getChildCount());

        // The first grid cell is the WeChat target, as the package check below confirms.
        binding.gridView1.getChildAt(0).performClick();
        Host.await("share", () -> true);
        Intent sent = shadowOf(sheet).getNextStartedActivityForResult().intent;
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("http://share/101"));

        // receiveResult delivers the answer through onActivityResult, with the request code the
        // intent was started with.
        shadowOf(sheet).receiveResult(sent, Activity.RESULT_OK, null);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isFinishing());
    }
}
