/*
 * Defines the lamina.core.queue namespace: its load steps, the deftype steps that import the queue
 * types and bind the protocol vars, and the fns that the queues call back into. A queue operation
 * builds a consumption with consumption and hands it to dispatch-consumption. That completes the
 * receiver's CompletableFuture and, when the message was consumed, passes it through
 * dispatch-message so its listener hears the result. The constructors at the end choose between
 * the locked EventQueue and the ref-based TransactionalEventQueue.
 */
package lamina.core;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.PersistentQueue;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.Reflector;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.concurrent.CompletableFuture;

import lamina.core.queue.Consumption;
import lamina.core.queue.Consumptions;
import lamina.core.queue.DrainedQueue;
import lamina.core.queue.ErrorQueue;
import lamina.core.queue.EventQueue;
import lamina.core.queue.FailedConsumptions;
import lamina.core.queue.IEventQueue;
import lamina.core.queue.IMessage;
import lamina.core.queue.Message;
import lamina.core.queue.MessageConsumer;
import lamina.core.queue.SimpleConsumer;
import lamina.core.queue.TransactionalEventQueue;

final class queue$loading__6434__auto____4228 extends AFunction
{
	static final Var const__0 = RT.var("clojure.core", "refer");

	public Object invoke()
	{
		Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
		try
		{
			return ((IFn)const__0.getRawRoot()).invoke(Symbol.intern("clojure.core"));
		}
		finally
		{
			Var.popThreadBindings();
		}
	}
}

final class queue$fn__4230 extends AFunction
{
	static final Var const__0 = RT.var("clojure.core", "commute");

	static final Var const__1 = RT.var("clojure.core", "*loaded-libs*");

	static final Var const__2 = RT.var("clojure.core", "conj");

	public Object invoke()
	{
		// Records the namespace in *loaded-libs*, so a later require of it does not load it again.
		return ((IFn)const__0.getRawRoot()).invoke(const__1.get(), const__2.getRawRoot(), Symbol.intern("lamina.core.queue"));
	}
}

/**
 * A type definition of the namespace: imports its types into the namespace.
 */
class queue$deftype extends AFunction
{
	final Class[] types;

	queue$deftype(Class... types)
	{
		this.types = types;
	}

	public Object invoke()
	{
		// Imports into whatever namespace is current when this runs, so it must run while
		// lamina.core.queue is being loaded.
		for (Class c : types)
			((Namespace)RT.CURRENT_NS.deref()).importClass(c);
		return null;
	}
}

final class queue$fn__4236 extends queue$deftype
{
	queue$fn__4236()
	{
		super(IMessage.class);
	}

	public Object invoke()
	{
		// dispatch-message is bound before the types are imported; dispatch-consumption looks it
		// up through its var at call time.
		RT.var("lamina.core.queue", "dispatch-message", new queue$op("dispatch_message"));
		return super.invoke();
	}
}

final class queue$fn__4243 extends queue$deftype
{
	queue$fn__4243()
	{
		super(Message.class);
	}
}

final class queue$fn__4248 extends queue$deftype
{
	queue$fn__4248()
	{
		super(MessageConsumer.class);
	}
}

final class queue$fn__4253 extends queue$deftype
{
	queue$fn__4253()
	{
		super(SimpleConsumer.class);
	}
}

final class queue$fn__4261 extends queue$deftype
{
	queue$fn__4261()
	{
		super(Consumption.class);
	}
}

final class queue$fn__4266 extends queue$deftype
{
	queue$fn__4266()
	{
		super(Consumptions.class);
	}
}

final class queue$fn__4271 extends queue$deftype
{
	queue$fn__4271()
	{
		super(FailedConsumptions.class);
	}
}

/**
 * A protocol fn: calls the method of that name on its first argument with the rest.
 */
final class queue$op extends RestFn
{
	final String method;

	queue$op(String method)
	{
		this.method = method;
	}

	public int getRequiredArity()
	{
		// A required arity of 1 makes the target mandatory; every further argument goes to the
		// method.
		return 1;
	}

	protected Object doInvoke(Object target, Object args)
	{
		// The method is found by name and argument count at call time. So (receive q) calls
		// receive(), (receive q p f rc) calls the three-argument overload, and (enqueue q m true
		// nil) becomes q.enqueue(m, true, null).
		return Reflector.invokeInstanceMethod(target, method, RT.toArray(args));
	}
}

final class queue$fn__4330 extends queue$deftype
{
	queue$fn__4330()
	{
		super(IEventQueue.class);
	}

	public Object invoke()
	{
		String[] ops = { "enqueue", "receive", "cancel-receive", "close", "error", "closed?", "drained?", "messages", "drain", "append" };
		// munge turns the Clojure names into method names, such as closed? into closed_QMARK_ and
		// cancel-receive into cancel_receive.
		for (String op : ops)
			RT.var("lamina.core.queue", op, new queue$op(Compiler.munge(op)));
		return super.invoke();
	}
}

final class queue$fn__4373 extends queue$deftype
{
	queue$fn__4373()
	{
		super(ErrorQueue.class);
	}
}

final class queue$fn__4378 extends queue$deftype
{
	queue$fn__4378()
	{
		super(DrainedQueue.class);
	}
}

final class queue$fn__4412 extends queue$deftype
{
	queue$fn__4412()
	{
		super(EventQueue.class);
	}
}

final class queue$fn__4504 extends queue$deftype
{
	queue$fn__4504()
	{
		super(TransactionalEventQueue.class);
	}
}

final class queue$no_consumption extends AFunction
{
	static final Keyword const__0 = RT.keyword("lamina.core.queue", "no-dispatch");

	public Object invoke(Object result_channel)
	{
		// Carries no result and no listener; dispatch-consumption ignores this type without
		// touching the channel.
		return new Consumption(const__0, null, null, result_channel);
	}
}

final class queue$error_consumption extends AFunction
{
	static final Keyword const__0 = RT.keyword("lamina.core.queue", "error");

	public Object invoke(Object error, Object result_channel)
	{
		return new Consumption(const__0, error, null, result_channel);
	}
}

final class queue$consumption extends AFunction
{
	static final Var const__0 = RT.var("lamina.core.queue", "no-consumption");

	static final Var const__1 = RT.var("lamina.core.queue", "error-consumption");

	static final Keyword const__2 = RT.keyword("lamina.core.queue", "consumed");

	static final Keyword const__3 = RT.keyword("lamina.core.queue", "not-consumed");

	public Object invoke(Object consumer, Object msg)
	{
		Message m = (Message)msg;
		Object rc = SimpleConsumer.channel(consumer);
		// A channel that is already done, because it was answered or cancelled, takes nothing, and
		// the message moves on to the next consumer or stays queued.
		if (rc != null && ((CompletableFuture)rc).isDone())
			return ((IFn)const__0.getRawRoot()).invoke(rc);
		if (consumer instanceof SimpleConsumer)
			return new Consumption(const__2, m.message, m.listener, rc);
		MessageConsumer c = (MessageConsumer)consumer;
		try
		{
			// A nil predicate accepts everything. A thrown Exception becomes an error consumption
			// instead of propagating out of enqueue or receive, while an Error still propagates.
			if (c.predicate == null || RT.booleanCast(((IFn)c.predicate).invoke(m.message)))
				return new Consumption(const__2, m.message, m.listener, rc);
			return new Consumption(const__3, c.false_value, null, rc);
		}
		catch (Exception e)
		{
			return ((IFn)const__1.getRawRoot()).invoke(e, rc);
		}
	}
}

final class queue$dispatch_consumption extends AFunction
{
	static final Var const__0 = RT.var("lamina.core.queue", "dispatch-message");

	public Object invoke(Object consumption)
	{
		Consumption c = (Consumption)consumption;
		// Types are compared by identity, which works because keywords are interned.
		if (c.type == queue$no_consumption.const__0)
			return null;
		// With no channel, a fresh future is made and returned, so the caller still gets a
		// completed result.
		CompletableFuture rc = c.result_channel == null ? new CompletableFuture() : (CompletableFuture)c.result_channel;
		// A non-Throwable error is wrapped: :lamina/cancelled becomes an ExceptionInfo with
		// message :lamina/cancelled and data {:error :lamina/cancelled}.
		if (c.type == queue$error_consumption.const__0)
			rc.completeExceptionally(c.result instanceof Throwable ? (Throwable)c.result : new ExceptionInfo(String.valueOf(c.result), RT.map(RT.keyword(null, "error"), c.result)));
		else if (c.type == queue$consumption.const__2)
			((IFn)const__0.getRawRoot()).invoke(new Message(c.result, c.listener), new AFn()
			{
				public Object invoke(Object message)
				{
					// The channel is completed inside the message's dispatch, and the message's
					// listener, if any, is then completed with this same value.
					rc.complete(message);
					return message;
				}
			});
		else
			rc.complete(c.result);
		return rc;
	}
}

final class queue$consumed_QMARK_ extends AFunction
{
	public Object invoke(Object consumption)
	{
		// Only :consumed counts; not-consumed, error and no-dispatch all leave the message
		// available to other consumers.
		return ((Consumption)consumption).type == queue$consumption.const__2;
	}
}

final class queue$poll_queue extends AFunction
{
	public Object invoke(Object q)
	{
		// Takes a ref holding a persistent queue and must run in a transaction, as Ref.set
		// requires; an empty queue yields nil and stays empty.
		Ref r = (Ref)q;
		Object first = RT.peek(r.deref());
		r.set(RT.pop(r.deref()));
		return first;
	}
}

final class queue$persistent_queue extends AFunction
{
	public Object invoke()
	{
		return PersistentQueue.EMPTY;
	}

	public Object invoke(Object s)
	{
		PersistentQueue q = PersistentQueue.EMPTY;
		// cons adds at the rear of a PersistentQueue, so [1 2 3] gives a queue that yields 1
		// first.
		for (ISeq i = RT.seq(s); i != null; i = i.next())
			q = q.cons(i.first());
		return q;
	}
}

/**
 * The macro (dosync-yielding & body): dosync around body; an Error thrown in it, such as the
 * STM's retry, sleeps 1 ms before it is thrown on.
 */
final class queue$dosync_yielding extends RestFn
{
	public int getRequiredArity()
	{
		// The two required args are the macro's implicit form and environment; the body forms are
		// the rest.
		return 2;
	}

	protected Object doInvoke(Object form, Object env, Object body)
	{
		Symbol e = Symbol.intern("e__4427__auto__");
		Object caught = RT.list(Symbol.intern("catch"), Symbol.intern("java.lang.Error"), e, RT.list(Symbol.intern("java.lang.Thread", "sleep"), 1L), RT.list(Symbol.intern("throw"), e));
		// For example, (dosync-yielding (f) (g)) expands to (clojure.core/dosync (try (f) (g)
		// (catch java.lang.Error e (java.lang.Thread/sleep 1) (throw e)))).
		return RT.list(Symbol.intern("clojure.core", "dosync"), RT.cons(Symbol.intern("try"), PersistentVector.create((ISeq)RT.seq(body)).cons(caught).seq()));
	}
}

final class queue$queue extends AFunction
{
	public Object invoke()
	{
		return invoke(null);
	}

	public Object invoke(Object messages)
	{
		// A nil messages argument gives an empty queue, since seq of nil yields nothing to add.
		return new EventQueue(messages);
	}
}

final class queue$transactional_queue extends AFunction
{
	public Object invoke()
	{
		return invoke(null);
	}

	public Object invoke(Object messages)
	{
		return new TransactionalEventQueue(messages);
	}
}

final class queue$error_queue extends AFunction
{
	public Object invoke(Object error)
	{
		return new ErrorQueue(error);
	}
}

final class queue$drained_queue extends AFunction
{
	public Object invoke()
	{
		return new DrainedQueue();
	}
}

final class queue$transactional_copy extends AFunction
{
	public Object invoke(Object q)
	{
		// Only the pending messages are copied, as bare values, so their listeners, the waiting
		// receivers and any closed state stay with q.
		return new TransactionalEventQueue(((IEventQueue)q).messages());
	}
}
