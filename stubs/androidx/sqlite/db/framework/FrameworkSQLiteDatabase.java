// Stand-in for AndroidX FrameworkSQLiteDatabase: hands statements on to the framework SQLite database it wraps.
package androidx.sqlite.db.framework;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class FrameworkSQLiteDatabase {
    private final SQLiteDatabase delegate;

    public FrameworkSQLiteDatabase(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    public void execSQL(String sql) throws SQLException {
        delegate.execSQL(sql);
    }
}
