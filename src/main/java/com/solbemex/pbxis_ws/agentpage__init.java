/*
 * Makes the agentpage namespace current and defines its agentpage var when the class is
 * initialized. The static block fills the constants through __init0, binds the namespace and class
 * loader for the current thread, runs load, and then pops those bindings. load switches the
 * namespace, runs a loading step and then a transaction. It then attaches metadata and a root
 * function to the var.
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

public class agentpage__init {

/**
 * The clojure.core in-ns var; load calls its root function with const__1 to create or select the
 * namespace.
 */
public static Var const__0;

public static AFn const__1;

public static AFn const__2;

public static Var const__3;

public static AFn const__11;

static
{
	__init0();
	// in-ns can only set the namespace while it is thread-bound, so this push must come before
	// load.
	Compiler.pushNSandLoader(RT.classForName("com.solbemex.pbxis_ws.agentpage__init").getClassLoader());
	try
	{
		load();
	}
	finally
	{
		// Runs even when load throws, so the caller's namespace and loader bindings are always
		// restored.
		Var.popThreadBindings();
	}
}

public static void load()
{
	((IFn)const__0.getRawRoot()).invoke(const__1);
	new agentpage$loading__6434__auto____12091().invoke();
	if (!((Symbol)const__1).equals(const__2))
		try
		{
			LockingTransaction.runInTransaction(new agentpage$fn__12093());
		}
		catch (Exception e)
		{
			throw Util.sneakyThrow(e);
		}
	Var v = const__3;
	v.setMeta((IPersistentMap)const__11);
	v.bindRoot(new agentpage$agentpage());
}

public static void __init0()
{
	const__0 = (Var)RT.var("clojure.core", "in-ns");
	const__1 = (AFn)Symbol.intern((String)null, "com.solbemex.pbxis-ws.agentpage");
	const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
	const__3 = (Var)RT.var("com.solbemex.pbxis-ws.agentpage", "agentpage");
	// Metadata for agentpage: one arglist of six symbols, plus its source position under the line,
	// column and file keys.
	const__11 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "agnt"), Symbol.intern((String)null, "user"), Symbol.intern((String)null, "localpass"), Symbol.intern((String)null, "qs"), Symbol.intern((String)null, "agentUri"), Symbol.intern((String)null, "wsServer")) })), RT.keyword((String)null, "line"), Integer.valueOf(8), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/solbemex/pbxis_ws/agentpage.clj");
}
}
