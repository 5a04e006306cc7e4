package cn.dalsatro.tas;

import android.content.pm.PackageInfo;
import android.webkit.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.Workers.class)
public class MainActivityTest {
    @Implements(ServiceWorkerController.class)
    public static class Workers {
        @Implementation
        protected static ServiceWorkerController getInstance() {
            // Each call returns a new anonymous controller, so no state carries over between
            // calls.
            return new ServiceWorkerController() {
                public ServiceWorkerWebSettings getServiceWorkerWebSettings() { return null; }
                public void setServiceWorkerClient(ServiceWorkerClient client) {}
            };
        }
    }

    @Test
    public void startLoadsThePageFromAssets() {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120.0";
        // Set before the activity is built, so it is in place when setup runs.
        org.robolectric.shadows.ShadowWebView.setCurrentWebViewPackage(webView);
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only the last loaded URL is checked.
        Assert.assertEquals("https://localhost", Shadows.shadowOf(app.getBridge().getWebView()).getLastLoadedUrl());
    }
}
