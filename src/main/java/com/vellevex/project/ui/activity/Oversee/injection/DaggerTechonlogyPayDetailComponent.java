/*
 * Wires a TechnologyPayDetailActivity to its presenter through Dagger. A Builder collects a
 * TechonlogyPayDetailModule and the parent ActivityComponent, and build stores both in this
 * component. Each inject call makes a fresh TechnologyPayDetailPresenter and gives it a newly made
 * model and the lifecycle provider taken from the ActivityComponent. Only then is the presenter
 * set on the activity. Nothing is cached, so a second inject gives the activity another presenter
 * with its own model.
 */
package com.vellevex.project.ui.activity.Oversee.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.Oversee.activity.TechnologyPayDetailActivity;
import com.vellevex.project.ui.activity.Oversee.mvp.TechnologyPayDetailContract;
import com.vellevex.project.ui.activity.Oversee.mvp.TechnologyPayDetailMod;
import com.vellevex.project.ui.activity.Oversee.mvp.TechnologyPayDetailPresenter;
import com.vellevex.project.ui.activity.Oversee.mvp.TechnologyPayDetailPresenter_Factory;

import dagger.internal.Preconditions;

public final class DaggerTechonlogyPayDetailComponent implements TechonlogyPayDetailComponent {
    /**
     * Kept for the component's lifetime and passed to provideModel each time a model is made. It
     * is never null, because build supplies a default.
     */
    private final TechonlogyPayDetailModule module;
    /**
     * The parent component is asked for the lifecycle provider on every presenter creation, not
     * once when the component is built.
     */
    private final ActivityComponent activityComponent;

    /**
     * Private, so the Builder is the only way in, and build has already checked that the
     * ActivityComponent is present.
     */
    private DaggerTechonlogyPayDetailComponent(TechonlogyPayDetailModule builderModule, ActivityComponent builderActivityComponent) {
        this.module = builderModule;
        this.activityComponent = builderActivityComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A new TechnologyPayDetailMod is made on each call. The stored module takes part only through
     * provideModel, and the Mod itself is what is returned.
     */
    private TechnologyPayDetailContract.Model getTechnologyPayDetailModel() {
        return TechonlogyPayDetailModule_ProvideServiceFactory.provideService(this.module, new TechnologyPayDetailMod());
    }

    @Override
    public void inject(TechnologyPayDetailActivity technologyPayDetailActivity) {
        injectTechnologyPayDetailActivity(technologyPayDetailActivity);
    }

    private TechnologyPayDetailActivity injectTechnologyPayDetailActivity(TechnologyPayDetailActivity instance) {
        // The presenter is fully built, model and lifecycle provider included, before it is set on
        // the activity.
        BaseMvpActivity_MembersInjector.injectPresenter(instance, getTechnologyPayDetailPresenter());
        return instance;
    }

    private TechnologyPayDetailPresenter getTechnologyPayDetailPresenter() {
        // create yields a bare presenter, and its model and lifecycle provider are filled in
        // immediately afterwards.
        return injectTechnologyPayDetailPresenter(TechnologyPayDetailPresenter_Factory.create());
    }

    private TechnologyPayDetailPresenter injectTechnologyPayDetailPresenter(TechnologyPayDetailPresenter instance) {
        // The model is set before the lifecycle provider. If the ActivityComponent returns a null
        // lifecycle provider, NullPointerException is thrown with the message shown, and the
        // activity never receives this presenter.
        BasePresenter_MembersInjector.injectModel(instance, getTechnologyPayDetailModel());
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private TechonlogyPayDetailModule techonlogyPayDetailModule;
        private ActivityComponent activityComponent;

        private Builder() {
        }

        /**
         * Unlike the other setters, this one is named module. A null argument throws
         * NullPointerException at once, so a module set here cannot be cleared back to the
         * default.
         */
        public Builder module(TechonlogyPayDetailModule module) {
            this.techonlogyPayDetailModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        /**
         * Without a module, a new TechonlogyPayDetailModule is created and kept, so building again
         * reuses it. Without an activityComponent, checkBuilderRequirement throws
         * IllegalStateException.
         */
        public TechonlogyPayDetailComponent build() {
            if (this.techonlogyPayDetailModule == null) {
                this.techonlogyPayDetailModule = new TechonlogyPayDetailModule();
            }
            Preconditions.checkBuilderRequirement(this.activityComponent, ActivityComponent.class);
            return new DaggerTechonlogyPayDetailComponent(this.techonlogyPayDetailModule, this.activityComponent);
        }
    }
}
