/*
 * ValueHolder is one class that takes on many unrelated roles, and an integer kind set by the
 * constructor marks which role an instance plays. Each interface method casts the untyped value to
 * the type that role needs, so an instance answers only the methods of its own role; calling
 * another role's method makes the cast throw. Only obtain, store, then and toString branch on kind
 * itself, while the remaining methods rely on the caller having built the matching holder. The
 * typed constructors fix the kind and value together, and the bare kind constructor leaves value
 * for the caller to assign.
 */
package app.settings.core

import analytics.AnalyticsListener
import android.os.Bundle
import android.util.Log
import annotations.AnnotationSet
import binaries.BinaryClass
import binaries.SilentErrorReporter
import cache.ModelCache
import callables.DeclarationContainer
import callables.ReflectedFunction
import callables.ReflectedMutableProperty0
import callables.ReflectedMutableProperty1
import callables.ReflectedMutableProperty2
import callables.ReflectedProperty0
import callables.ReflectedProperty1
import callables.ReflectedProperty2
import callables.ReflectionFailure
import callbacks.Callback
import cells.ValueCell
import cells.ValueCells
import checks.Preconditions
import classes.MissingClasses
import clientstream.ClientStream
import clientstream.TransportState
import codec.Base64Codec
import collections.EmptyCollection
import com.google.android.gms.internal.ads.ha_2
import com.google.android.gms.internal.ads.n9_2
import com.google.android.gms.location.l_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import declarations.ConstructorDecl
import declarations.GetterDecl
import declarations.ModuleDecl
import declarations.PropertyDecl
import declarations.ReceiverDecl
import declarations.SetterDecl
import descriptors.CallableKind
import descriptors.CopyBuilder
import descriptors.DeclarationOwner
import descriptors.DescriptorVisibility
import descriptors.DescriptorVisitor
import descriptors.FunctionDecl
import descriptors.ModalityKind
import deserialization.DeserializationParts
import deserialization.SettingsProvider
import emitters.Emitter
import events.EventSink
import factories.CombinedFactory
import filestore.FileStore
import flexible.FlexibleTypes
import functions.SimpleFunctionDecl
import headers.HeaderBuilder
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.TimeoutException
import java.util.concurrent.locks.Lock
import jsonencoding.EncoderConfig
import jsonencoding.JsonEncoderContext
import jvmbuiltins.JvmBuiltInsProvider
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.ModelLoader
import loaders.CachedModelLoader
import logs.Logging
import markers.Component
import memo.Memoizer
import messaging.AnalyticsEventsManager
import modules.ModuleConfig
import modules.ModuleProvider
import names.DeclName
import org.json.JSONObject
import packages.FragmentProvider
import platform.PlatformDefaults
import providers.ValueProvider
import reflection.ReflectionDescriptions
import runtime.ClassDataLookup
import runtime.CrashController
import runtime.CrashHandlingCallable
import runtime.IoUtils
import runtime.TaskAwaiter
import sam.SamConversion
import serialization.ProtocolRegistry
import snapshot.MapHolder
import snapshot.Snapshot
import snapshot.SnapshotExtras
import sources.EmitterSource
import storage.DescriptorStorage
import storage.SimpleLock
import taskbridge.TaskBridge
import tracing.Tracing
import transport.HeaderList
import typecheck.TypeChecker
import types.TypeRef

/**
 * Shared holder whose [kind] selects the role played by [value].
 */
open class ValueHolder : ObjectFactory, SimpleLock, LoaderFactory, Continuation<Any?, Any?>, OnSuccessListener<Any?>,
        CopyBuilder, EventSink, EmitterSource, AnalyticsListener, DescriptorVisitor<Any?, Unit>, Component {

    /**
     * Assigned only by constructors. Values this class itself tests are 12 (executor) in obtain
     * and store, 3 (callable) in then, and 21 (header pairs) in toString.
     */
    @JvmField
    val kind: Int

    /**
     * The payload each method casts to its own expected type. It stays mutable so a holder made
     * with the kind-only constructor can be filled in afterwards, as subscribe does.
     */
    @JvmField
    var value: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    private fun ignore(msg: Any?) {}

    override fun create(registry: LoaderRegistry?): ModelLoader = CachedModelLoader(value as ModelCache)

    /**
     * The state check passes only when the held map's entries are empty. After that, the same
     * entries and a fresh SnapshotExtras are attached to a new Snapshot.
     */
    fun createSnapshot(): Snapshot {
        val map = (value as MapHolder).entries()
        val extras = SnapshotExtras()
        val snapshot = Snapshot()
        Preconditions.checkState(map.isEmpty())
        snapshot.map = map
        snapshot.extras = extras
        return snapshot
    }

    /**
     * The encoder context is closed and the JSON writer flushed before the StringWriter is read,
     * so buffered output reaches the string. An IOException is swallowed, and whatever was written
     * up to that point, possibly nothing, is returned.
     */
    fun encode(o: Any?): String {
        val writer = StringWriter()
        try {
            val config = value as EncoderConfig
            val context = JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder,
                    config.ignoreNullValues)
            context.add(o)
            context.close()
            context.jsonWriter.flush()
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    /**
     * An executor holder (kind 12) returns its executor directly. Every other kind reads through
     * ValueCells from the held ValueCell.
     */
    fun obtain(): Any? = when (kind) {
        12 -> value as Executor
        else -> ValueCells.read(value as ValueCell)
    }

    /**
     * Synchronizing on the controller makes concurrent crashing threads handle their exceptions
     * one at a time. The timestamp is taken before the CrashHandlingCallable is submitted to the
     * worker, and the caller blocks in TaskAwaiter.await until that work finishes. A timeout and
     * any other exception are both only logged, so nothing escapes back to the crashing thread.
     */
    fun handleUncaughtException(settingsProvider: SettingsProvider?, thread: Thread, throwable: Throwable?) {
        val controller = value as CrashController
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.name
            // Level 3 is Log.DEBUG, so this message is built into the log only when debug logging
            // is enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val currentTimeMillis = System.currentTimeMillis()
            val task = controller.worker.submit(
                    CrashHandlingCallable(controller, currentTimeMillis, throwable, thread, settingsProvider))
            try {
                TaskAwaiter.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /** Returns null when the cache file is missing or cannot be read. */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var json: JSONObject? = null
        var stream: FileInputStream? = null
        try {
            val file = value as File
            // A missing file returns before any stream is opened, and the finally block still runs
            // with the stream null.
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            stream = FileInputStream(file)
            // Read or parse failures fall into the catch block below, leaving json null so the
            // method returns null.
            json = JSONObject(IoUtils.readToString(stream))
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            IoUtils.closeQuietly(stream, "Error while closing settings cache file.")
        }
        return json
    }

    /**
     * For an executor holder (kind 12) the write is a no-op because there is no cell to store
     * into. Any other kind writes into the held ValueCell.
     */
    fun store(o: Any?) {
        when (kind) {
            12 -> {}
            else -> ValueCells.write(value as ValueCell, o)
        }
    }

    /**
     * The path starts as "/" plus the method's full name. With a payload, the stream is switched
     * to GET and the payload's standard Base64 text is appended after "?". For example, payload
     * bytes 1, 2, 3 give "/name?AQID". Starting the transport happens under the transport state's
     * lock, and the finally block pairs Tracing.end with Tracing.begin even when the start throws.
     */
    fun writeHeaders(headers: HeaderList?, payload: ByteArray?) {
        Tracing.begin()
        var path = "/" + ((value as ClientStream).method.fullName as String)
        if (payload != null) {
            (value as ClientStream).useGet = true
            path = androidx.concurrent.futures.a_2.y(path, "?").append(Base64Codec.STANDARD.encode(payload)).toString()
        }
        try {
            synchronized((value as ClientStream).transportState.lock) {
                TransportState.start((value as ClientStream).transportState, headers, path)
            }
        } finally {
            Tracing.end()
        }
    }

    /**
     * Every CopyBuilder modifier in this class returns the same instance unchanged, so the
     * requested changes are ignored. The build method then yields the held SimpleFunctionDecl as
     * it is.
     */
    override fun withValueParameters(parameters: List<*>): CopyBuilder = this

    @Suppress("UNCHECKED_CAST")
    override fun onEvent(tag: String?, message: String?) {
        // Sinks are called in array order, and an exception from one of them stops delivery to the
        // ones after it.
        val sinks = value as Array<EventSink>
        for (sink in sinks) {
            sink.onEvent(tag, message)
        }
    }

    override fun build(): FunctionDecl = value as SimpleFunctionDecl

    override fun withOwner(owner: DeclarationOwner): CopyBuilder = this

    /**
     * The emitter is wrapped in a new holder of kind 23, and that holder is registered under
     * "fiam" as the listener. Its onAnalyticsEvent passes incoming events on to the emitter, and
     * the returned registration is stored on the manager.
     */
    override fun subscribe(emitter: Emitter?) {
        Logging.debug("Subscribing to analytics events.")
        val manager = value as AnalyticsEventsManager
        val connector = manager.connector
        val listener = ValueHolder(23)
        listener.value = emitter
        manager.registration = connector.register("fiam", listener)
    }

    /**
     * Constructors, getters and setters all go through visitFunction, so each becomes a
     * ReflectedFunction over the same container.
     */
    override fun visitConstructor(descriptor: ConstructorDecl, data: Unit): Any? = visitFunction(descriptor, data)

    override fun withNoTypeParameters(): CopyBuilder = this

    override fun withNoValueParameters(): CopyBuilder = this

    override fun visitGetter(descriptor: GetterDecl, data: Unit): Any? = visitFunction(descriptor, data)

    /**
     * The receiver count is the sum of two 0-or-1 terms, so it ranges from 0 to 2. Together with
     * isVar it picks the class. For example, a val with only a dispatch receiver gives a count of
     * 1, which yields ReflectedProperty1, while a top-level var gives a count of 0, which yields
     * ReflectedMutableProperty0.
     */
    override fun visitProperty(descriptor: PropertyDecl, data: Unit): Any? {
        val receiverCount = (if (descriptor.dispatchReceiver != null) 1 else 0) +
                (if (descriptor.extensionReceiver != null) 1 else 0)
        val isVar = descriptor.isVar
        val container = value as DeclarationContainer
        if (isVar) {
            if (receiverCount == 0) {
                return ReflectedMutableProperty0(container, descriptor)
            }
            if (receiverCount == 1) {
                return ReflectedMutableProperty1(container, descriptor)
            }
            if (receiverCount == 2) {
                return ReflectedMutableProperty2(container, descriptor)
            }
        } else {
            if (receiverCount == 0) {
                return ReflectedProperty0(container, descriptor)
            }
            if (receiverCount == 1) {
                return ReflectedProperty1(container, descriptor)
            }
            if (receiverCount == 2) {
                return ReflectedProperty2(container, descriptor)
            }
        }
        throw ReflectionFailure("Unsupported property: $descriptor")
    }

    override fun withNoContext(): CopyBuilder = this

    override fun visitFunction(descriptor: FunctionDecl, data: Unit): Any? =
            ReflectedFunction(value as DeclarationContainer, descriptor)

    /**
     * Only event id 2 is forwarded. The bundle must then be non-null or the !! throws, and the
     * "events" string is emitted even if it is null.
     */
    override fun onAnalyticsEvent(id: Int, bundle: Bundle?) {
        if (id == 2) {
            val events = bundle!!.getString("events")
            (value as Emitter).emit(events)
        }
    }

    /**
     * The lock and unlock methods both delegate to the held Lock, so calls must be paired exactly
     * as the underlying lock requires.
     */
    override fun lock() {
        (value as Lock).lock()
    }

    /**
     * The held constructor is invoked with no arguments. An InvocationTargetException is unwrapped
     * so the thrown RuntimeException carries the constructor's own exception as its cause. All
     * three reflective failures surface as RuntimeException, naming the constructor where it can
     * be described.
     */
    override fun construct(): Any? {
        val constructor = value as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke constructor '" + ReflectionDescriptions.describe(constructor) + "' with no args", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Failed to invoke constructor '" + ReflectionDescriptions.describe(constructor) + "' with no args",
                    e.cause)
        } catch (e: IllegalAccessException) {
            val accessFilter = ReflectionDescriptions.accessFilter
            throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e)
        }
    }

    override fun withTypeParameters(parameters: EmptyCollection): CopyBuilder = this

    override fun withName(name: DeclName): CopyBuilder = this

    override fun onSuccess(o: Any?) {
        (value as Callback).invoke(o)
    }

    override fun visitSetter(descriptor: SetterDecl, data: Unit): Any? = visitFunction(descriptor, data)

    override fun withNoDispatchReceiver(): CopyBuilder = this

    override fun withVisibility(visibility: DescriptorVisibility): CopyBuilder = this

    override fun withUserData(): CopyBuilder = this

    override fun withAnnotations(additionalAnnotations: AnnotationSet): CopyBuilder = this

    /**
     * Kind 3 runs the held Callable and ignores the task. Every other kind copies the task's
     * outcome into the bridge's TaskCompletionSource, setting the result on success and the
     * exception otherwise, and then returns null.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            3 -> return (value as Callable<*>).call()
            else -> {
                val successful = task.isSuccessful
                val bridge = value as TaskBridge
                if (successful) {
                    (bridge.completionSource as TaskCompletionSource<Any?>).setResult(task.result)
                } else {
                    (bridge.completionSource as TaskCompletionSource<Any?>).setException(task.exception!!)
                }
                return null
            }
        }
    }

    /**
     * Kind 21 renders the flattened array as alternating name and value pairs, one "name: value"
     * line each. For example, ["Host", "a", "Accept", "b"] gives "Host: a\nAccept: b\n". Because
     * pairCount is size / 2, a 5-element array prints 2 lines and drops the last element.
     */
    @Suppress("UNCHECKED_CAST")
    override fun toString(): String {
        when (kind) {
            21 -> {
                val builder = StringBuilder()
                val lines = value as Array<String?>
                val pairCount = lines.size / 2
                for (index in 0 until pairCount) {
                    var position = index * 2
                    var line: String? = null
                    builder.append(if (position >= 0 && position < lines.size) lines[position] else null)
                    builder.append(": ")
                    if (++position >= 0 && position < lines.size) {
                        line = lines[position]
                    }
                    builder.append(line)
                    builder.append("\n")
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    override fun withReturnType(type: TypeRef): CopyBuilder = this

    override fun unlock() {
        (value as Lock).unlock()
    }

    override fun withExtensionReceiver(receiver: ReceiverDecl?): CopyBuilder = this

    override fun withKind(callableKind: CallableKind?): CopyBuilder = this

    override fun withModality(modality: ModalityKind): CopyBuilder = this

    override fun withOriginalPreserved(): CopyBuilder = this

    /**
     * A held config is required. Three ModuleProviders are made with indices 0, 1 and 2; the index
     * 0 and 2 providers are memoized and index 1 is not. Four memoized CombinedFactory instances
     * each receive those same three provider instances, with final arguments 2, 3, 0 and 1 in
     * order, so all factories share the memoized instances.
     */
    fun buildComponent(): n9_2 {
        val config = value as ModuleConfig?
        if (config == null) {
            throw IllegalStateException(ModuleConfig::class.java.canonicalName + " must be set")
        }
        val component = n9_2()
        component.b = Memoizer.of(ModuleProvider(config, 0))
        val sharedProvider = Memoizer.of(ModuleProvider(config, 2))
        component.c = sharedProvider
        val directProvider = ModuleProvider(config, 1)
        component.d = directProvider
        val firstForF = component.b as ValueProvider
        component.f_3 = Memoizer.of(CombinedFactory(firstForF, sharedProvider, directProvider, 2))
        val firstForG = component.b as ValueProvider
        val sharedForG = component.c as ValueProvider
        val directForG = component.d as ModuleProvider
        component.g = Memoizer.of(CombinedFactory(firstForG, sharedForG, directForG, 3))
        val firstForH = component.b as ValueProvider
        val sharedForH = component.c as ValueProvider
        val directForH = component.d as ModuleProvider
        component.h = Memoizer.of(CombinedFactory(firstForH, sharedForH, directForH, 0))
        val firstForI = component.b as ValueProvider
        val sharedForI = component.c as ValueProvider
        val directForI = component.d as ModuleProvider
        component.i = Memoizer.of(CombinedFactory(firstForI, sharedForI, directForI, 1))
        return component
    }

    constructor(function: Callback) {
        kind = 6
        value = function
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    constructor(kotlinJvmBinaryClass: BinaryClass) {
        kind = 16
        value = kotlinJvmBinaryClass
    }

    constructor(container: DeclarationContainer) {
        kind = 24
        value = container
    }

    /**
     * The null check runs before the executor is stored, so a holder of kind 12 is never left with
     * a null value by this constructor.
     */
    constructor(executor: Executor?) {
        kind = 12
        Preconditions.checkNotNull(executor, "object")
        value = executor
    }

    /**
     * The value is the settings file inside the store's root directory, and readCachedSettings
     * reads it.
     */
    constructor(fileStore: FileStore) {
        kind = 29
        value = File(fileStore.rootDir, "com.crashlytics.settings.json")
    }

    /**
     * The names and values are copied into a String array so that toString can index the pairs
     * later.
     */
    constructor(builder: HeaderBuilder) {
        kind = 21
        val namesAndValues = builder.namesAndValues
        value = namesAndValues.toArray(arrayOfNulls<String>(namesAndValues.size))
    }

    constructor(lock: Lock) {
        kind = 1
        value = lock
    }

    /**
     * When the module's builtIns is a JvmBuiltInsProvider, it supplies the additional parts and
     * the declaration filter. Otherwise PlatformDefaults provides both, and everything is
     * assembled into one DeserializationParts value of kind 15.
     */
    constructor(storageManager: DescriptorStorage, moduleDescriptor: ModuleDecl, classDataFinder: ClassDataLookup,
            annotationAndConstantLoader: ha_2, packageFragmentProvider: FragmentProvider, notFoundClasses: MissingClasses,
            kotlinTypeChecker: TypeChecker, typeAttributeTranslators: l_2) {
        kind = 15
        val errorReporter = SilentErrorReporter.INSTANCE
        val builtIns = moduleDescriptor.builtIns
        val jvmBuiltIns: JvmBuiltInsProvider? = if (builtIns is JvmBuiltInsProvider) builtIns else null
        val flexibleTypes = FlexibleTypes.INSTANCE
        val classFactories = EmptyCollection.INSTANCE
        val additionalParts = jvmBuiltIns?.additionalParts() ?: PlatformDefaults.NO_ADDITIONAL_PARTS
        val declarationFilter = jvmBuiltIns?.declarationFilter() ?: PlatformDefaults.ALL_DECLARATIONS
        val extensionRegistry = ProtocolRegistry.EXTENSIONS
        val samConversion = SamConversion(storageManager, classFactories)
        val translators = typeAttributeTranslators.b
        value = DeserializationParts(storageManager, moduleDescriptor, classDataFinder, annotationAndConstantLoader,
                packageFragmentProvider, errorReporter, flexibleTypes, classFactories, notFoundClasses, additionalParts,
                declarationFilter, extensionRegistry, kotlinTypeChecker, samConversion, translators)
    }

    /**
     * The no-argument form is kind 2 holding a new ModelCache, which create wraps in a
     * CachedModelLoader.
     */
    constructor() {
        kind = 2
        value = ModelCache(25)
    }
}
