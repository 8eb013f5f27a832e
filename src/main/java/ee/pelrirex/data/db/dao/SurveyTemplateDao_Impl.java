/*
 * Maps SurveyTemplateEntity objects to the survey_template table: a batch insert-or-replace, a
 * delete of all rows, and a lookup by id. Writes run inside a transaction on the shared
 * RoomDatabase. The lookup binds the id, reads the first matching row into a new entity, and
 * releases its cursor and pooled query in a finally block. Null surveyName and surveyStructureJson
 * values are stored as SQL NULL and read back as null.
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

import ee.pelrirex.data.model.SurveyTemplateEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings(value = "unchecked")
public final class SurveyTemplateDao_Impl implements SurveyTemplateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SurveyTemplateEntity> __insertionAdapterOfSurveyTemplateEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SurveyTemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSurveyTemplateEntity = new EntityInsertionAdapter<SurveyTemplateEntity>(__db) {
      @Override
      public String createQuery() {
        // Unlike the answer insert, the id is bound as given with no nullif, so an id of 0 is
        // stored as 0, and a row with the same id is replaced.
        return "INSERT OR REPLACE INTO `survey_template` (`id`,`surveyName`,`surveyStructureJson`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyTemplateEntity value) {
        stmt.bindLong(1, value.getId());
        // Each nullable string column gets bindNull when its getter returns null, otherwise
        // bindString.
        if (value.getSurveyName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSurveyName());
        }
        if (value.getSurveyStructureJson() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSurveyStructureJson());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM survey_template";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertSurveyTemplates(final List<SurveyTemplateEntity> surveyTemplates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields one row id per entity, in the order of the input list. The whole batch is inside
      // one transaction, so an exception part-way rolls back all earlier rows.
      List<Long> _result = __insertionAdapterOfSurveyTemplateEntity.insertAndReturnIdsList(surveyTemplates);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction, so the shared statement
    // is returned even when the delete throws.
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
  public SurveyTemplateEntity getSurveyTemplateById(final int id) {
    final String _sql = "SELECT * FROM survey_template where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSurveyName = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyName");
      final int _cursorIndexOfSurveyStructureJson = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyStructureJson");
      final SurveyTemplateEntity _result;
      // Only the first row is mapped; an id with no row gives null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSurveyName;
        if (_cursor.isNull(_cursorIndexOfSurveyName)) {
          _tmpSurveyName = null;
        } else {
          _tmpSurveyName = _cursor.getString(_cursorIndexOfSurveyName);
        }
        final String _tmpSurveyStructureJson;
        if (_cursor.isNull(_cursorIndexOfSurveyStructureJson)) {
          _tmpSurveyStructureJson = null;
        } else {
          _tmpSurveyStructureJson = _cursor.getString(_cursorIndexOfSurveyStructureJson);
        }
        _result = new SurveyTemplateEntity(_tmpId,_tmpSurveyName,_tmpSurveyStructureJson);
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
   * Returns an empty list; this class declares no converter classes as required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
