/*
 * Serves the data binding lookups for the aiart module and gathers the widest dependency list,
 * pulling in the framework, tellavex, batch_upscale, melbera and gallery mappers. Names come from
 * AiArtBrIds and layout ids from AiArtLayoutIds. The getDataBinder overloads only demand a
 * non-null view tag when viewTagIds maps the id to a positive value, and then return null. All
 * state is static and read-only here, so calls may come in any order.
 */
package com.mirator.aiart;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import aiartids.AiArtBrIds;
import aiartids.AiArtLayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final SparseIntArray viewTagIds = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Eight mappers, matching the capacity. The tellavex and gallery mappers list the framework
    // mapper again in their own dependencies, so it is reachable more than once.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new ai.prinolix.ads.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.framework.DataBinderMapperImpl());
    result.add(new com.tellavex.presentation.DataBinderMapperImpl());
    result.add(new com.prinolix.batch_upscale.DataBinderMapperImpl());
    result.add(new com.prinolix.melbera.DataBinderMapperImpl());
    result.add(new com.prinolix.string_resources.DataBinderMapperImpl());
    result.add(new com.mirator.aiart.gallery.presentation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    return AiArtBrIds.keys.get(localId);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int localId) {
    int tagId = viewTagIds.get(localId);
    // With the table empty, get returns 0 and the check is skipped, so only a positive entry makes
    // a null tag throw.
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
    Integer tmpVal = AiArtLayoutIds.keys.get(tag);
    // A tag absent from AiArtLayoutIds yields null, mapped to 0 here as for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int localId) {
    // A null or empty array returns null before the tag table is read, so views[0] below is always
    // in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int tagId = viewTagIds.get(localId);
    if(tagId > 0) {
      // Only the first view's tag is checked, and the other views are not inspected.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
