// Stand-in for the B4A runtime's B4AMenuItem (outside code that no registry serves): an item of the options menu.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

public class B4AMenuItem {
	public String title;
	public Drawable drawable;
	public String eventName;
	public boolean addToBar;
}
