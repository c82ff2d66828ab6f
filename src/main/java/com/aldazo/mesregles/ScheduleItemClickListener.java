/*
 * Opens the confirm dialog for a tapped schedule list row. The row position goes into
 * selectedScheduleId, and scheduleIds maps it to the id whose title, summary, start and end dates,
 * hours and minutes are queried into the activity's parallel arrays. Each returned row fills a
 * dialog's labels and wires edit, delete and close handlers that later read this shared state.
 */
package com.aldazo.mesregles;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

class ScheduleItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity owner;

    ScheduleItemClickListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes scheduleIds; the edit and delete handlers reuse it through
        // selectedScheduleId.
        this.owner.selectedScheduleId = position;
        // Each queryColumn call takes a column name from string resources and the same id,
        // returning one array per column. The loop below reads index i from all eight arrays, so
        // each must be at least as long as scheduleTitles.
        this.owner.scheduleTitles = this.owner.database.queryColumn(this.owner.getString(R.string.db_title), this.owner.scheduleIds[this.owner.selectedScheduleId]);
        this.owner.scheduleSummaries = this.owner.database.queryColumn(this.owner.getString(R.string.db_summary), this.owner.scheduleIds[this.owner.selectedScheduleId]);
        this.owner.scheduleStartDates = this.owner.database.queryColumn(this.owner.getString(R.string.db_start_date), this.owner.scheduleIds[this.owner.selectedScheduleId]);
        this.owner.scheduleStartHours = this.owner.database.queryColumn(this.owner.getString(R.string.db_start_time_hour), this.owner.scheduleIds[this.owner.selectedScheduleId]);
        this.owner.scheduleStartMinutes = this.owner.database.queryColumn(this.owner.getString(R.string.db_start_time_minute), this.owner.scheduleIds[this.owner.selectedScheduleId]);
        this.owner.scheduleEndDates = this.owner.database.queryColumn(this.owner.getString(R.string.db_end_date), this.owner.scheduleIds[this.owner.selectedScheduleId]);
        this.owner.scheduleEndHours = this.owner.database.queryColumn(this.owner.getString(R.string.db_end_time_hour), this.owner.scheduleIds[this.owner.selectedScheduleId]);
        this.owner.scheduleEndMinutes = this.owner.database.queryColumn(this.owner.getString(R.string.db_end_time_minute), this.owner.scheduleIds[this.owner.selectedScheduleId]);
        // An empty result shows no dialog. Each pass builds a new dialog and reassigns confirmDialog,
        // so that field, and every handler that cancels it, refers to the last one.
        for (int i = 0; i < this.owner.scheduleTitles.length; i++) {
            this.owner.confirmDialog = new Dialog(this.owner, R.style.Theme_ConfirmDialog);
            this.owner.confirmDialog.setContentView(R.layout.confirm_dialog);
            final Button closeButton = (Button) this.owner.confirmDialog.findViewById(R.id.dialogClose);
            final Button deleteButton = (Button) this.owner.confirmDialog.findViewById(R.id.scheduleDelete);
            final Button editButton = (Button) this.owner.confirmDialog.findViewById(R.id.scheduleEdit);
            // The activity's label fields are rebound to this pass's dialog, overwriting those
            // from earlier passes.
            this.owner.titleLabel = (TextView) this.owner.confirmDialog.findViewById(R.id.confirmTitle);
            this.owner.summaryLabel = (TextView) this.owner.confirmDialog.findViewById(R.id.confirmSummary);
            this.owner.startDateLabel = (TextView) this.owner.confirmDialog.findViewById(R.id.confirmStartDate);
            this.owner.startTimeLabel = (TextView) this.owner.confirmDialog.findViewById(R.id.confirmStartTime);
            this.owner.endDateLabel = (TextView) this.owner.confirmDialog.findViewById(R.id.confirmEndDate);
            this.owner.endTimeLabel = (TextView) this.owner.confirmDialog.findViewById(R.id.confirmEndTime);
            this.owner.titleLabel.setText(this.owner.scheduleTitles[i]);
            this.owner.summaryLabel.setText(this.owner.scheduleSummaries[i]);
            this.owner.startDateLabel.setText(this.owner.scheduleStartDates[i] + " ");
            // Stored hours and minutes go through Integer.valueOf and formatTwoDigits to build the
            // hours:minutes text, so stored 13 and 45 read 13:45.
            this.owner.startTimeLabel.setText(this.owner.dateHelper.formatTwoDigits(Integer.valueOf(this.owner.scheduleStartHours[i])) + ":" + this.owner.dateHelper.formatTwoDigits(Integer.valueOf(this.owner.scheduleStartMinutes[i])));
            this.owner.endDateLabel.setText(this.owner.scheduleEndDates[i] + " ");
            this.owner.endTimeLabel.setText(this.owner.dateHelper.formatTwoDigits(Integer.valueOf(this.owner.scheduleEndHours[i])) + ":" + this.owner.dateHelper.formatTwoDigits(Integer.valueOf(this.owner.scheduleEndMinutes[i])));
            // The handlers read confirmDialog and selectedScheduleId when pressed, not when attached.
            editButton.setOnClickListener(new EditButtonClickListener(this));
            deleteButton.setOnClickListener(new DeleteButtonClickListener(this));
            closeButton.setOnClickListener(new ConfirmCloseClickListener(this));
            // Every pass shows its dialog, so two returned rows leave two dialogs open.
            this.owner.confirmDialog.show();
        }
    }
}
