/*
 * Opens MainActivity's options menu under Robolectric and checks its two items. The first item
 * starts a view intent for the portal page. The second shows a feedback AlertDialog: its negative
 * button starts nothing, and its positive button, through FeedPositiveClickListener, starts a
 * SENDTO intent to the feedback address. Started intents are read back from the shadow activity,
 * one per call.
 */
package com.aldazo.mesregles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {

	private final MainActivity activity = MonthScreenTest.start();

	private Menu openMenu() {
		activity.openOptionsMenu();
		// Idling the main looper lets the posted menu work finish before the menu is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getOptionsMenu();
	}

	@Test
	public void portalItemOpensThePortalPage() {
		Menu menu = openMenu();
		assertEquals(2, menu.size());
		assertEquals(activity.getString(R.string.menu_portal), menu.getItem(0).getTitle().toString());
		assertEquals(activity.getString(R.string.menu_feed), menu.getItem(1).getTitle().toString());

		// Items are looked up by id: Menu.FIRST for the portal and Menu.FIRST + 1 for feedback.
		menu.performIdentifierAction(Menu.FIRST, 0);

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://portal.example/", intent.getDataString());
	}

	private AlertDialog feedbackDialog() {
		openMenu().performIdentifierAction(Menu.FIRST + 1, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.feed_title), shadowOf(dialog).getTitle().toString());
		assertEquals(activity.getString(R.string.feed_message), shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void feedbackItemAsksThenOpensMailToTheFeedbackAddress() {
		AlertDialog dialog = feedbackDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// A null next intent shows that the negative button only dismissed the dialog.
		assertNull(shadowOf(activity).getNextStartedActivity());

		feedbackDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, intent.getAction());
		// The data is "mailto:" followed by the activity's feedEmail.
		assertEquals("mailto:feedback@app.example", intent.getDataString());
	}
}
