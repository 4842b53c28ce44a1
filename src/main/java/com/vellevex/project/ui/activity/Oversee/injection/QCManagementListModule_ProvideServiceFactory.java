/*
 * Supplies QCManagementListContract.Model. provideService passes the given QCManagementListMod to
 * the module's provideModel and returns that same mod, while get builds a fresh module and mod
 * each time.
 */
package com.vellevex.project.ui.activity.Oversee.injection;

import com.vellevex.project.ui.activity.Oversee.mvp.QCManagementListContract;
import com.vellevex.project.ui.activity.Oversee.mvp.QCManagementListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QCManagementListModule_ProvideServiceFactory implements Factory<QCManagementListContract.Model> {

  @Override
  public QCManagementListContract.Model get() {
    return provideService(new QCManagementListModule(), new QCManagementListMod());
  }

  public static QCManagementListContract.Model provideService(QCManagementListModule instance, QCManagementListMod qCManagementListMod) {
     instance.provideModel(qCManagementListMod);
     // Throws NullPointerException with this message when the mod is null; otherwise returns the
     // argument itself.
     return Preconditions.checkNotNull(qCManagementListMod,
         "Cannot return null from a non-@Nullable @Provides method");
  }
}
