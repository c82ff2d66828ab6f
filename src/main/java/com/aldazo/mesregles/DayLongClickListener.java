/*
 * Turns a long-pressed day button into its day of the month in selectedDay, then calls
 * addNewSchedule.
 */
package com.aldazo.mesregles;

import android.view.View;

import java.util.Calendar;

class DayLongClickListener implements View.OnLongClickListener {
    final MainActivity owner;

    DayLongClickListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        // Uses a clone set to day 1, leaving calendarCursor untouched; Calendar.SUNDAY is 1 for
        // firstWeekday.
        Calendar cal = (Calendar) this.owner.calendarCursor.clone();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        this.owner.dayCounter = cal.get(Calendar.DAY_OF_MONTH);
        this.owner.firstWeekday = cal.get(Calendar.DAY_OF_WEEK);
        this.owner.daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // dayButtons[i - 1] holds day i - firstWeekday + 1; with firstWeekday 4, dayButtons[12] is
        // day 10.
        for (int i = this.owner.firstWeekday; i <= (this.owner.firstWeekday + this.owner.daysInMonth) - 1; i++) {
            this.owner.dayCounter++;
            if (this.owner.dayButtons[i - 1] == v) {
                this.owner.selectedDay = this.owner.dayCounter - 1;
            }
        }
        this.owner.addNewSchedule(v);
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
