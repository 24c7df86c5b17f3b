package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * A cache of the value that [read] returns. state.j() is the current state: null before the
 * first read, then the last value read, or CompletedState once nothing is read any more.
 * startup.job completes after the first read; source().flow tells of changes to re-read.
 */
class StateController(@JvmField val scope: CoroutineScope, updates: Flow<Unit>, @JvmField val read: () -> Any?) {
    class Startup { @JvmField val job = CompletableDeferred<Unit>() }
    class Source(@JvmField val flow: Flow<Unit>)
    class Cache { @Volatile @JvmField var current: Any? = null; fun j() = current }

    @JvmField val startup = Startup()
    @JvmField val state = Cache()
    private val source = Source(updates)
    @JvmField var collectors = 0
    @JvmField var watcher: Job? = null

    fun source() = source

    companion object {
        /** Counts a collector; the first one launches the watch for changes (CacheSuspendLambda kind 1). */
        @JvmStatic fun start(c: StateController) {
            if (c.collectors++ == 0) c.watcher = c.scope.launch { CacheSuspendLambda(c, 1).invoke(null) }
        }

        /** The first call reads the value and completes startup; a failed read throws and startup stays open. */
        @JvmStatic fun prepare(c: StateController) {
            if (!c.startup.job.isCompleted) { c.state.current = c.read(); c.startup.job.complete(Unit) }
        }

        /** Reads the value into the cache and returns it; one read is atomic, so requireLock asks for nothing more. */
        @JvmStatic fun load(c: StateController, requireLock: Boolean): Any? {
            val value = c.read()
            c.state.current = value
            return value
        }
    }
}

/** Flow collector by kind. Kind 1: each change re-reads the controller's value unless its state is completed. */
class StateCollector(@JvmField val kind: Int, @JvmField val receiver: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val controller = receiver as StateController
        if (controller.state.j() !is CompletedState) StateController.load(controller, true)
    }
}

/** The final state of a StateController: nothing is read any more. */
object CompletedState

/** A failed read as a state: the error and the data's version (-1: unknown). */
class ErrorResult(@JvmField val error: Throwable, @JvmField val version: Int)
