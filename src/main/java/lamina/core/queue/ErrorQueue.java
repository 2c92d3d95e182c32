/*
 * A terminal queue: it accepts no messages and has nothing to drain. Every receive is answered at
 * once with the queue's error, through an error consumption.
 */
package lamina.core.queue;

import clojure.lang.Counted;
import clojure.lang.IFn;

/**
 * A closed queue whose every receive gets its error.
 */
public class ErrorQueue implements IEventQueue, Counted
{
	public final Object error;

	public ErrorQueue(Object error)
	{
		this.error = error;
	}

	public Object enqueue(Object msg, Object persist, Object release)
	{
		return false;
	}

	public Object receive()
	{
		return receive(null, null, null);
	}

	public Object receive(Object predicate, Object false_value, Object result_channel)
	{
		// dispatch-consumption supplies a fresh future when result_channel is nil, which the
		// no-arg receive relies on. A non-Throwable error such as :lamina/drained! arrives wrapped
		// in an ExceptionInfo.
		return ((IFn)EventQueue.const__2.getRawRoot()).invoke(((IFn)EventQueue.const__3.getRawRoot()).invoke(error, result_channel));
	}

	public Object cancel_receive(Object result_channel)
	{
		return false;
	}

	public Object close()
	{
		return false;
	}

	public Object error(Object e)
	{
		return null;
	}

	public Object closed_QMARK_()
	{
		return true;
	}

	public Object drained_QMARK_()
	{
		return false;
	}

	public Object messages()
	{
		return null;
	}

	public Object drain()
	{
		return null;
	}

	public Object append(Object msgs)
	{
		return null;
	}

	public int count()
	{
		return 0;
	}
}
