/*
 * Builds CategoryContract.Model instances by hand. get() creates the module and the model, then
 * the static method runs the provider and null-checks its result.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.CategoryContract;
import com.vellevex.project.mvp.model.CategoryMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryModule_ProvideServiceFactory implements Factory<CategoryContract.Model> {
  @Override
  public CategoryContract.Model get() {
    // A fresh module and model are made on every call, so nothing is shared or cached.
    return provideCategoryService(new CategoryModule(), new CategoryMod());
  }

  public static CategoryContract.Model provideCategoryService(CategoryModule instance, CategoryMod model) {
    // Throws NullPointerException with the given message if the provider returns null; otherwise
    // it returns the model untouched.
    return Preconditions.checkNotNull(
        instance.provideCategoryModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
