package io.flutter.plugins.sharedpreferences;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowKt;

import unnamed.CollectorState;
import unnamed.DataSource;
import unnamed.PreferencesBackend;
import unnamed.SetStringContinuation;
import unnamed.StoredPreferences;
import unnamed.SuspendingCollector;
import unnamed.ValueFilter;

/**
 * Stand-in for the shared_preferences plugin's DataStore backend, the one class behind the names
 * SharedPreferencesAsyncApiRegistrar and CollectorOwner. Its suspending calls are written as
 * Kotlin compiles them: a call given its own continuation type with the label's sign bit set is a
 * resumption and goes on from the saved label.
 */
public final class SharedPreferencesAsyncApiRegistrar {
    public final PreferencesBackend backend;
    public final DataSource source;

    public SharedPreferencesAsyncApiRegistrar(PreferencesBackend backend) {
        this.backend = backend;
        this.source = new DataSource(backend.context);
    }

    /**
     * Stores value under key and returns Unit once it is committed (the store is one file, so
     * options is not read).
     */
    public Object setString(String key, String value, SharedPreferencesPigeonOptions options, Continuation continuation) {
        SetStringContinuation c;
        if (continuation instanceof SetStringContinuation && (((SetStringContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (SetStringContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new SetStringContinuation(this, continuation);
        }
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(c.result);
                c.label = 1;
                if (source.store.edit(key, value, c) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(c.result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * The stored values that ValueFilter lets through for allowList, lists decoded, by key: reads
     * the keys, then each key's value, each read a suspension.
     */
    public static Object collectImpl(SharedPreferencesAsyncApiRegistrar owner, List allowList, Continuation continuation) {
        SuspendingCollector c;
        if (continuation instanceof SuspendingCollector && (((SuspendingCollector) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (SuspendingCollector) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new SuspendingCollector(owner, (ContinuationImpl) continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = c.result;
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                c.keys = allowList == null ? null : CollectionsKt.toSet(allowList);
                c.map = new HashMap();
                c.label = 1;
                result = FlowKt.firstOrNull(owner.source.store.data, c);
                if (result == suspended) {
                    return suspended;
                }
                // falls through: the keys were read without suspending
            case 1:
                ResultKt.throwOnFailure(result);
                c.iterator = (result == null ? Collections.emptyMap() : ((StoredPreferences) result).asMap()).keySet().iterator();
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                put(owner, c, result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (c.iterator.hasNext()) {
            c.state = (CollectorState) c.iterator.next();
            c.label = 2;
            result = FlowKt.firstOrNull(owner.source.store.data, c);
            if (result == suspended) {
                return suspended;
            }
            put(owner, c, result);
        }
        return c.map;
    }

    /**
     * Puts the current key's value from snapshot into the result when it passes the filter.
     */
    private static void put(SharedPreferencesAsyncApiRegistrar owner, SuspendingCollector c, Object snapshot) {
        Object value = snapshot == null ? null : ((StoredPreferences) snapshot).asMap().get(c.state);
        if (ValueFilter.matches(c.state.name, value, c.keys)) {
            Object converted = ValueFilter.convert(value, owner.backend.valueConverter);
            if (converted != null) {
                c.map.put(c.state.name, converted);
            }
        }
    }
}
