/*
 * Supplies RegisterActivity with a fully prepared RegisterPresenter. inject runs injectActivity,
 * which calls createPresenter; that builds the presenter from its factory and, in injectPresenter,
 * sets its model and then its lifecycle provider before the activity receives it. Each call
 * creates a new presenter and a new RegisterMod, so repeated inject calls never share them. The
 * builder needs an ActivityComponent, while the RegisterModule may be left out.
 */
package com.vellevex.user.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.user.injection.module.RegisterModule;
import com.vellevex.user.injection.module.RegisterModule_ProvideServiceFactory;
import com.vellevex.user.mvp.contract.RegisterContract;
import com.vellevex.user.mvp.model.RegisterMod;
import com.vellevex.user.mvp.presenter.RegisterPresenter;
import com.vellevex.user.mvp.presenter.RegisterPresenter_Factory;
import com.vellevex.user.ui.activity.RegisterActivity;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerRegisterComponent implements RegisterComponent {
    /**
     * Only source of the presenter's lifecycle provider; it is asked anew on every injection
     * rather than the provider being stored.
     */
    private final ActivityComponent activityComponent;
    private final RegisterModule module;

    public static Builder builder() {
        return new Builder();
    }

    private RegisterContract.Model provideService() {
        // A new RegisterMod is made on every call and passed to the module's provide method, whose
        // result becomes the presenter's model.
        return RegisterModule_ProvideServiceFactory.provideRegisterService(this.module, new RegisterMod());
    }

    private RegisterPresenter createPresenter() {
        RegisterPresenter registerPresenter = RegisterPresenter_Factory.createRegisterPresenter();
        injectPresenter(registerPresenter);
        return registerPresenter;
    }

    private DaggerRegisterComponent(RegisterModule registerModule, ActivityComponent activityComponent) {
        this.module = registerModule;
        this.activityComponent = activityComponent;
    }

    private RegisterActivity injectActivity(RegisterActivity registerActivity) {
        // createPresenter has already injected the presenter, so the activity receives it
        // complete.
        BaseMvpActivity_MembersInjector.injectPresenter(registerActivity, createPresenter());
        return registerActivity;
    }

    @Override
    public void inject(RegisterActivity registerActivity) {
        injectActivity(registerActivity);
    }

    private RegisterPresenter injectPresenter(RegisterPresenter registerPresenter) {
        BasePresenter_MembersInjector.injectModel(registerPresenter, provideService());
        LifecycleProvider lifecycleProvider = this.activityComponent.getLifecycleProvider();
        // Stops with a NullPointerException if the parent component yields no lifecycle provider;
        // the presenter then holds only its model and is not set on the activity.
        Preconditions.checkNotNull(lifecycleProvider, "Cannot return null from a non-@Nullable component method");
        BasePresenter_MembersInjector.injectLifecycleProvider(registerPresenter, lifecycleProvider);
        return registerPresenter;
    }

    public static final class Builder {
        private ActivityComponent activityComponent;
        private RegisterModule module;

        public Builder registerModule(RegisterModule registerModule) {
            // Null is rejected here, which lets build() treat a null field as never supplied.
            Preconditions.checkNotNull(registerModule);
            this.module = registerModule;
            return this;
        }

        private Builder() {
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            Preconditions.checkNotNull(activityComponent);
            this.activityComponent = activityComponent;
            return this;
        }

        public RegisterComponent build() {
            if (this.module == null) {
                this.module = new RegisterModule();
            }
            // Fails with IllegalStateException if activityComponent(...) was never called.
            Preconditions.checkBuilderRequirement(this.activityComponent, ActivityComponent.class);
            return new DaggerRegisterComponent(this.module, this.activityComponent);
        }
    }
}
