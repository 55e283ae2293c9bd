package host;

import backend.StubBackend;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.IOException;

/**
 * The host's part: starts the backend replacement in stubs/, points the JVM's HTTPS proxy at it and
 * trusts its certificate before Robolectric creates the app, so the app's own URLs reach it unchanged.
 */
public class AppHost extends RobolectricTestRunner {
    public AppHost(Class<?> testClass) throws InitializationError, IOException {
        super(testClass);
        StubBackend backend = StubBackend.start();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "" + backend.port());
        System.setProperty("javax.net.ssl.trustStore", backend.trustStore());
        System.setProperty("javax.net.ssl.trustStorePassword", "backend");
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // One backend for the host and the app: its classes stay outside the sandbox.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend")
                .build();
    }
}
