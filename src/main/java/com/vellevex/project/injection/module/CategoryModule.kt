/*
 * Dagger module whose provider binds CategoryContract.Model to the CategoryMod it is given,
 * returning that same object unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.CategoryContract
import com.vellevex.project.mvp.model.CategoryMod
import dagger.Module
import dagger.Provides

@Module
class CategoryModule {
    @Provides
    fun provideCategoryModel(model: CategoryMod): CategoryContract.Model = model
}
