package com.velmemex.base.base;

import android.app.Application;

/**
 * A module's startup steps, run by the Application: onInitAhead at once, onInitLow once the user
 * has agreed to the privacy terms.
 */
public interface IModuleInit {
    boolean onInitAhead(Application application);

    boolean onInitLow(Application application);
}
