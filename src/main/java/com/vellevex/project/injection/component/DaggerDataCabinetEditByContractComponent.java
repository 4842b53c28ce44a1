/*
 * Builds and wires the presenter for DataCabinetEditByContractActivity. The Builder collects a
 * required ActivityComponent and an optional module, and build turns them into this component.
 * Each inject call runs createPresenter, which gets a presenter from its factory and passes it to
 * injectPresenter. That method sets the model from createModel and the lifecycle provider from the
 * activity component, and only then is the presenter handed to the activity. Nothing is cached, so
 * every inject produces a new presenter and a new model.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.DataCabinetEditByContractModule;
import com.vellevex.project.injection.module.DataCabinetEditByContractModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.DataCabinetEditByContractContract;
import com.vellevex.project.mvp.model.DataCabinetEditByContractMod;
import com.vellevex.project.mvp.presenter.DataCabinetEditByContractPresenter;
import com.vellevex.project.mvp.presenter.DataCabinetEditByContractPresenter_Factory;
import com.vellevex.project.ui.activity.DataCabinetEditByContractActivity;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerDataCabinetEditByContractComponent implements DataCabinetEditByContractComponent {
	/**
	 * Read on every injection to fetch the lifecycle provider. The provider itself is never stored
	 * here, so each presenter gets whatever getLifecycleProvider returns at that moment.
	 */
	private final ActivityComponent activityComponent;
	private final DataCabinetEditByContractModule module;
	
	public static final class Builder {
		private DataCabinetEditByContractModule module;
		private ActivityComponent activityComponent;
		public DataCabinetEditByContractComponent build(){
			// build writes the default module back into the builder field, so a second build on
			// the same Builder reuses that one module instance.
			if(module == null) {
				this.module = new DataCabinetEditByContractModule();
			}
			// The activity component is required. build throws IllegalStateException if
			// activityComponent was never called.
			Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
			return new DaggerDataCabinetEditByContractComponent(module, activityComponent);
		}
		public Builder dataCabinetEditByContractModule(DataCabinetEditByContractModule module) {
			this.module = Preconditions.checkNotNull(module);
			return this;
		}
		public Builder activityComponent(ActivityComponent component) {
			this.activityComponent = Preconditions.checkNotNull(component);
			return this;
		}
		private Builder(){}
	}
	public static Builder builder() {
		return new Builder();
	}
	@Override
	public void inject(DataCabinetEditByContractActivity activity) {
		injectActivity(activity);
	}
	private DataCabinetEditByContractPresenter createPresenter() {
		return injectPresenter(DataCabinetEditByContractPresenter_Factory.create());
	}
	private DataCabinetEditByContractContract.Model createModel() {
		return DataCabinetEditByContractModule_ProvideServiceFactory.provideDataCabinetEditByContractService(module, new DataCabinetEditByContractMod());
	}
	
	private DaggerDataCabinetEditByContractComponent(
		DataCabinetEditByContractModule module,
		ActivityComponent activityComponent) {
		
		this.module = module;
		this.activityComponent = activityComponent;
		    
	}
	private DataCabinetEditByContractActivity injectActivity(DataCabinetEditByContractActivity activity) {
		BaseMvpActivity_MembersInjector.injectPresenter(activity, createPresenter());
		return activity;
	}
	private DataCabinetEditByContractPresenter injectPresenter(DataCabinetEditByContractPresenter instance) {
		BasePresenter_MembersInjector.injectModel(instance, createModel());
		// The model is set before the lifecycle provider. If getLifecycleProvider returns null,
		// NullPointerException with the given message is thrown after the model is already set,
		// and the presenter never reaches the activity.
		BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.<LifecycleProvider>checkNotNull(
			activityComponent.getLifecycleProvider(), 
			"Cannot return null from a non-@Nullable component method"));
		return instance;
	}
}
