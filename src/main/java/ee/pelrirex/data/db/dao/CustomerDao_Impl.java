/*
 * Reads and writes CustomerEntity objects in the `customer` table through a Room RoomDatabase,
 * implementing the CustomerDao contract. The constructor builds three statement adapters once: a
 * replace-insert, an abort-insert and an abort-update. It also builds two shared DELETE
 * statements, and every write method runs its statement between beginTransaction and
 * endTransaction, so an exception rolls the change back. Read methods acquire a pooled
 * RoomSQLiteQuery and run it with DBUtil.query. They resolve all 22 column indexes by name once,
 * then build one CustomerEntity per cursor row. List fields cross the boundary as text through
 * static DataTypeConverter calls, booleans are stored as 1 or 0, and the spoken language is spread
 * over three prefixed columns that are folded back into a LanguageEntity on read.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ee.pelrirex.data.db.DataTypeConverter;
import ee.pelrirex.data.model.CustomerEntity;
import ee.pelrirex.data.model.LanguageEntity;
import ee.pelrirex.data.model.PhoneNumberEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All fields are final and set in the constructor, and no method keeps per-call data in a field.
 * Each call acquires its own statement or pooled query and releases it before returning, so the
 * same instance can be called repeatedly without leftover state. Any change to the table's columns
 * has to be made in four kinds of places: the three adapter SQL strings, their bind methods, the
 * column lookups, and the row mapping of every read method.
 */
public final class CustomerDao_Impl implements CustomerDao {
  /**
   * The database that every adapter and query is bound to. It also supplies the transactions
   * around each write and compileStatement for the variable-length delete.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insertCustomers. Its OR REPLACE clause means that when a new row breaks a
   * uniqueness constraint of the table, the conflicting stored row is deleted and the new one is
   * inserted. The batch does not fail.
   */
  private final EntityInsertionAdapter<CustomerEntity> insertAdapter;

  /**
   * Used only by insertCustomer. It has the same column list and binding as insertAdapter, but OR
   * ABORT makes a constraint conflict throw and leaves the stored row as it was.
   */
  private final EntityInsertionAdapter<CustomerEntity> insertAbortAdapter;

  /**
   * Used only by updateCustomer. It finds the row by localCustomerId and rewrites all 22 columns,
   * so a field that is null on the entity is written as NULL rather than keeping the stored value.
   */
  private final EntityDeletionOrUpdateAdapter<CustomerEntity> updateAdapter;

  /**
   * A reusable DELETE keyed by localCustomerId. SharedSQLiteStatement keeps one compiled statement
   * for reuse, so every acquire must be paired with a release or later callers stop getting the
   * cached copy.
   */
  private final SharedSQLiteStatement deleteByIdStatement;

  /**
   * A parameterless DELETE with no WHERE clause. It is acquired and released the same way as
   * deleteByIdStatement.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Only stores the database and builds the adapters and shared statements; no SQL runs here. Each
   * object asks its createQuery for the SQL text when its statement is first acquired.
   */
  public CustomerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new EntityInsertionAdapter<CustomerEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbering used by bind below: position 1 is
        // localCustomerId and position 22 is the language locale. nullif(?, 0) turns a bound 0
        // into NULL. An entity whose localCustomerId is still 0 therefore stores NULL in that
        // column instead of the literal 0, and the value handed back by the insert is the row id
        // SQLite reports for the new row.
        return "INSERT OR REPLACE INTO `customer` (`localCustomerId`,`remoteCustomerId`,`name`,`phoneNumbers`,`gender`,`state`,`customerLocationAreaId`,`address`,`directions`,`followUpAt`,`customerUpdatedAt`,`systems`,`leadSourceId`,`creditScoreLimit`,`customerAttachments`,`assignedToContractor`,`customerCreatedAt`,`isLeadUploadSkipped`,`isAdditionalPhoneNumbersCompleted`,`spoken_languagelanguageId`,`spoken_languagename`,`spoken_languagelocale`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerEntity value) {
        // Bound directly with no null branch. A value of 0 reaches the SQL as 0, and nullif in the
        // statement then converts it to NULL.
        stmt.bindLong(1, value.getLocalCustomerId());
        // A customer with no remote id is stored with NULL here. Such rows can never match
        // getCustomerByRemoteId or getCustomersByRemoteIds, because an SQL equality test against
        // NULL is never true.
        if (value.getRemoteCustomerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getRemoteCustomerId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // The phone number list is stored as the one string DataTypeConverter produces. When the
        // converter returns null the column becomes NULL. getCustomersByPhoneNumber later searches
        // this same text with LIKE, so the converter's output format decides what that search can
        // find.
        final String _tmp = DataTypeConverter.listToPhoneNumbers(value.getPhoneNumbers());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Gender is an integer code stored with bindLong. This class gives the values no meaning
        // and only keeps NULL apart from real codes.
        if (value.getGender() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getGender());
        }
        // The state text is stored verbatim. No trimming or case change happens here, so lookups
        // elsewhere see exactly what the entity held.
        if (value.getState() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getState());
        }
        if (value.getCustomerLocationAreaId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCustomerLocationAreaId());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress());
        }
        if (value.getDirections() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDirections());
        }
        // followUpAt, and below it customerUpdatedAt and customerCreatedAt, are plain strings.
        // They are stored and read back unchanged with no date parsing, so whatever format the
        // entity holds is what the column holds, and SQL ordering on them would be textual.
        if (value.getFollowUpAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFollowUpAt());
        }
        if (value.getCustomerUpdatedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCustomerUpdatedAt());
        }
        // The systems list goes through the same text round trip as phone numbers: listToSystem on
        // the way in, systemToList on the way out. A null result becomes NULL.
        final String _tmp_1 = DataTypeConverter.listToSystem(value.getSystems());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        if (value.getLeadSourceId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getLeadSourceId());
        }
        if (value.getCreditScoreLimit() == null) {
          stmt.bindNull(14);
        } else {
          // creditScoreLimit is the only value bound as REAL. It is unboxed from Double only after
          // the null test, so a missing limit stays NULL rather than becoming 0.0.
          stmt.bindDouble(14, value.getCreditScoreLimit());
        }
        // Attachments are written with listToAttachmentEntity and read with attachmentToList. The
        // two converter methods must agree on one string format, or a stored row cannot be read
        // back into the same list.
        final String _tmp_2 = DataTypeConverter.listToAttachmentEntity(value.getCustomerAttachments());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        // assignedToContractor is a nullable integer. Because the null test comes before unboxing,
        // NULL and 0 stay distinct in the column: an entity holding 0 stores 0, and one holding
        // null stores NULL.
        if (value.getAssignedToContractor() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getAssignedToContractor());
        }
        if (value.getCustomerCreatedAt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCustomerCreatedAt());
        }
        // The two flags are stored as 1 for true and 0 for false and are never NULL. The read
        // methods turn any non-zero integer back into true.
        final int _tmp_3 = value.isLeadUploadSkipped() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        final int _tmp_4 = value.isAdditionalPhoneNumbersCompleted() ? 1 : 0;
        stmt.bindLong(19, _tmp_4);
        // The embedded LanguageEntity takes placeholders 20 to 22. Its getter is read once into a
        // local, so the null test and the three field reads all use the same object.
        final LanguageEntity _tmpSpokenLanguage = value.getSpokenLanguage();
        if (_tmpSpokenLanguage != null) {
          if (_tmpSpokenLanguage.getLanguageId() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindLong(20, _tmpSpokenLanguage.getLanguageId());
          }
          if (_tmpSpokenLanguage.getName() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpSpokenLanguage.getName());
          }
          if (_tmpSpokenLanguage.getLocale() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpSpokenLanguage.getLocale());
          }
        } else {
          // A missing language is stored as three NULLs. On read, three NULL columns give back a
          // null LanguageEntity. A language object whose id, name and locale are all null
          // therefore also comes back as null rather than as an empty object.
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
      }
    };
    this.insertAbortAdapter = new EntityInsertionAdapter<CustomerEntity>(__db) {
      @Override
      public String createQuery() {
        // Identical to the replace statement apart from OR ABORT: a uniqueness conflict stops the
        // statement with an exception instead of deleting the stored row. The nullif(?, 0) rule
        // for localCustomerId applies here as well.
        return "INSERT OR ABORT INTO `customer` (`localCustomerId`,`remoteCustomerId`,`name`,`phoneNumbers`,`gender`,`state`,`customerLocationAreaId`,`address`,`directions`,`followUpAt`,`customerUpdatedAt`,`systems`,`leadSourceId`,`creditScoreLimit`,`customerAttachments`,`assignedToContractor`,`customerCreatedAt`,`isLeadUploadSkipped`,`isAdditionalPhoneNumbersCompleted`,`spoken_languagelanguageId`,`spoken_languagename`,`spoken_languagelocale`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerEntity value) {
        stmt.bindLong(1, value.getLocalCustomerId());
        if (value.getRemoteCustomerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getRemoteCustomerId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final String _tmp = DataTypeConverter.listToPhoneNumbers(value.getPhoneNumbers());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getGender() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getGender());
        }
        if (value.getState() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getState());
        }
        if (value.getCustomerLocationAreaId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCustomerLocationAreaId());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress());
        }
        if (value.getDirections() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDirections());
        }
        if (value.getFollowUpAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFollowUpAt());
        }
        if (value.getCustomerUpdatedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCustomerUpdatedAt());
        }
        final String _tmp_1 = DataTypeConverter.listToSystem(value.getSystems());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        if (value.getLeadSourceId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getLeadSourceId());
        }
        if (value.getCreditScoreLimit() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getCreditScoreLimit());
        }
        final String _tmp_2 = DataTypeConverter.listToAttachmentEntity(value.getCustomerAttachments());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        if (value.getAssignedToContractor() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getAssignedToContractor());
        }
        if (value.getCustomerCreatedAt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCustomerCreatedAt());
        }
        final int _tmp_3 = value.isLeadUploadSkipped() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        final int _tmp_4 = value.isAdditionalPhoneNumbersCompleted() ? 1 : 0;
        stmt.bindLong(19, _tmp_4);
        // Language handling matches the replace adapter: three NULLs when the object is absent,
        // and each field tested on its own when it is present.
        final LanguageEntity _tmpSpokenLanguage = value.getSpokenLanguage();
        if (_tmpSpokenLanguage != null) {
          if (_tmpSpokenLanguage.getLanguageId() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindLong(20, _tmpSpokenLanguage.getLanguageId());
          }
          if (_tmpSpokenLanguage.getName() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpSpokenLanguage.getName());
          }
          if (_tmpSpokenLanguage.getLocale() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpSpokenLanguage.getLocale());
          }
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CustomerEntity>(__db) {
      @Override
      public String createQuery() {
        // SET assigns all 22 columns, including localCustomerId itself, and the WHERE placeholder
        // is number 23. OR ABORT makes a constraint violation throw. A WHERE that matches no row
        // is not an error; the statement simply changes nothing.
        return "UPDATE OR ABORT `customer` SET `localCustomerId` = ?,`remoteCustomerId` = ?,`name` = ?,`phoneNumbers` = ?,`gender` = ?,`state` = ?,`customerLocationAreaId` = ?,`address` = ?,`directions` = ?,`followUpAt` = ?,`customerUpdatedAt` = ?,`systems` = ?,`leadSourceId` = ?,`creditScoreLimit` = ?,`customerAttachments` = ?,`assignedToContractor` = ?,`customerCreatedAt` = ?,`isLeadUploadSkipped` = ?,`isAdditionalPhoneNumbersCompleted` = ?,`spoken_languagelanguageId` = ?,`spoken_languagename` = ?,`spoken_languagelocale` = ? WHERE `localCustomerId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerEntity value) {
        stmt.bindLong(1, value.getLocalCustomerId());
        if (value.getRemoteCustomerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getRemoteCustomerId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // The converters run again on every update, so each list column is replaced in full with
        // the entity's current list rather than merged with what was stored.
        final String _tmp = DataTypeConverter.listToPhoneNumbers(value.getPhoneNumbers());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getGender() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getGender());
        }
        if (value.getState() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getState());
        }
        if (value.getCustomerLocationAreaId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCustomerLocationAreaId());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress());
        }
        if (value.getDirections() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDirections());
        }
        if (value.getFollowUpAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFollowUpAt());
        }
        if (value.getCustomerUpdatedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCustomerUpdatedAt());
        }
        final String _tmp_1 = DataTypeConverter.listToSystem(value.getSystems());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        if (value.getLeadSourceId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getLeadSourceId());
        }
        if (value.getCreditScoreLimit() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getCreditScoreLimit());
        }
        final String _tmp_2 = DataTypeConverter.listToAttachmentEntity(value.getCustomerAttachments());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        if (value.getAssignedToContractor() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getAssignedToContractor());
        }
        if (value.getCustomerCreatedAt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCustomerCreatedAt());
        }
        final int _tmp_3 = value.isLeadUploadSkipped() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        final int _tmp_4 = value.isAdditionalPhoneNumbersCompleted() ? 1 : 0;
        stmt.bindLong(19, _tmp_4);
        // Setting the language to null on the entity and updating clears all three language
        // columns of the matched row.
        final LanguageEntity _tmpSpokenLanguage = value.getSpokenLanguage();
        if (_tmpSpokenLanguage != null) {
          if (_tmpSpokenLanguage.getLanguageId() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindLong(20, _tmpSpokenLanguage.getLanguageId());
          }
          if (_tmpSpokenLanguage.getName() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpSpokenLanguage.getName());
          }
          if (_tmpSpokenLanguage.getLocale() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpSpokenLanguage.getLocale());
          }
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        // Binds the WHERE key from the same getter used for position 1. The key written is
        // therefore always the key searched for, and an update through this adapter cannot move a
        // row to a different localCustomerId.
        stmt.bindLong(23, value.getLocalCustomerId());
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by local id only; the remote id is not consulted. An id with no row deletes
        // nothing and raises no error.
        final String _query = "DELETE FROM customer WHERE customer.localCustomerId = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every customer row is removed.
        final String _query = "DELETE FROM customer";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertCustomers(final List<CustomerEntity> customers) {
    // A Room guard that throws when this blocking call is made from inside a suspending
    // (coroutine) transaction, where starting a separate blocking transaction is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = insertAdapter.insertAndReturnIdsList(customers);
      // Marks the transaction for commit. It is reached only when the insert returns normally, so
      // any exception skips it and the endTransaction in finally rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, committing or rolling back and closing the transaction on this thread.
      // Without it the database would stay in an open transaction after an exception.
      __db.endTransaction();
    }
  }

  @Override
  public long insertCustomer(final CustomerEntity customer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = insertAbortAdapter.insertAndReturnId(customer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCustomer(final CustomerEntity customer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      updateAdapter.handle(customer);
      // Commit is reached only if handle did not throw; an abort from the update leads to rollback
      // in finally.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCustomerById(final int customerId) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement when it is free, or a fresh one when another
    // call is holding it. The finally block releases it so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    int _argIndex = 1;
    // The int id is widened to long for bindLong. Index 1 is the statement's only placeholder.
    _stmt.bindLong(_argIndex, customerId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows were removed; this method discards the value.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release sits in finally after endTransaction, so the statement is handed back even when
      // executeUpdateDelete throws.
      deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      // Removes all rows in one statement; its returned row count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Pairs with the acquire at the top of the method, on every exit path.
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public List<CustomerEntity> getCustomers() {
    final String _sql = "SELECT * FROM customer";
    // A pooled query object with zero bind arguments. It goes back to the pool in finally, after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal. The cursor reads from the database until it is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws
      // IllegalArgumentException here instead of failing on each row, and because the lookup is by
      // name, SELECT * does not tie the code to the table's column order.
      final int _cursorIndexOfLocalCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "localCustomerId");
      final int _cursorIndexOfRemoteCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteCustomerId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumbers");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCustomerLocationAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerLocationAreaId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
      final int _cursorIndexOfFollowUpAt = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpAt");
      final int _cursorIndexOfCustomerUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUpdatedAt");
      final int _cursorIndexOfSystems = CursorUtil.getColumnIndexOrThrow(_cursor, "systems");
      final int _cursorIndexOfLeadSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadSourceId");
      final int _cursorIndexOfCreditScoreLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "creditScoreLimit");
      final int _cursorIndexOfCustomerAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAttachments");
      final int _cursorIndexOfAssignedToContractor = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToContractor");
      final int _cursorIndexOfCustomerCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCreatedAt");
      final int _cursorIndexOfIsLeadUploadSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeadUploadSkipped");
      final int _cursorIndexOfIsAdditionalPhoneNumbersCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdditionalPhoneNumbersCompleted");
      // The three embedded language columns carry the spoken_language prefix. They are read only
      // inside the language branch at the top of the loop.
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagelanguageId");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagename");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagelocale");
      // The list capacity is taken from the cursor's row count, so the list does not have to grow
      // while rows are added.
      final List<CustomerEntity> _result = new ArrayList<CustomerEntity>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so every row is
      // visited once, and an empty cursor skips the loop.
      while (_cursor.moveToNext()) {
        final LanguageEntity _tmpSpokenLanguage;
        // The language object is built when at least one of its three columns holds a value. For
        // example, a row with languageId NULL, name NULL and locale 'et' still gets a
        // LanguageEntity whose id and name are null. Only all three NULL gives null.
        if (_cursor.isNull(_cursorIndexOfLanguageId) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfLocale)) {
          _tmpSpokenLanguage = null;
        } else {
          final Integer _tmpLanguageId;
          if (_cursor.isNull(_cursorIndexOfLanguageId)) {
            _tmpLanguageId = null;
          } else {
            _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName_1)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName_1);
          }
          final String _tmpLocale;
          if (_cursor.isNull(_cursorIndexOfLocale)) {
            _tmpLocale = null;
          } else {
            _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
          }
          _tmpSpokenLanguage = new LanguageEntity(_tmpLanguageId,_tmpName,_tmpLocale);
        }
        // The entity is created empty and filled through setters, one per column, in the order the
        // columns were looked up.
        final CustomerEntity _item = new CustomerEntity();
        final int _tmpLocalCustomerId;
        // localCustomerId is read with getInt and has no null test, unlike the nullable columns
        // that follow.
        _tmpLocalCustomerId = _cursor.getInt(_cursorIndexOfLocalCustomerId);
        _item.setLocalCustomerId(_tmpLocalCustomerId);
        final Integer _tmpRemoteCustomerId;
        // getInt returns a primitive and cannot express NULL, so each nullable integer column is
        // tested with isNull first and the Integer is left null when the column is empty.
        if (_cursor.isNull(_cursorIndexOfRemoteCustomerId)) {
          _tmpRemoteCustomerId = null;
        } else {
          _tmpRemoteCustomerId = _cursor.getInt(_cursorIndexOfRemoteCustomerId);
        }
        _item.setRemoteCustomerId(_tmpRemoteCustomerId);
        final String _tmpName_1;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName_1 = null;
        } else {
          _tmpName_1 = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName_1);
        final List<PhoneNumberEntity> _tmpPhoneNumbers;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPhoneNumbers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPhoneNumbers);
        }
        // phoneNumbersToList receives null when the column is NULL. What it returns for null is up
        // to DataTypeConverter, so a customer's phone number list may or may not be null.
        _tmpPhoneNumbers = DataTypeConverter.phoneNumbersToList(_tmp);
        _item.setPhoneNumbers(_tmpPhoneNumbers);
        final Integer _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        }
        _item.setGender(_tmpGender);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final Integer _tmpCustomerLocationAreaId;
        if (_cursor.isNull(_cursorIndexOfCustomerLocationAreaId)) {
          _tmpCustomerLocationAreaId = null;
        } else {
          _tmpCustomerLocationAreaId = _cursor.getInt(_cursorIndexOfCustomerLocationAreaId);
        }
        _item.setCustomerLocationAreaId(_tmpCustomerLocationAreaId);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpDirections;
        if (_cursor.isNull(_cursorIndexOfDirections)) {
          _tmpDirections = null;
        } else {
          _tmpDirections = _cursor.getString(_cursorIndexOfDirections);
        }
        _item.setDirections(_tmpDirections);
        final String _tmpFollowUpAt;
        if (_cursor.isNull(_cursorIndexOfFollowUpAt)) {
          _tmpFollowUpAt = null;
        } else {
          _tmpFollowUpAt = _cursor.getString(_cursorIndexOfFollowUpAt);
        }
        _item.setFollowUpAt(_tmpFollowUpAt);
        final String _tmpCustomerUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfCustomerUpdatedAt)) {
          _tmpCustomerUpdatedAt = null;
        } else {
          _tmpCustomerUpdatedAt = _cursor.getString(_cursorIndexOfCustomerUpdatedAt);
        }
        _item.setCustomerUpdatedAt(_tmpCustomerUpdatedAt);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSystems)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSystems);
        }
        // The stored systems text is turned back into a list in one step, and a NULL column passes
        // null to the converter.
        _item.setSystems(DataTypeConverter.systemToList(_tmp_1));
        final Integer _tmpLeadSourceId;
        if (_cursor.isNull(_cursorIndexOfLeadSourceId)) {
          _tmpLeadSourceId = null;
        } else {
          _tmpLeadSourceId = _cursor.getInt(_cursorIndexOfLeadSourceId);
        }
        _item.setLeadSourceId(_tmpLeadSourceId);
        final Double _tmpCreditScoreLimit;
        if (_cursor.isNull(_cursorIndexOfCreditScoreLimit)) {
          _tmpCreditScoreLimit = null;
        } else {
          // getDouble returns the REAL written by bindDouble. The null test keeps a missing limit
          // from turning into 0.0.
          _tmpCreditScoreLimit = _cursor.getDouble(_cursorIndexOfCreditScoreLimit);
        }
        _item.setCreditScoreLimit(_tmpCreditScoreLimit);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCustomerAttachments)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCustomerAttachments);
        }
        // The attachments text goes back through attachmentToList, the counterpart of the
        // converter used when writing.
        _item.setCustomerAttachments(DataTypeConverter.attachmentToList(_tmp_2));
        final Integer _tmpAssignedToContractor;
        if (_cursor.isNull(_cursorIndexOfAssignedToContractor)) {
          _tmpAssignedToContractor = null;
        } else {
          // NULL and 0 stay distinct here: NULL sets null on the entity, and 0 sets the value 0.
          _tmpAssignedToContractor = _cursor.getInt(_cursorIndexOfAssignedToContractor);
        }
        _item.setAssignedToContractor(_tmpAssignedToContractor);
        final String _tmpCustomerCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCustomerCreatedAt)) {
          _tmpCustomerCreatedAt = null;
        } else {
          _tmpCustomerCreatedAt = _cursor.getString(_cursorIndexOfCustomerCreatedAt);
        }
        _item.setCustomerCreatedAt(_tmpCustomerCreatedAt);
        final boolean _tmpIsLeadUploadSkipped;
        final int _tmp_3;
        // The flag columns have no null branch. Any non-zero integer becomes true, so 1, 2 or -1
        // all read as true and only 0 reads as false.
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLeadUploadSkipped);
        _tmpIsLeadUploadSkipped = _tmp_3 != 0;
        _item.setLeadUploadSkipped(_tmpIsLeadUploadSkipped);
        final boolean _tmpIsAdditionalPhoneNumbersCompleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdditionalPhoneNumbersCompleted);
        _tmpIsAdditionalPhoneNumbersCompleted = _tmp_4 != 0;
        _item.setAdditionalPhoneNumbersCompleted(_tmpIsAdditionalPhoneNumbersCompleted);
        // The language built at the start of this row is set last, and it may be null.
        _item.setSpokenLanguage(_tmpSpokenLanguage);
        _result.add(_item);
      }
      // A new list is allocated on every call, so a caller that changes it does not affect other
      // results.
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, and both happen even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CustomerEntity getCustomer(final int customerId) {
    final String _sql = "SELECT * FROM customer WHERE customer.localCustomerId = ?";
    // The pool slot is sized for exactly one bind argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound before DBUtil.query runs, because the statement has to be fully bound by the
    // time it executes.
    _statement.bindLong(_argIndex, customerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "localCustomerId");
      final int _cursorIndexOfRemoteCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteCustomerId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumbers");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCustomerLocationAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerLocationAreaId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
      final int _cursorIndexOfFollowUpAt = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpAt");
      final int _cursorIndexOfCustomerUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUpdatedAt");
      final int _cursorIndexOfSystems = CursorUtil.getColumnIndexOrThrow(_cursor, "systems");
      final int _cursorIndexOfLeadSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadSourceId");
      final int _cursorIndexOfCreditScoreLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "creditScoreLimit");
      final int _cursorIndexOfCustomerAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAttachments");
      final int _cursorIndexOfAssignedToContractor = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToContractor");
      final int _cursorIndexOfCustomerCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCreatedAt");
      final int _cursorIndexOfIsLeadUploadSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeadUploadSkipped");
      final int _cursorIndexOfIsAdditionalPhoneNumbersCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdditionalPhoneNumbersCompleted");
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagelanguageId");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagename");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagelocale");
      final CustomerEntity _result;
      // moveToFirst returns false on an empty result, which sends control to the null branch
      // instead of reading from a cursor that has no row.
      if(_cursor.moveToFirst()) {
        final LanguageEntity _tmpSpokenLanguage;
        // Uses the same language rule as the list readers: only three NULL columns give a null
        // language.
        if (_cursor.isNull(_cursorIndexOfLanguageId) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfLocale)) {
          _tmpSpokenLanguage = null;
        } else {
          final Integer _tmpLanguageId;
          if (_cursor.isNull(_cursorIndexOfLanguageId)) {
            _tmpLanguageId = null;
          } else {
            _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName_1)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName_1);
          }
          final String _tmpLocale;
          if (_cursor.isNull(_cursorIndexOfLocale)) {
            _tmpLocale = null;
          } else {
            _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
          }
          _tmpSpokenLanguage = new LanguageEntity(_tmpLanguageId,_tmpName,_tmpLocale);
        }
        // From here on the mapping matches getCustomers field by field. A column added to the
        // table has to be read here too, or single-row lookups would return entities missing that
        // field.
        _result = new CustomerEntity();
        final int _tmpLocalCustomerId;
        _tmpLocalCustomerId = _cursor.getInt(_cursorIndexOfLocalCustomerId);
        _result.setLocalCustomerId(_tmpLocalCustomerId);
        final Integer _tmpRemoteCustomerId;
        if (_cursor.isNull(_cursorIndexOfRemoteCustomerId)) {
          _tmpRemoteCustomerId = null;
        } else {
          _tmpRemoteCustomerId = _cursor.getInt(_cursorIndexOfRemoteCustomerId);
        }
        _result.setRemoteCustomerId(_tmpRemoteCustomerId);
        final String _tmpName_1;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName_1 = null;
        } else {
          _tmpName_1 = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName_1);
        final List<PhoneNumberEntity> _tmpPhoneNumbers;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPhoneNumbers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPhoneNumbers);
        }
        // The phone number text is converted back to a list exactly as in the list readers.
        _tmpPhoneNumbers = DataTypeConverter.phoneNumbersToList(_tmp);
        _result.setPhoneNumbers(_tmpPhoneNumbers);
        final Integer _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        }
        _result.setGender(_tmpGender);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        _result.setState(_tmpState);
        final Integer _tmpCustomerLocationAreaId;
        if (_cursor.isNull(_cursorIndexOfCustomerLocationAreaId)) {
          _tmpCustomerLocationAreaId = null;
        } else {
          _tmpCustomerLocationAreaId = _cursor.getInt(_cursorIndexOfCustomerLocationAreaId);
        }
        _result.setCustomerLocationAreaId(_tmpCustomerLocationAreaId);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final String _tmpDirections;
        if (_cursor.isNull(_cursorIndexOfDirections)) {
          _tmpDirections = null;
        } else {
          _tmpDirections = _cursor.getString(_cursorIndexOfDirections);
        }
        _result.setDirections(_tmpDirections);
        final String _tmpFollowUpAt;
        if (_cursor.isNull(_cursorIndexOfFollowUpAt)) {
          _tmpFollowUpAt = null;
        } else {
          _tmpFollowUpAt = _cursor.getString(_cursorIndexOfFollowUpAt);
        }
        _result.setFollowUpAt(_tmpFollowUpAt);
        final String _tmpCustomerUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfCustomerUpdatedAt)) {
          _tmpCustomerUpdatedAt = null;
        } else {
          _tmpCustomerUpdatedAt = _cursor.getString(_cursorIndexOfCustomerUpdatedAt);
        }
        _result.setCustomerUpdatedAt(_tmpCustomerUpdatedAt);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSystems)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSystems);
        }
        // Systems are restored through systemToList, the same as in the list readers.
        _result.setSystems(DataTypeConverter.systemToList(_tmp_1));
        final Integer _tmpLeadSourceId;
        if (_cursor.isNull(_cursorIndexOfLeadSourceId)) {
          _tmpLeadSourceId = null;
        } else {
          _tmpLeadSourceId = _cursor.getInt(_cursorIndexOfLeadSourceId);
        }
        _result.setLeadSourceId(_tmpLeadSourceId);
        final Double _tmpCreditScoreLimit;
        if (_cursor.isNull(_cursorIndexOfCreditScoreLimit)) {
          _tmpCreditScoreLimit = null;
        } else {
          _tmpCreditScoreLimit = _cursor.getDouble(_cursorIndexOfCreditScoreLimit);
        }
        _result.setCreditScoreLimit(_tmpCreditScoreLimit);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCustomerAttachments)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCustomerAttachments);
        }
        _result.setCustomerAttachments(DataTypeConverter.attachmentToList(_tmp_2));
        final Integer _tmpAssignedToContractor;
        if (_cursor.isNull(_cursorIndexOfAssignedToContractor)) {
          _tmpAssignedToContractor = null;
        } else {
          _tmpAssignedToContractor = _cursor.getInt(_cursorIndexOfAssignedToContractor);
        }
        _result.setAssignedToContractor(_tmpAssignedToContractor);
        final String _tmpCustomerCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCustomerCreatedAt)) {
          _tmpCustomerCreatedAt = null;
        } else {
          _tmpCustomerCreatedAt = _cursor.getString(_cursorIndexOfCustomerCreatedAt);
        }
        _result.setCustomerCreatedAt(_tmpCustomerCreatedAt);
        final boolean _tmpIsLeadUploadSkipped;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLeadUploadSkipped);
        // Any non-zero value reads as true, as in the list readers.
        _tmpIsLeadUploadSkipped = _tmp_3 != 0;
        _result.setLeadUploadSkipped(_tmpIsLeadUploadSkipped);
        final boolean _tmpIsAdditionalPhoneNumbersCompleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdditionalPhoneNumbersCompleted);
        _tmpIsAdditionalPhoneNumbersCompleted = _tmp_4 != 0;
        _result.setAdditionalPhoneNumbersCompleted(_tmpIsAdditionalPhoneNumbersCompleted);
        _result.setSpokenLanguage(_tmpSpokenLanguage);
      } else {
        // No match is reported as null rather than as an exception, so callers must test the
        // result.
        _result = null;
      }
      // Only one entity is ever returned. Any further rows in the cursor are left unread and are
      // closed with it.
      return _result;
    } finally {
      // The cursor and the pooled query are freed on every exit, including the null result.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CustomerEntity getCustomerByRemoteId(final int remoteId) {
    final String _sql = "SELECT * FROM customer WHERE customer.remoteCustomerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // remoteId is a primitive int, so this method cannot search for rows with a NULL remote id.
    _statement.bindLong(_argIndex, remoteId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "localCustomerId");
      final int _cursorIndexOfRemoteCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteCustomerId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumbers");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCustomerLocationAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerLocationAreaId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
      final int _cursorIndexOfFollowUpAt = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpAt");
      final int _cursorIndexOfCustomerUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUpdatedAt");
      final int _cursorIndexOfSystems = CursorUtil.getColumnIndexOrThrow(_cursor, "systems");
      final int _cursorIndexOfLeadSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadSourceId");
      final int _cursorIndexOfCreditScoreLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "creditScoreLimit");
      final int _cursorIndexOfCustomerAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAttachments");
      final int _cursorIndexOfAssignedToContractor = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToContractor");
      final int _cursorIndexOfCustomerCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCreatedAt");
      final int _cursorIndexOfIsLeadUploadSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeadUploadSkipped");
      final int _cursorIndexOfIsAdditionalPhoneNumbersCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdditionalPhoneNumbersCompleted");
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagelanguageId");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagename");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagelocale");
      final CustomerEntity _result;
      // An empty cursor gives null, the same as getCustomer.
      if(_cursor.moveToFirst()) {
        final LanguageEntity _tmpSpokenLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguageId) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfLocale)) {
          _tmpSpokenLanguage = null;
        } else {
          final Integer _tmpLanguageId;
          if (_cursor.isNull(_cursorIndexOfLanguageId)) {
            _tmpLanguageId = null;
          } else {
            _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName_1)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName_1);
          }
          final String _tmpLocale;
          if (_cursor.isNull(_cursorIndexOfLocale)) {
            _tmpLocale = null;
          } else {
            _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
          }
          _tmpSpokenLanguage = new LanguageEntity(_tmpLanguageId,_tmpName,_tmpLocale);
        }
        _result = new CustomerEntity();
        final int _tmpLocalCustomerId;
        _tmpLocalCustomerId = _cursor.getInt(_cursorIndexOfLocalCustomerId);
        _result.setLocalCustomerId(_tmpLocalCustomerId);
        final Integer _tmpRemoteCustomerId;
        if (_cursor.isNull(_cursorIndexOfRemoteCustomerId)) {
          _tmpRemoteCustomerId = null;
        } else {
          _tmpRemoteCustomerId = _cursor.getInt(_cursorIndexOfRemoteCustomerId);
        }
        // The remote id read back equals remoteId for the matched row, since the WHERE clause
        // required it.
        _result.setRemoteCustomerId(_tmpRemoteCustomerId);
        final String _tmpName_1;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName_1 = null;
        } else {
          _tmpName_1 = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName_1);
        final List<PhoneNumberEntity> _tmpPhoneNumbers;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPhoneNumbers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPhoneNumbers);
        }
        _tmpPhoneNumbers = DataTypeConverter.phoneNumbersToList(_tmp);
        _result.setPhoneNumbers(_tmpPhoneNumbers);
        final Integer _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        }
        _result.setGender(_tmpGender);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        _result.setState(_tmpState);
        final Integer _tmpCustomerLocationAreaId;
        if (_cursor.isNull(_cursorIndexOfCustomerLocationAreaId)) {
          _tmpCustomerLocationAreaId = null;
        } else {
          _tmpCustomerLocationAreaId = _cursor.getInt(_cursorIndexOfCustomerLocationAreaId);
        }
        _result.setCustomerLocationAreaId(_tmpCustomerLocationAreaId);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final String _tmpDirections;
        if (_cursor.isNull(_cursorIndexOfDirections)) {
          _tmpDirections = null;
        } else {
          _tmpDirections = _cursor.getString(_cursorIndexOfDirections);
        }
        _result.setDirections(_tmpDirections);
        final String _tmpFollowUpAt;
        if (_cursor.isNull(_cursorIndexOfFollowUpAt)) {
          _tmpFollowUpAt = null;
        } else {
          _tmpFollowUpAt = _cursor.getString(_cursorIndexOfFollowUpAt);
        }
        _result.setFollowUpAt(_tmpFollowUpAt);
        final String _tmpCustomerUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfCustomerUpdatedAt)) {
          _tmpCustomerUpdatedAt = null;
        } else {
          _tmpCustomerUpdatedAt = _cursor.getString(_cursorIndexOfCustomerUpdatedAt);
        }
        _result.setCustomerUpdatedAt(_tmpCustomerUpdatedAt);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSystems)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSystems);
        }
        _result.setSystems(DataTypeConverter.systemToList(_tmp_1));
        final Integer _tmpLeadSourceId;
        if (_cursor.isNull(_cursorIndexOfLeadSourceId)) {
          _tmpLeadSourceId = null;
        } else {
          _tmpLeadSourceId = _cursor.getInt(_cursorIndexOfLeadSourceId);
        }
        _result.setLeadSourceId(_tmpLeadSourceId);
        final Double _tmpCreditScoreLimit;
        if (_cursor.isNull(_cursorIndexOfCreditScoreLimit)) {
          _tmpCreditScoreLimit = null;
        } else {
          _tmpCreditScoreLimit = _cursor.getDouble(_cursorIndexOfCreditScoreLimit);
        }
        _result.setCreditScoreLimit(_tmpCreditScoreLimit);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCustomerAttachments)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCustomerAttachments);
        }
        _result.setCustomerAttachments(DataTypeConverter.attachmentToList(_tmp_2));
        final Integer _tmpAssignedToContractor;
        if (_cursor.isNull(_cursorIndexOfAssignedToContractor)) {
          _tmpAssignedToContractor = null;
        } else {
          _tmpAssignedToContractor = _cursor.getInt(_cursorIndexOfAssignedToContractor);
        }
        _result.setAssignedToContractor(_tmpAssignedToContractor);
        final String _tmpCustomerCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCustomerCreatedAt)) {
          _tmpCustomerCreatedAt = null;
        } else {
          _tmpCustomerCreatedAt = _cursor.getString(_cursorIndexOfCustomerCreatedAt);
        }
        _result.setCustomerCreatedAt(_tmpCustomerCreatedAt);
        final boolean _tmpIsLeadUploadSkipped;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLeadUploadSkipped);
        _tmpIsLeadUploadSkipped = _tmp_3 != 0;
        _result.setLeadUploadSkipped(_tmpIsLeadUploadSkipped);
        final boolean _tmpIsAdditionalPhoneNumbersCompleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdditionalPhoneNumbersCompleted);
        _tmpIsAdditionalPhoneNumbersCompleted = _tmp_4 != 0;
        _result.setAdditionalPhoneNumbersCompleted(_tmpIsAdditionalPhoneNumbersCompleted);
        _result.setSpokenLanguage(_tmpSpokenLanguage);
      } else {
        _result = null;
      }
      // Returns at most one entity even when several rows share the remote id.
      return _result;
    } finally {
      // Freed in the same order as the other readers: cursor first, then the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomerEntity> getCustomersByName(final String query) {
    // || joins the wildcards to the bound value inside SQL, so callers pass plain text without
    // adding % themselves. The spaces around ? do not change the result.
    final String _sql = "SELECT * FROM customer where customer.name like '%' || ?  || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null query is bound as SQL NULL. The LIKE then evaluates to NULL for every row and the
    // list comes back empty.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "localCustomerId");
      final int _cursorIndexOfRemoteCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteCustomerId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumbers");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCustomerLocationAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerLocationAreaId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
      final int _cursorIndexOfFollowUpAt = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpAt");
      final int _cursorIndexOfCustomerUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUpdatedAt");
      final int _cursorIndexOfSystems = CursorUtil.getColumnIndexOrThrow(_cursor, "systems");
      final int _cursorIndexOfLeadSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadSourceId");
      final int _cursorIndexOfCreditScoreLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "creditScoreLimit");
      final int _cursorIndexOfCustomerAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAttachments");
      final int _cursorIndexOfAssignedToContractor = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToContractor");
      final int _cursorIndexOfCustomerCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCreatedAt");
      final int _cursorIndexOfIsLeadUploadSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeadUploadSkipped");
      final int _cursorIndexOfIsAdditionalPhoneNumbersCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdditionalPhoneNumbersCompleted");
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagelanguageId");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagename");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagelocale");
      // Each matching row becomes one entity. The order is whatever SQLite yields, since the query
      // has no ORDER BY.
      final List<CustomerEntity> _result = new ArrayList<CustomerEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LanguageEntity _tmpSpokenLanguage;
        // Uses the same language rule as the other readers: three NULL columns give a null
        // language, any one value gives an object.
        if (_cursor.isNull(_cursorIndexOfLanguageId) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfLocale)) {
          _tmpSpokenLanguage = null;
        } else {
          final Integer _tmpLanguageId;
          if (_cursor.isNull(_cursorIndexOfLanguageId)) {
            _tmpLanguageId = null;
          } else {
            _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName_1)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName_1);
          }
          final String _tmpLocale;
          if (_cursor.isNull(_cursorIndexOfLocale)) {
            _tmpLocale = null;
          } else {
            _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
          }
          _tmpSpokenLanguage = new LanguageEntity(_tmpLanguageId,_tmpName,_tmpLocale);
        }
        final CustomerEntity _item = new CustomerEntity();
        final int _tmpLocalCustomerId;
        _tmpLocalCustomerId = _cursor.getInt(_cursorIndexOfLocalCustomerId);
        _item.setLocalCustomerId(_tmpLocalCustomerId);
        final Integer _tmpRemoteCustomerId;
        if (_cursor.isNull(_cursorIndexOfRemoteCustomerId)) {
          _tmpRemoteCustomerId = null;
        } else {
          _tmpRemoteCustomerId = _cursor.getInt(_cursorIndexOfRemoteCustomerId);
        }
        _item.setRemoteCustomerId(_tmpRemoteCustomerId);
        final String _tmpName_1;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName_1 = null;
        } else {
          _tmpName_1 = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName_1);
        final List<PhoneNumberEntity> _tmpPhoneNumbers;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPhoneNumbers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPhoneNumbers);
        }
        // The filter tested only the name column, but every field of the matched row is mapped in
        // full.
        _tmpPhoneNumbers = DataTypeConverter.phoneNumbersToList(_tmp);
        _item.setPhoneNumbers(_tmpPhoneNumbers);
        final Integer _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        }
        _item.setGender(_tmpGender);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final Integer _tmpCustomerLocationAreaId;
        if (_cursor.isNull(_cursorIndexOfCustomerLocationAreaId)) {
          _tmpCustomerLocationAreaId = null;
        } else {
          _tmpCustomerLocationAreaId = _cursor.getInt(_cursorIndexOfCustomerLocationAreaId);
        }
        _item.setCustomerLocationAreaId(_tmpCustomerLocationAreaId);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpDirections;
        if (_cursor.isNull(_cursorIndexOfDirections)) {
          _tmpDirections = null;
        } else {
          _tmpDirections = _cursor.getString(_cursorIndexOfDirections);
        }
        _item.setDirections(_tmpDirections);
        final String _tmpFollowUpAt;
        if (_cursor.isNull(_cursorIndexOfFollowUpAt)) {
          _tmpFollowUpAt = null;
        } else {
          _tmpFollowUpAt = _cursor.getString(_cursorIndexOfFollowUpAt);
        }
        _item.setFollowUpAt(_tmpFollowUpAt);
        final String _tmpCustomerUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfCustomerUpdatedAt)) {
          _tmpCustomerUpdatedAt = null;
        } else {
          _tmpCustomerUpdatedAt = _cursor.getString(_cursorIndexOfCustomerUpdatedAt);
        }
        _item.setCustomerUpdatedAt(_tmpCustomerUpdatedAt);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSystems)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSystems);
        }
        _item.setSystems(DataTypeConverter.systemToList(_tmp_1));
        final Integer _tmpLeadSourceId;
        if (_cursor.isNull(_cursorIndexOfLeadSourceId)) {
          _tmpLeadSourceId = null;
        } else {
          _tmpLeadSourceId = _cursor.getInt(_cursorIndexOfLeadSourceId);
        }
        _item.setLeadSourceId(_tmpLeadSourceId);
        final Double _tmpCreditScoreLimit;
        if (_cursor.isNull(_cursorIndexOfCreditScoreLimit)) {
          _tmpCreditScoreLimit = null;
        } else {
          _tmpCreditScoreLimit = _cursor.getDouble(_cursorIndexOfCreditScoreLimit);
        }
        _item.setCreditScoreLimit(_tmpCreditScoreLimit);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCustomerAttachments)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCustomerAttachments);
        }
        _item.setCustomerAttachments(DataTypeConverter.attachmentToList(_tmp_2));
        final Integer _tmpAssignedToContractor;
        if (_cursor.isNull(_cursorIndexOfAssignedToContractor)) {
          _tmpAssignedToContractor = null;
        } else {
          _tmpAssignedToContractor = _cursor.getInt(_cursorIndexOfAssignedToContractor);
        }
        _item.setAssignedToContractor(_tmpAssignedToContractor);
        final String _tmpCustomerCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCustomerCreatedAt)) {
          _tmpCustomerCreatedAt = null;
        } else {
          _tmpCustomerCreatedAt = _cursor.getString(_cursorIndexOfCustomerCreatedAt);
        }
        _item.setCustomerCreatedAt(_tmpCustomerCreatedAt);
        final boolean _tmpIsLeadUploadSkipped;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLeadUploadSkipped);
        _tmpIsLeadUploadSkipped = _tmp_3 != 0;
        _item.setLeadUploadSkipped(_tmpIsLeadUploadSkipped);
        final boolean _tmpIsAdditionalPhoneNumbersCompleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdditionalPhoneNumbersCompleted);
        _tmpIsAdditionalPhoneNumbersCompleted = _tmp_4 != 0;
        _item.setAdditionalPhoneNumbersCompleted(_tmpIsAdditionalPhoneNumbersCompleted);
        _item.setSpokenLanguage(_tmpSpokenLanguage);
        _result.add(_item);
      }
      // Rows with a NULL name are never in this list, because LIKE against NULL is not true.
      return _result;
    } finally {
      // Released on every path, including a converter that throws partway through a row.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomerEntity> getCustomersByPhoneNumber(final String phoneNumber) {
    final String _sql = "SELECT * FROM customer where customer.phoneNumbers like '%' || ?  || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null number is bound as SQL NULL, which turns the whole pattern into NULL and matches no
    // row.
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "localCustomerId");
      final int _cursorIndexOfRemoteCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteCustomerId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumbers");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCustomerLocationAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerLocationAreaId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
      final int _cursorIndexOfFollowUpAt = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpAt");
      final int _cursorIndexOfCustomerUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUpdatedAt");
      final int _cursorIndexOfSystems = CursorUtil.getColumnIndexOrThrow(_cursor, "systems");
      final int _cursorIndexOfLeadSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadSourceId");
      final int _cursorIndexOfCreditScoreLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "creditScoreLimit");
      final int _cursorIndexOfCustomerAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAttachments");
      final int _cursorIndexOfAssignedToContractor = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToContractor");
      final int _cursorIndexOfCustomerCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCreatedAt");
      final int _cursorIndexOfIsLeadUploadSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeadUploadSkipped");
      final int _cursorIndexOfIsAdditionalPhoneNumbersCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdditionalPhoneNumbersCompleted");
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagelanguageId");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagename");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagelocale");
      final List<CustomerEntity> _result = new ArrayList<CustomerEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LanguageEntity _tmpSpokenLanguage;
        // The language columns play no part in the filter; they are rebuilt for each matching row
        // with the same all-NULL rule.
        if (_cursor.isNull(_cursorIndexOfLanguageId) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfLocale)) {
          _tmpSpokenLanguage = null;
        } else {
          final Integer _tmpLanguageId;
          if (_cursor.isNull(_cursorIndexOfLanguageId)) {
            _tmpLanguageId = null;
          } else {
            _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName_1)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName_1);
          }
          final String _tmpLocale;
          if (_cursor.isNull(_cursorIndexOfLocale)) {
            _tmpLocale = null;
          } else {
            _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
          }
          _tmpSpokenLanguage = new LanguageEntity(_tmpLanguageId,_tmpName,_tmpLocale);
        }
        final CustomerEntity _item = new CustomerEntity();
        final int _tmpLocalCustomerId;
        _tmpLocalCustomerId = _cursor.getInt(_cursorIndexOfLocalCustomerId);
        _item.setLocalCustomerId(_tmpLocalCustomerId);
        final Integer _tmpRemoteCustomerId;
        if (_cursor.isNull(_cursorIndexOfRemoteCustomerId)) {
          _tmpRemoteCustomerId = null;
        } else {
          _tmpRemoteCustomerId = _cursor.getInt(_cursorIndexOfRemoteCustomerId);
        }
        _item.setRemoteCustomerId(_tmpRemoteCustomerId);
        final String _tmpName_1;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName_1 = null;
        } else {
          _tmpName_1 = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName_1);
        final List<PhoneNumberEntity> _tmpPhoneNumbers;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPhoneNumbers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPhoneNumbers);
        }
        // The matched text is converted back to a list here, so callers get the list form even
        // though the filter ran on raw text.
        _tmpPhoneNumbers = DataTypeConverter.phoneNumbersToList(_tmp);
        _item.setPhoneNumbers(_tmpPhoneNumbers);
        final Integer _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        }
        _item.setGender(_tmpGender);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final Integer _tmpCustomerLocationAreaId;
        if (_cursor.isNull(_cursorIndexOfCustomerLocationAreaId)) {
          _tmpCustomerLocationAreaId = null;
        } else {
          _tmpCustomerLocationAreaId = _cursor.getInt(_cursorIndexOfCustomerLocationAreaId);
        }
        _item.setCustomerLocationAreaId(_tmpCustomerLocationAreaId);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpDirections;
        if (_cursor.isNull(_cursorIndexOfDirections)) {
          _tmpDirections = null;
        } else {
          _tmpDirections = _cursor.getString(_cursorIndexOfDirections);
        }
        _item.setDirections(_tmpDirections);
        final String _tmpFollowUpAt;
        if (_cursor.isNull(_cursorIndexOfFollowUpAt)) {
          _tmpFollowUpAt = null;
        } else {
          _tmpFollowUpAt = _cursor.getString(_cursorIndexOfFollowUpAt);
        }
        _item.setFollowUpAt(_tmpFollowUpAt);
        final String _tmpCustomerUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfCustomerUpdatedAt)) {
          _tmpCustomerUpdatedAt = null;
        } else {
          _tmpCustomerUpdatedAt = _cursor.getString(_cursorIndexOfCustomerUpdatedAt);
        }
        _item.setCustomerUpdatedAt(_tmpCustomerUpdatedAt);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSystems)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSystems);
        }
        _item.setSystems(DataTypeConverter.systemToList(_tmp_1));
        final Integer _tmpLeadSourceId;
        if (_cursor.isNull(_cursorIndexOfLeadSourceId)) {
          _tmpLeadSourceId = null;
        } else {
          _tmpLeadSourceId = _cursor.getInt(_cursorIndexOfLeadSourceId);
        }
        _item.setLeadSourceId(_tmpLeadSourceId);
        final Double _tmpCreditScoreLimit;
        if (_cursor.isNull(_cursorIndexOfCreditScoreLimit)) {
          _tmpCreditScoreLimit = null;
        } else {
          _tmpCreditScoreLimit = _cursor.getDouble(_cursorIndexOfCreditScoreLimit);
        }
        _item.setCreditScoreLimit(_tmpCreditScoreLimit);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCustomerAttachments)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCustomerAttachments);
        }
        _item.setCustomerAttachments(DataTypeConverter.attachmentToList(_tmp_2));
        final Integer _tmpAssignedToContractor;
        if (_cursor.isNull(_cursorIndexOfAssignedToContractor)) {
          _tmpAssignedToContractor = null;
        } else {
          _tmpAssignedToContractor = _cursor.getInt(_cursorIndexOfAssignedToContractor);
        }
        _item.setAssignedToContractor(_tmpAssignedToContractor);
        final String _tmpCustomerCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCustomerCreatedAt)) {
          _tmpCustomerCreatedAt = null;
        } else {
          _tmpCustomerCreatedAt = _cursor.getString(_cursorIndexOfCustomerCreatedAt);
        }
        _item.setCustomerCreatedAt(_tmpCustomerCreatedAt);
        final boolean _tmpIsLeadUploadSkipped;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLeadUploadSkipped);
        _tmpIsLeadUploadSkipped = _tmp_3 != 0;
        _item.setLeadUploadSkipped(_tmpIsLeadUploadSkipped);
        final boolean _tmpIsAdditionalPhoneNumbersCompleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdditionalPhoneNumbersCompleted);
        _tmpIsAdditionalPhoneNumbersCompleted = _tmp_4 != 0;
        _item.setAdditionalPhoneNumbersCompleted(_tmpIsAdditionalPhoneNumbersCompleted);
        _item.setSpokenLanguage(_tmpSpokenLanguage);
        _result.add(_item);
      }
      // An input that appears in no stored text gives an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomerEntity> getCustomersByRemoteIds(final List<Integer> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM customer where customer.remoteCustomerId IN (");
    // ids.size() drives both the placeholder count and the argument count below. A null list
    // throws NullPointerException here, before any SQL is built.
    final int _inputSize = ids.size();
    // Appends one question mark per id, separated by commas; zero ids append nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholder count, so the pooled query reserves exactly one
    // slot per id.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Placeholders are numbered from 1. The index advances once per element, including null ones,
    // so positions stay aligned with the list.
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null element is bound as NULL. NULL never equals a stored value, so that slot matches no
      // row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The guard runs after the SQL is built but before the query touches the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "localCustomerId");
      final int _cursorIndexOfRemoteCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteCustomerId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumbers");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCustomerLocationAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerLocationAreaId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
      final int _cursorIndexOfFollowUpAt = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpAt");
      final int _cursorIndexOfCustomerUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUpdatedAt");
      final int _cursorIndexOfSystems = CursorUtil.getColumnIndexOrThrow(_cursor, "systems");
      final int _cursorIndexOfLeadSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadSourceId");
      final int _cursorIndexOfCreditScoreLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "creditScoreLimit");
      final int _cursorIndexOfCustomerAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAttachments");
      final int _cursorIndexOfAssignedToContractor = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToContractor");
      final int _cursorIndexOfCustomerCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCreatedAt");
      final int _cursorIndexOfIsLeadUploadSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeadUploadSkipped");
      final int _cursorIndexOfIsAdditionalPhoneNumbersCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdditionalPhoneNumbersCompleted");
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagelanguageId");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagename");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagelocale");
      // Sized from the cursor count, which can be smaller than ids.size() when some ids have no
      // row.
      final List<CustomerEntity> _result = new ArrayList<CustomerEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LanguageEntity _tmpSpokenLanguage;
        // Uses the same all-NULL rule for the language as every other reader here.
        if (_cursor.isNull(_cursorIndexOfLanguageId) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfLocale)) {
          _tmpSpokenLanguage = null;
        } else {
          final Integer _tmpLanguageId;
          if (_cursor.isNull(_cursorIndexOfLanguageId)) {
            _tmpLanguageId = null;
          } else {
            _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName_1)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName_1);
          }
          final String _tmpLocale;
          if (_cursor.isNull(_cursorIndexOfLocale)) {
            _tmpLocale = null;
          } else {
            _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
          }
          _tmpSpokenLanguage = new LanguageEntity(_tmpLanguageId,_tmpName,_tmpLocale);
        }
        final CustomerEntity _item_1 = new CustomerEntity();
        final int _tmpLocalCustomerId;
        _tmpLocalCustomerId = _cursor.getInt(_cursorIndexOfLocalCustomerId);
        _item_1.setLocalCustomerId(_tmpLocalCustomerId);
        final Integer _tmpRemoteCustomerId;
        if (_cursor.isNull(_cursorIndexOfRemoteCustomerId)) {
          _tmpRemoteCustomerId = null;
        } else {
          _tmpRemoteCustomerId = _cursor.getInt(_cursorIndexOfRemoteCustomerId);
        }
        _item_1.setRemoteCustomerId(_tmpRemoteCustomerId);
        final String _tmpName_1;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName_1 = null;
        } else {
          _tmpName_1 = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName_1);
        final List<PhoneNumberEntity> _tmpPhoneNumbers;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPhoneNumbers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPhoneNumbers);
        }
        _tmpPhoneNumbers = DataTypeConverter.phoneNumbersToList(_tmp);
        _item_1.setPhoneNumbers(_tmpPhoneNumbers);
        final Integer _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        }
        _item_1.setGender(_tmpGender);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        _item_1.setState(_tmpState);
        final Integer _tmpCustomerLocationAreaId;
        if (_cursor.isNull(_cursorIndexOfCustomerLocationAreaId)) {
          _tmpCustomerLocationAreaId = null;
        } else {
          _tmpCustomerLocationAreaId = _cursor.getInt(_cursorIndexOfCustomerLocationAreaId);
        }
        _item_1.setCustomerLocationAreaId(_tmpCustomerLocationAreaId);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item_1.setAddress(_tmpAddress);
        final String _tmpDirections;
        if (_cursor.isNull(_cursorIndexOfDirections)) {
          _tmpDirections = null;
        } else {
          _tmpDirections = _cursor.getString(_cursorIndexOfDirections);
        }
        _item_1.setDirections(_tmpDirections);
        final String _tmpFollowUpAt;
        if (_cursor.isNull(_cursorIndexOfFollowUpAt)) {
          _tmpFollowUpAt = null;
        } else {
          _tmpFollowUpAt = _cursor.getString(_cursorIndexOfFollowUpAt);
        }
        _item_1.setFollowUpAt(_tmpFollowUpAt);
        final String _tmpCustomerUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfCustomerUpdatedAt)) {
          _tmpCustomerUpdatedAt = null;
        } else {
          _tmpCustomerUpdatedAt = _cursor.getString(_cursorIndexOfCustomerUpdatedAt);
        }
        _item_1.setCustomerUpdatedAt(_tmpCustomerUpdatedAt);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSystems)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSystems);
        }
        _item_1.setSystems(DataTypeConverter.systemToList(_tmp_1));
        final Integer _tmpLeadSourceId;
        if (_cursor.isNull(_cursorIndexOfLeadSourceId)) {
          _tmpLeadSourceId = null;
        } else {
          _tmpLeadSourceId = _cursor.getInt(_cursorIndexOfLeadSourceId);
        }
        _item_1.setLeadSourceId(_tmpLeadSourceId);
        final Double _tmpCreditScoreLimit;
        if (_cursor.isNull(_cursorIndexOfCreditScoreLimit)) {
          _tmpCreditScoreLimit = null;
        } else {
          _tmpCreditScoreLimit = _cursor.getDouble(_cursorIndexOfCreditScoreLimit);
        }
        _item_1.setCreditScoreLimit(_tmpCreditScoreLimit);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCustomerAttachments)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCustomerAttachments);
        }
        _item_1.setCustomerAttachments(DataTypeConverter.attachmentToList(_tmp_2));
        final Integer _tmpAssignedToContractor;
        if (_cursor.isNull(_cursorIndexOfAssignedToContractor)) {
          _tmpAssignedToContractor = null;
        } else {
          _tmpAssignedToContractor = _cursor.getInt(_cursorIndexOfAssignedToContractor);
        }
        _item_1.setAssignedToContractor(_tmpAssignedToContractor);
        final String _tmpCustomerCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCustomerCreatedAt)) {
          _tmpCustomerCreatedAt = null;
        } else {
          _tmpCustomerCreatedAt = _cursor.getString(_cursorIndexOfCustomerCreatedAt);
        }
        _item_1.setCustomerCreatedAt(_tmpCustomerCreatedAt);
        final boolean _tmpIsLeadUploadSkipped;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLeadUploadSkipped);
        _tmpIsLeadUploadSkipped = _tmp_3 != 0;
        _item_1.setLeadUploadSkipped(_tmpIsLeadUploadSkipped);
        final boolean _tmpIsAdditionalPhoneNumbersCompleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdditionalPhoneNumbersCompleted);
        _tmpIsAdditionalPhoneNumbersCompleted = _tmp_4 != 0;
        _item_1.setAdditionalPhoneNumbersCompleted(_tmpIsAdditionalPhoneNumbersCompleted);
        _item_1.setSpokenLanguage(_tmpSpokenLanguage);
        _result.add(_item_1);
      }
      // Rows whose remote id was not in ids never appear. Callers that need every id accounted for
      // must compare the result against the input.
      return _result;
    } finally {
      // Freed on every path. The pooled query was sized for this call's argument count.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteCustomersByIds(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM customer WHERE customer.localCustomerId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // compileStatement prepares the SQL against the open database, so an SQL error surfaces here,
    // before any transaction begins.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binding follows the list order from index 1, and a null element becomes NULL, as in
    // getCustomersByRemoteIds.
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only the execution runs inside the transaction; building and binding happen before it opens.
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned by executeUpdateDelete but not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Commits when the delete succeeded and rolls back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Returns no classes. DataTypeConverter is called only through static methods here, so the
   * database has no converter instances to supply for this implementation.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
