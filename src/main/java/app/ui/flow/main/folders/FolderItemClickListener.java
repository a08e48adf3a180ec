/*
 * Click handler for one folder row that passes the row's adapter position to the adapter's folder
 * click callback. The position is read at click time, not bind time, so it follows moves. While
 * the holder is unbound or updates are pending, the value is RecyclerView.NO_POSITION (-1), and
 * that -1 is passed on unchanged.
 */
package app.ui.flow.main.folders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class FolderItemClickListener implements View.OnClickListener {
    public final FoldersAdapter adapter;
    public final FoldersAdapter.FolderViewHolder holder;

    @Override
    public final void onClick(View view) {
        FoldersAdapter foldersAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(foldersAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        FoldersAdapter.FolderClickHandler folderClickHandler = foldersAdapter.clickHandler;
        int position = viewHolder.getAdapterPosition();
        folderClickHandler.listener.invoke(Integer.valueOf(position));
    }

    public FolderItemClickListener(FoldersAdapter foldersAdapter, FoldersAdapter.FolderViewHolder folderViewHolder) {
        this.adapter = foldersAdapter;
        this.holder = folderViewHolder;
    }
}
