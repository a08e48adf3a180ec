/*
 * An empty ViewModel with no state or methods of its own.
 */
package app.ui.flow.main.folders;

import androidx.lifecycle.ViewModel;

public final class FoldersViewModel extends ViewModel {
}
