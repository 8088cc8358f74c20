/*
 * Turns one Function1 class into many small callbacks: the constructor's kind picks a branch of
 * invoke, and first and second carry the values that branch captured. Each branch casts the
 * argument and both captured values to the types it expects, so a kind must always be paired with
 * matching values or a ClassCastException follows. Branches cover analytics event building,
 * edit-command formatting, view and Compose cache upkeep, layout placement, class resolution
 * through reflection and deserialized metadata, HTTP request defaults and session replay setup.
 * Any kind not listed falls through to observer registration.
 */
package app.dispatch2

import android.os.CancellationSignal
import android.view.View
import android.view.Window
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.PopupPositionProvider
import androidx.lifecycle.LifecycleOwner
import app.analyticsevents.LogLevel
import app.annotations.JavaAnnotations
import app.builtins.BuiltInNames
import app.builtins.BuiltInTypes
import app.catalog.SearchResultLogs
import app.catalog.SearchViewModel
import app.classids.ClassIds
import app.classloading.ClassLoading
import app.classlookup.ClassLookup
import app.constraint.LayoutCache
import app.constraint.LayoutMeasurer
import app.constraint.LayoutStateHolder
import app.constraint.LayoutStateScope
import app.descriptors.CapturedLambda
import app.descriptors.ClassDescriptorFactory
import app.descriptors.DeclaredMemberIndex
import app.descriptors.NamedDeclaration
import app.detail.ui.FunctionAdapter
import app.events.ConfigEvent
import app.factory.KotlinClassFactory
import app.graphics.ActionHolder
import app.graphics.AdItemListSurrogate
import app.handler.HandlerDispatcher
import app.header.ClassKind
import app.holder.StorageLazyValue
import app.javascope.ClassFinder
import app.javascope.ClassLookupFunction
import app.javascope.ClassLookupKind
import app.javascope.ClassRequest
import app.javascope.ClassResolver
import app.javascope.NoClassLookup
import app.javascope.ResolvedClassDescriptor
import app.javascope.ResolvedClassLookup
import app.javascope.TypeParameterMember
import app.layoutstate.LayoutData
import app.layoutstate.LayoutNodeInfo
import app.lifecycle.LifecycleObserverAdapter
import app.login.phone.ConfigState
import app.login.phone.ConfigUpdate
import app.lookup.ClassLookupResult
import app.model.ClassDescriptor
import app.names.ClassId
import app.names.Name
import app.nullability.ContextHolder
import app.observe.ObserverCallback
import app.observe.ObserverState
import app.playback.PlaybackError
import app.player3.PlayerViewModel
import app.popup.PositionHost
import app.popup.PositionResult
import app.provider.LayoutProvider
import app.reflectjava.ClassIdMapper
import app.reflectjava.ClassMetadata
import app.reflectjava.ReflectJavaClass
import app.render.DiffNode
import app.render.IdGenerator
import app.render.ViewAttachHandler
import app.render.ViewAttachTask
import app.render.ViewCacheDetachListener
import app.render.ViewEvent
import app.render.ViewReflection
import app.render.ViewRegistryOwner
import app.resolution.BaseResolutionComponents
import app.runtime.KotlinClassFile
import app.scope.ResolutionScope
import app.sessionreplay.SessionReplayHolder
import app.tracking.DefaultTracker
import app.tracking.TrackingEvent
import app.typeenhance.AnnotationUtils
import app.typeenhance.TypeUsage
import app.typemembers.TypeMember
import app.typeparams.NullabilityContext
import app.typeparams.TypeArgumentList
import app.typeparams.TypeProjectionImpl
import app.types.KotlinType
import app.ui.box.CleanupAction
import app.ui.common.UiUtils
import app1001.common.domain.model.mika.MikaConfigurationResponse
import com.amplitude.android.Amplitude
import com.amplitude.android.Timeline
import com.amplitude.android.sessionreplay.SessionReplay
import io.ktor.client.plugins.DefaultRequest
import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder
import io.ktor.http.content.OutgoingContent
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

/**
 * One-argument lambda whose body is chosen by [kind]; [first] and [second] are the values it captured.
 */
public class DispatchLambda(
    public val kind: Int,
    public val first: Any?,
    public val second: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Side-effect branches end with Unit. The others return a string, a projection, a descriptor
     * or null, a Boolean, a list or a holder object. The return statements in kinds 13, 21 and 22
     * leave invoke itself, not just the branch.
     */
    public override fun invoke(it: Any?): Any? {
        return when (kind) {
            // The argument is the event being built. Its name is always set, but the view model's
            // analytics map and errorMessage are added only when properties() returns a map.
            // Example: message "timeout", code 3 and data null give "Error: timeout Code: 3 Data:
            // null", since Kotlin string concatenation writes null as "null".
            25 -> {
                val event = it as TrackingEvent
                event.name = "playback.error"
                val properties = event.properties()
                if (properties != null) {
                    properties.putAll((first as PlayerViewModel).analyticsProperties)
                    val error = second as PlaybackError
                    properties.put(
                        "errorMessage",
                        "Error: " + error.message + " Code: " + error.code + " Data: " + error.data,
                    )
                }
                Unit
            }
            // Builds one log line for an edit command. The prefix is " > " only when the command
            // is the very instance held in first (an identity check), and three spaces otherwise,
            // so lines stay aligned. Example: a commit of "abc" with cursor 1 that matches first
            // gives " > CommitTextCommand(text.length=3, newCursorPosition=1)".
            0 -> {
                val command = it as EditCommand
                val description: String
                val sb = StringBuilder(if (first === command) " > " else "   ")
                // Commit and composing commands report the text length rather than the text
                // itself.
                if (command is CommitTextCommand) {
                    description = "CommitTextCommand(text.length=" + command.text.length + ", newCursorPosition=" + command.newCursorPosition + ')'
                } else if (command is SetComposingTextCommand) {
                    description = "SetComposingTextCommand(text.length=" + command.text.length + ", newCursorPosition=" + command.newCursorPosition + ')'
                } else {
                    description = if (command is SetComposingRegionCommand) {
                        command.toString()
                    } else if (command is DeleteSurroundingTextCommand) {
                        command.toString()
                    } else if (command is SetSelectionCommand) {
                        command.toString()
                    } else if (command is DeleteSurroundingTextInCodePointsCommand) {
                        command.toString()
                    } else if (command is FinishComposingTextCommand) {
                        "FinishComposingTextCommand()"
                    } else if (command is DeleteAllCommand) {
                        "DeleteAllCommand()"
                    } else {
                        // simpleName is null for anonymous classes, which is why the placeholder
                        // text is needed.
                        val className = command::class.simpleName
                        "Unknown EditCommand: " + (className ?: "{anonymous EditCommand}")
                    }
                }
                sb.append(description)
                sb.toString()
            }
            // Copies every entry of the captured map into the event's properties when that map
            // exists. The error may be null.
            1 -> {
                val event = it as TrackingEvent
                event.name = "app_error"
                event.properties()?.putAll(first as LinkedHashMap<String, Any?>)
                event.error = second as Throwable?
                Unit
            }
            // Resolves the projection at an index. A non-null entry from the captured argument
            // list wins. Otherwise the defaults array is used if the index is within range, and
            // NONE is returned if it is not.
            21 -> {
                val index = (it as Number).toInt()
                val arguments = first as TypeArgumentList?
                if (arguments != null) {
                    val projection = arguments.projections[index]
                    if (projection != null) {
                        return projection
                    }
                }
                // A negative index skips the defaults. Example: with two defaults, index 1 returns
                // defaults[1], while index 2 fails 2 <= 1 and falls to NONE.
                if (index >= 0) {
                    val defaults = second as Array<TypeProjectionImpl>
                    if (index <= defaults.size - 1) {
                        return defaults[index]
                    }
                }
                TypeProjectionImpl.NONE
            }
            // Cancels the platform signal and then the coroutine job, passing no cause to the job.
            2 -> {
                (first as CancellationSignal).cancel()
                (second as Job).cancel(null)
                Unit
            }
            // Builds an observer from the captured state and adds it to the owner's lifecycle. The
            // owner and observer are returned together in a CleanupAction, so the caller holds
            // both.
            3 -> {
                val observer = LifecycleObserverAdapter(second as State<*>, 2)
                val owner = first as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                CleanupAction(11, owner, observer)
            }
            // Query text comes from the search state's value at call time. The result count is
            // stored as a string.
            4 -> {
                val event = it as TrackingEvent
                event.name = "search_performed"
                event.addProperty("query_text", (first as SearchViewModel).uiState.value.searchQuery.text)
                event.addProperty("result_count", (second as SearchResultLogs).count.toString())
                Unit
            }
            // Reads the configuration StateFlow's current value when the event is built, so the
            // locale is whatever is loaded at that moment.
            5 -> {
                val event = it as TrackingEvent
                event.name = "search.value"
                event.addProperty("searchQuery", (first as TextFieldValue).text)
                event.addProperty(
                    "currentLanguage",
                    (((second as SearchViewModel).configProvider.configuration as StateFlow<*>).value as MikaConfigurationResponse).locale,
                )
                Unit
            }
            // When the view is already detached, the id is dropped from the cache right away. The
            // id counter is reset to 10 only once the cache becomes empty; that check runs after
            // the removal, so removing the last id triggers the reset. An attached view defers
            // this work to a detach listener.
            6 -> {
                val viewId = (it as Number).toInt()
                val view = first as View
                val registryOwner = second as ViewRegistryOwner
                if (!view.isAttachedToWindow) {
                    val cachedViews = registryOwner.viewCache.views
                    cachedViews.value.remove(viewId)
                    if (cachedViews.value.isEmpty()) {
                        IdGenerator.idCounter.value.set(10)
                    }
                } else {
                    view.addOnAttachStateChangeListener(ViewCacheDetachListener(view, registryOwner, viewId))
                }
                Unit
            }
            7 -> {
                (first as SessionReplay).attachToView(it as View, second as Window)
                Unit
            }
            // Only Compose host views are handled here. That means the reflection flag is set and
            // the class name contains "AndroidComposeView", matched case-sensitively. Any other
            // view is wrapped in a ViewEvent.
            8 -> {
                val view = it as View
                val node = first as DiffNode
                if (ViewReflection.composeAvailable.value && view.javaClass.name.contains("AndroidComposeView", false)) {
                    val registryOwner = second as ViewRegistryOwner
                    // Mirrors kind 6: a detached view has its node removed from the Compose cache
                    // now, and an attached view gets a listener instead.
                    if (!view.isAttachedToWindow) {
                        registryOwner.composeCache.nodes.remove(node.id)
                    } else {
                        view.addOnAttachStateChangeListener(ViewAttachHandler(view, registryOwner, node))
                    }
                    // The safe cast yields null when the reflective root method is missing or
                    // returns something other than LayoutInfo. In that case the branch returns
                    // null instead of a task.
                    val root = ViewReflection.rootMethod.value?.invoke(view) as? LayoutInfo
                    if (root != null) {
                        ViewAttachTask(root, node, node.id, 0L)
                    } else {
                        null
                    }
                } else {
                    ViewEvent(view, node)
                }
            }
            // Removes any pending posts of the captured runnable from the dispatcher's handler.
            9 -> {
                (first as HandlerDispatcher).handler.removeCallbacks(second as Runnable)
                Unit
            }
            // The argument modifier comes first and the captured one is chained after it. Modifier
            // order matters, so swapping them changes the result. The combined chain replaces the
            // node's modifier.
            10 -> {
                val modifier = (it as Modifier).then(second as Modifier)
                (first as LayoutNode).modifier = modifier
                Unit
            }
            // The provider is set before updatePosition, so the recomputed position uses the new
            // provider.
            11 -> {
                val host = first as PositionHost
                host.setPositionProvider(second as PopupPositionProvider)
                host.updatePosition()
                PositionResult()
            }
            // Runs the provider's block with this scope. The LayoutData it returns becomes the
            // dimension of the reference keyed by the holder's id.
            12 -> {
                val state = it as LayoutStateScope
                state.reference((first as LayoutStateHolder).id).dimension =
                    ((second as LayoutProvider).block as Function1<Any?, Any?>).invoke(state) as LayoutData
                Unit
            }
            // Places the measured children at positions taken from the solved layout widgets.
            // Frames are cached per measurable in the measurer, so the widget copy below runs only
            // on a pass that finds the cache empty.
            13 -> {
                val scope = it as Placeable.PlacementScope
                val measurer = first as LayoutCache
                val measurables = second as List<*>
                val frameCache = measurer.frameCache
                // When the cache already has entries, they are used as they stand and nothing is
                // re-read from the widgets.
                if (frameCache.isEmpty()) {
                    for (child in measurer.root.children) {
                        val companion = child.companion
                        // A child whose companion is not a Measurable cannot be matched to the
                        // measurables list, so it is not cached.
                        if (companion !is Measurable) {
                            continue
                        }
                        val frame = child.frame
                        val widget = frame.widget
                        if (widget != null) {
                            // Copies the widget's solved left and top into the frame before its
                            // other attributes are updated.
                            frame.left = widget.left()
                            frame.top = widget.top()
                            widget.left()
                            widget.top()
                            frame.updateAttributes(widget.frame)
                        }
                        // The key is the companion measurable, which lets the loop below look
                        // frames up by the measurables it receives.
                        frameCache[companion] = LayoutNodeInfo(frame)
                    }
                }
                // An empty list gives the range 0..-1, so nothing is placed.
                for (index in 0..measurables.size - 1) {
                    val measurable = measurables[index] as Measurable
                    // A measurable without a cached frame ends invoke at once, and every
                    // measurable after it stays unplaced.
                    val frame = frameCache[measurable] ?: return Unit
                    var zIndex = Float.NaN
                    val noZIndex = Float.NaN.isNaN()
                    val placeables = measurer.placeables
                    if (noZIndex && Float.NaN.isNaN() && Float.NaN.isNaN() && Float.NaN.isNaN() &&
                        Float.NaN.isNaN() && Float.NaN.isNaN() && Float.NaN.isNaN() &&
                        Float.NaN.isNaN() && Float.NaN.isNaN()
                    ) {
                        // Places the measurable at its cached left and top. A measurable that has
                        // a frame but no stored placeable is skipped.
                        val left = frameCache[measurable]!!.left
                        val top = frameCache[measurable]!!.top
                        val placeable = placeables[measurable]
                        if (placeable != null) {
                            with(scope) { placeable.place(IntOffset(left, top)) }
                        }
                    } else {
                        val layerBlock = LayoutMeasurer(frame)
                        val left = frameCache[measurable]!!.left
                        val top = frameCache[measurable]!!.top
                        if (Float.NaN.isNaN()) {
                            zIndex = 0.0f
                        }
                        val placeable = placeables[measurable]
                        if (placeable != null) {
                            val position = IntOffset(left, top)
                            with(scope) { placeable.placeWithLayer(position, zIndex, layerBlock) }
                        }
                    }
                }
                Unit
            }
            // Sends the adapter a ConfigEvent carrying the captured string. The numeric argument
            // must still be a Number for the cast to succeed.
            14 -> {
                (it as Number).toInt()
                (first as FunctionAdapter).invoke(ConfigEvent(second as String))
                Unit
            }
            // If the captured declaration has the requested name, it is returned alone in a
            // one-element list. Otherwise the results of the finder's two by-name lookups are
            // joined, in that order.
            15 -> {
                val accessorName = it as Name
                val declaration: NamedDeclaration = first as DeclaredMemberIndex
                if (declaration.name == accessorName) {
                    listOf(declaration)
                } else {
                    val finder = second as ClassFinder
                    ClassFinder.membersByName(finder, accessorName) + ClassFinder.moreMembersByName(finder, accessorName)
                }
            }
            // Resolves a class by name in three steps, tried in order. A nested-class name is
            // loaded by the class loader. A generated name is checked next. Any other name is
            // looked up in the metadata map.
            16 -> {
                val name = it as Name
                val finder = first as ClassFinder
                val isNestedClass = (finder.nestedClassNames() as Set<*>).contains(name)
                val scope = second as ResolutionScope
                val thisDescriptor = finder.descriptor
                if (isNestedClass) {
                    val components = scope.components as BaseResolutionComponents
                    // The !! requires that this descriptor has a class id; if it has none, a
                    // NullPointerException is thrown.
                    val classId = ClassIds.classIdOf(thisDescriptor)!!.createNestedClassId(name)
                    val classFinder = components.finder
                    val packageFqName = classId.packageFqName
                    // Builds the binary class name. Example: package a.b with relative name
                    // Outer.Inner gives "a.b.Outer$Inner", and in the root package it gives just
                    // "Outer$Inner".
                    val relativeName = classId.relativeClassName().asString().replace('.', '$')
                    val loadedClass = ClassLoading.tryLoadClass(
                        if (!packageFqName.isRoot()) packageFqName.asString() + "." + relativeName else relativeName,
                        classFinder.classLoader,
                    )
                    // A class that fails to load gives null, and so the branch returns null.
                    val reflectClass = if (loadedClass != null) ReflectJavaClass(loadedClass) else null
                    if (reflectClass != null) {
                        ResolvedClassDescriptor(scope, thisDescriptor, reflectClass, null)
                    } else {
                        null
                    }
                } else if ((finder.generatedClassNames() as Set<*>).contains(name)) {
                    // nothing is added to the generated list here
                    val generated = buildList<ClassDescriptor> { }
                    val count = generated.size
                    if (count != 0) {
                        if (count != 1) {
                            throw IllegalStateException(("Multiple classes with same name are generated: " + generated).toString())
                        }
                        generated.single()
                    } else {
                        null
                    }
                } else {
                    // A name missing from the metadata map ends this step with null.
                    val metadata = (finder.classMembersByName() as Map<*, *>)[name] as ClassMetadata?
                    if (metadata != null) {
                        val storage = (scope.components as BaseResolutionComponents).storageManager
                        val lazyValue = StorageLazyValue(storage, ClassLookupFunction(finder, 2), 0)
                        val components = scope.components as BaseResolutionComponents
                        // The descriptor gets the finder's descriptor as container, the name, the
                        // lazy value, the annotations resolved from the metadata and a source
                        // element for that metadata.
                        ClassDescriptorFactory.create(
                            components.storageManager,
                            finder.descriptor,
                            name,
                            lazyValue,
                            JavaAnnotations.resolve(scope, metadata),
                            components.sourceElementFactory.source(metadata),
                        )
                    } else {
                        null
                    }
                }
            }
            // Resolves a top-level class of the resolver's package fragment. It first tries a
            // Kotlin class file, taken from the request's found class through the class loader or
            // from the Kotlin class finder at the current metadata version, and deserializes it.
            // If that gives nothing, it falls back to plain reflection.
            17 -> {
                val request = it as ClassRequest
                val resolver = first as ClassResolver
                val classId = ClassId(resolver.packageFragment.fqName, request.name)
                val scope = second as ResolutionScope
                val ownScope = resolver.scope
                val components = scope.components as BaseResolutionComponents
                var reflectClass = request.foundClass
                val lookupResult = if (reflectClass != null) {
                    val kotlinClassFinder = components.kotlinClassFinder
                    val loadedClass = ClassLoading.tryLoadClass(reflectClass.fqName().asString(), kotlinClassFinder.classLoader)
                    if (loadedClass != null) {
                        val kotlinClass = KotlinClassFactory.create(loadedClass)
                        if (kotlinClass != null) ClassLookupResult(kotlinClass) else null
                    } else {
                        null
                    }
                } else {
                    components.kotlinClassFinder.findKotlinClass(classId, app.metadata.MetadataVersion.CURRENT)
                }
                val kotlinClass = if (lookupResult != null) lookupResult.kotlinClass as KotlinClassFile else null
                val kotlinClassId = if (kotlinClass != null) ClassIdMapper.classIdOf(kotlinClass.klass) else null
                // Since && binds tighter than ||, the branch goes on when there is no Kotlin class
                // id, or when the id is top-level and not local. Nested or local Kotlin classes
                // give null.
                if (kotlinClassId == null || kotlinClassId.relativeName.parent().isRoot() && !kotlinClassId.isLocal) {
                    // The lookup starts as ClassLookupKind, which means fall back to reflection.
                    // It becomes NoClassLookup when the header kind is not CLASS. If the header is
                    // CLASS but deserialization yields no descriptor, the lookup stays
                    // ClassLookupKind and reflection is tried.
                    var lookup: ClassLookup = ClassLookupKind
                    if (kotlinClass != null) {
                        if (kotlinClass.header.kind as ClassKind == ClassKind.CLASS) {
                            val deserialization = (ownScope.components as BaseResolutionComponents).deserialization
                            val classData = deserialization.readClassData(kotlinClass)
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                val deserializationComponents = deserialization.components()
                                deserializationComponents.classDeserializer.deserializeClass(ClassIdMapper.classIdOf(kotlinClass.klass), classData)
                            }
                            if (descriptor != null) {
                                lookup = ResolvedClassLookup(descriptor)
                            }
                        } else {
                            lookup = NoClassLookup
                        }
                    }
                    when (lookup) {
                        is ResolvedClassLookup -> lookup.descriptor
                        is NoClassLookup -> null
                        is ClassLookupKind -> {
                            // The class is loaded by its binary name only if the request did not
                            // already supply one.
                            if (reflectClass == null) {
                                val classFinder = components.finder
                                val packageFqName = classId.packageFqName
                                val relativeName = classId.relativeClassName().asString().replace('.', '$')
                                val loadedClass = ClassLoading.tryLoadClass(
                                    if (!packageFqName.isRoot()) packageFqName.asString() + "." + relativeName else relativeName,
                                    classFinder.classLoader,
                                )
                                reflectClass = if (loadedClass != null) ReflectJavaClass(loadedClass) else null
                            }
                            val foundClass = reflectClass
                            if (foundClass != null) {
                                val fqName = foundClass.fqName()
                                // The class is accepted only when its parent name equals the
                                // fragment's package. Example: fragment a.b accepts a.b.C, but
                                // rejects a.c.C and any root name.
                                if (fqName != null && !fqName.isRoot() && fqName.parent() == resolver.packageFragment.fqName) {
                                    ResolvedClassDescriptor(scope, resolver.packageFragment, foundClass, null)
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        }
                    }
                } else {
                    null
                }
            }
            // FIRST_INPUT is tracked only when the stored text is empty and the new text is not.
            // The state is read before ConfigUpdate is forwarded, so the check compares against
            // the value held before this update is dispatched.
            18 -> {
                val value = it as TextFieldValue
                val configState = (second as State<*>).value as ConfigState
                if (configState.textField.text.length == 0 && value.text.length > 0) {
                    (UiUtils.analyticsTracker() as DefaultTracker).track(LogLevel.FIRST_INPUT)
                }
                (first as FunctionAdapter).invoke(ConfigUpdate(value))
                Unit
            }
            // Sets the base URL and then writes the captured header map into the builder's headers
            // through a CapturedLambda of kind 25.
            19 -> {
                val builder = it as DefaultRequest.DefaultRequestBuilder
                builder.url(first as String)
                CapturedLambda(second as Map<*, *>, 25).invoke(builder.headers)
                Unit
            }
            // Logs the device and session ids, then passes both to the holder's session replay.
            20 -> {
                val amplitude = first as Amplitude
                val logger = amplitude.logger
                val deviceId = amplitude.getDeviceId()
                val timeline = amplitude.timeline
                logger.debug("SessionReplayPlugin Amplitude.isBuilt deviceId=" + deviceId + " sessionId=" + (timeline as Timeline).sessionId)
                val holder = second as SessionReplayHolder
                // When Amplitude reports no device id, the fixed fallback string is used so the
                // setter always gets a non-null value.
                holder.sessionReplay.setDeviceId(amplitude.getDeviceId() ?: "session-replay-test-device-id")
                holder.sessionReplay.setSessionId((timeline as Timeline).sessionId)
                Unit
            }
            // Answers true at once for a type parameter member whose nullability is known, or when
            // the holder's usage is TYPE_PARAMETER_BOUNDS.
            22 -> {
                val context = second as NullabilityContext
                val holder = first as ContextHolder
                val member = it as TypeMember
                if (member is TypeParameterMember) {
                    if (member.nullabilityKnown) {
                        return true
                    }
                    if (holder.typeUsage == TypeUsage.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                // Otherwise the answer is true only when the context type's classifier is a
                // built-in type and the member's TARGET annotation lists TYPE among its enum
                // arguments. A null type, a missing classifier or no annotation leaves it false.
                var result = false
                val type = context.type
                if (type != null) {
                    val classifier = (type as KotlinType).typeConstructor().declarationDescriptor()
                    if (classifier != null && BuiltInTypes.builtInTypeOf(classifier) != null) {
                        val annotation = AnnotationUtils.findAnnotation(member, BuiltInNames.TARGET)
                        if (annotation != null) {
                            result = AnnotationUtils.enumArgumentNames(annotation, false).any { argumentName -> argumentName == "TYPE" }
                        }
                    }
                }
                result
            }
            // Places the captured placeable at the origin (0, 0) using the layer block held by the
            // surrogate.
            23 -> {
                val scope = it as Placeable.PlacementScope
                val layerBlock = (second as AdItemListSurrogate).layerBlock
                with(scope) { (first as Placeable).placeWithLayer(0, 0, layerBlock = layerBlock) }
                Unit
            }
            // Same as kind 23, but the layer block comes from the action holder.
            24 -> {
                val scope = it as Placeable.PlacementScope
                val layerBlock = (second as ActionHolder).layerBlock
                with(scope) { (first as Placeable).placeWithLayer(0, 0, layerBlock = layerBlock) }
                Unit
            }
            // The callback runs before the state is written, so anything it reads from that state
            // still sees the previous value.
            26 -> {
                val value = (it as Number).toFloat()
                (first as Function1<Float, Any?>).invoke(value)
                (second as MutableFloatState).floatValue = value
                Unit
            }
            // The last index of the captured list is passed on as -1, and every other index passes
            // through unchanged. Example: with size 4, index 3 becomes -1 and index 1 stays 1.
            // With an empty list, index -1 maps to -1.
            27 -> {
                val index = (it as Number).toInt()
                val selected = if (index != (first as ArrayList<*>).size - 1) index else -1
                (second as Function1<Int, Any?>).invoke(selected)
                Unit
            }
            // Appends the captured headers first and the content's own headers second. appendAll
            // adds values, so a name present in both keeps both values.
            28 -> {
                val builder = it as HeadersBuilder
                builder.appendAll(first as Headers)
                builder.appendAll((second as OutgoingContent).headers)
                Unit
            }
            else -> {
                // Any kind without its own case lands here. It adds the callback to the state's
                // list, marks the state active, and returns both wrapped in a CleanupAction.
                val observerState = first as ObserverState
                val callback = second as ObserverCallback
                observerState.callbacks.add(callback)
                observerState.active.value = true
                CleanupAction(12, observerState, callback)
            }
        }
    }
}
