/*
 * Draws three copies of one icon in a row and plays a looping five-stage fade: the icons light up
 * one after another and then go out in the same order, beside a text view that shows a count of
 * seconds as a plural string. Each stage is a CycleAnimator that runs 0 to 1 over a fifth of
 * cycleDuration. Its start callback snaps the three alphas to fixed values, its update callback
 * fades one or two icons, and its end callback starts the next stage, with stage 5 starting stage
 * 1 again. resetIcons stops the loop by cancelling every stage and hiding all icons. The setters
 * update the inflated child views and record the value in the matching public field.
 */
package com.melvitra.player.dtpv.youtube.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Consumer;

import com.magic.helay.player.R;

public final class SecondsView extends ConstraintLayout {
    /**
     * Full length of one five-stage loop in milliseconds. The initializer runs before the
     * constructor body, so each CycleAnimator built there reads 750 and gets 750 / 5 = 150 ms per
     * stage.
     */
    public long cycleDuration = 750L;
    /**
     * seconds, forward and icon only record what their setters last received. The constructor does
     * not call the setters, so these defaults are never pushed to the views.
     */
    public int seconds = 0;
    public boolean forward = true;
    public int icon = R.drawable.ic_play_triangle;

    /**
     * The stages run in order 1 to 5 and then back to 1. Each is a CycleAnimator, so cancelling
     * one through resetIcons stops the chain at that stage.
     */
    public final ValueAnimator stage1Animator;
    public final ValueAnimator stage2Animator;
    public final ValueAnimator stage3Animator;
    public final ValueAnimator stage4Animator;
    public final ValueAnimator stage5Animator;

    /**
     * Call this to stop the loop. Cancel marks each animator as cancelled before its end callback
     * fires, so no stage starts the next one. The alphas are then zeroed because a cancelled stage
     * leaves its icons at whatever fade level it had reached.
     */
    public final void resetIcons() {

        stage1Animator.cancel();
        stage2Animator.cancel();
        stage3Animator.cancel();
        stage4Animator.cancel();
        stage5Animator.cancel();
        findViewById(R.id.icon_1).setAlpha(0.0F);
        findViewById(R.id.icon_2).setAlpha(0.0F);
        findViewById(R.id.icon_3).setAlpha(0.0F);
    }


    public SecondsView( Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout's children become children of this view. Every
        // findViewById for the icons, tv_seconds and triangle_container depends on this inflation
        // running first.
        inflater.inflate(R.layout.yt_seconds_view, this, true);
        // The five stages chain into each other, each one starting the next when it ends.
        stage1Animator = new CycleAnimator(new Runnable() {

            @Override
            public void run() {
                // Stage 1 begins with all three icons hidden, and its update then brings icon_1
                // from 0 to 1.
                SecondsView.this.findViewById(R.id.icon_1).setAlpha(0.0F);
                SecondsView.this.findViewById(R.id.icon_2).setAlpha(0.0F);
                SecondsView.this.findViewById(R.id.icon_3).setAlpha(0.0F);
            }


        }, new Consumer<Float>() {

            @Override
            public void accept(Float alpha) {
                SecondsView.this.findViewById(R.id.icon_1).setAlpha(alpha);
            }


        }, new Runnable() {

            @Override
            public void run() {
                // stage2Animator is a final field that is assigned later in this constructor. It
                // is read only when stage 1 ends, which is after construction has finished.
                stage2Animator.start();
            }

        });
        stage2Animator = new CycleAnimator(new Runnable() {

            @Override
            public void run() {
                // Stage 2 snaps to the state stage 1 ended in, with only the first icon lit, and
                // fades icon_2 in.
                SecondsView.this.findViewById(R.id.icon_1).setAlpha(1.0F);
                SecondsView.this.findViewById(R.id.icon_2).setAlpha(0.0F);
                SecondsView.this.findViewById(R.id.icon_3).setAlpha(0.0F);
            }


        }, new Consumer<Float>() {

            @Override
            public void accept(Float alpha) {
                SecondsView.this.findViewById(R.id.icon_2).setAlpha(alpha);
            }


        }, new Runnable() {

            @Override
            public void run() {
                stage3Animator.start();
            }

        });
        stage3Animator = new CycleAnimator(new Runnable() {

            @Override
            public void run() {
                // Stage 3 starts with the first two icons lit. Its update fades icon_3 in while
                // icon_1 fades out.
                SecondsView.this.findViewById(R.id.icon_1).setAlpha(1.0F);
                SecondsView.this.findViewById(R.id.icon_2).setAlpha(1.0F);
                SecondsView.this.findViewById(R.id.icon_3).setAlpha(0.0F);
            }


        }, new Consumer<Float>() {

            @Override
            public void accept(Float alpha) {
                // icon_1 takes 1 minus icon_3's alpha from the previous frame, because it is read
                // before icon_3 is set on the next statement. If the last value was 0.4 and this
                // one is 0.6, icon_1 goes to 0.6 and icon_3 goes to 0.6.
                SecondsView.this.findViewById(R.id.icon_1).setAlpha(1.0F - SecondsView.this.findViewById(R.id.icon_3).getAlpha());
                SecondsView.this.findViewById(R.id.icon_3).setAlpha(alpha);
            }


        }, new Runnable() {

            @Override
            public void run() {
                stage4Animator.start();
            }

        });
        stage4Animator = new CycleAnimator(new Runnable() {

            @Override
            public void run() {
                // Stage 4 starts with icon_1 out and icons 2 and 3 lit, then fades icon_2 out as 1
                // minus the animated value.
                SecondsView.this.findViewById(R.id.icon_1).setAlpha(0.0F);
                SecondsView.this.findViewById(R.id.icon_2).setAlpha(1.0F);
                SecondsView.this.findViewById(R.id.icon_3).setAlpha(1.0F);
            }


        }, new Consumer<Float>() {

            @Override
            public void accept(Float alpha) {
                SecondsView.this.findViewById(R.id.icon_2).setAlpha(1.0F - alpha);
            }


        }, new Runnable() {

            @Override
            public void run() {
                stage5Animator.start();
            }


        });
        stage5Animator = new CycleAnimator(new Runnable() {

            @Override
            public void run() {
                // Stage 5 leaves only icon_3 lit and fades it out, so every icon is dark before
                // stage 1 begins again.
                SecondsView.this.findViewById(R.id.icon_1).setAlpha(0.0F);
                SecondsView.this.findViewById(R.id.icon_2).setAlpha(0.0F);
                SecondsView.this.findViewById(R.id.icon_3).setAlpha(1.0F);
            }

        }, new Consumer<Float>() {

            @Override
            public void accept(Float alpha) {
                SecondsView.this.findViewById(R.id.icon_3).setAlpha(1.0F - alpha);
            }

        }, new Runnable() {

            @Override
            public void run() {
                // Restarting stage 1 closes the loop, so the animation repeats until resetIcons
                // cancels it.
                stage1Animator.start();
            }


        });

    }

    public final long getCycleDuration() {
        return cycleDuration;
    }

    public final int getIcon() {
        return icon;
    }

    public final int getSeconds() {
        return seconds;
    }

    public final TextView getTextView() {
        // The view is looked up on every call rather than held in a field.
        return (TextView) findViewById(R.id.tv_seconds);
    }

    public final void setCycleDuration(long cycleDuration) {
        ValueAnimator animator = stage1Animator;
        // Integer division spreads the cycle evenly over the five stages and drops any remainder.
        // For example, 1000 gives 200 ms per stage, and 752 gives 150 ms, five of which make 750.
        long stageDuration = cycleDuration / 5;
        animator.setDuration(stageDuration);
        stage2Animator.setDuration(stageDuration);
        stage3Animator.setDuration(stageDuration);
        stage4Animator.setDuration(stageDuration);
        stage5Animator.setDuration(stageDuration);
        // The undivided value is stored, so getCycleDuration returns what was passed rather than
        // the stage length.
        this.cycleDuration = cycleDuration;
    }

    /**
     * Rotating the whole triangle container by 180 degrees turns the row of icons to face the
     * other way; false selects 180.
     */
    public final void setForward(boolean forward) {
        ((LinearLayout) this.findViewById(R.id.triangle_container)).setRotation(forward ? 0.0F : 180.0F);
        this.forward = forward;
    }

    public final void setIcon(int icon) {
        // Only positive ids are applied to the three icons. Zero or a negative id leaves the
        // current images in place but is still stored in the icon field.
        if (icon > 0) {
            ((ImageView) this.findViewById(R.id.icon_1)).setImageResource(icon);
            ((ImageView) this.findViewById(R.id.icon_2)).setImageResource(icon);
            ((ImageView) this.findViewById(R.id.icon_3)).setImageResource(icon);
        }

        this.icon = icon;
    }

    /**
     * seconds chooses the plural form and also fills the string's format argument.
     */
    public final void setSeconds(int seconds) {
        ((TextView) this.findViewById(R.id.tv_seconds)).setText(this.getContext().getResources().getQuantityString(R.plurals.quick_seek_x_second, seconds, seconds));
        this.seconds = seconds;
    }

    /**
     * This is a non-static inner class, so each instance reads the enclosing view's cycleDuration
     * when it is built. Later changes reach it only through setCycleDuration.
     */
    public final class CycleAnimator extends ValueAnimator {
        /** Set by cancel, which also ends the animator: a cancelled stage starts no next stage. */
        private boolean canceled;

        public CycleAnimator ( Runnable onStart, final Consumer<Float> onUpdate, final Runnable onEnd) {
            this.setDuration(getCycleDuration() / 5);
            // Every stage animates from 0 to 1. Stages that fade an icon out use 1 minus the
            // value.
            this.setFloatValues(0.0F, 1.0F);
            this.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The boxed Float is passed straight to the stage's update callback.
                    onUpdate.accept((Float) animation.getAnimatedValue());
                }

            });
            this.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    // A cancel is followed by this end callback, and here it skips starting the
                    // next stage.
                    if (canceled) return;
                    onEnd.run();
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    // Clearing the flag at start lets a stage that was cancelled earlier chain
                    // normally once it is started again.
                    canceled = false;
                    onStart.run();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    canceled = true;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    /** no op**/
                }

            });
        }

    }

}
