/*
 * Lets a message apply a fn to its payload and report the outcome.
 */
package lamina.core.queue;

public interface IMessage
{
	Object dispatch_message(Object f);
}
