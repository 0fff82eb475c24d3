/*
 * A fixed-size thread pool sharing one FIFO task list with its workers. The constructor starts
 * every PoolWorker at once. execute appends a task and wakes one waiting worker. finalize clears
 * the running flag and wakes all workers so they exit.
 */
package app.util;

import java.util.LinkedList;

public final class ThreadPool {

	private final PoolWorker[] workers;
	private final LinkedList tasks = new LinkedList();
	private volatile boolean running;
	public Marker callback = null;

	public ThreadPool(int size) {
		// A negative size throws NegativeArraySizeException; size 0 starts no workers, so queued
		// tasks never run.
		workers = new PoolWorker[size];
		running = true;

		for (int i = 0; i < size; i++) {
			workers[i] = new PoolWorker(this);
			// As daemon threads, the workers do not keep the JVM alive.
			workers[i].setDaemon(true);
			workers[i].start();
		}
	}

	static final boolean isRunning(ThreadPool pool) {
		return pool.running;
	}

	static final LinkedList getTasks(ThreadPool pool) {
		return pool.tasks;
	}

	public final void execute(Runnable task) {
		synchronized (tasks) {
			tasks.addLast(task);
			// notify wakes only one worker because one task was added.
			tasks.notify();
		}
	}

	public final void finalize() {
		synchronized (tasks) {
			// The flag is changed under the task lock, so a worker cannot miss it between its
			// check and its wait.
			running = false;
			tasks.notifyAll();
		}
	}
}
