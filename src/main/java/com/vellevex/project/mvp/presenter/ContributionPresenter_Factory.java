/*
 * Supplies ContributionPresenter for injection; get() calls create(), which builds a new presenter
 * with no arguments each time.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class ContributionPresenter_Factory implements Factory<ContributionPresenter> {
  @Override
  public ContributionPresenter get() {
    return create();
  }

  public static ContributionPresenter create() {
    return new ContributionPresenter();
  }
}
