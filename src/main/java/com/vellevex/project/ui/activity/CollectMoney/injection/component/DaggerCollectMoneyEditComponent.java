/*
 * Gives a CollectMoneyEditActivity an edit presenter. Callers get the component from Builder,
 * which must be given an ActivityComponent and defaults the CollectMoneyEditModule when none is
 * set. Each inject call goes through injectActivity, which gets a presenter from createPresenter.
 * That presenter is filled by injectPresenter with a fresh model from createModel and the
 * lifecycle provider of the ActivityComponent. Presenters and models are rebuilt on every
 * injection, while the module and ActivityComponent stay fixed once built.
 */
package com.vellevex.project.ui.activity.CollectMoney.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.CollectMoney.activity.CollectMoneyEditActivity;
import com.vellevex.project.ui.activity.CollectMoney.injection.module.CollectMoneyEditModule;
import com.vellevex.project.ui.activity.CollectMoney.injection.module.CollectMoneyEditModule_ProvideServiceFactory;
import com.vellevex.project.ui.activity.CollectMoney.mvp.contract.CollectMoneyEditContract;
import com.vellevex.project.ui.activity.CollectMoney.mvp.model.CollectMoneyEditMod;
import com.vellevex.project.ui.activity.CollectMoney.mvp.presenter.CollectMoneyEditPresenter;
import com.vellevex.project.ui.activity.CollectMoney.mvp.presenter.CollectMoneyEditPresenter_Factory;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerCollectMoneyEditComponent implements CollectMoneyEditComponent {

    /**
     * Passed to provideService on each createModel call; non-null after build.
     */
    private final CollectMoneyEditModule module;
    /**
     * Source of the lifecycle provider, read anew on each presenter injection rather than stored
     * here.
     */
    private final ActivityComponent activityComponent;

    /**
     * Creates the presenter through the factory's newCollectMoneyEditPresenter, then injects it
     * before returning. The activity therefore never holds a presenter missing its model or
     * lifecycle provider.
     */
    private CollectMoneyEditPresenter createPresenter() {
        CollectMoneyEditPresenter presenter = CollectMoneyEditPresenter_Factory.newCollectMoneyEditPresenter();
        this.injectPresenter(presenter);
        return presenter;
    }

    /**
     * A new CollectMoneyEditMod per call. The module is shown this instance, and the same object
     * comes back after a null check.
     */
    private CollectMoneyEditContract.Model createModel() {
        CollectMoneyEditMod model = new CollectMoneyEditMod();
        return CollectMoneyEditModule_ProvideServiceFactory.provideService(module, model);
    }

    /**
     * Private, so only Builder.build constructs it, after making sure neither argument is null.
     */
    private DaggerCollectMoneyEditComponent(CollectMoneyEditModule m, ActivityComponent activityComponent) {
        this.module = m;
        this.activityComponent = activityComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The activity receives its presenter through BaseMvpActivity_MembersInjector.
     */
    private CollectMoneyEditActivity injectActivity(CollectMoneyEditActivity instance) {
        BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
        return instance;
    }

    /**
     * Model first, then lifecycle provider. If the ActivityComponent returns a null lifecycle
     * provider, checkNotNull throws NullPointerException and injection stops.
     */
    private CollectMoneyEditPresenter injectPresenter(CollectMoneyEditPresenter instance) {
        BasePresenter_MembersInjector.injectModel(instance, createModel());
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, (LifecycleProvider) Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(CollectMoneyEditActivity activity) {
        injectActivity(activity);
    }

    /**
     * The setters are collectMoneyEditModule and activityComponent, and each throws
     * NullPointerException on null. An unset field stays null until build.
     */
    public static final class Builder {
        private CollectMoneyEditModule module;
        private ActivityComponent activityComponent;

        private Builder() {
        }

        public Builder collectMoneyEditModule(CollectMoneyEditModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        /**
         * Example: builder().activityComponent(c).build() creates a new CollectMoneyEditModule,
         * whereas omitting activityComponent makes checkBuilderRequirement throw
         * IllegalStateException.
         */
        public CollectMoneyEditComponent build() {
            if (module == null) {
                this.module = new CollectMoneyEditModule();
            }
            Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
            return new DaggerCollectMoneyEditComponent(module, activityComponent);
        }
    }
}
