/*
 * Declares the app's dependency-injection graph as a tree of Dagger components, each tied to one
 * Android scope. SingletonC is the root. The builder modules near the end of the class link each
 * child in through a subcomponents attribute plus a @Binds that exposes its Builder under Hilt's
 * own builder interface. The result is SingletonC over ActivityRetainedC and ServiceC,
 * ActivityRetainedC over ActivityC and ViewModelC, ActivityC over FragmentC and ViewC, and
 * FragmentC over ViewWithFragmentC. A child sees every binding of its ancestors, so an object can
 * only be injected where its providing module sits at or above the component that asks for it.
 * Activities, fragments and views get their fields through the injector interfaces each component
 * implements, and Hilt's managers reach each child Builder through entry-point interfaces on the
 * parent.
 */
package com.rendalix;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.rendalix.di.AppModule;
import com.rendalix.di.DatabaseModule;
import com.rendalix.di.NetworkModule;
import com.rendalix.di.SerializationModule;
import com.rendalix.fragments.StartFragment_GeneratedInjector;
import com.rendalix.fragments.add_new_vehicle.AddEditVehicleFragment_GeneratedInjector;
import com.rendalix.fragments.add_new_vehicle.AddEditVehicleViewModel_HiltModules;
import com.rendalix.fragments.car_info_bottom.CarInfoBottomDialog_GeneratedInjector;
import com.rendalix.fragments.car_not_found.CarNotFoundFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.AlertSheetDialogFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.BaseCheckinStepFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.CheckInFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.CheckInViewModel_HiltModules;
import com.rendalix.fragments.check_in.cleanliness.CheckInStepCleanlinessFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.cleanliness.CheckInStepCleanlinessViewModel_HiltModules;
import com.rendalix.fragments.check_in.damages.details.AddDamageServiceDamageDetailsFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.damages.details.BaseDamageDetailsFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.damages.details.CheckVehicleDamageDetailsFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.damages.details.CheckinDamageDetailsFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.damages.exterior_damage.CheckInStepExteriorDamageFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.damages.exterior_damage.tabs.ExteriorDamageListFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.damages.exterior_damage.tabs.ExteriorDamageVisualFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.damages.interior_damage.CheckInStepInteriorDamageFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.damages.interior_damage.tabs.InteriorDamageListFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.damages.interior_damage.tabs.InteriorDamageTabFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.damages.interior_damage.tabs.InteriorDamageVisualFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.damages.new_damage.DamagePictogramSelectorFragmentDialog_GeneratedInjector;
import com.rendalix.fragments.check_in.damages.new_damage.DamagePictogramSelectorFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.damages.new_damage.NewDamageDataFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.damages.new_damage.NewDamageDataViewmodel_HiltModules;
import com.rendalix.fragments.check_in.damages.new_damage.NewDamageDialog_GeneratedInjector;
import com.rendalix.fragments.check_in.damages.new_damage.PictogramAddMarkFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.damages.review.DamageReviewFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.damages.technical_defects.CheckInStepTechnicalDefectsListFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.damages.wen.EditablePictogramPartFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.damages.wen.WennDamageReviewFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.fuel.CheckInStepFuelFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.fuel.CheckInStepFuelViewModel_HiltModules;
import com.rendalix.fragments.check_in.icheck.CheckInStepIcheckAccessoriesFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.icheck.CheckInStepIcheckAccessoriesViewModel_HiltModules;
import com.rendalix.fragments.check_in.last_step.CheckInStepLastStepFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.last_step.CheckInStepLastStepViewModel_HiltModules;
import com.rendalix.fragments.check_in.lost_property.CheckInStepLostPropertyFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.lost_property.CheckInStepLostPropertyViewModel_HiltModules;
import com.rendalix.fragments.check_in.missing_equipments.CheckInStepMissingEquipmentsFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.missing_equipments.CheckInStepMissingEquipmentsViewModel_HiltModules;
import com.rendalix.fragments.check_in.signature.SignatureFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.summary.CheckInStepSummaryFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.summary.defects.SummaryDefectsFragment_GeneratedInjector;
import com.rendalix.fragments.check_in.summary.information.CheckInSummaryInfoFragment_GeneratedInjector;
import com.rendalix.fragments.childseats.ChildSeatActionFragment_GeneratedInjector;
import com.rendalix.fragments.childseats.ChildSeatAddFragment_GeneratedInjector;
import com.rendalix.fragments.childseats.ChildSeatNotFoundFragment_GeneratedInjector;
import com.rendalix.fragments.childseats.ChildSeatScannerFragment_GeneratedInjector;
import com.rendalix.fragments.childseats.ChildSeatViewModel_HiltModules;
import com.rendalix.fragments.childseats.add.ChildSeatAddViewModel_HiltModules;
import com.rendalix.fragments.childseats.camera.BaseQrScannerFragment_GeneratedInjector;
import com.rendalix.fragments.childseats.camera.ChildSeatCameraViewModel_HiltModules;
import com.rendalix.fragments.childseats.camera.QrScannerBottomSheetDialogFragment_GeneratedInjector;
import com.rendalix.fragments.childseats.camera.QrScannerFragment_GeneratedInjector;
import com.rendalix.fragments.childseats.in_warehouse.InWarehouseViewModel_HiltModules;
import com.rendalix.fragments.childseats.maintenance.MaintenanceViewModel_HiltModules;
import com.rendalix.fragments.childseats.maintenance_force_rented.MaintenanceForceRentedViewModel_HiltModules;
import com.rendalix.fragments.childseats.on_stock.OnStockViewModel_HiltModules;
import com.rendalix.fragments.childseats.on_stock_force_maintenance.OnStockForceMaintenanceViewModel_HiltModules;
import com.rendalix.fragments.childseats.rented.RentedViewModel_HiltModules;
import com.rendalix.fragments.childseats.rented_force_maintenance.RentedForceMaintenanceViewModel_HiltModules;
import com.rendalix.fragments.childseatstock.AlertBottomSheet_GeneratedInjector;
import com.rendalix.fragments.childseatstock.ChildSeatControlViewModel_HiltModules;
import com.rendalix.fragments.childseatstock.ConfirmationBottomSheet_GeneratedInjector;
import com.rendalix.fragments.childseatstock.issues.ChildSeatControlIssuesFragment_GeneratedInjector;
import com.rendalix.fragments.childseatstock.scanner.QrBulkScannerFragment_GeneratedInjector;
import com.rendalix.fragments.childseatstock.status.ChildSeatControlStatusFragment_GeneratedInjector;
import com.rendalix.fragments.childseatstock.summary.ChildSeatControlResultFragment_GeneratedInjector;
import com.rendalix.fragments.chooser_bottom_dialog.ChooserBottomDialog_GeneratedInjector;
import com.rendalix.fragments.customservice.CustomServiceFragment_GeneratedInjector;
import com.rendalix.fragments.customservice.CustomServiceViewModel_HiltModules;
import com.rendalix.fragments.dashboard.DashboardFragment_GeneratedInjector;
import com.rendalix.fragments.dashboard.DashboardViewModel_HiltModules;
import com.rendalix.fragments.ocr.camera.BaseVehicleScannerFragment_GeneratedInjector;
import com.rendalix.fragments.ocr.camera.FullScreenBottomSheetDialogFragment_GeneratedInjector;
import com.rendalix.fragments.ocr.camera.LicensePlateScanViewModel_HiltModules;
import com.rendalix.fragments.ocr.camera.ManualTextInputBottomSheetDialogFragment_GeneratedInjector;
import com.rendalix.fragments.ocr.camera.OcrScannerFragment_GeneratedInjector;
import com.rendalix.fragments.ocr.camera.VehicleScannerServiceFragment_GeneratedInjector;
import com.rendalix.fragments.ocr.camera.VerifyOcrResultSheetDialogFragment_GeneratedInjector;
import com.rendalix.fragments.profile.ProfileFragment_GeneratedInjector;
import com.rendalix.fragments.profile.activities.ProfileActivitiesViewModel_HiltModules;
import com.rendalix.fragments.profile.information.ProfileInfoViewModel_HiltModules;
import com.rendalix.fragments.reset_password.ResetPasswordFragment_GeneratedInjector;
import com.rendalix.fragments.reset_password.ResetPasswordViewModel_HiltModules;
import com.rendalix.fragments.root_block.RootBlockFragment_GeneratedInjector;
import com.rendalix.fragments.scan_result.ScanResultFragment_GeneratedInjector;
import com.rendalix.fragments.scan_result.VehicleScannerViewModel_HiltModules;
import com.rendalix.fragments.select_service.SelectSiteFragment_GeneratedInjector;
import com.rendalix.fragments.select_service.SelectSiteViewModel_HiltModules;
import com.rendalix.fragments.services.BaseServiceFragment_GeneratedInjector;
import com.rendalix.fragments.services.InternalBaseServiceFragment_GeneratedInjector;
import com.rendalix.fragments.services.ServicesViewModel_HiltModules;
import com.rendalix.fragments.services.adblue.AdblueServiceFragment_GeneratedInjector;
import com.rendalix.fragments.services.adblue.AdblueViewModel_HiltModules;
import com.rendalix.fragments.services.add_equipment.AddEquipmentServiceFragment_GeneratedInjector;
import com.rendalix.fragments.services.add_equipment.AddEquipmentViewModel_HiltModules;
import com.rendalix.fragments.services.buffer.BufferServiceFragment_GeneratedInjector;
import com.rendalix.fragments.services.car_cleaning.CarCleaningServiceFragment_GeneratedInjector;
import com.rendalix.fragments.services.car_cleaning.CarCleaningViewModel_HiltModules;
import com.rendalix.fragments.services.check_vehicle.CheckVehicleFragment_GeneratedInjector;
import com.rendalix.fragments.services.check_vehicle.CheckVehicleViewModel_HiltModules;
import com.rendalix.fragments.services.damages.AddDamageServiceViewModel_HiltModules;
import com.rendalix.fragments.services.damages.DamageServiceFragment_GeneratedInjector;
import com.rendalix.fragments.services.defleet.DefleetServiceFragment_GeneratedInjector;
import com.rendalix.fragments.services.defleet.DefleetViewModel_HiltModules;
import com.rendalix.fragments.services.defuel.DefuelServiceFragment_GeneratedInjector;
import com.rendalix.fragments.services.defuel.DefuelViewModel_HiltModules;
import com.rendalix.fragments.services.fueling.FuelingServiceFragment_GeneratedInjector;
import com.rendalix.fragments.services.fueling.FuelingViewModel_HiltModules;
import com.rendalix.fragments.services.movement.MovementFragment_GeneratedInjector;
import com.rendalix.fragments.services.operating_fluids.OperatingFluidsViewModel_HiltModules;
import com.rendalix.fragments.services.operating_fluids.flow.OperatingFluidsFlowServiceFragment_GeneratedInjector;
import com.rendalix.fragments.services.operating_fluids.noFlow.OperatingFluidsServiceFragment_GeneratedInjector;
import com.rendalix.fragments.services.park.ParkServiceFragment_GeneratedInjector;
import com.rendalix.fragments.services.park.ParkViewModel_HiltModules;
import com.rendalix.fragments.services.repair.RepairServiceFragment_GeneratedInjector;
import com.rendalix.fragments.services.repair.RepairViewModel_HiltModules;
import com.rendalix.fragments.services.special_cleaning.accepted.SpecialCleaningAcceptedServiceFragment_GeneratedInjector;
import com.rendalix.fragments.services.special_cleaning.accepted.SpecialCleaningAcceptedViewModel_HiltModules;
import com.rendalix.fragments.services.special_cleaning.valuation.SpecialCleaningValuationServiceFragment_GeneratedInjector;
import com.rendalix.fragments.services.special_cleaning.valuation.SpecialCleaningValuationViewModel_HiltModules;
import com.rendalix.fragments.services.special_cleaning.waiting.SpecialCleaningWaitingServiceFragment_GeneratedInjector;
import com.rendalix.fragments.services.workshop.WorkshopServiceFragment_GeneratedInjector;
import com.rendalix.fragments.sign_in.SignInFragment_GeneratedInjector;
import com.rendalix.fragments.sign_in.SignInViewModel_HiltModules;
import com.rendalix.fragments.specialservice.SpecialServiceFragment_GeneratedInjector;
import com.rendalix.fragments.specialservice.SpecialServiceViewModel_HiltModules;
import com.rendalix.views.AlertDialogFragment_GeneratedInjector;
import com.rendalix.views.CapturePhotoActivity2_GeneratedInjector;
import com.rendalix.views.CapturePhotoActivity_GeneratedInjector;
import com.rendalix.views.PhotoSelectGridView_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Has no members of its own apart from the nested types and is final. It groups the component and
 * module declarations under one name, so each is referred to as App_HiltComponents.SingletonC,
 * App_HiltComponents.FragmentC and so on.
 */
public final class App_HiltComponents {
  @Component(
      modules = {
          AppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          NetworkModule.class,
          SerializationModule.class,
          SynchronizationWorker_HiltModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
    public SingletonC() {
    }

    public SingletonC(int i) {
    }
  }

  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      CapturePhotoActivity2_GeneratedInjector,
      CapturePhotoActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    public ActivityC() {
    }

    public ActivityC(int i) {
    }

    // ActivityComponentManager obtains this Builder through ActivityComponentBuilderEntryPoint on
    // ActivityRetainedC, passes it the Activity and builds one ActivityC. ActivityCBuilderModule
    // binds it to ActivityComponentBuilder so that lookup by the generic type resolves here.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AdblueViewModel_HiltModules.KeyModule.class,
          AddDamageServiceViewModel_HiltModules.KeyModule.class,
          AddEditVehicleViewModel_HiltModules.KeyModule.class,
          AddEquipmentViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          CarCleaningViewModel_HiltModules.KeyModule.class,
          CheckInStepCleanlinessViewModel_HiltModules.KeyModule.class,
          CheckInStepFuelViewModel_HiltModules.KeyModule.class,
          CheckInStepIcheckAccessoriesViewModel_HiltModules.KeyModule.class,
          CheckInStepLastStepViewModel_HiltModules.KeyModule.class,
          CheckInStepLostPropertyViewModel_HiltModules.KeyModule.class,
          CheckInStepMissingEquipmentsViewModel_HiltModules.KeyModule.class,
          CheckInViewModel_HiltModules.KeyModule.class,
          CheckVehicleViewModel_HiltModules.KeyModule.class,
          ChildSeatAddViewModel_HiltModules.KeyModule.class,
          ChildSeatCameraViewModel_HiltModules.KeyModule.class,
          ChildSeatControlViewModel_HiltModules.KeyModule.class,
          ChildSeatViewModel_HiltModules.KeyModule.class,
          CustomServiceViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          DefleetViewModel_HiltModules.KeyModule.class,
          DefuelViewModel_HiltModules.KeyModule.class,
          FuelingViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          InWarehouseViewModel_HiltModules.KeyModule.class,
          LicensePlateScanViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          MaintenanceForceRentedViewModel_HiltModules.KeyModule.class,
          MaintenanceViewModel_HiltModules.KeyModule.class,
          NewDamageDataViewmodel_HiltModules.KeyModule.class,
          OnStockForceMaintenanceViewModel_HiltModules.KeyModule.class,
          OnStockViewModel_HiltModules.KeyModule.class,
          OperatingFluidsViewModel_HiltModules.KeyModule.class,
          ParkViewModel_HiltModules.KeyModule.class,
          ProfileActivitiesViewModel_HiltModules.KeyModule.class,
          ProfileInfoViewModel_HiltModules.KeyModule.class,
          RentedForceMaintenanceViewModel_HiltModules.KeyModule.class,
          RentedViewModel_HiltModules.KeyModule.class,
          RepairViewModel_HiltModules.KeyModule.class,
          ResetPasswordViewModel_HiltModules.KeyModule.class,
          SelectSiteViewModel_HiltModules.KeyModule.class,
          ServicesViewModel_HiltModules.KeyModule.class,
          SignInViewModel_HiltModules.KeyModule.class,
          SpecialCleaningAcceptedViewModel_HiltModules.KeyModule.class,
          SpecialCleaningValuationViewModel_HiltModules.KeyModule.class,
          SpecialServiceViewModel_HiltModules.KeyModule.class,
          VehicleScannerViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    public ActivityRetainedC() {
    }

    public ActivityRetainedC(int i) {
    }

    // Reached through ActivityRetainedComponentBuilderEntryPoint on SingletonC.
    // ActivityRetainedCBuilderModule binds it to ActivityRetainedComponentBuilder, the type Hilt's
    // retained component manager asks for.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AdblueViewModel_HiltModules.BindsModule.class,
          AddDamageServiceViewModel_HiltModules.BindsModule.class,
          AddEditVehicleViewModel_HiltModules.BindsModule.class,
          AddEquipmentViewModel_HiltModules.BindsModule.class,
          CarCleaningViewModel_HiltModules.BindsModule.class,
          CheckInStepCleanlinessViewModel_HiltModules.BindsModule.class,
          CheckInStepFuelViewModel_HiltModules.BindsModule.class,
          CheckInStepIcheckAccessoriesViewModel_HiltModules.BindsModule.class,
          CheckInStepLastStepViewModel_HiltModules.BindsModule.class,
          CheckInStepLostPropertyViewModel_HiltModules.BindsModule.class,
          CheckInStepMissingEquipmentsViewModel_HiltModules.BindsModule.class,
          CheckInViewModel_HiltModules.BindsModule.class,
          CheckVehicleViewModel_HiltModules.BindsModule.class,
          ChildSeatAddViewModel_HiltModules.BindsModule.class,
          ChildSeatCameraViewModel_HiltModules.BindsModule.class,
          ChildSeatControlViewModel_HiltModules.BindsModule.class,
          ChildSeatViewModel_HiltModules.BindsModule.class,
          CustomServiceViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          DefleetViewModel_HiltModules.BindsModule.class,
          DefuelViewModel_HiltModules.BindsModule.class,
          FuelingViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InWarehouseViewModel_HiltModules.BindsModule.class,
          LicensePlateScanViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          MaintenanceForceRentedViewModel_HiltModules.BindsModule.class,
          MaintenanceViewModel_HiltModules.BindsModule.class,
          NewDamageDataViewmodel_HiltModules.BindsModule.class,
          OnStockForceMaintenanceViewModel_HiltModules.BindsModule.class,
          OnStockViewModel_HiltModules.BindsModule.class,
          OperatingFluidsViewModel_HiltModules.BindsModule.class,
          ParkViewModel_HiltModules.BindsModule.class,
          ProfileActivitiesViewModel_HiltModules.BindsModule.class,
          ProfileInfoViewModel_HiltModules.BindsModule.class,
          RentedForceMaintenanceViewModel_HiltModules.BindsModule.class,
          RentedViewModel_HiltModules.BindsModule.class,
          RepairViewModel_HiltModules.BindsModule.class,
          ResetPasswordViewModel_HiltModules.BindsModule.class,
          SelectSiteViewModel_HiltModules.BindsModule.class,
          ServicesViewModel_HiltModules.BindsModule.class,
          SignInViewModel_HiltModules.BindsModule.class,
          SpecialCleaningAcceptedViewModel_HiltModules.BindsModule.class,
          SpecialCleaningValuationViewModel_HiltModules.BindsModule.class,
          SpecialServiceViewModel_HiltModules.BindsModule.class,
          VehicleScannerViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    public ViewModelC() {
    }

    public ViewModelC(int i) {
    }

    // The Hilt ViewModel factory gets this as ViewModelComponentBuilder, through the binding in
    // ViewModelCBuilderModule. It supplies the SavedStateHandle and lifecycle of the ViewModel
    // being created before calling build().
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Serves views attached directly to an activity and is a child of ActivityC via
   * ViewCBuilderModule. A view injected here sees activity and singleton bindings but nothing
   * fragment-scoped. PhotoSelectGridView is the only view whose injector it implements. It lists
   * no modules, so it adds no bindings beyond the View that Hilt passes to its builder.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements PhotoSelectGridView_GeneratedInjector,
      ViewComponent,
      GeneratedComponent {
    public ViewC() {
    }

    public ViewC(int i) {
    }

    /**
     * ViewComponentManager obtains this through ViewComponentBuilderEntryPoint on ActivityC and
     * hands it the View before building.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements StartFragment_GeneratedInjector,
      AddEditVehicleFragment_GeneratedInjector,
      CarInfoBottomDialog_GeneratedInjector,
      CarNotFoundFragment_GeneratedInjector,
      AlertSheetDialogFragment_GeneratedInjector,
      BaseCheckinStepFragment_GeneratedInjector,
      CheckInFragment_GeneratedInjector,
      CheckInStepCleanlinessFragment_GeneratedInjector,
      AddDamageServiceDamageDetailsFragment_GeneratedInjector,
      BaseDamageDetailsFragment_GeneratedInjector,
      CheckVehicleDamageDetailsFragment_GeneratedInjector,
      CheckinDamageDetailsFragment_GeneratedInjector,
      CheckInStepExteriorDamageFragment_GeneratedInjector,
      ExteriorDamageListFragment_GeneratedInjector,
      ExteriorDamageVisualFragment_GeneratedInjector,
      CheckInStepInteriorDamageFragment_GeneratedInjector,
      InteriorDamageListFragment_GeneratedInjector,
      InteriorDamageTabFragment_GeneratedInjector,
      InteriorDamageVisualFragment_GeneratedInjector,
      DamagePictogramSelectorFragmentDialog_GeneratedInjector,
      DamagePictogramSelectorFragment_GeneratedInjector,
      NewDamageDataFragment_GeneratedInjector,
      NewDamageDialog_GeneratedInjector,
      PictogramAddMarkFragment_GeneratedInjector,
      DamageReviewFragment_GeneratedInjector,
      CheckInStepTechnicalDefectsListFragment_GeneratedInjector,
      EditablePictogramPartFragment_GeneratedInjector,
      WennDamageReviewFragment_GeneratedInjector,
      CheckInStepFuelFragment_GeneratedInjector,
      CheckInStepIcheckAccessoriesFragment_GeneratedInjector,
      CheckInStepLastStepFragment_GeneratedInjector,
      CheckInStepLostPropertyFragment_GeneratedInjector,
      CheckInStepMissingEquipmentsFragment_GeneratedInjector,
      SignatureFragment_GeneratedInjector,
      CheckInStepSummaryFragment_GeneratedInjector,
      SummaryDefectsFragment_GeneratedInjector,
      CheckInSummaryInfoFragment_GeneratedInjector,
      ChildSeatActionFragment_GeneratedInjector,
      ChildSeatAddFragment_GeneratedInjector,
      ChildSeatNotFoundFragment_GeneratedInjector,
      ChildSeatScannerFragment_GeneratedInjector,
      BaseQrScannerFragment_GeneratedInjector,
      QrScannerBottomSheetDialogFragment_GeneratedInjector,
      QrScannerFragment_GeneratedInjector,
      AlertBottomSheet_GeneratedInjector,
      ConfirmationBottomSheet_GeneratedInjector,
      ChildSeatControlIssuesFragment_GeneratedInjector,
      QrBulkScannerFragment_GeneratedInjector,
      ChildSeatControlStatusFragment_GeneratedInjector,
      ChildSeatControlResultFragment_GeneratedInjector,
      ChooserBottomDialog_GeneratedInjector,
      CustomServiceFragment_GeneratedInjector,
      DashboardFragment_GeneratedInjector,
      BaseVehicleScannerFragment_GeneratedInjector,
      FullScreenBottomSheetDialogFragment_GeneratedInjector,
      ManualTextInputBottomSheetDialogFragment_GeneratedInjector,
      OcrScannerFragment_GeneratedInjector,
      VehicleScannerServiceFragment_GeneratedInjector,
      VerifyOcrResultSheetDialogFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      ResetPasswordFragment_GeneratedInjector,
      RootBlockFragment_GeneratedInjector,
      ScanResultFragment_GeneratedInjector,
      SelectSiteFragment_GeneratedInjector,
      BaseServiceFragment_GeneratedInjector,
      InternalBaseServiceFragment_GeneratedInjector,
      AdblueServiceFragment_GeneratedInjector,
      AddEquipmentServiceFragment_GeneratedInjector,
      BufferServiceFragment_GeneratedInjector,
      CarCleaningServiceFragment_GeneratedInjector,
      CheckVehicleFragment_GeneratedInjector,
      DamageServiceFragment_GeneratedInjector,
      DefleetServiceFragment_GeneratedInjector,
      DefuelServiceFragment_GeneratedInjector,
      FuelingServiceFragment_GeneratedInjector,
      MovementFragment_GeneratedInjector,
      OperatingFluidsFlowServiceFragment_GeneratedInjector,
      OperatingFluidsServiceFragment_GeneratedInjector,
      ParkServiceFragment_GeneratedInjector,
      RepairServiceFragment_GeneratedInjector,
      SpecialCleaningAcceptedServiceFragment_GeneratedInjector,
      SpecialCleaningValuationServiceFragment_GeneratedInjector,
      SpecialCleaningWaitingServiceFragment_GeneratedInjector,
      WorkshopServiceFragment_GeneratedInjector,
      SignInFragment_GeneratedInjector,
      SpecialServiceFragment_GeneratedInjector,
      AlertDialogFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    public FragmentC() {
    }

    public FragmentC(int i) {
    }

    // FragmentComponentManager obtains this through FragmentComponentBuilderEntryPoint on
    // ActivityC and supplies the Fragment before build().
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    public ViewWithFragmentC() {
    }

    public ViewWithFragmentC(int i) {
    }

    /**
     * Reached through ViewWithFragmentComponentBuilderEntryPoint on FragmentC.
     * ViewWithFragmentCBuilderModule binds it to ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @DisableInstallInCheck
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  public interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which makes ActivityC its child. Moving it to another
   * component's list would change which bindings every activity can see.
   */
  @DisableInstallInCheck
  @Module(
      subcomponents = ActivityC.class
  )
  public interface ActivityCBuilderModule {
    /**
     * Lets ActivityComponentManager request the plain ActivityComponentBuilder type and receive
     * ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so ViewModelC and ActivityC are siblings. A ViewModel
   * built here therefore cannot depend on a particular Activity object, which would outlive its
   * rotation.
   */
  @DisableInstallInCheck
  @Module(
      subcomponents = ViewModelC.class
  )
  public interface ViewModelCBuilderModule {
    /**
     * Gives the Hilt ViewModel factory the ViewModelComponentBuilder it asks for, backed by
     * ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC the child used for views attached directly to an
   * activity.
   */
  @DisableInstallInCheck
  @Module(
      subcomponents = ViewC.class
  )
  public interface ViewCBuilderModule {
    /**
     * Exposes ViewC.Builder as ViewComponentBuilder for ViewComponentManager.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each FragmentC sits below the ActivityC of its host activity and
   * inherits that activity's bindings.
   */
  @DisableInstallInCheck
  @Module(
      subcomponents = FragmentC.class
  )
  public interface FragmentCBuilderModule {
    /**
     * Exposes FragmentC.Builder as FragmentComponentBuilder for FragmentComponentManager.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * The only module FragmentC installs. It places ViewWithFragmentC under each fragment's
   * component.
   */
  @DisableInstallInCheck
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes ViewWithFragmentC.Builder as ViewWithFragmentComponentBuilder for
     * ViewComponentManager.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC, so services get a component directly under the application one, with
   * no retained or activity layer in between as activities have.
   */
  @DisableInstallInCheck
  @Module(
      subcomponents = ServiceC.class
  )
  public interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC.Builder as ServiceComponentBuilder, which ServiceComponentManager fetches
     * through ServiceComponentBuilderEntryPoint on SingletonC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    public ServiceC() {
    }

    public ServiceC(int i) {
    }

    /**
     * Receives the Service instance before build(), through the ServiceComponentBuilder type it
     * extends.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }
}
