/*
 * Stores SearchParams objects as rows of the SearchParams table and rebuilds them from query
 * cursors. The constructor builds three statement adapters over the shared database:
 * insert-or-replace, delete by id, and update by id. Each adapter binds the object's fields to
 * numbered parameters. List fields pass through JsonConverters into text columns, booleans become
 * 0 or 1, and the nested Client is split into the clientID and clientName columns. Each read turns
 * a Cursor back into objects column by column. getAll, count and observeAll see only rows whose
 * discriminatorId is not NULL, while getSearchParamsById and observeSaved see every row. Writes
 * run inside a transaction, and the two observe methods return Flowables that rerun their query
 * whenever the SearchParams table changes.
 */
package app.data.dao;

import android.database.Cursor;

import app.data.json.JsonConverters;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quabedor.android.explorimmo.data.model.adSearch.Client;
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements SearchParamsDao. The three write adapters are built once in the constructor and then
 * shared by insert, delete and update. Each read method acquires its own query object.
 */
public final class SearchParamsDao_Impl implements SearchParamsDao {
  /**
   * The database that every adapter, query and Flowable in this class runs against. Transactions
   * begun in insert, delete and update are opened and closed on this instance.
   */
  public final RoomDatabase __db;

  /**
   * Used only by delete. It binds just the id, so only the primary key of the passed object
   * matters.
   */
  public final androidx.room.EntityDeletionOrUpdateAdapter<SearchParams> __deletionAdapterOfSearchParams;

  /**
   * Used only by insert. Its statement writes all 22 columns in a fixed order, and bind must
   * follow the same order.
   */
  public final androidx.room.EntityInsertionAdapter<SearchParams> __insertionAdapterOfSearchParams;

  /**
   * Used only by update. Its statement sets all 22 columns and then matches the row through a 23rd
   * parameter holding the id.
   */
  public final androidx.room.EntityDeletionOrUpdateAdapter<SearchParams> __updateAdapterOfSearchParams;

  /**
   * Builds the adapters once, so each call to insert, delete or update goes through these same
   * adapter objects. The order in which they are created does not matter, because none of them
   * refers to another.
   */
  public SearchParamsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchParams = new androidx.room.EntityInsertionAdapter<SearchParams>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a fresh key for new objects.
        // For example, an object with id 0 is inserted as a new row, while an object with id 5
        // replaces any existing row 5, because OR REPLACE deletes the conflicting row first.
        return "INSERT OR REPLACE INTO `SearchParams` (`id`,`searchUpdateTime`,`transaction`,`locations`,`originSite`,`handicapAcessible`,`furnished`,`minRoom`,`maxRoom`,`minBedRoom`,`maxBedRoom`,`priceMin`,`priceMax`,`estateType`,`areaMin`,`areaMax`,`options`,`threeD`,`deliveryDate`,`discriminatorId`,`clientID`,`clientName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchParams value) {
        // Parameter numbers 1 to 22 follow the column list in createQuery exactly. Adding or
        // moving a column means renumbering every bind call below it.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSearchUpdateTime());
        // A null transaction is stored as SQL NULL. The reads later hand back whatever getString
        // yields for that column.
        if (value.getTransaction() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTransaction());
        }
        // The locations list is stored as the text produced by serializeStrings. If that call
        // returns null, the column becomes NULL instead of holding a string.
        final String _tmp = JsonConverters.serializeStrings(value.getLocations());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = JsonConverters.serializeStrings(value.getOriginSite());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // handicapAcessible is a primitive flag, so it is never NULL in the table: true is stored
        // as 1 and false as 0. The reads treat any nonzero value as true.
        final int _tmp_2 = value.getHandicapAcessible() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        // furnished is a nullable Boolean, so it has three stored states: NULL for unknown, 1 for
        // true and 0 for false. The reads restore all three, keeping null distinct from false.
        final Integer _tmp_3;
        final Boolean _tmp_4 = value.getFurnished();
        if (_tmp_4 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_4 ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        // The four room bounds are stored as plain integers, and nothing here checks that a
        // minimum is at most its maximum. For example, minRoom 4 with maxRoom 2 is stored as
        // given.
        stmt.bindLong(8, value.getMinRoom());
        stmt.bindLong(9, value.getMaxRoom());
        stmt.bindLong(10, value.getMinBedRoom());
        stmt.bindLong(11, value.getMaxBedRoom());
        // Prices and, further down, areas are bound as doubles. The reads take them back with
        // getFloat, so they return as floats.
        stmt.bindDouble(12, value.getPriceMin());
        stmt.bindDouble(13, value.getPriceMax());
        // estateType uses serializeParameterItems rather than serializeStrings, and the reads pair
        // it with parseParameterItems. The two converters must stay matched, or stored text will
        // not parse back.
        final String _tmp_5 = JsonConverters.serializeParameterItems(value.getEstateType());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_5);
        }
        stmt.bindDouble(15, value.getAreaMin());
        stmt.bindDouble(16, value.getAreaMax());
        // options and deliveryDate below go through the same serializeStrings and parseStrings
        // pair as locations and originSite.
        final String _tmp_6 = JsonConverters.serializeStrings(value.getOptions());
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_6);
        }
        // threeD follows the same 0/1 rule as handicapAcessible.
        final int _tmp_7 = value.getThreeD() ? 1 : 0;
        stmt.bindLong(18, _tmp_7);
        final String _tmp_8 = JsonConverters.serializeStrings(value.getDeliveryDate());
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_8);
        }
        // A NULL discriminatorId hides the row from getAll, count and observeAll. The row can
        // still be reached through getSearchParamsById and observeSaved.
        if (value.getDiscriminatorId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDiscriminatorId());
        }
        // The Client is flattened into two columns. A null Client writes NULL to both columns, and
        // the reads turn two NULLs back into a null Client. So a Client whose ID and name are both
        // null is written as two NULLs and comes back from the reads as a null Client.
        final Client _tmpClient = value.getClient();
        if (_tmpClient != null) {
          if (_tmpClient.getClientID() == null) {
            stmt.bindNull(21);
          } else {
            // The clientID column is bound from getClientID only when it is not null, so a missing
            // ID is stored as SQL NULL rather than as a number.
            stmt.bindLong(21, _tmpClient.getClientID());
          }
          if (_tmpClient.getClientName() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpClient.getClientName());
          }
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
      }
    };
    // Deletes by primary key alone. If no row has that id, nothing is removed and no error is
    // raised here.
    this.__deletionAdapterOfSearchParams = new androidx.room.EntityDeletionOrUpdateAdapter<SearchParams>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SearchParams` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchParams value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Overwrites every column of the row whose id matches. With OR ABORT, a constraint violation
    // stops the statement and raises an error instead of replacing another row.
    this.__updateAdapterOfSearchParams = new androidx.room.EntityDeletionOrUpdateAdapter<SearchParams>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SearchParams` SET `id` = ?,`searchUpdateTime` = ?,`transaction` = ?,`locations` = ?,`originSite` = ?,`handicapAcessible` = ?,`furnished` = ?,`minRoom` = ?,`maxRoom` = ?,`minBedRoom` = ?,`maxBedRoom` = ?,`priceMin` = ?,`priceMax` = ?,`estateType` = ?,`areaMin` = ?,`areaMax` = ?,`options` = ?,`threeD` = ?,`deliveryDate` = ?,`discriminatorId` = ?,`clientID` = ?,`clientName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchParams value) {
        // Parameters 1 to 22 are bound exactly as in the insertion adapter. The one difference is
        // that the id goes in as-is, with no nullif, so an id of 0 stays 0.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSearchUpdateTime());
        if (value.getTransaction() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTransaction());
        }
        final String _tmp = JsonConverters.serializeStrings(value.getLocations());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = JsonConverters.serializeStrings(value.getOriginSite());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final int _tmp_2 = value.getHandicapAcessible() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final Integer _tmp_3;
        final Boolean _tmp_4 = value.getFurnished();
        if (_tmp_4 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_4 ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        stmt.bindLong(8, value.getMinRoom());
        stmt.bindLong(9, value.getMaxRoom());
        stmt.bindLong(10, value.getMinBedRoom());
        stmt.bindLong(11, value.getMaxBedRoom());
        stmt.bindDouble(12, value.getPriceMin());
        stmt.bindDouble(13, value.getPriceMax());
        final String _tmp_5 = JsonConverters.serializeParameterItems(value.getEstateType());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_5);
        }
        stmt.bindDouble(15, value.getAreaMin());
        stmt.bindDouble(16, value.getAreaMax());
        final String _tmp_6 = JsonConverters.serializeStrings(value.getOptions());
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_6);
        }
        final int _tmp_7 = value.getThreeD() ? 1 : 0;
        stmt.bindLong(18, _tmp_7);
        final String _tmp_8 = JsonConverters.serializeStrings(value.getDeliveryDate());
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_8);
        }
        if (value.getDiscriminatorId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDiscriminatorId());
        }
        // Client flattening is the same as on insert: a null Client sets both clientID and
        // clientName to NULL.
        final Client _tmpClient = value.getClient();
        if (_tmpClient != null) {
          if (_tmpClient.getClientID() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindLong(21, _tmpClient.getClientID());
          }
          if (_tmpClient.getClientName() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpClient.getClientName());
          }
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        // Parameter 23 fills the WHERE clause. Because the same id is also bound to the SET id at
        // parameter 1, the row keeps its key. For example, an object with id 5 rewrites row 5 and
        // no other row.
        stmt.bindLong(23, value.getId());
      }
    };
  }

  @Override
  public List<SearchParams> getAll() {
    // The IS NOT NULL filter excludes rows saved without a discriminatorId, keeping this method in
    // agreement with count and observeAll.
    final String _sql = "SELECT * FROM SearchParams WHERE discriminatorId IS NOT NULL";
    // The query object comes from a shared pool, and 0 is its number of arguments. The finally
    // block releases it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking reads are refused while a suspending transaction is active on this database. The
    // check comes before the query so that the call fails without touching the cursor.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied first, and null means no cancellation signal is passed.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop. A missing column throws at
      // this point instead of failing partway through the rows.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSearchUpdateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "searchUpdateTime");
      final int _cursorIndexOfTransaction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "transaction");
      final int _cursorIndexOfLocations = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "locations");
      final int _cursorIndexOfOriginSite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "originSite");
      final int _cursorIndexOfHandicapAcessible = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "handicapAcessible");
      final int _cursorIndexOfFurnished = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "furnished");
      final int _cursorIndexOfMinRoom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "minRoom");
      final int _cursorIndexOfMaxRoom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "maxRoom");
      final int _cursorIndexOfMinBedRoom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "minBedRoom");
      final int _cursorIndexOfMaxBedRoom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "maxBedRoom");
      final int _cursorIndexOfPriceMin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priceMin");
      final int _cursorIndexOfPriceMax = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priceMax");
      final int _cursorIndexOfEstateType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "estateType");
      final int _cursorIndexOfAreaMin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "areaMin");
      final int _cursorIndexOfAreaMax = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "areaMax");
      final int _cursorIndexOfOptions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "options");
      final int _cursorIndexOfThreeD = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "threeD");
      final int _cursorIndexOfDeliveryDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDate");
      final int _cursorIndexOfDiscriminatorId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "discriminatorId");
      final int _cursorIndexOfClientID = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "clientID");
      final int _cursorIndexOfClientName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
      // The list is sized from the row count up front, so adding the rows does not force it to
      // grow.
      final List<SearchParams> _result = new ArrayList<SearchParams>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Client _tmpClient;
        // A Client is created unless both of its columns are NULL. For example, clientID 7 with a
        // NULL name still yields a Client built with ID 7 and a null name. Only a row with NULL in
        // both columns yields a null Client.
        if (!(_cursor.isNull(_cursorIndexOfClientID) && _cursor.isNull(_cursorIndexOfClientName))) {
          final Integer _tmpClientID;
          // The ID is boxed because getInt cannot express NULL. Checking isNull first keeps a
          // stored NULL as a null Integer instead of a number.
          if (_cursor.isNull(_cursorIndexOfClientID)) {
            _tmpClientID = null;
          } else {
            _tmpClientID = _cursor.getInt(_cursorIndexOfClientID);
          }
          final String _tmpClientName;
          _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
          _tmpClient = new Client(_tmpClientID,_tmpClientName);
        } else {
          _tmpClient = null;
        }
        final SearchParams _item;
        // Every field except the Client is applied through setters on a new empty object, so
        // SearchParams needs a public no-argument constructor.
        _item = new SearchParams();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpSearchUpdateTime;
        _tmpSearchUpdateTime = _cursor.getLong(_cursorIndexOfSearchUpdateTime);
        _item.setSearchUpdateTime(_tmpSearchUpdateTime);
        final String _tmpTransaction;
        _tmpTransaction = _cursor.getString(_cursorIndexOfTransaction);
        _item.setTransaction(_tmpTransaction);
        final ArrayList<String> _tmpLocations;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfLocations);
        // The stored text is handed straight to parseStrings, including when the column is NULL.
        // Whatever that converter returns is set on the object.
        _tmpLocations = JsonConverters.parseStrings(_tmp);
        _item.setLocations(_tmpLocations);
        final ArrayList<String> _tmpOriginSite;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfOriginSite);
        _tmpOriginSite = JsonConverters.parseStrings(_tmp_1);
        _item.setOriginSite(_tmpOriginSite);
        final boolean _tmpHandicapAcessible;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHandicapAcessible);
        // Any nonzero stored value reads as true. For example, a 1 written by the insert adapter
        // becomes true.
        _tmpHandicapAcessible = _tmp_2 != 0;
        _item.setHandicapAcessible(_tmpHandicapAcessible);
        final Boolean _tmpFurnished;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfFurnished)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfFurnished);
        }
        // A NULL column gives a null furnished, 0 gives false and any other value gives true.
        _tmpFurnished = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setFurnished(_tmpFurnished);
        final int _tmpMinRoom;
        _tmpMinRoom = _cursor.getInt(_cursorIndexOfMinRoom);
        _item.setMinRoom(_tmpMinRoom);
        final int _tmpMaxRoom;
        _tmpMaxRoom = _cursor.getInt(_cursorIndexOfMaxRoom);
        _item.setMaxRoom(_tmpMaxRoom);
        final int _tmpMinBedRoom;
        _tmpMinBedRoom = _cursor.getInt(_cursorIndexOfMinBedRoom);
        _item.setMinBedRoom(_tmpMinBedRoom);
        final int _tmpMaxBedRoom;
        _tmpMaxBedRoom = _cursor.getInt(_cursorIndexOfMaxBedRoom);
        _item.setMaxBedRoom(_tmpMaxBedRoom);
        final float _tmpPriceMin;
        // Prices and areas are read as floats even though they were written with bindDouble.
        _tmpPriceMin = _cursor.getFloat(_cursorIndexOfPriceMin);
        _item.setPriceMin(_tmpPriceMin);
        final float _tmpPriceMax;
        _tmpPriceMax = _cursor.getFloat(_cursorIndexOfPriceMax);
        _item.setPriceMax(_tmpPriceMax);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfEstateType);
        // estateType is parsed with parseParameterItems, which mirrors the serializer used on
        // write.
        _item.setEstateType(JsonConverters.parseParameterItems(_tmp_4));
        final float _tmpAreaMin;
        _tmpAreaMin = _cursor.getFloat(_cursorIndexOfAreaMin);
        _item.setAreaMin(_tmpAreaMin);
        final float _tmpAreaMax;
        _tmpAreaMax = _cursor.getFloat(_cursorIndexOfAreaMax);
        _item.setAreaMax(_tmpAreaMax);
        final ArrayList<String> _tmpOptions;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfOptions);
        _tmpOptions = JsonConverters.parseStrings(_tmp_5);
        _item.setOptions(_tmpOptions);
        final boolean _tmpThreeD;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfThreeD);
        _tmpThreeD = _tmp_6 != 0;
        _item.setThreeD(_tmpThreeD);
        final ArrayList<String> _tmpDeliveryDate;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfDeliveryDate);
        _tmpDeliveryDate = JsonConverters.parseStrings(_tmp_7);
        _item.setDeliveryDate(_tmpDeliveryDate);
        final String _tmpDiscriminatorId;
        _tmpDiscriminatorId = _cursor.getString(_cursorIndexOfDiscriminatorId);
        _item.setDiscriminatorId(_tmpDiscriminatorId);
        // The Client built at the top of the loop is attached last, after every scalar field has
        // been set.
        _item.setClient(_tmpClient);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query is returned to the pool even if a lookup or converter
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(final SearchParams search) {
    __db.assertNotSuspendingTransaction();
    // The transaction wraps the single statement so that the write commits as one unit.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSearchParams.insertAndReturnId(search);
      // Marks the work as successful before endTransaction commits it. If insertAndReturnId
      // throws, this line is skipped and endTransaction rolls the change back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT EXISTS (SELECT 1 FROM SearchParams WHERE discriminatorId IS NOT NULL)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // EXISTS always produces a single row, so moveToFirst is expected to succeed. The 0 fallback
      // covers a cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<SearchParams>> observeAll() {
    final String _sql = "SELECT * FROM SearchParams WHERE discriminatorId IS NOT NULL ORDER BY searchUpdateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing the SearchParams table here ties re-emission to writes on that table. The callable
    // then reruns the full query and builds a new list each time.
    return RxRoom.createFlowable(__db, new String[]{"SearchParams"}, new Callable<List<SearchParams>>() {
      @Override
      public List<SearchParams> call() {
        // This query object is reused by every run of the callable, so it is not released in the
        // finally block below; only the cursor is closed.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSearchUpdateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "searchUpdateTime");
          final int _cursorIndexOfTransaction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "transaction");
          final int _cursorIndexOfLocations = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "locations");
          final int _cursorIndexOfOriginSite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "originSite");
          final int _cursorIndexOfHandicapAcessible = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "handicapAcessible");
          final int _cursorIndexOfFurnished = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "furnished");
          final int _cursorIndexOfMinRoom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "minRoom");
          final int _cursorIndexOfMaxRoom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "maxRoom");
          final int _cursorIndexOfMinBedRoom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "minBedRoom");
          final int _cursorIndexOfMaxBedRoom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "maxBedRoom");
          final int _cursorIndexOfPriceMin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priceMin");
          final int _cursorIndexOfPriceMax = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priceMax");
          final int _cursorIndexOfEstateType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "estateType");
          final int _cursorIndexOfAreaMin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "areaMin");
          final int _cursorIndexOfAreaMax = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "areaMax");
          final int _cursorIndexOfOptions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "options");
          final int _cursorIndexOfThreeD = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "threeD");
          final int _cursorIndexOfDeliveryDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDate");
          final int _cursorIndexOfDiscriminatorId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "discriminatorId");
          final int _cursorIndexOfClientID = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "clientID");
          final int _cursorIndexOfClientName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
          final List<SearchParams> _result = new ArrayList<SearchParams>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Client _tmpClient;
            // Same client rule as getAll: a Client is built unless both client columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfClientID) && _cursor.isNull(_cursorIndexOfClientName))) {
              final Integer _tmpClientID;
              if (_cursor.isNull(_cursorIndexOfClientID)) {
                _tmpClientID = null;
              } else {
                _tmpClientID = _cursor.getInt(_cursorIndexOfClientID);
              }
              final String _tmpClientName;
              _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
              _tmpClient = new Client(_tmpClientID,_tmpClientName);
            } else {
              _tmpClient = null;
            }
            final SearchParams _item;
            _item = new SearchParams();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpSearchUpdateTime;
            _tmpSearchUpdateTime = _cursor.getLong(_cursorIndexOfSearchUpdateTime);
            _item.setSearchUpdateTime(_tmpSearchUpdateTime);
            final String _tmpTransaction;
            _tmpTransaction = _cursor.getString(_cursorIndexOfTransaction);
            _item.setTransaction(_tmpTransaction);
            final ArrayList<String> _tmpLocations;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfLocations);
            _tmpLocations = JsonConverters.parseStrings(_tmp);
            _item.setLocations(_tmpLocations);
            final ArrayList<String> _tmpOriginSite;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfOriginSite);
            _tmpOriginSite = JsonConverters.parseStrings(_tmp_1);
            _item.setOriginSite(_tmpOriginSite);
            final boolean _tmpHandicapAcessible;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHandicapAcessible);
            _tmpHandicapAcessible = _tmp_2 != 0;
            _item.setHandicapAcessible(_tmpHandicapAcessible);
            final Boolean _tmpFurnished;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFurnished)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfFurnished);
            }
            // furnished keeps its three states here too: NULL becomes null, 0 becomes false and
            // anything else becomes true.
            _tmpFurnished = _tmp_3 == null ? null : _tmp_3 != 0;
            _item.setFurnished(_tmpFurnished);
            final int _tmpMinRoom;
            _tmpMinRoom = _cursor.getInt(_cursorIndexOfMinRoom);
            _item.setMinRoom(_tmpMinRoom);
            final int _tmpMaxRoom;
            _tmpMaxRoom = _cursor.getInt(_cursorIndexOfMaxRoom);
            _item.setMaxRoom(_tmpMaxRoom);
            final int _tmpMinBedRoom;
            _tmpMinBedRoom = _cursor.getInt(_cursorIndexOfMinBedRoom);
            _item.setMinBedRoom(_tmpMinBedRoom);
            final int _tmpMaxBedRoom;
            _tmpMaxBedRoom = _cursor.getInt(_cursorIndexOfMaxBedRoom);
            _item.setMaxBedRoom(_tmpMaxBedRoom);
            final float _tmpPriceMin;
            _tmpPriceMin = _cursor.getFloat(_cursorIndexOfPriceMin);
            _item.setPriceMin(_tmpPriceMin);
            final float _tmpPriceMax;
            _tmpPriceMax = _cursor.getFloat(_cursorIndexOfPriceMax);
            _item.setPriceMax(_tmpPriceMax);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfEstateType);
            _item.setEstateType(JsonConverters.parseParameterItems(_tmp_4));
            final float _tmpAreaMin;
            _tmpAreaMin = _cursor.getFloat(_cursorIndexOfAreaMin);
            _item.setAreaMin(_tmpAreaMin);
            final float _tmpAreaMax;
            _tmpAreaMax = _cursor.getFloat(_cursorIndexOfAreaMax);
            _item.setAreaMax(_tmpAreaMax);
            final ArrayList<String> _tmpOptions;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfOptions);
            _tmpOptions = JsonConverters.parseStrings(_tmp_5);
            _item.setOptions(_tmpOptions);
            final boolean _tmpThreeD;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfThreeD);
            _tmpThreeD = _tmp_6 != 0;
            _item.setThreeD(_tmpThreeD);
            final ArrayList<String> _tmpDeliveryDate;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfDeliveryDate);
            _tmpDeliveryDate = JsonConverters.parseStrings(_tmp_7);
            _item.setDeliveryDate(_tmpDeliveryDate);
            final String _tmpDiscriminatorId;
            _tmpDiscriminatorId = _cursor.getString(_cursorIndexOfDiscriminatorId);
            _item.setDiscriminatorId(_tmpDiscriminatorId);
            _item.setClient(_tmpClient);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run, because the query object must survive until
          // the next table change.
          _cursor.close();
        }
      }

      // The query is released only once the observing callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void delete(final SearchParams search) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSearchParams.handle(search);
      // If handle throws, this line is skipped and endTransaction rolls the deletion back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SearchParams getSearchParamsById(final int searchId) {
    final String _sql = "SELECT * FROM SearchParams WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds searchId to the single placeholder; parameter positions start at 1.
    _statement.bindLong(_argIndex, searchId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSearchUpdateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "searchUpdateTime");
      final int _cursorIndexOfTransaction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "transaction");
      final int _cursorIndexOfLocations = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "locations");
      final int _cursorIndexOfOriginSite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "originSite");
      final int _cursorIndexOfHandicapAcessible = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "handicapAcessible");
      final int _cursorIndexOfFurnished = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "furnished");
      final int _cursorIndexOfMinRoom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "minRoom");
      final int _cursorIndexOfMaxRoom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "maxRoom");
      final int _cursorIndexOfMinBedRoom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "minBedRoom");
      final int _cursorIndexOfMaxBedRoom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "maxBedRoom");
      final int _cursorIndexOfPriceMin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priceMin");
      final int _cursorIndexOfPriceMax = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priceMax");
      final int _cursorIndexOfEstateType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "estateType");
      final int _cursorIndexOfAreaMin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "areaMin");
      final int _cursorIndexOfAreaMax = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "areaMax");
      final int _cursorIndexOfOptions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "options");
      final int _cursorIndexOfThreeD = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "threeD");
      final int _cursorIndexOfDeliveryDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDate");
      final int _cursorIndexOfDiscriminatorId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "discriminatorId");
      final int _cursorIndexOfClientID = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "clientID");
      final int _cursorIndexOfClientName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
      final SearchParams _result;
      // Only the first row is read, and any further rows with the same id are ignored.
      if(_cursor.moveToFirst()) {
        final Client _tmpClient;
        // The Client is rebuilt under the same rule as the list queries: it is null only when both
        // client columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfClientID) && _cursor.isNull(_cursorIndexOfClientName))) {
          final Integer _tmpClientID;
          if (_cursor.isNull(_cursorIndexOfClientID)) {
            _tmpClientID = null;
          } else {
            _tmpClientID = _cursor.getInt(_cursorIndexOfClientID);
          }
          final String _tmpClientName;
          _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
          _tmpClient = new Client(_tmpClientID,_tmpClientName);
        } else {
          _tmpClient = null;
        }
        _result = new SearchParams();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpSearchUpdateTime;
        _tmpSearchUpdateTime = _cursor.getLong(_cursorIndexOfSearchUpdateTime);
        _result.setSearchUpdateTime(_tmpSearchUpdateTime);
        final String _tmpTransaction;
        _tmpTransaction = _cursor.getString(_cursorIndexOfTransaction);
        _result.setTransaction(_tmpTransaction);
        final ArrayList<String> _tmpLocations;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfLocations);
        _tmpLocations = JsonConverters.parseStrings(_tmp);
        _result.setLocations(_tmpLocations);
        final ArrayList<String> _tmpOriginSite;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfOriginSite);
        _tmpOriginSite = JsonConverters.parseStrings(_tmp_1);
        _result.setOriginSite(_tmpOriginSite);
        final boolean _tmpHandicapAcessible;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHandicapAcessible);
        _tmpHandicapAcessible = _tmp_2 != 0;
        _result.setHandicapAcessible(_tmpHandicapAcessible);
        final Boolean _tmpFurnished;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfFurnished)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfFurnished);
        }
        _tmpFurnished = _tmp_3 == null ? null : _tmp_3 != 0;
        _result.setFurnished(_tmpFurnished);
        final int _tmpMinRoom;
        _tmpMinRoom = _cursor.getInt(_cursorIndexOfMinRoom);
        _result.setMinRoom(_tmpMinRoom);
        final int _tmpMaxRoom;
        _tmpMaxRoom = _cursor.getInt(_cursorIndexOfMaxRoom);
        _result.setMaxRoom(_tmpMaxRoom);
        final int _tmpMinBedRoom;
        _tmpMinBedRoom = _cursor.getInt(_cursorIndexOfMinBedRoom);
        _result.setMinBedRoom(_tmpMinBedRoom);
        final int _tmpMaxBedRoom;
        _tmpMaxBedRoom = _cursor.getInt(_cursorIndexOfMaxBedRoom);
        _result.setMaxBedRoom(_tmpMaxBedRoom);
        final float _tmpPriceMin;
        _tmpPriceMin = _cursor.getFloat(_cursorIndexOfPriceMin);
        _result.setPriceMin(_tmpPriceMin);
        final float _tmpPriceMax;
        _tmpPriceMax = _cursor.getFloat(_cursorIndexOfPriceMax);
        _result.setPriceMax(_tmpPriceMax);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfEstateType);
        _result.setEstateType(JsonConverters.parseParameterItems(_tmp_4));
        final float _tmpAreaMin;
        _tmpAreaMin = _cursor.getFloat(_cursorIndexOfAreaMin);
        _result.setAreaMin(_tmpAreaMin);
        final float _tmpAreaMax;
        _tmpAreaMax = _cursor.getFloat(_cursorIndexOfAreaMax);
        _result.setAreaMax(_tmpAreaMax);
        final ArrayList<String> _tmpOptions;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfOptions);
        _tmpOptions = JsonConverters.parseStrings(_tmp_5);
        _result.setOptions(_tmpOptions);
        final boolean _tmpThreeD;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfThreeD);
        _tmpThreeD = _tmp_6 != 0;
        _result.setThreeD(_tmpThreeD);
        final ArrayList<String> _tmpDeliveryDate;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfDeliveryDate);
        _tmpDeliveryDate = JsonConverters.parseStrings(_tmp_7);
        _result.setDeliveryDate(_tmpDeliveryDate);
        final String _tmpDiscriminatorId;
        _tmpDiscriminatorId = _cursor.getString(_cursorIndexOfDiscriminatorId);
        _result.setDiscriminatorId(_tmpDiscriminatorId);
        _result.setClient(_tmpClient);
      } else {
        // Null signals that no row matched. Callers must check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final SearchParams search) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSearchParams.handle(search);
      // Commits only when handle returns normally; otherwise endTransaction rolls the update back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<SearchParams>> observeSaved() {
    final String _sql = "SELECT * FROM SearchParams ORDER BY searchUpdateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-emits on every write to SearchParams, just as observeAll does.
    return RxRoom.createFlowable(__db, new String[]{"SearchParams"}, new Callable<List<SearchParams>>() {
      @Override
      public List<SearchParams> call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSearchUpdateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "searchUpdateTime");
          final int _cursorIndexOfTransaction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "transaction");
          final int _cursorIndexOfLocations = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "locations");
          final int _cursorIndexOfOriginSite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "originSite");
          final int _cursorIndexOfHandicapAcessible = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "handicapAcessible");
          final int _cursorIndexOfFurnished = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "furnished");
          final int _cursorIndexOfMinRoom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "minRoom");
          final int _cursorIndexOfMaxRoom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "maxRoom");
          final int _cursorIndexOfMinBedRoom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "minBedRoom");
          final int _cursorIndexOfMaxBedRoom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "maxBedRoom");
          final int _cursorIndexOfPriceMin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priceMin");
          final int _cursorIndexOfPriceMax = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priceMax");
          final int _cursorIndexOfEstateType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "estateType");
          final int _cursorIndexOfAreaMin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "areaMin");
          final int _cursorIndexOfAreaMax = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "areaMax");
          final int _cursorIndexOfOptions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "options");
          final int _cursorIndexOfThreeD = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "threeD");
          final int _cursorIndexOfDeliveryDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDate");
          final int _cursorIndexOfDiscriminatorId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "discriminatorId");
          final int _cursorIndexOfClientID = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "clientID");
          final int _cursorIndexOfClientName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
          final List<SearchParams> _result = new ArrayList<SearchParams>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Client _tmpClient;
            // A row contributes a Client unless both the clientID and clientName columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfClientID) && _cursor.isNull(_cursorIndexOfClientName))) {
              final Integer _tmpClientID;
              if (_cursor.isNull(_cursorIndexOfClientID)) {
                _tmpClientID = null;
              } else {
                _tmpClientID = _cursor.getInt(_cursorIndexOfClientID);
              }
              final String _tmpClientName;
              _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
              _tmpClient = new Client(_tmpClientID,_tmpClientName);
            } else {
              _tmpClient = null;
            }
            final SearchParams _item;
            _item = new SearchParams();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpSearchUpdateTime;
            _tmpSearchUpdateTime = _cursor.getLong(_cursorIndexOfSearchUpdateTime);
            _item.setSearchUpdateTime(_tmpSearchUpdateTime);
            final String _tmpTransaction;
            _tmpTransaction = _cursor.getString(_cursorIndexOfTransaction);
            _item.setTransaction(_tmpTransaction);
            final ArrayList<String> _tmpLocations;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfLocations);
            _tmpLocations = JsonConverters.parseStrings(_tmp);
            _item.setLocations(_tmpLocations);
            final ArrayList<String> _tmpOriginSite;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfOriginSite);
            _tmpOriginSite = JsonConverters.parseStrings(_tmp_1);
            _item.setOriginSite(_tmpOriginSite);
            final boolean _tmpHandicapAcessible;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHandicapAcessible);
            _tmpHandicapAcessible = _tmp_2 != 0;
            _item.setHandicapAcessible(_tmpHandicapAcessible);
            final Boolean _tmpFurnished;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFurnished)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfFurnished);
            }
            // The three-state furnished mapping applies here as in the other reads.
            _tmpFurnished = _tmp_3 == null ? null : _tmp_3 != 0;
            _item.setFurnished(_tmpFurnished);
            final int _tmpMinRoom;
            _tmpMinRoom = _cursor.getInt(_cursorIndexOfMinRoom);
            _item.setMinRoom(_tmpMinRoom);
            final int _tmpMaxRoom;
            _tmpMaxRoom = _cursor.getInt(_cursorIndexOfMaxRoom);
            _item.setMaxRoom(_tmpMaxRoom);
            final int _tmpMinBedRoom;
            _tmpMinBedRoom = _cursor.getInt(_cursorIndexOfMinBedRoom);
            _item.setMinBedRoom(_tmpMinBedRoom);
            final int _tmpMaxBedRoom;
            _tmpMaxBedRoom = _cursor.getInt(_cursorIndexOfMaxBedRoom);
            _item.setMaxBedRoom(_tmpMaxBedRoom);
            final float _tmpPriceMin;
            _tmpPriceMin = _cursor.getFloat(_cursorIndexOfPriceMin);
            _item.setPriceMin(_tmpPriceMin);
            final float _tmpPriceMax;
            _tmpPriceMax = _cursor.getFloat(_cursorIndexOfPriceMax);
            _item.setPriceMax(_tmpPriceMax);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfEstateType);
            // estateType text is parsed with parseParameterItems, matching the serializer the
            // write adapters use.
            _item.setEstateType(JsonConverters.parseParameterItems(_tmp_4));
            final float _tmpAreaMin;
            _tmpAreaMin = _cursor.getFloat(_cursorIndexOfAreaMin);
            _item.setAreaMin(_tmpAreaMin);
            final float _tmpAreaMax;
            _tmpAreaMax = _cursor.getFloat(_cursorIndexOfAreaMax);
            _item.setAreaMax(_tmpAreaMax);
            final ArrayList<String> _tmpOptions;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfOptions);
            _tmpOptions = JsonConverters.parseStrings(_tmp_5);
            _item.setOptions(_tmpOptions);
            final boolean _tmpThreeD;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfThreeD);
            _tmpThreeD = _tmp_6 != 0;
            _item.setThreeD(_tmpThreeD);
            final ArrayList<String> _tmpDeliveryDate;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfDeliveryDate);
            _tmpDeliveryDate = JsonConverters.parseStrings(_tmp_7);
            _item.setDeliveryDate(_tmpDeliveryDate);
            final String _tmpDiscriminatorId;
            _tmpDiscriminatorId = _cursor.getString(_cursorIndexOfDiscriminatorId);
            _item.setDiscriminatorId(_tmpDiscriminatorId);
            _item.setClient(_tmpClient);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing only the cursor keeps the shared query object usable for the next re-emission.
          _cursor.close();
        }
      }

      // The query is released only once the observing callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
