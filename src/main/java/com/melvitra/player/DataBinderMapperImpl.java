/*
 * Turns an inflated layout's root view into its generated binding object for the data binding
 * framework, which also consults the mapper returned by collectDependencies. A static table turns
 * each layout resource id into a small local constant, and getDataBinder switches on that
 * constant. A match also requires the view's tag to equal the exact "layout/<name>_0" string for
 * that layout. Tag-based lookup and BR id conversion return fixed answers, and the multi-view
 * overload never builds a binding.
 */
package com.melvitra.player;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.magic.helay.player.R;

import app.databinding.ChipNavBarBinding;
import app.databinding.FileInfoDialogBinding;
import app.databinding.FolderItemBinding;
import app.databinding.FolderItemsFragmentBinding;
import app.databinding.FoldersVideosFragmentBinding;
import app.databinding.VideoItemBinding;
import app.databinding.VideoBottomSheetBinding;
import app.databinding.VideosFragmentBinding;

import androidx.databinding.DataBinderMapper;

import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FILEINFOALERTDIALOG = 2;

  private static final int LAYOUT_FOLDERITEM = 3;

  private static final int LAYOUT_FOLDERSFRAGMENT = 4;

  private static final int LAYOUT_FRAGMENTFOLDERSVIDEOS = 5;

  private static final int LAYOUT_VIDEOITEM = 6;

  private static final int LAYOUT_VIDEOITEMMORE = 7;

  private static final int LAYOUT_VIDEOSFRAGMENT = 8;

  /**
   * Values are the local constants 1 to 8, never 0, because SparseIntArray.get returns 0 for an
   * unknown key; getDataBinder relies on that to treat 0 as "not handled here".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    // The binding class chosen for a layout comes only from the switch below, not from this key's
    // name; activity_main, for example, yields a ChipNavBarBinding.
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.file_info_alert_dialog, LAYOUT_FILEINFOALERTDIALOG);
    layoutIds.put(R.layout.folder_item, LAYOUT_FOLDERITEM);
    layoutIds.put(R.layout.folders_fragment, LAYOUT_FOLDERSFRAGMENT);
    layoutIds.put(R.layout.fragment_folders_videos, LAYOUT_FRAGMENTFOLDERSVIDEOS);
    layoutIds.put(R.layout.video_item, LAYOUT_VIDEOITEM);
    layoutIds.put(R.layout.video_item_more_bottom_sheet, LAYOUT_VIDEOITEMMORE);
    layoutIds.put(R.layout.videos_fragment, LAYOUT_VIDEOSFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.video_item maps to 6, and an unregistered id maps to 0, which skips
    // straight to returning null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root has no tag is an error here rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares against one exact tag, so a tag with any other suffix, such as "_1",
      // throws IllegalArgumentException instead of falling back to null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ChipNavBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FILEINFOALERTDIALOG: {
          if("layout/file_info_alert_dialog_0".equals(tag)) {
            return new FileInfoDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for file_info_alert_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERITEM: {
          if("layout/folder_item_0".equals(tag)) {
            return new FolderItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for folder_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSFRAGMENT: {
          if("layout/folders_fragment_0".equals(tag)) {
            return new FolderItemsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for folders_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLDERSVIDEOS: {
          if("layout/fragment_folders_videos_0".equals(tag)) {
            return new FoldersVideosFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_folders_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOITEM: {
          if("layout/video_item_0".equals(tag)) {
            return new VideoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOITEMMORE: {
          if("layout/video_item_more_bottom_sheet_0".equals(tag)) {
            return new VideoBottomSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_item_more_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOSFRAGMENT: {
          if("layout/videos_fragment_0".equals(tag)) {
            return new VideosFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for videos_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from layoutIds, since every registered case either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the table lookup, so views[0] below is always
    // present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag throws; every other path through
      // this overload ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
