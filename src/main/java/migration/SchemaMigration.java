package migration;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * One step of the database schema, from startVersion to endVersion; apply runs inside the upgrade
 * and must leave the schema exactly at endVersion.
 */
public abstract class SchemaMigration {
    public final int startVersion;
    public final int endVersion;

    public SchemaMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void apply(FrameworkSQLiteDatabase database);
}
