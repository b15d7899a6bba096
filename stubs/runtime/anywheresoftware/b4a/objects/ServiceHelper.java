// Stand-in for the B4A runtime's ServiceHelper (outside code that no registry serves): the starter service
// is started before an activity's first layout, which waits until the starter has been created.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		private static Runnable waitForLayout;

		/** Returns true when the starter already runs; else starts it and runs waitForLayout once it is created. */
		public static boolean startFromActivity(Activity activity, BA ba, Runnable waitForLayout, boolean dontStart) {
			Class<?> starter;
			try {
				starter = Class.forName(ba.packageName + ".starter");
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
			if (BA.processBAOf(starter) != null)
				return true;
			StarterHelper.waitForLayout = waitForLayout;
			activity.startService(new Intent(activity, starter));
			return false;
		}

		/** Called by the starter at the end of its creation. */
		public static void runWaitForLayouts() {
			if (waitForLayout != null)
				BA.handler.post(waitForLayout);
			waitForLayout = null;
		}
	}
}
