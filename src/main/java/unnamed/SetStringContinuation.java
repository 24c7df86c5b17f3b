/*
 * Continuation that resumes a suspended SharedPreferencesAsyncApiRegistrar.setString call: on
 * resume it stores the incoming result and calls setString again, passing itself.
 */
package unnamed;

import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApiRegistrar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetStringContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final SharedPreferencesAsyncApiRegistrar registrar;

	public SetStringContinuation(SharedPreferencesAsyncApiRegistrar registrar, Continuation continuation) {
		super(continuation);
		this.registrar = registrar;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Setting the sign bit of label marks this as a resumed call, so setString goes on from
		// its saved label.
		this.label |= Integer.MIN_VALUE;
		return this.registrar.setString(null, null, null, this);
	}
}
