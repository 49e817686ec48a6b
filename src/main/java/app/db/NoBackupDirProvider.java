/*
 * Returns the app's no-backup files directory for a context, with both the argument and the
 * platform's result checked for null.
 */
package app.db;

import android.content.Context;

import java.io.File;

import checks.NullChecks;

public final class NoBackupDirProvider {
	public static final NoBackupDirProvider INSTANCE = new NoBackupDirProvider();

	public final File getNoBackupDir(Context context) {
		NullChecks.checkParameter(context, "context");
		File noBackupFilesDir = context.getNoBackupFilesDir();
		NullChecks.checkExpression(noBackupFilesDir, "context.noBackupFilesDir");
		return noBackupFilesDir;
	}
}
