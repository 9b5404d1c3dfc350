/*
 * Stores and loads Plan records in the `Plan` table of a Room database, mapping each Plan field to
 * one of seventeen columns and back. The constructor prepares five reusable statement holders that
 * all share the one RoomDatabase: an insert-or-replace adapter, a delete-by-key adapter, an update
 * adapter and two fixed DELETE statements. Each DAO method is a suspending call that wraps its
 * work in a Callable and hands it to CoroutinesRoom.execute, which runs it on a background
 * executor and resumes the Continuation with the result. Writes sit between beginTransaction and
 * endTransaction and commit only when setTransactionSuccessful was reached. Reads decode cursor
 * rows column by column, turning SQL NULL into Java null and stored integers into Booleans.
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

import com.solrimex.layerentity.data.Plan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlanDao_Impl implements PlanDao {
  // Single database handle shared by every adapter and statement below, and used to open and close
  // the transaction in each write method.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting a Plan whose id already exists overwrites that row
  // instead of failing on the key.
  private final EntityInsertionAdapter<Plan> __insertionAdapterOfPlan;

  // Matches rows by id alone, so only the id of the Plan passed in matters when deleting.
  private final EntityDeletionOrUpdateAdapter<Plan> __deletionAdapterOfPlan;

  // Rewrites every column of the row whose id matches the Plan passed in.
  private final EntityDeletionOrUpdateAdapter<Plan> __updateAdapterOfPlan;

  // One compiled DELETE-by-id statement that is borrowed with acquire and must be handed back with
  // release after each use.
  private final SharedSQLiteStatement __preparedStmtOfDeletePlanById;

  // One compiled DELETE-everything statement, borrowed and returned the same way as the
  // delete-by-id statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the SQL text and binding logic for each statement. Nothing here touches the
  // database beyond storing the handle, so constructing the DAO is cheap.
  public PlanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlan = new EntityInsertionAdapter<Plan>(__db) {
      @Override
      public String createQuery() {
        // The column order in this text fixes the bind indices 1 to 17 used below. Adding or
        // reordering a Plan column means changing this SQL, both bind methods and both cursor
        // readers together.
        return "INSERT OR REPLACE INTO `Plan` (`id`,`name`,`applicationFee`,`deposit`,`monthlyFee`,`recurringFee`,`membershipMonths`,`hourRate`,`chargingInterval`,`noDrivers`,`dayRate`,`kmRate`,`kmDayRate`,`dayFreeKm`,`deleted`,`isOptimal`,`currentPlan`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Plan value) {
        // The id is bound with no null check, unlike every other column. The read side also takes
        // it as a plain int.
        stmt.bindLong(1, value.getId());
        // A null name is stored as SQL NULL rather than an empty string. This lets the read side
        // restore it as null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Each nullable Double is unboxed only in the else branch, so a null fee never throws
        // here. It is written as NULL instead.
        if (value.getApplicationFee() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getApplicationFee());
        }
        if (value.getDeposit() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getDeposit());
        }
        if (value.getMonthlyFee() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getMonthlyFee());
        }
        if (value.getRecurringFee() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getRecurringFee());
        }
        // Integer fields go through bindLong. The read side uses getInt, so values outside the int
        // range would not read back unchanged.
        if (value.getMembershipMonths() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getMembershipMonths());
        }
        if (value.getHourRate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getHourRate());
        }
        if (value.getChargingInterval() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getChargingInterval());
        }
        if (value.getNoDrivers() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getNoDrivers());
        }
        if (value.getDayRate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getDayRate());
        }
        if (value.getKmRate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getKmRate());
        }
        if (value.getKmDayRate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getKmDayRate());
        }
        if (value.getDayFreeKm() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getDayFreeKm());
        }
        // Booleans are stored as integers with three states kept apart: true becomes 1, false
        // becomes 0 and null becomes NULL. For example, getDeleted() == false binds 0 at index 15.
        final Integer _tmp;
        if (value.getDeleted() == null) {
          _tmp = null;
        } else {
          _tmp = value.getDeleted() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
        final Integer _tmp_1;
        // Same three-state Boolean conversion as deleted, bound at index 16.
        if (value.isOptimal() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isOptimal() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        final Integer _tmp_2;
        // Same conversion again for currentPlan, at the last insert index, 17.
        if (value.getCurrentPlan() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getCurrentPlan() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_2);
        }
      }
    };
    // The delete adapter's statement has one parameter, so the rest of the Plan's fields are
    // ignored.
    this.__deletionAdapterOfPlan = new EntityDeletionOrUpdateAdapter<Plan>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Plan` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Plan value) {
        // The id binds the single WHERE parameter. A Plan whose id matches no row deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    // UPDATE OR ABORT makes a constraint violation throw. The enclosing transaction then ends
    // without success and rolls back every change in the same call.
    this.__updateAdapterOfPlan = new EntityDeletionOrUpdateAdapter<Plan>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Plan` SET `id` = ?,`name` = ?,`applicationFee` = ?,`deposit` = ?,`monthlyFee` = ?,`recurringFee` = ?,`membershipMonths` = ?,`hourRate` = ?,`chargingInterval` = ?,`noDrivers` = ?,`dayRate` = ?,`kmRate` = ?,`kmDayRate` = ?,`dayFreeKm` = ?,`deleted` = ?,`isOptimal` = ?,`currentPlan` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Plan value) {
        // Indices 1 to 17 bind exactly as in the insert adapter. Only the extra WHERE parameter at
        // 18 differs.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getApplicationFee() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getApplicationFee());
        }
        if (value.getDeposit() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getDeposit());
        }
        if (value.getMonthlyFee() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getMonthlyFee());
        }
        if (value.getRecurringFee() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getRecurringFee());
        }
        if (value.getMembershipMonths() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getMembershipMonths());
        }
        if (value.getHourRate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getHourRate());
        }
        if (value.getChargingInterval() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getChargingInterval());
        }
        if (value.getNoDrivers() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getNoDrivers());
        }
        if (value.getDayRate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getDayRate());
        }
        if (value.getKmRate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getKmRate());
        }
        if (value.getKmDayRate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getKmDayRate());
        }
        if (value.getDayFreeKm() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getDayFreeKm());
        }
        final Integer _tmp;
        if (value.getDeleted() == null) {
          _tmp = null;
        } else {
          _tmp = value.getDeleted() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
        final Integer _tmp_1;
        if (value.isOptimal() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isOptimal() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getCurrentPlan() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getCurrentPlan() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_2);
        }
        // The WHERE key and the SET id at index 1 both come from getId(). The id column is
        // therefore rewritten to its own value, and an update never moves a row to another key.
        stmt.bindLong(18, value.getId());
      }
    };
    // Deletes by a bare int id, so callers need no Plan instance, unlike the delete adapter.
    this.__preparedStmtOfDeletePlanById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `Plan` WHERE id= ?";
        return _query;
      }
    };
    // Has no parameters, so nothing is bound before it runs and it empties the whole table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `Plan`";
        return _query;
      }
    };
  }

  // Inserts the whole array as one unit. If any element throws, endTransaction runs without the
  // success flag and no element of this call is kept. The true argument marks the work as
  // transactional for CoroutinesRoom. An empty array commits an empty transaction.
  @Override
  public Object insert(final Plan[] list, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds and executes the insert statement once per element, in array order. Because of
          // REPLACE, a later element with the same id as an earlier one wins.
          __insertionAdapterOfPlan.insert(list);
          // This must follow the insert. If it is skipped because of an exception, endTransaction
          // rolls the work back instead of committing.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure alike, so the transaction is never left open on the
          // database.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same as insert but takes a List. Elements are written in iteration order inside one
  // transaction.
  @Override
  public Object insertAll(final List<? extends Plan> planList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPlan.insert(planList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resolves to the number of rows removed. That is 1 when a row with plan's id existed and 0
  // otherwise, because handle returns the affected count that is added to _total.
  @Override
  public Object delete(final Plan plan, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handle binds the id and runs the DELETE, returning how many rows it changed.
          _total += __deletionAdapterOfPlan.handle(plan);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates each element by its id in one transaction. The affected-row count from handleMultiple
  // is dropped, so a Plan whose id is not in the table is skipped with no signal to the caller.
  @Override
  public Object update(final Plan[] list, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the UPDATE once per array element, in order. The first failure
          // aborts the loop and, via the finally below, the transaction.
          __updateAdapterOfPlan.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The body comes from the interface's DefaultImpls and receives this instance, so any DAO calls
  // it makes run through the methods of this class. Because they are wrapped in withTransaction,
  // those calls all commit or roll back together.
  @Override
  public Object updatePlans(final List<Plan> plans, final Continuation<? super Unit> $completion) {
    // Runs the interface's default implementation inside a single transaction
    return RoomDatabaseKt.withTransaction(__db,
        (__cont) -> PlanDao.DefaultImpls.updatePlans(PlanDao_Impl.this, plans, __cont), $completion);
  }

  // Deletes the row whose id equals planId. For example, planId 7 runs DELETE ... WHERE id=7, and
  // a missing id changes nothing without raising an error.
  @Override
  public Object deletePlanById(final int planId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrows the shared compiled statement. It must be paired with the release in the finally
        // block so the next call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlanById.acquire();
        int _argIndex = 1;
        // Binding happens before the transaction opens. The statement is only executed inside it.
        _stmt.bindLong(_argIndex, planId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction on every path, including exceptions, so the shared
          // statement is never left checked out.
          __preparedStmtOfDeletePlanById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes every Plan row in one statement inside a transaction and resolves to Unit. Any
  // affected count is not reported.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrowed like the delete-by-id statement and returned in the finally below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Loads every row into a new list. An empty table gives an empty list, never null. The query is
  // built before scheduling, and the cancellation signal lets a cancelled coroutine interrupt the
  // running query.
  @Override
  public Object getAllPlanList(final Continuation<? super List<Plan>> $completion) {
    final String _sql = "SELECT * FROM `Plan`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true argument together with the explicit beginTransaction means all rows are read while
    // the database is inside one transaction.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<Plan>>() {
      @Override
      public List<Plan> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // fails here if the table lacks a column, instead of producing Plans with missing
            // fields.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfApplicationFee = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationFee");
            final int _cursorIndexOfDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit");
            final int _cursorIndexOfMonthlyFee = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyFee");
            final int _cursorIndexOfRecurringFee = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringFee");
            final int _cursorIndexOfMembershipMonths = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipMonths");
            final int _cursorIndexOfHourRate = CursorUtil.getColumnIndexOrThrow(_cursor, "hourRate");
            final int _cursorIndexOfChargingInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingInterval");
            final int _cursorIndexOfNoDrivers = CursorUtil.getColumnIndexOrThrow(_cursor, "noDrivers");
            final int _cursorIndexOfDayRate = CursorUtil.getColumnIndexOrThrow(_cursor, "dayRate");
            final int _cursorIndexOfKmRate = CursorUtil.getColumnIndexOrThrow(_cursor, "kmRate");
            final int _cursorIndexOfKmDayRate = CursorUtil.getColumnIndexOrThrow(_cursor, "kmDayRate");
            final int _cursorIndexOfDayFreeKm = CursorUtil.getColumnIndexOrThrow(_cursor, "dayFreeKm");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfIsOptimal = CursorUtil.getColumnIndexOrThrow(_cursor, "isOptimal");
            final int _cursorIndexOfCurrentPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPlan");
            // Sized to the row count up front, so adding rows does not trigger list growth.
            final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
            // moveToNext starts before the first row, so every row is visited exactly once. The
            // loop ends when there are no rows left.
            while (_cursor.moveToNext()) {
              final Plan _item;
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpName;
              // The isNull check comes first because getString or getDouble on a NULL column would
              // not give null. Checking keeps a stored NULL apart from an empty or zero value.
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              // For example, a row whose applicationFee column is NULL yields a Plan with a null
              // applicationFee rather than 0.0.
              final Double _tmpApplicationFee;
              if (_cursor.isNull(_cursorIndexOfApplicationFee)) {
                _tmpApplicationFee = null;
              } else {
                _tmpApplicationFee = _cursor.getDouble(_cursorIndexOfApplicationFee);
              }
              final Double _tmpDeposit;
              if (_cursor.isNull(_cursorIndexOfDeposit)) {
                _tmpDeposit = null;
              } else {
                _tmpDeposit = _cursor.getDouble(_cursorIndexOfDeposit);
              }
              final Double _tmpMonthlyFee;
              if (_cursor.isNull(_cursorIndexOfMonthlyFee)) {
                _tmpMonthlyFee = null;
              } else {
                _tmpMonthlyFee = _cursor.getDouble(_cursorIndexOfMonthlyFee);
              }
              final Double _tmpRecurringFee;
              if (_cursor.isNull(_cursorIndexOfRecurringFee)) {
                _tmpRecurringFee = null;
              } else {
                _tmpRecurringFee = _cursor.getDouble(_cursorIndexOfRecurringFee);
              }
              // Integer columns follow the same NULL-first pattern, using getInt for the value.
              final Integer _tmpMembershipMonths;
              if (_cursor.isNull(_cursorIndexOfMembershipMonths)) {
                _tmpMembershipMonths = null;
              } else {
                _tmpMembershipMonths = _cursor.getInt(_cursorIndexOfMembershipMonths);
              }
              final Double _tmpHourRate;
              if (_cursor.isNull(_cursorIndexOfHourRate)) {
                _tmpHourRate = null;
              } else {
                _tmpHourRate = _cursor.getDouble(_cursorIndexOfHourRate);
              }
              final Integer _tmpChargingInterval;
              if (_cursor.isNull(_cursorIndexOfChargingInterval)) {
                _tmpChargingInterval = null;
              } else {
                _tmpChargingInterval = _cursor.getInt(_cursorIndexOfChargingInterval);
              }
              final Integer _tmpNoDrivers;
              if (_cursor.isNull(_cursorIndexOfNoDrivers)) {
                _tmpNoDrivers = null;
              } else {
                _tmpNoDrivers = _cursor.getInt(_cursorIndexOfNoDrivers);
              }
              final Double _tmpDayRate;
              if (_cursor.isNull(_cursorIndexOfDayRate)) {
                _tmpDayRate = null;
              } else {
                _tmpDayRate = _cursor.getDouble(_cursorIndexOfDayRate);
              }
              final Double _tmpKmRate;
              if (_cursor.isNull(_cursorIndexOfKmRate)) {
                _tmpKmRate = null;
              } else {
                _tmpKmRate = _cursor.getDouble(_cursorIndexOfKmRate);
              }
              final Double _tmpKmDayRate;
              if (_cursor.isNull(_cursorIndexOfKmDayRate)) {
                _tmpKmDayRate = null;
              } else {
                _tmpKmDayRate = _cursor.getDouble(_cursorIndexOfKmDayRate);
              }
              final Double _tmpDayFreeKm;
              if (_cursor.isNull(_cursorIndexOfDayFreeKm)) {
                _tmpDayFreeKm = null;
              } else {
                _tmpDayFreeKm = _cursor.getDouble(_cursorIndexOfDayFreeKm);
              }
              // Decodes the three-state Boolean stored on insert: NULL reads as null, 0 as false
              // and any other integer as true. A stored 2 would therefore read back as true.
              final Boolean _tmpDeleted;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfDeleted)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfDeleted);
              }
              if (_tmp == null) {
                _tmpDeleted = null;
              } else {
                _tmpDeleted = _tmp != 0;
              }
              final Boolean _tmpIsOptimal;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsOptimal)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsOptimal);
              }
              if (_tmp_1 == null) {
                _tmpIsOptimal = null;
              } else {
                _tmpIsOptimal = _tmp_1 != 0;
              }
              final Boolean _tmpCurrentPlan;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfCurrentPlan)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfCurrentPlan);
              }
              if (_tmp_2 == null) {
                _tmpCurrentPlan = null;
              } else {
                _tmpCurrentPlan = _tmp_2 != 0;
              }
              // The arguments must stay in the exact order of Plan's constructor. Several are of
              // the same type, so a swap would compile yet put values in the wrong fields.
              _item = new Plan(_tmpId,_tmpName,_tmpApplicationFee,_tmpDeposit,_tmpMonthlyFee,_tmpRecurringFee,_tmpMembershipMonths,_tmpHourRate,_tmpChargingInterval,_tmpNoDrivers,_tmpDayRate,_tmpKmRate,_tmpKmDayRate,_tmpDayFreeKm,_tmpDeleted,_tmpIsOptimal,_tmpCurrentPlan);
              _result.add(_item);
            }
            // Reached only after every row has been decoded. An exception during the loop skips
            // it, and the read transaction ends without success.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the query released in the inner finally, before the outer
            // finally ends the transaction.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reads one Plan by id and resolves to null when no row matches. Unlike getAllPlanList, this
  // runs with false for the transaction flag and opens no transaction of its own.
  @Override
  public Object getPlanById(final int planId, final Continuation<? super Plan> $completion) {
    final String _sql = "SELECT * FROM `Plan` WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // planId is bound into the single placeholder before the work is scheduled, so the Callable
    // only has to execute the query.
    _statement.bindLong(_argIndex, planId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Plan>() {
      @Override
      public Plan call() throws Exception {
        // The cursor is opened inside the Callable, so it is created on the thread CoroutinesRoom
        // runs the work on.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfApplicationFee = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationFee");
          final int _cursorIndexOfDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit");
          final int _cursorIndexOfMonthlyFee = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyFee");
          final int _cursorIndexOfRecurringFee = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringFee");
          final int _cursorIndexOfMembershipMonths = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipMonths");
          final int _cursorIndexOfHourRate = CursorUtil.getColumnIndexOrThrow(_cursor, "hourRate");
          final int _cursorIndexOfChargingInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingInterval");
          final int _cursorIndexOfNoDrivers = CursorUtil.getColumnIndexOrThrow(_cursor, "noDrivers");
          final int _cursorIndexOfDayRate = CursorUtil.getColumnIndexOrThrow(_cursor, "dayRate");
          final int _cursorIndexOfKmRate = CursorUtil.getColumnIndexOrThrow(_cursor, "kmRate");
          final int _cursorIndexOfKmDayRate = CursorUtil.getColumnIndexOrThrow(_cursor, "kmDayRate");
          final int _cursorIndexOfDayFreeKm = CursorUtil.getColumnIndexOrThrow(_cursor, "dayFreeKm");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfIsOptimal = CursorUtil.getColumnIndexOrThrow(_cursor, "isOptimal");
          final int _cursorIndexOfCurrentPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPlan");
          final Plan _result;
          // Only the first row is decoded. If several rows carried the same id, the others would
          // be ignored.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // As in the list query, the id is read as a plain int with no NULL check.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Double _tmpApplicationFee;
            if (_cursor.isNull(_cursorIndexOfApplicationFee)) {
              _tmpApplicationFee = null;
            } else {
              _tmpApplicationFee = _cursor.getDouble(_cursorIndexOfApplicationFee);
            }
            final Double _tmpDeposit;
            if (_cursor.isNull(_cursorIndexOfDeposit)) {
              _tmpDeposit = null;
            } else {
              _tmpDeposit = _cursor.getDouble(_cursorIndexOfDeposit);
            }
            final Double _tmpMonthlyFee;
            if (_cursor.isNull(_cursorIndexOfMonthlyFee)) {
              _tmpMonthlyFee = null;
            } else {
              _tmpMonthlyFee = _cursor.getDouble(_cursorIndexOfMonthlyFee);
            }
            final Double _tmpRecurringFee;
            if (_cursor.isNull(_cursorIndexOfRecurringFee)) {
              _tmpRecurringFee = null;
            } else {
              _tmpRecurringFee = _cursor.getDouble(_cursorIndexOfRecurringFee);
            }
            final Integer _tmpMembershipMonths;
            if (_cursor.isNull(_cursorIndexOfMembershipMonths)) {
              _tmpMembershipMonths = null;
            } else {
              _tmpMembershipMonths = _cursor.getInt(_cursorIndexOfMembershipMonths);
            }
            final Double _tmpHourRate;
            if (_cursor.isNull(_cursorIndexOfHourRate)) {
              _tmpHourRate = null;
            } else {
              _tmpHourRate = _cursor.getDouble(_cursorIndexOfHourRate);
            }
            final Integer _tmpChargingInterval;
            if (_cursor.isNull(_cursorIndexOfChargingInterval)) {
              _tmpChargingInterval = null;
            } else {
              _tmpChargingInterval = _cursor.getInt(_cursorIndexOfChargingInterval);
            }
            final Integer _tmpNoDrivers;
            if (_cursor.isNull(_cursorIndexOfNoDrivers)) {
              _tmpNoDrivers = null;
            } else {
              _tmpNoDrivers = _cursor.getInt(_cursorIndexOfNoDrivers);
            }
            final Double _tmpDayRate;
            if (_cursor.isNull(_cursorIndexOfDayRate)) {
              _tmpDayRate = null;
            } else {
              _tmpDayRate = _cursor.getDouble(_cursorIndexOfDayRate);
            }
            final Double _tmpKmRate;
            if (_cursor.isNull(_cursorIndexOfKmRate)) {
              _tmpKmRate = null;
            } else {
              _tmpKmRate = _cursor.getDouble(_cursorIndexOfKmRate);
            }
            final Double _tmpKmDayRate;
            if (_cursor.isNull(_cursorIndexOfKmDayRate)) {
              _tmpKmDayRate = null;
            } else {
              _tmpKmDayRate = _cursor.getDouble(_cursorIndexOfKmDayRate);
            }
            final Double _tmpDayFreeKm;
            if (_cursor.isNull(_cursorIndexOfDayFreeKm)) {
              _tmpDayFreeKm = null;
            } else {
              _tmpDayFreeKm = _cursor.getDouble(_cursorIndexOfDayFreeKm);
            }
            // Same NULL, 0 and nonzero decoding as in the list query: NULL gives null, 0 gives
            // false and anything else gives true.
            final Boolean _tmpDeleted;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp != 0;
            }
            final Boolean _tmpIsOptimal;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsOptimal)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsOptimal);
            }
            if (_tmp_1 == null) {
              _tmpIsOptimal = null;
            } else {
              _tmpIsOptimal = _tmp_1 != 0;
            }
            final Boolean _tmpCurrentPlan;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCurrentPlan)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfCurrentPlan);
            }
            if (_tmp_2 == null) {
              _tmpCurrentPlan = null;
            } else {
              _tmpCurrentPlan = _tmp_2 != 0;
            }
            _result = new Plan(_tmpId,_tmpName,_tmpApplicationFee,_tmpDeposit,_tmpMonthlyFee,_tmpRecurringFee,_tmpMembershipMonths,_tmpHourRate,_tmpChargingInterval,_tmpNoDrivers,_tmpDayRate,_tmpKmRate,_tmpKmDayRate,_tmpDayFreeKm,_tmpDeleted,_tmpIsOptimal,_tmpCurrentPlan);
          } else {
            // No matching row leaves the cursor empty, so the method resolves to null, and callers
            // must handle that case.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Returns the query object to its pool. After this the statement must not be touched
          // again.
          _statement.release();
        }
      }
    }, $completion);
  }

  // No type converters are used here, because every column maps through the built-in number and
  // string binds, with the Booleans converted inline. The list is therefore empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
