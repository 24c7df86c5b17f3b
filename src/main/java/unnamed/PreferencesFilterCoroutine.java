/*
 * Runs one of three preference operations as a coroutine body, chosen by state: 0 removes the
 * entries that ValueFilter.matches accepts, 1 returns those entries' non-null values converted
 * through the plugin's value converter, and 2 returns the accepted keys. invoke and create keep
 * the state, plugin, options and allowList unchanged, so each copy repeats the same operation with
 * a new continuation. Each branch reads the preferences fresh through
 * PreferencesBackend.getPreferences and never suspends.
 */
package unnamed;

import android.content.SharedPreferences;

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PreferencesFilterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int state;
    public final PreferencesBackend plugin;
    public final SharedPreferencesPigeonOptions options;
    public final List allowList;

    public PreferencesFilterCoroutine(PreferencesBackend plugin, SharedPreferencesPigeonOptions options, List allowList, Continuation continuation, int state) {
        super(2, continuation);
        this.state = state;
        this.plugin = plugin;
        this.options = options;
        this.allowList = allowList;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int state = this.state;
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        switch (state) {
            case 0:
                // All three branches do the same thing; which operation runs is fixed by the state
                // carried into create.
                return ((PreferencesFilterCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((PreferencesFilterCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PreferencesFilterCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        switch (this.state) {
            case 0: {
                List allowList = this.allowList;
                return new PreferencesFilterCoroutine(this.plugin, this.options, allowList, continuation, 0);
            }
            case 1: {
                List allowList = this.allowList;
                return new PreferencesFilterCoroutine(this.plugin, this.options, allowList, continuation, 1);
            }
            default: {
                List allowList = this.allowList;
                return new PreferencesFilterCoroutine(this.plugin, this.options, allowList, continuation, 2);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int state = this.state;
        List allowList = this.allowList;
        SharedPreferencesPigeonOptions options = this.options;
        PreferencesBackend plugin = this.plugin;
        // The suspended marker is fetched but not used, since no branch suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state) {
            case 0: {
                // Removes every matching entry.
                ResultKt.throwOnFailure(object);
                SharedPreferences preferences = PreferencesBackend.getPreferences(plugin, options);
                SharedPreferences.Editor editor = preferences.edit();
                editor.getClass();
                Map<String, ?> all = preferences.getAll();
                all.getClass();
                ArrayList matching = new ArrayList<>();
                // Keys are collected first and removed afterwards. A null allowList is passed to
                // matches as null rather than as an empty set.
                for (String key : all.keySet()) {
                    if (ValueFilter.matches(key, all.get(key), allowList != null ? CollectionsKt.toSet(allowList) : null)) {
                        matching.add(key);
                    }
                }
                Iterator iterator = matching.iterator();
                iterator.getClass();
                while (iterator.hasNext()) {
                    Object key = iterator.next();
                    key.getClass();
                    editor.remove((String) key);
                }
                // All removals are staged in one editor and written together. apply returns before
                // the write to disk finishes.
                editor.apply();
                return Unit.INSTANCE;
            }
            case 1: {
                // Returns the matching non-null entries with converted values.
                ResultKt.throwOnFailure(object);
                Map<String, ?> all = PreferencesBackend.getPreferences(plugin, options).getAll();
                all.getClass();
                HashMap result = new HashMap<>();
                // A matching entry whose value is null is left out. The HashMap result does not
                // keep the preferences' iteration order.
                for (Map.Entry entry : all.entrySet()) {
                    if (ValueFilter.matches((String) entry.getKey(), entry.getValue(), allowList != null ? CollectionsKt.toSet(allowList) : null)) {
                        Object value = entry.getValue();
                        if (value != null) {
                            Object key = entry.getKey();
                            Object converted = ValueFilter.convert(value, (ValueConverter) plugin.valueConverter);
                            converted.getClass();
                            result.put(key, converted);
                        }
                    }
                }
                return result;
            }
            default: {
                // Returns the keys of the matching entries.
                ResultKt.throwOnFailure(object);
                Map<String, ?> all = PreferencesBackend.getPreferences(plugin, options).getAll();
                all.getClass();
                // A LinkedHashMap keeps keys in the order getAll iterates them, and entries with
                // null values can still match here, unlike in state 1.
                LinkedHashMap result = new LinkedHashMap<>();
                for (Map.Entry entry : all.entrySet()) {
                    Object key = entry.getKey();
                    key.getClass();
                    if (ValueFilter.matches((String) key, entry.getValue(), allowList != null ? CollectionsKt.toSet(allowList) : null)) {
                        result.put(entry.getKey(), entry.getValue());
                    }
                }
                // Only the keys are returned, as a list copied from the map's key set.
                return CollectionsKt.toList(result.keySet());
            }
        }
    }
}
