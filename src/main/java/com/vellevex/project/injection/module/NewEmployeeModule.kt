/*
 * Maps NewEmployeeMod onto NewEmployeeContract.Model; the provider returns exactly the instance it
 * is given.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.NewEmployeeContract
import com.vellevex.project.mvp.model.NewEmployeeMod
import dagger.Module
import dagger.Provides

@Module
class NewEmployeeModule {
    @Provides
    fun provideNewEmployeeModel(model: NewEmployeeMod): NewEmployeeContract.Model = model
}
