// Stand-in for CalendarView (com.haibin.calendarview), which is not served. Only what the project uses.
package com.haibin.calendarview;

import android.content.Context;

/**
 * A single row of seven days.
 */
public abstract class BaseWeekView extends BaseView {

    public BaseWeekView(Context context) {
        super(context);
    }
}
