/*
 * Wires DataCabinetEditByNoticeActivity to a presenter. builder() returns a Builder that needs an
 * ActivityComponent and takes an optional module. build fills in a default module and checks for
 * the component. inject then makes the presenter through its factory and gives it a model and a
 * lifecycle provider. The model comes from passing a new DataCabinetEditByNoticeMod through the
 * module's provide method, and the provider comes from the activity component. The finished
 * presenter is stored in the activity through the base activity's member injector. Each call
 * repeats all of this with new objects.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.DataCabinetEditByNoticeModule;
import com.vellevex.project.injection.module.DataCabinetEditByNoticeModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.DataCabinetEditByNoticeContract;
import com.vellevex.project.mvp.model.DataCabinetEditByNoticeMod;
import com.vellevex.project.mvp.presenter.DataCabinetEditByNoticePresenter;
import com.vellevex.project.mvp.presenter.DataCabinetEditByNoticePresenter_Factory;
import com.vellevex.project.ui.activity.DataCabinetEditByNoticeActivity;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerDataCabinetEditByNoticeComponent implements DataCabinetEditByNoticeComponent {
	private final ActivityComponent activityComponent;
	private final DataCabinetEditByNoticeModule module;
	
	public static final class Builder {
		private DataCabinetEditByNoticeModule module;
		private ActivityComponent activityComponent;
		public DataCabinetEditByNoticeComponent build(){
			if(module == null) {
				this.module = new DataCabinetEditByNoticeModule();
			}
			// The module default is settled before this check. A missing activity component
			// therefore fails with IllegalStateException whether or not a module was given.
			Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
			return new DaggerDataCabinetEditByNoticeComponent(module, activityComponent);
		}
		public Builder dataCabinetEditByNoticeModule(DataCabinetEditByNoticeModule module) {
			this.module = Preconditions.checkNotNull(module);
			return this;
		}
		/**
		 * A second call replaces the earlier component. Null throws NullPointerException here at
		 * once rather than later in build.
		 */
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
	public void inject(DataCabinetEditByNoticeActivity activity) {
		injectActivity(activity);
	}
	private DataCabinetEditByNoticePresenter createPresenter() {
		// create() returns a presenter whose model and lifecycle provider are still unset.
		// injectPresenter fills both before the presenter leaves this method.
		return injectPresenter(DataCabinetEditByNoticePresenter_Factory.create());
	}
	private DataCabinetEditByNoticeContract.Model createModel() {
		return DataCabinetEditByNoticeModule_ProvideServiceFactory.provideDataCabinetEditByNoticeService(module, new DataCabinetEditByNoticeMod());
	}
	
	private DaggerDataCabinetEditByNoticeComponent(
		DataCabinetEditByNoticeModule module,
		ActivityComponent activityComponent) {
		
		this.module = module;
		this.activityComponent = activityComponent;
		    
	}
	private DataCabinetEditByNoticeActivity injectActivity(DataCabinetEditByNoticeActivity activity) {
		BaseMvpActivity_MembersInjector.injectPresenter(activity, createPresenter());
		return activity;
	}
	private DataCabinetEditByNoticePresenter injectPresenter(DataCabinetEditByNoticePresenter instance) {
		BasePresenter_MembersInjector.injectModel(instance, createModel());
		BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.<LifecycleProvider>checkNotNull(
			activityComponent.getLifecycleProvider(), 
			"Cannot return null from a non-@Nullable component method"));
		return instance;
	}
}
