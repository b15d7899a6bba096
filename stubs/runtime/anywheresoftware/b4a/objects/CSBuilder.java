// Stand-in for the B4A runtime's CSBuilder (outside code that no registry serves): builds styled text;
// each Color or Size styles what is appended until its Pop.
package anywheresoftware.b4a.objects;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
	private final ArrayList<Object> open = new ArrayList<Object>();

	public CSBuilder Initialize() {
		setObject(new SpannableStringBuilder());
		open.clear();
		return this;
	}

	// An open span starts empty and grows with each Append; inner spans are set later, so they win.
	private CSBuilder push(Object span) {
		int at = getObject().length();
		getObject().setSpan(span, at, at, Spanned.SPAN_MARK_POINT);
		open.add(span);
		return this;
	}

	public CSBuilder Color(int color) {
		return push(new ForegroundColorSpan(color));
	}

	public CSBuilder Size(int size) {
		return push(new AbsoluteSizeSpan(size, true));
	}

	public CSBuilder Append(CharSequence text) {
		getObject().append(text);
		return this;
	}

	public CSBuilder Pop() {
		Object span = open.remove(open.size() - 1);
		int start = getObject().getSpanStart(span);
		if (start < getObject().length())
			getObject().setSpan(span, start, getObject().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		else
			getObject().removeSpan(span);
		return this;
	}

	public CSBuilder PopAll() {
		while (!open.isEmpty())
			Pop();
		return this;
	}
}
