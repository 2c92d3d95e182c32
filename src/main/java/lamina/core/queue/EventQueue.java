/*
 * Each operation runs its body under the queue's monitor through run, and reads and writes the
 * slots with get and set. TransactionalEventQueue overrides get, set, run and dispatch. Messages
 * and receivers meet through consumptions: offer builds one with consumption and dispatches it at
 * once, and consumed? decides whether the meeting is over.
 */
package lamina.core.queue;

import clojure.lang.Counted;
import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentQueue;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;

/**
 * The locked, non-transactional queue. Its state is three slots: the messages and the waiting
 * receivers (persistent queues), and once it is closed the error that receivers get
 * (:lamina/drained! after close). TransactionalEventQueue keeps the same slots in refs.
 */
public class EventQueue implements IEventQueue, Counted
{
	static final Var const__0 = RT.var("lamina.core.queue", "consumption");

	static final Var const__1 = RT.var("lamina.core.queue", "consumed?");

	static final Var const__2 = RT.var("lamina.core.queue", "dispatch-consumption");

	static final Var const__3 = RT.var("lamina.core.queue", "error-consumption");

	static final Keyword DRAINED = RT.keyword("lamina", "drained!");

	static final Keyword CANCELLED = RT.keyword("lamina", "cancelled");

	static final Keyword DISCARDED = RT.keyword("lamina", "discarded");

	final Object[] slots;

	public EventQueue(Object messages)
	{
		// Initial messages are wrapped so that slot 0 holds only Message objects, which messages()
		// depends on.
		slots = new Object[] { conjAll(PersistentQueue.EMPTY, messages), PersistentQueue.EMPTY, null };
	}

	static Message wrap(Object msg)
	{
		return msg instanceof Message ? (Message)msg : new Message(msg, null);
	}

	static Object conjAll(Object q, Object msgs)
	{
		for (ISeq s = RT.seq(msgs); s != null; s = s.next())
			q = RT.conj((IPersistentCollection)q, wrap(s.first()));
		return q;
	}

	synchronized Object get(int i)
	{
		return slots[i];
	}

	void set(int i, Object v)
	{
		slots[i] = v;
	}

	Object run(Callable body)
	{
		// dispatch completes futures immediately, and an STM retry of the body would repeat that,
		// so calling this inside a transaction is refused.
		if (LockingTransaction.isRunning())
			throw new IllegalStateException("I/O in transaction");
		synchronized (this)
		{
			try
			{
				return body.call();
			}
			catch (Exception e)
			{
				throw Util.sneakyThrow(e);
			}
		}
	}

	void dispatch(Object c)
	{
		((IFn)const__2.getRawRoot()).invoke(c);
	}

	void fail(Object error, Object rc)
	{
		dispatch(((IFn)const__3.getRawRoot()).invoke(error, rc));
	}

	Object offer(Object consumer, Object msg)
	{
		Object c = ((IFn)const__0.getRawRoot()).invoke(consumer, msg);
		// Dispatching before returning completes the consumer's channel while the lock is still
		// held, before the next consumer is tried.
		dispatch(c);
		return c;
	}

	boolean consumed(Object c)
	{
		return RT.booleanCast(((IFn)const__1.getRawRoot()).invoke(c));
	}

	public Object enqueue(Object msg, Object persist, Object release)
	{
		// release runs first and outside the lock, whatever state the queue is in.
		if (release != null)
			((IFn)release).invoke();
		Message m = wrap(msg);
		return run(() -> {
			if (get(2) != null)
				return false;
			IPersistentVector cs = PersistentVector.EMPTY;
			while (RT.count(get(1)) > 0)
			{
				// Every consumer tried is popped, whether it takes the message or not. One whose
				// channel is already done gets a no-dispatch; one whose predicate rejects the
				// message gets its false_value. For example, with consumers A (done), B
				// (rejecting) and C (simple), C takes the message and the Consumptions hold three
				// entries.
				Object consumer = RT.peek(get(1));
				set(1, RT.pop(get(1)));
				Object c = offer(consumer, m);
				cs = cs.cons(c);
				if (consumed(c))
					return new Consumptions(cs);
			}
			// When no consumer took the message, an unpersisted message is dropped, and a
			// persisted one waits at the tail while its listener is reported back.
			if (!RT.booleanCast(persist))
				return DISCARDED;
			set(0, RT.conj((IPersistentCollection)get(0), m));
			return new FailedConsumptions(cs, m.listener);
		});
	}

	public Object receive()
	{
		CompletableFuture rc = new CompletableFuture();
		return receive(new SimpleConsumer(rc), rc);
	}

	public Object receive(Object predicate, Object false_value, Object result_channel)
	{
		Object rc = result_channel == null ? new CompletableFuture() : result_channel;
		return receive(new MessageConsumer(predicate, false_value, rc), rc);
	}

	Object receive(Object consumer, Object rc)
	{
		run(() -> {
			if (RT.count(get(0)) > 0)
			{
				// A consumer that rejects the head message is answered with its false_value and is
				// not queued; the message stays at the head.
				if (consumed(offer(consumer, RT.peek(get(0)))))
					set(0, RT.pop(get(0)));
			}
			else if (get(2) != null)
				fail(get(2), rc);
			else
				set(1, RT.conj((IPersistentCollection)get(1), consumer));
			return null;
		});
		return rc;
	}

	public Object cancel_receive(Object result_channel)
	{
		// SimpleConsumer equality compares the channel by identity, so this key matches any
		// waiting consumer of either kind on result_channel. All such consumers are removed, and
		// the channel fails once with :lamina/cancelled.
		Object key = new SimpleConsumer(result_channel);
		return run(() -> {
			IPersistentCollection kept = PersistentQueue.EMPTY;
			for (ISeq s = RT.seq(get(1)); s != null; s = s.next())
				if (!key.equals(s.first()))
					kept = kept.cons(s.first());
			// An unchanged count means no consumer held this channel, for example because it was
			// already answered.
			if (kept.count() == RT.count(get(1)))
				return false;
			set(1, kept);
			fail(CANCELLED, result_channel);
			return true;
		});
	}

	void end(Object error)
	{
		set(2, error);
		for (ISeq s = RT.seq(get(1)); s != null; s = s.next())
			fail(error, SimpleConsumer.channel(s.first()));
		set(1, PersistentQueue.EMPTY);
	}

	public Object close()
	{
		return run(() -> {
			if (get(2) != null)
				return false;
			// After close, pending messages stay receivable, because receive serves messages
			// before looking at the error.
			end(DRAINED);
			return true;
		});
	}

	public Object error(Object e)
	{
		return run(() -> {
			set(0, PersistentQueue.EMPTY);
			// Unlike close, error drops pending messages and also replaces any earlier error.
			end(e);
			return null;
		});
	}

	public Object closed_QMARK_()
	{
		return get(2) != null;
	}

	public Object drained_QMARK_()
	{
		return get(2) != null && count() == 0;
	}

	public Object messages()
	{
		IPersistentVector v = PersistentVector.EMPTY;
		for (ISeq s = RT.seq(get(0)); s != null; s = s.next())
			v = v.cons(((Message)s.first()).message);
		// Returns the bare values in order, or nil when there are none.
		return RT.seq(v);
	}

	public Object drain()
	{
		return run(() -> {
			Object v = messages();
			set(0, PersistentQueue.EMPTY);
			return v;
		});
	}

	public Object append(Object msgs)
	{
		return run(() -> {
			set(0, conjAll(get(0), msgs));
			return null;
		});
	}

	public int count()
	{
		return RT.count(get(0));
	}
}
