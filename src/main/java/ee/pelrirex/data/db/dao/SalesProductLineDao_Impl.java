/*
 * Backs the sales product line DAO with SQL run on a RoomDatabase. Inserts bind each entity onto
 * one INSERT OR REPLACE statement, delete reuses one shared DELETE statement, and the read walks a
 * cursor into new entities. Writes run in a transaction that commits only if the statement
 * finishes without throwing. Each DAO method first asserts it is not inside a suspending
 * transaction, since these calls block. Each one also releases its statement or cursor in a
 * finally block.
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

import ee.pelrirex.data.model.SalesProductLineEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SalesProductLineDao_Impl implements SalesProductLineDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SalesProductLineEntity> __insertionAdapterOfSalesProductLineEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SalesProductLineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSalesProductLineEntity = new EntityInsertionAdapter<SalesProductLineEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif binds NULL in place of a primaryKey of 0, so 0 is never written as a key. OR
        // REPLACE removes any row that clashes on a unique or primary key before inserting, so of
        // two entities with the same nonzero primaryKey only the later one survives.
        return "INSERT OR REPLACE INTO `sales_product_line` (`primaryKey`,`id`,`name`,`selectableAs`,`archivedAt`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SalesProductLineEntity value) {
        stmt.bindLong(1, value.getPrimaryKey());
        stmt.bindLong(2, value.getId());
        // Null text is bound as SQL NULL, so a replaced row loses any value it held in that
        // column.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getSelectableAs() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSelectableAs());
        }
        if (value.getArchivedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArchivedAt());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sales_product_line";
        return _query;
      }
    };
  }

  @Override
  public Long[] insertSalesProductLineDao(final List<SalesProductLineEntity> salesProductLines) {
    // All entities go in one transaction in list order, and each row id lands at that entity's
    // index in the result. If any insert throws, endTransaction runs without the success mark and
    // none of the rows are kept. An empty list gives an empty array.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfSalesProductLineEntity.insertAndReturnIdsArrayBox(salesProductLines);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even when the DELETE throws, so the shared statement
      // can be handed out again.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<SalesProductLineEntity> getSalesProductLines() {
    final String _sql = "SELECT * FROM sales_product_line";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so their order in the table does not matter; a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSelectableAs = CursorUtil.getColumnIndexOrThrow(_cursor, "selectableAs");
      final int _cursorIndexOfArchivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "archivedAt");
      // Sized to the row count; an empty table gives an empty list rather than null.
      final List<SalesProductLineEntity> _result = new ArrayList<SalesProductLineEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesProductLineEntity _item;
        _item = new SalesProductLineEntity();
        final int _tmpPrimaryKey;
        _tmpPrimaryKey = _cursor.getInt(_cursorIndexOfPrimaryKey);
        _item.setPrimaryKey(_tmpPrimaryKey);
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
        final String _tmpSelectableAs;
        if (_cursor.isNull(_cursorIndexOfSelectableAs)) {
          _tmpSelectableAs = null;
        } else {
          _tmpSelectableAs = _cursor.getString(_cursorIndexOfSelectableAs);
        }
        _item.setSelectableAs(_tmpSelectableAs);
        final String _tmpArchivedAt;
        if (_cursor.isNull(_cursorIndexOfArchivedAt)) {
          _tmpArchivedAt = null;
        } else {
          _tmpArchivedAt = _cursor.getString(_cursorIndexOfArchivedAt);
        }
        _item.setArchivedAt(_tmpArchivedAt);
        _result.add(_item);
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
