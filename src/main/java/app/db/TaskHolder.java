/*
 * Immutable holder that carries a single work id.
 */
package app.db;

import model.WorkId;

public final class TaskHolder {
	public final WorkId callback;

	public TaskHolder(WorkId callback) {
		this.callback = callback;
	}
}
