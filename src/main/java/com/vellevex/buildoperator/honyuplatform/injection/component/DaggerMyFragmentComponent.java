/*
 * Builds the injector for the MeFragment screen. Each inject call creates a new
 * MyFragmentPresenter, gives it a new MyFragmentMod routed through the module, plus the parent's
 * lifecycle provider, and only then sets it on the fragment through the fragment members injector.
 * Nothing is cached between calls; the module and parent component held in final fields are the
 * only shared state. Callers must set activityComponent, call build, then inject; the module may
 * be left to its default.
 */
package com.vellevex.buildoperator.honyuplatform.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.vellevex.buildoperator.honyuplatform.injection.module.MyFragmentModule;
import com.vellevex.buildoperator.honyuplatform.injection.module.MyFragmentModule_ProvideLaunchServiceFactory;
import com.vellevex.buildoperator.honyuplatform.mvp.contract.MyFragmentContract;
import com.vellevex.buildoperator.honyuplatform.mvp.model.MyFragmentMod;
import com.vellevex.buildoperator.honyuplatform.mvp.presenter.MyFragmentPresenter;
import com.vellevex.buildoperator.honyuplatform.mvp.presenter.MyFragmentPresenter_Factory;
import com.vellevex.buildoperator.honyuplatform.ui.fragment.MeFragment;

import dagger.internal.Preconditions;

public final class DaggerMyFragmentComponent implements MyFragmentComponent {
  /**
   * Read only by createModel, which passes it to provideMyFragmentLaunchService on every
   * injection.
   */
  private final MyFragmentModule module;
  /**
   * Asked again on every injection for the lifecycle provider; nothing it returns is kept here.
   */
  private final ActivityComponent activityComponent;

  private DaggerMyFragmentComponent(MyFragmentModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MeFragment fragment) {
    // The fragment returned by injectFragment is discarded, so inject returns nothing.
    injectFragment(fragment);
  }

  private MeFragment injectFragment(MeFragment instance) {
    // createPresenter runs first as the argument, so the fragment gets a presenter whose model and
    // lifecycle provider are already injected.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private MyFragmentPresenter createPresenter() {
    MyFragmentPresenter instance = MyFragmentPresenter_Factory.create();
    injectPresenter(instance);
    return instance;
  }

  private MyFragmentPresenter injectPresenter(MyFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // If the parent returns null, Preconditions throws NullPointerException with this message
    // after the model was already injected, and injectFragment never reaches the fragment.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, 
        Preconditions.checkNotNull(
            activityComponent.getLifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MyFragmentContract.Model createModel() {
    // A new MyFragmentMod is built on every call and passed through the myFragmentModule.
    return MyFragmentModule_ProvideLaunchServiceFactory.provideMyFragmentLaunchService(
        module, 
        new MyFragmentMod());
  }

  public static final class Builder {
    private MyFragmentModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder myFragmentModule(MyFragmentModule module) {
      // An explicit null fails here instead of falling back to the default myFragmentModule in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public MyFragmentComponent build() {
      if (module == null) {
        // The default is written back into the builder, so a second build() on the same builder
        // gives both components this one MyFragmentModule instance.
        this.module = new MyFragmentModule();
      }
      // Throws IllegalStateException if activityComponent was never set. The myFragmentModule alone may be
      // omitted.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerMyFragmentComponent(module, activityComponent);
    }
  }
}
