/*
 * Writes a prompt history entity as one row. The two prompt texts are bound as nullable, and both
 * time values are stored as ISO-8601 text that BackgroundTask kind 1 parses back when reading.
 */
package app.history;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import com.renlalio.data.local_db.ImagineDatabase;

import entity.PromptHistoryEntity;

import java.time.LocalDateTime;
import java.time.LocalTime;

public final class DrataNiaInsertionAdapter extends EntityInsertionAdapter<PromptHistoryEntity> {
    public DrataNiaInsertionAdapter(ImagineDatabase imagineDatabase) {
        super(imagineDatabase);
    }

    @Override
    public final String createQuery() {
        // With INSERT OR REPLACE, a row that conflicts with an existing one on a unique or primary
        // key replaces it instead of failing.
        return "INSERT OR REPLACE INTO `PromptHistoryEntity` (`prompt`,`negativePrompt`,`localDateTime`,`localTime`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, PromptHistoryEntity drataNiaEntity) {
        PromptHistoryEntity drataNiaEntity2 = drataNiaEntity;
        // Placeholders are numbered from 1 in createQuery's column order, so the indexes below
        // must change with that list.
        String str = drataNiaEntity2.prompt;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        String str2 = drataNiaEntity2.negativePrompt;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str2);
        }
        LocalDateTime localDateTime = drataNiaEntity2.localDateTime;
        // localDateTime and localTime have no NULL binding, so a null value throws here.
        Intrinsics.checkNotNullParameter(localDateTime, "date");
        String localDateTime2 = localDateTime.toString();
        Intrinsics.checkNotNullExpressionValue(localDateTime2, "date.toString()");
        supportSQLiteStatement.bindString(3, localDateTime2);
        LocalTime localTime = drataNiaEntity2.localTime;
        Intrinsics.checkNotNullParameter(localTime, "date");
        // toString omits zero seconds, so 9:30:00 is stored as "09:30", which LocalTime.parse
        // accepts.
        String localTime2 = localTime.toString();
        Intrinsics.checkNotNullExpressionValue(localTime2, "date.toString()");
        supportSQLiteStatement.bindString(4, localTime2);
    }
}
