// Stand-in for the CardView library's CardViewWrapper (outside code that no registry serves): a panel with a
// rounded solid background.
package de.amberhome.objects;

import android.graphics.drawable.GradientDrawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class CardViewWrapper extends PanelWrapper {
	/**
	 * A plain drawable: no shadow or elevation, unlike the library's CardView.
	 */
	private final GradientDrawable background = new GradientDrawable();

	@Override
	public void Initialize(BA ba, String eventName) {
		super.Initialize(ba, eventName);
		getObject().setBackground(background);
	}

	@Override
	public void setColor(int color) {
		background.setColor(color);
	}

	public void setCornerRadius(float radius) {
		background.setCornerRadius(radius);
	}
}
