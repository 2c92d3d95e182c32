/*
 * Sets up the main namespace and binds its -main var, which by its metadata takes a variable
 * number of arguments. Class initialization fills the constants and pushes namespace and loader
 * bindings. It then calls load and pops the bindings in a finally clause.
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

public class main__init {

public static Var const__0;

public static AFn const__1;

public static AFn const__2;

public static Var const__3;

public static AFn const__11;

static
{
	// Must run before load, which would otherwise read null constants.
	__init0();
	Compiler.pushNSandLoader(RT.classForName("com.solbemex.pbxis_ws.main__init").getClassLoader());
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
	new main$loading__6434__auto____180().invoke();
	if (!((Symbol)const__1).equals(const__2))
		try
		{
			LockingTransaction.runInTransaction(new main$fn__18947());
		}
		catch (Exception e)
		{
			// Rethrows the exception unchanged, without wrapping, even though load declares no
			// checked exceptions.
			throw Util.sneakyThrow(e);
		}
	Var v = const__3;
	v.setMeta((IPersistentMap)const__11);
	v.bindRoot(new main$_main());
}

public static void __init0()
{
	const__0 = (Var)RT.var("clojure.core", "in-ns");
	const__1 = (AFn)Symbol.intern((String)null, "com.solbemex.pbxis-ws.main");
	const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
	const__3 = (Var)RT.var("com.solbemex.pbxis-ws.main", "-main");
	// The arglist is an ampersand followed by args, which is Clojure's form for a rest parameter.
	const__11 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "&"), Symbol.intern((String)null, "args")) })), RT.keyword((String)null, "line"), Integer.valueOf(4), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/solbemex/pbxis_ws/main.clj");
}
}
