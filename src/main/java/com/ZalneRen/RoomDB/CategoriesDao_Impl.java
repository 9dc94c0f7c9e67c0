/*
 * Implements CategoriesDao against a Room database. The constructor prepares one insert adapter,
 * one delete adapter, one update adapter and one shared DELETE statement, all bound to the same
 * database. Each write method wraps its statement in a transaction that is marked successful only
 * after the statement runs, so a failure rolls the change back. Reads build CategoriesResponse
 * objects column by column from a cursor.
 */
package com.ZalneRen.RoomDB;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ZalneRen.Fragments.GetCategoriesModel.CategoriesResponse;

import java.util.ArrayList;
import java.util.List;

public final class CategoriesDao_Impl implements CategoriesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCategoriesResponse;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCategoriesResponse;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCategoriesResponse;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  public CategoriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The INSERT OR REPLACE means a row whose id already exists is overwritten instead of raising
    // a conflict.
    this.__insertionAdapterOfCategoriesResponse = new EntityInsertionAdapter<CategoriesResponse>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the AUTOINCREMENT primary key assigns a fresh
        // id. For example, id 0 inserts a new row with the next id, while id 5 replaces the
        // existing row 5.
        return "INSERT OR REPLACE INTO `CategoriesResponse`(`id`,`CategoryId`,`CategoryImage`,`CategoryName`,`CategoryThumbnail`,`IsGuided`,`LongDescription`,`ShortDescription`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoriesResponse value) {
        // Placeholder positions follow the column order in the query: 1 is id, then 2 to 8 are the
        // text columns. Each null getter binds SQL NULL, because bindString cannot take null.
        stmt.bindLong(1, value.getId());
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        if (value.getCategoryImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryImage());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryName());
        }
        if (value.getCategoryThumbnail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryThumbnail());
        }
        if (value.getIsGuided() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIsGuided());
        }
        if (value.getLongDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLongDescription());
        }
        if (value.getShortDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShortDescription());
        }
      }
    };
    // Deletes by primary key only; the other fields of the passed object are ignored.
    this.__deletionAdapterOfCategoriesResponse = new EntityDeletionOrUpdateAdapter<CategoriesResponse>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CategoriesResponse` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoriesResponse value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // UPDATE OR ABORT stops the statement on a constraint conflict, such as setting id to a value
    // another row already holds.
    this.__updateAdapterOfCategoriesResponse = new EntityDeletionOrUpdateAdapter<CategoriesResponse>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `CategoriesResponse` SET `id` = ?,`CategoryId` = ?,`CategoryImage` = ?,`CategoryName` = ?,`CategoryThumbnail` = ?,`IsGuided` = ?,`LongDescription` = ?,`ShortDescription` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoriesResponse value) {
        stmt.bindLong(1, value.getId());
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        if (value.getCategoryImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryImage());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryName());
        }
        if (value.getCategoryThumbnail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryThumbnail());
        }
        if (value.getIsGuided() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIsGuided());
        }
        if (value.getLongDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLongDescription());
        }
        if (value.getShortDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShortDescription());
        }
        // The id is bound a second time, for the WHERE clause at position 9. Because position 1
        // writes the same value, the update never changes a row's id.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CategoriesResponse";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<CategoriesResponse> categories) {
    // One transaction covers the whole list, so the inserts either all take effect or, if any one
    // throws, none do.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoriesResponse.insert(categories);
      // Skipping this call makes endTransaction roll back. The call has to come after the
      // statement succeeds.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CategoriesResponse delete) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCategoriesResponse.handle(delete);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CategoriesResponse update) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCategoriesResponse.handle(update);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTable() {
    // The shared statement is acquired before the transaction opens and handed back in finally,
    // after endTransaction, so it is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  @Override
  public List<CategoriesResponse> getAllCategories() {
    final String _sql = "SELECT * FROM CategoriesResponse";
    // The second argument is 0 because the query has no bind parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once, before the loop. getColumnIndexOrThrow throws if the
      // table lacks a column, for example after an unvalidated schema change.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("CategoryId");
      final int _cursorIndexOfCategoryImage = _cursor.getColumnIndexOrThrow("CategoryImage");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("CategoryName");
      final int _cursorIndexOfCategoryThumbnail = _cursor.getColumnIndexOrThrow("CategoryThumbnail");
      final int _cursorIndexOfIsGuided = _cursor.getColumnIndexOrThrow("IsGuided");
      final int _cursorIndexOfLongDescription = _cursor.getColumnIndexOrThrow("LongDescription");
      final int _cursorIndexOfShortDescription = _cursor.getColumnIndexOrThrow("ShortDescription");
      // The list is presized to the row count. An empty table yields an empty list, not null.
      final List<CategoriesResponse> _result = new ArrayList<CategoriesResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoriesResponse _item = new CategoriesResponse();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setCategoryImage(_cursor.getString(_cursorIndexOfCategoryImage));
        _item.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        _item.setCategoryThumbnail(_cursor.getString(_cursorIndexOfCategoryThumbnail));
        _item.setIsGuided(_cursor.getString(_cursorIndexOfIsGuided));
        _item.setLongDescription(_cursor.getString(_cursorIndexOfLongDescription));
        _item.setShortDescription(_cursor.getString(_cursorIndexOfShortDescription));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
