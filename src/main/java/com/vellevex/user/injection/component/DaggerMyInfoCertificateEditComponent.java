/*
 * Wires a MyInfoCertificateEditActivity to its presenter using Dagger. A call to inject creates a
 * presenter through its factory, fills in its model and lifecycle provider, and only then hands it
 * to the activity. The model comes from the module's provide method, given a new
 * MyInfoCertificateEditMod, while the lifecycle provider is read from the parent ActivityComponent
 * on each call. Nothing is cached, so every inject call yields a fresh presenter and model.
 * Instances come only from builder(), which requires an ActivityComponent before build().
 */
package com.vellevex.user.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.user.injection.module.MyInfoCertificateEditModule;
import com.vellevex.user.injection.module.MyInfoCertificateEditModule_ProvideServiceFactory;
import com.vellevex.user.mvp.contract.MyInfoCertificateEditContract;
import com.vellevex.user.mvp.model.MyInfoCertificateEditMod;
import com.vellevex.user.mvp.presenter.MyInfoCertificateEditPresenter;
import com.vellevex.user.mvp.presenter.MyInfoCertificateEditPresenter_Factory;
import com.vellevex.user.ui.activity.MyInfoCertificateEditActivity;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerMyInfoCertificateEditComponent implements MyInfoCertificateEditComponent {
    /**
     * Used only by provideService; build() supplies a default module when none was set, so it is
     * never null here.
     */
    private final MyInfoCertificateEditModule module;
    /**
     * Parent component queried for the lifecycle provider each time a presenter is injected;
     * build() refuses to proceed without it.
     */
    private final ActivityComponent activityComponent;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Called once per presenter, so each presenter gets the result of a separate provide call with
     * its own new MyInfoCertificateEditMod.
     */
    private MyInfoCertificateEditContract.Model provideService() {
        return MyInfoCertificateEditModule_ProvideServiceFactory.provideMyInfoCertificateEditService(this.module, new MyInfoCertificateEditMod());
    }

    private MyInfoCertificateEditPresenter createPresenter() {
        MyInfoCertificateEditPresenter myInfoCertificateEditPresenter = MyInfoCertificateEditPresenter_Factory.createMyInfoCertificateEditPresenter();
        // Injection happens before the presenter is returned, so the activity never receives a
        // presenter lacking its model or lifecycle provider.
        injectPresenter(myInfoCertificateEditPresenter);
        return myInfoCertificateEditPresenter;
    }

    private DaggerMyInfoCertificateEditComponent(MyInfoCertificateEditModule myInfoCertificateEditModule, ActivityComponent activityComponent) {
        this.module = myInfoCertificateEditModule;
        this.activityComponent = activityComponent;
    }

    private MyInfoCertificateEditActivity injectActivity(MyInfoCertificateEditActivity myInfoCertificateEditActivity) {
        BaseMvpActivity_MembersInjector.injectPresenter(myInfoCertificateEditActivity, createPresenter());
        return myInfoCertificateEditActivity;
    }

    @Override
    public void inject(MyInfoCertificateEditActivity myInfoCertificateEditActivity) {
        injectActivity(myInfoCertificateEditActivity);
    }

    private MyInfoCertificateEditPresenter injectPresenter(MyInfoCertificateEditPresenter myInfoCertificateEditPresenter) {
        BasePresenter_MembersInjector.injectModel(myInfoCertificateEditPresenter, provideService());
        // If the parent returns null here, the check below throws a NullPointerException with its
        // message; the model is already set on the presenter, but the presenter never reaches the
        // activity.
        LifecycleProvider lifecycleProvider = this.activityComponent.getLifecycleProvider();
        Preconditions.checkNotNull(lifecycleProvider, "Cannot return null from a non-@Nullable component method");
        BasePresenter_MembersInjector.injectLifecycleProvider(myInfoCertificateEditPresenter, lifecycleProvider);
        return myInfoCertificateEditPresenter;
    }

    public static final class Builder {
        private ActivityComponent activityComponent;
        private MyInfoCertificateEditModule module;

        public Builder myInfoCertificateEditModule(MyInfoCertificateEditModule myInfoCertificateEditModule) {
            Preconditions.checkNotNull(myInfoCertificateEditModule);
            this.module = myInfoCertificateEditModule;
            return this;
        }

        private Builder() {
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            Preconditions.checkNotNull(activityComponent);
            this.activityComponent = activityComponent;
            return this;
        }

        public MyInfoCertificateEditComponent build() {
            // A null field means the setter was never called, since the setter rejects null, so a
            // default module is made instead.
            if (this.module == null) {
                this.module = new MyInfoCertificateEditModule();
            }
            // Throws IllegalStateException when activityComponent was not set, so a component
            // without a lifecycle source cannot be built.
            Preconditions.checkBuilderRequirement(this.activityComponent, ActivityComponent.class);
            return new DaggerMyInfoCertificateEditComponent(this.module, this.activityComponent);
        }
    }
}
