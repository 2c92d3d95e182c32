/*
 * Declares the queue operations that are bound to vars of lamina.core.queue. Methods ending in
 * _QMARK_ back the names ending in ?, such as closed?.
 */
package lamina.core.queue;

public interface IEventQueue
{
	Object enqueue(Object msg, Object persist, Object release);

	Object receive();

	Object receive(Object predicate, Object false_value, Object result_channel);

	Object cancel_receive(Object result_channel);

	Object close();

	Object error(Object e);

	Object closed_QMARK_();

	Object drained_QMARK_();

	Object messages();

	Object drain();

	Object append(Object msgs);
}
