/*
 * Supplies PersonalKPIHistoryListContract.Model without caching. get constructs a new module and
 * PersonalKPIHistoryListMod on every call, so each consumer receives its own model and nothing
 * persists between requests.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.PersonalKPIHistoryListContract;
import com.vellevex.project.mvp.model.PersonalKPIHistoryListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalKPIHistoryListModule_ProvideServiceFactory implements Factory<PersonalKPIHistoryListContract.Model> {
  @Override
  public PersonalKPIHistoryListContract.Model get() {
    return provideService(new PersonalKPIHistoryListModule(), new PersonalKPIHistoryListMod());
  }

  /**
   * Returns the provider's result, or throws NullPointerException with the message below when that
   * result is null.
   */
  public static PersonalKPIHistoryListContract.Model provideService(PersonalKPIHistoryListModule instance, PersonalKPIHistoryListMod model) {
    return Preconditions.checkNotNull(
        instance.providePersonalKPIHistoryListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
