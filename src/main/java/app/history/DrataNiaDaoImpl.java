/*
 * Stores and reads prompt history rows through Room. Each write suspends its caller while Room's
 * coroutine executor runs it inside its own transaction. The read instead returns a Flow whose
 * query reruns whenever the prompthistoryentity table is invalidated. The database given to the
 * constructor is shared by both entity adapters and the delete-all statement, so every call goes
 * through the same connection and invalidation tracking.
 */
package app.history;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renlalio.data.local_db.ImagineDatabase;

import dao.ImageDao;

import entity.PromptHistoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.h0_2;

import kotlinx.coroutines.flow.Flow;

/**
 * The prompt history DAO as Room's compiler writes it: inserts and deletes go through the two
 * adapters, each in a transaction; the list is a flow that runs the query again whenever the table
 * changes.
 */
public final class DrataNiaDaoImpl implements ImageDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<PromptHistoryEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<PromptHistoryEntity> deletionAdapter;
    /**
     * Compiled once and reused; every acquire must be paired with a release, as deleteAll does in
     * its outer finally block.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    public DrataNiaDaoImpl(ImagineDatabase database) {
        this.database = database;
        this.insertionAdapter = new DrataNiaInsertionAdapter(database);
        this.deletionAdapter = new DrataNiaDeletionAdapter(database);
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM prompthistoryentity";
            }
        };
    }

    @Override
    public Object insert(final PromptHistoryEntity entity, Continuation<? super Long> continuation) {
        // The true argument asks CoroutinesRoom to run the callable as transactional work; the
        // explicit begin/end below still wraps the insert itself.
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() {
                database.beginTransaction();
                // setTransactionSuccessful is reached only if the insert returns normally, so an
                // exception rolls the transaction back when endTransaction runs in the finally
                // block.
                try {
                    Long id = insertionAdapter.insertAndReturnId(entity);
                    database.setTransactionSuccessful();
                    return id;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<PromptHistoryEntity>> getPrompts() {
        // The query has zero bind arguments and is acquired once per getPrompts call; it is reused
        // on every rerun of the flow and is only released in the callable's finalize.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM prompthistoryentity", 0);
        // The false flag means the read is not wrapped in a transaction. The table array is what
        // the invalidation tracker watches, so insert, delete and deleteAll here each make the
        // flow call the callable again and emit a fresh list.
        return CoroutinesRoom.createFlow(database, false, new String[]{"prompthistoryentity"}, new Callable<List<PromptHistoryEntity>>() {
            @Override
            public List<PromptHistoryEntity> call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Throws if the column is missing, so renaming an entity column without
                    // updating this mapping fails at read time rather than at compile time.
                    int promptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prompt");
                    int negativePromptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "negativePrompt");
                    int localDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localDateTime");
                    int localTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localTime");
                    List<PromptHistoryEntity> rows = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each column is null-checked before reading, so a null in any column
                        // reaches the entity constructor as null rather than as an empty string.
                        String prompt = cursor.isNull(promptIndex) ? null : cursor.getString(promptIndex);
                        String negativePrompt = cursor.isNull(negativePromptIndex) ? null : cursor.getString(negativePromptIndex);
                        String localDateTime = cursor.isNull(localDateTimeIndex) ? null : cursor.getString(localDateTimeIndex);
                        String localTime = cursor.isNull(localTimeIndex) ? null : cursor.getString(localTimeIndex);
                        rows.add(new PromptHistoryEntity(prompt, negativePrompt, h0_2.toDate(localDateTime), h0_2.toTime(localTime)));
                    }
                    return rows;
                } finally {
                    // Closed in finally so a failure while mapping a row does not leak the cursor.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the shared query object to Room's pool once the callable is
                // garbage-collected; nothing releases it earlier.
                query.release();
            }
        });
    }

    @Override
    public Object delete(final PromptHistoryEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // Runs the deletion adapter's statement for this one entity; a row that no
                    // longer exists simply affects nothing.
                    deletionAdapter.handle(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Acquired before the transaction begins and released in the outer finally, so the
                // shared statement goes back even if beginTransaction or the delete throws.
                SupportSQLiteStatement statement = deleteAllStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        // The affected-row count is discarded; clearing an already empty table
                        // completes normally.
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }
}
