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
 * This is the Room data access object for sales cases. It turns the three-table join into
 * FlowDataEntity objects, each holding a sales case, its customer and, when one exists, the
 * location area.
 */
public final class SalesCaseDao_Impl implements SalesCaseDao {

    /**
     * This is the database handle against which queries are run and checked.
     */
    private final RoomDatabase __db;

    /**
     * Reads joined sales case, customer and location area rows and maps them into FlowDataEntity objects.
     * An embedded object is left null when all of its columns are null.
     */
    @Override
    public List<FlowDataEntity> getFlowData() {
        // The inner join drops every sales case whose salesCaseLocalCustomerId has no matching
        // customer row, so such cases never appear in the result. The left outer join keeps
        // customers without a matching location area and fills the location_area columns with NULL
        // instead.
        final String _sql = "select sales_case.*, customer.*, location_area.* from sales_case inner join customer on sales_case.salesCaseLocalCustomerId = customer.localCustomerId left outer join location_area on customer.customerLocationAreaId = location_area.locationAreaId";
        // The query has no bind arguments, so the statement is acquired with a count of 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // This is Room's check that this blocking query is not run on a thread that is inside a
        // suspending transaction.
        __db.assertNotSuspendingTransaction();
        // False means the cursor is not copied into memory first, and null means no cancellation
        // signal is used. Rows are therefore read straight from the database cursor inside the try
        // block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<FlowDataEntity> _result;
        try {
            // Columns are found by name alone, because the query selects sales_case.*, customer.*
            // and location_area.*. Every name read below must therefore stay distinct across those
            // three tables. That is why the customer columns carry prefixed names such as
            // customerUpdatedAt and customerCreatedAt rather than sharing updatedAt or createdAt
            // with sales_case. A name missing from the result set makes getColumnIndexOrThrow
            // throw before any row is read.
            final int _localSalesCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "localSalesCaseId");
            final int _remoteSalesCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteSalesCaseId");
            final int _initiatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "initiatedById");
            final int _salesCaseRemoteCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesCaseRemoteCustomerId");
            final int _paymentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentNumber");
            final int _closedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "closedAt");
            final int _handoverAt = CursorUtil.getColumnIndexOrThrow(_cursor, "handoverAt");
            final int _createdAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _salesCaseUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "salesCaseUpdatedAt");
            final int _comment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _attachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
            final int _dpPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "dpPaid");
            final int _installationTechnicianRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "installationTechnicianRequired");
            final int _systemNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNumber");
            final int _salesCaseLocalCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesCaseLocalCustomerId");
            final int _balanceSubunit = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceSubunit");
            final int _isDownpaymentPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownpaymentPaid");
            final int _isPhotoComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhotoComplete");
            final int _isPaymentComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaymentComplete");
            final int _isDownpaymentRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownpaymentRequired");
            final int _hasFailureOnRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFailureOnRemote");
            final int _isApplicationFormComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isApplicationFormComplete");
            final int _applicationFormUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationFormUploadStatus");
            final int _isHandoverPhotoComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isHandoverPhotoComplete");
            final int _isCustomerNonEligibleOrderInProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomerNonEligibleOrderInProcess");
            final int _isSecondCustomerPhotoComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isSecondCustomerPhotoComplete");
            // Embedded sales order columns carry the prefix sales_order in front of the field
            // name. The id field, for example, appears as sales_orderid. Renaming the prefix or a
            // field requires the matching string here to change too.
            final int _salesOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_orderid");
            final int _salesOrderCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_ordercreatedAt");
            final int _salesOrderUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_orderupdatedAt");
            final int _salesOrderSalesOrderItems = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_ordersalesOrderItems");
            final int _salesOrderSystemForUpsellingId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_ordersystemForUpsellingId");
            final int _salesOrderTotalUpfront = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_ordertotalUpfront");
            final int _salesOrderIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_orderisComplete");
            final int _salesHandoverId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoverid");
            final int _salesHandoverOutgoingItems = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoveroutgoingItems");
            final int _salesHandoverAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoverattachments");
            final int _salesHandoverCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handovercreatedAt");
            final int _salesHandoverUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoverupdatedAt");
            final int _salesHandoverSourceStockId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoversourceStockId");
            final int _salesHandoverIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoverisComplete");
            // This column is nested two levels deep. It is built from the handover prefix
            // sales_handover, then handover_details_, then the field installationFundiId.
            final int _salesHandoverDetailsInstallationFundiId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoverhandover_details_installationFundiId");
            final int _localCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "localCustomerId");
            final int _remoteCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteCustomerId");
            final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _phoneNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumbers");
            final int _gender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _state = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _customerLocationAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerLocationAreaId");
            final int _address = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _directions = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
            final int _followUpAt = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpAt");
            final int _customerUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUpdatedAt");
            final int _systems = CursorUtil.getColumnIndexOrThrow(_cursor, "systems");
            final int _leadSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadSourceId");
            final int _creditScoreLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "creditScoreLimit");
            final int _customerAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAttachments");
            final int _assignedToContractor = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToContractor");
            final int _customerCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCreatedAt");
            final int _isLeadUploadSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeadUploadSkipped");
            final int _isAdditionalPhoneNumbersCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdditionalPhoneNumbersCompleted");
            // The spoken language is embedded in the customer row under the prefix
            // spoken_language. Its three columns decide whether the customer's spoken language is
            // null.
            final int _spokenLanguageLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagelanguageId");
            final int _spokenLanguageName = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagename");
            final int _spokenLanguageLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagelocale");
            final int _locationAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAreaId");
            final int _immediateLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "immediateLocation");
            final int _parentArea = CursorUtil.getColumnIndexOrThrow(_cursor, "parentArea");
            // The list is sized to the row count up front. An empty result set gives an empty
            // list, never null.
            _result = new ArrayList<FlowDataEntity>(_cursor.getCount());
            // Each iteration maps one joined row to one FlowDataEntity. The result order follows
            // the order in which SQLite returns rows, since the query has no ORDER BY.
            while(_cursor.moveToNext()) {
                final FlowDataEntity _item;
                final SalesCaseEntity _tmpSalesCase;
                final boolean _salesCaseAllNull;
                // This check covers more than the sales_case columns. It also includes every
                // column of the embedded sales order and sales handover. The sales case is left
                // null only when all of them are NULL at once, so a row whose own fields are NULL
                // but which still has, for example, a sales_orderid still produces a
                // SalesCaseEntity.
                _salesCaseAllNull = _cursor.isNull(_localSalesCaseId) && _cursor.isNull(_remoteSalesCaseId) && _cursor.isNull(_initiatedById) && _cursor.isNull(_salesCaseRemoteCustomerId) && _cursor.isNull(_paymentNumber) && _cursor.isNull(_closedAt) && _cursor.isNull(_handoverAt) && _cursor.isNull(_createdAt) && _cursor.isNull(_salesCaseUpdatedAt) && _cursor.isNull(_comment) && _cursor.isNull(_attachments) && _cursor.isNull(_dpPaid) && _cursor.isNull(_installationTechnicianRequired) && _cursor.isNull(_systemNumber) && _cursor.isNull(_salesCaseLocalCustomerId) && _cursor.isNull(_balanceSubunit) && _cursor.isNull(_isDownpaymentPaid) && _cursor.isNull(_isPhotoComplete) && _cursor.isNull(_isPaymentComplete) && _cursor.isNull(_isDownpaymentRequired) && _cursor.isNull(_hasFailureOnRemote) && _cursor.isNull(_isApplicationFormComplete) && _cursor.isNull(_applicationFormUploadStatus) && _cursor.isNull(_isHandoverPhotoComplete) && _cursor.isNull(_isCustomerNonEligibleOrderInProcess) && _cursor.isNull(_isSecondCustomerPhotoComplete) && _cursor.isNull(_salesOrderId) && _cursor.isNull(_salesOrderCreatedAt) && _cursor.isNull(_salesOrderUpdatedAt) && _cursor.isNull(_salesOrderSalesOrderItems) && _cursor.isNull(_salesOrderSystemForUpsellingId) && _cursor.isNull(_salesOrderTotalUpfront) && _cursor.isNull(_salesOrderIsComplete) && _cursor.isNull(_salesHandoverId) && _cursor.isNull(_salesHandoverOutgoingItems) && _cursor.isNull(_salesHandoverAttachments) && _cursor.isNull(_salesHandoverCreatedAt) && _cursor.isNull(_salesHandoverUpdatedAt) && _cursor.isNull(_salesHandoverSourceStockId) && _cursor.isNull(_salesHandoverIsComplete) && _cursor.isNull(_salesHandoverDetailsInstallationFundiId);
                if (_salesCaseAllNull) {
                    _tmpSalesCase = null;
                } else {
                    final int _tmpLocalSalesCaseId;
                    // The local id is read as a primitive int with no NULL check, unlike
                    // remoteSalesCaseId just below, which becomes a nullable Integer.
                    _tmpLocalSalesCaseId = _cursor.getInt(_localSalesCaseId);
                    final Integer _tmpRemoteSalesCaseId;
                    if (_cursor.isNull(_remoteSalesCaseId)) {
                        _tmpRemoteSalesCaseId = null;
                    } else {
                        _tmpRemoteSalesCaseId = _cursor.getInt(_remoteSalesCaseId);
                    }
                    final Integer _tmpInitiatedById;
                    if (_cursor.isNull(_initiatedById)) {
                        _tmpInitiatedById = null;
                    } else {
                        _tmpInitiatedById = _cursor.getInt(_initiatedById);
                    }
                    final Integer _tmpSalesCaseRemoteCustomerId;
                    if (_cursor.isNull(_salesCaseRemoteCustomerId)) {
                        _tmpSalesCaseRemoteCustomerId = null;
                    } else {
                        _tmpSalesCaseRemoteCustomerId = _cursor.getInt(_salesCaseRemoteCustomerId);
                    }
                    final String _tmpPaymentNumber;
                    if (_cursor.isNull(_paymentNumber)) {
                        _tmpPaymentNumber = null;
                    } else {
                        _tmpPaymentNumber = _cursor.getString(_paymentNumber);
                    }
                    final String _tmpClosedAt;
                    if (_cursor.isNull(_closedAt)) {
                        _tmpClosedAt = null;
                    } else {
                        _tmpClosedAt = _cursor.getString(_closedAt);
                    }
                    final String _tmpHandoverAt;
                    if (_cursor.isNull(_handoverAt)) {
                        _tmpHandoverAt = null;
                    } else {
                        _tmpHandoverAt = _cursor.getString(_handoverAt);
                    }
                    final String _tmpCreatedAt;
                    if (_cursor.isNull(_createdAt)) {
                        _tmpCreatedAt = null;
                    } else {
                        _tmpCreatedAt = _cursor.getString(_createdAt);
                    }
                    final String _tmpSalesCaseUpdatedAt;
                    if (_cursor.isNull(_salesCaseUpdatedAt)) {
                        _tmpSalesCaseUpdatedAt = null;
                    } else {
                        _tmpSalesCaseUpdatedAt = _cursor.getString(_salesCaseUpdatedAt);
                    }
                    final String _tmpComment;
                    if (_cursor.isNull(_comment)) {
                        _tmpComment = null;
                    } else {
                        _tmpComment = _cursor.getString(_comment);
                    }
                    final List<AttachmentEntity> _tmpAttachments;
                    final String _attachmentsValue;
                    if (_cursor.isNull(_attachments)) {
                        _attachmentsValue = null;
                    } else {
                        _attachmentsValue = _cursor.getString(_attachments);
                    }
                    // The converter receives null whenever the attachments column is NULL. It
                    // turns the stored string into the attachment list, and the same converter is
                    // used for handover and customer attachments.
                    _tmpAttachments = DataTypeConverter.attachmentToList(_attachmentsValue);
                    final boolean _tmpDpPaid;
                    final int _dpPaidValue;
                    _dpPaidValue = _cursor.getInt(_dpPaid);
                    // Booleans are stored as integers and are read with getInt without a NULL
                    // check. Any nonzero value maps to true, so 1 and -1 both give true and only 0
                    // gives false. The same pattern holds for every primitive boolean flag below.
                    _tmpDpPaid = _dpPaidValue != 0;
                    final Boolean _tmpInstallationTechnicianRequired;
                    final Integer _installationTechnicianRequiredValue;
                    if (_cursor.isNull(_installationTechnicianRequired)) {
                        _installationTechnicianRequiredValue = null;
                    } else {
                        _installationTechnicianRequiredValue = _cursor.getInt(_installationTechnicianRequired);
                    }
                    // This flag is three-valued and keeps the distinction between unknown and
                    // false. NULL maps to null, 0 maps to false, and any other integer maps to
                    // true. For example, a stored value of 2 also reads as true.
                    _tmpInstallationTechnicianRequired = _installationTechnicianRequiredValue == null ? null : _installationTechnicianRequiredValue != 0;
                    final String _tmpSystemNumber;
                    if (_cursor.isNull(_systemNumber)) {
                        _tmpSystemNumber = null;
                    } else {
                        _tmpSystemNumber = _cursor.getString(_systemNumber);
                    }
                    final int _tmpSalesCaseLocalCustomerId;
                    _tmpSalesCaseLocalCustomerId = _cursor.getInt(_salesCaseLocalCustomerId);
                    final long _tmpBalanceSubunit;
                    // The balance is read as a long, so values beyond the int range, such as
                    // 3000000000, come through intact. A conversion to a fractional amount is not
                    // done here.
                    _tmpBalanceSubunit = _cursor.getLong(_balanceSubunit);
                    final boolean _tmpIsDownpaymentPaid;
                    final int _isDownpaymentPaidValue;
                    _isDownpaymentPaidValue = _cursor.getInt(_isDownpaymentPaid);
                    _tmpIsDownpaymentPaid = _isDownpaymentPaidValue != 0;
                    final boolean _tmpIsPhotoComplete;
                    final int _isPhotoCompleteValue;
                    _isPhotoCompleteValue = _cursor.getInt(_isPhotoComplete);
                    _tmpIsPhotoComplete = _isPhotoCompleteValue != 0;
                    final boolean _tmpIsPaymentComplete;
                    final int _isPaymentCompleteValue;
                    _isPaymentCompleteValue = _cursor.getInt(_isPaymentComplete);
                    _tmpIsPaymentComplete = _isPaymentCompleteValue != 0;
                    final boolean _tmpIsDownpaymentRequired;
                    final int _isDownpaymentRequiredValue;
                    _isDownpaymentRequiredValue = _cursor.getInt(_isDownpaymentRequired);
                    _tmpIsDownpaymentRequired = _isDownpaymentRequiredValue != 0;
                    final boolean _tmpHasFailureOnRemote;
                    final int _hasFailureOnRemoteValue;
                    _hasFailureOnRemoteValue = _cursor.getInt(_hasFailureOnRemote);
                    _tmpHasFailureOnRemote = _hasFailureOnRemoteValue != 0;
                    final boolean _tmpIsApplicationFormComplete;
                    final int _isApplicationFormCompleteValue;
                    _isApplicationFormCompleteValue = _cursor.getInt(_isApplicationFormComplete);
                    _tmpIsApplicationFormComplete = _isApplicationFormCompleteValue != 0;
                    final String _tmpApplicationFormUploadStatus;
                    if (_cursor.isNull(_applicationFormUploadStatus)) {
                        _tmpApplicationFormUploadStatus = null;
                    } else {
                        _tmpApplicationFormUploadStatus = _cursor.getString(_applicationFormUploadStatus);
                    }
                    final boolean _tmpIsHandoverPhotoComplete;
                    final int _isHandoverPhotoCompleteValue;
                    _isHandoverPhotoCompleteValue = _cursor.getInt(_isHandoverPhotoComplete);
                    _tmpIsHandoverPhotoComplete = _isHandoverPhotoCompleteValue != 0;
                    final boolean _tmpIsCustomerNonEligibleOrderInProcess;
                    final int _isCustomerNonEligibleOrderInProcessValue;
                    _isCustomerNonEligibleOrderInProcessValue = _cursor.getInt(_isCustomerNonEligibleOrderInProcess);
                    _tmpIsCustomerNonEligibleOrderInProcess = _isCustomerNonEligibleOrderInProcessValue != 0;
                    final boolean _tmpIsSecondCustomerPhotoComplete;
                    final int _isSecondCustomerPhotoCompleteValue;
                    _isSecondCustomerPhotoCompleteValue = _cursor.getInt(_isSecondCustomerPhotoComplete);
                    _tmpIsSecondCustomerPhotoComplete = _isSecondCustomerPhotoCompleteValue != 0;
                    final SalesOrderEntity _tmpSalesOrder;
                    final boolean _salesOrderAllNull;
                    // The sales order is null only when all seven of its prefixed columns are
                    // NULL. If any one of them is present, the object is built, and totalUpfront
                    // and isComplete are then read as primitives even if they themselves are NULL.
                    _salesOrderAllNull = _cursor.isNull(_salesOrderId) && _cursor.isNull(_salesOrderCreatedAt) && _cursor.isNull(_salesOrderUpdatedAt) && _cursor.isNull(_salesOrderSalesOrderItems) && _cursor.isNull(_salesOrderSystemForUpsellingId) && _cursor.isNull(_salesOrderTotalUpfront) && _cursor.isNull(_salesOrderIsComplete);
                    if (_salesOrderAllNull) {
                        _tmpSalesOrder = null;
                    } else {
                        final Integer _tmpId;
                        if (_cursor.isNull(_salesOrderId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_salesOrderId);
                        }
                        final String _tmpCreatedAt_1;
                        if (_cursor.isNull(_salesOrderCreatedAt)) {
                            _tmpCreatedAt_1 = null;
                        } else {
                            _tmpCreatedAt_1 = _cursor.getString(_salesOrderCreatedAt);
                        }
                        final String _tmpUpdatedAt;
                        if (_cursor.isNull(_salesOrderUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getString(_salesOrderUpdatedAt);
                        }
                        final List<SalesOrderItemData> _tmpSalesOrderItems;
                        final String _salesOrderItemsValue;
                        if (_cursor.isNull(_salesOrderSalesOrderItems)) {
                            _salesOrderItemsValue = null;
                        } else {
                            _salesOrderItemsValue = _cursor.getString(_salesOrderSalesOrderItems);
                        }
                        // Sales order items are kept as one string column and expanded here. A
                        // NULL column reaches the converter as null.
                        _tmpSalesOrderItems = DataTypeConverter.salesOrderItemEntityToList(_salesOrderItemsValue);
                        final Integer _tmpSystemForUpsellingId;
                        if (_cursor.isNull(_salesOrderSystemForUpsellingId)) {
                            _tmpSystemForUpsellingId = null;
                        } else {
                            _tmpSystemForUpsellingId = _cursor.getInt(_salesOrderSystemForUpsellingId);
                        }
                        final long _tmpTotalUpfront;
                        // The upfront total is read as a long in the same way as the case balance,
                        // with no NULL check.
                        _tmpTotalUpfront = _cursor.getLong(_salesOrderTotalUpfront);
                        final boolean _tmpIsComplete;
                        final int _salesOrderIsCompleteValue;
                        _salesOrderIsCompleteValue = _cursor.getInt(_salesOrderIsComplete);
                        _tmpIsComplete = _salesOrderIsCompleteValue != 0;
                        _tmpSalesOrder = new SalesOrderEntity(_tmpId,_tmpCreatedAt_1,_tmpUpdatedAt,_tmpSalesOrderItems,_tmpSystemForUpsellingId,_tmpTotalUpfront,_tmpIsComplete);
                    }
                    final SalesHandoverEntity _tmpSalesHandover;
                    final boolean _salesHandoverAllNull;
                    _salesHandoverAllNull = _cursor.isNull(_salesHandoverId) && _cursor.isNull(_salesHandoverOutgoingItems) && _cursor.isNull(_salesHandoverAttachments) && _cursor.isNull(_salesHandoverCreatedAt) && _cursor.isNull(_salesHandoverUpdatedAt) && _cursor.isNull(_salesHandoverSourceStockId) && _cursor.isNull(_salesHandoverIsComplete) && _cursor.isNull(_salesHandoverDetailsInstallationFundiId);
                    if (_salesHandoverAllNull) {
                        _tmpSalesHandover = null;
                    } else {
                        final Integer _tmpId_1;
                        if (_cursor.isNull(_salesHandoverId)) {
                            _tmpId_1 = null;
                        } else {
                            _tmpId_1 = _cursor.getInt(_salesHandoverId);
                        }
                        final List<SalesHandoverItemData> _tmpOutgoingItems;
                        final String _outgoingItemsValue;
                        if (_cursor.isNull(_salesHandoverOutgoingItems)) {
                            _outgoingItemsValue = null;
                        } else {
                            _outgoingItemsValue = _cursor.getString(_salesHandoverOutgoingItems);
                        }
                        // Outgoing handover items are likewise stored as a single string and
                        // converted into a list here.
                        _tmpOutgoingItems = DataTypeConverter.salesHandoverItemToList(_outgoingItemsValue);
                        final List<AttachmentEntity> _tmpAttachments_1;
                        final String _handoverAttachmentsValue;
                        if (_cursor.isNull(_salesHandoverAttachments)) {
                            _handoverAttachmentsValue = null;
                        } else {
                            _handoverAttachmentsValue = _cursor.getString(_salesHandoverAttachments);
                        }
                        _tmpAttachments_1 = DataTypeConverter.attachmentToList(_handoverAttachmentsValue);
                        final String _tmpCreatedAt_2;
                        if (_cursor.isNull(_salesHandoverCreatedAt)) {
                            _tmpCreatedAt_2 = null;
                        } else {
                            _tmpCreatedAt_2 = _cursor.getString(_salesHandoverCreatedAt);
                        }
                        final String _tmpUpdatedAt_1;
                        if (_cursor.isNull(_salesHandoverUpdatedAt)) {
                            _tmpUpdatedAt_1 = null;
                        } else {
                            _tmpUpdatedAt_1 = _cursor.getString(_salesHandoverUpdatedAt);
                        }
                        final SalesHandoverDetails _tmpHandoverDetails;
                        final boolean _handoverDetailsNull;
                        // Handover details hang on this single column. The details object is null
                        // exactly when installationFundiId is NULL. When it is present, it always
                        // carries a non-null id read from that same column.
                        _handoverDetailsNull = _cursor.isNull(_salesHandoverDetailsInstallationFundiId);
                        if (_handoverDetailsNull) {
                            _tmpHandoverDetails = null;
                        } else {
                            final Integer _tmpInstallationFundiId;
                            if (_cursor.isNull(_salesHandoverDetailsInstallationFundiId)) {
                                _tmpInstallationFundiId = null;
                            } else {
                                _tmpInstallationFundiId = _cursor.getInt(_salesHandoverDetailsInstallationFundiId);
                            }
                            _tmpHandoverDetails = new SalesHandoverDetails(_tmpInstallationFundiId);
                        }
                        final Integer _tmpSourceStockId;
                        if (_cursor.isNull(_salesHandoverSourceStockId)) {
                            _tmpSourceStockId = null;
                        } else {
                            _tmpSourceStockId = _cursor.getInt(_salesHandoverSourceStockId);
                        }
                        final boolean _tmpIsComplete_1;
                        final int _salesHandoverIsCompleteValue;
                        _salesHandoverIsCompleteValue = _cursor.getInt(_salesHandoverIsComplete);
                        _tmpIsComplete_1 = _salesHandoverIsCompleteValue != 0;
                        _tmpSalesHandover = new SalesHandoverEntity(_tmpId_1,_tmpOutgoingItems,_tmpAttachments_1,_tmpCreatedAt_2,_tmpUpdatedAt_1,_tmpHandoverDetails,_tmpSourceStockId,_tmpIsComplete_1);
                    }
                    _tmpSalesCase = new SalesCaseEntity(_tmpLocalSalesCaseId,_tmpRemoteSalesCaseId,_tmpInitiatedById,_tmpSalesCaseRemoteCustomerId,_tmpPaymentNumber,_tmpClosedAt,_tmpHandoverAt,_tmpCreatedAt,_tmpSalesCaseUpdatedAt,_tmpComment,_tmpAttachments,_tmpSalesOrder,_tmpSalesHandover,_tmpDpPaid,_tmpInstallationTechnicianRequired,_tmpSystemNumber,_tmpSalesCaseLocalCustomerId,_tmpBalanceSubunit,_tmpIsDownpaymentPaid,_tmpIsPhotoComplete,_tmpIsPaymentComplete,_tmpIsDownpaymentRequired,_tmpHasFailureOnRemote,_tmpIsApplicationFormComplete,_tmpApplicationFormUploadStatus,_tmpIsHandoverPhotoComplete,_tmpIsCustomerNonEligibleOrderInProcess,_tmpIsSecondCustomerPhotoComplete);
                }
                final CustomerEntity _tmpCustomer;
                final boolean _customerAllNull;
                // The customer is null only if all of its columns, including the three spoken
                // language columns, are NULL.
                _customerAllNull = _cursor.isNull(_localCustomerId) && _cursor.isNull(_remoteCustomerId) && _cursor.isNull(_name) && _cursor.isNull(_phoneNumbers) && _cursor.isNull(_gender) && _cursor.isNull(_state) && _cursor.isNull(_customerLocationAreaId) && _cursor.isNull(_address) && _cursor.isNull(_directions) && _cursor.isNull(_followUpAt) && _cursor.isNull(_customerUpdatedAt) && _cursor.isNull(_systems) && _cursor.isNull(_leadSourceId) && _cursor.isNull(_creditScoreLimit) && _cursor.isNull(_customerAttachments) && _cursor.isNull(_assignedToContractor) && _cursor.isNull(_customerCreatedAt) && _cursor.isNull(_isLeadUploadSkipped) && _cursor.isNull(_isAdditionalPhoneNumbersCompleted) && _cursor.isNull(_spokenLanguageLanguageId) && _cursor.isNull(_spokenLanguageName) && _cursor.isNull(_spokenLanguageLocale);
                if (_customerAllNull) {
                    _tmpCustomer = null;
                } else {
                    final LanguageEntity _tmpSpokenLanguage;
                    final boolean _spokenLanguageAllNull;
                    // A customer can exist with a null spoken language. This happens when the
                    // language id, name and locale are all NULL.
                    _spokenLanguageAllNull = _cursor.isNull(_spokenLanguageLanguageId) && _cursor.isNull(_spokenLanguageName) && _cursor.isNull(_spokenLanguageLocale);
                    if (_spokenLanguageAllNull) {
                        _tmpSpokenLanguage = null;
                    } else {
                        final Integer _tmpLanguageId;
                        if (_cursor.isNull(_spokenLanguageLanguageId)) {
                            _tmpLanguageId = null;
                        } else {
                            _tmpLanguageId = _cursor.getInt(_spokenLanguageLanguageId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_spokenLanguageName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_spokenLanguageName);
                        }
                        final String _tmpLocale;
                        if (_cursor.isNull(_spokenLanguageLocale)) {
                            _tmpLocale = null;
                        } else {
                            _tmpLocale = _cursor.getString(_spokenLanguageLocale);
                        }
                        _tmpSpokenLanguage = new LanguageEntity(_tmpLanguageId,_tmpName,_tmpLocale);
                    }
                    // Unlike the other entities, the customer is built with a no-argument
                    // constructor and then filled through setters. Every field not set below keeps
                    // whatever default CustomerEntity gives it.
                    _tmpCustomer = new CustomerEntity();
                    // The local customer id is read as a primitive int. Because the inner join
                    // matched on localCustomerId, this row already has a value that equals
                    // salesCaseLocalCustomerId.
                    _tmpCustomer.setLocalCustomerId(_cursor.getInt(_localCustomerId));
                    final Integer _tmpRemoteCustomerId;
                    if (_cursor.isNull(_remoteCustomerId)) {
                        _tmpRemoteCustomerId = null;
                    } else {
                        _tmpRemoteCustomerId = _cursor.getInt(_remoteCustomerId);
                    }
                    _tmpCustomer.setRemoteCustomerId(_tmpRemoteCustomerId);
                    final String _tmpName_1;
                    if (_cursor.isNull(_name)) {
                        _tmpName_1 = null;
                    } else {
                        _tmpName_1 = _cursor.getString(_name);
                    }
                    _tmpCustomer.setName(_tmpName_1);
                    final String _phoneNumbersValue;
                    if (_cursor.isNull(_phoneNumbers)) {
                        _phoneNumbersValue = null;
                    } else {
                        _phoneNumbersValue = _cursor.getString(_phoneNumbers);
                    }
                    // Phone numbers are stored as one string and expanded by the converter. A NULL
                    // column is passed on to it as null.
                    _tmpCustomer.setPhoneNumbers(DataTypeConverter.phoneNumbersToList(_phoneNumbersValue));
                    final Integer _tmpGender;
                    if (_cursor.isNull(_gender)) {
                        _tmpGender = null;
                    } else {
                        _tmpGender = _cursor.getInt(_gender);
                    }
                    _tmpCustomer.setGender(_tmpGender);
                    final String _tmpState;
                    if (_cursor.isNull(_state)) {
                        _tmpState = null;
                    } else {
                        _tmpState = _cursor.getString(_state);
                    }
                    _tmpCustomer.setState(_tmpState);
                    final Integer _tmpCustomerLocationAreaId;
                    if (_cursor.isNull(_customerLocationAreaId)) {
                        _tmpCustomerLocationAreaId = null;
                    } else {
                        _tmpCustomerLocationAreaId = _cursor.getInt(_customerLocationAreaId);
                    }
                    _tmpCustomer.setCustomerLocationAreaId(_tmpCustomerLocationAreaId);
                    final String _tmpAddress;
                    if (_cursor.isNull(_address)) {
                        _tmpAddress = null;
                    } else {
                        _tmpAddress = _cursor.getString(_address);
                    }
                    _tmpCustomer.setAddress(_tmpAddress);
                    final String _tmpDirections;
                    if (_cursor.isNull(_directions)) {
                        _tmpDirections = null;
                    } else {
                        _tmpDirections = _cursor.getString(_directions);
                    }
                    _tmpCustomer.setDirections(_tmpDirections);
                    final String _tmpFollowUpAt;
                    if (_cursor.isNull(_followUpAt)) {
                        _tmpFollowUpAt = null;
                    } else {
                        _tmpFollowUpAt = _cursor.getString(_followUpAt);
                    }
                    _tmpCustomer.setFollowUpAt(_tmpFollowUpAt);
                    final String _tmpCustomerUpdatedAt;
                    if (_cursor.isNull(_customerUpdatedAt)) {
                        _tmpCustomerUpdatedAt = null;
                    } else {
                        _tmpCustomerUpdatedAt = _cursor.getString(_customerUpdatedAt);
                    }
                    _tmpCustomer.setCustomerUpdatedAt(_tmpCustomerUpdatedAt);
                    final String _systemsValue;
                    if (_cursor.isNull(_systems)) {
                        _systemsValue = null;
                    } else {
                        _systemsValue = _cursor.getString(_systems);
                    }
                    // Systems are stored as one string and turned into a list by the converter.
                    _tmpCustomer.setSystems(DataTypeConverter.systemToList(_systemsValue));
                    final Integer _tmpLeadSourceId;
                    if (_cursor.isNull(_leadSourceId)) {
                        _tmpLeadSourceId = null;
                    } else {
                        _tmpLeadSourceId = _cursor.getInt(_leadSourceId);
                    }
                    _tmpCustomer.setLeadSourceId(_tmpLeadSourceId);
                    final Double _tmpCreditScoreLimit;
                    if (_cursor.isNull(_creditScoreLimit)) {
                        _tmpCreditScoreLimit = null;
                    } else {
                        // The credit score limit is the only column read as a double. NULL maps to
                        // a null Double, not to 0.0.
                        _tmpCreditScoreLimit = _cursor.getDouble(_creditScoreLimit);
                    }
                    _tmpCustomer.setCreditScoreLimit(_tmpCreditScoreLimit);
                    final List<AttachmentEntity> _tmpCustomerAttachments;
                    final String _customerAttachmentsValue;
                    if (_cursor.isNull(_customerAttachments)) {
                        _customerAttachmentsValue = null;
                    } else {
                        _customerAttachmentsValue = _cursor.getString(_customerAttachments);
                    }
                    _tmpCustomerAttachments = DataTypeConverter.attachmentToList(_customerAttachmentsValue);
                    _tmpCustomer.setCustomerAttachments(_tmpCustomerAttachments);
                    final Integer _tmpAssignedToContractor;
                    if (_cursor.isNull(_assignedToContractor)) {
                        _tmpAssignedToContractor = null;
                    } else {
                        _tmpAssignedToContractor = _cursor.getInt(_assignedToContractor);
                    }
                    _tmpCustomer.setAssignedToContractor(_tmpAssignedToContractor);
                    final String _tmpCustomerCreatedAt;
                    if (_cursor.isNull(_customerCreatedAt)) {
                        _tmpCustomerCreatedAt = null;
                    } else {
                        _tmpCustomerCreatedAt = _cursor.getString(_customerCreatedAt);
                    }
                    _tmpCustomer.setCustomerCreatedAt(_tmpCustomerCreatedAt);
                    final boolean _tmpIsLeadUploadSkipped;
                    final int _isLeadUploadSkippedValue;
                    _isLeadUploadSkippedValue = _cursor.getInt(_isLeadUploadSkipped);
                    _tmpIsLeadUploadSkipped = _isLeadUploadSkippedValue != 0;
                    _tmpCustomer.setLeadUploadSkipped(_tmpIsLeadUploadSkipped);
                    final boolean _tmpIsAdditionalPhoneNumbersCompleted;
                    final int _isAdditionalPhoneNumbersCompletedValue;
                    _isAdditionalPhoneNumbersCompletedValue = _cursor.getInt(_isAdditionalPhoneNumbersCompleted);
                    _tmpIsAdditionalPhoneNumbersCompleted = _isAdditionalPhoneNumbersCompletedValue != 0;
                    _tmpCustomer.setAdditionalPhoneNumbersCompleted(_tmpIsAdditionalPhoneNumbersCompleted);
                    // The spoken language built earlier in this branch is attached last. It may be
                    // null even though the customer itself is not.
                    _tmpCustomer.setSpokenLanguage(_tmpSpokenLanguage);
                }
                final LocationAreaEntity _tmpLocationArea;
                final boolean _locationAreaAllNull;
                // When the left outer join finds no location area, all three columns arrive as
                // NULL and the item gets a null location area. A customer whose
                // customerLocationAreaId points at no existing row also ends up here.
                _locationAreaAllNull = _cursor.isNull(_locationAreaId) && _cursor.isNull(_immediateLocation) && _cursor.isNull(_parentArea);
                if (_locationAreaAllNull) {
                    _tmpLocationArea = null;
                } else {
                    final int _tmpLocationAreaId;
                    // The location area id is read as a primitive int. This branch runs only when
                    // at least one of the three location columns is non-NULL.
                    _tmpLocationAreaId = _cursor.getInt(_locationAreaId);
                    final String _tmpImmediateLocation;
                    if (_cursor.isNull(_immediateLocation)) {
                        _tmpImmediateLocation = null;
                    } else {
                        _tmpImmediateLocation = _cursor.getString(_immediateLocation);
                    }
                    final String _tmpParentArea;
                    if (_cursor.isNull(_parentArea)) {
                        _tmpParentArea = null;
                    } else {
                        _tmpParentArea = _cursor.getString(_parentArea);
                    }
                    _tmpLocationArea = new LocationAreaEntity(_tmpLocationAreaId,_tmpImmediateLocation,_tmpParentArea);
                }
                // The sales case and customer are assigned as fields, while the location area goes
                // through its setter.
                _item = new FlowDataEntity();
                _item.salesCase = _tmpSalesCase;
                _item.customer = _tmpCustomer;
                _item.setLocationArea(_tmpLocationArea);
                _result.add(_item);
            }
        } finally {
            // The cursor is closed and the statement returned to Room's pool even when a column
            // lookup or a converter throws. After release, the statement must not be used again.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

}
