/*
 * Formats activity-range probe events as one line each and appends them to the day file under the
 * probe directory.
 */
package com.velmemex.base.probe;

import me.goldze.mvvmhabit.utils.KLog;

public class ActivityProbeAction extends AbstractBaseProbeAction {
    public ActivityProbeAction(boolean enableProbe, String fileName) {
        super(enableProbe, fileName);
    }

    @Override
    public void insert(int actionId, int videoId, String... extras) {
        // Logs before the switch check, so events are logged even when this probe is disabled.
        KLog.e("probe:ActivityProbeAction insert:" + actionId);
        if (!this.enableProbe) {
            return;
        }
        if (stringBuilder == null) {
            stringBuilder = new StringBuilder();
        }
        stringBuilder.delete(0, stringBuilder.length());
        stringBuilder.append(getNow()).append(SEPARATOR_BASE).append((actionId)).append(SEPARATOR_BASE).append((videoId));
        if (extras != null && extras.length > 0) {
            stringBuilder.append(SEPARATOR_BASE);
            for (String extra : extras) {
                // Every extra, the last included, gets a trailing "#": actionId 2001, videoId 7
                // and extras a and b give "<time>|2001|7|a#b#".
                stringBuilder.append(extra).append(SEPARATOR_EXTRAS);
            }
        }
        stringBuilder.append("\n");
        write(stringBuilder.toString());
    }
}
