/*
 * Writes and reads ProductEntity rows in the product table through one RoomDatabase. The
 * constructor builds two reusable pieces bound to that database: an insertion adapter that fills
 * an INSERT OR REPLACE statement column by column from each entity, and a shared DELETE statement.
 * Writes run inside an explicit transaction, so a batch either commits whole or rolls back. Reads
 * take a pooled query, walk a cursor, rebuild entities through the six-argument constructor, and
 * release the cursor and the query in finally blocks. All the DAO calls block the calling thread.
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

import ee.pelrirex.data.model.ProductEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl implements ProductDao {
  // Every statement and transaction in this class goes through this database. The adapter and the
  // shared statement are tied to it in the constructor.
  private final RoomDatabase __db;

  // Compiles the INSERT once and then calls bind for each entity it writes.
  private final EntityInsertionAdapter<ProductEntity> __insertionAdapterOfProductEntity;

  // Holds one compiled DELETE that successive delete calls reuse, rather than compiling it each
  // time.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductEntity = new EntityInsertionAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts with an existing one replaces it instead of
        // failing. The column order here must match the bind indexes 1 to 6 below.
        return "INSERT OR REPLACE INTO `product` (`id`,`type`,`name`,`trackingMode`,`serialPrefix`,`itemCondition`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        // The id is bound with no null check. Each text field binds NULL when it is null. For
        // example, a product with no serialPrefix stores NULL at index 5.
        stmt.bindLong(1, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getTrackingMode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTrackingMode());
        }
        if (value.getSerialPrefix() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSerialPrefix());
        }
        if (value.getItemCondition() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemCondition());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product";
        return _query;
      }
    };
  }

  @Override
  public Long[] insertProducts(final List<ProductEntity> categories) {
    __db.assertNotSuspendingTransaction();
    // The transaction makes the batch all-or-nothing. If any row throws, setTransactionSuccessful
    // is skipped, and endTransaction in finally rolls back every row of the batch.
    __db.beginTransaction();
    try {
      // Yields one boxed row ID per entity, in list order. An empty list gives an empty array.
      Long[] _result = __insertionAdapterOfProductEntity.insertAndReturnIdsArrayBox(categories);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProductEntity> getProducts() {
    final String _sql = "SELECT * FROM product";
    // Pooled query object with zero bound arguments. It must be released in finally once the
    // cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast when called inside a coroutine-based transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once by name before the loop, so a missing column throws here
      // instead of once per row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTrackingMode = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingMode");
      final int _cursorIndexOfSerialPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "serialPrefix");
      final int _cursorIndexOfItemCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCondition");
      // Presized to the cursor's row count, so the list does not grow while rows are added.
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductEntity _item;
        final int _tmpId;
        // Read without a null check. A NULL id would come back as 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpType;
        // Each text column is checked for NULL first, so a NULL column becomes a null field and
        // not a string.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTrackingMode;
        if (_cursor.isNull(_cursorIndexOfTrackingMode)) {
          _tmpTrackingMode = null;
        } else {
          _tmpTrackingMode = _cursor.getString(_cursorIndexOfTrackingMode);
        }
        final String _tmpSerialPrefix;
        if (_cursor.isNull(_cursorIndexOfSerialPrefix)) {
          _tmpSerialPrefix = null;
        } else {
          _tmpSerialPrefix = _cursor.getString(_cursorIndexOfSerialPrefix);
        }
        final String _tmpItemCondition;
        if (_cursor.isNull(_cursorIndexOfItemCondition)) {
          _tmpItemCondition = null;
        } else {
          _tmpItemCondition = _cursor.getString(_cursorIndexOfItemCondition);
        }
        // Arguments follow the same field order as the INSERT column list.
        _item = new ProductEntity(_tmpId,_tmpType,_tmpName,_tmpTrackingMode,_tmpSerialPrefix,_tmpItemCondition);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, so the pooled query is returned
      // only after it is no longer being read.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared DELETE statement. It goes back to the pool in finally, after the
    // transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // There is no WHERE clause, so every product row is removed. The count of deleted rows is
      // discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public ProductEntity getProductById(final int productId) {
    final String _sql = "SELECT * FROM product WHERE id = ?";
    // One argument slot, filled with the product id at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTrackingMode = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingMode");
      final int _cursorIndexOfSerialPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "serialPrefix");
      final int _cursorIndexOfItemCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCondition");
      final ProductEntity _result;
      // Only the first row is read. An empty cursor yields null, which callers have to handle.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTrackingMode;
        if (_cursor.isNull(_cursorIndexOfTrackingMode)) {
          _tmpTrackingMode = null;
        } else {
          _tmpTrackingMode = _cursor.getString(_cursorIndexOfTrackingMode);
        }
        final String _tmpSerialPrefix;
        if (_cursor.isNull(_cursorIndexOfSerialPrefix)) {
          _tmpSerialPrefix = null;
        } else {
          _tmpSerialPrefix = _cursor.getString(_cursorIndexOfSerialPrefix);
        }
        final String _tmpItemCondition;
        if (_cursor.isNull(_cursorIndexOfItemCondition)) {
          _tmpItemCondition = null;
        } else {
          _tmpItemCondition = _cursor.getString(_cursorIndexOfItemCondition);
        }
        _result = new ProductEntity(_tmpId,_tmpType,_tmpName,_tmpTrackingMode,_tmpSerialPrefix,_tmpItemCondition);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty, because every product column maps directly to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
