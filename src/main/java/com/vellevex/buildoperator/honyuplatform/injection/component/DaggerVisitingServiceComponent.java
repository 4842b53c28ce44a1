/*
 * Builds the objects for the visiting-service screen: inject gives a VisitingServiceActivity its
 * presenter, and that presenter gets a model and a lifecycle provider. Control runs inject,
 * injectActivity, createPresenter, injectPresenter, and then createModel. The module and the
 * ActivityComponent are fixed at build time and shared. Every inject call makes a new presenter
 * and a new model, and nothing is cached.
 */
package com.vellevex.buildoperator.honyuplatform.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.buildoperator.honyuplatform.injection.module.VisitingServiceModule;
import com.vellevex.buildoperator.honyuplatform.injection.module.VisitingServiceModule_ProvideServiceFactory;
import com.vellevex.buildoperator.honyuplatform.mvp.contract.VisitingServiceContract;
import com.vellevex.buildoperator.honyuplatform.mvp.model.VisitingServiceMod;
import com.vellevex.buildoperator.honyuplatform.mvp.presenter.VisitingServicePresenter;
import com.vellevex.buildoperator.honyuplatform.mvp.presenter.VisitingServicePresenter_Factory;
import com.vellevex.buildoperator.honyuplatform.ui.activity.VisitingServiceActivity;

import dagger.internal.Preconditions;

public final class DaggerVisitingServiceComponent implements VisitingServiceComponent {
  private final VisitingServiceModule module;

  private final ActivityComponent activityComponent;

  private DaggerVisitingServiceComponent(VisitingServiceModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private VisitingServicePresenter createPresenter() {
    VisitingServicePresenter result =
        injectPresenter(
            VisitingServicePresenter_Factory.create());
    return result;
  }

  /**
   * Passes a fresh VisitingServiceMod through the module's static provider, which returns that
   * same object after a null check.
   */
  private VisitingServiceContract.Model createModel() {
    return
        VisitingServiceModule_ProvideServiceFactory.provideVisitingService(module, new VisitingServiceMod());
  }

  private VisitingServicePresenter injectPresenter(VisitingServicePresenter instance) {
    // The model is set before the lifecycle provider, so if the next check throws, the presenter
    // already holds a model but never reaches the activity.
    BasePresenter_MembersInjector.injectModel(instance,createModel());
    // A null from getLifecycleProvider becomes a NullPointerException with this message instead of
    // being stored.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance,Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private VisitingServiceActivity injectActivity(VisitingServiceActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance,createPresenter());
    return instance;
  }

  @Override
  public void inject(VisitingServiceActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private VisitingServiceModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder visitingServiceModule(VisitingServiceModule module) {
      // Null is rejected at once with a NullPointerException. The activityComponent setter below
      // does the same.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public VisitingServiceComponent build() {
      // Only the module has a default. A missing ActivityComponent fails below with an
      // IllegalStateException.
      if (module == null) {
        this.module = new VisitingServiceModule();
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVisitingServiceComponent(module, activityComponent);
    }
  }
}
