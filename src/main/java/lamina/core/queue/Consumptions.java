package lamina.core.queue;

/**
 * The consumptions of one enqueue, the last of which consumed the message.
 */
public class Consumptions
{
	public final Object s;

	public Consumptions(Object s)
	{
		this.s = s;
	}
}
