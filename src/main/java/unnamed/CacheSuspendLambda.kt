package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.firstOrNull

/**
 * Suspend lambda bodies bound to [receiver]; [kind] selects which one runs.
 */
class CacheSuspendLambda(val receiver: Any?, val kind: Int) {
    // The argument is required by the lambda's shape but not read by any body.
    suspend fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> { StateController.start(receiver as StateController); Unit }
            // conflate uses DROP_OLDEST overflow before StateCollector collects.
            1 -> { val controller = receiver as StateController; (controller.startup.job as Deferred<*>).await(); val c = controller.source().flow; c.conflate().collect(StateCollector(1, controller)); Unit }
            // A completed state is returned unchanged; a prepare failure is returned as
            // ErrorResult with -1 instead of thrown, and load runs only after prepare succeeds.
            2 -> { val controller = receiver as StateController; if (controller.state.j() is CompletedState) controller.state.j() else { try { StateController.prepare(controller) } catch (t: Throwable) { return ErrorResult(t, -1) }; StateController.load(controller, false) } }
            else -> { val entry = (receiver as DataSource).store.data.firstOrNull() as StoredPreferences?; if (entry != null) entry.asMap() else emptyMap<Any?, Any?>() }
        }
    }
}
