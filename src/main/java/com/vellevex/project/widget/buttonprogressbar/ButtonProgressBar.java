package com.vellevex.project.widget.buttonprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A clickable bar that shows an upload's percent (DETERMINATE) or a running loader
 * (INDETERMINATE). mIsMenuOpen records whether the row's action buttons are shown.
 */
public class ButtonProgressBar extends ProgressBar {

  public enum Type {
    DETERMINATE, INDETERMINATE
  }

  private Type loaderType = Type.DETERMINATE;
  private boolean mIsMenuOpen = false;

  public ButtonProgressBar(Context context) {
    this(context, null);
  }

  public ButtonProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    setMax(100);
    setClickable(true);
  }

  public void setLoaderType(Type type) {
    loaderType = type;
  }

  /** Spins until stopLoader; only an INDETERMINATE bar has a loader to run. */
  public void startLoader() {
    if (loaderType == Type.INDETERMINATE) {
      setIndeterminate(true);
    }
  }

  public void stopLoader() {
    setIndeterminate(false);
  }

  /** Back to an empty bar with no loader running. */
  public void reset() {
    stopLoader();
    setProgress(0);
  }

  public boolean ismIsMenuOpen() {
    return mIsMenuOpen;
  }

  public void setmIsMenuOpen(boolean open) {
    mIsMenuOpen = open;
  }
}
