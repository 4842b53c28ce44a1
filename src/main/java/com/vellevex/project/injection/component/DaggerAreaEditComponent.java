/*
 * Injects an AreaEditActivity with a new AreaEditPresenter through Dagger. build stores the module
 * and the parent ActivityComponent in the component. On inject, newPresenter creates the
 * presenter, and injectPresenter sets its model and lifecycle provider before injectActivity hands
 * it to the activity. Nothing is reused, so each inject creates a separate presenter and model.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.AreaEditModule;
import com.vellevex.project.injection.module.AreaEditModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.AreaEditContract;
import com.vellevex.project.mvp.model.AreaEditMod;
import com.vellevex.project.mvp.presenter.AreaEditPresenter;
import com.vellevex.project.mvp.presenter.AreaEditPresenter_Factory;
import com.vellevex.project.ui.activity.AreaEditActivity;

import dagger.internal.Preconditions;

public final class DaggerAreaEditComponent implements AreaEditComponent {
    private final AreaEditModule module;

    /**
     * The lifecycle provider is taken from here on every injection, not at build time.
     */
    private final ActivityComponent activityComponent;

    private DaggerAreaEditComponent(AreaEditModule module, ActivityComponent activityComponent) {

        this.module = module;
        this.activityComponent = activityComponent;

    }

    public static Builder builder() {
        return new Builder();
    }

    private AreaEditPresenter newPresenter() {
        // The presenter comes from the factory with no dependencies, and injectPresenter completes
        // it.
        return injectPresenter(AreaEditPresenter_Factory.newInstance());
    }

    private AreaEditActivity injectActivity(AreaEditActivity instance) {
        // The presenter passed in is already complete, so the activity never sees a partly set
        // one.
        BaseMvpActivity_MembersInjector.injectPresenter(instance,
                newPresenter());
        return instance;
    }

    private AreaEditContract.Model createModel() {
        // Each call builds a new AreaEditMod and passes it to the module's provide method, which
        // returns the model.
        return AreaEditModule_ProvideServiceFactory.provideAreaEditService(this.module, new AreaEditMod());
    }

    private AreaEditPresenter injectPresenter(AreaEditPresenter instance) {
        BasePresenter_MembersInjector.injectModel(instance, this.createModel());
        // NullPointerException with this message if the lifecycle provider is null, and injection
        // stops there.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance,
                Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(AreaEditActivity activity) {
        injectActivity(activity);
    }

    public static final class Builder {
        private AreaEditModule module;

        private ActivityComponent activityComponent;

        private Builder() {
        }

        public Builder areaEditModule(AreaEditModule module) {
            // Null throws at once. The default areaEditModule is used only when this is never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        public AreaEditComponent build() {
            if (module == null) {
                // This default is saved in the builder, so building twice reuses the same module.
                this.module = new AreaEditModule();
            }
            // A missing activityComponent throws IllegalStateException, since nothing takes its
            // place.
            Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
            return new DaggerAreaEditComponent(module, activityComponent);
        }
    }
}
