package com.solbemex.pbxis_ws;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * What a namespace's ns form runs, shared by the ns-form classes of this package: Loading refers
 * clojure.core and requires the namespace's libs with Compiler.LOADER bound to its class's loader,
 * Loaded adds the namespace to clojure.core/*loaded-libs*.
 */
class NsForm
{
static final Var const__0 = RT.var("clojure.core", "refer");

static final Var const__1 = RT.var("clojure.core", "require");

static final Var const__2 = RT.var("clojure.core", "commute");

static final Var const__3 = RT.var("clojure.core", "*loaded-libs*");

static final Var const__4 = RT.var("clojure.core", "conj");

static class Loading extends AFunction
{
	final String[] libs;

	Loading(String... libs)
	{
		this.libs = libs;
	}

	public Object invoke()
	{
		Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
		try
		{
			((IFn)const__0.getRawRoot()).invoke(Symbol.intern("clojure.core"));
			for (String lib : libs)
				((IFn)const__1.getRawRoot()).invoke(Symbol.intern(lib));
			return null;
		}
		finally
		{
			Var.popThreadBindings();
		}
	}
}

static class Loaded extends AFunction
{
	final Symbol ns;

	Loaded(String ns)
	{
		this.ns = Symbol.intern(ns);
	}

	public Object invoke()
	{
		return ((IFn)const__2.getRawRoot()).invoke(const__3.get(), const__4.getRawRoot(), ns);
	}
}
}
