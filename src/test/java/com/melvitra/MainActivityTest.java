/*
 * Drives MainActivity under Robolectric through its storage permission flow, its back-press exit
 * and its tab switching. Each test starts the activity through startMain, which resets the AppRule
 * fixture, grants permission first when asked to, and waits for the five fixture videos in that
 * case. A denied start is played out in order: nextDexter builds the DexterActivity that the
 * activity launched, answer feeds it one result for every permission, and permissionDialog checks
 * the dialog the activity keeps in its permissionDialog field. The tests read state through
 * MainViewModel's static LiveData fields, and the controller field lets a test drive the lifecycle
 * after setup.
 */
package com.melvitra;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import app.ui.flow.main.MainViewModel;

import com.karumi.dexter.DexterActivity;
import com.magic.helay.player.R;
import com.melvitra.ui.main.MainActivity;
import com.melvitra.ui.main.folders.FoldersFragment;
import com.melvitra.ui.main.videos.VideosFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/**
 * MainActivity's storage permission (through Dexter), back press and tabs. Every load a test
 * starts is awaited: a postValue on the static LiveData still pending when the test ends is lost
 * with the looper's queue and blocks that LiveData's later postValue calls in the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Kept from startMain so a test can run the activity through pause, stop and restart, as after
     * a visit to the system settings.
     */
    private ActivityController<MainActivity> controller;

    /**
     * Permission is granted before setup so it is already in place when the activity is created;
     * the wait for five items makes sure the load the start triggers has finished, as the class
     * comment requires.
     */
    private MainActivity startMain(boolean granted) {
        AppRule.reset(AppRule.VIDEOS);
        if (granted) {
            AppRule.grant();
        }
        controller = AppRule.track(Robolectric.buildActivity(MainActivity.class).setup());
        if (granted) {
            AppRule.waitFor(() -> MainViewModel.videoItems.getValue().size() == 5);
        }
        return controller.get();
    }

    /** Builds the DexterActivity the app just started; rationale is what the system answers for the permissions. */
    private static DexterActivity nextDexter(Activity main, boolean rationale) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees the
        // next launch; a second Dexter start is only found after a new request.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), intent.getComponent().getClassName());
        ShadowPackageManager packages = shadowOf(main.getPackageManager());
        // Both answers are set before the DexterActivity is built, so they are in place when its
        // permission request is handled.
        packages.setShouldShowRequestPermissionRationale(AppRule.READ, rationale);
        packages.setShouldShowRequestPermissionRationale(AppRule.WRITE, rationale);
        return Robolectric.buildActivity(DexterActivity.class, intent).setup().get();
    }

    /** Answers Dexter's system permission request with the same result for every permission. */
    private static void answer(DexterActivity dexter, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        // One result per requested permission, all filled with the same value, so a mixed answer
        // is never produced here.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Idling runs what the result posts to the main looper, such as the app's listener
        // reacting, before the finishing check.
        ShadowLooper.idleMainLooper();
        assertTrue(dexter.isFinishing());
    }

    /**
     * Checks that the dialog on screen is the activity's own permissionDialog, that it is showing,
     * that permissionGranted is false, and that the message and positive button match the given
     * string resources; the dialog is returned so the caller can click its buttons.
     */
    private static AlertDialog permissionDialog(MainActivity main, int message, int positive) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertSame(main.permissionDialog, dialog);
        assertTrue(dialog.isShowing());
        assertEquals(Boolean.FALSE, MainViewModel.permissionGranted.getValue());
        assertEquals(main.getString(message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(main.getString(positive), dialog.getButton(BUTTON_POSITIVE).getText().toString());
        return dialog;
    }

    @Test
    public void grantedPermissionPublishesTrueAndLoadsVideos() {
        MainActivity main = startMain(true);
        assertEquals(Boolean.TRUE, MainViewModel.permissionGranted.getValue());
        assertEquals(5, MainViewModel.videos.getValue().size());
        // With permission granted at start, no DexterActivity is launched and no dialog is shown.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void denialShowsDialogWhoseAllowAsksAgainUntilGranted() {
        MainActivity main = startMain(false);
        // With a rationale due, the app's listener must continue the request itself.
        answer(nextDexter(main, true), PERMISSION_DENIED);
        AlertDialog dialog = permissionDialog(main,
                R.string.permission_dialog_message_deny, R.string.permission_dialog_positive_button_text_deny);

        // Allow dismisses the dialog and starts a fresh Dexter request; this time no rationale is
        // due, and permission is granted before answering so the load it triggers can read the
        // videos.
        dialog.getButton(BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        DexterActivity again = nextDexter(main, false);
        AppRule.grant();
        answer(again, PERMISSION_GRANTED);
        AppRule.waitFor(() -> MainViewModel.videoItems.getValue().size() == 5);
        assertEquals(Boolean.TRUE, MainViewModel.permissionGranted.getValue());
        assertEquals(5, MainViewModel.videos.getValue().size());
    }

    @Test
    public void permanentDenialOpensSettingsAndExitEndsTheTask() {
        MainActivity main = startMain(false);
        answer(nextDexter(main, false), PERMISSION_DENIED);
        AlertDialog dialog = permissionDialog(main, R.string.permission_dialog_message_permanant_deny,
                R.string.permission_dialog_positive_button_text_permanant_deny);

        // For a permanent denial the positive button opens this app's details screen in the system
        // settings, started for result with request code 101.
        dialog.getButton(BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(Uri.fromParts("package", main.getPackageName(), null), settings.intent.getData());
        assertEquals(101, settings.requestCode);

        // Back from the settings still denied: the next start asks again, and Exit ends the task.
        controller.pause().stop().restart().start().resume();
        answer(nextDexter(main, false), PERMISSION_DENIED);
        dialog = permissionDialog(main, R.string.permission_dialog_message_permanant_deny,
                R.string.permission_dialog_positive_button_text_permanant_deny);
        assertFalse(main.isFinishing());
        // The negative button finishes the activity, which the earlier assertion shows had not
        // happened yet.
        dialog.getButton(BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backPressToastsFirstExitsOnSecondWithinTwoSecondsAndReArmsAfter() {
        MainActivity main = startMain(true);
        String tapAgain = main.getString(R.string.tap_again_to_exit_app);
        main.onBackPressed();
        assertEquals(tapAgain, ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        main.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());

        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        main.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(main.isFinishing());
    }

    @Test
    public void chipBarTabsReplaceEachOtherInTheNavHost() {
        MainActivity main = startMain(true);
        // The tabs live in the nav host's child manager, so that is where the shown fragment is
        // checked.
        FragmentManager nav = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager();
        main.findViewById(R.id.folders_menu_item).performClick();
        ShadowLooper.idleMainLooper();
        assertShows(nav, FoldersFragment.class);
        FoldersFragment folders = (FoldersFragment) nav.getPrimaryNavigationFragment();
        // The folders load started by the tab is awaited until its two folders arrive, so no
        // postValue is left pending when the test ends.
        AppRule.waitFor(() -> folders.foldersLiveData.getValue().size() == 2);
        main.findViewById(R.id.videos_menu_item).performClick();
        ShadowLooper.idleMainLooper();
        assertShows(nav, VideosFragment.class);
    }

    /**
     * One fragment and an empty back stack show that a tab replaces the previous one rather than
     * stacking on it.
     */
    private static void assertShows(FragmentManager nav, Class<?> tab) {
        assertTrue(tab.isInstance(nav.getPrimaryNavigationFragment()));
        assertEquals(1, nav.getFragments().size());
        assertEquals(0, nav.getBackStackEntryCount());
    }
}
