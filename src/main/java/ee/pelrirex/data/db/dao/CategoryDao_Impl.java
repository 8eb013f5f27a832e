/*
 * Implements CategoryDao over Room with blocking calls on the category table: upserts of one or
 * many rows, a full wipe, a lookup by id and a list by context. Writes run inside a transaction.
 * Reads use a pooled RoomSQLiteQuery, which is released with its cursor in finally. Nullable
 * strings and the Boolean are bound as NULL when absent, and the Boolean is stored as 1 or 0.
 * Translations pass through DataTypeConverter as a string in both directions.
 */
package ee.pelrirex.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ee.pelrirex.data.db.DataTypeConverter;
import ee.pelrirex.data.model.CategoryEntity;
import ee.pelrirex.data.model.TranslationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  // The Room database that supplies transactions, compiled statements and cursors for every method
  // here.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes every insert an upsert: a row that clashes on a key is removed
        // and the new one is written in its place.
        return "INSERT OR REPLACE INTO `category` (`categoryId`,`name`,`context`,`archivedAt`,`isDescriptionRequired`,`translations`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
        // categoryId is a primitive int, so it is always bound. The nullable columns that follow
        // bind NULL when their value is null.
        stmt.bindLong(1, value.getCategoryId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getContext() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContext());
        }
        if (value.getArchivedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArchivedAt());
        }
        final Integer _tmp;
        // The nullable Boolean becomes 1 for true, 0 for false and null for null, which is the
        // form the read methods turn back into a Boolean.
        _tmp = value.isDescriptionRequired() == null ? null : (value.isDescriptionRequired() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final String _tmp_1;
        // Translations are stored as one string made by DataTypeConverter, and a null result is
        // bound as NULL.
        _tmp_1 = DataTypeConverter.listToTranslations(value.getTranslations());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
      }
    };
    // One compiled DELETE is kept and reused; acquire and release around each use hand it out and
    // take it back.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM category";
        return _query;
      }
    };
  }

  @Override
  public long insertCategory(final CategoryEntity category) {
    // Fails fast when called inside a coroutine transaction, which this blocking call could not
    // take part in.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCategoryEntity.insertAndReturnId(category);
      // Without this mark, endTransaction in finally rolls the insert back, so an exception thrown
      // before it leaves nothing written.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertCategories(final List<CategoryEntity> categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one boxed row id per entity, in list order. An empty list inserts nothing and
      // gives an empty array.
      Long[] _result = __insertionAdapterOfCategoryEntity.insertAndReturnIdsArrayBox(categories);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The statement is released only after endTransaction, in finally, so it goes back for reuse
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // There is no WHERE clause, so every category row is removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public CategoryEntity getCategoryById(final int id) {
    final String _sql = "SELECT * FROM category WHERE categoryId = ?";
    // A pooled query with one bind slot; the finally below releases it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The false and null ask for no copy of the cursor and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, and a missing column throws instead of
      // reading the wrong one.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfContext = CursorUtil.getColumnIndexOrThrow(_cursor, "context");
      final int _cursorIndexOfArchivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "archivedAt");
      final int _cursorIndexOfIsDescriptionRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isDescriptionRequired");
      final int _cursorIndexOfTranslations = CursorUtil.getColumnIndexOrThrow(_cursor, "translations");
      final CategoryEntity _result;
      // Only the first row is read. When no row matches, the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpContext;
        if (_cursor.isNull(_cursorIndexOfContext)) {
          _tmpContext = null;
        } else {
          _tmpContext = _cursor.getString(_cursorIndexOfContext);
        }
        final String _tmpArchivedAt;
        if (_cursor.isNull(_cursorIndexOfArchivedAt)) {
          _tmpArchivedAt = null;
        } else {
          _tmpArchivedAt = _cursor.getString(_cursorIndexOfArchivedAt);
        }
        final Boolean _tmpIsDescriptionRequired;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDescriptionRequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDescriptionRequired);
        }
        // Worked case: a stored 1 gives true, 0 gives false and NULL gives null, matching the
        // write side.
        _tmpIsDescriptionRequired = _tmp == null ? null : _tmp != 0;
        final List<TranslationEntity> _tmpTranslations;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTranslations)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTranslations);
        }
        // A NULL column reaches the converter as null, and DataTypeConverter decides which list
        // that gives.
        _tmpTranslations = DataTypeConverter.translationsToList(_tmp_1);
        _result = new CategoryEntity(_tmpCategoryId,_tmpName,_tmpContext,_tmpArchivedAt,_tmpIsDescriptionRequired,_tmpTranslations);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CategoryEntity> getCategories(final String context) {
    final String _sql = "SELECT * FROM category WHERE context = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null context binds NULL. Because context = NULL is never true in SQL, such a call returns
    // an empty list.
    if (context == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, context);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfContext = CursorUtil.getColumnIndexOrThrow(_cursor, "context");
      final int _cursorIndexOfArchivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "archivedAt");
      final int _cursorIndexOfIsDescriptionRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isDescriptionRequired");
      final int _cursorIndexOfTranslations = CursorUtil.getColumnIndexOrThrow(_cursor, "translations");
      // The list is sized from the row count up front, and a query with no matches returns an
      // empty list, never null.
      final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryEntity _item;
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpContext;
        if (_cursor.isNull(_cursorIndexOfContext)) {
          _tmpContext = null;
        } else {
          _tmpContext = _cursor.getString(_cursorIndexOfContext);
        }
        final String _tmpArchivedAt;
        if (_cursor.isNull(_cursorIndexOfArchivedAt)) {
          _tmpArchivedAt = null;
        } else {
          _tmpArchivedAt = _cursor.getString(_cursorIndexOfArchivedAt);
        }
        final Boolean _tmpIsDescriptionRequired;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDescriptionRequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDescriptionRequired);
        }
        _tmpIsDescriptionRequired = _tmp == null ? null : _tmp != 0;
        final List<TranslationEntity> _tmpTranslations;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTranslations)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTranslations);
        }
        _tmpTranslations = DataTypeConverter.translationsToList(_tmp_1);
        _item = new CategoryEntity(_tmpCategoryId,_tmpName,_tmpContext,_tmpArchivedAt,_tmpIsDescriptionRequired,_tmpTranslations);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because DataTypeConverter is used only through static calls, so the database supplies no
  // converter instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
