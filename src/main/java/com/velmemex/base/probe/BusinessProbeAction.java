/*
 * Writes business-range probe events as timestamped lines into the day file under the probe
 * directory.
 */
package com.velmemex.base.probe;

import me.goldze.mvvmhabit.utils.KLog;

public class BusinessProbeAction extends AbstractBaseProbeAction {
    public BusinessProbeAction(boolean enableProbe, String fileName) {
        super(enableProbe, fileName);
    }
    @Override
    public void insert(int actionId, int videoId, String... extras) {
        KLog.e("probe:insert:"+actionId);
        if (!this.enableProbe){
            return;
        }
        if (stringBuilder == null){
            stringBuilder = new StringBuilder();
        }
        // The one builder is cleared and reused for every call instead of being allocated per
        // event.
        stringBuilder.delete(0,stringBuilder.length());
        stringBuilder.append(getNow()).append(SEPARATOR_BASE).append((actionId)).append(SEPARATOR_BASE).append((videoId));
        // With no extras the line stops after videoId, for example "<time>|3001|5", with no third
        // separator.
        if(extras != null && extras.length > 0) {
            stringBuilder.append(SEPARATOR_BASE);
            for (String extra : extras) {
                stringBuilder.append(extra).append(SEPARATOR_EXTRAS);
            }
        }
        stringBuilder.append("\n");
        write(stringBuilder.toString());
    }
}
