/*
 * One HTTP GET and its result, passed between a module and httputils2service. _initialize sets the
 * module to call back, and _download stores the link and submits the job. _complete fills _success
 * with _response or _errormessage before raising JobDone there, and _release then clears the
 * response.
 */
package com.rensator.mth.ms;


import anywheresoftware.b4a.BA;

public class httpjob {
public BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _link = "";
public String _response = "";
public com.rensator.mth.ms.httputils2service _httputils2service = null;
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _targetmodule) throws Exception{
ba = _ba;
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _download(String _link) throws Exception{
this._link = _link;
// _submitjob is static, so this call runs even though _httputils2service is never set here.
_httputils2service._submitjob(this);
return "";
}
// Called on the main thread when the request has ended. JobDone is raised in the target module.
public String  _complete(boolean _ok,String _body) throws Exception{
_success = _ok;
if (_success) { 
_response = _body;
_errormessage = "";}
else {
_errormessage = _body;
};
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_target,"JobDone",this);
return "";
}
public String  _getstring() throws Exception{
return _response;
}
public String  _release() throws Exception{
_response = "";
return "";
}
}
