package ee.pelrirex.data.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ee.pelrirex.data.db.DataTypeConverter;
import ee.pelrirex.data.model.AttachmentEntity;
import ee.pelrirex.data.model.SalesCaseEntity;
import ee.pelrirex.data.model.SalesHandoverDetails;
import ee.pelrirex.data.model.SalesHandoverEntity;
import ee.pelrirex.data.model.SalesHandoverItemData;
import ee.pelrirex.data.model.SalesOrderEntity;
import ee.pelrirex.data.model.SalesOrderItemData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SalesCaseDao_Impl implements SalesCaseDao {
  private final RoomDatabase __db;

  @Override
  public List<SalesCaseEntity> getRemoteSalesCasesNotOwnedByContractor(final int contractorId) {
    // NULL never compares unequal in SQL, so rows whose initiatedById is NULL are left out, and
    // rows whose remoteSalesCaseId is 0 or NULL are left out too. Only cases that have a remote id
    // and a known initiator other than contractorId come back.
    final String _sql = "SELECT * FROM sales_case where initiatedById != ? AND remoteSalesCaseId != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contractorId);
    // Room rejects this blocking call when it is made inside a suspending transaction, so the
    // caller must not be running in one.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned and not copied first. null means the query takes
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up once before the loop. getColumnIndexOrThrow throws if the table
      // lacks any of them, so a schema mismatch fails before any row is mapped.
      final int _cursorIndexOfLocalSalesCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "localSalesCaseId");
      final int _cursorIndexOfRemoteSalesCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteSalesCaseId");
      final int _cursorIndexOfInitiatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "initiatedById");
      final int _cursorIndexOfSalesCaseRemoteCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesCaseRemoteCustomerId");
      final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentNumber");
      final int _cursorIndexOfClosedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "closedAt");
      final int _cursorIndexOfHandoverAt = CursorUtil.getColumnIndexOrThrow(_cursor, "handoverAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfSalesCaseUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "salesCaseUpdatedAt");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      final int _cursorIndexOfDpPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "dpPaid");
      final int _cursorIndexOfInstallationTechnicianRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "installationTechnicianRequired");
      final int _cursorIndexOfSystemNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNumber");
      final int _cursorIndexOfSalesCaseLocalCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesCaseLocalCustomerId");
      final int _cursorIndexOfBalanceSubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceSubunit");
      final int _cursorIndexOfIsDownpaymentPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownpaymentPaid");
      final int _cursorIndexOfIsPhotoComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhotoComplete");
      final int _cursorIndexOfIsPaymentComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaymentComplete");
      final int _cursorIndexOfIsDownpaymentRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownpaymentRequired");
      final int _cursorIndexOfHasFailureOnRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFailureOnRemote");
      final int _cursorIndexOfIsApplicationFormComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isApplicationFormComplete");
      final int _cursorIndexOfApplicationFormUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationFormUploadStatus");
      final int _cursorIndexOfIsHandoverPhotoComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isHandoverPhotoComplete");
      final int _cursorIndexOfIsCustomerNonEligibleOrderInProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomerNonEligibleOrderInProcess");
      final int _cursorIndexOfIsSecondCustomerPhotoComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isSecondCustomerPhotoComplete");
      // Embedded objects are stored as prefixed columns: "sales_order" for the order,
      // "sales_handover" for the handover, and "sales_handoverhandover_details_" for the nested
      // details.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_orderid");
      final int _cursorIndexOfCreatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_ordercreatedAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_orderupdatedAt");
      final int _cursorIndexOfSalesOrderItems = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_ordersalesOrderItems");
      final int _cursorIndexOfSystemForUpsellingId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_ordersystemForUpsellingId");
      final int _cursorIndexOfTotalUpfront = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_ordertotalUpfront");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_orderisComplete");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoverid");
      final int _cursorIndexOfOutgoingItems = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoveroutgoingItems");
      final int _cursorIndexOfAttachments_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoverattachments");
      final int _cursorIndexOfCreatedAt_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handovercreatedAt");
      final int _cursorIndexOfUpdatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoverupdatedAt");
      final int _cursorIndexOfSourceStockId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoversourceStockId");
      final int _cursorIndexOfIsComplete_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoverisComplete");
      final int _cursorIndexOfInstallationFundiId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoverhandover_details_installationFundiId");
      // Presized to the row count, so an empty result gives an empty list, never null.
      final List<SalesCaseEntity> _result = new ArrayList<SalesCaseEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SalesCaseEntity _item;
        final int _tmpLocalSalesCaseId;
        // Read with getInt and no null check, so every row is expected to hold a local id.
        _tmpLocalSalesCaseId = _cursor.getInt(_cursorIndexOfLocalSalesCaseId);
        final Integer _tmpRemoteSalesCaseId;
        if (_cursor.isNull(_cursorIndexOfRemoteSalesCaseId)) {
          _tmpRemoteSalesCaseId = null;
        } else {
          _tmpRemoteSalesCaseId = _cursor.getInt(_cursorIndexOfRemoteSalesCaseId);
        }
        final Integer _tmpInitiatedById;
        if (_cursor.isNull(_cursorIndexOfInitiatedById)) {
          _tmpInitiatedById = null;
        } else {
          _tmpInitiatedById = _cursor.getInt(_cursorIndexOfInitiatedById);
        }
        final Integer _tmpSalesCaseRemoteCustomerId;
        if (_cursor.isNull(_cursorIndexOfSalesCaseRemoteCustomerId)) {
          _tmpSalesCaseRemoteCustomerId = null;
        } else {
          _tmpSalesCaseRemoteCustomerId = _cursor.getInt(_cursorIndexOfSalesCaseRemoteCustomerId);
        }
        final String _tmpPaymentNumber;
        if (_cursor.isNull(_cursorIndexOfPaymentNumber)) {
          _tmpPaymentNumber = null;
        } else {
          _tmpPaymentNumber = _cursor.getString(_cursorIndexOfPaymentNumber);
        }
        final String _tmpClosedAt;
        if (_cursor.isNull(_cursorIndexOfClosedAt)) {
          _tmpClosedAt = null;
        } else {
          _tmpClosedAt = _cursor.getString(_cursorIndexOfClosedAt);
        }
        final String _tmpHandoverAt;
        if (_cursor.isNull(_cursorIndexOfHandoverAt)) {
          _tmpHandoverAt = null;
        } else {
          _tmpHandoverAt = _cursor.getString(_cursorIndexOfHandoverAt);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpSalesCaseUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfSalesCaseUpdatedAt)) {
          _tmpSalesCaseUpdatedAt = null;
        } else {
          _tmpSalesCaseUpdatedAt = _cursor.getString(_cursorIndexOfSalesCaseUpdatedAt);
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final List<AttachmentEntity> _tmpAttachments;
        // A NULL column reaches the converter as null, and whatever the converter returns for null
        // becomes the entity's attachment list.
        _tmpAttachments = DataTypeConverter.attachmentToList(_cursor.isNull(_cursorIndexOfAttachments) ? null : _cursor.getString(_cursorIndexOfAttachments));
        final boolean _tmpDpPaid;
        // Stored as an integer with no null check. 0 reads as false and any non-zero value as
        // true.
        _tmpDpPaid = _cursor.getInt(_cursorIndexOfDpPaid) != 0;
        final Boolean _tmpInstallationTechnicianRequired;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfInstallationTechnicianRequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfInstallationTechnicianRequired);
        }
        // Keeps three states: NULL becomes null, 0 becomes false, any other number becomes true.
        _tmpInstallationTechnicianRequired = _tmp == null ? null : _tmp != 0;
        final String _tmpSystemNumber;
        if (_cursor.isNull(_cursorIndexOfSystemNumber)) {
          _tmpSystemNumber = null;
        } else {
          _tmpSystemNumber = _cursor.getString(_cursorIndexOfSystemNumber);
        }
        final int _tmpLocalId;
        _tmpLocalId = _cursor.getInt(_cursorIndexOfSalesCaseLocalCustomerId);
        final long _tmpBalanceSubunit;
        _tmpBalanceSubunit = _cursor.getLong(_cursorIndexOfBalanceSubunit);
        final boolean _tmpIsDownpaymentPaid;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownpaymentPaid);
        _tmpIsDownpaymentPaid = _tmp_1 != 0;
        final boolean _tmpIsPhotoComplete;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPhotoComplete);
        _tmpIsPhotoComplete = _tmp_2 != 0;
        final boolean _tmpIsPaymentComplete;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPaymentComplete);
        _tmpIsPaymentComplete = _tmp_3 != 0;
        final boolean _tmpIsDpRequired;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsDownpaymentRequired);
        _tmpIsDpRequired = _tmp_4 != 0;
        final boolean _tmpHasFailureOnRemote;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHasFailureOnRemote);
        _tmpHasFailureOnRemote = _tmp_5 != 0;
        final boolean _tmpIsApplicationFormComplete;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsApplicationFormComplete);
        _tmpIsApplicationFormComplete = _tmp_6 != 0;
        final String _tmpApplicationFormUploadStatus;
        if (_cursor.isNull(_cursorIndexOfApplicationFormUploadStatus)) {
          _tmpApplicationFormUploadStatus = null;
        } else {
          _tmpApplicationFormUploadStatus = _cursor.getString(_cursorIndexOfApplicationFormUploadStatus);
        }
        final boolean _tmpIsHandoverPhotoComplete;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsHandoverPhotoComplete);
        _tmpIsHandoverPhotoComplete = _tmp_7 != 0;
        final boolean _tmpIsCustomerNonEligibleOrderInProcess;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsCustomerNonEligibleOrderInProcess);
        _tmpIsCustomerNonEligibleOrderInProcess = _tmp_8 != 0;
        final boolean _tmpIsSecondCustomerPhotoComplete;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsSecondCustomerPhotoComplete);
        _tmpIsSecondCustomerPhotoComplete = _tmp_9 != 0;
        final SalesOrderEntity _tmpSalesOrder;
        // The embedded sales order is null only when all seven of its prefixed columns are NULL.
        // If any one holds a value, an entity is built and the remaining columns become null, 0 or
        // false. For example, a row with only sales_orderisComplete = 0 yields an order with a
        // null id, totalUpfront 0 and isComplete false.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfSalesOrderItems) && _cursor.isNull(_cursorIndexOfSystemForUpsellingId) && _cursor.isNull(_cursorIndexOfTotalUpfront) && _cursor.isNull(_cursorIndexOfIsComplete)) {
          _tmpSalesOrder = null;
        } else {
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpCreatedAt_1;
          if (_cursor.isNull(_cursorIndexOfCreatedAt_1)) {
            _tmpCreatedAt_1 = null;
          } else {
            _tmpCreatedAt_1 = _cursor.getString(_cursorIndexOfCreatedAt_1);
          }
          final String _tmpUpdatedAt;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
          }
          final List<SalesOrderItemData> _tmpSalesOrderItems;
          _tmpSalesOrderItems = DataTypeConverter.salesOrderItemEntityToList(_cursor.isNull(_cursorIndexOfSalesOrderItems) ? null : _cursor.getString(_cursorIndexOfSalesOrderItems));
          final Integer _tmpSystemForUpsellingId;
          if (_cursor.isNull(_cursorIndexOfSystemForUpsellingId)) {
            _tmpSystemForUpsellingId = null;
          } else {
            _tmpSystemForUpsellingId = _cursor.getInt(_cursorIndexOfSystemForUpsellingId);
          }
          final long _tmpTotalUpfront;
          // totalUpfront is read without a null check even though the surrounding order may be
          // only partly filled.
          _tmpTotalUpfront = _cursor.getLong(_cursorIndexOfTotalUpfront);
          final boolean _tmpIsComplete;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsComplete);
          _tmpIsComplete = _tmp_10 != 0;
          _tmpSalesOrder = new SalesOrderEntity(_tmpId,_tmpCreatedAt_1,_tmpUpdatedAt,_tmpSalesOrderItems,_tmpSystemForUpsellingId,_tmpTotalUpfront,_tmpIsComplete);
        }
        final SalesHandoverEntity _tmpSalesHandover;
        // Same rule for the handover, over eight columns that include the nested
        // installationFundiId. A handover can therefore exist with null details, and a row whose
        // only non-NULL handover column is installationFundiId still gets a handover.
        if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfOutgoingItems) && _cursor.isNull(_cursorIndexOfAttachments_1) && _cursor.isNull(_cursorIndexOfCreatedAt_2) && _cursor.isNull(_cursorIndexOfUpdatedAt_1) && _cursor.isNull(_cursorIndexOfSourceStockId) && _cursor.isNull(_cursorIndexOfIsComplete_1) && _cursor.isNull(_cursorIndexOfInstallationFundiId)) {
          _tmpSalesHandover = null;
        } else {
          final Integer _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
          }
          final List<SalesHandoverItemData> _tmpOutgoingItems;
          _tmpOutgoingItems = DataTypeConverter.salesHandoverItemToList(_cursor.isNull(_cursorIndexOfOutgoingItems) ? null : _cursor.getString(_cursorIndexOfOutgoingItems));
          final List<AttachmentEntity> _tmpAttachments_1;
          _tmpAttachments_1 = DataTypeConverter.attachmentToList(_cursor.isNull(_cursorIndexOfAttachments_1) ? null : _cursor.getString(_cursorIndexOfAttachments_1));
          final String _tmpCreatedAt_2;
          if (_cursor.isNull(_cursorIndexOfCreatedAt_2)) {
            _tmpCreatedAt_2 = null;
          } else {
            _tmpCreatedAt_2 = _cursor.getString(_cursorIndexOfCreatedAt_2);
          }
          final String _tmpUpdatedAt_1;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt_1)) {
            _tmpUpdatedAt_1 = null;
          } else {
            _tmpUpdatedAt_1 = _cursor.getString(_cursorIndexOfUpdatedAt_1);
          }
          final Integer _tmpSourceStockId;
          if (_cursor.isNull(_cursorIndexOfSourceStockId)) {
            _tmpSourceStockId = null;
          } else {
            _tmpSourceStockId = _cursor.getInt(_cursorIndexOfSourceStockId);
          }
          final boolean _tmpIsComplete_1;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfIsComplete_1);
          _tmpIsComplete_1 = _tmp_11 != 0;
          final SalesHandoverDetails _tmpHandover_details;
          // The details object exists only when its single column is non-NULL, so details are null
          // whenever installationFundiId is NULL, even inside a non-null handover.
          if (!(_cursor.isNull(_cursorIndexOfInstallationFundiId))) {
            final Integer _tmpInstallationFundiId;
            if (_cursor.isNull(_cursorIndexOfInstallationFundiId)) {
              _tmpInstallationFundiId = null;
            } else {
              _tmpInstallationFundiId = _cursor.getInt(_cursorIndexOfInstallationFundiId);
            }
            _tmpHandover_details = new SalesHandoverDetails(_tmpInstallationFundiId);
          } else {
            _tmpHandover_details = null;
          }
          _tmpSalesHandover = new SalesHandoverEntity(_tmpId_1,_tmpOutgoingItems,_tmpAttachments_1,_tmpCreatedAt_2,_tmpUpdatedAt_1,_tmpHandover_details,_tmpSourceStockId,_tmpIsComplete_1);
        }
        // Arguments follow the SalesCaseEntity constructor order, not the column order. The sales
        // order and handover come right after attachments and before dpPaid, so a reordered
        // constructor needs this call changed to match.
        _item = new SalesCaseEntity(_tmpLocalSalesCaseId,_tmpRemoteSalesCaseId,_tmpInitiatedById,_tmpSalesCaseRemoteCustomerId,_tmpPaymentNumber,_tmpClosedAt,_tmpHandoverAt,_tmpCreatedAt,_tmpSalesCaseUpdatedAt,_tmpComment,_tmpAttachments,_tmpSalesOrder,_tmpSalesHandover,_tmpDpPaid,_tmpInstallationTechnicianRequired,_tmpSystemNumber,_tmpLocalId,_tmpBalanceSubunit,_tmpIsDownpaymentPaid,_tmpIsPhotoComplete,_tmpIsPaymentComplete,_tmpIsDpRequired,_tmpHasFailureOnRemote,_tmpIsApplicationFormComplete,_tmpApplicationFormUploadStatus,_tmpIsHandoverPhotoComplete,_tmpIsCustomerNonEligibleOrderInProcess,_tmpIsSecondCustomerPhotoComplete);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement sit in finally, so a mapping exception
      // still frees both. The statement goes back to Room's shared pool and must not be used after
      // release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteSalesCasesByIds(final List<Integer> localSalesCaseIdsToDelete) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM sales_case WHERE localSalesCaseId IN (");
    final int _inputSize = localSalesCaseIdsToDelete.size();
    // A list of 3 ids gives "IN (?,?,?)". An empty list gives "IN ()", which SQLite accepts and
    // which matches no row. A list longer than SQLite's host parameter limit makes
    // compileStatement fail.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholders are 1-based and bound in list iteration order. A null element binds NULL, which
    // matches no row, because IN never matches NULL.
    for (Integer _item : localSalesCaseIdsToDelete) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the delete back, so either all listed rows go or none do.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * This DAO declares no type converters to be supplied. DataTypeConverter is called directly
   * through its static methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
