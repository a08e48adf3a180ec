/*
 * The app's start command under Robolectric, the app's host here (see README "Start the app"):
 *   mvn -B -q test -Dtest=RunApp -Dcsv=stubs/videos.csv
 * Not a test of the suite (Surefire's default patterns skip the name). It seeds the MediaStore
 * stand-in from the CSV, grants storage permission, starts the launcher SplashScreenActivity,
 * follows it to MainActivity and prints what the screens show, every line read off the app's views:
 * the videos tab, the folders tab, then the first folder's videos.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.flow.main.MainViewModel;

import com.magic.helay.player.R;
import com.melvitra.ui.SplashScreenActivity;
import com.melvitra.ui.main.MainActivity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() {
        MediaStoreStandIn.register(System.getProperty("csv", "stubs/videos.csv"));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The videos tab loads once the permission is granted: it posts a new list, even an empty one.
        Object before = MainViewModel.videoItems.getValue();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> MainViewModel.videoItems.getValue() != before);
        RecyclerView videos = main.findViewById(R.id.video_items_recycler_view);
        waitFor(() -> videos.getAdapter().getItemCount() == MainViewModel.videoItems.getValue().size());
        print("Videos", videos, R.id.video_title_text_view, R.id.video_duration_text_view, R.id.video_size_text_view);

        Object foldersBefore = MainViewModel.folders.getValue();
        main.findViewById(R.id.bottom_nav_bar).findViewById(R.id.folders_menu_item).performClick();
        waitFor(() -> MainViewModel.folders.getValue() != foldersBefore);
        RecyclerView folders = main.findViewById(R.id.folder_items_recycler_view);
        waitFor(() -> folders.getAdapter().getItemCount() == MainViewModel.folders.getValue().size());
        print("Folders", folders, R.id.folder_title_text_view, R.id.folder_video_count_text_view);

        if (folders.getChildCount() > 0) {
            folders.getChildAt(0).performClick();
            waitFor(() -> main.findViewById(R.id.folders_video_items_recycler_view) != null);
            RecyclerView rows = main.findViewById(R.id.folders_video_items_recycler_view);
            int count = MainViewModel.folders.getValue().get(0).videos.size();
            waitFor(() -> rows.getAdapter().getItemCount() == count);
            Toolbar toolbar = main.findViewById(R.id.folders_videos_fragment_toolbar);
            print("Folder " + toolbar.getTitle(), rows, R.id.video_title_text_view, R.id.video_duration_text_view,
                    R.id.video_size_text_view);
        }
    }

    /** Lays the list out tall enough for every row, then prints "title (N):" and one line per row. */
    private static void print(String title, RecyclerView list, int... columns) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100_000);
        System.out.println(title + " (" + list.getChildCount() + "):");
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder line = new StringBuilder("  ");
            for (int column : columns) {
                TextView text = list.getChildAt(i).findViewById(column);
                line.append(line.length() > 2 ? " | " : "").append(text.getText());
            }
            System.out.println(line);
        }
    }

    /** Runs the main looper until the condition holds; the app's IO coroutines run on real threads. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in 20 s");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
