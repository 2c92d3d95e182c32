/*
 * Renders the wallboard. For each queue it emits four labelled value blocks and a chart container,
 * all with ids built from the queue name. A script then carries the summary events as JavaScript
 * object literals and fills those ids. wallboard reaches texts, value-block and chart through
 * their vars.
 */
package com.solbemex.pbxis_ws;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

final class wallboard$loading__6434__auto____11920 extends NsForm.Loading
{
	wallboard$loading__6434__auto____11920()
	{
		super("com.solbemex.pbxis-ws.utils");
	}
}

final class wallboard$fn__11922 extends NsForm.Loaded
{
	wallboard$fn__11922()
	{
		super("com.solbemex.pbxis-ws.wallboard");
	}
}

/**
 * [qs]: the caption naming the queues.
 */
final class wallboard$texts extends AFunction
{
	public Object invoke(Object qs)
	{
		// Same precondition as the home page caption: qs must be Iterable over CharSequence
		// elements.
		return "Queues: " + String.join(", ", (Iterable)qs);
	}
}

/**
 * [title id class]: a titled block around the empty element that the page's script fills.
 */
final class wallboard$value_block extends AFunction
{
	public Object invoke(Object title, Object id, Object cls)
	{
		return "<div class=\"block\"><h3>" + title + "</h3><p id=\"" + id + "\" class=\"" + cls + "\"></p></div>";
	}
}

final class wallboard$chart extends AFunction
{
	public Object invoke(Object id, Object cls)
	{
		return "<div id=\"" + id + "\" class=\"" + cls + "\"></div>";
	}
}

/**
 * [type qs summaryEvents]: each queue's value blocks and chart, and a script that fills them from
 * the summary events: each figure as text, the chart as one bar per figure.
 */
final class wallboard$wallboard extends AFunction
{
	static final Var const__0 = RT.var("com.solbemex.pbxis-ws.utils", "common-head");

	static final Var const__1 = RT.var("com.solbemex.pbxis-ws.wallboard", "texts");

	static final Var const__2 = RT.var("com.solbemex.pbxis-ws.wallboard", "value-block");

	static final Var const__3 = RT.var("com.solbemex.pbxis-ws.wallboard", "chart");

	/**
	 * titles and fields are parallel arrays: index i pairs a label with the event key it shows, so
	 * both must keep the same length and order.
	 */
	static final String[] titles = { "Callers", "Logged in", "Available", "Hold time" };

	static final String[] fields = { "callers", "loggedin", "available", "holdtime" };

	public Object invoke(Object type, Object qs, Object summaryEvents)
	{
		StringBuilder page = new StringBuilder("<!DOCTYPE html><html>")
			.append(((IFn)const__0.getRawRoot()).invoke(type, "<style>.block{display:inline-block;margin-right:2em}.chart{display:flex;align-items:flex-end;height:120px}.bar{width:24px;margin:2px;background:#36c}</style>"))
			.append("<body><h1>").append(type).append("</h1><p class=\"caption\">").append(((IFn)const__1.getRawRoot()).invoke(qs)).append("</p>");
		for (ISeq s = RT.seq(qs); s != null; s = s.next())
		{
			page.append("<section><h2>").append(s.first()).append("</h2>");
			for (int i = 0; i < fields.length; i++)
				page.append(((IFn)const__2.getRawRoot()).invoke(titles[i], s.first() + "-" + fields[i], "value"));
			page.append(((IFn)const__3.getRawRoot()).invoke(s.first() + "-chart", "chart")).append("</section>");
		}
		page.append("<script>var fields = [\"").append(String.join("\", \"", fields)).append("\"];\n[");
		for (ISeq s = RT.seq(summaryEvents); s != null; s = s.next())
		{
			page.append("{");
			// Each event map becomes an object literal keyed by its keywords' names without
			// namespace, with values printed as Clojure data. For example, {:queue "sales"
			// :callers 3} yields {queue: "sales", callers: 3, }, where the trailing commas are
			// valid JavaScript. Keys must be keywords, and each event's :queue must be one of qs
			// for its elements to exist.
			for (ISeq e = RT.seq(s.first()); e != null; e = e.next())
				page.append(((Keyword)((IMapEntry)e.first()).key()).getName()).append(": ").append(RT.printString(((IMapEntry)e.first()).val())).append(", ");
			page.append("}, ");
		}
		// Bars are scaled to the event's largest figure, with a floor of 1 so that all-zero
		// figures give 0% rather than a division by zero. Figures 3, 5, 2 and 10 give heights of
		// 30%, 50%, 20% and 100%. Each event appends four more bars to its queue's chart.
		return page.append("].forEach(function(e) {\n var max = Math.max(1, ...fields.map(function(f) { return e[f]; }));\n fields.forEach(function(f) {\n"
			+ "  document.getElementById(e.queue + \"-\" + f).textContent = e[f];\n  var bar = document.createElement(\"div\");\n  bar.className = \"bar\";\n  bar.title = f;\n"
			+ "  bar.style.height = (100 * e[f] / max) + \"%\";\n  document.getElementById(e.queue + \"-chart\").appendChild(bar);\n });\n});</script></body></html>").toString();
	}
}
