/*
 * Loads the homepage namespace at class initialization and defines three vars in it, in this
 * order: texts and ext-statuses, both marked private, then homepage. __init0 builds the constants
 * before load reads them. load runs under the namespace and loader bindings that the static block
 * pushes. It makes the namespace current and runs the loading step and a transaction. It then
 * gives each var its metadata map and a root function in turn.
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

public class homepage__init {

public static Var const__0;

public static AFn const__1;

public static AFn const__2;

public static Var const__3;

public static AFn const__12;

public static Var const__13;

public static AFn const__16;

public static Var const__17;

public static AFn const__20;

static
{
	// Must run first, because load reads every constant and would otherwise find them null.
	__init0();
	Compiler.pushNSandLoader(RT.classForName("com.solbemex.pbxis_ws.homepage__init").getClassLoader());
	try
	{
		load();
	}
	finally
	{
		// Runs even when load throws, so a failed load does not leave the calling thread switched
		// into this namespace.
		Var.popThreadBindings();
	}
}

public static void load()
{
	((IFn)const__0.getRawRoot()).invoke(const__1);
	new homepage$loading__6434__auto____10737().invoke();
	// The namespace symbol never equals the clojure.core symbol here, so the transaction always
	// runs. Checked exceptions from it are rethrown unwrapped through sneakyThrow.
	if (!((Symbol)const__1).equals(const__2))
		try
		{
			LockingTransaction.runInTransaction(new homepage$fn__11289());
		}
		catch (Exception e)
		{
			throw Util.sneakyThrow(e);
		}
	// Each var gets its metadata before its root is bound, so the arglists and private flag are
	// already present when the root value is installed.
	Var v = const__3;
	v.setMeta((IPersistentMap)const__12);
	v.bindRoot(new homepage$texts());
	v = const__13;
	v.setMeta((IPersistentMap)const__16);
	v.bindRoot(new homepage$ext_statuses());
	v = const__17;
	v.setMeta((IPersistentMap)const__20);
	v.bindRoot(new homepage$homepage());
}

public static void __init0()
{
	const__0 = (Var)RT.var("clojure.core", "in-ns");
	const__1 = (AFn)Symbol.intern((String)null, "com.solbemex.pbxis-ws.homepage");
	const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
	const__3 = (Var)RT.var("com.solbemex.pbxis-ws.homepage", "texts");
	// Setting the private key to true keeps texts out of the namespace's public mappings. Its
	// single arglist takes agnts and qs.
	const__12 = (AFn)RT.map(RT.keyword((String)null, "private"),Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "agnts"), Symbol.intern((String)null, "qs")) })), RT.keyword((String)null, "line"), Integer.valueOf(8), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/solbemex/pbxis_ws/homepage.clj");
	const__13 = (Var)RT.var("com.solbemex.pbxis-ws.homepage", "ext-statuses");
	const__16 = (AFn)RT.map(RT.keyword((String)null, "private"),Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "agnts")) })), RT.keyword((String)null, "line"), Integer.valueOf(13), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/solbemex/pbxis_ws/homepage.clj");
	const__17 = (Var)RT.var("com.solbemex.pbxis-ws.homepage", "homepage");
	// homepage is public and takes three parameters: type, agnts and qs.
	const__20 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "type"), Symbol.intern((String)null, "agnts"), Symbol.intern((String)null, "qs")) })), RT.keyword((String)null, "line"), Integer.valueOf(17), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/solbemex/pbxis_ws/homepage.clj");
}
}
