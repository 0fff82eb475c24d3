/*
 * A daemon worker owned by one ThreadPool that repeatedly takes the oldest queued Runnable and
 * runs it. The pool's task list is both the queue and the lock that guards it. The worker stops
 * when the pool's running flag is cleared or when the thread is interrupted.
 */
package app.util;

final class PoolWorker extends Thread {
	private final ThreadPool pool;

	PoolWorker(ThreadPool pool) {
		this.pool = pool;
	}

	public final void run() {
		try {
			while (ThreadPool.isRunning(pool)) {
				Runnable task;
				
				synchronized (ThreadPool.getTasks(pool)) {
					// Waiting in a loop re-checks both conditions after each wake-up, so spurious
					// wake-ups and the shutdown notifyAll are both handled.
					while (ThreadPool.getTasks(pool).isEmpty() && ThreadPool.isRunning(pool)) {
						ThreadPool.getTasks(pool).wait();
					}
					
					// After shutdown, tasks still queued are left unrun.
					if (!ThreadPool.isRunning(pool)) {
						break;
					}
					
					task = (Runnable) ThreadPool.getTasks(pool).removeFirst();
				}
				
				// The task runs outside the lock, so other workers can dequeue while it executes;
				// a RuntimeException is swallowed to keep this worker alive, but an Error ends it.
				try {
					task.run();
				} catch (RuntimeException e) {
					// eat up runtime exceptions
				}
			}
		} catch (InterruptedException e) {
			// exit gracefully
		}
	}
}
