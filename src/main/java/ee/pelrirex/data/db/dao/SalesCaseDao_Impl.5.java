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
 * Data access object that turns one joined row into a FlowDataEntity. Every lookup here goes by
 * column name, so the names in the entities, the query and the index calls must stay in step, or
 * reads fail at run time.
 */
public final class SalesCaseDao_Impl implements SalesCaseDao {
  private final RoomDatabase __db;

  /*
   * Reads a sales case joined with its customer and location area and maps the
   * columns into the entity objects; returns null when no row matches.
   */
  @Override
  public FlowDataEntity getFlowDataBySalesCaseId(final int localSalesCaseId) {
    // The inner join on customer drops any sales case whose salesCaseLocalCustomerId matches no
    // customer, and then the method returns null just as for an unknown id. The left outer join
    // keeps the row when the customer has no matching location area, and leaves those three
    // columns NULL.
    final String _sql = "select sales_case.*, customer.*, location_area.* from sales_case inner join customer on sales_case.salesCaseLocalCustomerId = customer.localCustomerId left outer join location_area on customer.customerLocationAreaId = location_area.locationAreaId where sales_case.localSalesCaseId = ?";
    // The 1 is the count of bind arguments and must match the single placeholder in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions start at 1, not 0.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localSalesCaseId);
    // Room rejects a blocking query made while a suspending transaction is open, so this call must
    // come before the query runs.
    __db.assertNotSuspendingTransaction();
    // The false means the cursor is not copied into memory and is read in place. The null means no
    // cancellation signal, so the query cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a name is missing from the result, so renaming a column in
      // an entity without updating these names fails here. The three tables are selected with "*",
      // so their column names must stay distinct across tables for each lookup to hit its own
      // table's column.
      final int _cursorIndexOfLocalSalesCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "localSalesCaseId");
      final int _cursorIndexOfRemoteSalesCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteSalesCaseId");
      final int _cursorIndexOfInitiatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "initiatedById");
      final int _cursorIndexOfSalesCaseRemoteCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesCaseRemoteCustomerId");
      final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentNumber");
      final int _cursorIndexOfClosedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "closedAt");
      final int _cursorIndexOfHandoverAt = CursorUtil.getColumnIndexOrThrow(_cursor, "handoverAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      // The sales case's updatedAt is stored under the column salesCaseUpdatedAt, not updatedAt.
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
      // The sales_order and sales_handover prefixes mark columns of objects stored flat inside the
      // sales_case row. The handover details column has a second prefix one level deeper.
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
      // The spoken_language prefix marks language columns stored flat inside the customer row.
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagelanguageId");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagename");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagelocale");
      final int _cursorIndexOfLocationAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAreaId");
      final int _cursorIndexOfImmediateLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "immediateLocation");
      final int _cursorIndexOfParentArea = CursorUtil.getColumnIndexOrThrow(_cursor, "parentArea");
      final FlowDataEntity _result;
      // Only the first row is read, and any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final SalesCaseEntity _tmpSalesCase;
        // The sales case is built unless all its own columns and all its nested order and handover
        // columns are NULL. A row with only one non-NULL column among them still yields a full
        // entity, with defaults for the rest.
        if (!(_cursor.isNull(_cursorIndexOfLocalSalesCaseId) && _cursor.isNull(_cursorIndexOfRemoteSalesCaseId) && _cursor.isNull(_cursorIndexOfInitiatedById) && _cursor.isNull(_cursorIndexOfSalesCaseRemoteCustomerId) && _cursor.isNull(_cursorIndexOfPaymentNumber) && _cursor.isNull(_cursorIndexOfClosedAt) && _cursor.isNull(_cursorIndexOfHandoverAt) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfComment) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfDpPaid) && _cursor.isNull(_cursorIndexOfInstallationTechnicianRequired) && _cursor.isNull(_cursorIndexOfSystemNumber) && _cursor.isNull(_cursorIndexOfSalesCaseLocalCustomerId) && _cursor.isNull(_cursorIndexOfBalanceSubunit) && _cursor.isNull(_cursorIndexOfIsDownpaymentPaid) && _cursor.isNull(_cursorIndexOfIsPhotoComplete) && _cursor.isNull(_cursorIndexOfIsPaymentComplete) && _cursor.isNull(_cursorIndexOfIsDownpaymentRequired) && _cursor.isNull(_cursorIndexOfHasFailureOnRemote) && _cursor.isNull(_cursorIndexOfIsApplicationFormComplete) && _cursor.isNull(_cursorIndexOfApplicationFormUploadStatus) && _cursor.isNull(_cursorIndexOfIsHandoverPhotoComplete) && _cursor.isNull(_cursorIndexOfIsCustomerNonEligibleOrderInProcess) && _cursor.isNull(_cursorIndexOfIsSecondCustomerPhotoComplete) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfUpdatedAt_1) && _cursor.isNull(_cursorIndexOfSalesOrderItems) && _cursor.isNull(_cursorIndexOfSystemForUpsellingId) && _cursor.isNull(_cursorIndexOfTotalUpfront) && _cursor.isNull(_cursorIndexOfIsComplete) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfOutgoingItems) && _cursor.isNull(_cursorIndexOfAttachments_1) && _cursor.isNull(_cursorIndexOfCreatedAt_2) && _cursor.isNull(_cursorIndexOfUpdatedAt_2) && _cursor.isNull(_cursorIndexOfSourceStockId) && _cursor.isNull(_cursorIndexOfIsComplete_1) && _cursor.isNull(_cursorIndexOfInstallationFundiId))) {
          final int _tmpLocalSalesCaseId;
          // This read has no null check, so a NULL here is taken as 0.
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
          final Integer _tmpRemoteCustomerId;
          if (_cursor.isNull(_cursorIndexOfSalesCaseRemoteCustomerId)) {
            _tmpRemoteCustomerId = null;
          } else {
            _tmpRemoteCustomerId = _cursor.getInt(_cursorIndexOfSalesCaseRemoteCustomerId);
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
          // The converter receives null when the column is NULL, so it must accept null input.
          _tmpAttachments = DataTypeConverter.attachmentToList(_tmp);
          final boolean _tmpDpPaid;
          final int _tmp_1;
          // Booleans are stored as integers, and any non-zero value counts as true. For example, 2
          // reads as true and 0 as false.
          _tmp_1 = _cursor.getInt(_cursorIndexOfDpPaid);
          _tmpDpPaid = _tmp_1 != 0;
          final Boolean _tmpInstallationTechnicianRequired;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfInstallationTechnicianRequired)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfInstallationTechnicianRequired);
          }
          // This flag has three states: NULL gives null, 0 gives false, and any other value gives
          // true.
          _tmpInstallationTechnicianRequired = _tmp_2 == null ? null : _tmp_2 != 0;
          final String _tmpSystemNumber;
          if (_cursor.isNull(_cursorIndexOfSystemNumber)) {
            _tmpSystemNumber = null;
          } else {
            _tmpSystemNumber = _cursor.getString(_cursorIndexOfSystemNumber);
          }
          final int _tmpLocalCustomerId;
          // This is the join key to customer. It is read without a null check, and the inner join
          // ensures it matched a customer.
          _tmpLocalCustomerId = _cursor.getInt(_cursorIndexOfSalesCaseLocalCustomerId);
          final long _tmpBalanceSubunit;
          // Read as long so values beyond the int range are kept whole.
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
          // The sales order is null only when all seven of its columns are NULL. If any one is
          // set, the missing fields take null or 0 or false.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfUpdatedAt_1) && _cursor.isNull(_cursorIndexOfSalesOrderItems) && _cursor.isNull(_cursorIndexOfSystemForUpsellingId) && _cursor.isNull(_cursorIndexOfTotalUpfront) && _cursor.isNull(_cursorIndexOfIsComplete))) {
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
            // totalUpfront has no null check, so a NULL reads as 0.
            _tmpTotalUpfront = _cursor.getLong(_cursorIndexOfTotalUpfront);
            final boolean _tmpIsComplete;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp_13 != 0;
            _tmpSalesOrder = new SalesOrderEntity(_tmpId,_tmpCreatedAt_1,_tmpUpdatedAt_1,_tmpSalesOrderItems,_tmpSystemForUpsellingId,_tmpTotalUpfront,_tmpIsComplete);
          } else {
            _tmpSalesOrder = null;
          }
          final SalesHandoverEntity _tmpSalesHandover;
          // The handover check includes the nested installationFundiId column. A handover holding
          // only that value is still built.
          if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfOutgoingItems) && _cursor.isNull(_cursorIndexOfAttachments_1) && _cursor.isNull(_cursorIndexOfCreatedAt_2) && _cursor.isNull(_cursorIndexOfUpdatedAt_2) && _cursor.isNull(_cursorIndexOfSourceStockId) && _cursor.isNull(_cursorIndexOfIsComplete_1) && _cursor.isNull(_cursorIndexOfInstallationFundiId))) {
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
            // The details object exists only when installationFundiId is non-NULL. That makes the
            // inner null test below always false in practice, so the object never carries a null
            // id.
            if (!(_cursor.isNull(_cursorIndexOfInstallationFundiId))) {
              final Integer _tmpInstallationFundiId;
              if (_cursor.isNull(_cursorIndexOfInstallationFundiId)) {
                _tmpInstallationFundiId = null;
              } else {
                _tmpInstallationFundiId = _cursor.getInt(_cursorIndexOfInstallationFundiId);
              }
              // SalesHandoverDetails takes only this one column.
              _tmpHandoverDetails = new SalesHandoverDetails(_tmpInstallationFundiId);
            } else {
              _tmpHandoverDetails = null;
            }
            _tmpSalesHandover = new SalesHandoverEntity(_tmpId_1,_tmpOutgoingItems,_tmpAttachments_1,_tmpCreatedAt_2,_tmpUpdatedAt_2,_tmpHandoverDetails,_tmpSourceStockId,_tmpIsComplete_1);
          } else {
            _tmpSalesHandover = null;
          }
          // The constructor order must match the SalesCaseEntity parameter list exactly. Many
          // neighbouring arguments share a type, so a swap would still compile.
          _tmpSalesCase = new SalesCaseEntity(_tmpLocalSalesCaseId,_tmpRemoteSalesCaseId,_tmpInitiatedById,_tmpRemoteCustomerId,_tmpPaymentNumber,_tmpClosedAt,_tmpHandoverAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpComment,_tmpAttachments,_tmpSalesOrder,_tmpSalesHandover,_tmpDpPaid,_tmpInstallationTechnicianRequired,_tmpSystemNumber,_tmpLocalCustomerId,_tmpBalanceSubunit,_tmpIsDownpaymentPaid,_tmpIsPhotoComplete,_tmpIsPaymentComplete,_tmpIsDownpaymentRequired,_tmpHasFailureOnRemote,_tmpIsApplicationFormComplete,_tmpApplicationFormUploadStatus,_tmpIsHandoverPhotoComplete,_tmpIsCustomerNonEligibleOrderInProcess,_tmpIsSecondCustomerPhotoComplete);
        } else {
          _tmpSalesCase = null;
        }
        final CustomerEntity _tmpCustomer;
        // This test includes the spoken_language columns. A customer with only language data is
        // still built, with its plain fields defaulted.
        if (!(_cursor.isNull(_cursorIndexOfLocalCustomerId) && _cursor.isNull(_cursorIndexOfRemoteCustomerId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPhoneNumbers) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCustomerLocationAreaId) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfDirections) && _cursor.isNull(_cursorIndexOfFollowUpAt) && _cursor.isNull(_cursorIndexOfCustomerUpdatedAt) && _cursor.isNull(_cursorIndexOfSystems) && _cursor.isNull(_cursorIndexOfLeadSourceId) && _cursor.isNull(_cursorIndexOfCreditScoreLimit) && _cursor.isNull(_cursorIndexOfCustomerAttachments) && _cursor.isNull(_cursorIndexOfAssignedToContractor) && _cursor.isNull(_cursorIndexOfCustomerCreatedAt) && _cursor.isNull(_cursorIndexOfIsLeadUploadSkipped) && _cursor.isNull(_cursorIndexOfIsAdditionalPhoneNumbersCompleted) && _cursor.isNull(_cursorIndexOfLanguageId) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfLocale))) {
          final LanguageEntity _tmpLanguage;
          // The language is null only when all three of its columns are NULL.
          if (!(_cursor.isNull(_cursorIndexOfLanguageId) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfLocale))) {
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
            _tmpLanguage = new LanguageEntity(_tmpLanguageId,_tmpName,_tmpLocale);
          } else {
            _tmpLanguage = null;
          }
          // The customer is filled through setters rather than a constructor, so every column
          // needs its own setter call here.
          _tmpCustomer = new CustomerEntity();
          // localCustomerId is read with no null check, so a NULL becomes 0.
          _tmpCustomer.setLocalCustomerId(_cursor.getInt(_cursorIndexOfLocalCustomerId));
          final Integer _tmpRemoteCustomerId_1;
          if (_cursor.isNull(_cursorIndexOfRemoteCustomerId)) {
            _tmpRemoteCustomerId_1 = null;
          } else {
            _tmpRemoteCustomerId_1 = _cursor.getInt(_cursorIndexOfRemoteCustomerId);
          }
          // This is the customer's own remoteCustomerId column, separate from the sales case's
          // salesCaseRemoteCustomerId read earlier.
          _tmpCustomer.setRemoteCustomerId(_tmpRemoteCustomerId_1);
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
          // The phone numbers are stored as one string and split into a list by the converter. A
          // NULL column passes null to the converter.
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
          final String _tmpCustomerUpdatedAt;
          if (_cursor.isNull(_cursorIndexOfCustomerUpdatedAt)) {
            _tmpCustomerUpdatedAt = null;
          } else {
            _tmpCustomerUpdatedAt = _cursor.getString(_cursorIndexOfCustomerUpdatedAt);
          }
          _tmpCustomer.setCustomerUpdatedAt(_tmpCustomerUpdatedAt);
          final String _tmp_18;
          if (_cursor.isNull(_cursorIndexOfSystems)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _cursor.getString(_cursorIndexOfSystems);
          }
          // The systems column is converted the same way, from one stored string to a list.
          _tmpCustomer.setSystems(DataTypeConverter.systemToList(_tmp_18));
          final Integer _tmpLeadSourceId;
          if (_cursor.isNull(_cursorIndexOfLeadSourceId)) {
            _tmpLeadSourceId = null;
          } else {
            _tmpLeadSourceId = _cursor.getInt(_cursorIndexOfLeadSourceId);
          }
          _tmpCustomer.setLeadSourceId(_tmpLeadSourceId);
          final Double _tmpCreditScoreLimit;
          if (_cursor.isNull(_cursorIndexOfCreditScoreLimit)) {
            _tmpCreditScoreLimit = null;
          } else {
            // The credit score limit is read as a double, and NULL stays null rather than 0.0.
            _tmpCreditScoreLimit = _cursor.getDouble(_cursorIndexOfCreditScoreLimit);
          }
          _tmpCustomer.setCreditScoreLimit(_tmpCreditScoreLimit);
          final List<AttachmentEntity> _tmpCustomerAttachments;
          final String _tmp_19;
          if (_cursor.isNull(_cursorIndexOfCustomerAttachments)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _cursor.getString(_cursorIndexOfCustomerAttachments);
          }
          _tmpCustomerAttachments = DataTypeConverter.attachmentToList(_tmp_19);
          _tmpCustomer.setCustomerAttachments(_tmpCustomerAttachments);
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
          // These two customer flags have no null check, so NULL reads as false.
          _tmp_20 = _cursor.getInt(_cursorIndexOfIsLeadUploadSkipped);
          _tmpIsLeadUploadSkipped = _tmp_20 != 0;
          _tmpCustomer.setLeadUploadSkipped(_tmpIsLeadUploadSkipped);
          final boolean _tmpIsAdditionalPhoneNumbersCompleted;
          final int _tmp_21;
          _tmp_21 = _cursor.getInt(_cursorIndexOfIsAdditionalPhoneNumbersCompleted);
          _tmpIsAdditionalPhoneNumbersCompleted = _tmp_21 != 0;
          _tmpCustomer.setAdditionalPhoneNumbersCompleted(_tmpIsAdditionalPhoneNumbersCompleted);
          // The language built above is attached last. When all three language columns are NULL,
          // the customer carries a null language.
          _tmpCustomer.setSpokenLanguage(_tmpLanguage);
        } else {
          _tmpCustomer = null;
        }
        final LocationAreaEntity _tmpLocationArea;
        // With the left outer join, an unmatched area leaves all three columns NULL, and the
        // location area is then null.
        if (!(_cursor.isNull(_cursorIndexOfLocationAreaId) && _cursor.isNull(_cursorIndexOfImmediateLocation) && _cursor.isNull(_cursorIndexOfParentArea))) {
          final int _tmpId_2;
          // locationAreaId is read with no null check. If only the other two columns are set, the
          // id becomes 0.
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
        } else {
          _tmpLocationArea = null;
        }
        // salesCase and customer are set as fields, but the location area goes through its setter.
        _result = new FlowDataEntity();
        _result.salesCase = _tmpSalesCase;
        _result.customer = _tmpCustomer;
        _result.setLocationArea(_tmpLocationArea);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed on every path, including when a column lookup throws.
      _cursor.close();
      // release() returns the statement to Room's shared pool, so it must not be used after this
      // line.
      _statement.release();
    }
  }
}
