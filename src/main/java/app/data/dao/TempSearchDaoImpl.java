/*
 * Implements TempSearchDao with Room-style SQL over the TempSearch table. getAll runs SELECT *,
 * resolves the id and parametersdata column indexes by name once, and then builds one TempSearch
 * per row from an int and a blob. deleteAll executes a single shared DELETE statement inside a
 * transaction. The constructor builds the shared statement objects once per DAO instance.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quabedor.android.explorimmo.data.model.adSearch.TempSearch;

import java.util.ArrayList;
import java.util.List;

public final class TempSearchDaoImpl implements TempSearchDao {
    public final RoomDatabase __db;

    public final EntityDeletionOrUpdateAdapter<TempSearch> __deletionAdapterOfTempSearch;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public TempSearchDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // This adapter binds an entity's id into the single placeholder of a delete-by-id
        // statement, so only the id of the passed TempSearch matters.
        this.__deletionAdapterOfTempSearch = new EntityDeletionOrUpdateAdapter<TempSearch>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, TempSearch value) {
                // Placeholder indexes start at 1, so the id fills the only question mark in the
                // query below.
                stmt.bindLong(1, value.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `TempSearch` WHERE `id` = ?";
            }
        };
        // This shared statement is compiled once and reused by each deleteAll call between acquire
        // and release.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM TempSearch";
                return _query;
            }
        };
    }

    @Override
    public List<TempSearch> getAll() {
        final String _sql = "SELECT * FROM TempSearch";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by name once, before the loop. A missing column throws
            // IllegalArgumentException instead of silently reading the wrong column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfParametersData = CursorUtil.getColumnIndexOrThrow(_cursor, "parametersdata");
            // The list is presized from the row count, so an empty table returns an empty list.
            final List<TempSearch> _result = new ArrayList<TempSearch>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TempSearch _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final byte[] _tmpParametersData;
                // The blob is passed to TempSearch exactly as read; its byte format is not
                // interpreted here.
                _tmpParametersData = _cursor.getBlob(_cursorIndexOfParametersData);
                _item = new TempSearch(_tmpId,_tmpParametersData);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // With no WHERE clause every row is removed, and the surrounding transaction makes
            // that all-or-nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is returned to the shared holder only after endTransaction, whether
            // the delete succeeded or threw.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }
}
