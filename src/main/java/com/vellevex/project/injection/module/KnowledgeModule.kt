/*
 * Binds KnowledgeMod to KnowledgeContract.Model by returning the injected instance unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.KnowledgeContract
import com.vellevex.project.mvp.model.KnowledgeMod
import dagger.Module
import dagger.Provides

@Module
class KnowledgeModule {
    @Provides
    fun provideKnowledgeModel(model: KnowledgeMod): KnowledgeContract.Model = model
}
