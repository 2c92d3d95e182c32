/*
 * Sets up the Clojure namespace lamina.core.queue when this class is loaded. The static block
 * first fills the public static fields with Vars and metadata maps through __init0. It then runs
 * load() inside pushed thread bindings and pops them afterwards, even if load throws. load()
 * switches into the namespace and invokes a fixed sequence of function objects. It then gives each
 * public definition its metadata map and binds that Var's root to a new function object. Because
 * load reads every field, __init0 must run before it.
 */
package lamina.core;

import clojure.lang.AFn;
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

/**
 * Never instantiated; all state lives in the static fields, written once by __init0 and read by
 * load.
 */
public class queue__init{
/**
 * Holds clojure.core/in-ns; load calls its root function with const__1 to make lamina.core.queue
 * the current namespace.
 */
public static Var const__0;
/**
 * Two unqualified symbols, this namespace and clojure.core, compared in load to decide whether the
 * transactional step runs.
 */
public static AFn const__1;
public static AFn const__2;
/**
 * The remaining fields come in pairs: a Var for one public definition, then the AFn map that load
 * installs as that Var's metadata.
 */
public static Var const__10;
public static AFn const__18;
public static Var const__19;
public static AFn const__22;
public static Var const__23;
public static AFn const__26;
public static Var const__27;
public static AFn const__30;
public static Var const__31;
public static AFn const__34;
public static Var const__59;
public static AFn const__62;
public static Var const__63;
public static AFn const__66;
public static Var const__67;
public static AFn const__70;
public static Var const__80;
public static AFn const__83;
public static Var const__84;
public static AFn const__87;
public static Var const__88;
public static AFn const__91;
public static Var const__92;
public static AFn const__95;
public static Var const__96;
public static AFn const__99;

static {
	// Must come first, since load dereferences these fields and would hit null without them.
	__init0();
	// Pushes thread bindings for the current namespace and this class's loader, so the in-ns
	// switch made in load stays local to this binding.
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("lamina.core.queue__init").getClassLoader());
	try{
		load();
	}
	finally
	{
		// In a finally block so that a failure in load still removes the pushed bindings from the
		// thread's binding stack.
		Var.popThreadBindings();
	}
}
/**
 * Order matters here: the namespace switch precedes all definitions, and each Var's metadata is
 * set before its root is bound.
 */
public static void load(){
	((IFn)(const__0.getRawRoot())).invoke(const__1);
	new queue$loading__6434__auto____4228().invoke();
	// const__1 is lamina.core.queue and const__2 is clojure.core, two unqualified symbols with
	// different names, so this test is true on every load.
	if (!((Symbol)const__1).equals(const__2))
	{
		try
		{
			// runInTransaction runs the function object inside an STM transaction and declares a
			// checked Exception, hence the catch.
			LockingTransaction.runInTransaction(new queue$fn__4230());
		}
		catch (Exception e)
		{
			// sneakyThrow rethrows the exception itself without wrapping, so callers see the
			// original cause even though load declares no checked exceptions.
			throw Util.sneakyThrow(e);
		}
	}
	new queue$fn__4236().invoke();
	new queue$fn__4243().invoke();
	new queue$fn__4248().invoke();
	new queue$fn__4253().invoke();
	new queue$fn__4261().invoke();
	new queue$fn__4266().invoke();
	new queue$fn__4271().invoke();
	// setMeta replaces the Var's whole metadata map with the arglists, line, column and file
	// entries built in __init0.
	const__10.setMeta((IPersistentMap)const__18);
	const__10.bindRoot(new queue$no_consumption());
	const__19.setMeta((IPersistentMap)const__22);
	const__19.bindRoot(new queue$error_consumption());
	const__23.setMeta((IPersistentMap)const__26);
	const__23.bindRoot(new queue$consumption());
	const__27.setMeta((IPersistentMap)const__30);
	const__27.bindRoot(new queue$dispatch_consumption());
	const__31.setMeta((IPersistentMap)const__34);
	const__31.bindRoot(new queue$consumed_QMARK_());
	new queue$fn__4330().invoke();
	new queue$fn__4373().invoke();
	new queue$fn__4378().invoke();
	new queue$fn__4412().invoke();
	const__59.setMeta((IPersistentMap)const__62);
	const__59.bindRoot(new queue$poll_queue());
	const__63.setMeta((IPersistentMap)const__66);
	const__63.bindRoot(new queue$persistent_queue());
	const__67.setMeta((IPersistentMap)const__70);
	const__67.bindRoot(new queue$dosync_yielding());
	// setMacro flags the Var as a macro in its metadata, so it must follow setMeta; in the other
	// order, setMeta would overwrite the flag and dosync-yielding would be called as an ordinary
	// function.
	const__67.setMacro();
	new queue$fn__4504().invoke();
	const__80.setMeta((IPersistentMap)const__83);
	const__80.bindRoot(new queue$queue());
	const__84.setMeta((IPersistentMap)const__87);
	const__84.bindRoot(new queue$transactional_queue());
	const__88.setMeta((IPersistentMap)const__91);
	const__88.bindRoot(new queue$error_queue());
	const__92.setMeta((IPersistentMap)const__95);
	const__92.bindRoot(new queue$drained_queue());
	const__96.setMeta((IPersistentMap)const__99);
	const__96.bindRoot(new queue$transactional_copy());
}
/**
 * Builds every constant that load uses; RT.var interns each Var in the named namespace and creates
 * it if it is not already there.
 */
public static void __init0(){
	const__0 = (Var)RT.var("clojure.core","in-ns");
	// A null namespace argument makes an unqualified symbol.
	const__1 = (AFn)Symbol.intern((String)null, "lamina.core.queue");
	const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
	const__10 = (Var)RT.var("lamina.core.queue","no-consumption");
	// RT.map takes alternating keys and values; :arglists is a list of argument vectors, here the
	// single vector [result-channel].
	const__18 = (AFn)RT.map(new Object[]{RT.keyword((String)null,"arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "result-channel"))})), RT.keyword((String)null,"line"), 71, RT.keyword((String)null,"column"), 1, RT.keyword((String)null,"file"), "lamina/core/queue.clj"});
	const__19 = (Var)RT.var("lamina.core.queue","error-consumption");
	const__22 = (AFn)RT.map(new Object[]{RT.keyword((String)null,"arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "error"), Symbol.intern((String)null, "result-channel"))})), RT.keyword((String)null,"line"), 74, RT.keyword((String)null,"column"), 1, RT.keyword((String)null,"file"), "lamina/core/queue.clj"});
	const__23 = (Var)RT.var("lamina.core.queue","consumption");
	// The msg symbol carries a :tag of Message in its own metadata, recording a type hint on that
	// parameter.
	const__26 = (AFn)RT.map(new Object[]{RT.keyword((String)null,"arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "consumer"), Symbol.intern((String)null, "msg").withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null,"tag"), Symbol.intern((String)null, "Message")})))})), RT.keyword((String)null,"line"), 77, RT.keyword((String)null,"column"), 1, RT.keyword((String)null,"file"), "lamina/core/queue.clj"});
	const__27 = (Var)RT.var("lamina.core.queue","dispatch-consumption");
	const__30 = (AFn)RT.map(new Object[]{RT.keyword((String)null,"arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "c").withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null,"tag"), Symbol.intern((String)null, "Consumption")})))})), RT.keyword((String)null,"line"), 109, RT.keyword((String)null,"column"), 1, RT.keyword((String)null,"file"), "lamina/core/queue.clj"});
	const__31 = (Var)RT.var("lamina.core.queue","consumed?");
	const__34 = (AFn)RT.map(new Object[]{RT.keyword((String)null,"arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "consumption").withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null,"tag"), Symbol.intern((String)null, "Consumption")})))})), RT.keyword((String)null,"line"), 124, RT.keyword((String)null,"column"), 1, RT.keyword((String)null,"file"), "lamina/core/queue.clj"});
	const__59 = (Var)RT.var("lamina.core.queue","poll-queue");
	const__62 = (AFn)RT.map(new Object[]{RT.keyword((String)null,"arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "q"))})), RT.keyword((String)null,"line"), 411, RT.keyword((String)null,"column"), 1, RT.keyword((String)null,"file"), "lamina/core/queue.clj"});
	const__63 = (Var)RT.var("lamina.core.queue","persistent-queue");
	// Two argument vectors, [] and [s], record that persistent-queue accepts zero or one argument.
	const__66 = (AFn)RT.map(new Object[]{RT.keyword((String)null,"arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(), Tuple.create(Symbol.intern((String)null, "s"))})), RT.keyword((String)null,"line"), 416, RT.keyword((String)null,"column"), 1, RT.keyword((String)null,"file"), "lamina/core/queue.clj"});
	const__67 = (Var)RT.var("lamina.core.queue","dosync-yielding");
	// The vector [& body] records a variadic parameter list, matching the macro flag set on this
	// Var in load.
	const__70 = (AFn)RT.map(new Object[]{RT.keyword((String)null,"arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "&"), Symbol.intern((String)null, "body"))})), RT.keyword((String)null,"line"), 424, RT.keyword((String)null,"column"), 1, RT.keyword((String)null,"file"), "lamina/core/queue.clj"});
	const__80 = (Var)RT.var("lamina.core.queue","queue");
	const__83 = (AFn)RT.map(new Object[]{RT.keyword((String)null,"arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(), Tuple.create(Symbol.intern((String)null, "messages"))})), RT.keyword((String)null,"line"), 619, RT.keyword((String)null,"column"), 1, RT.keyword((String)null,"file"), "lamina/core/queue.clj"});
	const__84 = (Var)RT.var("lamina.core.queue","transactional-queue");
	const__87 = (AFn)RT.map(new Object[]{RT.keyword((String)null,"arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(), Tuple.create(Symbol.intern((String)null, "messages"))})), RT.keyword((String)null,"line"), 631, RT.keyword((String)null,"column"), 1, RT.keyword((String)null,"file"), "lamina/core/queue.clj"});
	const__88 = (Var)RT.var("lamina.core.queue","error-queue");
	const__91 = (AFn)RT.map(new Object[]{RT.keyword((String)null,"arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "error"))})), RT.keyword((String)null,"line"), 640, RT.keyword((String)null,"column"), 1, RT.keyword((String)null,"file"), "lamina/core/queue.clj"});
	const__92 = (Var)RT.var("lamina.core.queue","drained-queue");
	// A single empty argument vector records that drained-queue takes no arguments.
	const__95 = (AFn)RT.map(new Object[]{RT.keyword((String)null,"arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword((String)null,"line"), 643, RT.keyword((String)null,"column"), 1, RT.keyword((String)null,"file"), "lamina/core/queue.clj"});
	const__96 = (Var)RT.var("lamina.core.queue","transactional-copy");
	// Last metadata map; its Var is the final one bound at the end of load.
	const__99 = (AFn)RT.map(new Object[]{RT.keyword((String)null,"arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "q"))})), RT.keyword((String)null,"line"), 646, RT.keyword((String)null,"column"), 1, RT.keyword((String)null,"file"), "lamina/core/queue.clj"});
}
}
