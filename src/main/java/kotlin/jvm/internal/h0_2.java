package kotlin.jvm.internal;

import androidx.room.TypeConverter;

import java.time.LocalDateTime;
import java.time.LocalTime;

/**
 * The prompt history database's type converters: both time fields are stored as their toString
 * text and parsed back from it.
 */
public final class h0_2 {
    @TypeConverter
    public static String fromDate(LocalDateTime date) {
        Intrinsics.checkNotNullParameter(date, "date");
        return date.toString();
    }

    @TypeConverter
    public static LocalDateTime toDate(String dateString) {
        Intrinsics.checkNotNullParameter(dateString, "dateString");
        return LocalDateTime.parse(dateString);
    }

    @TypeConverter
    public static String fromTime(LocalTime date) {
        Intrinsics.checkNotNullParameter(date, "date");
        return date.toString();
    }

    @TypeConverter
    public static LocalTime toTime(String dateString) {
        Intrinsics.checkNotNullParameter(dateString, "dateString");
        return LocalTime.parse(dateString);
    }
}
