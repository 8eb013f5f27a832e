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
import java.util.List;

/**
 * Maps rows of the sales_case, customer and location_area tables onto entity objects through a raw
 * cursor, matching columns by name.
 */
public final class SalesCaseDao_Impl implements SalesCaseDao {
  private final RoomDatabase __db;

  @Override
  public FlowDataEntity getFlowDataByPaymentNumber(final String paymentNumber) {
    // The inner join drops a sales case whose salesCaseLocalCustomerId has no customer row, so
    // such a case reads as absent. The left outer join keeps the row when the customer has no
    // area, with every location_area column NULL. Columns are later found by name, so a name
    // shared by two of the three tables would resolve to only one of them.
    final String _sql = "select sales_case.*, customer.*, location_area.* from sales_case inner join customer on sales_case.salesCaseLocalCustomerId = customer.localCustomerId left outer join location_area on customer.customerLocationAreaId = location_area.locationAreaId where sales_case.paymentNumber = ?";
    // The argument count, 1, must equal the number of "?" placeholders in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL rather than skipped, so the placeholder is always
    // filled.
    if (paymentNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentNumber);
    }
    // Guards this blocking read against running on a thread inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, and null means no cancellation signal. The
    // cursor stays live until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if its column is missing from the result, so renaming a column fails
      // here instead of reading the wrong data.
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
      // Sales order columns carry the "sales_order" prefix because the order is stored inside the
      // sales_case row. The same holds for the "sales_handover" columns below.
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
      // Handover details sit one level deeper, so their column name carries both prefixes.
      final int _cursorIndexOfInstallationFundiId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoverhandover_details_installationFundiId");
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
      // The spoken language is stored inside the customer row under the "spoken_language" prefix.
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagelanguageId");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagename");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagelocale");
      final int _cursorIndexOfLocationAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAreaId");
      final int _cursorIndexOfImmediateLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "immediateLocation");
      final int _cursorIndexOfParentArea = CursorUtil.getColumnIndexOrThrow(_cursor, "parentArea");
      final FlowDataEntity _result;
      // Only the first row is read. With several sales cases sharing a payment number, which one
      // is returned is not fixed, because the query has no ORDER BY. Zero rows gives null.
      if(_cursor.moveToFirst()) {
        _result = new FlowDataEntity();
        final SalesCaseEntity _tmpSalesCase;
        // An embedded object is left null only when every one of its columns is null.
        if (! (_cursor.isNull(_cursorIndexOfLocalSalesCaseId) && _cursor.isNull(_cursorIndexOfRemoteSalesCaseId) && _cursor.isNull(_cursorIndexOfInitiatedById) && _cursor.isNull(_cursorIndexOfSalesCaseRemoteCustomerId) && _cursor.isNull(_cursorIndexOfPaymentNumber) && _cursor.isNull(_cursorIndexOfClosedAt) && _cursor.isNull(_cursorIndexOfHandoverAt) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfSalesCaseUpdatedAt) && _cursor.isNull(_cursorIndexOfComment) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfDpPaid) && _cursor.isNull(_cursorIndexOfInstallationTechnicianRequired) && _cursor.isNull(_cursorIndexOfSystemNumber) && _cursor.isNull(_cursorIndexOfSalesCaseLocalCustomerId) && _cursor.isNull(_cursorIndexOfBalanceSubunit) && _cursor.isNull(_cursorIndexOfIsDownpaymentPaid) && _cursor.isNull(_cursorIndexOfIsPhotoComplete) && _cursor.isNull(_cursorIndexOfIsPaymentComplete) && _cursor.isNull(_cursorIndexOfIsDownpaymentRequired) && _cursor.isNull(_cursorIndexOfHasFailureOnRemote) && _cursor.isNull(_cursorIndexOfIsApplicationFormComplete) && _cursor.isNull(_cursorIndexOfApplicationFormUploadStatus) && _cursor.isNull(_cursorIndexOfIsHandoverPhotoComplete) && _cursor.isNull(_cursorIndexOfIsCustomerNonEligibleOrderInProcess) && _cursor.isNull(_cursorIndexOfIsSecondCustomerPhotoComplete) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfSalesOrderItems) && _cursor.isNull(_cursorIndexOfSystemForUpsellingId) && _cursor.isNull(_cursorIndexOfTotalUpfront) && _cursor.isNull(_cursorIndexOfIsComplete) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfOutgoingItems) && _cursor.isNull(_cursorIndexOfAttachments_1) && _cursor.isNull(_cursorIndexOfCreatedAt_2) && _cursor.isNull(_cursorIndexOfUpdatedAt_1) && _cursor.isNull(_cursorIndexOfSourceStockId) && _cursor.isNull(_cursorIndexOfIsComplete_1) && _cursor.isNull(_cursorIndexOfInstallationFundiId))) {
          // The sales case check above also spans the embedded order and handover columns, so a
          // row with only order or handover data still builds a sales case.
          final int _tmpLocalSalesCaseId;
          // Primitive fields have no null. A NULL in such a column reads as 0 from a SQLite
          // cursor, and the same applies to each getInt and getLong read into a primitive below.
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
          // The converter receives null for a NULL column. Its result for null or malformed text
          // is up to DataTypeConverter.
          _tmpAttachments = DataTypeConverter.attachmentToList(_cursor.isNull(_cursorIndexOfAttachments) ? null : _cursor.getString(_cursorIndexOfAttachments));
          final boolean _tmpDpPaid;
          final int _tmp;
          // Booleans are stored as integers, and any non-zero value reads as true: 0 gives false,
          // while 1 or 2 gives true.
          _tmp = _cursor.getInt(_cursorIndexOfDpPaid);
          _tmpDpPaid = _tmp != 0;
          final Boolean _tmpInstallationTechnicianRequired;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfInstallationTechnicianRequired)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfInstallationTechnicianRequired);
          }
          // This Boolean keeps three states. NULL gives null, 0 gives false, and any other value
          // gives true.
          _tmpInstallationTechnicianRequired = _tmp_1 == null ? null : _tmp_1 != 0;
          final String _tmpSystemNumber;
          if (_cursor.isNull(_cursorIndexOfSystemNumber)) {
            _tmpSystemNumber = null;
          } else {
            _tmpSystemNumber = _cursor.getString(_cursorIndexOfSystemNumber);
          }
          final int _tmpSalesCaseLocalCustomerId;
          _tmpSalesCaseLocalCustomerId = _cursor.getInt(_cursorIndexOfSalesCaseLocalCustomerId);
          final long _tmpBalanceSubunit;
          // The balance is read as a 64-bit long, so values beyond the int range are kept.
          _tmpBalanceSubunit = _cursor.getLong(_cursorIndexOfBalanceSubunit);
          final boolean _tmpIsDownpaymentPaid;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownpaymentPaid);
          _tmpIsDownpaymentPaid = _tmp_2 != 0;
          final boolean _tmpIsPhotoComplete;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsPhotoComplete);
          _tmpIsPhotoComplete = _tmp_3 != 0;
          final boolean _tmpIsPaymentComplete;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsPaymentComplete);
          _tmpIsPaymentComplete = _tmp_4 != 0;
          final boolean _tmpIsDownpaymentRequired;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownpaymentRequired);
          _tmpIsDownpaymentRequired = _tmp_5 != 0;
          final boolean _tmpHasFailureOnRemote;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfHasFailureOnRemote);
          _tmpHasFailureOnRemote = _tmp_6 != 0;
          final boolean _tmpIsApplicationFormComplete;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsApplicationFormComplete);
          _tmpIsApplicationFormComplete = _tmp_7 != 0;
          final String _tmpApplicationFormUploadStatus;
          if (_cursor.isNull(_cursorIndexOfApplicationFormUploadStatus)) {
            _tmpApplicationFormUploadStatus = null;
          } else {
            _tmpApplicationFormUploadStatus = _cursor.getString(_cursorIndexOfApplicationFormUploadStatus);
          }
          final boolean _tmpIsHandoverPhotoComplete;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsHandoverPhotoComplete);
          _tmpIsHandoverPhotoComplete = _tmp_8 != 0;
          final boolean _tmpIsCustomerNonEligibleOrderInProcess;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsCustomerNonEligibleOrderInProcess);
          _tmpIsCustomerNonEligibleOrderInProcess = _tmp_9 != 0;
          final boolean _tmpIsSecondCustomerPhotoComplete;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsSecondCustomerPhotoComplete);
          _tmpIsSecondCustomerPhotoComplete = _tmp_10 != 0;
          final SalesOrderEntity _tmpSalesOrder;
          // The order is left null only when all seven of its columns are NULL. An order with a
          // NULL id but other data is still built.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfSalesOrderItems) && _cursor.isNull(_cursorIndexOfSystemForUpsellingId) && _cursor.isNull(_cursorIndexOfTotalUpfront) && _cursor.isNull(_cursorIndexOfIsComplete))) {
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
            // A NULL total reads as 0 when the order exists because of its other columns.
            _tmpTotalUpfront = _cursor.getLong(_cursorIndexOfTotalUpfront);
            final boolean _tmpIsComplete;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp_11 != 0;
            // Arguments are passed by position and must follow the SalesOrderEntity constructor's
            // parameter order.
            _tmpSalesOrder = new SalesOrderEntity(_tmpId,_tmpCreatedAt_1,_tmpUpdatedAt,_tmpSalesOrderItems,_tmpSystemForUpsellingId,_tmpTotalUpfront,_tmpIsComplete);
          } else {
            _tmpSalesOrder = null;
          }
          final SalesHandoverEntity _tmpSalesHandover;
          // This check includes the nested details column. A handover whose only non-NULL value is
          // installationFundiId is therefore still built, with all its other fields null or zero.
          if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfOutgoingItems) && _cursor.isNull(_cursorIndexOfAttachments_1) && _cursor.isNull(_cursorIndexOfCreatedAt_2) && _cursor.isNull(_cursorIndexOfUpdatedAt_1) && _cursor.isNull(_cursorIndexOfSourceStockId) && _cursor.isNull(_cursorIndexOfIsComplete_1) && _cursor.isNull(_cursorIndexOfInstallationFundiId))) {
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
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsComplete_1);
            _tmpIsComplete_1 = _tmp_12 != 0;
            final SalesHandoverDetails _tmpHandover_details;
            // The details object has a single column, so it is null exactly when
            // installationFundiId is NULL.
            if (! (_cursor.isNull(_cursorIndexOfInstallationFundiId))) {
              final Integer _tmpInstallationFundiId;
              if (_cursor.isNull(_cursorIndexOfInstallationFundiId)) {
                _tmpInstallationFundiId = null;
              } else {
                _tmpInstallationFundiId = _cursor.getInt(_cursorIndexOfInstallationFundiId);
              }
              _tmpHandover_details = new SalesHandoverDetails(_tmpInstallationFundiId);
            }  else  {
              _tmpHandover_details = null;
            }
            // The details object is passed sixth, before sourceStockId. The order must match the
            // SalesHandoverEntity constructor.
            _tmpSalesHandover = new SalesHandoverEntity(_tmpId_1,_tmpOutgoingItems,_tmpAttachments_1,_tmpCreatedAt_2,_tmpUpdatedAt_1,_tmpHandover_details,_tmpSourceStockId,_tmpIsComplete_1);
          } else {
            _tmpSalesHandover = null;
          }
          // Positional arguments must follow the SalesCaseEntity constructor exactly. The order
          // and handover go between attachments and dpPaid, not at the end. Swapping two
          // neighbours of the same type would compile and silently mix up fields.
          _tmpSalesCase = new SalesCaseEntity(_tmpLocalSalesCaseId,_tmpRemoteSalesCaseId,_tmpInitiatedById,_tmpSalesCaseRemoteCustomerId,_tmpPaymentNumber,_tmpClosedAt,_tmpHandoverAt,_tmpCreatedAt,_tmpSalesCaseUpdatedAt,_tmpComment,_tmpAttachments,_tmpSalesOrder,_tmpSalesHandover,_tmpDpPaid,_tmpInstallationTechnicianRequired,_tmpSystemNumber,_tmpSalesCaseLocalCustomerId,_tmpBalanceSubunit,_tmpIsDownpaymentPaid,_tmpIsPhotoComplete,_tmpIsPaymentComplete,_tmpIsDownpaymentRequired,_tmpHasFailureOnRemote,_tmpIsApplicationFormComplete,_tmpApplicationFormUploadStatus,_tmpIsHandoverPhotoComplete,_tmpIsCustomerNonEligibleOrderInProcess,_tmpIsSecondCustomerPhotoComplete);
        } else {
          _tmpSalesCase = null;
        }
        // salesCase can be null here only when every sales_case column, including the embedded
        // ones, is NULL.
        _result.salesCase = _tmpSalesCase;
        final CustomerEntity _tmpCustomer;
        // The spoken language columns count toward the customer check, so a customer row holding
        // only language data still builds a customer.
        if (! (_cursor.isNull(_cursorIndexOfLocalCustomerId) && _cursor.isNull(_cursorIndexOfRemoteCustomerId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPhoneNumbers) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCustomerLocationAreaId) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfDirections) && _cursor.isNull(_cursorIndexOfFollowUpAt) && _cursor.isNull(_cursorIndexOfCustomerUpdatedAt) && _cursor.isNull(_cursorIndexOfSystems) && _cursor.isNull(_cursorIndexOfLeadSourceId) && _cursor.isNull(_cursorIndexOfCreditScoreLimit) && _cursor.isNull(_cursorIndexOfCustomerAttachments) && _cursor.isNull(_cursorIndexOfAssignedToContractor) && _cursor.isNull(_cursorIndexOfCustomerCreatedAt) && _cursor.isNull(_cursorIndexOfIsLeadUploadSkipped) && _cursor.isNull(_cursorIndexOfIsAdditionalPhoneNumbersCompleted) && _cursor.isNull(_cursorIndexOfLanguageId) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfLocale))) {
          final LanguageEntity _tmpSpokenLanguage;
          // The language is null only when all three of its columns are NULL. A partly filled
          // language keeps null for each missing part.
          if (! (_cursor.isNull(_cursorIndexOfLanguageId) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfLocale))) {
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
          }  else  {
            _tmpSpokenLanguage = null;
          }
          // The customer is filled through a no-argument constructor and setters rather than a
          // constructor, so adding a field needs a matching setter call here.
          _tmpCustomer = new CustomerEntity();
          // A NULL localCustomerId reads as 0.
          _tmpCustomer.setLocalCustomerId(_cursor.getInt(_cursorIndexOfLocalCustomerId));
          _tmpCustomer.setRemoteCustomerId(_cursor.isNull(_cursorIndexOfRemoteCustomerId) ? null : _cursor.getInt(_cursorIndexOfRemoteCustomerId));
          _tmpCustomer.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
          _tmpCustomer.setPhoneNumbers(DataTypeConverter.phoneNumbersToList(_cursor.isNull(_cursorIndexOfPhoneNumbers) ? null : _cursor.getString(_cursorIndexOfPhoneNumbers)));
          _tmpCustomer.setGender(_cursor.isNull(_cursorIndexOfGender) ? null : _cursor.getInt(_cursorIndexOfGender));
          _tmpCustomer.setState(_cursor.isNull(_cursorIndexOfState) ? null : _cursor.getString(_cursorIndexOfState));
          _tmpCustomer.setCustomerLocationAreaId(_cursor.isNull(_cursorIndexOfCustomerLocationAreaId) ? null : _cursor.getInt(_cursorIndexOfCustomerLocationAreaId));
          _tmpCustomer.setAddress(_cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress));
          _tmpCustomer.setDirections(_cursor.isNull(_cursorIndexOfDirections) ? null : _cursor.getString(_cursorIndexOfDirections));
          _tmpCustomer.setFollowUpAt(_cursor.isNull(_cursorIndexOfFollowUpAt) ? null : _cursor.getString(_cursorIndexOfFollowUpAt));
          _tmpCustomer.setCustomerUpdatedAt(_cursor.isNull(_cursorIndexOfCustomerUpdatedAt) ? null : _cursor.getString(_cursorIndexOfCustomerUpdatedAt));
          _tmpCustomer.setSystems(DataTypeConverter.systemToList(_cursor.isNull(_cursorIndexOfSystems) ? null : _cursor.getString(_cursorIndexOfSystems)));
          _tmpCustomer.setLeadSourceId(_cursor.isNull(_cursorIndexOfLeadSourceId) ? null : _cursor.getInt(_cursorIndexOfLeadSourceId));
          // The credit score limit is read as a double and boxed, so NULL stays null instead of
          // 0.0.
          _tmpCustomer.setCreditScoreLimit(_cursor.isNull(_cursorIndexOfCreditScoreLimit) ? null : _cursor.getDouble(_cursorIndexOfCreditScoreLimit));
          _tmpCustomer.setCustomerAttachments(DataTypeConverter.attachmentToList(_cursor.isNull(_cursorIndexOfCustomerAttachments) ? null : _cursor.getString(_cursorIndexOfCustomerAttachments)));
          _tmpCustomer.setAssignedToContractor(_cursor.isNull(_cursorIndexOfAssignedToContractor) ? null : _cursor.getInt(_cursorIndexOfAssignedToContractor));
          _tmpCustomer.setCustomerCreatedAt(_cursor.isNull(_cursorIndexOfCustomerCreatedAt) ? null : _cursor.getString(_cursorIndexOfCustomerCreatedAt));
          final boolean _tmpIsLeadUploadSkipped;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsLeadUploadSkipped);
          _tmpIsLeadUploadSkipped = _tmp_13 != 0;
          // As with the other flags, any non-zero stored value reads as true.
          _tmpCustomer.setLeadUploadSkipped(_tmpIsLeadUploadSkipped);
          final boolean _tmpIsAdditionalPhoneNumbersCompleted;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsAdditionalPhoneNumbersCompleted);
          _tmpIsAdditionalPhoneNumbersCompleted = _tmp_14 != 0;
          _tmpCustomer.setAdditionalPhoneNumbersCompleted(_tmpIsAdditionalPhoneNumbersCompleted);
          // The language is set last and may be null even when the customer exists.
          _tmpCustomer.setSpokenLanguage(_tmpSpokenLanguage);
        } else {
          _tmpCustomer = null;
        }
        _result.customer = _tmpCustomer;
        final LocationAreaEntity _tmpLocationArea;
        // Through the left outer join, all three columns are NULL when the customer has no area or
        // the referenced area row is missing. That gives a null area rather than an area with id
        // 0.
        if (! (_cursor.isNull(_cursorIndexOfLocationAreaId) && _cursor.isNull(_cursorIndexOfImmediateLocation) && _cursor.isNull(_cursorIndexOfParentArea))) {
          final int _tmpId_2;
          // A NULL locationAreaId with a non-NULL name column reads as id 0.
          _tmpId_2 = _cursor.getInt(_cursorIndexOfLocationAreaId);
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
          _tmpLocationArea = new LocationAreaEntity(_tmpId_2,_tmpImmediateLocation,_tmpParentArea);
        }  else  {
          _tmpLocationArea = null;
        }
        // The location area goes through a setter, while salesCase and customer are assigned as
        // fields directly.
        _result.setLocationArea(_tmpLocationArea);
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
