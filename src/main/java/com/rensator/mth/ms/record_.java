/*
 * Shows one label for the day in _ssdate, built from the JSON array that record.php returns for
 * that date, inside a full-screen scroll view. onCreate sets up a BALayout, and WaitForLayout
 * polls until that layout has a width. afterFirstLayout then raises "globals" and
 * "activity_create", whose handler lays out the views and starts _job. _jobdone rebuilds the label
 * when the job ends. mostCurrent names the live instance: onPause clears it, onResume sets it, and
 * each deferred step checks it first.
 */
package com.rensator.mth.ms;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class record_ extends Activity implements B4AActivity{
	/**
	 * _activity_create and _jobdone are static and reach the views only through this field, so a
	 * live, laid-out instance must exist when they run.
	 */
	public static record_ mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
	ActivityWrapper _activity;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is created only once per process, on the application context. Any later
        // instance finishes the paused one left in previousOne.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.rensator.mth.ms", "com.rensator.mth.ms.record_");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (record_).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is posted here only on a true result. Otherwise it is held until the starter
        // service's onCreate calls runWaitForLayouts.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// No width means no layout yet, so the check repeats every 5 ms until the BALayout has
			// been measured.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.rensator.mth.ms", "com.rensator.mth.ms.record_");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The order is needed: process globals first, then globals, which creates fresh _scv and
        // _lb, then activity_create, which initializes them.
        main.initializeProcessGlobals();
        initializeGlobals();
        
        BA.LogInfo("** Activity (record_) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked a second time because activity_create may have let another instance become
		// current or cleared mostCurrent. Then no resume is raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (record_) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
    public static Class<?> getObject() {
		return record_.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout, _activity is null, so an instance paused before its first
        // layout raises no pause event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (record_) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a paused instance that is not finishing is remembered, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // No activityBA means this is the first resume, which afterFirstLayout raises itself.
        // Later resumes go through a posted ResumeMessage, which checks that the instance is still
        // current.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            record_ mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (record_) Resume **");
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static com.rensator.mth.ms.httpjob _job = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scv = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb = null;
public com.rensator.mth.ms.main _main = null;
/**
 * _process_globals resets this to "". It is read in _activity_create and _jobdone, so whatever it
 * holds when the activity is created is the date asked for.
 */
public static String _ssdate = "";
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._scv.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scv.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._lb.Initialize(mostCurrent.activityBA,"");
mostCurrent._scv.getPanel().AddView((android.view.View)(mostCurrent._lb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._lb.setTextSize((float) (20));
mostCurrent._lb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Until the reply arrives, the label shows only _ssdate and a line break.
mostCurrent._lb.setText(BA.ObjectToCharSequence(_ssdate+anywheresoftware.b4a.keywords.Common.CRLF));
_job._initialize(processBA,"job",record_.getObject());
// _ssdate is appended to the query as it is, so a value of x asks for record.php?date=x on main's
// _site.
_job._download(mostCurrent._main._site+"record.php?date="+_ssdate);
return "";
}
public static String  _globals() throws Exception{
mostCurrent._scv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lb = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * The text starts again from _ssdate. Each object in the array then adds four lines, each a fixed
 * label followed by the values under the keys 1200, 430, 930modern and 930internet, and 200modern
 * and 200internet. With six values a to f, the first two lines end in a and b. An empty array
 * leaves only the date.
 */
public static String  _jobdone(com.rensator.mth.ms.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.List _ls = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _text = "";
int _i = 0;
anywheresoftware.b4a.objects.StringUtils _su = null;
try {
if (_job._success) { 
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_job._getstring());
_ls = _jp.NextArray();
_text = _ssdate+anywheresoftware.b4a.keywords.Common.CRLF;
{
final int step8 = 1;
final int limit8 = (int) (_ls.getSize()-1);
// The step is fixed at 1, so indexes run from 0 to size-1. Size 0 gives a limit of -1 and no pass.
for (_i = (int) (0); (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_ls.Get(_i)));
_text = _text+"12:00 PM    "+BA.ObjectToString(_m.Get((Object)("1200")))+anywheresoftware.b4a.keywords.Common.CRLF+"4:30 PM    "+BA.ObjectToString(_m.Get((Object)("430")))+anywheresoftware.b4a.keywords.Common.CRLF+"9:30 AM    Modern "+BA.ObjectToString(_m.Get((Object)("930modern")))+"    Internet "+BA.ObjectToString(_m.Get((Object)("930internet")))+anywheresoftware.b4a.keywords.Common.CRLF+"2:00 PM    Modern "+BA.ObjectToString(_m.Get((Object)("200modern")))+"    Internet "+BA.ObjectToString(_m.Get((Object)("200internet")))+anywheresoftware.b4a.keywords.Common.CRLF;
 }
};
mostCurrent._lb.setText(BA.ObjectToCharSequence(_text));
_su = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._lb.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lb.getObject()),BA.ObjectToCharSequence(_text)));
// The panel height is the label height plus 20dip, for the 10dip margin above and below, so the
// last line scrolls into view.
mostCurrent._scv.getPanel().setHeight((int) (mostCurrent._lb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
 };
_job._release();
} 
       catch (Exception e10) {
			// Bad JSON or a non-object element ends up here. The exception is recorded, a toast is
			// shown, and the label keeps its earlier text.
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Server Errror"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _process_globals() throws Exception{
_job = new com.rensator.mth.ms.httpjob();
_ssdate = "";
return "";
}
}
