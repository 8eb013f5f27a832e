package ee.pelrirex.data.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import ee.pelrirex.data.db.DataTypeConverter;
import ee.pelrirex.data.model.AttachmentEntity;
import ee.pelrirex.data.model.SalesCaseEntity;
import ee.pelrirex.data.model.SalesHandoverDetails;
import ee.pelrirex.data.model.SalesHandoverEntity;
import ee.pelrirex.data.model.SalesHandoverItemData;
import ee.pelrirex.data.model.SalesOrderEntity;
import ee.pelrirex.data.model.SalesOrderItemData;
import java.util.List;

/**
 * Reads sales_case rows into SalesCaseEntity through the Room database, including the sales order
 * and handover embedded in the same row under prefixed column names.
 */
public final class SalesCaseDao_Impl implements SalesCaseDao {
  private final RoomDatabase __db;

  @Override
  public SalesCaseEntity getSalesCaseById(final int salesCaseId) {
    final String _sql = "SELECT * FROM sales_case where localSalesCaseId = ?";
    // Takes a pooled statement with one argument slot. It must be handed back through release() in
    // the finally block, whether the read succeeds or throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind positions start at 1, matching the single "?" in the SQL.
    _statement.bindLong(_argIndex, salesCaseId);
    // Room throws here when this blocking read runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query runs until it completes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // Embedded sales order columns carry the "sales_order" prefix. Renaming the prefix or a
      // field without matching the table makes getColumnIndexOrThrow throw.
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
      // The handover's nested details add a second prefix, "sales_handoverhandover_details_", in
      // front of the field name.
      final int _cursorIndexOfInstallationFundiId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoverhandover_details_installationFundiId");
      final SalesCaseEntity _result;
      // An empty result leaves the cursor unmoved and yields null. No columns are read in that
      // case.
      if (_cursor.moveToFirst()) {
        final int _tmpLocalSalesCaseId;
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
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAttachments)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAttachments);
        }
        _tmpAttachments = DataTypeConverter.attachmentToList(_tmp);
        final boolean _tmpDpPaid;
        final int _tmp_1;
        // Booleans are stored as integers, and any nonzero value counts as true. A NULL in this
        // non-null column reads as 0, which becomes false.
        _tmp_1 = _cursor.getInt(_cursorIndexOfDpPaid);
        _tmpDpPaid = _tmp_1 != 0;
        final Boolean _tmpInstallationTechnicianRequired;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfInstallationTechnicianRequired)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfInstallationTechnicianRequired);
        }
        // The nullable Boolean keeps three states: NULL gives null, 0 gives false, and any other
        // value, such as 2, gives true.
        _tmpInstallationTechnicianRequired = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpSystemNumber;
        if (_cursor.isNull(_cursorIndexOfSystemNumber)) {
          _tmpSystemNumber = null;
        } else {
          _tmpSystemNumber = _cursor.getString(_cursorIndexOfSystemNumber);
        }
        final int _tmpSalesCaseLocalCustomerId;
        // A NULL here reads as 0 instead of failing, because the field is a primitive int.
        _tmpSalesCaseLocalCustomerId = _cursor.getInt(_cursorIndexOfSalesCaseLocalCustomerId);
        final long _tmpBalanceSubunit;
        // The value is read as a long, so amounts beyond int range, such as 3000000000, survive
        // intact.
        _tmpBalanceSubunit = _cursor.getLong(_cursorIndexOfBalanceSubunit);
        final boolean _tmpIsDownpaymentPaid;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDownpaymentPaid);
        _tmpIsDownpaymentPaid = _tmp_3 != 0;
        final boolean _tmpIsPhotoComplete;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPhotoComplete);
        _tmpIsPhotoComplete = _tmp_4 != 0;
        final boolean _tmpIsPaymentComplete;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsPaymentComplete);
        _tmpIsPaymentComplete = _tmp_5 != 0;
        final boolean _tmpIsDownpaymentRequired;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDownpaymentRequired);
        _tmpIsDownpaymentRequired = _tmp_6 != 0;
        final boolean _tmpHasFailureOnRemote;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfHasFailureOnRemote);
        _tmpHasFailureOnRemote = _tmp_7 != 0;
        final boolean _tmpIsApplicationFormComplete;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsApplicationFormComplete);
        _tmpIsApplicationFormComplete = _tmp_8 != 0;
        final String _tmpApplicationFormUploadStatus;
        if (_cursor.isNull(_cursorIndexOfApplicationFormUploadStatus)) {
          _tmpApplicationFormUploadStatus = null;
        } else {
          _tmpApplicationFormUploadStatus = _cursor.getString(_cursorIndexOfApplicationFormUploadStatus);
        }
        final boolean _tmpIsHandoverPhotoComplete;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsHandoverPhotoComplete);
        _tmpIsHandoverPhotoComplete = _tmp_9 != 0;
        final boolean _tmpIsCustomerNonEligibleOrderInProcess;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsCustomerNonEligibleOrderInProcess);
        _tmpIsCustomerNonEligibleOrderInProcess = _tmp_10 != 0;
        final boolean _tmpIsSecondCustomerPhotoComplete;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsSecondCustomerPhotoComplete);
        _tmpIsSecondCustomerPhotoComplete = _tmp_11 != 0;
        final SalesOrderEntity _tmpSalesOrder;
        final boolean _tmp_12;
        // The sales order is null only when every one of its seven columns is NULL. A single
        // non-null column, such as isComplete = 0, produces an object whose other fields may be
        // null.
        _tmp_12 = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfSalesOrderItems) && _cursor.isNull(_cursorIndexOfSystemForUpsellingId) && _cursor.isNull(_cursorIndexOfTotalUpfront) && _cursor.isNull(_cursorIndexOfIsComplete);
        if (_tmp_12) {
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
          final String _tmp_13;
          if (_cursor.isNull(_cursorIndexOfSalesOrderItems)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getString(_cursorIndexOfSalesOrderItems);
          }
          _tmpSalesOrderItems = DataTypeConverter.salesOrderItemEntityToList(_tmp_13);
          final Integer _tmpSystemForUpsellingId;
          if (_cursor.isNull(_cursorIndexOfSystemForUpsellingId)) {
            _tmpSystemForUpsellingId = null;
          } else {
            _tmpSystemForUpsellingId = _cursor.getInt(_cursorIndexOfSystemForUpsellingId);
          }
          final long _tmpTotalUpfront;
          // If the order exists but this column is NULL, totalUpfront reads as 0.
          _tmpTotalUpfront = _cursor.getLong(_cursorIndexOfTotalUpfront);
          final boolean _tmpIsComplete;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsComplete);
          _tmpIsComplete = _tmp_14 != 0;
          _tmpSalesOrder = new SalesOrderEntity(_tmpId,_tmpCreatedAt_1,_tmpUpdatedAt,_tmpSalesOrderItems,_tmpSystemForUpsellingId,_tmpTotalUpfront,_tmpIsComplete);
        }
        final SalesHandoverEntity _tmpSalesHandover;
        final boolean _tmp_15;
        // The handover is null only when all eight columns are NULL, including the nested
        // installationFundiId. A handover row that has only a fundi id still yields a handover.
        _tmp_15 = _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfOutgoingItems) && _cursor.isNull(_cursorIndexOfAttachments_1) && _cursor.isNull(_cursorIndexOfCreatedAt_2) && _cursor.isNull(_cursorIndexOfUpdatedAt_1) && _cursor.isNull(_cursorIndexOfSourceStockId) && _cursor.isNull(_cursorIndexOfIsComplete_1) && _cursor.isNull(_cursorIndexOfInstallationFundiId);
        if (_tmp_15) {
          _tmpSalesHandover = null;
        } else {
          final Integer _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
          }
          final List<SalesHandoverItemData> _tmpOutgoingItems;
          final String _tmp_16;
          if (_cursor.isNull(_cursorIndexOfOutgoingItems)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _cursor.getString(_cursorIndexOfOutgoingItems);
          }
          _tmpOutgoingItems = DataTypeConverter.salesHandoverItemToList(_tmp_16);
          final List<AttachmentEntity> _tmpAttachments_1;
          final String _tmp_17;
          if (_cursor.isNull(_cursorIndexOfAttachments_1)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getString(_cursorIndexOfAttachments_1);
          }
          _tmpAttachments_1 = DataTypeConverter.attachmentToList(_tmp_17);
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
          final int _tmp_18;
          _tmp_18 = _cursor.getInt(_cursorIndexOfIsComplete_1);
          _tmpIsComplete_1 = _tmp_18 != 0;
          final SalesHandoverDetails _tmpHandoverDetails;
          final boolean _tmp_19;
          // The nested details object is created only when installationFundiId is non-null.
          // Otherwise handoverDetails stays null even though the handover itself exists.
          _tmp_19 = !_cursor.isNull(_cursorIndexOfInstallationFundiId);
          if (_tmp_19) {
            final Integer _tmpInstallationFundiId;
            if (_cursor.isNull(_cursorIndexOfInstallationFundiId)) {
              _tmpInstallationFundiId = null;
            } else {
              _tmpInstallationFundiId = _cursor.getInt(_cursorIndexOfInstallationFundiId);
            }
            _tmpHandoverDetails = new SalesHandoverDetails(_tmpInstallationFundiId);
          } else {
            _tmpHandoverDetails = null;
          }
          _tmpSalesHandover = new SalesHandoverEntity(_tmpId_1,_tmpOutgoingItems,_tmpAttachments_1,_tmpCreatedAt_2,_tmpUpdatedAt_1,_tmpHandoverDetails,_tmpSourceStockId,_tmpIsComplete_1);
        }
        // Arguments must follow the constructor's parameter order, not the column order. Here
        // salesOrder and salesHandover come right after attachments and before dpPaid.
        _result = new SalesCaseEntity(_tmpLocalSalesCaseId,_tmpRemoteSalesCaseId,_tmpInitiatedById,_tmpSalesCaseRemoteCustomerId,_tmpPaymentNumber,_tmpClosedAt,_tmpHandoverAt,_tmpCreatedAt,_tmpSalesCaseUpdatedAt,_tmpComment,_tmpAttachments,_tmpSalesOrder,_tmpSalesHandover,_tmpDpPaid,_tmpInstallationTechnicianRequired,_tmpSystemNumber,_tmpSalesCaseLocalCustomerId,_tmpBalanceSubunit,_tmpIsDownpaymentPaid,_tmpIsPhotoComplete,_tmpIsPaymentComplete,_tmpIsDownpaymentRequired,_tmpHasFailureOnRemote,_tmpIsApplicationFormComplete,_tmpApplicationFormUploadStatus,_tmpIsHandoverPhotoComplete,_tmpIsCustomerNonEligibleOrderInProcess,_tmpIsSecondCustomerPhotoComplete);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
