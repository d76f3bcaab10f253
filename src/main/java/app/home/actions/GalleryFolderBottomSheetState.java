/*
 * Immutable value describing a folder bottom sheet: whether it is open, the folder name, whether
 * the default folder is selected, and whether it shows a collection. New states come from copy,
 * which takes each field either from an existing state or from a fresh value depending on a bit
 * mask. equals, hashCode and toString all cover the same four fields, so independently built
 * states with matching values compare equal.
 */
package app.home.actions;

public final class GalleryFolderBottomSheetState {
   public final boolean isOpen;
   public final String folderName;
   public final boolean isSelectedDefaultFolderState;
   public final boolean isCollection;

   public GalleryFolderBottomSheetState(String folderName, boolean isOpen, boolean isSelectedDefaultFolderState, boolean isCollection) {
      this.isOpen = isOpen;
      this.folderName = folderName;
      this.isSelectedDefaultFolderState = isSelectedDefaultFolderState;
      this.isCollection = isCollection;
   }

   // Bits in mask select which values are taken from the given state; isOpen and isCollection otherwise become false
   public static GalleryFolderBottomSheetState copy(GalleryFolderBottomSheetState state, String folderName, boolean isSelectedDefaultFolderState, int mask) {
      // Worked mask: 14 (bits 2, 4 and 8) keeps the name, default-folder flag and collection flag
      // from state but closes the sheet; mask 0 gives a closed, non-collection state with the
      // passed name and flag.
      boolean isOpen = (mask & 1) != 0 ? state.isOpen : false;
      if ((mask & 2) != 0) {
         // When bit 2 is set the folderName argument is discarded entirely.
         folderName = state.folderName;
      }
      boolean selectedDefault = (mask & 4) != 0 ? state.isSelectedDefaultFolderState : isSelectedDefaultFolderState;
      boolean isCollection = (mask & 8) != 0 ? state.isCollection : false;
      return new GalleryFolderBottomSheetState(folderName, isOpen, selectedDefault, isCollection);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GalleryFolderBottomSheetState)) {
         return false;
      } else {
         GalleryFolderBottomSheetState state = (GalleryFolderBottomSheetState) other;
         // Fields are checked in declaration order; folderName uses a null-tolerant equality, so
         // two null names match.
         if (this.isOpen != state.isOpen) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.folderName, state.folderName)) {
            return false;
         } else if (this.isSelectedDefaultFolderState != state.isSelectedDefaultFolderState) {
            return false;
         } else {
            return this.isCollection == state.isCollection;
         }
      }
   }

   @Override
   public int hashCode() {
      // Booleans count as 1 or 0 and the running total is multiplied by 31 between fields; isOpen
      // true starts it at 31, false at 0.
      int result = (this.isOpen ? 1 : 0) * 31;
      result = q.d_2.q(this.folderName, result, 31);
      result = (result + (this.isSelectedDefaultFolderState ? 1 : 0)) * 31;
      return result + (this.isCollection ? 1 : 0);
   }

   @Override
   public String toString() {
      return "GalleryFolderBottomSheetState(isOpen=" + this.isOpen + ", folderName=" + this.folderName + ", isSelectedDefaultFolderState=" + this.isSelectedDefaultFolderState + ", isCollection=" + this.isCollection + ")";
   }
}
