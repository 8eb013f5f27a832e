/*
 * Maps SurveyAnswerEntity objects to and from rows of the survey_answer table through a
 * RoomDatabase. The constructor prepares three reusable statements: insert-or-replace, update by
 * id, and delete-all. The write methods run these inside their own transactions. The four read
 * methods each bind one int filter, walk a cursor and rebuild entities column by column. On write,
 * the surveyData map passes through DataTypeConverter as a form-data string, and on read that
 * string is converted back to a map; isUploaded is stored as 1 or 0.
 */
package ee.pelrirex.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ee.pelrirex.data.db.DataTypeConverter;
import ee.pelrirex.data.model.SurveyAnswerEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressWarnings(value = "unchecked")
public final class SurveyAnswersDao_Impl implements SurveyAnswersDao {
  /**
   * Database that every statement, query and transaction in this class runs against; the adapters
   * below are built on the same instance.
   */
  private final RoomDatabase __db;

  /**
   * Prepares and binds the insert statement for one entity at a time; used only by
   * insertSurveyAnswer.
   */
  private final EntityInsertionAdapter<SurveyAnswerEntity> __insertionAdapterOfSurveyAnswerEntity;

  /**
   * Prepares and binds the update-by-id statement; used only by updateSurveyAnswer.
   */
  private final EntityDeletionOrUpdateAdapter<SurveyAnswerEntity> __updateAdapterOfSurveyAnswerEntity;

  /**
   * Reusable delete-all statement, acquired and released around each delete() call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SurveyAnswersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSurveyAnswerEntity = new EntityInsertionAdapter<SurveyAnswerEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity with id 0 is inserted without an
        // explicit key value. Any other id, e.g. 7, is written as given, and INSERT OR REPLACE
        // replaces a row that conflicts with it.
        return "INSERT OR REPLACE INTO `survey_answer` (`id`,`localCustomerId`,`localSalesCaseId`,`loanWorkoutCaseId`,`surveyTemplateId`,`surveyData`,`isUploaded`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyAnswerEntity value) {
        // Parameter indexes follow the column order in the query above; shifting one index would
        // write each value into the wrong column.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLocalCustomerId());
        stmt.bindLong(3, value.getLocalSalesCaseId());
        stmt.bindLong(4, value.getLoanWorkoutCaseId());
        stmt.bindLong(5, value.getSurveyTemplateId());
        // The map is stored as one string; when the converter returns null, the column gets SQL
        // NULL instead of a string.
        final String _tmp = DataTypeConverter.stringMapToFormData(value.getSurveyData());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // The boolean is stored as an integer: true becomes 1 and false becomes 0.
        final int _tmp_1 = value.isUploaded() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    this.__updateAdapterOfSurveyAnswerEntity = new EntityDeletionOrUpdateAdapter<SurveyAnswerEntity>(__db) {
      @Override
      public String createQuery() {
        // The row is located by id and every column, including id, is rewritten. An entity whose
        // id matches no row changes nothing. OR ABORT makes a constraint violation cancel this
        // statement.
        return "UPDATE OR ABORT `survey_answer` SET `id` = ?,`localCustomerId` = ?,`localSalesCaseId` = ?,`loanWorkoutCaseId` = ?,`surveyTemplateId` = ?,`surveyData` = ?,`isUploaded` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyAnswerEntity value) {
        // Indexes 1 to 7 must line up with the SET list, in the same order as the insert binding.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLocalCustomerId());
        stmt.bindLong(3, value.getLocalSalesCaseId());
        stmt.bindLong(4, value.getLoanWorkoutCaseId());
        stmt.bindLong(5, value.getSurveyTemplateId());
        final String _tmp = DataTypeConverter.stringMapToFormData(value.getSurveyData());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final int _tmp_1 = value.isUploaded() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // The eighth parameter is the WHERE id; it is the same value as parameter 1, so the key
        // itself never changes.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every survey answer row is removed.
        final String _query = "DELETE FROM survey_answer";
        return _query;
      }
    };
  }

  @Override
  public long insertSurveyAnswer(final SurveyAnswerEntity surveyAnswer) {
    // Room check that rejects this blocking call when it is made inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the written row. If the insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the insert back.
      long _result = __insertionAdapterOfSurveyAnswerEntity.insertAndReturnId(surveyAnswer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSurveyAnswer(final SurveyAnswerEntity surveyAnswer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one entity; the count of affected rows it yields is not
      // returned to the caller.
      __updateAdapterOfSurveyAnswerEntity.handle(surveyAnswer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts. It is released only after
    // endTransaction so it goes back for reuse even when the delete throws.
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
  public List<SurveyAnswerEntity> getSurveyAnswersByCustomerId(final int localCustomerId) {
    final String _sql = "SELECT * FROM survey_answer where localCustomerId = ?";
    // Takes a pooled query object sized for one bound argument; the finally block releases it back
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localCustomerId);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly rather than copied, and null means no cancellation
    // signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "localCustomerId");
      final int _cursorIndexOfLocalSalesCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "localSalesCaseId");
      final int _cursorIndexOfLoanWorkoutCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "loanWorkoutCaseId");
      final int _cursorIndexOfSurveyTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyTemplateId");
      final int _cursorIndexOfSurveyData = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyData");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
      // Capacity is set to the row count. No matching rows gives an empty list, never null.
      final List<SurveyAnswerEntity> _result = new ArrayList<SurveyAnswerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SurveyAnswerEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpLocalCustomerId;
        _tmpLocalCustomerId = _cursor.getInt(_cursorIndexOfLocalCustomerId);
        final int _tmpLocalSalesCaseId;
        _tmpLocalSalesCaseId = _cursor.getInt(_cursorIndexOfLocalSalesCaseId);
        final int _tmpLoanWorkoutCaseId;
        _tmpLoanWorkoutCaseId = _cursor.getInt(_cursorIndexOfLoanWorkoutCaseId);
        final int _tmpSurveyTemplateId;
        _tmpSurveyTemplateId = _cursor.getInt(_cursorIndexOfSurveyTemplateId);
        final Map<String, String> _tmpSurveyData;
        final String _tmp;
        // A NULL column is handed to the converter as null rather than read as a string.
        if (_cursor.isNull(_cursorIndexOfSurveyData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSurveyData);
        }
        _tmpSurveyData = DataTypeConverter.formDataToStringMap(_tmp);
        final boolean _tmpIsUploaded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploaded);
        // Any nonzero value counts as true, e.g. 1 gives true and 0 gives false.
        _tmpIsUploaded = _tmp_1 != 0;
        // Constructor arguments must stay in this order: id, customer, sales case, loan workout
        // case, template, data, uploaded.
        _item = new SurveyAnswerEntity(_tmpId,_tmpLocalCustomerId,_tmpLocalSalesCaseId,_tmpLoanWorkoutCaseId,_tmpSurveyTemplateId,_tmpSurveyData,_tmpIsUploaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, and both steps run even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SurveyAnswerEntity> getSurveyAnswersBySalesCaseId(final int localSalesCaseId) {
    final String _sql = "SELECT * FROM survey_answer where localSalesCaseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localSalesCaseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "localCustomerId");
      final int _cursorIndexOfLocalSalesCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "localSalesCaseId");
      final int _cursorIndexOfLoanWorkoutCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "loanWorkoutCaseId");
      final int _cursorIndexOfSurveyTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyTemplateId");
      final int _cursorIndexOfSurveyData = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyData");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
      final List<SurveyAnswerEntity> _result = new ArrayList<SurveyAnswerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SurveyAnswerEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpLocalCustomerId;
        _tmpLocalCustomerId = _cursor.getInt(_cursorIndexOfLocalCustomerId);
        final int _tmpLocalSalesCaseId;
        _tmpLocalSalesCaseId = _cursor.getInt(_cursorIndexOfLocalSalesCaseId);
        final int _tmpLoanWorkoutCaseId;
        _tmpLoanWorkoutCaseId = _cursor.getInt(_cursorIndexOfLoanWorkoutCaseId);
        final int _tmpSurveyTemplateId;
        _tmpSurveyTemplateId = _cursor.getInt(_cursorIndexOfSurveyTemplateId);
        final Map<String, String> _tmpSurveyData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSurveyData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSurveyData);
        }
        _tmpSurveyData = DataTypeConverter.formDataToStringMap(_tmp);
        final boolean _tmpIsUploaded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploaded);
        _tmpIsUploaded = _tmp_1 != 0;
        _item = new SurveyAnswerEntity(_tmpId,_tmpLocalCustomerId,_tmpLocalSalesCaseId,_tmpLoanWorkoutCaseId,_tmpSurveyTemplateId,_tmpSurveyData,_tmpIsUploaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SurveyAnswerEntity getSurveyAnswerByLoanWorkoutCaseId(final int loanWorkoutCaseId) {
    final String _sql = "SELECT * FROM survey_answer where loanWorkoutCaseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loanWorkoutCaseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "localCustomerId");
      final int _cursorIndexOfLocalSalesCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "localSalesCaseId");
      final int _cursorIndexOfLoanWorkoutCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "loanWorkoutCaseId");
      final int _cursorIndexOfSurveyTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyTemplateId");
      final int _cursorIndexOfSurveyData = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyData");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
      final SurveyAnswerEntity _result;
      // Only the first row is read. With no ORDER BY, the query does not fix which row that is
      // when several rows match. No rows gives null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpLocalCustomerId;
        _tmpLocalCustomerId = _cursor.getInt(_cursorIndexOfLocalCustomerId);
        final int _tmpLocalSalesCaseId;
        _tmpLocalSalesCaseId = _cursor.getInt(_cursorIndexOfLocalSalesCaseId);
        final int _tmpLoanWorkoutCaseId;
        _tmpLoanWorkoutCaseId = _cursor.getInt(_cursorIndexOfLoanWorkoutCaseId);
        final int _tmpSurveyTemplateId;
        _tmpSurveyTemplateId = _cursor.getInt(_cursorIndexOfSurveyTemplateId);
        final Map<String, String> _tmpSurveyData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSurveyData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSurveyData);
        }
        _tmpSurveyData = DataTypeConverter.formDataToStringMap(_tmp);
        final boolean _tmpIsUploaded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploaded);
        _tmpIsUploaded = _tmp_1 != 0;
        _result = new SurveyAnswerEntity(_tmpId,_tmpLocalCustomerId,_tmpLocalSalesCaseId,_tmpLoanWorkoutCaseId,_tmpSurveyTemplateId,_tmpSurveyData,_tmpIsUploaded);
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
  public List<SurveyAnswerEntity> getSurveyAnswerListByLoanWorkoutCaseId(
      final int loanWorkoutCaseId) {
    final String _sql = "SELECT * FROM survey_answer where loanWorkoutCaseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loanWorkoutCaseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "localCustomerId");
      final int _cursorIndexOfLocalSalesCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "localSalesCaseId");
      final int _cursorIndexOfLoanWorkoutCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "loanWorkoutCaseId");
      final int _cursorIndexOfSurveyTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyTemplateId");
      final int _cursorIndexOfSurveyData = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyData");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
      final List<SurveyAnswerEntity> _result = new ArrayList<SurveyAnswerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SurveyAnswerEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpLocalCustomerId;
        _tmpLocalCustomerId = _cursor.getInt(_cursorIndexOfLocalCustomerId);
        final int _tmpLocalSalesCaseId;
        _tmpLocalSalesCaseId = _cursor.getInt(_cursorIndexOfLocalSalesCaseId);
        final int _tmpLoanWorkoutCaseId;
        _tmpLoanWorkoutCaseId = _cursor.getInt(_cursorIndexOfLoanWorkoutCaseId);
        final int _tmpSurveyTemplateId;
        _tmpSurveyTemplateId = _cursor.getInt(_cursorIndexOfSurveyTemplateId);
        final Map<String, String> _tmpSurveyData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSurveyData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSurveyData);
        }
        _tmpSurveyData = DataTypeConverter.formDataToStringMap(_tmp);
        final boolean _tmpIsUploaded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploaded);
        _tmpIsUploaded = _tmp_1 != 0;
        _item = new SurveyAnswerEntity(_tmpId,_tmpLocalCustomerId,_tmpLocalSalesCaseId,_tmpLoanWorkoutCaseId,_tmpSurveyTemplateId,_tmpSurveyData,_tmpIsUploaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so this class declares no converter classes as required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
