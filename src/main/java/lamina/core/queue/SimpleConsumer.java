package lamina.core.queue;

/**
 * A consumer that takes any message; equal to any consumer with the same result channel.
 */
public class SimpleConsumer
{
	public final Object result_channel;

	public SimpleConsumer(Object result_channel)
	{
		this.result_channel = result_channel;
	}

	public static Object channel(Object consumer)
	{
		return consumer instanceof SimpleConsumer ? ((SimpleConsumer)consumer).result_channel : ((MessageConsumer)consumer).result_channel;
	}

	public boolean equals(Object o)
	{
		return (o instanceof SimpleConsumer || o instanceof MessageConsumer) && channel(o) == result_channel;
	}

	public int hashCode()
	{
		return System.identityHashCode(result_channel);
	}
}
