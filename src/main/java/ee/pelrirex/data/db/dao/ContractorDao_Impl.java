/*
 * Implements ContractorDao with blocking Room calls on the contractor table: a batch upsert, a
 * full wipe, a delete that keeps only the given ids, a lookup by id and a full listing. The nested
 * PortfolioHealthEntity is flattened into ten portfolio_health-prefixed columns on write and
 * rebuilt on read, where all ten columns being NULL means no portfolio health at all. Licences and
 * tags pass through DataTypeConverter as strings, and isActive is stored as 1, 0 or NULL. Each
 * write runs in its own transaction, which commits only once setTransactionSuccessful is reached.
 * Each read releases its cursor and pooled query in finally.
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

import ee.pelrirex.data.db.DataTypeConverter;
import ee.pelrirex.data.model.ContractorEntity;
import ee.pelrirex.data.model.ContractorLicenceEntity;
import ee.pelrirex.data.model.PortfolioHealthEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContractorDao_Impl implements ContractorDao {
  // The Room database behind every statement, cursor and transaction here.
  private final RoomDatabase __db;

  // Holds the upsert statement and the binding of one ContractorEntity to its 22 columns.
  private final EntityInsertionAdapter<ContractorEntity> __insertionAdapterOfContractorEntity;

  // Reused compiled DELETE for the full wipe, handed out by acquire and taken back by release.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ContractorDao_Impl(RoomDatabase __db) {
    // Both helpers below are built once per DAO and hold no row data, so one instance serves every
    // call.
    this.__db = __db;
    this.__insertionAdapterOfContractorEntity = new EntityInsertionAdapter<ContractorEntity>(__db) {
      @Override
      public String createQuery() {
        // The placeholders match the column list one for one, so bind index n in bind() writes the
        // nth column: 1 is contractorId, 13 is portfolio_healthlevel and 22 is
        // portfolio_healthpercentageQualityCustomers. OR REPLACE makes an insert of an existing
        // contractor overwrite it.
        return "INSERT OR REPLACE INTO `contractor` (`contractorId`,`name`,`surname`,`number`,`roleCategory`,`licences`,`tags`,`phoneNumber`,`locationId`,`phoneCountryCode`,`currency`,`isActive`,`portfolio_healthlevel`,`portfolio_healthteamLevel`,`portfolio_healthcustomersToNextLevel`,`portfolio_healthupdatedAt`,`portfolio_healthteamUpdatedAt`,`portfolio_healthtotalCustomers`,`portfolio_healthtotalQualityCustomers`,`portfolio_healthtotalNonQualityCustomers`,`portfolio_healthpercentageInactivityRate`,`portfolio_healthpercentageQualityCustomers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity by the insert methods. It only binds values and never runs the
      // statement itself.
      @Override
      public void bind(SupportSQLiteStatement stmt, ContractorEntity value) {
        // contractorId is bound as a long and never as NULL. Each nullable string after it binds
        // NULL when absent.
        stmt.bindLong(1, value.getContractorId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSurname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSurname());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNumber());
        }
        if (value.getRoleCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRoleCategory());
        }
        final String _tmp;
        // Licences are stored as a single string from DataTypeConverter, and a null result is
        // bound as NULL.
        _tmp = DataTypeConverter.listToContractorLicenseEntityString(value.getLicences());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        // Tags use a different converter pair from licences: listToString here and stringToList on
        // read.
        _tmp_1 = DataTypeConverter.listToString(value.getTags());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoneNumber());
        }
        // locationId is a nullable Integer. The null check has to come first because bindLong
        // unboxes it.
        if (value.getLocationId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getLocationId());
        }
        if (value.getPhoneCountryCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhoneCountryCode());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCurrency());
        }
        final Integer _tmp_2;
        // isActive maps true to 1, false to 0 and null to NULL, which are the values the read side
        // turns back into a Boolean.
        _tmp_2 = value.isActive() == null ? null : (value.isActive() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        // Read once into a local, so the null check and the ten field reads below all use the same
        // object.
        final PortfolioHealthEntity _tmpPortfolioHealth = value.getPortfolioHealth();
        if (_tmpPortfolioHealth != null) {
          // With an entity present, each of its ten fields is bound on its own, so one null field
          // becomes one NULL column.
          if (_tmpPortfolioHealth.getLevel() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpPortfolioHealth.getLevel());
          }
          if (_tmpPortfolioHealth.getTeamLevel() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpPortfolioHealth.getTeamLevel());
          }
          // customersToNextLevel is the only integer field in the group; the rest are strings or
          // doubles.
          if (_tmpPortfolioHealth.getCustomersToNextLevel() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpPortfolioHealth.getCustomersToNextLevel());
          }
          // updatedAt and teamUpdatedAt are stored as the strings given, with no date parsing
          // here.
          if (_tmpPortfolioHealth.getUpdatedAt() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpPortfolioHealth.getUpdatedAt());
          }
          if (_tmpPortfolioHealth.getTeamUpdatedAt() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpPortfolioHealth.getTeamUpdatedAt());
          }
          if (_tmpPortfolioHealth.getTotalCustomers() == null) {
            stmt.bindNull(18);
          } else {
            // The five numeric totals and percentages are bound with bindDouble and read back with
            // getDouble, so any fraction is kept.
            stmt.bindDouble(18, _tmpPortfolioHealth.getTotalCustomers());
          }
          if (_tmpPortfolioHealth.getTotalQualityCustomers() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindDouble(19, _tmpPortfolioHealth.getTotalQualityCustomers());
          }
          if (_tmpPortfolioHealth.getTotalNonQualityCustomers() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindDouble(20, _tmpPortfolioHealth.getTotalNonQualityCustomers());
          }
          // The percentages are stored as given; nothing here checks their range.
          if (_tmpPortfolioHealth.getPercentageInactivityRate() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindDouble(21, _tmpPortfolioHealth.getPercentageInactivityRate());
          }
          if (_tmpPortfolioHealth.getPercentageQualityCustomers() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindDouble(22, _tmpPortfolioHealth.getPercentageQualityCustomers());
          }
        } else {
          // No portfolio health at all writes NULL into all ten columns, which the read methods
          // turn back into a null entity.
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
      }
    };
    // Full-table delete, compiled once and shared across calls to delete().
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contractor";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertContractors(final List<ContractorEntity> contractors) {
    // Fails fast when called inside a coroutine transaction, which this blocking call could not
    // join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All inserts share one transaction, so either every one lands or, on an exception, none do.
      // The result holds one row id per entity in list order, and an empty list gives an empty
      // result.
      List<Long> _result = __insertionAdapterOfContractorEntity.insertAndReturnIdsList(contractors);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even on failure. If setTransactionSuccessful has not run, it rolls the whole batch
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // Fails fast inside a coroutine transaction, like the other blocking methods here.
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it in finally, so the shared statement is
    // returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // Deletes every contractor row, with no condition.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public ContractorEntity getContractorById(final int contractorId) {
    final String _sql = "SELECT * FROM contractor WHERE contractorId = ?";
    // A pooled query with one bind slot, given back to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding.
    _statement.bindLong(_argIndex, contractorId);
    // The same coroutine-transaction check as the writes, done before the query runs.
    __db.assertNotSuspendingTransaction();
    // Opens the cursor with no copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 22 column positions are resolved by name before any row is read, and a column missing
      // from the table throws here.
      final int _cursorIndexOfContractorId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractorId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfRoleCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "roleCategory");
      final int _cursorIndexOfLicences = CursorUtil.getColumnIndexOrThrow(_cursor, "licences");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfPhoneCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneCountryCode");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      // The portfolio columns are the flattened fields of PortfolioHealthEntity, each named as the
      // portfolio_health prefix joined to the field name.
      final int _cursorIndexOfPortfolioHealthLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_healthlevel");
      final int _cursorIndexOfPortfolioHealthTeamLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_healthteamLevel");
      final int _cursorIndexOfPortfolioHealthCustomersToNextLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_healthcustomersToNextLevel");
      final int _cursorIndexOfPortfolioHealthUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_healthupdatedAt");
      final int _cursorIndexOfPortfolioHealthTeamUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_healthteamUpdatedAt");
      final int _cursorIndexOfPortfolioHealthTotalCustomers = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_healthtotalCustomers");
      final int _cursorIndexOfPortfolioHealthTotalQualityCustomers = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_healthtotalQualityCustomers");
      final int _cursorIndexOfPortfolioHealthTotalNonQualityCustomers = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_healthtotalNonQualityCustomers");
      final int _cursorIndexOfPortfolioHealthPercentageInactivityRate = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_healthpercentageInactivityRate");
      final int _cursorIndexOfPortfolioHealthPercentageQualityCustomers = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_healthpercentageQualityCustomers");
      final ContractorEntity _result;
      // Reads at most the first row. An id with no row gives null.
      if(_cursor.moveToFirst()) {
        final long _tmpContractorId;
        // contractorId is read as a long, to match how it is bound on insert.
        _tmpContractorId = _cursor.getLong(_cursorIndexOfContractorId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpSurname;
        if (_cursor.isNull(_cursorIndexOfSurname)) {
          _tmpSurname = null;
        } else {
          _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
        }
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpRoleCategory;
        if (_cursor.isNull(_cursorIndexOfRoleCategory)) {
          _tmpRoleCategory = null;
        } else {
          _tmpRoleCategory = _cursor.getString(_cursorIndexOfRoleCategory);
        }
        final List<ContractorLicenceEntity> _tmpLicences;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLicences)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLicences);
        }
        // A NULL licences column reaches the converter as null, and the converter decides what
        // list comes back.
        _tmpLicences = DataTypeConverter.contractorLicenseEntityStringToList(_tmp);
        final List<String> _tmpTags;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        // Tags come back through stringToList, the partner of listToString used on insert.
        _tmpTags = DataTypeConverter.stringToList(_tmp_1);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final Integer _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          // locationId is boxed only when the column holds a value, so NULL stays null instead of
          // becoming 0.
          _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        }
        final String _tmpPhoneCountryCode;
        if (_cursor.isNull(_cursorIndexOfPhoneCountryCode)) {
          _tmpPhoneCountryCode = null;
        } else {
          _tmpPhoneCountryCode = _cursor.getString(_cursorIndexOfPhoneCountryCode);
        }
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final Boolean _tmpIsActive;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        }
        // Worked case: a stored 1 gives true, 0 gives false and NULL gives null.
        _tmpIsActive = _tmp_2 == null ? null : _tmp_2 != 0;
        final PortfolioHealthEntity _tmpPortfolioHealth;
        // The group is null only when all ten portfolio columns are NULL. A row with only
        // portfolio_healthlevel set still yields an entity with nine null fields. An entity saved
        // with every field null reads back as null, not as an empty entity.
        if (_cursor.isNull(_cursorIndexOfPortfolioHealthLevel) && _cursor.isNull(_cursorIndexOfPortfolioHealthTeamLevel) && _cursor.isNull(_cursorIndexOfPortfolioHealthCustomersToNextLevel) && _cursor.isNull(_cursorIndexOfPortfolioHealthUpdatedAt) && _cursor.isNull(_cursorIndexOfPortfolioHealthTeamUpdatedAt) && _cursor.isNull(_cursorIndexOfPortfolioHealthTotalCustomers) && _cursor.isNull(_cursorIndexOfPortfolioHealthTotalQualityCustomers) && _cursor.isNull(_cursorIndexOfPortfolioHealthTotalNonQualityCustomers) && _cursor.isNull(_cursorIndexOfPortfolioHealthPercentageInactivityRate) && _cursor.isNull(_cursorIndexOfPortfolioHealthPercentageQualityCustomers)) {
          _tmpPortfolioHealth = null;
        } else {
          // From here each field is read on its own and NULL is kept as null; getInt or getDouble
          // alone would turn NULL into 0.
          final String _tmpLevel;
          if (_cursor.isNull(_cursorIndexOfPortfolioHealthLevel)) {
            _tmpLevel = null;
          } else {
            _tmpLevel = _cursor.getString(_cursorIndexOfPortfolioHealthLevel);
          }
          final String _tmpTeamLevel;
          if (_cursor.isNull(_cursorIndexOfPortfolioHealthTeamLevel)) {
            _tmpTeamLevel = null;
          } else {
            _tmpTeamLevel = _cursor.getString(_cursorIndexOfPortfolioHealthTeamLevel);
          }
          final Integer _tmpCustomersToNextLevel;
          if (_cursor.isNull(_cursorIndexOfPortfolioHealthCustomersToNextLevel)) {
            _tmpCustomersToNextLevel = null;
          } else {
            // The isNull check keeps a NULL count from turning into 0.
            _tmpCustomersToNextLevel = _cursor.getInt(_cursorIndexOfPortfolioHealthCustomersToNextLevel);
          }
          final String _tmpUpdatedAt;
          if (_cursor.isNull(_cursorIndexOfPortfolioHealthUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfPortfolioHealthUpdatedAt);
          }
          final String _tmpTeamUpdatedAt;
          if (_cursor.isNull(_cursorIndexOfPortfolioHealthTeamUpdatedAt)) {
            _tmpTeamUpdatedAt = null;
          } else {
            _tmpTeamUpdatedAt = _cursor.getString(_cursorIndexOfPortfolioHealthTeamUpdatedAt);
          }
          final Double _tmpTotalCustomers;
          if (_cursor.isNull(_cursorIndexOfPortfolioHealthTotalCustomers)) {
            _tmpTotalCustomers = null;
          } else {
            // Totals are read as doubles, matching bindDouble on the write side.
            _tmpTotalCustomers = _cursor.getDouble(_cursorIndexOfPortfolioHealthTotalCustomers);
          }
          final Double _tmpTotalQualityCustomers;
          if (_cursor.isNull(_cursorIndexOfPortfolioHealthTotalQualityCustomers)) {
            _tmpTotalQualityCustomers = null;
          } else {
            _tmpTotalQualityCustomers = _cursor.getDouble(_cursorIndexOfPortfolioHealthTotalQualityCustomers);
          }
          final Double _tmpTotalNonQualityCustomers;
          if (_cursor.isNull(_cursorIndexOfPortfolioHealthTotalNonQualityCustomers)) {
            _tmpTotalNonQualityCustomers = null;
          } else {
            _tmpTotalNonQualityCustomers = _cursor.getDouble(_cursorIndexOfPortfolioHealthTotalNonQualityCustomers);
          }
          final Double _tmpPercentageInactivityRate;
          if (_cursor.isNull(_cursorIndexOfPortfolioHealthPercentageInactivityRate)) {
            _tmpPercentageInactivityRate = null;
          } else {
            _tmpPercentageInactivityRate = _cursor.getDouble(_cursorIndexOfPortfolioHealthPercentageInactivityRate);
          }
          final Double _tmpPercentageQualityCustomers;
          if (_cursor.isNull(_cursorIndexOfPortfolioHealthPercentageQualityCustomers)) {
            _tmpPercentageQualityCustomers = null;
          } else {
            _tmpPercentageQualityCustomers = _cursor.getDouble(_cursorIndexOfPortfolioHealthPercentageQualityCustomers);
          }
          // The arguments follow the same order as the portfolio columns in the insert statement,
          // with level first and percentageQualityCustomers last.
          _tmpPortfolioHealth = new PortfolioHealthEntity(_tmpLevel,_tmpTeamLevel,_tmpCustomersToNextLevel,_tmpUpdatedAt,_tmpTeamUpdatedAt,_tmpTotalCustomers,_tmpTotalQualityCustomers,_tmpTotalNonQualityCustomers,_tmpPercentageInactivityRate,_tmpPercentageQualityCustomers);
        }
        // The rebuilt contractor gets null portfolio health when the check above found every
        // portfolio column NULL.
        _result = new ContractorEntity(_tmpContractorId,_tmpName,_tmpSurname,_tmpNumber,_tmpRoleCategory,_tmpLicences,_tmpTags,_tmpPhoneNumber,_tmpLocationId,_tmpPhoneCountryCode,_tmpCurrency,_tmpIsActive,_tmpPortfolioHealth);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and pooled query are closed and released even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists every stored contractor, with its licences, tags and portfolio health rebuilt.
  @Override
  public List<ContractorEntity> getContractors() {
    final String _sql = "SELECT * FROM contractor";
    // No WHERE clause and no bind slots: every contractor row, in the order SQLite returns them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, outside the loop, and reused for every row.
      final int _cursorIndexOfContractorId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractorId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfRoleCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "roleCategory");
      final int _cursorIndexOfLicences = CursorUtil.getColumnIndexOrThrow(_cursor, "licences");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfPhoneCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneCountryCode");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfPortfolioHealthLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_healthlevel");
      final int _cursorIndexOfPortfolioHealthTeamLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_healthteamLevel");
      final int _cursorIndexOfPortfolioHealthCustomersToNextLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_healthcustomersToNextLevel");
      final int _cursorIndexOfPortfolioHealthUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_healthupdatedAt");
      final int _cursorIndexOfPortfolioHealthTeamUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_healthteamUpdatedAt");
      final int _cursorIndexOfPortfolioHealthTotalCustomers = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_healthtotalCustomers");
      final int _cursorIndexOfPortfolioHealthTotalQualityCustomers = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_healthtotalQualityCustomers");
      final int _cursorIndexOfPortfolioHealthTotalNonQualityCustomers = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_healthtotalNonQualityCustomers");
      final int _cursorIndexOfPortfolioHealthPercentageInactivityRate = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_healthpercentageInactivityRate");
      final int _cursorIndexOfPortfolioHealthPercentageQualityCustomers = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_healthpercentageQualityCustomers");
      // Sized from the row count up front. An empty table gives an empty list, never null.
      final List<ContractorEntity> _result = new ArrayList<ContractorEntity>(_cursor.getCount());
      // Each row is decoded with the same null and conversion rules as getContractorById.
      while(_cursor.moveToNext()) {
        final ContractorEntity _item;
        final long _tmpContractorId;
        _tmpContractorId = _cursor.getLong(_cursorIndexOfContractorId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpSurname;
        if (_cursor.isNull(_cursorIndexOfSurname)) {
          _tmpSurname = null;
        } else {
          _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
        }
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpRoleCategory;
        if (_cursor.isNull(_cursorIndexOfRoleCategory)) {
          _tmpRoleCategory = null;
        } else {
          _tmpRoleCategory = _cursor.getString(_cursorIndexOfRoleCategory);
        }
        final List<ContractorLicenceEntity> _tmpLicences;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLicences)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLicences);
        }
        // Licences are decoded per row, and a NULL column passes null to the converter.
        _tmpLicences = DataTypeConverter.contractorLicenseEntityStringToList(_tmp);
        final List<String> _tmpTags;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = DataTypeConverter.stringToList(_tmp_1);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final Integer _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          // The isNull check keeps a missing location as null instead of 0.
          _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        }
        final String _tmpPhoneCountryCode;
        if (_cursor.isNull(_cursorIndexOfPhoneCountryCode)) {
          _tmpPhoneCountryCode = null;
        } else {
          _tmpPhoneCountryCode = _cursor.getString(_cursorIndexOfPhoneCountryCode);
        }
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final Boolean _tmpIsActive;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        }
        // The same mapping as the write side: 1, 0 and NULL become true, false and null.
        _tmpIsActive = _tmp_2 == null ? null : _tmp_2 != 0;
        final PortfolioHealthEntity _tmpPortfolioHealth;
        // The same all-ten-NULL rule as in getContractorById, applied row by row.
        if (_cursor.isNull(_cursorIndexOfPortfolioHealthLevel) && _cursor.isNull(_cursorIndexOfPortfolioHealthTeamLevel) && _cursor.isNull(_cursorIndexOfPortfolioHealthCustomersToNextLevel) && _cursor.isNull(_cursorIndexOfPortfolioHealthUpdatedAt) && _cursor.isNull(_cursorIndexOfPortfolioHealthTeamUpdatedAt) && _cursor.isNull(_cursorIndexOfPortfolioHealthTotalCustomers) && _cursor.isNull(_cursorIndexOfPortfolioHealthTotalQualityCustomers) && _cursor.isNull(_cursorIndexOfPortfolioHealthTotalNonQualityCustomers) && _cursor.isNull(_cursorIndexOfPortfolioHealthPercentageInactivityRate) && _cursor.isNull(_cursorIndexOfPortfolioHealthPercentageQualityCustomers)) {
          _tmpPortfolioHealth = null;
        } else {
          final String _tmpLevel;
          if (_cursor.isNull(_cursorIndexOfPortfolioHealthLevel)) {
            _tmpLevel = null;
          } else {
            _tmpLevel = _cursor.getString(_cursorIndexOfPortfolioHealthLevel);
          }
          final String _tmpTeamLevel;
          if (_cursor.isNull(_cursorIndexOfPortfolioHealthTeamLevel)) {
            _tmpTeamLevel = null;
          } else {
            _tmpTeamLevel = _cursor.getString(_cursorIndexOfPortfolioHealthTeamLevel);
          }
          final Integer _tmpCustomersToNextLevel;
          if (_cursor.isNull(_cursorIndexOfPortfolioHealthCustomersToNextLevel)) {
            _tmpCustomersToNextLevel = null;
          } else {
            _tmpCustomersToNextLevel = _cursor.getInt(_cursorIndexOfPortfolioHealthCustomersToNextLevel);
          }
          final String _tmpUpdatedAt;
          if (_cursor.isNull(_cursorIndexOfPortfolioHealthUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfPortfolioHealthUpdatedAt);
          }
          final String _tmpTeamUpdatedAt;
          if (_cursor.isNull(_cursorIndexOfPortfolioHealthTeamUpdatedAt)) {
            _tmpTeamUpdatedAt = null;
          } else {
            _tmpTeamUpdatedAt = _cursor.getString(_cursorIndexOfPortfolioHealthTeamUpdatedAt);
          }
          final Double _tmpTotalCustomers;
          if (_cursor.isNull(_cursorIndexOfPortfolioHealthTotalCustomers)) {
            _tmpTotalCustomers = null;
          } else {
            _tmpTotalCustomers = _cursor.getDouble(_cursorIndexOfPortfolioHealthTotalCustomers);
          }
          final Double _tmpTotalQualityCustomers;
          if (_cursor.isNull(_cursorIndexOfPortfolioHealthTotalQualityCustomers)) {
            _tmpTotalQualityCustomers = null;
          } else {
            _tmpTotalQualityCustomers = _cursor.getDouble(_cursorIndexOfPortfolioHealthTotalQualityCustomers);
          }
          final Double _tmpTotalNonQualityCustomers;
          if (_cursor.isNull(_cursorIndexOfPortfolioHealthTotalNonQualityCustomers)) {
            _tmpTotalNonQualityCustomers = null;
          } else {
            _tmpTotalNonQualityCustomers = _cursor.getDouble(_cursorIndexOfPortfolioHealthTotalNonQualityCustomers);
          }
          final Double _tmpPercentageInactivityRate;
          if (_cursor.isNull(_cursorIndexOfPortfolioHealthPercentageInactivityRate)) {
            _tmpPercentageInactivityRate = null;
          } else {
            _tmpPercentageInactivityRate = _cursor.getDouble(_cursorIndexOfPortfolioHealthPercentageInactivityRate);
          }
          final Double _tmpPercentageQualityCustomers;
          if (_cursor.isNull(_cursorIndexOfPortfolioHealthPercentageQualityCustomers)) {
            _tmpPercentageQualityCustomers = null;
          } else {
            _tmpPercentageQualityCustomers = _cursor.getDouble(_cursorIndexOfPortfolioHealthPercentageQualityCustomers);
          }
          // A partial group still builds an entity, with null for each column that is NULL.
          _tmpPortfolioHealth = new PortfolioHealthEntity(_tmpLevel,_tmpTeamLevel,_tmpCustomersToNextLevel,_tmpUpdatedAt,_tmpTeamUpdatedAt,_tmpTotalCustomers,_tmpTotalQualityCustomers,_tmpTotalNonQualityCustomers,_tmpPercentageInactivityRate,_tmpPercentageQualityCustomers);
        }
        // Built with the same argument order as getContractorById, so both reads agree on a row.
        _item = new ContractorEntity(_tmpContractorId,_tmpName,_tmpSurname,_tmpNumber,_tmpRoleCategory,_tmpLicences,_tmpTags,_tmpPhoneNumber,_tmpLocationId,_tmpPhoneCountryCode,_tmpCurrency,_tmpIsActive,_tmpPortfolioHealth);
        // Rows are appended in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and query are freed even when decoding a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Keeps only the contractors whose ids are given and deletes the rest. Worked case: with ids 1,
  // 2 and 3 stored and [1, 3] passed, only contractor 2 is deleted.
  @Override
  public void deleteContractorsByIds(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built on each call from three parts: the fixed prefix, the placeholders and the
    // closing parenthesis.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Ids in the list survive and every other row goes. An empty list produces NOT IN (), which
    // SQLite treats as true for every row, so every contractor is deleted.
    _stringBuilder.append("DELETE FROM contractor WHERE contractorId NOT IN (");
    final int _inputSize = ids.size();
    // Writes one comma-separated placeholder per id, so three ids give ?,?,? inside the
    // parentheses.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because the number of placeholders depends on the list size. A
    // list longer than SQLite's bound-parameter limit fails here.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds ids in list order, starting at index 1. A null id binds NULL, and since NOT IN with a
    // NULL in the list is never true, such a call deletes nothing.
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        // bindLong unboxes the id, and the null check above keeps that from throwing.
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The delete runs in its own transaction, committed only when setTransactionSuccessful is
    // reached.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally rolls back if the delete throws before the success mark.
      __db.endTransaction();
    }
  }

  // Empty because DataTypeConverter is used only through static calls, so no converter instance
  // has to be supplied.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
