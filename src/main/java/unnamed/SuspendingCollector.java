/*
 * Holds the suspended state of SharedPreferencesAsyncApiRegistrar.collectImpl. The result and
 * label record where to resume, and the remaining fields keep its locals across suspensions.
 * Resuming calls back into collectImpl with this object.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApiRegistrar;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCollector extends ContinuationImpl {

    public Object result;
    public int label;

    public final SharedPreferencesAsyncApiRegistrar owner;

    public CollectorState state;

    public Set keys;

    public Iterator iterator;

    public Map map;

    public SuspendingCollector(SharedPreferencesAsyncApiRegistrar owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this continuation as resuming, so collectImpl reuses it
        // rather than wrapping a new one; this is the usual Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return SharedPreferencesAsyncApiRegistrar.collectImpl(owner, null, this);
    }

}
