/*
 * Gives a CollectMoneyListActivity a list presenter. Callers get the component from Builder, which
 * insists on an ActivityComponent and creates a CollectMoneyListModule if none was set. inject
 * passes the activity to injectActivity, which asks createPresenter for a presenter.
 * createPresenter fills that presenter with a model from createModel and the ActivityComponent's
 * lifecycle provider before returning it. A new presenter and model are made on each injection;
 * the module and ActivityComponent are shared by all of them.
 */
package com.vellevex.project.ui.activity.CollectMoney.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.CollectMoney.activity.CollectMoneyListActivity;
import com.vellevex.project.ui.activity.CollectMoney.injection.module.CollectMoneyListModule;
import com.vellevex.project.ui.activity.CollectMoney.injection.module.CollectMoneyListModule_ProvideServiceFactory;
import com.vellevex.project.ui.activity.CollectMoney.mvp.contract.CollectMoneyListContract;
import com.vellevex.project.ui.activity.CollectMoney.mvp.model.CollectMoneyListMod;
import com.vellevex.project.ui.activity.CollectMoney.mvp.presenter.CollectMoneyListPresenter;
import com.vellevex.project.ui.activity.CollectMoney.mvp.presenter.CollectMoneyListPresenter_Factory;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerCollectMoneyListComponent implements CollectMoneyListComponent {

    /**
     * Given to provideService on every createModel call; non-null once built.
     */
    private final CollectMoneyListModule module;
    /**
     * Queried for the lifecycle provider each time a presenter is injected.
     */
    private final ActivityComponent activityComponent;

    /**
     * Obtains the presenter from newCollectMoneyListPresenter and injects it first, so the
     * activity always gets one with its model and lifecycle provider set.
     */
    private CollectMoneyListPresenter createPresenter() {
        CollectMoneyListPresenter presenter = CollectMoneyListPresenter_Factory.newCollectMoneyListPresenter();
        this.injectPresenter(presenter);
        return presenter;
    }

    /**
     * Builds a new CollectMoneyListMod per call. provideService hands back this same instance.
     */
    private CollectMoneyListContract.Model createModel() {
        CollectMoneyListMod model = new CollectMoneyListMod();
        return CollectMoneyListModule_ProvideServiceFactory.provideService(module, model);
    }

    /**
     * Only Builder.build calls this, and it has already ensured both values are non-null.
     */
    private DaggerCollectMoneyListComponent(CollectMoneyListModule m, ActivityComponent activityComponent) {
        this.module = m;
        this.activityComponent = activityComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns the presenter through BaseMvpActivity_MembersInjector.
     */
    private CollectMoneyListActivity injectActivity(CollectMoneyListActivity instance) {
        BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
        return instance;
    }

    /**
     * The model goes in before the lifecycle provider. A null lifecycle provider makes
     * checkNotNull throw NullPointerException.
     */
    private CollectMoneyListPresenter injectPresenter(CollectMoneyListPresenter instance) {
        BasePresenter_MembersInjector.injectModel(instance, createModel());
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, (LifecycleProvider) Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(CollectMoneyListActivity activity) {
        injectActivity(activity);
    }

    /**
     * setModule and setActivityComponent reject null with NullPointerException. An unset module is
     * tolerated, but an unset ActivityComponent is not.
     */
    public static final class Builder {
        private CollectMoneyListModule module;
        private ActivityComponent activityComponent;

        private Builder() {
        }

        public Builder setModule(CollectMoneyListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setActivityComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        /**
         * Example: builder().setActivityComponent(c).build() uses a new CollectMoneyListModule.
         * Without setActivityComponent, checkBuilderRequirement throws IllegalStateException.
         */
        public CollectMoneyListComponent build() {
            if (module == null) {
                this.module = new CollectMoneyListModule();
            }
            Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
            return new DaggerCollectMoneyListComponent(module, activityComponent);
        }
    }
}
