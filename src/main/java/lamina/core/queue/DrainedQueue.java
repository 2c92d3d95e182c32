package lamina.core.queue;

/**
 * A closed and drained queue: every receive gets :lamina/drained!.
 */
public class DrainedQueue extends ErrorQueue
{
	public DrainedQueue()
	{
		super(EventQueue.DRAINED);
	}

	public Object drained_QMARK_()
	{
		return true;
	}
}
