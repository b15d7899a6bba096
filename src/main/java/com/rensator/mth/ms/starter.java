/*
 * Runs the process-wide start work as a service and keeps refreshing live.php through its _loader
 * job. onCreate builds processBA once and runs process globals before raising service_create,
 * which initializes _loader with starter as its target. It then calls runWaitForLayouts for
 * activities waiting on it. Every finished loader job comes back to _jobdone, which drives
 * ResumableSub_JobDone.
 */
package com.rensator.mth.ms;


import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends android.app.Service{
    public static starter mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.rensator.mth.ms", "com.rensator.mth.ms.starter");
            processBA.loadHtSubs(this.getClass());
        }
        // The process globals of all modules run before Service_Create.
        main.initializeProcessGlobals();
        BA.LogInfo("** Service (starter) Create **");
        processBA.raiseEvent(null, "service_create");
        // The activity that started this service waits for its first layout until now.
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
	@Override
	public int onStartCommand(android.content.Intent intent, int flags, int startId) {
        BA.LogInfo("** Service (starter) Start **");
        processBA.raiseEvent(null, "service_start");
		// With START_NOT_STICKY, Android does not recreate the service after killing it unless it
		// is started again.
		return android.app.Service.START_NOT_STICKY;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static com.rensator.mth.ms.httpjob _loader = null;
public com.rensator.mth.ms.main _main = null;
public static String  _process_globals() throws Exception{
_loader = new com.rensator.mth.ms.httpjob();
return "";
}
public static String  _service_create() throws Exception{
_loader._initialize(processBA,"loader",starter.getObject());
return "";
}
public static void  _jobdone(com.rensator.mth.ms.httpjob _job) throws Exception{
ResumableSub_JobDone rsub = new ResumableSub_JobDone(null,_job);
rsub.resume(processBA, null);
}
// The body of live.php goes to the file "set" that main's timer reads. One timer period later live.php is
// asked again, while main is not paused.
public static class ResumableSub_JobDone extends BA.ResumableSub {
public ResumableSub_JobDone(com.rensator.mth.ms.starter parent,com.rensator.mth.ms.httpjob _job) {
this.parent = parent;
this._job = _job;
}
com.rensator.mth.ms.starter parent;
com.rensator.mth.ms.httpjob _job;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Only a successful reply overwrites "set". On failure the old file stays, and the next request is
// still scheduled.
if (_job._success) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"set",_job._getstring());
};
_job._release();
// state 2 is set right after Sleep and resume returns, so the resume that follows the 2500 ms wait
// runs case 2.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (2500));
this.state = 2;
return;

case 2:
// State -1 comes first, so the break loops back to case -1 and returns. A new download ends in a
// new _jobdone and a new object.
this.state = -1;
if (mostCurrent._main._callable) { 
_loader._download(mostCurrent._main._site+"live.php");
};
break;

default:
break;
            }
    }
}
}
}
