/*
 * Flow over a StateFlow that, on each collect, wraps the downstream collector in a collector
 * picked by kind and subscribes that wrapper to the upstream. Kinds 0 to 10 use MappingCollector
 * and 11 to 17 use SharedCollector. Kind 25 uses an inline collector that runs action before
 * forwarding, and any other kind uses SharedCollector. The downstream receives values only through
 * the chosen wrapper, and collect returns the suspension marker whatever the upstream collect did.
 */
package app.flow.cont;

import license.SharedCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class MappedFlow implements kotlinx.coroutines.flow.Flow {
	public final StateFlow upstream;
	/**
	 * Selects the collector in collect; it is not itself a collector code, since kind 3 builds
	 * MappingCollector code 4 and kind 7 builds code 10.
	 */
	public final int kind;
	// What kind 25 runs for each value before it goes on; null for the other kinds.
	public final kotlin.jvm.functions.Function1 action;

	/**
	 * Leaves action null; only the kind 25 branch reads action.
	 */
	public MappedFlow(StateFlow upstream, int kind) {
		this.kind = kind;
		this.upstream = upstream;
		this.action = null;
	}

	/**
	 * Stores action as given; only kind 25 reads it, so for any other kind it has no effect.
	 */
	public MappedFlow(StateFlow upstream, kotlin.jvm.functions.Function1 action, int kind) {
		this.kind = kind;
		this.upstream = upstream;
		this.action = action;
	}

	// The collect result is ignored; every branch reports suspension.
	@Override
	public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
		kotlinx.coroutines.flow.FlowCollector collector = null;

		switch (kind) {
			// Kinds 0 to 2 pass their own number through as the MappingCollector code.
			case 0: {
				collector = new MappingCollector(flowCollector, 0);

				((StateFlow) this.upstream).collect(collector, continuation);
				return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
			}

			case 1: {
				collector = new MappingCollector(flowCollector, 1);

				((StateFlow) this.upstream).collect(collector, continuation);
				return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
			}

			case 2: {
				collector = new MappingCollector(flowCollector, 2);

				((StateFlow) this.upstream).collect(collector, continuation);
				return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
			}

			// From kind 3 the codes stop matching: kind 3 uses code 4, kind 4 code 5, kind 5 code
			// 6 and kind 6 code 7.
			case 3: {
				collector = new MappingCollector(flowCollector, 4);

				((StateFlow) this.upstream).collect(collector, continuation);
				return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
			}

			case 4: {
				collector = new MappingCollector(flowCollector, 5);

				((StateFlow) this.upstream).collect(collector, continuation);
				return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
			}

			case 5: {
				collector = new MappingCollector(flowCollector, 6);

				((StateFlow) this.upstream).collect(collector, continuation);
				return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
			}

			case 6: {
				collector = new MappingCollector(flowCollector, 7);

				((StateFlow) this.upstream).collect(collector, continuation);
				return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
			}

			// Kind 7 jumps to code 10, kind 8 to 24, kind 9 to 25 and kind 10 to 29.
			case 7: {
				collector = new MappingCollector(flowCollector, 10);

				((StateFlow) this.upstream).collect(collector, continuation);
				return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
			}

			case 8: {
				collector = new MappingCollector(flowCollector, 24);

				((StateFlow) this.upstream).collect(collector, continuation);
				return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
			}

			// Kind 9 builds MappingCollector code 25, which has nothing to do with MappedFlow kind
			// 25; that kind takes the inline path below.
			case 9: {
				collector = new MappingCollector(flowCollector, 25);

				((StateFlow) this.upstream).collect(collector, continuation);
				return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
			}

			case 10: {
				collector = new MappingCollector(flowCollector, 29);

				((StateFlow) this.upstream).collect(collector, continuation);
				return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
			}

			// Kinds 11 to 17 switch to SharedCollector, with codes 3, 4, 5, 7, 8, 13 and 14 in
			// that order; SharedCollector reads these codes, not MappingCollector.
			case 11: {
				collector = new SharedCollector(flowCollector, 3);

				((StateFlow) this.upstream).collect(collector, continuation);
				return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
			}

			case 12: {
				collector = new SharedCollector(flowCollector, 4);

				((StateFlow) this.upstream).collect(collector, continuation);
				return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
			}

			case 13: {
				collector = new SharedCollector(flowCollector, 5);

				((StateFlow) this.upstream).collect(collector, continuation);
				return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
			}

			case 14: {
				collector = new SharedCollector(flowCollector, 7);

				((StateFlow) this.upstream).collect(collector, continuation);
				return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
			}

			case 15: {
				collector = new SharedCollector(flowCollector, 8);

				((StateFlow) this.upstream).collect(collector, continuation);
				return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
			}

			case 16: {
				collector = new SharedCollector(flowCollector, 13);

				((StateFlow) this.upstream).collect(collector, continuation);
				return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
			}

			case 17: {
				collector = new SharedCollector(flowCollector, 14);

				((StateFlow) this.upstream).collect(collector, continuation);
				return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
			}

			// Kind 25 runs the action on each value, then hands the value on.
			case 25: {
				// Copied into final locals so the anonymous collector can capture them; action is
				// read once per collect call, when the subscription is made.
				final kotlinx.coroutines.flow.FlowCollector downstream = flowCollector;
				final kotlin.jvm.functions.Function1 onEach = this.action;
				collector = new kotlinx.coroutines.flow.FlowCollector() {
					@Override
					public Object emit(Object value, kotlin.coroutines.Continuation emitContinuation) {
						// The action runs before the downstream emit, so an exception it throws
						// stops that value from reaching downstream.
						onEach.invoke(value);
						// The downstream emit result, suspension marker included, goes back to the
						// upstream unchanged.
						return downstream.emit(value, emitContinuation);
					}
				};

				((StateFlow) this.upstream).collect(collector, continuation);
				return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
			}

			// Any other kind outside 0 to 17, negative ones included, lands here and uses
			// SharedCollector with code 16.
			default: {
				collector = new SharedCollector(flowCollector, 16);

				((StateFlow) this.upstream).collect(collector, continuation);
				return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
			}
		}
	}
}
