/*
 * Maps this module's data binding ids to names and layout ids, and lists the other module mappers
 * it depends on. Names come from FrameworkBrIds and layout ids from FrameworkLayoutIds. Both
 * getDataBinder overloads check the view tag only when viewTagIds holds a positive value for the
 * id, and then return null. Every method reads only static tables, so no call order is needed.
 */
package com.framework;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import frameworkids.FrameworkBrIds;
import frameworkids.FrameworkLayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Empty as constructed, and SparseIntArray.get yields 0 for absent keys, so the tag checks below
   * run only for ids later stored with a positive value.
   */
  public static final SparseIntArray viewTagIds = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 equals the three mappers added, and each call builds fresh instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new ai.prinolix.ads.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.prinolix.string_resources.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    return FrameworkBrIds.keys.get(localId);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int localId) {
    int tagId = viewTagIds.get(localId);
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
    Integer tmpVal = FrameworkLayoutIds.keys.get(tag);
    // A missing tag gives null, which becomes 0 here instead of being unboxed; an unknown tag
    // string and a null tag both return 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int localId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int tagId = viewTagIds.get(localId);
    if(tagId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
