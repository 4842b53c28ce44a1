/*
 * Builds the DataCabinetActivity's presenter and attaches it when inject is called. The component
 * holds two values set once by its Builder: a DataCabinetModule, created with its no-argument
 * constructor when none is given, and a required ActivityComponent. Injection takes a presenter
 * from DataCabinetPresenter_Factory and sets its model through the module's
 * provideDataCabinetModel over a new DataCabinetMod. It then adds the lifecycle provider from the
 * ActivityComponent and assigns the presenter to the activity.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.DataCabinetModule;
import com.vellevex.project.injection.module.DataCabinetModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.DataCabinetContract;
import com.vellevex.project.mvp.model.DataCabinetMod;
import com.vellevex.project.mvp.presenter.DataCabinetPresenter;
import com.vellevex.project.mvp.presenter.DataCabinetPresenter_Factory;
import com.vellevex.project.ui.activity.DataCabinetActivity;

import dagger.internal.Preconditions;

public final class DaggerDataCabinetComponent implements DataCabinetComponent {

  private final DataCabinetModule module;
  /**
   * Read at each injection, and only its getLifecycleProvider is used.
   */
  private final ActivityComponent activityComponent;

  private DaggerDataCabinetComponent(DataCabinetModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DataCabinetActivity activity) {
    injectActivity(activity);
  }

  private DataCabinetActivity injectActivity(DataCabinetActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  /**
   * Delegates straight to injectPresenter, so the presenter is populated before any caller
   * receives it.
   */
  private DataCabinetPresenter createPresenter() {
    return injectPresenter(DataCabinetPresenter_Factory.create());
  }

  /**
   * Each call constructs a separate DataCabinetMod before passing it and the stored module to
   * provideDataCabinetModel.
   */
  private DataCabinetContract.Model createModel() {
    return DataCabinetModule_ProvideServiceFactory.provideDataCabinetModel(module, new DataCabinetMod());
  }

  /**
   * The order matters only on failure: the model is set first, so when a null lifecycle provider
   * then throws NullPointerException, the presenter is discarded.
   */
  private DataCabinetPresenter injectPresenter(DataCabinetPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Holds both dependencies until build. The setters return this, so calls can be chained in any
   * order.
   */
  public static final class Builder {
    private DataCabinetModule module;
    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Null throws NullPointerException immediately, and a repeat call replaces the earlier module.
     */
    public Builder dataCabinetModule(DataCabinetModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }


    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * When no module was set, the default is written into the builder itself, so later builds
     * reuse that instance.
     */
    public DataCabinetComponent build() {
      if (module == null) {
        this.module = new DataCabinetModule();
      }
      // Throws IllegalStateException unless activityComponent was called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerDataCabinetComponent(module, activityComponent);
    }
  }
}
