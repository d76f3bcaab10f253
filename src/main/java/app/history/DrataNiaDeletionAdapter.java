/*
 * Deletes prompt history rows whose prompt column equals the entity's prompt; no other field of
 * the entity is used.
 */
package app.history;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renlalio.data.local_db.ImagineDatabase;

import entity.PromptHistoryEntity;

public final class DrataNiaDeletionAdapter extends EntityDeletionOrUpdateAdapter<PromptHistoryEntity> {
    public DrataNiaDeletionAdapter(ImagineDatabase imagineDatabase) {
        super(imagineDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `PromptHistoryEntity` WHERE `prompt` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, PromptHistoryEntity drataNiaEntity) {
        String str = drataNiaEntity.prompt;
        // A null prompt binds SQL NULL. Because "prompt = NULL" is never true in SQL, such an
        // entity deletes no rows.
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
    }
}
