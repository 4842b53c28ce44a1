/*
 * Exposes the Dagger-supplied RosterEditMod as RosterEditContract.Model, letting injection sites
 * depend on the interface alone.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.RosterEditContract
import com.vellevex.project.mvp.model.RosterEditMod
import dagger.Module
import dagger.Provides

@Module
class RosterEditModule {
    @Provides
    fun provideRosterEditModel(model: RosterEditMod): RosterEditContract.Model {
        return model
    }
}
