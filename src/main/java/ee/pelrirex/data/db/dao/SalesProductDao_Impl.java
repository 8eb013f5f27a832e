/*
 * Writes and reads SalesProductEntity rows in the sales_product table through one RoomDatabase.
 * The insert adapter turns each entity into an INSERT OR REPLACE row, serializing its article list
 * to a string with DataTypeConverter and its booleans to 1 or 0. The three read methods reverse
 * this, parsing the string back into a list and treating any non-zero integer as true. Entities
 * are rebuilt with the no-argument constructor and setters. Inserts and the full-table delete run
 * in explicit transactions so they commit whole or roll back, and each read releases its cursor
 * and pooled query in finally.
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
import ee.pelrirex.data.model.SalesProductArticleEntity;
import ee.pelrirex.data.model.SalesProductEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SalesProductDao_Impl implements SalesProductDao {
  // The single database behind every statement and transaction here. The adapter and the shared
  // delete statement are bound to it in the constructor.
  private final RoomDatabase __db;

  // Compiles the INSERT once and then binds each entity of a batch into it in turn.
  private final EntityInsertionAdapter<SalesProductEntity> __insertionAdapterOfSalesProductEntity;

  // One compiled DELETE that successive delete calls hand out and take back, instead of compiling
  // it each time.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SalesProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSalesProductEntity = new EntityInsertionAdapter<SalesProductEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts with a stored one overwrites it. The six columns
        // listed here must stay in step with bind indexes 1 to 6.
        return "INSERT OR REPLACE INTO `sales_product` (`id`,`name`,`salesProductArticles`,`requiresInstallation`,`isCollateral`,`sales_product_line_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SalesProductEntity value) {
        // The id and the line id are bound as longs without a null check. Only name and the
        // serialized article list can be NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final String _tmp;
        // The article list is stored as one string column, produced by DataTypeConverter. The same
        // converter's reverse method parses it on every read.
        _tmp = DataTypeConverter.listToSalesArticlesEntity(value.getSalesProductArticles());
        // If the converter yields null, the column is stored as NULL and not as a string.
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final int _tmp_1;
        // SQLite has no boolean type, so the flag is stored as 1 or 0. For example,
        // requiresInstallation true with isCollateral false binds 1 at index 4 and 0 at index 5.
        _tmp_1 = value.getRequiresInstallation() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCollateral() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        stmt.bindLong(6, value.getSalesProductLineId());
      }
    };
    // Shared DELETE with no WHERE clause. Each call acquires the statement and releases it back
    // after use.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sales_product";
        return _query;
      }
    };
  }

  @Override
  public Long[] insertSalesProducts(final List<SalesProductEntity> salesProducts) {
    // Fails fast when called inside a coroutine-based transaction, where this blocking insert is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    // The whole batch shares one transaction. If any entity fails, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the batch.
    __db.beginTransaction();
    try {
      // Yields one boxed row ID per entity in list order. An empty list gives an empty array.
      Long[] _result = __insertionAdapterOfSalesProductEntity.insertAndReturnIdsArrayBox(salesProducts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts. It goes back to the pool in finally, after
    // endTransaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // Removes every sales_product row. The count of deleted rows is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<SalesProductEntity> getSalesProducts() {
    final String _sql = "SELECT * FROM sales_product";
    // Pooled query with no arguments. It is released in finally, after the cursor has been closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found once by column name. A column missing from the result throws here,
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSalesProductArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "salesProductArticles");
      final int _cursorIndexOfRequiresInstallation = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresInstallation");
      final int _cursorIndexOfIsCollateral = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollateral");
      final int _cursorIndexOfSalesProductLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_product_line_id");
      // Sized to the row count up front.
      final List<SalesProductEntity> _result = new ArrayList<SalesProductEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesProductEntity _item;
        // Built empty and then filled field by field through setters, in column order.
        _item = new SalesProductEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final List<SalesProductArticleEntity> _tmpSalesProductArticles;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSalesProductArticles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSalesProductArticles);
        }
        // The stored string, or null for a NULL column, is handed to the converter, which produces
        // the list set on the entity.
        _tmpSalesProductArticles = DataTypeConverter.salesProductArticlesToList(_tmp);
        _item.setSalesProductArticles(_tmpSalesProductArticles);
        final boolean _tmpRequiresInstallation;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRequiresInstallation);
        // Any non-zero value reads as true. A stored 1 or 2 gives true, while 0 or a NULL, which
        // getInt returns as 0, gives false.
        _tmpRequiresInstallation = _tmp_1 != 0;
        _item.setRequiresInstallation(_tmpRequiresInstallation);
        final boolean _tmpIsCollateral;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCollateral);
        _tmpIsCollateral = _tmp_2 != 0;
        _item.setCollateral(_tmpIsCollateral);
        final int _tmpSalesProductLineId;
        // Read with no null check. A NULL line id would become 0.
        _tmpSalesProductLineId = _cursor.getInt(_cursorIndexOfSalesProductLineId);
        _item.setSalesProductLineId(_tmpSalesProductLineId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SalesProductEntity> getSalesProductsByLineId(final int lineId) {
    // Filters by the foreign-key column sales_product_line_id. The mapping below is the same as in
    // the full-table read.
    final String _sql = "SELECT * FROM sales_product WHERE sales_product_line_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The line id fills argument slot 1.
    _statement.bindLong(_argIndex, lineId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSalesProductArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "salesProductArticles");
      final int _cursorIndexOfRequiresInstallation = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresInstallation");
      final int _cursorIndexOfIsCollateral = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollateral");
      final int _cursorIndexOfSalesProductLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_product_line_id");
      final List<SalesProductEntity> _result = new ArrayList<SalesProductEntity>(_cursor.getCount());
      // Loops over every matching row. A line with no products returns an empty list, not null.
      while(_cursor.moveToNext()) {
        final SalesProductEntity _item;
        _item = new SalesProductEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final List<SalesProductArticleEntity> _tmpSalesProductArticles;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSalesProductArticles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSalesProductArticles);
        }
        // The same converter as in the full read, so both paths yield identical article lists for
        // the same stored string.
        _tmpSalesProductArticles = DataTypeConverter.salesProductArticlesToList(_tmp);
        _item.setSalesProductArticles(_tmpSalesProductArticles);
        final boolean _tmpRequiresInstallation;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRequiresInstallation);
        _tmpRequiresInstallation = _tmp_1 != 0;
        _item.setRequiresInstallation(_tmpRequiresInstallation);
        final boolean _tmpIsCollateral;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCollateral);
        _tmpIsCollateral = _tmp_2 != 0;
        _item.setCollateral(_tmpIsCollateral);
        final int _tmpSalesProductLineId;
        _tmpSalesProductLineId = _cursor.getInt(_cursorIndexOfSalesProductLineId);
        _item.setSalesProductLineId(_tmpSalesProductLineId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SalesProductEntity getSalesProductById(final int salesProductId) {
    final String _sql = "SELECT * FROM sales_product WHERE id = ?";
    // One argument slot, filled with the product id at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, salesProductId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSalesProductArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "salesProductArticles");
      final int _cursorIndexOfRequiresInstallation = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresInstallation");
      final int _cursorIndexOfIsCollateral = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollateral");
      final int _cursorIndexOfSalesProductLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_product_line_id");
      final SalesProductEntity _result;
      // Only the first row is mapped. An empty cursor leaves the result null, which the nullable
      // Kotlin declaration exposes to callers.
      if(_cursor.moveToFirst()) {
        _result = new SalesProductEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final List<SalesProductArticleEntity> _tmpSalesProductArticles;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSalesProductArticles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSalesProductArticles);
        }
        _tmpSalesProductArticles = DataTypeConverter.salesProductArticlesToList(_tmp);
        _result.setSalesProductArticles(_tmpSalesProductArticles);
        final boolean _tmpRequiresInstallation;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRequiresInstallation);
        _tmpRequiresInstallation = _tmp_1 != 0;
        _result.setRequiresInstallation(_tmpRequiresInstallation);
        final boolean _tmpIsCollateral;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCollateral);
        _tmpIsCollateral = _tmp_2 != 0;
        _result.setCollateral(_tmpIsCollateral);
        final int _tmpSalesProductLineId;
        _tmpSalesProductLineId = _cursor.getInt(_cursorIndexOfSalesProductLineId);
        _result.setSalesProductLineId(_tmpSalesProductLineId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed, and only then is the pooled query returned, whether a row was found
      // or an exception occurred.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty although DataTypeConverter is used, because its methods are called statically above and
  // no converter instance has to be supplied to this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
