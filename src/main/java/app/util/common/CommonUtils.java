package app.util.common;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.format.Formatter;
import android.widget.TextView;

/**
 * The app's own small helpers for preferences, text views and dimensions.
 */
public final class CommonUtils {

    /**
     * Saves an int preference, e.g. the "SortOrder" code; apply() writes it in the background.
     */
    public static void putInt(SharedPreferences sharedPreferences, String key, int value) {
        // apply() returns at once, and a later read through the same preferences already sees the
        // new value.
        sharedPreferences.edit().putInt(key, value).apply();
    }

    /**
     * Shows the text in the view.
     */
    public static void setText(TextView textView, String text) {
        textView.setText(text);
    }

    /**
     * Shows a size in bytes as readable text in the view's locale, e.g. 1500000 gives "1.5 MB".
     */
    public static void setFileSize(TextView textView, long sizeBytes) {
        textView.setText(Formatter.formatFileSize(textView.getContext(), sizeBytes));
    }

    /**
     * Converts dp to pixels with the system display density; the fraction is dropped.
     */
    public static int dpToPx(int dp) {
        // Example: 10 dp at density 1.5 gives 15 px; 3 dp at 1.5 gives 4.5, truncated to 4.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
