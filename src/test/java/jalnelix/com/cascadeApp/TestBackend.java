package jalnelix.com.cascadeApp;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import cascade.backend.BackendServer;
import jalnelix.com.cascadeApp.retrofit.ApiClient;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in on a free port before each test (with stubs/backend-data.json, or
 * the test's own data) and points ApiClient at it; stops it after.
 */
public class TestBackend extends ExternalResource {

    private final String jsonData;
    private BackendServer server;

    public TestBackend() {
        this(null);
    }

    public TestBackend(String jsonData) {
        this.jsonData = jsonData;
    }

    @Override
    protected void before() throws IOException {
        server = jsonData == null
                ? BackendServer.start(0, Paths.get("stubs/backend-data.json"))
                : BackendServer.start(0, new StringReader(jsonData));
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
    }

    @Override
    protected void after() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        server.stop();
    }

    public BackendServer server() {
        return server;
    }

    /** Runs the main looper (where Retrofit answers) until done, failing after about 10 s. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
