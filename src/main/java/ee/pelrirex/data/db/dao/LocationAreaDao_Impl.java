/*
 * Stores and reads location_area rows as LocationAreaEntity objects through the RoomDatabase
 * handed to the constructor. Inserts go through an adapter whose INSERT OR REPLACE lets a batch
 * overwrite rows that clash on a key. The delete statement clears the whole table. Each write runs
 * in its own transaction, which rolls back if the statement throws. Each read binds a
 * RoomSQLiteQuery, runs it with DBUtil.query and copies every cursor row into a new entity,
 * closing the cursor and releasing the query in a finally block.
 */
package ee.pelrirex.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ee.pelrirex.data.model.LocationAreaEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LocationAreaDao_Impl implements LocationAreaDao {
  /**
   * The one database object that the insert adapter, the delete statement and every query in this
   * class run against.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every batch insert; it takes its SQL from
   * createQuery and fills it through bind for each entity.
   */
  private final EntityInsertionAdapter<LocationAreaEntity> __insertionAdapterOfLocationAreaEntity;

  /**
   * Holds one compiled DELETE that delete() borrows with acquire and must hand back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public LocationAreaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationAreaEntity = new EntityInsertionAdapter<LocationAreaEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions: 1 is locationAreaId, 2 is
        // immediateLocation and 3 is parentArea.
        return "INSERT OR REPLACE INTO `location_area` (`locationAreaId`,`immediateLocation`,`parentArea`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationAreaEntity value) {
        // The id is a primitive bound as a long, so it is never NULL; the two text fields bind SQL
        // NULL when their getter returns null.
        stmt.bindLong(1, value.getLocationAreaId());
        if (value.getImmediateLocation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImmediateLocation());
        }
        if (value.getParentArea() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentArea());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM location_area";
        return _query;
      }
    };
  }

  @Override
  public Long[] insertLocationAreas(final List<LocationAreaEntity> locationAreas) {
    // Throws if the calling thread is inside a suspending Room transaction, before any work
    // starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one boxed row id per list element, in list order, so two entities give an array of
      // length 2 and an empty list gives an empty array.
      Long[] _result = __insertionAdapterOfLocationAreaEntity.insertAndReturnIdsArrayBox(locationAreas);
      // Marking success before endTransaction commits the batch; if any insert throws, this line
      // is skipped and endTransaction rolls back every row of the batch.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the holder even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause this removes every row in location_area.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<LocationAreaEntity> getLocationAreas() {
    final String _sql = "SELECT * FROM location_area";
    // Zero bind arguments; the query object is released in the finally block once the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means the query takes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking columns up by name, and throwing if one is missing, keeps the mapping right
      // whatever column order SELECT * returns.
      final int _cursorIndexOfLocationAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAreaId");
      final int _cursorIndexOfImmediateLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "immediateLocation");
      final int _cursorIndexOfParentArea = CursorUtil.getColumnIndexOrThrow(_cursor, "parentArea");
      final List<LocationAreaEntity> _result = new ArrayList<LocationAreaEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationAreaEntity _item;
        final int _tmpLocationAreaId;
        _tmpLocationAreaId = _cursor.getInt(_cursorIndexOfLocationAreaId);
        final String _tmpImmediateLocation;
        // isNull is checked first so a NULL column becomes a Java null in the entity.
        if (_cursor.isNull(_cursorIndexOfImmediateLocation)) {
          _tmpImmediateLocation = null;
        } else {
          _tmpImmediateLocation = _cursor.getString(_cursorIndexOfImmediateLocation);
        }
        final String _tmpParentArea;
        if (_cursor.isNull(_cursorIndexOfParentArea)) {
          _tmpParentArea = null;
        } else {
          _tmpParentArea = _cursor.getString(_cursorIndexOfParentArea);
        }
        _item = new LocationAreaEntity(_tmpLocationAreaId,_tmpImmediateLocation,_tmpParentArea);
        _result.add(_item);
      }
      // An empty table yields an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocationAreaEntity> getLocationAreasByRemoteIds(final List<Integer> locationAreaIds) {
    // The SQL is built on each call because the number of ? placeholders must equal the list size:
    // ids [4, 7] give "... IN (?,?)", with 4 bound at index 1 and 7 at index 2.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM location_area WHERE location_area.locationAreaId IN (");
    final int _inputSize = locationAreaIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : locationAreaIds) {
      // A null element binds NULL, which matches no row under IN, so it adds nothing to the
      // result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocationAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAreaId");
      final int _cursorIndexOfImmediateLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "immediateLocation");
      final int _cursorIndexOfParentArea = CursorUtil.getColumnIndexOrThrow(_cursor, "parentArea");
      // Rows come back in the order SQLite returns them, not in input order, and an id listed
      // twice still yields one row.
      final List<LocationAreaEntity> _result = new ArrayList<LocationAreaEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationAreaEntity _item_1;
        final int _tmpLocationAreaId;
        _tmpLocationAreaId = _cursor.getInt(_cursorIndexOfLocationAreaId);
        final String _tmpImmediateLocation;
        if (_cursor.isNull(_cursorIndexOfImmediateLocation)) {
          _tmpImmediateLocation = null;
        } else {
          _tmpImmediateLocation = _cursor.getString(_cursorIndexOfImmediateLocation);
        }
        final String _tmpParentArea;
        if (_cursor.isNull(_cursorIndexOfParentArea)) {
          _tmpParentArea = null;
        } else {
          _tmpParentArea = _cursor.getString(_cursorIndexOfParentArea);
        }
        _item_1 = new LocationAreaEntity(_tmpLocationAreaId,_tmpImmediateLocation,_tmpParentArea);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocationAreaEntity getLocationAreaByRemoteId(final int locationAreaId) {
    final String _sql = "SELECT * FROM location_area WHERE location_area.locationAreaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationAreaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocationAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAreaId");
      final int _cursorIndexOfImmediateLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "immediateLocation");
      final int _cursorIndexOfParentArea = CursorUtil.getColumnIndexOrThrow(_cursor, "parentArea");
      final LocationAreaEntity _result;
      // Only the first row is read; when no row has the id, the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpLocationAreaId;
        _tmpLocationAreaId = _cursor.getInt(_cursorIndexOfLocationAreaId);
        final String _tmpImmediateLocation;
        if (_cursor.isNull(_cursorIndexOfImmediateLocation)) {
          _tmpImmediateLocation = null;
        } else {
          _tmpImmediateLocation = _cursor.getString(_cursorIndexOfImmediateLocation);
        }
        final String _tmpParentArea;
        if (_cursor.isNull(_cursorIndexOfParentArea)) {
          _tmpParentArea = null;
        } else {
          _tmpParentArea = _cursor.getString(_cursorIndexOfParentArea);
        }
        _result = new LocationAreaEntity(_tmpLocationAreaId,_tmpImmediateLocation,_tmpParentArea);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The entity needs no type converters, so this list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
