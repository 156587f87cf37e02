import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/**
 * Each method returns a one-element iterator over a fixed implementation, the same shape a
 * ServiceLoader lookup gives.
 */
public final class $$ServiceLoaderMethods {
    public static Iterator $load$kotlinx$coroutines$CoroutineExceptionHandlerImplKt$$clinit$_163931$$0() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            // Any failure while building the implementation is rethrown as
            // ServiceConfigurationError, the error ServiceLoader callers already handle, with the
            // cause kept.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static Iterator $load$kotlinx$coroutines$internal$MainDispatcherLoader$loadMainDispatcher$_159772$$0() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
