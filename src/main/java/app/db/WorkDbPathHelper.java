/*
 * Holds a prefixed log tag and the three suffixes of the files that accompany an SQLite database
 * file: rollback journal, shared memory and write-ahead log.
 */
package app.db;

import androidx.work.Logger;

import checks.NullChecks;

public abstract class WorkDbPathHelper {
	public static final String TAG;
	public static final String[] SUFFIXES;

	static {
		String tag = Logger.tagWithPrefix("WrkDbPathHelper");
		NullChecks.checkExpression(tag, "tagWithPrefix(\"WrkDbPathHelper\")");
		TAG = tag;
		SUFFIXES = new String[]{"-journal", "-shm", "-wal"};
	}
}
