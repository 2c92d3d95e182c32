/*
 * Loads the wallboard namespace and defines four vars in order: texts, which is private, then
 * value-block, chart and wallboard. Class initialization calls __init0 to build the var references
 * and metadata maps. It then pushes thread bindings for the namespace and loader so that in-ns may
 * change the namespace, runs load, and pops the bindings. load switches the namespace and runs the
 * loading step. Because the namespace is not clojure.core, it also runs a function in a
 * transaction. Finally it sets metadata and binds a new function object as each var's root.
 */
package com.solbemex.pbxis_ws;

import clojure.lang.AFn;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

public class wallboard__init {

/**
 * The clojure.core in-ns var; only its root value is used, read with getRawRoot so any thread
 * binding is skipped.
 */
public static Var const__0;

public static AFn const__1;

public static AFn const__2;

public static Var const__3;

public static AFn const__12;

public static Var const__13;

public static AFn const__16;

public static Var const__17;

public static AFn const__20;

public static Var const__21;

/**
 * Metadata for the wallboard var, whose arglist is type, qs and summaryEvents.
 */
public static AFn const__24;

static
{
	__init0();
	Compiler.pushNSandLoader(RT.classForName("com.solbemex.pbxis_ws.wallboard__init").getClassLoader());
	try
	{
		load();
	}
	finally
	{
		Var.popThreadBindings();
	}
}

public static void load()
{
	((IFn)const__0.getRawRoot()).invoke(const__1);
	new wallboard$loading__6434__auto____11920().invoke();
	if (!((Symbol)const__1).equals(const__2))
		try
		{
			LockingTransaction.runInTransaction(new wallboard$fn__11922());
		}
		catch (Exception e)
		{
			throw Util.sneakyThrow(e);
		}
	// The single local v is reused for all four vars: metadata first, then the root, repeated for
	// texts, value-block, chart and wallboard.
	Var v = const__3;
	v.setMeta((IPersistentMap)const__12);
	v.bindRoot(new wallboard$texts());
	v = const__13;
	v.setMeta((IPersistentMap)const__16);
	v.bindRoot(new wallboard$value_block());
	v = const__17;
	v.setMeta((IPersistentMap)const__20);
	v.bindRoot(new wallboard$chart());
	v = const__21;
	v.setMeta((IPersistentMap)const__24);
	v.bindRoot(new wallboard$wallboard());
}

public static void __init0()
{
	const__0 = (Var)RT.var("clojure.core", "in-ns");
	const__1 = (AFn)Symbol.intern((String)null, "com.solbemex.pbxis-ws.wallboard");
	const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
	const__3 = (Var)RT.var("com.solbemex.pbxis-ws.wallboard", "texts");
	// The private key set to true keeps texts out of the public mappings. Its arglist takes only
	// qs.
	const__12 = (AFn)RT.map(RT.keyword((String)null, "private"),Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "qs")) })), RT.keyword((String)null, "line"), Integer.valueOf(7), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/solbemex/pbxis_ws/wallboard.clj");
	const__13 = (Var)RT.var("com.solbemex.pbxis-ws.wallboard", "value-block");
	// value-block takes title, id and class; chart, defined next, takes id and class.
	const__16 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "title"), Symbol.intern((String)null, "id"), Symbol.intern((String)null, "class")) })), RT.keyword((String)null, "line"), Integer.valueOf(10), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/solbemex/pbxis_ws/wallboard.clj");
	const__17 = (Var)RT.var("com.solbemex.pbxis-ws.wallboard", "chart");
	const__20 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "id"), Symbol.intern((String)null, "class")) })), RT.keyword((String)null, "line"), Integer.valueOf(16), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/solbemex/pbxis_ws/wallboard.clj");
	const__21 = (Var)RT.var("com.solbemex.pbxis-ws.wallboard", "wallboard");
	const__24 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "type"), Symbol.intern((String)null, "qs"), Symbol.intern((String)null, "summaryEvents")) })), RT.keyword((String)null, "line"), Integer.valueOf(20), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/solbemex/pbxis_ws/wallboard.clj");
}
}
