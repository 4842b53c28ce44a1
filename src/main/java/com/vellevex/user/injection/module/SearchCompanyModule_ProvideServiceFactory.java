/*
 * Supplies the SearchCompanyContract.Model. Each get builds a SearchCompanyModule and a
 * SearchCompanyMod and passes them to the static provider, which returns the module's provideModel
 * result.
 */
package com.vellevex.user.injection.module;

import com.vellevex.user.mvp.contract.SearchCompanyContract;
import com.vellevex.user.mvp.model.SearchCompanyMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchCompanyModule_ProvideServiceFactory implements Factory<SearchCompanyContract.Model> {
  @Override
  public SearchCompanyContract.Model get() {
    return provideSearchCompanyService(new SearchCompanyModule(), new SearchCompanyMod());
  }

  public static SearchCompanyContract.Model provideSearchCompanyService(SearchCompanyModule instance, SearchCompanyMod model) {
    // A null from provideModel is not returned; it throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
