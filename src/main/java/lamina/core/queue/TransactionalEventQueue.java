package lamina.core.queue;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.concurrent.Callable;

/**
 * The queue whose slots are refs: each operation runs in the surrounding transaction (or a new
 * one), and its result channels are completed through an agent, so only once it commits.
 */
public class TransactionalEventQueue extends EventQueue
{
	static final Var const__4 = RT.var("clojure.core", "send");

	static final Object dispatcher = ((IFn)RT.var("clojure.core", "agent").getRawRoot()).invoke(null);

	static final IFn dispatching = new AFn()
	{
		public Object invoke(Object state, Object c)
		{
			return ((IFn)const__2.getRawRoot()).invoke(c);
		}
	};

	final Ref[] refs;

	public TransactionalEventQueue(Object messages)
	{
		super(messages);
		refs = new Ref[] { new Ref(slots[0]), new Ref(slots[1]), new Ref(null) };
	}

	Object get(int i)
	{
		return refs[i].deref();
	}

	void set(int i, Object v)
	{
		refs[i].set(v);
	}

	Object run(Callable body)
	{
		try
		{
			return LockingTransaction.runInTransaction(body);
		}
		catch (Exception e)
		{
			throw Util.sneakyThrow(e);
		}
	}

	void dispatch(Object c)
	{
		((IFn)const__4.getRawRoot()).invoke(dispatcher, dispatching, c);
	}
}
