/*
 * Collects the paged results for one container and writes them into that container's
 * MutableStateFlow, looked up from the view model's getItemStates map on each emission. A success
 * copies the page's items, offset and hasMore into the current ModuleViewState. A failure sets the
 * items to null and passes whether the current state already held no items. If the map has no flow
 * for the container, the emission changes nothing, and every emission returns Unit.
 */
package app.home;

import app1001.common.domain.model.cms.Container;

import app.catalog.ModuleViewState;

import paging.PagedResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import sc.p;

public final class ContainerStateCollector implements FlowCollector {
   public final ContainersViewModel viewModel;
   public final Container container;

   public ContainerStateCollector(ContainersViewModel viewModel, Container container) {
      this.viewModel = viewModel;
      this.container = container;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // The value is a boxed kotlin.Result; p.a yields its failure, or null when it holds a page.
      Object result = p.unbox(value);
      Throwable error = p.a(result);
      ContainersViewModel viewModel = this.viewModel;
      Container container = this.container;
      if (error == null) {
         PagedResult page = (PagedResult)result;
         // The flow is looked up on each emission rather than held, so the map's current entry for
         // this container is the one updated.
         MutableStateFlow stateFlow = (MutableStateFlow)viewModel.getItemStates().get(container);
         if (stateFlow != null) {
            MutableStateFlow flow;
            Object current;
            ModuleViewState updated;
            // Retry until the state flow accepts the updated state.
            do {
               flow = stateFlow;
               // Each pass rebuilds from a fresh getValue, so when compareAndSet fails because
               // another writer changed the state, that change is kept rather than overwritten.
               current = flow.getValue();
               ModuleViewState state = (ModuleViewState)current;
               updated = ModuleViewState.copy(state, page.getItems(), false, false, page.getOffset(), page.getHasMore(), 0, 387);
            } while (!flow.compareAndSet(current, updated));
         }
      } else {
         MutableStateFlow stateFlow = (MutableStateFlow)viewModel.getItemStates().get(container);
         if (stateFlow != null) {
            MutableStateFlow flow;
            Object current;
            ModuleViewState updated;
            do {
               flow = stateFlow;
               current = flow.getValue();
               ModuleViewState state = (ModuleViewState)current;
               // The offset drops to 0, and the flag passed after the two false values is true
               // only when the prior state had no items.
               updated = ModuleViewState.copy(state, null, false, state.getItems().isEmpty(), 0, false, 0, 487);
            } while (!flow.compareAndSet(current, updated));
         }
      }

      return Unit.INSTANCE;
   }
}
