/*
 * Animates RecyclerView item removals and additions by sliding each item view horizontally by 1000
 * pixels over 500 ms. animateRemove and animateAdd only queue holders; runPendingAnimations starts
 * them and moves each holder into a running list. isRunning reports activity until all four lists
 * are empty. When the last animation ends, the RecyclerView's fixed-size flag is turned off again
 * and the adapter is told to rebind everything. Moves and changes are not animated.
 */
package com.vellevex.base.extra.animator;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.util.ArrayList;
import java.util.List;

public class FlyAnimator extends SimpleItemAnimator {

    /**
     * Kept so the animator can toggle setHasFixedSize and reach the adapter when animations
     * finish.
     */
    private RecyclerView recyclerView;

    /**
     * The two pending lists hold holders queued since the last runPendingAnimations; the next two
     * hold holders whose animation has started but not ended.
     */
    List<RecyclerView.ViewHolder> pendingRemovals;
    List<RecyclerView.ViewHolder> pendingAdditions;
    List<RecyclerView.ViewHolder> removeAnimations;
    List<RecyclerView.ViewHolder> addAnimations;

    public FlyAnimator(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        pendingRemovals = new ArrayList<>();
        pendingAdditions = new ArrayList<>();
        removeAnimations = new ArrayList<>();
        addAnimations = new ArrayList<>();
    }

    //删除动画
    private void runRemoveAnimation(final RecyclerView.ViewHolder holder) {
        removeAnimations.add(holder);
        // Moves the view from its own position to 1000 pixels to the right, with no vertical
        // movement.
        TranslateAnimation animation = new TranslateAnimation(0f, 1000f, 0f, 0f);
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                dispatchRemoveStarting(holder);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The holder leaves the running list before isRunning is checked, so the last
                // animation to end sees every list empty and runs the finish steps below.
                removeAnimations.remove(holder);
                dispatchRemoveFinished(holder);
                if (!isRunning()) {
                    dispatchAnimationsFinished();
                    recyclerView.setHasFixedSize(false);
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        holder.itemView.startAnimation(animation);
    }

    //添加动画
    private void runAddAnimation(final RecyclerView.ViewHolder holder) {
        addAnimations.add(holder);
        // Starts the view 1000 pixels to the right and slides it back to its own position.
        TranslateAnimation animation = new TranslateAnimation(1000f, 0f, 0f, 0f);
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                dispatchRemoveStarting(holder);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // As with removals, removing first lets isRunning turn false when this is the last
                // running animation.
                addAnimations.remove(holder);
                dispatchRemoveFinished(holder);
                if (!isRunning()) {
                    dispatchAnimationsFinished();
                    recyclerView.setHasFixedSize(false);
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        holder.itemView.startAnimation(animation);
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        pendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        return false;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        return false;
    }

    @Override
    public void runPendingAnimations() {
        // The fixed-size flag is on while animations run and is set back to false when the last
        // one ends.
        recyclerView.setHasFixedSize(true);
        recyclerView.invalidate();
        // The pending lists are cleared only after their loops, because runRemoveAnimation and
        // runAddAnimation add to the running lists, not to the pending ones. By then every holder
        // sits in a running list, so isRunning stays true.
        if (!pendingRemovals.isEmpty()) {
            for (RecyclerView.ViewHolder holder : pendingRemovals) {
                runRemoveAnimation(holder);
            }
            pendingRemovals.clear();
        }
        if (!pendingAdditions.isEmpty()) {
            for (RecyclerView.ViewHolder holder : pendingAdditions) {
                runAddAnimation(holder);
            }
            pendingAdditions.clear();
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {

    }

    @Override
    public void endAnimations() {

    }

    @Override
    public boolean isRunning() {
        // True while any of the four lists holds a holder, false only when all are empty.
        return !(pendingRemovals.isEmpty() && removeAnimations.isEmpty()
                &&
                pendingAdditions.isEmpty() && addAnimations.isEmpty());
    }
}
