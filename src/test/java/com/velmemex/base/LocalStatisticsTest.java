/*
 * Checks the device's store of study records, which LocalStatisticsManager keeps as one shared
 * instance. The first test writes a record for section 401, lets it age past a second, updates it
 * to 45 s and closes it, then starts MainActivity and waits until the backend's progress shows 45
 * s and the store is empty. The second checks that a key update and a forced delete arriving after
 * onDestroy still leave the store empty. Both tests clear the store first, because its contents
 * outlive a single test.
 */
package com.velmemex.base;

import com.velmemex.base.bean.ClassInfoBean;
import com.velmemex.base.statistics.LocalStatisticsManager;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.educationapp.host.Host;
import com.velmemex.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;

import stubserver.BackendServer;
import stubserver.State;

import static org.junit.Assert.assertEquals;

/** Study records kept on the device while offline are sent when the main screen starts, then dropped. */
@RunWith(RobolectricTestRunner.class)
public class LocalStatisticsTest {

    @Test
    public void storedRecordsAreSyncedAtTheNextStartAndTheAcceptedOnesRemoved() {
        BackendServer server = Host.backend();
        Host.logIn("13800000001", "123456");
        ClassInfoBean selected = new ClassInfoBean();
        selected.setClassId(101);
        selected.setClassName("Software Testing Basics");
        UserClassInfoUtils.saveUserSelectClassInfo(selected);
        // The sync writes into this same progress object, since the test later waits for its
        // lastStudyTime to read 45. Its values are saved here and put back in finally so that
        // later tests see the original progress.
        State.Progress progress = server.state().progress(server.state().userByPhone("13800000001").userId, 401);
        int last = progress.lastStudyTime;
        int total = progress.totalTime;
        LocalStatisticsManager records = LocalStatisticsManager.getInstance();
        // Clearing first makes the size checks count only the record this test inserts.
        records.clearAllRecords();
        try {
            records.insertRecords(401, 30, false, "Course", "1.1 Why we test", 1, 9401, RuntimeEnvironment.getApplication());
            long start = System.currentTimeMillis();
            // Waits until more than 1100 ms of real time has passed before the update, so the
            // record spans over a second of study.
            Host.await("a heartbeat of study", () -> System.currentTimeMillis() - start > 1100);
            records.updateRecords(45, false);
            assertEquals(1, records.getRecordsSize());
            records.onDestroy(false);

            // Starting the main screen triggers the upload. The first wait passes once the server
            // holds the record's 45 s, and the second once the accepted record has left the store.
            Robolectric.buildActivity(MainActivity.class).setup();
            Host.await("sync", () -> progress.lastStudyTime == 45);
            Host.await("accepted record dropped", () -> records.getRecordsSize() == 0);
        } finally {
            progress.lastStudyTime = last;
            progress.totalTime = total;
        }
    }

    @Test
    public void heartbeatAnswersAfterThePlayerClosedChangeNothing() {
        Host.logIn("13800000001", "123456");
        LocalStatisticsManager records = LocalStatisticsManager.getInstance();
        records.clearAllRecords();
        BigInteger id = records.insertRecords(401, 30, false, "Course", "1.1 Why we test", 1, 9401, RuntimeEnvironment.getApplication());
        records.onDestroy(false);

        // These calls reach the manager after onDestroy, as a late heartbeat answer would. The
        // record must stay gone, so the count is zero.
        records.updateKeyId("late-key", 401);
        records.deleteRecord(id, true);
        assertEquals(0, records.getRecordsSize());
        records.clearAllRecords();
    }
}
