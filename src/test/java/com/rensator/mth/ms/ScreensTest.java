package com.rensator.mth.ms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.DatePicker;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The screens that main's buttons open: 3D history, records of a date, tips. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * This is the main activity started before each test; the tests click its buttons.
	 */
	main m;

	@Before
	public void start() throws Exception {
		Host.backend();
		m = Host.start().get();
	}

	@After
	public void stop() {
		Host.server.stop(0);
	}

	/** Clicks the date button; the dialog is answered, from the main queue, with the date and the button. */
	void searchByDate(final int button) {
		// The answer is posted before the click because, while the modal dialog waits, it runs
		// queued messages; this runnable runs inside that wait and closes the dialog.
		new android.os.Handler(Looper.getMainLooper()).post(() -> {
			AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Search By Date", shadowOf(dialog).getTitle().toString());
			// DatePicker months count from 0, so 11 with day 14 means December 14, 2026, which
			// reaches record_ as 12-14-2026.
			Host.views(dialog.getWindow().getDecorView(), DatePicker.class, new ArrayList<>()).get(0).updateDate(2026, 11, 14);
			// The click calls the dialog's listener, which stores the button as the response, and
			// closes the dialog. That ends the modal wait.
			dialog.getButton(button).performClick();
		});
		m._sbd.getObject().performClick();
		// Runs whatever the click and the answer left on the main queue before the test checks the
		// result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void threeDButtonListsTheHistory() throws Exception {
		m._thdbtn.getObject().performClick();
		thdhistory t = Host.open(thdhistory.class);
		// The history shows one date and number per line, latest date first.
		Host.until(() -> t._lb.getText().equals("12-16-2026    538\n12-01-2026    207\n11-16-2026    914\n"));
	}

	@Test
	public void dateYesOpensTheRecordsOfThatDate() throws Exception {
		searchByDate(DialogInterface.BUTTON_POSITIVE);
		// The chosen date is kept in record_'s static _ssdate, in month-day-year form.
		assertEquals("12-14-2026", record_._ssdate);
		record_ r = Host.open(record_.class);
		Host.until(() -> r._lb.getText().equals("12-14-2026\n12:00 PM    64\n4:30 PM    09\n"
				+ "9:30 AM    Modern 52    Internet 38\n2:00 PM    Modern 17    Internet 95\n"));
	}

	@Test
	public void dateNoOpensNothing() {
		searchByDate(DialogInterface.BUTTON_NEGATIVE);
		// After the negative button, no activity has been started.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void tipButtonListsTheTips() throws Exception {
		m._tipbtn.getObject().performClick();
		gift g = Host.open(gift.class);
		Host.until(() -> g._lb.getText().contains("Morning tip:  23, 58\nEvening tip:  41\nWeekly tip:  07, 19, 86"));
		// A height above zero shows the tip text was laid out, not only set.
		assertTrue(g._lb.getHeight() > 0);
	}
}
