package com.prinolix.avatar_me;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  // Maps layout ids to internal binding ids; a mapped layout needs a tagged root view
  public static final android.util.SparseIntArray layoutIdLookup;

  static {
    layoutIdLookup = new android.util.SparseIntArray(0);
  }

  @Override
  public final java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six module mappers added below, so the list never has to grow.
    java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(6);
    result.add(new ai.prinolix.ads.DataBinderMapperImpl());
    result.add(new ai.prinolix.analytics.DataBinderMapperImpl());
    result.add(new ai.prinolix.premium.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.framework.DataBinderMapperImpl());
    result.add(new com.lanbetec.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id not in the lookup, so unmapped layouts skip the tag
    // check and return null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
