/*
 * Builds the HTML page an agent sees after logging in: a heading with the agent's name and
 * extension, a list of its queues, and an events list that starts empty. A browser-side
 * EventSource fills that list from the agent's stream URL, adding one list item per message. The
 * two small classes run the namespace's load steps through NsForm and require the utils namespace,
 * which supplies common-head.
 */
package com.solbemex.pbxis_ws;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class agentpage$loading__6434__auto____12091 extends NsForm.Loading
{
	agentpage$loading__6434__auto____12091()
	{
		super("com.solbemex.pbxis-ws.utils");
	}
}

final class agentpage$fn__12093 extends NsForm.Loaded
{
	agentpage$fn__12093()
	{
		super("com.solbemex.pbxis-ws.agentpage");
	}
}

/**
 * [agnt user localpass qs agentUri wsServer]: the agent's name and extension, its queues and the
 * events list that a script fills from the agent's event stream.
 */
final class agentpage$agentpage extends AFunction
{
	static final Var const__0 = RT.var("com.solbemex.pbxis-ws.utils", "common-head");

	static final Keyword const__1 = RT.keyword(null, "name");

	static final Keyword const__2 = RT.keyword(null, "ext");

	public Object invoke(Object agnt, Object user, Object localpass, Object qs, Object agentUri, Object wsServer)
	{
		StringBuilder page = new StringBuilder("<!DOCTYPE html><html>").append(((IFn)const__0.getRawRoot()).invoke("Agent " + user)).append("<body><h1>")
			.append(RT.get(agnt, const__1)).append(" (").append(RT.get(agnt, const__2)).append(")</h1><h2>Queues</h2><ul class=\"queues\">");
		for (ISeq s = RT.seq(qs); s != null; s = s.next())
			page.append("<li>").append(s.first()).append("</li>");
		// The stream URL points back at this server's /agent/<ext> route with the password in the
		// query string. URL encoding keeps the password a single parameter, so a password of a b&c
		// is sent as a+b%26c.
		String stream = "http://" + wsServer + agentUri + "?password=" + URLEncoder.encode(String.valueOf(localpass), StandardCharsets.UTF_8);
		return page.append("</ul><h2>Events</h2><ul id=\"events\"></ul><script>new EventSource(\"").append(stream)
			.append("\").onmessage = function(e) { var li = document.createElement(\"li\"); li.textContent = e.data; document.getElementById(\"events\").appendChild(li); };</script></body></html>").toString();
	}
}
