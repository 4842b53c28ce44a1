/*
 * Binds TechnologyPayListContract.Model to the TechnologyPayListMod that Dagger supplies, scoped
 * per activity, so the presenter's model resolves to that class.
 */
package com.vellevex.project.ui.activity.Oversee.injection

import com.vellevex.base.injection.PerActivity
import com.vellevex.project.ui.activity.Oversee.mvp.TechnologyPayListContract
import com.vellevex.project.ui.activity.Oversee.mvp.TechnologyPayListMod
import dagger.Module
import dagger.Provides

@Module()
class TechnologyPayListModule {
    @Provides
    @PerActivity
    fun provideModel(model: TechnologyPayListMod): TechnologyPayListContract.Model {
        return model
    }
}
