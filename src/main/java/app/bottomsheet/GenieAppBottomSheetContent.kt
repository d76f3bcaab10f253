package app.bottomsheet

import android.app.Activity
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnitKt
import androidx.compose.ui.unit.dp
import com.mirator.aiart.R
import app.lambdas.SwitchLambda
import app.compose.ComposeHelper
import nodeutil.ComposeHelpers
import layoututil.LayoutHelpers
import kotlin.jvm.internal.Intrinsics
import app.text.CustomTexts
import app.theme.ThemeColors
import app.genie.ImagePlacementModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function4
import kotlin.jvm.functions.Function0
import kotlin.Unit

/**
 * Sheet content built from a list of image placements and the hosting activity. It is invoked with
 * the dismiss callback, the sheet position, the composer and the changed flags.
 */
class GenieAppBottomSheetContent(
    @JvmField val items: List<ImagePlacementModel>,
    @JvmField val activity: Activity,
) : Lambda<Unit>(4),
    Function4<Function0<Unit>, SheetValue, Composer, Int, Unit> {
    override fun invoke(
        dismissLambda: Function0<Unit>,
        sheetPosition: SheetValue,
        composer: Composer,
        changed: Int,
    ) {
        // This is a working copy of the flags, because they are OR-ed with the dismiss lambda's
        // change state below.
        var i = changed
        val argument = dismissLambda
        // When the caller left the dismiss lambda's bits unset, they are derived here: 4 if the
        // instance differs from the last composition, 2 if it is the same. For example, changed =
        // 0 with a new lambda gives i = 4.
        if ((i and 14) == 0) i = i or if (composer.changedInstance(argument)) 4 else 2
        // The body is skipped only when the masked flags equal 130 and the composer is skipping.
        // For example, changed = 128 with the same dismiss lambda gives i = 130, so nothing is
        // recomposed.
        if (!((i and 651) != 130 || !composer.skipping)) composer.skipToGroupEnd() else {
            // Trace events are emitted only while a trace is running, keeping the normal path free
            // of tracing cost.
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-1249350554, i, -1, "com.valrebex.home.bottom_sheets.GenieAppBottomSheet.<anonymous> (GenieAppBottomSheet.kt:93)")
            val composerRef = composer
            composerRef.startReplaceableGroup(-483455358)

            // Outer column holding the image stack, texts and buttons
            val layoutCallFun = androidx.compose.foundation.b_2.n(Alignment.Companion, Arrangement.Top, composerRef, 0, -1323940314)
            val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerRef, 0)
            val currentCompositionLocalMap = composerRef.currentCompositionLocalMap
            val constructor = ComposeUiNode.Companion.Constructor
            val modifierFun = LayoutKt.modifierMaterializerOf(Modifier.Companion)
            // Layout nodes can only be emitted into a UI applier; any other applier fails fast
            // here.
            if (composerRef.applier !is Applier<*>) ComposablesKt.invalidApplier()
            composerRef.startReusableNode()
            // A node is created on first composition and reused on recomposition, which keeps it
            // in the same position in the tree.
            if (composerRef.inserting) composerRef.createNode(constructor)
            else composerRef.useNode()
            val updater = Updater.`constructor-impl`(composerRef)
            val setCall = ComposeHelpers.setPolicyAndLocals(ComposeUiNode.Companion, updater, layoutCallFun, updater, currentCompositionLocalMap)
            // The composite key hash is written only on insert or when it differs from the stored
            // one, so unchanged recompositions don't touch the node.
            if (updater.inserting || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) ComposeHelpers.updateKeyHash(currentCompositeKeyHash, updater, currentCompositeKeyHash, setCall)
            ComposeHelpers.materializeAndStartGroup(0, modifierFun, SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(composerRef)), composerRef, 2058660585)

            val sheetColumnScopeInstance = ColumnScopeInstance
            val dimen = 16.dp
            // Full width with 16dp padding on every side. The image stack therefore never reaches
            // the sheet edges.
            val modifierPaddingFun = PaddingKt.`padding-3ABfNKs`(SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null), dimen)
            composerRef.startReplaceableGroup(733328855)
            val boxFun = ComposeHelpers.boxMeasurePolicy(Alignment.Companion, false, composerRef, 0, -1323940314)
            val currentCompositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composerRef, 0)
            val currentCompositionLocalMap1 = composerRef.currentCompositionLocalMap
            val constructor1 = ComposeUiNode.Companion.Constructor
            val modifierFun1 = LayoutKt.modifierMaterializerOf(modifierPaddingFun)
            if (composerRef.applier !is Applier<*>) ComposablesKt.invalidApplier()
            composerRef.startReusableNode()
            if (composerRef.inserting) composerRef.createNode(constructor1)
            else composerRef.useNode()
            val updater1 = Updater.`constructor-impl`(composerRef)
            val setCall1 = ComposeHelpers.setPolicyAndLocals(ComposeUiNode.Companion, updater1, boxFun, updater1, currentCompositionLocalMap1)
            if (updater1.inserting || !Intrinsics.areEqual(updater1.rememberedValue(), currentCompositeKeyHash1)) ComposeHelpers.updateKeyHash(currentCompositeKeyHash1, updater1, currentCompositeKeyHash1, setCall1)
            ComposeHelpers.materializeAndStartGroup(0, modifierFun1, SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(composerRef)), composerRef, 2058660585)

            val boxScopeInstance: BoxScope = BoxScopeInstance
            composerRef.startReplaceableGroup(2065952729)
            val itemList = items
            var i2 = 0
            // Stacked preview images, each placed by its own size, offset and z-index
            while (i2 < 5) {
                val imgItem = itemList[i2]
                // The changed-flags variable is reused here as the loop counter. This is only
                // sound because the flags are not read again after the skip check above.
                i = i2
                // Modifier order matters here. Align, z-index, height, horizontal offset and width
                // come before the clip, so the 8dp rounded corners follow each item's own size.
                // The offset moves only along x; y stays 0. A higher zIndex draws above lower
                // ones.
                val modifierClipFun = ClipKt.clip(SizeKt.`width-3ABfNKs`(OffsetKt.`offset-VpY3zN4$default`(SizeKt.`height-3ABfNKs`(ZIndexModifierKt.zIndex(boxScopeInstance.align(Modifier.Companion, Alignment.Center), imgItem.zIndex), imgItem.height), imgItem.offsetX, 0.0f, 2, null), imgItem.width), RoundedCornerShapeKt.`RoundedCornerShape-0680j_4`(8.dp))
                composerRef.startReplaceableGroup(733328855)
                val boxFun2 = ComposeHelpers.boxMeasurePolicy(Alignment.Companion, false, composerRef, 0, -1323940314)
                val currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composerRef, 0)
                val currentCompositionLocalMap2 = composerRef.currentCompositionLocalMap
                val constructor2 = ComposeUiNode.Companion.Constructor
                val modifierFun2 = LayoutKt.modifierMaterializerOf(modifierClipFun)
                if (composerRef.applier !is Applier<*>) ComposablesKt.invalidApplier()
                composerRef.startReusableNode()
                if (composerRef.inserting) composerRef.createNode(constructor2)
                else composerRef.useNode()
                val updater2 = Updater.`constructor-impl`(composerRef)
                val setCall2 = ComposeHelpers.setPolicyAndLocals(ComposeUiNode.Companion, updater2, boxFun2, updater2, currentCompositionLocalMap2)
                if (updater2.inserting || !Intrinsics.areEqual(updater2.rememberedValue(), currentCompositeKeyHash2)) ComposeHelpers.updateKeyHash(currentCompositeKeyHash2, updater2, currentCompositeKeyHash2, setCall2)
                ComposeHelpers.materializeAndStartGroup(0, modifierFun2, SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(composerRef)), composerRef, 2058660585)

                val imagePainter = PainterResources_androidKt.painterResource(imgItem.imageRes, composerRef, 0)
                // The image fills the clipped box, so the size and corner shape come entirely from
                // the placement modifier above.
                ImageKt.Image(imagePainter, null, SizeKt.`fillMaxHeight$default`(SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null), 0.0f, 1, null), null, null, 0.0f, null, composerRef, 440, 120)

                // This closes, in reverse order, the groups and the node opened for this image.
                // Any mismatch in start/end pairing corrupts the slot table for later siblings.
                composerRef.endReplaceableGroup()
                composerRef.endNode()
                composerRef.endReplaceableGroup()
                composerRef.endReplaceableGroup()
                i2 = i + 1
            }
            LayoutHelpers.endGroups(composerRef)

            val dimen1 = 36.dp
            val modifierFillMaxSizeFun = ComposeHelper.spacerThenFillMaxWidth(dimen1, Modifier.Companion, composerRef, 6, Modifier.Companion, 0.0f, 1, null)
            val horizontalArrangementCenter = Arrangement.Center
            val companion = Alignment.Companion
            val verticalAlignmentCenterVertical = companion.CenterVertically
            composerRef.startReplaceableGroup(693286680)
            val rowLayoutFun = RowKt.rowMeasurePolicy(horizontalArrangementCenter, verticalAlignmentCenterVertical, composerRef, 54)
            composerRef.startReplaceableGroup(-1323940314)
            val currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composerRef, 0)
            val currentCompositionLocalMap3 = composerRef.currentCompositionLocalMap
            val constructor3 = ComposeUiNode.Companion.Constructor
            val modifierFun3 = LayoutKt.modifierMaterializerOf(modifierFillMaxSizeFun)
            if (composerRef.applier !is Applier<*>) ComposablesKt.invalidApplier()
            composerRef.startReusableNode()
            if (composerRef.inserting) composerRef.createNode(constructor3)
            else composerRef.useNode()
            val updater3 = Updater.`constructor-impl`(composerRef)
            val setCall3 = ComposeHelpers.setPolicyAndLocals(ComposeUiNode.Companion, updater3, rowLayoutFun, updater3, currentCompositionLocalMap3)
            if (updater3.inserting || !Intrinsics.areEqual(updater3.rememberedValue(), currentCompositeKeyHash3)) ComposeHelpers.updateKeyHash(currentCompositeKeyHash3, updater3, currentCompositeKeyHash3, setCall3)
            ComposeHelpers.materializeAndStartGroup(0, modifierFun3, SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(composerRef)), composerRef, 2058660585)

            val rowScopeInstance = RowScopeInstance
            val genieText = StringResources_androidKt.stringResource(2132017571, composerRef, 0)
            val fontSize = TextUnitKt.getSp(22)
            val theme = MaterialTheme
            val stable = MaterialTheme.`$stable`
            val headingColor = ThemeColors.colors(theme, composerRef, stable).primaryText
            CustomTexts.AppText(null, genieText, 0, headingColor, fontSize, 0L, 0L, 0, 0, composerRef, 24576, 485)

            val dimen2 = 8.dp
            androidx.compose.foundation.b_2.v(dimen2, Modifier.Companion, composerRef, 6)

            // With a 29dp corner radius the badge background is a pill at any text size this label
            // gets.
            val clipModifier = ClipKt.clip(Modifier.Companion, RoundedCornerShapeKt.`RoundedCornerShape-0680j_4`(29.dp))
            val backgroundModifier = BackgroundKt.`background-bw27NRU$default`(clipModifier, ThemeColors.colors(theme, composerRef, stable).badgeBackground, null, 2, null)
            composerRef.startReplaceableGroup(733328855)
            val boxFun3 = ComposeHelpers.boxMeasurePolicy(companion, false, composerRef, 0, -1323940314)
            val currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composerRef, 0)
            val currentCompositionLocalMap4 = composerRef.currentCompositionLocalMap
            val constructor4 = ComposeUiNode.Companion.Constructor
            val modifierFun4 = LayoutKt.modifierMaterializerOf(backgroundModifier)
            if (composerRef.applier !is Applier<*>) ComposablesKt.invalidApplier()
            composerRef.startReusableNode()
            if (composerRef.inserting) composerRef.createNode(constructor4)
            else composerRef.useNode()
            val updater4 = Updater.`constructor-impl`(composerRef)
            val setCall4 = ComposeHelpers.setPolicyAndLocals(ComposeUiNode.Companion, updater4, boxFun3, updater4, currentCompositionLocalMap4)
            if (updater4.inserting || !Intrinsics.areEqual(updater4.rememberedValue(), currentCompositeKeyHash4)) ComposeHelpers.updateKeyHash(currentCompositeKeyHash4, updater4, currentCompositeKeyHash4, setCall4)
            ComposeHelpers.materializeAndStartGroup(0, modifierFun4, SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(composerRef)), composerRef, 2058660585)

            val boxScopeInstance2: BoxScope = BoxScopeInstance
            val badgeText = StringResources_androidKt.stringResource(2132018255, composerRef, 0)
            val textSize = TextUnitKt.getSp(12)
            val badgeTextColor = ThemeColors.colors(theme, composerRef, stable).badgeText
            // Padding of 6dp horizontal and 3dp vertical sits inside the pill, keeping the label
            // off its rounded ends.
            CustomTexts.CompactText(PaddingKt.`padding-VpY3zN4`(boxScopeInstance2.align(Modifier.Companion, companion.Center), 6.dp, 3.dp), badgeText, 0, badgeTextColor, textSize, 0L, 0L, 0, composerRef, 24576, 228)

            // These calls close the badge box and then the heading row, innermost first. They must
            // mirror the starts above exactly.
            composerRef.endReplaceableGroup()
            composerRef.endNode()
            composerRef.endReplaceableGroup()
            composerRef.endReplaceableGroup()
            composerRef.endReplaceableGroup()
            composerRef.endNode()
            composerRef.endReplaceableGroup()
            composerRef.endReplaceableGroup()

            SpacerKt.Spacer(SizeKt.`height-3ABfNKs`(Modifier.Companion, dimen2), composerRef, 6)

            val headlineText = StringResources_androidKt.stringResource(2132017244, composerRef, 0)
            val headlineSize = TextUnitKt.getSp(16)
            val headlineColor = ThemeColors.colors(theme, composerRef, stable).primaryText
            CustomTexts.AppText(SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null), headlineText, TextAlign.Companion.`getCenter-e0LSkKk`(), headlineColor, headlineSize, 0L, 0L, 0, 0, composerRef, 24582, 480)

            val descriptionText = LayoutHelpers.spacerThenString(dimen2, Modifier.Companion, composerRef, 6, 2132017625, composerRef, 0)
            val descriptionSize = TextUnitKt.getSp(14)
            val descriptionColor = ThemeColors.colors(theme, composerRef, stable).secondaryText
            CustomTexts.AppText(SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null), descriptionText, TextAlign.Companion.`getCenter-e0LSkKk`(), descriptionColor, descriptionSize, 0L, 0L, 0, 0, composerRef, 24582, 480)

            val dimen3 = 36.dp
            // The 16dp horizontal padding is applied before the clip and background, so the button
            // is inset from the sheet edges rather than drawn edge to edge.
            val playButtonModifier = PaddingKt.`padding-VpY3zN4$default`(ComposeHelper.spacerThenFillMaxWidth(dimen3, Modifier.Companion, composerRef, 6, Modifier.Companion, 0.0f, 1, null), dimen, 0.0f, 2, null)
            val playClickableModifier = ClickableKt.`clickable-XHw0xAI$default`(BackgroundKt.`background-bw27NRU$default`(LayoutHelpers.roundedClip(20.dp, playButtonModifier), ThemeColors.colors(theme, composerRef, stable).buttonBackground, null, 2, null), false, null, null, SwitchLambda(activity, 10), 7, null)
            // The 19dp vertical padding comes after the clickable, so it lies inside the tap area.
            // The whole button height responds to touches, not just the icon and text.
            val playModifier = PaddingKt.`padding-VpY3zN4$default`(playClickableModifier, 0.0f, 19.dp, 1, null)

            composerRef.startReplaceableGroup(693286680)
            val playRowLayoutFun = RowKt.rowMeasurePolicy(Arrangement.Center, companion.CenterVertically, composerRef, 54)
            composerRef.startReplaceableGroup(-1323940314)
            val playKey = ComposablesKt.getCurrentCompositeKeyHash(composerRef, 0)
            val playLocalMap = composerRef.currentCompositionLocalMap
            val playConstructor = ComposeUiNode.Companion.Constructor
            val playModifierFun = LayoutKt.modifierMaterializerOf(playModifier)
            if (composerRef.applier !is Applier<*>) ComposablesKt.invalidApplier()
            composerRef.startReusableNode()
            if (composerRef.inserting) composerRef.createNode(playConstructor)
            else composerRef.useNode()
            val playUpdater = Updater.`constructor-impl`(composerRef)
            val playSetCall = ComposeHelpers.setPolicyAndLocals(ComposeUiNode.Companion, playUpdater, playRowLayoutFun, playUpdater, playLocalMap)
            if (playUpdater.inserting || !Intrinsics.areEqual(playUpdater.rememberedValue(), playKey)) ComposeHelpers.updateKeyHash(playKey, playUpdater, playKey, playSetCall)
            ComposeHelpers.materializeAndStartGroup(0, playModifierFun, SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(composerRef)), composerRef, 2058660585)

            IconKt.`Icon-ww6aTOc`(PainterResources_androidKt.painterResource(R.drawable.ic_play_button, composerRef, 0), "", null, ThemeColors.colors(theme, composerRef, stable).buttonContent, composerRef, 56, 4)
            SpacerKt.Spacer(SizeKt.`width-3ABfNKs`(Modifier.Companion, 12.dp), composerRef, 6)
            val playText = StringResources_androidKt.stringResource(2132017429, composerRef, 0)
            val playTextSize = TextUnitKt.getSp(18)
            CustomTexts.AppText(null, playText, 0, ThemeColors.colors(theme, composerRef, stable).buttonContent, playTextSize, 0L, 0L, 0, 0, composerRef, 24576, 485)
            androidx.compose.foundation.b_2.y(composerRef)

            val dimen4 = 10.dp
            // The border uses the same 20dp radius as the clip, so the outline follows the clipped
            // shape exactly. The 10dp leading gap separates it from the button above.
            val borderModifier = BorderKt.`border-xT4_qwU`(LayoutHelpers.roundedClip(20.dp, PaddingKt.`padding-VpY3zN4$default`(ComposeHelper.spacerThenFillMaxWidth(dimen4, Modifier.Companion, composerRef, 6, Modifier.Companion, 0.0f, 1, null), dimen, 0.0f, 2, null)), 1.dp, ThemeColors.colors(theme, composerRef, stable).border, RoundedCornerShapeKt.`RoundedCornerShape-0680j_4`(20.dp))
            // Click action for the dismiss button, remembered per dismiss lambda
            composerRef.startReplaceableGroup(1157296644)
            // The click action is rebuilt only when the dismiss lambda instance changes or nothing
            // is stored yet. Otherwise the stored one is reused, so the clickable modifier keeps a
            // stable action across recompositions.
            val dismissChanged = composerRef.changed(dismissLambda)
            val dismissRemembered = composerRef.rememberedValue()
            val dismissLambdaClick = if (dismissChanged || dismissRemembered == Composer.Empty) {
                LayoutHelpers.rememberClickAction(argument, 1, composerRef)
            } else dismissRemembered

            composerRef.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val dismissModifier = PaddingKt.`padding-VpY3zN4$default`(ClickableKt.`clickable-XHw0xAI$default`(borderModifier, false, null, null, dismissLambdaClick as Function0<Unit>, 7, null), 0.0f, 19.dp, 1, null)
            composerRef.startReplaceableGroup(733328855)
            val dismissBox = ComposeHelpers.boxMeasurePolicy(companion, false, composerRef, 0, -1323940314)

            val dismissKey = ComposablesKt.getCurrentCompositeKeyHash(composerRef, 0)
            val dismissLocalMap = composerRef.currentCompositionLocalMap
            val dismissConstructor = ComposeUiNode.Companion.Constructor
            val dismissModifierFun = LayoutKt.modifierMaterializerOf(dismissModifier)
            if (composerRef.applier !is Applier<*>) ComposablesKt.invalidApplier()
            composerRef.startReusableNode()
            if (composerRef.inserting) composerRef.createNode(dismissConstructor)
            else composerRef.useNode()
            val dismissUpdater = Updater.`constructor-impl`(composerRef)
            val dismissSetCall = ComposeHelpers.setPolicyAndLocals(ComposeUiNode.Companion, dismissUpdater, dismissBox, dismissUpdater, dismissLocalMap)
            if (dismissUpdater.inserting || !Intrinsics.areEqual(dismissUpdater.rememberedValue(), dismissKey)) ComposeHelpers.updateKeyHash(dismissKey, dismissUpdater, dismissKey, dismissSetCall)
            ComposeHelpers.materializeAndStartGroup(0, dismissModifierFun, SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(composerRef)), composerRef, 2058660585)

            val dismissText = StringResources_androidKt.stringResource(2132017341, composerRef, 0)
            val dismissSize = TextUnitKt.getSp(18)
            val dismissColor = ThemeColors.colors(theme, composerRef, stable).primaryText
            CustomTexts.AppText(boxScopeInstance2.align(Modifier.Companion, companion.Center), dismissText, 0, dismissColor, dismissSize, 0L, 0L, 0, 0, composerRef, 24576, 484)
            androidx.compose.foundation.b_2.y(composerRef)
            // A 50dp spacer closes the column, leaving room below the last button at the bottom of
            // the sheet.
            SpacerKt.Spacer(SizeKt.`height-3ABfNKs`(Modifier.Companion, 50.dp), composerRef, 6)
            // This closes the outer column. It must be the last close, after every nested box and
            // row has ended.
            composerRef.endReplaceableGroup()
            composerRef.endNode()
            composerRef.endReplaceableGroup()
            composerRef.endReplaceableGroup()
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
        }
    }
}
