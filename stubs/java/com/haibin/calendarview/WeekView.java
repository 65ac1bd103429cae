// Stand-in for CalendarView (com.haibin.calendarview), which is not served. Only what the project uses.
package com.haibin.calendarview;

import android.content.Context;

/**
 * Base of custom week rows: subclasses draw the selection, scheme mark and text of each day.
 */
public abstract class WeekView extends BaseWeekView {

    public WeekView(Context context) {
        super(context);
    }
}
