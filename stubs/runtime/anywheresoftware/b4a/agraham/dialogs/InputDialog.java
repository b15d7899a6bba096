// Stand-in for the dialogs library's InputDialog.DateDialog (outside code that no registry serves): a real
// DatePicker in a modal dialog, shown through the runtime's Msgbox.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.DatePicker;

import java.util.GregorianCalendar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;

public class InputDialog {
	public static class DateDialog {
		private int year, month, dayOfMonth;
		private int response = Common.DialogResponse.CANCEL;
		private long dateTicks;

		public void setYear(int year) {
			this.year = year;
		}

		public void setMonth(int month) {
			this.month = month;
		}

		public void setDayOfMonth(int dayOfMonth) {
			this.dayOfMonth = dayOfMonth;
		}

		/** Blocks until answered; an empty caption leaves its button out. Returns a DialogResponse. */
		public int Show(String title, String text, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			// The icon argument is ignored in this stub, while the dialogs library's DateDialog
			// shows it in the dialog.
			DatePicker picker = new DatePicker(ba.context);
			picker.updateDate(year, month - 1, dayOfMonth);
			response = Common.DialogResponse.CANCEL;
			DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					response = which;
				}
			};
			AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(text).setView(picker);
			if (positive.length() > 0)
				b.setPositiveButton(positive, answer);
			if (cancel.length() > 0)
				b.setNeutralButton(cancel, answer);
			if (negative.length() > 0)
				b.setNegativeButton(negative, answer);
			Msgbox.showModal(b.create());
			dateTicks = new GregorianCalendar(picker.getYear(), picker.getMonth(), picker.getDayOfMonth()).getTimeInMillis();
			return response;
		}

		public int getResponse() {
			return response;
		}

		public long getDateTicks() {
			return dateTicks;
		}
	}
}
