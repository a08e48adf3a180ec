/*
 * Hosts the main screen, a chip navigation bar above a navigation host, with state shared through
 * MainViewModel. onCreate creates the coroutine Job, inflates the data-bound layout, obtains the
 * view model and selects the videos tab; onStart asks for storage access while the shared video
 * list is empty. The Dexter listener writes the read-permission outcome to
 * MainViewModel.permissionGranted and, on denial, shows a single dialog whose buttons are handled
 * by PermissionDialogListener and ExitDialogListener. Back presses at the navigation root first
 * clear a video selection, then need a second press within two seconds to leave. The activity is
 * its own coroutine scope on the main dispatcher, bound to the Job that onDestroy cancels.
 */
package com.melvitra.ui.main;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.data.MediaItem;
import app.databinding.BaseChipNavBinding;
import app.ui.flow.main.ClearFlagRunnable;
import app.ui.flow.main.ExitDialogListener;
import app.ui.flow.main.MainViewModel;
import app.ui.flow.main.NavigationItemListener;
import app.ui.flow.main.PermissionDialogListener;
import app.videos.item.VideoItem;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.magic.helay.player.R;
import com.melvitra.ui.main.videos.VideosFragment;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import com.mikepenz.fastadapter.select.SelectExtension;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends AppCompatActivity implements CoroutineScope {

    /**
     * binding and viewModel are set in onCreate and stay null before it. The back-press path
     * throws through checkNotNull if viewModel is still null when it reads backPressedOnce.
     */
    public BaseChipNavBinding binding;
    public MainViewModel viewModel;
    public Job job;
    /**
     * This field is non-null while a permission dialog exists and guards against a second one. In
     * the shown code it is cleared only when read access is granted.
     */
    public AlertDialog permissionDialog;

    @Override
    public CoroutineContext getCoroutineContext() {
        // Coroutines launched in this scope run on the main thread as children of job, so
        // cancelling job in onDestroy cancels them.
        CoroutineContext dispatcher = Dispatchers.getMain();
        Job job = this.job;
        if (job != null) {
            return dispatcher.plus(job);
        }
        // Before onCreate sets job, this throws instead of returning a context.
        Intrinsics.throwUninitializedPropertyAccessException("job");
        throw null;
    }

    @Override
    public void onBackPressed() {
        Integer checkItemsCountOfVisibleNav;
        // The count comes from the navigation host's child fragment manager. Zero means nothing is
        // stacked inside the host; any other count, or a missing host, goes straight to
        // super.onBackPressed.
        Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (navHostFragment != null) {
            FragmentManager childManager = navHostFragment.getChildFragmentManager();
            if(childManager != null){
                checkItemsCountOfVisibleNav = childManager.getBackStackEntryCount();
            }else{
                checkItemsCountOfVisibleNav = null;
            }

        } else {
            checkItemsCountOfVisibleNav = null;
        }
        if (checkItemsCountOfVisibleNav != null && checkItemsCountOfVisibleNav == 0) {
            Boolean backPressedOnce;
            MainViewModel mainViewModel = this.viewModel;
            if (mainViewModel == null) {
                backPressedOnce = null;
            } else {
                backPressedOnce = mainViewModel.backPressedOnce;
            }
            // This throws if viewModel was never set. When backPressedOnce is already true the
            // code skips to super.onBackPressed, which is the second press that leaves.
            Intrinsics.checkNotNull(backPressedOnce);
            if (!backPressedOnce) {
                Fragment currentNavHostFragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                FragmentManager childManager2 = currentNavHostFragment == null ? null : currentNavHostFragment.getChildFragmentManager();
                List<Fragment> fragments;
                if (childManager2 == null) {
                    fragments = null;
                } else {
                    Collection collection = childManager2.getFragments();
                    if(collection != null){
                        Intrinsics.checkNotNullParameter(collection, "$this$reversed");
                        // Collections of zero or one element are copied as they are. Longer ones
                        // are reversed so the loop starts from the end of getFragments()'s collection.
                        if (collection.size() <= 1) {
                            fragments = CollectionsKt.toList(collection);
                        } else {
                            List mutableList = CollectionsKt.toMutableList(collection);
                            Intrinsics.checkNotNullParameter(mutableList, "$this$reverse");
                            Collections.reverse(mutableList);
                            fragments = mutableList;
                        }
                    } else {
                        fragments = null;
                    }

                }
                // Only the topmost videos fragment is checked: an active selection is cleared instead of exiting.
                loop_1:
                {
                    // Fragments that are not VideosFragment are skipped. The first VideosFragment
                    // found ends the search either way, and a null list goes straight to the
                    // toast.
                    if (fragments != null) {
                        Iterator<Fragment> it = fragments.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break loop_1;
                            }
                            Object next = it.next();
                            if (next instanceof VideosFragment) {
                                VideosFragment item = (VideosFragment) next;
                                SelectExtension<VideoItem> selectExtension = item.selectExtension;
                                // This throws if the fragment has not set up its selection
                                // extension yet.
                                if (selectExtension == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("selectExtension");
                                    throw null;
                                }
                                int count = selectExtension.getSelectedItems().size();
                                // For example, with three videos selected the first press
                                // deselects them all and leaves selection mode without a toast. A
                                // later press with none selected falls through to the toast and
                                // arms the exit.
                                if (count > 0) {
                                    SelectExtension<VideoItem> currentSelectExtension = item.selectExtension;
                                    if (currentSelectExtension == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("selectExtension");
                                        throw null;
                                    }
                                    currentSelectExtension.deselect();
                                    item.exitSelectionMode();
                                    return;
                                }
                                break loop_1;
                            }
                        }
                    }
                }
                // From here the first press at the root is only acknowledged; nothing closes.
                Toast.makeText(this, R.string.tap_again_to_exit_app, Toast.LENGTH_SHORT).show();
                MainViewModel mainViewModel2 = this.viewModel;
                Intrinsics.checkNotNull(mainViewModel2);
                mainViewModel2.backPressedOnce = true;
                // The flag is set before posting. ClearFlagRunnable runs on the main looper after
                // 2000 ms, which bounds the window for the second press.
                new Handler(Looper.getMainLooper()).postDelayed(new ClearFlagRunnable(this), 2000L);
                return;
            }
        }
        // Reached when something is stacked in the host, when there is no host, or on the second
        // press inside the window.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The job is created first so that getCoroutineContext() and onDestroy find it set.
        this.job = JobKt.Job(null);
        LayoutInflater layoutInflater = getLayoutInflater();
        // The layout is inflated with no parent and not attached. Its root then becomes the
        // content view, so binding must be set before chipNavigationBar is used below.
        BaseChipNavBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_main, null, false, null);
        this.binding = binding;
        Intrinsics.checkNotNull(binding);
        setContentView(binding.getRoot());
        // A ViewModelProvider scoped to this activity returns the same MainViewModel after a
        // configuration change, so backPressedOnce survives rotation.
        this.viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        BaseChipNavBinding baseChipNavBinding = this.binding;
        Intrinsics.checkNotNull(baseChipNavBinding);
        // The videos tab is marked selected at start-up, before the selection listener is
        // attached.
        baseChipNavBinding.chipNavigationBar.setItemSelected(R.id.videos_menu_item, true, true);
        baseChipNavBinding.chipNavigationBar.setOnItemSelectedListener(new NavigationItemListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // MainViewModel.videos is static, and its current value must be non-null here or
        // checkNotNull throws. Because this runs on every start, coming back with an empty list
        // asks again, while a list with any item skips the request.
        List<MediaItem> list = MainViewModel.videos.getValue();
        Intrinsics.checkNotNull(list);
        if (list.size() == 0) {
            requestStoragePermission();
        }
    }

    public final void showPermissionDialog(String message, String positiveButtonText, boolean canRequestAgain) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(positiveButtonText, "positiveButtonText");
        // Only one dialog exists at a time. While permissionDialog is set, later calls return
        // without changing the message or buttons.
        if (this.permissionDialog != null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        // The title is wrapped in an HTML font tag that carries the primary colour value and is
        // parsed with Html.fromHtml.
        builder.setTitle(Html.fromHtml(new StringBuilder("<font color='").append(getResources().getColor(R.color.color_primary))
                .append("'>").append(getResources().getString(R.string.permission_dialog_title)).append("</font>")
                .toString()));
        builder.setMessage(message);
        // canRequestAgain goes to the positive button's listener; it is false after a permanent
        // denial.
        PermissionDialogListener positiveListener = new PermissionDialogListener(canRequestAgain, this);
        builder.setPositiveButton(positiveButtonText, positiveListener);
        builder.setNegativeButton(R.string.permission_dialog_negative_button, new ExitDialogListener(this));
        AlertDialog dialog = builder.create();
        // The field is set before show, so a call made while this dialog is up hits the guard
        // above.
        this.permissionDialog = dialog;
        Intrinsics.checkNotNull(dialog);
        // A tap outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        Dialog shownDialog = this.permissionDialog;
        Intrinsics.checkNotNull(shownDialog);
        shownDialog.show();
    }

    public final void requestStoragePermission() {
        MultiplePermissionsListener listener = new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                Intrinsics.checkNotNullParameter(report, "report");
                // Granted responses are checked first. A granted read permission returns at once,
                // so the denied list is not examined.
                Iterable<PermissionGrantedResponse> grantedPermissionResponses = report.getGrantedPermissionResponses();
                Intrinsics.checkNotNullExpressionValue(grantedPermissionResponses, "report.grantedPermissionResponses");
                MainActivity activity = MainActivity.this;
                for (PermissionGrantedResponse response : grantedPermissionResponses) {
                    // Only READ_EXTERNAL_STORAGE drives the outcome. The write permission
                    // requested below is not looked at in either loop.
                    if (Intrinsics.areEqual(response.getPermissionName(), "android.permission.READ_EXTERNAL_STORAGE")) {
                        MainViewModel.permissionGranted.setValue(Boolean.TRUE);
                        AppCompatDialog dialog = activity.permissionDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Clearing the field lets a later denial show a fresh dialog.
                        activity.permissionDialog = null;
                        return;
                    }
                }
                Iterable<PermissionDeniedResponse> deniedPermissionResponses = report.getDeniedPermissionResponses();
                Intrinsics.checkNotNullExpressionValue(deniedPermissionResponses, "report.deniedPermissionResponses");
                MainActivity deniedActivity = MainActivity.this;
                for (PermissionDeniedResponse response : deniedPermissionResponses) {
                    if (Intrinsics.areEqual(response.getPermissionName(), "android.permission.READ_EXTERNAL_STORAGE")) {
                        // A denial records false before any dialog is shown.
                        MainViewModel.permissionGranted.setValue(Boolean.FALSE);
                        String message;
                        String positiveButtonText;
                        boolean canRequestAgain;
                        // A permanent denial picks its own texts and sets canRequestAgain to
                        // false. An ordinary denial picks the deny texts and sets it to true.
                        if (response.isPermanentlyDenied()) {
                            message = deniedActivity.getResources()
                                    .getString(R.string.permission_dialog_message_permanant_deny);
                            Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.permission_dialog_message_permanant_deny)");
                            positiveButtonText = deniedActivity.getResources()
                                    .getString(R.string.permission_dialog_positive_button_text_permanant_deny);
                            Intrinsics.checkNotNullExpressionValue(positiveButtonText,
                                    "resources.getString(R.string.permission_dialog_positive_button_text_permanant_deny)");
                            canRequestAgain = false;
                        } else {
                            message = deniedActivity.getResources().getString(R.string.permission_dialog_message_deny);
                            Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.permission_dialog_message_deny)");
                            positiveButtonText = deniedActivity.getResources()
                                    .getString(R.string.permission_dialog_positive_button_text_deny);
                            Intrinsics.checkNotNullExpressionValue(positiveButtonText, "resources.getString(R.string.permission_dialog_positive_button_text_deny)");
                            canRequestAgain = true;
                        }
                        // If a dialog is already open this call does nothing, so the earlier texts
                        // stay.
                        deniedActivity.showPermissionDialog(message, positiveButtonText, canRequestAgain);
                    }
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                Intrinsics.checkNotNullParameter(token, "token");
                // No rationale is shown; the request simply continues.
                token.continuePermissionRequest();
            }
        };
        // Read and write storage permissions are requested together, and the combined report goes
        // to the listener above.
        Dexter.withContext(this)
                .withPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE").withListener(listener).check();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The job set in onCreate is cancelled here. If it was never set, this throws.
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("job");
            throw null;
        }
    }
}
