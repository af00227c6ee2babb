package com.wellelor.valentineday.whatapp.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build.VERSION_CODES;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
  public SquareFrameLayout(Context context) {
    super(context);
  }

  public SquareFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(VERSION_CODES.LOLLIPOP)
  public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * The incoming modes (EXACTLY, AT_MOST, UNSPECIFIED) are ignored and only the sizes decide. For
   * example, 300 wide by 500 high gives an exact 300x300.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Constrain to parent by making our size the smaller of the width and height MeasureSpecs we were given
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);

    if (width == 0 && height == 0) {
      // If we haven't been given a size by our parent let our child decide how big it wants to be then be a square that big
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // The children have now been measured. The smaller side is kept so the result stays square,
      // e.g. 200x120 becomes 120x120.
      int size = Math.min(this.getMeasuredWidth(), this.getMeasuredHeight());
      this.setMeasuredDimension(size, size);
    }
    else {
      // One of our desired dimensions has been chosen for us so become a square that fits
      int measureSpec;
      // A zero on one axis means only the other size is usable. For example, width 0 and height
      // 400 gives 400x400.
      if (width == 0 || height == 0) {
        measureSpec = MeasureSpec.makeMeasureSpec(Math.max(width, height), MeasureSpec.EXACTLY);
      }
      else {
        measureSpec = MeasureSpec.makeMeasureSpec(Math.min(width, height), MeasureSpec.EXACTLY);
      }
      super.onMeasure(measureSpec, measureSpec);
    }
  }
}
