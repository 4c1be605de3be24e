/*
 * Makes a ViewPager take the height of its tallest child instead of the height its parent offers,
 * so the pager can wrap its content.
 */
package com.lm.leapacc.app.weight.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class CustomViewPager extends ViewPager {
   public CustomViewPager(Context ctx, AttributeSet attr) {
      super(ctx, attr);
   }

   // Measures every child without a height limit and uses the tallest one as the pager's exact height.
   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int childCount = this.getChildCount();
      int index = 0;
      int maxHeight = 0;

      while(index < childCount) {
         View child = this.getChildAt(index);
         // A zero-size UNSPECIFIED spec lets each child report its natural height, whatever the
         // incoming heightMeasureSpec allows.
         child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
         int height = child.getMeasuredHeight();
         if (height > maxHeight) {
            maxHeight = height;
         }

         index++;
      }

      // With children 120 and 300 pixels tall the pager is measured at exactly 300; with no
      // children it becomes 0 tall.
      super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
   }
}
