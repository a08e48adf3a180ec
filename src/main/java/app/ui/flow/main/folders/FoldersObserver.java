package app.ui.flow.main.folders;

import com.melvitra.ui.main.folders.FoldersFragment;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Watches the folder list and starts a LoadFoldersTask for each new value.
 */
public final class FoldersObserver implements Observer {
    public final /* synthetic */ FoldersFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        FoldersFragment foldersFragment = this.fragment;
        List list = (List) obj;
        int classInit = FoldersFragment.a0;
        Intrinsics.checkNotNullParameter(foldersFragment, "this$0");
        // Arguments 0 and 3 are passed as shown; the task receives the new list and the fragment.
        j.g.a.b.M(foldersFragment, null, 0, new LoadFoldersTask(list, foldersFragment, null), 3, null);
    }

    public FoldersObserver(FoldersFragment foldersFragment) {
        this.fragment = foldersFragment;
    }
}
