/*
 * Binds one RecyclerView from a fragment's layout into its recommendLiveItem field, and unbind
 * clears that field once, throwing on any later call.
 */
package com.selvono.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvono.kaoyanzhijia.R;

public class ReconmonLiveTempFragment_ViewBinding implements Unbinder {
  private ReconmonLiveTempFragment target;

  public ReconmonLiveTempFragment_ViewBinding(ReconmonLiveTempFragment target, View source) {
    this.target = target;

    // Binding stops with an error naming recommendLiveItem if the id is missing or the view is not
    // a RecyclerView.
    target.recommendLiveItem = Utils.findRequiredViewAsType(source, R.id.recommend_live_item, "field 'recommendLiveItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReconmonLiveTempFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the field, which is what makes a second unbind throw.
    this.target = null;

    target.recommendLiveItem = null;
  }
}
