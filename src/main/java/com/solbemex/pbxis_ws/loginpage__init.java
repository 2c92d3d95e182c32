/*
 * Initializes the loginpage namespace and defines its one var, loginpage. The static block runs
 * __init0, then runs load inside pushed namespace and loader bindings, which the finally clause
 * pops.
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

public class loginpage__init {

/**
 * The in-ns var, used only through its root value, which getRawRoot reads without looking at
 * thread bindings.
 */
public static Var const__0;

public static AFn const__1;

public static AFn const__2;

public static Var const__3;

public static AFn const__11;

static
{
	__init0();
	Compiler.pushNSandLoader(RT.classForName("com.solbemex.pbxis_ws.loginpage__init").getClassLoader());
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
	new loginpage$loading__6434__auto____12016().invoke();
	// Symbol equality compares namespace and name, and the two names differ, so this branch is
	// always taken.
	if (!((Symbol)const__1).equals(const__2))
		try
		{
			LockingTransaction.runInTransaction(new loginpage$fn__12018());
		}
		catch (Exception e)
		{
			throw Util.sneakyThrow(e);
		}
	Var v = const__3;
	v.setMeta((IPersistentMap)const__11);
	// Binds a fresh function object as the root, replacing any earlier root of the var.
	v.bindRoot(new loginpage$loginpage());
}

public static void __init0()
{
	const__0 = (Var)RT.var("clojure.core", "in-ns");
	const__1 = (AFn)Symbol.intern((String)null, "com.solbemex.pbxis-ws.loginpage");
	const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
	const__3 = (Var)RT.var("com.solbemex.pbxis-ws.loginpage", "loginpage");
	// Metadata for loginpage: a two-parameter arglist, loginerror and extensions, and its source
	// position.
	const__11 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "loginerror"), Symbol.intern((String)null, "extensions")) })), RT.keyword((String)null, "line"), Integer.valueOf(8), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/solbemex/pbxis_ws/loginpage.clj");
}
}
