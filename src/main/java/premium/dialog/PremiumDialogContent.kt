/*
 * Renders the body of the premium purchase sheet: an image carousel, a title, four feature ticks,
 * one card per plan, a continue button and a note about the selected plan. Whenever the products
 * flow from the view model changes, PackageListSync runs with those products, the local package
 * list and the selected index. The selected index then drives the highlighted card, the purchase
 * target and the note under the button. The purchase state is checked on every composition pass:
 * loading sets the view model's loading flag, success logs an analytics event and restarts the
 * activity, and error clears the flag. The bottom column measures its own height and feeds it back
 * into the carousel's sizes.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package premium.dialog

import ai.prinolix.premium.ui.IAPViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.Toast
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.core.view.WindowCompat
import app.analytics2.CustomEvent
import app.billing.model.ErrorState
import app.billing.model.LoadingState
import app.billing.model.PackagePrice
import app.billing.model.SuccessState
import app.compose.ComposeHelper
import app.image.util.findActivity
import app.text.BoldText
import app.text.MediumText
import app.theme.ThemeColors
import app.ui.buttons.IAPContinueButton
import com.mirator.aiart.R
import dimens.scaleFor
import kotlinx.coroutines.launch

/**
 * The slide-up dialog content — carousel + feature list + plan picker + CTA.
 */
class PremiumDialogContent(
    private val viewModel: IAPViewModel,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit
) {
    /**
     * Declared as an operator extension on ColumnScope, so a caller inside a Column can invoke the
     * instance like a function. It takes all of its data from the view model and the sheet state
     * given to the constructor.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // Starts at -1, meaning no plan is chosen. Every later read of packageList[packageIndex]
        // needs a valid index by the time the list has items or a purchase succeeds.
        val packageIndex = remember { mutableIntStateOf(-1) }
        val context: Context = LocalContext.current
        val activity = context.findActivity()
        val scope = rememberCoroutineScope()
        // remember keeps the WindowManager lookup across recompositions, so the system service is
        // fetched only when this call first enters composition.
        val wm = remember { activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager }
        // Lets the window's content extend under the system bars. This line sits outside any
        // effect, so it runs again on every recomposition.
        WindowCompat.setDecorFitsSystemWindows(activity!!.window, false)
        val displayMetrics = DisplayMetrics()
        // getRealMetrics fills in the full physical display size, including the areas used by
        // system decorations, rather than only the app's usable area.
        wm.defaultDisplay.getRealMetrics(displayMetrics)
        val density = LocalDensity.current
        val screenWidth = density.run { displayMetrics.widthPixels.toDp() }
        val defaultHeight = density.run { displayMetrics.heightPixels.toDp() }
        val displayDensity = LocalDensity.current
        val displayWidth = displayMetrics.widthPixels
        val displayHeight = displayMetrics.heightPixels
        val bottomPadding = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
        val topPadding = WindowInsets.systemBars.asPaddingValues().calculateTopPadding()
        // This is a first guess in pixels, used until the bottom column reports its measured
        // height. For example, a 2400 px tall display starts at 800.
        val columnHeight = remember { mutableIntStateOf(displayHeight / 3) }
        val products by viewModel.products.collectAsState()
        val purchaseState by viewModel.purchaseState.collectAsState()
        val packageList = remember { mutableStateListOf<PackagePrice>() }

        // Keyed on products, so the effect restarts, cancelling any run still in progress, each
        // time the view model emits a new product list.
        LaunchedEffect(products) {
            PackageListSync(viewModel, packageList, packageIndex, products)()
        }
        val stateAlt = purchaseState

        // These branches run during composition, not in an effect, so they repeat on every
        // recomposition for as long as the state stays the same.
        if (stateAlt is LoadingState) {
            viewModel.loading.value = true
        } else if (stateAlt is SuccessState) {
            viewModel.analytics.run {
                // The selected plan's type is mapped to a period code, and each of the three codes
                // logs its own event with the plan's price under "value". Any other code logs
                // nothing. All of these lookups assume packageIndex points into packageList.
                if (ComposeHelper.getPeriodCode(packageList[packageIndex.intValue].type) == "weekly") {
                    val b = Bundle()
                    b.putDouble("value", packageList[packageIndex.intValue].price)
                    track(CustomEvent("Buys_Weekly", b))
                } else if (ComposeHelper.getPeriodCode(packageList[packageIndex.intValue].type) == "yearly") {
                    val b = Bundle()
                    b.putDouble("value", packageList[packageIndex.intValue].price)
                    track(CustomEvent("Buys_Yearly", b))
                } else if (ComposeHelper.getPeriodCode(packageList[packageIndex.intValue].type) == "lifetime") {
                    val b = Bundle()
                    b.putDouble("value", packageList[packageIndex.intValue].price)
                    track(CustomEvent("Buys_Lifetime", b))
                }
            }

            // The toast is created from the activity, so it outlives the restart started just
            // below.
            Toast.makeText(activity, "Successfully Purchased", Toast.LENGTH_LONG).show()
            // Relaunch the current activity in a fresh task
            val restartApp = Intent(activity, activity.javaClass)
            // FLAG_ACTIVITY_CLEAR_TASK combined with FLAG_ACTIVITY_NEW_TASK finishes every
            // activity in the current task and starts this activity class as the root of a fresh
            // one.
            restartApp.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(restartApp)
        } else if (stateAlt is ErrorState) {
            // Clearing the flag re-enables the continue button, because the button's loading
            // expression below reads viewModel.loading.
            viewModel.loading.value = false
        }

        // The transition state starts at false with a target of true. In this file it is written
        // only by the close button, which sets the target back to false.
        val state = remember {
            MutableTransitionState(false).apply {
                targetState = true
            }
        }
        // The large zIndex draws this box above its siblings in the parent layout. The theme
        // background fills the whole sheet behind the carousel.
        Box(
            modifier = Modifier.fillMaxSize()
                .zIndex(500000f)
                .background(ThemeColors.colors(MaterialTheme).background)
        ) {

            // Both heights are fractions of the scaled column height. With a columnHeight of 800,
            // they are scaleFor's result for 800 times 0.232 and times 0.336. Because columnHeight
            // is state, the carousel resizes once the column has been measured.
            PremiumDialogCarousel(
                Modifier.align(Alignment.TopCenter),
                topHeight = scaleFor(columnHeight.intValue) * 0.232,
                bottomHeight = scaleFor(columnHeight.intValue) * 0.336,
                animated = true
            )

            // Close button: a 28 dp circle with 5 dp inner padding, placed in the top-start
            // corner.
            Image(
                modifier = Modifier
                    .padding(start = 20.dp, top = 44.dp)
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(ThemeColors.colors(MaterialTheme).surface)
                    .clickable {
                        // The order matters: hide() suspends until the sheet's slide-out animation
                        // ends, so onDismiss runs only after the sheet is off screen.
                        scope.launch {
                            state.targetState = false
                            sheetState.hide()
                            onDismiss()
                        }
                    }
                    .padding(5.dp)
                    .align(Alignment.TopStart),
                painter = painterResource(id = R.drawable.close_dialog),
                contentDescription = "Close Icon",
            )

            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .onGloballyPositioned {
                        // The height is in pixels and feeds the carousel sizes above. Setting the
                        // int state to the value it already holds does not trigger another
                        // recomposition, so the measure-and-write loop settles after the first
                        // layout.
                        columnHeight.intValue = it.size.height
                    },
                verticalArrangement = Arrangement.Top
            ) {
                // The title is split into a regular line and a bold line, both 40 sp and taken
                // from separate string resources.
                MediumText(
                    modifier = Modifier.padding(start = 30.dp),
                    text = stringResource(id = R.string.premium_dialog_title_reg),
                    color = ThemeColors.colors(MaterialTheme).content,
                    fontSize = 40.sp
                )
                BoldText(
                    modifier = Modifier.padding(start = 30.dp),
                    text = stringResource(id = R.string.premium_dialog_title_bold),
                    color = ThemeColors.colors(MaterialTheme).content,
                    fontSize = 40.sp
                )

                // Each feature row holds two cells with weight 0.5, so the two features split the
                // row width evenly no matter how long their text is.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 30.dp, top = 17.dp, end = 30.dp),
                    horizontalArrangement = Arrangement.Start
                ) {
                    Row(
                        modifier = Modifier.weight(0.5f),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The tick is drawn inside a highlight-coloured circle and tinted with the
                        // content colour. The empty contentDescription marks it as decorative.
                        Image(
                            painter = painterResource(id = R.drawable.tick_sharp),
                            contentDescription = "",
                            modifier = Modifier
                                .size(22.dp)
                                .clip(CircleShape)
                                .background(ThemeColors.colors(MaterialTheme).highlight)
                                .padding(5.dp),
                            colorFilter = ColorFilter.tint(ThemeColors.colors(MaterialTheme).content)
                        )

                        MediumText(
                            modifier = Modifier.padding(start = 13.dp),
                            text = stringResource(id = R.string.premium_dialog_feature_ai),
                            color = ThemeColors.colors(MaterialTheme).content,
                            fontSize = 14.sp
                        )
                    }
                    Row(
                        modifier = Modifier.weight(0.5f),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.tick_sharp),
                            contentDescription = "",
                            modifier = Modifier
                                .size(22.dp)
                                .clip(CircleShape)
                                .background(ThemeColors.colors(MaterialTheme).highlight)
                                .padding(5.dp),
                            colorFilter = ColorFilter.tint(ThemeColors.colors(MaterialTheme).content)
                        )

                        MediumText(
                            modifier = Modifier.padding(start = 13.dp),
                            text = stringResource(id = R.string.premium_dialog_feature_wallpaper),
                            color = ThemeColors.colors(MaterialTheme).content,
                            fontSize = 14.sp
                        )
                    }
                }
                // This second row repeats the first row's layout for the remaining two features,
                // with 15 dp of top spacing instead of 17.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 30.dp, top = 15.dp, end = 30.dp),
                    horizontalArrangement = Arrangement.Start
                ) {
                    Row(
                        modifier = Modifier.weight(0.5f),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.tick_sharp),
                            contentDescription = "",
                            modifier = Modifier
                                .size(22.dp)
                                .clip(CircleShape)
                                .background(ThemeColors.colors(MaterialTheme).highlight)
                                .padding(5.dp),
                            colorFilter = ColorFilter.tint(ThemeColors.colors(MaterialTheme).content)
                        )

                        MediumText(
                            modifier = Modifier.padding(start = 13.dp),
                            text = stringResource(id = R.string.premium_dialog_feature_pro),
                            color = ThemeColors.colors(MaterialTheme).content,
                            fontSize = 14.sp
                        )
                    }
                    Row(
                        modifier = Modifier.weight(0.5f),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.tick_sharp),
                            contentDescription = "",
                            modifier = Modifier
                                .size(22.dp)
                                .clip(CircleShape)
                                .background(ThemeColors.colors(MaterialTheme).highlight)
                                .padding(5.dp),
                            colorFilter = ColorFilter.tint(ThemeColors.colors(MaterialTheme).content)
                        )

                        MediumText(
                            modifier = Modifier.padding(start = 13.dp),
                            text = stringResource(id = R.string.premium_dialog_feature_ads),
                            color = ThemeColors.colors(MaterialTheme).content,
                            fontSize = 14.sp
                        )
                    }
                }

                // The plan strip has a fixed height of 111 dp, with 10 dp gaps between cards.
                Row(
                    modifier = Modifier.padding(start = 30.dp, top = 12.dp, end = 30.dp).height(111.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {

                    if (packageList.size > 0) {
                        for (i in packageList.indices) {

                            val currentPackage = packageList[i]
                            val period = ComposeHelper.getPeriodLabel(currentPackage.type)
                            // Every card gets weight 0.5, so the cards always share the strip
                            // equally. Two cards each take half, and three would each take a
                            // third.
                            PremiumPackageItem(
                                modifier = Modifier.padding(top = 10.dp).weight(0.5f),
                                name = period,
                                currency = currentPackage.getCurrency(),
                                price = currentPackage.getPrice().toString(),
                                onSelect = { packageIndex.intValue = i },
                                selected = packageIndex.intValue == i
                            )
                        }
                    }
                }
                // The click handler reads packageIndex at tap time, so it buys whichever card is
                // selected at that moment. loading stays true while the list is empty or the view
                // model's flag is set. For example, with two packages and the flag false, loading
                // is !(true && true), which is false.
                IAPContinueButton(
                    continueText = stringResource(id = R.string.iap_button_text),
                    onClick = {
                        viewModel.purchaseOffer(
                            activity!!,
                            packageList[packageIndex.intValue]
                        )
                    },
                    loading = !(packageList.size > 0 && !viewModel.loading.value),
                    modifier = Modifier.padding(start = 30.dp, top = 20.dp, end = 30.dp).height(62.dp)
                )

                Row(
                    modifier = Modifier.padding(top = 10.dp, bottom = 40.dp).fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (packageList.size > 0) {
                        // The note uses getPeriodLabel on subscriptionType, whereas the analytics
                        // above uses getPeriodCode on type. The when branches compare against
                        // lowercase labels.
                        when (ComposeHelper.getPeriodLabel(packageList[packageIndex.intValue].subscriptionType)) {
                            "weekly" -> {
                                app.text.MediumText(
                                    text = stringResource(R.string.iap_sub_info_weekly),
                                    fontSize = 16.sp,
                                )
                            }

                            "yearly" -> {
                                app.text.MediumText(
                                    text = stringResource(R.string.iap_sub_info_yearly),
                                    fontSize = 16.sp,
                                )
                            }

                            "lifetime" -> {
                                app.text.MediumText(
                                    text = stringResource(R.string.feature_title),
                                    fontSize = 16.sp,
                                )
                            }

                            else -> {
                                // An unmatched label renders a single space, so the row keeps its
                                // text height.
                                app.text.MediumText(
                                    text = " ",
                                    fontSize = 16.sp,
                                )
                            }
                        }
                        // The formatted price of the selected plan follows the note on the same
                        // centred line, set 4 dp apart from it.
                        app.text.BoldText(
                            modifier = Modifier.padding(start = 4.dp),
                            text = packageList[packageIndex.intValue].formatPrice(),
                            fontSize = 16.sp,
                        )
                    }

                }
            }
        }
    }
}
