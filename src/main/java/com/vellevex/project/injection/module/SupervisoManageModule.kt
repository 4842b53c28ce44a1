/*
 * Returns the injected SupervisoManageMod as SupervisorManageContract.Model, so injection sites
 * ask for the contract type rather than the class.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.SupervisorManageContract
import com.vellevex.project.mvp.model.SupervisoManageMod
import dagger.Module
import dagger.Provides

@Module
class SupervisoManageModule {

    @Provides
    fun provideSupervisorManageModel(model: SupervisoManageMod): SupervisorManageContract.Model{
        return model
    }

}
