/*
 * Supplies Dagger with RuleRegulationPresenter objects; get() and the static newInstance() each
 * build a new one without arguments.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class RuleRegulationPresenter_Factory implements Factory<RuleRegulationPresenter> {
  @Override
  public RuleRegulationPresenter get() {
    return newInstance();
  }

  public static RuleRegulationPresenter newInstance() {
    return new RuleRegulationPresenter();
  }
}
