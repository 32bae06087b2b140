/*
 * Part of the phone stand-in (see Phone): on the JVM there are no dex files, so ARouter's start
 * finds no route tables. This shadow lets a DexFile list the classes of package
 * com.alibaba.android.arouter.routes found on the class path, and ARouter's own loading runs
 * unchanged. Registered in src/test/resources/robolectric.properties.
 */
package stubs.host;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

@Implements(value = DexFile.class, isInAndroidSdk = false)
public class ShadowArouterDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    /**
     * The file name is ignored here, unlike Android's DexFile, whose constructor opens that dex
     * file and throws IOException when it cannot.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    /**
     * Android's DexFile lists the classes inside its own dex file, but this shadow ignores the
     * file, so every DexFile returns the same routes classes and nothing from any other package.
     */
    @Implementation
    protected Enumeration<String> entries() {
        Set<String> names = new LinkedHashSet<>();
        try {
            Enumeration<URL> urls = ShadowArouterDexFile.class.getClassLoader().getResources(ROUTES);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    String[] files = new File(url.toURI()).list();
                    for (String f : files == null ? new String[0] : files) {
                        if (f.endsWith(".class")) {
                            names.add(className(ROUTES + "/" + f));
                        }
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarURLConnection conn = (JarURLConnection) url.openConnection();
                    conn.setUseCaches(false);
                    try (JarFile jar = conn.getJarFile()) {
                        for (JarEntry e : Collections.list(jar.entries())) {
                            if (e.getName().startsWith(ROUTES + "/") && e.getName().endsWith(".class")) {
                                names.add(className(e.getName()));
                            }
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }

    private static String className(String path) {
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }
}
