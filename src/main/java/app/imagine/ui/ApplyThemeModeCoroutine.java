/*
 * Applies a theme choice, given as the string Light, Dark or System, to two state flows of
 * ActivityViewModel. It first rebuilds the theme rows in bannerState so that only the row whose
 * title equals the choice is selected. It then writes the matching dark-mode value into uiState:
 * false, true or null. invoke builds a fresh copy through create and runs invokeSuspend directly;
 * nothing in the body suspends. Any other non-null string leaves both flows untouched.
 */
package app.imagine.ui;

import com.mirator.aiart.ui.activity.ActivityViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ApplyThemeModeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the lambda's first argument, then read as a String in invokeSuspend.
     */
    public Object themeName;
    public final ActivityViewModel viewModel;
    /**
     * The full list of theme rows. Each update maps over this list, not over the items already in
     * bannerState, so the sheet's items become this list with the selection re-marked.
     */
    public final List themes;

    public ApplyThemeModeCoroutine(ActivityViewModel activityViewModel, List<AppThemeBottomSheetItem> list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = activityViewModel;
        this.themes = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each call yields a new instance that shares viewModel and themes but has its own
        // themeName, so separate launches never overwrite each other's choice.
        ApplyThemeModeCoroutine applyThemeModeCoroutine = new ApplyThemeModeCoroutine(this.viewModel, this.themes, continuation2);
        applyThemeModeCoroutine.themeName = obj;
        return applyThemeModeCoroutine;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to String, so any other type throws ClassCastException here.
        // The result of invokeSuspend is discarded and Unit returned, since the body completes
        // without suspending.
        ApplyThemeModeCoroutine applyThemeModeCoroutine = (ApplyThemeModeCoroutine) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        applyThemeModeCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure.
        ResultKt.throwOnFailure(obj);
        String str = (String) this.themeName;
        // A null themeName makes this string switch throw NullPointerException.
        switch (str) {
            case "Light":
                if (str.equals("Light")) {
                    MutableStateFlow stateFlow = this.viewModel.bannerState;
                    Object value;
                    AppThemeBottomSheetState appThemeBottomSheetState;
                    ArrayList arrayList;
                    // Read, build, compareAndSet, retry. If another writer changes bannerState
                    // between getValue and compareAndSet, the loop rebuilds from the fresh value,
                    // so the old sheetVisible carried by copy is never stale.
                    do {
                        value = stateFlow.getValue();
                        appThemeBottomSheetState = (AppThemeBottomSheetState) value;
                        List list = this.themes;
                        Iterable iterable = (Iterable) list;
                        // Presizes to the theme count when themes is a Collection, otherwise to
                        // 10.
                        arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (AppThemeBottomSheetItem appThemeBottomSheetItem : (Iterable<AppThemeBottomSheetItem>) iterable) {
                            // For example, with rows titled Light, Dark and System and str Dark,
                            // the new flags are false, true and false.
                            arrayList.add(AppThemeBottomSheetItem.withSelected(appThemeBottomSheetItem, Intrinsics.areEqual(appThemeBottomSheetItem.title, str)));
                        }
                    } while (!stateFlow.compareAndSet(value, AppThemeBottomSheetState.copy(appThemeBottomSheetState, arrayList, false, 2)));
                    // A separate atomic update after bannerState, so an observer may briefly see
                    // the new selection with the old dark-mode value. The old value is only cast,
                    // so a value of any other type throws ClassCastException.
                    MutableStateFlow stateFlow2;
                    Object value2;
                    do {
                        stateFlow2 = this.viewModel.uiState;
                        value2 = stateFlow2.getValue();
                        ((ActivityUiState) value2).getClass();
                    } while (!stateFlow2.compareAndSet(value2, new ActivityUiState(Boxing.boxBoolean(false))));
                }
                break;
            case "Dark":
                if (str.equals("Dark")) {
                    // The same two updates as Light, but uiState gets isDarkMode true.
                    MutableStateFlow stateFlow3 = this.viewModel.bannerState;
                    Object value3;
                    AppThemeBottomSheetState appThemeBottomSheetState2;
                    ArrayList arrayList2;
                    do {
                        value3 = stateFlow3.getValue();
                        appThemeBottomSheetState2 = (AppThemeBottomSheetState) value3;
                        List list2 = this.themes;
                        Iterable iterable2 = (Iterable) list2;
                        arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                        for (AppThemeBottomSheetItem appThemeBottomSheetItem2 : (Iterable<AppThemeBottomSheetItem>) iterable2) {
                            arrayList2.add(AppThemeBottomSheetItem.withSelected(appThemeBottomSheetItem2, Intrinsics.areEqual(appThemeBottomSheetItem2.title, str)));
                        }
                    } while (!stateFlow3.compareAndSet(value3, AppThemeBottomSheetState.copy(appThemeBottomSheetState2, arrayList2, false, 2)));
                    MutableStateFlow stateFlow4;
                    Object value4;
                    do {
                        stateFlow4 = this.viewModel.uiState;
                        value4 = stateFlow4.getValue();
                        ((ActivityUiState) value4).getClass();
                    } while (!stateFlow4.compareAndSet(value4, new ActivityUiState(Boxing.boxBoolean(true))));
                }
                break;
            case "System":
                if (str.equals("System")) {
                    // The same two updates again, but uiState gets a null isDarkMode rather than a
                    // Boolean.
                    MutableStateFlow stateFlow5 = this.viewModel.bannerState;
                    Object value5;
                    AppThemeBottomSheetState appThemeBottomSheetState3;
                    ArrayList arrayList3;
                    do {
                        value5 = stateFlow5.getValue();
                        appThemeBottomSheetState3 = (AppThemeBottomSheetState) value5;
                        List list3 = this.themes;
                        Iterable iterable3 = (Iterable) list3;
                        arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                        for (AppThemeBottomSheetItem appThemeBottomSheetItem3 : (Iterable<AppThemeBottomSheetItem>) iterable3) {
                            arrayList3.add(AppThemeBottomSheetItem.withSelected(appThemeBottomSheetItem3, Intrinsics.areEqual(appThemeBottomSheetItem3.title, str)));
                        }
                    } while (!stateFlow5.compareAndSet(value5, AppThemeBottomSheetState.copy(appThemeBottomSheetState3, arrayList3, false, 2)));
                    MutableStateFlow stateFlow6;
                    Object value6;
                    do {
                        stateFlow6 = this.viewModel.uiState;
                        value6 = stateFlow6.getValue();
                        ((ActivityUiState) value6).getClass();
                    } while (!stateFlow6.compareAndSet(value6, new ActivityUiState(null)));
                }
                break;
        }
        // Returns Unit whether or not a case matched.
        return Unit.INSTANCE;
    }
}
