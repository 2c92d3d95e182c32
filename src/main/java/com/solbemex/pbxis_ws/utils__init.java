/*
 * Initializes the utils namespace and defines the var common-head, recorded with a rest-parameter
 * arglist. __init0 builds the constants before load uses them. load runs between the thread
 * bindings that the static block pushes and pops.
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

public class utils__init {

public static Var const__0;

public static AFn const__1;

public static AFn const__2;

/**
 * The common-head var, interned in the utils namespace by RT.var so it exists before load binds
 * it.
 */
public static Var const__3;

public static AFn const__11;

static
{
	__init0();
	Compiler.pushNSandLoader(RT.classForName("com.solbemex.pbxis_ws.utils__init").getClassLoader());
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
	new utils$loading__6434__auto____11284().invoke();
	if (!((Symbol)const__1).equals(const__2))
		try
		{
			// The function object runs inside an STM transaction, which may retry it when it
			// conflicts with another transaction.
			LockingTransaction.runInTransaction(new utils$fn__11286());
		}
		catch (Exception e)
		{
			throw Util.sneakyThrow(e);
		}
	Var v = const__3;
	v.setMeta((IPersistentMap)const__11);
	// The root is a new function instance; any earlier root of the var is replaced.
	v.bindRoot(new utils$common_head());
}

public static void __init0()
{
	const__0 = (Var)RT.var("clojure.core", "in-ns");
	const__1 = (AFn)Symbol.intern((String)null, "com.solbemex.pbxis-ws.utils");
	const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
	const__3 = (Var)RT.var("com.solbemex.pbxis-ws.utils", "common-head");
	const__11 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "&"), Symbol.intern((String)null, "args")) })), RT.keyword((String)null, "line"), Integer.valueOf(4), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/solbemex/pbxis_ws/utils.clj");
}
}
