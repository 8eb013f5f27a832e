/*
 * Backs the stock DAO with SQL run on a RoomDatabase. A stock's component item list has no column
 * type of its own, so it passes through DataTypeConverter. It is turned into one text value on
 * insert and parsed back from that text on every read. Inserts and the full delete each run in a
 * transaction that commits only on success. The two reads build each StockEntity through its
 * constructor from the id, the name and the converted list.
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
import ee.pelrirex.data.model.ComponentItemEntity;
import ee.pelrirex.data.model.StockEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StockDao_Impl implements StockDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StockEntity> __insertionAdapterOfStockEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public StockDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStockEntity = new EntityInsertionAdapter<StockEntity>(__db) {
      @Override
      public String createQuery() {
        // Unlike the sales product line insert, id is bound as given, so an id of 0 is stored as 0
        // and a row with the same id is replaced.
        return "INSERT OR REPLACE INTO `stock` (`id`,`name`,`componentItems`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StockEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final String _tmp;
        // A null result from the converter is stored as SQL NULL; any other value is stored as the
        // text it returns.
        _tmp = DataTypeConverter.listToComponentItemEntity(value.getComponentItems());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stock";
        return _query;
      }
    };
  }

  @Override
  public Long[] insertStocks(final List<StockEntity> stocks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives one row id per stock, at the same index as in the input list; if any insert fails,
      // the transaction rolls back all of them.
      Long[] _result = __insertionAdapterOfStockEntity.insertAndReturnIdsArrayBox(stocks);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The DELETE statement is taken from the shared pool before the transaction opens and given
    // back in finally after it ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<StockEntity> getStocks() {
    final String _sql = "SELECT * FROM stock";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed and the query object returned to Room's pool in finally, including when
    // a column lookup or the converter throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfComponentItems = CursorUtil.getColumnIndexOrThrow(_cursor, "componentItems");
      final List<StockEntity> _result = new ArrayList<StockEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StockEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final List<ComponentItemEntity> _tmpComponentItems;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfComponentItems)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfComponentItems);
        }
        // A NULL column is passed on to the converter as null, so whatever it returns for null
        // becomes the stock's list.
        _tmpComponentItems = DataTypeConverter.componentItemEntityToList(_tmp);
        _item = new StockEntity(_tmpId,_tmpName,_tmpComponentItems);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StockEntity getStockById(final int id) {
    final String _sql = "SELECT * FROM stock WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills the single placeholder; getStockById(7), for example, runs SELECT * FROM stock
    // WHERE id = 7.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfComponentItems = CursorUtil.getColumnIndexOrThrow(_cursor, "componentItems");
      final StockEntity _result;
      // Only the first matching row is read; when no row has the id, the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final List<ComponentItemEntity> _tmpComponentItems;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfComponentItems)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfComponentItems);
        }
        _tmpComponentItems = DataTypeConverter.componentItemEntityToList(_tmp);
        _result = new StockEntity(_tmpId,_tmpName,_tmpComponentItems);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
