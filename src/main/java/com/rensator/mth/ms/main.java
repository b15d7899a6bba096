/*
 * Runs the app's main screen, forwarding Android lifecycle, menu and key callbacks to named event
 * subs through one process-wide BA object, and building a scrollable dashboard of cards and labels
 * entirely in code. onCreate waits for the first layout pass, then afterFirstLayout sets up
 * globals and raises activity_create and activity_resume in that order. _activity_create lays out
 * the views, starts an HTTP job that fetches ad units, and enables a 2500 ms timer. Each tick runs
 * a resumable state machine that reads the internal file "set" as JSON, copies its fields into
 * static strings and, after a short sleep, calls _change to show them. The static fields
 * mostCurrent, previousOne and afterFirstLayout are shared between instances and are updated by
 * the lifecycle methods in a fixed order.
 */
package com.rensator.mth.ms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one instance at a time is treated as live, the one held in mostCurrent; most callbacks
 * return early or skip event raising when the calling instance is not that one, so stale instances
 * stay quiet.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static subs below reach every view
	 * through it, so they need a current instance and would throw NullPointerException while it is
	 * null.
	 */
	public static main mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a nonzero width; once true, any further
	 * WaitForLayout run returns at once, so afterFirstLayout runs only once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, then false for every
	 * later instance; it is passed on as the firsttime argument.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process globals of all modules are set up once per
     * process, not once per activity instance.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built on the first onCreate from the application context and kept for the whole process;
	 * events, hooks, timers and HTTP jobs of every instance go through it.
	 */
	public static BA processBA;
    /**
     * Per-instance BA bound to this layout; it stays null until afterFirstLayout, and onResume
     * relies on that null to tell that creation has not finished.
     */
    BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Stays null until addMenuItem is first called; onCreateOptionsMenu treats null as "no menu".
	 */
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it when it is a different object, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // First creation in the process: builds processBA, calls loadHtSubs with this class and
        // records the screen density for BALayout; later creations reuse processBA and skip this
        // block.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.rensator.mth.ms", "com.rensator.mth.ms.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout calls setActivityPaused(false), which happens
        // only after activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        
		// The shared weak reference to the activity BA is cleared here and refilled in
		// afterFirstLayout once the new activityBA exists.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout run below polls again for this new layout instead of
		// returning immediately.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // startFromActivity receives wl; only when it returns true does this method post wl
        // itself, 5 ms later, on BA.handler.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on BA.handler every 5 ms until the root layout has a nonzero width, pins its layout
	 * params to the measured size and then calls afterFirstLayout on the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// A previous run already finished setup for this creation.
			if (afterFirstLayout)
				return;
			// onPause cleared mostCurrent before the layout got a size; polling stops here and no
			// setup happens from this run.
			if (mostCurrent == null)
				return;
            
			// Width 0 means the layout has not been measured yet; there is no retry limit, so
			// polling continues until a width appears or one of the two returns above applies.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Replaces the match-parent params with the measured pixel sizes, for example 1080 by
			// 1920, so the layout keeps that fixed size from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before afterFirstLayout is called so a run already queued returns at once
			// instead of repeating setup.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation, run once the layout has a size: it builds activityBA and the
	 * activity wrapper, runs process and activity globals, raises activity_create then
	 * activity_resume, and finally asks for the options menu to be rebuilt.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; the older one
        // then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.rensator.mth.ms", "com.rensator.mth.ms.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only for the first instance and CREATE is raised with the
        // new objects before the wrapper is reinitialized; on a normal run this whole block is
        // skipped.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.rensator.mth.ms.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals such as _tm, _adloader and _site must exist before
        // _globals and activity_create touch them.
        initializeProcessGlobals();		
        // Raises the globals event, whose handler _globals allocates fresh view wrappers; because
        // this runs on every creation, each instance starts from new wrappers that
        // _activity_create then initializes.
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // The firsttime argument is true only for the first instance in the process, since isFirst
        // is cleared right after this call.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Re-checked because the create event may have run while this instance stopped being
		// current, for example after onPause set mostCurrent to null; the resume steps are then
		// skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later invalidateOptionsMenu is called through reflection so
        // onCreateOptionsMenu runs again and picks up menu items added during create; any failure
        // only prints a stack trace.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
		
        
	}
	/**
	 * Items are appended in call order and duplicates are kept, each becoming its own menu entry
	 * when onCreateOptionsMenu builds the menu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the options menu from menuItems after giving a hook the chance to take over; the
	 * home-button setup runs first and is independent of the items.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // Only when an activity_actionbarhomeclick sub exists is the action bar home button
            // enabled, through reflection; errors are printed and ignored so the menu is still
            // built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// The hook above returns early with true when it handled the menu; with no items
		// registered, false means no menu is shown.
		if (menuItems == null)
			return false;
		// Each item gets its title, an icon only when a drawable was set, the action bar flag on
		// API 11 and later, and its own click listener.
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // The item goes in the action bar when space allows.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
                    e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so an item whose eventName is "Refresh"
			// raises "refresh_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		// Returning true lets Android display the menu that was just filled.
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home icon raises activity_actionbarhomeclick and consumes the click; other items reach
    // here only when their own listener did not consume them, and then go to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook may change the menu but its result is ignored; the method always returns true so
    // the menu is shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only forward to the matching hooks; no activity event is raised for them.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
 /**
  * subExists is checked on every focus change, so the event is raised only when the handler sub is
  * present.
  */
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * One listener per menu item, holding the lowercased event name captured when the menu was
	 * built.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the sender, and the event name gets "_click" appended,
			// e.g. "save" becomes "save_click"; returning true consumes the click.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class itself; it is used as the callback target when _adloader is initialized in
     * _activity_create.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Cached results of subExists for activity_keypress and activity_keyup; null means not checked
     * yet, so each lookup happens at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook returning true consumes the key before any event logic runs.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later Back is consumed at once and activity_keypress runs later from a
			// posted message; if that event returns false, finish() is called from that message.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously; when the event does not consume them, the
				// key falls through to super so default handling such as volume keys still
				// applies.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress either later from the handler (run) or immediately (runDirectly); kc
	 * carries the key code for the delayed case.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// The sub's result is cast to Boolean; a handler that returns nothing yields null.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// null or true consumes the key. False on Back finishes the activity, which is the
			// path taken after _activity_keypress returns False for Back.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            // False for any other key tells onKeyDown to pass the key to super.
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same pattern as onKeyDown without the delayed Back path: hook first, then activity_keyup
        // when it exists, where null or true consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it instead of the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing to pause when creation never finished (no wrapper yet) or when another instance
        // is current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is isFinishing: true after finish(), for example from the Back path, false
        // when another activity simply covers this one.
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on, static subs and ResumeMessage see no current instance until the next
        // onResume.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a destroyed instance is not finished again by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes current again, which lets the posted ResumeMessage pass its identity check.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is raised from a posted message after onResume returns, so the
        	// onresume hook below runs before the event.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }        processBA.runHook("onresume", this, null);

	}
    /**
     * Holds the activity weakly so a message still waiting in the handler does not keep a gone
     * activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main mc = mostCurrent;
			// Dropped when the activity was paused or replaced between posting and running.
			if (mc == null || mc != activity.get())
				return;
			// The paused flag is cleared before activity_resume runs, matching the order used in
			// afterFirstLayout.
			processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
		    if (mc == mostCurrent)
		        processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The full result, including the data intent, goes to processBA first; the hook receives only
	 * the request and result codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event on processBA, which runs _globals to allocate this instance's view
	 * wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // For example two permissions with only the second granted raise two events: (first,
        // false) then (second, true).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // One event is raised per permission, and the code assumes both arrays have the same length.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // Each result is passed as a (permission name, granted) pair through
            // raiseEventFromDifferentThread to activity_permissionresult.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Polling timer: created in _process_globals, initialized to 2500 ms and enabled in
 * _activity_create; each tick runs _tm_tick.
 */
public static anywheresoftware.b4a.objects.Timer _tm = null;
/**
 * _live through _tin hold the latest values read from the set file by the timer state machine (or
 * "??" after an error) and are shown by _change.
 */
public static String _live = "";
public static String _set = "";
public static String _value = "";
public static String _td12 = "";
public static String _td43 = "";
public static String _nmd = "";
public static String _nin = "";
public static String _tmd = "";
public static String _tin = "";
/**
 * Base address; "ad.php" and "live.php" are appended to it for the two downloads.
 */
public static String _site = "";
/**
 * Allocated in _globals but initialized only in _jobdone; keypress and resume check IsInitialized
 * before using _inter.
 */
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _banner = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _inter = null;
/**
 * HTTP job for the ad units; its completion arrives in _jobdone, which recognizes it by comparing
 * the job object with this field.
 */
public static httpjob _adloader = null;
/**
 * Unit ids taken from the ad.php response; with several entries the last one wins.
 */
public static String _bannerunit = "";
public static String _interunit = "";
/**
 * View wrappers from here down are allocated in _globals and initialized and placed in
 * _activity_create; _change later updates their text.
 */
public anywheresoftware.b4a.objects.LabelWrapper _livelb = null;
public anywheresoftware.b4a.objects.PanelWrapper _mainpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _uppanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _downpanel = null;
public de.amberhome.objects.CardViewWrapper _upcv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _setlb = null;
public anywheresoftware.b4a.objects.LabelWrapper _vllb = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scv = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb43 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb12 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pn930 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pn200 = null;
public de.amberhome.objects.CardViewWrapper _cv930 = null;
public de.amberhome.objects.CardViewWrapper _cv200 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pn930up = null;
public anywheresoftware.b4a.objects.PanelWrapper _pn200up = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb930 = null;
public anywheresoftware.b4a.objects.LabelWrapper _in930 = null;
public anywheresoftware.b4a.objects.LabelWrapper _md930 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb200 = null;
public anywheresoftware.b4a.objects.LabelWrapper _in200 = null;
public anywheresoftware.b4a.objects.LabelWrapper _md200 = null;
/**
 * Set to true on resume and false on pause.
 */
public static boolean _callable = false;
public anywheresoftware.b4a.objects.PanelWrapper _pb930 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pb200 = null;
public anywheresoftware.b4a.objects.PanelWrapper _splash = null;
public anywheresoftware.b4a.objects.ButtonWrapper _thdbtn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _sbd = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _hdimg = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _splashimg = null;
public anywheresoftware.b4a.objects.ButtonWrapper _tipbtn = null;
/**
 * References to the other modules, used as StartActivity targets and, for _record, to pass the
 * chosen date.
 */
public com.rensator.mth.ms.starter _starter = null;
public com.rensator.mth.ms.thdhistory _thdhistory = null;
public com.rensator.mth.ms.gift _gift = null;
public com.rensator.mth.ms.record_ _record = null;
public com.rensator.mth.ms.httputils2service _httputils2service = null;

/**
 * True when any of the four activities has a current instance, since each sets mostCurrent while
 * resumed.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (thdhistory.mostCurrent != null);
vis = vis | (gift.mostCurrent != null);
vis = vis | (record_.mostCurrent != null);
return vis;}

/**
 * Runs the process-globals sub of every module once per process, in a fixed order starting with
 * this one.
 */
public static void initializeProcessGlobals() {
    // The flag is set before the calls, so a failure in one of them does not cause a second
    // attempt.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
starter._process_globals();
thdhistory._process_globals();
gift._process_globals();
record_._process_globals();
httputils2service._process_globals();
		
        } catch (Exception e) {
			// Checked exceptions from the subs are rethrown unchecked so callers need no throws
			// clause.
			throw new RuntimeException(e);
		}
    }
}
/**
 * Builds the whole screen in code: a top bar with two image buttons, a scroll view holding a
 * summary card, two side-by-side cards and two wide rows, a bottom tip button and a red splash
 * overlay. It also starts the ad-unit download and the polling timer. _firsttime is not read, so
 * all of this happens on every creation.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _bd = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _thdstate = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _thdnormal = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _thdpressed = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _calstate = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _calnormal = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _calpressed = null;
anywheresoftware.b4a.objects.PanelWrapper _upcvpn = null;
anywheresoftware.b4a.objects.PanelWrapper _setpn = null;
de.amberhome.objects.CardViewWrapper _setcv = null;
anywheresoftware.b4a.objects.PanelWrapper _setcvpn = null;
anywheresoftware.b4a.objects.PanelWrapper _vlpn = null;
de.amberhome.objects.CardViewWrapper _vlcv = null;
anywheresoftware.b4a.objects.PanelWrapper _vlcvpn = null;
anywheresoftware.b4a.objects.StringUtils _sb = null;
anywheresoftware.b4a.objects.PanelWrapper _pn12 = null;
anywheresoftware.b4a.objects.PanelWrapper _pn43 = null;
de.amberhome.objects.CardViewWrapper _cv12 = null;
de.amberhome.objects.CardViewWrapper _cv43 = null;
int _w = 0;
anywheresoftware.b4a.objects.PanelWrapper _lb12pn = null;
anywheresoftware.b4a.objects.PanelWrapper _lb43pn = null;
anywheresoftware.b4a.objects.LabelWrapper _t12 = null;
anywheresoftware.b4a.objects.LabelWrapper _t43 = null;
anywheresoftware.b4a.objects.CSBuilder _csmd930 = null;
anywheresoftware.b4a.objects.CSBuilder _csin930 = null;
anywheresoftware.b4a.objects.CSBuilder _csmd200 = null;
anywheresoftware.b4a.objects.CSBuilder _csin200 = null;
anywheresoftware.b4a.objects.PanelWrapper _tippn = null;
de.amberhome.objects.CardViewWrapper _tipcv = null;
anywheresoftware.b4a.objects.PanelWrapper _tippnn = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _tipnormal = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _tippressed = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _tipstate = null;
// The scroll view starts with a 100 dip inner height; its real scroll height is set near the end
// once all rows are placed.
mostCurrent._splash.Initialize(mostCurrent.activityBA,"");
mostCurrent._scv.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
// The job reports completion as "adloader" with this class as target, and the result is handled in
// _jobdone.
_adloader._initialize(processBA,"adloader",main.getObject());
_adloader._download(_site+"ad.php");
mostCurrent._mainpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._uppanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._downpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._mainpanel.setColor((int) (0xffdddddd));
// PerXToCurrent(100) and PerYToCurrent(100) give the full activity size; the examples below assume
// a 1080 by 1920 px area at density 3, so 1 dip is 3 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._mainpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pbar.Initialize(mostCurrent.activityBA,"");
// Top strip 200 dip (600 px) tall; the scroll view is added later at y 100 dip, so it is drawn
// over the lower half of this strip.
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._pbar.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
_bd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Dark fill with a 10 dip corner radius used as the strip background.
_bd.Initialize((int) (0xff363636),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._pbar.setBackground(_bd.getObject());
mostCurrent._thdbtn.Initialize(mostCurrent.activityBA,"thdbtn");
// Right-aligned from the width set above: x = 1080 - 150 = 930 px, y = 120 px, a 120 px square
// ending at 1050, leaving 10 dip on the right.
mostCurrent._pbar.AddView((android.view.View)(mostCurrent._thdbtn.getObject()),(int) (mostCurrent._pbar.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._hdimg.Initialize(mostCurrent.activityBA,"");
// Image at x 30 px, 360 px wide, on the same 40 dip row as the buttons.
mostCurrent._pbar.AddView((android.view.View)(mostCurrent._hdimg.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._hdimg.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pb.png").getObject()));
mostCurrent._hdimg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Pressed state is added before the catch-all because a state list uses the first matching entry;
// the reverse order would never show the pressed image.
_thdstate = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_thdstate.Initialize();
_thdnormal = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_thdpressed = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_thdnormal.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"threed1.png").getObject()));
_thdpressed.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"threed.png").getObject()));
// Pressed shows threed.png and every other state threed1.png.
_thdstate.AddState(_thdstate.State_Pressed,(android.graphics.drawable.Drawable)(_thdpressed.getObject()));
_thdstate.AddCatchAllState((android.graphics.drawable.Drawable)(_thdnormal.getObject()));
mostCurrent._thdbtn.setBackground(_thdstate.getObject());
mostCurrent._sbd.Initialize(mostCurrent.activityBA,"sbd");
// Second button 95 dip from the right edge: x = 1080 - 285 = 795 px, ending at 915, a 5 dip gap
// before thdbtn at 930.
mostCurrent._pbar.AddView((android.view.View)(mostCurrent._sbd.getObject()),(int) (mostCurrent._pbar.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_calstate = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_calstate.Initialize();
_calnormal = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_calpressed = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_calnormal.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cal.png").getObject()));
_calpressed.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cal1.png").getObject()));
_calstate.AddState(_calstate.State_Pressed,(android.graphics.drawable.Drawable)(_calpressed.getObject()));
_calstate.AddCatchAllState((android.graphics.drawable.Drawable)(_calnormal.getObject()));
mostCurrent._sbd.setBackground(_calstate.getObject());
// Scroll view from y 100 dip with height = full height minus 230 dip: 1920 - 690 = 1230 px, so it
// ends at 1530 px, just above the tip bar added later.
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._scv.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (mostCurrent._mainpanel.getHeight()-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)))));
// Starts 300 dip tall and is shrunk to fit its content once the big label is measured.
mostCurrent._scv.getPanel().AddView((android.view.View)(mostCurrent._uppanel.getObject()),(int) (0),(int) (0),mostCurrent._mainpanel.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)));
mostCurrent._upcv.Initialize(mostCurrent.activityBA,"");
// Card inset 10 dip on each side: 1080 - 60 = 1020 px wide, 900 - 60 = 840 px high before the
// resize below.
mostCurrent._uppanel.AddView((android.view.View)(mostCurrent._upcv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (mostCurrent._uppanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (mostCurrent._uppanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._upcv.setColor((int) (0xff00dfff));
_upcvpn = new anywheresoftware.b4a.objects.PanelWrapper();
_upcvpn.Initialize(mostCurrent.activityBA,"");
// Inner panel fills the card so children can be positioned in plain panel coordinates.
mostCurrent._upcv.AddView((android.view.View)(_upcvpn.getObject()),(int) (0),(int) (0),mostCurrent._upcv.getWidth(),mostCurrent._upcv.getHeight());
mostCurrent._upcv.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// Ticks every 2500 ms while enabled; the first tick also hides the splash.
_tm.Initialize(processBA,"tm",(long) (2500));
_tm.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._livelb.Initialize(mostCurrent.activityBA,"");
_setpn = new anywheresoftware.b4a.objects.PanelWrapper();
_setcv = new de.amberhome.objects.CardViewWrapper();
_setcvpn = new anywheresoftware.b4a.objects.PanelWrapper();
_setpn.Initialize(mostCurrent.activityBA,"");
_setcv.Initialize(mostCurrent.activityBA,"");
_setcvpn.Initialize(mostCurrent.activityBA,"");
mostCurrent._setlb.Initialize(mostCurrent.activityBA,"");
// Left third for the set box: 1080 / 3 = 360 px wide, 60 dip (180 px) high.
_upcvpn.AddView((android.view.View)(_setpn.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)3),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// Each small card is inset 5 dip inside its holder, the same pattern as the value box below.
_setpn.AddView((android.view.View)(_setcv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_setpn.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_setpn.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_setcv.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_setcv.setColor((int) (0xff00d2ff));
_setcv.AddView((android.view.View)(_setcvpn.getObject()),(int) (0),(int) (0),_setcv.getWidth(),_setcv.getHeight());
_setcvpn.AddView((android.view.View)(mostCurrent._setlb.getObject()),(int) (0),(int) (0),_setcvpn.getWidth(),_setcvpn.getHeight());
mostCurrent._setlb.setText(BA.ObjectToCharSequence("Set : ----"));
mostCurrent._setlb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._setlb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._setlb.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_vlpn = new anywheresoftware.b4a.objects.PanelWrapper();
_vlcv = new de.amberhome.objects.CardViewWrapper();
_vlcvpn = new anywheresoftware.b4a.objects.PanelWrapper();
_vlpn.Initialize(mostCurrent.activityBA,"");
_vlcv.Initialize(mostCurrent.activityBA,"");
_vlcvpn.Initialize(mostCurrent.activityBA,"");
mostCurrent._vllb.Initialize(mostCurrent.activityBA,"");
// Right third: x = 1020 - 360 = 660 px, measured from the inner panel width rather than the screen
// width.
_upcvpn.AddView((android.view.View)(_vlpn.getObject()),(int) (_upcvpn.getWidth()-(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)3)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)3),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_vlpn.AddView((android.view.View)(_vlcv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_vlpn.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_vlpn.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_vlcv.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_vlcv.setColor((int) (0xff00d2ff));
_vlcv.AddView((android.view.View)(_vlcvpn.getObject()),(int) (0),(int) (0),_vlcv.getWidth(),_vlcv.getHeight());
_vlcvpn.AddView((android.view.View)(mostCurrent._vllb.getObject()),(int) (0),(int) (0),_vlcvpn.getWidth(),_vlcvpn.getHeight());
mostCurrent._vllb.setText(BA.ObjectToCharSequence("Val : ----"));
mostCurrent._vllb.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._vllb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._vllb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Placed 10 dip under the set box: y = 0 + 180 + 30 = 210 px.
_upcvpn.AddView((android.view.View)(mostCurrent._livelb.getObject()),(int) (0),(int) (_setpn.getTop()+_setpn.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._livelb.setText(BA.ObjectToCharSequence("--"));
mostCurrent._livelb.setTextSize((float) (80));
mostCurrent._livelb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
// Typeface loaded from the ariblk.ttf asset file.
mostCurrent._livelb.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("ariblk.ttf"));
mostCurrent._livelb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_sb = new anywheresoftware.b4a.objects.StringUtils();
// Height fitted to the measured "--" at size 80 plus 10 dip; later text from _change does not
// resize it.
mostCurrent._livelb.setHeight((int) (_sb.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._livelb.getObject()),BA.ObjectToCharSequence(mostCurrent._livelb.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// Parent sizes are recomputed bottom-up from the label: with a 300 px label, uppanel = 210 + 300 +
// 270 = 780 px, the card 780 - 60 = 720 px, and the inner panel follows the card.
mostCurrent._uppanel.setHeight((int) (mostCurrent._livelb.getTop()+mostCurrent._livelb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))));
mostCurrent._upcv.setHeight((int) (mostCurrent._uppanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_upcvpn.setHeight(mostCurrent._upcv.getHeight());
_pn12 = new anywheresoftware.b4a.objects.PanelWrapper();
_pn12.Initialize(mostCurrent.activityBA,"");
_pn43 = new anywheresoftware.b4a.objects.PanelWrapper();
_pn43.Initialize(mostCurrent.activityBA,"");
_cv12 = new de.amberhome.objects.CardViewWrapper();
_cv43 = new de.amberhome.objects.CardViewWrapper();
_cv12.Initialize(mostCurrent.activityBA,"");
_cv43.Initialize(mostCurrent.activityBA,"");
_cv12.setColor((int) (0xff00dfff));
_cv43.setColor((int) (0xff00dfff));
_w = 0;
// Two equal columns with three 5 dip gaps: (1080 - 45) / 2 = 517 px after truncation; pn12 sits at
// x 15, pn43 at 15 + 517 + 15 = 547, ending at 1064.
_w = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)))/(double)2);
// Row starts 5 dip below the summary panel, e.g. y = 780 + 0 + 15 = 795 px.
mostCurrent._scv.getPanel().AddView((android.view.View)(_pn12.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._uppanel.getHeight()+mostCurrent._uppanel.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
// Card inset 5 dip left and top, 10 dip narrower and 12 dip shorter than its 150 dip holder.
_pn12.AddView((android.view.View)(_cv12.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_pn12.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_pn12.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
_cv12.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._scv.getPanel().AddView((android.view.View)(_pn43.getObject()),(int) (_pn12.getWidth()+_pn12.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (mostCurrent._uppanel.getHeight()+mostCurrent._uppanel.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
_pn43.AddView((android.view.View)(_cv43.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_pn43.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_pn43.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
_cv43.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_lb12pn = new anywheresoftware.b4a.objects.PanelWrapper();
_lb12pn.Initialize(mostCurrent.activityBA,"");
_cv12.AddView((android.view.View)(_lb12pn.getObject()),(int) (0),(int) (0),_cv12.getWidth(),_cv12.getHeight());
_lb43pn = new anywheresoftware.b4a.objects.PanelWrapper();
_lb43pn.Initialize(mostCurrent.activityBA,"");
_cv43.AddView((android.view.View)(_lb43pn.getObject()),(int) (0),(int) (0),_cv43.getWidth(),_cv43.getHeight());
mostCurrent._lb12.Initialize(mostCurrent.activityBA,"");
mostCurrent._lb43.Initialize(mostCurrent.activityBA,"");
_t12 = new anywheresoftware.b4a.objects.LabelWrapper();
_t12.Initialize(mostCurrent.activityBA,"");
// Caption row starts 20 dip high and is then resized to its measured text height plus 5 dip.
_lb12pn.AddView((android.view.View)(_t12.getObject()),(int) (0),(int) (0),_lb12pn.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_t12.setText(BA.ObjectToCharSequence("12:00 PM"));
_t12.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_t12.setTextSize((float) (20));
// The measured caption height positions the value label below it.
_t12.setHeight((int) (_sb.MeasureMultilineTextHeight((android.widget.TextView)(_t12.getObject()),BA.ObjectToCharSequence(_t12.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
// Value label sits 10 dip under the caption; its height here is provisional and is replaced by the
// measured height further down.
_lb12pn.AddView((android.view.View)(mostCurrent._lb12.getObject()),(int) (0),(int) (_t12.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_lb12pn.getWidth(),(int) (_lb12pn.getHeight()-(_t12.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))));
mostCurrent._lb12.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb12.setText(BA.ObjectToCharSequence("--"));
mostCurrent._lb12.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lb12.setTextSize((float) (50));
mostCurrent._lb12.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_t43 = new anywheresoftware.b4a.objects.LabelWrapper();
_t43.Initialize(mostCurrent.activityBA,"");
_lb43pn.AddView((android.view.View)(_t43.getObject()),(int) (0),(int) (0),_lb43pn.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_t43.setText(BA.ObjectToCharSequence("4:30 PM"));
_t43.setTextSize((float) (20));
_t43.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_t43.setHeight((int) (_sb.MeasureMultilineTextHeight((android.widget.TextView)(_t43.getObject()),BA.ObjectToCharSequence(_t43.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
// Bold is applied to lb12 here; lb43 receives the same typeface a few steps later.
mostCurrent._lb12.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lb43pn.AddView((android.view.View)(mostCurrent._lb43.getObject()),(int) (0),(int) (_t43.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_lb43pn.getWidth(),(int) (_lb43pn.getHeight()-(_t43.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))));
mostCurrent._lb43.setText(BA.ObjectToCharSequence("--"));
mostCurrent._lb43.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb43.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lb43.setTextSize((float) (50));
mostCurrent._lb43.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lb43.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// Both value labels are sized to the measured "--" at size 50 plus 10 dip; _change updates their
// text but not these heights.
mostCurrent._lb43.setHeight((int) (_sb.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lb43.getObject()),BA.ObjectToCharSequence(mostCurrent._lb43.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lb12.setHeight((int) (_sb.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lb12.getObject()),BA.ObjectToCharSequence(mostCurrent._lb12.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// Heights are rebuilt bottom-up: inner panel to the value label's bottom, card to the panel, outer
// panel plus padding.
_lb12pn.setHeight((int) (mostCurrent._lb12.getTop()+mostCurrent._lb12.getHeight()));
_cv12.setHeight(_lb12pn.getHeight());
_pn12.setHeight((int) (_cv12.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_lb43pn.setHeight((int) (mostCurrent._lb43.getHeight()+mostCurrent._lb43.getTop()));
_cv43.setHeight(_lb43pn.getHeight());
// pn43 adds 20 dip while pn12 adds 10 dip, so pn43 ends 10 dip lower; the next row is placed from
// pn43's bottom.
_pn43.setHeight((int) (_cv43.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._pn930.Initialize(mostCurrent.activityBA,"");
mostCurrent._cv930.Initialize(mostCurrent.activityBA,"");
mostCurrent._pb930.Initialize(mostCurrent.activityBA,"");
// The first wide row starts directly at pn43's bottom, 10 dip narrower than the main panel: 1050
// px.
mostCurrent._scv.getPanel().AddView((android.view.View)(mostCurrent._pn930.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_pn43.getHeight()+_pn43.getTop()),(int) (mostCurrent._mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// Card inset 5 dip, so 1020 px wide; its 60 dip - 20 dip height is replaced once the row height is
// known.
mostCurrent._pn930.AddView((android.view.View)(mostCurrent._cv930.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._pn930.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (mostCurrent._pn930.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._cv930.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cv930.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._pn930up.Initialize(mostCurrent.activityBA,"");
mostCurrent._cv930.AddView((android.view.View)(mostCurrent._pn930up.getObject()),(int) (0),(int) (0),mostCurrent._cv930.getWidth(),mostCurrent._cv930.getHeight());
mostCurrent._lb930.Initialize(mostCurrent.activityBA,"");
mostCurrent._in930.Initialize(mostCurrent.activityBA,"");
mostCurrent._md930.Initialize(mostCurrent.activityBA,"");
// Colored block under the time label, half of the usable width: (1020 - 60) / 2 = 480 px.
mostCurrent._pn930up.AddView((android.view.View)(mostCurrent._pb930.getObject()),(int) (0),(int) (0),(int) ((mostCurrent._pn930up.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))/(double)2),mostCurrent._pn930up.getHeight());
mostCurrent._pb930.setColor((int) (0xff00dfff));
// Time label overlaps the colored block, at x 15 px with the same 480 px width.
mostCurrent._pn930up.AddView((android.view.View)(mostCurrent._lb930.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) ((mostCurrent._pn930up.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))/(double)2),(int) (mostCurrent._pn930up.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._lb930.setText(BA.ObjectToCharSequence("9:30 AM"));
mostCurrent._lb930.setTextSize((float) (25));
mostCurrent._lb930.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Height is the bare measured text height; the row height below adds 20 dip to it.
mostCurrent._lb930.setHeight((int) (_sb.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lb930.getObject()),BA.ObjectToCharSequence(mostCurrent._lb930.getText()))));
mostCurrent._md930.Initialize(mostCurrent.activityBA,"");
// Placed right after the time label: x = 480 + 15 + 15 = 510 px, a quarter width of 240 px.
mostCurrent._pn930up.AddView((android.view.View)(mostCurrent._md930.getObject()),(int) (mostCurrent._lb930.getWidth()+mostCurrent._lb930.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) ((mostCurrent._pn930up.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))/(double)4),(int) (mostCurrent._pn930up.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_csmd930 = new anywheresoftware.b4a.objects.CSBuilder();
// Two-line span: gray size 10 caption, then the value in black size 25, "??" until _change
// supplies _nmd.
_csmd930.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Size((int) (10)).Append(BA.ObjectToCharSequence("Modern\n")).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (25)).Append(BA.ObjectToCharSequence("??")).PopAll();
mostCurrent._md930.setText(BA.ObjectToCharSequence(_csmd930.getObject()));
mostCurrent._md930.setHeight((int) (_sb.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._md930.getObject()),BA.ObjectToCharSequence(mostCurrent._md930.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._md930.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._in930.Initialize(mostCurrent.activityBA,"");
// Last column: x = 240 + 510 + 15 = 765 px, ending at 1005 inside the 1020 px card.
mostCurrent._pn930up.AddView((android.view.View)(mostCurrent._in930.getObject()),(int) (mostCurrent._md930.getWidth()+mostCurrent._md930.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) ((mostCurrent._pn930up.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))/(double)4),(int) (mostCurrent._pn930up.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_csin930 = new anywheresoftware.b4a.objects.CSBuilder();
_csin930.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Size((int) (10)).Append(BA.ObjectToCharSequence("Internet\n")).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (25)).Append(BA.ObjectToCharSequence("??")).PopAll();
mostCurrent._in930.setText(BA.ObjectToCharSequence(_csin930.getObject()));
// Row height = time label height + 20 dip; the block and card copy it and the outer panel adds 10
// dip.
mostCurrent._pn930up.setHeight((int) (mostCurrent._lb930.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._pb930.setHeight(mostCurrent._pn930up.getHeight());
mostCurrent._cv930.setHeight(mostCurrent._pn930up.getHeight());
mostCurrent._pn930.setHeight((int) (mostCurrent._cv930.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// Measured after the row height was fixed, so this label's height does not feed into the row
// height.
mostCurrent._in930.setHeight((int) (_sb.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._in930.getObject()),BA.ObjectToCharSequence(mostCurrent._in930.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._in930.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._pn200.Initialize(mostCurrent.activityBA,"");
mostCurrent._cv200.Initialize(mostCurrent.activityBA,"");
mostCurrent._pb200.Initialize(mostCurrent.activityBA,"");
// The second wide row repeats the 930 row layout, starting 5 dip below pn930's bottom.
mostCurrent._scv.getPanel().AddView((android.view.View)(mostCurrent._pn200.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._pn930.getHeight()+mostCurrent._pn930.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (mostCurrent._mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._pn200.AddView((android.view.View)(mostCurrent._cv200.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._pn200.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (mostCurrent._pn200.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._cv200.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cv200.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._pn200up.Initialize(mostCurrent.activityBA,"");
mostCurrent._cv200.AddView((android.view.View)(mostCurrent._pn200up.getObject()),(int) (0),(int) (0),mostCurrent._cv200.getWidth(),mostCurrent._cv200.getHeight());
mostCurrent._lb200.Initialize(mostCurrent.activityBA,"");
mostCurrent._in200.Initialize(mostCurrent.activityBA,"");
mostCurrent._md200.Initialize(mostCurrent.activityBA,"");
// Same half-width block as pb930, computed from pn200up's width.
mostCurrent._pn200up.AddView((android.view.View)(mostCurrent._pb200.getObject()),(int) (0),(int) (0),(int) ((mostCurrent._pn200up.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))/(double)2),mostCurrent._pn200up.getHeight());
mostCurrent._pb200.setColor((int) (0xff00dfff));
mostCurrent._pn200up.AddView((android.view.View)(mostCurrent._lb200.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) ((mostCurrent._pn200up.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))/(double)2),(int) (mostCurrent._pn200up.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._lb200.setText(BA.ObjectToCharSequence("2:00 PM"));
mostCurrent._lb200.setTextSize((float) (25));
mostCurrent._lb200.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lb200.setHeight((int) (_sb.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lb200.getObject()),BA.ObjectToCharSequence(mostCurrent._lb200.getText()))));
mostCurrent._md200.Initialize(mostCurrent.activityBA,"");
mostCurrent._pn200up.AddView((android.view.View)(mostCurrent._md200.getObject()),(int) (mostCurrent._lb200.getWidth()+mostCurrent._lb200.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) ((mostCurrent._pn200up.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))/(double)4),(int) (mostCurrent._pn200up.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_csmd200 = new anywheresoftware.b4a.objects.CSBuilder();
_csmd200.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Size((int) (10)).Append(BA.ObjectToCharSequence("Modern\n")).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (25)).Append(BA.ObjectToCharSequence("??")).PopAll();
mostCurrent._md200.setText(BA.ObjectToCharSequence(_csmd200.getObject()));
mostCurrent._md200.setHeight((int) (_sb.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._md200.getObject()),BA.ObjectToCharSequence(mostCurrent._md200.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._md200.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._in200.Initialize(mostCurrent.activityBA,"");
mostCurrent._pn200up.AddView((android.view.View)(mostCurrent._in200.getObject()),(int) (mostCurrent._md200.getWidth()+mostCurrent._md200.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) ((mostCurrent._pn200up.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))/(double)4),(int) (mostCurrent._pn200up.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_csin200 = new anywheresoftware.b4a.objects.CSBuilder();
_csin200.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Size((int) (10)).Append(BA.ObjectToCharSequence("Internet\n")).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (25)).Append(BA.ObjectToCharSequence("??")).PopAll();
mostCurrent._in200.setText(BA.ObjectToCharSequence(_csin200.getObject()));
mostCurrent._pn200up.setHeight((int) (mostCurrent._lb200.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._pb200.setHeight(mostCurrent._pn200up.getHeight());
mostCurrent._cv200.setHeight(mostCurrent._pn200up.getHeight());
mostCurrent._pn200.setHeight((int) (mostCurrent._cv200.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._in200.setHeight((int) (_sb.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._in200.getObject()),BA.ObjectToCharSequence(mostCurrent._in200.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._in200.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Full-screen overlay added after every other view; the first timer tick hides it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._splash.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._splashimg.Initialize(mostCurrent.activityBA,"");
// 100 dip image centered: x = (1080 - 300) / 2 = 390 px, y = (1920 - 300) / 2 = 810 px.
mostCurrent._splash.AddView((android.view.View)(mostCurrent._splashimg.getObject()),(int) ((mostCurrent._splash.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)))/(double)2),(int) ((mostCurrent._splash.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)))/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._splashimg.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"abc.png").getObject()));
mostCurrent._splashimg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._splash.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
// Brings the overlay above the main panel so it covers the dashboard until hidden.
mostCurrent._splash.BringToFront();
// Scroll height = pn200's bottom + 20 dip, which sets how far the content can scroll.
mostCurrent._scv.getPanel().setHeight((int) (mostCurrent._pn200.getHeight()+mostCurrent._pn200.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_tippn = new anywheresoftware.b4a.objects.PanelWrapper();
_tipcv = new de.amberhome.objects.CardViewWrapper();
_tippnn = new anywheresoftware.b4a.objects.PanelWrapper();
_tippn.Initialize(mostCurrent.activityBA,"");
_tipcv.Initialize(mostCurrent.activityBA,"");
_tippnn.Initialize(mostCurrent.activityBA,"");
// Tip bar pinned 125 dip above the bottom: y = 1920 - 375 = 1545 px, 210 px tall, so it starts 5
// dip below the scroll view's end at 1530.
mostCurrent._mainpanel.AddView((android.view.View)(_tippn.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (125))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_tippn.AddView((android.view.View)(_tipcv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_tippn.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_tippn.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_tipcv.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._tipbtn.Initialize(mostCurrent.activityBA,"tipbtn");
// All three holders are transparent so only the button image is visible.
_tippn.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_tippnn.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_tipcv.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_tipcv.AddView((android.view.View)(_tippnn.getObject()),(int) (0),(int) (0),_tipcv.getWidth(),_tipcv.getHeight());
_tippnn.AddView((android.view.View)(mostCurrent._tipbtn.getObject()),(int) (0),(int) (0),_tippnn.getWidth(),_tippnn.getHeight());
_tipnormal = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_tippressed = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_tipstate = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
// Normal state uses a.png and pressed uses b.png, with pressed added first for the same
// first-match reason as the top buttons.
_tipnormal.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"a.png").getObject()));
_tippressed.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b.png").getObject()));
_tipstate.Initialize();
_tipstate.AddState(_tipstate.State_Pressed,(android.graphics.drawable.Drawable)(_tippressed.getObject()));
_tipstate.AddCatchAllState((android.graphics.drawable.Drawable)(_tipnormal.getObject()));
mostCurrent._tipbtn.setBackground(_tipstate.getObject());
_tipnormal.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_tippressed.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back shows the interstitial when _jobdone has initialized it and it is ready. The False return then
// lets the key handler finish the activity.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._inter.IsInitialized() && mostCurrent._inter.getReady()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._inter.Show();};
// For every key the sub returns False; for keys other than Back that makes onKeyDown fall through
// to default handling.
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Only clears _callable; views and the timer are left as they are.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_callable = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Runs after every create and every later resume of the current instance.
 */
public static String  _activity_resume() throws Exception{
// Requests live.php through the starter module's _loader each time the activity resumes.
mostCurrent._starter._loader._download(_site+"live.php");
_callable = anywheresoftware.b4a.keywords.Common.True;
// Once _jobdone has initialized the interstitial, a ready ad is shown on every resume and
// otherwise a new one is requested; before that nothing happens.
if (mostCurrent._inter.IsInitialized()) { 
if (mostCurrent._inter.getReady()) { 
mostCurrent._inter.Show();}
else {
mostCurrent._inter.LoadAd();};};
return "";
}
/**
 * Requests a new banner at once after each failure and logs the attempt.
 */
public static String  _banner_failedtoreceivead(String _err) throws Exception{
mostCurrent._banner.LoadAd();
anywheresoftware.b4a.keywords.Common.LogImpl("0655362","banner load",0);
return "";
}
/**
 * Pushes the nine strings filled by the timer into the labels; it is called from state 38 of the
 * tick state machine after the loop and a 400 ms sleep.
 */
public static String  _change() throws Exception{
anywheresoftware.b4a.objects.StringUtils _sb = null;
anywheresoftware.b4a.objects.CSBuilder _csmd200 = null;
anywheresoftware.b4a.objects.CSBuilder _csin200 = null;
anywheresoftware.b4a.objects.CSBuilder _csmd930 = null;
anywheresoftware.b4a.objects.CSBuilder _csin930 = null;
// Plain labels receive the raw strings, so after a failed read they all show "??".
mostCurrent._lb43.setText(BA.ObjectToCharSequence(_td43));
mostCurrent._lb12.setText(BA.ObjectToCharSequence(_td12));
mostCurrent._livelb.setText(BA.ObjectToCharSequence(_live));
mostCurrent._setlb.setText(BA.ObjectToCharSequence(_set));
mostCurrent._vllb.setText(BA.ObjectToCharSequence(_value));
_sb = new anywheresoftware.b4a.objects.StringUtils();
_csmd200 = new anywheresoftware.b4a.objects.CSBuilder();
// Each span is rebuilt with the new value and the label height remeasured, since the value line
// may be longer or shorter than before.
_csmd200.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Size((int) (10)).Append(BA.ObjectToCharSequence("Modern\n")).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (25)).Append(BA.ObjectToCharSequence(_tmd)).PopAll();
mostCurrent._md200.setText(BA.ObjectToCharSequence(_csmd200.getObject()));
mostCurrent._md200.setHeight((int) (_sb.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._md200.getObject()),BA.ObjectToCharSequence(mostCurrent._md200.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._md200.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_csin200 = new anywheresoftware.b4a.objects.CSBuilder();
_csin200.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Size((int) (10)).Append(BA.ObjectToCharSequence("Internet\n")).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (25)).Append(BA.ObjectToCharSequence(_tin)).PopAll();
mostCurrent._in200.setText(BA.ObjectToCharSequence(_csin200.getObject()));
mostCurrent._in200.setHeight((int) (_sb.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._in200.getObject()),BA.ObjectToCharSequence(mostCurrent._in200.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._in200.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_csmd930 = new anywheresoftware.b4a.objects.CSBuilder();
_csmd930.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Size((int) (10)).Append(BA.ObjectToCharSequence("Modern\n")).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (25)).Append(BA.ObjectToCharSequence(_nmd)).PopAll();
mostCurrent._md930.setText(BA.ObjectToCharSequence(_csmd930.getObject()));
mostCurrent._md930.setHeight((int) (_sb.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._md930.getObject()),BA.ObjectToCharSequence(mostCurrent._md930.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._md930.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_csin930 = new anywheresoftware.b4a.objects.CSBuilder();
_csin930.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Size((int) (10)).Append(BA.ObjectToCharSequence("Internet\n")).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (25)).Append(BA.ObjectToCharSequence(_nin)).PopAll();
mostCurrent._in930.setText(BA.ObjectToCharSequence(_csin930.getObject()));
mostCurrent._in930.setHeight((int) (_sb.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._in930.getObject()),BA.ObjectToCharSequence(mostCurrent._in930.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._in930.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
return "";
}
/**
 * Allocates the view wrappers for the current instance; this runs before _activity_create, which
 * initializes them.
 */
public static String  _globals() throws Exception{
mostCurrent._tipbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._sbd = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._banner = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._inter = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._livelb = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mainpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._uppanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._downpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._upcv = new de.amberhome.objects.CardViewWrapper();
mostCurrent._pbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._setlb = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._vllb = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lb43 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb12 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pn930 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pn200 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._cv930 = new de.amberhome.objects.CardViewWrapper();
mostCurrent._cv200 = new de.amberhome.objects.CardViewWrapper();
mostCurrent._pn930up = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pn200up = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lb930 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._in930 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._md930 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb200 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._in200 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._md200 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pb930 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pb200 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._splash = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._thdbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._hdimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._splashimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Requests another interstitial immediately after a failure, the same way the banner retries.
 */
public static String  _inter_failedtoreceivead(String _err) throws Exception{
mostCurrent._inter.LoadAd();
return "";
}
/**
 * Handles completed HTTP jobs; only the ad loader is recognized, and its JSON response sets up the
 * banner and interstitial.
 */
public static String  _jobdone(com.rensator.mth.ms.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.List _ls = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
try {
// Failed jobs fall through without any message or retry.
if (_job._success) { 
// Returns 0 when _job is the same object as _adloader, otherwise the default branch ignores the
// job.
switch (BA.switchObjectToInt(_job,(Object)(_adloader))) {
case 0: {
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
// The body must be a JSON array of objects with "banner" and "inter" keys; anything else throws
// and lands in the catch below.
_jp.Initialize(_job._getstring());
_ls = new anywheresoftware.b4a.objects.collections.List();
_ls = _jp.NextArray();
// An empty array skips ad setup, so _inter stays uninitialized and keypress and resume leave it
// alone.
if (_ls.getSize()>0) { 
{
final int step21 = 1;
final int limit21 = (int) (_ls.getSize()-1);
// For an array of two objects the loop runs with _i = 0 and 1, and the unit ids from the second
// object remain.
for (_i = (int) (0); (step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21); _i = ((int)(0 + _i + step21)) ) {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_ls.Get(_i)));
_bannerunit = BA.ObjectToString(_m.Get((Object)("banner")));
_interunit = BA.ObjectToString(_m.Get((Object)("inter")));
anywheresoftware.b4a.keywords.Common.LogImpl("0524302",_bannerunit,0);
anywheresoftware.b4a.keywords.Common.LogImpl("0524303",_interunit,0);
 }
};
// The ads are initialized after the loop with the last unit ids; the "banner" and "inter" prefixes
// route failures to the matching failedtoreceivead subs.
mostCurrent._banner.Initialize(mostCurrent.activityBA,"banner",_bannerunit);
mostCurrent._banner.LoadAd();
mostCurrent._inter.Initialize(mostCurrent.activityBA,"inter",_interunit);
mostCurrent._inter.LoadAd();
 };
 break; }
default: {
break; }
}
}} 
       catch (Exception e15) {
			// The exception is stored, a toast is shown and the stored exception is logged.
			processBA.setLastException(e15);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Server Errror"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("0524315",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Process-wide defaults, set once through initializeProcessGlobals before any activity uses them.
 */
public static String  _process_globals() throws Exception{
_tm = new anywheresoftware.b4a.objects.Timer();
_live = "";
_set = "";
_value = "";
_td12 = "";
_td43 = "";
_nmd = "";
_nin = "";
_tmd = "";
_tin = "";
// Base address for both downloads.
_site = "http://backend.example/api/";
_callable = anywheresoftware.b4a.keywords.Common.True;
_adloader = new com.rensator.mth.ms.httpjob();
_bannerunit = "";
_interunit = "";
return "";
}
/**
 * Asks for a date in a dialog preset to today and, on YES, opens the record screen for it.
 */
public static String  _sbd_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _idate = null;
_idate = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_idate.setYear(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_idate.setMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_idate.setDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
// The response is read right after Show, so this relies on Show returning only once the dialog has
// been answered.
_idate.Show("Search By Date",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),"YES","","NO",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_idate.getResponse()==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Each slash in the formatted date becomes a dash, e.g. "a/b/c" becomes "a-b-c", and the value is
// stored on the record module before that screen starts.
mostCurrent._record._ssdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(_idate.getDateTicks()).replace("/","-");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._record.getObject()));
 };
return "";
}
/**
 * Opens the history screen from the top-bar button.
 */
public static String  _thdbtn_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._thdhistory.getObject()));
return "";
}
/**
 * Opens the gift screen from the bottom tip button.
 */
public static String  _tipbtn_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._gift.getObject()));
return "";
}
/**
 * Each tick starts a fresh state machine with no parent, so a slow tick and the next one can run
 * side by side.
 */
public static void  _tm_tick() throws Exception{
ResumableSub_tm_tick rsub = new ResumableSub_tm_tick(null);
rsub.resume(processBA, null);
}
// State machine behind tm_Tick: each Sleep stores the next state and returns; resume continues from there.
public static class ResumableSub_tm_tick extends BA.ResumableSub {
/**
 * The parent passed here is null, and resume reads no instance fields from it.
 */
public ResumableSub_tm_tick(com.rensator.mth.ms.main parent) {
this.parent = parent;
}
com.rensator.mth.ms.main parent;
/**
 * Kept as fields, not locals, because resume returns at each Sleep and must find the parser, list
 * and loop index again when called back.
 */
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.List _ls = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
int step8;
int limit8;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Runs states one after another until a Sleep returns or state -1 ends the sub.
    while (true) {
        try {

        switch (state) {
            case -1:
return;

// The first tick hides the splash, so it stays visible for about 2.5 s after the timer is enabled.
case 0:
this.state = 1;
mostCurrent._splash.setVisible(anywheresoftware.b4a.keywords.Common.False);
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
break;

// Sets catchState 33 so any exception from states 3 to 31 jumps to the error state; processing
// continues at state 3.
case 1:
this.state = 34;
this.catchState = 33;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 33;
// The file text is wrapped in brackets so a single object such as {"live":"x"} parses as a
// one-element list; a missing file or bad JSON throws to state 33.
_json.Initialize("["+anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"set")+"]");
_ls = new anywheresoftware.b4a.objects.collections.List();
_ls = _json.NextArray();
// Pauses 500 ms; the callback resumes at state 35, which goes on to state 4.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 35;
return;

case 4:
this.state = 31;
// An empty list skips the loop and goes to 31 and then 34, ending without calling _change.
if (_ls.getSize()>0) { 
this.state = 6;
}break;

case 6:
this.state = 7;
break;

case 7:
this.state = 30;
step8 = 1;
// Loop bounds: three objects give limit 2, and states 36, 9 and 37 step _i through 0, 1 and 2.
limit8 = (int) (_ls.getSize()-1);
_i = (int) (0) ;
this.state = 36;
break;

case 9:
this.state = 10;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_ls.Get(_i)));
break;

case 10:
this.state = 15;
// A missing "1200" key returns null and .equals throws, which jumps to state 33; "??" resets the
// three labels to placeholders.
if ((_m.Get((Object)("1200"))).equals((Object)("??"))) { 
this.state = 12;
}else {
this.state = 14;
}break;

case 12:
this.state = 15;
mostCurrent._livelb.setText(BA.ObjectToCharSequence("--"));
mostCurrent._setlb.setText(BA.ObjectToCharSequence("set : ----"));
mostCurrent._vllb.setText(BA.ObjectToCharSequence("val : ----"));
break;

case 14:
this.state = 15;
break;

case 15:
this.state = 26;
// When "430" is "??", live is compared with "1200" in state 18; any other value goes straight on
// to state 26.
if ((_m.Get((Object)("430"))).equals((Object)("??"))) { 
this.state = 17;
}else {
this.state = 25;
}break;

case 17:
this.state = 18;
break;

case 18:
this.state = 23;
// Equal values leave the labels alone; different values reset the three labels to placeholders.
if ((_m.Get((Object)("live"))).equals(_m.Get((Object)("1200")))) { 
this.state = 20;
}else {
this.state = 22;
}break;

case 20:
this.state = 23;
break;

case 22:
this.state = 23;
mostCurrent._livelb.setText(BA.ObjectToCharSequence("--"));
mostCurrent._setlb.setText(BA.ObjectToCharSequence("set : ----"));
mostCurrent._vllb.setText(BA.ObjectToCharSequence("val : ----"));
break;

case 23:
this.state = 26;
break;

case 25:
this.state = 26;
break;

case 26:
this.state = 29;
// Both outcomes continue at state 29, since state 28 does nothing.
if ((_m.Get((Object)("1200"))).equals((Object)("CLOSED"))) { 
this.state = 28;
}break;

case 28:
this.state = 29;
break;

case 29:
this.state = 37;
// All nine strings are overwritten for each object, so with several objects _change shows the last
// object's values.
_live = BA.ObjectToString(_m.Get((Object)("live")));
_set = BA.ObjectToString(_m.Get((Object)("set")));
_value = BA.ObjectToString(_m.Get((Object)("value")));
_td12 = BA.ObjectToString(_m.Get((Object)("1200")));
_td43 = BA.ObjectToString(_m.Get((Object)("430")));
_nmd = BA.ObjectToString(_m.Get((Object)("930modern")));
_nin = BA.ObjectToString(_m.Get((Object)("930internet")));
_tmd = BA.ObjectToString(_m.Get((Object)("200modern")));
_tin = BA.ObjectToString(_m.Get((Object)("200internet")));
break;

case 30:
this.state = 31;
// After the loop, pauses 400 ms and resumes at state 38, which calls _change.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (400));
this.state = 38;
return;

case 31:
this.state = 34;
break;

// Error state: all nine strings become "??" and the stored exception is logged; _change is not
// called here, so the labels keep their previous text.
case 33:
this.state = 34;
this.catchState = 0;
_live = "??";
_set = "??";
_value = "??";
_td12 = "??";
_td43 = "??";
_nmd = "??";
_nin = "??";
_tmd = "??";
_tin = "??";
anywheresoftware.b4a.keywords.Common.LogImpl("0327735",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
break;

// End state; catchState is cleared so nothing is redirected after this point.
case 34:
this.state = -1;
this.catchState = 0;
break;

case 35:
this.state = 4;
break;

case 36:
this.state = 30;
// Loop test: with step 1 the body state 9 runs while _i <= limit8, otherwise state 30 follows.
if ((step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8)) this.state = 9;
break;

case 37:
this.state = 36;
_i = ((int)(0 + _i + step8)) ;
break;

case 38:
this.state = 31;
// Shows the values stored by the last loop pass.
_change();
break;

default:
break;
            }
        }
        catch (Exception e) {
			// With catchState 0 the exception propagates to the caller; otherwise it is stored for
			// LastException and execution jumps to the catch state.
			if (this.catchState == 0)
				throw e;
			else {
				this.state = this.catchState;
				processBA.setLastException(e);}
		}
    }
}
}
}
