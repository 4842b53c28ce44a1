/*
 * Wires a TechnologyPayListActivity to its presenter through Dagger. A Builder collects a
 * TechnologyPayListModule and the parent ActivityComponent, and build stores both in this
 * component. Each inject call makes a fresh TechnologyPayListPresenter and gives it a newly made
 * model and the lifecycle provider taken from the ActivityComponent. Only then is the presenter
 * set on the activity. Nothing is cached between calls, so injecting the same activity twice gives
 * it a second presenter with its own model.
 */
package com.vellevex.project.ui.activity.Oversee.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.Oversee.activity.TechnologyPayListActivity;
import com.vellevex.project.ui.activity.Oversee.mvp.TechnologyPayListContract;
import com.vellevex.project.ui.activity.Oversee.mvp.TechnologyPayListMod;
import com.vellevex.project.ui.activity.Oversee.mvp.TechnologyPayListPresenter;
import com.vellevex.project.ui.activity.Oversee.mvp.TechnologyPayListPresenter_Factory;

import dagger.internal.Preconditions;

public final class DaggerTechnologyPayListComponent implements TechnologyPayListComponent {
    /**
     * Kept for the component's lifetime and passed to provideModel each time a model is made. It
     * is never null, because build supplies a default.
     */
    private final TechnologyPayListModule module;
    /**
     * The parent component is asked for the lifecycle provider on every presenter creation, not
     * once when the component is built.
     */
    private final ActivityComponent activityComponent;

    /**
     * Private, so the Builder is the only way in, and build has already checked that the
     * ActivityComponent is present.
     */
    private DaggerTechnologyPayListComponent(TechnologyPayListModule builderModule, ActivityComponent builderActivityComponent) {
        this.module = builderModule;
        this.activityComponent = builderActivityComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A new TechnologyPayListMod is made on every call; the technologyPayListModule takes part only through
     * provideModel.
     */
    private TechnologyPayListContract.Model getTechnologyPayListModel() {
        return TechnologyPayListModule_ProvideServiceFactory.provideService(this.module, new TechnologyPayListMod());
    }

    @Override
    public void inject(TechnologyPayListActivity technologyPayListActivity) {
        injectTechnologyPayListActivity(technologyPayListActivity);
    }

    private TechnologyPayListActivity injectTechnologyPayListActivity(TechnologyPayListActivity instance) {
        // The presenter is fully built, model and lifecycle provider included, before it is set on
        // the activity.
        BaseMvpActivity_MembersInjector.injectPresenter(instance, getTechnologyPayListPresenter());
        return instance;
    }

    private TechnologyPayListPresenter getTechnologyPayListPresenter() {
        // create yields a bare presenter, and its model and lifecycle provider are filled in
        // immediately afterwards.
        return injectTechnologyPayListPresenter(TechnologyPayListPresenter_Factory.create());
    }

    private TechnologyPayListPresenter injectTechnologyPayListPresenter(TechnologyPayListPresenter instance) {
        // The model is set before the lifecycle provider. If the ActivityComponent returns a null
        // lifecycle provider, NullPointerException is thrown with the message shown, and the
        // activity never receives this presenter.
        BasePresenter_MembersInjector.injectModel(instance, getTechnologyPayListModel());
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private TechnologyPayListModule technologyPayListModule;
        private ActivityComponent activityComponent;

        private Builder() {
        }

        public Builder technologyPayListModule(TechnologyPayListModule module) {
            // A null module throws NullPointerException here rather than at build time. A module
            // set here therefore cannot be cleared back to the default.
            this.technologyPayListModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            // Null is rejected at once here as well. This is the one dependency that build insists
            // on.
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        /**
         * The technologyPayListModule is optional and defaults to a new instance. A missing activityComponent
         * throws IllegalStateException. Building again reuses the same technologyPayListModule.
         */
        public TechnologyPayListComponent build() {
            if (this.technologyPayListModule == null) {
                this.technologyPayListModule = new TechnologyPayListModule();
            }
            Preconditions.checkBuilderRequirement(this.activityComponent, ActivityComponent.class);
            return new DaggerTechnologyPayListComponent(this.technologyPayListModule, this.activityComponent);
        }
    }
}
