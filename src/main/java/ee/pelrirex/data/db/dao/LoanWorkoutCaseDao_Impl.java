/*
 * Persists loan workout case records in the SQLite table loan_workout_case through Room and reads
 * them back as LoanWorkoutCaseEntity objects. The constructor builds three reusable statements on
 * the shared RoomDatabase: an INSERT OR REPLACE adapter, an UPDATE OR ABORT adapter matched on id,
 * and a DELETE that empties the table. The write methods wrap these statements in a
 * begin/success/end transaction. The two read methods run SELECT queries, resolve each column
 * index by name once, and copy every row's 33 columns into a new entity, turning SQL NULL into
 * Java null for nullable fields. Each of the five DAO methods first calls
 * assertNotSuspendingTransaction, so they are meant to be called as blocking calls outside a
 * coroutine-based Room transaction.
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

import ee.pelrirex.data.model.LoanWorkoutCaseEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of LoanWorkoutCaseDao. All statements run against the single RoomDatabase
 * passed to the constructor. The insert and update adapters must bind parameters in the same
 * column order as their SQL text, because a placeholder is matched by its position and not by its
 * name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoanWorkoutCaseDao_Impl implements LoanWorkoutCaseDao {
  // Database handle for the whole DAO. The adapters and the delete statement are built on it, and
  // every method uses it for transactions and queries, so all of them see the same connection and
  // transaction state.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement for whole entities. Being a SharedSQLiteStatement
  // subclass, it keeps one compiled statement and reuses it across calls instead of recompiling
  // the 33-column SQL each time.
  private final EntityInsertionAdapter<LoanWorkoutCaseEntity> __insertionAdapterOfLoanWorkoutCaseEntity;

  // Holds the UPDATE statement keyed by id. Its handle method binds one entity, runs the statement
  // and reports the affected row count, which updateLoanWorkoutCase ignores.
  private final EntityDeletionOrUpdateAdapter<LoanWorkoutCaseEntity> __updateAdapterOfLoanWorkoutCaseEntity;

  // Shared compiled statement for the table-wide delete. It must be taken with acquire and handed
  // back with release, as delete does.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Only builds the statement holders. The SQL strings are returned lazily from createQuery and
  // compiled when a statement is first acquired, so no database work happens here.
  public LoanWorkoutCaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter used by insertLoanWorkoutCases. It pairs the SQL below with the bind
    // method that maps one entity onto placeholders 1 through 33.
    this.__insertionAdapterOfLoanWorkoutCaseEntity = new EntityInsertionAdapter<LoanWorkoutCaseEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if an inserted row conflicts with a uniqueness constraint, SQLite
        // deletes the old row and writes the new one instead of failing. A batch can therefore
        // contain cases that already exist locally. The 33 column names and 33 placeholders must
        // stay in step with the bind indexes below.
        return "INSERT OR REPLACE INTO `loan_workout_case` (`id`,`updatedAt`,`closedAt`,`customerId`,`outstandingAmountSubunit`,`monthlyInstallmentAmountSubunit`,`salesCaseId`,`surveyTemplateId`,`surveyAnswerUpdatedAt`,`calledAt`,`qualityLevel`,`hasMissedFirstPayment`,`catchUpAmountToBecomeQualitySubunit`,`unpaidDaysCatchUpAmountSubunit`,`dailyRateAmountSubunit`,`paymentPlan`,`daysOverdue`,`lockoutDays`,`percentageLocked`,`lastPaymentAt`,`loanStartedAt`,`loanEndAt`,`lastPaymentAmountSubunit`,`lastPaymentLightingDaysIssued`,`lastPaymentExpirationDate`,`daysSinceLastPaymentExpired`,`salesOriginContractorId`,`salesOriginContractorFullName`,`salesOriginContractorNumber`,`salesOriginCoordinatorFullName`,`salesOriginHubName`,`catchupDaysToQuality`,`unpaidDaysToCatchUpOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the placeholders from one entity. The index of each bind call is the position of its
      // column in the INSERT column list, so id is 1 and unpaidDaysToCatchUpOn is 33.
      @Override
      public void bind(SupportSQLiteStatement stmt, LoanWorkoutCaseEntity value) {
        // The id is bound with no null check, unlike every other field. The read methods also take
        // it back as a plain int, so the code treats it as never null.
        stmt.bindLong(1, value.getId());
        // Pattern used for each nullable field: a null getter result is bound as SQL NULL, and
        // anything else goes through the bind call for its storage class. For example, a case with
        // no updatedAt gets NULL in column 2, and getLoanWorkoutCases later turns that back into a
        // null String.
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUpdatedAt());
        }
        if (value.getClosedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClosedAt());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(4);
        } else {
          // Integer-valued fields such as customerId are bound with bindLong. SQLite stores them
          // as INTEGER whether the Java type is Integer or Long.
          stmt.bindLong(4, value.getCustomerId());
        }
        if (value.getOutstandingAmountSubunit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOutstandingAmountSubunit());
        }
        if (value.getMonthlyInstallmentAmountSubunit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getMonthlyInstallmentAmountSubunit());
        }
        if (value.getSalesCaseId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSalesCaseId());
        }
        if (value.getSurveyTemplateId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSurveyTemplateId());
        }
        if (value.getSurveyAnswerUpdatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSurveyAnswerUpdatedAt());
        }
        if (value.getCalledAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCalledAt());
        }
        if (value.getQualityLevel() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getQualityLevel());
        }
        // hasMissedFirstPayment is bound as text, not as a number. Whatever string the entity
        // holds is stored as-is and read back with getString.
        if (value.getHasMissedFirstPayment() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHasMissedFirstPayment());
        }
        if (value.getCatchUpAmountToBecomeQualitySubunit() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCatchUpAmountToBecomeQualitySubunit());
        }
        if (value.getUnpaidDaysCatchUpAmountSubunit() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getUnpaidDaysCatchUpAmountSubunit());
        }
        if (value.getDailyRateAmountSubunit() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getDailyRateAmountSubunit());
        }
        if (value.getPaymentPlan() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPaymentPlan());
        }
        if (value.getDaysOverdue() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getDaysOverdue());
        }
        if (value.getLockoutDays() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getLockoutDays());
        }
        // percentageLocked is the only field bound with bindDouble, so it is stored as a REAL
        // value. It is read back with getDouble into a Double.
        if (value.getPercentageLocked() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getPercentageLocked());
        }
        if (value.getLastPaymentAt() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLastPaymentAt());
        }
        if (value.getLoanStartedAt() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLoanStartedAt());
        }
        if (value.getLoanEndAt() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLoanEndAt());
        }
        if (value.getLastPaymentAmountSubunit() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getLastPaymentAmountSubunit());
        }
        if (value.getLastPaymentLightingDaysIssued() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getLastPaymentLightingDaysIssued());
        }
        if (value.getLastPaymentExpirationDate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLastPaymentExpirationDate());
        }
        if (value.getDaysSinceLastPaymentExpired() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getDaysSinceLastPaymentExpired());
        }
        if (value.getSalesOriginContractorId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getSalesOriginContractorId());
        }
        if (value.getSalesOriginContractorFullName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSalesOriginContractorFullName());
        }
        if (value.getSalesOriginContractorNumber() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSalesOriginContractorNumber());
        }
        if (value.getSalesOriginCoordinatorFullName() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSalesOriginCoordinatorFullName());
        }
        if (value.getSalesOriginHubName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSalesOriginHubName());
        }
        if (value.getCatchupDaysToQuality() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getCatchupDaysToQuality());
        }
        // Column 33 is the last one. Adding a column to the entity means adding a name and a
        // placeholder to the SQL text and a bind call with index 34 here, and then shifting the
        // update adapter's WHERE index to 35.
        if (value.getUnpaidDaysToCatchUpOn() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getUnpaidDaysToCatchUpOn());
        }
      }
    };
    // Update adapter used by updateLoanWorkoutCase. It rewrites every column of the row whose id
    // matches the entity's id.
    this.__updateAdapterOfLoanWorkoutCaseEntity = new EntityDeletionOrUpdateAdapter<LoanWorkoutCaseEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation roll back this statement and throw. Unlike the
        // insert, it never replaces another row. The SET list has 33 placeholders, and the WHERE
        // clause adds a 34th for the id being matched. SET also assigns id to the same value it is
        // matched on, so the key does not change.
        return "UPDATE OR ABORT `loan_workout_case` SET `id` = ?,`updatedAt` = ?,`closedAt` = ?,`customerId` = ?,`outstandingAmountSubunit` = ?,`monthlyInstallmentAmountSubunit` = ?,`salesCaseId` = ?,`surveyTemplateId` = ?,`surveyAnswerUpdatedAt` = ?,`calledAt` = ?,`qualityLevel` = ?,`hasMissedFirstPayment` = ?,`catchUpAmountToBecomeQualitySubunit` = ?,`unpaidDaysCatchUpAmountSubunit` = ?,`dailyRateAmountSubunit` = ?,`paymentPlan` = ?,`daysOverdue` = ?,`lockoutDays` = ?,`percentageLocked` = ?,`lastPaymentAt` = ?,`loanStartedAt` = ?,`loanEndAt` = ?,`lastPaymentAmountSubunit` = ?,`lastPaymentLightingDaysIssued` = ?,`lastPaymentExpirationDate` = ?,`daysSinceLastPaymentExpired` = ?,`salesOriginContractorId` = ?,`salesOriginContractorFullName` = ?,`salesOriginContractorNumber` = ?,`salesOriginCoordinatorFullName` = ?,`salesOriginHubName` = ?,`catchupDaysToQuality` = ?,`unpaidDaysToCatchUpOn` = ? WHERE `id` = ?";
      }

      // Binds the 33 SET values in exactly the same order and with the same null handling as the
      // insertion adapter. It then binds the id a second time for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, LoanWorkoutCaseEntity value) {
        // The SET value for id. Because this equals the WHERE value at index 34, the update never
        // moves a row to a different id.
        stmt.bindLong(1, value.getId());
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUpdatedAt());
        }
        if (value.getClosedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClosedAt());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCustomerId());
        }
        if (value.getOutstandingAmountSubunit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOutstandingAmountSubunit());
        }
        if (value.getMonthlyInstallmentAmountSubunit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getMonthlyInstallmentAmountSubunit());
        }
        if (value.getSalesCaseId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSalesCaseId());
        }
        if (value.getSurveyTemplateId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSurveyTemplateId());
        }
        if (value.getSurveyAnswerUpdatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSurveyAnswerUpdatedAt());
        }
        if (value.getCalledAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCalledAt());
        }
        if (value.getQualityLevel() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getQualityLevel());
        }
        if (value.getHasMissedFirstPayment() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHasMissedFirstPayment());
        }
        if (value.getCatchUpAmountToBecomeQualitySubunit() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCatchUpAmountToBecomeQualitySubunit());
        }
        if (value.getUnpaidDaysCatchUpAmountSubunit() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getUnpaidDaysCatchUpAmountSubunit());
        }
        if (value.getDailyRateAmountSubunit() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getDailyRateAmountSubunit());
        }
        if (value.getPaymentPlan() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPaymentPlan());
        }
        if (value.getDaysOverdue() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getDaysOverdue());
        }
        if (value.getLockoutDays() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getLockoutDays());
        }
        if (value.getPercentageLocked() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getPercentageLocked());
        }
        if (value.getLastPaymentAt() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLastPaymentAt());
        }
        if (value.getLoanStartedAt() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLoanStartedAt());
        }
        if (value.getLoanEndAt() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLoanEndAt());
        }
        if (value.getLastPaymentAmountSubunit() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getLastPaymentAmountSubunit());
        }
        if (value.getLastPaymentLightingDaysIssued() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getLastPaymentLightingDaysIssued());
        }
        if (value.getLastPaymentExpirationDate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLastPaymentExpirationDate());
        }
        if (value.getDaysSinceLastPaymentExpired() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getDaysSinceLastPaymentExpired());
        }
        if (value.getSalesOriginContractorId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getSalesOriginContractorId());
        }
        if (value.getSalesOriginContractorFullName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSalesOriginContractorFullName());
        }
        if (value.getSalesOriginContractorNumber() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSalesOriginContractorNumber());
        }
        if (value.getSalesOriginCoordinatorFullName() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSalesOriginCoordinatorFullName());
        }
        if (value.getSalesOriginHubName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSalesOriginHubName());
        }
        if (value.getCatchupDaysToQuality() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getCatchupDaysToQuality());
        }
        if (value.getUnpaidDaysToCatchUpOn() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getUnpaidDaysToCatchUpOn());
        }
        // Placeholder 34 belongs to WHERE `id` = ?. If no stored row has this id, the update
        // changes zero rows and raises no error, so updating an unsaved entity does nothing.
        stmt.bindLong(34, value.getId());
      }
    };
    // Statement used by delete. The SQL has no WHERE clause, so it removes every row in
    // loan_workout_case.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement takes no parameters, so no bind step is needed before it is run.
        final String _query = "DELETE FROM loan_workout_case";
        return _query;
      }
    };
  }

  // Writes the whole list inside one transaction. Either every entity is inserted or replaced, or,
  // if any statement throws, none of them are kept. The result array has one entry per input
  // entity, in list order. Each entry is the row id SQLite reports for that insert. An empty list
  // opens and commits an empty transaction and returns an empty array.
  @Override
  public Long[] insertLoanWorkoutCases(final List<LoanWorkoutCaseEntity> loanWorkoutCases) {
    // Throws if called from inside a suspending Room transaction. This keeps the blocking
    // begin/end pair below from mixing with a coroutine transaction on another thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs the shared compiled INSERT once per entity and boxes each returned row id
      // into the Long array.
      Long[] _result = __insertionAdapterOfLoanWorkoutCaseEntity.insertAndReturnIdsArrayBox(loanWorkoutCases);
      // Marks the transaction for commit. It is reached only if every insert succeeded. An
      // exception skips it, so endTransaction rolls the whole batch back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction. This commits if it was marked successful and rolls back
      // otherwise, then lets go of the database connection, even when an insert threw.
      __db.endTransaction();
    }
  }

  // Rewrites the stored row that has the entity's id with all of the entity's current field
  // values, including nulls. A field left null in the entity therefore clears that column in the
  // database.
  @Override
  public void updateLoanWorkoutCase(final LoanWorkoutCaseEntity loanWorkoutCase) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity, runs the UPDATE and returns the number of rows changed. That
      // number is discarded, so the caller cannot tell whether a row with this id existed.
      __updateAdapterOfLoanWorkoutCaseEntity.handle(loanWorkoutCase);
      // Reached only when the UPDATE did not throw, for example from an OR ABORT constraint
      // failure. Without it, endTransaction would roll the update back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the whole table in one transaction. It takes no filter, so after it returns
  // getLoanWorkoutCases yields an empty list.
  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and released only in the finally
    // block. This way the compiled statement is handed back even if the delete or the commit
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // Runs the DELETE. It returns the number of rows removed, which is ignored, so deleting from
      // an already empty table is not reported.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the statement to the shared slot. The next delete
      // call can then reuse it instead of compiling a new one.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Loads every stored case into a new list. The query has no ORDER BY, so the list follows
  // whatever order SQLite returns the rows in. An empty table gives an empty list, never null.
  @Override
  public List<LoanWorkoutCaseEntity> getLoanWorkoutCases() {
    final String _sql = "SELECT * FROM loan_workout_case";
    // Takes a pooled query object sized for zero bind arguments. It is released in the finally
    // block so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument returns the cursor as the query produced it, without copying it into a
    // window first. The null argument means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the row loop. getColumnIndexOrThrow
      // throws if a name is absent from the result, so a table whose schema lacks any of these 33
      // columns fails here instead of producing half-filled entities.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfClosedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "closedAt");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfOutstandingAmountSubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "outstandingAmountSubunit");
      final int _cursorIndexOfMonthlyInstallmentAmountSubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyInstallmentAmountSubunit");
      final int _cursorIndexOfSalesCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesCaseId");
      final int _cursorIndexOfSurveyTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyTemplateId");
      final int _cursorIndexOfSurveyAnswerUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyAnswerUpdatedAt");
      final int _cursorIndexOfCalledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "calledAt");
      final int _cursorIndexOfQualityLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityLevel");
      final int _cursorIndexOfHasMissedFirstPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMissedFirstPayment");
      final int _cursorIndexOfCatchUpAmountToBecomeQualitySubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "catchUpAmountToBecomeQualitySubunit");
      final int _cursorIndexOfUnpaidDaysCatchUpAmountSubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "unpaidDaysCatchUpAmountSubunit");
      final int _cursorIndexOfDailyRateAmountSubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyRateAmountSubunit");
      final int _cursorIndexOfPaymentPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentPlan");
      final int _cursorIndexOfDaysOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "daysOverdue");
      final int _cursorIndexOfLockoutDays = CursorUtil.getColumnIndexOrThrow(_cursor, "lockoutDays");
      final int _cursorIndexOfPercentageLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "percentageLocked");
      final int _cursorIndexOfLastPaymentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPaymentAt");
      final int _cursorIndexOfLoanStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "loanStartedAt");
      final int _cursorIndexOfLoanEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "loanEndAt");
      final int _cursorIndexOfLastPaymentAmountSubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPaymentAmountSubunit");
      final int _cursorIndexOfLastPaymentLightingDaysIssued = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPaymentLightingDaysIssued");
      final int _cursorIndexOfLastPaymentExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPaymentExpirationDate");
      final int _cursorIndexOfDaysSinceLastPaymentExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "daysSinceLastPaymentExpired");
      final int _cursorIndexOfSalesOriginContractorId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesOriginContractorId");
      final int _cursorIndexOfSalesOriginContractorFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "salesOriginContractorFullName");
      final int _cursorIndexOfSalesOriginContractorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "salesOriginContractorNumber");
      final int _cursorIndexOfSalesOriginCoordinatorFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "salesOriginCoordinatorFullName");
      final int _cursorIndexOfSalesOriginHubName = CursorUtil.getColumnIndexOrThrow(_cursor, "salesOriginHubName");
      final int _cursorIndexOfCatchupDaysToQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupDaysToQuality");
      final int _cursorIndexOfUnpaidDaysToCatchUpOn = CursorUtil.getColumnIndexOrThrow(_cursor, "unpaidDaysToCatchUpOn");
      // The list is created with the cursor's row count as its initial capacity, so adding one
      // entity per row needs no resizing.
      final List<LoanWorkoutCaseEntity> _result = new ArrayList<LoanWorkoutCaseEntity>(_cursor.getCount());
      // moveToNext starts before the first row and returns false once the rows run out. Every row
      // is visited exactly once, and none are visited when the table is empty.
      while(_cursor.moveToNext()) {
        final LoanWorkoutCaseEntity _item;
        final int _tmpId;
        // The id is read with getInt and no null check, matching the unconditional bindLong on the
        // write side.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUpdatedAt;
        // Pattern used for each nullable column: isNull is checked first, and the typed getter is
        // called only for a non-null value. This keeps SQL NULL as Java null instead of letting
        // getInt or getLong turn it into 0.
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpClosedAt;
        if (_cursor.isNull(_cursorIndexOfClosedAt)) {
          _tmpClosedAt = null;
        } else {
          _tmpClosedAt = _cursor.getString(_cursorIndexOfClosedAt);
        }
        final Integer _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          // Columns held as Integer in the entity are read with getInt, and those held as Long,
          // the amount fields, with getLong. The choice of getter follows the entity's field type,
          // not the stored value.
          _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
        }
        final Long _tmpOutstandingAmountSubunit;
        if (_cursor.isNull(_cursorIndexOfOutstandingAmountSubunit)) {
          _tmpOutstandingAmountSubunit = null;
        } else {
          _tmpOutstandingAmountSubunit = _cursor.getLong(_cursorIndexOfOutstandingAmountSubunit);
        }
        final Long _tmpMonthlyInstallmentAmountSubunit;
        if (_cursor.isNull(_cursorIndexOfMonthlyInstallmentAmountSubunit)) {
          _tmpMonthlyInstallmentAmountSubunit = null;
        } else {
          _tmpMonthlyInstallmentAmountSubunit = _cursor.getLong(_cursorIndexOfMonthlyInstallmentAmountSubunit);
        }
        final Integer _tmpSalesCaseId;
        if (_cursor.isNull(_cursorIndexOfSalesCaseId)) {
          _tmpSalesCaseId = null;
        } else {
          _tmpSalesCaseId = _cursor.getInt(_cursorIndexOfSalesCaseId);
        }
        final Integer _tmpSurveyTemplateId;
        if (_cursor.isNull(_cursorIndexOfSurveyTemplateId)) {
          _tmpSurveyTemplateId = null;
        } else {
          _tmpSurveyTemplateId = _cursor.getInt(_cursorIndexOfSurveyTemplateId);
        }
        final String _tmpSurveyAnswerUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfSurveyAnswerUpdatedAt)) {
          _tmpSurveyAnswerUpdatedAt = null;
        } else {
          _tmpSurveyAnswerUpdatedAt = _cursor.getString(_cursorIndexOfSurveyAnswerUpdatedAt);
        }
        final String _tmpCalledAt;
        if (_cursor.isNull(_cursorIndexOfCalledAt)) {
          _tmpCalledAt = null;
        } else {
          _tmpCalledAt = _cursor.getString(_cursorIndexOfCalledAt);
        }
        final String _tmpQualityLevel;
        if (_cursor.isNull(_cursorIndexOfQualityLevel)) {
          _tmpQualityLevel = null;
        } else {
          _tmpQualityLevel = _cursor.getString(_cursorIndexOfQualityLevel);
        }
        // hasMissedFirstPayment comes back as a String, mirroring the bindString used when it is
        // written.
        final String _tmpHasMissedFirstPayment;
        if (_cursor.isNull(_cursorIndexOfHasMissedFirstPayment)) {
          _tmpHasMissedFirstPayment = null;
        } else {
          _tmpHasMissedFirstPayment = _cursor.getString(_cursorIndexOfHasMissedFirstPayment);
        }
        final Long _tmpCatchUpAmountToBecomeQualitySubunit;
        if (_cursor.isNull(_cursorIndexOfCatchUpAmountToBecomeQualitySubunit)) {
          _tmpCatchUpAmountToBecomeQualitySubunit = null;
        } else {
          _tmpCatchUpAmountToBecomeQualitySubunit = _cursor.getLong(_cursorIndexOfCatchUpAmountToBecomeQualitySubunit);
        }
        final Long _tmpUnpaidDaysCatchUpAmountSubunit;
        if (_cursor.isNull(_cursorIndexOfUnpaidDaysCatchUpAmountSubunit)) {
          _tmpUnpaidDaysCatchUpAmountSubunit = null;
        } else {
          _tmpUnpaidDaysCatchUpAmountSubunit = _cursor.getLong(_cursorIndexOfUnpaidDaysCatchUpAmountSubunit);
        }
        final Long _tmpDailyRateAmountSubunit;
        if (_cursor.isNull(_cursorIndexOfDailyRateAmountSubunit)) {
          _tmpDailyRateAmountSubunit = null;
        } else {
          _tmpDailyRateAmountSubunit = _cursor.getLong(_cursorIndexOfDailyRateAmountSubunit);
        }
        final String _tmpPaymentPlan;
        if (_cursor.isNull(_cursorIndexOfPaymentPlan)) {
          _tmpPaymentPlan = null;
        } else {
          _tmpPaymentPlan = _cursor.getString(_cursorIndexOfPaymentPlan);
        }
        final Integer _tmpDaysOverdue;
        if (_cursor.isNull(_cursorIndexOfDaysOverdue)) {
          _tmpDaysOverdue = null;
        } else {
          _tmpDaysOverdue = _cursor.getInt(_cursorIndexOfDaysOverdue);
        }
        final Integer _tmpLockoutDays;
        if (_cursor.isNull(_cursorIndexOfLockoutDays)) {
          _tmpLockoutDays = null;
        } else {
          _tmpLockoutDays = _cursor.getInt(_cursorIndexOfLockoutDays);
        }
        final Double _tmpPercentageLocked;
        if (_cursor.isNull(_cursorIndexOfPercentageLocked)) {
          _tmpPercentageLocked = null;
        } else {
          // percentageLocked is read with getDouble into a Double, mirroring the bindDouble used
          // when it is written.
          _tmpPercentageLocked = _cursor.getDouble(_cursorIndexOfPercentageLocked);
        }
        final String _tmpLastPaymentAt;
        if (_cursor.isNull(_cursorIndexOfLastPaymentAt)) {
          _tmpLastPaymentAt = null;
        } else {
          _tmpLastPaymentAt = _cursor.getString(_cursorIndexOfLastPaymentAt);
        }
        final String _tmpLoanStartedAt;
        if (_cursor.isNull(_cursorIndexOfLoanStartedAt)) {
          _tmpLoanStartedAt = null;
        } else {
          _tmpLoanStartedAt = _cursor.getString(_cursorIndexOfLoanStartedAt);
        }
        final String _tmpLoanEndAt;
        if (_cursor.isNull(_cursorIndexOfLoanEndAt)) {
          _tmpLoanEndAt = null;
        } else {
          _tmpLoanEndAt = _cursor.getString(_cursorIndexOfLoanEndAt);
        }
        final Long _tmpLastPaymentAmountSubunit;
        if (_cursor.isNull(_cursorIndexOfLastPaymentAmountSubunit)) {
          _tmpLastPaymentAmountSubunit = null;
        } else {
          _tmpLastPaymentAmountSubunit = _cursor.getLong(_cursorIndexOfLastPaymentAmountSubunit);
        }
        final Integer _tmpLastPaymentLightingDaysIssued;
        if (_cursor.isNull(_cursorIndexOfLastPaymentLightingDaysIssued)) {
          _tmpLastPaymentLightingDaysIssued = null;
        } else {
          _tmpLastPaymentLightingDaysIssued = _cursor.getInt(_cursorIndexOfLastPaymentLightingDaysIssued);
        }
        final String _tmpLastPaymentExpirationDate;
        if (_cursor.isNull(_cursorIndexOfLastPaymentExpirationDate)) {
          _tmpLastPaymentExpirationDate = null;
        } else {
          _tmpLastPaymentExpirationDate = _cursor.getString(_cursorIndexOfLastPaymentExpirationDate);
        }
        final Integer _tmpDaysSinceLastPaymentExpired;
        if (_cursor.isNull(_cursorIndexOfDaysSinceLastPaymentExpired)) {
          _tmpDaysSinceLastPaymentExpired = null;
        } else {
          _tmpDaysSinceLastPaymentExpired = _cursor.getInt(_cursorIndexOfDaysSinceLastPaymentExpired);
        }
        final Integer _tmpSalesOriginContractorId;
        if (_cursor.isNull(_cursorIndexOfSalesOriginContractorId)) {
          _tmpSalesOriginContractorId = null;
        } else {
          _tmpSalesOriginContractorId = _cursor.getInt(_cursorIndexOfSalesOriginContractorId);
        }
        final String _tmpSalesOriginContractorFullName;
        if (_cursor.isNull(_cursorIndexOfSalesOriginContractorFullName)) {
          _tmpSalesOriginContractorFullName = null;
        } else {
          _tmpSalesOriginContractorFullName = _cursor.getString(_cursorIndexOfSalesOriginContractorFullName);
        }
        final String _tmpSalesOriginContractorNumber;
        if (_cursor.isNull(_cursorIndexOfSalesOriginContractorNumber)) {
          _tmpSalesOriginContractorNumber = null;
        } else {
          _tmpSalesOriginContractorNumber = _cursor.getString(_cursorIndexOfSalesOriginContractorNumber);
        }
        final String _tmpSalesOriginCoordinatorFullName;
        if (_cursor.isNull(_cursorIndexOfSalesOriginCoordinatorFullName)) {
          _tmpSalesOriginCoordinatorFullName = null;
        } else {
          _tmpSalesOriginCoordinatorFullName = _cursor.getString(_cursorIndexOfSalesOriginCoordinatorFullName);
        }
        final String _tmpSalesOriginHubName;
        if (_cursor.isNull(_cursorIndexOfSalesOriginHubName)) {
          _tmpSalesOriginHubName = null;
        } else {
          _tmpSalesOriginHubName = _cursor.getString(_cursorIndexOfSalesOriginHubName);
        }
        final Integer _tmpCatchupDaysToQuality;
        if (_cursor.isNull(_cursorIndexOfCatchupDaysToQuality)) {
          _tmpCatchupDaysToQuality = null;
        } else {
          _tmpCatchupDaysToQuality = _cursor.getInt(_cursorIndexOfCatchupDaysToQuality);
        }
        final Integer _tmpUnpaidDaysToCatchUpOn;
        if (_cursor.isNull(_cursorIndexOfUnpaidDaysToCatchUpOn)) {
          _tmpUnpaidDaysToCatchUpOn = null;
        } else {
          _tmpUnpaidDaysToCatchUpOn = _cursor.getInt(_cursorIndexOfUnpaidDaysToCatchUpOn);
        }
        // The constructor arguments follow the table's column order. The constructor must keep
        // this parameter order, or values would land in the wrong fields with no error wherever
        // the types happen to match.
        _item = new LoanWorkoutCaseEntity(_tmpId,_tmpUpdatedAt,_tmpClosedAt,_tmpCustomerId,_tmpOutstandingAmountSubunit,_tmpMonthlyInstallmentAmountSubunit,_tmpSalesCaseId,_tmpSurveyTemplateId,_tmpSurveyAnswerUpdatedAt,_tmpCalledAt,_tmpQualityLevel,_tmpHasMissedFirstPayment,_tmpCatchUpAmountToBecomeQualitySubunit,_tmpUnpaidDaysCatchUpAmountSubunit,_tmpDailyRateAmountSubunit,_tmpPaymentPlan,_tmpDaysOverdue,_tmpLockoutDays,_tmpPercentageLocked,_tmpLastPaymentAt,_tmpLoanStartedAt,_tmpLoanEndAt,_tmpLastPaymentAmountSubunit,_tmpLastPaymentLightingDaysIssued,_tmpLastPaymentExpirationDate,_tmpDaysSinceLastPaymentExpired,_tmpSalesOriginContractorId,_tmpSalesOriginContractorFullName,_tmpSalesOriginContractorNumber,_tmpSalesOriginCoordinatorFullName,_tmpSalesOriginHubName,_tmpCatchupDaysToQuality,_tmpUnpaidDaysToCatchUpOn);
        _result.add(_item);
      }
      // The returned list is a fresh ArrayList built for this call. It is not connected to the
      // cursor, which is closed before the caller sees the list.
      return _result;
    } finally {
      // The cursor is closed first, then the query object is returned to its pool. Both run in
      // finally, so neither leaks when a column lookup or a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one case by id and returns a new entity for it, or null when no row has that id.
  @Override
  public LoanWorkoutCaseEntity getLoanWorkoutCaseById(final int loanWorkoutCaseId) {
    // The id is passed as a bound parameter instead of being concatenated into the SQL, so the
    // query text stays constant and only the value changes.
    final String _sql = "SELECT * FROM loan_workout_case WHERE loan_workout_case.id = ?";
    // Pooled query object sized for exactly one argument, which matches the single placeholder in
    // the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder indexes start at 1, so the requested id goes to index 1. The int is widened to
    // long by bindLong.
    _statement.bindLong(_argIndex, loanWorkoutCaseId);
    __db.assertNotSuspendingTransaction();
    // Same cursor call as in getLoanWorkoutCases: no copying into a window and no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookups happen even when no row will match. A schema missing a column therefore
      // throws here regardless of the id asked for.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfClosedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "closedAt");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfOutstandingAmountSubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "outstandingAmountSubunit");
      final int _cursorIndexOfMonthlyInstallmentAmountSubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyInstallmentAmountSubunit");
      final int _cursorIndexOfSalesCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesCaseId");
      final int _cursorIndexOfSurveyTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyTemplateId");
      final int _cursorIndexOfSurveyAnswerUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyAnswerUpdatedAt");
      final int _cursorIndexOfCalledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "calledAt");
      final int _cursorIndexOfQualityLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityLevel");
      final int _cursorIndexOfHasMissedFirstPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMissedFirstPayment");
      final int _cursorIndexOfCatchUpAmountToBecomeQualitySubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "catchUpAmountToBecomeQualitySubunit");
      final int _cursorIndexOfUnpaidDaysCatchUpAmountSubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "unpaidDaysCatchUpAmountSubunit");
      final int _cursorIndexOfDailyRateAmountSubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyRateAmountSubunit");
      final int _cursorIndexOfPaymentPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentPlan");
      final int _cursorIndexOfDaysOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "daysOverdue");
      final int _cursorIndexOfLockoutDays = CursorUtil.getColumnIndexOrThrow(_cursor, "lockoutDays");
      final int _cursorIndexOfPercentageLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "percentageLocked");
      final int _cursorIndexOfLastPaymentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPaymentAt");
      final int _cursorIndexOfLoanStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "loanStartedAt");
      final int _cursorIndexOfLoanEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "loanEndAt");
      final int _cursorIndexOfLastPaymentAmountSubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPaymentAmountSubunit");
      final int _cursorIndexOfLastPaymentLightingDaysIssued = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPaymentLightingDaysIssued");
      final int _cursorIndexOfLastPaymentExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPaymentExpirationDate");
      final int _cursorIndexOfDaysSinceLastPaymentExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "daysSinceLastPaymentExpired");
      final int _cursorIndexOfSalesOriginContractorId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesOriginContractorId");
      final int _cursorIndexOfSalesOriginContractorFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "salesOriginContractorFullName");
      final int _cursorIndexOfSalesOriginContractorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "salesOriginContractorNumber");
      final int _cursorIndexOfSalesOriginCoordinatorFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "salesOriginCoordinatorFullName");
      final int _cursorIndexOfSalesOriginHubName = CursorUtil.getColumnIndexOrThrow(_cursor, "salesOriginHubName");
      final int _cursorIndexOfCatchupDaysToQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupDaysToQuality");
      final int _cursorIndexOfUnpaidDaysToCatchUpOn = CursorUtil.getColumnIndexOrThrow(_cursor, "unpaidDaysToCatchUpOn");
      final LoanWorkoutCaseEntity _result;
      // Only the first row is read. If more than one row matched the id, the rest are ignored. If
      // none matched, moveToFirst returns false and the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        // As in the list query, the id is read without a null check, and the remaining columns
        // follow the same isNull-then-get pattern.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpClosedAt;
        if (_cursor.isNull(_cursorIndexOfClosedAt)) {
          _tmpClosedAt = null;
        } else {
          _tmpClosedAt = _cursor.getString(_cursorIndexOfClosedAt);
        }
        final Integer _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
        }
        final Long _tmpOutstandingAmountSubunit;
        if (_cursor.isNull(_cursorIndexOfOutstandingAmountSubunit)) {
          _tmpOutstandingAmountSubunit = null;
        } else {
          _tmpOutstandingAmountSubunit = _cursor.getLong(_cursorIndexOfOutstandingAmountSubunit);
        }
        final Long _tmpMonthlyInstallmentAmountSubunit;
        if (_cursor.isNull(_cursorIndexOfMonthlyInstallmentAmountSubunit)) {
          _tmpMonthlyInstallmentAmountSubunit = null;
        } else {
          _tmpMonthlyInstallmentAmountSubunit = _cursor.getLong(_cursorIndexOfMonthlyInstallmentAmountSubunit);
        }
        final Integer _tmpSalesCaseId;
        if (_cursor.isNull(_cursorIndexOfSalesCaseId)) {
          _tmpSalesCaseId = null;
        } else {
          _tmpSalesCaseId = _cursor.getInt(_cursorIndexOfSalesCaseId);
        }
        final Integer _tmpSurveyTemplateId;
        if (_cursor.isNull(_cursorIndexOfSurveyTemplateId)) {
          _tmpSurveyTemplateId = null;
        } else {
          _tmpSurveyTemplateId = _cursor.getInt(_cursorIndexOfSurveyTemplateId);
        }
        final String _tmpSurveyAnswerUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfSurveyAnswerUpdatedAt)) {
          _tmpSurveyAnswerUpdatedAt = null;
        } else {
          _tmpSurveyAnswerUpdatedAt = _cursor.getString(_cursorIndexOfSurveyAnswerUpdatedAt);
        }
        final String _tmpCalledAt;
        if (_cursor.isNull(_cursorIndexOfCalledAt)) {
          _tmpCalledAt = null;
        } else {
          _tmpCalledAt = _cursor.getString(_cursorIndexOfCalledAt);
        }
        final String _tmpQualityLevel;
        if (_cursor.isNull(_cursorIndexOfQualityLevel)) {
          _tmpQualityLevel = null;
        } else {
          _tmpQualityLevel = _cursor.getString(_cursorIndexOfQualityLevel);
        }
        final String _tmpHasMissedFirstPayment;
        if (_cursor.isNull(_cursorIndexOfHasMissedFirstPayment)) {
          _tmpHasMissedFirstPayment = null;
        } else {
          _tmpHasMissedFirstPayment = _cursor.getString(_cursorIndexOfHasMissedFirstPayment);
        }
        final Long _tmpCatchUpAmountToBecomeQualitySubunit;
        if (_cursor.isNull(_cursorIndexOfCatchUpAmountToBecomeQualitySubunit)) {
          _tmpCatchUpAmountToBecomeQualitySubunit = null;
        } else {
          _tmpCatchUpAmountToBecomeQualitySubunit = _cursor.getLong(_cursorIndexOfCatchUpAmountToBecomeQualitySubunit);
        }
        final Long _tmpUnpaidDaysCatchUpAmountSubunit;
        if (_cursor.isNull(_cursorIndexOfUnpaidDaysCatchUpAmountSubunit)) {
          _tmpUnpaidDaysCatchUpAmountSubunit = null;
        } else {
          _tmpUnpaidDaysCatchUpAmountSubunit = _cursor.getLong(_cursorIndexOfUnpaidDaysCatchUpAmountSubunit);
        }
        final Long _tmpDailyRateAmountSubunit;
        if (_cursor.isNull(_cursorIndexOfDailyRateAmountSubunit)) {
          _tmpDailyRateAmountSubunit = null;
        } else {
          _tmpDailyRateAmountSubunit = _cursor.getLong(_cursorIndexOfDailyRateAmountSubunit);
        }
        final String _tmpPaymentPlan;
        if (_cursor.isNull(_cursorIndexOfPaymentPlan)) {
          _tmpPaymentPlan = null;
        } else {
          _tmpPaymentPlan = _cursor.getString(_cursorIndexOfPaymentPlan);
        }
        final Integer _tmpDaysOverdue;
        if (_cursor.isNull(_cursorIndexOfDaysOverdue)) {
          _tmpDaysOverdue = null;
        } else {
          _tmpDaysOverdue = _cursor.getInt(_cursorIndexOfDaysOverdue);
        }
        final Integer _tmpLockoutDays;
        if (_cursor.isNull(_cursorIndexOfLockoutDays)) {
          _tmpLockoutDays = null;
        } else {
          _tmpLockoutDays = _cursor.getInt(_cursorIndexOfLockoutDays);
        }
        final Double _tmpPercentageLocked;
        if (_cursor.isNull(_cursorIndexOfPercentageLocked)) {
          _tmpPercentageLocked = null;
        } else {
          _tmpPercentageLocked = _cursor.getDouble(_cursorIndexOfPercentageLocked);
        }
        final String _tmpLastPaymentAt;
        if (_cursor.isNull(_cursorIndexOfLastPaymentAt)) {
          _tmpLastPaymentAt = null;
        } else {
          _tmpLastPaymentAt = _cursor.getString(_cursorIndexOfLastPaymentAt);
        }
        final String _tmpLoanStartedAt;
        if (_cursor.isNull(_cursorIndexOfLoanStartedAt)) {
          _tmpLoanStartedAt = null;
        } else {
          _tmpLoanStartedAt = _cursor.getString(_cursorIndexOfLoanStartedAt);
        }
        final String _tmpLoanEndAt;
        if (_cursor.isNull(_cursorIndexOfLoanEndAt)) {
          _tmpLoanEndAt = null;
        } else {
          _tmpLoanEndAt = _cursor.getString(_cursorIndexOfLoanEndAt);
        }
        final Long _tmpLastPaymentAmountSubunit;
        if (_cursor.isNull(_cursorIndexOfLastPaymentAmountSubunit)) {
          _tmpLastPaymentAmountSubunit = null;
        } else {
          _tmpLastPaymentAmountSubunit = _cursor.getLong(_cursorIndexOfLastPaymentAmountSubunit);
        }
        final Integer _tmpLastPaymentLightingDaysIssued;
        if (_cursor.isNull(_cursorIndexOfLastPaymentLightingDaysIssued)) {
          _tmpLastPaymentLightingDaysIssued = null;
        } else {
          _tmpLastPaymentLightingDaysIssued = _cursor.getInt(_cursorIndexOfLastPaymentLightingDaysIssued);
        }
        final String _tmpLastPaymentExpirationDate;
        if (_cursor.isNull(_cursorIndexOfLastPaymentExpirationDate)) {
          _tmpLastPaymentExpirationDate = null;
        } else {
          _tmpLastPaymentExpirationDate = _cursor.getString(_cursorIndexOfLastPaymentExpirationDate);
        }
        final Integer _tmpDaysSinceLastPaymentExpired;
        if (_cursor.isNull(_cursorIndexOfDaysSinceLastPaymentExpired)) {
          _tmpDaysSinceLastPaymentExpired = null;
        } else {
          _tmpDaysSinceLastPaymentExpired = _cursor.getInt(_cursorIndexOfDaysSinceLastPaymentExpired);
        }
        final Integer _tmpSalesOriginContractorId;
        if (_cursor.isNull(_cursorIndexOfSalesOriginContractorId)) {
          _tmpSalesOriginContractorId = null;
        } else {
          _tmpSalesOriginContractorId = _cursor.getInt(_cursorIndexOfSalesOriginContractorId);
        }
        final String _tmpSalesOriginContractorFullName;
        if (_cursor.isNull(_cursorIndexOfSalesOriginContractorFullName)) {
          _tmpSalesOriginContractorFullName = null;
        } else {
          _tmpSalesOriginContractorFullName = _cursor.getString(_cursorIndexOfSalesOriginContractorFullName);
        }
        final String _tmpSalesOriginContractorNumber;
        if (_cursor.isNull(_cursorIndexOfSalesOriginContractorNumber)) {
          _tmpSalesOriginContractorNumber = null;
        } else {
          _tmpSalesOriginContractorNumber = _cursor.getString(_cursorIndexOfSalesOriginContractorNumber);
        }
        final String _tmpSalesOriginCoordinatorFullName;
        if (_cursor.isNull(_cursorIndexOfSalesOriginCoordinatorFullName)) {
          _tmpSalesOriginCoordinatorFullName = null;
        } else {
          _tmpSalesOriginCoordinatorFullName = _cursor.getString(_cursorIndexOfSalesOriginCoordinatorFullName);
        }
        final String _tmpSalesOriginHubName;
        if (_cursor.isNull(_cursorIndexOfSalesOriginHubName)) {
          _tmpSalesOriginHubName = null;
        } else {
          _tmpSalesOriginHubName = _cursor.getString(_cursorIndexOfSalesOriginHubName);
        }
        final Integer _tmpCatchupDaysToQuality;
        if (_cursor.isNull(_cursorIndexOfCatchupDaysToQuality)) {
          _tmpCatchupDaysToQuality = null;
        } else {
          _tmpCatchupDaysToQuality = _cursor.getInt(_cursorIndexOfCatchupDaysToQuality);
        }
        final Integer _tmpUnpaidDaysToCatchUpOn;
        if (_cursor.isNull(_cursorIndexOfUnpaidDaysToCatchUpOn)) {
          _tmpUnpaidDaysToCatchUpOn = null;
        } else {
          _tmpUnpaidDaysToCatchUpOn = _cursor.getInt(_cursorIndexOfUnpaidDaysToCatchUpOn);
        }
        // Builds the single result with the same constructor argument order as
        // getLoanWorkoutCases. The two read paths must change together if a column is added.
        _result = new LoanWorkoutCaseEntity(_tmpId,_tmpUpdatedAt,_tmpClosedAt,_tmpCustomerId,_tmpOutstandingAmountSubunit,_tmpMonthlyInstallmentAmountSubunit,_tmpSalesCaseId,_tmpSurveyTemplateId,_tmpSurveyAnswerUpdatedAt,_tmpCalledAt,_tmpQualityLevel,_tmpHasMissedFirstPayment,_tmpCatchUpAmountToBecomeQualitySubunit,_tmpUnpaidDaysCatchUpAmountSubunit,_tmpDailyRateAmountSubunit,_tmpPaymentPlan,_tmpDaysOverdue,_tmpLockoutDays,_tmpPercentageLocked,_tmpLastPaymentAt,_tmpLoanStartedAt,_tmpLoanEndAt,_tmpLastPaymentAmountSubunit,_tmpLastPaymentLightingDaysIssued,_tmpLastPaymentExpirationDate,_tmpDaysSinceLastPaymentExpired,_tmpSalesOriginContractorId,_tmpSalesOriginContractorFullName,_tmpSalesOriginContractorNumber,_tmpSalesOriginCoordinatorFullName,_tmpSalesOriginHubName,_tmpCatchupDaysToQuality,_tmpUnpaidDaysToCatchUpOn);
      } else {
        // No row with the requested id gives null instead of an exception, so callers must check
        // the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released in finally, whether a row was found, was
      // missing, or reading it threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the type converters this DAO needs the database to supply. The list is empty because
  // every column is bound and read directly as a long, double or string without conversion.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
