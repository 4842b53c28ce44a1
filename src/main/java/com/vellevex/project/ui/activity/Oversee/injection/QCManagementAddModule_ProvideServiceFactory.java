/*
 * Supplies QCManagementAddContract.Model. provideService passes the given QCManagementAddMod to
 * the module's provideModel and returns that mod, and get creates a new module and a new mod on
 * every call.
 */
package com.vellevex.project.ui.activity.Oversee.injection;

import com.vellevex.project.ui.activity.Oversee.mvp.QCManagementAddContract;
import com.vellevex.project.ui.activity.Oversee.mvp.QCManagementAddMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QCManagementAddModule_ProvideServiceFactory implements Factory<QCManagementAddContract.Model> {

  @Override
  public QCManagementAddContract.Model get() {
    return provideService(new QCManagementAddModule(), new QCManagementAddMod());
  }

  public static QCManagementAddContract.Model provideService(QCManagementAddModule instance, QCManagementAddMod qCManagementAddMod) {
     instance.provideModel(qCManagementAddMod);
     // A null mod throws NullPointerException with this message; otherwise the argument object
     // itself is returned.
     return Preconditions.checkNotNull(qCManagementAddMod,
         "Cannot return null from a non-@Nullable @Provides method");
  }
}
