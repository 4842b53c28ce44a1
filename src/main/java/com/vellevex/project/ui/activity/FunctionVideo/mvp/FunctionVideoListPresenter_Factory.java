/*
 * Supplies a new FunctionVideoListPresenter on every request, either through the Factory get
 * method or the static helper, without arguments.
 */
package com.vellevex.project.ui.activity.FunctionVideo.mvp;

import dagger.internal.Factory;

public final class FunctionVideoListPresenter_Factory implements Factory<FunctionVideoListPresenter> {
  @Override
  public FunctionVideoListPresenter get() {
    return new FunctionVideoListPresenter();
  }

  public static FunctionVideoListPresenter newFunctionVideoListPresenter() {
    return new FunctionVideoListPresenter();
  }
}
