/*
 * Binds TechnologyPayDetailContract.Model to the TechnologyPayDetailMod that Dagger supplies,
 * scoped per activity, so the detail presenter's model resolves to that class.
 */
package com.vellevex.project.ui.activity.Oversee.injection

import com.vellevex.base.injection.PerActivity
import com.vellevex.project.ui.activity.Oversee.mvp.TechnologyPayDetailContract
import com.vellevex.project.ui.activity.Oversee.mvp.TechnologyPayDetailMod
import dagger.Module
import dagger.Provides

@Module()
class TechonlogyPayDetailModule {
    @Provides
    @PerActivity
    fun provideModel(model: TechnologyPayDetailMod): TechnologyPayDetailContract.Model {
        return model
    }
}
