package com.aldazo.mesregles;

import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a horizontal swipe over the calendar into a one-month step.
 */
class MonthSwipeTouchListener implements View.OnTouchListener {
    final MainActivity owner;

    MonthSwipeTouchListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // 0 is ACTION_DOWN: remember where the finger went down.
            case 0:
                this.owner.touchX = event.getX();
                break;
            // 1 is ACTION_UP, and touchY holds the lift-off x. Moving right goes back a month,
            // moving left goes forward, and no movement keeps the month.
            case 1:
                this.owner.touchY = event.getX();
                if (this.owner.touchX < this.owner.touchY) {
                    // Field 2 is Calendar.MONTH, so stepping back from January rolls into December
                    // of the previous year.
                    this.owner.calendarCursor.add(2, -1);
                    this.owner.drawCalendar();
                    this.owner.yearMonthLabel.setText(new StringBuilder(String.valueOf(this.owner.calendarCursor.get(1))).append(this.owner.getString(R.string.mainYear)).append(this.owner.calendarCursor.get(2) + 1).append(this.owner.getString(R.string.mainMonth)).toString());
                }
                if (this.owner.touchX > this.owner.touchY) {
                    this.owner.calendarCursor.add(2, 1);
                    this.owner.drawCalendar();
                    this.owner.yearMonthLabel.setText(new StringBuilder(String.valueOf(this.owner.calendarCursor.get(1))).append(this.owner.getString(R.string.mainYear)).append(this.owner.calendarCursor.get(2) + 1).append(this.owner.getString(R.string.mainMonth)).toString());
                    break;
                }
                break;
        }
        // Returning true for every event, the down event included, keeps the up event coming.
        return true;
    }
}
