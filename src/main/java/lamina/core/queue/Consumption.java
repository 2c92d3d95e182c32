package lamina.core.queue;

/**
 * What offering a message to one consumer did; type is :lamina.core.queue/consumed,
 * /not-consumed, /error or /no-dispatch.
 */
public class Consumption
{
	public final Object type;

	public final Object result;

	public final Object listener;

	public final Object result_channel;

	public Consumption(Object type, Object result, Object listener, Object result_channel)
	{
		this.type = type;
		this.result = result;
		this.listener = listener;
		this.result_channel = result_channel;
	}
}
