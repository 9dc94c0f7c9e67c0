/*
 * Room database implementation holding one table, CategoriesResponse, at schema version 1.
 * createOpenHelper wires a RoomOpenHelper delegate that creates tables, runs registered callbacks,
 * starts the invalidation tracker on open, and checks the schema after a migration. The DAO is
 * created lazily, once per database instance, and shared by all callers.
 */
package com.ZalneRen.RoomDB;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class DecletterDataBase_Impl extends DecletterDataBase {
  /**
   * Volatile so that a DAO published inside the synchronized block is seen fully built by threads
   * that read it without locking.
   */
  private volatile CategoriesDao _categoriesDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The AUTOINCREMENT primary key is what lets the insert's nullif(?, 0) produce new ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CategoriesResponse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CategoryId` TEXT, `CategoryImage` TEXT, `CategoryName` TEXT, `CategoryThumbnail` TEXT, `IsGuided` TEXT, `LongDescription` TEXT, `ShortDescription` TEXT)");
        // room_master_table holds a single row, id 42, whose identity_hash Room uses to recognise
        // the schema the file was created with.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"78c4a8e0c5850cc70fc7c1db2fb062ca\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped; room_master_table is left alone.
        _db.execSQL("DROP TABLE IF EXISTS `CategoriesResponse`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised and before user
        // callbacks run, so both see an open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected schema for CategoriesResponse: id is an INTEGER marked not null with
        // primary-key position 1, and the seven other columns are nullable TEXT that are not part
        // of the key. There are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsCategoriesResponse = new HashMap<String, TableInfo.Column>(8);
        _columnsCategoriesResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCategoriesResponse.put("CategoryId", new TableInfo.Column("CategoryId", "TEXT", false, 0));
        _columnsCategoriesResponse.put("CategoryImage", new TableInfo.Column("CategoryImage", "TEXT", false, 0));
        _columnsCategoriesResponse.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", false, 0));
        _columnsCategoriesResponse.put("CategoryThumbnail", new TableInfo.Column("CategoryThumbnail", "TEXT", false, 0));
        _columnsCategoriesResponse.put("IsGuided", new TableInfo.Column("IsGuided", "TEXT", false, 0));
        _columnsCategoriesResponse.put("LongDescription", new TableInfo.Column("LongDescription", "TEXT", false, 0));
        _columnsCategoriesResponse.put("ShortDescription", new TableInfo.Column("ShortDescription", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoriesResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoriesResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoriesResponse = new TableInfo("CategoriesResponse", _columnsCategoriesResponse, _foreignKeysCategoriesResponse, _indicesCategoriesResponse);
        final TableInfo _existingCategoriesResponse = TableInfo.read(_db, "CategoriesResponse");
        // The table found on disk after a migration has to match the expected one exactly.
        // Otherwise opening fails with both descriptions in the message.
        if (! _infoCategoriesResponse.equals(_existingCategoriesResponse)) {
          throw new IllegalStateException("Migration didn't properly handle CategoriesResponse(com.ZalneRen.Fragments.GetCategoriesModel.CategoriesResponse).\n"
                  + " Expected:\n" + _infoCategoriesResponse + "\n"
                  + " Found:\n" + _existingCategoriesResponse);
        }
      }
    }, "78c4a8e0c5850cc70fc7c1db2fb062ca", "52c73b1ec8d0e27cb18c5c497e4956c5");
    // The file name comes from the configuration, and the helper factory there chooses the SQLite
    // implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Watches the CategoriesResponse table so that Room can notify observers when rows in it
    // change.
    return new InvalidationTracker(this, "CategoriesResponse");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the delete and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CategoriesResponse`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint writes logged changes back to the main file, so the VACUUM that
      // follows can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CategoriesDao getCtegoriesDao() {
    // Double-checked locking: the fast path avoids the lock once the DAO exists, and the re-check
    // inside the lock stops two threads from each building a CategoriesDao_Impl.
    if (_categoriesDao != null) {
      return _categoriesDao;
    } else {
      synchronized(this) {
        if(_categoriesDao == null) {
          _categoriesDao = new CategoriesDao_Impl(this);
        }
        return _categoriesDao;
      }
    }
  }
}
