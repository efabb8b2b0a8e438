/*
 * Builds and launches a view animation from a BaseViewAnimator by collecting duration,
 * interpolator, pivot, repeat count and listeners through chained setters. Nothing reaches the
 * animator until animateView, which stores the target view and runs apply. apply prepares the
 * animator on that view, sets the pivot, pushes the timing, registers the listeners plus an
 * internal repeat listener, and starts playback. The started animator and view are returned
 * wrapped in an AnimatorController, which can later cancel the animation and restore the view.
 */
package com.zalterix.sdk.live.pull.animation;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

public class AnimatorBuilder {

	private List<AnimatorListener> listeners = new ArrayList<AnimatorListener>();
	private long duration = 1000; // 动画时长, 默认1000ms
	private long startDelay = 0; // 延迟执行, 默认0ms
	private boolean repeating = false; // 是否循环执行
	private long repeatCount = 0; // 给值说明repeating为true
	private Interpolator interpolator; // 插值器
	private BaseViewAnimator animator;
	private View view;
	/**
	 * Float.MAX_VALUE marks "not set", and apply then pivots around the centre of the measured
	 * size, so a view measured 200 wide gets pivotX 100.
	 */
	private float pivotX = Float.MAX_VALUE; // pivot point
	private float pivotY = Float.MAX_VALUE;

	public AnimatorBuilder(BaseViewAnimator animator) {
		this.animator = animator;
	}

	public AnimatorBuilder setDuration(long duration) {
		this.duration = duration;
		return this;
	}

	public AnimatorBuilder setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
		return this;
	}

	public AnimatorBuilder setPivot(float pivotX, float pivotY) {
		this.pivotX = pivotX;
		this.pivotY = pivotY;
		return this;
	}

	/**
	 * -1 means repeat forever, 0 turns repeating off, and a positive count also sets repeating;
	 * anything below -1 throws before any field changes.
	 */
	public AnimatorBuilder setRepeatCount(int repeatCount) {
		if (repeatCount < -1) {
			throw new RuntimeException("Can not be less than -1, -1 is infinite loop");
		}
		this.repeating = repeatCount != 0;
		this.repeatCount = repeatCount;
		return this;
	}

	public AnimatorBuilder addListener(AnimatorListener listener) {
		listeners.add(listener);
		return this;
	}

	// !!! Do not change the order, or you will get an error
	public AnimatorController animateView(View view) {
		// The view must be assigned before apply runs, because apply reads this.view for
		// preparing, pivoting and the controller.
		this.view = view;
		BaseViewAnimator animator = apply();
		return new AnimatorController(animator, this.view);
	}

	private BaseViewAnimator apply() {
		// prepare must come first: it resets the view's transform and builds the child animators,
		// which the later duration, interpolator and delay calls then act on.
		animator.prepare(view);

		// set pivot
		if (pivotX == Float.MAX_VALUE) {
			ViewCompat.setPivotX(view, view.getMeasuredWidth() / 2.0f);
		} else {
			view.setPivotX(pivotX);
		}
		if (pivotY == Float.MAX_VALUE) {
			ViewCompat.setPivotY(view, view.getMeasuredHeight() / 2.0f);
		} else {
			view.setPivotY(pivotY);
		}

		animator
				.setDuration(duration)
				.setInterpolator(interpolator)
				.setStartDelay2(startDelay);

		if (listeners.size() > 0) {
			for (AnimatorListener listener : listeners) {
				animator.addListener(listener);
			}
		}

		// set repeat listener
		if (repeating) {
			// Counts starts and restarts on each end until the count is reached. With repeatCount
			// 2 the first start makes startCount 1, and the end sees 1 < 2 and restarts. The
			// cloned set carries this same listener, so the second start makes it 2, and the end
			// sees 2 < 2 and stops after two plays. With -1 it restarts on every end.
			animator.addListener(new AnimatorListener() {

				private long startCount = 0;

				@Override
				public void onAnimationStart(Animator animation) {
					startCount++;
				}

				@Override
				public void onAnimationRepeat(Animator animation) {}

				@Override
				public void onAnimationEnd(Animator animation) {
					if (!repeating) {
						return;
					}
					if (repeatCount == -1 || startCount < repeatCount) {
						animator.restart();
					}
				}

				// Cancelling the set is followed by an end callback, so clearing repeating here
				// keeps onAnimationEnd from restarting. These are builder fields, so later
				// animateView calls on this builder will no longer repeat.
				@Override
				public void onAnimationCancel(Animator animation) {
					repeatCount = 0;
					repeating = false;
				}

			});
		}

		animator.start();
		return animator;
	}
	
	/**
	 * A no-op listener, so a subclass overrides only the callbacks it needs.
	 */
	static class SimpleAnimatorListener implements AnimatorListener {

		@Override
		public void onAnimationStart(Animator animation) {}

		@Override
		public void onAnimationRepeat(Animator animation) {}

		@Override
		public void onAnimationEnd(Animator animation) {}

		@Override
		public void onAnimationCancel(Animator animation) {}

	}
	
	/**
	 * Keeps the animator and view from one animateView call. Cancelling acts on whatever set the
	 * animator currently holds, including a clone made by a repeat.
	 */
	public class AnimatorController {
		
		private BaseViewAnimator animator;
		private View view;
		
		private AnimatorController(BaseViewAnimator animator, View view) {
			this.view = view;
			this.animator = animator;
		}
		
		public boolean isRunning() {
			return this.animator.isRunning();
		}
		
		/**
		 * Cancels the animation and returns the view to alpha 1, scale 1, and no translation or
		 * rotation.
		 */
		public void reset() {
			cancelAnimation(true);
		}

		public void cancelAnimation(boolean reset) {
			animator.cancel();
			if (reset) {
				animator.resetView(view);
			}
		}
		
	}
	
	/**
	 * A start-only callback, bridged to AnimatorListener by StartListenerAdapter.
	 */
	public interface AnimatorStartListener {
		void onStart(Animator animation);
	}

}
