/*
 * Creates QCManagementListPresenter objects; both get and create return a new, uninjected
 * presenter on each call.
 */
package com.vellevex.project.ui.activity.Oversee.mvp;

import dagger.internal.Factory;

public final class QCManagementListPresenter_Factory implements Factory<QCManagementListPresenter> {

  @Override
  public QCManagementListPresenter get() {
    return create();
  }

  public static QCManagementListPresenter create() {
    return new QCManagementListPresenter();
  }
}
