package lamina.core.queue;

import clojure.lang.IFn;

import java.util.concurrent.CompletableFuture;

/**
 * A queued message and its listener, a result channel (or nil) that learns what became of it.
 */
public class Message implements IMessage
{
	public final Object message;

	public final Object listener;

	public Message(Object message, Object listener)
	{
		this.message = message;
		this.listener = listener;
	}

	public Object dispatch_message(Object f)
	{
		Object result;
		try
		{
			result = ((IFn)f).invoke(message);
		}
		catch (Throwable e)
		{
			if (listener != null)
				((CompletableFuture)listener).completeExceptionally(e);
			throw e;
		}
		if (listener != null)
			((CompletableFuture)listener).complete(result);
		return result;
	}
}
