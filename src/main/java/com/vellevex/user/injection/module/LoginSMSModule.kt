package com.vellevex.user.injection.module

import com.vellevex.user.mvp.contract.LoginSMSContract
import com.vellevex.user.mvp.model.LoginSMSModel
import dagger.Module
import dagger.Provides

//module 类 主要提供对象的实例，很多地方我们都称呼它为 "工厂"。所以 module 需要一个标注 @Module
//为了让 dagger2 知道在哪里能取到需要注入到对象里的对象，在方法上标注 @Provides 。以下是一个最简的 module
@Module
class LoginSMSModule {
    /**
     * Binds to LoginSMSModel so injection points depend on the contract, not the class.
     */
    @Provides
    fun provideModel(model: LoginSMSModel): LoginSMSContract.Model {
        return model
    }
}
