/*
 * Exercises the queue namespace through Clojure forms that use its functions and record types.
 * Each test method feeds its forms through check, which evaluates them in one shared namespace.
 */
package lamina.core;

import clojure.java.api.Clojure;
import org.junit.Test;

public class QueueTest
{
	static void check(String code)
	{
		// fails derefs a result and returns nil on success. Deref of a CompletableFuture wraps
		// failures in an ExecutionException, so the helper unwraps the cause and returns its
		// :error ex-data when present, or else the cause itself.
		Clojure.var("clojure.core", "load-string").invoke("(ns lamina.core.queue-test (:require [lamina.core.queue :as q]) (:import [java.util.concurrent CompletableFuture] [lamina.core.queue Message SimpleConsumer MessageConsumer]))"
			+ "(defn fails [rc] (try @rc nil (catch Exception e (let [c (.getCause e)] (or (:error (ex-data c)) c)))))" + code);
	}

	@Test
	public void enqueueAndReceive()
	{
		// With the flag false and no waiting receiver, enqueue returns :lamina/discarded and keeps
		// nothing. A predicate miss yields the fallback :no and leaves the messages in place.
		// Cancelling a receive succeeds once; after that the receive fails with :lamina/cancelled,
		// and a later enqueue with true is stored.
		check("(let [x (q/queue [1])] (q/enqueue x 2 true nil) (assert (= [1 2] [@(q/receive x) @(q/receive x)])))"
			+ "(let [x (q/queue) r (q/receive x)] (assert (not (.isDone r))) (q/enqueue x :a false nil) (assert (= :a @r)) (assert (zero? (count x))))"
			+ "(let [x (q/queue [1 2])] (assert (= :no @(q/receive x even? :no nil))) (assert (= [1 2] (q/messages x))) (assert (= 1 @(q/receive x odd? :no nil))))"
			+ "(let [x (q/queue) a (q/receive x even? :no nil) b (q/receive x)] (q/enqueue x 1 false nil) (assert (= [:no 1] [@a @b])))"
			+ "(let [x (q/queue)] (assert (= :lamina/discarded (q/enqueue x 1 false nil))) (let [r (q/receive x)] (assert (not (.isDone r)))))"
			+ "(let [x (q/queue) r (q/receive x)] (assert (q/cancel-receive x r)) (assert (not (q/cancel-receive x r))) (assert (= :lamina/cancelled (fails r))) (q/enqueue x 1 true nil) (assert (= 1 (count x))))");
	}

	@Test
	public void closeAndError()
	{
		// close returns true only the first time. A closed queue that still holds 1 is not
		// drained, and it refuses enqueue with false. After error, an already pending receive
		// still gets 1, and later receives fail with the exception itself.
		check("(let [x (q/queue [1]) w (q/receive (doto (q/queue) q/close))] (assert (= :lamina/drained! (fails w))) (assert (q/close x)) (assert (not (q/close x)))"
			+ " (assert (and (q/closed? x) (not (q/drained? x)))) (assert (false? (q/enqueue x 2 true nil))) (assert (= 1 @(q/receive x))) (assert (q/drained? x)) (assert (= :lamina/drained! (fails (q/receive x)))))"
			+ "(let [x (q/queue) r (q/receive x) e (Exception. \"boom\")] (q/enqueue x 1 true nil) (q/error x e) (assert (= 1 @r)) (let [w (q/receive x)] (assert (= e (fails w)))) (assert (zero? (count x))))");
	}

	@Test
	public void drainAppendAndRefusedInTransaction()
	{
		// drain returns all messages and leaves messages nil. Enqueue inside dosync on a plain
		// queue throws IllegalStateException and adds nothing.
		check("(let [x (q/queue [1 2])] (q/append x [3]) (assert (= 3 (count x))) (assert (= [1 2 3] (q/drain x))) (assert (nil? (q/messages x)))"
			+ " (assert (= :refused (try (dosync (q/enqueue x 1 true nil)) (catch IllegalStateException e :refused)))) (assert (zero? (count x))))");
	}

	@Test
	public void transactionalQueues()
	{
		// A thrown transaction rolls back both the receive and the enqueue. The copy must keep 7
		// and 8 after the original is drained.
		check("(let [t (q/transactional-queue [1 2])] (try (dosync (q/receive t) (q/enqueue t 3 true nil) (throw (Exception.))) (catch Exception e))"
			+ " (assert (= [1 2] (q/messages t))) (assert (= 1 @(dosync (q/receive t)))) (let [r (q/receive t even? :no nil)] (assert (= 2 @r))) (let [r (q/receive t)] (dosync (q/enqueue t 5 false nil)) (assert (= 5 @r)))"
			+ " (dosync (q/close t)) (assert (q/drained? t)))"
			+ "(let [x (q/queue [7 8]) t (q/transactional-copy x)] (q/drain x) (assert (= [7 8] (dosync (q/drain t)))))");
	}

	@Test
	public void errorAndDrainedQueues()
	{
		check("(let [x (q/error-queue :oops)] (assert (= :oops (fails (q/receive x)))) (assert (false? (q/enqueue x 1 true nil))))"
			+ "(let [x (q/drained-queue)] (assert (and (q/closed? x) (q/drained? x))) (assert (= :lamina/drained! (fails (q/receive x)))))");
	}

	@Test
	public void consumptions()
	{
		// With a SimpleConsumer and a message carrying a future, dispatch completes both futures
		// with 1, while a message without one gives no-dispatch. A predicate miss is not consumed
		// and dispatches the fallback, and a throwing predicate yields the error type.
		check("(let [rc (CompletableFuture.) l (CompletableFuture.) c (q/consumption (SimpleConsumer. rc) (Message. 1 l))] (assert (q/consumed? c)) (assert (= rc (q/dispatch-consumption c))) (assert (= [1 1] [@rc @l]))"
			+ " (assert (= :lamina.core.queue/no-dispatch (.type (q/consumption (SimpleConsumer. rc) (Message. 2 nil))))))"
			+ "(let [c (q/consumption (MessageConsumer. even? :no nil) (Message. 1 nil))] (assert (not (q/consumed? c))) (assert (= :no @(q/dispatch-consumption c))))"
			+ "(let [c (q/consumption (MessageConsumer. (fn [_] (throw (Exception. \"bad\"))) nil nil) (Message. 1 nil))] (assert (= :lamina.core.queue/error (.type c))) (assert (= \"bad\" (.getMessage (fails (q/dispatch-consumption c))))))"
			+ "(assert (= :x (fails (q/dispatch-consumption (q/error-consumption :x nil))))) (assert (nil? (q/dispatch-consumption (q/no-consumption nil))))"
			+ "(assert (= (SimpleConsumer. 1) (MessageConsumer. nil nil 1)))");
	}

	@Test
	public void persistentQueuesAndDosyncYielding()
	{
		// poll-queue returns the head 1 and leaves the ref holding (2). The expansion wraps the
		// body in dosync and catches Error, sleeps 1 ms and rethrows.
		check("(let [r (ref (q/persistent-queue [1 2]))] (assert (= 1 (q/dosync-yielding (q/poll-queue r)))) (assert (= [2] (seq @r))) (assert (empty? (q/persistent-queue))))"
			+ "(assert (= '(clojure.core/dosync (try 1 (catch java.lang.Error e__4427__auto__ (java.lang.Thread/sleep 1) (throw e__4427__auto__)))) (macroexpand-1 '(q/dosync-yielding 1))))");
	}
}
