/*
 * Maps layout resource ids and their root-view tags to binding classes for four layouts, and maps
 * binding-variable ids to names. The static layoutIds table turns a layout id into a local index
 * from 1 to 4. getDataBinder switches on that index, checks the root view's tag and constructs the
 * matching binding. getLayoutId goes the other way, from tag to layout id. The tag strings in both
 * methods must stay identical, or a lookup in one direction fails in the other.
 */
package com.quabedor.android.explorimmo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ArticleDetailBindingImpl;
import app.ui.binding.ArticleItemBindingImpl;
import app.ui.binding.VideoDetailBindingImpl;
import app.ui.binding.VideoItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for an absent key, so local indices start at 1 and 0 means the
   * layout is not handled here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.fragment_editorial_details, 1);
    layoutIds.put(R.layout.fragment_editorial_video_details, 2);
    layoutIds.put(R.layout.list_item_news, 3);
    layoutIds.put(R.layout.list_item_news_video, 4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // An unknown layout skips the tag check and returns null rather than throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_editorial_details_0".equals(tag)) {
            return new ArticleDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editorial_details is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_editorial_video_details_0".equals(tag)) {
            return new VideoDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editorial_video_details is invalid. Received: " + tag);
        }
        case  3: {
          // For example, a list_item_news view maps to index 3 and must carry the tag
          // "layout/list_item_news_0"; any other tag, even one from another layout here, throws
          // instead of building the wrong binding.
          if ("layout/list_item_news_0".equals(tag)) {
            return new ArticleItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_news is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/list_item_news_video_0".equals(tag)) {
            return new VideoItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_news_video is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays yield null. For a known layout only the first view's tag is checked,
    // and the method returns null whenever it does not throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unrecognised tag both return 0.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/fragment_editorial_details_0": return R.layout.fragment_editorial_details;
      case "layout/fragment_editorial_video_details_0": return R.layout.fragment_editorial_video_details;
      case "layout/list_item_news_0": return R.layout.list_item_news;
      case "layout/list_item_news_video_0": return R.layout.list_item_news_video;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Case labels require distinct compile-time BR constants; an id that is not listed returns
    // null.
    switch (localId) {
      case BR._all: return "_all";
      case BR.article: return "article";
      case BR.video: return "video";
    }
    return null;
  }
}
