/*
 * Stores and reads sales price records in one SQLite table through Room, flattening an optional
 * loan plan template into nine prefixed columns of the same row. Writes go through an insertion
 * adapter that binds twenty-one parameters per entity, and through a shared statement that empties
 * the table; both run inside a database transaction. Each of the three read methods runs a SELECT,
 * resolves every column index once, then rebuilds SalesPriceEntity objects row by row. Every
 * method works on the single RoomDatabase held in __db and first asserts that no suspending
 * transaction is active.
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
import ee.pelrirex.data.model.SalesLoanPlanTemplateEntity;
import ee.pelrirex.data.model.SalesPriceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SalesPriceDao_Impl implements SalesPriceDao {
  /**
   * Database that owns the connection and transactions; every statement and query in this class
   * runs against it.
   */
  private final RoomDatabase __db;

  /**
   * Turns one SalesPriceEntity into one INSERT OR REPLACE row; it is built once in the constructor
   * and reused for every insert call.
   */
  private final EntityInsertionAdapter<SalesPriceEntity> __insertionAdapterOfSalesPriceEntity;

  /**
   * Reusable statement that deletes every row of sales_price; callers must acquire it before use
   * and release it afterwards so it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Builds both statement helpers against the given database; no SQL runs here, the queries are
   * only supplied for later use.
   */
  public SalesPriceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSalesPriceEntity = new EntityInsertionAdapter<SalesPriceEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter indexes used in bind below: 1 to 12 are the
        // price's own columns and 13 to 21 are the embedded loan plan template. With OR REPLACE, a
        // row that conflicts on a uniqueness constraint is deleted and replaced instead of making
        // the insert fail.
        return "INSERT OR REPLACE INTO `sales_price` (`id`,`name`,`available`,`currency`,`priceSubunit`,`downPaymentConfirmationRequired`,`paymentType`,`sales_product_id`,`isCollateralNeeded`,`surveyTemplateId`,`creditScore`,`compatiblePaymentTypes`,`loan_plan_templateid`,`loan_plan_templateloanSubunit`,`loan_plan_templatedownPaymentSubunit`,`loan_plan_templatedownpaymentDays`,`loan_plan_templateinstallmentPeriodDays`,`loan_plan_templateinstallmentPeriods`,`loan_plan_templateinstallmentPeriodType`,`loan_plan_templateinstallmentSubunit`,`loan_plan_templateloanPeriodDays`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SalesPriceEntity value) {
        // Each bind index must match the column position in createQuery; moving a column in one
        // place without the other silently writes values into the wrong column.
        stmt.bindLong(1, value.getId());
        // Reference-typed values are checked for null and bound with bindNull, because the string
        // and number binders take a value to write.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0; the read methods treat any
        // non-zero value as true.
        _tmp = value.getAvailable() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getCurrency() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrency());
        }
        stmt.bindLong(5, value.getPriceSubunit());
        final int _tmp_1;
        _tmp_1 = value.getDownPaymentConfirmationRequired() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getPaymentType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPaymentType());
        }
        stmt.bindLong(8, value.getSalesProductId());
        final int _tmp_2;
        _tmp_2 = value.isCollateralNeeded() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        if (value.getSurveyTemplateId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSurveyTemplateId());
        }
        if (value.getCreditScore() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getCreditScore());
        }
        // The list of compatible payment types is stored as one text column;
        // DataTypeConverter.listToString produces that text, and stringToList in the read methods
        // turns it back.
        final List<String> _tmp_3 = value.getCompatiblePaymentTypes();
        final String _tmp_4 = DataTypeConverter.listToString(_tmp_3);
        // A null result from the converter is written as SQL NULL rather than as text.
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        // The template's fields are written into columns 13 to 21 of the same row instead of a
        // separate table.
        final SalesLoanPlanTemplateEntity _tmpLoanPlanTemplate = value.getLoanPlanTemplate();
        if (_tmpLoanPlanTemplate != null) {
          stmt.bindLong(13, _tmpLoanPlanTemplate.getId());
          stmt.bindLong(14, _tmpLoanPlanTemplate.getLoanSubunit());
          stmt.bindLong(15, _tmpLoanPlanTemplate.getDownPaymentSubunit());
          // The day and period counts are bound as doubles, so they are stored as floating-point
          // values and read back with getDouble.
          stmt.bindDouble(16, _tmpLoanPlanTemplate.getDownpaymentDays());
          stmt.bindDouble(17, _tmpLoanPlanTemplate.getInstallmentPeriodDays());
          stmt.bindDouble(18, _tmpLoanPlanTemplate.getInstallmentPeriods());
          if (_tmpLoanPlanTemplate.getInstallmentPeriodType() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpLoanPlanTemplate.getInstallmentPeriodType());
          }
          stmt.bindLong(20, _tmpLoanPlanTemplate.getInstallmentSubunit());
          stmt.bindDouble(21, _tmpLoanPlanTemplate.getLoanPeriodDays());
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }
    };
    // Statement with no parameters that clears the whole table; it takes no filter, so every sales
    // price row is removed.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sales_price";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces each entity in the list and returns the row ids in the same order as the
   * list, e.g. two entities give an array of two ids.
   */
  @Override
  public Long[] insertSalesPrices(final List<SalesPriceEntity> salesPrices) {
    // Throws if the caller is inside a coroutine transaction, because this blocking call would run
    // on another connection and could deadlock.
    __db.assertNotSuspendingTransaction();
    // Wrapping all inserts in one transaction makes the batch all-or-nothing: if any insert
    // throws, nothing from this call is kept.
    __db.beginTransaction();
    try {
      // The adapter binds and executes the insert once per entity and collects each returned row
      // id as a boxed Long.
      final Long[] _result = __insertionAdapterOfSalesPriceEntity.insertAndReturnIdsArrayBox(salesPrices);
      // Marking success before endTransaction is what commits the batch; if an exception skips
      // this line, endTransaction rolls everything back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure so that the transaction begun above is always closed.
      __db.endTransaction();
    }
  }

  /**
   * Removes every row from sales_price inside its own transaction.
   */
  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins and handed back only in the
    // finally block, so no other caller can use it while this delete runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // Runs the DELETE; the count of affected rows that it returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement returns to the shared pool even when the
      // delete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Reads every row of sales_price into a new list; an empty table gives an empty list, not null.
   */
  @Override
  public List<SalesPriceEntity> getSalesPrices() {
    final String _sql = "SELECT * FROM sales_price";
    // The query has no placeholders, so it is acquired with zero arguments; the statement is
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly with no cancellation signal; the cursor must be closed in the
    // finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws here,
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfPriceSubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "priceSubunit");
      final int _cursorIndexOfDownPaymentConfirmationRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "downPaymentConfirmationRequired");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfSalesProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_product_id");
      final int _cursorIndexOfIsCollateralNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollateralNeeded");
      final int _cursorIndexOfSurveyTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyTemplateId");
      final int _cursorIndexOfCreditScore = CursorUtil.getColumnIndexOrThrow(_cursor, "creditScore");
      final int _cursorIndexOfCompatiblePaymentTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "compatiblePaymentTypes");
      final int _cursorIndexOfLoanPlanTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_plan_templateid");
      final int _cursorIndexOfLoanPlanTemplateLoanSubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_plan_templateloanSubunit");
      final int _cursorIndexOfLoanPlanTemplateDownPaymentSubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_plan_templatedownPaymentSubunit");
      final int _cursorIndexOfLoanPlanTemplateDownpaymentDays = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_plan_templatedownpaymentDays");
      final int _cursorIndexOfLoanPlanTemplateInstallmentPeriodDays = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_plan_templateinstallmentPeriodDays");
      final int _cursorIndexOfLoanPlanTemplateInstallmentPeriods = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_plan_templateinstallmentPeriods");
      final int _cursorIndexOfLoanPlanTemplateInstallmentPeriodType = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_plan_templateinstallmentPeriodType");
      final int _cursorIndexOfLoanPlanTemplateInstallmentSubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_plan_templateinstallmentSubunit");
      final int _cursorIndexOfLoanPlanTemplateLoanPeriodDays = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_plan_templateloanPeriodDays");
      // The list is sized from the cursor's row count so it does not need to grow while rows are
      // added.
      final List<SalesPriceEntity> _result = new ArrayList<SalesPriceEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty cursor skips the loop and returns the
      // empty list.
      while (_cursor.moveToNext()) {
        final SalesPriceEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // The stored integer becomes a boolean by comparing with zero, e.g. 1 gives true, 0 gives
        // false.
        final boolean _tmpAvailable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAvailable);
        _tmpAvailable = _tmp != 0;
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final long _tmpPriceSubunit;
        _tmpPriceSubunit = _cursor.getLong(_cursorIndexOfPriceSubunit);
        final boolean _tmpDownPaymentConfirmationRequired;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDownPaymentConfirmationRequired);
        _tmpDownPaymentConfirmationRequired = _tmp_1 != 0;
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        final int _tmpSalesProductId;
        _tmpSalesProductId = _cursor.getInt(_cursorIndexOfSalesProductId);
        final boolean _tmpIsCollateralNeeded;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCollateralNeeded);
        _tmpIsCollateralNeeded = _tmp_2 != 0;
        // Nullable columns are checked with isNull first, so an SQL NULL becomes a Java null
        // instead of a zero.
        final Integer _tmpSurveyTemplateId;
        if (_cursor.isNull(_cursorIndexOfSurveyTemplateId)) {
          _tmpSurveyTemplateId = null;
        } else {
          _tmpSurveyTemplateId = _cursor.getInt(_cursorIndexOfSurveyTemplateId);
        }
        final Double _tmpCreditScore;
        if (_cursor.isNull(_cursorIndexOfCreditScore)) {
          _tmpCreditScore = null;
        } else {
          _tmpCreditScore = _cursor.getDouble(_cursorIndexOfCreditScore);
        }
        // A NULL text value is passed on to stringToList as null; what that converter returns for
        // null decides what the entity holds.
        final List<String> _tmpCompatiblePaymentTypes;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCompatiblePaymentTypes)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCompatiblePaymentTypes);
        }
        _tmpCompatiblePaymentTypes = DataTypeConverter.stringToList(_tmp_3);
        final SalesLoanPlanTemplateEntity _tmpLoanPlanTemplate;
        // The template is null only when all nine prefixed columns are NULL; if even one holds a
        // value, e.g. only the template id, a template object is built from the whole set of
        // columns.
        if (_cursor.isNull(_cursorIndexOfLoanPlanTemplateId) && _cursor.isNull(_cursorIndexOfLoanPlanTemplateLoanSubunit) && _cursor.isNull(_cursorIndexOfLoanPlanTemplateDownPaymentSubunit) && _cursor.isNull(_cursorIndexOfLoanPlanTemplateDownpaymentDays) && _cursor.isNull(_cursorIndexOfLoanPlanTemplateInstallmentPeriodDays) && _cursor.isNull(_cursorIndexOfLoanPlanTemplateInstallmentPeriods) && _cursor.isNull(_cursorIndexOfLoanPlanTemplateInstallmentPeriodType) && _cursor.isNull(_cursorIndexOfLoanPlanTemplateInstallmentSubunit) && _cursor.isNull(_cursorIndexOfLoanPlanTemplateLoanPeriodDays)) {
          _tmpLoanPlanTemplate = null;
        } else {
          // Each template field is read with the same getter type it was bound with: ids and
          // subunits as integers, day and period counts as doubles.
          final int _tmpId_1;
          _tmpId_1 = _cursor.getInt(_cursorIndexOfLoanPlanTemplateId);
          final long _tmpLoanSubunit;
          _tmpLoanSubunit = _cursor.getLong(_cursorIndexOfLoanPlanTemplateLoanSubunit);
          final long _tmpDownPaymentSubunit;
          _tmpDownPaymentSubunit = _cursor.getLong(_cursorIndexOfLoanPlanTemplateDownPaymentSubunit);
          final double _tmpDownpaymentDays;
          _tmpDownpaymentDays = _cursor.getDouble(_cursorIndexOfLoanPlanTemplateDownpaymentDays);
          final double _tmpInstallmentPeriodDays;
          _tmpInstallmentPeriodDays = _cursor.getDouble(_cursorIndexOfLoanPlanTemplateInstallmentPeriodDays);
          final double _tmpInstallmentPeriods;
          _tmpInstallmentPeriods = _cursor.getDouble(_cursorIndexOfLoanPlanTemplateInstallmentPeriods);
          final String _tmpInstallmentPeriodType;
          // Only the period type is checked for NULL among the template fields, because it is the
          // one reference type here.
          if (_cursor.isNull(_cursorIndexOfLoanPlanTemplateInstallmentPeriodType)) {
            _tmpInstallmentPeriodType = null;
          } else {
            _tmpInstallmentPeriodType = _cursor.getString(_cursorIndexOfLoanPlanTemplateInstallmentPeriodType);
          }
          final long _tmpInstallmentSubunit;
          _tmpInstallmentSubunit = _cursor.getLong(_cursorIndexOfLoanPlanTemplateInstallmentSubunit);
          final double _tmpLoanPeriodDays;
          _tmpLoanPeriodDays = _cursor.getDouble(_cursorIndexOfLoanPlanTemplateLoanPeriodDays);
          _tmpLoanPlanTemplate = new SalesLoanPlanTemplateEntity(_tmpId_1,_tmpLoanSubunit,_tmpDownPaymentSubunit,_tmpDownpaymentDays,_tmpInstallmentPeriodDays,_tmpInstallmentPeriods,_tmpInstallmentPeriodType,_tmpInstallmentSubunit,_tmpLoanPeriodDays);
        }
        // The constructor's argument order differs from the column order: the loan plan template
        // is the sixth argument, after the price subunit, and not the last.
        _item = new SalesPriceEntity(_tmpId,_tmpName,_tmpAvailable,_tmpCurrency,_tmpPriceSubunit,_tmpLoanPlanTemplate,_tmpDownPaymentConfirmationRequired,_tmpPaymentType,_tmpSalesProductId,_tmpIsCollateralNeeded,_tmpSurveyTemplateId,_tmpCreditScore,_tmpCompatiblePaymentTypes);
        _result.add(_item);
      }
      // The list is returned inside the try block, so the cursor and statement are still closed
      // afterwards by the finally block.
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees them even when a column lookup
      // or conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one sales price by its id column and returns it, or null when no row matches.
   */
  @Override
  public SalesPriceEntity getSalesPriceById(final int salesPriceId) {
    final String _sql = "SELECT * FROM sales_price WHERE id = ?";
    // The query is acquired with room for one argument, matching its single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder indexes start at 1, so the id is bound to the first and only argument.
    _statement.bindLong(_argIndex, salesPriceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfPriceSubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "priceSubunit");
      final int _cursorIndexOfDownPaymentConfirmationRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "downPaymentConfirmationRequired");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfSalesProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_product_id");
      final int _cursorIndexOfIsCollateralNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollateralNeeded");
      final int _cursorIndexOfSurveyTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyTemplateId");
      final int _cursorIndexOfCreditScore = CursorUtil.getColumnIndexOrThrow(_cursor, "creditScore");
      final int _cursorIndexOfCompatiblePaymentTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "compatiblePaymentTypes");
      final int _cursorIndexOfLoanPlanTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_plan_templateid");
      final int _cursorIndexOfLoanPlanTemplateLoanSubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_plan_templateloanSubunit");
      final int _cursorIndexOfLoanPlanTemplateDownPaymentSubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_plan_templatedownPaymentSubunit");
      final int _cursorIndexOfLoanPlanTemplateDownpaymentDays = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_plan_templatedownpaymentDays");
      final int _cursorIndexOfLoanPlanTemplateInstallmentPeriodDays = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_plan_templateinstallmentPeriodDays");
      final int _cursorIndexOfLoanPlanTemplateInstallmentPeriods = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_plan_templateinstallmentPeriods");
      final int _cursorIndexOfLoanPlanTemplateInstallmentPeriodType = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_plan_templateinstallmentPeriodType");
      final int _cursorIndexOfLoanPlanTemplateInstallmentSubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_plan_templateinstallmentSubunit");
      final int _cursorIndexOfLoanPlanTemplateLoanPeriodDays = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_plan_templateloanPeriodDays");
      final SalesPriceEntity _result;
      // Only the first row is read; if the query returned more than one row, the rest would be
      // ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpAvailable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAvailable);
        _tmpAvailable = _tmp != 0;
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final long _tmpPriceSubunit;
        _tmpPriceSubunit = _cursor.getLong(_cursorIndexOfPriceSubunit);
        final boolean _tmpDownPaymentConfirmationRequired;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDownPaymentConfirmationRequired);
        _tmpDownPaymentConfirmationRequired = _tmp_1 != 0;
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        final int _tmpSalesProductId;
        _tmpSalesProductId = _cursor.getInt(_cursorIndexOfSalesProductId);
        final boolean _tmpIsCollateralNeeded;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCollateralNeeded);
        _tmpIsCollateralNeeded = _tmp_2 != 0;
        final Integer _tmpSurveyTemplateId;
        if (_cursor.isNull(_cursorIndexOfSurveyTemplateId)) {
          _tmpSurveyTemplateId = null;
        } else {
          _tmpSurveyTemplateId = _cursor.getInt(_cursorIndexOfSurveyTemplateId);
        }
        final Double _tmpCreditScore;
        if (_cursor.isNull(_cursorIndexOfCreditScore)) {
          _tmpCreditScore = null;
        } else {
          _tmpCreditScore = _cursor.getDouble(_cursorIndexOfCreditScore);
        }
        final List<String> _tmpCompatiblePaymentTypes;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCompatiblePaymentTypes)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCompatiblePaymentTypes);
        }
        _tmpCompatiblePaymentTypes = DataTypeConverter.stringToList(_tmp_3);
        final SalesLoanPlanTemplateEntity _tmpLoanPlanTemplate;
        // The same all-columns-NULL test as in getSalesPrices decides whether the result carries a
        // template.
        if (_cursor.isNull(_cursorIndexOfLoanPlanTemplateId) && _cursor.isNull(_cursorIndexOfLoanPlanTemplateLoanSubunit) && _cursor.isNull(_cursorIndexOfLoanPlanTemplateDownPaymentSubunit) && _cursor.isNull(_cursorIndexOfLoanPlanTemplateDownpaymentDays) && _cursor.isNull(_cursorIndexOfLoanPlanTemplateInstallmentPeriodDays) && _cursor.isNull(_cursorIndexOfLoanPlanTemplateInstallmentPeriods) && _cursor.isNull(_cursorIndexOfLoanPlanTemplateInstallmentPeriodType) && _cursor.isNull(_cursorIndexOfLoanPlanTemplateInstallmentSubunit) && _cursor.isNull(_cursorIndexOfLoanPlanTemplateLoanPeriodDays)) {
          _tmpLoanPlanTemplate = null;
        } else {
          final int _tmpId_1;
          _tmpId_1 = _cursor.getInt(_cursorIndexOfLoanPlanTemplateId);
          final long _tmpLoanSubunit;
          _tmpLoanSubunit = _cursor.getLong(_cursorIndexOfLoanPlanTemplateLoanSubunit);
          final long _tmpDownPaymentSubunit;
          _tmpDownPaymentSubunit = _cursor.getLong(_cursorIndexOfLoanPlanTemplateDownPaymentSubunit);
          final double _tmpDownpaymentDays;
          _tmpDownpaymentDays = _cursor.getDouble(_cursorIndexOfLoanPlanTemplateDownpaymentDays);
          final double _tmpInstallmentPeriodDays;
          _tmpInstallmentPeriodDays = _cursor.getDouble(_cursorIndexOfLoanPlanTemplateInstallmentPeriodDays);
          final double _tmpInstallmentPeriods;
          _tmpInstallmentPeriods = _cursor.getDouble(_cursorIndexOfLoanPlanTemplateInstallmentPeriods);
          final String _tmpInstallmentPeriodType;
          if (_cursor.isNull(_cursorIndexOfLoanPlanTemplateInstallmentPeriodType)) {
            _tmpInstallmentPeriodType = null;
          } else {
            _tmpInstallmentPeriodType = _cursor.getString(_cursorIndexOfLoanPlanTemplateInstallmentPeriodType);
          }
          final long _tmpInstallmentSubunit;
          _tmpInstallmentSubunit = _cursor.getLong(_cursorIndexOfLoanPlanTemplateInstallmentSubunit);
          final double _tmpLoanPeriodDays;
          _tmpLoanPeriodDays = _cursor.getDouble(_cursorIndexOfLoanPlanTemplateLoanPeriodDays);
          _tmpLoanPlanTemplate = new SalesLoanPlanTemplateEntity(_tmpId_1,_tmpLoanSubunit,_tmpDownPaymentSubunit,_tmpDownpaymentDays,_tmpInstallmentPeriodDays,_tmpInstallmentPeriods,_tmpInstallmentPeriodType,_tmpInstallmentSubunit,_tmpLoanPeriodDays);
        }
        // The entity is assembled here only when a row exists; otherwise the else branch below
        // leaves the result null.
        _result = new SalesPriceEntity(_tmpId,_tmpName,_tmpAvailable,_tmpCurrency,_tmpPriceSubunit,_tmpLoanPlanTemplate,_tmpDownPaymentConfirmationRequired,_tmpPaymentType,_tmpSalesProductId,_tmpIsCollateralNeeded,_tmpSurveyTemplateId,_tmpCreditScore,_tmpCompatiblePaymentTypes);
      } else {
        // No matching row gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      // Returning from inside try still runs the finally block, so the cursor is closed on both
      // the found and the not-found path.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every sales price whose sales_product_id column equals the given id; no match gives an
   * empty list.
   */
  @Override
  public List<SalesPriceEntity> getSalesPricesBySalesProductId(final int salesProductId) {
    final String _sql = "SELECT * FROM sales_price WHERE sales_product_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The product id is bound to the single placeholder in the WHERE clause.
    _statement.bindLong(_argIndex, salesProductId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfPriceSubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "priceSubunit");
      final int _cursorIndexOfDownPaymentConfirmationRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "downPaymentConfirmationRequired");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfSalesProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_product_id");
      final int _cursorIndexOfIsCollateralNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollateralNeeded");
      final int _cursorIndexOfSurveyTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyTemplateId");
      final int _cursorIndexOfCreditScore = CursorUtil.getColumnIndexOrThrow(_cursor, "creditScore");
      final int _cursorIndexOfCompatiblePaymentTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "compatiblePaymentTypes");
      final int _cursorIndexOfLoanPlanTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_plan_templateid");
      final int _cursorIndexOfLoanPlanTemplateLoanSubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_plan_templateloanSubunit");
      final int _cursorIndexOfLoanPlanTemplateDownPaymentSubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_plan_templatedownPaymentSubunit");
      final int _cursorIndexOfLoanPlanTemplateDownpaymentDays = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_plan_templatedownpaymentDays");
      final int _cursorIndexOfLoanPlanTemplateInstallmentPeriodDays = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_plan_templateinstallmentPeriodDays");
      final int _cursorIndexOfLoanPlanTemplateInstallmentPeriods = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_plan_templateinstallmentPeriods");
      final int _cursorIndexOfLoanPlanTemplateInstallmentPeriodType = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_plan_templateinstallmentPeriodType");
      final int _cursorIndexOfLoanPlanTemplateInstallmentSubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_plan_templateinstallmentSubunit");
      final int _cursorIndexOfLoanPlanTemplateLoanPeriodDays = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_plan_templateloanPeriodDays");
      // The list holds exactly the matching rows, in whatever order the query returns them, since
      // the SQL has no ORDER BY.
      final List<SalesPriceEntity> _result = new ArrayList<SalesPriceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SalesPriceEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpAvailable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAvailable);
        _tmpAvailable = _tmp != 0;
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final long _tmpPriceSubunit;
        _tmpPriceSubunit = _cursor.getLong(_cursorIndexOfPriceSubunit);
        final boolean _tmpDownPaymentConfirmationRequired;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDownPaymentConfirmationRequired);
        _tmpDownPaymentConfirmationRequired = _tmp_1 != 0;
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        final int _tmpSalesProductId;
        _tmpSalesProductId = _cursor.getInt(_cursorIndexOfSalesProductId);
        final boolean _tmpIsCollateralNeeded;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCollateralNeeded);
        _tmpIsCollateralNeeded = _tmp_2 != 0;
        final Integer _tmpSurveyTemplateId;
        if (_cursor.isNull(_cursorIndexOfSurveyTemplateId)) {
          _tmpSurveyTemplateId = null;
        } else {
          _tmpSurveyTemplateId = _cursor.getInt(_cursorIndexOfSurveyTemplateId);
        }
        final Double _tmpCreditScore;
        if (_cursor.isNull(_cursorIndexOfCreditScore)) {
          _tmpCreditScore = null;
        } else {
          _tmpCreditScore = _cursor.getDouble(_cursorIndexOfCreditScore);
        }
        final List<String> _tmpCompatiblePaymentTypes;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCompatiblePaymentTypes)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCompatiblePaymentTypes);
        }
        _tmpCompatiblePaymentTypes = DataTypeConverter.stringToList(_tmp_3);
        final SalesLoanPlanTemplateEntity _tmpLoanPlanTemplate;
        // A row whose nine template columns are all NULL yields a price with a null template, as
        // in the other read methods.
        if (_cursor.isNull(_cursorIndexOfLoanPlanTemplateId) && _cursor.isNull(_cursorIndexOfLoanPlanTemplateLoanSubunit) && _cursor.isNull(_cursorIndexOfLoanPlanTemplateDownPaymentSubunit) && _cursor.isNull(_cursorIndexOfLoanPlanTemplateDownpaymentDays) && _cursor.isNull(_cursorIndexOfLoanPlanTemplateInstallmentPeriodDays) && _cursor.isNull(_cursorIndexOfLoanPlanTemplateInstallmentPeriods) && _cursor.isNull(_cursorIndexOfLoanPlanTemplateInstallmentPeriodType) && _cursor.isNull(_cursorIndexOfLoanPlanTemplateInstallmentSubunit) && _cursor.isNull(_cursorIndexOfLoanPlanTemplateLoanPeriodDays)) {
          _tmpLoanPlanTemplate = null;
        } else {
          final int _tmpId_1;
          _tmpId_1 = _cursor.getInt(_cursorIndexOfLoanPlanTemplateId);
          final long _tmpLoanSubunit;
          _tmpLoanSubunit = _cursor.getLong(_cursorIndexOfLoanPlanTemplateLoanSubunit);
          final long _tmpDownPaymentSubunit;
          _tmpDownPaymentSubunit = _cursor.getLong(_cursorIndexOfLoanPlanTemplateDownPaymentSubunit);
          final double _tmpDownpaymentDays;
          _tmpDownpaymentDays = _cursor.getDouble(_cursorIndexOfLoanPlanTemplateDownpaymentDays);
          final double _tmpInstallmentPeriodDays;
          _tmpInstallmentPeriodDays = _cursor.getDouble(_cursorIndexOfLoanPlanTemplateInstallmentPeriodDays);
          final double _tmpInstallmentPeriods;
          _tmpInstallmentPeriods = _cursor.getDouble(_cursorIndexOfLoanPlanTemplateInstallmentPeriods);
          final String _tmpInstallmentPeriodType;
          if (_cursor.isNull(_cursorIndexOfLoanPlanTemplateInstallmentPeriodType)) {
            _tmpInstallmentPeriodType = null;
          } else {
            _tmpInstallmentPeriodType = _cursor.getString(_cursorIndexOfLoanPlanTemplateInstallmentPeriodType);
          }
          final long _tmpInstallmentSubunit;
          _tmpInstallmentSubunit = _cursor.getLong(_cursorIndexOfLoanPlanTemplateInstallmentSubunit);
          final double _tmpLoanPeriodDays;
          _tmpLoanPeriodDays = _cursor.getDouble(_cursorIndexOfLoanPlanTemplateLoanPeriodDays);
          _tmpLoanPlanTemplate = new SalesLoanPlanTemplateEntity(_tmpId_1,_tmpLoanSubunit,_tmpDownPaymentSubunit,_tmpDownpaymentDays,_tmpInstallmentPeriodDays,_tmpInstallmentPeriods,_tmpInstallmentPeriodType,_tmpInstallmentSubunit,_tmpLoanPeriodDays);
        }
        // Each row's entity is built with the same argument order as in getSalesPrices, with the
        // template as the sixth argument.
        _item = new SalesPriceEntity(_tmpId,_tmpName,_tmpAvailable,_tmpCurrency,_tmpPriceSubunit,_tmpLoanPlanTemplate,_tmpDownPaymentConfirmationRequired,_tmpPaymentType,_tmpSalesProductId,_tmpIsCollateralNeeded,_tmpSurveyTemplateId,_tmpCreditScore,_tmpCompatiblePaymentTypes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: this DAO declares no type converters to be supplied to it, and it calls
   * DataTypeConverter through static methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
