/*
 * Checks two loader methods of $$ServiceLoaderMethods, each of which returns an Iterator over
 * service objects for kotlinx.coroutines. The exception-handler loader must yield exactly one
 * AndroidExceptionPreHandler. The main-dispatcher loader must yield exactly one
 * MainDispatcherFactory. That factory's dispatcher must queue work for Android's main looper
 * rather than run it inside dispatch.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceLoaderMethodsTest {
    @Test
    public void exceptionHandlerLoaderGivesTheAndroidPreHandlerAlone() {
        // The raw Iterator is what the method returns, and next() is called before hasNext(), so
        // an empty iterator fails here with an exception rather than an assertion.
        Iterator handlers = $$ServiceLoaderMethods.$load$kotlinx$coroutines$CoroutineExceptionHandlerImplKt$$clinit$_163931$$0();
        assertTrue(handlers.next() instanceof AndroidExceptionPreHandler);
        assertFalse(handlers.hasNext());
    }

    @Test
    public void mainDispatcherLoaderGivesAFactoryWhoseDispatcherRunsOnTheMainLooper() {
        Iterator factories = $$ServiceLoaderMethods.$load$kotlinx$coroutines$internal$MainDispatcherLoader$loadMainDispatcher$_159772$$0();
        MainDispatcherFactory factory = (MainDispatcherFactory) factories.next();
        assertFalse(factories.hasNext());
        // The factory gets an empty list of all the factories that were found, which is enough for
        // it to build its dispatcher.
        MainCoroutineDispatcher dispatcher = factory.createDispatcher(Collections.<MainDispatcherFactory>emptyList());
        final AtomicBoolean ran = new AtomicBoolean();
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, new Runnable() {
            @Override
            public void run() {
                // Records not just that the task ran but that it ran on the main looper's thread.
                ran.set(Looper.myLooper() == Looper.getMainLooper());
            }
        });
        // Robolectric holds main-looper tasks until the looper is idled, so false here proves
        // dispatch posted the task instead of running it inline.
        assertFalse(ran.get());
        // Idling runs the posted task, so the flag must now be true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran.get());
    }
}
