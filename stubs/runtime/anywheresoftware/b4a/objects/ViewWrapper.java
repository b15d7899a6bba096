// Stand-in for the B4A runtime's ViewWrapper (outside code that no registry serves): a view whose size and
// place are read back from the layout params it was added with, and whose click raises <event>_click.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;

	protected abstract T newView(Context context);

	public void Initialize(final BA ba, String eventName) {
		this.ba = ba;
		setObject(newView(ba.context));
		getObject().setId(++lastId);
		final String click = eventName.toLowerCase(BA.cul) + "_click";
		if (eventName.length() > 0 && ba.subExists(click))
			getObject().setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(ViewWrapper.this, click);
				}
			});
	}

	private ViewGroup.LayoutParams lp() {
		return getObject().getLayoutParams();
	}

	public int getWidth() {
		return lp().width;
	}

	public int getHeight() {
		return lp().height;
	}

	public int getLeft() {
		return ((BALayout.LayoutParams) lp()).left;
	}

	public int getTop() {
		return ((BALayout.LayoutParams) lp()).top;
	}

	public void setHeight(int height) {
		lp().height = height;
		getObject().requestLayout();
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}
}
