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
 * Maps sales_case rows to SalesCaseEntity. The embedded order and handover columns are read under
 * their prefixed names, such as "sales_orderid" and "sales_handoverisComplete", so they don't
 * clash with the case's own createdAt and attachments.
 */
public final class SalesCaseDao_Impl implements SalesCaseDao {
  private final RoomDatabase __db;

  @Override
  public SalesCaseEntity getSalesCaseByRemoteId(final int id) {
    final String _sql = "SELECT * FROM sales_case where remoteSalesCaseId = ?";
    // The statement is borrowed from Room's shared pool with one bind slot and must be released
    // after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes are 1-based. The int id is widened to long for SQLite.
    _statement.bindLong(_argIndex, id);
    // Room throws here if this blocking call runs inside a suspending transaction, where it could
    // deadlock on the connection.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory. null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved before the first row is read. A renamed or missing column
      // throws IllegalArgumentException here, even when the query matches no rows.
      final int _cursorIndexOfLocalSalesCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "localSalesCaseId");
      final int _cursorIndexOfRemoteSalesCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteSalesCaseId");
      final int _cursorIndexOfInitiatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "initiatedById");
      final int _cursorIndexOfSalesCaseRemoteCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesCaseRemoteCustomerId");
      final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentNumber");
      final int _cursorIndexOfClosedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "closedAt");
      final int _cursorIndexOfHandoverAt = CursorUtil.getColumnIndexOrThrow(_cursor, "handoverAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      // The case's own update time lives in "salesCaseUpdatedAt", not "updatedAt". Keep this name
      // in step with the entity's column mapping.
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "salesCaseUpdatedAt");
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_orderid");
      final int _cursorIndexOfCreatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_ordercreatedAt");
      final int _cursorIndexOfUpdatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_orderupdatedAt");
      final int _cursorIndexOfSalesOrderItems = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_ordersalesOrderItems");
      final int _cursorIndexOfSystemForUpsellingId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_ordersystemForUpsellingId");
      final int _cursorIndexOfTotalUpfront = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_ordertotalUpfront");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_orderisComplete");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoverid");
      final int _cursorIndexOfOutgoingItems = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoveroutgoingItems");
      final int _cursorIndexOfAttachments_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoverattachments");
      final int _cursorIndexOfCreatedAt_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handovercreatedAt");
      final int _cursorIndexOfUpdatedAt_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoverupdatedAt");
      final int _cursorIndexOfSourceStockId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoversourceStockId");
      final int _cursorIndexOfIsComplete_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoverisComplete");
      final int _cursorIndexOfInstallationFundiId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoverhandover_details_installationFundiId");
      final SalesCaseEntity _result;
      // Only the first matching row is mapped, and any further rows with the same remote id are
      // ignored. No match returns null instead of throwing.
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
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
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
        // The converter is called even when the column is NULL. Whether the list then comes back
        // null or empty depends on DataTypeConverter.
        _tmpAttachments = DataTypeConverter.attachmentToList(_tmp);
        final boolean _tmpDpPaid;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDpPaid);
        // Booleans are stored as integers, and any non-zero value, such as 2 or -1, maps to true.
        _tmpDpPaid = _tmp_1 != 0;
        final Boolean _tmpInstallationTechnicianRequired;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfInstallationTechnicianRequired)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfInstallationTechnicianRequired);
        }
        // This flag is tri-state. NULL stays null, distinct from false, while any non-zero integer
        // reads as true.
        if (_tmp_2 == null) {
          _tmpInstallationTechnicianRequired = null;
        } else {
          _tmpInstallationTechnicianRequired = _tmp_2 != 0;
        }
        final String _tmpSystemNumber;
        if (_cursor.isNull(_cursorIndexOfSystemNumber)) {
          _tmpSystemNumber = null;
        } else {
          _tmpSystemNumber = _cursor.getString(_cursorIndexOfSystemNumber);
        }
        final int _tmpSalesCaseLocalCustomerId;
        // The local customer id is read as a primitive int with no NULL check, unlike the remote
        // customer id above.
        _tmpSalesCaseLocalCustomerId = _cursor.getInt(_cursorIndexOfSalesCaseLocalCustomerId);
        final long _tmpBalanceSubunit;
        // The balance is read as a 64-bit long, so values past the int range, for example
        // 3,000,000,000, come through intact.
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
        // The embedded order is null only when all seven of its columns are NULL. If even one
        // column has a value, an order object is built. Its total and completion flag are read
        // with no NULL check, so they take whatever the cursor returns for NULL.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfUpdatedAt_1) && _cursor.isNull(_cursorIndexOfSalesOrderItems) && _cursor.isNull(_cursorIndexOfSystemForUpsellingId) && _cursor.isNull(_cursorIndexOfTotalUpfront) && _cursor.isNull(_cursorIndexOfIsComplete)) {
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
          final String _tmpUpdatedAt_1;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt_1)) {
            _tmpUpdatedAt_1 = null;
          } else {
            _tmpUpdatedAt_1 = _cursor.getString(_cursorIndexOfUpdatedAt_1);
          }
          final List<SalesOrderItemData> _tmpSalesOrderItems;
          final String _tmp_12;
          if (_cursor.isNull(_cursorIndexOfSalesOrderItems)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getString(_cursorIndexOfSalesOrderItems);
          }
          _tmpSalesOrderItems = DataTypeConverter.salesOrderItemEntityToList(_tmp_12);
          final Integer _tmpSystemForUpsellingId;
          if (_cursor.isNull(_cursorIndexOfSystemForUpsellingId)) {
            _tmpSystemForUpsellingId = null;
          } else {
            _tmpSystemForUpsellingId = _cursor.getInt(_cursorIndexOfSystemForUpsellingId);
          }
          final long _tmpTotalUpfront;
          _tmpTotalUpfront = _cursor.getLong(_cursorIndexOfTotalUpfront);
          final boolean _tmpIsComplete;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsComplete);
          _tmpIsComplete = _tmp_13 != 0;
          _tmpSalesOrder = new SalesOrderEntity(_tmpId,_tmpCreatedAt_1,_tmpUpdatedAt_1,_tmpSalesOrderItems,_tmpSystemForUpsellingId,_tmpTotalUpfront,_tmpIsComplete);
        }
        final SalesHandoverEntity _tmpSalesHandover;
        // The embedded handover is null only when all eight of its columns are NULL, including the
        // nested installationFundiId. A row with just a fundi id still produces a handover whose
        // other fields are null or defaulted.
        if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfOutgoingItems) && _cursor.isNull(_cursorIndexOfAttachments_1) && _cursor.isNull(_cursorIndexOfCreatedAt_2) && _cursor.isNull(_cursorIndexOfUpdatedAt_2) && _cursor.isNull(_cursorIndexOfSourceStockId) && _cursor.isNull(_cursorIndexOfIsComplete_1) && _cursor.isNull(_cursorIndexOfInstallationFundiId)) {
          _tmpSalesHandover = null;
        } else {
          final Integer _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
          }
          final List<SalesHandoverItemData> _tmpOutgoingItems;
          final String _tmp_14;
          if (_cursor.isNull(_cursorIndexOfOutgoingItems)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getString(_cursorIndexOfOutgoingItems);
          }
          _tmpOutgoingItems = DataTypeConverter.salesHandoverItemToList(_tmp_14);
          final List<AttachmentEntity> _tmpAttachments_1;
          final String _tmp_15;
          if (_cursor.isNull(_cursorIndexOfAttachments_1)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getString(_cursorIndexOfAttachments_1);
          }
          _tmpAttachments_1 = DataTypeConverter.attachmentToList(_tmp_15);
          final String _tmpCreatedAt_2;
          if (_cursor.isNull(_cursorIndexOfCreatedAt_2)) {
            _tmpCreatedAt_2 = null;
          } else {
            _tmpCreatedAt_2 = _cursor.getString(_cursorIndexOfCreatedAt_2);
          }
          final String _tmpUpdatedAt_2;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt_2)) {
            _tmpUpdatedAt_2 = null;
          } else {
            _tmpUpdatedAt_2 = _cursor.getString(_cursorIndexOfUpdatedAt_2);
          }
          final Integer _tmpSourceStockId;
          if (_cursor.isNull(_cursorIndexOfSourceStockId)) {
            _tmpSourceStockId = null;
          } else {
            _tmpSourceStockId = _cursor.getInt(_cursorIndexOfSourceStockId);
          }
          final boolean _tmpIsComplete_1;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfIsComplete_1);
          _tmpIsComplete_1 = _tmp_16 != 0;
          final SalesHandoverDetails _tmpHandoverDetails;
          // Details exist only when installationFundiId is not NULL, so a non-null
          // SalesHandoverDetails always carries a non-null id. Callers can't tell "no details"
          // apart from "details without an id".
          if (!_cursor.isNull(_cursorIndexOfInstallationFundiId)) {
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
          _tmpSalesHandover = new SalesHandoverEntity(_tmpId_1,_tmpOutgoingItems,_tmpAttachments_1,_tmpCreatedAt_2,_tmpUpdatedAt_2,_tmpHandoverDetails,_tmpSourceStockId,_tmpIsComplete_1);
        }
        // The argument order here follows the SalesCaseEntity constructor, not the column read
        // order. Order and handover come right after attachments. Reordering constructor
        // parameters without updating this call silently swaps values of the same type.
        _result = new SalesCaseEntity(_tmpLocalSalesCaseId,_tmpRemoteSalesCaseId,_tmpInitiatedById,_tmpSalesCaseRemoteCustomerId,_tmpPaymentNumber,_tmpClosedAt,_tmpHandoverAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpComment,_tmpAttachments,_tmpSalesOrder,_tmpSalesHandover,_tmpDpPaid,_tmpInstallationTechnicianRequired,_tmpSystemNumber,_tmpSalesCaseLocalCustomerId,_tmpBalanceSubunit,_tmpIsDownpaymentPaid,_tmpIsPhotoComplete,_tmpIsPaymentComplete,_tmpIsDownpaymentRequired,_tmpHasFailureOnRemote,_tmpIsApplicationFormComplete,_tmpApplicationFormUploadStatus,_tmpIsHandoverPhotoComplete,_tmpIsCustomerNonEligibleOrderInProcess,_tmpIsSecondCustomerPhotoComplete);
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
