package host;

import backend.StubBackend;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.IOException;

/**
 * The host's part: starts the backend replacement in stubs/ and points the JVM's HTTP proxy at it
 * before Robolectric creates the app, so the app's own URLs reach it unchanged.
 */
public class AppHost extends RobolectricTestRunner {
    public AppHost(Class<?> testClass) throws InitializationError, IOException {
        super(testClass);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + StubBackend.start().port());
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // One backend for the host and the app: its classes stay outside the sandbox.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend")
                .build();
    }
}
