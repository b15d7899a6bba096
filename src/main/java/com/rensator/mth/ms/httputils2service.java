/*
 * Runs each job's GET on a pool thread and hands the outcome back to the main thread through the
 * job's _complete. _pool exists only after _process_globals has run.
 */
package com.rensator.mth.ms;


import anywheresoftware.b4a.BA;

public class httputils2service {
public anywheresoftware.b4a.keywords.Common __c = null;
public static java.util.concurrent.ExecutorService _pool = null;
public static String  _process_globals() throws Exception{
_pool = java.util.concurrent.Executors.newCachedThreadPool();
return "";
}
// The GET runs on a pool thread. The job is completed on the main thread.
public static String  _submitjob(final com.rensator.mth.ms.httpjob _job) throws Exception{
final String _link = _job._link;
_pool.execute(new Runnable() {
public void run() {
boolean _ok = false;
String _body;
try {
java.net.HttpURLConnection _con = (java.net.HttpURLConnection) new java.net.URL(_link).openConnection();
_con.setConnectTimeout(30000);
_con.setReadTimeout(30000);
// Any 2xx code counts as success: 204/100 is 2, while 404/100 is 4.
_ok = _con.getResponseCode() / 100 == 2;
// The error stream can be null, which the loop guard covers. In that case only the status line is
// used.
java.io.InputStream _in = _ok ? _con.getInputStream() : _con.getErrorStream();
java.io.ByteArrayOutputStream _out = new java.io.ByteArrayOutputStream();
byte[] _buffer = new byte[8192];
for (int _n; _in != null && (_n = _in.read(_buffer)) > 0;)
_out.write(_buffer, 0, _n);
// A failed reply yields a body such as "404 Not Found".
_body = _ok ? _out.toString("UTF-8") : _con.getResponseCode() + " " + _con.getResponseMessage();
} catch (Exception e) {
_body = e.toString();
}
final boolean _success = _ok;
final String _result = _body;
BA.handler.post(new Runnable() {
public void run() {
try {
_job._complete(_success, _result);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
});
}
});
return "";
}
}
