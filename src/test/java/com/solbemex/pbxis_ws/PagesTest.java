/*
 * Renders each page function directly with fixed arguments and checks that the returned HTML
 * contains the expected fragments. No server or network is involved.
 */
package com.solbemex.pbxis_ws;

import clojure.java.api.Clojure;
import org.junit.Test;

public class PagesTest
{
	/**
	 * Each call redefines the same namespace, the two-agent fixture and the has? helper, then
	 * appends the test's forms. The forms can therefore use agnts and the page aliases, and has?
	 * passes only if every fragment occurs somewhere in the page.
	 */
	static void check(String code)
	{
		Clojure.var("clojure.core", "load-string").invoke("(ns com.solbemex.pbxis-ws.pages-test (:require [com.solbemex.pbxis-ws.homepage :as h] [com.solbemex.pbxis-ws.wallboard :as w] [com.solbemex.pbxis-ws.loginpage :as l] [com.solbemex.pbxis-ws.agentpage :as a]))"
			+ "(def agnts [{:ext \"1001\" :name \"Ann\" :status \"Idle\" :queues [\"sales\"]} {:ext \"1002\" :name \"Bob\" :status \"Busy\" :queues [\"sales\" \"support\"]}])"
			+ "(defn has? [page & parts] (every? #(.contains page %) parts))" + code);
	}

	@Test
	public void loginPage()
	{
		// A nil error must leave no "error" text at all. One option is expected per extension
		// passed in.
		check("(let [p (l/loginpage nil [\"1001\" \"1002\"])] (assert (has? p \"action=\\\"/login\\\"\" \"name=\\\"ext\\\"\" \"<option>1002</option>\" \"name=\\\"password\\\"\")) (assert (not (has? p \"error\"))))"
			+ "(assert (has? (l/loginpage \"Wrong password\" [\"1001\"]) \"<p class=\\\"error\\\">Wrong password</p>\"))");
	}

	@Test
	public void agentPage()
	{
		// The password "a b" must come out form-encoded as "a+b" inside an EventSource URL built
		// from the host argument and the path.
		check("(assert (has? (a/agentpage (first agnts) \"1001\" \"a b\" [\"sales\"] \"/agent/1001\" \"pbx:8080\") \"Ann (1001)\" \"<li>sales</li>\" \"id=\\\"events\\\"\" \"new EventSource(\\\"http://pbx:8080/agent/1001?password=a+b\\\")\"))");
	}

	@Test
	public void homePage()
	{
		// Agent names and queue names are each expected joined with ", ", and one table row per
		// agent.
		check("(assert (has? (h/homepage \"Floor\" agnts [\"sales\" \"support\"]) \"<title>Floor</title>\" \"Agents: Ann, Bob; queues: sales, support\" \"<tr><td>1002</td><td>Bob</td><td>Busy</td></tr>\" \"<li>support</li>\"))");
	}

	@Test
	public void wallboard()
	{
		// Placeholders appear for every listed queue, including support, which has no stats. A
		// script object literal, with a trailing comma, appears only for the queue given in the
		// stats.
		check("(assert (has? (w/wallboard \"Board\" [\"sales\" \"support\"] [{:queue \"sales\" :loggedin 2 :available 1 :callers 3 :holdtime 40}]) \"<title>Board</title>\" \"Queues: sales, support\""
			+ " \"<h3>Hold time</h3><p id=\\\"support-holdtime\\\" class=\\\"value\\\"></p>\" \"<div id=\\\"sales-chart\\\" class=\\\"chart\\\"></div>\" \"{queue: \\\"sales\\\", loggedin: 2, available: 1, callers: 3, holdtime: 40, }\"))");
	}
}
