/*
 * Schema step from version 8 to 9 that adds an integer run_in_foreground column to workspec, with
 * 0 for existing rows.
 */
package app.db;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class Migration8To9 extends migration.SchemaMigration {
	public static final Migration8To9 INSTANCE = new Migration8To9();

	public Migration8To9() {
		super(8, 9);
	}

	@Override
	public final void apply(FrameworkSQLiteDatabase database) {
		// SQLite needs a default when a NOT NULL column is added to a table that may already hold
		// rows.
		database.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
	}
}
