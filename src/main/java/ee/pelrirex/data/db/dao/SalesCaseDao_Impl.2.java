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
import ee.pelrirex.data.model.AttachmentEntity;
import ee.pelrirex.data.model.SalesCaseEntity;
import ee.pelrirex.data.model.SalesHandoverDetails;
import ee.pelrirex.data.model.SalesHandoverEntity;
import ee.pelrirex.data.model.SalesHandoverItemData;
import ee.pelrirex.data.model.SalesOrderEntity;
import ee.pelrirex.data.model.SalesOrderItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SalesCaseDao over a RoomDatabase. Each write runs in its own transaction, so a call
 * either fully applies or leaves the table unchanged. Reads build each SalesCaseEntity together
 * with its embedded sales order and handover.
 */
public final class SalesCaseDao_Impl implements SalesCaseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SalesCaseEntity> __insertionAdapterOfSalesCaseEntity;

  private final EntityDeletionOrUpdateAdapter<SalesCaseEntity> __updateAdapterOfSalesCaseEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSalesCaseById;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  @Override
  public List<Long> insertSalesCases(final List<SalesCaseEntity> salesCases) {
    // This blocking call must not run inside a suspending transaction; Room throws here if it
    // does.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in the same order as the input list. If any insert throws,
      // setTransactionSuccessful is skipped and the whole batch rolls back.
      final List<Long> _result = __insertionAdapterOfSalesCaseEntity.insertAndReturnIdsList(salesCases);
      // This must be the last step that can fail before returning. Anything that throws after it
      // would still be committed.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits only if the transaction was marked successful; otherwise it rolls back. Running in
      // finally ensures a thrown insert never leaves the transaction open.
      __db.endTransaction();
    }
  }

  @Override
  public long insertSalesCase(final SalesCaseEntity salesCase) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row.
      final long _result = __insertionAdapterOfSalesCaseEntity.insertAndReturnId(salesCase);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSalesCase(final SalesCaseEntity salesCase) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches the row by primary key. If no row matches, nothing changes and no error is raised,
      // because the affected-row count is discarded.
      __updateAdapterOfSalesCaseEntity.handle(salesCase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSalesCaseById(final int salesCaseId) {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared between calls. It must be released in finally, or the next
    // acquire cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSalesCaseById.acquire();
    // Index 1 is the statement's only placeholder. The int id widens to long without loss.
    _stmt.bindLong(1, salesCaseId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is not handed to another caller while
      // this transaction is still open.
      __preparedStmtOfDeleteSalesCaseById.release(_stmt);
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // This statement takes no bound arguments, so it affects the same rows on every call.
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
  public List<SalesCaseEntity> getSalesCases() {
    final String _sql = "SELECT * FROM sales_case";
    // Zero bind arguments, since the query has no placeholders. The pooled query is released in
    // the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read on the calling thread, so this must not run on the main thread unless the
    // database allows main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolving every index up front makes a renamed or missing column throw before any row is
      // read. Embedded columns carry their prefix, so the order's id is "sales_orderid" and the
      // fundi id is "sales_handoverhandover_details_installationFundiId".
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
      final int _cursorIndexOfSalesOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_orderid");
      final int _cursorIndexOfSalesOrderCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_ordercreatedAt");
      final int _cursorIndexOfSalesOrderUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_orderupdatedAt");
      final int _cursorIndexOfSalesOrderItems = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_ordersalesOrderItems");
      final int _cursorIndexOfSalesOrderSystemForUpsellingId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_ordersystemForUpsellingId");
      final int _cursorIndexOfSalesOrderTotalUpfront = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_ordertotalUpfront");
      final int _cursorIndexOfSalesOrderIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_orderisComplete");
      final int _cursorIndexOfSalesHandoverId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoverid");
      final int _cursorIndexOfSalesHandoverOutgoingItems = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoveroutgoingItems");
      final int _cursorIndexOfSalesHandoverAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoverattachments");
      final int _cursorIndexOfSalesHandoverCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handovercreatedAt");
      final int _cursorIndexOfSalesHandoverUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoverupdatedAt");
      final int _cursorIndexOfSalesHandoverSourceStockId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoversourceStockId");
      final int _cursorIndexOfSalesHandoverIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoverisComplete");
      final int _cursorIndexOfSalesHandoverHandoverDetailsInstallationFundiId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoverhandover_details_installationFundiId");
      // Capacity is set to the row count. An empty table yields an empty list, never null.
      final List<SalesCaseEntity> _result = new ArrayList<SalesCaseEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SalesCaseEntity _item;
        final int _tmpLocalSalesCaseId;
        // Read as a primitive int with no NULL check, so this column is expected to always hold a
        // value.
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
        // The converter receives null when the column is NULL. Whether that becomes null or an
        // empty list depends on DataTypeConverter.
        _tmpAttachments = DataTypeConverter.attachmentToList(_tmp);
        final boolean _tmpDpPaid;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDpPaid);
        // Any non-zero integer counts as true, so a stored 2 reads as true just like 1.
        _tmpDpPaid = _tmp_1 != 0;
        // Nullable Boolean with three states: NULL gives null, 0 gives false, and any other
        // integer gives true.
        final Boolean _tmpInstallationTechnicianRequired;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfInstallationTechnicianRequired)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfInstallationTechnicianRequired);
        }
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
        _tmpSalesCaseLocalCustomerId = _cursor.getInt(_cursorIndexOfSalesCaseLocalCustomerId);
        final long _tmpBalanceSubunit;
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
        // The embedded sales order becomes null only when every one of its seven columns is NULL.
        // If any one of them has a value, a SalesOrderEntity is built, even when its id is NULL.
        if (!(_cursor.isNull(_cursorIndexOfSalesOrderId) && _cursor.isNull(_cursorIndexOfSalesOrderCreatedAt) && _cursor.isNull(_cursorIndexOfSalesOrderUpdatedAt) && _cursor.isNull(_cursorIndexOfSalesOrderItems) && _cursor.isNull(_cursorIndexOfSalesOrderSystemForUpsellingId) && _cursor.isNull(_cursorIndexOfSalesOrderTotalUpfront) && _cursor.isNull(_cursorIndexOfSalesOrderIsComplete))) {
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfSalesOrderId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfSalesOrderId);
          }
          final String _tmpCreatedAt_1;
          if (_cursor.isNull(_cursorIndexOfSalesOrderCreatedAt)) {
            _tmpCreatedAt_1 = null;
          } else {
            _tmpCreatedAt_1 = _cursor.getString(_cursorIndexOfSalesOrderCreatedAt);
          }
          final String _tmpUpdatedAt;
          if (_cursor.isNull(_cursorIndexOfSalesOrderUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfSalesOrderUpdatedAt);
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
          if (_cursor.isNull(_cursorIndexOfSalesOrderSystemForUpsellingId)) {
            _tmpSystemForUpsellingId = null;
          } else {
            _tmpSystemForUpsellingId = _cursor.getInt(_cursorIndexOfSalesOrderSystemForUpsellingId);
          }
          final long _tmpTotalUpfront;
          // totalUpfront and isComplete are read without a NULL check. When the order is present
          // but either column is NULL, the Cursor contract leaves the returned value
          // implementation-defined.
          _tmpTotalUpfront = _cursor.getLong(_cursorIndexOfSalesOrderTotalUpfront);
          final boolean _tmpIsComplete;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfSalesOrderIsComplete);
          _tmpIsComplete = _tmp_13 != 0;
          _tmpSalesOrder = new SalesOrderEntity(_tmpId, _tmpCreatedAt_1, _tmpUpdatedAt, _tmpSalesOrderItems, _tmpSystemForUpsellingId, _tmpTotalUpfront, _tmpIsComplete);
        } else {
          _tmpSalesOrder = null;
        }
        final SalesHandoverEntity _tmpSalesHandover;
        // The handover follows the same all-NULL rule over its eight columns, including the nested
        // handover details column. A handover with only an installationFundiId stored still yields
        // a SalesHandoverEntity, with every other field null or zero.
        if (!(_cursor.isNull(_cursorIndexOfSalesHandoverId) && _cursor.isNull(_cursorIndexOfSalesHandoverOutgoingItems) && _cursor.isNull(_cursorIndexOfSalesHandoverAttachments) && _cursor.isNull(_cursorIndexOfSalesHandoverCreatedAt) && _cursor.isNull(_cursorIndexOfSalesHandoverUpdatedAt) && _cursor.isNull(_cursorIndexOfSalesHandoverSourceStockId) && _cursor.isNull(_cursorIndexOfSalesHandoverIsComplete) && _cursor.isNull(_cursorIndexOfSalesHandoverHandoverDetailsInstallationFundiId))) {
          final Integer _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfSalesHandoverId)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getInt(_cursorIndexOfSalesHandoverId);
          }
          final List<SalesHandoverItemData> _tmpOutgoingItems;
          final String _tmp_14;
          if (_cursor.isNull(_cursorIndexOfSalesHandoverOutgoingItems)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getString(_cursorIndexOfSalesHandoverOutgoingItems);
          }
          _tmpOutgoingItems = DataTypeConverter.salesHandoverItemToList(_tmp_14);
          final List<AttachmentEntity> _tmpAttachments_1;
          final String _tmp_15;
          if (_cursor.isNull(_cursorIndexOfSalesHandoverAttachments)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getString(_cursorIndexOfSalesHandoverAttachments);
          }
          _tmpAttachments_1 = DataTypeConverter.attachmentToList(_tmp_15);
          final String _tmpCreatedAt_2;
          if (_cursor.isNull(_cursorIndexOfSalesHandoverCreatedAt)) {
            _tmpCreatedAt_2 = null;
          } else {
            _tmpCreatedAt_2 = _cursor.getString(_cursorIndexOfSalesHandoverCreatedAt);
          }
          final String _tmpUpdatedAt_1;
          if (_cursor.isNull(_cursorIndexOfSalesHandoverUpdatedAt)) {
            _tmpUpdatedAt_1 = null;
          } else {
            _tmpUpdatedAt_1 = _cursor.getString(_cursorIndexOfSalesHandoverUpdatedAt);
          }
          final Integer _tmpSourceStockId;
          if (_cursor.isNull(_cursorIndexOfSalesHandoverSourceStockId)) {
            _tmpSourceStockId = null;
          } else {
            _tmpSourceStockId = _cursor.getInt(_cursorIndexOfSalesHandoverSourceStockId);
          }
          final boolean _tmpIsComplete_1;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfSalesHandoverIsComplete);
          _tmpIsComplete_1 = _tmp_16 != 0;
          final SalesHandoverDetails _tmpHandoverDetails;
          // The details object exists only when installationFundiId is non-NULL. A
          // SalesHandoverDetails saved with a null id therefore reads back as a null details
          // reference, not as an object holding null.
          if (!_cursor.isNull(_cursorIndexOfSalesHandoverHandoverDetailsInstallationFundiId)) {
            final Integer _tmpInstallationFundiId;
            if (_cursor.isNull(_cursorIndexOfSalesHandoverHandoverDetailsInstallationFundiId)) {
              _tmpInstallationFundiId = null;
            } else {
              _tmpInstallationFundiId = _cursor.getInt(_cursorIndexOfSalesHandoverHandoverDetailsInstallationFundiId);
            }
            _tmpHandoverDetails = new SalesHandoverDetails(_tmpInstallationFundiId);
          } else {
            _tmpHandoverDetails = null;
          }
          _tmpSalesHandover = new SalesHandoverEntity(_tmpId_1, _tmpOutgoingItems, _tmpAttachments_1, _tmpCreatedAt_2, _tmpUpdatedAt_1, _tmpHandoverDetails, _tmpSourceStockId, _tmpIsComplete_1);
        } else {
          _tmpSalesHandover = null;
        }
        // Arguments must follow the SalesCaseEntity constructor order, not the column order. The
        // sales order and handover sit between attachments and dpPaid here, and swapping two
        // same-typed neighbours would compile but store values in the wrong fields.
        _item = new SalesCaseEntity(_tmpLocalSalesCaseId,_tmpRemoteSalesCaseId,_tmpInitiatedById,_tmpSalesCaseRemoteCustomerId,_tmpPaymentNumber,_tmpClosedAt,_tmpHandoverAt,_tmpCreatedAt,_tmpSalesCaseUpdatedAt,_tmpComment,_tmpAttachments,_tmpSalesOrder,_tmpSalesHandover,_tmpDpPaid,_tmpInstallationTechnicianRequired,_tmpSystemNumber,_tmpSalesCaseLocalCustomerId,_tmpBalanceSubunit,_tmpIsDownpaymentPaid,_tmpIsPhotoComplete,_tmpIsPaymentComplete,_tmpIsDownpaymentRequired,_tmpHasFailureOnRemote,_tmpIsApplicationFormComplete,_tmpApplicationFormUploadStatus,_tmpIsHandoverPhotoComplete,_tmpIsCustomerNonEligibleOrderInProcess,_tmpIsSecondCustomerPhotoComplete);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to its pool. Both run even when
      // building a row throws.
      _cursor.close();
      _statement.release();
    }
  }

}
