/*
 * Runnable that reports one work id back to its WorkProcessor through onWorkExecuted, always with
 * flag false, since the only constructor fixes it.
 */
package app.db;

import app.processor.WorkProcessor;
import model.WorkId;

public final class DeferredTask implements Runnable {
	public final WorkProcessor owner;
	public final WorkId callback;
	public final boolean flag;

	public DeferredTask(WorkProcessor owner, WorkId callback) {
		this.owner = owner;
		this.callback = callback;
		this.flag = false;
	}

	@Override
	public final void run() {
		this.owner.onWorkExecuted(this.callback, this.flag);
	}
}
