/*
 * Implements TempAdDao with Room-style SQL against the TempAd table, through the RoomDatabase
 * passed to the constructor. getIds runs SELECT idStr and copies column 0 of each cursor row into
 * a list. deleteById binds the id into one reusable DELETE statement and runs it inside a
 * transaction. Both methods assert that no suspending transaction is active before they touch the
 * database.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class TempAdDaoImpl implements TempAdDao {
    public final RoomDatabase __db;

    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public TempAdDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // The DELETE statement is compiled lazily and shared across calls, so each use must be
        // bracketed by acquire and release.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM TempAd WHERE idStr = ?";
                return _query;
            }
        };
    }

    @Override
    public List<String> getIds() {
        final String _sql = "SELECT idStr FROM TempAd";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The list is presized from the row count, and an empty table yields an empty list
            // rather than null.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteById(final String id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // A null id binds SQL NULL, and because NULL = NULL is never true in SQL, that call
        // deletes no rows.
        if(id == null) {
            _stmt.bindNull(1);
        } else  {
            _stmt.bindString(1, id);
        }
        // The transaction makes the delete commit only when setTransactionSuccessful is reached,
        // so a failure in executeUpdateDelete rolls it back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released only after the transaction has ended, so the next caller
            // can safely reuse it.
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }
}
