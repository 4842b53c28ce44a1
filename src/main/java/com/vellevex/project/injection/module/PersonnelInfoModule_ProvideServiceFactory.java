/*
 * Supplies PersonnelInfoContract.Model. get allocates a new PersonnelInfoModule and
 * PersonnelInfoMod on each call and delegates to provideService, so every caller gets a distinct
 * instance.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.PersonnelInfoContract;
import com.vellevex.project.mvp.model.PersonnelInfoMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonnelInfoModule_ProvideServiceFactory implements Factory<PersonnelInfoContract.Model> {
  @Override
  public PersonnelInfoContract.Model get() {
    return provideService(new PersonnelInfoModule(), new PersonnelInfoMod());
  }

  /**
   * Guards the provider's output: a null value throws NullPointerException with the message below.
   */
  public static PersonnelInfoContract.Model provideService(PersonnelInfoModule instance, PersonnelInfoMod model) {
    return Preconditions.checkNotNull(
        instance.providePersonnelInfoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
