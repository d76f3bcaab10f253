/*
 * Download result wrapping the downloaded File, compared and hashed by that file.
 */
package download.state;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class FileDownloaded extends DownloadResult {
    public final File file;

    public FileDownloaded( File file) {
        this.file = file;
    }

    @Override
    public final boolean equals( Object object) {
        if (this == object) {
            return true;
        }
        // A LocalGallerySelection holding the same file is never equal to this object, because the
        // type check comes first.
        if (!(object instanceof FileDownloaded)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.file, ((FileDownloaded) object).file)) {
            return false;
        }
        return true;
    }

    /**
     * Unlike equals, which goes through Intrinsics.areEqual and accepts null, this line
     * dereferences file, so a null file makes hashCode throw.
     */
    @Override
    public final int hashCode() {
        return this.file.hashCode();
    }

    @Override
    public final String toString() {
        return "FileDownloaded(file=" + ((Object) this.file) + ")";
    }
}
