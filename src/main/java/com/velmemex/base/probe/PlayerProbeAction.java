/*
 * Records player-range probe events as one pipe-separated line per call, appended to the day file.
 */
package com.velmemex.base.probe;

import me.goldze.mvvmhabit.utils.KLog;

public class PlayerProbeAction extends AbstractBaseProbeAction {
    public PlayerProbeAction(boolean enableProbe, String fileName) {
        super(enableProbe, fileName);
    }

    @Override
    public void insert(int actionId, int videoId, String... extras) {
        KLog.e("probe:insert:" + actionId);
        // When built disabled, insert writes nothing; ProbeManager builds a new instance on each
        // enable call to change this.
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
                stringBuilder.append(extra).append(SEPARATOR_EXTRAS);
            }
        }
        // Each line ends with a newline, so consecutive events stay on separate lines, including
        // those from other probes sharing the file.
        stringBuilder.append("\n");
        write(stringBuilder.toString());
    }
}
