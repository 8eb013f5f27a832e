/*
 * Persists and reads payment_account rows as PaymentAccountEntity objects through one
 * RoomDatabase. An insert adapter writes with INSERT OR REPLACE and turns an id of 0 into NULL. A
 * separate update adapter rewrites every column of the row whose id matches. Writes and deletes
 * each run inside a transaction that rolls back if the statement throws. Queries bind their
 * arguments, copy each cursor row into a new entity with nullable columns mapped to Java null,
 * then close the cursor and release the query in finally; the entity's remote customer id lives in
 * the customer_id column.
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

import ee.pelrirex.data.model.PaymentAccountEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PaymentAccountDao_Impl implements PaymentAccountDao {
  private final RoomDatabase __db;

  /**
   * Shared by the batch and single insert methods; its SQL and bind order are set in the
   * constructor.
   */
  private final EntityInsertionAdapter<PaymentAccountEntity> __insertionAdapterOfPaymentAccountEntity;

  /**
   * Used only by updatePaymentAccount, to rewrite the one row matched by id.
   */
  private final EntityDeletionOrUpdateAdapter<PaymentAccountEntity> __updateAdapterOfPaymentAccountEntity;

  /**
   * Compiled DELETE for the whole table, borrowed and returned by delete().
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public PaymentAccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentAccountEntity = new EntityInsertionAdapter<PaymentAccountEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL into id when the entity's id is 0, so a new entity leaves the
        // key to the table's own rule; any other id is written as given, and OR REPLACE then
        // replaces a row that already holds it. Example: id 0 is stored as NULL, while id 12 stays
        // 12.
        return "INSERT OR REPLACE INTO `payment_account` (`id`,`customer_id`,`systemNumber`,`paymentNumber`,`currency`,`balanceSubunit`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentAccountEntity value) {
        // Position 1 takes the raw id, which the nullif above may turn into NULL; positions 2 to 6
        // follow the column list and bind NULL for null getters.
        stmt.bindLong(1, value.getId());
        if (value.getRemoteCustomerId() == null) {
          stmt.bindNull(2);
        } else {
          // customer_id is filled from getRemoteCustomerId, so the column and property names
          // differ.
          stmt.bindLong(2, value.getRemoteCustomerId());
        }
        if (value.getSystemNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSystemNumber());
        }
        if (value.getPaymentNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPaymentNumber());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrency());
        }
        if (value.getBalanceSubunit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getBalanceSubunit());
        }
      }
    };
    this.__updateAdapterOfPaymentAccountEntity = new EntityDeletionOrUpdateAdapter<PaymentAccountEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw and undo this statement instead of replacing
        // rows; when no row has the id, nothing changes and no row is added.
        return "UPDATE OR ABORT `payment_account` SET `id` = ?,`customer_id` = ?,`systemNumber` = ?,`paymentNumber` = ?,`currency` = ?,`balanceSubunit` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentAccountEntity value) {
        // The id is bound twice, at 1 as the new value and at 7 for the WHERE clause, so the
        // updated row keeps its id.
        stmt.bindLong(1, value.getId());
        if (value.getRemoteCustomerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getRemoteCustomerId());
        }
        if (value.getSystemNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSystemNumber());
        }
        if (value.getPaymentNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPaymentNumber());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrency());
        }
        if (value.getBalanceSubunit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getBalanceSubunit());
        }
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM payment_account";
        return _query;
      }
    };
  }

  /**
   * Returns one boxed row id per element, in list order; the whole batch shares one transaction,
   * so a failure on any element rolls back the others.
   */
  @Override
  public Long[] insertPaymentAccounts(final List<PaymentAccountEntity> paymentAccounts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfPaymentAccountEntity.insertAndReturnIdsArrayBox(paymentAccounts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPaymentAccount(final PaymentAccountEntity paymentAccount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same adapter as the batch insert, but the row id is not passed back to the
      // caller.
      __insertionAdapterOfPaymentAccountEntity.insert(paymentAccount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePaymentAccount(final PaymentAccountEntity paymentAccount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE; the count of changed rows it gives back is
      // not used here.
      __updateAdapterOfPaymentAccountEntity.handle(paymentAccount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it in finally, so the statement returns
    // to its holder on failure too.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // No WHERE clause, so this empties payment_account.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<PaymentAccountEntity> getPaymentAccounts() {
    final String _sql = "SELECT * FROM payment_account";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory first, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once per query and throw if a column is missing, so a schema
      // change shows up here and not as wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRemoteCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfSystemNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNumber");
      final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentNumber");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfBalanceSubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceSubunit");
      final List<PaymentAccountEntity> _result = new ArrayList<PaymentAccountEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaymentAccountEntity _item;
        final int _tmpId;
        // Only id is read as a primitive; every other column is read after an isNull check, giving
        // Integer for customer_id, Long for balanceSubunit and String for the rest.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpRemoteCustomerId;
        if (_cursor.isNull(_cursorIndexOfRemoteCustomerId)) {
          _tmpRemoteCustomerId = null;
        } else {
          _tmpRemoteCustomerId = _cursor.getInt(_cursorIndexOfRemoteCustomerId);
        }
        final String _tmpSystemNumber;
        if (_cursor.isNull(_cursorIndexOfSystemNumber)) {
          _tmpSystemNumber = null;
        } else {
          _tmpSystemNumber = _cursor.getString(_cursorIndexOfSystemNumber);
        }
        final String _tmpPaymentNumber;
        if (_cursor.isNull(_cursorIndexOfPaymentNumber)) {
          _tmpPaymentNumber = null;
        } else {
          _tmpPaymentNumber = _cursor.getString(_cursorIndexOfPaymentNumber);
        }
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final Long _tmpBalanceSubunit;
        if (_cursor.isNull(_cursorIndexOfBalanceSubunit)) {
          _tmpBalanceSubunit = null;
        } else {
          _tmpBalanceSubunit = _cursor.getLong(_cursorIndexOfBalanceSubunit);
        }
        _item = new PaymentAccountEntity(_tmpId,_tmpRemoteCustomerId,_tmpSystemNumber,_tmpPaymentNumber,_tmpCurrency,_tmpBalanceSubunit);
        _result.add(_item);
      }
      // An empty table gives an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PaymentAccountEntity> getPaymentAccountsByRemoteCustomerId(final int remoteCustomerId) {
    // The int argument is bound as a long; accounts whose customer_id is NULL never match.
    final String _sql = "SELECT * FROM payment_account WHERE customer_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, remoteCustomerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRemoteCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfSystemNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNumber");
      final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentNumber");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfBalanceSubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceSubunit");
      final List<PaymentAccountEntity> _result = new ArrayList<PaymentAccountEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaymentAccountEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpRemoteCustomerId;
        if (_cursor.isNull(_cursorIndexOfRemoteCustomerId)) {
          _tmpRemoteCustomerId = null;
        } else {
          _tmpRemoteCustomerId = _cursor.getInt(_cursorIndexOfRemoteCustomerId);
        }
        final String _tmpSystemNumber;
        if (_cursor.isNull(_cursorIndexOfSystemNumber)) {
          _tmpSystemNumber = null;
        } else {
          _tmpSystemNumber = _cursor.getString(_cursorIndexOfSystemNumber);
        }
        final String _tmpPaymentNumber;
        if (_cursor.isNull(_cursorIndexOfPaymentNumber)) {
          _tmpPaymentNumber = null;
        } else {
          _tmpPaymentNumber = _cursor.getString(_cursorIndexOfPaymentNumber);
        }
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final Long _tmpBalanceSubunit;
        if (_cursor.isNull(_cursorIndexOfBalanceSubunit)) {
          _tmpBalanceSubunit = null;
        } else {
          _tmpBalanceSubunit = _cursor.getLong(_cursorIndexOfBalanceSubunit);
        }
        _item = new PaymentAccountEntity(_tmpId,_tmpRemoteCustomerId,_tmpSystemNumber,_tmpPaymentNumber,_tmpCurrency,_tmpBalanceSubunit);
        _result.add(_item);
      }
      // Zero matching accounts give an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PaymentAccountEntity getPaymentAccountByPaymentNumber(final String paymentNumber) {
    // LIMIT 1 keeps at most one row even if several accounts share the payment number; with no
    // ORDER BY, which of them comes back is not fixed.
    final String _sql = "SELECT * FROM payment_account WHERE paymentNumber = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null payment number binds NULL, and paymentNumber = NULL is never true in SQL, so the
    // method then returns null.
    if (paymentNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRemoteCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfSystemNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNumber");
      final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentNumber");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfBalanceSubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceSubunit");
      final PaymentAccountEntity _result;
      // Only the first row is mapped; with no match the result is null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpRemoteCustomerId;
        if (_cursor.isNull(_cursorIndexOfRemoteCustomerId)) {
          _tmpRemoteCustomerId = null;
        } else {
          _tmpRemoteCustomerId = _cursor.getInt(_cursorIndexOfRemoteCustomerId);
        }
        final String _tmpSystemNumber;
        if (_cursor.isNull(_cursorIndexOfSystemNumber)) {
          _tmpSystemNumber = null;
        } else {
          _tmpSystemNumber = _cursor.getString(_cursorIndexOfSystemNumber);
        }
        final String _tmpPaymentNumber;
        if (_cursor.isNull(_cursorIndexOfPaymentNumber)) {
          _tmpPaymentNumber = null;
        } else {
          _tmpPaymentNumber = _cursor.getString(_cursorIndexOfPaymentNumber);
        }
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final Long _tmpBalanceSubunit;
        if (_cursor.isNull(_cursorIndexOfBalanceSubunit)) {
          _tmpBalanceSubunit = null;
        } else {
          _tmpBalanceSubunit = _cursor.getLong(_cursorIndexOfBalanceSubunit);
        }
        _result = new PaymentAccountEntity(_tmpId,_tmpRemoteCustomerId,_tmpSystemNumber,_tmpPaymentNumber,_tmpCurrency,_tmpBalanceSubunit);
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
  public void deleteByRemoteCustomerIds(final List<Integer> ids) {
    // Unlike delete(), this statement is compiled on each call because its placeholder count
    // follows the list size: ids [3, 5, 9] give "... IN (?,?,?)".
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM payment_account WHERE customer_id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null element binds NULL, which matches no customer_id.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Arguments are bound before the transaction opens; only execution is wrapped, and a throw
    // rolls the deletion back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The entity needs no type converters, so this list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
