package com.melvitra.ui.main;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.databinding.ViewDataBinding;

import app.data.media.model.MediaItem;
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

import g.a.a.l;
import g.a.f0;
import g.a.u0;
import g.a.y;

import i.b.c.d;
import i.b.c.g_2;
import i.b.c.o;
import i.n.b.c0;
import i.n.b.m;
import i.p.a0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import k.k.f;
import k.m.c.h_2;

/**
 * Hosts the navigation bar, asks for storage permission while no videos are loaded, and requires a
 * second back press to exit.
 */
public final class MainActivity extends g_2 implements y {

    public static final int DEFAULT_VALUE;

    public BaseChipNavBinding binding;
    public MainViewModel viewModel;
    public u0 job;
    public d permissionDialog;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public f h() {
        // Combines the dispatcher with the activity's job. job is assigned in onCreate, and
        // without it this throws instead of returning.
        f0 dispatchers = f0.c;
        k.k.a dispatcher = l.b_3;
        u0 job = this.job;
        if (job != null) {
            return dispatcher.plus(job);
        }
        h_2.i("job");
        throw null;
    }

    @Override
    public void onBackPressed() {
        Object checkItemsCountOfVisibleNav;
        // Entries are counted from the nav host's child manager, and only a count of 0 allows the
        // exit confirmation. A missing host or manager yields null and skips to the final call.
        m navHostFragment = p().H(R.id.nav_host_fragment);
        if (navHostFragment != null) {
            c0 childManager = navHostFragment.k();
            if(childManager != null){
                ArrayList<i.n.b.a> backStack = childManager.d;
                checkItemsCountOfVisibleNav = backStack != null ? backStack.size() : 0;
            }else{
                checkItemsCountOfVisibleNav = null;
            }

        } else {
            checkItemsCountOfVisibleNav = null;
        }
        if (checkItemsCountOfVisibleNav != null && ((Integer) checkItemsCountOfVisibleNav).intValue() == 0) {
            Boolean backPressedOnce;
            MainViewModel mainViewModel = this.viewModel;
            if (mainViewModel == null) {
                backPressedOnce = null;
            } else {
                backPressedOnce = mainViewModel.backPressedOnce;
            }
            h_2.c(backPressedOnce);
            // A second press while the flag is still set skips the selection check and the toast
            // and goes to the final call.
            if (!backPressedOnce) {
                m currentNavHostFragment = p().H(R.id.nav_host_fragment);
                c0 childManager2 = currentNavHostFragment == null ? null : currentNavHostFragment.k();
                List<m> fragments;
                if (childManager2 == null) {
                    fragments = null;
                } else {
                    Collection collection = childManager2.L();
                    if(collection != null){
                        h_2.e((Iterable<? extends Object>) collection, "$this$reversed");
                        // Collections of zero or one element are copied as they are. Longer ones
                        // are reversed so the loop starts from the end of L()'s collection.
                        if (collection.size() <= 1) {
                            fragments = k.j.c.f((Iterable) collection);
                        } else {
                            List mutableList = k.j.c.h((Iterable) collection);
                            h_2.e(mutableList, "$this$reverse");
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
                    if (fragments != null) {
                        Iterator<m> it = fragments.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break loop_1;
                            }
                            Object next = it.next();
                            if (next instanceof VideosFragment) {
                                VideosFragment item = (VideosFragment) next;
                                j.i.a.y.a selectExtension = item.selectExtension;
                                if (selectExtension == null) {
                                    h_2.i("selectExtension");
                                    throw null;
                                }
                                int count = ((i.e.c) selectExtension.m()).n;
                                // A non-empty selection consumes the press. The selection is
                                // cleared, the UI is refreshed, and the exit flag stays unset.
                                if (count > 0) {
                                    j.i.a.y.a<VideoItem> currentSelectExtension = item.selectExtension;
                                    if (currentSelectExtension == null) {
                                        h_2.i("selectExtension");
                                        throw null;
                                    }
                                    currentSelectExtension.k();
                                    item.updateSelectionUi();
                                    return;
                                }
                                // A videos fragment with no selection ends the search, and later
                                // fragments are not examined.
                                break loop_1;
                            }
                        }
                    }
                }
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this, R.string.tap_again_to_exit_app, 0).show();
                MainViewModel mainViewModel2 = this.viewModel;
                h_2.c(mainViewModel2);
                mainViewModel2.backPressedOnce = true;
                // The flag is set before posting. ClearFlagRunnable runs on the main looper after
                // 2 * 1000 = 2000 ms, which bounds the window for the second press.
                new Handler(Looper.getMainLooper()).postDelayed(new ClearFlagRunnable(this), ((long) 2) * 1000);
                return;
            }
        }
        l_2.b();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The job is created first so that h() and onDestroy find it set.
        this.job = j.g.a.b.a((u0) null, 1, (Object) null);
        LayoutInflater layoutInflater = getLayoutInflater();
        BaseChipNavBinding inflate = (BaseChipNavBinding) ViewDataBinding.f(layoutInflater, R.layout.activity_main, null, false, null);
        this.binding = inflate;
        h_2.c(inflate);
        setContentView(inflate.h);
        this.viewModel = (MainViewModel) new a0(this).a(MainViewModel.class);
        BaseChipNavBinding baseChipNavBinding = this.binding;
        h_2.c(baseChipNavBinding);
        baseChipNavBinding.navigationBar.q(R.id.videos_menu_item, true, true);
        baseChipNavBinding.navigationBar.setOnItemSelectedListener(new NavigationItemListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Permission is requested on every start while the video list is empty, not just the
        // first. The list itself must be non-null.
        List<MediaItem> list = MainViewModel.videos.d();
        h_2.c(list);
        if (list.size() == 0) {
            requestStoragePermission();
        }
    }

    public final void showPermissionDialog(String message, String positiveButtonText, boolean canRequestAgain) {
        h_2.e(message, "message");
        h_2.e(positiveButtonText, "positiveButtonText");
        // At most one dialog exists at a time: while permissionDialog is set, later calls do
        // nothing. It is reset to null only when read permission is granted.
        if (this.permissionDialog != null) {
            return;
        }
        d.a builder = new d.a(this, R.style.AlertDialogStyle);
        builder.setTitle(Html.fromHtml(new StringBuilder("<font color='").append(getResources().getColor(R.color.color_primary))
                .append("'>").append(getResources().getString(R.string.permission_dialog_title)).append("</font>")
                .toString()));
        AlertController.b params = builder.a;
        params.f = message;
        // canRequestAgain goes to the positive button's listener and is false after a permanent
        // denial.
        PermissionDialogListener positiveListener = new PermissionDialogListener(canRequestAgain, this);
        params.g = positiveButtonText;
        params.h = positiveListener;
        builder.setNegativeButton(R.string.permission_dialog_negative_button, new ExitDialogListener(this));
        d dialog = builder.create();
        this.permissionDialog = dialog;
        h_2.c(dialog);
        // Tapping outside does not close the dialog, so the user must pick a button.
        dialog.setCanceledOnTouchOutside(false);
        Dialog shownDialog = this.permissionDialog;
        h_2.c(shownDialog);
        shownDialog.show();
    }

    public final void requestStoragePermission() {
        MultiplePermissionsListener listener = new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                h_2.e(report, "report");
                Iterable grantedPermissionResponses = report.getGrantedPermissionResponses();
                h_2.d(grantedPermissionResponses, "report.grantedPermissionResponses");
                MainActivity activity = MainActivity.this;
                for (PermissionGrantedResponse response : (Iterable<PermissionGrantedResponse>) grantedPermissionResponses) {
                    // Only READ_EXTERNAL_STORAGE decides the outcome, even though WRITE is
                    // requested too. A grant publishes TRUE, closes any dialog, and returns before
                    // denials are examined.
                    if (h_2.a(response.getPermissionName(), "android.permission.READ_EXTERNAL_STORAGE")) {
                        MainViewModel.permissionGranted.i(Boolean.TRUE);
                        o dialog = activity.permissionDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        activity.permissionDialog = null;
                        return;
                    }
                }
                Iterable deniedPermissionResponses = report.getDeniedPermissionResponses();
                h_2.d(deniedPermissionResponses, "report.deniedPermissionResponses");
                MainActivity deniedActivity = MainActivity.this;
                for (PermissionDeniedResponse response : (Iterable<PermissionDeniedResponse>) deniedPermissionResponses) {
                    if (h_2.a(response.getPermissionName(), "android.permission.READ_EXTERNAL_STORAGE")) {
                        MainViewModel.permissionGranted.i(Boolean.FALSE);
                        String message;
                        String positiveButtonText;
                        boolean canRequestAgain;
                        // A permanent denial gets its own texts and canRequestAgain false, since
                        // the system no longer shows its own prompt for it.
                        if (response.isPermanentlyDenied()) {
                            message = deniedActivity.getResources()
                                    .getString(R.string.permission_dialog_message_permanant_deny);
                            h_2.d(message, "resources.getString(R.string.permission_dialog_message_permanant_deny)");
                            positiveButtonText = deniedActivity.getResources()
                                    .getString(R.string.permission_dialog_positive_button_text_permanant_deny);
                            h_2.d(positiveButtonText,
                                    "resources.getString(R.string.permission_dialog_positive_button_text_permanant_deny)");
                            canRequestAgain = false;
                        } else {
                            message = deniedActivity.getResources().getString(R.string.permission_dialog_message_deny);
                            h_2.d(message, "resources.getString(R.string.permission_dialog_message_deny)");
                            positiveButtonText = deniedActivity.getResources()
                                    .getString(R.string.permission_dialog_positive_button_text_deny);
                            h_2.d(positiveButtonText, "resources.getString(R.string.permission_dialog_positive_button_text_deny)");
                            canRequestAgain = true;
                        }
                        // Repeated denials hit the guard in showPermissionDialog, so an open
                        // dialog is never replaced. If READ is in neither list, nothing is shown.
                        deniedActivity.showPermissionDialog(message, positiveButtonText, canRequestAgain);
                    }
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                h_2.e(permissions, "permissions");
                h_2.e(token, "token");
                // No rationale UI is shown, and the request goes straight on to the system prompt.
                token.continuePermissionRequest();
            }
        };
        Dexter.withContext(this)
                .withPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE").withListener(listener).check();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The job set in onCreate is passed to j.g.a.b.i here. If it was never set, this throws.
        u0 u0 = this.job;
        if (u0 != null) {
            j.g.a.b.i(u0, null, 1, null);
        } else {
            h_2.i("job");
            throw null;
        }
    }
}
