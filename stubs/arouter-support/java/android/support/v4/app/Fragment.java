package android.support.v4.app;

/**
 * Stand-in for the old support library's Fragment, which arouter-compiler 1.5.2 looks up while it
 * builds the route tables (Gradle's Jetifier maps it to androidx on Android builds).
 */
public class Fragment {
    public void setArguments(android.os.Bundle args) {}
}
