package com.lm.leapacc.app.weight.viewpager;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import kotlin.jvm.internal.Intrinsics;

/**
 * A pager title view that keeps a minimum scale on top of the color transition of its parent.
 */
public final class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
   /**
    * Defaults to 0.7, which is 70% of full size.
    */
   public float minScale = 0.7F;

   public ScaleTransitionPagerTitleView(Context context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
   }

   public final float getMinScale() {
      return this.minScale;
   }

   public final void setMinScale(float minScale) {
      this.minScale = minScale;
   }
}
