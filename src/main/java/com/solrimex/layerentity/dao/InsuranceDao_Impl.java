/*
 * Maps Insurance objects to and from rows of the `Insurance` table in a Room database, with each
 * DAO method exposed as a suspending call that takes a Continuation. The constructor builds SQL
 * adapters and shared statements once. Each method then wraps its work in a Callable that
 * CoroutinesRoom.execute runs off the caller's thread. Writes and the full-list read open a
 * transaction, call setTransactionSuccessful only after the work finishes, and close it in a
 * finally block, so a failure rolls the changes back. Booleans are stored as 0/1 integers with
 * NULL kept, and the two update helpers run the interface's default bodies inside withTransaction.
 */
package com.solrimex.layerentity.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solrimex.layerentity.data.Insurance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements InsuranceDao over one RoomDatabase. All fields are final and set in the constructor,
 * so one instance can serve repeated calls, and the statements it holds are acquired and released
 * per call.
 */
@SuppressWarnings("unchecked")
public final class InsuranceDao_Impl implements InsuranceDao {
  /**
   * Every adapter and shared statement below is bound to this database, and every transaction in
   * this class begins and ends on it.
   */
  private final RoomDatabase database;

  /**
   * Writes whole entities with INSERT OR REPLACE, so an entity whose id already exists replaces
   * that row instead of failing on the key.
   */
  private final EntityInsertionAdapter<Insurance> insertionAdapter;

  /**
   * Deletes by id alone; the other fields of the passed entity play no part in which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter<Insurance> deletionAdapter;

  /**
   * Rewrites every column of the row whose id matches the entity's id; a missing id changes
   * nothing and inserts nothing.
   */
  private final EntityDeletionOrUpdateAdapter<Insurance> updateAdapter;

  /**
   * Compiled once and reused; deleteInsuranceById must acquire it before binding and release it
   * afterwards so later calls can reuse it.
   */
  private final SharedSQLiteStatement deleteInsuranceByIdStatement;

  /**
   * Takes no arguments, so deleteAll only acquires, executes and releases it.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Only builds the adapter and statement objects; no SQL runs here, so constructing the DAO does
   * not touch the table.
   */
  public InsuranceDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Insurance>(database) {
      @Override
      public String createQuery() {
        // The 20 columns are listed in the same order as bind indexes 1 to 20 below; reordering
        // one list without the other would write values into the wrong columns. With OR REPLACE,
        // inserting an entity whose id is already stored deletes the old row and writes the new
        // one.
        return "INSERT OR REPLACE INTO `Insurance` (`id`,`description`,`hourlyCharge`,`hourlyChargeMBM`,`hourlyChargeP2P`,`dailyCharge`,`dailyChargeMBM`,`dailyChargeP2P`,`minimumCharge`,`minimumChargeMBM`,`minimumChargeP2P`,`excess`,`excessUnder21`,`excessUnder25`,`liabilityAmount`,`excessType`,`currentPlan`,`deleted`,`premiumAccessDesc`,`standardAccessDesc`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called for each entity before the insert runs, filling placeholders 1 to 20 from the
      // entity's getters.
      @Override
      public void bind(SupportSQLiteStatement stmt, Insurance value) {
        // The id comes from a primitive getter, so it is bound with no null check and the key is
        // never NULL.
        stmt.bindLong(1, value.getId());
        // Each nullable getter is checked first, so a null value is written as SQL NULL and a
        // present value goes through the typed bind call.
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getHourlyCharge() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getHourlyCharge());
        }
        if (value.getHourlyChargeMBM() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getHourlyChargeMBM());
        }
        if (value.getHourlyChargeP2P() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getHourlyChargeP2P());
        }
        if (value.getDailyCharge() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getDailyCharge());
        }
        if (value.getDailyChargeMBM() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getDailyChargeMBM());
        }
        if (value.getDailyChargeP2P() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getDailyChargeP2P());
        }
        if (value.getMinimumCharge() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getMinimumCharge());
        }
        if (value.getMinimumChargeMBM() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getMinimumChargeMBM());
        }
        if (value.getMinimumChargeP2P() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getMinimumChargeP2P());
        }
        // Excess is bound directly with no null check, so this column always gets a number from
        // this adapter.
        stmt.bindDouble(12, value.getExcess());
        if (value.getExcessUnder21() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getExcessUnder21());
        }
        if (value.getExcessUnder25() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getExcessUnder25());
        }
        if (value.getLiabilityAmount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getLiabilityAmount());
        }
        if (value.getExcessType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExcessType());
        }
        // Boolean to integer: true becomes 1, false becomes 0, and null stays NULL. For example,
        // getCurrentPlan() returning true sets _tmp to 1 and binds 1 at index 17.
        final Integer _tmp;
        if (value.getCurrentPlan() == null) {
          _tmp = null;
        } else {
          _tmp = value.getCurrentPlan() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp);
        }
        // Same mapping for the deleted flag at index 18: false binds 0, and null binds NULL.
        final Integer _tmp_1;
        if (value.getDeleted() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getDeleted() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_1);
        }
        // The last two text columns fill indexes 19 and 20, which closes the 20 placeholders of
        // the insert.
        if (value.getPremiumAccessDesc() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPremiumAccessDesc());
        }
        if (value.getStandardAccessDesc() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getStandardAccessDesc());
        }
      }
    };
    // Used only by delete(), which returns the row count reported by this adapter.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Insurance>(database) {
      @Override
      public String createQuery() {
        // Matches on the primary key only, so at most one row is removed per entity.
        return "DELETE FROM `Insurance` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Insurance value) {
        // Only placeholder 1 exists, so only the id is read from the entity.
        stmt.bindLong(1, value.getId());
      }
    };
    // Used by update(); each entity in the array runs this statement once.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Insurance>(database) {
      @Override
      public String createQuery() {
        // The statement has 21 placeholders: indexes 1 to 20 set the columns in insert order, and
        // 21 is the WHERE id. With OR ABORT, a constraint failure stops this statement and undoes
        // its own change, and the exception then reaches the enclosing transaction.
        return "UPDATE OR ABORT `Insurance` SET `id` = ?,`description` = ?,`hourlyCharge` = ?,`hourlyChargeMBM` = ?,`hourlyChargeP2P` = ?,`dailyCharge` = ?,`dailyChargeMBM` = ?,`dailyChargeP2P` = ?,`minimumCharge` = ?,`minimumChargeMBM` = ?,`minimumChargeP2P` = ?,`excess` = ?,`excessUnder21` = ?,`excessUnder25` = ?,`liabilityAmount` = ?,`excessType` = ?,`currentPlan` = ?,`deleted` = ?,`premiumAccessDesc` = ?,`standardAccessDesc` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Insurance value) {
        // The id is bound as the new value here and again at index 21 as the match key. Because
        // both come from the same getter, the update never moves a row to a different id.
        stmt.bindLong(1, value.getId());
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getHourlyCharge() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getHourlyCharge());
        }
        if (value.getHourlyChargeMBM() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getHourlyChargeMBM());
        }
        if (value.getHourlyChargeP2P() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getHourlyChargeP2P());
        }
        if (value.getDailyCharge() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getDailyCharge());
        }
        if (value.getDailyChargeMBM() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getDailyChargeMBM());
        }
        if (value.getDailyChargeP2P() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getDailyChargeP2P());
        }
        if (value.getMinimumCharge() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getMinimumCharge());
        }
        if (value.getMinimumChargeMBM() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getMinimumChargeMBM());
        }
        if (value.getMinimumChargeP2P() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getMinimumChargeP2P());
        }
        // As in the insert adapter, excess is bound with no null check.
        stmt.bindDouble(12, value.getExcess());
        if (value.getExcessUnder21() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getExcessUnder21());
        }
        if (value.getExcessUnder25() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getExcessUnder25());
        }
        if (value.getLiabilityAmount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getLiabilityAmount());
        }
        if (value.getExcessType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExcessType());
        }
        // Same true-to-1, false-to-0, null-to-NULL mapping as the insert adapter, so both paths
        // store the flags the same way.
        final Integer _tmp;
        if (value.getCurrentPlan() == null) {
          _tmp = null;
        } else {
          _tmp = value.getCurrentPlan() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp);
        }
        final Integer _tmp_1;
        if (value.getDeleted() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getDeleted() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_1);
        }
        if (value.getPremiumAccessDesc() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPremiumAccessDesc());
        }
        if (value.getStandardAccessDesc() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getStandardAccessDesc());
        }
        // The WHERE key is bound last. For example, an entity with id 7 binds 7 at indexes 1 and
        // 21, so only row 7 is rewritten, and if no row 7 exists the update affects zero rows.
        stmt.bindLong(21, value.getId());
      }
    };
    // This statement has the same effect as deletionAdapter, but it takes a bare id, so callers
    // need no entity object.
    this.deleteInsuranceByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The single placeholder is the id bound in deleteInsuranceById; an id with no row deletes
        // nothing and raises no error.
        final String _query = "DELETE FROM Insurance WHERE id = ?";
        return _query;
      }
    };
    // The statement has no WHERE clause, so it empties the table.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Removes every row, whatever its deleted flag holds.
        final String _query = "DELETE FROM Insurance";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole array in one transaction, so either all entities are written or, if one
   * fails, the earlier ones are rolled back. The true flag tells CoroutinesRoom that the block
   * runs inside a transaction.
   */
  @Override
  public Object insert(final Insurance[] insurances, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction must begin before the insert. setTransactionSuccessful is reached only
        // if every entity was inserted, and endTransaction in finally then commits, or rolls back
        // if that call was skipped.
        database.beginTransaction();
        try {
          insertionAdapter.insert(insurances);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Works like insert but takes a List; an empty list opens and commits a transaction that writes
   * nothing.
   */
  @Override
  public Object insertAll(final List<? extends Insurance> insurances,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(insurances);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns the number of rows deleted through the continuation: 1 when a row with the entity's id
   * existed, otherwise 0.
   */
  @Override
  public Object delete(final Insurance insurance, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          // The count starts at 0 and takes handle's row count, so a missing row yields 0 instead
          // of an error.
          int _total = 0;
          _total += deletionAdapter.handle(insurance);
          database.setTransactionSuccessful();
          return _total;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * handleMultiple runs the update once per array element inside one transaction. Row counts are
   * discarded, so callers cannot tell which ids matched.
   */
  @Override
  public Object update(final Insurance[] insurances, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          updateAdapter.handleMultiple(insurances);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Runs the InsuranceDao default body inside withTransaction and passes this instance, so any DAO
   * calls that body makes join one transaction and are rolled back together if it throws.
   */
  @Override
  public Object updateInsurances(final List<Insurance> insurance,
      Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(database, (__cont) -> InsuranceDao.DefaultImpls.updateInsurances(InsuranceDao_Impl.this, insurance, __cont), continuation);
  }

  /**
   * Uses the same pattern as updateInsurances, forwarding the id and entity to the interface's
   * default body inside one withTransaction block.
   */
  @Override
  public Object updateInsurancesById(final int insuranceId, final Insurance insurance,
      Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(database, (__cont) -> InsuranceDao.DefaultImpls.updateInsurancesById(InsuranceDao_Impl.this, insuranceId, insurance, __cont), continuation);
  }

  /**
   * Deletes one row by id inside a transaction; an id that matches no row completes normally with
   * nothing removed.
   */
  @Override
  public Object deleteInsuranceById(final int insuranceId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction begins, and it is released
        // only in the finally block below.
        final SupportSQLiteStatement _stmt = deleteInsuranceByIdStatement.acquire();
        _stmt.bindLong(1, insuranceId);
        database.beginTransaction();
        try {
          // This call returns a row count, but the method discards it and returns Unit, so callers
          // cannot tell whether a row matched.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // Release comes after endTransaction, in finally, so the shared statement is handed back
          // even when the delete throws.
          deleteInsuranceByIdStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Empties the table in one transaction and returns Unit; calling it on an empty table changes
   * nothing.
   */
  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
          // The row count is discarded, as in deleteInsuranceById.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // Released in finally for the same reason as in deleteInsuranceById, so the next
          // deleteAll can reuse the statement.
          deleteAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Reads every row into a new list; an empty table yields an empty list, not null. The read runs
   * in a transaction with the true flag and can be cancelled through the signal.
   */
  @Override
  public Object getAllInsuranceList(Continuation<? super List<Insurance>> continuation) {
    final String _sql = "SELECT * FROM Insurance";
    // Takes a query object from Room's pool with zero bind arguments; it is released in the inner
    // finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<List<Insurance>>() {
      @Override
      public List<Insurance> call() throws Exception {
        // The transaction wraps the whole read, so all rows come from one consistent state of the
        // table while the list is built.
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, false, null);
          try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if a column is missing from the result, so every row is read by name rather
            // than by a fixed position.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfHourlyCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "hourlyCharge");
            final int _cursorIndexOfHourlyChargeMBM = CursorUtil.getColumnIndexOrThrow(_cursor, "hourlyChargeMBM");
            final int _cursorIndexOfHourlyChargeP2P = CursorUtil.getColumnIndexOrThrow(_cursor, "hourlyChargeP2P");
            final int _cursorIndexOfDailyCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyCharge");
            final int _cursorIndexOfDailyChargeMBM = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyChargeMBM");
            final int _cursorIndexOfDailyChargeP2P = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyChargeP2P");
            final int _cursorIndexOfMinimumCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumCharge");
            final int _cursorIndexOfMinimumChargeMBM = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumChargeMBM");
            final int _cursorIndexOfMinimumChargeP2P = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumChargeP2P");
            final int _cursorIndexOfExcess = CursorUtil.getColumnIndexOrThrow(_cursor, "excess");
            final int _cursorIndexOfExcessUnder21 = CursorUtil.getColumnIndexOrThrow(_cursor, "excessUnder21");
            final int _cursorIndexOfExcessUnder25 = CursorUtil.getColumnIndexOrThrow(_cursor, "excessUnder25");
            final int _cursorIndexOfLiabilityAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "liabilityAmount");
            final int _cursorIndexOfExcessType = CursorUtil.getColumnIndexOrThrow(_cursor, "excessType");
            final int _cursorIndexOfCurrentPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPlan");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfPremiumAccessDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "premiumAccessDesc");
            final int _cursorIndexOfStandardAccessDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "standardAccessDesc");
            // The list is sized to the cursor's row count, so it does not grow while filling.
            final List<Insurance> _result = new ArrayList<Insurance>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Insurance _item;
              final int _tmpId;
              // The id is read with getInt and used as the Insurance constructor's first argument.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpDescription;
              // Each nullable column is checked with isNull before it is read, so a NULL cell
              // becomes a Java null rather than whatever the typed getter returns for NULL.
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final Double _tmpHourlyCharge;
              if (_cursor.isNull(_cursorIndexOfHourlyCharge)) {
                _tmpHourlyCharge = null;
              } else {
                _tmpHourlyCharge = _cursor.getDouble(_cursorIndexOfHourlyCharge);
              }
              final Double _tmpHourlyChargeMBM;
              if (_cursor.isNull(_cursorIndexOfHourlyChargeMBM)) {
                _tmpHourlyChargeMBM = null;
              } else {
                _tmpHourlyChargeMBM = _cursor.getDouble(_cursorIndexOfHourlyChargeMBM);
              }
              final Double _tmpHourlyChargeP2P;
              if (_cursor.isNull(_cursorIndexOfHourlyChargeP2P)) {
                _tmpHourlyChargeP2P = null;
              } else {
                _tmpHourlyChargeP2P = _cursor.getDouble(_cursorIndexOfHourlyChargeP2P);
              }
              final Double _tmpDailyCharge;
              if (_cursor.isNull(_cursorIndexOfDailyCharge)) {
                _tmpDailyCharge = null;
              } else {
                _tmpDailyCharge = _cursor.getDouble(_cursorIndexOfDailyCharge);
              }
              final Double _tmpDailyChargeMBM;
              if (_cursor.isNull(_cursorIndexOfDailyChargeMBM)) {
                _tmpDailyChargeMBM = null;
              } else {
                _tmpDailyChargeMBM = _cursor.getDouble(_cursorIndexOfDailyChargeMBM);
              }
              final Double _tmpDailyChargeP2P;
              if (_cursor.isNull(_cursorIndexOfDailyChargeP2P)) {
                _tmpDailyChargeP2P = null;
              } else {
                _tmpDailyChargeP2P = _cursor.getDouble(_cursorIndexOfDailyChargeP2P);
              }
              final Double _tmpMinimumCharge;
              if (_cursor.isNull(_cursorIndexOfMinimumCharge)) {
                _tmpMinimumCharge = null;
              } else {
                _tmpMinimumCharge = _cursor.getDouble(_cursorIndexOfMinimumCharge);
              }
              final Double _tmpMinimumChargeMBM;
              if (_cursor.isNull(_cursorIndexOfMinimumChargeMBM)) {
                _tmpMinimumChargeMBM = null;
              } else {
                _tmpMinimumChargeMBM = _cursor.getDouble(_cursorIndexOfMinimumChargeMBM);
              }
              final Double _tmpMinimumChargeP2P;
              if (_cursor.isNull(_cursorIndexOfMinimumChargeP2P)) {
                _tmpMinimumChargeP2P = null;
              } else {
                _tmpMinimumChargeP2P = _cursor.getDouble(_cursorIndexOfMinimumChargeP2P);
              }
              final double _tmpExcess;
              // Excess is read with no isNull check into a primitive double, matching the insert
              // side, which never binds NULL for it.
              _tmpExcess = _cursor.getDouble(_cursorIndexOfExcess);
              final Double _tmpExcessUnder21;
              if (_cursor.isNull(_cursorIndexOfExcessUnder21)) {
                _tmpExcessUnder21 = null;
              } else {
                _tmpExcessUnder21 = _cursor.getDouble(_cursorIndexOfExcessUnder21);
              }
              final Double _tmpExcessUnder25;
              if (_cursor.isNull(_cursorIndexOfExcessUnder25)) {
                _tmpExcessUnder25 = null;
              } else {
                _tmpExcessUnder25 = _cursor.getDouble(_cursorIndexOfExcessUnder25);
              }
              final Double _tmpLiabilityAmount;
              if (_cursor.isNull(_cursorIndexOfLiabilityAmount)) {
                _tmpLiabilityAmount = null;
              } else {
                _tmpLiabilityAmount = _cursor.getDouble(_cursorIndexOfLiabilityAmount);
              }
              final String _tmpExcessType;
              if (_cursor.isNull(_cursorIndexOfExcessType)) {
                _tmpExcessType = null;
              } else {
                _tmpExcessType = _cursor.getString(_cursorIndexOfExcessType);
              }
              // Integer to Boolean: NULL becomes null, 0 becomes false, and any other value
              // becomes true. For example, a stored 1 or 2 gives true.
              final Boolean _tmpCurrentPlan;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfCurrentPlan)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfCurrentPlan);
              }
              if (_tmp == null) {
                _tmpCurrentPlan = null;
              } else {
                _tmpCurrentPlan = _tmp != 0;
              }
              // The deleted flag follows the same rule, so a row written with null reads back as
              // null, not false.
              final Boolean _tmpDeleted;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDeleted)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
              }
              if (_tmp_1 == null) {
                _tmpDeleted = null;
              } else {
                _tmpDeleted = _tmp_1 != 0;
              }
              final String _tmpPremiumAccessDesc;
              if (_cursor.isNull(_cursorIndexOfPremiumAccessDesc)) {
                _tmpPremiumAccessDesc = null;
              } else {
                _tmpPremiumAccessDesc = _cursor.getString(_cursorIndexOfPremiumAccessDesc);
              }
              final String _tmpStandardAccessDesc;
              if (_cursor.isNull(_cursorIndexOfStandardAccessDesc)) {
                _tmpStandardAccessDesc = null;
              } else {
                _tmpStandardAccessDesc = _cursor.getString(_cursorIndexOfStandardAccessDesc);
              }
              // The constructor arguments follow the same column order as the insert statement, so
              // each value lands in the matching property.
              _item = new Insurance(_tmpId,_tmpDescription,_tmpHourlyCharge,_tmpHourlyChargeMBM,_tmpHourlyChargeP2P,_tmpDailyCharge,_tmpDailyChargeMBM,_tmpDailyChargeP2P,_tmpMinimumCharge,_tmpMinimumChargeMBM,_tmpMinimumChargeP2P,_tmpExcess,_tmpExcessUnder21,_tmpExcessUnder25,_tmpLiabilityAmount,_tmpExcessType,_tmpCurrentPlan,_tmpDeleted,_tmpPremiumAccessDesc,_tmpStandardAccessDesc);
              _result.add(_item);
            }
            // The transaction is marked successful only after every row has been mapped; an
            // exception inside the loop skips this line.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor closes and the pooled query is released even if mapping throws, before
            // the outer finally ends the transaction.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Ends the read transaction after the cursor is closed.
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns the row whose id equals insuranceId, or null if there is none. Unlike the list read,
   * this runs with the false flag and opens no transaction.
   */
  @Override
  public Object getInsuranceById(final Integer insuranceId,
      Continuation<? super Insurance> continuation) {
    final String _sql = "SELECT * FROM Insurance WHERE id=?";
    // Takes a pooled query object with one bind argument for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL. In SQL, id=NULL is never true, so the query finds no row and the
    // method returns null.
    if (insuranceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, insuranceId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction is opened; the cancellation signal still lets the
    // calling coroutine abort the query.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Insurance>() {
      @Override
      public Insurance call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfHourlyCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "hourlyCharge");
          final int _cursorIndexOfHourlyChargeMBM = CursorUtil.getColumnIndexOrThrow(_cursor, "hourlyChargeMBM");
          final int _cursorIndexOfHourlyChargeP2P = CursorUtil.getColumnIndexOrThrow(_cursor, "hourlyChargeP2P");
          final int _cursorIndexOfDailyCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyCharge");
          final int _cursorIndexOfDailyChargeMBM = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyChargeMBM");
          final int _cursorIndexOfDailyChargeP2P = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyChargeP2P");
          final int _cursorIndexOfMinimumCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumCharge");
          final int _cursorIndexOfMinimumChargeMBM = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumChargeMBM");
          final int _cursorIndexOfMinimumChargeP2P = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumChargeP2P");
          final int _cursorIndexOfExcess = CursorUtil.getColumnIndexOrThrow(_cursor, "excess");
          final int _cursorIndexOfExcessUnder21 = CursorUtil.getColumnIndexOrThrow(_cursor, "excessUnder21");
          final int _cursorIndexOfExcessUnder25 = CursorUtil.getColumnIndexOrThrow(_cursor, "excessUnder25");
          final int _cursorIndexOfLiabilityAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "liabilityAmount");
          final int _cursorIndexOfExcessType = CursorUtil.getColumnIndexOrThrow(_cursor, "excessType");
          final int _cursorIndexOfCurrentPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPlan");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfPremiumAccessDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "premiumAccessDesc");
          final int _cursorIndexOfStandardAccessDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "standardAccessDesc");
          final Insurance _result;
          // Only the first row is mapped. Since the query matches on id, more than one match is
          // not expected, and no match leaves _result as null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Double _tmpHourlyCharge;
            if (_cursor.isNull(_cursorIndexOfHourlyCharge)) {
              _tmpHourlyCharge = null;
            } else {
              _tmpHourlyCharge = _cursor.getDouble(_cursorIndexOfHourlyCharge);
            }
            final Double _tmpHourlyChargeMBM;
            if (_cursor.isNull(_cursorIndexOfHourlyChargeMBM)) {
              _tmpHourlyChargeMBM = null;
            } else {
              _tmpHourlyChargeMBM = _cursor.getDouble(_cursorIndexOfHourlyChargeMBM);
            }
            final Double _tmpHourlyChargeP2P;
            if (_cursor.isNull(_cursorIndexOfHourlyChargeP2P)) {
              _tmpHourlyChargeP2P = null;
            } else {
              _tmpHourlyChargeP2P = _cursor.getDouble(_cursorIndexOfHourlyChargeP2P);
            }
            final Double _tmpDailyCharge;
            if (_cursor.isNull(_cursorIndexOfDailyCharge)) {
              _tmpDailyCharge = null;
            } else {
              _tmpDailyCharge = _cursor.getDouble(_cursorIndexOfDailyCharge);
            }
            final Double _tmpDailyChargeMBM;
            if (_cursor.isNull(_cursorIndexOfDailyChargeMBM)) {
              _tmpDailyChargeMBM = null;
            } else {
              _tmpDailyChargeMBM = _cursor.getDouble(_cursorIndexOfDailyChargeMBM);
            }
            final Double _tmpDailyChargeP2P;
            if (_cursor.isNull(_cursorIndexOfDailyChargeP2P)) {
              _tmpDailyChargeP2P = null;
            } else {
              _tmpDailyChargeP2P = _cursor.getDouble(_cursorIndexOfDailyChargeP2P);
            }
            final Double _tmpMinimumCharge;
            if (_cursor.isNull(_cursorIndexOfMinimumCharge)) {
              _tmpMinimumCharge = null;
            } else {
              _tmpMinimumCharge = _cursor.getDouble(_cursorIndexOfMinimumCharge);
            }
            final Double _tmpMinimumChargeMBM;
            if (_cursor.isNull(_cursorIndexOfMinimumChargeMBM)) {
              _tmpMinimumChargeMBM = null;
            } else {
              _tmpMinimumChargeMBM = _cursor.getDouble(_cursorIndexOfMinimumChargeMBM);
            }
            final Double _tmpMinimumChargeP2P;
            if (_cursor.isNull(_cursorIndexOfMinimumChargeP2P)) {
              _tmpMinimumChargeP2P = null;
            } else {
              _tmpMinimumChargeP2P = _cursor.getDouble(_cursorIndexOfMinimumChargeP2P);
            }
            final double _tmpExcess;
            // As in the list read, excess has no null check and is read as a primitive.
            _tmpExcess = _cursor.getDouble(_cursorIndexOfExcess);
            final Double _tmpExcessUnder21;
            if (_cursor.isNull(_cursorIndexOfExcessUnder21)) {
              _tmpExcessUnder21 = null;
            } else {
              _tmpExcessUnder21 = _cursor.getDouble(_cursorIndexOfExcessUnder21);
            }
            final Double _tmpExcessUnder25;
            if (_cursor.isNull(_cursorIndexOfExcessUnder25)) {
              _tmpExcessUnder25 = null;
            } else {
              _tmpExcessUnder25 = _cursor.getDouble(_cursorIndexOfExcessUnder25);
            }
            final Double _tmpLiabilityAmount;
            if (_cursor.isNull(_cursorIndexOfLiabilityAmount)) {
              _tmpLiabilityAmount = null;
            } else {
              _tmpLiabilityAmount = _cursor.getDouble(_cursorIndexOfLiabilityAmount);
            }
            final String _tmpExcessType;
            if (_cursor.isNull(_cursorIndexOfExcessType)) {
              _tmpExcessType = null;
            } else {
              _tmpExcessType = _cursor.getString(_cursorIndexOfExcessType);
            }
            // Same NULL-to-null, 0-to-false, other-to-true rule as in getAllInsuranceList.
            final Boolean _tmpCurrentPlan;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCurrentPlan)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCurrentPlan);
            }
            if (_tmp == null) {
              _tmpCurrentPlan = null;
            } else {
              _tmpCurrentPlan = _tmp != 0;
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp_1 == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp_1 != 0;
            }
            final String _tmpPremiumAccessDesc;
            if (_cursor.isNull(_cursorIndexOfPremiumAccessDesc)) {
              _tmpPremiumAccessDesc = null;
            } else {
              _tmpPremiumAccessDesc = _cursor.getString(_cursorIndexOfPremiumAccessDesc);
            }
            final String _tmpStandardAccessDesc;
            if (_cursor.isNull(_cursorIndexOfStandardAccessDesc)) {
              _tmpStandardAccessDesc = null;
            } else {
              _tmpStandardAccessDesc = _cursor.getString(_cursorIndexOfStandardAccessDesc);
            }
            // The Insurance is built from the same 20 values, in the same order, as in the list
            // read.
            _result = new Insurance(_tmpId,_tmpDescription,_tmpHourlyCharge,_tmpHourlyChargeMBM,_tmpHourlyChargeP2P,_tmpDailyCharge,_tmpDailyChargeMBM,_tmpDailyChargeP2P,_tmpMinimumCharge,_tmpMinimumChargeMBM,_tmpMinimumChargeP2P,_tmpExcess,_tmpExcessUnder21,_tmpExcessUnder25,_tmpLiabilityAmount,_tmpExcessType,_tmpCurrentPlan,_tmpDeleted,_tmpPremiumAccessDesc,_tmpStandardAccessDesc);
          } else {
            // No matching row, including the null-id case, is reported as a null result.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor closes and the query returns to the pool whether or not a row was found or
          // mapping threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list because this DAO uses no type converters; the Boolean columns are
   * converted inline in the bind and read code above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
