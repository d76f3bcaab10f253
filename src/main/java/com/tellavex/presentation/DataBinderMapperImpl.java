/*
 * Supplies the data binding lookups for the tellavex presentation module. Names resolve through
 * TextToImageBrIds and layout tags through TextToImageLayoutIds, with 0 for unknown or null tags.
 * Its five dependencies include the gallery mapper, which itself lists the framework mapper. Both
 * getDataBinder overloads return null, throwing first only when viewTagIds has a positive entry
 * for the id and the view tag is null.
 */
package com.tellavex.presentation;

import texttoimageids.TextToImageBrIds;
import texttoimageids.TextToImageLayoutIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Starts empty, so get returns 0 for every id unless a positive value is stored later.
   */
  public static final SparseIntArray viewTagIds = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Five mappers. The framework mapper appears both directly and among the gallery mapper's own
    // dependencies.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new ai.prinolix.ads.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.framework.DataBinderMapperImpl());
    result.add(new com.prinolix.string_resources.DataBinderMapperImpl());
    result.add(new com.mirator.aiart.gallery.presentation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    return TextToImageBrIds.keys.get(localId);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int localId) {
    int tagId = viewTagIds.get(localId);
    // With no entry, tagId is 0 and the tag check is skipped, and the method returns null either
    // way.
    if(tagId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = TextToImageLayoutIds.keys.get(tag);
    // A null lookup result becomes 0 rather than being unboxed, so an unknown tag never throws.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int localId) {
    // A null or empty array returns null before indexing, which keeps views[0] in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int tagId = viewTagIds.get(localId);
    if(tagId > 0) {
      // Only the first view's tag is checked.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
