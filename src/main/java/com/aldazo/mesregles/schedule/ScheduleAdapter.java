/*
 * Shows a list of ScheduleItem objects as rows of the list_data layout, filling the start, end and
 * title text views of each row and reusing recycled row views.
 */
package com.aldazo.mesregles.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.aldazo.mesregles.R;

import java.util.List;

public class ScheduleAdapter extends ArrayAdapter<Object>{

	private LayoutInflater inflater;

	public ScheduleAdapter(Context context, int textViewResourceId, List<Object> objects) {
		super(context, textViewResourceId, objects);

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// Every element in the backing list must be a ScheduleItem, or this cast throws
		// ClassCastException.
		ScheduleItem item = (ScheduleItem)getItem(position);

		// Reusing convertView avoids inflating a new row every time the list scrolls.
		if (convertView != null)
		{
			view = convertView;
		}
		else
		{
			view = inflater.inflate(R.layout.list_data, null);
		}

		TextView start = (TextView) view.findViewById(R.id.scheduleStart);
		start.setText(item.getStart());

		TextView end = (TextView) view.findViewById(R.id.scheduleEnd);
		end.setText(item.getEnd());

		TextView title = (TextView) view.findViewById(R.id.scheduleTitle);
		title.setText(item.getTitle());

		return view;
	}

}
