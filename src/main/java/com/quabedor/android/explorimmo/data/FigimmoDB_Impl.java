/*
 * Implements the SQLite database behind FigimmoDB: it creates four tables, checks their layout
 * against a fixed expectation, reports changes to them and hands out one shared DAO of each kind.
 * createOpenHelper wraps a RoomOpenHelper delegate in the platform open helper, so the framework
 * calls createAllTables when the file is first created, dropAllTables on destructive migration,
 * onValidateSchema to check the tables after migrations, and onOpen each time the file is opened.
 * onOpen stores the open database and starts the invalidation tracker before any registered
 * callbacks run. The four DAO getters build their implementation lazily on first use and then keep
 * returning the same instance held in a volatile field.
 */
package com.quabedor.android.explorimmo.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.RealEstateDao;
import app.data.dao.RealEstateDaoImpl;
import app.data.dao.SearchParamsDao;
import app.data.dao.SearchParamsDao_Impl;
import app.data.dao.TempAdDao;
import app.data.dao.TempAdDaoImpl;
import app.data.dao.TempSearchDao;
import app.data.dao.TempSearchDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete subclass of FigimmoDB that fills in its abstract factory methods for the open helper,
 * the invalidation tracker and the four DAOs.
 */
public final class FigimmoDB_Impl extends FigimmoDB {
  /**
   * Each DAO field starts null and is set once by its getter; volatile makes the instance written
   * inside the synchronized block visible to threads that read the field on the unsynchronized
   * fast path.
   */
  public volatile SearchParamsDao searchParamsDao;

  public volatile RealEstateDao realEstateDao;

  public volatile TempAdDao tempAdDao;

  public volatile TempSearchDao tempSearchDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 6 passed to the delegate is the schema version; the open helper compares it with the
    // version stored in the file to decide whether to create the tables, run migrations or just
    // open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Names are quoted in backticks so that a reserved word such as `transaction` can be a
        // column name; the NOT NULL and nullable choices here must match the flags given for each
        // column in onValidateSchema, or validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchParams` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `searchUpdateTime` INTEGER NOT NULL, `transaction` TEXT NOT NULL, `locations` TEXT, `originSite` TEXT, `handicapAcessible` INTEGER NOT NULL, `furnished` INTEGER, `minRoom` INTEGER NOT NULL, `maxRoom` INTEGER NOT NULL, `minBedRoom` INTEGER NOT NULL, `maxBedRoom` INTEGER NOT NULL, `priceMin` REAL NOT NULL, `priceMax` REAL NOT NULL, `estateType` TEXT, `areaMin` REAL NOT NULL, `areaMax` REAL NOT NULL, `options` TEXT, `threeD` INTEGER NOT NULL, `deliveryDate` TEXT, `discriminatorId` TEXT, `clientID` INTEGER, `clientName` TEXT)");
        // Unlike the other tables, the key is a TEXT `id` with no AUTOINCREMENT, so each row's id
        // must come from the caller. Columns prefixed client_ sit beside the unprefixed address,
        // city and coordinate columns, so the table holds two separate location sets per row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RealEstate` (`id` TEXT NOT NULL, `area` REAL NOT NULL, `bathRoomCount` INTEGER NOT NULL, `bedRoomCount` INTEGER NOT NULL, `description` TEXT NOT NULL, `groundAreaLabel` TEXT NOT NULL, `locationNormalized` TEXT NOT NULL, `options` TEXT, `originSite` TEXT NOT NULL, `priceLabel` TEXT NOT NULL, `priceMinLabel` TEXT NOT NULL, `roomCountLabel` TEXT NOT NULL, `type` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `transactionType` TEXT NOT NULL, `bookmarkTime` INTEGER NOT NULL, `viewedTime` INTEGER NOT NULL, `diTime` INTEGER NOT NULL, `brandName` TEXT NOT NULL, `email` TEXT NOT NULL, `clientId` INTEGER NOT NULL, `logoUrl` TEXT NOT NULL, `name` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `url` TEXT NOT NULL, `client_address` TEXT NOT NULL, `client_city` TEXT NOT NULL, `client_country` TEXT NOT NULL, `client_countryCode` TEXT NOT NULL, `client_department` TEXT NOT NULL, `client_departmentCode` TEXT NOT NULL, `client_locationId` INTEGER NOT NULL, `client_labelOriginal` TEXT NOT NULL, `client_latitude` REAL NOT NULL, `client_longitude` REAL NOT NULL, `client_postalCode` TEXT NOT NULL, `client_typeId` INTEGER NOT NULL, `imagesCount` INTEGER NOT NULL, `links` TEXT NOT NULL, `visualisation3d` TEXT, `photos` TEXT, `photosCount` INTEGER NOT NULL, `virtualTourUrl` TEXT, `address` TEXT NOT NULL, `city` TEXT NOT NULL, `country` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `department` TEXT NOT NULL, `departmentCode` TEXT NOT NULL, `locationId` INTEGER NOT NULL, `labelOriginal` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `postalCode` TEXT NOT NULL, `typeId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TempAd` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idStr` TEXT NOT NULL)");
        // The search parameters are kept as a single BLOB per row, so the database cannot filter
        // on their contents; whatever reads them must decode the bytes itself.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TempSearch` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parametersdata` BLOB NOT NULL)");
        // Room's bookkeeping table storing the schema identity hash
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed key keeps exactly one row, so a repeat run overwrites it
        // instead of adding another. The stored text must equal the first hash string passed to
        // the delegate at the end of this helper, or opening the database is rejected.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b9c78a88e507a6db5001ea9a1123be92')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped; room_master_table stays and is overwritten when
        // createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `SearchParams`");
        _db.execSQL("DROP TABLE IF EXISTS `RealEstate`");
        _db.execSQL("DROP TABLE IF EXISTS `TempAd`");
        _db.execSQL("DROP TABLE IF EXISTS `TempSearch`");
        // mCallbacks is null when no callback was registered, so it is checked first. Listeners
        // are told about the wipe only after all four tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a new file, so callbacks see the tables already in place
        // and can seed them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the tracker is started because the tracker works through
        // this database; callbacks run last, once change tracking is ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the triggers Room uses to keep full-text tables in sync before migrations alter
        // any table, so no trigger refers to a table being changed.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each expected table layout with the one found in the database
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 22 equals the number of columns put below. Each Column gives the name,
        // declared type, NOT NULL flag and primary-key position (1 for `id`, 0 for the rest), with
        // no default value.
        final HashMap<String, TableInfo.Column> _columnsSearchParams = new HashMap<String, TableInfo.Column>(22);
        _columnsSearchParams.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSearchParams.put("searchUpdateTime", new TableInfo.Column("searchUpdateTime", "INTEGER", true, 0, null, 1));
        _columnsSearchParams.put("transaction", new TableInfo.Column("transaction", "TEXT", true, 0, null, 1));
        _columnsSearchParams.put("locations", new TableInfo.Column("locations", "TEXT", false, 0, null, 1));
        _columnsSearchParams.put("originSite", new TableInfo.Column("originSite", "TEXT", false, 0, null, 1));
        _columnsSearchParams.put("handicapAcessible", new TableInfo.Column("handicapAcessible", "INTEGER", true, 0, null, 1));
        _columnsSearchParams.put("furnished", new TableInfo.Column("furnished", "INTEGER", false, 0, null, 1));
        _columnsSearchParams.put("minRoom", new TableInfo.Column("minRoom", "INTEGER", true, 0, null, 1));
        _columnsSearchParams.put("maxRoom", new TableInfo.Column("maxRoom", "INTEGER", true, 0, null, 1));
        _columnsSearchParams.put("minBedRoom", new TableInfo.Column("minBedRoom", "INTEGER", true, 0, null, 1));
        _columnsSearchParams.put("maxBedRoom", new TableInfo.Column("maxBedRoom", "INTEGER", true, 0, null, 1));
        _columnsSearchParams.put("priceMin", new TableInfo.Column("priceMin", "REAL", true, 0, null, 1));
        _columnsSearchParams.put("priceMax", new TableInfo.Column("priceMax", "REAL", true, 0, null, 1));
        _columnsSearchParams.put("estateType", new TableInfo.Column("estateType", "TEXT", false, 0, null, 1));
        _columnsSearchParams.put("areaMin", new TableInfo.Column("areaMin", "REAL", true, 0, null, 1));
        _columnsSearchParams.put("areaMax", new TableInfo.Column("areaMax", "REAL", true, 0, null, 1));
        _columnsSearchParams.put("options", new TableInfo.Column("options", "TEXT", false, 0, null, 1));
        _columnsSearchParams.put("threeD", new TableInfo.Column("threeD", "INTEGER", true, 0, null, 1));
        _columnsSearchParams.put("deliveryDate", new TableInfo.Column("deliveryDate", "TEXT", false, 0, null, 1));
        _columnsSearchParams.put("discriminatorId", new TableInfo.Column("discriminatorId", "TEXT", false, 0, null, 1));
        _columnsSearchParams.put("clientID", new TableInfo.Column("clientID", "INTEGER", false, 0, null, 1));
        _columnsSearchParams.put("clientName", new TableInfo.Column("clientName", "TEXT", false, 0, null, 1));
        // The empty sets mean the table is expected to have no foreign keys and no indices; adding
        // either in the CREATE statement without listing it here makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchParams = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchParams = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchParams = new TableInfo("SearchParams", _columnsSearchParams, _foreignKeysSearchParams, _indicesSearchParams);
        // Reads the columns, foreign keys and indices that the table really has in the open
        // database, to be compared with the expected layout built above.
        final TableInfo _existingSearchParams = TableInfo.read(_db, "SearchParams");
        // On mismatch the message names the table, the entity class it maps to, and prints both
        // layouts so the differing column can be spotted.
        if (! _infoSearchParams.equals(_existingSearchParams)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchParams(com.quabedor.android.explorimmo.data.model.adSearch.SearchParams).\n"
                  + " Expected:\n" + _infoSearchParams + "\n"
                  + " Found:\n" + _existingSearchParams);
        }
        // Capacity 55 matches the 55 columns listed below. Most of them are NOT NULL; only
        // options, visualisation3d, photos and virtualTourUrl are nullable, matching the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsRealEstate = new HashMap<String, TableInfo.Column>(55);
        _columnsRealEstate.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsRealEstate.put("area", new TableInfo.Column("area", "REAL", true, 0, null, 1));
        _columnsRealEstate.put("bathRoomCount", new TableInfo.Column("bathRoomCount", "INTEGER", true, 0, null, 1));
        _columnsRealEstate.put("bedRoomCount", new TableInfo.Column("bedRoomCount", "INTEGER", true, 0, null, 1));
        _columnsRealEstate.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("groundAreaLabel", new TableInfo.Column("groundAreaLabel", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("locationNormalized", new TableInfo.Column("locationNormalized", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("options", new TableInfo.Column("options", "TEXT", false, 0, null, 1));
        _columnsRealEstate.put("originSite", new TableInfo.Column("originSite", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("priceLabel", new TableInfo.Column("priceLabel", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("priceMinLabel", new TableInfo.Column("priceMinLabel", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("roomCountLabel", new TableInfo.Column("roomCountLabel", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("transactionType", new TableInfo.Column("transactionType", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("bookmarkTime", new TableInfo.Column("bookmarkTime", "INTEGER", true, 0, null, 1));
        _columnsRealEstate.put("viewedTime", new TableInfo.Column("viewedTime", "INTEGER", true, 0, null, 1));
        _columnsRealEstate.put("diTime", new TableInfo.Column("diTime", "INTEGER", true, 0, null, 1));
        _columnsRealEstate.put("brandName", new TableInfo.Column("brandName", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("clientId", new TableInfo.Column("clientId", "INTEGER", true, 0, null, 1));
        _columnsRealEstate.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("client_address", new TableInfo.Column("client_address", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("client_city", new TableInfo.Column("client_city", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("client_country", new TableInfo.Column("client_country", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("client_countryCode", new TableInfo.Column("client_countryCode", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("client_department", new TableInfo.Column("client_department", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("client_departmentCode", new TableInfo.Column("client_departmentCode", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("client_locationId", new TableInfo.Column("client_locationId", "INTEGER", true, 0, null, 1));
        _columnsRealEstate.put("client_labelOriginal", new TableInfo.Column("client_labelOriginal", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("client_latitude", new TableInfo.Column("client_latitude", "REAL", true, 0, null, 1));
        _columnsRealEstate.put("client_longitude", new TableInfo.Column("client_longitude", "REAL", true, 0, null, 1));
        _columnsRealEstate.put("client_postalCode", new TableInfo.Column("client_postalCode", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("client_typeId", new TableInfo.Column("client_typeId", "INTEGER", true, 0, null, 1));
        _columnsRealEstate.put("imagesCount", new TableInfo.Column("imagesCount", "INTEGER", true, 0, null, 1));
        _columnsRealEstate.put("links", new TableInfo.Column("links", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("visualisation3d", new TableInfo.Column("visualisation3d", "TEXT", false, 0, null, 1));
        _columnsRealEstate.put("photos", new TableInfo.Column("photos", "TEXT", false, 0, null, 1));
        _columnsRealEstate.put("photosCount", new TableInfo.Column("photosCount", "INTEGER", true, 0, null, 1));
        _columnsRealEstate.put("virtualTourUrl", new TableInfo.Column("virtualTourUrl", "TEXT", false, 0, null, 1));
        _columnsRealEstate.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("department", new TableInfo.Column("department", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("departmentCode", new TableInfo.Column("departmentCode", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 0, null, 1));
        _columnsRealEstate.put("labelOriginal", new TableInfo.Column("labelOriginal", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsRealEstate.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsRealEstate.put("postalCode", new TableInfo.Column("postalCode", "TEXT", true, 0, null, 1));
        _columnsRealEstate.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRealEstate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRealEstate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRealEstate = new TableInfo("RealEstate", _columnsRealEstate, _foreignKeysRealEstate, _indicesRealEstate);
        final TableInfo _existingRealEstate = TableInfo.read(_db, "RealEstate");
        if (! _infoRealEstate.equals(_existingRealEstate)) {
          return new RoomOpenHelper.ValidationResult(false, "RealEstate(com.quabedor.android.explorimmo.data.model.ad.RealEstate).\n"
                  + " Expected:\n" + _infoRealEstate + "\n"
                  + " Found:\n" + _existingRealEstate);
        }
        // Two columns: the auto-increment key at primary-key position 1 and the required `idStr`.
        final HashMap<String, TableInfo.Column> _columnsTempAd = new HashMap<String, TableInfo.Column>(2);
        _columnsTempAd.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTempAd.put("idStr", new TableInfo.Column("idStr", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempAd = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTempAd = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTempAd = new TableInfo("TempAd", _columnsTempAd, _foreignKeysTempAd, _indicesTempAd);
        final TableInfo _existingTempAd = TableInfo.read(_db, "TempAd");
        if (! _infoTempAd.equals(_existingTempAd)) {
          return new RoomOpenHelper.ValidationResult(false, "TempAd(com.quabedor.android.explorimmo.data.model.ad.TempAd).\n"
                  + " Expected:\n" + _infoTempAd + "\n"
                  + " Found:\n" + _existingTempAd);
        }
        // The BLOB type of `parametersdata` must match exactly; a column declared with another
        // type would fail here even if it held the same bytes.
        final HashMap<String, TableInfo.Column> _columnsTempSearch = new HashMap<String, TableInfo.Column>(2);
        _columnsTempSearch.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTempSearch.put("parametersdata", new TableInfo.Column("parametersdata", "BLOB", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTempSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTempSearch = new TableInfo("TempSearch", _columnsTempSearch, _foreignKeysTempSearch, _indicesTempSearch);
        final TableInfo _existingTempSearch = TableInfo.read(_db, "TempSearch");
        if (! _infoTempSearch.equals(_existingTempSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "TempSearch(com.quabedor.android.explorimmo.data.model.adSearch.TempSearch).\n"
                  + " Expected:\n" + _infoTempSearch + "\n"
                  + " Found:\n" + _existingTempSearch);
        }
        // Reached only when all four tables matched their expected layout; a null message goes
        // with success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing to do after migration: the delegate neither recreates the FTS triggers dropped in
      // onPreMigrate nor adjusts data.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {}
    }, "b9c78a88e507a6db5001ea9a1123be92", "1f6b5e2de0a39ad6c96f543a33ba2b6d");
    // The database file name comes from the configuration, and the RoomOpenHelper built above
    // becomes the callback, so every create, upgrade and open of the file goes through the
    // delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory is taken from the configuration, so the actual SQLite helper is chosen by
    // whoever built the database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no full-text shadow tables and no views need their changes mapped to
    // base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the tables created in createAllTables; a table missing from this list
    // would not be watched, so observers of it would not be told when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SearchParams","RealEstate","TempAd","TempSearch");
  }

  @Override
  public SearchParamsDao getSearchParamsDao() {
    // Fast path without locking once the DAO exists.
    if (searchParamsDao != null) {
      return searchParamsDao;
    } else {
      // Locks on the database instance, the same monitor used by the other DAO getters.
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first check and acquiring the lock; this keeps a single instance per database.
        if(searchParamsDao == null) {
          searchParamsDao = new SearchParamsDao_Impl(this);
        }
        // Returns the field, whether it was set just now or by another thread earlier.
        return searchParamsDao;
      }
    }
  }

  @Override
  public RealEstateDao getRealEstateDao() {
    // Same lazy pattern as getSearchParamsDao: unlocked read, then a locked re-check so only one
    // RealEstateDaoImpl is ever stored.
    if (realEstateDao != null) {
      return realEstateDao;
    } else {
      synchronized(this) {
        if(realEstateDao == null) {
          realEstateDao = new RealEstateDaoImpl(this);
        }
        return realEstateDao;
      }
    }
  }

  @Override
  public TempAdDao tempAdDao() {
    // Same lazy pattern: unlocked read first, locked re-check before creating TempAdDaoImpl.
    if (tempAdDao != null) {
      return tempAdDao;
    } else {
      synchronized(this) {
        if(tempAdDao == null) {
          tempAdDao = new TempAdDaoImpl(this);
        }
        return tempAdDao;
      }
    }
  }

  @Override
  public TempSearchDao tempSearchDao() {
    // Same lazy pattern as the other getters: after the first call, each caller gets the one
    // TempSearchDaoImpl stored in the field.
    if (tempSearchDao != null) {
      return tempSearchDao;
    } else {
      synchronized(this) {
        if(tempSearchDao == null) {
          tempSearchDao = new TempSearchDaoImpl(this);
        }
        return tempSearchDao;
      }
    }
  }
}
