package lamina.core.queue;

/**
 * The consumptions of one enqueue that no consumer took, and the message's listener.
 */
public class FailedConsumptions
{
	public final Object s;

	public final Object listener;

	public FailedConsumptions(Object s, Object listener)
	{
		this.s = s;
		this.listener = listener;
	}
}
