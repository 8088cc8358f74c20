/*
 * Builds view models for ViewModelProvider, choosing by kind between a ContainersViewModel and a
 * ContentViewModel. Each branch reaches the AppComponent through the assisted factory's
 * ProviderFactory, creates that view model's dependencies anew on every create call, and wraps the
 * component's application in CoroutineDispatchers.
 */
package app.home;

import app.di.factory.AppComponent;
import app.di.factory.FirstAssistedFactory;
import app.di.factory.SecondAssistedFactory;
import app.di.factory.ProviderFactory;

import app.flow.cont.UserAssetRepository;

import app.continuation.ContainerRepository;
import app.continuation.PlaybackSettings;
import app.continuation.PlayerStoreFactory;

import app.config.CoroutineDispatchers;

import app.content.state.ContentViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app1001.common.domain.model.cms.Page;

import java.util.List;

import repository.ContentRepositoryImpl;

public final class ViewModelFactory implements ViewModelProvider.Factory {
   public final int kind;
   public final Object holder;
   public final Object argument;

   public ViewModelFactory(int kind, Object holder, Object argument) {
      this.kind = kind;
      this.holder = holder;
      this.argument = argument;
   }

   @Override
   public final ViewModel create(Class modelClass) {
      // kind decides how holder and argument are cast. Kind 0 expects the containers' assisted
      // factory (FirstAssistedFactory) and a List; any other kind expects the content's
      // (SecondAssistedFactory) and a Page. A mismatch throws
      // ClassCastException.
      switch (this.kind) {
         case 0:
            ProviderFactory owner = ((FirstAssistedFactory)this.holder).providerFactory;
            AppComponent component = owner.component;
            // Each create call builds a new ContainerRepository from a fresh account context, the
            // provider's UserAssetRepository and a preferences source.
            ContainerRepository repository = new ContainerRepository(component.createAccountContext(), (UserAssetRepository)component.userAssetRepositoryProvider.get(), component.createPreferencesSource());
            List containers = (List)this.argument;
            return new ContainersViewModel(containers, repository, new CoroutineDispatchers(component.contextModule.application));
         default:
            ProviderFactory provider = ((SecondAssistedFactory)this.holder).providerFactory;
            // The content repository provider's result is cast to ContentRepositoryImpl, so a
            // provider bound to another implementation throws ClassCastException here.
            PlayerStoreFactory playerStore = new PlayerStoreFactory((ContentRepositoryImpl)provider.component.contentRepositoryProvider.get());
            AppComponent appComponent = provider.component;
            // Two PlaybackSettings come from two separate createAccountContext calls and are
            // passed to ContentViewModel in this order, player then mobile.
            PlaybackSettings playerSettings = new PlaybackSettings(appComponent.createAccountContext());
            PlaybackSettings mobileSettings = new PlaybackSettings(appComponent.createAccountContext());
            return new ContentViewModel((Page)this.argument, playerStore, playerSettings, mobileSettings, new CoroutineDispatchers(appComponent.contextModule.application));
      }
   }
}
