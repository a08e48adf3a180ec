/*
 * Provides two static methods that take a nullable ScrollListener; one also takes horizontal and
 * vertical scroll positions as floats.
 */
package app.scroll;

import androidx.annotation.Nullable;

public final class ScrollDispatcher {

    public static void dispatchScroll(
            @Nullable final ScrollListener scrollListener,
            final float scrollX,
            final float scrollY
    ) {

    }


    public static void attachListener(@Nullable final ScrollListener listener) {
    }

}
