/*
 * Builds CategoryPresenter for injection; get() calls newInstance(), which constructs a new
 * presenter without any dependencies.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
  @Override
  public CategoryPresenter get() {
    return newInstance();
  }

  public static CategoryPresenter newInstance() {
    return new CategoryPresenter();
  }
}
