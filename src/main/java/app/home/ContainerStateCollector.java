package app.home;

import app1001.common.domain.model.cms.Container;

import app.catalog.ModuleViewState;

import paging.PagedResult;

import fe.W_2;
import fe.h_2;
import fe.q0_2;

import sc.E_2;
import sc.p;

import wc.e_2;

public final class ContainerStateCollector implements h_2 {
   public final ContainersViewModel viewModel;
   public final Container container;

   public ContainerStateCollector(ContainersViewModel viewModel, Container container) {
      this.viewModel = viewModel;
      this.container = container;
   }

   @Override
   public final Object emit(Object value, e_2 continuation) {
      // The value is a result wrapper; p.a yields its failure, or null when it holds a page.
      Object result = ((p)value).a;
      Throwable error = p.a(result);
      ContainersViewModel viewModel = this.viewModel;
      Container container = this.container;
      if (error == null) {
         PagedResult page = (PagedResult)result;
         // Containers without a registered state flow are skipped, and their results are dropped.
         W_2 stateFlow = (W_2)viewModel.stateFlows.get(container);
         if (stateFlow != null) {
            q0_2 flow;
            Object current;
            ModuleViewState updated;
            // Retry until the state flow accepts the updated state.
            do {
               // Each pass recomputes from the latest value, so an update made concurrently is not
               // overwritten.
               flow = (q0_2)stateFlow;
               current = flow.getValue();
               ModuleViewState state = (ModuleViewState)current;
               updated = ModuleViewState.copy(state, page.items, false, false, page.page, page.lastPage, 0, 387);
            } while (!flow.k(current, updated));
         }
      } else {
         W_2 stateFlow = (W_2)viewModel.stateFlows.get(container);
         if (stateFlow != null) {
            q0_2 flow;
            Object current;
            ModuleViewState updated;
            do {
               flow = (q0_2)stateFlow;
               current = flow.getValue();
               ModuleViewState state = (ModuleViewState)current;
               // On failure, the third flag is true only when the state held no items before the
               // error.
               updated = ModuleViewState.copy(state, null, false, state.items.isEmpty(), 0, false, 0, 487);
            } while (!flow.k(current, updated));
         }
      }

      return E_2.a;
   }
}
