/*
 * Supplies Dagger with RelationCloudPresenter objects; get() and the static newInstance() each
 * build a new one without arguments.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class RelationCloudPresenter_Factory implements Factory<RelationCloudPresenter> {
  @Override
  public RelationCloudPresenter get() {
    return newInstance();
  }

  public static RelationCloudPresenter newInstance() {
    return new RelationCloudPresenter();
  }
}
