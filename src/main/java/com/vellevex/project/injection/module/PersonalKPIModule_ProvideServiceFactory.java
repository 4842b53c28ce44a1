/*
 * Builds PersonalKPIContract.Model instances. Each get call creates a fresh PersonalKPIModule and
 * PersonalKPIMod, so separate requests never share a model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.PersonalKPIContract;
import com.vellevex.project.mvp.model.PersonalKPIMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalKPIModule_ProvideServiceFactory implements Factory<PersonalKPIContract.Model> {
  @Override
  public PersonalKPIContract.Model get() {
    return provideService(new PersonalKPIModule(), new PersonalKPIMod());
  }

  /**
   * Delegates to the provider and throws NullPointerException with the message below if it yields
   * null.
   */
  public static PersonalKPIContract.Model provideService(PersonalKPIModule instance, PersonalKPIMod model) {
    return Preconditions.checkNotNull(
        instance.providePersonalKPIModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
