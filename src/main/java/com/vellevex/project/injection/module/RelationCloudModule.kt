/*
 * Returns the injected RelationCloudMod as RelationCloudContract.Model, so presenters request the
 * contract type rather than the class.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.RelationCloudContract
import com.vellevex.project.mvp.model.RelationCloudMod
import dagger.Module
import dagger.Provides

@Module
class RelationCloudModule {
    @Provides
    fun provideRelationCloudModel(model:RelationCloudMod):RelationCloudContract.Model{
        return model
    }

}
