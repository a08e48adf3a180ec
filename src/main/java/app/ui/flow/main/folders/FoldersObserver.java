/*
 * Observer that hands each new folder list, unchanged, to a LoadFoldersTask run as a coroutine of
 * the folders fragment. Every emission launches a separate task, and nothing here cancels earlier
 * ones.
 */
package app.ui.flow.main.folders;

import com.melvitra.ui.main.folders.FoldersFragment;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FoldersObserver implements Observer {
    public final FoldersFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        FoldersFragment foldersFragment = this.fragment;
        // Cast without a null check and passed to the task as it is.
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(foldersFragment, "this$0");
        // Launched in the fragment's scope; the task receives the new list and the fragment.
        BuildersKt.launch(foldersFragment, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadFoldersTask(list, foldersFragment).run(continuation));
    }

    public FoldersObserver(FoldersFragment foldersFragment) {
        this.fragment = foldersFragment;
    }
}
