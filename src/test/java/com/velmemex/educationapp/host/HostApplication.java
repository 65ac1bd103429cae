/*
 * Resets the statics that outlive one Robolectric test, then prepares what the app reads when it
 * starts, all before the superclass onCreate runs. The message bus, the previous app's requests
 * and IM session (through Host), ARouter and several of the app's singletons are cleared by
 * reflection. Next it writes ARouter's route cache, grants the normal permissions and installs the
 * Phone. Reflective and parsing failures are rethrown as IllegalStateException, so the test fails
 * at start instead of running on stale state.
 */
package com.velmemex.educationapp.host;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import com.velmemex.educationapp.AppApplication;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;

import me.goldze.mvvmhabit.bus.Messenger;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the app under Robolectric (named in robolectric.properties). On a
 * device ARouter finds its generated route classes by scanning the APK's dex files; here it finds
 * none, so this fills ARouter's own route cache from the class path before the app initialises
 * ARouter, as the dex scan would. It also clears the static state a new process would not have
 * (ARouter's, which would still point at the previous test's Application, and the message bus),
 * and sets up the {@link Phone} it runs on.
 */
public class HostApplication extends AppApplication {
    /**
     * Namespace of the android: attributes; name and protectionLevel are only found when looked up
     * under it.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    /**
     * Path form of the routes package: used as a class-path resource name and a jar entry prefix,
     * and turned into dots to build class names.
     */
    private static final String ROUTES_PACKAGE = "com/alibaba/android/arouter/routes";

    @Override
    public void onCreate() {
        // A device starts each run in a new process: nothing left of the previous test's app.
        Messenger.reset();
        Host.endPreviousRun();
        // Resetting ARouter before the cache is seeded and before super.onCreate means the app's
        // ARouter start-up runs on empty statics and reads the fresh cache.
        resetARouter();
        try {
            set("com.velmemex.base.network.NetworkManager", "instance", null);
            set("com.velmemex.base.download.DownloadService", "downloadManager", null);
            set("com.velmemex.base.utils.LocationUtils", "instance", null);
            set("com.umeng.socialize.UMShareAPI", "instance", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot clear the app's singletons", e);
        }
        seedRouteCache(this);
        grantInstallTimePermissions();
        // This runs before super.onCreate, so the cameras, location provider and installed
        // packages are in place when the app's start-up code looks for them.
        Phone.install(this);
        super.onCreate();
    }

    /**
     * A device grants the manifest's normal (install-time) permissions when it installs the app; the
     * platform's own manifest says which permissions are normal.
     */
    private void grantInstallTimePermissions() {
        try {
            Set<String> requested = new HashSet<>(Arrays.asList(getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions));
            // Resources.getSystem gives the framework's own resources, so this parser walks the
            // platform manifest, where each permission tag carries its protectionLevel.
            XmlResourceParser platform = Resources.getSystem().getAssets().openXmlResourceParser("AndroidManifest.xml");
            for (int event; (event = platform.next()) != XmlPullParser.END_DOCUMENT; ) {
                String name = platform.getAttributeValue(ANDROID, "name");
                // The base level is masked out of the flag bits, so normal with extra flags still
                // counts as normal, while dangerous or signature levels do not. A missing
                // attribute reads as 0, which equals PROTECTION_NORMAL.
                if (event == XmlPullParser.START_TAG && "permission".equals(platform.getName()) && requested.contains(name)
                        && (platform.getAttributeIntValue(ANDROID, "protectionLevel", 0) & PermissionInfo.PROTECTION_MASK_BASE)
                        == PermissionInfo.PROTECTION_NORMAL) {
                    // Dangerous permissions are left ungranted here; Phone's prompts grant them
                    // when a test answers with allow.
                    shadowOf(this).grantPermissions(name);
                }
            }
        } catch (PackageManager.NameNotFoundException | IOException | XmlPullParserException e) {
            throw new IllegalStateException("cannot read the manifest's permissions", e);
        }
    }

    /**
     * The values are stored under the preference names ARouter reads. commit writes synchronously,
     * so they are stored before ARouter's start-up reads them.
     */
    static void seedRouteCache(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", routeClasses())
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (Exception e) {
            throw new IllegalStateException("cannot seed ARouter's route cache", e);
        }
    }

    /**
     * Each class-path root holding the routes package adds names: directories are listed, and jars
     * are scanned for entries under the prefix. Any other URL protocol is ignored. Names found in
     * several roots are kept once, since this is a set.
     */
    private static Set<String> routeClasses() throws IOException, URISyntaxException {
        Set<String> names = new HashSet<>();
        Enumeration<URL> roots = HostApplication.class.getClassLoader().getResources(ROUTES_PACKAGE);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            if ("file".equals(url.getProtocol())) {
                String[] files = new File(url.toURI()).list();
                // File.list returns null when the path can't be listed; the empty array then adds
                // nothing.
                for (String file : files == null ? new String[0] : files) {
                    addClass(names, file);
                }
            } else if ("jar".equals(url.getProtocol())) {
                Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String entry = entries.nextElement().getName();
                    if (entry.startsWith(ROUTES_PACKAGE + "/")) {
                        addClass(names, entry.substring(ROUTES_PACKAGE.length() + 1));
                    }
                }
            }
        }
        return names;
    }

    private static void addClass(Set<String> names, String file) {
        // Sub-package entries still contain a slash and non-class files lack the suffix, so both
        // are skipped. Example: "Example.class" becomes
        // com.alibaba.android.arouter.routes.Example, after the six characters of ".class" are
        // cut.
        if (file.endsWith(".class") && !file.contains("/")) {
            names.add(ROUTES_PACKAGE.replace('/', '.') + "." + file.substring(0, file.length() - 6));
        }
    }

    private static void resetARouter() {
        try {
            set("com.alibaba.android.arouter.launcher.ARouter", "instance", null);
            set("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
            set("com.alibaba.android.arouter.launcher._ARouter", "instance", null);
            set("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
            set("com.alibaba.android.arouter.launcher._ARouter", "mHandler", null);
            set("com.alibaba.android.arouter.launcher._ARouter", "mContext", null);
            set("com.alibaba.android.arouter.launcher._ARouter", "interceptorService", null);
            set("com.alibaba.android.arouter.core.LogisticsCenter", "mContext", null);
            // Warehouse.clear is reached by reflection and invoked with a null receiver, as a
            // static method, to empty its route tables.
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot reset ARouter", e);
        }
    }

    /**
     * Only static fields are set, hence the null receiver. A primitive field such as hasInit takes
     * a boxed Boolean, which Field.set unwraps.
     */
    private static void set(String className, String field, Object value) throws ReflectiveOperationException {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
