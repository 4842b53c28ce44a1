/*
 * Builds MessagePresenter instances for a MessageFragment using Dagger. A Builder collects an
 * optional MessageModule and a required ActivityComponent. Each inject call creates a new
 * presenter and gives it two things: a new MessageMod passed through the module factory, and the
 * lifecycle provider from the ActivityComponent. Only then is the presenter handed to the
 * fragment. Nothing is cached, so every inject yields a distinct presenter and model, and the
 * component holds only the two builder values, which are final.
 */
package com.vellevex.message.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.vellevex.message.injection.module.MessageModule;
import com.vellevex.message.injection.module.MessageModule_ProvideServiceFactory;
import com.vellevex.message.mvp.contract.MessageContract;
import com.vellevex.message.mvp.model.MessageMod;
import com.vellevex.message.mvp.presenter.MessagePresenter;
import com.vellevex.message.mvp.presenter.MessagePresenter_Factory;
import com.vellevex.message.ui.fragment.MessageFragment;

import dagger.internal.Preconditions;

public final class DaggerMessageComponent implements MessageComponent {
  /**
   * Source of the lifecycle provider; it is read again on every injection and never stored here.
   */
  private final ActivityComponent activityComponent;

  private final MessageModule messageModule;

  private DaggerMessageComponent(MessageModule messageModuleParam, ActivityComponent activityComponentParam) {
    this.messageModule = messageModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MessageFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * The presenter is fully injected before the fragment receives it, so the fragment is never
   * given a presenter without its model and lifecycle provider.
   */
  private MessageFragment injectFragment(MessageFragment instance) {
    BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private MessagePresenter createPresenter() {
    MessagePresenter result = MessagePresenter_Factory.newInstance();

    injectPresenter(result);

    return result;
  }

  private MessagePresenter injectPresenter(MessagePresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    // A null lifecycle provider from the ActivityComponent fails here with a NullPointerException
    // carrying this message instead of reaching the presenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MessageContract.Model provideModel() {
    return MessageModule_ProvideServiceFactory.proxyProvideService(messageModule, new MessageMod());
  }

  public static final class Builder {
    private MessageModule messageModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder messageModule(MessageModule messageModule) {
      // Passing null throws NullPointerException at once rather than falling back to the default
      // module that build supplies when this setter is never called.
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * The module is optional and defaults to a new MessageModule; build throws
     * IllegalStateException if activityComponent was never called.
     */
    public MessageComponent build() {
      if(messageModule == null) {
        this.messageModule = new MessageModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerMessageComponent(messageModule, activityComponent);
    }
  }
}
