/*
 * Exposes KnowledgeDetailMod as KnowledgeDetailContract.Model; the provider returns the very
 * instance it receives, with no added behaviour.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.KnowledgeDetailContract
import com.vellevex.project.mvp.model.KnowledgeDetailMod
import dagger.Module
import dagger.Provides

@Module
class KnowledgeDetailModule {
    @Provides
    fun provideKnowledgeDetailModel(model: KnowledgeDetailMod): KnowledgeDetailContract.Model = model
}
