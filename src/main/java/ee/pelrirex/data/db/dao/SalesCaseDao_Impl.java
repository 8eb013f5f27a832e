package ee.pelrirex.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import ee.pelrirex.data.db.DataTypeConverter;
import ee.pelrirex.data.model.SalesCaseEntity;
import ee.pelrirex.data.model.SalesHandoverDetails;
import ee.pelrirex.data.model.SalesHandoverEntity;
import ee.pelrirex.data.model.SalesOrderEntity;

/**
 * Room DAO implementation for sales cases. Sets up the insert-or-replace and update adapters,
 * which bind each field of a sales case (with its nested sales order and handover) to a SQL
 * statement, and the prepared statements that delete sales cases.
 */
public final class SalesCaseDao_Impl implements SalesCaseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SalesCaseEntity> __insertionAdapterOfSalesCaseEntity;

  private final EntityDeletionOrUpdateAdapter<SalesCaseEntity> __updateAdapterOfSalesCaseEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSalesCaseById;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SalesCaseDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Because the statement is INSERT OR REPLACE, inserting an entity whose key already exists
    // replaces that row instead of failing.
    this.__insertionAdapterOfSalesCaseEntity = new EntityInsertionAdapter<SalesCaseEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind positions used in bind(); adding, removing or
        // reordering a column means renumbering every bind index after it. There are 41
        // placeholders, and only the first is wrapped in nullif, so a local id of 0 is stored as
        // NULL rather than as 0.
        return "INSERT OR REPLACE INTO `sales_case` (`localSalesCaseId`,`remoteSalesCaseId`,`initiatedById`,`salesCaseRemoteCustomerId`,`paymentNumber`,`closedAt`,`handoverAt`,`createdAt`,`salesCaseUpdatedAt`,`comment`,`attachments`,`dpPaid`,`installationTechnicianRequired`,`systemNumber`,`salesCaseLocalCustomerId`,`balanceSubunit`,`isDownpaymentPaid`,`isPhotoComplete`,`isPaymentComplete`,`isDownpaymentRequired`,`hasFailureOnRemote`,`isApplicationFormComplete`,`applicationFormUploadStatus`,`isHandoverPhotoComplete`,`isCustomerNonEligibleOrderInProcess`,`isSecondCustomerPhotoComplete`,`sales_orderid`,`sales_ordercreatedAt`,`sales_orderupdatedAt`,`sales_ordersalesOrderItems`,`sales_ordersystemForUpsellingId`,`sales_ordertotalUpfront`,`sales_orderisComplete`,`sales_handoverid`,`sales_handoveroutgoingItems`,`sales_handoverattachments`,`sales_handovercreatedAt`,`sales_handoverupdatedAt`,`sales_handoversourceStockId`,`sales_handoverisComplete`,`sales_handoverhandover_details_installationFundiId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final SalesCaseEntity value) {
        // The id is bound unconditionally as a long; an unsaved entity carrying 0 reaches the
        // table as NULL through nullif(?, 0) in the query.
        stmt.bindLong(1, value.getLocalSalesCaseId());
        // Nullable ids and strings get NULL when absent instead of a default value, so 0 or an
        // empty string in the table means a stored value, not a missing one.
        if (value.getRemoteSalesCaseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getRemoteSalesCaseId());
        }
        if (value.getInitiatedById() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getInitiatedById());
        }
        if (value.getSalesCaseRemoteCustomerId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSalesCaseRemoteCustomerId());
        }
        if (value.getPaymentNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPaymentNumber());
        }
        if (value.getClosedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getClosedAt());
        }
        if (value.getHandoverAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHandoverAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedAt());
        }
        if (value.getSalesCaseUpdatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSalesCaseUpdatedAt());
        }
        if (value.getComment() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getComment());
        }
        // Attachment lists are stored as one string built by DataTypeConverter. When the converter
        // returns null, the column gets NULL rather than a string.
        final String _tmp = DataTypeConverter.listToAttachmentEntity(value.getAttachments());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        // Booleans are stored as 1 for true and 0 for false; this flag and the other primitive
        // flags below are always bound and never NULL.
        final int _tmp_1 = value.getDpPaid() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        // This flag is a nullable Boolean, so the column has three states: NULL when unset, 1 for
        // true and 0 for false. The Integer holder keeps NULL apart from 0.
        final Integer _tmp_2;
        if (value.getInstallationTechnicianRequired() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getInstallationTechnicianRequired() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        if (value.getSystemNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSystemNumber());
        }
        // The local customer id and the balance are bound without a null check, so they always
        // receive a value.
        stmt.bindLong(15, value.getSalesCaseLocalCustomerId());
        stmt.bindLong(16, value.getBalanceSubunit());
        final int _tmp_3 = value.isDownpaymentPaid() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        final int _tmp_4 = value.isPhotoComplete() ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        final int _tmp_5 = value.isPaymentComplete() ? 1 : 0;
        stmt.bindLong(19, _tmp_5);
        final int _tmp_6 = value.isDownpaymentRequired() ? 1 : 0;
        stmt.bindLong(20, _tmp_6);
        final int _tmp_7 = value.getHasFailureOnRemote() ? 1 : 0;
        stmt.bindLong(21, _tmp_7);
        final int _tmp_8 = value.isApplicationFormComplete() ? 1 : 0;
        stmt.bindLong(22, _tmp_8);
        if (value.getApplicationFormUploadStatus() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getApplicationFormUploadStatus());
        }
        final int _tmp_9 = value.isHandoverPhotoComplete() ? 1 : 0;
        stmt.bindLong(24, _tmp_9);
        final int _tmp_10 = value.isCustomerNonEligibleOrderInProcess() ? 1 : 0;
        stmt.bindLong(25, _tmp_10);
        final int _tmp_11 = value.isSecondCustomerPhotoComplete() ? 1 : 0;
        stmt.bindLong(26, _tmp_11);
        final SalesOrderEntity _tmpSalesOrder = value.getSalesOrder();
        // A present sales order fills positions 27 to 33 from its own fields; an absent one leaves
        // all seven NULL.
        if (_tmpSalesOrder != null) {
          if (_tmpSalesOrder.getId() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindLong(27, _tmpSalesOrder.getId());
          }
          if (_tmpSalesOrder.getCreatedAt() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpSalesOrder.getCreatedAt());
          }
          if (_tmpSalesOrder.getUpdatedAt() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpSalesOrder.getUpdatedAt());
          }
          // Order items are serialized to a single string; a null result becomes NULL in the
          // column.
          final String _tmp_12 = DataTypeConverter.listToSalesOrderItemEntity(_tmpSalesOrder.getSalesOrderItems());
          if (_tmp_12 == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmp_12);
          }
          if (_tmpSalesOrder.getSystemForUpsellingId() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindLong(31, _tmpSalesOrder.getSystemForUpsellingId());
          }
          stmt.bindLong(32, _tmpSalesOrder.getTotalUpfront());
          final int _tmp_13 = _tmpSalesOrder.isComplete() ? 1 : 0;
          stmt.bindLong(33, _tmp_13);
        } else {
          // The null branch binds NULL even to the total and completion columns, which are always
          // non-null when an order exists. The seven columns must therefore accept NULL, and all
          // seven NULL marks a case with no order.
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
        final SalesHandoverEntity _tmpSalesHandover = value.getSalesHandover();
        // A present handover fills positions 34 to 41; an absent one leaves all eight NULL,
        // including the completion flag that is otherwise always 0 or 1.
        if (_tmpSalesHandover != null) {
          if (_tmpSalesHandover.getId() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmpSalesHandover.getId());
          }
          // The handover's outgoing items use their own converter, while its attachments below
          // reuse the same converter as the case's attachments, so both attachment columns share
          // one format.
          final String _tmp_14 = DataTypeConverter.listToSalesHandoverItemEntity(_tmpSalesHandover.getOutgoingItems());
          if (_tmp_14 == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmp_14);
          }
          final String _tmp_15 = DataTypeConverter.listToAttachmentEntity(_tmpSalesHandover.getAttachments());
          if (_tmp_15 == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmp_15);
          }
          if (_tmpSalesHandover.getCreatedAt() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpSalesHandover.getCreatedAt());
          }
          if (_tmpSalesHandover.getUpdatedAt() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpSalesHandover.getUpdatedAt());
          }
          if (_tmpSalesHandover.getSourceStockId() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindLong(39, _tmpSalesHandover.getSourceStockId());
          }
          final int _tmp_16 = _tmpSalesHandover.isComplete() ? 1 : 0;
          stmt.bindLong(40, _tmp_16);
          final SalesHandoverDetails _tmpHandover_details = _tmpSalesHandover.getDetails();
          // Details sit one level deeper, inside the handover, and only position 41 depends on
          // them. A handover without details keeps its other columns and gets NULL here.
          if (_tmpHandover_details != null) {
            if (_tmpHandover_details.getInstallationFundiId() == null) {
              stmt.bindNull(41);
            } else {
              stmt.bindLong(41, _tmpHandover_details.getInstallationFundiId());
            }
          } else {
            stmt.bindNull(41);
          }
        } else {
          // Position 41 is cleared together with the handover columns because details cannot exist
          // without a handover.
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
        }
      }
    };
    // Positions 1 to 41 are bound exactly as in the insert adapter, so a change to one bind() must
    // be copied to the other.
    this.__updateAdapterOfSalesCaseEntity = new EntityDeletionOrUpdateAdapter<SalesCaseEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement; a value whose key matches no
        // row changes nothing, because of the WHERE clause.
        return "UPDATE OR ABORT `sales_case` SET `localSalesCaseId` = ?,`remoteSalesCaseId` = ?,`initiatedById` = ?,`salesCaseRemoteCustomerId` = ?,`paymentNumber` = ?,`closedAt` = ?,`handoverAt` = ?,`createdAt` = ?,`salesCaseUpdatedAt` = ?,`comment` = ?,`attachments` = ?,`dpPaid` = ?,`installationTechnicianRequired` = ?,`systemNumber` = ?,`salesCaseLocalCustomerId` = ?,`balanceSubunit` = ?,`isDownpaymentPaid` = ?,`isPhotoComplete` = ?,`isPaymentComplete` = ?,`isDownpaymentRequired` = ?,`hasFailureOnRemote` = ?,`isApplicationFormComplete` = ?,`applicationFormUploadStatus` = ?,`isHandoverPhotoComplete` = ?,`isCustomerNonEligibleOrderInProcess` = ?,`isSecondCustomerPhotoComplete` = ?,`sales_orderid` = ?,`sales_ordercreatedAt` = ?,`sales_orderupdatedAt` = ?,`sales_ordersalesOrderItems` = ?,`sales_ordersystemForUpsellingId` = ?,`sales_ordertotalUpfront` = ?,`sales_orderisComplete` = ?,`sales_handoverid` = ?,`sales_handoveroutgoingItems` = ?,`sales_handoverattachments` = ?,`sales_handovercreatedAt` = ?,`sales_handoverupdatedAt` = ?,`sales_handoversourceStockId` = ?,`sales_handoverisComplete` = ?,`sales_handoverhandover_details_installationFundiId` = ? WHERE `localSalesCaseId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final SalesCaseEntity value) {
        stmt.bindLong(1, value.getLocalSalesCaseId());
        if (value.getRemoteSalesCaseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getRemoteSalesCaseId());
        }
        if (value.getInitiatedById() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getInitiatedById());
        }
        if (value.getSalesCaseRemoteCustomerId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSalesCaseRemoteCustomerId());
        }
        if (value.getPaymentNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPaymentNumber());
        }
        if (value.getClosedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getClosedAt());
        }
        if (value.getHandoverAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHandoverAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedAt());
        }
        if (value.getSalesCaseUpdatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSalesCaseUpdatedAt());
        }
        if (value.getComment() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getComment());
        }
        final String _tmp = DataTypeConverter.listToAttachmentEntity(value.getAttachments());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        final int _tmp_1 = value.getDpPaid() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final Integer _tmp_2;
        if (value.getInstallationTechnicianRequired() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getInstallationTechnicianRequired() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        if (value.getSystemNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSystemNumber());
        }
        stmt.bindLong(15, value.getSalesCaseLocalCustomerId());
        stmt.bindLong(16, value.getBalanceSubunit());
        final int _tmp_3 = value.isDownpaymentPaid() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        final int _tmp_4 = value.isPhotoComplete() ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        final int _tmp_5 = value.isPaymentComplete() ? 1 : 0;
        stmt.bindLong(19, _tmp_5);
        final int _tmp_6 = value.isDownpaymentRequired() ? 1 : 0;
        stmt.bindLong(20, _tmp_6);
        final int _tmp_7 = value.getHasFailureOnRemote() ? 1 : 0;
        stmt.bindLong(21, _tmp_7);
        final int _tmp_8 = value.isApplicationFormComplete() ? 1 : 0;
        stmt.bindLong(22, _tmp_8);
        if (value.getApplicationFormUploadStatus() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getApplicationFormUploadStatus());
        }
        final int _tmp_9 = value.isHandoverPhotoComplete() ? 1 : 0;
        stmt.bindLong(24, _tmp_9);
        final int _tmp_10 = value.isCustomerNonEligibleOrderInProcess() ? 1 : 0;
        stmt.bindLong(25, _tmp_10);
        final int _tmp_11 = value.isSecondCustomerPhotoComplete() ? 1 : 0;
        stmt.bindLong(26, _tmp_11);
        final SalesOrderEntity _tmpSalesOrder = value.getSalesOrder();
        if (_tmpSalesOrder != null) {
          if (_tmpSalesOrder.getId() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindLong(27, _tmpSalesOrder.getId());
          }
          if (_tmpSalesOrder.getCreatedAt() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpSalesOrder.getCreatedAt());
          }
          if (_tmpSalesOrder.getUpdatedAt() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpSalesOrder.getUpdatedAt());
          }
          final String _tmp_12 = DataTypeConverter.listToSalesOrderItemEntity(_tmpSalesOrder.getSalesOrderItems());
          if (_tmp_12 == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmp_12);
          }
          if (_tmpSalesOrder.getSystemForUpsellingId() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindLong(31, _tmpSalesOrder.getSystemForUpsellingId());
          }
          stmt.bindLong(32, _tmpSalesOrder.getTotalUpfront());
          final int _tmp_13 = _tmpSalesOrder.isComplete() ? 1 : 0;
          stmt.bindLong(33, _tmp_13);
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
        final SalesHandoverEntity _tmpSalesHandover = value.getSalesHandover();
        if (_tmpSalesHandover != null) {
          if (_tmpSalesHandover.getId() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmpSalesHandover.getId());
          }
          final String _tmp_14 = DataTypeConverter.listToSalesHandoverItemEntity(_tmpSalesHandover.getOutgoingItems());
          if (_tmp_14 == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmp_14);
          }
          final String _tmp_15 = DataTypeConverter.listToAttachmentEntity(_tmpSalesHandover.getAttachments());
          if (_tmp_15 == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmp_15);
          }
          if (_tmpSalesHandover.getCreatedAt() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpSalesHandover.getCreatedAt());
          }
          if (_tmpSalesHandover.getUpdatedAt() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpSalesHandover.getUpdatedAt());
          }
          if (_tmpSalesHandover.getSourceStockId() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindLong(39, _tmpSalesHandover.getSourceStockId());
          }
          final int _tmp_16 = _tmpSalesHandover.isComplete() ? 1 : 0;
          stmt.bindLong(40, _tmp_16);
          final SalesHandoverDetails _tmpHandover_details = _tmpSalesHandover.getDetails();
          if (_tmpHandover_details != null) {
            if (_tmpHandover_details.getInstallationFundiId() == null) {
              stmt.bindNull(41);
            } else {
              stmt.bindLong(41, _tmpHandover_details.getInstallationFundiId());
            }
          } else {
            stmt.bindNull(41);
          }
        } else {
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
        }
        // Position 42 is the WHERE key. It is the same value as position 1, so an update always
        // rewrites the key with its current value and cannot move a row to a new key.
        stmt.bindLong(42, value.getLocalSalesCaseId());
      }
    };
    // A shared statement is compiled once and reused across calls. The single placeholder takes
    // the local sales case id; an id with no row deletes nothing.
    this.__preparedStmtOfDeleteSalesCaseById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sales_case where localSalesCaseId = ?";
        return _query;
      }
    };
    // There is no WHERE clause, so this removes every row in sales_case.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sales_case";
        return _query;
      }
    };
  }

}
