/*
 * Routes taps on a timeline feed row to the feeds adapter's static handlers with the holder and
 * the bound item. Action 0 is the item click; every other value is the action click.
 */
package com.brimelio.english.Adapter;

import android.view.View;

import com.brimelio.english.Model.feeds.DataItem;

public final class TimelineFeedsClickListener implements View.OnClickListener {
   public final TimelineFeedsAdapter adapter;
   public final TimelineFeedsAdapter.ViewHolder holder;
   public final DataItem item;
   /**
    * Passed in directly by the single constructor rather than implied by argument order.
    */
   public final int action;

   public TimelineFeedsClickListener(TimelineFeedsAdapter adapter, TimelineFeedsAdapter.ViewHolder holder, DataItem item, int action) {
      this.action = action;
      this.adapter = adapter;
      this.holder = holder;
      this.item = item;
   }

   @Override
   public void onClick(View view) {
      switch(this.action) {
         case 0:
            TimelineFeedsAdapter.onFeedItemClick(this.adapter, this.holder, this.item, view);
            return;
         default:
            TimelineFeedsAdapter.onFeedItemActionClick(this.adapter, this.holder, this.item, view);
      }
   }
}
