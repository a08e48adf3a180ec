package app.videos.item;

import android.content.DialogInterface;

/**
 * A shared dialog button listener that does nothing, so the close button only dismisses the
 * dialog.
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener {
  public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

  public NoOpDialogListener() {}

  // Nothing to do when the close button is pressed.
  @Override
  public final void onClick(DialogInterface dialog, int which) {}
}
