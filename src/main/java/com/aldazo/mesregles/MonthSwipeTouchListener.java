/*
 * Turns a horizontal swipe into a month change. The x position from the press is kept in touchX on
 * the activity, and on release it is compared with releaseX. The result moves calendarCursor by
 * one month, redraws the calendar and relabels yearMonthLabel.
 */
package com.aldazo.mesregles;

import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

class MonthSwipeTouchListener implements View.OnTouchListener {
    final MainActivity owner;

    MonthSwipeTouchListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only down and up are handled; move and all other actions match no case and change
        // nothing.
        switch (event.getAction()) {
            // Remember where the finger went down.
            case MotionEvent.ACTION_DOWN:
                this.owner.touchX = event.getX();
                break;
            // Moving right goes back a month, moving left goes forward, and no movement keeps the
            // month.
            case MotionEvent.ACTION_UP:
                this.owner.releaseX = event.getX();
                if (this.owner.touchX < this.owner.releaseX) {
                    // Stepping back from January rolls into December of the previous year.
                    this.owner.calendarCursor.add(Calendar.MONTH, -1);
                    this.owner.drawCalendar();
                    // Calendar.MONTH is zero-based, so 11 is shown as 12 between the mainYear and
                    // mainMonth strings.
                    this.owner.yearMonthLabel.setText(this.owner.calendarCursor.get(Calendar.YEAR) + this.owner.getString(R.string.mainYear) + (this.owner.calendarCursor.get(Calendar.MONTH) + 1) + this.owner.getString(R.string.mainMonth));
                }
                if (this.owner.touchX > this.owner.releaseX) {
                    this.owner.calendarCursor.add(Calendar.MONTH, 1);
                    this.owner.drawCalendar();
                    this.owner.yearMonthLabel.setText(this.owner.calendarCursor.get(Calendar.YEAR) + this.owner.getString(R.string.mainYear) + (this.owner.calendarCursor.get(Calendar.MONTH) + 1) + this.owner.getString(R.string.mainMonth));
                    break;
                }
                break;
        }
        // Returning true marks every event consumed, including ones the switch ignores.
        return true;
    }
}
