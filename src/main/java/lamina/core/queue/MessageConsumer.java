/*
 * A waiting receiver that takes a message only when predicate accepts it (a nil predicate accepts
 * any); otherwise its channel gets false_value.
 */
package lamina.core.queue;

public class MessageConsumer
{
	public final Object predicate;

	public final Object false_value;

	public final Object result_channel;

	public MessageConsumer(Object predicate, Object false_value, Object result_channel)
	{
		this.predicate = predicate;
		this.false_value = false_value;
		this.result_channel = result_channel;
	}
}
