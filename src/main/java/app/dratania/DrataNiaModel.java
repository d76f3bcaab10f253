/*
 * Immutable value holding a prompt, a negative prompt, a date string and an optional LocalDateTime
 * and LocalTime. equals, hashCode and toString all cover the same five fields in constructor
 * order: prompt, negativePrompt, date, localDate, localTime.
 */
package app.dratania;

import kotlin.jvm.internal.Intrinsics;
import java.time.LocalDateTime;
import java.time.LocalTime;

public final class DrataNiaModel {
    public final String date;
    public final LocalDateTime localDate;
    public final LocalTime localTime;
    public final String negativePrompt;
    public final String prompt;

    /**
     * Only the three strings go through Intrinsics.checkNotNullParameter; localDate and localTime may be null.
     */
    public DrataNiaModel(String prompt, String negativePrompt, String date, LocalDateTime localDate, LocalTime localTime) {
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        Intrinsics.checkNotNullParameter(negativePrompt, "negativePrompt");
        Intrinsics.checkNotNullParameter(date, "date");
        this.prompt = prompt;
        this.negativePrompt = negativePrompt;
        this.date = date;
        this.localDate = localDate;
        this.localTime = localTime;
    }

    @Override
    public boolean equals(Object o) {
        // The identity check short-circuits; after it each field is compared with
        // Intrinsics.areEqual, which also handles the nullable localDate and localTime, and the
        // first mismatch returns false.
        if (this == o) {
            return true;
        } else if (!(o instanceof DrataNiaModel)) {
            return false;
        } else if (!Intrinsics.areEqual(this.prompt, ((DrataNiaModel)o).prompt)) {
            return false;
        } else if (!Intrinsics.areEqual(this.negativePrompt, ((DrataNiaModel)o).negativePrompt)) {
            return false;
        } else if (!Intrinsics.areEqual(this.date, ((DrataNiaModel)o).date)) {
            return false;
        } else {
            return !Intrinsics.areEqual(this.localDate, ((DrataNiaModel)o).localDate)
                    ? false
                    : Intrinsics.areEqual(this.localTime, ((DrataNiaModel)o).localTime);
        }
    }

    @Override
    public int hashCode() {
        // Fields are folded in order starting from prompt's hash times 31; q.d_2.q receives each
        // running value together with the next string and 31.
        int promptHash = this.prompt.hashCode() * 31;
        int negativePromptHash = q.d_2.q(this.negativePrompt, promptHash, 31);
        int dateHash = q.d_2.q(this.date, negativePromptHash, 31);
        LocalDateTime localDate = this.localDate;
        // A null localDate or localTime contributes 0. With dateHash 2 and both times null,
        // localDateHash is (2 + 0) * 31 = 62 and the method returns 62.
        int localDateHash = (dateHash + (localDate == null ? 0 : localDate.hashCode())) * 31;
        LocalTime localTime = this.localTime;
        return localDateHash + (localTime != null ? localTime.hashCode() : 0);
    }

    @Override
    public String toString() {
        String prompt = this.prompt;
        String negativePrompt = this.negativePrompt;
        String date = this.date;
        LocalDateTime localDate = this.localDate;
        LocalTime localTime = this.localTime;
        // Nulls are appended as the text null, e.g. DrataNiaModel(prompt=a, negativePrompt=b,
        // date=c, localDate=null, localTime=null).
        StringBuilder builder = new StringBuilder("DrataNiaModel(prompt=");
        builder.append(prompt);
        builder.append(", negativePrompt=");
        builder.append(negativePrompt);
        builder.append(", date=");
        builder.append(date);
        builder.append(", localDate=");
        builder.append(localDate);
        builder.append(", localTime=");
        builder.append(localTime);
        builder.append(")");
        return builder.toString();
    }
}
