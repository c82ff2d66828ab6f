/*
 * Holds the start, end and title strings of one schedule entry, which ScheduleAdapter reads to
 * fill a list row; each field is null until set.
 */
package com.aldazo.mesregles.schedule;

public class ScheduleItem {

	private String start;
	private String end;
	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String text) {
		this.title = text;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String text) {
		this.start = text;
	}

	public String getEnd() {
		return end;
	}

	public void setEnd(String text) {
		this.end = text;
	}
}
