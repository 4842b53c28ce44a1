/*
 * Sets up an AreaListActivity with a new AreaListPresenter through Dagger. The Builder collects a
 * module and the parent ActivityComponent, and build stores them. inject calls injectActivity,
 * which asks newPresenter for a presenter that injectPresenter has already given a model and
 * lifecycle provider. No instance is kept, so each inject yields a new presenter and model.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.AreaListModule;
import com.vellevex.project.injection.module.AreaListModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.AreaListContract;
import com.vellevex.project.mvp.model.AreaListMod;
import com.vellevex.project.mvp.presenter.AreaListPresenter;
import com.vellevex.project.mvp.presenter.AreaListPresenter_Factory;
import com.vellevex.project.ui.activity.AreaListActivity;

import dagger.internal.Preconditions;

public final class DaggerAreaListComponent implements AreaListComponent {
    private final AreaListModule module;

    /**
     * Gives the lifecycle provider, fetched again on each injection.
     */
    private final ActivityComponent activityComponent;

    private DaggerAreaListComponent(AreaListModule module, ActivityComponent activityComponent) {

        this.module = module;
        this.activityComponent = activityComponent;

    }

    public static Builder builder() {
        return new Builder();
    }

    private AreaListPresenter newPresenter() {
        // Returns the presenter only after injectPresenter has set both dependencies.
        return injectPresenter(AreaListPresenter_Factory.newInstance());
    }

    private AreaListActivity injectActivity(AreaListActivity instance) {
        // The activity receives a presenter that already has its model and lifecycle provider.
        BaseMvpActivity_MembersInjector.injectPresenter(instance,
                newPresenter());
        return instance;
    }

    private AreaListContract.Model createModel() {
        // A new AreaListMod is made on each call and given to the module's provide method, whose
        // result is the model.
        return AreaListModule_ProvideServiceFactory.provideAreaListService(this.module, new AreaListMod());
    }

    private AreaListPresenter injectPresenter(AreaListPresenter instance) {
        BasePresenter_MembersInjector.injectModel(instance, this.createModel());
        // Throws NullPointerException with this message when the lifecycle provider is null, so
        // the activity gets no presenter.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance,
                Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(AreaListActivity activity) {
        injectActivity(activity);
    }

    public static final class Builder {
        private AreaListModule module;

        private ActivityComponent activityComponent;

        private Builder() {
        }

        public Builder areaListModule(AreaListModule module) {
            // Null throws immediately. The default areaListModule applies only if this is never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        public AreaListComponent build() {
            if (module == null) {
                // Kept in the builder, so a second build uses this same default module.
                this.module = new AreaListModule();
            }
            // Throws IllegalStateException if activityComponent was never given; there is no
            // default for it.
            Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
            return new DaggerAreaListComponent(module, activityComponent);
        }
    }
}
