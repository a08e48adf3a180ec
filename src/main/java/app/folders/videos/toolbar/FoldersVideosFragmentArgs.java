/*
 * Holds the single required int argument "position" for a navigation destination in a string-keyed
 * map. fromBundle fills the map from a Bundle and getPosition reads the value back; equals,
 * hashCode and toString all go through that one value.
 */
package app.folders.videos.toolbar;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FoldersVideosFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  public FoldersVideosFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static FoldersVideosFragmentArgs fromBundle(Bundle bundle) {
    FoldersVideosFragmentArgs __result = new FoldersVideosFragmentArgs();
    bundle.setClassLoader(FoldersVideosFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("position")) {
      int position;
      position = bundle.getInt("position");
      __result.arguments.put("position", position);
    } else {
      throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getPosition() {
    // The stored Integer is unboxed, so on an instance made by the no-arg constructor, whose map
    // is empty, this throws NullPointerException.
    return (int) arguments.get("position");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FoldersVideosFragmentArgs that = (FoldersVideosFragmentArgs) object;
    if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
      return false;
    }
    if (getPosition() != that.getPosition()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For position 3 the hash is 31 * 1 + 3 = 34.
    result = 31 * result + getPosition();
    return result;
  }

  @Override
  public String toString() {
    return "FoldersVideosFragmentArgs{"
        + "position=" + getPosition()
        + "}";
  }
}
