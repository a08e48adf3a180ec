/*
 * Declares callbacks for the begin, update, finish and cancel stages of a scroll; the first three
 * receive x and y.
 */
package app.scroll;

public interface ScrollListener {

    void onScrollBegin(final float scrollX, final float scrollY);

    void onScrollUpdate(final float scrollX, final float scrollY);

    void onScrollFinish(final float scrollX, final float scrollY);

    void onScrollCancel();

}
