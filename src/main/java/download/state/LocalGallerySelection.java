/*
 * Download result for a file picked from the local gallery, compared and hashed by that file.
 */
package download.state;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class LocalGallerySelection extends DownloadResult {
    public final File file;

    public LocalGallerySelection( File file) {
        this.file = file;
    }

    @Override
    public final boolean equals( Object object) {
        if (this == object) {
            return true;
        }
        // Because of the type check, a FileDownloaded holding the same file never equals this
        // object.
        if (!(object instanceof LocalGallerySelection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.file, ((LocalGallerySelection) object).file)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This line dereferences file, so hashCode throws for a null file even though equals
        // accepts one.
        return this.file.hashCode();
    }

    @Override
    public final String toString() {
        return "LocalGallerySelection(file=" + ((Object) this.file) + ")";
    }
}
