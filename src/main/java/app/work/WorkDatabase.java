package app.work;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.state.WorkStates;
import model.WorkEntry;

/**
 * Reads work specs from the workspec table of the work database (schema version 9, see
 * Migration8To9).
 */
public final class WorkDatabase {
    public final SQLiteDatabase database;

    public WorkDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    /** Null when no spec has this id, e.g. after the work was pruned. */
    public WorkEntry findWorkSpec(String id) {
        try (Cursor cursor = this.database.rawQuery("SELECT state FROM workspec WHERE id = ?", new String[]{id})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new WorkEntry(id, WorkStates.State.values()[cursor.getInt(0)]);
        }
    }
}
