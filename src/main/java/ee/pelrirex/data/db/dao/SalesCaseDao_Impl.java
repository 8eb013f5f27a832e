/*
 * Stores sales cases in the sales_case table through Room and reads them back, either alone or
 * joined with their customer and location area. Writes use one insert-or-replace adapter, one
 * update adapter, two cached delete statements and one delete whose SQL is built from the id list;
 * each write runs in its own database transaction. Reads run a raw query, look up every column
 * position by name, then rebuild a SalesCaseEntity whose sales order, handover and handover
 * details are stored as prefixed columns in the same row. List-valued fields pass through static
 * DataTypeConverter methods as single strings in both directions, and booleans are stored as 0 or
 * 1.
 */
package ee.pelrirex.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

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
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for sales cases. Sets up the insert-or-replace and update adapters,
 * which bind each field of a sales case (with its nested sales order and handover) to a SQL
 * statement, and the prepared statements that delete sales cases.
 */
public final class SalesCaseDao_Impl implements SalesCaseDao {
  /**
   * Database that owns every adapter and statement below. The write methods open and close their
   * transactions on it, and the read methods query it directly without opening a transaction.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insertSalesCases and insertSalesCase. Room compiles its INSERT the first time it is
   * used and then reuses the compiled statement, calling bind for each entity before running it.
   * For that reason bind has to overwrite all 41 slots on every call.
   */
  private final EntityInsertionAdapter<SalesCaseEntity> __insertionAdapterOfSalesCaseEntity;

  /**
   * Used only by updateSalesCase. Its bind writes the same 41 column values as the insertion
   * adapter, then writes the local id a second time as the WHERE key, for 42 slots in all.
   */
  private final EntityDeletionOrUpdateAdapter<SalesCaseEntity> __updateAdapterOfSalesCaseEntity;

  /**
   * Cached single-row delete for deleteSalesCaseById. The caller acquires it, binds the id, runs
   * it, and must release it so the next call can reuse the compiled statement instead of compiling
   * a new one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSalesCaseById;

  /**
   * Cached delete with no condition, used by delete(). It has no parameters, so it can run
   * straight after it is acquired.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Only creates the adapter and statement holders, each bound to the given database. No SQL is
   * compiled here; Room compiles a statement the first time it is acquired, so building this
   * object does not touch the database file.
   */
  public SalesCaseDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter for SalesCaseEntity. createQuery and bind must stay in step: the position of
    // a column name in the SQL is the slot index that bind writes to.
    this.__insertionAdapterOfSalesCaseEntity = new EntityInsertionAdapter<SalesCaseEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sales_case` (`localSalesCaseId`,`remoteSalesCaseId`,`initiatedById`,`salesCaseRemoteCustomerId`,`paymentNumber`,`closedAt`,`handoverAt`,`createdAt`,`salesCaseUpdatedAt`,`comment`,`attachments`,`dpPaid`,`installationTechnicianRequired`,`systemNumber`,`salesCaseLocalCustomerId`,`balanceSubunit`,`isDownpaymentPaid`,`isPhotoComplete`,`isPaymentComplete`,`isDownpaymentRequired`,`hasFailureOnRemote`,`isApplicationFormComplete`,`applicationFormUploadStatus`,`isHandoverPhotoComplete`,`isCustomerNonEligibleOrderInProcess`,`isSecondCustomerPhotoComplete`,`sales_orderid`,`sales_ordercreatedAt`,`sales_orderupdatedAt`,`sales_ordersalesOrderItems`,`sales_ordersystemForUpsellingId`,`sales_ordertotalUpfront`,`sales_orderisComplete`,`sales_handoverid`,`sales_handoveroutgoingItems`,`sales_handoverattachments`,`sales_handovercreatedAt`,`sales_handoverupdatedAt`,`sales_handoversourceStockId`,`sales_handoverisComplete`,`sales_handoverhandover_details_installationFundiId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Writes the entity into slots 1 to 41 in the column order above. The compiled statement is
      // reused between entities and keeps its earlier bindings, so every branch binds something to
      // its slots, including explicit NULLs when a nested object is absent.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final SalesCaseEntity value) {
        // Written as-is even when it is 0; the nullif in the SQL, not this line, converts 0 to
        // NULL. Example: an id of 0 is stored under a newly assigned key, while an id of 15 is
        // stored as 15.
        stmt.bindLong(1, value.getLocalSalesCaseId());
        // Nullable ids are bound as SQL NULL rather than 0, so a missing remote id stays distinct
        // from a real one. The readers below restore null by calling isNull before getInt.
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
        // Text fields follow the same pattern: a null String becomes SQL NULL, and any other value
        // is stored as text without change.
        if (value.getPaymentNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPaymentNumber());
        }
        // Timestamps such as closedAt, handoverAt and createdAt are stored as whatever String the
        // entity holds. Nothing is parsed or formatted here, so readers get back exactly the text
        // that was written.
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
        // The comment is nullable free text, bound the same way as the other String columns.
        if (value.getComment() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getComment());
        }
        // The attachment list becomes one string through DataTypeConverter.listToAttachmentEntity;
        // if that converter returns null, slot 11 gets NULL. Readers reverse this with
        // attachmentToList, so the two converter methods have to stay inverse to each other for
        // the list to survive a round trip.
        final String _tmp = DataTypeConverter.listToAttachmentEntity(value.getAttachments());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        // A primitive boolean is stored as 1 for true and 0 for false. Readers treat any non-zero
        // value as true, so this column only needs those two values.
        final int _tmp_1 = value.getDpPaid() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        // installationTechnicianRequired is a nullable Boolean with three stored states: null
        // becomes NULL, true becomes 1 and false becomes 0. Example: Boolean.FALSE binds 0 and
        // reads back as false, while null binds NULL and reads back as null, not false.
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
        // systemNumber is bound as text through bindString and is kept null when the entity has
        // none.
        if (value.getSystemNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSystemNumber());
        }
        // The local customer id is a primitive and is always bound. The flow-data queries join on
        // this column to customer.localCustomerId, so a case appears in their results only when
        // this value matches an existing customer row.
        stmt.bindLong(15, value.getSalesCaseLocalCustomerId());
        // balanceSubunit is a long and is bound as a 64-bit integer with no null option. Readers
        // use getLong for it, so values beyond the int range survive the round trip.
        stmt.bindLong(16, value.getBalanceSubunit());
        // Slots 17 to 26 hold the remaining status flags, each stored as 0 or 1. The exception is
        // slot 23, the upload status, which is nullable text.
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
        // applicationFormUploadStatus is stored as plain text. Whatever String the entity carries
        // is written and read back unchanged, and null stays NULL.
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
        // When a sales order is present, slots 32 and 33 always receive a number, because
        // totalUpfront and isComplete are primitives. When it is absent, all seven of slots 27 to
        // 33 get NULL. Readers depend on this: they treat the order as absent only when all seven
        // columns are NULL, so an order written here cannot come back as null.
        final SalesOrderEntity _tmpSalesOrder = value.getSalesOrder();
        if (_tmpSalesOrder != null) {
          // An order whose id is null still counts as present, because slots 32 and 33 are filled
          // regardless of the id.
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
          // Order items are serialized to one string by listToSalesOrderItemEntity and read back
          // by salesOrderItemEntityToList. A null result from the converter is stored as NULL.
          final String _tmp_12 = DataTypeConverter.listToSalesOrderItemEntity(_tmpSalesOrder.getSalesOrderItems());
          if (_tmp_12 == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmp_12);
          }
          // systemForUpsellingId is a nullable Integer and is the only nullable id inside the
          // order apart from the order's own id.
          if (_tmpSalesOrder.getSystemForUpsellingId() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindLong(31, _tmpSalesOrder.getSystemForUpsellingId());
          }
          // totalUpfront is a primitive long, so a present order writes a value here even when
          // that value is 0.
          stmt.bindLong(32, _tmpSalesOrder.getTotalUpfront());
          // The order's completion flag is stored as 0 or 1 and is one of the two columns that
          // keep a present order from looking absent on read.
          final int _tmp_13 = _tmpSalesOrder.isComplete() ? 1 : 0;
          stmt.bindLong(33, _tmp_13);
        } else {
          // No order: binding NULL into all seven order slots is what makes the readers rebuild
          // the order as null, because they test all seven columns.
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
        // The handover uses slots 34 to 41. As with the order, a present handover always writes
        // its primitive isComplete into slot 40, so it passes the all-NULL test on read even when
        // every other handover field is null.
        final SalesHandoverEntity _tmpSalesHandover = value.getSalesHandover();
        if (_tmpSalesHandover != null) {
          if (_tmpSalesHandover.getId() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmpSalesHandover.getId());
          }
          // Outgoing items use listToSalesHandoverItemEntity. The handover's own attachments reuse
          // the same attachment converter as the sales case but are stored in a separate column.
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
          // The handover's created and updated timestamps are separate text columns from the sales
          // case's own timestamps and are stored unchanged.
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
          // sourceStockId is a nullable Integer, so a handover without a source stock stores NULL
          // here.
          if (_tmpSalesHandover.getSourceStockId() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindLong(39, _tmpSalesHandover.getSourceStockId());
          }
          // The handover completion flag, stored as 0 or 1 whenever the handover exists.
          final int _tmp_16 = _tmpSalesHandover.isComplete() ? 1 : 0;
          stmt.bindLong(40, _tmp_16);
          // Handover details is an object nested one level deeper, with a single column in slot
          // 41. A details object whose installationFundiId is null stores the same NULL as having
          // no details at all, so on read both cases come back as null details.
          final SalesHandoverDetails _tmpHandover_details = _tmpSalesHandover.getDetails();
          if (_tmpHandover_details != null) {
            if (_tmpHandover_details.getInstallationFundiId() == null) {
              stmt.bindNull(41);
            } else {
              stmt.bindLong(41, _tmpHandover_details.getInstallationFundiId());
            }
          } else {
            // No details object: slot 41 gets NULL, the same value as a details object with a null
            // id.
            stmt.bindNull(41);
          }
        } else {
          // No handover: all eight handover slots get NULL, the details slot included, so readers
          // rebuild the handover as null.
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
    // Update adapter. Its SQL and bind match the insert adapter column for column, with one extra
    // parameter for the WHERE clause.
    this.__updateAdapterOfSalesCaseEntity = new EntityDeletionOrUpdateAdapter<SalesCaseEntity>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose localSalesCaseId equals the 42nd parameter,
        // including the key column, which is set to the same value. OR ABORT makes a constraint
        // violation fail this statement with an exception. A key that matches no row is not an
        // error; nothing changes.
        return "UPDATE OR ABORT `sales_case` SET `localSalesCaseId` = ?,`remoteSalesCaseId` = ?,`initiatedById` = ?,`salesCaseRemoteCustomerId` = ?,`paymentNumber` = ?,`closedAt` = ?,`handoverAt` = ?,`createdAt` = ?,`salesCaseUpdatedAt` = ?,`comment` = ?,`attachments` = ?,`dpPaid` = ?,`installationTechnicianRequired` = ?,`systemNumber` = ?,`salesCaseLocalCustomerId` = ?,`balanceSubunit` = ?,`isDownpaymentPaid` = ?,`isPhotoComplete` = ?,`isPaymentComplete` = ?,`isDownpaymentRequired` = ?,`hasFailureOnRemote` = ?,`isApplicationFormComplete` = ?,`applicationFormUploadStatus` = ?,`isHandoverPhotoComplete` = ?,`isCustomerNonEligibleOrderInProcess` = ?,`isSecondCustomerPhotoComplete` = ?,`sales_orderid` = ?,`sales_ordercreatedAt` = ?,`sales_orderupdatedAt` = ?,`sales_ordersalesOrderItems` = ?,`sales_ordersystemForUpsellingId` = ?,`sales_ordertotalUpfront` = ?,`sales_orderisComplete` = ?,`sales_handoverid` = ?,`sales_handoveroutgoingItems` = ?,`sales_handoverattachments` = ?,`sales_handovercreatedAt` = ?,`sales_handoverupdatedAt` = ?,`sales_handoversourceStockId` = ?,`sales_handoverisComplete` = ?,`sales_handoverhandover_details_installationFundiId` = ? WHERE `localSalesCaseId` = ?";
      }

      // Slots 1 to 41 are bound exactly as in the insertion adapter. Adding or reordering a column
      // therefore means changing createQuery and bind in both adapters together.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final SalesCaseEntity value) {
        // There is no nullif here, unlike the insert. A local id of 0 is written as 0 and also
        // used as the key in slot 42, so an entity with id 0 matches only a row whose key is 0.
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
        // Same attachment serialization as the insert. Both adapters use the same converter, so an
        // updated row reads back the same way as an inserted one.
        final String _tmp = DataTypeConverter.listToAttachmentEntity(value.getAttachments());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        // Same encodings as the insert: plain flags are stored as 1 or 0, and the nullable Boolean
        // that follows keeps its NULL, 0 and 1 states.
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
        // An update also rewrites salesCaseLocalCustomerId. Changing it moves the case to another
        // customer, which changes the customer the flow-data joins pair it with.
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
        // On update, an absent sales order writes NULL over slots 27 to 33. This removes any order
        // previously stored on the row, so it reads back as null afterwards.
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
        // In the same way, a null handover on the entity clears every stored handover column, the
        // details column included.
        final SalesHandoverEntity _tmpSalesHandover = value.getSalesHandover();
        if (_tmpSalesHandover != null) {
          if (_tmpSalesHandover.getId() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmpSalesHandover.getId());
          }
          // Handover item and attachment lists are serialized with the same converters as in the
          // insert, so insert and update produce identical column text for the same lists.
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
          // Details handling matches the insert: NULL in slot 41 for missing details and for
          // details with a null fundi id.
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
        // WHERE key, bound from the same getter as slot 1. Example: an entity with local id 7
        // writes 7 into both slots, so only row 7 is rewritten and its key stays 7.
        stmt.bindLong(42, value.getLocalSalesCaseId());
      }
    };
    // Single-row delete keyed by the local id. deleteSalesCaseById binds its one parameter after
    // acquiring the statement.
    this.__preparedStmtOfDeleteSalesCaseById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // An id that no row has deletes nothing and raises no error.
        final String _query = "DELETE FROM sales_case where localSalesCaseId = ?";
        return _query;
      }
    };
    // Delete with no WHERE clause; it empties sales_case.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SQL text has no placeholder, which is why delete() binds nothing.
        final String _query = "DELETE FROM sales_case";
        return _query;
      }
    };
  }

  /**
   * Writes all entities in one transaction. If any insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back the rows already written by this call. Returns the row
   * ids in the same order as the input list; an empty list writes nothing and returns an empty
   * list.
   */
  @Override
  public List<Long> insertSalesCases(final List<SalesCaseEntity> salesCases) {
    // Room's guard that throws IllegalStateException when this blocking call runs on a coroutine
    // context inherited from a suspending transaction without being inside it. Every method in
    // this class starts with the same guard.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs the shared INSERT once per entity and collects each reported
      // row id. Example: inserting two new entities with id 0 into a table whose largest key is 9
      // would typically return [10, 11].
      final List<Long> _result = __insertionAdapterOfSalesCaseEntity.insertAndReturnIdsList(salesCases);
      // Marks the transaction as successful. It is the last step in the try, so an exception from
      // the insert leaves the transaction unmarked and endTransaction rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Placed in finally so the transaction is always closed: it commits if it was marked
      // successful and rolls back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Single-entity form of insertSalesCases, also in its own transaction. Returns the row id SQLite
   * reports for the insert: a new key when the entity's local id is 0, otherwise the id the entity
   * carried, with any row already under that id replaced.
   */
  @Override
  public long insertSalesCase(final SalesCaseEntity salesCase) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same shared statement and bind as the list insert, run once.
      final long _result = __insertionAdapterOfSalesCaseEntity.insertAndReturnId(salesCase);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row whose key equals the entity's local id. The affected-row count from
   * handle is discarded, so the caller cannot tell from here whether any row matched.
   */
  @Override
  public void updateSalesCase(final SalesCaseEntity salesCase) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity into the update statement, runs it, and releases the statement back to
      // the adapter.
      __updateAdapterOfSalesCaseEntity.handle(salesCase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes one sales case by local id in its own transaction. The int id is widened to long for
   * binding; an unknown id completes normally with nothing deleted.
   */
  @Override
  public void deleteSalesCaseById(final int salesCaseId) {
    __db.assertNotSuspendingTransaction();
    // Takes the cached compiled statement if no other caller holds it, or compiles a new one
    // otherwise. Either way it must be released in finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSalesCaseById.acquire();
    // Bound before the transaction opens; binding affects only the statement, not the database.
    _stmt.bindLong(1, salesCaseId);
    __db.beginTransaction();
    try {
      // The returned count of deleted rows is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, in finally, so the statement is returned even when the
      // delete or the commit throws.
      __preparedStmtOfDeleteSalesCaseById.release(_stmt);
    }
  }

  /**
   * Removes all sales cases in one transaction using the cached statement with no parameters.
   */
  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // Nothing is bound, so the statement goes straight from acquire to execution inside the
    // transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned to the shared holder so the next delete() reuses the compiled statement.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Loads every sales case row and maps each one to a SalesCaseEntity with its embedded order and
   * handover. The query has no ORDER BY, so the list follows whatever order the cursor yields; an
   * empty table gives an empty list, not null.
   */
  @Override
  public List<SalesCaseEntity> getSalesCases() {
    final String _sql = "SELECT * FROM sales_case";
    // Borrows a pooled query object sized for zero arguments; release in finally returns it to
    // Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the caller's thread and returns the cursor directly (maybeCopy false, no
    // cancellation signal). The cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row.
      // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so a table
      // without any expected column fails here before any row is read.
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
      // Embedded order columns use the sales_order prefix joined directly to the field name; for
      // example, totalUpfront is stored in sales_ordertotalUpfront.
      final int _cursorIndexOfSalesOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_orderid");
      final int _cursorIndexOfSalesOrderCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_ordercreatedAt");
      final int _cursorIndexOfSalesOrderUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_orderupdatedAt");
      final int _cursorIndexOfSalesOrderItems = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_ordersalesOrderItems");
      final int _cursorIndexOfSalesOrderSystemForUpsellingId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_ordersystemForUpsellingId");
      final int _cursorIndexOfSalesOrderTotalUpfront = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_ordertotalUpfront");
      final int _cursorIndexOfSalesOrderIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_orderisComplete");
      // Handover columns use the sales_handover prefix. The details column adds a second prefix,
      // handover_details_, in front of installationFundiId.
      final int _cursorIndexOfSalesHandoverId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoverid");
      final int _cursorIndexOfSalesHandoverOutgoingItems = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoveroutgoingItems");
      final int _cursorIndexOfSalesHandoverAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoverattachments");
      final int _cursorIndexOfSalesHandoverCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handovercreatedAt");
      final int _cursorIndexOfSalesHandoverUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoverupdatedAt");
      final int _cursorIndexOfSalesHandoverSourceStockId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoversourceStockId");
      final int _cursorIndexOfSalesHandoverIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoverisComplete");
      final int _cursorIndexOfSalesHandoverHandoverDetailsInstallationFundiId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_handoverhandover_details_installationFundiId");
      // The capacity is set to the row count so the list does not need to grow while it is filled.
      final List<SalesCaseEntity> _result = new ArrayList<SalesCaseEntity>(_cursor.getCount());
      // moveToNext starts from before the first row, so the loop body runs once per row and not at
      // all for an empty result.
      while (_cursor.moveToNext()) {
        final SalesCaseEntity _item;
        final int _tmpLocalSalesCaseId;
        // The local id is the key and is read with getInt without a null check, unlike the
        // nullable remote id that follows.
        _tmpLocalSalesCaseId = _cursor.getInt(_cursorIndexOfLocalSalesCaseId);
        final Integer _tmpRemoteSalesCaseId;
        // Nullable integer columns are checked with isNull first, so NULL becomes a null Integer
        // instead of a number.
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
        // Text columns are read the same way: isNull decides between null and getString, so an
        // empty stored string stays distinct from NULL.
        final String _tmpPaymentNumber;
        if (_cursor.isNull(_cursorIndexOfPaymentNumber)) {
          _tmpPaymentNumber = null;
        } else {
          _tmpPaymentNumber = _cursor.getString(_cursorIndexOfPaymentNumber);
        }
        // The three timestamps are returned as the raw strings that were stored.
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
        // The stored attachment string, or null for a NULL column, is passed to attachmentToList.
        // What a null input becomes is decided by that converter, not here.
        final List<AttachmentEntity> _tmpAttachments;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAttachments)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAttachments);
        }
        _tmpAttachments = DataTypeConverter.attachmentToList(_tmp);
        // Flags are read back as value != 0. Example: a stored 1 reads as true, 0 reads as false,
        // and any other non-zero value such as 2 also reads as true.
        final boolean _tmpDpPaid;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDpPaid);
        _tmpDpPaid = _tmp_1 != 0;
        // Restores the three states written by the adapters: NULL gives null, 0 gives false, and
        // any other number gives true.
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
        // Primitive columns such as the local customer id and balanceSubunit are read without an
        // isNull check, which matches the adapters always binding them.
        final int _tmpSalesCaseLocalCustomerId;
        _tmpSalesCaseLocalCustomerId = _cursor.getInt(_cursorIndexOfSalesCaseLocalCustomerId);
        // getLong keeps the full 64-bit value, matching the long that the adapters bind.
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
        // Nullable text column: NULL becomes a null String.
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
        // Builds the embedded order only if at least one of its seven columns is non-NULL.
        // Example: an entity saved with no order has NULL in all seven and gets a null order. A
        // saved order has totalUpfront and isComplete filled, so it is rebuilt even when its id
        // and dates are null.
        final SalesOrderEntity _tmpSalesOrder;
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
          // Order items are decoded from their stored string by salesOrderItemEntityToList, the
          // counterpart of the converter used when binding.
          _tmpSalesOrderItems = DataTypeConverter.salesOrderItemEntityToList(_tmp_12);
          final Integer _tmpSystemForUpsellingId;
          if (_cursor.isNull(_cursorIndexOfSalesOrderSystemForUpsellingId)) {
            _tmpSystemForUpsellingId = null;
          } else {
            _tmpSystemForUpsellingId = _cursor.getInt(_cursorIndexOfSalesOrderSystemForUpsellingId);
          }
          final long _tmpTotalUpfront;
          // totalUpfront is read with getLong because it was bound from a long.
          _tmpTotalUpfront = _cursor.getLong(_cursorIndexOfSalesOrderTotalUpfront);
          final boolean _tmpIsComplete;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfSalesOrderIsComplete);
          _tmpIsComplete = _tmp_13 != 0;
          // SalesOrderEntity takes its values in the same order as its seven columns.
          _tmpSalesOrder = new SalesOrderEntity(_tmpId, _tmpCreatedAt_1, _tmpUpdatedAt, _tmpSalesOrderItems, _tmpSystemForUpsellingId, _tmpTotalUpfront, _tmpIsComplete);
        } else {
          _tmpSalesOrder = null;
        }
        // The same all-NULL rule applies to the handover's eight columns, details column included.
        // A handover written by these adapters has isComplete filled, so it comes back non-null.
        final SalesHandoverEntity _tmpSalesHandover;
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
          // Outgoing items and handover attachments are decoded by separate converters from two
          // different columns.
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
          // Details are rebuilt only when the installation fundi id column holds a value. A NULL
          // there, whether it was written for missing details or for details with a null id, gives
          // null details.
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
          // SalesHandoverEntity takes details before sourceStockId and isComplete, so its argument
          // order differs from the column order and cannot be copied from the column list.
          _tmpSalesHandover = new SalesHandoverEntity(_tmpId_1, _tmpOutgoingItems, _tmpAttachments_1, _tmpCreatedAt_2, _tmpUpdatedAt_1, _tmpHandoverDetails, _tmpSourceStockId, _tmpIsComplete_1);
        } else {
          _tmpSalesHandover = null;
        }
        // SalesCaseEntity's constructor takes the order and handover right after the attachments,
        // ahead of dpPaid and the other flags, which is not the column order. The local customer
        // id is the seventeenth argument.
        _item = new SalesCaseEntity(_tmpLocalSalesCaseId,_tmpRemoteSalesCaseId,_tmpInitiatedById,_tmpSalesCaseRemoteCustomerId,_tmpPaymentNumber,_tmpClosedAt,_tmpHandoverAt,_tmpCreatedAt,_tmpSalesCaseUpdatedAt,_tmpComment,_tmpAttachments,_tmpSalesOrder,_tmpSalesHandover,_tmpDpPaid,_tmpInstallationTechnicianRequired,_tmpSystemNumber,_tmpSalesCaseLocalCustomerId,_tmpBalanceSubunit,_tmpIsDownpaymentPaid,_tmpIsPhotoComplete,_tmpIsPaymentComplete,_tmpIsDownpaymentRequired,_tmpHasFailureOnRemote,_tmpIsApplicationFormComplete,_tmpApplicationFormUploadStatus,_tmpIsHandoverPhotoComplete,_tmpIsCustomerNonEligibleOrderInProcess,_tmpIsSecondCustomerPhotoComplete);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen in finally, so they run on every
      // exit, including an exception while a row is being mapped.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one sales case by its local id. Returns null when no row has that id; otherwise maps
   * the first row the cursor yields.
   */
  @Override
  public SalesCaseEntity getSalesCaseById(final int salesCaseId) {
    final String _sql = "SELECT * FROM sales_case where localSalesCaseId = ?";
    // Borrows a pooled query sized for one argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is bound as a long into the single placeholder.
    _statement.bindLong(_argIndex, salesCaseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookups run before moveToFirst, so a missing column throws even when no row
      // matches the id.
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
      // In this method _cursorIndexOfId and _cursorIndexOfUpdatedAt belong to the sales order,
      // while _Id_1, _UpdatedAt_1 and _CreatedAt_2 belong to the handover. The sales case's own
      // update column is _cursorIndexOfSalesCaseUpdatedAt.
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
      final SalesCaseEntity _result;
      // moveToFirst returns false for an empty result, which leads to the null branch. Any further
      // rows are never read.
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
        _tmp_1 = _cursor.getInt(_cursorIndexOfDpPaid);
        _tmpDpPaid = _tmp_1 != 0;
        final Boolean _tmpInstallationTechnicianRequired;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfInstallationTechnicianRequired)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfInstallationTechnicianRequired);
        }
        // The same three-state restore, written as a conditional: null stays null; otherwise the
        // stored number is compared with 0.
        _tmpInstallationTechnicianRequired = _tmp_2 == null ? null : _tmp_2 != 0;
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
        // The all-NULL test is stored in a flag here; true means the row has no sales order.
        final boolean _tmp_12;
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
          // Same decoding of order items as in getSalesCases, from the column found through
          // _cursorIndexOfSalesOrderItems.
          _tmpSalesOrderItems = DataTypeConverter.salesOrderItemEntityToList(_tmp_13);
          final Integer _tmpSystemForUpsellingId;
          if (_cursor.isNull(_cursorIndexOfSystemForUpsellingId)) {
            _tmpSystemForUpsellingId = null;
          } else {
            _tmpSystemForUpsellingId = _cursor.getInt(_cursorIndexOfSystemForUpsellingId);
          }
          final long _tmpTotalUpfront;
          _tmpTotalUpfront = _cursor.getLong(_cursorIndexOfTotalUpfront);
          final boolean _tmpIsComplete;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsComplete);
          _tmpIsComplete = _tmp_14 != 0;
          _tmpSalesOrder = new SalesOrderEntity(_tmpId,_tmpCreatedAt_1,_tmpUpdatedAt,_tmpSalesOrderItems,_tmpSystemForUpsellingId,_tmpTotalUpfront,_tmpIsComplete);
        }
        final SalesHandoverEntity _tmpSalesHandover;
        // Flag for the handover: true only when all eight handover columns, details included, are
        // NULL.
        final boolean _tmp_15;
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
          // True when the details column holds a value; only then is a SalesHandoverDetails
          // created.
          final boolean _tmp_19;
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
        // Arguments follow the constructor order described for getSalesCases, with the order and
        // handover placed after the attachments.
        _result = new SalesCaseEntity(_tmpLocalSalesCaseId,_tmpRemoteSalesCaseId,_tmpInitiatedById,_tmpSalesCaseRemoteCustomerId,_tmpPaymentNumber,_tmpClosedAt,_tmpHandoverAt,_tmpCreatedAt,_tmpSalesCaseUpdatedAt,_tmpComment,_tmpAttachments,_tmpSalesOrder,_tmpSalesHandover,_tmpDpPaid,_tmpInstallationTechnicianRequired,_tmpSystemNumber,_tmpSalesCaseLocalCustomerId,_tmpBalanceSubunit,_tmpIsDownpaymentPaid,_tmpIsPhotoComplete,_tmpIsPaymentComplete,_tmpIsDownpaymentRequired,_tmpHasFailureOnRemote,_tmpIsApplicationFormComplete,_tmpApplicationFormUploadStatus,_tmpIsHandoverPhotoComplete,_tmpIsCustomerNonEligibleOrderInProcess,_tmpIsSecondCustomerPhotoComplete);
      } else {
        // No row had this local id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a sales case by its remote id. Returns null if no row matches. If several rows share
   * that remote id, only the first the cursor yields is mapped; which one that is depends on the
   * cursor, since the query has no ORDER BY.
   */
  @Override
  public SalesCaseEntity getSalesCaseByRemoteId(final int id) {
    // A NULL remoteSalesCaseId never equals the bound value, so a sales case with no remote id
    // cannot be found through this method.
    final String _sql = "SELECT * FROM sales_case where remoteSalesCaseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The argument is bound as a long into the single placeholder before the query runs.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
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
      // In this method _cursorIndexOfUpdatedAt is the sales case's salesCaseUpdatedAt,
      // _UpdatedAt_1 is the order's and _UpdatedAt_2 is the handover's. This numbering differs
      // from getSalesCaseById.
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
      // Only the first matching row is mapped; an empty result gives null.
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
        // Attachments are decoded exactly as in the other readers.
        _tmpAttachments = DataTypeConverter.attachmentToList(_tmp);
        final boolean _tmpDpPaid;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDpPaid);
        _tmpDpPaid = _tmp_1 != 0;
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
        // The order is null when its seven columns are all NULL; this unnegated test gives the
        // same result as the negated form in getSalesCases.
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
        // The handover is null only when all eight of its columns are NULL.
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
        // _tmpUpdatedAt here carries salesCaseUpdatedAt into the ninth argument.
        _result = new SalesCaseEntity(_tmpLocalSalesCaseId,_tmpRemoteSalesCaseId,_tmpInitiatedById,_tmpSalesCaseRemoteCustomerId,_tmpPaymentNumber,_tmpClosedAt,_tmpHandoverAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpComment,_tmpAttachments,_tmpSalesOrder,_tmpSalesHandover,_tmpDpPaid,_tmpInstallationTechnicianRequired,_tmpSystemNumber,_tmpSalesCaseLocalCustomerId,_tmpBalanceSubunit,_tmpIsDownpaymentPaid,_tmpIsPhotoComplete,_tmpIsPaymentComplete,_tmpIsDownpaymentRequired,_tmpHasFailureOnRemote,_tmpIsApplicationFormComplete,_tmpApplicationFormUploadStatus,_tmpIsHandoverPhotoComplete,_tmpIsCustomerNonEligibleOrderInProcess,_tmpIsSecondCustomerPhotoComplete);
      } else {
        // No row carried this remote id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /*
   * Reads a sales case joined with its customer and location area and maps the
   * columns into the entity objects; returns null when no row matches.
   */
  @Override
  public FlowDataEntity getFlowDataBySalesCaseId(final int localSalesCaseId) {
    // The inner join drops a sales case whose salesCaseLocalCustomerId has no matching customer,
    // so such a case yields null here even though it exists. The left outer join keeps the row
    // when the customer has no location area and leaves the three location columns NULL.
    final String _sql = "select sales_case.*, customer.*, location_area.* from sales_case inner join customer on sales_case.salesCaseLocalCustomerId = customer.localCustomerId left outer join location_area on customer.customerLocationAreaId = location_area.locationAreaId where sales_case.localSalesCaseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The local sales case id is bound as a long into the only placeholder.
    _statement.bindLong(_argIndex, localSalesCaseId);
    __db.assertNotSuspendingTransaction();
    // The cursor covers columns from all three tables in one row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sales case columns are looked up by their bare names in the combined result; the customer
      // and location area lookups below work the same way.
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
      // Customer columns start here. The customer's own localCustomerId is a separate column from
      // the sales case's salesCaseLocalCustomerId, although the join makes the two equal.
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
      // The customer's embedded spoken language is stored under the spoken_language prefix.
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagelanguageId");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagename");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagelocale");
      // Location area columns come from the left-joined table and are all NULL when the customer
      // has no matching area.
      final int _cursorIndexOfLocationAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAreaId");
      final int _cursorIndexOfImmediateLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "immediateLocation");
      final int _cursorIndexOfParentArea = CursorUtil.getColumnIndexOrThrow(_cursor, "parentArea");
      final FlowDataEntity _result;
      // Only the first row is mapped. An empty result, from an unknown id or from a case without a
      // customer, returns null.
      if (_cursor.moveToFirst()) {
        final SalesCaseEntity _tmpSalesCase;
        // The WHERE clause requires a non-NULL localSalesCaseId equal to the argument, so for any
        // row that reaches here this all-NULL test is false and a sales case is built.
        if (!(_cursor.isNull(_cursorIndexOfLocalSalesCaseId) && _cursor.isNull(_cursorIndexOfRemoteSalesCaseId) && _cursor.isNull(_cursorIndexOfInitiatedById) && _cursor.isNull(_cursorIndexOfSalesCaseRemoteCustomerId) && _cursor.isNull(_cursorIndexOfPaymentNumber) && _cursor.isNull(_cursorIndexOfClosedAt) && _cursor.isNull(_cursorIndexOfHandoverAt) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfComment) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfDpPaid) && _cursor.isNull(_cursorIndexOfInstallationTechnicianRequired) && _cursor.isNull(_cursorIndexOfSystemNumber) && _cursor.isNull(_cursorIndexOfSalesCaseLocalCustomerId) && _cursor.isNull(_cursorIndexOfBalanceSubunit) && _cursor.isNull(_cursorIndexOfIsDownpaymentPaid) && _cursor.isNull(_cursorIndexOfIsPhotoComplete) && _cursor.isNull(_cursorIndexOfIsPaymentComplete) && _cursor.isNull(_cursorIndexOfIsDownpaymentRequired) && _cursor.isNull(_cursorIndexOfHasFailureOnRemote) && _cursor.isNull(_cursorIndexOfIsApplicationFormComplete) && _cursor.isNull(_cursorIndexOfApplicationFormUploadStatus) && _cursor.isNull(_cursorIndexOfIsHandoverPhotoComplete) && _cursor.isNull(_cursorIndexOfIsCustomerNonEligibleOrderInProcess) && _cursor.isNull(_cursorIndexOfIsSecondCustomerPhotoComplete) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfUpdatedAt_1) && _cursor.isNull(_cursorIndexOfSalesOrderItems) && _cursor.isNull(_cursorIndexOfSystemForUpsellingId) && _cursor.isNull(_cursorIndexOfTotalUpfront) && _cursor.isNull(_cursorIndexOfIsComplete) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfOutgoingItems) && _cursor.isNull(_cursorIndexOfAttachments_1) && _cursor.isNull(_cursorIndexOfCreatedAt_2) && _cursor.isNull(_cursorIndexOfUpdatedAt_2) && _cursor.isNull(_cursorIndexOfSourceStockId) && _cursor.isNull(_cursorIndexOfIsComplete_1) && _cursor.isNull(_cursorIndexOfInstallationFundiId))) {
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
          // Despite its name, _tmpRemoteCustomerId holds the sales case's
          // salesCaseRemoteCustomerId, not the customer's remoteCustomerId, which is read later.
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
          // The sales case attachment list is decoded from the sales_case column, separately from
          // the customer attachments read below.
          _tmpAttachments = DataTypeConverter.attachmentToList(_tmp);
          final boolean _tmpDpPaid;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfDpPaid);
          _tmpDpPaid = _tmp_1 != 0;
          final Boolean _tmpInstallationTechnicianRequired;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfInstallationTechnicianRequired)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfInstallationTechnicianRequired);
          }
          // Three-state restore for the nullable Boolean, as in the other readers.
          _tmpInstallationTechnicianRequired = _tmp_2 == null ? null : _tmp_2 != 0;
          final String _tmpSystemNumber;
          if (_cursor.isNull(_cursorIndexOfSystemNumber)) {
            _tmpSystemNumber = null;
          } else {
            _tmpSystemNumber = _cursor.getString(_cursorIndexOfSystemNumber);
          }
          // _tmpLocalCustomerId is the sales case's salesCaseLocalCustomerId; the customer's own
          // id is read separately below.
          final int _tmpLocalCustomerId;
          _tmpLocalCustomerId = _cursor.getInt(_cursorIndexOfSalesCaseLocalCustomerId);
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
            // Order items are decoded only when the order passed its all-NULL test above.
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
          } else {
            _tmpSalesOrder = null;
          }
          final SalesHandoverEntity _tmpSalesHandover;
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
            // Handover items come from the sales_handover prefixed column, not from any customer
            // column.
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
            if (!(_cursor.isNull(_cursorIndexOfInstallationFundiId))) {
              final Integer _tmpInstallationFundiId;
              if (_cursor.isNull(_cursorIndexOfInstallationFundiId)) {
                _tmpInstallationFundiId = null;
              } else {
                _tmpInstallationFundiId = _cursor.getInt(_cursorIndexOfInstallationFundiId);
              }
              // Details are created only when the fundi id column is non-NULL.
              _tmpHandoverDetails = new SalesHandoverDetails(_tmpInstallationFundiId);
            } else {
              _tmpHandoverDetails = null;
            }
            _tmpSalesHandover = new SalesHandoverEntity(_tmpId_1,_tmpOutgoingItems,_tmpAttachments_1,_tmpCreatedAt_2,_tmpUpdatedAt_2,_tmpHandoverDetails,_tmpSourceStockId,_tmpIsComplete_1);
          } else {
            _tmpSalesHandover = null;
          }
          // Built from the same values and argument order as in getSalesCases, with the renamed
          // locals above in the fourth and seventeenth positions.
          _tmpSalesCase = new SalesCaseEntity(_tmpLocalSalesCaseId,_tmpRemoteSalesCaseId,_tmpInitiatedById,_tmpRemoteCustomerId,_tmpPaymentNumber,_tmpClosedAt,_tmpHandoverAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpComment,_tmpAttachments,_tmpSalesOrder,_tmpSalesHandover,_tmpDpPaid,_tmpInstallationTechnicianRequired,_tmpSystemNumber,_tmpLocalCustomerId,_tmpBalanceSubunit,_tmpIsDownpaymentPaid,_tmpIsPhotoComplete,_tmpIsPaymentComplete,_tmpIsDownpaymentRequired,_tmpHasFailureOnRemote,_tmpIsApplicationFormComplete,_tmpApplicationFormUploadStatus,_tmpIsHandoverPhotoComplete,_tmpIsCustomerNonEligibleOrderInProcess,_tmpIsSecondCustomerPhotoComplete);
        } else {
          _tmpSalesCase = null;
        }
        final CustomerEntity _tmpCustomer;
        // The customer is built unless all 22 of its columns, language columns included, are NULL.
        // The inner join requires a non-NULL localCustomerId, so a customer is built for every
        // returned row.
        if (!(_cursor.isNull(_cursorIndexOfLocalCustomerId) && _cursor.isNull(_cursorIndexOfRemoteCustomerId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPhoneNumbers) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCustomerLocationAreaId) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfDirections) && _cursor.isNull(_cursorIndexOfFollowUpAt) && _cursor.isNull(_cursorIndexOfCustomerUpdatedAt) && _cursor.isNull(_cursorIndexOfSystems) && _cursor.isNull(_cursorIndexOfLeadSourceId) && _cursor.isNull(_cursorIndexOfCreditScoreLimit) && _cursor.isNull(_cursorIndexOfCustomerAttachments) && _cursor.isNull(_cursorIndexOfAssignedToContractor) && _cursor.isNull(_cursorIndexOfCustomerCreatedAt) && _cursor.isNull(_cursorIndexOfIsLeadUploadSkipped) && _cursor.isNull(_cursorIndexOfIsAdditionalPhoneNumbersCompleted) && _cursor.isNull(_cursorIndexOfLanguageId) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfLocale))) {
          final LanguageEntity _tmpLanguage;
          // The spoken language is null only when its three columns are all NULL. If any one of
          // them is set, a LanguageEntity is created with the other two null.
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
            // LanguageEntity takes id, name and locale in column order.
            _tmpLanguage = new LanguageEntity(_tmpLanguageId,_tmpName,_tmpLocale);
          } else {
            _tmpLanguage = null;
          }
          // CustomerEntity is filled through its no-argument constructor and setters, unlike the
          // sales case, which receives everything in its constructor.
          _tmpCustomer = new CustomerEntity();
          _tmpCustomer.setLocalCustomerId(_cursor.getInt(_cursorIndexOfLocalCustomerId));
          final Integer _tmpRemoteCustomerId_1;
          if (_cursor.isNull(_cursorIndexOfRemoteCustomerId)) {
            _tmpRemoteCustomerId_1 = null;
          } else {
            _tmpRemoteCustomerId_1 = _cursor.getInt(_cursorIndexOfRemoteCustomerId);
          }
          // The customer's remoteCustomerId is nullable and is kept null when NULL.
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
          // Phone numbers are stored as one string and decoded by phoneNumbersToList; the raw
          // value, or null for NULL, is passed to it.
          _tmpCustomer.setPhoneNumbers(DataTypeConverter.phoneNumbersToList(_tmp_17));
          final Integer _tmpGender;
          if (_cursor.isNull(_cursorIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
          }
          // gender is read as a nullable Integer; its values are passed through unchanged.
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
          // customerLocationAreaId is the column the left join matches against
          // location_area.locationAreaId.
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
          // Systems are also decoded from one string, by systemToList.
          _tmpCustomer.setSystems(DataTypeConverter.systemToList(_tmp_18));
          final Integer _tmpLeadSourceId;
          if (_cursor.isNull(_cursorIndexOfLeadSourceId)) {
            _tmpLeadSourceId = null;
          } else {
            _tmpLeadSourceId = _cursor.getInt(_cursorIndexOfLeadSourceId);
          }
          _tmpCustomer.setLeadSourceId(_tmpLeadSourceId);
          // creditScoreLimit is the only real-number column here; it is read with getDouble and
          // kept null when NULL.
          final Double _tmpCreditScoreLimit;
          if (_cursor.isNull(_cursorIndexOfCreditScoreLimit)) {
            _tmpCreditScoreLimit = null;
          } else {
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
          // Customer attachments use the same attachment converter as the sales case, reading from
          // their own column.
          _tmpCustomerAttachments = DataTypeConverter.attachmentToList(_tmp_19);
          _tmpCustomer.setCustomerAttachments(_tmpCustomerAttachments);
          final Integer _tmpAssignedToContractor;
          if (_cursor.isNull(_cursorIndexOfAssignedToContractor)) {
            _tmpAssignedToContractor = null;
          } else {
            _tmpAssignedToContractor = _cursor.getInt(_cursorIndexOfAssignedToContractor);
          }
          // assignedToContractor is a nullable Integer passed through unchanged.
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
          _tmp_20 = _cursor.getInt(_cursorIndexOfIsLeadUploadSkipped);
          _tmpIsLeadUploadSkipped = _tmp_20 != 0;
          // The stored column isLeadUploadSkipped maps to setLeadUploadSkipped; any non-zero value
          // sets it to true.
          _tmpCustomer.setLeadUploadSkipped(_tmpIsLeadUploadSkipped);
          final boolean _tmpIsAdditionalPhoneNumbersCompleted;
          final int _tmp_21;
          _tmp_21 = _cursor.getInt(_cursorIndexOfIsAdditionalPhoneNumbersCompleted);
          _tmpIsAdditionalPhoneNumbersCompleted = _tmp_21 != 0;
          _tmpCustomer.setAdditionalPhoneNumbersCompleted(_tmpIsAdditionalPhoneNumbersCompleted);
          // The language object built above is attached last.
          _tmpCustomer.setSpokenLanguage(_tmpLanguage);
        } else {
          _tmpCustomer = null;
        }
        final LocationAreaEntity _tmpLocationArea;
        // The location area is null when all three of its columns are NULL, which is what the left
        // join produces when the customer has no area or its area id matches no location_area row.
        if (!(_cursor.isNull(_cursorIndexOfLocationAreaId) && _cursor.isNull(_cursorIndexOfImmediateLocation) && _cursor.isNull(_cursorIndexOfParentArea))) {
          final int _tmpId_2;
          // The area id is read as a primitive int, after the test above has ruled out all three
          // columns being NULL.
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
          // LocationAreaEntity takes id, immediate location and parent area in column order.
          _tmpLocationArea = new LocationAreaEntity(_tmpId_2,_tmpImmediateLocation,_tmpParentArea);
        } else {
          _tmpLocationArea = null;
        }
        // FlowDataEntity exposes salesCase and customer as fields and takes the location area
        // through a setter.
        _result = new FlowDataEntity();
        _result.salesCase = _tmpSalesCase;
        _result.customer = _tmpCustomer;
        _result.setLocationArea(_tmpLocationArea);
      } else {
        // No joined row matched this local sales case id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the flow data for the sales case with this payment number, or null if there is none. If
   * several cases share the number, only the first row the cursor yields is used.
   */
  @Override
  public FlowDataEntity getFlowDataByPaymentNumber(final String paymentNumber) {
    final String _sql = "select sales_case.*, customer.*, location_area.* from sales_case inner join customer on sales_case.salesCaseLocalCustomerId = customer.localCustomerId left outer join location_area on customer.customerLocationAreaId = location_area.locationAreaId where sales_case.paymentNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and an equality test against NULL is never true, so a null
    // payment number returns null.
    if (paymentNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentNumber);
    }
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagelanguageId");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagename");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagelocale");
      final int _cursorIndexOfLocationAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAreaId");
      final int _cursorIndexOfImmediateLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "immediateLocation");
      final int _cursorIndexOfParentArea = CursorUtil.getColumnIndexOrThrow(_cursor, "parentArea");
      final FlowDataEntity _result;
      // Here the result object is created before its parts are mapped and is filled in step by
      // step; if mapping throws, it is never returned.
      if(_cursor.moveToFirst()) {
        _result = new FlowDataEntity();
        final SalesCaseEntity _tmpSalesCase;
        // An embedded object is left null only when every one of its columns is null.
        if (! (_cursor.isNull(_cursorIndexOfLocalSalesCaseId) && _cursor.isNull(_cursorIndexOfRemoteSalesCaseId) && _cursor.isNull(_cursorIndexOfInitiatedById) && _cursor.isNull(_cursorIndexOfSalesCaseRemoteCustomerId) && _cursor.isNull(_cursorIndexOfPaymentNumber) && _cursor.isNull(_cursorIndexOfClosedAt) && _cursor.isNull(_cursorIndexOfHandoverAt) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfSalesCaseUpdatedAt) && _cursor.isNull(_cursorIndexOfComment) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfDpPaid) && _cursor.isNull(_cursorIndexOfInstallationTechnicianRequired) && _cursor.isNull(_cursorIndexOfSystemNumber) && _cursor.isNull(_cursorIndexOfSalesCaseLocalCustomerId) && _cursor.isNull(_cursorIndexOfBalanceSubunit) && _cursor.isNull(_cursorIndexOfIsDownpaymentPaid) && _cursor.isNull(_cursorIndexOfIsPhotoComplete) && _cursor.isNull(_cursorIndexOfIsPaymentComplete) && _cursor.isNull(_cursorIndexOfIsDownpaymentRequired) && _cursor.isNull(_cursorIndexOfHasFailureOnRemote) && _cursor.isNull(_cursorIndexOfIsApplicationFormComplete) && _cursor.isNull(_cursorIndexOfApplicationFormUploadStatus) && _cursor.isNull(_cursorIndexOfIsHandoverPhotoComplete) && _cursor.isNull(_cursorIndexOfIsCustomerNonEligibleOrderInProcess) && _cursor.isNull(_cursorIndexOfIsSecondCustomerPhotoComplete) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfSalesOrderItems) && _cursor.isNull(_cursorIndexOfSystemForUpsellingId) && _cursor.isNull(_cursorIndexOfTotalUpfront) && _cursor.isNull(_cursorIndexOfIsComplete) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfOutgoingItems) && _cursor.isNull(_cursorIndexOfAttachments_1) && _cursor.isNull(_cursorIndexOfCreatedAt_2) && _cursor.isNull(_cursorIndexOfUpdatedAt_1) && _cursor.isNull(_cursorIndexOfSourceStockId) && _cursor.isNull(_cursorIndexOfIsComplete_1) && _cursor.isNull(_cursorIndexOfInstallationFundiId))) {
          // The WHERE clause does not constrain localSalesCaseId here, but the inner join requires
          // salesCaseLocalCustomerId to be non-NULL, so the all-NULL test above is false for
          // returned rows.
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
          // The isNull test and getString are combined in one expression; the converter still
          // receives null for a NULL column.
          _tmpAttachments = DataTypeConverter.attachmentToList(_cursor.isNull(_cursorIndexOfAttachments) ? null : _cursor.getString(_cursorIndexOfAttachments));
          final boolean _tmpDpPaid;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfDpPaid);
          _tmpDpPaid = _tmp != 0;
          final Boolean _tmpInstallationTechnicianRequired;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfInstallationTechnicianRequired)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfInstallationTechnicianRequired);
          }
          // Three-state restore: null stays null, otherwise the stored number is compared with 0.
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
            // Order items are decoded inline with the same null handling as elsewhere.
            _tmpSalesOrderItems = DataTypeConverter.salesOrderItemEntityToList(_cursor.isNull(_cursorIndexOfSalesOrderItems) ? null : _cursor.getString(_cursorIndexOfSalesOrderItems));
            final Integer _tmpSystemForUpsellingId;
            if (_cursor.isNull(_cursorIndexOfSystemForUpsellingId)) {
              _tmpSystemForUpsellingId = null;
            } else {
              _tmpSystemForUpsellingId = _cursor.getInt(_cursorIndexOfSystemForUpsellingId);
            }
            final long _tmpTotalUpfront;
            _tmpTotalUpfront = _cursor.getLong(_cursorIndexOfTotalUpfront);
            final boolean _tmpIsComplete;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp_11 != 0;
            _tmpSalesOrder = new SalesOrderEntity(_tmpId,_tmpCreatedAt_1,_tmpUpdatedAt,_tmpSalesOrderItems,_tmpSystemForUpsellingId,_tmpTotalUpfront,_tmpIsComplete);
          } else {
            _tmpSalesOrder = null;
          }
          final SalesHandoverEntity _tmpSalesHandover;
          if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfOutgoingItems) && _cursor.isNull(_cursorIndexOfAttachments_1) && _cursor.isNull(_cursorIndexOfCreatedAt_2) && _cursor.isNull(_cursorIndexOfUpdatedAt_1) && _cursor.isNull(_cursorIndexOfSourceStockId) && _cursor.isNull(_cursorIndexOfIsComplete_1) && _cursor.isNull(_cursorIndexOfInstallationFundiId))) {
            final Integer _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfId_1)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
            }
            final List<SalesHandoverItemData> _tmpOutgoingItems;
            // Outgoing items and handover attachments are each decoded inline from their own
            // column.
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
            if (! (_cursor.isNull(_cursorIndexOfInstallationFundiId))) {
              final Integer _tmpInstallationFundiId;
              if (_cursor.isNull(_cursorIndexOfInstallationFundiId)) {
                _tmpInstallationFundiId = null;
              } else {
                _tmpInstallationFundiId = _cursor.getInt(_cursorIndexOfInstallationFundiId);
              }
              // Details are built only from a non-NULL fundi id column.
              _tmpHandover_details = new SalesHandoverDetails(_tmpInstallationFundiId);
            }  else  {
              _tmpHandover_details = null;
            }
            _tmpSalesHandover = new SalesHandoverEntity(_tmpId_1,_tmpOutgoingItems,_tmpAttachments_1,_tmpCreatedAt_2,_tmpUpdatedAt_1,_tmpHandover_details,_tmpSourceStockId,_tmpIsComplete_1);
          } else {
            _tmpSalesHandover = null;
          }
          _tmpSalesCase = new SalesCaseEntity(_tmpLocalSalesCaseId,_tmpRemoteSalesCaseId,_tmpInitiatedById,_tmpSalesCaseRemoteCustomerId,_tmpPaymentNumber,_tmpClosedAt,_tmpHandoverAt,_tmpCreatedAt,_tmpSalesCaseUpdatedAt,_tmpComment,_tmpAttachments,_tmpSalesOrder,_tmpSalesHandover,_tmpDpPaid,_tmpInstallationTechnicianRequired,_tmpSystemNumber,_tmpSalesCaseLocalCustomerId,_tmpBalanceSubunit,_tmpIsDownpaymentPaid,_tmpIsPhotoComplete,_tmpIsPaymentComplete,_tmpIsDownpaymentRequired,_tmpHasFailureOnRemote,_tmpIsApplicationFormComplete,_tmpApplicationFormUploadStatus,_tmpIsHandoverPhotoComplete,_tmpIsCustomerNonEligibleOrderInProcess,_tmpIsSecondCustomerPhotoComplete);
        } else {
          _tmpSalesCase = null;
        }
        // Stored on the result as soon as it is built, before the customer is mapped.
        _result.salesCase = _tmpSalesCase;
        final CustomerEntity _tmpCustomer;
        // As in the other flow-data readers, the inner join guarantees a non-NULL customer
        // localCustomerId on returned rows, so this test leads to a built customer.
        if (! (_cursor.isNull(_cursorIndexOfLocalCustomerId) && _cursor.isNull(_cursorIndexOfRemoteCustomerId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPhoneNumbers) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCustomerLocationAreaId) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfDirections) && _cursor.isNull(_cursorIndexOfFollowUpAt) && _cursor.isNull(_cursorIndexOfCustomerUpdatedAt) && _cursor.isNull(_cursorIndexOfSystems) && _cursor.isNull(_cursorIndexOfLeadSourceId) && _cursor.isNull(_cursorIndexOfCreditScoreLimit) && _cursor.isNull(_cursorIndexOfCustomerAttachments) && _cursor.isNull(_cursorIndexOfAssignedToContractor) && _cursor.isNull(_cursorIndexOfCustomerCreatedAt) && _cursor.isNull(_cursorIndexOfIsLeadUploadSkipped) && _cursor.isNull(_cursorIndexOfIsAdditionalPhoneNumbersCompleted) && _cursor.isNull(_cursorIndexOfLanguageId) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfLocale))) {
          final LanguageEntity _tmpSpokenLanguage;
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
            // LanguageEntity takes id, name and locale in that order.
            _tmpSpokenLanguage = new LanguageEntity(_tmpLanguageId,_tmpName,_tmpLocale);
          }  else  {
            _tmpSpokenLanguage = null;
          }
          _tmpCustomer = new CustomerEntity();
          // Each setter below receives null or the column value in a single expression; the result
          // matches the step-by-step form in getFlowDataBySalesCaseId.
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
          // creditScoreLimit is read as a double when present and kept null otherwise.
          _tmpCustomer.setCreditScoreLimit(_cursor.isNull(_cursorIndexOfCreditScoreLimit) ? null : _cursor.getDouble(_cursorIndexOfCreditScoreLimit));
          _tmpCustomer.setCustomerAttachments(DataTypeConverter.attachmentToList(_cursor.isNull(_cursorIndexOfCustomerAttachments) ? null : _cursor.getString(_cursorIndexOfCustomerAttachments)));
          _tmpCustomer.setAssignedToContractor(_cursor.isNull(_cursorIndexOfAssignedToContractor) ? null : _cursor.getInt(_cursorIndexOfAssignedToContractor));
          _tmpCustomer.setCustomerCreatedAt(_cursor.isNull(_cursorIndexOfCustomerCreatedAt) ? null : _cursor.getString(_cursorIndexOfCustomerCreatedAt));
          final boolean _tmpIsLeadUploadSkipped;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsLeadUploadSkipped);
          _tmpIsLeadUploadSkipped = _tmp_13 != 0;
          _tmpCustomer.setLeadUploadSkipped(_tmpIsLeadUploadSkipped);
          final boolean _tmpIsAdditionalPhoneNumbersCompleted;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsAdditionalPhoneNumbersCompleted);
          _tmpIsAdditionalPhoneNumbersCompleted = _tmp_14 != 0;
          _tmpCustomer.setAdditionalPhoneNumbersCompleted(_tmpIsAdditionalPhoneNumbersCompleted);
          // The spoken language is attached after all other customer fields are set.
          _tmpCustomer.setSpokenLanguage(_tmpSpokenLanguage);
        } else {
          _tmpCustomer = null;
        }
        _result.customer = _tmpCustomer;
        final LocationAreaEntity _tmpLocationArea;
        // The location area is null when the left join found no area row.
        if (! (_cursor.isNull(_cursorIndexOfLocationAreaId) && _cursor.isNull(_cursorIndexOfImmediateLocation) && _cursor.isNull(_cursorIndexOfParentArea))) {
          final int _tmpId_2;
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
          // The location area id is read as a primitive int once the all-NULL test has passed.
          _tmpLocationArea = new LocationAreaEntity(_tmpId_2,_tmpImmediateLocation,_tmpParentArea);
        }  else  {
          _tmpLocationArea = null;
        }
        // Attached through the setter, as in the other flow-data readers.
        _result.setLocationArea(_tmpLocationArea);
      } else {
        // No sales case has this payment number, or the one that has it has no customer.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

    /**
     * Reads joined sales case, customer and location area rows and maps them into FlowDataEntity objects.
     * An embedded object is left null when all of its columns are null.
     */
    @Override
    public List<FlowDataEntity> getFlowData() {
        // No WHERE clause: one element per sales case that has a matching customer. Cases whose
        // salesCaseLocalCustomerId matches no customer are left out of the list entirely.
        final String _sql = "select sales_case.*, customer.*, location_area.* from sales_case inner join customer on sales_case.salesCaseLocalCustomerId = customer.localCustomerId left outer join location_area on customer.customerLocationAreaId = location_area.locationAreaId";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // Declared outside the try so it can be returned after the finally block has closed the
        // cursor and released the query.
        final List<FlowDataEntity> _result;
        try {
            // Index variables in this method use short names without the _cursorIndexOf prefix;
            // each holds the position of the column named in its lookup.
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
            final int _spokenLanguageLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagelanguageId");
            final int _spokenLanguageName = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagename");
            final int _spokenLanguageLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagelocale");
            final int _locationAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAreaId");
            final int _immediateLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "immediateLocation");
            final int _parentArea = CursorUtil.getColumnIndexOrThrow(_cursor, "parentArea");
            // Sized to the row count; an empty join gives an empty list, not null.
            _result = new ArrayList<FlowDataEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final FlowDataEntity _item;
                final SalesCaseEntity _tmpSalesCase;
                final boolean _salesCaseAllNull;
                // The join only produces a row when salesCaseLocalCustomerId equals a customer's
                // localCustomerId, so that column is non-NULL here and this flag is false for
                // every returned row.
                _salesCaseAllNull = _cursor.isNull(_localSalesCaseId) && _cursor.isNull(_remoteSalesCaseId) && _cursor.isNull(_initiatedById) && _cursor.isNull(_salesCaseRemoteCustomerId) && _cursor.isNull(_paymentNumber) && _cursor.isNull(_closedAt) && _cursor.isNull(_handoverAt) && _cursor.isNull(_createdAt) && _cursor.isNull(_salesCaseUpdatedAt) && _cursor.isNull(_comment) && _cursor.isNull(_attachments) && _cursor.isNull(_dpPaid) && _cursor.isNull(_installationTechnicianRequired) && _cursor.isNull(_systemNumber) && _cursor.isNull(_salesCaseLocalCustomerId) && _cursor.isNull(_balanceSubunit) && _cursor.isNull(_isDownpaymentPaid) && _cursor.isNull(_isPhotoComplete) && _cursor.isNull(_isPaymentComplete) && _cursor.isNull(_isDownpaymentRequired) && _cursor.isNull(_hasFailureOnRemote) && _cursor.isNull(_isApplicationFormComplete) && _cursor.isNull(_applicationFormUploadStatus) && _cursor.isNull(_isHandoverPhotoComplete) && _cursor.isNull(_isCustomerNonEligibleOrderInProcess) && _cursor.isNull(_isSecondCustomerPhotoComplete) && _cursor.isNull(_salesOrderId) && _cursor.isNull(_salesOrderCreatedAt) && _cursor.isNull(_salesOrderUpdatedAt) && _cursor.isNull(_salesOrderSalesOrderItems) && _cursor.isNull(_salesOrderSystemForUpsellingId) && _cursor.isNull(_salesOrderTotalUpfront) && _cursor.isNull(_salesOrderIsComplete) && _cursor.isNull(_salesHandoverId) && _cursor.isNull(_salesHandoverOutgoingItems) && _cursor.isNull(_salesHandoverAttachments) && _cursor.isNull(_salesHandoverCreatedAt) && _cursor.isNull(_salesHandoverUpdatedAt) && _cursor.isNull(_salesHandoverSourceStockId) && _cursor.isNull(_salesHandoverIsComplete) && _cursor.isNull(_salesHandoverDetailsInstallationFundiId);
                if (_salesCaseAllNull) {
                    _tmpSalesCase = null;
                } else {
                    final int _tmpLocalSalesCaseId;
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
                    // The attachment string, or null, is decoded by attachmentToList.
                    _tmpAttachments = DataTypeConverter.attachmentToList(_attachmentsValue);
                    final boolean _tmpDpPaid;
                    final int _dpPaidValue;
                    _dpPaidValue = _cursor.getInt(_dpPaid);
                    _tmpDpPaid = _dpPaidValue != 0;
                    final Boolean _tmpInstallationTechnicianRequired;
                    final Integer _installationTechnicianRequiredValue;
                    if (_cursor.isNull(_installationTechnicianRequired)) {
                        _installationTechnicianRequiredValue = null;
                    } else {
                        _installationTechnicianRequiredValue = _cursor.getInt(_installationTechnicianRequired);
                    }
                    // Three-state restore of the nullable Boolean from its stored integer.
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
                    // True only when all seven order columns are NULL, meaning no order was stored
                    // with this case.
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
                        // Order items are decoded from their one stored string.
                        _tmpSalesOrderItems = DataTypeConverter.salesOrderItemEntityToList(_salesOrderItemsValue);
                        final Integer _tmpSystemForUpsellingId;
                        if (_cursor.isNull(_salesOrderSystemForUpsellingId)) {
                            _tmpSystemForUpsellingId = null;
                        } else {
                            _tmpSystemForUpsellingId = _cursor.getInt(_salesOrderSystemForUpsellingId);
                        }
                        final long _tmpTotalUpfront;
                        _tmpTotalUpfront = _cursor.getLong(_salesOrderTotalUpfront);
                        final boolean _tmpIsComplete;
                        final int _salesOrderIsCompleteValue;
                        _salesOrderIsCompleteValue = _cursor.getInt(_salesOrderIsComplete);
                        _tmpIsComplete = _salesOrderIsCompleteValue != 0;
                        _tmpSalesOrder = new SalesOrderEntity(_tmpId,_tmpCreatedAt_1,_tmpUpdatedAt,_tmpSalesOrderItems,_tmpSystemForUpsellingId,_tmpTotalUpfront,_tmpIsComplete);
                    }
                    final SalesHandoverEntity _tmpSalesHandover;
                    final boolean _salesHandoverAllNull;
                    // True only when all eight handover columns, including the details column, are
                    // NULL.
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
                        // Here the details are built before sourceStockId is read. Reading order
                        // does not matter, because the cursor gives random access to the current
                        // row's columns.
                        final SalesHandoverDetails _tmpHandoverDetails;
                        final boolean _handoverDetailsNull;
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
                            // The details object wraps the single fundi id.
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
                    // Argument order matches the other readers: order and handover after
                    // attachments, local customer id seventeenth.
                    _tmpSalesCase = new SalesCaseEntity(_tmpLocalSalesCaseId,_tmpRemoteSalesCaseId,_tmpInitiatedById,_tmpSalesCaseRemoteCustomerId,_tmpPaymentNumber,_tmpClosedAt,_tmpHandoverAt,_tmpCreatedAt,_tmpSalesCaseUpdatedAt,_tmpComment,_tmpAttachments,_tmpSalesOrder,_tmpSalesHandover,_tmpDpPaid,_tmpInstallationTechnicianRequired,_tmpSystemNumber,_tmpSalesCaseLocalCustomerId,_tmpBalanceSubunit,_tmpIsDownpaymentPaid,_tmpIsPhotoComplete,_tmpIsPaymentComplete,_tmpIsDownpaymentRequired,_tmpHasFailureOnRemote,_tmpIsApplicationFormComplete,_tmpApplicationFormUploadStatus,_tmpIsHandoverPhotoComplete,_tmpIsCustomerNonEligibleOrderInProcess,_tmpIsSecondCustomerPhotoComplete);
                }
                final CustomerEntity _tmpCustomer;
                final boolean _customerAllNull;
                // Same reasoning as for the sales case: the join makes localCustomerId non-NULL,
                // so this flag is false for returned rows.
                _customerAllNull = _cursor.isNull(_localCustomerId) && _cursor.isNull(_remoteCustomerId) && _cursor.isNull(_name) && _cursor.isNull(_phoneNumbers) && _cursor.isNull(_gender) && _cursor.isNull(_state) && _cursor.isNull(_customerLocationAreaId) && _cursor.isNull(_address) && _cursor.isNull(_directions) && _cursor.isNull(_followUpAt) && _cursor.isNull(_customerUpdatedAt) && _cursor.isNull(_systems) && _cursor.isNull(_leadSourceId) && _cursor.isNull(_creditScoreLimit) && _cursor.isNull(_customerAttachments) && _cursor.isNull(_assignedToContractor) && _cursor.isNull(_customerCreatedAt) && _cursor.isNull(_isLeadUploadSkipped) && _cursor.isNull(_isAdditionalPhoneNumbersCompleted) && _cursor.isNull(_spokenLanguageLanguageId) && _cursor.isNull(_spokenLanguageName) && _cursor.isNull(_spokenLanguageLocale);
                if (_customerAllNull) {
                    _tmpCustomer = null;
                } else {
                    final LanguageEntity _tmpSpokenLanguage;
                    final boolean _spokenLanguageAllNull;
                    // True when the customer has no stored spoken language in any of the three
                    // columns.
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
                        // LanguageEntity takes id, name and locale in column order.
                        _tmpSpokenLanguage = new LanguageEntity(_tmpLanguageId,_tmpName,_tmpLocale);
                    }
                    // The customer is filled with setters after the no-argument constructor.
                    _tmpCustomer = new CustomerEntity();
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
                    // Phone numbers are decoded from their stored string.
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
                        _tmpCreditScoreLimit = _cursor.getDouble(_creditScoreLimit);
                    }
                    // The credit score limit stays null when the column is NULL.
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
                    _tmpCustomer.setSpokenLanguage(_tmpSpokenLanguage);
                }
                final LocationAreaEntity _tmpLocationArea;
                final boolean _locationAreaAllNull;
                // Location area flag; true when the left join found no area.
                _locationAreaAllNull = _cursor.isNull(_locationAreaId) && _cursor.isNull(_immediateLocation) && _cursor.isNull(_parentArea);
                if (_locationAreaAllNull) {
                    _tmpLocationArea = null;
                } else {
                    final int _tmpLocationAreaId;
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
                    // Built from the primitive area id and the two nullable text columns.
                    _tmpLocationArea = new LocationAreaEntity(_tmpLocationAreaId,_tmpImmediateLocation,_tmpParentArea);
                }
                // A new FlowDataEntity per row; the three parts are attached after all of them are
                // built.
                _item = new FlowDataEntity();
                _item.salesCase = _tmpSalesCase;
                _item.customer = _tmpCustomer;
                // The location area may be null for a customer without a matching area.
                _item.setLocationArea(_tmpLocationArea);
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        // Returned after finally, so the caller gets a fully built list and no open cursor.
        return _result;
    }

  /**
   * Runs the flow data query for a remote customer and maps each returned row onto sales case,
   * customer, language, location area and flow data entities.
   */
  @Override
  public List<FlowDataEntity> getFlowDataByRemoteCustomerId(final int remoteCustomerId) {
    // Filters on customer.remoteCustomerId, the customer table's column, not on the sales case's
    // salesCaseRemoteCustomerId. A case is included when it is linked by local id to the matching
    // customer, whatever remote customer id the case itself stores. Example: a customer with
    // remote id 40 and local id 3 brings in every case whose salesCaseLocalCustomerId is 3.
    final String _sql = "select sales_case.*, customer.*, location_area.* from sales_case inner join customer on sales_case.salesCaseLocalCustomerId = customer.localCustomerId left outer join location_area on customer.customerLocationAreaId = location_area.locationAreaId where customer.remoteCustomerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The remote customer id is bound as a long.
    _statement.bindLong(_argIndex, remoteCustomerId);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the caller's thread; the cursor is closed in finally.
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
      // _cursorIndexOfUpdatedAt is the sales case's salesCaseUpdatedAt; the customer's update
      // column is _cursorIndexOfUpdatedAt_1.
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "salesCaseUpdatedAt");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      final int _cursorIndexOfDpPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "dpPaid");
      final int _cursorIndexOfInstallationTechnicianRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "installationTechnicianRequired");
      final int _cursorIndexOfSystemNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNumber");
      // Here _cursorIndexOfLocalCustomerId is the sales case's salesCaseLocalCustomerId; the
      // customer's own localCustomerId is _cursorIndexOfLocalCustomerId_1 further down.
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
      // The customer's own local id, equal on every row to the sales case column above because of
      // the join.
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
      // The customer's customerUpdatedAt, named _UpdatedAt_1 in this method.
      final int _cursorIndexOfUpdatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUpdatedAt");
      final int _cursorIndexOfSystems = CursorUtil.getColumnIndexOrThrow(_cursor, "systems");
      final int _cursorIndexOfLeadSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadSourceId");
      final int _cursorIndexOfCreditScoreLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "creditScoreLimit");
      final int _cursorIndexOfCustomerAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAttachments");
      final int _cursorIndexOfAssignedToContractor = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToContractor");
      final int _cursorIndexOfCustomerCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCreatedAt");
      final int _cursorIndexOfLeadUploadSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeadUploadSkipped");
      final int _cursorIndexOfAdditionalPhoneNumbersCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdditionalPhoneNumbersCompleted");
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagelanguageId");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagename");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "spoken_languagelocale");
      final int _cursorIndexOfLocationAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAreaId");
      final int _cursorIndexOfImmediateLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "immediateLocation");
      final int _cursorIndexOfParentArea = CursorUtil.getColumnIndexOrThrow(_cursor, "parentArea");
      // One element per joined row; an unknown remote customer id gives an empty list.
      final List<FlowDataEntity> _result = new ArrayList<FlowDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FlowDataEntity _item;
        final SalesCaseEntity _tmpSalesCase;
        // For returned rows this test is false, because the join needs a non-NULL
        // salesCaseLocalCustomerId.
        if (_cursor.isNull(_cursorIndexOfLocalSalesCaseId) && _cursor.isNull(_cursorIndexOfRemoteSalesCaseId) && _cursor.isNull(_cursorIndexOfInitiatedById) && _cursor.isNull(_cursorIndexOfSalesCaseRemoteCustomerId) && _cursor.isNull(_cursorIndexOfPaymentNumber) && _cursor.isNull(_cursorIndexOfClosedAt) && _cursor.isNull(_cursorIndexOfHandoverAt) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfComment) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfDpPaid) && _cursor.isNull(_cursorIndexOfInstallationTechnicianRequired) && _cursor.isNull(_cursorIndexOfSystemNumber) && _cursor.isNull(_cursorIndexOfLocalCustomerId) && _cursor.isNull(_cursorIndexOfBalanceSubunit) && _cursor.isNull(_cursorIndexOfIsDownpaymentPaid) && _cursor.isNull(_cursorIndexOfIsPhotoComplete) && _cursor.isNull(_cursorIndexOfIsPaymentComplete) && _cursor.isNull(_cursorIndexOfIsDownpaymentRequired) && _cursor.isNull(_cursorIndexOfHasFailureOnRemote) && _cursor.isNull(_cursorIndexOfIsApplicationFormComplete) && _cursor.isNull(_cursorIndexOfApplicationFormUploadStatus) && _cursor.isNull(_cursorIndexOfIsHandoverPhotoComplete) && _cursor.isNull(_cursorIndexOfIsCustomerNonEligibleOrderInProcess) && _cursor.isNull(_cursorIndexOfIsSecondCustomerPhotoComplete) && _cursor.isNull(_cursorIndexOfSalesOrderId) && _cursor.isNull(_cursorIndexOfSalesOrderCreatedAt) && _cursor.isNull(_cursorIndexOfSalesOrderUpdatedAt) && _cursor.isNull(_cursorIndexOfSalesOrderItems) && _cursor.isNull(_cursorIndexOfSalesOrderSystemForUpsellingId) && _cursor.isNull(_cursorIndexOfSalesOrderTotalUpfront) && _cursor.isNull(_cursorIndexOfSalesOrderIsComplete) && _cursor.isNull(_cursorIndexOfSalesHandoverId) && _cursor.isNull(_cursorIndexOfSalesHandoverOutgoingItems) && _cursor.isNull(_cursorIndexOfSalesHandoverAttachments) && _cursor.isNull(_cursorIndexOfSalesHandoverCreatedAt) && _cursor.isNull(_cursorIndexOfSalesHandoverUpdatedAt) && _cursor.isNull(_cursorIndexOfSalesHandoverSourceStockId) && _cursor.isNull(_cursorIndexOfSalesHandoverIsComplete) && _cursor.isNull(_cursorIndexOfSalesHandoverHandoverDetailsInstallationFundiId)) {
          _tmpSalesCase = null;
        } else {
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
          // The sales case attachments are decoded from their stored string.
          _tmpAttachments = DataTypeConverter.attachmentToList(_tmp);
          final boolean _tmpDpPaid;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfDpPaid);
          _tmpDpPaid = _tmp_1 != 0;
          final Boolean _tmpInstallationTechnicianRequired;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfInstallationTechnicianRequired)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfInstallationTechnicianRequired);
          }
          // Three-state restore of the nullable Boolean.
          _tmpInstallationTechnicianRequired = _tmp_2 == null ? null : _tmp_2 != 0;
          final String _tmpSystemNumber;
          if (_cursor.isNull(_cursorIndexOfSystemNumber)) {
            _tmpSystemNumber = null;
          } else {
            _tmpSystemNumber = _cursor.getString(_cursorIndexOfSystemNumber);
          }
          // Filled from salesCaseLocalCustomerId and passed as the seventeenth constructor
          // argument.
          final int _tmpLocalCustomerId;
          _tmpLocalCustomerId = _cursor.getInt(_cursorIndexOfLocalCustomerId);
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
          // The order is null when its seven columns are all NULL.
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
            _tmpTotalUpfront = _cursor.getLong(_cursorIndexOfSalesOrderTotalUpfront);
            final boolean _tmpIsComplete;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfSalesOrderIsComplete);
            _tmpIsComplete = _tmp_13 != 0;
            _tmpSalesOrder = new SalesOrderEntity(_tmpId,_tmpCreatedAt_1,_tmpUpdatedAt_1,_tmpSalesOrderItems,_tmpSystemForUpsellingId,_tmpTotalUpfront,_tmpIsComplete);
          }
          final SalesHandoverEntity _tmpSalesHandover;
          // The handover is null when its eight columns are all NULL.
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
            // Details are created only from a non-NULL fundi id column.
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
          // _tmpUpdatedAt here is the sales case's own update timestamp, in the ninth argument.
          _tmpSalesCase = new SalesCaseEntity(_tmpLocalSalesCaseId,_tmpRemoteSalesCaseId,_tmpInitiatedById,_tmpSalesCaseRemoteCustomerId,_tmpPaymentNumber,_tmpClosedAt,_tmpHandoverAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpComment,_tmpAttachments,_tmpSalesOrder,_tmpSalesHandover,_tmpDpPaid,_tmpInstallationTechnicianRequired,_tmpSystemNumber,_tmpLocalCustomerId,_tmpBalanceSubunit,_tmpIsDownpaymentPaid,_tmpIsPhotoComplete,_tmpIsPaymentComplete,_tmpIsDownpaymentRequired,_tmpHasFailureOnRemote,_tmpIsApplicationFormComplete,_tmpApplicationFormUploadStatus,_tmpIsHandoverPhotoComplete,_tmpIsCustomerNonEligibleOrderInProcess,_tmpIsSecondCustomerPhotoComplete);
        }
        final CustomerEntity _tmpCustomer;
        if (_cursor.isNull(_cursorIndexOfLocalCustomerId_1) && _cursor.isNull(_cursorIndexOfRemoteCustomerId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPhoneNumbers) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCustomerLocationAreaId) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfDirections) && _cursor.isNull(_cursorIndexOfFollowUpAt) && _cursor.isNull(_cursorIndexOfUpdatedAt_1) && _cursor.isNull(_cursorIndexOfSystems) && _cursor.isNull(_cursorIndexOfLeadSourceId) && _cursor.isNull(_cursorIndexOfCreditScoreLimit) && _cursor.isNull(_cursorIndexOfCustomerAttachments) && _cursor.isNull(_cursorIndexOfAssignedToContractor) && _cursor.isNull(_cursorIndexOfCustomerCreatedAt) && _cursor.isNull(_cursorIndexOfLeadUploadSkipped) && _cursor.isNull(_cursorIndexOfAdditionalPhoneNumbersCompleted) && _cursor.isNull(_cursorIndexOfLanguageId) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfLocale)) {
          _tmpCustomer = null;
        } else {
          final LanguageEntity _tmpSpokenLanguage;
          // The language is null when all three language columns are NULL.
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
          // The customer is filled through setters; its local id comes from the _1 index.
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
          // _tmpUpdatedAt_3 holds the customer's customerUpdatedAt, read through
          // _cursorIndexOfUpdatedAt_1.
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
          // Systems are decoded from their stored string by systemToList.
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
            _tmpCreditScoreLimit = _cursor.getDouble(_cursorIndexOfCreditScoreLimit);
          }
          _tmpCustomer.setCreditScoreLimit(_tmpCreditScoreLimit);
          final String _tmp_19;
          if (_cursor.isNull(_cursorIndexOfCustomerAttachments)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _cursor.getString(_cursorIndexOfCustomerAttachments);
          }
          // Customer attachments are decoded by the shared attachment converter.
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
          // The spoken language is attached last.
          _tmpCustomer.setSpokenLanguage(_tmpSpokenLanguage);
        }
        final LocationAreaEntity _tmpLocationArea;
        // The location area is null when the left join found no area.
        if (_cursor.isNull(_cursorIndexOfLocationAreaId) && _cursor.isNull(_cursorIndexOfImmediateLocation) && _cursor.isNull(_cursorIndexOfParentArea)) {
          _tmpLocationArea = null;
        } else {
          final int _tmpLocationAreaId;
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
        // Each row becomes one FlowDataEntity with all three parts attached.
        _item = new FlowDataEntity();
        _item.salesCase = _tmpSalesCase;
        _item.customer = _tmpCustomer;
        _item.setLocationArea(_tmpLocationArea);
        _result.add(_item);
      }
      // Returned inside the try; the finally block still closes the cursor and releases the query
      // before control reaches the caller.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns sales cases whose initiatedById differs from the given contractor and whose remote id
   * is not 0. In SQL a NULL compared with != gives NULL, so rows with a NULL initiatedById or a
   * NULL remoteSalesCaseId are excluded too. Example with contractor 12: initiatedById 9 with
   * remote id 40 is included; initiatedById 12, a remote id of 0, or a NULL in either column is
   * left out.
   */
  @Override
  public List<SalesCaseEntity> getRemoteSalesCasesNotOwnedByContractor(final int contractorId) {
    final String _sql = "SELECT * FROM sales_case where initiatedById != ? AND remoteSalesCaseId != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The contractor id is bound as a long into the first placeholder; the 0 is written in the SQL
    // itself.
    _statement.bindLong(_argIndex, contractorId);
    __db.assertNotSuspendingTransaction();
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
      // The list is sized to the row count and stays empty when no row passes both conditions.
      final List<SalesCaseEntity> _result = new ArrayList<SalesCaseEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SalesCaseEntity _item;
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
        _tmpAttachments = DataTypeConverter.attachmentToList(_cursor.isNull(_cursorIndexOfAttachments) ? null : _cursor.getString(_cursorIndexOfAttachments));
        final boolean _tmpDpPaid;
        // Reads the flag and compares it with 0 in one step; the result is the same as the
        // two-step form elsewhere.
        _tmpDpPaid = _cursor.getInt(_cursorIndexOfDpPaid) != 0;
        final Boolean _tmpInstallationTechnicianRequired;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfInstallationTechnicianRequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfInstallationTechnicianRequired);
        }
        // Three-state restore of the nullable Boolean.
        _tmpInstallationTechnicianRequired = _tmp == null ? null : _tmp != 0;
        final String _tmpSystemNumber;
        if (_cursor.isNull(_cursorIndexOfSystemNumber)) {
          _tmpSystemNumber = null;
        } else {
          _tmpSystemNumber = _cursor.getString(_cursorIndexOfSystemNumber);
        }
        // _tmpLocalId is the sales case's salesCaseLocalCustomerId, passed seventeenth to the
        // constructor.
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
        // _tmpIsDpRequired holds the isDownpaymentRequired column and goes into the matching
        // constructor slot.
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
        // The order is null when its seven columns are all NULL.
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
          _tmpTotalUpfront = _cursor.getLong(_cursorIndexOfTotalUpfront);
          final boolean _tmpIsComplete;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsComplete);
          _tmpIsComplete = _tmp_10 != 0;
          _tmpSalesOrder = new SalesOrderEntity(_tmpId,_tmpCreatedAt_1,_tmpUpdatedAt,_tmpSalesOrderItems,_tmpSystemForUpsellingId,_tmpTotalUpfront,_tmpIsComplete);
        }
        final SalesHandoverEntity _tmpSalesHandover;
        // The handover is null when its eight columns are all NULL.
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
          // Handover items and attachments are decoded inline from their columns.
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
          // Details are built only when the fundi id column holds a value.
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
        // Argument order matches the other readers, with the renamed locals in their usual
        // positions.
        _item = new SalesCaseEntity(_tmpLocalSalesCaseId,_tmpRemoteSalesCaseId,_tmpInitiatedById,_tmpSalesCaseRemoteCustomerId,_tmpPaymentNumber,_tmpClosedAt,_tmpHandoverAt,_tmpCreatedAt,_tmpSalesCaseUpdatedAt,_tmpComment,_tmpAttachments,_tmpSalesOrder,_tmpSalesHandover,_tmpDpPaid,_tmpInstallationTechnicianRequired,_tmpSystemNumber,_tmpLocalId,_tmpBalanceSubunit,_tmpIsDownpaymentPaid,_tmpIsPhotoComplete,_tmpIsPaymentComplete,_tmpIsDpRequired,_tmpHasFailureOnRemote,_tmpIsApplicationFormComplete,_tmpApplicationFormUploadStatus,_tmpIsHandoverPhotoComplete,_tmpIsCustomerNonEligibleOrderInProcess,_tmpIsSecondCustomerPhotoComplete);
        _result.add(_item);
      }
      // Returned from the try; cleanup still runs in finally.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every row whose local id is in the list, in one transaction. The SQL is built per call
   * because the number of placeholders depends on the list size. Example: ids [4, 9, 11] give
   * DELETE ... IN (?,?,?) with 4, 9 and 11 bound to slots 1 to 3.
   */
  @Override
  public void deleteSalesCasesByIds(final List<Integer> localSalesCaseIdsToDelete) {
    __db.assertNotSuspendingTransaction();
    // Room's helper for a fresh builder to hold the SQL text.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM sales_case WHERE localSalesCaseId IN (");
    // The list size fixes the placeholder count and, with it, the number of slots the loop below
    // fills.
    final int _inputSize = localSalesCaseIdsToDelete.size();
    // Appends one ? per id, separated by commas. For an empty list nothing is appended and the
    // clause reads IN (), which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // The finished SQL exists only for this call.
    final String _sql = _stringBuilder.toString();
    // Compiled per call rather than cached, because the SQL text changes with the list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Slots are filled in list order starting at 1. A duplicate id has no extra effect, since it
    // matches the same row as its first occurrence.
    for (Integer _item : localSalesCaseIdsToDelete) {
      if (_item == null) {
        // A null element binds NULL, which equals no id, so it deletes nothing.
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is built and bound before the transaction opens; only execution runs inside
    // it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marked successful only after the delete returns; an exception skips this and rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Closes the transaction in finally, committing or rolling back.
      __db.endTransaction();
    }
  }

  /**
   * Tells Room which type converter classes must be supplied as instances when the database is
   * built. The list is empty, and DataTypeConverter is called through static methods in this
   * class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
