package sheet

/**
 * One section of the result screen's edit sheet (BottomSheetEditContent). Each kind of result gives
 * its own list, and the sheet shows the sections in that order.
 */
sealed class SheetItem

/** The card with the result's source image. */
object EditOption : SheetItem()

/** The prompt field. */
object DownloadOption : SheetItem()

/** The style and model pickers. */
object VariationsOption : SheetItem()

/** The remix mode picker. */
object RemoveBackgroundOption : SheetItem()

/** The advanced settings row. */
object ShareOption : SheetItem()

/** The generate button; showRemoveAds adds the remove-ads button under it. */
class UpscaleOption(val showRemoveAds: Boolean) : SheetItem()
