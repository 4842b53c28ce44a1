/*
 * Dagger factory for RelationCloudContract.Model. get() creates a new RelationCloudModule and a
 * new RelationCloudMod on every call and passes both to provideService, so each call yields a
 * separate model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.RelationCloudContract;
import com.vellevex.project.mvp.model.RelationCloudMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RelationCloudModule_ProvideServiceFactory implements Factory<RelationCloudContract.Model> {
  @Override
  public RelationCloudContract.Model get() {
    return provideService(new RelationCloudModule(), new RelationCloudMod());
  }

  public static RelationCloudContract.Model provideService(RelationCloudModule instance, RelationCloudMod model) {
    // If provideRelationCloudModel returns null, checkNotNull throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.provideRelationCloudModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
