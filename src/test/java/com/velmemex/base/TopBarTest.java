/*
 * Checks switching the selected class from the main screen's top bar. Once the bar shows a logo
 * and a class name and the institution name is saved, the test opens the study tab and taps the
 * bar's right area to show the class popup. It picks the class that is not selected and waits
 * until the backend records it. It then expects the popup closed, the local selection and the
 * bar's name updated, and the new id announced on Messenger. The server's selection and the
 * listener are restored in finally.
 */
package com.velmemex.base;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.viewModel.TopBarViewModel;
import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Screen;
import com.velmemex.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's top bar: logo, institution, the user's classes and switching between them. */
@RunWith(RobolectricTestRunner.class)
public class TopBarTest {

    @Test
    public void switchingTheClassSavesItLocallyAndOnTheServerAndTellsTheOtherScreens() {
        BackendServer server = Host.backend();
        Host.logIn("13800000001", "123456");
        // Saved so that finally can undo the switch in the shared backend state.
        int before = server.state().userByPhone("13800000001").selectedClassId;
        List<Integer> told = new ArrayList<>();
        Messenger.getDefault().register(this, UserClassInfoUtils.USER_SELECT_CLASS_INFO_CHANGED, Integer.class, told::add);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TopBarViewModel bar = Host.viewModel(main);
            // All three values must be filled before the class name is compared, because they
            // arrive from separate requests.
            Host.await("top bar", () -> !bar.logoImageUrl.get().isEmpty() && !bar.className.get().isEmpty()
                    && !SPUtils.getInstance().getString("TrainingInstitutionName").isEmpty());
            assertEquals(UserClassInfoUtils.getUserSelectClassName(), bar.className.get());

            View study = Screen.find(Screen.root(main), "学习");
            // Climbs from the tab's label to the enclosing BaseTabItem, so that performClick goes
            // to the tab item rather than its text.
            while (!(study instanceof me.majiajie.pagerbottomtabstrip.item.BaseTabItem)) {
                study = (View) study.getParent();
            }
            study.performClick();
            Host.await("study tab", () -> true);
            Screen.find(Screen.root(main), "top_bar_right_layout").performClick();
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(pop.isShowing());
            ListView list = pop.getContentView().findViewById(R.id.class_pop_window_list);
            assertEquals(2, list.getCount());
            // The popup lists classes 101 and 102 in that order. If 101 is selected, the other
            // class is row 1 (102); otherwise it is row 0 (101).
            int other = UserClassInfoUtils.getUserSelectClassId() == 101 ? 1 : 0;
            int otherId = other == 1 ? 102 : 101;
            // Cleared so that an announcement made during startup cannot satisfy the check at the
            // end.
            told.clear();
            // The row's view, position and id are passed; here the id equals the position.
            list.performItemClick(list.getChildAt(other), other, other);
            Host.await("server", () -> server.state().userByPhone("13800000001").selectedClassId == otherId);

            assertFalse(pop.isShowing());
            assertEquals(otherId, UserClassInfoUtils.getUserSelectClassId());
            assertEquals(UserClassInfoUtils.getUserSelectClassName(), bar.className.get());
            assertTrue(told.contains(otherId));
        } finally {
            Messenger.getDefault().unregister(this);
            server.state().userByPhone("13800000001").selectedClassId = before;
        }
    }
}
