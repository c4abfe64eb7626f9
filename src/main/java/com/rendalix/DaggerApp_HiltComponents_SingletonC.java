/*
 * Builds and wires the app's object graph with Dagger and Hilt. One application-wide component
 * owns the network, storage, serialization and repository objects. Nested components for retained
 * activities, activities, fragments, views, view models and services hand those objects to Android
 * classes. Control enters through builder(), whose build() creates SingletonCImpl; each component
 * then creates its child's builder, passing itself and every ancestor so the child can reach
 * shared providers. Objects are made on demand by SwitchingProvider classes that choose a
 * construction branch by integer id, and view models are looked up by class-name strings that must
 * agree between the activity's key set and the view model component's provider map.
 */
package com.rendalix;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.cash.sqldelight.db.SqlDriver;

import com.rendalix.compose.components.photogrid.PhotoSessionManager;
import com.rendalix.data.db.CatalogueDbLocalDataSource;
import com.rendalix.data.db.CatalogueLocalDataSource;
import com.rendalix.data.db.PictogramDbLocalDataSource;
import com.rendalix.data.db.PictogramLocalDataSource;
import com.rendalix.di.ApiClientProvider;
import com.rendalix.di.AppModule;
import com.rendalix.di.DatabaseModule;
import com.rendalix.di.DatabaseModule_ProvideCatalogueLocalDataSourceFactory;
import com.rendalix.di.DatabaseModule_ProvidePictogramLocalDataSourceFactory;
import com.rendalix.di.DatabaseModule_ProvideSqlDriverFactory;
import com.rendalix.di.NetworkModule;
import com.rendalix.di.NetworkModule_ProvideApiClientProviderFactory;
import com.rendalix.di.NetworkModule_ProvideApiOkhttpFactory;
import com.rendalix.di.NetworkModule_ProvideBaseOkhttpFactory;
import com.rendalix.di.NetworkModule_ProvideCacheFactory;
import com.rendalix.di.SerializationModule;
import com.rendalix.di.SerializationModule_ProvideGsonFactory;
import com.rendalix.fragments.StartFragment;
import com.rendalix.fragments.add_new_vehicle.AddEditVehicleFragment;
import com.rendalix.fragments.add_new_vehicle.AddEditVehicleViewModel;
import com.rendalix.fragments.add_new_vehicle.AddEditVehicleViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.car_info_bottom.CarInfoBottomDialog;
import com.rendalix.fragments.car_not_found.CarNotFoundFragment;
import com.rendalix.fragments.check_in.AlertSheetDialogFragment;
import com.rendalix.fragments.check_in.BaseCheckinStepFragment;
import com.rendalix.fragments.check_in.CheckInFragment;
import com.rendalix.fragments.check_in.CheckInViewModel;
import com.rendalix.fragments.check_in.CheckInViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.check_in.cleanliness.CheckInStepCleanlinessFragment;
import com.rendalix.fragments.check_in.cleanliness.CheckInStepCleanlinessViewModel;
import com.rendalix.fragments.check_in.cleanliness.CheckInStepCleanlinessViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.check_in.damages.details.AddDamageServiceDamageDetailsFragment;
import com.rendalix.fragments.check_in.damages.details.BaseDamageDetailsFragment;
import com.rendalix.fragments.check_in.damages.details.CheckVehicleDamageDetailsFragment;
import com.rendalix.fragments.check_in.damages.details.CheckinDamageDetailsFragment;
import com.rendalix.fragments.check_in.damages.exterior_damage.CheckInStepExteriorDamageFragment;
import com.rendalix.fragments.check_in.damages.exterior_damage.tabs.ExteriorDamageListFragment;
import com.rendalix.fragments.check_in.damages.exterior_damage.tabs.ExteriorDamageVisualFragment;
import com.rendalix.fragments.check_in.damages.interior_damage.CheckInStepInteriorDamageFragment;
import com.rendalix.fragments.check_in.damages.interior_damage.tabs.InteriorDamageListFragment;
import com.rendalix.fragments.check_in.damages.interior_damage.tabs.InteriorDamageTabFragment;
import com.rendalix.fragments.check_in.damages.interior_damage.tabs.InteriorDamageVisualFragment;
import com.rendalix.fragments.check_in.damages.new_damage.DamagePictogramSelectorFragment;
import com.rendalix.fragments.check_in.damages.new_damage.DamagePictogramSelectorFragmentDialog;
import com.rendalix.fragments.check_in.damages.new_damage.NewDamageDataFragment;
import com.rendalix.fragments.check_in.damages.new_damage.NewDamageDataViewmodel;
import com.rendalix.fragments.check_in.damages.new_damage.NewDamageDataViewmodel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.check_in.damages.new_damage.NewDamageDialog;
import com.rendalix.fragments.check_in.damages.new_damage.PictogramAddMarkFragment;
import com.rendalix.fragments.check_in.damages.review.DamageReviewFragment;
import com.rendalix.fragments.check_in.damages.technical_defects.CheckInStepTechnicalDefectsListFragment;
import com.rendalix.fragments.check_in.damages.wen.EditablePictogramPartFragment;
import com.rendalix.fragments.check_in.damages.wen.WennDamageReviewFragment;
import com.rendalix.fragments.check_in.fuel.CheckInStepFuelFragment;
import com.rendalix.fragments.check_in.fuel.CheckInStepFuelViewModel;
import com.rendalix.fragments.check_in.fuel.CheckInStepFuelViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.check_in.icheck.CheckInStepIcheckAccessoriesFragment;
import com.rendalix.fragments.check_in.icheck.CheckInStepIcheckAccessoriesViewModel;
import com.rendalix.fragments.check_in.icheck.CheckInStepIcheckAccessoriesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.check_in.last_step.CheckInStepLastStepFragment;
import com.rendalix.fragments.check_in.last_step.CheckInStepLastStepViewModel;
import com.rendalix.fragments.check_in.last_step.CheckInStepLastStepViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.check_in.lost_property.CheckInStepLostPropertyFragment;
import com.rendalix.fragments.check_in.lost_property.CheckInStepLostPropertyViewModel;
import com.rendalix.fragments.check_in.lost_property.CheckInStepLostPropertyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.check_in.missing_equipments.CheckInStepMissingEquipmentsFragment;
import com.rendalix.fragments.check_in.missing_equipments.CheckInStepMissingEquipmentsViewModel;
import com.rendalix.fragments.check_in.missing_equipments.CheckInStepMissingEquipmentsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.check_in.signature.SignatureFragment;
import com.rendalix.fragments.check_in.summary.CheckInStepSummaryFragment;
import com.rendalix.fragments.check_in.summary.defects.SummaryDefectsFragment;
import com.rendalix.fragments.check_in.summary.information.CheckInSummaryInfoFragment;
import com.rendalix.fragments.childseats.ChildSeatActionFragment;
import com.rendalix.fragments.childseats.ChildSeatAddFragment;
import com.rendalix.fragments.childseats.ChildSeatNotFoundFragment;
import com.rendalix.fragments.childseats.ChildSeatScannerFragment;
import com.rendalix.fragments.childseats.ChildSeatViewModel;
import com.rendalix.fragments.childseats.ChildSeatViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.childseats.add.ChildSeatAddViewModel;
import com.rendalix.fragments.childseats.add.ChildSeatAddViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.childseats.camera.BaseQrScannerFragment;
import com.rendalix.fragments.childseats.camera.ChildSeatCameraViewModel;
import com.rendalix.fragments.childseats.camera.ChildSeatCameraViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.childseats.camera.QrScannerBottomSheetDialogFragment;
import com.rendalix.fragments.childseats.camera.QrScannerFragment;
import com.rendalix.fragments.childseats.in_warehouse.InWarehouseViewModel;
import com.rendalix.fragments.childseats.in_warehouse.InWarehouseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.childseats.maintenance.MaintenanceViewModel;
import com.rendalix.fragments.childseats.maintenance.MaintenanceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.childseats.maintenance_force_rented.MaintenanceForceRentedViewModel;
import com.rendalix.fragments.childseats.maintenance_force_rented.MaintenanceForceRentedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.childseats.on_stock.OnStockViewModel;
import com.rendalix.fragments.childseats.on_stock.OnStockViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.childseats.on_stock_force_maintenance.OnStockForceMaintenanceViewModel;
import com.rendalix.fragments.childseats.on_stock_force_maintenance.OnStockForceMaintenanceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.childseats.rented.RentedViewModel;
import com.rendalix.fragments.childseats.rented.RentedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.childseats.rented_force_maintenance.RentedForceMaintenanceViewModel;
import com.rendalix.fragments.childseats.rented_force_maintenance.RentedForceMaintenanceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.childseatstock.AlertBottomSheet;
import com.rendalix.fragments.childseatstock.ChildSeatControlViewModel;
import com.rendalix.fragments.childseatstock.ChildSeatControlViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.childseatstock.ConfirmationBottomSheet;
import com.rendalix.fragments.childseatstock.issues.ChildSeatControlIssuesFragment;
import com.rendalix.fragments.childseatstock.scanner.QrBulkScannerFragment;
import com.rendalix.fragments.childseatstock.status.ChildSeatControlStatusFragment;
import com.rendalix.fragments.childseatstock.summary.ChildSeatControlResultFragment;
import com.rendalix.fragments.chooser_bottom_dialog.ChooserBottomDialog;
import com.rendalix.fragments.customservice.CustomServiceFragment;
import com.rendalix.fragments.customservice.CustomServiceViewModel;
import com.rendalix.fragments.customservice.CustomServiceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.dashboard.DashboardFragment;
import com.rendalix.fragments.dashboard.DashboardViewModel;
import com.rendalix.fragments.dashboard.DashboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.ocr.camera.BaseVehicleScannerFragment;
import com.rendalix.fragments.ocr.camera.FullScreenBottomSheetDialogFragment;
import com.rendalix.fragments.ocr.camera.LicensePlateScanViewModel;
import com.rendalix.fragments.ocr.camera.LicensePlateScanViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.ocr.camera.ManualTextInputBottomSheetDialogFragment;
import com.rendalix.fragments.ocr.camera.OcrScannerFragment;
import com.rendalix.fragments.ocr.camera.VehicleScannerServiceFragment;
import com.rendalix.fragments.ocr.camera.VerifyOcrResultSheetDialogFragment;
import com.rendalix.fragments.profile.ProfileFragment;
import com.rendalix.fragments.profile.activities.ProfileActivitiesViewModel;
import com.rendalix.fragments.profile.activities.ProfileActivitiesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.profile.information.ProfileInfoViewModel;
import com.rendalix.fragments.profile.information.ProfileInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.reset_password.ResetPasswordFragment;
import com.rendalix.fragments.reset_password.ResetPasswordViewModel;
import com.rendalix.fragments.reset_password.ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.root_block.RootBlockFragment;
import com.rendalix.fragments.scan_result.ScanResultFragment;
import com.rendalix.fragments.scan_result.VehicleScannerViewModel;
import com.rendalix.fragments.scan_result.VehicleScannerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.select_service.SelectSiteFragment;
import com.rendalix.fragments.select_service.SelectSiteViewModel;
import com.rendalix.fragments.select_service.SelectSiteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.services.BaseServiceFragment;
import com.rendalix.fragments.services.InternalBaseServiceFragment;
import com.rendalix.fragments.services.ServicesViewModel;
import com.rendalix.fragments.services.ServicesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.services.adblue.AdblueServiceFragment;
import com.rendalix.fragments.services.adblue.AdblueViewModel;
import com.rendalix.fragments.services.adblue.AdblueViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.services.add_equipment.AddEquipmentServiceFragment;
import com.rendalix.fragments.services.add_equipment.AddEquipmentViewModel;
import com.rendalix.fragments.services.add_equipment.AddEquipmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.services.buffer.BufferServiceFragment;
import com.rendalix.fragments.services.car_cleaning.CarCleaningServiceFragment;
import com.rendalix.fragments.services.car_cleaning.CarCleaningViewModel;
import com.rendalix.fragments.services.car_cleaning.CarCleaningViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.services.check_vehicle.CheckVehicleFragment;
import com.rendalix.fragments.services.check_vehicle.CheckVehicleViewModel;
import com.rendalix.fragments.services.check_vehicle.CheckVehicleViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.services.damages.AddDamageServiceViewModel;
import com.rendalix.fragments.services.damages.AddDamageServiceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.services.damages.DamageServiceFragment;
import com.rendalix.fragments.services.defleet.DefleetServiceFragment;
import com.rendalix.fragments.services.defleet.DefleetViewModel;
import com.rendalix.fragments.services.defleet.DefleetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.services.defuel.DefuelServiceFragment;
import com.rendalix.fragments.services.defuel.DefuelViewModel;
import com.rendalix.fragments.services.defuel.DefuelViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.services.fueling.FuelingServiceFragment;
import com.rendalix.fragments.services.fueling.FuelingViewModel;
import com.rendalix.fragments.services.fueling.FuelingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.services.movement.MovementFragment;
import com.rendalix.fragments.services.operating_fluids.OperatingFluidsViewModel;
import com.rendalix.fragments.services.operating_fluids.OperatingFluidsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.services.operating_fluids.flow.OperatingFluidsFlowServiceFragment;
import com.rendalix.fragments.services.operating_fluids.noFlow.OperatingFluidsServiceFragment;
import com.rendalix.fragments.services.park.ParkServiceFragment;
import com.rendalix.fragments.services.park.ParkViewModel;
import com.rendalix.fragments.services.park.ParkViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.services.repair.RepairServiceFragment;
import com.rendalix.fragments.services.repair.RepairViewModel;
import com.rendalix.fragments.services.repair.RepairViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.services.special_cleaning.accepted.SpecialCleaningAcceptedServiceFragment;
import com.rendalix.fragments.services.special_cleaning.accepted.SpecialCleaningAcceptedViewModel;
import com.rendalix.fragments.services.special_cleaning.accepted.SpecialCleaningAcceptedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.services.special_cleaning.valuation.SpecialCleaningValuationServiceFragment;
import com.rendalix.fragments.services.special_cleaning.valuation.SpecialCleaningValuationViewModel;
import com.rendalix.fragments.services.special_cleaning.valuation.SpecialCleaningValuationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.services.special_cleaning.waiting.SpecialCleaningWaitingServiceFragment;
import com.rendalix.fragments.services.workshop.WorkshopServiceFragment;
import com.rendalix.fragments.sign_in.SignInFragment;
import com.rendalix.fragments.sign_in.SignInViewModel;
import com.rendalix.fragments.sign_in.SignInViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.fragments.specialservice.SpecialServiceFragment;
import com.rendalix.fragments.specialservice.SpecialServiceViewModel;
import com.rendalix.fragments.specialservice.SpecialServiceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rendalix.repositories.PendingRequestsLocalDataSource;
import com.rendalix.repositories.PendingRequestsRepository;
import com.rendalix.repositories.SupportedCountryCodesRepo;
import com.rendalix.repositories.UserLocalDataSource;
import com.rendalix.repositories.UserRepo;
import com.rendalix.sync.util.SyncManagerImpl;
import com.rendalix.views.AlertDialogFragment;
import com.rendalix.views.CapturePhotoActivity;
import com.rendalix.views.CapturePhotoActivity2;
import com.rendalix.views.PhotoSelectGridView;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Outer holder for all builders and component implementations. It keeps no state of its own, and
 * every graph starts from builder().
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerApp_HiltComponents_SingletonC {
  // Returns a new builder on every call. Building from two builders gives two independent graphs,
  // each with its own copy of every scoped object.
  public static Builder builder() {
    return new Builder();
  }

  // Collects module instances for the application component. Only applicationContextModule must be
  // set; build() fills the other three with default-constructed modules when they are left null.
  public static final class Builder {
    public ApplicationContextModule applicationContextModule;

    public DatabaseModule databaseModule;

    public NetworkModule networkModule;

    public SerializationModule serializationModule;

    public Builder() {
    }

    @Deprecated
    public Builder appModule(AppModule appModule) {
      // The instance is not kept; only the argument is checked.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Required module: the cache, the SQL driver, the local data sources, the environment manager
     * and several repositories all read the Context or Application from it, so build() refuses to
     * proceed without it.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Optional override for the database module. A null argument throws NullPointerException at
     * once rather than meaning "use the default"; to get the default, simply do not call this
     * setter.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Optional override for the network module, which supplies the cache, both OkHttp clients and
     * the API client provider. Null throws immediately.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Optional override for the serialization module, which supplies the single Gson used by the
     * local data sources, repositories and API client provider. Null throws immediately.
     */
    public Builder serializationModule(SerializationModule serializationModule) {
      this.serializationModule = Preconditions.checkNotNull(serializationModule);
      return this;
    }

    /**
     * Fails with IllegalStateException if the context module was never set, then
     * default-constructs any missing optional module. Calling build() twice on the same builder
     * yields two components that share the same module objects but hold separate singletons,
     * because each SingletonCImpl creates its own provider wrappers.
     */
    public App_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (serializationModule == null) {
        this.serializationModule = new SerializationModule();
      }
      return new SingletonCImpl(applicationContextModule, databaseModule, networkModule, serializationModule);
    }
  }

  // Builder for the component that outlives an activity's configuration changes. Only
  // SingletonCImpl.retainedComponentBuilder creates it, so it always carries that application
  // component as its parent.
  public static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    public final SingletonCImpl singletonCImpl;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Stores the holder after a null check. build() then requires that this was called at least
      // once.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException when no SavedStateHandleHolder was supplied; otherwise builds
      // a retained component whose lifecycle provider is created once per component.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Builder for one activity's component. It keeps both ancestors so that the activity component,
  // and every fragment or view component below it, can reach singleton and retained bindings.
  public static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // The activity must be supplied before build(); a missing activity throws
      // IllegalStateException rather than producing a component with no owner.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builder for one fragment's component. It receives the application, retained and activity
  // components from ActivityCImpl.fragmentComponentBuilder and passes all three into
  // FragmentCImpl.
  public static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // A fragment must be set first. The fragment object itself is handed to the component
      // constructor, but no binding here reads it.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builder for views created inside a fragment. Its chain runs application → retained → activity
  // → fragment → view, and only FragmentCImpl.viewWithFragmentComponentBuilder creates it.
  public static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public View view;

    public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // The view must be supplied before build(); otherwise IllegalStateException is thrown.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builder for views attached to an activity without a fragment. Unlike ViewWithFragmentCBuilder
  // it has no fragment parent, and only ActivityCImpl.viewComponentBuilder creates it.
  public static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public View view;

    public ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      // Requires the view, then builds a ViewCImpl, whose only field injection is the shared
      // PhotoSessionManager for PhotoSelectGridView.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builder for one view model's component. A SavedStateHandle and a ViewModelLifecycle must both
  // be supplied before build(), and the caller receives a builder ready for a single view model
  // creation.
  public static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // The two checks run in order, so a builder missing both values reports the SavedStateHandle
      // first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Builder for a service component. Services hang directly under the application component and
  // skip the retained, activity and fragment levels.
  public static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    public final SingletonCImpl singletonCImpl;

    public Service service;

    public ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Component for a view inside a fragment. It adds no bindings of its own and only holds the
  // ancestor chain.
  public static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    /**
     * Self reference, so that code in this component can name itself the same way it names its
     * ancestors.
     */
    public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Fragment-level component that performs field injection for the fragment classes its interface
  // lists. Five methods assign a field: each sets apiRepository to the one LegacyApiRepository
  // singleton. All the other inject methods have empty bodies, so those fragments get nothing
  // assigned at this level and reach their dependencies through their view models.
  public static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl = this;

    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the host activity's component, so a fragment and its activity use the same view
     * model key set. Each call still yields a new ViewModelCBuilder.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Forwards to injectDamagePictogramSelectorFragment2. That helper does the assignment and
     * returns the instance, while this interface method returns void.
     */
    @Override
    public void injectDamagePictogramSelectorFragment(
        DamagePictogramSelectorFragment damagePictogramSelectorFragment) {
      injectDamagePictogramSelectorFragment2(damagePictogramSelectorFragment);
    }

    /**
     * Empty body: this dialog gets no fields from this component.
     */
    @Override
    public void injectDamagePictogramSelectorFragmentDialog(
        DamagePictogramSelectorFragmentDialog damagePictogramSelectorFragmentDialog) {
    }

    /**
     * Forwards to the helper that sets apiRepository on the interior damage visual fragment.
     */
    @Override
    public void injectInteriorDamageVisualFragment(
        InteriorDamageVisualFragment interiorDamageVisualFragment) {
      injectInteriorDamageVisualFragment2(interiorDamageVisualFragment);
    }

    /**
     * Empty body: neither the interior list tab nor the tab container gets a field here.
     */
    @Override
    public void injectInteriorDamageListFragment(
        InteriorDamageListFragment interiorDamageListFragment) {
    }

    @Override
    public void injectInteriorDamageTabFragment(InteriorDamageTabFragment interiorDamageTabFragment) {
    }

    /**
     * Forwards to the helper that sets apiRepository on the exterior damage visual fragment.
     */
    @Override
    public void injectExteriorDamageVisualFragment(
        ExteriorDamageVisualFragment exteriorDamageVisualFragment) {
      injectExteriorDamageVisualFragment2(exteriorDamageVisualFragment);
    }

    @Override
    public void injectExteriorDamageListFragment(
        ExteriorDamageListFragment exteriorDamageListFragment) {
    }

    /**
     * Forwards to the helper that sets apiRepository on the pictogram mark fragment.
     */
    @Override
    public void injectPictogramAddMarkFragment(PictogramAddMarkFragment pictogramAddMarkFragment) {
      injectPictogramAddMarkFragment2(pictogramAddMarkFragment);
    }

    /**
     * Forwards to the helper that sets apiRepository on the editable pictogram part fragment.
     */
    @Override
    public void injectEditablePictogramPartFragment(
        EditablePictogramPartFragment editablePictogramPartFragment) {
      injectEditablePictogramPartFragment2(editablePictogramPartFragment);
    }

    /**
     * From here to the helper methods, every inject method has an empty body. Adding an injected
     * field to one of these fragments means giving its method an assignment like those in the
     * helpers below.
     */
    @Override
    public void injectAdblueServiceFragment(AdblueServiceFragment adblueServiceFragment) {
    }

    @Override
    public void injectAddDamageServiceDamageDetailsFragment(
        AddDamageServiceDamageDetailsFragment addDamageServiceDamageDetailsFragment) {
    }

    @Override
    public void injectAddEditVehicleFragment(AddEditVehicleFragment addEditVehicleFragment) {
    }

    @Override
    public void injectAddEquipmentServiceFragment(
        AddEquipmentServiceFragment addEquipmentServiceFragment) {
    }

    @Override
    public void injectAlertBottomSheet(AlertBottomSheet alertBottomSheet) {
    }

    @Override
    public void injectAlertDialogFragment(AlertDialogFragment alertDialogFragment) {
    }

    @Override
    public void injectAlertSheetDialogFragment(AlertSheetDialogFragment alertSheetDialogFragment) {
    }

    @Override
    public void injectBaseCheckinStepFragment(BaseCheckinStepFragment baseCheckinStepFragment) {
    }

    @Override
    public void injectBaseDamageDetailsFragment(BaseDamageDetailsFragment baseDamageDetailsFragment) {
    }

    @Override
    public void injectBaseQrScannerFragment(BaseQrScannerFragment baseQrScannerFragment) {
    }

    @Override
    public void injectBaseServiceFragment(BaseServiceFragment baseServiceFragment) {
    }

    @Override
    public void injectBaseVehicleScannerFragment(
        BaseVehicleScannerFragment baseVehicleScannerFragment) {
    }

    @Override
    public void injectBufferServiceFragment(BufferServiceFragment bufferServiceFragment) {
    }

    @Override
    public void injectCarCleaningServiceFragment(
        CarCleaningServiceFragment carCleaningServiceFragment) {
    }

    @Override
    public void injectCarInfoBottomDialog(CarInfoBottomDialog carInfoBottomDialog) {
    }

    @Override
    public void injectCarNotFoundFragment(CarNotFoundFragment carNotFoundFragment) {
    }

    @Override
    public void injectCheckInFragment(CheckInFragment checkInFragment) {
    }

    @Override
    public void injectCheckInStepCleanlinessFragment(
        CheckInStepCleanlinessFragment checkInStepCleanlinessFragment) {
    }

    @Override
    public void injectCheckInStepExteriorDamageFragment(
        CheckInStepExteriorDamageFragment checkInStepExteriorDamageFragment) {
    }

    @Override
    public void injectCheckInStepFuelFragment(CheckInStepFuelFragment checkInStepFuelFragment) {
    }

    @Override
    public void injectCheckInStepIcheckAccessoriesFragment(
        CheckInStepIcheckAccessoriesFragment checkInStepIcheckAccessoriesFragment) {
    }

    @Override
    public void injectCheckInStepInteriorDamageFragment(
        CheckInStepInteriorDamageFragment checkInStepInteriorDamageFragment) {
    }

    @Override
    public void injectCheckInStepLastStepFragment(
        CheckInStepLastStepFragment checkInStepLastStepFragment) {
    }

    @Override
    public void injectCheckInStepLostPropertyFragment(
        CheckInStepLostPropertyFragment checkInStepLostPropertyFragment) {
    }

    @Override
    public void injectCheckInStepMissingEquipmentsFragment(
        CheckInStepMissingEquipmentsFragment checkInStepMissingEquipmentsFragment) {
    }

    @Override
    public void injectCheckInStepSummaryFragment(
        CheckInStepSummaryFragment checkInStepSummaryFragment) {
    }

    @Override
    public void injectCheckInStepTechnicalDefectsListFragment(
        CheckInStepTechnicalDefectsListFragment checkInStepTechnicalDefectsListFragment) {
    }

    @Override
    public void injectCheckInSummaryInfoFragment(
        CheckInSummaryInfoFragment checkInSummaryInfoFragment) {
    }

    @Override
    public void injectCheckVehicleDamageDetailsFragment(
        CheckVehicleDamageDetailsFragment checkVehicleDamageDetailsFragment) {
    }

    @Override
    public void injectCheckVehicleFragment(CheckVehicleFragment checkVehicleFragment) {
    }

    @Override
    public void injectCheckinDamageDetailsFragment(
        CheckinDamageDetailsFragment checkinDamageDetailsFragment) {
    }

    @Override
    public void injectChildSeatActionFragment(ChildSeatActionFragment childSeatActionFragment) {
    }

    @Override
    public void injectChildSeatAddFragment(ChildSeatAddFragment childSeatAddFragment) {
    }

    @Override
    public void injectChildSeatControlIssuesFragment(
        ChildSeatControlIssuesFragment childSeatControlIssuesFragment) {
    }

    @Override
    public void injectChildSeatControlResultFragment(
        ChildSeatControlResultFragment childSeatControlResultFragment) {
    }

    @Override
    public void injectChildSeatControlStatusFragment(
        ChildSeatControlStatusFragment childSeatControlStatusFragment) {
    }

    @Override
    public void injectChildSeatNotFoundFragment(ChildSeatNotFoundFragment childSeatNotFoundFragment) {
    }

    @Override
    public void injectChildSeatScannerFragment(ChildSeatScannerFragment childSeatScannerFragment) {
    }

    @Override
    public void injectChooserBottomDialog(ChooserBottomDialog chooserBottomDialog) {
    }

    @Override
    public void injectConfirmationBottomSheet(ConfirmationBottomSheet confirmationBottomSheet) {
    }

    @Override
    public void injectCustomServiceFragment(CustomServiceFragment customServiceFragment) {
    }

    @Override
    public void injectDamageReviewFragment(DamageReviewFragment damageReviewFragment) {
    }

    @Override
    public void injectDamageServiceFragment(DamageServiceFragment damageServiceFragment) {
    }

    @Override
    public void injectDashboardFragment(DashboardFragment dashboardFragment) {
    }

    @Override
    public void injectDefleetServiceFragment(DefleetServiceFragment defleetServiceFragment) {
    }

    @Override
    public void injectDefuelServiceFragment(DefuelServiceFragment defuelServiceFragment) {
    }

    @Override
    public void injectFuelingServiceFragment(FuelingServiceFragment fuelingServiceFragment) {
    }

    @Override
    public void injectFullScreenBottomSheetDialogFragment(
        FullScreenBottomSheetDialogFragment fullScreenBottomSheetDialogFragment) {
    }

    @Override
    public void injectInternalBaseServiceFragment(
        InternalBaseServiceFragment internalBaseServiceFragment) {
    }

    @Override
    public void injectManualTextInputBottomSheetDialogFragment(
        ManualTextInputBottomSheetDialogFragment manualTextInputBottomSheetDialogFragment) {
    }

    @Override
    public void injectMovementFragment(MovementFragment movementFragment) {
    }

    @Override
    public void injectNewDamageDataFragment(NewDamageDataFragment newDamageDataFragment) {
    }

    @Override
    public void injectNewDamageDialog(NewDamageDialog newDamageDialog) {
    }

    @Override
    public void injectOcrScannerFragment(OcrScannerFragment ocrScannerFragment) {
    }

    @Override
    public void injectOperatingFluidsFlowServiceFragment(
        OperatingFluidsFlowServiceFragment operatingFluidsFlowServiceFragment) {
    }

    @Override
    public void injectOperatingFluidsServiceFragment(
        OperatingFluidsServiceFragment operatingFluidsServiceFragment) {
    }

    @Override
    public void injectParkServiceFragment(ParkServiceFragment parkServiceFragment) {
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
    }

    @Override
    public void injectQrBulkScannerFragment(QrBulkScannerFragment qrBulkScannerFragment) {
    }

    @Override
    public void injectQrScannerBottomSheetDialogFragment(
        QrScannerBottomSheetDialogFragment qrScannerBottomSheetDialogFragment) {
    }

    @Override
    public void injectQrScannerFragment(QrScannerFragment qrScannerFragment) {
    }

    @Override
    public void injectRepairServiceFragment(RepairServiceFragment repairServiceFragment) {
    }

    @Override
    public void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment) {
    }

    @Override
    public void injectRootBlockFragment(RootBlockFragment rootBlockFragment) {
    }

    @Override
    public void injectScanResultFragment(ScanResultFragment scanResultFragment) {
    }

    @Override
    public void injectSelectSiteFragment(SelectSiteFragment selectSiteFragment) {
    }

    @Override
    public void injectSignInFragment(SignInFragment signInFragment) {
    }

    @Override
    public void injectSignatureFragment(SignatureFragment signatureFragment) {
    }

    @Override
    public void injectSpecialCleaningAcceptedServiceFragment(
        SpecialCleaningAcceptedServiceFragment specialCleaningAcceptedServiceFragment) {
    }

    @Override
    public void injectSpecialCleaningValuationServiceFragment(
        SpecialCleaningValuationServiceFragment specialCleaningValuationServiceFragment) {
    }

    @Override
    public void injectSpecialCleaningWaitingServiceFragment(
        SpecialCleaningWaitingServiceFragment specialCleaningWaitingServiceFragment) {
    }

    @Override
    public void injectSpecialServiceFragment(SpecialServiceFragment specialServiceFragment) {
    }

    @Override
    public void injectStartFragment(StartFragment startFragment) {
    }

    @Override
    public void injectSummaryDefectsFragment(SummaryDefectsFragment summaryDefectsFragment) {
    }

    @Override
    public void injectVehicleScannerServiceFragment(
        VehicleScannerServiceFragment vehicleScannerServiceFragment) {
    }

    @Override
    public void injectVerifyOcrResultSheetDialogFragment(
        VerifyOcrResultSheetDialogFragment verifyOcrResultSheetDialogFragment) {
    }

    @Override
    public void injectWennDamageReviewFragment(WennDamageReviewFragment wennDamageReviewFragment) {
    }

    @Override
    public void injectWorkshopServiceFragment(WorkshopServiceFragment workshopServiceFragment) {
    }

    /**
     * Reads the singleton through its DoubleCheck provider, so every fragment receives the same
     * LegacyApiRepository. If no one has asked for it yet, this call builds it along with the
     * Gson, catalogue, pictogram, API client and WennRepository it needs.
     */
    @CanIgnoreReturnValue
    public final DamagePictogramSelectorFragment injectDamagePictogramSelectorFragment2(
        DamagePictogramSelectorFragment instance) {
      instance.apiRepository = singletonCImpl.legacyApiRepositoryProvider.get();
      return instance;
    }

    /**
     * Same assignment as for the pictogram selector: the shared LegacyApiRepository, built on
     * first use.
     */
    @CanIgnoreReturnValue
    public final InteriorDamageVisualFragment injectInteriorDamageVisualFragment2(
        InteriorDamageVisualFragment instance) {
      instance.apiRepository = singletonCImpl.legacyApiRepositoryProvider.get();
      return instance;
    }

    /**
     * Same shared LegacyApiRepository as the interior visual fragment, so both damage views use
     * the same repository object.
     */
    @CanIgnoreReturnValue
    public final ExteriorDamageVisualFragment injectExteriorDamageVisualFragment2(
        ExteriorDamageVisualFragment instance) {
      instance.apiRepository = singletonCImpl.legacyApiRepositoryProvider.get();
      return instance;
    }

    /**
     * Assigns the shared LegacyApiRepository; it is the same object the other pictogram fragments
     * and NewDamageDataViewmodel (case 27) receive.
     */
    @CanIgnoreReturnValue
    public final PictogramAddMarkFragment injectPictogramAddMarkFragment2(
        PictogramAddMarkFragment instance) {
      instance.apiRepository = singletonCImpl.legacyApiRepositoryProvider.get();
      return instance;
    }

    /**
     * Assigns the shared LegacyApiRepository, as the other pictogram fragments above do.
     */
    @CanIgnoreReturnValue
    public final EditablePictogramPartFragment injectEditablePictogramPartFragment2(
        EditablePictogramPartFragment instance) {
      instance.apiRepository = singletonCImpl.legacyApiRepositoryProvider.get();
      return instance;
    }

    /**
     * Creates a new builder on each call and passes the full chain, this fragment component
     * included, so views inside the fragment can reach every ancestor.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Component for views attached to an activity without a fragment. Only PhotoSelectGridView
  // receives a field from it.
  public static final class ViewCImpl extends App_HiltComponents.ViewC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final ViewCImpl viewCImpl = this;

    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public void injectPhotoSelectGridView(PhotoSelectGridView photoSelectGridView) {
      injectPhotoSelectGridView2(photoSelectGridView);
    }

    /**
     * Assigns the singleton PhotoSessionManager. CapturePhotoActivity2 and most photo-taking view
     * models (for example AdblueViewModel, case 0) get that same object, so the grid and those
     * screens all work on one PhotoSessionManager.
     */
    @CanIgnoreReturnValue
    public final PhotoSelectGridView injectPhotoSelectGridView2(PhotoSelectGridView instance) {
      instance.photoSessionManager = singletonCImpl.photoSessionManagerProvider.get();
      return instance;
    }
  }

  // Component for one view model. Each ViewModelCBuilder.build() makes a new instance, which
  // creates 45 providers and serves them through getHiltViewModelMap. Scoped dependencies come
  // from singletonCImpl; unscoped helpers such as userRepo() return a new object on every call.
  public static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field below is null until initialize() runs, which fills it with a
     * SwitchingProvider whose id selects the matching case in SwitchingProvider.get().
     */
    public Provider<AdblueViewModel> adblueViewModelProvider;

    public Provider<AddDamageServiceViewModel> addDamageServiceViewModelProvider;

    public Provider<AddEditVehicleViewModel> addEditVehicleViewModelProvider;

    public Provider<AddEquipmentViewModel> addEquipmentViewModelProvider;

    public Provider<CarCleaningViewModel> carCleaningViewModelProvider;

    public Provider<CheckInStepCleanlinessViewModel> checkInStepCleanlinessViewModelProvider;

    public Provider<CheckInStepFuelViewModel> checkInStepFuelViewModelProvider;

    public Provider<CheckInStepIcheckAccessoriesViewModel> checkInStepIcheckAccessoriesViewModelProvider;

    public Provider<CheckInStepLastStepViewModel> checkInStepLastStepViewModelProvider;

    public Provider<CheckInStepLostPropertyViewModel> checkInStepLostPropertyViewModelProvider;

    public Provider<CheckInStepMissingEquipmentsViewModel> checkInStepMissingEquipmentsViewModelProvider;

    public Provider<CheckInViewModel> checkInViewModelProvider;

    public Provider<CheckVehicleViewModel> checkVehicleViewModelProvider;

    public Provider<ChildSeatAddViewModel> childSeatAddViewModelProvider;

    public Provider<ChildSeatCameraViewModel> childSeatCameraViewModelProvider;

    public Provider<ChildSeatControlViewModel> childSeatControlViewModelProvider;

    public Provider<ChildSeatViewModel> childSeatViewModelProvider;

    public Provider<CustomServiceViewModel> customServiceViewModelProvider;

    public Provider<DashboardViewModel> dashboardViewModelProvider;

    public Provider<DefleetViewModel> defleetViewModelProvider;

    public Provider<DefuelViewModel> defuelViewModelProvider;

    public Provider<FuelingViewModel> fuelingViewModelProvider;

    public Provider<InWarehouseViewModel> inWarehouseViewModelProvider;

    public Provider<LicensePlateScanViewModel> licensePlateScanViewModelProvider;

    public Provider<MainActivityViewModel> mainActivityViewModelProvider;

    public Provider<MaintenanceForceRentedViewModel> maintenanceForceRentedViewModelProvider;

    public Provider<MaintenanceViewModel> maintenanceViewModelProvider;

    public Provider<NewDamageDataViewmodel> newDamageDataViewmodelProvider;

    public Provider<OnStockForceMaintenanceViewModel> onStockForceMaintenanceViewModelProvider;

    public Provider<OnStockViewModel> onStockViewModelProvider;

    public Provider<OperatingFluidsViewModel> operatingFluidsViewModelProvider;

    public Provider<ParkViewModel> parkViewModelProvider;

    public Provider<ProfileActivitiesViewModel> profileActivitiesViewModelProvider;

    public Provider<ProfileInfoViewModel> profileInfoViewModelProvider;

    public Provider<RentedForceMaintenanceViewModel> rentedForceMaintenanceViewModelProvider;

    public Provider<RentedViewModel> rentedViewModelProvider;

    public Provider<RepairViewModel> repairViewModelProvider;

    public Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

    public Provider<SelectSiteViewModel> selectSiteViewModelProvider;

    public Provider<ServicesViewModel> servicesViewModelProvider;

    public Provider<SignInViewModel> signInViewModelProvider;

    public Provider<SpecialCleaningAcceptedViewModel> specialCleaningAcceptedViewModelProvider;

    public Provider<SpecialCleaningValuationViewModel> specialCleaningValuationViewModelProvider;

    public Provider<SpecialServiceViewModel> specialServiceViewModelProvider;

    public Provider<VehicleScannerViewModel> vehicleScannerViewModelProvider;

    /**
     * The parent fields must be assigned before initialize() runs. That method passes
     * singletonCImpl and activityRetainedCImpl into every SwitchingProvider, so calling it earlier
     * would give each provider null parents.
     */
    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Creates a new SupportedCountryCodesRepo, backed by a new EnvironmentManager, on every call.
     * Only AddEditVehicleViewModel (case 2) asks for it.
     */
    public final SupportedCountryCodesRepo supportedCountryCodesRepo() {
      return new SupportedCountryCodesRepo(singletonCImpl.environmentManager());
    }

    /**
     * Binds each field to id 0–44, and each id must line up with its case in
     * SwitchingProvider.get(). For example, id 11 builds CheckInViewModel, so
     * checkInViewModelProvider must get 11. The providers are not scoped, so every get()
     * constructs a new view model.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.adblueViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addDamageServiceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.addEditVehicleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.addEquipmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.carCleaningViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.checkInStepCleanlinessViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.checkInStepFuelViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.checkInStepIcheckAccessoriesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.checkInStepLastStepViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.checkInStepLostPropertyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.checkInStepMissingEquipmentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.checkInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.checkVehicleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.childSeatAddViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.childSeatCameraViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.childSeatControlViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.childSeatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.customServiceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.dashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.defleetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.defuelViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.fuelingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.inWarehouseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.licensePlateScanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.maintenanceForceRentedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.maintenanceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.newDamageDataViewmodelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.onStockForceMaintenanceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.onStockViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.operatingFluidsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.parkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.profileActivitiesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.profileInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.rentedForceMaintenanceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.rentedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.repairViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.resetPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.selectSiteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.servicesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.signInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.specialCleaningAcceptedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.specialCleaningValuationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.specialServiceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.vehicleScannerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
    }

    /**
     * Maps each view model's fully qualified class name to its provider. ImmutableMap's build()
     * throws on a repeated key, while the expected size of 45 only presizes the builder. A new
     * entry's key must equal the string returned by that view model's KeyModule provide() call in
     * ActivityCImpl.getViewModelKeys; otherwise the factory cannot pair the name with a provider.
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(45).put("com.rendalix.fragments.services.adblue.AdblueViewModel", ((Provider) adblueViewModelProvider)).put("com.rendalix.fragments.services.damages.AddDamageServiceViewModel", ((Provider) addDamageServiceViewModelProvider)).put("com.rendalix.fragments.add_new_vehicle.AddEditVehicleViewModel", ((Provider) addEditVehicleViewModelProvider)).put("com.rendalix.fragments.services.add_equipment.AddEquipmentViewModel", ((Provider) addEquipmentViewModelProvider)).put("com.rendalix.fragments.services.car_cleaning.CarCleaningViewModel", ((Provider) carCleaningViewModelProvider)).put("com.rendalix.fragments.check_in.cleanliness.CheckInStepCleanlinessViewModel", ((Provider) checkInStepCleanlinessViewModelProvider)).put("com.rendalix.fragments.check_in.fuel.CheckInStepFuelViewModel", ((Provider) checkInStepFuelViewModelProvider)).put("com.rendalix.fragments.check_in.icheck.CheckInStepIcheckAccessoriesViewModel", ((Provider) checkInStepIcheckAccessoriesViewModelProvider)).put("com.rendalix.fragments.check_in.last_step.CheckInStepLastStepViewModel", ((Provider) checkInStepLastStepViewModelProvider)).put("com.rendalix.fragments.check_in.lost_property.CheckInStepLostPropertyViewModel", ((Provider) checkInStepLostPropertyViewModelProvider)).put("com.rendalix.fragments.check_in.missing_equipments.CheckInStepMissingEquipmentsViewModel", ((Provider) checkInStepMissingEquipmentsViewModelProvider)).put("com.rendalix.fragments.check_in.CheckInViewModel", ((Provider) checkInViewModelProvider)).put("com.rendalix.fragments.services.check_vehicle.CheckVehicleViewModel", ((Provider) checkVehicleViewModelProvider)).put("com.rendalix.fragments.childseats.add.ChildSeatAddViewModel", ((Provider) childSeatAddViewModelProvider)).put("com.rendalix.fragments.childseats.camera.ChildSeatCameraViewModel", ((Provider) childSeatCameraViewModelProvider)).put("com.rendalix.fragments.childseatstock.ChildSeatControlViewModel", ((Provider) childSeatControlViewModelProvider)).put("com.rendalix.fragments.childseats.ChildSeatViewModel", ((Provider) childSeatViewModelProvider)).put("com.rendalix.fragments.customservice.CustomServiceViewModel", ((Provider) customServiceViewModelProvider)).put("com.rendalix.fragments.dashboard.DashboardViewModel", ((Provider) dashboardViewModelProvider)).put("com.rendalix.fragments.services.defleet.DefleetViewModel", ((Provider) defleetViewModelProvider)).put("com.rendalix.fragments.services.defuel.DefuelViewModel", ((Provider) defuelViewModelProvider)).put("com.rendalix.fragments.services.fueling.FuelingViewModel", ((Provider) fuelingViewModelProvider)).put("com.rendalix.fragments.childseats.in_warehouse.InWarehouseViewModel", ((Provider) inWarehouseViewModelProvider)).put("com.rendalix.fragments.ocr.camera.LicensePlateScanViewModel", ((Provider) licensePlateScanViewModelProvider)).put("com.rendalix.MainActivityViewModel", ((Provider) mainActivityViewModelProvider)).put("com.rendalix.fragments.childseats.maintenance_force_rented.MaintenanceForceRentedViewModel", ((Provider) maintenanceForceRentedViewModelProvider)).put("com.rendalix.fragments.childseats.maintenance.MaintenanceViewModel", ((Provider) maintenanceViewModelProvider)).put("com.rendalix.fragments.check_in.damages.new_damage.NewDamageDataViewmodel", ((Provider) newDamageDataViewmodelProvider)).put("com.rendalix.fragments.childseats.on_stock_force_maintenance.OnStockForceMaintenanceViewModel", ((Provider) onStockForceMaintenanceViewModelProvider)).put("com.rendalix.fragments.childseats.on_stock.OnStockViewModel", ((Provider) onStockViewModelProvider)).put("com.rendalix.fragments.services.operating_fluids.OperatingFluidsViewModel", ((Provider) operatingFluidsViewModelProvider)).put("com.rendalix.fragments.services.park.ParkViewModel", ((Provider) parkViewModelProvider)).put("com.rendalix.fragments.profile.activities.ProfileActivitiesViewModel", ((Provider) profileActivitiesViewModelProvider)).put("com.rendalix.fragments.profile.information.ProfileInfoViewModel", ((Provider) profileInfoViewModelProvider)).put("com.rendalix.fragments.childseats.rented_force_maintenance.RentedForceMaintenanceViewModel", ((Provider) rentedForceMaintenanceViewModelProvider)).put("com.rendalix.fragments.childseats.rented.RentedViewModel", ((Provider) rentedViewModelProvider)).put("com.rendalix.fragments.services.repair.RepairViewModel", ((Provider) repairViewModelProvider)).put("com.rendalix.fragments.reset_password.ResetPasswordViewModel", ((Provider) resetPasswordViewModelProvider)).put("com.rendalix.fragments.select_service.SelectSiteViewModel", ((Provider) selectSiteViewModelProvider)).put("com.rendalix.fragments.services.ServicesViewModel", ((Provider) servicesViewModelProvider)).put("com.rendalix.fragments.sign_in.SignInViewModel", ((Provider) signInViewModelProvider)).put("com.rendalix.fragments.services.special_cleaning.accepted.SpecialCleaningAcceptedViewModel", ((Provider) specialCleaningAcceptedViewModelProvider)).put("com.rendalix.fragments.services.special_cleaning.valuation.SpecialCleaningValuationViewModel", ((Provider) specialCleaningValuationViewModelProvider)).put("com.rendalix.fragments.specialservice.SpecialServiceViewModel", ((Provider) specialServiceViewModelProvider)).put("com.rendalix.fragments.scan_result.VehicleScannerViewModel", ((Provider) vehicleScannerViewModelProvider)).build();
    }

    /**
     * Empty because every view model here is served through getHiltViewModelMap and none through
     * an assisted factory.
     */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<String, Object>of();
    }

    /**
     * One class serves all 45 view model bindings, choosing the constructor by id when get() runs.
     * Dependencies are therefore resolved at call time, not when the provider is created.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dispatches on the id fixed at construction. An id outside 0–44, such as 45, reaches the
        // default branch and throws AssertionError.
        switch (id) {
          case 0: // com.rendalix.fragments.services.adblue.AdblueViewModel 
          // DoubleCheck caches the PhotoSessionManager, so repeated AdblueViewModel creations all
          // receive the one manager instance.
          return (T) new AdblueViewModel(singletonCImpl.photoSessionManagerProvider.get());

          case 1: // com.rendalix.fragments.services.damages.AddDamageServiceViewModel 
          // Receives the LegacyApiRepository singleton plus a new PendingRequestsRepository, which
          // in turn builds a new UserRepo and a new PendingRequestsLocalDataSource for this view
          // model.
          return (T) new AddDamageServiceViewModel(singletonCImpl.legacyApiRepositoryProvider.get(), singletonCImpl.pendingRequestsRepository());

          case 2: // com.rendalix.fragments.add_new_vehicle.AddEditVehicleViewModel 
          // The country codes repository comes from this view model component, not the application
          // component, so each AddEditVehicleViewModel gets its own copy.
          return (T) new AddEditVehicleViewModel(singletonCImpl.legacyApiRepositoryProvider.get(), viewModelCImpl.supportedCountryCodesRepo());

          case 3: // com.rendalix.fragments.services.add_equipment.AddEquipmentViewModel 
          // Like case 0, this receives only the shared PhotoSessionManager; cases 3–6, 8–10, 20,
          // 21, 31, 41 and 42 follow the same pattern.
          return (T) new AddEquipmentViewModel(singletonCImpl.photoSessionManagerProvider.get());

          case 4: // com.rendalix.fragments.services.car_cleaning.CarCleaningViewModel 
          return (T) new CarCleaningViewModel(singletonCImpl.photoSessionManagerProvider.get());

          case 5: // com.rendalix.fragments.check_in.cleanliness.CheckInStepCleanlinessViewModel 
          return (T) new CheckInStepCleanlinessViewModel(singletonCImpl.photoSessionManagerProvider.get());

          case 6: // com.rendalix.fragments.check_in.fuel.CheckInStepFuelViewModel 
          return (T) new CheckInStepFuelViewModel(singletonCImpl.photoSessionManagerProvider.get());

          case 7: // com.rendalix.fragments.check_in.icheck.CheckInStepIcheckAccessoriesViewModel 
          // Built without arguments, so this view model takes nothing from the graph.
          return (T) new CheckInStepIcheckAccessoriesViewModel();

          case 8: // com.rendalix.fragments.check_in.last_step.CheckInStepLastStepViewModel 
          return (T) new CheckInStepLastStepViewModel(singletonCImpl.photoSessionManagerProvider.get());

          case 9: // com.rendalix.fragments.check_in.lost_property.CheckInStepLostPropertyViewModel 
          return (T) new CheckInStepLostPropertyViewModel(singletonCImpl.photoSessionManagerProvider.get());

          case 10: // com.rendalix.fragments.check_in.missing_equipments.CheckInStepMissingEquipmentsViewModel 
          return (T) new CheckInStepMissingEquipmentsViewModel(singletonCImpl.photoSessionManagerProvider.get());

          case 11: // com.rendalix.fragments.check_in.CheckInViewModel 
          // userRepo() is called separately from pendingRequestsRepository(), so this view model's
          // UserRepo and the one inside its PendingRequestsRepository are different objects. Both
          // share the singleton AuthRepository and Gson.
          return (T) new CheckInViewModel(singletonCImpl.legacyApiRepositoryProvider.get(), singletonCImpl.pendingRequestsRepository(), singletonCImpl.userRepo());

          case 12: // com.rendalix.fragments.services.check_vehicle.CheckVehicleViewModel 
          return (T) new CheckVehicleViewModel(singletonCImpl.legacyApiRepositoryProvider.get());

          case 13: // com.rendalix.fragments.childseats.add.ChildSeatAddViewModel 
          // Arguments are evaluated left to right: the ChildseatRepository singleton is fetched,
          // and built if needed, before the two fresh repositories.
          return (T) new ChildSeatAddViewModel(singletonCImpl.childseatRepositoryProvider.get(), singletonCImpl.userRepo(), singletonCImpl.pendingRequestsRepository());

          case 14: // com.rendalix.fragments.childseats.camera.ChildSeatCameraViewModel 
          // Receives the Application object from the context module rather than a general Context.
          return (T) new ChildSeatCameraViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 15: // com.rendalix.fragments.childseatstock.ChildSeatControlViewModel 
          // Combines two singletons, ChildseatRepository and LegacyApiRepository, with a new
          // UserRepo.
          return (T) new ChildSeatControlViewModel(singletonCImpl.childseatRepositoryProvider.get(), singletonCImpl.legacyApiRepositoryProvider.get(), singletonCImpl.userRepo());

          case 16: // com.rendalix.fragments.childseats.ChildSeatViewModel 
          // Same two dependencies as DashboardViewModel (case 18), passed in the same order.
          return (T) new ChildSeatViewModel(singletonCImpl.userRepo(), singletonCImpl.childseatRepositoryProvider.get());

          case 17: // com.rendalix.fragments.customservice.CustomServiceViewModel 
          // Takes four dependencies: two are singletons (PhotoSessionManager, LegacyApiRepository)
          // and two are built fresh for this view model (UserRepo, PendingRequestsRepository).
          return (T) new CustomServiceViewModel(singletonCImpl.photoSessionManagerProvider.get(), singletonCImpl.userRepo(), singletonCImpl.legacyApiRepositoryProvider.get(), singletonCImpl.pendingRequestsRepository());

          case 18: // com.rendalix.fragments.dashboard.DashboardViewModel 
          return (T) new DashboardViewModel(singletonCImpl.userRepo(), singletonCImpl.childseatRepositoryProvider.get());

          case 19: // com.rendalix.fragments.services.defleet.DefleetViewModel 
          // Built without arguments, like cases 7, 23 and 36.
          return (T) new DefleetViewModel();

          case 20: // com.rendalix.fragments.services.defuel.DefuelViewModel 
          return (T) new DefuelViewModel(singletonCImpl.photoSessionManagerProvider.get());

          case 21: // com.rendalix.fragments.services.fueling.FuelingViewModel 
          return (T) new FuelingViewModel(singletonCImpl.photoSessionManagerProvider.get());

          case 22: // com.rendalix.fragments.childseats.in_warehouse.InWarehouseViewModel 
          // Photo session singleton, a new UserRepo and a new PendingRequestsRepository. Cases 22,
          // 25, 26, 28, 29, 34 and 35 all share this exact argument list.
          return (T) new InWarehouseViewModel(singletonCImpl.photoSessionManagerProvider.get(), singletonCImpl.userRepo(), singletonCImpl.pendingRequestsRepository());

          case 23: // com.rendalix.fragments.ocr.camera.LicensePlateScanViewModel 
          return (T) new LicensePlateScanViewModel();

          // The key for this view model is "com.rendalix.MainActivityViewModel", outside the fragments
          // package, and it must match that exact name in both the map and the key set.
          case 24: // com.rendalix.MainActivityViewModel 
          // The first get() anywhere of AuthRepository builds the auth chain: apiClientProvider()
          // pulls the API OkHttp client (id 2). That client pulls the base client (id 3), which
          // pulls the Cache (id 4), and it also pulls AuthLocalDataSource (id 5).
          return (T) new MainActivityViewModel(singletonCImpl.authRepositoryProvider.get(), singletonCImpl.userRepo());

          case 25: // com.rendalix.fragments.childseats.maintenance_force_rented.MaintenanceForceRentedViewModel 
          return (T) new MaintenanceForceRentedViewModel(singletonCImpl.photoSessionManagerProvider.get(), singletonCImpl.userRepo(), singletonCImpl.pendingRequestsRepository());

          case 26: // com.rendalix.fragments.childseats.maintenance.MaintenanceViewModel 
          return (T) new MaintenanceViewModel(singletonCImpl.photoSessionManagerProvider.get(), singletonCImpl.userRepo(), singletonCImpl.pendingRequestsRepository());

          case 27: // com.rendalix.fragments.check_in.damages.new_damage.NewDamageDataViewmodel 
          // Receives only the LegacyApiRepository singleton, the same object the pictogram
          // fragments get through field injection.
          return (T) new NewDamageDataViewmodel(singletonCImpl.legacyApiRepositoryProvider.get());

          case 28: // com.rendalix.fragments.childseats.on_stock_force_maintenance.OnStockForceMaintenanceViewModel 
          return (T) new OnStockForceMaintenanceViewModel(singletonCImpl.photoSessionManagerProvider.get(), singletonCImpl.userRepo(), singletonCImpl.pendingRequestsRepository());

          case 29: // com.rendalix.fragments.childseats.on_stock.OnStockViewModel 
          return (T) new OnStockViewModel(singletonCImpl.photoSessionManagerProvider.get(), singletonCImpl.userRepo(), singletonCImpl.pendingRequestsRepository());

          case 30: // com.rendalix.fragments.services.operating_fluids.OperatingFluidsViewModel 
          // Photo session singleton plus a new PendingRequestsRepository; unlike case 22, no
          // separate UserRepo is passed.
          return (T) new OperatingFluidsViewModel(singletonCImpl.photoSessionManagerProvider.get(), singletonCImpl.pendingRequestsRepository());

          case 31: // com.rendalix.fragments.services.park.ParkViewModel 
          return (T) new ParkViewModel(singletonCImpl.photoSessionManagerProvider.get());

          case 32: // com.rendalix.fragments.profile.activities.ProfileActivitiesViewModel 
          // Receives only the LegacyApiRepository singleton.
          return (T) new ProfileActivitiesViewModel(singletonCImpl.legacyApiRepositoryProvider.get());

          case 33: // com.rendalix.fragments.profile.information.ProfileInfoViewModel 
          // A new UserRepo plus the AuthRepository singleton; the UserRepo itself also holds that
          // same AuthRepository.
          return (T) new ProfileInfoViewModel(singletonCImpl.userRepo(), singletonCImpl.authRepositoryProvider.get());

          case 34: // com.rendalix.fragments.childseats.rented_force_maintenance.RentedForceMaintenanceViewModel 
          return (T) new RentedForceMaintenanceViewModel(singletonCImpl.photoSessionManagerProvider.get(), singletonCImpl.userRepo(), singletonCImpl.pendingRequestsRepository());

          case 35: // com.rendalix.fragments.childseats.rented.RentedViewModel 
          return (T) new RentedViewModel(singletonCImpl.photoSessionManagerProvider.get(), singletonCImpl.userRepo(), singletonCImpl.pendingRequestsRepository());

          case 36: // com.rendalix.fragments.services.repair.RepairViewModel 
          return (T) new RepairViewModel();

          case 37: // com.rendalix.fragments.reset_password.ResetPasswordViewModel 
          // Receives a new EnvironmentManager and the AuthRepository singleton, in that order.
          return (T) new ResetPasswordViewModel(singletonCImpl.environmentManager(), singletonCImpl.authRepositoryProvider.get());

          case 38: // com.rendalix.fragments.select_service.SelectSiteViewModel 
          // AuthRepository singleton first, then a new UserRepo; this is the same pair as
          // MainActivityViewModel.
          return (T) new SelectSiteViewModel(singletonCImpl.authRepositoryProvider.get(), singletonCImpl.userRepo());

          case 39: // com.rendalix.fragments.services.ServicesViewModel 
          // A new UserRepo plus a new PendingRequestsRepository, which builds a second UserRepo of
          // its own.
          return (T) new ServicesViewModel(singletonCImpl.userRepo(), singletonCImpl.pendingRequestsRepository());

          case 40: // com.rendalix.fragments.sign_in.SignInViewModel 
          // The AuthRepository singleton and a new EnvironmentManager. The argument order is the
          // reverse of ResetPasswordViewModel's.
          return (T) new SignInViewModel(singletonCImpl.authRepositoryProvider.get(), singletonCImpl.environmentManager());

          case 41: // com.rendalix.fragments.services.special_cleaning.accepted.SpecialCleaningAcceptedViewModel 
          return (T) new SpecialCleaningAcceptedViewModel(singletonCImpl.photoSessionManagerProvider.get());

          case 42: // com.rendalix.fragments.services.special_cleaning.valuation.SpecialCleaningValuationViewModel 
          return (T) new SpecialCleaningValuationViewModel(singletonCImpl.photoSessionManagerProvider.get());

          case 43: // com.rendalix.fragments.specialservice.SpecialServiceViewModel 
          // Photo session singleton plus a new PendingRequestsRepository.
          return (T) new SpecialServiceViewModel(singletonCImpl.photoSessionManagerProvider.get(), singletonCImpl.pendingRequestsRepository());

          case 44: // com.rendalix.fragments.scan_result.VehicleScannerViewModel 
          // A new UserRepo plus the LegacyApiRepository singleton.
          return (T) new VehicleScannerViewModel(singletonCImpl.userRepo(), singletonCImpl.legacyApiRepositoryProvider.get());

          // Only reached when a provider was built with an id that has no case; the id is reported
          // in the error.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Activity-level component. Hilt's default view model factory gets its key set and a
  // ViewModelCBuilder here, and this component creates the fragment and view builders that carry
  // the ancestor chain downward.
  public static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call creates a new key set and a new ViewModelCBuilder. The factory uses the set to
      // decide which view model classes go through this graph, and the builder to make a
      // ViewModelCImpl for each view model it creates.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // ImmutableSet.of silently drops duplicate strings, unlike the map builder, which throws.
      // The 45 names here must pair one-to-one with the 45 keys in
      // ViewModelCImpl.getHiltViewModelMap.
      return ImmutableSet.<String>of(AdblueViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddDamageServiceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddEditVehicleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddEquipmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CarCleaningViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CheckInStepCleanlinessViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CheckInStepFuelViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CheckInStepIcheckAccessoriesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CheckInStepLastStepViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CheckInStepLostPropertyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CheckInStepMissingEquipmentsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CheckInViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CheckVehicleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChildSeatAddViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChildSeatCameraViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChildSeatControlViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChildSeatViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CustomServiceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DefleetViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DefuelViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FuelingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InWarehouseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LicensePlateScanViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MaintenanceForceRentedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MaintenanceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NewDamageDataViewmodel_HiltModules_KeyModule_ProvideFactory.provide(), OnStockForceMaintenanceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnStockViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OperatingFluidsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ParkViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileActivitiesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RentedForceMaintenanceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RentedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RepairViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectSiteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ServicesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SignInViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SpecialCleaningAcceptedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SpecialCleaningValuationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SpecialServiceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VehicleScannerViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns the same kind of builder as getHiltInternalFactoryFactory uses, new on each call,
      // with the retained component as the view model's parent.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Empty body: CapturePhotoActivity gets no fields here, unlike CapturePhotoActivity2 below.
     */
    @Override
    public void injectCapturePhotoActivity(CapturePhotoActivity capturePhotoActivity) {
    }

    @Override
    public void injectCapturePhotoActivity2(CapturePhotoActivity2 capturePhotoActivity2) {
      // Forwards to injectCapturePhotoActivity22, which assigns the shared PhotoSessionManager.
      injectCapturePhotoActivity22(capturePhotoActivity2);
    }

    /**
     * Empty body: MainActivity gets no fields here; its view model is created through map entry
     * case 24.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @CanIgnoreReturnValue
    public final CapturePhotoActivity2 injectCapturePhotoActivity22(CapturePhotoActivity2 instance) {
      // Same singleton PhotoSessionManager as PhotoSelectGridView and the photo view models, so
      // photos handled in this activity are visible through one manager object.
      instance.photoSessionManager = singletonCImpl.photoSessionManagerProvider.get();
      return instance;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // New builder on each call, carrying the application, retained and this activity component
      // down to the fragment.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // New builder for views without a fragment parent; the fragment level is skipped.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  // Service component. It holds only the application component and adds no bindings.
  public static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    public final SingletonCImpl singletonCImpl;

    public final ServiceCImpl serviceCImpl = this;

    public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Application-wide component. Scoped bindings are DoubleCheck or SingleCheck providers kept in
  // fields; unscoped bindings are methods that build a new object on each call. The module
  // instances are kept so that SwitchingProvider cases can call module methods when they run.
  public static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    public final ApplicationContextModule applicationContextModule;

    public final NetworkModule networkModule;

    public final SerializationModule serializationModule;

    public final DatabaseModule databaseModule;

    public final SingletonCImpl singletonCImpl = this;

    /**
     * Every provider field is null until initialize() runs. Each holds a wrapper that creates its
     * object on first get() and returns that same object afterwards.
     */
    public Provider<Cache> provideCacheProvider;

    public Provider<OkHttpClient> provideBaseOkhttpProvider;

    public Provider<AuthLocalDataSource> authLocalDataSourceProvider;

    public Provider<OkHttpClient> provideApiOkhttpProvider;

    public Provider<Gson> provideGsonProvider;

    public Provider<AuthRepository> authRepositoryProvider;

    public Provider<SqlDriver> provideSqlDriverProvider;

    public Provider<CatalogueDbLocalDataSource> catalogueDbLocalDataSourceProvider;

    public Provider<CatalogueLocalDataSource> provideCatalogueLocalDataSourceProvider;

    public Provider<PictogramDbLocalDataSource> pictogramDbLocalDataSourceProvider;

    public Provider<PictogramLocalDataSource> providePictogramLocalDataSourceProvider;

    public Provider<WennRepository> wennRepositoryProvider;

    public Provider<LegacyApiRepository> legacyApiRepositoryProvider;

    public Provider<ChildseatRepository> childseatRepositoryProvider;

    public Provider<PhotoRepository> photoRepositoryProvider;

    public Provider<SynchronizationWorker_AssistedFactory> synchronizationWorker_AssistedFactoryProvider;

    public Provider<PhotoSessionManager> photoSessionManagerProvider;

    /**
     * The modules are stored before initialize() because SwitchingProvider cases read
     * singletonCImpl.networkModule, databaseModule and the other modules when they build.
     * initialize() itself only creates wrappers, so nothing is constructed yet.
     */
    public SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        DatabaseModule databaseModuleParam, NetworkModule networkModuleParam,
        SerializationModule serializationModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.networkModule = networkModuleParam;
      this.serializationModule = serializationModuleParam;
      this.databaseModule = databaseModuleParam;
      initialize(applicationContextModuleParam, databaseModuleParam, networkModuleParam, serializationModuleParam);

    }

    /**
     * Builds a new UserLocalDataSource on each call, using the Gson singleton and the application
     * Context; each UserRepo and AuthRepository therefore gets its own instance.
     */
    public final UserLocalDataSource userLocalDataSource() {
      return new UserLocalDataSource(provideGsonProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Not scoped: each call runs the module method again with the shared API OkHttp client, a new
     * EnvironmentManager and the shared Gson. AuthRepository, UserRepo, LegacyApiRepository,
     * WennRepository, ChildseatRepository and PhotoRepository each get their own result.
     */
    public final ApiClientProvider apiClientProvider() {
      return NetworkModule_ProvideApiClientProviderFactory.provideApiClientProvider(networkModule, provideApiOkhttpProvider.get(), environmentManager(), provideGsonProvider.get());
    }

    /**
     * Builds a new local data source on each call, from the application Context and the Gson
     * singleton.
     */
    public final PendingRequestsLocalDataSource pendingRequestsLocalDataSource() {
      return new PendingRequestsLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideGsonProvider.get());
    }

    /**
     * Builds a new repository on each call. Each one costs a new UserRepo (itself a new
     * UserLocalDataSource, ApiClientProvider and EnvironmentManager) plus a new
     * PendingRequestsLocalDataSource.
     */
    public final PendingRequestsRepository pendingRequestsRepository() {
      return new PendingRequestsRepository(userRepo(), pendingRequestsLocalDataSource());
    }

    /**
     * Builds a new SyncManagerImpl on each call; only injectApp2 asks for it.
     */
    public final SyncManagerImpl syncManagerImpl() {
      return new SyncManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * One call builds one UserRepo, one UserLocalDataSource, one ApiClientProvider and one
     * EnvironmentManager, while reusing the AuthRepository, Gson and API OkHttp singletons.
     */
    public final UserRepo userRepo() {
      return new UserRepo(authRepositoryProvider.get(), userLocalDataSource(), apiClientProvider());
    }

    /**
     * Wraps the worker-name map in a new HiltWorkerFactory on each call. Worker classes are
     * matched by the string keys of that map.
     */
    public final HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * Builds a new EnvironmentManager from the application Context on each call. It is used by the
     * API client provider, LegacyApiRepository, the country codes repository and the sign-in and
     * reset-password view models.
     */
    public final EnvironmentManager environmentManager() {
      return new EnvironmentManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Each SwitchingProvider reads the other fields only inside get(), so the assignment order
     * here only matters in that every field must be set before the first get(). The ids are
     * independent of that order; for example, the cache is assigned first but has id 4.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final ApplicationContextModule applicationContextModuleParam,
        final DatabaseModule databaseModuleParam, final NetworkModule networkModuleParam,
        final SerializationModule serializationModuleParam) {
      // DoubleCheck uses locking, so two threads asking at the same time still share one Cache;
      // the same holds for every DoubleCheck field below.
      this.provideCacheProvider = DoubleCheck.provider(new SwitchingProvider<Cache>(singletonCImpl, 4));
      this.provideBaseOkhttpProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 3));
      this.authLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<AuthLocalDataSource>(singletonCImpl, 5));
      this.provideApiOkhttpProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 2));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 6));
      this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 1));
      this.provideSqlDriverProvider = DoubleCheck.provider(new SwitchingProvider<SqlDriver>(singletonCImpl, 10));
      this.catalogueDbLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<CatalogueDbLocalDataSource>(singletonCImpl, 9));
      this.provideCatalogueLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<CatalogueLocalDataSource>(singletonCImpl, 8));
      this.pictogramDbLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<PictogramDbLocalDataSource>(singletonCImpl, 12));
      this.providePictogramLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<PictogramLocalDataSource>(singletonCImpl, 11));
      this.wennRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WennRepository>(singletonCImpl, 13));
      this.legacyApiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LegacyApiRepository>(singletonCImpl, 7));
      this.childseatRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChildseatRepository>(singletonCImpl, 14));
      this.photoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PhotoRepository>(singletonCImpl, 15));
      // SingleCheck caches without locking, so racing first calls may create more than one worker
      // factory. Every such factory builds workers the same way.
      this.synchronizationWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SynchronizationWorker_AssistedFactory>(singletonCImpl, 0));
      this.photoSessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<PhotoSessionManager>(singletonCImpl, 16));
    }

    @Override
    public void injectApp(App app) {
      // Forwards to injectApp2, which fills the App's three fields.
      injectApp2(app);
    }

    /**
     * An empty set means no module contributes this flag, so Hilt's own default applies.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    @CanIgnoreReturnValue
    public final App injectApp2(App instance) {
      // The worker factory and sync manager are built new at injection time. The okHttpClient
      // field receives the provider object rather than a client, so the base client and its cache
      // are only built when App calls get().
      instance.hiltWorkerFactory = hiltWorkerFactory();
      instance.okHttpClient = provideBaseOkhttpProvider;
      instance.syncManager = syncManagerImpl();
      return instance;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // New builder on each call; the holder it requires is supplied by the caller before build().
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // New builder on each call; the service must be set before build().
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * A single entry, whose key must equal the worker's fully qualified class name. A worker whose
     * class name has no matching key is not built through this factory.
     */
    public final Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
      return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.rendalix.SynchronizationWorker", ((javax.inject.Provider) synchronizationWorker_AssistedFactoryProvider));
    }

    /**
     * One class serves the 17 application-level bindings (ids 0–16), choosing by id when get()
     * runs; the wrappers in initialize() decide whether each result is cached.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.rendalix.SynchronizationWorker_AssistedFactory 
          // The factory itself holds no state; each create() builds a new SynchronizationWorker
          // with a new PendingRequestsRepository and the LegacyApiRepository, ChildseatRepository
          // and PhotoRepository singletons.
          return (T) new SynchronizationWorker_AssistedFactory() {
            @Override
            public SynchronizationWorker create(Context appContext, WorkerParameters params) {
              return new SynchronizationWorker(appContext, params, singletonCImpl.pendingRequestsRepository(), singletonCImpl.legacyApiRepositoryProvider.get(), singletonCImpl.childseatRepositoryProvider.get(), singletonCImpl.photoRepositoryProvider.get());
            }
          };

          case 1: // com.rendalix.AuthRepository 
          // Receives a new ApiClientProvider and a new UserLocalDataSource, and shares the
          // AuthLocalDataSource singleton with the API OkHttp client (id 2).
          return (T) new AuthRepository(singletonCImpl.apiClientProvider(), singletonCImpl.userLocalDataSource(), singletonCImpl.authLocalDataSourceProvider.get());

          case 2: // okhttp3.OkHttpClient 
          // The API client is built from the base client (id 3) and the AuthLocalDataSource (id
          // 5), so asking for it also builds both of those, and through id 3 the Cache.
          return (T) NetworkModule_ProvideApiOkhttpFactory.provideApiOkhttp(singletonCImpl.networkModule, singletonCImpl.provideBaseOkhttpProvider.get(), singletonCImpl.authLocalDataSourceProvider.get());

          case 3: // okhttp3.OkHttpClient 
          // The base client needs only the Cache (id 4); App receives this client's provider, not
          // the API client's.
          return (T) NetworkModule_ProvideBaseOkhttpFactory.provideBaseOkhttp(singletonCImpl.networkModule, singletonCImpl.provideCacheProvider.get());

          case 4: // okhttp3.Cache 
          // The cache is created from the application Context by the network module; DoubleCheck
          // keeps a single Cache for both clients.
          return (T) NetworkModule_ProvideCacheFactory.provideCache(singletonCImpl.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // com.rendalix.AuthLocalDataSource 
          // Built from the application Context. This one instance is shared by AuthRepository and
          // the API OkHttp client.
          return (T) new AuthLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // com.google.gson.Gson 
          // Gson comes from the serialization module and is kept as one instance for the local
          // data sources, repositories and API client provider.
          return (T) SerializationModule_ProvideGsonFactory.provideGson(singletonCImpl.serializationModule);

          case 7: // com.rendalix.LegacyApiRepository 
          // The repository with the widest fan-in. Its first build pulls Gson (id 6), the
          // catalogue source (id 8, which pulls id 9), the pictogram source (id 11, which pulls id
          // 12), a new API client provider, WennRepository (id 13) and a new EnvironmentManager.
          // The SqlDriver is not opened yet.
          return (T) new LegacyApiRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideCatalogueLocalDataSourceProvider.get(), singletonCImpl.providePictogramLocalDataSourceProvider.get(), singletonCImpl.apiClientProvider(), singletonCImpl.wennRepositoryProvider.get(), singletonCImpl.environmentManager());

          case 8: // com.rendalix.data.db.CatalogueLocalDataSource 
          // The module method returns the CatalogueLocalDataSource binding from the
          // database-backed source (id 9), so callers depend on the CatalogueLocalDataSource type
          // rather than the concrete class.
          return (T) DatabaseModule_ProvideCatalogueLocalDataSourceFactory.provideCatalogueLocalDataSource(singletonCImpl.databaseModule, singletonCImpl.catalogueDbLocalDataSourceProvider.get());

          case 9: // com.rendalix.data.db.CatalogueDbLocalDataSource 
          // Receives a Lazy rather than a driver: the SqlDriver (id 10) is created on the data
          // source's first get(). Because it wraps the scoped provider, this source and the
          // pictogram source share one driver.
          return (T) new CatalogueDbLocalDataSource(DoubleCheck.lazy(singletonCImpl.provideSqlDriverProvider));

          case 10: // app.cash.sqldelight.db.SqlDriver 
          // The driver is created by the database module from the application Context, and
          // DoubleCheck keeps exactly one per component.
          return (T) DatabaseModule_ProvideSqlDriverFactory.provideSqlDriver(singletonCImpl.databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11: // com.rendalix.data.db.PictogramLocalDataSource 
          // Same pattern as case 8: the module returns the PictogramLocalDataSource binding from
          // the database-backed source (id 12).
          return (T) DatabaseModule_ProvidePictogramLocalDataSourceFactory.providePictogramLocalDataSource(singletonCImpl.databaseModule, singletonCImpl.pictogramDbLocalDataSourceProvider.get());

          case 12: // com.rendalix.data.db.PictogramDbLocalDataSource 
          // Shares the single lazily created SqlDriver with the catalogue source.
          return (T) new PictogramDbLocalDataSource(DoubleCheck.lazy(singletonCImpl.provideSqlDriverProvider));

          case 13: // com.rendalix.WennRepository 
          // Receives its own new ApiClientProvider; the repository itself is a singleton held by
          // LegacyApiRepository.
          return (T) new WennRepository(singletonCImpl.apiClientProvider());

          case 14: // com.rendalix.ChildseatRepository 
          // Built from the application Context and a new ApiClientProvider; it is shared by the
          // child seat view models and the synchronization worker.
          return (T) new ChildseatRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.apiClientProvider());

          case 15: // com.rendalix.PhotoRepository 
          // Built from the application Context and a new ApiClientProvider; the synchronization
          // worker is its only consumer.
          return (T) new PhotoRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.apiClientProvider());

          case 16: // com.rendalix.compose.components.photogrid.PhotoSessionManager 
          // Built without arguments; DoubleCheck makes this the one manager shared by views,
          // CapturePhotoActivity2 and the photo view models.
          return (T) new PhotoSessionManager();

          // Reached only for an id outside 0–16.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Retained component, which lives across an activity's configuration changes. It owns one
  // ActivityRetainedLifecycle and is the parent of both activity and view model components.
  public static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // Runs after singletonCImpl is stored, because the lifecycle provider receives that field as
      // it is created.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck ensures each retained component hands out exactly one lifecycle object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // New builder on each call; activities recreated under the same retained component therefore
      // share its lifecycle and reach the same singletons.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the same ActivityRetainedLifecycle on every call for this component; it is created
      // on the first call.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Switching provider with one binding (id 0), used only for the retained lifecycle.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle comes from a static Hilt factory method and reads nothing from this
          // component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Reached only for an id other than 0.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
