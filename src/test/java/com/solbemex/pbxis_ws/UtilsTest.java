/*
 * Requires the utils namespace from Java and checks one rendered head and its entry in
 * loaded-libs.
 */
package com.solbemex.pbxis_ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import clojure.java.api.Clojure;
import java.util.Set;
import org.junit.Test;

public class UtilsTest
{
	@Test
	public void utilsLoadsThroughItsInitClassAndRendersTheHead()
	{
		Object ns = Clojure.read("com.solbemex.pbxis-ws.utils");
		Clojure.var("clojure.core", "require").invoke(ns);
		assertEquals("<head><meta charset=\"utf-8\"><title>Home</title><style>p{}</style></head>", Clojure.var(ns, "common-head").invoke("Home", "<style>p{}</style>"));
		// loaded-libs must now contain the symbol, which confirms the require registered the
		// namespace.
		assertTrue(((Set)Clojure.var("clojure.core", "loaded-libs").invoke()).contains(ns));
	}
}
