/*
 * Renders the home page from agent maps and queue names. texts gives the caption, ext-statuses
 * gives the agent table, and homepage joins them under the shared head with a list of the queues.
 * homepage reaches the other two through their vars, so each must be defined before homepage is
 * called.
 */
package com.solbemex.pbxis_ws;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

final class homepage$loading__6434__auto____10737 extends NsForm.Loading
{
	homepage$loading__6434__auto____10737()
	{
		super("com.solbemex.pbxis-ws.utils");
	}
}

final class homepage$fn__11289 extends NsForm.Loaded
{
	homepage$fn__11289()
	{
		super("com.solbemex.pbxis-ws.homepage");
	}
}

/**
 * [agnts qs]: the caption naming the agents and the queues.
 */
final class homepage$texts extends AFunction
{
	public Object invoke(Object agnts, Object qs)
	{
		StringBuilder names = new StringBuilder();
		// Reads each agent's :name through ext-statuses' keyword. The separator depends on whether
		// anything has been appended yet, so agents named Ann and Bo give Ann, Bo.
		for (ISeq s = RT.seq(agnts); s != null; s = s.next())
			names.append(names.length() > 0 ? ", " : "").append(RT.get(s.first(), homepage$ext_statuses.const__1));
		// qs must be Iterable over CharSequence elements, as String.join requires; queues sales
		// and support give queues: sales, support.
		return "Agents: " + names + "; queues: " + String.join(", ", (Iterable)qs);
	}
}

/**
 * [agnts]: a table of each agent's extension, name and status.
 */
final class homepage$ext_statuses extends AFunction
{
	static final Keyword const__0 = RT.keyword(null, "ext");

	static final Keyword const__1 = RT.keyword(null, "name");

	static final Keyword const__2 = RT.keyword(null, "status");

	public Object invoke(Object agnts)
	{
		StringBuilder table = new StringBuilder("<table><tr><th>Extension</th><th>Name</th><th>Status</th></tr>");
		// Adds one row per agent map; a missing key is appended by StringBuilder as null.
		for (ISeq s = RT.seq(agnts); s != null; s = s.next())
			table.append("<tr><td>").append(RT.get(s.first(), const__0)).append("</td><td>").append(RT.get(s.first(), const__1)).append("</td><td>").append(RT.get(s.first(), const__2)).append("</td></tr>");
		return table.append("</table>").toString();
	}
}

final class homepage$homepage extends AFunction
{
	static final Var const__0 = RT.var("com.solbemex.pbxis-ws.utils", "common-head");

	static final Var const__1 = RT.var("com.solbemex.pbxis-ws.homepage", "texts");

	static final Var const__2 = RT.var("com.solbemex.pbxis-ws.homepage", "ext-statuses");

	public Object invoke(Object type, Object agnts, Object qs)
	{
		// type serves both as the head's title and as the page heading.
		StringBuilder page = new StringBuilder("<!DOCTYPE html><html>").append(((IFn)const__0.getRawRoot()).invoke(type)).append("<body><h1>").append(type)
			.append("</h1><p class=\"caption\">").append(((IFn)const__1.getRawRoot()).invoke(agnts, qs)).append("</p>").append(((IFn)const__2.getRawRoot()).invoke(agnts)).append("<h2>Queues</h2><ul class=\"queues\">");
		for (ISeq s = RT.seq(qs); s != null; s = s.next())
			page.append("<li>").append(s.first()).append("</li>");
		return page.append("</ul></body></html>").toString();
	}
}
