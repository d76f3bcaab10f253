/*
 * Provides the data binding lookups for the gallery presentation module, resolving names through
 * GalleryBrIds and tags through GalleryLayoutIds. collectDependencies names four mappers,
 * including the framework one. Neither getDataBinder overload builds a binding: each returns null,
 * after requiring a view tag when viewTagIds has a positive entry for the id.
 */
package com.mirator.aiart.gallery.presentation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import galleryids.GalleryBrIds;
import galleryids.GalleryLayoutIds;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Empty when created. Because SparseIntArray.get returns 0 for missing keys, tag checks run only
   * for ids stored with a value above 0.
   */
  public static final SparseIntArray viewTagIds = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The four mappers match the capacity, and new instances are created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new ai.prinolix.ads.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.framework.DataBinderMapperImpl());
    result.add(new com.prinolix.string_resources.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    return GalleryBrIds.keys.get(localId);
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
    Integer tmpVal = GalleryLayoutIds.keys.get(tag);
    // For example, an unknown tag returns 0, the same result as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int localId) {
    // Returning here for a null or empty array keeps the views[0] access below in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int tagId = viewTagIds.get(localId);
    if(tagId > 0) {
      // Only the first view's tag matters, and later views are never checked.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
