/*
 * Creates QCManagementAddPresenter objects; get and create each return a new presenter with
 * nothing injected yet.
 */
package com.vellevex.project.ui.activity.Oversee.mvp;

import dagger.internal.Factory;

public final class QCManagementAddPresenter_Factory implements Factory<QCManagementAddPresenter> {

  @Override
  public QCManagementAddPresenter get() {
    return create();
  }

  public static QCManagementAddPresenter create() {
    return new QCManagementAddPresenter();
  }
}
