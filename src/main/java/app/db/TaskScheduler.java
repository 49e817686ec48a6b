/*
 * Contract for a scheduler that enqueues work entries in bulk or a single task by string, and
 * reports whether it is ready.
 */
package app.db;

import model.WorkEntry;

public interface TaskScheduler {
	void enqueueAll(WorkEntry... taskRequest);

	void enqueueTask(String tag);

	boolean isReady();
}
