/*
 * Starts the real server through -main and drives it over HTTP with plain URL connections: pages,
 * login, the agent event stream and the wallboard. Asserts rely on the agent data the server
 * starts with. The finally block stops the server and sets 1001 back to Idle.
 */
package com.solbemex.pbxis_ws;

import clojure.java.api.Clojure;
import org.junit.Test;

public class MainTest
{
	@Test
	public void routesThroughMain()
	{
		// One load-string call holds the whole scenario, so the first failing assert throws out of
		// invoke and fails the test. The port is read back from the started server. The http
		// helper writes a body only when given one, and it returns the stream on 200 or the bare
		// status code otherwise, which the 403 check relies on.
		Clojure.var("clojure.core", "load-string").invoke("(ns com.solbemex.pbxis-ws.main-test (:require [com.solbemex.pbxis-ws.main :as m] [clojure.java.io :as io]))"
			+ "(def ^com.sun.net.httpserver.HttpServer server (binding [*in* (java.io.StringReader. \"\")] (m/-main \"0\")))"
			+ "(defn http [path & [body]] (let [c (.openConnection (java.net.URL. (str \"http://localhost:\" (.getPort (.getAddress server)) path)))]"
			+ " (when body (.setDoOutput c true) (spit (.getOutputStream c) body)) (if (= 200 (.getResponseCode c)) (.getInputStream c) (.getResponseCode c))))"
			+ "(defn page [path & [body]] (slurp (http path body))) (defn has? [page & parts] (every? #(.contains page %) parts))"
			+ "(try (assert (has? (page \"/?type=Floor\") \"<title>Floor</title>\" \"<td>1001</td><td>Ann</td><td>Idle</td>\" \"<li>support</li>\"))"
			+ " (assert (has? (page \"/login\") \"<option>1003</option>\"))"
			+ " (assert (has? (page \"/login\" \"ext=1001&password=bad\") \"Wrong extension or password\")) (assert (has? (page \"/login\" \"ext=1009&password=1234\") \"Wrong extension or password\"))"
			+ " (assert (has? (page \"/login\" \"ext=1001&password=1234\") \"Ann (1001)\" \"new EventSource(\\\"http://localhost:\" \"/agent/1001?password=1234\\\")\"))"
			+ " (assert (= 403 (http \"/agent/1001?password=bad\")))"
			+ " (assert (has? (page \"/wallboard\") \"<title>Wallboard</title>\" \"{queue: \\\"sales\\\", callers: 3, holdtime: 40, loggedin: 2, available: 2, }\"))"
			+ " (let [^java.io.BufferedReader events (io/reader (http \"/agent/1001?password=1234\"))] (pbx/set-status \"1001\" \"Busy\") (assert (= \"data: {:ext \\\"1001\\\", :status \\\"Busy\\\"}\" (.readLine events))))"
			+ " (assert (has? (page \"/\") \"<td>1001</td><td>Ann</td><td>Busy</td>\")) (assert (has? (page \"/wallboard\") \"loggedin: 2, available: 1, }\"))"
			+ " (finally (.stop server 0) (pbx/set-status \"1001\" \"Idle\")))");
	}
}
