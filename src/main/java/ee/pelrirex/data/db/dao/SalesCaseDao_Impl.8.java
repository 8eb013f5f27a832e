package ee.pelrirex.data.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import ee.pelrirex.data.db.DataTypeConverter;
import ee.pelrirex.data.model.AttachmentEntity;
import ee.pelrirex.data.model.CustomerEntity;
import ee.pelrirex.data.model.FlowDataEntity;
import ee.pelrirex.data.model.LanguageEntity;
import ee.pelrirex.data.model.LocationAreaEntity;
import ee.pelrirex.data.model.SalesCaseEntity;
import ee.pelrirex.data.model.SalesHandoverDetails;
import ee.pelrirex.data.model.SalesHandoverEntity;
import ee.pelrirex.data.model.SalesHandoverItemData;
import ee.pelrirex.data.model.SalesOrderEntity;
import ee.pelrirex.data.model.SalesOrderItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of SalesCaseDao. Each query here borrows a pooled statement and an open
 * cursor from the database. Both are handed back before the method returns, whether the mapping
 * succeeds or throws.
 */
public final class SalesCaseDao_Impl implements SalesCaseDao {
  /**
   * The database every query runs against. The blocking-call check and the cursor both come from
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Runs the flow data query for a remote customer and maps each returned row onto sales case,
   * customer, language, location area and flow data entities.
   */
  @Override
  public List<FlowDataEntity> getFlowDataByRemoteCustomerId(final int remoteCustomerId) {
    // sales_case is joined to customer with an inner join, so a sales case whose
    // salesCaseLocalCustomerId matches no customer row is left out entirely. location_area uses a
    // left outer join, so a customer with no matching area still yields a row, with every
    // location_area column null. All three tables are read with *, and the mapping below finds
    // columns by name only, so every column name must stay unique across them. The filter is on
    // customer.remoteCustomerId, so a customer with several sales cases yields one row per sales
    // case.
    final String _sql = "select sales_case.*, customer.*, location_area.* from sales_case inner join customer on sales_case.salesCaseLocalCustomerId = customer.localCustomerId left outer join location_area on customer.customerLocationAreaId = location_area.locationAreaId where customer.remoteCustomerId = ?";
    // Borrows a pooled statement sized for the single ? placeholder. It must go back through
    // release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to a long for binding, and SQLite compares it as an integer.
    _statement.bindLong(_argIndex, remoteCustomerId);
    // Room refuses this blocking query while a suspending transaction is open on the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory, and null means the query cannot be
    // cancelled. The live cursor therefore has to be closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column is looked up once by name before iterating. getColumnIndexOrThrow fails the
      // whole call if any name is absent. Renaming a column or an embedded prefix in an entity
      // without matching the select list therefore breaks this method at runtime instead of
      // yielding nulls.
      final int _cursorIndexOfLocalSalesCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "localSalesCaseId");
      final int _cursorIndexOfRemoteSalesCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteSalesCaseId");
      final int _cursorIndexOfInitiatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "initiatedById");
      final int _cursorIndexOfSalesCaseRemoteCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesCaseRemoteCustomerId");
      final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentNumber");
      final int _cursorIndexOfClosedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "closedAt");
      final int _cursorIndexOfHandoverAt = CursorUtil.getColumnIndexOrThrow(_cursor, "handoverAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "salesCaseUpdatedAt");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      final int _cursorIndexOfDpPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "dpPaid");
      final int _cursorIndexOfInstallationTechnicianRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "installationTechnicianRequired");
      final int _cursorIndexOfSystemNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNumber");
      // The sales case's customer link is read from salesCaseLocalCustomerId, not localCustomerId.
      // The plain name belongs to the customer table and is looked up separately for the customer.
      final int _cursorIndexOfLocalCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesCaseLocalCustomerId");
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
      // Columns with the sales_order and sales_handover prefixes hold embedded order and handover
      // objects stored in the sales_case row itself, not in separate tables.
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
      // Handover details are nested one level deeper inside the embedded handover, hence the
      // double prefix. installationFundiId is their only column.
      final int _cursorIndexOfSalesHandoverHandoverDetailsInstallationFundiId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoverhandover_details_installationFundiId");
      final int _cursorIndexOfLocalCustomerId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "localCustomerId");
      final int _cursorIndexOfRemoteCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteCustomerId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumbers");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCustomerLocationAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerLocationAreaId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
      final int _cursorIndexOfFollowUpAt = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpAt");
      final int _cursorIndexOfUpdatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUpdatedAt");
      final int _cursorIndexOfSystems = CursorUtil.getColumnIndexOrThrow(_cursor, "systems");
      final int _cursorIndexOfLeadSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadSourceId");
      final int _cursorIndexOfCreditScoreLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "creditScoreLimit");
      final int _cursorIndexOfCustomerAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAttachments");
      final int _cursorIndexOfAssignedToContractor = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToContractor");
      final int _cursorIndexOfCustomerCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCreatedAt");
      final int _cursorIndexOfLeadUploadSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeadUploadSkipped");
      final int _cursorIndexOfAdditionalPhoneNumbersCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdditionalPhoneNumbersCompleted");
      // Spoken-language columns are embedded in the customer row under the spoken_language prefix.
      // That prefix keeps spoken_languagename apart from the customer's own name column.
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagelanguageId");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagename");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagelocale");
      final int _cursorIndexOfLocationAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAreaId");
      final int _cursorIndexOfImmediateLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "immediateLocation");
      final int _cursorIndexOfParentArea = CursorUtil.getColumnIndexOrThrow(_cursor, "parentArea");
      // Sized to the row count up front. A customer with no sales cases gives an empty list, never
      // null.
      final List<FlowDataEntity> _result = new ArrayList<FlowDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FlowDataEntity _item;
        final SalesCaseEntity _tmpSalesCase;
        // An embedded object is returned as null only when every one of its columns, including
        // those of nested embeds, is null. If even one column is non-null, the object is created,
        // and any of its primitive fields that are NULL read as 0 or false.
        if (_cursor.isNull(_cursorIndexOfLocalSalesCaseId) && _cursor.isNull(_cursorIndexOfRemoteSalesCaseId) && _cursor.isNull(_cursorIndexOfInitiatedById) && _cursor.isNull(_cursorIndexOfSalesCaseRemoteCustomerId) && _cursor.isNull(_cursorIndexOfPaymentNumber) && _cursor.isNull(_cursorIndexOfClosedAt) && _cursor.isNull(_cursorIndexOfHandoverAt) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfComment) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfDpPaid) && _cursor.isNull(_cursorIndexOfInstallationTechnicianRequired) && _cursor.isNull(_cursorIndexOfSystemNumber) && _cursor.isNull(_cursorIndexOfLocalCustomerId) && _cursor.isNull(_cursorIndexOfBalanceSubunit) && _cursor.isNull(_cursorIndexOfIsDownpaymentPaid) && _cursor.isNull(_cursorIndexOfIsPhotoComplete) && _cursor.isNull(_cursorIndexOfIsPaymentComplete) && _cursor.isNull(_cursorIndexOfIsDownpaymentRequired) && _cursor.isNull(_cursorIndexOfHasFailureOnRemote) && _cursor.isNull(_cursorIndexOfIsApplicationFormComplete) && _cursor.isNull(_cursorIndexOfApplicationFormUploadStatus) && _cursor.isNull(_cursorIndexOfIsHandoverPhotoComplete) && _cursor.isNull(_cursorIndexOfIsCustomerNonEligibleOrderInProcess) && _cursor.isNull(_cursorIndexOfIsSecondCustomerPhotoComplete) && _cursor.isNull(_cursorIndexOfSalesOrderId) && _cursor.isNull(_cursorIndexOfSalesOrderCreatedAt) && _cursor.isNull(_cursorIndexOfSalesOrderUpdatedAt) && _cursor.isNull(_cursorIndexOfSalesOrderItems) && _cursor.isNull(_cursorIndexOfSalesOrderSystemForUpsellingId) && _cursor.isNull(_cursorIndexOfSalesOrderTotalUpfront) && _cursor.isNull(_cursorIndexOfSalesOrderIsComplete) && _cursor.isNull(_cursorIndexOfSalesHandoverId) && _cursor.isNull(_cursorIndexOfSalesHandoverOutgoingItems) && _cursor.isNull(_cursorIndexOfSalesHandoverAttachments) && _cursor.isNull(_cursorIndexOfSalesHandoverCreatedAt) && _cursor.isNull(_cursorIndexOfSalesHandoverUpdatedAt) && _cursor.isNull(_cursorIndexOfSalesHandoverSourceStockId) && _cursor.isNull(_cursorIndexOfSalesHandoverIsComplete) && _cursor.isNull(_cursorIndexOfSalesHandoverHandoverDetailsInstallationFundiId)) {
          _tmpSalesCase = null;
        } else {
          final int _tmpLocalSalesCaseId;
          // Read as a primitive with no null check, so a NULL here comes back from the cursor as
          // 0.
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
          // The converter receives null when the column is null. How it treats null is decided
          // there.
          _tmpAttachments = DataTypeConverter.attachmentToList(_tmp);
          final boolean _tmpDpPaid;
          final int _tmp_1;
          // Booleans are stored as integers. Any non-zero value is true, so 1 and 2 both read as
          // true, while 0 or NULL read as false.
          _tmp_1 = _cursor.getInt(_cursorIndexOfDpPaid);
          _tmpDpPaid = _tmp_1 != 0;
          final Boolean _tmpInstallationTechnicianRequired;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfInstallationTechnicianRequired)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfInstallationTechnicianRequired);
          }
          // Unlike the other flags, this one is nullable. NULL stays null instead of collapsing to
          // false, which keeps "not set" apart from "not required".
          _tmpInstallationTechnicianRequired = _tmp_2 == null ? null : _tmp_2 != 0;
          final String _tmpSystemNumber;
          if (_cursor.isNull(_cursorIndexOfSystemNumber)) {
            _tmpSystemNumber = null;
          } else {
            _tmpSystemNumber = _cursor.getString(_cursorIndexOfSystemNumber);
          }
          final int _tmpLocalCustomerId;
          _tmpLocalCustomerId = _cursor.getInt(_cursorIndexOfLocalCustomerId);
          final long _tmpBalanceSubunit;
          // Read as a long, so a value such as 3000000000 fits even though it would overflow an
          // int. A NULL reads as 0.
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
          // The order is null only when all seven order columns are null. With any one of them
          // set, a SalesOrderEntity is built, and a NULL totalUpfront or isComplete reads as 0 or
          // false.
          if (_cursor.isNull(_cursorIndexOfSalesOrderId) && _cursor.isNull(_cursorIndexOfSalesOrderCreatedAt) && _cursor.isNull(_cursorIndexOfSalesOrderUpdatedAt) && _cursor.isNull(_cursorIndexOfSalesOrderItems) && _cursor.isNull(_cursorIndexOfSalesOrderSystemForUpsellingId) && _cursor.isNull(_cursorIndexOfSalesOrderTotalUpfront) && _cursor.isNull(_cursorIndexOfSalesOrderIsComplete)) {
            _tmpSalesOrder = null;
          } else {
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
            final String _tmpUpdatedAt_1;
            if (_cursor.isNull(_cursorIndexOfSalesOrderUpdatedAt)) {
              _tmpUpdatedAt_1 = null;
            } else {
              _tmpUpdatedAt_1 = _cursor.getString(_cursorIndexOfSalesOrderUpdatedAt);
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
            // Primitive long with no null check, so a NULL total reads as 0.
            _tmpTotalUpfront = _cursor.getLong(_cursorIndexOfSalesOrderTotalUpfront);
            final boolean _tmpIsComplete;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfSalesOrderIsComplete);
            _tmpIsComplete = _tmp_13 != 0;
            _tmpSalesOrder = new SalesOrderEntity(_tmpId,_tmpCreatedAt_1,_tmpUpdatedAt_1,_tmpSalesOrderItems,_tmpSystemForUpsellingId,_tmpTotalUpfront,_tmpIsComplete);
          }
          final SalesHandoverEntity _tmpSalesHandover;
          // The same rule applies to the handover: it is null only when all eight of its columns,
          // including the nested details column, are null.
          if (_cursor.isNull(_cursorIndexOfSalesHandoverId) && _cursor.isNull(_cursorIndexOfSalesHandoverOutgoingItems) && _cursor.isNull(_cursorIndexOfSalesHandoverAttachments) && _cursor.isNull(_cursorIndexOfSalesHandoverCreatedAt) && _cursor.isNull(_cursorIndexOfSalesHandoverUpdatedAt) && _cursor.isNull(_cursorIndexOfSalesHandoverSourceStockId) && _cursor.isNull(_cursorIndexOfSalesHandoverIsComplete) && _cursor.isNull(_cursorIndexOfSalesHandoverHandoverDetailsInstallationFundiId)) {
            _tmpSalesHandover = null;
          } else {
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
            final String _tmpUpdatedAt_2;
            if (_cursor.isNull(_cursorIndexOfSalesHandoverUpdatedAt)) {
              _tmpUpdatedAt_2 = null;
            } else {
              _tmpUpdatedAt_2 = _cursor.getString(_cursorIndexOfSalesHandoverUpdatedAt);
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
            // Details exist only when installationFundiId is non-null. Otherwise the handover is
            // built with null details.
            if (!_cursor.isNull(_cursorIndexOfSalesHandoverHandoverDetailsInstallationFundiId)) {
              final Integer _tmpInstallationFundiId;
              if (_cursor.isNull(_cursorIndexOfSalesHandoverHandoverDetailsInstallationFundiId)) {
                _tmpInstallationFundiId = null;
              } else {
                _tmpInstallationFundiId = _cursor.getInt(_cursorIndexOfSalesHandoverHandoverDetailsInstallationFundiId);
              }
              _tmpHandoverDetails = new SalesHandoverDetails(_tmpInstallationFundiId);
            }  else  {
              _tmpHandoverDetails = null;
            }
            _tmpSalesHandover = new SalesHandoverEntity(_tmpId_1,_tmpOutgoingItems,_tmpAttachments_1,_tmpCreatedAt_2,_tmpUpdatedAt_2,_tmpHandoverDetails,_tmpSourceStockId,_tmpIsComplete_1);
          }
          // Constructor arguments are positional and must match the SalesCaseEntity constructor
          // order exactly. Several neighbours share a type (Integer, String, boolean), so a swap
          // would still compile and silently misplace values.
          _tmpSalesCase = new SalesCaseEntity(_tmpLocalSalesCaseId,_tmpRemoteSalesCaseId,_tmpInitiatedById,_tmpSalesCaseRemoteCustomerId,_tmpPaymentNumber,_tmpClosedAt,_tmpHandoverAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpComment,_tmpAttachments,_tmpSalesOrder,_tmpSalesHandover,_tmpDpPaid,_tmpInstallationTechnicianRequired,_tmpSystemNumber,_tmpLocalCustomerId,_tmpBalanceSubunit,_tmpIsDownpaymentPaid,_tmpIsPhotoComplete,_tmpIsPaymentComplete,_tmpIsDownpaymentRequired,_tmpHasFailureOnRemote,_tmpIsApplicationFormComplete,_tmpApplicationFormUploadStatus,_tmpIsHandoverPhotoComplete,_tmpIsCustomerNonEligibleOrderInProcess,_tmpIsSecondCustomerPhotoComplete);
        }
        final CustomerEntity _tmpCustomer;
        // The customer is null only when every customer column, the spoken-language columns
        // included, is null.
        if (_cursor.isNull(_cursorIndexOfLocalCustomerId_1) && _cursor.isNull(_cursorIndexOfRemoteCustomerId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPhoneNumbers) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCustomerLocationAreaId) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfDirections) && _cursor.isNull(_cursorIndexOfFollowUpAt) && _cursor.isNull(_cursorIndexOfUpdatedAt_1) && _cursor.isNull(_cursorIndexOfSystems) && _cursor.isNull(_cursorIndexOfLeadSourceId) && _cursor.isNull(_cursorIndexOfCreditScoreLimit) && _cursor.isNull(_cursorIndexOfCustomerAttachments) && _cursor.isNull(_cursorIndexOfAssignedToContractor) && _cursor.isNull(_cursorIndexOfCustomerCreatedAt) && _cursor.isNull(_cursorIndexOfLeadUploadSkipped) && _cursor.isNull(_cursorIndexOfAdditionalPhoneNumbersCompleted) && _cursor.isNull(_cursorIndexOfLanguageId) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfLocale)) {
          _tmpCustomer = null;
        } else {
          final LanguageEntity _tmpSpokenLanguage;
          // The language is judged on its own three columns. A customer with all three null gets a
          // null spoken language, while the rest of its fields are still filled.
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
          // Unlike the other entities, the customer is created with its no-argument constructor
          // and filled through setters. The spoken language is attached last.
          _tmpCustomer = new CustomerEntity();
          final int _tmpLocalCustomerId_1;
          _tmpLocalCustomerId_1 = _cursor.getInt(_cursorIndexOfLocalCustomerId_1);
          _tmpCustomer.setLocalCustomerId(_tmpLocalCustomerId_1);
          final Integer _tmpRemoteCustomerId;
          if (_cursor.isNull(_cursorIndexOfRemoteCustomerId)) {
            _tmpRemoteCustomerId = null;
          } else {
            _tmpRemoteCustomerId = _cursor.getInt(_cursorIndexOfRemoteCustomerId);
          }
          _tmpCustomer.setRemoteCustomerId(_tmpRemoteCustomerId);
          final String _tmpName_1;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName_1 = null;
          } else {
            _tmpName_1 = _cursor.getString(_cursorIndexOfName);
          }
          _tmpCustomer.setName(_tmpName_1);
          final String _tmp_17;
          if (_cursor.isNull(_cursorIndexOfPhoneNumbers)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getString(_cursorIndexOfPhoneNumbers);
          }
          // Phone numbers, systems and attachments are each stored as a single string and turned
          // into lists by DataTypeConverter.
          _tmpCustomer.setPhoneNumbers(DataTypeConverter.phoneNumbersToList(_tmp_17));
          final Integer _tmpGender;
          if (_cursor.isNull(_cursorIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
          }
          _tmpCustomer.setGender(_tmpGender);
          final String _tmpState;
          if (_cursor.isNull(_cursorIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = _cursor.getString(_cursorIndexOfState);
          }
          _tmpCustomer.setState(_tmpState);
          final Integer _tmpCustomerLocationAreaId;
          if (_cursor.isNull(_cursorIndexOfCustomerLocationAreaId)) {
            _tmpCustomerLocationAreaId = null;
          } else {
            _tmpCustomerLocationAreaId = _cursor.getInt(_cursorIndexOfCustomerLocationAreaId);
          }
          _tmpCustomer.setCustomerLocationAreaId(_tmpCustomerLocationAreaId);
          final String _tmpAddress;
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          }
          _tmpCustomer.setAddress(_tmpAddress);
          final String _tmpDirections;
          if (_cursor.isNull(_cursorIndexOfDirections)) {
            _tmpDirections = null;
          } else {
            _tmpDirections = _cursor.getString(_cursorIndexOfDirections);
          }
          _tmpCustomer.setDirections(_tmpDirections);
          final String _tmpFollowUpAt;
          if (_cursor.isNull(_cursorIndexOfFollowUpAt)) {
            _tmpFollowUpAt = null;
          } else {
            _tmpFollowUpAt = _cursor.getString(_cursorIndexOfFollowUpAt);
          }
          _tmpCustomer.setFollowUpAt(_tmpFollowUpAt);
          final String _tmpUpdatedAt_3;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt_1)) {
            _tmpUpdatedAt_3 = null;
          } else {
            _tmpUpdatedAt_3 = _cursor.getString(_cursorIndexOfUpdatedAt_1);
          }
          _tmpCustomer.setCustomerUpdatedAt(_tmpUpdatedAt_3);
          final String _tmp_18;
          if (_cursor.isNull(_cursorIndexOfSystems)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _cursor.getString(_cursorIndexOfSystems);
          }
          _tmpCustomer.setSystems(DataTypeConverter.systemToList(_tmp_18));
          final Integer _tmpLeadSourceId;
          if (_cursor.isNull(_cursorIndexOfLeadSourceId)) {
            _tmpLeadSourceId = null;
          } else {
            _tmpLeadSourceId = _cursor.getInt(_cursorIndexOfLeadSourceId);
          }
          _tmpCustomer.setLeadSourceId(_tmpLeadSourceId);
          // Read as a double. A NULL limit stays null rather than becoming 0.
          final Double _tmpCreditScoreLimit;
          if (_cursor.isNull(_cursorIndexOfCreditScoreLimit)) {
            _tmpCreditScoreLimit = null;
          } else {
            _tmpCreditScoreLimit = _cursor.getDouble(_cursorIndexOfCreditScoreLimit);
          }
          _tmpCustomer.setCreditScoreLimit(_tmpCreditScoreLimit);
          final String _tmp_19;
          if (_cursor.isNull(_cursorIndexOfCustomerAttachments)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _cursor.getString(_cursorIndexOfCustomerAttachments);
          }
          _tmpCustomer.setCustomerAttachments(DataTypeConverter.attachmentToList(_tmp_19));
          final Integer _tmpAssignedToContractor;
          if (_cursor.isNull(_cursorIndexOfAssignedToContractor)) {
            _tmpAssignedToContractor = null;
          } else {
            _tmpAssignedToContractor = _cursor.getInt(_cursorIndexOfAssignedToContractor);
          }
          _tmpCustomer.setAssignedToContractor(_tmpAssignedToContractor);
          final String _tmpCustomerCreatedAt;
          if (_cursor.isNull(_cursorIndexOfCustomerCreatedAt)) {
            _tmpCustomerCreatedAt = null;
          } else {
            _tmpCustomerCreatedAt = _cursor.getString(_cursorIndexOfCustomerCreatedAt);
          }
          _tmpCustomer.setCustomerCreatedAt(_tmpCustomerCreatedAt);
          final boolean _tmpIsLeadUploadSkipped;
          final int _tmp_20;
          _tmp_20 = _cursor.getInt(_cursorIndexOfLeadUploadSkipped);
          _tmpIsLeadUploadSkipped = _tmp_20 != 0;
          _tmpCustomer.setLeadUploadSkipped(_tmpIsLeadUploadSkipped);
          final boolean _tmpIsAdditionalPhoneNumbersCompleted;
          final int _tmp_21;
          _tmp_21 = _cursor.getInt(_cursorIndexOfAdditionalPhoneNumbersCompleted);
          _tmpIsAdditionalPhoneNumbersCompleted = _tmp_21 != 0;
          _tmpCustomer.setAdditionalPhoneNumbersCompleted(_tmpIsAdditionalPhoneNumbersCompleted);
          _tmpCustomer.setSpokenLanguage(_tmpSpokenLanguage);
        }
        final LocationAreaEntity _tmpLocationArea;
        // All three location columns are null whenever the left outer join found no area, so the
        // location area is null for such customers.
        if (_cursor.isNull(_cursorIndexOfLocationAreaId) && _cursor.isNull(_cursorIndexOfImmediateLocation) && _cursor.isNull(_cursorIndexOfParentArea)) {
          _tmpLocationArea = null;
        } else {
          final int _tmpLocationAreaId;
          // Read without a null check. This is reached only when at least one of the three
          // location columns is non-null, and a NULL id here reads as 0.
          _tmpLocationAreaId = _cursor.getInt(_cursorIndexOfLocationAreaId);
          final String _tmpImmediateLocation;
          if (_cursor.isNull(_cursorIndexOfImmediateLocation)) {
            _tmpImmediateLocation = null;
          } else {
            _tmpImmediateLocation = _cursor.getString(_cursorIndexOfImmediateLocation);
          }
          final String _tmpParentArea;
          if (_cursor.isNull(_cursorIndexOfParentArea)) {
            _tmpParentArea = null;
          } else {
            _tmpParentArea = _cursor.getString(_cursorIndexOfParentArea);
          }
          _tmpLocationArea = new LocationAreaEntity(_tmpLocationAreaId,_tmpImmediateLocation,_tmpParentArea);
        }
        // salesCase and customer are assigned as fields, while the location area goes through its
        // setter.
        _item = new FlowDataEntity();
        _item.salesCase = _tmpSalesCase;
        _item.customer = _tmpCustomer;
        _item.setLocationArea(_tmpLocationArea);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both steps run even if
      // mapping throws, for example on a missing column.
      _cursor.close();
      _statement.release();
    }
  }

}
