/*
 * Renders the login form whose POST the main handler checks. A failed attempt comes back here with
 * an error message, while a plain visit shows the form without one.
 */
package com.solbemex.pbxis_ws;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;

final class loginpage$loading__6434__auto____12016 extends NsForm.Loading
{
	loginpage$loading__6434__auto____12016()
	{
		super("com.solbemex.pbxis-ws.utils");
	}
}

final class loginpage$fn__12018 extends NsForm.Loaded
{
	loginpage$fn__12018()
	{
		super("com.solbemex.pbxis-ws.loginpage");
	}
}

/**
 * [loginerror extensions]: the error, when there is one, and a form that posts ext and password
 * to /login.
 */
final class loginpage$loginpage extends AFunction
{
	static final Var const__0 = RT.var("com.solbemex.pbxis-ws.utils", "common-head");

	public Object invoke(Object loginerror, Object extensions)
	{
		StringBuilder page = new StringBuilder("<!DOCTYPE html><html>").append(((IFn)const__0.getRawRoot()).invoke("Login")).append("<body><h1>Login</h1>");
		// A nil loginerror, as on a GET of /login, leaves out the error paragraph entirely.
		if (loginerror != null)
			page.append("<p class=\"error\">").append(loginerror).append("</p>");
		page.append("<form method=\"post\" action=\"/login\"><select name=\"ext\">");
		// Each extension becomes an option whose text is also its submitted value, since no value
		// attribute is set.
		for (ISeq s = RT.seq(extensions); s != null; s = s.next())
			page.append("<option>").append(s.first()).append("</option>");
		return page.append("</select> <input type=\"password\" name=\"password\"> <button>Login</button></form></body></html>").toString();
	}
}
